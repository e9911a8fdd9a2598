// Stand-in for the lock-screen (locker) library: base of the services a host provides to it through
// ARouter; they need no setup unless they say so.
package com.b.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DefaultProvider extends IProvider {
    @Override
    default void init(Context context) {
    }
}
