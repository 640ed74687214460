/*
 * Shows a centered dialog with a gift's name, validity, usage, reminder and property list, plus a
 * confirm button. The button's state follows the bean's receive flags. The usual chain is create,
 * then setGiftData, then setConfirmCallback. setGiftData maps the bean's property_list through
 * WelfareMapper into the adapter, writes the texts and styles the button. A confirm click passes
 * the stored position to the callback and then dismisses the dialog. The binding is inflated when
 * the object is constructed, so the setters can write to it before the dialog is shown.
 */
package com.aldano.star.main.welfare.detail

import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.bean.WelfareGameGiftItemBean
import com.aldano.star.databinding.DialogGiftDetailBinding
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.image2.BooleanConverter
import welfare.GiftProperty
import welfare.WelfareMapper

class GiftDetailDialog(context: Context?) : BaseCommonDialog(context) {

    companion object{
        fun create(context: Context?): GiftDetailDialog {
            return GiftDetailDialog(context)
        }
    }

    /**
     * List index handed back to confirmCallback on confirm; it stays 0 unless setGiftData sets it.
     */
    private var position = 0
    private var confirmCallback: ((Int) -> Unit)? = null
    val binding = DialogGiftDetailBinding.inflate(layoutInflater)
    val adapter = GiftDetailAdapter()

    override fun initViews() {
        params.gravity = Gravity.CENTER
        params.animStyle = R.style.scale_dialog_anim
        // Leaves a 50dp margin in total. For example, a 1080px-wide screen at density 3 gives 1080
        // - 150 = 930px.
        params.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(50f)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun initWindow(window: Window) {
        binding.run {
            ivClose.setThrottledClickListener {
                dismissIfShowing()
            }
            tvConfirm.setThrottledClickListener {
                // The callback runs before the dismiss and gets the position stored by the last
                // setGiftData call. If no callback is set, the click only closes the dialog.
                confirmCallback?.invoke(position)
                dismissIfShowing()
            }
            // The adapter is attached here, but its data comes from fillGiftInfo, which may run
            // earlier or later.
            rvGiftDetail.setAdapter(adapter)
        }
    }

    override fun getLayout(): Any {
        return binding.root
    }

    fun fillGiftInfo(name: String?, validTo: String?, useModel: String?, reminder: String?, gifts: List<GiftProperty>) {
        // Replaces the whole list with a mutable list of the adapter's own, so the caller's list
        // is left untouched.
        adapter.setNewInstance(gifts.toMutableList())
        binding.run {
            tvGiftName.text = name
            tvValidTo.text = validTo
            tvUseModel.text = useModel
            tvReminder.text = reminder
        }
    }

    fun setGiftData(position: Int, bean: WelfareGameGiftItemBean): GiftDetailDialog {
        this.position = position
        // A null property_list becomes an empty list, which clears any rows left over from an
        // earlier call.
        val gifts = bean.property_list?.map { t -> WelfareMapper.toPropertyItem(t) } ?: ArrayList()
        fillGiftInfo(bean.name, bean.end_time, bean.use_model, bean.reminder, gifts)
        updateConfirmButton(bean)
        return this
    }

    fun updateConfirmButton(bean: WelfareGameGiftItemBean) {
        // Any is_receive value other than 0, 1 or 2 leaves the button exactly as it was.
        when(bean.is_receive) {
            2 -> {
                // When rule_type is 0, the button keeps its previous state. Otherwise is_start_up
                // decides the outcome. For example, is_receive = 2, rule_type = 1 and an
                // is_start_up that parses true give a disabled grey button with fixed text.
                if (bean.rule_type != 0) {
                    if (BooleanConverter.parseBoolean(bean.is_start_up)) {
                        binding.tvConfirm.isEnabled = false
                        binding.tvConfirm.text = "暂不可领"
                        binding.tvConfirm.setBackgroundColor(AppContext.getColor(R.color.color_F4F8F9))
                        binding.tvConfirm.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
                    } else {
                        binding.tvConfirm.isEnabled = true
                        binding.tvConfirm.text = bean.btn_show_text
                        binding.tvConfirm.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
                        binding.tvConfirm.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                    }
                }
            }
            0 -> {
                // Stock state is read only when is_receive is 0. If is_sold_out parses true, the
                // button is disabled and shows fixed text instead of btn_show_text.
                if (BooleanConverter.parseBoolean(bean.is_sold_out)) {
                    //已抢光
                    binding.tvConfirm.isEnabled = false
                    binding.tvConfirm.text = "暂无库存"
                    binding.tvConfirm.setBackgroundColor(AppContext.getColor(R.color.color_3315C5CD))
                    binding.tvConfirm.setTextColor(AppContext.getColor(R.color.color_15C5CD))
                } else {
                    //可领取
                    binding.tvConfirm.isEnabled = true
                    binding.tvConfirm.text = bean.btn_show_text
                    binding.tvConfirm.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
                    binding.tvConfirm.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                }
            }
            1 -> {
                //灰色不可点
                binding.tvConfirm.isEnabled = false
                binding.tvConfirm.text = bean.btn_show_text
                binding.tvConfirm.setBackgroundColor(AppContext.getColor(R.color.color_F4F8F9))
                binding.tvConfirm.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            }
        }
    }

    fun setConfirmCallback(callback: ((Int) -> Unit)?): GiftDetailDialog {
        this.confirmCallback = callback
        return this
    }

}
