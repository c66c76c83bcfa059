/*
 * Plain message holder used for the service chat and, through LetterChatBean, for site letters.
 * create_time is the only field with a getter.
 */
package net.duohuo.magappx.chat.bean;

/**
 * One message of the service chat; is_own is 1 for the user's own messages, and is_pic 1 when the
 * message is the picture at pic.
 */
public class ServiceChatBean {

    public String head;

    public String content;

    public String pic;

    public int is_pic;

    public int is_own;

    public long create_time;

    public long getCreate_time() {
        return create_time;
    }
}
