/*
 * Plain getters and setters over the fields read from the index response. The dating screen reads
 * infoPerfect, indexBg and authHead, and opens the three links from its buttons.
 */
package net.duohuo.magappx.makefriends.model;

/**
 * The dating index: whether the user's dating profile is complete, the background, the price of a
 * greeting (payType "1" is paid in gold, named goldName, any other in yuan), the user's own head
 * and the links of the user's pages.
 */
public class MakeFriendsIndexBean {

    /**
     * Defaults to false when the response omits it, and then the dating screen shows both prompts
     * to complete the profile.
     */
    private boolean infoPerfect;

    private String indexBg;

    /**
     * The price is kept as text, not parsed into a number.
     */
    private String payValue;

    private String payType;

    private String goldName;

    /**
     * The dating screen loads this into its own head view and into the left head of the pair
     * panel.
     */
    private String authHead;

    /**
     * Where the profile is completed.
     */
    private String perfectUrl;

    /**
     * The users this user likes and who like this user.
     */
    private String beckoningUrl;

    /**
     * The user's own dating page.
     */
    private String myUrl;

    public boolean isInfoPerfect() {
        return infoPerfect;
    }

    public void setInfoPerfect(boolean infoPerfect) {
        this.infoPerfect = infoPerfect;
    }

    public String getIndexBg() {
        return indexBg;
    }

    public void setIndexBg(String indexBg) {
        this.indexBg = indexBg;
    }

    public String getPayValue() {
        return payValue;
    }

    public void setPayValue(String payValue) {
        this.payValue = payValue;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getGoldName() {
        return goldName;
    }

    public void setGoldName(String goldName) {
        this.goldName = goldName;
    }

    public String getAuthHead() {
        return authHead;
    }

    public void setAuthHead(String authHead) {
        this.authHead = authHead;
    }

    public String getPerfectUrl() {
        return perfectUrl;
    }

    public void setPerfectUrl(String perfectUrl) {
        this.perfectUrl = perfectUrl;
    }

    public String getBeckoningUrl() {
        return beckoningUrl;
    }

    public void setBeckoningUrl(String beckoningUrl) {
        this.beckoningUrl = beckoningUrl;
    }

    public String getMyUrl() {
        return myUrl;
    }

    public void setMyUrl(String myUrl) {
        this.myUrl = myUrl;
    }
}
