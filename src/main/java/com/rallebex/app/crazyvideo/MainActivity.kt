package com.rallebex.app.crazyvideo

import com.lanrenor.lib_coin.browser.live.UpLayerTabLiveFragment
import com.lanrenor.lib_coin.video.tt.s.TabTTNewsFragment
import com.rallebex.app.crazyvideo.tab.novel.NovelProxy
import lib.app.core.tab.TabController

/** The main screen: the shell's tabs plus the config's novel (`book`), news (`feeds`) and live (`live`) tabs. */
class MainActivity : AbsMainActivity() {
    override fun getTabFragments(): ArrayList<TabController.TabItem> {
        return super.getTabFragments().apply {
            add(TabController.TabItem("book", NovelProxy::class.java))
            add(TabController.TabItem("feeds", TabTTNewsFragment::class.java))
            add(TabController.TabItem("live", UpLayerTabLiveFragment::class.java))
        }
    }
}
