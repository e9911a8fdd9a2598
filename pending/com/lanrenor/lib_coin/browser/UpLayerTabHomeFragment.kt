package com.lanrenor.lib_coin.browser

import com.rallebex.app.crazyvideo.browser.TabHomeFragment

/**
 * Makes TabHomeFragment available in this package, adding nothing.
 */
class UpLayerTabHomeFragment : TabHomeFragment()
