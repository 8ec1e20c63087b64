/*
 * Backs the share grid with one cell for each platform key in data for which
 * ShareItemFactory.create succeeds. Cells follow the iteration order of the map's keys. The list
 * is built once at construction, so later changes to data do not appear. getView reuses
 * convertView when one is given and fills the icon and name from the ShareItem.
 */
package com.dratetor.react.component.kt.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.dratetor.react.component.kt.model.ShareItem
import com.dratetor.react.component.share.R
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.protocol.function.share.SharePlatformType

/**
 * 分享弹窗的平台格子：每个已接入的平台一格（图标 + 名称）；ShareItemFactory 没有格子的平台
 * （抖音、Facebook、Twitter 等有自己的分享事件）不显示
 */
class ShareGridViewAdapter(private val context: Context, data: Map<SharePlatformType, ServiceComponent>) : BaseAdapter() {

    /**
     * A RuntimeException from the factory drops only that platform; mapNotNull leaves it out and
     * the rest are kept.
     */
    private val items: List<ShareItem> = data.keys.mapNotNull { type ->
        try {
            ShareItemFactory.create(type)
        } catch (e: RuntimeException) {
            null
        }
    }

    override fun getCount(): Int = items.size

    /**
     * Positions outside the list return null instead of throwing.
     */
    override fun getItem(position: Int): ShareItem? = items.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled cell keeps its views and is refilled below, so each bind sets both icon and
        // name.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.share_grid_item, parent, false)
        val item = items[position]
        view.findViewById<ImageView>(R.id.share_item_icon)?.setImageResource(item.drawableRes)
        view.findViewById<TextView>(R.id.share_item_name)?.setText(item.stringRes)
        return view
    }
}
