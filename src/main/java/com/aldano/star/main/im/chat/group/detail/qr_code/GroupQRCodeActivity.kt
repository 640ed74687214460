/*
 * Shows a group's QR code and lets the user save or share it. restoreState takes the group id from
 * the launching intent, and initData then fetches the group's QR data from the API. On success the
 * bean is stored, the avatar and name are shown, and a 1000x1000 QR bitmap is drawn from
 * qr_code_url with the launcher icon. The bean and bitmap stay in public fields that the save and
 * share click handlers read later. loadGroupQRCode needs groupId to be set already.
 */
package com.aldano.star.main.im.chat.group.detail.qr_code

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.Permission
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.view.bindActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.GroupQRCodeBean
import com.aldano.star.databinding.ActivityGroupQrCodeBinding
import com.aldano.star.share.BottomShareDialog
import com.aldano.star.share.ShareUtils
import app.common.QrCodeHelper
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.image2.loadUrlDefaults
import app.network.ToastUtils2
import app.network2.ApiManager
import app.permission.PermissionHelper
import app.rx.RxTransformers
import com.gyf.immersionbar.ImmersionBar
import observer.ApiObserver
import app.titlebar.DefaultTitleBar

class GroupQRCodeActivity : BaseActivity() {
    private val binding: ActivityGroupQrCodeBinding by bindActivity()

    /**
     * These stay null until the request succeeds, and qrBitmap is public so SaveQRCodeCallback can
     * read it when permission is granted.
     */
    var groupId: String? = null
    var groupQRCodeBean: GroupQRCodeBean? = null
    var qrBitmap: Bitmap? = null

    companion object {
        const val EXTRA_GROUP_ID = "group_id"
        fun start(context: Context?, groupId: String?) {
            // If the context does not resolve to an activity, nothing is launched; a null groupId
            // is still passed through.
            ActivityUtils.getActivityByContext(context)?.let {
                val bundle = Bundle()
                bundle.putString(EXTRA_GROUP_ID, groupId)
                ActivityUtils.startActivity(bundle, it, GroupQRCodeActivity::class.java)
            }
        }
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this).setTitle(AppContext.getString(R.string.group_chat_qr_code)).createTitleBar()
    }

    override fun initData() {
        super.initData()
        loadGroupQRCode()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        initClickListeners()
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)

        // This is null when the screen is started without the extra, and the request is then sent
        // with a null id.
        groupId = intent.getStringExtra(EXTRA_GROUP_ID)
    }

    private fun loadGroupQRCode() {
        ApiManager.service.getGroupQRCode(groupId)
            .compose(RxTransformers.schedulersTransformer())
            .subscribe(object : ApiObserver<GroupQRCodeBean>() {
                // The bean may be null, and then showGroupInfo leaves the views and qrBitmap as
                // they were.
                override fun onSuccess(bean: GroupQRCodeBean?) {
                    groupQRCodeBean = bean
                    showGroupInfo()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    private fun showGroupInfo() {
        groupQRCodeBean?.let {
            binding.ivGroupIcon.loadUrlDefaults(it.face_url)
            binding.tvGroupName.text = "群聊：${it.name}"
            // If createQrCode returns null, the image stays empty and a later save shows the
            // failure toast.
            qrBitmap = QrCodeHelper.createQrCode(it.qr_code_url, R.mipmap.ic_launcher, 1000, 1000)
            qrBitmap?.let {
                binding.ivQRCode.setImageBitmap(qrBitmap)
            }
        }
    }

    private fun initClickListeners() {
        binding.tvGroupQRCodeSave.setThrottledClickListener {
            // The callback gets the activity rather than the bitmap, so it reads whatever qrBitmap
            // holds when permission is granted.
            PermissionHelper.requestPermissions(
                this,
                Permission.Group.STORAGE,
                AppContext.getString(R.string.qrcode_save_permission_description),
                SaveQRCodeCallback(this)
            )
        }

        binding.tvGroupQRCodeShare.setThrottledClickListener {
            val qrCodeUrl = groupQRCodeBean?.qr_code_url
            val shareInfo = groupQRCodeBean?.share_info
            // Sharing needs a loaded bean, a non-empty QR URL and share info, though only the
            // share info and group id go to the dialog.
            if (groupQRCodeBean == null || qrCodeUrl.isNullOrEmpty() || shareInfo == null) {
                ToastUtils2.showToast(R.string.operation_failed_hint)
            } else {
                BottomShareDialog.showDialog(
                    supportFragmentManager, groupId, shareInfo, ShareUtils.ShareContentType.GROUP_QR_CODE
                )
            }
        }
    }
}
