/*
 * Screen for composing and publishing a long-form post in a circle: a title field plus a
 * RichContentEditBox of text blocks with pictures or videos. On start it restores optional
 * predata, then loads the circle's post categories and pay settings. Publishing checks uploads,
 * serializes the blocks to a JSON array, validates title, content and required category, and posts
 * them with the circle id and the ids of @-mentioned users. Topic, @user and circle pickers report
 * back through onActivityResult and edit the text block that last took focus (currentContentV).
 * Leaving with unsaved input offers a draft save through PostHelper, keyed by the draftid launch
 * extra.
 */
package net.duohuo.magappx.circle.show;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.circle.circle.AllCircleActivity;
import net.duohuo.magappx.circle.forum.model.ThreadPostItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.SharePostPopWindow;
import net.duohuo.magappx.common.dataview.model.AtUser;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.filter.EditInputFilter;
import net.duohuo.magappx.common.filter.TopicEditInputFilter;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.FormFieldView;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.common.view.RichContentEditBox;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.DraftBean;

@SchemeName("longcontentPost")
public class LongContentPostAcitivity extends MagBaseActivity implements FormFieldView.FormActivity {

    /**
     * Request code for the circle picker; onActivityResult treats a result under it as a change of
     * target circle.
     */
    public static final int CHOOSE_FORUM = 2999;
    @Inject
    SiteConfig siteConfig;
    @Extra
    String circleId;
    @Extra
    String title;
    //默认话题
    @Extra
    String topicTitle;
    //默认的预设内容
    @Extra(def = "")
    String predata;
    //默认 false
    @Extra(def = "false")
    String jumpTo;

    EditText currentContentV;

