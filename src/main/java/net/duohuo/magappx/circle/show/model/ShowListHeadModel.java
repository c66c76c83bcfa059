/*
 * Gathers the three parts of a list head as plain data: the circle's information, a list of
 * recommended topics and a list of recommended posts. Each stays null until its setter runs.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.IconName;

/**
 * The head of a show circle's list: the circle, its recommended topics and recommended posts.
 */
public class ShowListHeadModel {

    private ShowCircleInfo circle;

    private List<IconName> topicRecommend;

    /**
     * The field keeps the spelling recomments, and its accessors follow it, so callers must use
     * that spelling too.
     */
    private List<ShowRecomment> recomments;

    public ShowCircleInfo getCircle() {
        return circle;
    }

    public void setCircle(ShowCircleInfo circle) {
        this.circle = circle;
    }

    public List<IconName> getTopicRecommend() {
        return topicRecommend;
    }

    public void setTopicRecommend(List<IconName> topicRecommend) {
        this.topicRecommend = topicRecommend;
    }

    public List<ShowRecomment> getRecomments() {
        return recomments;
    }

    public void setRecomments(List<ShowRecomment> recomments) {
        this.recomments = recomments;
    }
}
