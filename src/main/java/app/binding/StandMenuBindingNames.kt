package app.binding

import com.facebook.shimmer.ShimmerFrameLayout

/** The menu screen's name for the loading shimmer of its binding. */
val StandMenuBinding.menuPlaceholderLayout: ShimmerFrameLayout
    get() = loadingShimmer
