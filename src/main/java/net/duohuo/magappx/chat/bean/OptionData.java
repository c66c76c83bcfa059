/*
 * Counts start at 0 and are set one by one through setters. FriendOptionDataView shows fans and
 * group.
 */
package net.duohuo.magappx.chat.bean;

/**
 * The counts shown in the option row above the contact list.
 */
public class OptionData {

    public int fans;

    public int follow;

    public int group;

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setGroup(int group) {
        this.group = group;
    }
}
