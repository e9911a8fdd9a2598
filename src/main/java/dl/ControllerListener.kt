package dl

/** Clicks on a feed page's [com.rallebex.app.crazyvideo.view.ControllerView]. */
interface ControllerListener {
    fun onHeadClick()

    fun onLikeClick()

    fun onCommentClick()

    fun onShareClick()
}
