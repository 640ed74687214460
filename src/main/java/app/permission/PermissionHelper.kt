/*
 * Checks and requests Android runtime permissions through XXPermissions, optionally explaining
 * them first in a CommonDialog. requestPermission wraps its single permission and hands it to
 * requestPermissions. When a non-empty description is given, requestPermissions shows it in a
 * rationale dialog and asks the system only after the right button is tapped; otherwise it asks at
 * once. Denials either lead to the permission settings page after the rationale is shown again, or
 * to a toast, and the optional listener is told of the outcome.
 */
package app.permission

import android.content.Context
import app.network.ToastUtils2
import app.ui.CommonDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 *<p>描述：权限辅助类</p>
 */
object PermissionHelper {
    /**
     * 判断某一个或多个权限是否全部被授予了
     *
     * @param context     上下文对象，用于AppCompatActivity
     * @param permissions 需要申请的权限列表，权限请求是否授予---允许或者拒绝
     * @return 是否全被授予
     */
    fun isGranted(context: Context, vararg permissions: String): Boolean {
        return XXPermissions.isGranted(context, *permissions)
    }

    /**
     * 判断某组的权限是否全部被授予了
     *
     * @param context     上下文对象，用于AppCompatActivity
     * @param permissions 需要申请的权限列表
     * @return 是否全被授予
     */
    fun isGrantedGroups(context: Context, vararg permissions: Array<String>): Boolean {
        return XXPermissions.isGranted(context, *permissions)
    }

    /**
     * 动态权限请求(针对单个权限请求)
     * 请求某一个权限
     */
    fun requestPermission(
        context: Context,
        permission: String,
        permissionDescription: String?,
        listener: PermissionCallback?,
    ) {
        // The single permission becomes a one-element array, so both entry points share the same
        // rationale and request path.
        requestPermissions(context, arrayOf(permission), permissionDescription, listener)
    }

    /**
     * 动态权限请求
     * 请求组合权限
     */
    fun requestPermissions(
        context: Context,
        permissions: Array<String>,
        permissionDescription: String?,
        listener: PermissionCallback?,
    ) {
        if (!permissionDescription.isNullOrEmpty()) {                   //如果权限描述不为空(开发者自定义)
            showRationaleDialog(context, permissions.toList(), permissionDescription) { //直接展示动态权限描述文案，然后动态权限真正的请求说明
                requestPermissionsDirectly(context, permissions, permissionDescription, listener)
            }
        } else {
            //如果动态权限，无描述文案声明需求，暴力请求权限
            requestPermissionsDirectly(context, permissions, permissionDescription, listener)
        }
    }

    //直接请求动态权限
    private fun requestPermissionsDirectly(
        context: Context,
        permissions: Array<String>,
        permissionDescription: String?,
        listener: PermissionCallback?,
    ) {
        XXPermissions.with(context)
            .permission(*permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(granted: MutableList<String>, all: Boolean) {
                    // If only some of the permissions were granted, this returns before the
                    // listener, so onGranted fires only when every requested permission is
                    // granted.
                    if (!all) {
                        //权限不全
                        return
                    }
                    listener?.onGranted()
                }

                override fun onDenied(denied: MutableList<String>, never: Boolean) {
                    val describe = PermissionTextUtils.describePermissions(context, denied)
                    // The settings-page route needs both a permanent denial and a description; a
                    // permanent denial without a description gets only the toast.
                    if (never && !permissionDescription.isNullOrEmpty()) {  //如果权限都勾选了永远拒绝--且开发者设定了权限描述
                        //显示权限说明
                        showRationaleDialog(context, denied, permissionDescription) {
                            XXPermissions.startPermissionActivity(context, denied)
                        }
                    } else {
                        ToastUtils2.showToast("$describe 权限被拒绝，可能会影响到应用的正常使用。")
                    }
                    // The listener is told at once, before the user acts on any dialog or settings
                    // page opened above.
                    listener?.onDenied()
                }
            })

    }

    /**
     * 展示权限文案提示
     * **/
    private fun showRationaleDialog(
        context: Context,
        list: List<String>,
        content: String?,
        callback: () -> Unit,
    ) {
        val describe = PermissionTextUtils.describePermissions(context, list)
        // Only the right button runs the callback; the left button's tap triggers nothing in this
        // code.
        CommonDialog(context).setTitleText(describe)
            .setMessage(content)
            .setButtonTexts("拒绝", "同意").setCallback(object : CommonDialog.DialogCallback() {
                override fun onRight() {
                    callback()
                }
            }).show()
    }
}
