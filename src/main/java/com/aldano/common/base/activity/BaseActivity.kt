/*
 * Base activity that runs a fixed setup sequence in onCreate and publishes lifecycle events to
 * RxJava streams. onCreate emits CREATE, clears the window background and forces font scale to 1.
 * It then calls restoreState, getLayoutId, initListeners, initView and initData, in that order, as
 * hooks that subclasses override. EventBus registration is opt-in through isReady, and onDestroy
 * makes the same check to unregister. lifecycleSubject is the shared state behind bindUntilEvent,
 * bindToLifecycle and lifecycle; this class pushes only CREATE and DESTROY into it.
 */
package com.aldano.common.base.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.image2.AppContext
import app.image2.LoadingDialog
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.greenrobot.eventbus.EventBus
import page.PageContract
import com.aldano.star.R
import view.LoadView

/**
 * Desc : 基类activity
 *
 */
abstract class BaseActivity : AppCompatActivity(),LoadView, PageContract, LifecycleProvider<ActivityEvent> {


    var isLoading: Boolean = false
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound after
     * onCreate still sees CREATE.
     */
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()


    override fun isReady(): Boolean {
        return false;
    }

    override  fun getLayoutId(savedInstanceState: Bundle?):Int{
        return 0;
    }

    override fun initData() {}

    override fun restoreState(savedInstanceState: Bundle?) {}

    override fun initListeners() {}

    override fun initView() {
    }

    final override fun initView(view: View?) {}


    fun resetFontScale() {
        val res = super.getResources()
        // The configuration is rewritten only when the scale differs from 1, so a system scale of
        // 1.3 becomes 1 and text ignores the user's font setting.
        if (res != null && res.configuration.fontScale != 1f) {
            val config = res.configuration
            config.fontScale = 1f
            res.updateConfiguration(config, res.displayMetrics)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(ActivityEvent.CREATE)
        window.setBackgroundDrawable(null)
        resetFontScale()
        restoreState(savedInstanceState)
        val layout = getLayoutId(savedInstanceState)
        // The default getLayoutId returns 0, which skips setContentView and leaves the subclass to
        // set its own content.
        if (layout != 0) setContentView(layout)
        // isReady is false by default, and onDestroy checks it again, so it must return the same
        // value at both points for register and unregister to pair up.
        if (isReady()) EventBus.getDefault().register(this)
        initListeners()
        initView()
        initData()
    }

    override fun onDestroy() {
        // DESTROY is emitted before super.onDestroy so that bound streams end while the activity
        // is still intact.
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        super.onDestroy()
        if (isReady()) EventBus.getDefault().unregister(this)
    }

    override fun hideLoading() {
        isLoading = false
        LoadingDialog.dismissAsync()
    }

    override fun showLoading() {
        isLoading = true
        LoadingDialog.showMessage(this, AppContext.getResources().getString(R.string.platform_loading))
    }

    override fun <T : Any> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent<T,ActivityEvent>(lifecycleSubject, event)
    }

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindActivity<T>(lifecycleSubject)
    }


    override fun lifecycle(): Observable<ActivityEvent> {
        return lifecycleSubject.hide()
    }

}
