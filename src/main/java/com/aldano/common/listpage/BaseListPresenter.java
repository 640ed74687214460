/*
 * Loads paged list data for a ListPage view. getData checks connectivity, resets paging on a
 * forced refresh, asks the subclass's generateObserver for the current page's request, then
 * advances pageNum before subscribing. On success the page's results replace or extend mDataList,
 * and refreshData hands the view either that list or an ApiException. pageNum, mDataList and
 * conditionData persist between calls; pageNum starts at 0 until resetData sets it to 1.
 */
package com.aldano.common.listpage;

import com.blankj.utilcode.util.NetworkUtils;
import com.aldano.base.model.BaseModel;
import com.aldano.common.base.model.ConditionBean;
import com.aldano.base.presenter.BasePresenter;
import com.aldano.base.rx.RxTransformer;
import com.aldano.common.listpage.listener.ListPage;
import com.aldano.network.AppToast;
import com.aldano.network.responseHandle.ApiException;
import com.aldano.network.responseHandle.BaseObserver;
import com.aldano.network.responseHandle.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

// 通用列表数据  —— Presenter
public abstract class BaseListPresenter<T> extends BasePresenter<ListPage, BaseModel> {
    /**
     * Public and non-final, so changing it alters the default page size of every presenter that
     * calls the one-argument getData.
     */
    public static int DEFAULT_LIMIT = 20;
    /**
     * Next page to request: passed to generateObserver, then incremented, and rolled back when no
     * request is produced or most failures occur.
     */
    protected int pageNum;
    protected boolean isShowLoading = true;
    private Observable<BaseResponse<ConditionBean<T>>> observable;
    private ConditionBean<T> conditionData;
    protected List<T> mDataList = new ArrayList<>();
    protected boolean isForceRefresh;

    public BaseListPresenter(BaseModel model, ListPage o) {
        super(model, o);
    }

    public BaseListPresenter(ListPage o) {
        super(o);
    }

    /**
     * 获取列表数据, 默认分页
     */
    public void getData(boolean isForceRefresh) {
        getData(DEFAULT_LIMIT, isForceRefresh);
    }

    /**
     * 获取列表数据
     *
     * @param pageSize 分页大小
     */
    public void getData(int pageSize, boolean isForceRefresh) {
        this.isForceRefresh = isForceRefresh;
        if (!NetworkUtils.isConnected() ) {
            AppToast.showShortSafe("网络请求失败，请检查您的网络设置");
            // 4: network not connected
            ApiException apiException = new ApiException(4);
            if (isViewAttached())
                getView().refreshData(null, isForceRefresh, apiException);
            return;
        }
        if (isForceRefresh) {
            resetData();
        }
        // The page is passed before the increment, so afterwards pageNum - 1 is the page just
        // requested.
        observable = generateObserver(pageNum, pageSize);
        ++pageNum;
        if (observable == null) {
            // Undoes the increment, clamped at 0, so the next call asks for the same page again.
            pageNum =  (--pageNum < 0 ? 0 : pageNum);
            return;
        }
        Observable ob = isShowLoading ? observable.compose(RxTransformer.transformWithLoading(getView()))
                : observable.compose(RxTransformer.transform(getView()));
        ob.subscribe(new BaseObserver<ConditionBean<T>>() {
            @Override
            public void onSuccess(ConditionBean<T> conditionBean) {
                if (conditionBean != null) {
                    conditionData = conditionBean;
                    // Example: total 45 and pageSize 20 give ceil(2.25) = 3 pages; after
                    // requesting page 3, pageNum is 4, so pageNum - 1 equals 3 and the view is
                    // told it is the last page.
                    Double allPageSize = Math.ceil(new Double(conditionData.getTotal()) / pageSize);
                    getView().isLastPage(allPageSize == (pageNum - 1) ? true : false);
                    List<T> list = conditionData.getResults();
                    if (list != null && list.size() > 0) {
                        if (isForceRefresh) {
                            // A forced refresh replaces the list with a copy of this page;
                            // otherwise the results are appended to earlier pages.
                            mDataList = new ArrayList<>(list);
                        } else {
                            mDataList.addAll(list);
                        }
                        if (isViewAttached())
                            getView().refreshData(mDataList, isForceRefresh, null);
                    } else {
                        // 1008: empty list
                        ApiException apiException = new ApiException(1008);
                        if (isViewAttached())
                            getView().refreshData(null, isForceRefresh, apiException);
                    }
                } else {
                    ApiException apiException = new ApiException(1008);
                    if (isViewAttached())
                        getView().refreshData(null, isForceRefresh, apiException);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (isViewAttached()){
                    // Only when a view is attached, any error except 1008 undoes the page
                    // increment so a retry requests the same page; a 1008 leaves pageNum advanced.
                    if (e != null && e.errorCode != 1008) {
                        pageNum = (--pageNum) < 0 ? 0 : pageNum;
                    }
                    getView().refreshData(null, isForceRefresh, e);
                }
            }
        });
    }

    /**
     * Called on a forced refresh, so that request asks for page 1 and starts a fresh list.
     */
    protected void resetData() {
        pageNum = 1;
        mDataList = new ArrayList<>();
    }

    protected abstract Observable<BaseResponse<ConditionBean<T>>> generateObserver(int currentPage, int pageSize);

    public ConditionBean<T> getConditionData() {
        return conditionData;
    }

    public boolean isEmptyData() {
        return mDataList.isEmpty();
    }

    public void resetDataList() {
        mDataList = new ArrayList<>();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public boolean isForceRefresh() {
        return isForceRefresh;
    }
    /**
     * Chooses transformWithLoading or transform for the next getData subscription.
     */
    public void isShowLoading(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
    }
}
