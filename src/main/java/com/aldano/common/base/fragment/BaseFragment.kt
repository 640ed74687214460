/*
 * Base fragment that builds its root view from getLayoutId, or from the parent class when that id
 * is 0, and then sets prepared. It registers with an EventDispatcher when one is set or isReady
 * allows fetching it. onViewCreated then runs the init hooks in a fixed order. tryLazyLoad calls
 * lazyLoad once both prepared and lazyReady are set, then clears both flags. Loading state goes
 * through the shared LoadingDialog, shown over the host BaseActivity.
 */
package com.aldano.common.base.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image2.AppContext
import app.image2.LoadingDialog
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.event.EventDispatcher
import page.PageContract
import com.aldano.star.R
import view.LoadView

abstract class BaseFragment : LazyFragment(), LoadView, PageContract {
    var rootView: View? = null
        private set
    /**
     * Holds the attached context only when it is a BaseActivity; onDetach clears it.
     */
    private var activity: BaseActivity? = null
    private var loading = false

    override fun initData() {}
    final override fun initListeners() {}
    final override fun initView() {}
    open fun lazyLoad() {}
    /**
     * Returning false means onCreateView never fetches EventDispatcher.getInstance unless a
     * subclass overrides this or assigns eventDispatcher itself.
     */
    override fun isReady(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // A host that is not a BaseActivity leaves this null, so findBaseActivity falls back
            // to getActivity.
            this.activity = context as? BaseActivity
        }
    }

    fun findBaseActivity(): BaseActivity? {
        // Returns null when neither the cached host nor getActivity is a BaseActivity.
        val a = this.activity ?: getActivity()
        return a as? BaseActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView sets prepared just before this runs, so listeners, both initView variants
        // and then initData run each time a view is created, with data work last on a built view.
        if (prepared) {
            initListeners()
            initView()
            initView(rootView)
            initData()
        }
    }

    override fun initView(contentView: View?) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restoreState is skipped while prepared is true; onCreateView sets that flag and
        // tryLazyLoad clears it.
        if (!prepared) {
            restoreState(savedInstanceState)
        }
    }

    override fun restoreState(bundle: Bundle?) {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutId(savedInstanceState)
        // A layoutId of 0 means no layout resource, so the view comes from super.onCreateView.
        rootView =
            if (layoutId != 0) inflater.inflate(layoutId, container, false)
            else super.onCreateView(
                inflater,
                container,
                savedInstanceState
            )
        // Thrown when neither path yields a view, so the rest of the class can rely on a non-null
        // rootView.
        if (rootView == null) {
            throw IllegalArgumentException("getContentLayout must View or LayoutId")
        }
        prepared = true
        // The dispatcher is fetched only once, and only if isReady allows it.
        if (eventDispatcher == null && isReady()) {
            eventDispatcher = EventDispatcher.getInstance()
        }
        // Registers on every view creation; onDestroyView unregisters, so the calls stay paired
        // per view.
        eventDispatcher?.register(this)
        return rootView
    }

    var eventDispatcher: EventDispatcher? = null
    override fun onDestroyView() {
        super.onDestroyView()
        eventDispatcher?.unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Visibility is reported only for a fragment that is not hidden and has the user-visible
        // hint; onPause checks the same condition to send the matching false.
        if (!isHidden && getUserVisibleHint()) {
            onVisibilityChanged(true, sendToChildren = false, foreground = false)
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden && getUserVisibleHint()) {
            onVisibilityChanged(false, sendToChildren = false, foreground = false)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    val isActive: Boolean
        get() = findBaseActivity() != null && isAdded
    val isLazyReady: Boolean
        get() = lazyReady

    override fun tryLazyLoad() {
        // Both flags are cleared after the load, so lazyLoad does not run again until prepared and
        // lazyReady are both set again.
        if (prepared && lazyReady) {
            lazyLoad()
            prepared = false
            lazyReady = false
        }
    }

    var isLoading: Boolean
        get() = loading
        set(loading) {
            this.loading = loading
        }

    override fun showLoading() {
        isLoading = true
        // findBaseActivity may be null here, for example after onDetach.
        LoadingDialog.showMessage(
            findBaseActivity(),
            AppContext.context.getString(R.string.platform_loading)
        )
    }

    override fun hideLoading() {
        isLoading = false
        LoadingDialog.dismissAsync()
    }

    companion object {
        const val TAG = "BaseFragment"

        /**
         * Builds the fragment through its no-argument constructor and copies extras into a fresh
         * Bundle. Any throwable is logged and swallowed: if newInstance fails, null is returned;
         * if setArguments fails, the instance is returned without arguments.
         */
        fun <T : BaseFragment?> create(c: Class<T>, extras: Bundle? = null): T? {
            var f: T? = null
            try {
                f = c.newInstance()
                if (extras != null) {
                    val args = Bundle()
                    args.putAll(extras)
                    f!!.setArguments(args)
                }
            } catch (e: Throwable) {
                LogUtils.eTag(TAG, e.getLocalizedMessage())
            }
            return f
        }
    }
}