    @BindView(R.id.show_toast)
    TextView showToastV;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.grey_dark)
    int grey_dark;
    @BindView(R.id.blank)
    View typeLineV;
    @BindView(R.id.sort_box)
    LinearLayout sortBox;
    /**
     * Chosen post category id as a string, kept across bindType calls so the selected chip stays
     * highlighted; empty means none chosen.
     */
    private String typeId;
    /**
     * Set from the server's type_require flag; when true, publishing is refused until typeId is
     * set.
     */
    private boolean typeRequire;
    @BindView(R.id.comment_bar)
    LayoutChangeLayout commentBar;
    @BindView(R.id.arrow)
    ImageView arrowV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.rich_content_box)
    RichContentEditBox richContentBox;
    @BindView(R.id.topic)
    View topicV;
    @BindView(R.id.facelayout)
    FaceLayout facelayout;
    /**
     * Share popup shown after a successful post; while it is showing, back presses only dismiss
     * it.
     */
    private SharePostPopWindow sharePostPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_longcontent);
        setSwipeBackEnable(false);
        IUtil.init(this);
        // Tapping the title bar opens a circle picker, but only once every picture in every block
        // has finished uploading, because the content is carried over to the chosen circle.
        findViewById(R.id.titlelayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RichContent> contentList = richContentBox.getRichContents();
                for (RichContent richContent : contentList) {
                    for (RichContent.Pic pic : richContent.pics) {
                        if (!pic.isUpload) {
                            showToast("文件正在上传，请稍候切换版块...");
                            return;
                        }
                    }
                }

                // Site setting "1" routes to the group tree page with choose=1; any other value
                // opens the full circle list. Both report back under CHOOSE_FORUM.
                if ("1".equals(siteConfig.change_post_is_go_tree)) {
                    Intent it = new Intent(getActivity(), FragmentDisplayActivity.class);
                    it.putExtra("url", getString(R.string.app_code) + "://groupTree?choose=1");
                    startActivityForResult(it, CHOOSE_FORUM);
                } else {
                    Intent it = new Intent(getActivity(), AllCircleActivity.class);
                    startActivityForResult(it, CHOOSE_FORUM);
                }
            }
        });

        // A non-white navigator background gets the white arrow so the arrow stays visible.
        if (!"FFFFFF".equals(getString(R.string.navigator_bg))) {
            arrowV.setImageResource(R.drawable.navi_arrow_white);
        }
        // Focusing the title hides the formatting bar and face panel, which act only on content
        // blocks.
        titleV.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        commentBar.setVisibility(View.GONE);
                        facelayout.hide();
                    }
                }
        );
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // canPost blocks repeat taps while a request is in flight. When pay_config has
                // is_open_pay equal to 1, the user must confirm the fee (pay_num, shown as 0 when
                // empty) before toPost runs; otherwise toPost runs at once.
                if (canPost) {
                    try {
                        if (payConfig != null && payConfig.getInteger("is_open_pay") != null && payConfig.getInteger("is_open_pay").intValue() == 1) {
                            String payNum = payConfig.getString("pay_num");
                            if (TextUtils.isEmpty(payNum)) {
                                payNum = "0";
                            }
                            Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "当前发布圈子需要支付" + payNum + "元，确认发布？", "取消", "确认", new DialogCallBack() {
                                @Override
                                public void onClick(int i) {
                                    if (i == DialogInterface.BUTTON_POSITIVE) {
                                        toPost();
                                    }
                                }
                            });
                        } else {
                            toPost();
                        }
                    } catch (Exception e) {
                        String msg = e.getMessage();
                    }
                    return;

                }
            }
        });
        // predata is a JSON object with a title string and a richContent array, the same shape
        // saved for drafts and carried over on a circle change.
        if (!TextUtils.isEmpty(predata)) {
            JSONObject preDataJo = JSON.parseObject(predata);
            if (!TextUtils.isEmpty("title")) {
                titleV.setText(preDataJo.getString("title"));
            }
            JSONArray richContent = preDataJo.getJSONArray("richContent");
            richContentBox.setRichContentData(richContent);
        }
        // Runs whenever a text block becomes the active one: rebinds the face panel to it, shows
        // the formatting bar and installs input filters and the delete-key handler on that block.
        richContentBox.setOnEditChange(new RichContentEditBox.OnEditChange() {
            @Override
            public void onEditChange(EditText content) {
                currentContentV = content;
                facelayout.bindContentView(content);
                commentBar.setVisibility(View.VISIBLE);
                boolean isOpenTopic = true;

                topicV.setVisibility(isOpenTopic ? View.VISIBLE : View.GONE);
                currentContentV.setFilters(new InputFilter[]{new EditInputFilter(getActivity(), Ioc.get(UserPreference.class).getUserId() + ""), new TopicEditInputFilter(LongContentPostAcitivity.this, circleId, isOpenTopic)});
                currentContentV.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // A delete press with the caret inside or right after a recorded topic
                        // name removes the whole name. Names are searched in mList order, each
                        // search starting where the previous match began. Example: text "ab news
                        // cd" with topic "news" found at 3, length 4; caret 7 satisfies 3 < 7 <=
                        // 7, so the text becomes "ab  cd", the topic leaves mList and the caret
                        // moves to 3.
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                            int selectionStart = currentContentV.getSelectionStart();
                            int lastPos = 0;
                            for (int i = 0; i < mList.size(); i++) {
                                lastPos = currentContentV.getText().toString().indexOf(mList.get(i).getName(), lastPos);
                                if (lastPos != -1) {
                                    if (selectionStart > lastPos && selectionStart <= (lastPos + (mList.get(i).getName()).length())) {
                                        String sss = currentContentV.getText().toString();
                                        currentContentV.setText(TextFaceUtil.parseTopicLink(sss.substring(0, lastPos) + sss.substring(lastPos + mList.get(i).getName().length())));
                                        mList.remove(i);
                                        currentContentV.setSelection(lastPos);
                                        return true;
                                    }
                                } else {
                                    lastPos += mList.get(i).getName().length();
                                }
                            }
                        }
                        // Returning false leaves every other key press to normal editing.
                        return false;
                    }
                });
            }
        });
        setTitle(title);
        // A preset topic is written into the active block as a topic link and recorded in mList so
        // a delete press removes it whole.
        if (!TextUtils.isEmpty(topicTitle)) {

            currentContentV.setText(TextFaceUtil.parseTopicLink(topicTitle));
            currentContentV.setSelection(currentContentV.length());
            Topic topicItem = new Topic();
            topicItem.setName(topicTitle);
            mList.add(topicItem);
        }


        loadClassType();

    }

    /**
     * Fetches the circle's post categories and pay configuration; on failure the category row and
     * fee notice keep their layout defaults.
     */
    private void loadClassType() {
        Net net = Net.url(API.Show.circleTypeClass);
        net.param("circle_id", circleId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(final Result result) {
                if (result.success()) {
                    //拿到自付费的配置。
                    payConfig = SafeJsonUtil.getJSONObject(result.json(), "pay_config");
                    // The fee notice is hidden when is_open_pay is missing or -1 and shown for any
                    // other value.
                    showToastV.setVisibility((payConfig.getInteger("is_open_pay") == null || payConfig.getInteger("is_open_pay").intValue() == -1) ? View.GONE : View.VISIBLE);
                    String payNum = payConfig.getString("pay_num");
                    if (TextUtils.isEmpty(payNum)) {
                        payNum = "0";
                    }
                    showToastV.setText("该圈子发帖需要付费" + payNum + "元");
                    List<ThreadPostItem.TypesBean> types = SafeJsonUtil.parseList(result.getList(), ThreadPostItem.TypesBean.class);
                    // Category chips and their divider appear only for a non-empty list, and
                    // typeRequire is read only then, so a circle without categories never demands
                    // one.
                    boolean showSortView = types != null && types.size() > 0;
                    sortBox.setVisibility(showSortView ? View.VISIBLE : View.GONE);
                    typeLineV.setVisibility(showSortView ? View.VISIBLE : View.GONE);
                    if (showSortView) {
                        bindType(types);
                        typeRequire = "1".equals(SafeJsonUtil.getString(result.json(), "type_require"));
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the category row as one rounded TextView chip per type, each tagged with its
     * TypesBean and spaced by a 10dp left margin.
     */
    private void bindType(List<ThreadPostItem.TypesBean> types) {
        sortBox.removeAllViews();
        int fiPad = IUtil.dip2px(this, 8);
        int tenPad = IUtil.dip2px(this, 10);

        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // Every child of the row is restyled: the tapped chip gets the highlighted
                    // background and white text, the others grey. typeId comes from the tapped
                    // chip's tag, and a tapped chip without a tag stops the loop.
                    ViewGroup group = (ViewGroup) view.getParent();
                    for (int i = 0; i < group.getChildCount(); i++) {
                        TextView textV = (TextView) group.getChildAt(i);
                        textV.setBackgroundResource(textV.equals(view) ? R.drawable.btn_round_link_n : R.drawable.bg_round_grey);
                        textV.setTextColor(textV.equals(view) ? white : grey_dark);
                        ThreadPostItem.TypesBean typesBean = (ThreadPostItem.TypesBean) view.getTag();
                        if (typesBean == null) {
                            break;
                        }
                        typeId = typesBean.getId() + "";
                    }
                }
            }
        };
        for (int i = 0; i < types.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.text_sort, null);
            textView.setTextColor(grey_dark);
            textView.setText(types.get(i).getName());
            // A chip whose id matches the current typeId starts highlighted, so rebuilding the row
            // keeps the selection.
            if (!TextUtils.isEmpty(typeId) && typeId.equals(types.get(i).getId() + "")) {
                textView.setBackgroundResource(R.drawable.btn_round_link_n);
                textView.setTextColor(white);
            } else {
                textView.setBackgroundResource(R.drawable.bg_round_grey);
            }
            textView.setOnClickListener(onClick);
            textView.setTag(types.get(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = tenPad;
            sortBox.addView(textView, params);
        }
    }


    @OnClick(R.id.add)
    public void addRichContent() {
        richContentBox.addContent();
    }

    @OnClick(R.id.at)
    public void onAt() {
        if (UserApi.checkLogin()) {
            // The fan picker needs a signed-in user; its result returns under
            // code_select_name_click, which inserts the name with a leading @.
            UrlSchemeProxy.atFans(this).user_id(Ioc.get(UserPreference.class).getUserId() + "").goForResult(IntentUtils.code_select_name_click);
        } else {
            UrlSchemeProxy.login(this).go();
        }
    }

    @OnClick(R.id.ImgBtn_face)
    public void onFace(View view) {
        // Showing the face panel hides the soft keyboard of the active block so the two don't
        // overlap.
        if (facelayout.isShow()) {
            facelayout.hide();
        } else {
            facelayout.show();
            IUtil.hideSoftInput(currentContentV);
        }
    }

    @OnClick(R.id.topic)
    public void toTopicSelect(View view) {
        // IntentUtils.code_select_topic is handled in onActivityResult as a topic pick.
        UrlSchemeProxy.search_topic(this).circle_id(circleId).goForResult(IntentUtils.code_select_topic);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Results under this request code go to the form field set through setCurrentField,
            // when one is set.
            if (requestCode == 4103) {
                if (fieldView != null) {
                    fieldView.onActivityResult(requestCode, resultCode, data);
                }
            } else if (requestCode == IntentUtils.code_select_topic) {//话题
                // With doDeal set, the last character of the block is dropped before the topic is
                // appended. The name is then appended with a space on each side, topic links are
                // re-parsed over the whole text, the caret goes to the end and the name joins
                // mList.
                boolean isDoDeal = data.getBooleanExtra("doDeal", false);
                if (isDoDeal) {
                    if (!TextUtils.isEmpty(currentContentV.getText().toString())) {
                        currentContentV.getText().delete(currentContentV.length() - 1, currentContentV.length());
                    }
                }
                String name = data.getStringExtra("name");
                currentContentV.setText(TextFaceUtil.parseTopicLink(currentContentV.getText().toString() + " " + name + " "));
                currentContentV.setSelection(currentContentV.length());
                Topic topicItem = new Topic();
                topicItem.setName(name);
                mList.add(topicItem);
            } else if (requestCode == IntentUtils.code_select_name) {//@用户

                // The name is inserted at the caret followed by a space and the caret moves past
                // both: "amy" at index 4 puts the caret at 8. The user is also recorded for
                // checkUser.
                String name = data.getStringExtra("atName");
                String userId = data.getStringExtra("atUerId");
                addUser(name, userId);
                int index = currentContentV.getSelectionStart();
                Editable editable = currentContentV.getText();
                editable.insert(index, name + " ");
                currentContentV.setText(TextFaceUtil.parseFaceLink(currentContentV.getText().toString()));
                currentContentV.setSelection(index + name.length() + 1);
                IUtil.delayShowSoftInput(currentContentV);

            } else if (requestCode == IntentUtils.code_select_name_click) {//@用户

                String name = data.getStringExtra("atName");
                String userId = data.getStringExtra("atUerId");
                addUser(name, userId);
                int index = currentContentV.getSelectionStart();
                Editable editable = currentContentV.getText();
                // This path adds a leading @, so the caret moves one further: "amy" at index 4
                // gives "@amy " and a caret at 9.
                editable.insert(index, "@" + name + " ");
                currentContentV.setText(TextFaceUtil.parseFaceLink(currentContentV.getText().toString()));
                currentContentV.setSelection(index + name.length() + 2);
                IUtil.delayShowSoftInput(currentContentV);
            } else if (requestCode == CHOOSE_FORUM) {
                String cid = data.getStringExtra("circleId");
                // Only a different circle triggers a move: the current title and rich content are
                // packed as predata, and PostHelper.toChangeForum receives the new fid, circle id,
                // title and the draftid extra (-1 when absent).
                if (!this.circleId.equals(cid)) {
                    String fid = data.getStringExtra("fid");
                    String title = data.getStringExtra("title");
                    JSONObject jo = new JSONObject();
                    jo.put("title", titleV.getText().toString());
                    jo.put("richContent", richContentBox.getRichContentArray());
                    new PostHelper(getActivity(), PostHelper.ForumType.LongContent).setPredata(jo).toChangeForum(fid, cid, title, getIntent().getLongExtra("draftid", -1));
                }
            } else {
                // Any other request code is handed to the rich editor.
                richContentBox.onActivityResult(requestCode, resultCode, data);
            }
        }


    }

    /**
     * Form field that last registered itself; it receives results under request code 4103.
     */
    private FormFieldView fieldView;

    @Override
    public void setCurrentField(FormFieldView formV) {
        this.fieldView = formV;
    }

    @Override
    public void setPicupload(PicUploadLayout picupload) {

    }

    @Override
    public void onBackPressed() {

        showPostFinish();
    }


    @OnClick(R.id.navi_back)
    public void naviBackClick() {

        showPostFinish();//按navi_back退出
    }

    /**
     * Back handling in three steps: an open share popup is only dismissed; an empty editor with an
     * empty title leaves at once; otherwise a dialog asks before leaving. The positive button
     * exits without saving; the other saves title and rich content as a draft for the current
     * circle, fires post_state_change when an existing draft was being edited, and finishes.
     */
    public void showPostFinish() {
        if (sharePostPopWindow != null && sharePostPopWindow.isShowing()) {
            sharePostPopWindow.dismiss();
        } else if (richContentBox.isEmpty() && TextUtils.isEmpty(titleV.getText().toString()) && TextUtils.isEmpty(titleV.getText().toString())) {
            super.onBackPressed();
        } else {
            Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "内容还没有发布，确定退出？", "保存草稿", "直接退出", new DialogCallBack() {
                @Override
                public void onClick(int i) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        LongContentPostAcitivity.super.onBackPressed();
                    } else {
                        JSONObject jo = new JSONObject();
                        jo.put("title", titleV.getText().toString());
                        jo.put("richContent", richContentBox.getRichContentArray());
                        PostHelper.saveDraft(PostHelper.ForumType.LongContent, jo, circleId, "", title, getIntent().getLongExtra("draftid", -1));
                        if (getIntent().getLongExtra("draftid", -1) != -1) {
                            Ioc.get(EventBus.class).fireEvent("post_state_change");
                        }
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Publishing waits until every picture in every block is uploaded, since toThreadContent reads
     * the ids each upload produces.
     */
    public void toPost() {
        List<RichContent> contentList = richContentBox.getRichContents();
        for (RichContent richContent : contentList) {
            for (RichContent.Pic pic : richContent.pics) {
                if (!pic.isUpload) {
                    showToast("文件正在上传，请稍候...");
                    return;
                }
            }
        }
        String json = toThreadContent(contentList);
        toPost(json);
    }

    /**
     * Flattens the blocks into one JSON array: a text entry for each non-empty text, then one
     * entry per picture. A video entry lists one object holding video_aid and pic_aid (its
     * thumbnail); an image entry lists the picture's aid. Example: a block with text "hi" and one
     * image of aid A gives [{"type":"text","content":"hi"},{"type":"img","list":[A]}]. No entries
     * yield the empty string, which toPost reports as missing content.
     */
    public String toThreadContent(List<RichContent> contents) {
        JSONArray array = new JSONArray();
        for (RichContent richContent : contents) {
            String content = richContent.content;
            if (!TextUtils.isEmpty(content)) {
                JSONObject textJson = new JSONObject();
                textJson.put("type", "text");
                textJson.put("content", content);
                array.add(textJson);
            }
            List<RichContent.Pic> pics = richContent.pics;
            if (pics != null && pics.size() > 0) {
                for (int i = 0; i < pics.size(); i++) {
                    RichContent.Pic pic = pics.get(i);
                    JSONObject picJo = new JSONObject();
                    if (!pic.isPic) {
                        picJo.put("type", "video");

                        JSONArray ziArray = new JSONArray();
                        {
                            JSONObject ziJo = new JSONObject();
                            ziJo.put("video_aid", pic.videoAid);
                            ziJo.put("pic_aid", pic.thumbAid);
                            ziArray.add(ziJo);
                        }

                        picJo.put("list", ziArray);
                    } else {
                        picJo.put("type", "img");
                        JSONArray ziArray = new JSONArray();
                        ziArray.add(pic.aid);
                        picJo.put("list", ziArray);
                    }
                    array.add(picJo);
                }
            }
        }
        return array.size() == 0 ? "" : array.toJSONString();
    }

    /**
     * Guard against double submission, shared by the publish button and toPost.
     */
    boolean canPost = true;

    private void toPost(String content) {

        if (canPost) {
            // checkUser runs first to rebuild atUserIdsStr from the current text.
            checkUser();
            String title = titleV.getText().toString();
            if (TextUtils.isEmpty(titleV.getText().toString())) {
                showToast("请添加标题后发布...");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                showToast("请添加内容后发布...");
                return;
            }
            // Checks run in order title, content, then category, and the first failure shows its
            // toast and stops.
            if (typeRequire) {
                if (TextUtils.isEmpty(typeId)) {
                    showToast("请选择主题分类");
                    return;
                }
            }


            Net net = Net.url("https://app.example/mag/circle/v1/Show/contentTextAdd");
            if (!TextUtils.isEmpty(title)) {
                net.param("title", title);
            }
            net.param("content", content);
            net.param("circle_id", circleId);
            // The auth token from FMAgent is sent only when the partner key resource is non-empty.
            if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                net.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
            }
            if (!TextUtils.isEmpty(atUserIdsStr)) {
                net.param("users", atUserIdsStr);
            }
            // canPost goes false before sending, so further publish taps are ignored; a failed
            // result or onError sets it back, while success leaves it false because the screen
            // closes after the share popup.
            canPost = false;
            net.progressMsg("发布中...");
            net.post(new Task<Result>() {
                @Override
                public void onResult(final Result result) {
                    if (result.success()) {
                        showToast("发布成功!");
                        // A fresh post (no draftid) fires show_post unless jumpTo is "true"; a
                        // post made from a draft instead deletes that draft row by pkId and fires
                        // post_state_change.
                        if (!"true".equals(jumpTo) && getIntent().getLongExtra("draftid", -1) == -1) {
                            Ioc.get(EventBus.class).fireEvent("show_post");

                        }
                        if (getIntent().getLongExtra("draftid", -1) != -1) {
                            Ioc.get(DhDB.class).delete(DraftBean.class, "pkId=" + getIntent().getLongExtra("draftid", -1));
                            Ioc.get(EventBus.class).fireEvent("post_state_change");
                        }
                        // The share popup is built from the response's sharedata; dismissing it
                        // opens the response's link and closes this screen.
                        JSONObject shareJson = result.json().getJSONObject("sharedata");
                        Share share = SafeJsonUtil.parseBean(shareJson, Share.class);
                        ShareConfig shareConfig = ShareConfig.newBuilder(getActivity()).
                                setShare(share).setType(1).setTypeValue(SafeJsonUtil.getString(shareJson, "type_value")).build();
                        sharePostPopWindow = new SharePostPopWindow(getActivity(), shareConfig);
                        sharePostPopWindow.show(getActivity());
                        sharePostPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                UrlScheme.toUrl(getActivity(), JSON.parseObject(result.plain()).getString("link"));
                                getActivity().finish();
                            }
                        });

                        canPost = false;
                    } else {
                        canPost = true;
                    }

                    showToast(result.msg());
                }

                @Override
                public void onError() {
                    super.onError();
                    canPost = true;
                }
            });

        }
    }


    /**
     * Topic names inserted in the text, in insertion order; the delete handler uses them to remove
     * a topic as a whole.
     */
    private ArrayList<Topic> mList = new ArrayList<>();

    /**
     * Every user picked through @, duplicates included; checkUser filters them.
     */
    List<AtUser> atUsers = new ArrayList<>();
    String atUserIdsStr = "";
    /**
     * 支付设置
     */
    JSONObject payConfig = new JSONObject();


    /**
     * Records a picked user; whether the id is sent is decided later by checkUser against the
     * text.
     */
    public void addUser(String name, String userId) {
        AtUser user = new AtUser();
        user.setName(name);
        user.setUserId(userId);
        atUsers.add(user);
    }


    /**
     * Dedup state for checkUser, based on AtUser equality; both collections are kept across calls.
     */
    HashSet<AtUser> set = new HashSet<>();
    List<AtUser> newList = new ArrayList<>();

    /*去除相同的用户，拼接内容中被@用户的id*/
    public String checkUser() {
        // Each user is kept once, and its id plus a comma is added only if its name appears in the
        // joined text of all blocks. Example: picks amy (5), bo (7), amy (5) with only amy still
        // in the text give "5,".
        atUserIdsStr = "";
        for (AtUser cd : atUsers) {
            if (set.add(cd)) {
                newList.add(cd);
            }
        }
        String content = "";
        List<RichContent> contentList = richContentBox.getRichContents();
        for (RichContent richContent : contentList) {
            content += richContent.content;
        }
        for (AtUser user : newList) {
            if (!TextUtils.isEmpty(user.getName()) && content.indexOf(user.getName()) != -1) {
                atUserIdsStr = atUserIdsStr + user.getUserId() + ",";
            }
        }
        return atUserIdsStr;
    }
}
