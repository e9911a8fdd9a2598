package com.rallebex.app.crazyvideo.bean

/** Asks the main page to switch to page [page] (1 = the author's page). */
class MainPageChangeEvent(val page: Int)
