/*
 * Makes Glide fetch network images through the OkHttp client that ProgressManager provides,
 * registered through Glide's annotation-based app module.
 */
package app.progress

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

@GlideModule
internal class OkHttpGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Keeps the base module's registrations before replacing the URL loader.
        super.registerComponents(context, glide, registry)
        // Glide loads of GlideUrl models become InputStreams fetched with ProgressManager's OkHttp
        // client.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(ProgressManager.getOkHttpClient())
        )
    }
}
