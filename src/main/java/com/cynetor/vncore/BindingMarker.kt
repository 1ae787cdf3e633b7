package com.cynetor.vncore

/** Marks the SDK's classes whose state screens bind to (view models, analytics holders). */
interface BindingMarker
