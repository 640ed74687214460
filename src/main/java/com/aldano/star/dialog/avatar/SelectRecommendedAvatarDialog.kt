/*
 * Shows a bottom dialog with a four-column grid of recommended avatars loaded from the API.
 * Tapping a cell stores its position in the adapter, which repaints the selection border. The
 * confirm button dismisses the dialog and passes the selected URL to the optional ResultListener.
 * The close button only dismisses. show replaces any fragment under TAG in the same way as the
 * avatar-type dialog.
 */
package com.aldano.star.dialog.avatar

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import app.network2.ApiManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.databinding.DialogSelectRecommendedAvatarBinding
import app.common.setThrottledClickListener
import observer.ApiObserver
import app.rx.RxTransformers

/**
 * Because the parameter defaults to null, a recreated instance has no listener, and confirming
 * then only dismisses.
 */
class SelectRecommendedAvatarDialog(private val resultListener: ResultListener? = null) : DialogFragment() {

    private val bindingDelegate =
        FragmentBindingDelegate(DialogSelectRecommendedAvatarBinding::class.java)
    private val binding by bindingDelegate

    interface ResultListener {
        fun onAvatarSelected(avatar: String)
    }

    /**
     * Being lazy, one adapter lives as long as the fragment, so its data and selection survive
     * repeated onStart calls.
     */
    private val adapter by lazy {
        SelectRecommendedAvatarAdapter()
    }

    fun initView() {
        binding.apply {
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            recyclerView.adapter = adapter
        }
    }

    /**
     * The order matters: the grid gets its adapter before the request starts, so setList fills an
     * attached list. Each start sends a new request.
     */
    override fun onStart() {
        super.onStart()
        setupWindow()
        initView()
        loadRecommendedAvatars()
        setupListeners()
    }

    /**
     * Unlike the avatar-type dialog, width and height are left as the window already has them;
     * only dim and bottom gravity change.
     */
    private fun setupWindow() {
        val window = dialog?.window
        val params = window?.attributes
        params?.apply {
            dimAmount = 0.4f
            gravity = Gravity.BOTTOM
        }
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupListeners() {
        // The click's own adapter argument is forwarded, but the selection is written to the field
        // adapter.
        adapter.setOnItemClickListener { adapter, _, position ->
            onAdapterItemClick(adapter, position)
        }

        binding.tvEnter.setThrottledClickListener {
            dismiss()
            //拿到adapter的选中条目，进行回调
            val avatar = adapter.selectedItem
            avatar?.let {
                resultListener?.onAvatarSelected(it)
            }
        }
        binding.ivClose.setThrottledClickListener {
            dismiss()
        }

    }

    private fun onAdapterItemClick(baseAdapter: BaseQuickAdapter<*, *>, position: Int) {
        adapter.selectedPosition = position
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_select_recommended_avatar, container, false)
    }

    private fun loadRecommendedAvatars() {
        // The request runs through RxTransformers.schedulersTransformer before it is observed.
        ApiManager.service.getUserIconList()
            .compose(RxTransformers.schedulersTransformer())
            .subscribe(object : ApiObserver<List<String>>() {

                override fun onError(e: ApiException?) {

                }
                override fun onSuccess(t: List<String>?) {
                    // A null list keeps whatever the grid already shows. A non-null list replaces
                    // the data through setList.
                    t?.let {
                        adapter.setList(it)
                    }
                }

            })
    }

    companion object {
        const val TAG = "SelectRecommendedAvatarDialog"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, resultListener: ResultListener) {
            val dialog = SelectRecommendedAvatarDialog(resultListener)
            val ft = fragmentManager.beginTransaction()
            fragmentManager.findFragmentByTag(TAG)?.let {
                ft.remove(it)
            }
            ft.addToBackStack(null)
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(ft, TAG)
                }
            } catch (e: Exception) {
                LogUtils.eTag(TAG, e.localizedMessage)
            }
        }

    }

}
