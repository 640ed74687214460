package app.floating

import android.view.MotionEvent

/**
 * description ：拖拽事件监听
 */
interface TouchListener {
    /**
     * 拖拽时的事件分发
     * @param event MotionEvent
     * */
    fun onDrag(event: MotionEvent, x: Float, y: Float)

    /**
     * 触摸事件
     * @param event MotionEvent
     */
    fun onTouchEvent(event: MotionEvent)

    /**
     * 浮窗显示
     */
    fun onShow()

    /**
     * 浮窗隐藏
     */
    fun onHide()
}
