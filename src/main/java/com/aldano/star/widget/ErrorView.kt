/*
 * Shows one of three placeholder states in place of content (load failed, empty, or not logged in)
 * or hides itself, all driven by setLoadStatus. The init block inflates the layout into this view,
 * binds the children, applies the background color attribute and wires the reload and login
 * buttons to callbacks that callers supply later through the two setters. The show and hide
 * helpers are thin wrappers over setLoadStatus, and isStatusHidden reads back the last status
 * stored.
 */
package com.aldano.star.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ConvertUtils
import com.aldano.star.R

import app.common.setThrottledClickListener

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Status codes accepted by setLoadStatus; any other value is stored but changes no view.
     */
    companion object {
        const val STATUS_HIDDEN = 101
        const val STATUS_LOAD_FAILED = 102
        const val STATUS_EMPTY = 103
        const val STATUS_NO_LOGIN = 104
    }

    private var bgColor: Int = Color.WHITE
    lateinit var errorText: TextView
    lateinit var reloadText: TextView
    lateinit var errorImage: ImageView
    lateinit var loginTitleText: TextView
    lateinit var loginHintText: TextView
    lateinit var loginConfirmText: TextView
    /**
     * Starts as STATUS_EMPTY without applying it, so the views show the layout's defaults until
     * setLoadStatus runs.
     */
    private var loadStatus: Int = STATUS_EMPTY
    private var reloadCallback: (() -> Unit)? = null
    private var noLoginCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.platform_layout_error, this, true)
        val array: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ErrorView)

        // 第一个属性: 背景色
        bgColor = array.getColor(0, Color.WHITE)

        // The !! asserts that each id exists in the inflated layout; a missing view throws during
        // construction.
        errorText = findViewById<TextView>(R.id.error_text)!!
        reloadText = findViewById<TextView>(R.id.error_reload_text)!!
        errorImage = findViewById<ImageView>(R.id.error_img)!!

        loginTitleText = findViewById<TextView>(R.id.tv_login_title)!!
        loginHintText = findViewById<TextView>(R.id.tv_login_hint)!!
        loginConfirmText = findViewById<TextView>(R.id.error_login_confirm)!!

        setBackgroundColor(bgColor)
        // The callbacks are read at click time, so setting them after construction works, and a
        // null callback makes the click a no-op.
        reloadText.setThrottledClickListener {
            reloadCallback?.invoke()
        }
        loginConfirmText.setThrottledClickListener {
            noLoginCallback?.invoke()
        }
        // Recycled only after the color has been read; the array must not be used afterwards.
        array.recycle()
    }

    private fun setVisibilityNoData(visibility: Int) {
        this.errorText.visibility = visibility
        this.reloadText.visibility = visibility
    }

    private fun setVisibilityNoLogin(visibility: Int) {
        this.loginTitleText.visibility = visibility
        this.loginHintText.visibility = visibility
        this.loginConfirmText.visibility = visibility
    }

    fun setImageSize(width: Int, height: Int) {
        // Mutates the existing params and reassigns them so the image is laid out again; sizes are
        // in pixels.
        val layoutParams = errorImage.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        errorImage.layoutParams = layoutParams
    }

    fun setDefaultImageSize() {
        // Square image, with both sides set to ConvertUtils.dp2px(100.0f).
        val size = ConvertUtils.dp2px(100.0f)
        setImageSize(size, size)
    }

    fun setLoadStatus(status: Int) {
        this.loadStatus = status
        when (loadStatus) {
            STATUS_HIDDEN -> {
                // Only the root is hidden; child visibility is left as it was, and the next status
                // resets it.
                visibility = GONE
            }

            STATUS_LOAD_FAILED -> {
                visibility = VISIBLE
                setVisibilityNoLogin(GONE)
                setVisibilityNoData(VISIBLE)
                errorText.text = "数据获取失败"
            }

            STATUS_EMPTY -> {
                visibility = VISIBLE
                setVisibilityNoLogin(GONE)
                // Order matters: the pair is shown first and then the reload button is hidden,
                // leaving only the message.
                setVisibilityNoData(VISIBLE)
                reloadText.visibility = GONE
                errorText.text = "暂无数据"
            }

            STATUS_NO_LOGIN -> {
                visibility = VISIBLE
                setVisibilityNoLogin(VISIBLE)
                // The error text is hidden rather than changed, so it keeps its last message for
                // the next status.
                setVisibilityNoData(GONE)
            }
        }
    }

    fun isStatusHidden(): Boolean = loadStatus == STATUS_HIDDEN

    fun showNoData() {
        setLoadStatus(STATUS_EMPTY)
    }

    fun showLoadFailed() {
        setLoadStatus(STATUS_LOAD_FAILED)
    }

    fun showNoLogin() {
        setLoadStatus(STATUS_NO_LOGIN)
    }

    fun hideStatus() {
        setLoadStatus(STATUS_HIDDEN)
    }

    fun setOnReloadCallback(callback: (() -> Unit)?) {
        this.reloadCallback = callback
    }

    fun setOnNoLoginCallback(callback: (() -> Unit)?) {
        this.noLoginCallback = callback
    }
}
