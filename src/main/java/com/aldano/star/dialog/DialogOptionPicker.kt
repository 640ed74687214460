/*
 * Shows a bottom-anchored dialog with a title and a wheel of string options, and reports the
 * confirmed index to an optional listener. `showPicker` builds a fresh instance and shows it in
 * one transaction. On each `onStart` the window is sized, the wheel is filled and the buttons are
 * wired. `selectPosition` is the shared state: the wheel's listener writes it and the confirm
 * button reads it.
 */
package com.aldano.star.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.star.databinding.DialogOptionPickerBinding
import app.common.setThrottledClickListener

class DialogOptionPicker(
    private val title: String = "",
    private var selectPosition: Int = 0,
    private val data: MutableList<String> = mutableListOf(),
    private val resultListener: OptionResultListener? = null
) : DialogFragment() {

    companion object  {

        const val TAG = "DialogOptionPicker"

        @JvmStatic
        fun showPicker(fragmentManager:FragmentManager,title:String,selectPosition:Int,data:MutableList<String>,resultListener: OptionResultListener){
            val picker=DialogOptionPicker(title,selectPosition,data,resultListener)
            val transaction=fragmentManager.beginTransaction()
            fragmentManager.findFragmentByTag(TAG)?.let {
                transaction.remove(it)
            }
            transaction.addToBackStack(null)
            try {
                if (picker.isAdded){
                    picker.dismiss()
                }else{
                    picker.show(transaction, TAG)
                }
            }catch (e:Exception){
                LogUtils.eTag(TAG,e.localizedMessage)
            }
        }
    }

    private lateinit var binding: DialogOptionPickerBinding

    private fun initView() {
        binding.tvTitle.text = title
        binding.wheelOption.setData(data)
        val size = data.size
        // An out-of-range start index is reset to 0 without moving the wheel. For example, 5 with
        // three items, or -1, becomes 0. With empty `data` every index resets to 0, so confirming
        // reports 0 unless the wheel is scrolled.
        if (selectPosition in 0..<size) {
            binding.wheelOption.setDefaultPosition(selectPosition)
        } else {
            selectPosition = 0
        }
        // Each wheel change overwrites `selectPosition`, which is the value the confirm button
        // later passes to the listener.
        binding.wheelOption.setOnOptionSelectedListener { position, _ ->
            this.selectPosition = position
        }
    }

    private fun setupWindow() {
        // The window is read in `onStart`, when the dialog exists. If `dialog` or its window is
        // null, every step below is skipped by the safe calls.
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.dimAmount = 0.4f
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A fixed 300dp height is converted to pixels, for example 900px at a density of 3.
        layoutParams?.height = ConvertUtils.dp2px(300f)
        window?.attributes = layoutParams
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogOptionPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
        // This runs on every `onStart`, so the data, default position and click listeners are
        // reapplied each time the dialog becomes visible again.
        initView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The dialog is dismissed before the listener gets the current `selectPosition`. The close
        // icon only dismisses and reports nothing.
        binding.tvEnter.setThrottledClickListener {
            dismiss()
            resultListener?.onSelected(selectPosition)
        }
        binding.ivClose.setThrottledClickListener {
            dismiss()
        }
    }

    fun interface OptionResultListener {
        fun onSelected(position: Int)
    }
}
