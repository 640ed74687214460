/*
 * Shows a bottom-anchored dialog with three ways to pick an avatar (take a picture, choose from
 * the album, choose a recommended one) plus a cancel button. Each option dismisses the dialog and
 * then calls the matching method of the optional ClickListener. Cancel only dismisses. Window
 * styling and click wiring are applied in onStart, after the dialog's window exists. The static
 * show helper removes any fragment already under TAG and shows the new dialog in the same
 * back-stack transaction.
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
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.star.R
import com.aldano.star.databinding.DialogSelectAvatarTypeBinding
import app.common.setThrottledClickListener

/**
 * The only constructor parameter has a default, so a no-argument constructor exists. A fragment
 * recreated by the framework through it gets a null listener, and its option buttons then only
 * dismiss.
 */
class SelectAvatarTypeDialog(private val clickListener: ClickListener? = null) : DialogFragment() {


    private val bindingDelegate = FragmentBindingDelegate(DialogSelectAvatarTypeBinding::class.java)
    private val binding by bindingDelegate

    interface ClickListener {
        //拍摄
        fun onTakePictures()

        // 从相册选择
        fun onSelectFromAlbum()

        // 选择推荐头像
        fun onSelectRecommended()
    }

    /**
     * The attributes are read, changed and assigned back to the window so the changes take effect.
     * The result is full width, content height, pinned to the bottom, with the content behind
     * dimmed to 0.4.
     */
    private fun setupWindow() {
        val window = dialog?.window
        val params = window?.attributes
        params?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            dimAmount = 0.4f
            gravity = Gravity.BOTTOM
        }
        window?.attributes = params
        // With a transparent window background, only the inflated layout's own background is
        // drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    /**
     * dismiss runs before each callback, so the dialog is already closing when the listener
     * reacts.
     */
    private fun setupClickListeners() {
        binding.tvTakePictures.setThrottledClickListener {
            dismiss()
            clickListener?.onTakePictures()
        }
        binding.tvSelectFromAlbum.setThrottledClickListener {
            dismiss()
            clickListener?.onSelectFromAlbum()
        }
        binding.tvSelectRecommendedAvatar.setThrottledClickListener {
            dismiss()
            clickListener?.onSelectRecommended()
        }

        binding.tvCancel.setThrottledClickListener { dismiss() }
    }


    /**
     * Runs on every start of the fragment, so the window settings and the same listeners are
     * applied again each time.
     */
    override fun onStart() {
        super.onStart()
        setupWindow()
        setupClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_select_avatar_type, container, false)
    }

    companion object {
        const val TAG = "SelectAvatarTypeDialog"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, clickListener: ClickListener) {
            val dialog = SelectAvatarTypeDialog(clickListener)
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
