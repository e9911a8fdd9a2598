package com.rallebex.app.crazyvideo.core.providers;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The keys of the crash and usage report SDKs.
 */
public interface IConfigProvider extends IProvider {

    String getBuglyAppId();

    String getUmengAppKey();
}
