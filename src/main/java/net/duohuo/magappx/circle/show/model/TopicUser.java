/*
 * Holds three strings, a picture, a name and a link, each null until set; entries of this type are
 * what a topic's sponsor and winner data hold.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * A sponsor merchant or a winner shown on a topic's head: picture, name and the page it opens.
 */
public class TopicUser {

    private String head;

    private String name;

    private String link;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
