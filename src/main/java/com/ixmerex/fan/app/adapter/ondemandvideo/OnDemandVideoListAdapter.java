/*
 * Binds each on-demand video to a list_item_on_demand_video row with its title, subtitle and
 * image. A tap calls VideoActivity.launch with the video's url, title, subtitle, sponsor image,
 * sponsor link and description. The list starts empty, so getItemCount is zero until setData
 * replaces the list reference.
 */
package com.ixmerex.fan.app.adapter.ondemandvideo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.video.VideoActivity;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.model.realm.OnDemandVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * The on-demand videos, in the order given: image, title and subtitle. A tap plays the video.
 */
public class OnDemandVideoListAdapter extends RecyclerView.Adapter<OnDemandVideoListAdapter.ViewHolder> {
  private final Activity activity;
  private List<OnDemandVideo> videos = new ArrayList<>();

  public OnDemandVideoListAdapter(Activity activity) {
    this.activity = activity;
  }

  public void setData(List<OnDemandVideo> videos) {
    // Only the reference is replaced; the adapter is not notified here. Rows already shown are
    // rebound only when the caller notifies the adapter.
    this.videos = videos;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_on_demand_video, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    final OnDemandVideo video = videos.get(position);
    holder.title.setText(video.getTitle());
    holder.subtitle.setText(video.getSubtitle());
    ImageUriLoaderFactory.configure().source(video.getImage()).load(holder.image);
    // The formatted description is preferred, the plain one is the fallback.
    final String description = Strings.isNullOrEmpty(video.getFormattedDescription())
        ? video.getUnformattedDescription() : video.getFormattedDescription();
    // Every value is read from the video bound at this position, so a recycled row plays the video
    // it currently shows.
    holder.itemView.setOnClickListener(v -> VideoActivity.launch(activity, video.getUrl(), video.getTitle(),
        video.getSubtitle(), video.getSponsorImage(), video.getSponsorExternalUrl(), description));
  }

  @Override
  public int getItemCount() {
    return videos.size();
  }

  /**
   * Holds the three views found once per inflated row, so each bind reuses them.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    final ImageView image;
    final TextView title;
    final TextView subtitle;

    ViewHolder(View view) {
      super(view);
      image = view.findViewById(R.id.video_image);
      title = view.findViewById(R.id.video_title);
      subtitle = view.findViewById(R.id.video_subtitle);
    }
  }
}
