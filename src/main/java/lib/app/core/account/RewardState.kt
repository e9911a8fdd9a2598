package lib.app.core.account

/**
 * The user's unclaimed rewards as the coin tab last fetched them, read by the exit dialogs:
 * new-user cash waiting, the new-user big coin task, coins to collect, and the task-finished tip.
 */
object RewardState {
    @Volatile var newCur: Boolean? = null
    @Volatile var newCon: Boolean? = null
    @Volatile var coinNum: Long? = null
    @Volatile var taskFinishTip: Boolean? = null

    fun newCur(): Boolean? = newCur
    fun newCon(): Boolean? = newCon
    fun coinNum(): Long? = coinNum
    fun taskFinishTip(): Boolean? = taskFinishTip
}
