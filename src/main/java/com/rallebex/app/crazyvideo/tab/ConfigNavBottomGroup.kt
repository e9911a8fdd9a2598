package com.rallebex.app.crazyvideo.tab

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import app.config.ConfigManager
import com.bumptech.glide.Glide
import com.lanrenor.lib_coin.tab.TabItemView

/**
 * The main screen's bottom bar: one TabItemView per entry of the config's bottom_nav, tagged with
 * its jump key. A tap reports the key; [switchTab] marks the selected one.
 */
class ConfigNavBottomGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var items: List<ConfigManager.BottomNavItem> = emptyList()

    /** The config's default tab when the bar has it, else the first one. */
    var defaultTab: String? = null
        private set

    private var mode = 2

    init {
        orientation = HORIZONTAL
    }

    fun bind(config: ConfigManager.Config, onSelect: (String?) -> Unit) {
        removeAllViews()
        items = config.bottom_nav
        defaultTab = items.firstOrNull { it.jump == config.default_nav_jump }?.jump ?: items.firstOrNull()?.jump
        for (item in items) {
            val view = TabItemView(context, null)
            view.tag = item.jump
            view.setTitle(item.name)
            view.setOnClickListener { onSelect(item.jump) }
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            show(view, item, false)
        }
        setGroupMode(mode)
    }

    fun containsTab(key: String): Boolean = items.any { it.jump == key }

    fun switchTab(preTab: String?, currentTab: String) {
        for (i in 0 until childCount) {
            val view = getChildAt(i) as TabItemView
            val item = items[i]
            if (item.jump == preTab || item.jump == currentTab || view.isSelected) {
                show(view, item, item.jump == currentTab)
            }
        }
    }

    /** 1: over the full-screen video (light text), 2: on the plain bar. */
    fun setGroupMode(mode: Int) {
        this.mode = mode
        val normal = if (mode == 1) Color.parseColor("#B3FFFFFF") else Color.parseColor("#FF666666")
        val selected = if (mode == 1) Color.WHITE else Color.parseColor("#FFFF4A3D")
        val colors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(selected, normal)
        )
        for (i in 0 until childCount) (getChildAt(i) as TabItemView).setTextColor(colors)
    }

    private fun show(view: TabItemView, item: ConfigManager.BottomNavItem, selected: Boolean) {
        view.isSelected = selected
        Glide.with(this).load(if (selected) item.icon_selected else item.icon).into(view.findViewById(com.lanrenor.lib_coin.R.id.image))
    }
}
