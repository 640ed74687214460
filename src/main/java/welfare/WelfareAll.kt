package welfare

import adapter.ListItem

/**
 * total is stored as given and is not derived from data.size.
 */
data class WelfareAll(val headerEntity: WelfareSignInEntity, val data: List<ListItem>, val total: Int) {
    override fun toString(): String {
        return "WelfareAllEntity(headerEntity=$headerEntity, data=$data, total=$total)"
    }
}
