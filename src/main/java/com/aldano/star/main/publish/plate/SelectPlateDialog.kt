/*
 * Shows a fixed-size, centred dialog that lists one game's plates in two columns and returns the
 * user's pick through OnResultListener. showDialog packs gid and the current column id into
 * arguments. onViewCreated reads them, attaches the adapter, loads the list and wires the clicks.
 * After loading, the row whose column_id matches the passed id is preselected. Tapping a row only
 * moves the selection. The enter button reports the selected item, which may be null, and then
 * dismisses.
 */
package com.aldano.star.main.publish.plate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import app.network2.ApiManager
import app.common.setThrottledClickListener
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.ColumnListBean
import com.aldano.star.databinding.DialogSelectPlateBinding
import observer.ApiObserver
import app.rx.RxTransformers

/**
 * The listener is held as a constructor property; callers going through showDialog always supply
 * one.
 */
class SelectPlateDialog(private val onResultListener: OnResultListener? = null) : DialogFragment() {
    /**
     * The adapter property delegates to this lazy value, so the adapter is created on first access
     * and reused afterwards.
     */
    private val adapterLazy = lazy { DialogSelectPlateAdapter() }
    val adapter: DialogSelectPlateAdapter by adapterLazy

    private var gid: String? = null
    private var selectColumnId: String? = null

    private val bindingDelegate = FragmentBindingDelegate(
        DialogSelectPlateBinding::class.java
    )
    private val binding: DialogSelectPlateBinding by bindingDelegate

    private fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The list is set up once per view, so a restart keeps the user's selection. Arguments are
     * read before the load because it needs gid and selectColumnId. The adapter is attached before
     * any data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initView()
        loadPlateList()
        bindListeners()
    }

    override fun onStart() {
        super.onStart()
        setWindowLayout()
    }

    private fun setWindowLayout() {
        val window = dialog?.window
        val layoutParam = window?.attributes
        // Dims the content behind to 40% and sizes the window to 260 by 256 dp, converted to
        // pixels. The default window background is replaced with a transparent one. A null window
        // or attributes turns each step into a no-op.
        layoutParam?.dimAmount = 0.4f
        layoutParam?.gravity = Gravity.CENTER
        layoutParam?.width = ConvertUtils.dp2px(260f)
        layoutParam?.height = ConvertUtils.dp2px(256f)
        window?.attributes = layoutParam
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun readArguments() {
        val bundle = arguments
        // Without arguments both fields stay null, so the request is sent with a null gid and no
        // row is preselected.
        bundle?.let {
            gid = it.getString(KEY_GID)
            selectColumnId = it.getString(KEY_SELECT_COLUMN_ID)
        }
    }

    private fun bindListeners() {
        adapter.setOnItemClickListener { _, _, i ->
            onItemClick(i)
        }
        binding.tvEnter.setThrottledClickListener {
            // getSelectedItem returns null when nothing is selected, so the listener has to handle
            // a null pick.
            onResultListener?.onResult(adapter.getSelectedItem())
            dismiss()
        }
        binding.ivClose.setThrottledClickListener {
            dismiss()
        }
    }

    private fun onItemClick(position: Int) {
        adapter.setSelectedPosition(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_select_plate, container, false)
    }

    private fun loadPlateList() {
        // The request runs through the scheduler transformer and reports back in onSuccess. Errors
        // are ignored, which leaves the grid empty.
        ApiManager.service.getPlateList(gid, 1)
            .compose(RxTransformers.schedulersTransformer())
            .subscribe(object : ApiObserver<List<ColumnListBean>>() {
                override fun onSuccess(result: List<ColumnListBean>?) {
                    result?.let {
                        adapter.setList(it)
                        // Preselect the column passed in, or nothing if it is not in the list
                        var index = -1
                        // Takes the first match. For example, with ids a, b, c and selection b,
                        // index becomes 1. With no match it stays -1.
                        for ((i, value) in result.withIndex()) {
                            if (value.column_id == selectColumnId) {
                                index = i
                                break
                            }
                        }
                        adapter.setSelectedPosition(index)
                    }
                }

                override fun onError(e: ApiException?) {
                }
            })
    }

    companion object {
        const val TAG = "SelectPlateDialog"
        const val KEY_GID = "gid"
        const val KEY_SELECT_COLUMN_ID = "selectColumnID"

        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            gid: String,
            selectColumnId: String,
            onResultListener: OnResultListener
        ) {
            val sortDialog = SelectPlateDialog(onResultListener)
            val args = Bundle()
            args.putString(KEY_GID, gid)
            args.putString(KEY_SELECT_COLUMN_ID, selectColumnId)
            sortDialog.arguments = args
            val ft: FragmentTransaction = fragmentManager.beginTransaction()
            // A dialog already shown under TAG is removed in the same transaction, so this path
            // leaves only one plate dialog attached.
            val prev: Fragment? = fragmentManager.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            // Exceptions from showing are caught and passed to LogUtils.eTag with TAG instead of
            // propagating.
            try {
                // The instance was just created and has not been added yet, so the show branch is
                // the one taken here.
                if (sortDialog.isAdded)
                    sortDialog.dismiss()
                else
                    sortDialog.show(ft, TAG)
            } catch (e: Exception) {
                LogUtils.eTag(TAG, e.localizedMessage)
            }
        }
    }

    interface OnResultListener {
        fun onResult(item: ColumnListBean?)
    }
}
