/*
 * Reuses the navigation grid unchanged under a separate fragment class.
 */
package com.lanrenor.lib_coin.browser

class UpLayerTabHomeFragment : TabBrowserNavigateFragment()
