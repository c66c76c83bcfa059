/*
 * Classifies share targets: both WeChat targets count as Umeng media, while the string check
 * matches only the exact name "WEIXIN_CIRCLE".
 */
package net.duohuo.magappx.common.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 预留share媒体控制工具类
 */
public class ShareMediaUtil {
    public static boolean isUmengMedia(SHARE_MEDIA type) {
        switch (type) {
            case WEIXIN_CIRCLE:
            case WEIXIN:
                return true;
        }
        return false;
    }


    public static boolean isWXCircleMedia(String type) {
        switch (type) {
            case "WEIXIN_CIRCLE":
                return true;
        }
        return false;
    }
}
