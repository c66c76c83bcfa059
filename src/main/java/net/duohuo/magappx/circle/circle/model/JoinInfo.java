/*
 * Carries one circle's id, fixed at construction, and a joined flag that CircleJoinBottomView
 * flips in place after the server confirms a join or leave.
 */
package net.duohuo.magappx.circle.circle.model;

/**
 * Whether the user has joined a circle, and which circle.
 */
public class JoinInfo {

    private boolean joined;

    private String circleId;

    public JoinInfo(boolean joined, String circleId) {
        this.joined = joined;
        this.circleId = circleId;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public String getCircleId() {
        return circleId;
    }
}
