package com.rallebex.app.crazyvideo.manager

/**
 * Called on every start of the main screen (AbsMainActivity.onStart). Nothing in the tree says
 * what it reminds of, so it checks nothing yet.
 */
object Reminder {
    fun check() {
    }
}
