/*
 * A bean for one pinned thread. The pinned head shows its title and opens its link through
 * UrlScheme.toUrl, and tid is carried along but not read there.
 */
package net.duohuo.magappx.circle.forum.model;

/**
 * A pinned thread at the top of a forum: its title and link.
 */
public class ThreadContent {

    private String tid;

    private String title;

    private String link;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
