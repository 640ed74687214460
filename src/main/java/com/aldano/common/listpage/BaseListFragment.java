/*
 * Base fragment for paged lists. A subclass supplies the adapter; this class wires up a
 * RecyclerView, an optional SmartRefreshLayout wrapped in a RefreshLoader, and an item decoration,
 * then drives the presenter's loadData and reacts to its callbacks. Refresh, retry and first loads
 * reset initialLoaded and call loadData with true. Load-more either ends paging or, while
 * initialLoaded is false, calls loadData with false. onDataLoaded closes the refresh header,
 * replaces or refreshes the adapter rows, and sends failures and empty first pages to showError.
 * showError shows a full error page as the adapter's empty view for first-page failures; otherwise
 * it only ends the load as failed.
 */
package com.aldano.common.listpage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image2.AppContext;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldano.common.base.fragment.BaseMvpFragment;
import com.aldano.common.base.wiget.FlexibleDividerDecoration;
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration;
import com.aldano.common.utils.DefaultPageUtils;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.network.responseHandle.ApiException;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import paging.BasePageLoader;

import listpage.DataLoadCallback;
import com.aldano.common.listpage.listener.LoadMoreListener;
import com.aldano.common.listpage.listener.RefreshLoader;
import com.aldano.common.listpage.listener.RefreshListener;
import com.aldano.common.listpage.listener.SmartRefreshLoader;

import com.aldano.star.R;

public abstract class BaseListFragment<D,P extends BasePageLoader,T extends BaseQuickAdapter> extends BaseMvpFragment<P> implements DataLoadCallback<D>, RefreshListener, LoadMoreListener {

    /**
     * Holds the last error page built by showError; setErrorBackgroundColor colours it and does
     * nothing while it is null.
     */
    public View errorView;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public T adapter;
    public SmartRefreshLayout refreshLayout;


    /**
     * Null when the layout has no refreshSmart view, so each use checks for null first.
     */
    public RefreshLoader refreshController;


    /**
     * Passed to the adapter's setUseEmpty only when showError shows a first-page error; initView
     * always enables the empty view.
     */
    public boolean useEmptyView;
    /**
     * Passed to setHeaderWithEmptyEnable on a first-page error, which decides whether a header
     * still shows above the error page.
     */
    public boolean headerEnabled;

    public RecyclerView.ItemDecoration itemDecoration;

    /**
     * Set through setInitialLoaded and by showError. When true, onLoadMore reports no more data
     * instead of loading, and onDataLoaded ends paging with noMoreData.
     */
    public boolean initialLoaded = false;

    /**
     * 加载数据
     */
    public void loadFirstPage() {
        // A null adapter means initView has not run, so no request is sent; only the refresh
        // header is closed, and only if refresh is enabled.
        if (adapter == null) {
            // 如果没有创建adapter, 说明没有创建view, 所以这个请求默认为下拉刷新
            if (refreshController != null && isRefreshEnabled()) {
                // 如果显示下拉刷新, 如果没有显示下拉刷新, 说明是由上拉加载导致失败, 这里不再次加载
                refreshController.refreshFinish(true);
            }
            return;
        }

        initialLoaded = false;
        // Unlike reload, this request runs with the presenter's loading flag off.
        presenter.setShowLoading(false);
        if (refreshController != null) {
            // Load-more stays disabled until onDataLoaded turns it back on, so the footer cannot
            // start a load while this request is pending.
            refreshController.setEnableLoadMore(false);
        }
        presenter.loadData(getPageSize(), true);
    }

    public boolean isFirstLoadDeferred() {
        return false;
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        if (adapter == null) {
            // 如果没有创建adapter, 说明没有创建view, 所以这个请求默认为下拉刷新
            if (refreshController != null && isRefreshEnabled()) {
                // 如果显示下拉刷新, 如果没有显示下拉刷新, 说明是由上拉加载导致失败, 这里不再次加载
                refreshController.refreshFinish(true);
            }
            return;
        }

        initialLoaded = false;
        presenter.setShowLoading(false);
        if (refreshController != null) {
            refreshController.setEnableLoadMore(false);
        }
        presenter.loadData(getPageSize(), true);
    }

