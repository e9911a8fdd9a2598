// Stand-in for the Tencent TMSDK coin module: the task service, kept in memory (no server). Each
// account has one task per task type; it can be submitted once (status 1), then it is done (status 2).
package com.tmsdk.module.coin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CoinManager {
    private final Map<String, CoinTask> tasks = new HashMap<>();

    public synchronized int GetTasks(CoinRequestInfo info, ArrayList<Integer> taskTypes, Coin coin, ArrayList<CoinTaskType> result) {
        for (Integer type : taskTypes) {
            String key = info.accountId + "/" + type;
            CoinTask task = tasks.get(key);
            if (task == null) {
                task = new CoinTask();
                tasks.put(key, task);
            }
            CoinTaskType taskType = new CoinTaskType();
            taskType.coinTasks.add(task);
            result.add(taskType);
        }
        return 0;
    }

    public synchronized int SubmitBatchTask(CoinRequestInfo info, ArrayList<CoinTask> submitted, Coin coin, ArrayList<SubmitResultItem> result) {
        for (CoinTask task : submitted) {
            if (task.task_status == 1) {
                task.task_status = 2;
                result.add(new SubmitResultItem());
            }
        }
        return 0;
    }
}
