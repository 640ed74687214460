/*
 * Lists drafts through BaseListFragment, with a DraftsPresenter built from the type_key argument.
 * Tapping a row posts the draft through EventDispatcher as event 170100 and then closes the
 * hosting activity, so a listener for that event receives the chosen draft. Tapping the delete
 * icon sends a delete request. isDeleting allows only one request at a time and is cleared on
 * either outcome, and a successful delete reloads the list through onRefresh.
 */
package com.aldano.star.main.publish.drafts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import observer.ApiObserver
import app.network.ToastUtils2
import app.network2.ApiManager
import app.image2.AppContext
import app.rx.RxTransformers
import event.Event
import presenter.DraftsPresenter
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.event.EventDispatcher
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.DraftsItemBean

class DraftsFragment : BaseListFragment<DraftsItemBean, DraftsPresenter, DraftsAdapter>() {

    private var isDeleting = false

    override fun createPresenter(): DraftsPresenter {
        // This is null when the fragment has no arguments, and then the presenter receives a null
        // type string.
        val type = arguments?.getInt("type_key")
        return DraftsPresenter(type?.toString(), this)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(findBaseActivity())
            .color(AppContext.getColor(R.color.color_4AB2B7BD))
            .sizeResId(R.dimen.small_divider)
            .margin(ConvertUtils.dp2px(15.0f), ConvertUtils.dp2px(15.0f))
            .build()
    }

    override fun createAdapter(): DraftsAdapter {
        return DraftsAdapter()
    }

    override fun initView(view: View?) {
        super.initView(view)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // 发送所选草稿并关闭页面
            EventDispatcher.getInstance().post(Event(170100, item))
            findBaseActivity()?.finish()
        }
        // The delete icon must be registered as a child click view, or the child listener below is
        // never called for it.
        adapter.addChildClickViewIds(R.id.ivDraftsDelete)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDraftsDelete) {
                val item = adapter.getItem(position)
                deleteDraft(item.drafts_id)
            }
        }
    }

    fun loadDraftDetail(draftsId: String?) {
        ApiManager.service
            .getDraftsDetail(draftsId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(DraftDetailCallback())
    }

    private class DraftDetailCallback : ApiObserver<Any>() {
        override fun onError(e: ApiException?) {
        }

        override fun onSuccess(t: Any?) {
        }
    }

    fun deleteDraft(draftsId: String?) {
        // A second tap while a request is in flight only shows a toast and sends nothing.
        if (isDeleting) {
            ToastUtils2.showToast("正在删除...")
            return
        }
        isDeleting = true
        ApiManager.service
            .draftsDelete(draftsId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any>() {
                override fun onError(e: ApiException?) {
                    // The flag is reset before errorUserMsg from the exception is shown, so the
                    // user can tap delete again.
                    isDeleting = false
                    ToastUtils2.showToast(e?.errorUserMsg)
                }

                override fun onSuccess(t: Any?) {
                    isDeleting = false
                    ToastUtils2.showToast("删除成功")
                    onRefresh()
                }
            })
    }
}
