// Stand-in for the WeChat OpenSDK: base of the answers WeChat delivers to the app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
