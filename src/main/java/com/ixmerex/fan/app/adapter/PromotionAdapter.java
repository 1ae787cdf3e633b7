/*
 * Binds each promotion in a list to a list_item_promotion row, filling its name, merchant name and
 * card image through ImageUriLoaderFactory. A tap first logs a promotion_link_tap event for the
 * screen given at construction, then launches ContentActivity with a PROMOTION context for that
 * promotion's id. The list is held by reference, so its size at each call is what getItemCount
 * reports.
 */
package com.ixmerex.fan.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.service.RemoteLogger;

import java.util.List;

/**
 * The promotions of a list, in the order given: image, name and merchant. A tap logs it and opens
 * the promotion's detail.
 */
public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder> {
  private List<Promotion> promotions;
  private final Activity activity;
  /**
   * The screen that each logged tap is attributed to in the remote log.
   */
  private final RemoteLogger.Screen screen;

  public PromotionAdapter(List<Promotion> promotions, Activity activity, RemoteLogger.Screen screen) {
    this.promotions = promotions;
    this.activity = activity;
    this.screen = screen;
  }

  public void updateAdapter(List<Promotion> promotions) {
    this.promotions = promotions;
    // notifyDataSetChanged rebinds every row, since nothing tracks which promotions changed
    // between the old and new list.
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_promotion, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    final Promotion promotion = promotions.get(position);
    holder.title.setText(promotion.getName());
    holder.merchant.setText(promotion.getMerchantName());
    ImageUriLoaderFactory.configure().source(promotion.getCardImage()).load(holder.image);
    // The event is logged before the detail is launched, so the tap is recorded even when the user
    // does not return to this list.
    holder.itemView.setOnClickListener(v -> {
      RemoteLogger.logPromotionEvent(RemoteLogger.RemoteLogEvent.promotion_link_tap, promotion, screen);
      MainActivity.launch(activity, new AppContext(ViewType.PROMOTION, promotion.getId()), ContentActivity.class);
    });
  }

  @Override
  public int getItemCount() {
    return promotions.size();
  }

  /**
   * Looks up the image, title and merchant views once per inflated row, so each bind reuses them
   * instead of searching the view tree again.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    final ImageView image;
    final TextView title;
    final TextView merchant;

    ViewHolder(View view) {
      super(view);
      image = view.findViewById(R.id.promotion_image);
      title = view.findViewById(R.id.promotion_title);
      merchant = view.findViewById(R.id.promotion_merchant);
    }
  }
}
