/* Stand-in for the Alibaba Baichuan login SDK: no sign-in is possible, so login answers "not signed in" and logout succeeds. */
package com.alibaba.baichuan.trade.biz.login;

public final class AlibcLogin {
    public static final int NOT_SIGNED_IN = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) callback.onFailure(NOT_SIGNED_IN, "not signed in");
    }

    public void logout(AlibcLoginCallback callback) {
        if (callback != null) callback.onSuccess(0, null, null);
    }
}
