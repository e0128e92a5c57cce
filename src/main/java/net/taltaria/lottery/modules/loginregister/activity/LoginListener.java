package net.taltaria.lottery.modules.loginregister.activity;

import net.taltaria.lottery.modules.loginregister.model.User;

/**
 * 登录结果回调
 */
public interface LoginListener {
    void onLoginSuccess(User user);

    void onLoginFailed(String errorMsg);
}
