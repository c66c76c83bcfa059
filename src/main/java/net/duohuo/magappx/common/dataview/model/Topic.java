/*
 * Holds a topic's id, name, two text fields, icon and cover urls with the cover's pixel size, two
 * time strings, and an activity flag with its rules, each behind a getter and setter. The times
 * are kept as display strings, not parsed dates. The activity flag is a string compared against
 * "1", not a boolean.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * A topic that posts are filed under, with its cover and, when it runs an activity, the rules of
 * that activity.
 */
public class Topic {

    private String id;

    private String name;

    /**
     * des and info are separate texts, and no getter falls back from one to the other.
     */
    private String des;

    private String info;

    private String iconSmail;

    private String coverPic;

    /**
     * Both sizes default to 0 when never set, so a reader scaling by height over width must guard
     * against a zero width. For example, 640 by 360 gives 360 / 640 = 0.5625 times the shown
     * width.
     */
    private int coverPicWidth;

    private int coverPicHeight;

    /**
     * Both times are strings as received, with no parsing or ordering done here.
     */
    private String createTimeStr;

    private String modifyTime;

    /**
     * "1" when the topic runs an activity.
     */
    private String is_open_activity;

    /**
     * Kept apart from is_open_activity; nothing here clears the rules when the flag is not "1".
     */
    private String activity_rules;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIconSmail() {
        return iconSmail;
    }

    public void setIconSmail(String iconSmail) {
        this.iconSmail = iconSmail;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getCoverPicWidth() {
        return coverPicWidth;
    }

    public void setCoverPicWidth(int coverPicWidth) {
        this.coverPicWidth = coverPicWidth;
    }

    public int getCoverPicHeight() {
        return coverPicHeight;
    }

    public void setCoverPicHeight(int coverPicHeight) {
        this.coverPicHeight = coverPicHeight;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getIs_open_activity() {
        return is_open_activity;
    }

    public void setIs_open_activity(String is_open_activity) {
        this.is_open_activity = is_open_activity;
    }

    public String getActivity_rules() {
        return activity_rules;
    }

    public void setActivity_rules(String activity_rules) {
        this.activity_rules = activity_rules;
    }
}
