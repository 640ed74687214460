/*
 * Binds a carousel of home banners, each showing a banner image and, when the entry carries game
 * info, a game overlay with icon, name, introduction and an optional action button. The banner
 * library calls onCreateHolder to inflate item_home_banner into a HomeBannerHolder, then
 * onBindView to fill it per item. Tapping either the overlay or the button opens
 * GameDetailActivity for the game's gid.
 */
package com.aldano.star.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.setThrottledClickListener
import app.image2.BooleanConverter
import app.image2.loadUrlDefaults
import app.settings.AppSettings
import com.blankj.utilcode.util.AppUtils
import com.aldano.common.widget.view.widget.RoundTextView
import com.aldano.star.R
import com.aldano.star.bean.HomeBannerItemEntity
import com.aldano.star.main.game.detail.GameDetailActivity
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(
    val context: Context?,
    dataList: List<HomeBannerItemEntity>?
) :
    BannerAdapter<HomeBannerItemEntity, HomeBannerAdapter.HomeBannerHolder>(dataList) {


    /**
     * 创建holder
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): HomeBannerHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing parent
        // still lets the layout params resolve.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_home_banner, parent, false)
        return HomeBannerHolder(view)
    }

    /**
     * 绑定数据
     */
    override fun onBindView(
        holder: HomeBannerHolder?,
        data: HomeBannerItemEntity?,
        position: Int,
        size: Int
    ) {
        // A null holder skips binding entirely.
        if (holder != null) {
            holder.bannerImage.loadUrlDefaults(data?.banner_url, R.drawable.placeholder_icon_banner)
            // Recycled holders may have shown another item, so both branches set the overlay's
            // visibility explicitly.
            if (data?.gameInfo != null) {
                holder.gameContent.visibility = View.VISIBLE
                holder.gameIcon.loadUrlDefaults(
                    data.gameInfo!!.icon, R.drawable.placeholder_icon_post1
                )
                holder.gameName.text = data.gameInfo!!.game_name
                holder.gameDescribe.text = data.gameInfo!!.introduction
                // A missing is_reservation counts as 0.
                val notYetPlay = data.gameInfo!!.is_reservation ?: 0
                // When AppSettings.cacheEnabled is off, hasAndroid is false and the button stays
                // hidden.
                val hasAndroid = if (AppSettings.cacheEnabled) BooleanConverter.parseBoolean(data.gameInfo!!.is_xz_android)
                    else false
                //安装配置
                if (notYetPlay == 0 && hasAndroid && !AppUtils.isAppInstalled(data.gameInfo!!.game_package_name)) {
                    holder.operation.visibility = View.VISIBLE
                } else {
                    holder.operation.visibility = View.GONE
                }
                // Listeners are set again on every bind so that they capture the current item's
                // gid rather than a recycled one.
                holder.gameContent.setThrottledClickListener {
                    GameDetailActivity.start(context, data.gameInfo!!.gid)
                }
                holder.operation.setThrottledClickListener {
                    GameDetailActivity.start(context, data.gameInfo!!.gid, 1)
                }
            } else {
                holder.gameContent.visibility = View.GONE
            }
        }
    }
    inner class HomeBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes creation fail at once if the layout lacks any of these ids.
         */
        val bannerImage = itemView.findViewById<AppCompatImageView>(R.id.ivBanner)!!
        val gameContent = itemView.findViewById<ConstraintLayout>(R.id.clGameContent)!!
        val gameIcon = itemView.findViewById<AppCompatImageView>(R.id.ivGameIcon)!!
        val gameName = itemView.findViewById<AppCompatTextView>(R.id.tvGameName)!!
        val gameDescribe = itemView.findViewById<AppCompatTextView>(R.id.tvGameDescribe)!!
        val operation = itemView.findViewById<RoundTextView>(R.id.tvOperation)!!
    }
}
