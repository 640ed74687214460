/*
 * Function object that binds an item_game_strategy view to ItemGameStrategyBinding for
 * GameStrategyAdapter.
 */
package com.aldano.star.main.game.detail.strategy

import android.view.View
import com.aldano.star.databinding.ItemGameStrategyBinding

object GameStrategyBinder:(View)->ItemGameStrategyBinding by ItemGameStrategyBinding::bind
