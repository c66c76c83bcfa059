/*
 * Holds the logged-in user's profile and account state, such as id, name, tokens, group, phone and
 * third-party binding flags. Fields are plain public members with getters and setters. Those
 * carrying @JSONField map snake_case JSON keys for fastjson, while the others use their own names
 * as keys. The class extends Preference, and @SuppressLint silences the lint check that a
 * Parcelable declares a CREATOR field.
 */
package net.duohuo.magappx.main.login.model;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.Preference;

@SuppressLint("ParcelCreator")
public class UserPreference extends Preference {

  /**
   * Without the name attribute fastjson would look for a userId key; the annotation binds the
   * user_id key instead.
   */
  @JSONField(name = "user_id")
  public int userId;
  public String name;
  public String head;
  public Object sex;
  public String token;

  @JSONField(name = "openim_chat_token")
  public String chatToken;
  @JSONField(name = "union_token")
  public String unionToken;

  @JSONField(name = "group_name")
  public String groupName;
  @JSONField(name = "group_level")
  public String groupLevel = "-1";

  public String phone;

  public int privacy;

  @JSONField(name = "activity_role")
  public int role;

  public int unionid;

  public String qqname;
  public String wxname;

  @JSONField(name="is_merchant")
  public boolean isMerchant;

  @JSONField(name="has_phone")
  public boolean hasPhone = false;//是否绑定手机号

  public boolean isShowDes = false;

  public boolean hasBindQQ = false; //true已绑定QQ

  public boolean isSelf = false;

  public boolean hasBindWX = false; //true已绑定微信

  public boolean isChat;

  public boolean hasShowGuide = false;

  @JSONField(name="is_manage")
  public boolean isManage = false;

  public String getChatToken() {
    return chatToken;
  }

  public boolean isChat() {
    return isChat;
  }

  public void setChat(boolean chat) {
    isChat = chat;
  }

  public void setChatToken(String chatToken) {
    this.chatToken = chatToken;
  }

  public String pswd;

  public int getRole() {
    return role;
  }

  public void setRole(int role) {
    this.role = role;
  }

  /**
   * Returns a boxed Boolean; isHasPhone below returns the same field unboxed.
   */
  public Boolean getHasPhone() {
    return hasPhone;
  }

  /**
   * The boxed overload unboxes on assignment, so passing null throws NullPointerException; the
   * boolean overload below takes primitives.
   */
  public void setHasPhone(Boolean hasPhone) {
    this.hasPhone = hasPhone;
  }

  public int getUserId() {
    return userId;
  }

  public void setUserId(int userId) {
    this.userId = userId;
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

  public Object getSex() {
    return sex;
  }

  public void setSex(Object sex) {
    this.sex = sex;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public int getUnionid() {
    return unionid;
  }

  public void setUnionid(int unionid) {
    this.unionid = unionid;
  }

  public String getUnionToken() {
    return this.unionToken;
  }

  public void setUnionToken(String unionToken) {
    this.unionToken = unionToken;
  }

  /**
   * Declared to return Object although groupLevel is a String, so callers need a cast to use it as
   * text.
   */
  public Object getGroupLevel() {
    return groupLevel;
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public void setGroupLevel(String groupLevel) {
    this.groupLevel = groupLevel;
  }

  public boolean isHasPhone() {
    return hasPhone;
  }

  public void setHasPhone(boolean hasPhone) {
    this.hasPhone = hasPhone;
  }

  /**
   * Starts as an empty string, so readers get "" rather than null when no value is set.
   */
  public String msgInfor = "";

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public int getPrivacy() {
    return privacy;
  }

  public void setPrivacy(int privacy) {
    this.privacy = privacy;
  }
}
