package com.ixmerex.fan.app.listener;

import io.reactivex.subjects.BehaviorSubject;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * After every scroll, publishes the adapter positions of the children that are at least half
 * visible.
 */
public class VisibilityScrollListener extends RecyclerView.OnScrollListener {

    // A view counts as visible only when at least half of it is shown
    private static final float IMPRESSION_VISIBILITY_THRESHOLD = 0.5f;

    private final BehaviorSubject<Set<Integer>> visibleAdapterPositionsSubject;

    public VisibilityScrollListener(RecyclerView recyclerView) {
        // The initial set is computed right away, so the RecyclerView must already have a layout
        // manager.
        this.visibleAdapterPositionsSubject = BehaviorSubject.createDefault(visibleAdapterPositions(recyclerView));
    }

    private Set<Integer> visibleAdapterPositions(RecyclerView recyclerView) {

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Create a container to hold the visible adapter positions
        Set<Integer> visibleAdapterPositions = new HashSet<>();

        // Use a Rect to represent the container's visible rectangle where items can be seen
        Rect containerRect = new Rect(0, 0, layoutManager.getWidth(), layoutManager.getHeight());

        // For each child of the RecyclerView within its container's Rect
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View childView = layoutManager.getChildAt(i);
            float visibleFractionOfChild = visibleFractionOfView(layoutManager, childView, containerRect);
            if (visibleFractionOfChild >= IMPRESSION_VISIBILITY_THRESHOLD) {
                // A child not bound to an adapter position yields RecyclerView.NO_POSITION, which
                // is added as it is.
                visibleAdapterPositions.add(recyclerView.getChildAdapterPosition(childView));
            }
        }

        return visibleAdapterPositions;
    }

    private float visibleFractionOfView(RecyclerView.LayoutManager layoutManager, View view, final Rect containerRect) {
        // Create a Rect that contains the entire view
        Rect childViewRect = new Rect();
        layoutManager.getDecoratedBoundsWithMargins(view, childViewRect);
        // A zero-width or zero-height child gets an area of 0, but intersect then returns false,
        // so the division below is never reached with it.
        float childTotalArea = childViewRect.width() * childViewRect.height();

        // Use a Rect to represent the visible view rect, and if it's non-empty, compute the visible fraction
        Rect visibleChildViewRect = childViewRect;
        if (visibleChildViewRect.intersect(containerRect)
                && !visibleChildViewRect.isEmpty()) {
            float visibleArea = visibleChildViewRect.width() * visibleChildViewRect.height();
            // For example, a 100x200 child showing 100x120 gives 12000 / 20000 = 0.6, so it
            // counts.
            float visibleFractionOfChild = visibleArea / childTotalArea;

            return visibleFractionOfChild;
        }
        else {
            return 0f;
        }
    }

    public BehaviorSubject<Set<Integer>> getVisibleAdapterPositionsSubject() {
        return visibleAdapterPositionsSubject;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Set<Integer> visibleAdapterPositions = visibleAdapterPositions(recyclerView);
        // Emits on every scroll callback, even when the set has not changed.
        visibleAdapterPositionsSubject.onNext(visibleAdapterPositions);
    }
}
