package base.bus

import org.greenrobot.eventbus.EventBus

/** A bus message: a code and an argument. */
class MessageEvent(val code: Int, val arg: Int)

/** Posts app-wide messages on the default EventBus. */
object MessageBus {
    @JvmStatic
    fun post(event: MessageEvent) = EventBus.getDefault().post(event)
}
