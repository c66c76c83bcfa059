/*
 * Adds only a String id to the message fields it inherits, such as head, content and create_time.
 */
package net.duohuo.magappx.chat.bean;

/**
 * One message of a site letter conversation, in the shape of a service chat message; is_own is 1
 * for the current user's own messages.
 */
public class LetterChatBean extends ServiceChatBean {

    public String id;
}
