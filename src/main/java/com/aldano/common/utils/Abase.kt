/*
 * Holds a process-wide Application, set by initialize, and exposes its context, resources, theme,
 * assets, configuration, display metrics, colors and strings through static getters that each
 * start from that stored Application.
 */
package com.aldano.common.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics

import androidx.core.content.ContextCompat

object Abase {
    @SuppressLint("StaticFieldLeak")
    private lateinit var sApplication: Application

    /**
     * Must run before any other member is read, since every getter goes through the lateinit
     * field, which throws UninitializedPropertyAccessException while unset; a later call replaces
     * the stored Application.
     */
    fun initialize(application: Application) {
        sApplication = application

    }
    /**
     * A globally accessible `Application` reference
     */
    @JvmStatic
    val app: Application
        get() = sApplication

    /**
     * A globally accessible `Context` reference
     */
    @JvmStatic
    val context: Context
        get() = sApplication.applicationContext

    @JvmStatic
    val resources: Resources
        get() = context.resources

    @JvmStatic
    val theme: Resources.Theme
        get() = context.theme

    @JvmStatic
    val assets: AssetManager
        get() = context.assets

    @JvmStatic
    val configuration: Configuration
        get() = resources.configuration

    @JvmStatic
    val displayMetrics: DisplayMetrics
        get() = resources.displayMetrics


    @JvmStatic
    fun getColor(id: Int): Int {
        // Goes through ContextCompat so the lookup also works on platform versions without
        // Context.getColor.
        return ContextCompat.getColor(context, id)
    }

    @JvmStatic
    fun getString(id: Int): String {
        return resources.getString(id)
    }
}
