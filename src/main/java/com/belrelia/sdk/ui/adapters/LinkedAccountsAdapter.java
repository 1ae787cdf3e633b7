/*
 * Adapter for a list of linked accounts held as plain strings. Each string is split at its first
 * comma into a title and an optional e-mail line.
 */
package com.belrelia.sdk.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;

import java.util.ArrayList;

/** The linked-account rows: each value is "title" or "title,email" (the e-mail on a second line). */
public class LinkedAccountsAdapter extends RecyclerView.Adapter<LinkedAccountsAdapter.RowHolder> {
    private final Context context;
    private final ArrayList<String> values;

    public LinkedAccountsAdapter(Context context, ArrayList<String> values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.linked_account_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // The limit of 2 splits at the first comma only. "Work" gives one part, and "Work,x,y"
        // gives "Work" and "x,y". "Work," gives "Work" and an empty part, so the e-mail line shows
        // but is blank.
        String[] parts = values.get(position).split(",", 2);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(parts[0]);
        TextView email = holder.itemView.findViewById(R.id.account_email);
        email.setText(parts.length > 1 ? parts[1] : "");
        // Visibility is set on every bind because a recycled row may come from a row of the other
        // kind.
        email.setVisibility(parts.length > 1 ? View.VISIBLE : View.GONE);
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
