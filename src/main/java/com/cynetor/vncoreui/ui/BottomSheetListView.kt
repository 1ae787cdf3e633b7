package com.cynetor.vncoreui.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ListView

/**
 * A list inside a bottom sheet: while it can still scroll, it keeps its touches from the sheet, so
 * scrolling the list does not drag the sheet.
 */
class BottomSheetListView(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(event)
    }
}
