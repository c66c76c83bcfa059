/*
 * A plain holder for a member card, with only getters and setters. Its only contract is being
 * Serializable so it can travel in an intent extra, which means every field has to stay
 * serializable.
 */
package net.duohuo.magappx.main.user.model;

import java.io.Serializable;

/**
 * A member card the user holds: its name, description and picture, how many are held, and the
 * link of its page. Serializable, as it is handed to SendTicketActivity in an intent.
 */
public class Card implements Serializable {

    /**
     * The card's id is kept as a String, not a number.
     */
    private String id;

    private String name;

    private String des;

    private String pic;

    /**
     * The count held; it is an int, so a missing value reads as 0.
     */
    private int num;

    /**
     * The address of the card's page, kept as given.
     */
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
