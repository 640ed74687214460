/*
 * Subclasses report whether they apply through canHandle and do their work for a position in
 * handle.
 */
package view3

import android.app.Activity
import android.view.View

/**
 *
 * 视图处理基类
 */
abstract class ViewHandlerBase {

    abstract fun canHandle(): Boolean

    abstract fun handle(activity: Activity?, v: View?, position: Int)

}
