/*
 * Shows a dialog fragment with an optional header image, title, description and up to two buttons.
 * The Builder collects settings into a Bundle and keeps the two click callbacks in fields. show()
 * hands the Bundle to the new dialog as its arguments and removes any fragment already tagged
 * "base_dialog". onCreate reads the arguments back into fields, where -1 means "not set";
 * onViewCreated applies them to the bound views, and onStart sizes the window.
 * DialogDescTextAttribute marks one range of the description for a size and color span, and an
 * optional DialogOutCloseListener hears about every dismissal.
 */
package com.aldano.common.widget

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.R
import com.aldano.common.databinding.PlatformHeaderImgDialogBinding
import com.aldano.common.dialog.listener.DismissOnBtnClickL

/**
 * 带顶部图片的提示Dialog
 */
open class HeaderImgDialog : DialogFragment() {
    /**
     * onViewCreated reaches all views through this binding; the layout itself is inflated in
     * onCreateView.
     */
    private val mBinding by FragmentBindingDelegate(PlatformHeaderImgDialogBinding::class.java)
    /**
     * These defaults only last until onCreate, which overwrites each field from the arguments.
     */
    var mTitle: String? = ""
    var mDesc: CharSequence? = ""
    /**
     * -1 is the "not set" marker checked in onViewCreated. A null here, which happens when there
     * are no arguments, also hides the image.
     */
    var mImgSrc: Int? = -1
    var mConfirmTxt: String? = ""
    /**
     * Every color field holds a color resource id that ContextCompat.getColor resolves, not an
     * ARGB value.
     */
    var mConfirmTxtColor: Int? = -1
    var mConfirmBgColor: Int? = -1

    var mCancelTxt: String? = ""
    var mCancelTxtColor: Int? = -1
    var mCancelBgColor: Int? = -1

    var descColor: Int? = -1
    var titleColor: Int? = -1

    /**
     * Both sizes are applied with COMPLEX_UNIT_SP; -1 keeps the layout's own size.
     */
    var descFontSize: Int? = -1 //单位sp
    var titleFontSize: Int? = -1 //单位sp

    /**
     * When false, the back key is also swallowed, so only the buttons can close the dialog.
     */
    var cancelOutSide = true//点击window以外是否可以取消
    /**
     * Only the cancel button reads this; the confirm button always dismisses.
     */
    var clickLeftBtCancel = true//取消按钮点击后需要dismiss

    /**
     * The callbacks are not in the arguments Bundle; Builder.show assigns them straight onto the
     * instance.
     */
    var mConfirmClickListener: DismissOnBtnClickL? = null
    var mCancelClickListener: DismissOnBtnClickL? = null


    private var mDialogOutCloseListener: DialogOutCloseListener? = null
    /**
     * Stays null unless Builder.setDescTextType stored one under DESC_TEXT_TYPE.
     */
    var dialogDescTextAttribute: DialogDescTextAttribute? = null //需要变色，变大小的属性
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        window?.let {
            // The width is a fixed fraction of the screen width, truncated to whole pixels: a 1080
            // px screen gives 890 px. The height wraps the content.
            it.setLayout((ScreenUtils.getScreenWidth() * 0.82446809).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT) //WRAP_CONTENT
        }
        // A transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString gives null when the key was never put, and a null title later hides the title
        // view.
        mTitle = arguments?.getString(Builder.KEY_TITLE)
        // The "" default applies only when the key is absent. A description stored as null still
        // reads back as null, and the view hides it either way.
        mDesc = arguments?.getCharSequence(Builder.KEY_DESC, "")
        mImgSrc = arguments?.getInt(Builder.KEY_IMG_SRC, -1)
        mConfirmTxt = arguments?.getString(Builder.KEY_CONFIRM_TXT)
        mConfirmTxtColor = arguments?.getInt(Builder.KEY_CONFIRM_TXT_COLOR, -1)
        mConfirmBgColor = arguments?.getInt(Builder.KEY_CONFIRM_COLOR, -1)

