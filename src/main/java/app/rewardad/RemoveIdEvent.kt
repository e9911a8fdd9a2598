/*
 * Event carrying one id, printed by toString in a fixed form.
 */
package app.rewardad

data class RemoveIdEvent(val id: Long) {

    override fun toString(): String {
        return "RemoveIdEvent(id=$id)"
    }
}
