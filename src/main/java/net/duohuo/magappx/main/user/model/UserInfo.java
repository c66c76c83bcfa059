/*
 * Holds a user's profile as a plain bean that fastjson fills from a JSON object. JSON keys whose
 * names differ from the Java names are mapped with @JSONField, so snake_case keys such as
 * fans_count land in camelCase fields, while unannotated fields, public or private, bind under
 * their own names. Nothing here computes or checks values: every accessor only reads or writes its
 * own field. Keys missing from the JSON leave each field at its initial value: null, 0, false, or
 * the year, month and day defaults below.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.dataview.DataObservable;

public class UserInfo extends DataObservable {

	/**
	 * These public fields bind under their exact names, such as calendar, chat_link and
	 * isChatAppaly, so renaming one changes the JSON key it reads.
	 */
	public String calendar;
	public String chat_link;
	public boolean isChatAppaly;

	@JSONField(name = "cert_pic_url")
	private String certPicUrl;
	//徽章
	@JSONField(name = "medal_pic_url")
	private String medalPicUrl;


	@JSONField(name = "selected_tag_count")
	private int selectedTagCount;
	//名片版本
	public String merchant_card;

	@JSONField(name = "business_type")
	private String businessType;
	/**
	 * privacy is an int read under the key privacy; privacy_des further down is a separate string
	 * stored on its own, and neither is derived from the other here.
	 */
	private int privacy;

	@JSONField(name = "user_id")
	private String userId;
	/**
	 * The JSON key gold_type lands in coinName, so when tracing the server field, search for
	 * gold_type rather than coinName.
	 */
	@JSONField(name = "gold_type")
	private String coinName;
	private String birth;

	@JSONField(name = "chat_code")
	private String chatCode;

	/**
	 * roleType is public yet also has accessors; writes through either path reach the same field,
	 * and the annotation keeps the key role_type.
	 */
	@JSONField(name = "role_type")
	public int roleType;
	private boolean isChat;
	@JSONField(name = "chat_msg")
	private String chatMsg;

	public String avatar;

	public String signature;
	@JSONField(name = "role_des")
	public String roleDes;
	private String headpic;
	private String name;
	private String head;
	private String sign;
	private String score;
	/**
	 * Counts arrive as ints via fans_count and follow_count, while score and stars stay strings
	 * exactly as sent.
	 */
	@JSONField(name = "fans_count")
	private int fansCount;
	@JSONField(name = "follow_count")
	private int followCount;
	private String stars;
	@JSONField(name = "group_name")
	private String groupName;
	@JSONField(name = "group_ico_src")
	private String groupIconSrc;
	private String sex;

	private String circleNumber;
	/**
	 * relation_status is an int; when the key is absent it stays 0, so 0 cannot be told apart from
	 * a missing value.
	 */
	@JSONField(name = "relation_status")
	private int relationStatus;

	private boolean isSelf;

	//显示发帖数量
	private String showTopicNumber;

	/**
	 * The defaults are year 1990, month 1 and day 1, and they are not tied to birth anywhere in
	 * this class; setBirth leaves them unchanged.
	 */
	public int year = 1990, month = 1, day = 1;



	@JSONField(name = "privacy_des")
	private String privacyDes;

	public String getCertPicUrl() {
		return certPicUrl;
	}

	public void setCertPicUrl(String certPicUrl) {
		this.certPicUrl = certPicUrl;
	}

	public String getMedalPicUrl() {
		return medalPicUrl;
	}

	public void setMedalPicUrl(String medalPicUrl) {
		this.medalPicUrl = medalPicUrl;
	}

	public int getSelectedTagCount() {
		return selectedTagCount;
	}

	public void setSelectedTagCount(int selectedTagCount) {
		this.selectedTagCount = selectedTagCount;
	}

	public String getBusinessType() {
        	return businessType;
    	}

    public void setBusinessType(String businessType) {
        	this.businessType = businessType;
    	}


	public int getPrivacy() {
        	return privacy;
    	}

    public void setPrivacy(int privacy) {
        	this.privacy = privacy;
    	}
    public String getUserId() {
        	return userId;
    	}

    public void setUserId(String userId) {
        	this.userId = userId;
    	}

	public String getCoinName() {
		return coinName;
	}

	public void setCoinName(String coinName) {
		this.coinName = coinName;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public boolean isChat() {
		return isChat;
	}

	public void setChat(boolean chat) {
		isChat = chat;
	}

	public String getChatMsg() {
		return chatMsg;
	}

	public void setChatMsg(String chatMsg) {
		this.chatMsg = chatMsg;
	}

	public String getChatCode() {
		return chatCode;
	}

	public void setChatCode(String chatCode) {
		this.chatCode = chatCode;
	}

	public int getRoleType() {
		return roleType;
	}

	public void setRoleType(int roleType) {
		this.roleType = roleType;
	}

	public String getRoleDes() {
		return roleDes;
	}

	public void setRoleDes(String roleDes) {
		this.roleDes = roleDes;
	}

	public String getHeadpic() {
		return headpic;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}

	public String getGroupIconSrc() {
		return groupIconSrc;
	}

	public void setGroupIconSrc(String groupIconSrc) {
		this.groupIconSrc = groupIconSrc;
	}

	public int getRelationStatus() {
		return relationStatus;
	}

	public void setRelationStatus(int relationStatus) {
		this.relationStatus = relationStatus;
	}

	public String getBirth() {
		return birth;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getCircleNumber() {
		return circleNumber;
	}

	public void setCircleNumber(String circleNumber) {
		this.circleNumber = circleNumber;
	}

	public String getShowTopicNumber() {
		return showTopicNumber;
	}

	public void setShowTopicNumber(String showTopicNumber) {
		this.showTopicNumber = showTopicNumber;
	}

	public String getStars() {
		return stars;
	}

	public void setStars(String stars) {
		this.stars = stars;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public int getFansCount() {
		return fansCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	public int getFollowCount() {
		return followCount;
	}

	public void setFollowCount(int followCount) {
		this.followCount = followCount;
	}

	public boolean isSelf() {
		return isSelf;
	}

	public void setSelf(boolean self) {
		isSelf = self;
	}

	public String getPrivacyDes() {
		return privacyDes;
	}

	public void setPrivacyDes(String privacyDes) {
		this.privacyDes = privacyDes;
	}

}
