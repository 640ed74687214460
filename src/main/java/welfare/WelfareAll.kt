/*
 * Bundles a sign-in header, a mixed-type row list and a total; toString reports it as
 * WelfareAllEntity.
 */
package welfare

import com.chad.library.adapter.base.entity.MultiItemEntity

data class WelfareAll(val headerEntity: WelfareSignInEntity, val data: List<MultiItemEntity>, val total: Int) {
    override fun toString(): String {
        return "WelfareAllEntity(headerEntity=$headerEntity, data=$data, total=$total)"
    }
}
