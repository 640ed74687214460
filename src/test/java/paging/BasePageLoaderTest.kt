/*
 * Drives the forum presenter's paging against a StubServer started with port 0 and checks what it
 * reports through its list-page callback. Each next-page load must grow the gathered list until
 * the last-page flag is set, and both a keyword with no matches and a stopped server must report
 * null data with the matching error code. setUp points NetworkManager at the server before the
 * lazily built presenter is first used. load waits for the callback's report count to change, and
 * Page keeps only the latest report, so each assertion sees the state after the most recent load.
 */
package paging

import app.network.NetworkManager
import app.network.RetrofitProxy
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.main.forum.HomeFragmentPresenter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import io.reactivex.Observable
import listpage.DataLoadCallback
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * Paging of the post feed through the forum's page loader, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BasePageLoaderTest {

    private lateinit var server: StubServer

    /** The list page's side: what the loader last reported. */
    private class Page : DataLoadCallback<MultiItemEntity?> {
        /**
         * Counts onDataLoaded calls; load compares it before and after a request to tell that a
         * new report has arrived.
         */
        var reports = 0
        var data: List<MultiItemEntity?>? = null
        var error: ApiException? = null
        var lastPage = false
        override fun onDataLoaded(data: List<MultiItemEntity?>?, isFirstPage: Boolean, exception: ApiException?) {
            reports++
            this.data = data
            error = exception
        }
        /**
         * The test treats this flag as the end of the feed and keeps loading next pages while it
         * is false.
         */
        override fun setInitialLoaded(initialLoaded: Boolean) { lastPage = initialLoaded }
        override fun showLoading() {}
        override fun hideLoading() {}
        /**
         * The transformer is bound to an Observable that never emits, so this binding never cuts
         * off the loader's requests.
         */
        override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycle.bind(Observable.never<Any>())
    }

    private val page = Page()
    /**
     * Lazy, so the presenter is built on the first load, after setUp has initialised
     * NetworkManager and set the base URL.
     */
    private val loader by lazy {
        HomeFragmentPresenter(null, "new", null, null, null, null, null, "3", null, null, null, page)
    }

    @Before
    fun setUp() {
        server = StubServer.start(0)
        NetworkManager.init(RuntimeEnvironment.getApplication(), false, object : RetrofitProxy {
            override val interceptor: Interceptor? = null
            override fun onApiException(apiException: Exception) = false
        })
        NetworkManager.setBaseUrl(server.baseUrl())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Starts one load, then pumps the Robolectric main looper every 10 ms until the report count
     * changes or 10 seconds pass. A timeout returns silently, and the assertions then fail on the
     * stale state.
     */
    private fun load(isFirstPage: Boolean) {
        val before = page.reports
        loader.loadData(3, isFirstPage)
        val end = System.currentTimeMillis() + 10_000
        while (page.reports == before && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun pagesGatherUpToTheLastPageAndAnEmptyOrFailedPageReportsAnError() {
        load(true)
        // The page sizes of 3 and 6 below show pages of three gathered together. With a total of
        // 10, the loop would see 3, 6, 9 and then 10 with the flag set. The check that total
        // exceeds 6 makes sure the second load is not already the last.
        val total = loader.getPageData().total
        assertTrue(total > 6)
        assertEquals(3, page.data?.size)
        assertFalse(page.lastPage)

        load(false)
        assertEquals(6, page.data?.size)
        while (!page.lastPage) load(false)
        // If a page were skipped or repeated, the final gathered size would differ from total.
        assertEquals(total, page.data?.size)

        loader.setKeyword("no post says this")
        load(true)
        // An empty result for a fresh first page must surface as null data with noData, not as an
        // empty list.
        assertNull(page.data)
        assertEquals(ApiException.ErrorCode.noData, page.error?.errorCode)

        server.stop()
        // The stopped server cannot be reached, so this next-page load must report null data and
        // networkError.
        load(false)
        assertNull(page.data)
        assertEquals(ApiException.ErrorCode.networkError, page.error?.errorCode)
    }
}
