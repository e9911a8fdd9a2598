// Stand-in for the TZ Coral SDK: the engine start callbacks.
package com.tz.sdk.core.engine;

public interface IADEngineState {
    void onStarting();

    void onStarted();

    void onIdle();

    void onFailed(int errorCode, String errorMsg);
}
