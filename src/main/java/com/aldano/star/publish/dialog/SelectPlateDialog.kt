/*
 * DialogFragment that fetches the column list for a gid, shows it as a two-column grid and reports
 * the chosen column to a listener. showDialog passes the gid and the preselected column ID in the
 * arguments bundle. onViewCreated reads them, sets up the grid, starts the request and then wires
 * the clicks. When the list arrives, the item whose column_id matches the preselected ID is
 * highlighted. Tapping an item moves the highlight, and confirming hands the current selection,
 * which may be null, to the listener and closes the dialog.
 */
package com.aldano.star.publish.dialog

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
import com.blankj.utilcode.util.ConvertUtils
import app.rx.RxTransformers
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.utils.MultipleClickUtil.click
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.R
import com.aldano.star.bean.ColumnListBean
import com.aldano.star.databinding.DialogSelectPlateBinding
import com.aldano.star.http.AppModule
import com.aldano.star.old.log.DLOG
import com.aldano.star.publish.adapter.DialogSelectPlateAdapter

/**
 * 选择版块弹窗
 */
class SelectPlateDialog(private val onResultListener: OnResultListener? = null) : DialogFragment() {

    /**
     * Both fields are filled from the arguments in initIntentData and stay null if no arguments
     * were set.
     */
    private var gid: String? = null
    private var selectColumnID: String? = null
    private val binding by FragmentBindingDelegate(DialogSelectPlateBinding::class.java)
    /**
     * Lazy, so initView, initData and the click handlers all share one adapter instance.
     */
    private val dialogSelectPlateAdapter by lazy {
        DialogSelectPlateAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_select_plate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initIntentData must come first because initData sends gid with the request.
        initIntentData()
        initView()
        initData()
        initViewClick()
    }

    /**
     * onStart runs each time the dialog becomes visible; only the window style is applied here.
     */
    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    private fun initIntentData() {
        gid = arguments?.getString(GID)
        selectColumnID = arguments?.getString(SELECTCOLUMNID)
    }

    /**
     * dialog样式
     */
    private fun initDialogStyle() {
        // Every access uses ?., so if there is no dialog or window yet the style is simply not
        // applied.
        val window = dialog?.window
        val lp = window?.attributes
        lp?.dimAmount = 0.4f
        lp?.gravity = Gravity.CENTER
        // A fixed 260 by 256 dp size is converted to pixels for the window.
        lp?.width = ConvertUtils.dp2px(260f)
        lp?.height = ConvertUtils.dp2px(256f)

        window?.attributes = lp
        // Replaces the window's default background with a transparent one, so only the layout
        // itself is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = dialogSelectPlateAdapter
    }

    private fun initData() {
        AppModule.service.getColumnList(gid, 1).compose(RxTransformers.schedulersTransformer()).subscribe(object : BaseObserver<List<ColumnListBean>>() {
            override fun onSuccess(response: List<ColumnListBean>?) {
                response?.let { data ->
                    dialogSelectPlateAdapter.setList(data)
                    // indexOfFirst gives -1 when no item matches, and setSelectData(-1) leaves
                    // nothing highlighted.
                    val index = data.indexOfFirst { selectColumnID == it.column_id }
                    dialogSelectPlateAdapter.setSelectData(index)
                }
            }

            // On failure the grid stays empty, so confirming reports null.
            override fun onFailure(e: ApiException?) {

            }
        })
    }

    private fun initViewClick() {
        // Each tap replaces the single selection, and tapping the selected item again keeps it
        // selected.
        dialogSelectPlateAdapter.setOnItemClickListener { _, _, position ->
            dialogSelectPlateAdapter.setSelectData(position)
        }
        binding.tvEnter.setOnClickListener {
            it.click {
                // getSelectData returns null when nothing is selected, so the listener must handle
                // a null bean.
                onResultListener?.onSelectData(dialogSelectPlateAdapter.getSelectData())
                dismiss()
            }
        }
        binding.ivClose.setOnClickListener {
            it.click {
                dismiss()
            }
        }
    }

    companion object {
        private const val GID = "gid"
        private const val SELECTCOLUMNID = "selectColumnID"
        private const val TAG = "SelectPlateDialog"

        /**
         * Creates a new instance with its arguments and shows it with TAG inside one transaction
         * that is added to the back stack.
         */
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, gid: String, selectColumnID: String, onResultListener: OnResultListener) {
            val dialog = SelectPlateDialog(onResultListener)
            val bundle = Bundle()
            bundle.putString(GID, gid)
            bundle.putString(SELECTCOLUMNID, selectColumnID)
            dialog.arguments = bundle
            val transaction = fragmentManager.beginTransaction()
            // Any earlier fragment with the same TAG is removed in the same transaction, so only
            // one of these dialogs is kept under TAG.
            val fragment = fragmentManager.findFragmentByTag(TAG)
            if (fragment != null) {
                transaction.remove(fragment)
            }
            transaction.addToBackStack(null)
            // An exception thrown while showing is only logged and is not rethrown to the caller.
            try {
                if (!dialog.isAdded) {
                    dialog.show(transaction, TAG)
                } else {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                DLOG.e(TAG, e.localizedMessage)
            }
        }
    }

    /**
     * Receives the confirmed column, or null when no item was selected.
     */
    interface OnResultListener {
        fun onSelectData(bean: ColumnListBean?)
    }
}
