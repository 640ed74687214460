/*
 * Strategy tab of the game detail screen: a BaseListFragment whose rows come from
 * GameStrategyPageLoader and are drawn by GameStrategyAdapter, under a header with the game's
 * icon, developer and name. The GameDetailEntity arrives through the arguments set by newInstance;
 * restoreState reads it and derives gameId, which createPresenter passes to the loader. The loader
 * gets a non-null id only if restoreState has run before createPresenter.
 */
package com.aldano.star.main.game.detail.strategy

import android.os.Bundle
import android.view.View
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.GameStrategyItemBean
import com.aldano.star.databinding.FragmentStrategyBinding
import com.aldano.star.main.game.detail.GameDetailEntity
import app.strategy.GameStrategyPageLoader
import app.image2.loadUrlDefaults

class GameStrategyFragment : BaseListFragment<GameStrategyItemBean, GameStrategyPageLoader, GameStrategyAdapter>() {

    private val mBinding: FragmentStrategyBinding by FragmentBindingDelegate(FragmentStrategyBinding::class.java)
    var gameId: String? = null
    var entity: GameDetailEntity? = null

    companion object {
        private const val ARG_ENTITY = "entity_key"
        /**
         * A null entity is stored as-is, which later leaves gameId null.
         */
        fun newInstance(gameDetailEntity: GameDetailEntity?): GameStrategyFragment {
            val fragment = GameStrategyFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_ENTITY, gameDetailEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun showGameInfo(entity: GameDetailEntity?) {
        // Returns without touching the header when no entity is set, so the views keep their
        // layout defaults.
        if (entity == null) return
        mBinding.ivGameLogo.loadUrlDefaults(entity.icon, R.drawable.placeholder_icon_head)
        mBinding.tvGameDeveloper.text = entity.developer
        mBinding.tvGameName.text = entity.gameName
    }

    override fun initView(view: View?) {
        super.initView(view)
        showGameInfo(entity)
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // The entity comes from the arguments. gameId is derived from its gid and is null
        // if there is none.
        entity = arguments?.getParcelable(ARG_ENTITY)
        gameId = entity?.gid
    }

    fun setRoundBackgroundColor(color: Int) {
        // Does nothing while the fragment is not added, so the binding is only touched once the
        // fragment is attached.
        if (isAdded) {
            mBinding.viewRoundBackground.setBackgroundColor(color)
        }
    }

    override fun createAdapter(): GameStrategyAdapter = GameStrategyAdapter()
    override fun createPresenter(): GameStrategyPageLoader = GameStrategyPageLoader(this, gameId)
    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_strategy
}
