package com.cynetor.vnpayment.data

/** The `vnpayment_db` cache failed. */
class DatabaseException(cause: Exception) : Exception(cause)
