package listpage

import com.aldano.network.responseHandle.ApiException
import view.LoadView

/**
 * What a page loader reports to its list page; the page is also the loading view its requests are
 * bound to.
 */
interface DataLoadCallback<T> : LoadView {

    /**
     * data is the whole list loaded so far; it is null when exception is set.
     */
    fun onDataLoaded(data: List<@JvmSuppressWildcards T>?, isFirstPage: Boolean, exception: ApiException?)

    /**
     * true once the last page has been loaded, so no further page is requested.
     */
    fun setInitialLoaded(initialLoaded: Boolean)
}
