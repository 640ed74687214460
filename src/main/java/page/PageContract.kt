/*
 * Page lifecycle hooks: layout selection, view and data setup, listener wiring, readiness and
 * state restore.
 */
package page

import android.os.Bundle
import android.view.View

interface PageContract {

    fun getLayoutId(savedInstanceState: Bundle?): Int

    fun initView(view: View?)

    fun initView()

    fun initData()

    fun initListeners()

    fun isReady(): Boolean

    fun restoreState(savedInstanceState: Bundle?)
}
