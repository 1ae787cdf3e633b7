package executor

import com.cynetor.vncore.http.HttpRequest
import com.cynetor.vncore.http.HttpResponse
import kotlinx.serialization.KSerializer

/** Runs a request and decodes its answer. */
interface HttpExecutor {
    fun <T> execute(inRequest: HttpRequest, deserializationStrategy: KSerializer<T>): HttpResponse<T>
}
