/*
 * Gift-property record whose toString labels itself GiftPropertyEntity, not GiftProperty.
 */
package welfare

data class GiftProperty(val icon: String, val name: String, val num: String, val desc: String) {
    override fun toString(): String {
        return "GiftPropertyEntity(icon=$icon, name=$name, num=$num, desc=$desc)"
    }
}
