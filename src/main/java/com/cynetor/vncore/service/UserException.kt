/*
 * Exception that keeps, beside its message, the HttpError behind the failure.
 */
package com.cynetor.vncore.service

import com.cynetor.vncore.http.HttpError

class UserException(message: String, val error: HttpError) : Exception(message)
