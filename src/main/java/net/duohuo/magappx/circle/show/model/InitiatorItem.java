/*
 * Plain holder of three strings with a getter and setter each and no checks, so unset fields read
 * as null.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * The user who started a topic: avatar and name, shown at the head of the topic's pages.
 */
public class InitiatorItem {

    /**
     * The id is kept as a String, as userId is in the ranking row.
     */
    private String userId;

    private String name;

    private String head;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