    /**
     * 点击重试
     */
    public void reload() {
        if (adapter == null) {
            // 如果没有创建adapter, 说明没有创建view, 所以这个请求默认为下拉刷新
            if (refreshController != null && isRefreshEnabled()) {
                // 如果显示下拉刷新, 如果没有显示下拉刷新, 说明是由上拉加载导致失败, 这里不再次加载
                refreshController.refreshFinish(true);
            }
            return;
        }

        initialLoaded = false;
        presenter.setShowLoading(true);
        if (refreshController != null) {
            refreshController.setEnableLoadMore(false);
        }
        presenter.loadData(getPageSize(), true);
    }

    /**
     * Empty hook called by the retry button on the empty-data page; a subclass overrides it to
     * decide what that retry does.
     */
    public void onRetry() {};

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Returns without loading or closing the footer while isLoadingBlocked reports true.
        if (isLoadingBlocked()) {
            return;
        }

        // Once initialLoaded is true, no further page is requested and the footer switches to its
        // no-more-data state.
        if (initialLoaded) {
            if (refreshController != null) {
                refreshController.noMoreData();
            }
        } else {
            // 如果 InitialLoad 失败则让 loadMore 变为 loadFirst
            if (refreshController != null) {
                // Closes any refresh header before calling loadData with false as its second
                // argument.
                refreshController.refreshFinish(true);
                presenter.setShowLoading(false);
            }
            presenter.loadData(getPageSize(), false);
        }
    }


    @Override
    public void setInitialLoaded(boolean initialLoaded) {
        this.initialLoaded = initialLoaded;
    }

    @Override
    public void onDataLoaded(List<D> data, boolean isFirstPage, ApiException exception) {
        // showError removes the decoration on a first-page error, so it is added back here once
        // data arrives; the count check stops it from being added twice.
        if (itemDecoration != null && recyclerView != null) {
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
        if (refreshController != null) {
            if (isRefreshEnabled()) {
                refreshController.refreshFinish(true);
            }
            // Load-more is re-enabled after every response, errors included, which undoes the
            // disabling done before first-page requests.
            refreshController.setEnableLoadMore(isLoadMoreEnabled());
        }

        if (exception != null) {
            showError(exception);
        } else if (data != null && data.size() > 0) {
            // A first page, or any page that arrives while the adapter is empty, replaces the
            // adapter's list with data.
            if (isFirstPage || adapter.getData().isEmpty()) {
                adapter.setNewInstance(data);
            }else {
                // data is the loader's whole list so far, the same list the adapter has held
                // since the first page, so the new rows are already in it.
                adapter.notifyDataSetChanged();
            }
            if (refreshController != null) {
                // initialLoaded can already be true through setInitialLoaded; the footer then
                // shows no more data instead of a normal finish.
                if (initialLoaded) {
                    refreshController.noMoreData();
                } else {
                    refreshController.loadFinish(true);
                }
            }
        } else {
            // Null or empty data on the first page becomes a noData error page; on a later page it
            // only ends the footer load as failed.
            if(presenter.isFirstPage()){
                showError(new ApiException(ApiException.ErrorCode.noData));
            }else{
                if (refreshController != null) {
                    refreshController.loadFinish(false);
                }
            }

        }
    }


    /**
     * Fetches the image, message and button text for one kind of default page from the shared
     * DefaultPageUtils instance.
     */
    public DefaultPageUtils.DefaultPageBean getPageConfig(DefaultPageUtils.TYPE type) {
        return DefaultPageUtils.Companion.getInstance().getPageConfigs().get(type);
    }

    public int getErrorLayoutId() {
        return R.layout.platform_layout_error;
    }

    @Override
    public void initView(View rootView) {
        // The layout from getLayoutId must contain recycler_view, because the following steps use
        // recyclerView without a null check.
        if(null != rootView)   recyclerView = rootView.findViewById(R.id.recycler_view);
        layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        // A null adapter finishes the host activity and stops setup here, so no refresh controller
        // or decoration is created.
        if(adapter == null && getActivity()!= null){
            getActivity().finish();
            return;
        }
        // Enables the adapter's empty view so that showError can display its page through
        // setEmptyView.
        adapter.setUseEmpty(true);
        recyclerView.setAdapter(adapter);

        if(rootView!=null)  refreshLayout = rootView.findViewById(R.id.refreshSmart);

        if (refreshLayout != null) {
            refreshController = new SmartRefreshLoader(refreshLayout);
        }

        // shouldLoadOnInit decides whether the presenter shows its loading indicator for the first
        // request.
        presenter.setShowLoading(shouldLoadOnInit());

        if (refreshController != null) {
            refreshController.setEnableRefresh(isRefreshEnabled());
            if (isRefreshEnabled()) {
                refreshController.setOnRefreshListener(this);
            } else {
                // With refresh disabled, any refresh state the layout is in is closed at once.
                refreshController.refreshFinish(true);
            }
            if (isLoadMoreEnabled()) {
                refreshController.setOnLoadMoreListener(this);
            }
        }

        // Built after the adapter is assigned, because createItemDecoration tests the adapter's
        // type.
        itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public boolean isRefreshEnabled() {
        return true;
    }


    public RecyclerView.ItemDecoration createItemDecoration() {
        // Only adapters implementing FlexibleDividerDecoration.VisibilityProvider get a divider. For any other
        // adapter this returns null and no decoration is added.
        if (adapter instanceof FlexibleDividerDecoration.VisibilityProvider) {
            // Visibility comes from the static shouldShowDivider, which returns false for every
            // position as written.
            return new HorizontalDividerItemDecoration.Builder(findBaseActivity())
                    .color(AppContext.getColor(R.color.colorAccent))
                    .sizeResId(R.dimen.small_divider)
                    .margin(AppContext.getResources().getDimensionPixelSize(R.dimen.spacing_medium), 0)
                    .visibilityProvider((position, parent) -> shouldShowDivider(position, parent))
                    .build();
        }
        return null;
    }

    public static boolean shouldShowDivider(int position, RecyclerView parent) {
        return false;
    }

    public int getLayoutId() {
        // Uses the plain RecyclerView layout only when both refresh and load-more are off; for
        // example, refresh off with load-more on still gets platform_fragment_list.
        return !isRefreshEnabled() && !isLoadMoreEnabled() ? R.layout.platform_fragment_recyclerview : R.layout.platform_fragment_list;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(findBaseActivity());
    }

    public abstract T createAdapter();

    public int getPageSize() {
        return BasePageLoader.DEFAULT_PAGE_SIZE;
    }

    public T getAdapter() {
        return adapter;
    }

    public boolean shouldLoadOnInit() {
        return true;
    }

    /**
     * 如果需要自定义错误页面，重写此方法
     *
     * @return View 默认返回null
     */
    public View createErrorView(ApiException exception){
        return  null;
    }

    public void showError(ApiException exception) {
        // Returns without any change for a null exception, a missing activity, or a page that is
        // detached or not visible.
        if (exception == null || findBaseActivity() == null || isDetached() ||!isPageVisible()) {
            // 页面不显示了，就不认为是错误了
            return;
        }

        // First-page failures replace the list with a full error page; later-page failures only
        // end the footer load.
        if (presenter.isFirstPage()) {
            // A subclass error view takes precedence; the default layout is inflated and filled in
            // only when this returns null.
            errorView = createErrorView(exception);
            if(null==errorView){
                errorView = View.inflate(findBaseActivity(), getErrorLayoutId(), null);
                TextView errorTextView = errorView.findViewById(R.id.error_text);
                ImageView imageView = errorView.findViewById(R.id.error_img);
                RoundTextView errorReloadText = errorView.findViewById(R.id.error_reload_text);
                DefaultPageUtils.DefaultPageBean uiConfig;
                // Error code 1 picks the NO_NETWORK config with reload, 9 picks the subclass's
                // empty type with onRetry, and any other code picks LOST_CONTENT with reload.
                if (exception.errorCode == 1) {
                    uiConfig = getPageConfig(DefaultPageUtils.TYPE.NO_NETWORK);
                    errorReloadText.setOnClickListener(this::onNoNetworkRetry);
                } else if (exception.errorCode == 9) {
                    uiConfig = getPageConfig(getEmptyType());
                    errorReloadText.setOnClickListener(this::onNoDataRetry);
                } else {
                    uiConfig = getPageConfig(DefaultPageUtils.TYPE.LOST_CONTENT);
                    errorReloadText.setOnClickListener(this::onLostContentRetry);
                }

                // 有可见头部时, 错误页留出上下间距
                if(adapter.getHeaderLayoutCount() > 0 && adapter.getHeaderLayout() != null && adapter.getHeaderLayout().getVisibility() == View.VISIBLE){
                    // Width matches the parent and height wraps the content, so the padded error
                    // view sits below the header instead of filling the list.
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    errorView.setPadding(0,ConvertUtils.dp2px(130.0f),0,ConvertUtils.dp2px(50.0f));
                    errorView.setLayoutParams(layoutParams);
                }
                imageView.setImageResource(uiConfig.getErrorImg());
                errorTextView.setText(uiConfig.getErrorMsg());

                // A null button text hides the retry button; setText still runs with that null
                // value.
                errorReloadText.setVisibility(uiConfig.getBtnMsg()==null?View.GONE:View.VISIBLE);
                errorReloadText.setText(uiConfig.getBtnMsg());
            }

            showErrorView(errorView);
            setErrorBackgroundColor(AppContext.getColor(R.color.white));

            if (recyclerView != null) {
                // Drops the divider while the error page shows; onDataLoaded adds it back when
                // data returns.
                recyclerView.removeItemDecoration(itemDecoration);
            }

            adapter.setUseEmpty(useEmptyView);
            adapter.setHeaderWithEmptyEnable(headerEnabled);

            // 刷新状态设为true, 如果设为错误, 则刷新时按取消处理
            initialLoaded = true;
            // Clearing the rows makes the adapter show the empty view that was just set.
            adapter.setNewInstance(new ArrayList<D>());

            // 因为下拉刷新和上拉加载在刷新出错时都会调用这个方法, 所以不能进行其他操作
            if (refreshController != null) {
                refreshController.loadFinish(false);
            }
        } else if (!StringUtils.isTrimEmpty(exception.errorUserMsg)) {
            // A later-page error with a user message: code 9 marks loading as complete, so
            // load-more stops requesting pages.
            if (exception.errorCode == 9) {
                // 刷新状态设为true, 这个时候刷新就没用了
                initialLoaded = true;
                // 如果是加载更多, 则不进行操作
                if (presenter.isFirstPage()) {
                    adapter.setNewInstance(new ArrayList<D>());
                }

                if (refreshController != null) {
                    refreshController.loadFinish(false);
                }
            } else {
                // Code 1 and all other codes end the footer load as failed, the same as the
                // blank-message case below.
                if (exception.errorCode == 1) {
                    if (refreshController != null) {
                        // 下拉刷新和上拉加载出错时都会走到这里, 一律按失败结束加载
                        refreshController.loadFinish(false);
                    }
                } else {
                    if (refreshController != null) {
                        refreshController.loadFinish(false);
                    }

                }
            }
        } else {
            if (refreshController != null) {
                refreshController.loadFinish(false);
            }
        }
    }

    public DefaultPageUtils.TYPE getEmptyType() {
        return DefaultPageUtils.TYPE.NO_DATA;
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // Every time the page becomes visible, it sends a fresh request with true while the
        // presenter is still on its first page and loading is not blocked.
        if (!isLoadingBlocked()) {
            if (presenter.isFirstPage()) {
                initialLoaded = false;
                presenter.loadData(getPageSize(), true);
            }
        }
    }

    /**
     * The empty-data page's retry defers to onRetry; the network and lost-content pages call
     * reload, which turns the loading indicator on.
     */
    private void onNoDataRetry(View view) {
        onRetry();
    }

    private void onNoNetworkRetry(View view) {
        reload();
    }

    private void onLostContentRetry(View view) {
        reload();
    }

    public void setRecyclerBackgroundColor(@ColorInt int color) {
        if (null != recyclerView) recyclerView.setBackgroundColor(color);
    }

    public void setErrorBackgroundColor(@ColorInt int color) {
        if (null != errorView) errorView.setBackgroundColor(color);
    }

    /**
     * 子类需要在此添加错误页面
     */
    public void showErrorView(View errorView) {
        // Hands the view to the adapter as its empty view, which appears whenever the adapter's
        // list is empty.
        adapter.setEmptyView(errorView);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        // Ignores the saved state and picks the layout from the refresh and load-more switches.
        return getLayoutId();
    }

    public void setHeaderEnabled(boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
    }

    public void setUseEmptyView(boolean useEmptyView) {
        this.useEmptyView = useEmptyView;
    }
}
