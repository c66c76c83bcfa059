/*
 * Plain holder of a nearby user's id, name, avatar url and certification badge url.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * A user near the device's location.
 */
public class NearByUserItem {

    /**
     * Kept as a string, while User keeps its id as an int, so comparing the two needs a
     * conversion.
     */
    private String user_id;

    private String name;

    private String head;

    /**
     * Url of the certification badge picture; null when never set.
     */
    private String cert_pic_url;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getCert_pic_url() {
        return cert_pic_url;
    }

    public void setCert_pic_url(String cert_pic_url) {
        this.cert_pic_url = cert_pic_url;
    }
}
