package lt.garlenor.vat

import com.sun.net.httpserver.HttpServer
import stubserver.StubServer

/**
 * A gateway in front of the back-end stand-in: while [block] runs, requests to [path] get [status] and [body] from it
 * instead (status 0: the connection is closed with no answer).
 */
object Gateway {
    fun <T> answers(path: String, status: Int, body: String, block: () -> T): T {
        val http = StubServer::class.java.getDeclaredField("http").apply { isAccessible = true }.get(Backend.server) as HttpServer
        http.createContext(path) { exchange ->
            if (status == 0) return@createContext exchange.close()  // the connection is lost
            val bytes = body.toByteArray()
            exchange.responseHeaders.set("Content-Type", if (body.startsWith("{")) "application/json" else "text/html")
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
            exchange.close()
        }
        try {
            return block()
        } finally {
            http.removeContext(path)
        }
    }

    const val ERROR_PAGE = "<html><body><h1>502 Bad Gateway</h1></body></html>"
}
