// Stand-in for the Tencent TMSDK coin module: the coin balance a task call fills in.
package com.tmsdk.module.coin;

public class Coin {
}
