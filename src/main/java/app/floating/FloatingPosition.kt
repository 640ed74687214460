package app.floating

/**
 * description ： 该接口负责存储浮窗的状态
 */
interface FloatingPosition {
    /**
     * 设置当前的浮窗位置
     * @param x Float
     * @param y Float
     */
    fun setPosition(x: Float, y: Float)

    /**
     * 获取存储下来的x坐标
     * @return Float
     */
    fun getX(): Float

    /**
     * 获取存储下来的y坐标
     * @return Float
     */
    fun getY(): Float

    /**
     * 清空位置
     */
    fun clear()

    /**
     * 当前是否处于拖动状态
     */
    fun isMoving(): Boolean
}
