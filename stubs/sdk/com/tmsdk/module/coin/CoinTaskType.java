// Stand-in for the Tencent TMSDK coin module: the tasks of one task type.
package com.tmsdk.module.coin;

import java.util.ArrayList;

public class CoinTaskType {
    public ArrayList<CoinTask> coinTasks = new ArrayList<>();
}
