/*
 * Base dialog that builds its content from getLayout and sizes and places its window from a
 * parcelable params object. onCreate restores params from saved state and sets the content from a
 * layout id or a View. It then runs initViews, applyWindowStyle, applyParams and finally
 * initWindow, so the subclass hook can still change the window last. params is saved under
 * PARAMS_KEY, and refresh reruns initViews and applyParams after params change.
 */
package com.aldano.common.base.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog

/**
 *  不采用bindView 机制。
 *
 */
abstract class BaseCommonDialog @JvmOverloads constructor(
    context: Context?,
    themeResId: Int = 0
) : AppCompatDialog(context, themeResId) {

    open var params: BaseCommonDialogParams = BaseCommonDialogParams()

    abstract fun initViews()

    /**
     * 必须为layout 的id 或者view
     */
    abstract fun getLayout():Any

    abstract fun initWindow(window: Window)

    open fun refresh(){
        initViews()
        applyParams()
    }


    fun applyParams(){
        window?.run {
            setGravity(params.gravity)
            // -1 keeps the window's default animation.
            if (params.animStyle != -1){
                setWindowAnimations(params.animStyle)
            }
            // The attributes are copied out, edited and assigned back so the window applies the
            // new width and height.
            val lp = attributes
            lp.width = params.width
            lp.height = params.height
            attributes = lp
            setCanceledOnTouchOutside(params.isCanceledOnTouchOutside)
            setCancelable(params.cancelable)
        }
    }


    open fun applyWindowStyle() {
        window?.run {
            setBackgroundDrawable(ColorDrawable())
            val lp = attributes
            // This assignment replaces all existing flags with FLAG_DIM_BEHIND alone.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = params.dimAmount
        }
    }

    open fun dismissIfShowing() {
        if (isShowing) dismiss()
    }

    open fun showIfNotShowing() {
        if (!isShowing) show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // If the key is missing, params fall back to defaults, for example bottom gravity and
            // a dim of 0.5.
            params = savedInstanceState.getParcelable(PARAMS_KEY)
                ?: BaseCommonDialogParams()
        }
        val layout = getLayout()
        when (layout) {
            is Int -> setContentView(getLayout() as Int)
            is View -> setContentView(getLayout() as View)
            else -> throw ClassCastException("layoutId must be Int or View")
        }
        // With a null window, none of the init hooks run.
        window?.run {
            initViews()
            applyWindowStyle()
            applyParams()
            initWindow(this)
        }
    }

    override fun onSaveInstanceState(): Bundle {
        val bundle: Bundle = super.onSaveInstanceState()
        bundle.putParcelable(PARAMS_KEY, params)
        return bundle
    }

    companion object {
        const val PARAMS_KEY = "dialog_params_key"
    }
}
