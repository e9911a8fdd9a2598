package dl

/** Counts as the lists show them: up to 9999 as is, from 10000 in 万 (w) with one decimal, e.g. 12500 -> "1.2w". */
object NumberUtils {
    @JvmStatic
    fun formatCount(count: Int): String {
        if (count < 10000) return count.toString()
        val tenths = count / 1000
        return if (tenths % 10 == 0) "${tenths / 10}w" else "${tenths / 10}.${tenths % 10}w"
    }
}
