package app.coin.common.account.shanhu

import app.exec.BaseLoadListener
import app.exec.BasePresenter

/** The view of the Coral task dialog: the task itself runs in the Coral SDK's ad container. */
interface ShanhuTaskView : BaseLoadListener

class ShanhuTaskPresenter : BasePresenter<ShanhuTaskView>()
