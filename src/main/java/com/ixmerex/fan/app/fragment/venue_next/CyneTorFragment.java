/*
 * A fragment whose only behaviour is to inflate the venue-next layout as its view, without
 * attaching it to the container itself.
 */
package com.ixmerex.fan.app.fragment.venue_next;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

public class CyneTorFragment extends Fragment {
    NavController navController;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; passing true would attach it twice.
        return inflater.inflate(com.ixmerex.fan.app.R.layout.fragment_venue_next, container, false);
    }
}
