/*
 * Two strings with a getter and setter each; link is kept exactly as given, with no parsing, and
 * both stay null when unset.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * One way to reward a show post, as the post's reward_types list offers it: its name and the page
 * where the reward is given.
 */
public class RewardTypes {

    private String name;

    private String link;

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
