/*
 * Data for the make-friends box, all held as Strings with only getters and setters.
 */
package net.duohuo.magappx.main.user.model;

/**
 * The make-friends entry of a user's home page: avatar, title, description, charm value and the
 * link its greet button follows.
 */
public class MakeFriendBoxBean {

    /**
     * The avatar for the box, as given.
     */
    private String head;

    private String title;

    private String des;

    /**
     * Held as a String, so it is shown as given and not used in arithmetic.
     */
    private String charm;

    /**
     * The link that the greet button opens.
     */
    private String link;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
