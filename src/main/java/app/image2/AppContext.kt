/*
 * Keeps the Application in a process-wide singleton so any code can reach its context, resources
 * and theme. init must run before any other member, because reading sApplication earlier throws
 * UninitializedPropertyAccessException.
 */
package app.image2

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * 在 Application 的 onCreate() 中调用 AppContext.init(this)。
 * 然后所有需要的地方，都可以调用 AppContext.getContext() 来获取 Context。
 */
@SuppressLint("StaticFieldLeak")
object AppContext {
    fun init(application: Application) {
        sApplication = application
    }

    /**
     * This is set only by init, and a second init call replaces the stored instance.
     */
    lateinit var sApplication: Application

    @JvmStatic
    val application: Application
        get() = sApplication

    @JvmStatic
    val context: Context
        get() = sApplication.applicationContext

    @JvmStatic
    fun getString(@StringRes id: Int): String {
        return getResources().getString(id)
    }

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int {
        // ContextCompat handles the lookup across API levels, resolving against the application
        // context.
        return ContextCompat.getColor(context, id)
    }

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = getResources().displayMetrics

    @JvmStatic
    fun getConfiguration(): Configuration = getResources().configuration

    /**
     * This comes from the application context, so it is the application's theme, not any
     * Activity's.
     */
    @JvmStatic
    fun getTheme(): Resources.Theme = context.theme

    @JvmStatic
    fun getResources(): Resources = context.resources

    @JvmStatic
    fun getAssets(): AssetManager = context.assets

}
