package dl

import app.exec.BaseLoadListener
import iwangzha.com.novel.NovelAllFragment

/** A page that hosts the novel SDK's page once [PluginModule] has it ready. */
interface NovelFragmentHost : BaseLoadListener {
    fun attachNovelFragment(fragment: NovelAllFragment)
}
