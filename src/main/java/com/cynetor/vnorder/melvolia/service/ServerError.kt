package com.cynetor.vnorder.melvolia.service

import com.cynetor.vncore.http.HttpError

/** The transfer API did not find what was asked for (404) or failed (5xx). */
class ServerError(message: String, val error: HttpError?) : Exception(message)
