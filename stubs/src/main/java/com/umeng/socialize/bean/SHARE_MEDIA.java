/* Stand-in for Umeng share (com.umeng.socialize), which no registry serves: the platforms shared to. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng's enum lists many more platforms; only these five exist in this stub.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
