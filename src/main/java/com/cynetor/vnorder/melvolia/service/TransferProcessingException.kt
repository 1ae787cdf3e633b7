package com.cynetor.vnorder.melvolia.service

/** The transfer API refused the request; the message is the server's, to show to the user. */
class TransferProcessingException(message: String) : Exception(message)
