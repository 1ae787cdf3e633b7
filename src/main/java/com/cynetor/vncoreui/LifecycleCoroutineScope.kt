package com.cynetor.vncoreui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope on the main thread whose work is cancelled when its owner is destroyed. The
 * scope stays usable afterwards, as a fragment that is added again keeps the same scope.
 */
class LifecycleCoroutineScope(lifecycle: Lifecycle) : CoroutineScope {
    constructor(owner: LifecycleOwner) : this(owner.lifecycle)

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                job.cancelChildren()
            }
        })
    }
}
