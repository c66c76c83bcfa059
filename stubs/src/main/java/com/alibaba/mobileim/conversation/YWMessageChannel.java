/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: makes messages to send. */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.YWEnum;

public class YWMessageChannel {
    private static final int SUB_TYPE_TEXT = 0;
    private static final int SUB_TYPE_IMAGE = 1;
    private static final int SUB_TYPE_AUDIO = 2;
    private static final int SUB_TYPE_P2P_CUSTOM = 66;
    private static final int SUB_TYPE_TRIBE_CUSTOM = 17;

    public static YWMessage createTextMessage(String text) {
        return new YWMessage(SUB_TYPE_TEXT, text);
    }

    /** An image message; its content is the image's path. */
    public static YWMessage createImageMessage(String imagePath, String thumbnailPath, int width, int height,
            int size, String mimeType, YWEnum.SendImageResolutionType resolution) {
        // Only the path is kept; the thumbnail, dimensions, size, MIME type and resolution are
        // ignored, which the SDK keeps with the image.
        return new YWMessage(SUB_TYPE_IMAGE, imagePath);
    }

    /** A voice message; its content is the recording's path. */
    public static YWMessage createAudioMessage(String audioPath, int playTime, int size, String mimeType) {
        return new YWMessage(SUB_TYPE_AUDIO, audioPath, playTime);
    }

    /** A custom message to a contact; its content is the body's. */
    public static YWMessage createCustomMessage(YWCustomMessageBody body) {
        return new YWMessage(SUB_TYPE_P2P_CUSTOM, body.getContent());
    }

    /** A custom message to a tribe; its content is the body's. */
    public static YWMessage createTribeCustomMessage(YWCustomMessageBody body) {
        return new YWMessage(SUB_TYPE_TRIBE_CUSTOM, body.getContent());
    }
}
