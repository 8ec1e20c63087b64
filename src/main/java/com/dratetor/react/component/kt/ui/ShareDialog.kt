/*
 * Shows share targets in a full-width dialog grid anchored to the bottom of the screen, and
 * reports taps to an optional listener. The caller passes a map from platform type to service
 * component, registers an ItemClickListener, then shows the dialog, and onCreate builds the grid
 * from that map. A tap maps the tapped adapter item's type back to its component in the same map.
 * onScreenChange reapplies the window sizing.
 */
package com.dratetor.react.component.kt.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.GridView

import com.dratetor.react.component.share.R
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.protocol.function.share.SharePlatformType

class ShareDialog(context: Context, private val data: Map<SharePlatformType, ServiceComponent>) : Dialog(context, R.style.dialogstyle) {

    private var itemClickListener: ItemClickListener? = null

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(type: SharePlatformType, serviceComponent: ServiceComponent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog)
        initSize()

        // Column count is the entry count capped at MAX_COLUMN: 4 entries give 4 columns in one
        // row, and 9 entries give 6 columns over two rows.
        if (data.size < MAX_COLUMN) {
            findViewById<GridView>(R.id.grid_view).numColumns = data.size
        } else {
            findViewById<GridView>(R.id.grid_view).numColumns = MAX_COLUMN
        }
        val adapter = ShareGridViewAdapter(context, data)

        findViewById<GridView>(R.id.grid_view).adapter = adapter
        findViewById<GridView>(R.id.grid_view).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val item = adapter.getItem(position)
            val type = item?.type
            val component = data[type]
            // The listener is called only when the tapped type has a component in data, so taps on
            // other types do nothing.
            component?.let {
                itemClickListener?.onItemClick(type!!, it)
            }
        }
    }

    private fun initSize() {
        val params = window!!.attributes
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        window!!.attributes = params
    }

    fun onScreenChange() {
        initSize()
    }

    companion object {
        private const val MAX_COLUMN = 6
    }
}
