package com.cynetor.vnorderui.experience

import app.menu.model.Menu2
import app.menu.model.Stand

/** The outcome of a load the experience menu waits for. */
sealed class Result<out T> {
    class Success<out T>(val value: T) : Result<T>()
    class Failure(val error: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()
}

/** A menu fetched by its uuid, with its stand (known by the uuid the menu names; its experience menu is this one). */
class MenuData(private val menu: Menu2?, private val stand: Stand?) {
    fun exportCategory(): Menu2? = menu
    fun exportMenuItem(): Stand? = stand
}
