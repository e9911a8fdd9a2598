package lib.app.core.common.config

import app.config.UiDispatcher

/** Ad work runs on the main thread after a delay: [UiDispatcher.postDelayed]. */
typealias AdScheduler = UiDispatcher
