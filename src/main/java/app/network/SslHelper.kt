package app.network

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/**
 * The TLS socket factory of the app's OkHttp clients: the platform's own trust store.
 */
internal object SslHelper {

    fun createSslSocketFactory(): SSLSocketFactory {
        val context = SSLContext.getInstance("TLS")
        context.init(null, null, null)
        return context.socketFactory
    }
}
