/*
 * Function object that binds an item_game_strategy_child view to ItemGameStrategyChildBinding for
 * GameStrategyChildAdapter.
 */
package com.aldano.star.main.game.detail.strategy

import android.view.View
import com.aldano.star.databinding.ItemGameStrategyChildBinding

object GameStrategyChildBinder:(View)->ItemGameStrategyChildBinding by ItemGameStrategyChildBinding::bind
