package dl

import app.exec.BasePresenter
import iwangzha.com.novel.NovelAllFragment

/** Makes the novel SDK's page and hands it to its [NovelFragmentHost], once per host. */
class PluginModule : BasePresenter<NovelFragmentHost>() {

    fun start() {
        view?.attachNovelFragment(NovelAllFragment())
    }
}
