/*
 * Each factory starts a body with the type the caller passes and puts its fields under fixed keys.
 * Those keys are what a reader of the unpacked body must ask for, so they have to match on both
 * sides.
 */
package net.duohuo.magappx.openimui.chat;

/**
 * Builds the bodies of the app's custom IM messages.
 */
public class YWMessageUtil {

    /**
     * A notice shown to the group as a line of text, e.g. that a member was removed or gagged.
     */
    public static CustomMessageBody YWMessageGag(String type, String text) {
        // The type is not fixed here, so one factory serves every notice type the caller names.
        return new CustomMessageBody(type).put("text", text);
    }

    /**
     * A shared card: what was shared (title, description, pictures, the link opened from the chat)
     * and who shared it.
     */
    public static CustomMessageBody YWMessageShare(String type, String shareType, String title, String description, String pic, String coverPicUrl, String typeText, String toChatUrl, String userId, String name, String head) {
        return new CustomMessageBody(type)
                .put("shareType", shareType)
                .put("title", title)
                .put("description", description)
                .put("pic", pic)
                .put("coverPicUrl", coverPicUrl)
                .put("typeText", typeText)
                .put("toChatUrl", toChatUrl)
                .put("userId", userId)
                .put("name", name)
                .put("head", head);
    }

    /**
     * A place picked on the map.
     */
    public static CustomMessageBody YWMessageLocation(String type, double lat, double lng, String address) {
        // lat and lng go in as numbers, not text, so the packed JSON holds numbers there.
        // getString on them returns their text form.
        return new CustomMessageBody(type).put("lat", lat).put("lng", lng).put("address", address);
    }
}
