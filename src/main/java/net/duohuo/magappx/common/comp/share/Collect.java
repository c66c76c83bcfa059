/*
 * A plain holder that the caller fills before passing it to `SharePopWindow.setCollect`. key is
 * sent in the isCollect, cancel and add requests; title, pic, catName, link and userId are sent
 * only when adding, with userId going out as to_user_id.
 */
package net.duohuo.magappx.common.comp.share;

/**
 * What a share sheet's collect entry saves to the user's collection: the title, picture, category
 * and link of the content, the key the server knows it by and its author.
 */
public class Collect {
    private String title;
    private String pic;
    private String catName;
    private String key;
    private String link;
    private String userId;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
