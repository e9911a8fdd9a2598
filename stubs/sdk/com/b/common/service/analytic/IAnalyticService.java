// Stand-in for the lock-screen (locker) library: the analytics service a host provides to it.
package com.b.common.service.analytic;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAnalyticService extends IProvider {
    void onEvent(String keyName);

    void onEvent(String keyName, String... params);
}
