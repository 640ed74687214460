/*
 * Inflates platform_fragment_list and adds nothing else; the detail screen uses it as the forum
 * tab, which redirects instead of showing content.
 */
package com.aldano.star.main.game.detail

import android.os.Bundle
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.R

class EmptyFragment : BaseFragment() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.platform_fragment_list
    }
}
