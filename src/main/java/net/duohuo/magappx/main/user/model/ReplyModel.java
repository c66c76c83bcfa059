/*
 * A reply row with only public String fields named after their JSON keys.
 */
package net.duohuo.magappx.main.user.model;

/**
 * One of the user's replies: what it replied to (reply_info, reply_content), the reply itself,
 * when, the forum it is in, and the link of the thread.
 */
public class ReplyModel {

    public String content;

    public String reply_info;

    public String reply_content;

    public String create_time_str;

    /**
     * The forum the reply is in, as a display name.
     */
    public String from_name;

    public String link;
}
