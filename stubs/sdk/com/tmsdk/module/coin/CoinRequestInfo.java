// Stand-in for the Tencent TMSDK coin module: who asks (account and login key).
package com.tmsdk.module.coin;

public class CoinRequestInfo {
    public String accountId;
    public String loginKey;
}
