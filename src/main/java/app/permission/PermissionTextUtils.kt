/*
 * Maps Android permission strings to display names joined into one string.
 */
package app.permission

import android.Manifest
import android.content.Context

/**
 *<p>描述：权限名称文案</p>
 */
object PermissionTextUtils {
    /**
     * 把权限列表转成以“、”连接的权限名称，未知的权限不列出
     */
    fun describePermissions(context: Context, permissions: List<String>): String {
        // Both storage permissions give the same name, and distinct() keeps it once. Unknown
        // permissions map to null and drop out, so an empty or all-unknown list gives an empty
        // string.
        return permissions.mapNotNull {
            when (it) {
                Manifest.permission.CAMERA -> "相机"
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> "存储"
                else -> null
            }
        }.distinct().joinToString("、")
    }
}
