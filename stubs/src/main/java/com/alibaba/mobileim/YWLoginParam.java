/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: who logs in. */
package com.alibaba.mobileim;

public class YWLoginParam {
    final String userId;
    private final String password;

    private YWLoginParam(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId, password);
    }
}