        mCancelTxt = arguments?.getString(Builder.KEY_CANCEL_TXT)

        mCancelTxtColor = arguments?.getInt(Builder.KEY_CANCEL_TXT_COLOR, -1)
        mCancelBgColor = arguments?.getInt(Builder.KEY_CANCEL_COLOR, -1)

        descColor = arguments?.getInt(Builder.DESC_COLOR, -1)
        titleColor = arguments?.getInt(Builder.TITLE_COLOR, -1)

        descFontSize = arguments?.getInt(Builder.DESCFONT_SIZE, -1)
        titleFontSize = arguments?.getInt(Builder.TITLEFONT_SIZE, -1)

        // The current field value is the fallback when the key is absent, and `?: true` covers a
        // fragment with no arguments at all.
        cancelOutSide = arguments?.getBoolean(Builder.CANCEL_OUT_SIDE, cancelOutSide) ?: true//是否需要点击其他区域取消dialog
        clickLeftBtCancel = arguments?.getBoolean(Builder.BT_LEFT_CANCEL, clickLeftBtCancel) ?: true//取消按钮

        // If no attribute was stored, this is null and the span block in onViewCreated is skipped.
        dialogDescTextAttribute = arguments?.run { getParcelable<DialogDescTextAttribute>(Builder.DESC_TEXT_TYPE) }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.platform_header_img_dialog, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setCanceledOnTouchOutside handles taps outside the window. The key listener covers the
        // back key, which that flag does not affect.
        cancelOutSide.let {
            dialog?.setCanceledOnTouchOutside(it)
            if (!it) {
                dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
                    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {// 拦截返回键，不关闭弹窗
                        // Returning true for KEYCODE_BACK, on both down and up events, consumes
                        // the key so the dialog stays open. Other keys pass through.
                        return keyCode == KeyEvent.KEYCODE_BACK
                    }
                })
            }
        }

        mBinding.btnConfirm.setOnClickListener {
            mConfirmClickListener?.onBtnClick()
            // dismissAllowingStateLoss lets a click that arrives after the host saved its state
            // close the dialog without an exception.
            dismissAllowingStateLoss()
        }
        mBinding.btnCancel.setOnClickListener {
            mCancelClickListener?.onBtnClick()
            // With clickLeftBtCancel false, the callback runs but the dialog stays open, so the
            // callback must dismiss it if needed.
            clickLeftBtCancel.let {
                if (it) dismissAllowingStateLoss()
            }
        }
        // The image is shown only for a real resource id; both null and the -1 marker hide it.
        if (mImgSrc != null && mImgSrc != -1) {
            mBinding.headerImg.setVisibility(View.VISIBLE)
            mBinding.headerImg.setImageResource(mImgSrc!!)
        } else
            mBinding.headerImg.setVisibility(View.GONE)
        // TextUtils.isEmpty treats null and "" alike, so either value hides the title.
        if (TextUtils.isEmpty(mTitle)) {
            mBinding.tvOrderTitle.setVisibility(View.GONE)
        } else {
            mBinding.tvOrderTitle.setVisibility(View.VISIBLE)
            mBinding.tvOrderTitle.setText(mTitle)
        }
        if (TextUtils.isEmpty(mDesc)) {
            mBinding.tvDesc.setVisibility(View.GONE)
        } else {
            mBinding.tvDesc.setVisibility(View.VISIBLE)
            mBinding.tvDesc.setText(mDesc)
        }

        // A transparent highlight color stops tapped links in the description from being painted
        // with a highlight.
        val ctx = context
        if (ctx != null) {
            mBinding.tvDesc.setHighlightColor(
                ContextCompat.getColor(ctx, R.color.transparent)
            )
        }
        // LinkMovementMethod makes any ClickableSpan inside mDesc respond to taps.
        mBinding.tvDesc.movementMethod = LinkMovementMethod.getInstance()

        // An empty confirm text keeps whatever label the layout gives the button.
        if (!TextUtils.isEmpty(mConfirmTxt)) {
            mBinding.btnConfirm.setText(mConfirmTxt)
        }

        // A null or empty cancel text hides the cancel button, which leaves a single-button
        // dialog.
        if (!TextUtils.isEmpty(mCancelTxt)) {
            mBinding.btnCancel.setText(mCancelTxt)
        } else {
            mBinding.btnCancel.setVisibility(View.GONE)

        }
        // The context check guards the requireContext calls inside, which would throw when the
        // fragment is detached.
        context?.let {

            descColor?.let { if (it != -1) mBinding.tvDesc.setTextColor(ContextCompat.getColor(requireContext(), it)) }
            titleColor?.let { if (it != -1) mBinding.tvOrderTitle.setTextColor(ContextCompat.getColor(requireContext(), it)) }

            mConfirmTxtColor?.let { if (it != -1) mBinding.btnConfirm.setTextColor(ContextCompat.getColor(requireContext(), it)) }
            // The background color goes through the button's delegate rather than through a View
            // background call.
            mConfirmBgColor?.let { if (it != -1) mBinding.btnConfirm.delegate.setBackgroundColor(ContextCompat.getColor(requireContext(), it)) }

            mCancelTxtColor?.let { if (it != -1) mBinding.btnCancel.setTextColor(ContextCompat.getColor(requireContext(), it)) }
            mCancelBgColor?.let { if (it != -1) mBinding.btnCancel.delegate.setBackgroundColor(ContextCompat.getColor(requireContext(), it)) }

        }
        descFontSize?.let {
            if (it != -1) mBinding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }
        titleFontSize?.let {
            if (it != -1) mBinding.tvOrderTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }

        // This block runs after the plain setText above and replaces that text with a styled copy.
        // Both spans cover [changeTxtStart, changeTxtEnd), and setSpan throws unless 0 <= start <=
        // end <= mDesc.length.
        if (dialogDescTextAttribute != null && !TextUtils.isEmpty(mDesc) && context != null) {
            // For example, with mDesc "Pay 100 now", start 4 and end 7, only "100" gets the larger
            // size and the new color.
            var builder = SpannableString(mDesc)
            // AbsoluteSizeSpan with dip = true reads size as dp, not sp.
            builder.setSpan(
                AbsoluteSizeSpan(dialogDescTextAttribute!!.size, true),
                dialogDescTextAttribute!!.changeTxtStart,
                dialogDescTextAttribute!!.changeTxtEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );//设置字号
            // changeTextColor is a color resource id, resolved like the other color fields.
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), dialogDescTextAttribute!!.changeTextColor))
                , dialogDescTextAttribute!!.changeTxtStart,
                dialogDescTextAttribute!!.changeTxtEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )//设置字体颜色
            mBinding.tvDesc.setVisibility(View.VISIBLE)
            mBinding.tvDesc.setText(builder)
        }

    }

    /**
     * The listener runs before super.onDismiss for every way of closing: either button, an outside
     * tap, or the back key.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mDialogOutCloseListener?.onOutCloseListener(dialog);
        super.onDismiss(dialog);
    }


    /**
     * 设置弹窗关闭监听
     *
     * @param listener 关闭监听器
     */

    fun setOutCloseListener(listener: DialogOutCloseListener?) {
        // One listener at most; a later call replaces the earlier one, and null removes it.
        mDialogOutCloseListener = listener
    }

    /**
     * Each setter puts a value into the Bundle only when it is non-null, so an omitted or null
     * value leaves the dialog's own default in force.
     */
    class Builder constructor(private val fragmentManager: FragmentManager) {

        /**
         * show() hands this same Bundle to the dialog as its arguments, so setters called after
         * show() change the arguments the dialog holds.
         */
        private val bundle = Bundle()
        private var confirmCallback: DismissOnBtnClickL? = null
        private var cancelCallback: DismissOnBtnClickL? = null

        fun show(): HeaderImgDialog {
            val ft = fragmentManager.beginTransaction()
            // The old fragment is removed in the same transaction that shows the new one, so only
            // one "base_dialog" fragment exists at a time.
            val prev = fragmentManager.findFragmentByTag("base_dialog")
            prev?.let {
                ft.remove(prev)
            }
            // Because the transaction is on the back stack, popping the stack reverses it and
            // removes the dialog.
            ft.addToBackStack(null)
            val dialogFragment = HeaderImgDialog()
            dialogFragment.arguments = bundle
            // The callbacks are set before show() so they are in place before any view exists.
            dialogFragment.mConfirmClickListener = confirmCallback
            dialogFragment.mCancelClickListener = cancelCallback
            try {
                if (dialogFragment.isAdded) {
                    dialogFragment.dismiss()
                } else {
                    dialogFragment.show(ft, "base_dialog")
                }
            } catch (e: Exception) {

            }
            // The instance is returned even if show() threw inside the try, because the catch only
            // swallows the exception.
            return dialogFragment
        }

        fun setTitle(title: String?): Builder {
            bundle.putString(KEY_TITLE, title)
            return this
        }

        fun setDesc(desc: CharSequence?): Builder {
            bundle.putCharSequence(KEY_DESC, desc)
            return this
        }

        /**
         * A null id stores nothing, and onCreate then falls back to -1, which hides the image.
         */
        fun setHeadImg(imgSrc: Int? = -1): Builder {
            imgSrc?.let { bundle.putInt(KEY_IMG_SRC, it) }
            return this
        }


        /**
         * Despite the parameter name, this sets the cancel button's text; passing null or "" hides
         * that button.
         */
        fun setBtCancelTxt(confirmTxt: String?): Builder {
            bundle.putString(KEY_CANCEL_TXT, confirmTxt)
            return this
        }

        fun setBtCancelTxtColor(cancelTxtColor: Int?): Builder {
            cancelTxtColor?.let { bundle.putInt(KEY_CANCEL_TXT_COLOR, it) }
            return this
        }

        fun setBtCancelBgColor(cancelBgColor: Int?): Builder {
            cancelBgColor?.let { bundle.putInt(KEY_CANCEL_COLOR, it) }
            return this
        }

        /**
         * Calling this without an argument stores the default label; an explicit null stores null,
         * and the layout's label stays.
         */
        fun setBtConfirmTxt(confirmTxt: String? = "确认"): Builder {
            bundle.putString(KEY_CONFIRM_TXT, confirmTxt)
            return this
        }

        fun setBtConfirmTxtColor(confirmTxtColor: Int?): Builder {
            confirmTxtColor?.let { bundle.putInt(KEY_CONFIRM_TXT_COLOR, it) }
            return this
        }

        fun setBtConfirmBgColor(confirmBgColor: Int?): Builder {
            confirmBgColor?.let { bundle.putInt(KEY_CONFIRM_COLOR, it) }
            return this
        }

        /**
         * 设置左侧按钮的点击回调
         */
        fun setCancelClickListener(cancelCallback: DismissOnBtnClickL?): Builder {
            // The callbacks live in fields rather than in the Bundle because listener objects are
            // not put into it.
            this.cancelCallback = cancelCallback;
            return this
        }



        /**
         * 设置右侧按钮的点击回调
         */
        fun setConfirmClickListener(confirmCallback: DismissOnBtnClickL?): Builder {
            this.confirmCallback = confirmCallback;
            return this
        }


        /**
         * Expects a color resource id, since onViewCreated resolves it with
         * ContextCompat.getColor.
         */
        fun setDescTextColos(descColor: Int?): Builder {
            descColor?.let {
                bundle.putInt(DESC_COLOR, it)
            }
            return this
        }

        /**
         * False also blocks the back key in onViewCreated; null leaves the default of true.
         */
        fun setCanceledOnTouchOutside(state: Boolean?): Builder {
            state?.let {
                bundle.putBoolean(CANCEL_OUT_SIDE, it)
            }
            return this
        }

        /**
         * False keeps the dialog open after the cancel callback runs.
         */
        fun setClickLeftBtCancel(state: Boolean?): Builder {
            state?.let {
                bundle.putBoolean(BT_LEFT_CANCEL, it)
            }
            return this
        }


        fun setTitleTextColos(titleColor: Int?): Builder {
            titleColor?.let {
                bundle.putInt(TITLE_COLOR, it)
            }
            return this
        }

        /**
         * The value is in sp; -1 or null means the layout's size is kept.
         */
        fun setDescFontSize(descFontSize: Int?): Builder {
            descFontSize?.let {
                bundle.putInt(DESCFONT_SIZE, it)
            }
            return this
        }

        fun setTitleFontSize(titleFontSize: Int?): Builder {
            titleFontSize?.let {
                bundle.putInt(TITLEFONT_SIZE, it)
            }
            return this
        }

        /**
         * 给描述内容的氛围区域，增加文字变大的功能
         */
        fun setDescTextType(dialogDescTextAttribute: DialogDescTextAttribute?): Builder {

            // The attribute goes into the Bundle as a Parcelable, so it passes through its
            // Parcelable methods wherever the arguments Bundle is parcelled.
            dialogDescTextAttribute?.let {
                bundle.putParcelable(DESC_TEXT_TYPE, it)
            }
            return this
        }


        companion object {
            /**
             * onCreate reads each key back under the same constant, so renaming a value here
             * changes both sides together.
             */
            const val KEY_TITLE = "title"
            const val KEY_DESC = "desc"
            const val KEY_IMG_SRC = "img_src"
            const val KEY_CONFIRM_TXT = "confirm_txt"
            const val KEY_CONFIRM_TXT_COLOR = "confirm_txt_color"
            const val KEY_CONFIRM_COLOR = "confirm_bg_color"

            const val KEY_CANCEL_TXT = "cancel_txt"
            const val KEY_CANCEL_TXT_COLOR = "cancel_txt_color"
            const val KEY_CANCEL_COLOR = "cancel_bg_color"
            const val DESC_COLOR = "desc_color"
            const val TITLE_COLOR = "title_color"
            const val DESCFONT_SIZE = "descfont_size"
            const val TITLEFONT_SIZE = "titlefont_size"
            const val CANCEL_OUT_SIDE = "cancel_out_side"
            const val BT_LEFT_CANCEL = "bt_left_cancel"
            const val DESC_TEXT_TYPE = "desc_text_type"
        }


    }

    /**
     * 如果描述内容有文字要变色，变大，那么需要使用如下的类，将对应需要变换颜色的文字的范围传输进来
     */
    class DialogDescTextAttribute() : Parcelable {
        /**
         * Color resource id for the span; the 0 default is not checked before it is resolved.
         */
        var changeTextColor: Int = 0
        /**
         * Start index, inclusive, into the description text.
         */
        var changeTxtStart: Int = 0
        /**
         * End index, exclusive; it must not exceed the description's length.
         */
        var changeTxtEnd: Int = 0
        /**
         * Passed to AbsoluteSizeSpan with dip = true.
         */
        var size: Int = 0 //变换区域的文字大小 单位dp

        constructor(p: Parcel) : this()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DialogDescTextAttribute> = object : Parcelable.Creator<DialogDescTextAttribute> {
                override fun createFromParcel(source: Parcel): DialogDescTextAttribute {
                    return DialogDescTextAttribute(source)
                }

                override fun newArray(size: Int): Array<DialogDescTextAttribute?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * dialog消失回调
     */
    interface DialogOutCloseListener {
        /**
         * Called from onDismiss with the closing dialog, before the fragment's own dismiss
         * handling.
         */
        fun onOutCloseListener(dialog: DialogInterface?)
    }

}
