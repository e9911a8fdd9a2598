// Stand-in for the Tencent TMSDK coin module: the ad manager the coin module is set up with.
package com.tmsdk.module.coin;

public class AdManagerImpl {
}
