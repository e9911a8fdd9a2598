package shared.coin.app.video.ks

/** A video page the coin timer asks whether a video is playing now. */
interface PlayingState {
    fun running(): Boolean
}
