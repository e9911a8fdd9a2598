package dl

/** Holder of [Task], the old task rows' name for a task of the coin tab. */
interface TaskData {
    /** What a task row shows: status 1 to do, 2 done and its coins unclaimed, 3 claimed ([app.reward.RewardApi.TaskItem] is one). */
    interface Task {
        val title: String
        val coin: Long
        val summary: String
        val status: Int
    }
}
