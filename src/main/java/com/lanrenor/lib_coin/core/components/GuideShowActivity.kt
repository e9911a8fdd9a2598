/*
 * Hosts the guide dialog for scene_guide and closes when the dialog calls back; a restored
 * instance closes at once.
 */
package com.lanrenor.lib_coin.core.components

import android.os.Bundle
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.sub_adhelper.GuideShowDialog

class GuideShowActivity : AbsMvpActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        if (savedInstanceState != null) {
            finish()
            return
        }
        GuideShowDialog("scene_guide", {finish()}).
        show(supportFragmentManager)
    }
}
