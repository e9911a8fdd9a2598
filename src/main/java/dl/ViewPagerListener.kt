package dl

/** Page events of [com.rallebex.app.crazyvideo.view.viewpagerlayoutmanager.ViewPagerLayoutManager]. */
interface ViewPagerListener {
    fun onInitComplete()

    fun onPageRelease(isBottom: Boolean, position: Int)

    fun onPageSelected(position: Int, isBottom: Boolean)
}
