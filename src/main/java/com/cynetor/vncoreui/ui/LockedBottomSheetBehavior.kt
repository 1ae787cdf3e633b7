package com.cynetor.vncoreui.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.view.MotionEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A bottom sheet the user cannot drag: only the code expands, collapses or hides it. */
class LockedBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    constructor() : super()

    /** As a layout's app:layout_behavior (its behavior_* attributes apply). */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent) = false
    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent) = false

    companion object {
        /** The view's behavior, installed as a locked one on its coordinator layout params. */
        fun <V : View> from(view: V): LockedBottomSheetBehavior<V> {
            val params = view.layoutParams as CoordinatorLayout.LayoutParams
            return (params.behavior as? LockedBottomSheetBehavior<V>) ?: LockedBottomSheetBehavior<V>().also { params.behavior = it }
        }
    }
}
