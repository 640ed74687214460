/*
 * Groups string keys and integer or string codes into nested objects, so each family has its own
 * namespace. JumpType is the only object with logic: a range check on its codes.
 */
package app.config2

/**
 * 跳转页面所需的常量数据
 */
object JumpConstants {

    object ExtraKeys {
        const val appTag = "StarAPP"
        const val officialAccount = "mrzx_official"

        const val intentNameKey = "intent_name"

        const val jumpIdKey = "jump_id"

        const val commentIdKey = "comment_id"

        const val jumpLinkKey = "jump_link"

        const val gidKey = "gid"

        const val autoDownloadKey = "auto_download"
    }

    object JumpType {
        const val typeOne = 1
        const val typeTwo = 2

        const val typeThree = 3

        const val typeFour = 4

        const val typeFive = 5

        const val typeSix = 6

        /** 类型为 2 到 5 之一时返回 true */
        fun isSpecialType(type: Int?): Boolean {
            // A null type matches no constant and returns false. typeOne and typeSix also return
            // false.
            return type == typeTwo || type == typeThree || type == typeFour || type == typeFive
        }
    }

    /**
     * ValueType and ItemType hold digit strings, not Ints, so they must be compared with strings,
     * never with JumpType or ModeType codes.
     */
    object ValueType {
        const val valueOne = "1"

        const val valueTwo = "2"
    }

    object ModeType {
        const val modeOne = 1

        const val modeTwo = 2

        const val modeThree = 3
    }

    object ItemType {
        const val itemOne = "1"

        const val itemTwo = "2"

        const val itemThree = "3"

        const val itemFour = "4"

        const val itemFive = "5"

        const val itemSix = "6"
    }
}
