/*
 * Fragment base for pages inside pagers or show/hide containers. setUserVisibleHint and
 * onHiddenChanged each report a change through onVisibilityChanged only when the other two
 * conditions already hold, and that method runs the page callbacks only when the stored state
 * flips. Each lifecycle callback pushes its FragmentEvent into one BehaviorSubject, which
 * lifecycle, bindUntilEvent and bindToLifecycle read from.
 */
package com.aldano.common.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Tracks whether the page is shown to the user (resumed, not hidden, user-visible hint set) and
 * reports each change through onVisibilityChanged. Becoming visible marks lazyReady and tries the
 * lazy load; prepared is set by the subclass once its view exists. Streams bound with
 * bindToLifecycle end at the fragment event matching the one they started in.
 */
abstract class LazyFragment : Fragment(), LifecycleProvider<FragmentEvent> {
    var prepared = false
    /**
     * Set on each visible transition and never cleared here, so it stays true after the page is
     * hidden again.
     */
    var lazyReady = false
    /**
     * Starts false, so the first call with visible true runs the callbacks, and a repeated value
     * runs none.
     */
    private var pageVisible = false
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()

    open fun tryLazyLoad() {}

    open fun onPageVisible() {}

    open fun onPageHidden() {}

    fun isPageVisible(): Boolean = pageVisible

    /**
     * sendToChildren passes the change on to the child pages that are themselves shown;
     * foreground is handed on to them as it is.
     */
    open fun onVisibilityChanged(visible: Boolean, sendToChildren: Boolean, foreground: Boolean) {
        // For example, a hint set to true twice in a row runs tryLazyLoad once. The children are
        // still visited even when nothing changed here.
        if (visible != pageVisible) {
            pageVisible = visible
            if (visible) {
                // Set before tryLazyLoad, so an override that checks it can load on this same
                // call; onPageVisible runs after tryLazyLoad returns.
                lazyReady = true
                tryLazyLoad()
                onPageVisible()
            } else {
                onPageHidden()
            }
        }
        // isAdded guards childFragmentManager, which throws when the fragment is not attached to a
        // host.
        if (sendToChildren && isAdded) {
            for (child in childFragmentManager.fragments) {
                // Only children that are themselves resumed, not hidden and user-visible are told,
                // the same three conditions the callbacks below require.
                if (child is LazyFragment && child.isResumed && !child.isHidden && child.userVisibleHint) {
                    child.onVisibilityChanged(visible, sendToChildren, foreground)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hint changes made before resume or while hidden are ignored here.
        if (isResumed && !isHidden) {
            onVisibilityChanged(isVisibleToUser, sendToChildren = true, foreground = false)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed && userVisibleHint) {
            onVisibilityChanged(!hidden, sendToChildren = true, foreground = false)
        }
    }

    override fun lifecycle(): Observable<FragmentEvent> {
        // hide() returns a read-only view, so callers cannot push events into the subject.
        return lifecycleSubject.hide()
    }

    override fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent<T, FragmentEvent>(lifecycleSubject, event)
    }

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // bindFragment ends a stream at the event paired with the latest one: for example, after
        // RESUME it ends at PAUSE, and after CREATE_VIEW it ends at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment<T>(lifecycleSubject)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    override fun onPause() {
        // Closing events are emitted before the super call and opening events after it, so bound
        // streams end before the fragment leaves its current state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }
}
