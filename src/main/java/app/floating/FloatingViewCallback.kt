package app.floating

import android.view.View
import com.petterp.floatingx.view.FxViewHolder

/**
 * Every method has an empty default, so implementers override only the callbacks they need.
 */
interface FloatingViewCallback {
    /**
     * 绑定视图
     *
     * @param view View
     */
    fun initView(view: View) {}

    /**
     * 绑图第一次附加到window上
     */
    fun onAttach() {}

    /**
     * 浮窗去除时会执行
     */
    fun onDetach() {}

    /**
     * 状态改变回调
     * @param state Int
     */
    fun onStateChanged(state: Int) {}

    /**
     * 显示
     */
    fun onShowView() {}

    /**
     * 隐藏
     */
    fun onHideView() {}

    fun onHolderBound(holder: FxViewHolder) {}
}
