package com.aldano.star.main.publish.function

import com.aldano.star.R

/**
 * The tools of the rich-text editor's function bar, each with its icon.
 */
enum class RichTextFunctionEnum(val resId: Int) {
    IMAGE(R.drawable.icon_rich_text_image),
    VIDEO(R.drawable.icon_rich_text_video),
    GAME(R.drawable.icon_rich_text_game),
    LINK(R.drawable.icon_rich_text_link),
    BOLD(R.drawable.icon_rich_text_bold),
    ITALIC(R.drawable.icon_rich_text_italic),
    UNDERLINE(R.drawable.icon_rich_text_underline),
}
