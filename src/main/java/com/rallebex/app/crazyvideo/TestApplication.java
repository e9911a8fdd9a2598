/*
 * Application class with no members of its own; all behaviour comes from BaseAppProxy.
 */
package com.rallebex.app.crazyvideo;

import com.rallebex.lib.app_proxy.app.BaseAppProxy;

public final class TestApplication extends BaseAppProxy {
}
