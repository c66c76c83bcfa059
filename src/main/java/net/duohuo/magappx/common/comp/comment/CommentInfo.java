/*
 * A mutable model for one comment bar. It holds labels, counts, endpoints and the request
 * key/value for applauding, red-packet JSON, share and paging flags, and a map of extras. Most
 * fields are public and also have getter/setter pairs. The two counts are private and reached only
 * through accessors. CommentApplaudView reads the applaud settings, and after a successful toggle
 * it writes applaudCount and isApplaud back into the same object.
 */
package net.duohuo.magappx.common.comp.comment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.dataview.DataObservable;

/**
 * Extends DataObservable, the type CommentApplaudView is bound to.
 */
public class CommentInfo extends DataObservable {

    //评论文本
    public String commentText = "参与互动";
    //评论数
    private int commentCount;
    //评论链接
    public String commentUrl = "";
    //点赞数
    private int applaudCount;
    //评论输入框hint
    public String hint = "输入回复内容";
    //评论内容key
    public String commentContentKey = "content";
    //评论得图片key
    public String commentPicsKey = "pics";
    //是否点赞
    public boolean isApplaud = false;
    //是否显示点赞
    public boolean showApplaud = true;
    //点赞
    public String applaudAddUrl = "";
    //取消赞
    public String applaudCancelUrl = "";
    //评论点赞赞
    public String commentApplaudAddUrl = "";
    //评论取消点赞
    public String commentApplaudCancelUrl = "";
    //点赞时候给评论上传赞
    public String applaudKey = "content_id";
    /**
     * The value sent under applaudKey when applauding or cancelling.
     */
    public String applaudValue = "";
    //红包数据
    public JSONObject redPacket;
    //分享数据
    public String shareUrl = "";
    //是否显示分享
    public boolean showShare = true;
    //当前页
    public int pageCurrent = 1;
    //总页面
    public int pageTotal = 1;
    //是否显示页面
    public boolean showPage = false;
    /**
     * addCommentExtra writes into this map. A repeated key replaces its earlier value.
     */
    public Map<String,Object> commentExtras = new HashMap<>();

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public Map<String, Object> getCommentExtras() {
        return commentExtras;
    }

    /**
     * The given map is stored as it is, not copied, so later addCommentExtra calls write into the
     * caller's map. If null is passed, addCommentExtra throws NullPointerException.
     */
    public void setCommentExtras(Map<String, Object> commentExtras) {
        this.commentExtras = commentExtras;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getCommentContentKey() {
        return commentContentKey;
    }

    public void setCommentContentKey(String commentContentKey) {
        this.commentContentKey = commentContentKey;
    }

    public String getCommentPicsKey() {
        return commentPicsKey;
    }

    public void setCommentPicsKey(String commentPicsKey) {
        this.commentPicsKey = commentPicsKey;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    /**
     * Sets only the flag. applaudCount has to be adjusted separately to stay consistent with it.
     */
    public void setApplaud(boolean applaud) {
        isApplaud = applaud;
    }

    public boolean isShowApplaud() {
        return showApplaud;
    }

    public void setShowApplaud(boolean showApplaud) {
        this.showApplaud = showApplaud;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    public boolean isShowPage() {
        return showPage;
    }

    public void setShowPage(boolean showPage) {
        this.showPage = showPage;
    }

    public String getApplaudAddUrl() {
        return applaudAddUrl;
    }

    public void setApplaudAddUrl(String applaudAddUrl) {
        this.applaudAddUrl = applaudAddUrl;
    }

    public String getApplaudCancelUrl() {
        return applaudCancelUrl;
    }

    public void setApplaudCancelUrl(String applaudCancelUrl) {
        this.applaudCancelUrl = applaudCancelUrl;
    }

    public String getApplaudKey() {
        return applaudKey;
    }

    public void setApplaudKey(String applaudKey) {
        this.applaudKey = applaudKey;
    }

    public int getPageCurrent() {
        return pageCurrent;
    }

    public void setPageCurrent(int pageCurrent) {
        this.pageCurrent = pageCurrent;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    /**
     * Put into whichever map is currently set. A duplicate key overwrites the earlier value.
     */
    public void addCommentExtra(String  key,Object value){
        commentExtras.put(key,value);
    }

    public String getApplaudValue() {
        return applaudValue;
    }

    public void setApplaudValue(String applaudValue) {
        this.applaudValue = applaudValue;
    }

    public String getCommentApplaudAddUrl() {
        return commentApplaudAddUrl;
    }

    public void setCommentApplaudAddUrl(String commentApplaudAddUrl) {
        this.commentApplaudAddUrl = commentApplaudAddUrl;
    }

    public String getCommentApplaudCancelUrl() {
        return commentApplaudCancelUrl;
    }

    public void setCommentApplaudCancelUrl(String commentApplaudCancelUrl) {
        this.commentApplaudCancelUrl = commentApplaudCancelUrl;
    }

    /**
     * Called by the bar after each successful toggle, with the old count plus or minus one.
     */
    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }
}
