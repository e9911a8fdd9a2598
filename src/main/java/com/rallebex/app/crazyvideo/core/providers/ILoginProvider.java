/*
 * Contract for a login service that other code looks up as an ARouter provider. It reports login
 * state and token validity, and exposes the token, user info and expiry time. It can refresh or
 * log out, and it notifies registered listeners of login and logout changes.
 */
package com.rallebex.app.crazyvideo.core.providers;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.sign.remind.model.UserInfo;

public interface ILoginProvider extends IProvider {

    /**
     * 注册登录监听
     */
    void registerLoginListener(LoginListener listener);

    boolean isLoggedIn();

    boolean isTokenValid();

    void refreshLogin();

    /**
     * 获取token
     */
    String getToken();

    UserInfo getUserInfo();

    void logout();

    long getExpireTime();


    /**
     * Callbacks receive a timestamp for each login or logout change.
     */
    interface LoginListener {

        void onLoginChanged(long accessTime);

        void onLogoutChanged(long accessTime);
    }

}
