// Stand-in for the Tencent TMSDK coin module: one coin task; task_status 1 = can be submitted, 2 = done.
package com.tmsdk.module.coin;

public class CoinTask {
    public int task_status = 1;
}
