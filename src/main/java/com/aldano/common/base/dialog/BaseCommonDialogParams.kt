package com.aldano.common.base.dialog

import android.os.Parcelable
import android.view.Gravity
import android.view.WindowManager
import kotlinx.parcelize.Parcelize

/**
 * Dialog 通用配置
 *
 */
@Parcelize
class BaseCommonDialogParams(var width: Int = WindowManager.LayoutParams.MATCH_PARENT,
                         var height: Int = WindowManager.LayoutParams.WRAP_CONTENT,
                         var gravity: Int = Gravity.BOTTOM,
                         var animStyle: Int = -1,
                         var isCanceledOnTouchOutside: Boolean = true,
                         var cancelable: Boolean = true,
                         var dimAmount: Float = 0.5f) : Parcelable
