/*
 * Function object that binds an item_game_strategy_label view to ItemGameStrategyLabelBinding for
 * GameStrategyLabelAdapter.
 */
package com.aldano.star.main.game.detail.strategy

import android.view.View
import com.aldano.star.databinding.ItemGameStrategyLabelBinding

object GameStrategyLabelBinder:(View)->ItemGameStrategyLabelBinding by ItemGameStrategyLabelBinding::bind
