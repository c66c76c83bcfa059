/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: makes messages to send. */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.YWEnum;

public class YWMessageChannel {
    private static final int SUB_TYPE_TEXT = 0;
    private static final int SUB_TYPE_IMAGE = 1;

    public static YWMessage createTextMessage(String text) {
        return new YWMessage(SUB_TYPE_TEXT, text);
    }

    /** An image message; its content is the image's path. */
    public static YWMessage createImageMessage(String imagePath, String thumbnailPath, int width, int height,
            int size, String mimeType, YWEnum.SendImageResolutionType resolution) {
        return new YWMessage(SUB_TYPE_IMAGE, imagePath);
    }
}
