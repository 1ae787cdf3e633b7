package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixmerex.fan.model.realm.Tags;

/**
 * The tags that the search found, by title. The backend has already matched them, so the box's
 * filter keeps them all; choosing one puts its title in the box.
 */
public class TagArrayAdapter extends android.widget.ArrayAdapter<Tags> {

    public TagArrayAdapter(Context context) {
        super(context, android.R.layout.simple_dropdown_item_1line);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getTitle());
        return view;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((Tags) resultValue).getTitle();
            }
        };
    }
}
