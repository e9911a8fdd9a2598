package sdk.ad.ui.core

import java.util.ArrayDeque

/** The ad types of a waterfall in priority order; each poll takes the next one to try. */
class AdQueue {
    private val types = ArrayDeque<String>()

    fun add(type: String) {
        types.add(type)
    }

    /** The next type, or null once every type was tried. */
    fun poll(): String? = types.poll()

    fun size(): Int = types.size
}
