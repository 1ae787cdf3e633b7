package com.cynetor.vncoreui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a screen's lifecycle: its jobs end when the owner is destroyed. */
class LifecycleCoroutineScope(owner: LifecycleOwner) : CoroutineScope by owner.lifecycleScope
