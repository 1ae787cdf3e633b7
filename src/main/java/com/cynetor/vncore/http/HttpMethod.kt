/*
 * Request verbs, each carrying the method name HttpClient sends.
 */
package com.cynetor.vncore.http

enum class HttpMethod(val methodName: String) {
    GET("GET"), POST("POST"), PUT("PUT"), PATCH("PATCH"), DELETE("DELETE")
}
