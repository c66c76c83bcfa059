/*
 * Holds one circle member as plain data. There are three ids (user, circle and masterId), display
 * fields kept as strings, and three flags. The flags default to false, so a member counts as
 * neither a manager nor open to admin or delete actions unless the data sets them.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * A member of a show or business circle: the user (name and sex for the name box), whether they
 * manage the circle, and what the viewer may do to them.
 */
public class ShowMember {

    private String userId;

    private String circleId;

    /**
     * The id the manager endpoints take for this member.
     */
    private String masterId;

    private String name;

    /**
     * Kept as text rather than a number or enum, so readers compare it as a string.
     */
    private String sex;

    private String head;

    private String certPicUrl;

    /**
     * Set on its own, separate from the two edit flags below; being a manager grants nothing here
     * by itself.
     */
    private boolean manager;

    /**
     * Defaults to false, so the admin action stays off unless the data turns it on.
     */
    private boolean editAdmin;

    /**
     * Like editAdmin, false unless set, and independent of it, so a member can be deletable
     * without being editable as admin.
     */
    private boolean editDelete;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public boolean isEditAdmin() {
        return editAdmin;
    }

    public void setEditAdmin(boolean editAdmin) {
        this.editAdmin = editAdmin;
    }

    public boolean isEditDelete() {
        return editDelete;
    }

    public void setEditDelete(boolean editDelete) {
        this.editDelete = editDelete;
    }
}
