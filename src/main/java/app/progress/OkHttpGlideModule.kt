package app.progress

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import u2.g_2
import java.io.InputStream

@f2.c_2
internal class OkHttpGlideModule : e3.d_2() {
    override fun b(context: Context, glide: Glide, registry: Registry) {
        super.b(context, glide, registry)
        // Glide loads of g_2 models become InputStreams fetched with ProgressManager's OkHttp
        // client.
        registry.y(
            g_2::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(ProgressManager.getOkHttpClient())
        )
    }
}
