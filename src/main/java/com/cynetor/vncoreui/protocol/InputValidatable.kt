package com.cynetor.vncoreui.protocol

/** A form screen that checks its fields, marking the invalid ones; true when all are valid. */
interface InputValidatable {
    fun validateInput(): Boolean
}
