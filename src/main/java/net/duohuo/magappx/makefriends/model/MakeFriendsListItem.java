/*
 * Plain fields with getters and setters, parsed from the dating list. The card and the pair panel
 * both show the first entry of slideImageArr, and answer sends userId back with the choice.
 */
package net.duohuo.magappx.makefriends.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * A user offered for dating: id, nickname, the pictures of the card and the chat link that opens
 * once the two are paired.
 */
public class MakeFriendsListItem {

    private String userId;

    private String nickname;

    private String chatUrl;

    /**
     * May be null or empty; readers check both before taking the first picture.
     */
    private List<Pic> slideImageArr;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getChatUrl() {
        return chatUrl;
    }

    public void setChatUrl(String chatUrl) {
        this.chatUrl = chatUrl;
    }

    public List<Pic> getSlideImageArr() {
        return slideImageArr;
    }

    public void setSlideImageArr(List<Pic> slideImageArr) {
        this.slideImageArr = slideImageArr;
    }
}
