/*
 * Lets the user compose and publish a post to one circle. A post holds text with topics and
 * @-mentions, either images or a single video, and optionally a location, a category and an
 * attached goods item. onCreate reads launch flags and optional predata JSON to prefill the
 * editor, then fetches the circle's category and pay settings and its recommended topics. Pressing
 * "发布" runs toCheck, then an optional payment confirmation, then toPost. toPost builds the request
 * from shared fields such as mediatype, typeId, location, lng/lat, locationBean, atUsers and
 * goodsJo. Pickers, recorders, topic search, @-user choice, location and circle choice all report
 * back through onActivityResult, keyed by request code. Leaving with unsent content offers to save
 * a draft.
 */
package net.duohuo.magappx.circle.show;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import butterknife.OnTextChanged;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.File;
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
import net.duohuo.core.fresco.FrescoImageView;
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
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.PermissionsChecker;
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
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.service.file.Video;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.common.view.VideoUploadView;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.DraftBean;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videoplay.view.VideoPopupWindow;

@SchemeName("showPost")
public class ShowPostActivity extends MagBaseActivity implements View.OnClickListener {


    @Inject
    SiteConfig siteConfig;

    //圈子id
    @Extra(def = "")
    String circle_id;
    //圈子名称
    @Extra(def = "")
    String circleTitle;

    /**
     * Holds every user picked through the @ pickers, including repeats and users whose name was
     * later deleted from the text. checkUser filters this list before posting.
     */
    List<AtUser> atUsers = new ArrayList<>();
    /**
     * Holds comma-separated user ids with a trailing comma, for example "12,34,". It is rebuilt
     * from scratch by checkUser each time toPost runs.
     */
    String atUserIdsStr = "";

    //直接打开摄像头
    @Extra(def = "")
    String showCamera;
    //直接打开相册
    @Extra(def = "")
    String showPhotos;
    //预先的数据
    @Extra(def = "")
    String predata;
    //预先的话题
    @Extra(def = "")
    String topicContentStr;

    /**
     * Has no default, so it is null when not passed. onCreate wraps it as " #title# " unless it
     * already starts with "#".
     */
    @Extra
    String topicTitle;
    //写内容的界面
    @BindView(R.id.content)
    EditText contentV;
    //位置
    @BindView(R.id.locplace)
    TextView locPlaceV;
    ///选择图片的界面，上面一个选择图标，下面一个显示
    @BindView(R.id.picselect)
    View picselectV;
    //经纬度
    @Extra(def = "")
    String longitude;
    @Extra(def = "")
    String latitude;
    /**
     * lng and lat are boxed and stay null until predata or the position picker sets them. toPost
     * sends them only when location is non-empty.
     */
    Double lng;
    Double lat;

    @Extra(def = "")
    String token;

    //分类分割线
    @BindView(R.id.blank)
    View typeLineV;
    //分类
    @BindView(R.id.sort_box)
    LinearLayout sortBox;
    //付费显示
    @BindView(R.id.show_toast)
    TextView showToastV;
    //可以发帖
    boolean canPost = true;

    //打开摄像头
    @Extra(def = "false")
    String addVideoFromCamera;

    //相册添加
    @Extra(def = "false")
    String addPicFromCamera;
    @Extra(def = "false")
    String addPicFromPick;
    @Extra(def = "false")
    String addVideoFromLocal;
    //提示内容
    @Extra(def = "内容")
    String hint;
    //多媒体类型 1为图片 2为视频
    int mediatype = 0;
    @BindView(R.id.picuploadlayout)
    PicUploadLayout picUploadLayoutV;
    @BindView(R.id.video_thumbnail)
    VideoUploadView videoThumbnailV;
    @BindView(R.id.video_layout)
    View videoLayoutV;
    /**
     * Local file path of the chosen video. It comes from predata, the picker result or the
     * recorder result, and videoLayoutClick also uses it for preview.
     */
    String videoPath;
    @Inject
    FileUploader fileUploader;

    /**
     * When this is "true", a successful post skips firing the "show_post" event.
     */
    @Extra(def = "false")
    String jumpTo;

    @BindColor(R.color.grey_dark)
    int grey_dark;

    @BindColor(R.color.white)
    int white;

    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;

    @BindView(R.id.topic_layout)
    View topicLayoutV;

    @BindView(R.id.topic_line)
    View topicLine;

    @Extra(def = "")
    String type;
    @BindView(R.id.comment_bar)
    LayoutChangeLayout commentBar;

    @BindView(R.id.facelayout)
    FaceLayout facelayout;

    /**
     * Lists the topics inserted into the text, in insertion order. The delete-key handler in
     * setListener uses it to erase a whole topic at once and then drops it from the list.
     */
    private ArrayList<Topic> mList = new ArrayList<>();

    @BindView(R.id.good_pic)
    FrescoImageView goodPicV;
    /*商品标题*/
    @BindView(R.id.good_title)
    TextView goodTitleV;
    /*商品费用*/
    @BindView(R.id.good_cost)
    TextView goodCostV;

    @BindView(R.id.ll_goods)
    LinearLayout llGoodsV;
    @BindView(R.id.close_goods)
    ImageView closeGoodsV;

    /**
     * Comes from the predata "goods" object. The close button sets it to null, so the item is then
     * neither posted nor carried into a circle change.
     */
    private JSONObject goodsJo;

    @BindView(R.id.arrow)
    ImageView arrowV;

    /**
     * Holds the selected category id as a string, or null until a chip is tapped. It is sent as
     * "type_id" even when null.
     */
    private String typeId;
    /**
     * Set only when the server returns at least one category and "type_require" is "1". toCheck
     * then refuses to post while typeId is empty.
     */
    private boolean typeRequire;
    private SharePostPopWindow sharePostPopWindow;

    private LocationClient mLocationClient;

    //是否通过自动定位上传经纬度
    boolean isLocation = false;

    /**
     * These are the location permissions that getPermission checks before starting automatic
     * positioning.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * When judgePermissions returns true for PERMISSIONS, automatic location stays off. Otherwise
     * isLocation is set and the location client starts. A later failed fix can clear isLocation
     * again.
     */
    private void getPermission() {
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(getActivity());
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            isLocation = false;
        } else {
            isLocation = true;
            initLocation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_post);
        // Positioning starts early so that locationBean may already hold a fix by the time the
        // user posts.
        getPermission();
        setSwipeBackEnable(false);
        // Switching circles is blocked while uploads run, because the 2999 result handler packs
        // the current media into predata and hands it to PostHelper.
        findViewById(R.id.titlelayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!picUploadLayoutV.isUploadOk()) {
                    showToast("图片上传中…请稍后切换版块");
                } else if (!videoThumbnailV.checkUploadVideoOk()) {
                    showToast("视频正在上传中…请稍后切换版块");
                } else {
                    // When change_post_is_go_tree is "1", the group-tree page opens in choose
                    // mode. Otherwise AllCircleActivity opens. Both return their choice under
                    // request code 2999.
                    if ("1".equals(siteConfig.change_post_is_go_tree)) {
                        Intent it = new Intent(getActivity(), FragmentDisplayActivity.class);
                        it.putExtra("url", getString(R.string.app_code) + "://groupTree?choose=1");
                        startActivityForResult(it, 2999);
                    } else {
                        Intent it = new Intent(getActivity(), AllCircleActivity.class);
                        startActivityForResult(it, 2999);
                    }
                }
            }
        });
        // A navigator background other than "FFFFFF" gets the white arrow so the arrow stays
        // visible.
        if (!"FFFFFF".equals(getString(R.string.navigator_bg))) {
            arrowV.setImageResource(R.drawable.navi_arrow_white);
        }
        IUtil.init(this);

        // A showCamera or showPhotos value of "1" is an alias that turns on the matching "true"
        // flag before the launch modes below are evaluated.
        if ("1".equals(showCamera)) {
            addVideoFromCamera = "true";
        }
        if ("1".equals(showPhotos)) {
            addPicFromPick = "true";
        }
        cls = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{0}}, new int[]{
                ContextCompat.getColor(getActivity(), R.color.white),
                ContextCompat.getColor(getActivity(), R.color.grey_light)});
        pad = IUtil.dip2px(this, 5);

        // Launching with addPicFromPick opens the gallery at once and hides the video slot.
        if ("true".equals(addPicFromPick)) {
            picUploadLayoutV.setVisibility(View.VISIBLE);
            picUploadLayoutV.getPicFromPhoto();
            videoLayoutV.setVisibility(View.GONE);
        }

        // Recorder output, either a photo or a video, comes back under request code 4099. The
        // advanced recorder is used only when the site enables it and TabConfig reports qiniu
        // video.
        if ("true".equals(addVideoFromCamera)) {
            if("1".equals(siteConfig.global_is_open_senior_shoot)&& TabConfig.getInstance().isQiniu_video()){
                UrlSchemeProxy.seniorShortVideo(this)
                        .goForResult(4099);
            }else{
                UrlSchemeProxy.videoRecord(this)
                        .goForResult(4099);
            }
        }
        // If neither launch mode applies, the plain "add media" entry is shown instead of either
        // media slot.
        if (!"true".equals(addPicFromPick) && !"true".equals(addVideoFromCamera)) {
            picselectV.setVisibility(View.VISIBLE);
            picUploadLayoutV.setVisibility(View.GONE);
            videoLayoutV.setVisibility(View.GONE);
        }
        // With an empty circle_id none of the setup below runs. There is then no send action, no
        // topic or category loading and no delete-key handling.
        if (!TextUtils.isEmpty(circle_id)) {
            if (!TextUtils.isEmpty(topicTitle)) {
                if (!topicTitle.startsWith("#")) {
                    topicTitle = " #" + topicTitle + "# ";
                }
                contentV.setText(TextFaceUtil.parseTopicLink(topicTitle));
                contentV.setSelection(contentV.length());
            }
            facelayout.setShowPost(true);
            // predata has the same shape that the 2999 handler and showPostFinish build:
            // {"richContent":[{"content":...,"pic":[...]}],"location":{"address","lng","lat"},"goods":{...}}.
            // Only the first richContent entry is read.
            if(!TextUtils.isEmpty(predata)){
                JSONObject preDataJo = JSON.parseObject(predata);
                JSONArray richContent = preDataJo.getJSONArray("richContent");
                if (richContent != null && richContent.size() > 0) {
                    JSONObject itemJo = richContent.getJSONObject(0);
                    if (itemJo != null) {
                        if (!TextUtils.isEmpty(itemJo.getString("content"))) {
                            contentV.setText(TextFaceUtil.parseFaceLink(itemJo.getString("content")));
                            contentV.setSelection(contentV.length());
                        }
                        JSONArray picArray = itemJo.getJSONArray("pic");
                        if (picArray.size() > 0) {
                            boolean isVideo = false;
                            // A pic array is treated as a video only when it has exactly one entry
                            // and that entry's isPic is false. For example, two entries always
                            // restore as images. A video is restored only if its file still exists
                            // on disk.
                            if (picArray.size() == 1) {
                                if (!picArray.getJSONObject(0).getBoolean("isPic")) {
                                    isVideo = true;
                                }
                            }
                            if (isVideo) {
                                if (new File(picArray.getJSONObject(0).getString("videoFilePath")).exists()) {
                                    picUploadLayoutV.setVisibility(View.GONE);
                                    videoLayoutV.setVisibility(View.VISIBLE);
                                    videoThumbnailV.setValue(picArray);
                                    mediatype = 2;
                                    videoPath = picArray.getJSONObject(0).getString("videoFilePath");
                                }
                            } else {
                                picUploadLayoutV.setVisibility(View.VISIBLE);
                                videoLayoutV.setVisibility(View.GONE);
                                picUploadLayoutV.setValue(picArray);
                                mediatype = 1;
                            }
                        }
                        picselectV.setVisibility(picArray.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                }
                // A saved location sets the address label and the lng/lat that toPost sends with
                // it.
                JSONObject locationJo = preDataJo.getJSONObject("location");
                if (locationJo != null) {
                    location = locationJo.getString("address");
                    lng = locationJo.getDoubleValue("lng");
                    lat = locationJo.getDoubleValue("lat");
                    locPlaceV.setText(location);
                }

                goodsJo = preDataJo.getJSONObject("goods");
                // An empty goods object counts as absent, so the goods row stays hidden. The row
                // opens the goods link; the close button hides it and clears goodsJo.
                if (goodsJo != null && goodsJo.size() > 0) {
                    llGoodsV.setVisibility(View.VISIBLE);
                    goodPicV.asCircle(2);
                    goodPicV.loadView(SafeJsonUtil.getString(goodsJo, "cover"), R.color.image_def);
                    goodTitleV.setText(SafeJsonUtil.getString(goodsJo, "title"));
                    goodCostV.setText(SafeJsonUtil.getString(goodsJo, "price"));
                    llGoodsV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(goodsJo, "linkurl"));
                        }
                    });
                    closeGoodsV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            llGoodsV.setVisibility(View.GONE);
                            goodsJo = null;
                        }
                    });
                } else {
                    llGoodsV.setVisibility(View.GONE);
                }

            }
            setData();
            loadAllTopic();
            loadClassType();
            setListener();
        }
    }

    /**
     * Fetches the circle's pay_config, its category list and the type_require flag, passing
     * circle_id as a GET parameter. A failed result leaves payConfig empty and categories hidden.
     */
    private void loadClassType() {
        Net net = Net.url(API.Show.circleTypeClass);
        net.param("circle_id", circle_id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    payConfig = SafeJsonUtil.getJSONObject(result.json(), "pay_config");
                    // The paid-post notice is hidden when is_open_pay is missing or -1 and shown
                    // for any other value. The publish button asks for confirmation only when
                    // is_open_pay is exactly 1.
                    showToastV.setVisibility(payConfig.getInteger("is_open_pay") == null || payConfig.getInteger("is_open_pay") == -1 ? View.GONE : View.VISIBLE);
                    String payNum = payConfig.getString("pay_num");
                    // An empty pay_num is shown as "0", so the text reads "该圈子发帖需要付费0元".
                    if (TextUtils.isEmpty(payNum)) {
                        payNum = "0";
                    }
                    showToastV.setText("该圈子发帖需要付费" + payNum + "元");
                    List<ThreadPostItem.TypesBean> types = SafeJsonUtil.parseList(result.getList(), ThreadPostItem.TypesBean.class);
                    boolean isType = types != null && types.size() > 0;
                    sortBox.setVisibility(isType ? View.VISIBLE : View.GONE);
                    typeLineV.setVisibility(isType ? View.VISIBLE : View.GONE);
                    if (isType) {
                        bindType(types);
                        typeRequire = "1".equals(SafeJsonUtil.getString(result.json(),"type_require"));
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the category chips from scratch. If typeId already matches one of the types, that
     * chip is drawn selected. Tapping a chip recolors its siblings so that only the tapped one has
     * the link background and white text.
     */
    private void bindType(List<ThreadPostItem.TypesBean> types) {
        sortBox.removeAllViews();
        int eightPad = IUtil.dip2px(this, 8);
        int tenPad = IUtil.dip2px(this, 10);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewGroup group = (ViewGroup) view.getParent();
                for (int i = 0; i < group.getChildCount(); i++) {
                    TextView textV = (TextView) group.getChildAt(i);
                    textV.setBackgroundResource(textV.equals(view) ? R.drawable.btn_round_link_n : R.drawable.bg_round_grey);
                    textV.setTextColor(textV.equals(view) ? white : grey_dark);

                    // typeId comes from the tapped chip's tag, which is set to its TypesBean in
                    // the loop below.
                    ThreadPostItem.TypesBean typesBean = (ThreadPostItem.TypesBean) view.getTag();
                    if (typesBean == null) {
                        break;
                    }
                    typeId = typesBean.getId() + "";
                }
            }
        };
        for (int i = 0; i < types.size(); i++) {
            final TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.text_sort, null);
            textView.setTextColor(grey_dark);
            textView.setText(types.get(i).getName());
            //把分类id对应上
            if (!TextUtils.isEmpty(typeId) && typeId.equals(types.get(i).getId() + "")) {
                textView.setBackgroundResource(R.drawable.btn_round_link_n);
                textView.setTextColor(white);
            } else {
                textView.setBackgroundResource(R.drawable.bg_round_grey);
            }
            textView.setOnClickListener(onClick);
            textView.setTag(types.get(i));
            // -2 is WRAP_CONTENT for both width and height. Each chip gets a 10dp left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.leftMargin = tenPad;
            sortBox.addView(textView, params);
        }
    }

    /**
     * The delete key removes a whole topic when the caret sits inside it or right after it. For
     * example, with mList ["#a#"] and text "hi #a# x", the topic is found at 3 with length 3. A
     * caret at 6 falls in (3,6], so the text becomes "hi  x" and the caret moves to 3.
     */
    private void setListener() {
        contentV.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    isInput = false;
                    int selectionStart = contentV.getSelectionStart();
                    int lastPos = 0;
                    // Each search starts from the previous match position, so repeated topic names
                    // match their occurrences in order.
                    for (int i = 0; i < mList.size(); i++) {
                        lastPos = contentV.getText().toString().indexOf(mList.get(i).getName(), lastPos);
                        if (lastPos != -1) {
                            if (selectionStart > lastPos && selectionStart <= lastPos + mList.get(i).getName().length()) {
                                String sss = contentV.getText().toString();
                                contentV.setText(TextFaceUtil.parseTopicLink(sss.substring(0, lastPos) + sss.substring(lastPos + mList.get(i).getName().length())));
                                mList.remove(i);
                                contentV.setSelection(lastPos);
                                // Returning true consumes the key, so the default one-character
                                // delete does not also run.
                                return true;
                            }
                        } else {
                            lastPos = lastPos + mList.get(i).getName().length();
                        }
                    }
                } else {
                    isInput = true;
                }
                return false;
            }
        });
        boolean isOpenTopic = "1".equals(Ioc.get(SiteConfig.class).global_is_open_topic);
        topicLayoutV.setVisibility(isOpenTopic ? View.VISIBLE : View.GONE);
        topicFlowLayoutV.setVisibility(isOpenTopic ? View.VISIBLE : View.GONE);
        topicLine.setVisibility(isOpenTopic ? View.VISIBLE : View.GONE);
        // Both filters are installed together. The first receives the current user id, and the
        // second receives circle_id and whether topics are enabled.
        contentV.setFilters(new InputFilter[]{new EditInputFilter(getActivity(), "" + Ioc.get(UserPreference.class).getUserId()), new TopicEditInputFilter(this, circle_id, isOpenTopic)});
    }

    /**
     * Becomes false on a delete key-down and true on any other key event in the handler above.
     */
    boolean isInput = true;

    /**
     * Shows at most 15 recommended topics as chips. Each chip is tagged with its Topic, and clicks
     * go to this activity's onClick. The award badge appears only when is_open_activity is "1".
     */
    private void loadAllTopic() {
        Net net = Net.url("https://magapp.example/mag/circle/v1/Show/topicRecommend");
        net.param("circle_id", circle_id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    List<Topic> topicItems = JSON.parseArray(result.getList().toJSONString(), Topic.class);
                    if (topicItems == null || topicItems.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < topicItems.size() && i < 15; i++) {
                        Topic topicItem = topicItems.get(i);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.show_post_topic_item, null, false);
                        topicFlowLayoutV.addView(view);
                        TextView topicTitleV = (TextView) view.findViewById(R.id.topic_title);
                        topicTitleV.setText(topicItems.get(i).getName());
                        View awardV = view.findViewById(R.id.tv_topic_award);
                        awardV.setVisibility("1".equals(topicItem.getIs_open_activity()) ? View.VISIBLE : View.GONE);
                        ShapeUtil.shapeOval(awardV, IUtil.dip2px(getActivity(), 10), "#FC808F");
                        view.setOnClickListener(ShowPostActivity.this);
                        IUtil.touchAlpha(view);
                        view.setTag(topicItem);
                    }
                }
            }
        });
    }

    private ColorStateList cls;
    int pad;
    /**
     * Starts empty, so until loadClassType succeeds, getInteger("is_open_pay") is null and
     * publishing proceeds without a payment prompt.
     */
    JSONObject payConfig = new JSONObject();

    private void setData() {
        setTitle(circleTitle);
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toCheck runs first. A pay_config with is_open_pay == 1 then asks for
                // confirmation before toPost. Any other value, or none, posts directly.
                boolean isChecked = toCheck();
                if (isChecked) {
                    try {
                        if (payConfig != null && payConfig.getInteger("is_open_pay") != null) {
                            if (payConfig.getInteger("is_open_pay") == 1) {
                                String payNum = payConfig.getString("pay_num");
                                if (TextUtils.isEmpty(payNum)) {
                                    payNum = "0";
                                }
                                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "当前发布圈子需要支付" + payNum + "元，确认发布？", "取消", "确认", new DialogCallBack() {
                                    @Override
                                    public void onClick(int what) {
                                        // The callback's -1 is taken as the go-ahead; any other
                                        // value cancels.
                                        if (what == -1) {
                                            toPost();
                                        }
                                    }
                                });
                            } else {
                                toPost();
                            }
                        } else {
                            toPost();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        canPost = true;
                        showToast("发布失败，请重试");
                    }
                }

            }
        });
        contentV.setHint(hint);
        // Hides the bottom bar when its top moves down, for example as the keyboard closes, unless
        // the face panel is open. It shows the bar again when the top is more than 60dp above the
        // display bottom. lastt is kept per listener and starts at 0.
        commentBar.setOnLayoutChangeListener(new LayoutChangeLayout.OnLayoutChangeListener() {
            int lastt = 0;

            @Override
            public void onLayoutChange(boolean changed, int l, int t, int r, int b) {
                if (t > lastt  && facelayout.getVisibility() != View.VISIBLE) {
                    commentBar.setVisibility(View.INVISIBLE);
                } else if (IUtil.getDisplayHeight() - t > IUtil.dip2px(getActivity(), 60)) {
                    commentBar.setVisibility(View.VISIBLE);
                }
                lastt = t;
            }
        });
        facelayout.bindContentView(contentV);
    }

    /**
     * The checks run in order and stop at the first failure. A post is empty only when all three
     * hold: no text, no images and the video slot hidden.
     */
    private boolean toCheck() {
        if (TextUtils.isEmpty(contentV.getText().toString()) && picUploadLayoutV.getPics().size() < 1 && videoLayoutV.getVisibility() != View.VISIBLE) {
            showToast("请添加内容或图片!");
            return false;
        }

        if (typeRequire && TextUtils.isEmpty(typeId)) {
            showToast("请选择主题分类");
            return false;
        }

        if (!picUploadLayoutV.isUploadOk()) {
            showToast("图片上传中…请稍后");
            return false;
        }

        if (!videoThumbnailV.checkUploadVideoOk()) {
            showToast("视频正在上传中…请稍后");
            return false;
        }

        // canPost is false while a previous post is in flight. The press is then ignored without a
        // message.
        if (!canPost) {
            return false;
        }

        return true;
    }

    /**
     * Offers shooting or the gallery. The sheet reports 0 for the first row and 1 for the second,
     * matching the tags set below.
     */
    @OnClick(R.id.picselect)
    public void picDefSelect() {
        IUtil.hideSoftInput(contentV);
        ActionSheet sheet = new ActionSheet(getActivity());
        View firstV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        if("1".equals(siteConfig.global_is_open_senior_shoot)&& TabConfig.getInstance().isQiniu_video()){
            ((TextView) firstV.findViewById(R.id.name)).setText("高级拍摄");
            ((TextView) firstV.findViewById(R.id.des)).setText("可添加滤镜美颜等效果");
        }else{
            ((TextView) firstV.findViewById(R.id.name)).setText("拍摄");
            ((TextView) firstV.findViewById(R.id.des)).setText("照片或小视频");
        }

        View secondV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) secondV.findViewById(R.id.name)).setText("从相册选择");
        ((TextView) secondV.findViewById(R.id.des)).setText("照片或小视频");
        firstV.setOnClickListener(sheet);
        firstV.setTag("0");
        secondV.setTag("1");
        secondV.setOnClickListener(sheet);
        sheet.addItemView(firstV);
        sheet.addItemView(secondV);
        sheet.show(getActivity());
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                switch (item) {
                    case 0:
                        if("1".equals(siteConfig.global_is_open_senior_shoot)&& TabConfig.getInstance().isQiniu_video()){
                            UrlSchemeProxy.seniorShortVideo(getActivity())
                                    .goForResult(4099);
                        }else{
                            UrlSchemeProxy.videoRecord(getActivity())
                                    .goForResult(4099);
                        }
                        picselectV.setVisibility(View.GONE);
                        break;
                    case 1:
                        picUploadLayoutV.setVisibility(View.VISIBLE);
                        picUploadLayoutV.getPicFromPhoto();
                        picselectV.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    private void toPost() {
        // canPost is cleared before the request and restored on a failed result, on onError, or
        // when building the request throws. A second tap on "发布" while a post is in flight does
        // nothing.
        if (canPost) {
            // This sets atUserIdsStr to the ids of every @-user whose name still appears in the
            // text; it is sent as "users" below.
            checkUser();
            canPost = false;
            // Builds the post request. circle_id and content are sent as they stand.
            Net net = Net.url("https://magapp.example/mag/circle/v1/Show/contentAdd");
            net.param("circle_id", circle_id);
            net.param("content", contentV.getText().toString());
            // The "auth" parameter is added only when the android_partner_key string resource is
            // non-empty.
            if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                net.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
            }
            // Images send their attachment ids as "pics". A video instead sends "video" plus its
            // thumbnail id as "pics", but only when videoThumbnailV has a result.
            if (mediatype == 1) {
                net.param("pics", picUploadLayoutV.getPicAids());
            }
            // lng and lat may be supplied by this block and again by the two blocks below. What
            // the request finally carries for a repeated key depends on Net.param.
            if(!TextUtils.isEmpty(location)){
                net.param("location",location);
                net.param("lng",lng);
                net.param("lat",lat);
            }
            if(isLocation){
                net.param("lng",locationBean.getLongitude());
                net.param("lat",locationBean.getLatitude());
            }
            if (goodsJo != null) {
                net.param("goods_info", goodsJo.toJSONString());
            }
            net.param("type_id", typeId);
            // For a "near" post without a picked location, the auto-located coordinates are used
            // when both are non-zero. Otherwise the longitude and latitude extras are parsed, and
            // Double.parseDouble throws NumberFormatException when they are empty.
            if ("near".equals(type) && TextUtils.isEmpty(location)) {
                if (locationBean.getLatitude() != 0.0 && locationBean.getLongitude() != 0.0) {
                    net.param("lng", locationBean.getLongitude());
                    net.param("lat", locationBean.getLatitude());
                } else {
                    net.param("lng", Double.parseDouble(longitude));
                    net.param("lat", Double.parseDouble(latitude));
                }
            }
            if (!TextUtils.isEmpty(atUserIdsStr)) {
                net.param("users", atUserIdsStr);
            }
            if (mediatype == 2 && videoThumbnailV.getPic() != null) {
                net.param("video", videoThumbnailV.getPic().videoAid);
                net.param("pics", videoThumbnailV.getPic().thumbAid);
            }

            net.post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        setResult(RESULT_OK);
                        // "near_post" fires for near-type posts and whenever auto location was
                        // active.
                        if ("near".equals(type) || isLocation) {
                            Ioc.get(EventBus.class).fireEvent("near_post");
                        }
                        // "show_post" fires only when jumpTo is not "true" and the screen was not
                        // opened from a draft. A draft post instead deletes the draft row by pkId
                        // and fires "post_state_change".
                        if (!"true".equals(jumpTo)) {
                            if (getIntent().getLongExtra("draftid",-1)==-1) {
                                Ioc.get(EventBus.class).fireEvent("show_post");
                            }
                        }
                        if(getIntent().getLongExtra("draftid",-1)!=-1){
                            Ioc.get(DhDB.class).delete(DraftBean.class,"pkId="+ getIntent().getLongExtra("draftid",-1));
                            Ioc.get(EventBus.class).fireEvent("post_state_change");
                        }

                        // The share popup is built from "sharedata". Dismissing it opens the
                        // "link" read from the raw response body and then finishes the activity.
                        JSONObject shareJson = result.json().getJSONObject("sharedata");
                        Share share = SafeJsonUtil.parseBean(shareJson, Share.class);
                        ShareConfig shareConfig = ShareConfig.newBuilder(ShowPostActivity.this.getActivity()).setShare(share).setType(1)
                                .setTypeValue(SafeJsonUtil.getString(shareJson, "type_value")).build();
                        sharePostPopWindow = new SharePostPopWindow(ShowPostActivity.this.getActivity(), shareConfig);
                        sharePostPopWindow.show(ShowPostActivity.this.getActivity());
                        sharePostPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                UrlScheme.toUrl(ShowPostActivity.this.getActivity(), JSON.parseObject(result.plain()).getString("link"));
                                ShowPostActivity.this.getActivity().finish();
                            }
                        });
                    } else {
                        canPost = true;
                    }
                    // Every result except code "10001" shows its message, including successful
                    // ones.
                    if (!"10001".equals(result.code())) {
                        showToast(result.msg());
                    }
                    hideProgress();
                }

                @Override
                public void onError() {
                    super.onError();
                    canPost = true;
                    hideProgress();
                }
            });


        }
    }

    private String location;
    Video video;


    /**
     * Only RESULT_OK results are handled. Cancelled pickers leave the editor unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Gallery results under 4097 or 4098 with mediatype 2 are videos: the first path in
            // the "result" JSON array is taken. Anything else, including a null Intent, goes to
            // picUploadLayoutV as images.
            if (requestCode == 4097 || requestCode == 4098) {
                if (data == null || data.getIntExtra("mediatype", 0) != 2) { //图片
                    mediatype = 1;
                    picUploadLayoutV.onActivityResult(requestCode, resultCode, data);
                } else {
                    videoPath = JSONArray.parseArray(data.getStringExtra("result")).getString(0);
                    mediatype = 2;
                    uploadVideo();
                }
            } else if (requestCode == IntentUtils.code_select_topic) {
                // When doDeal is set, the last character of the text is removed before the chosen
                // topic is appended with a space on each side.
                boolean isDoDeal = data.getBooleanExtra("doDeal", false);
                if (isDoDeal && !TextUtils.isEmpty(contentV.getText().toString())) {
                    contentV.getText().delete(contentV.length() - 1, contentV.length());
                }

                String name = data.getStringExtra("name");

                contentV.setText(TextFaceUtil.parseTopicLink(contentV.getText().toString() + " " + name + " "));
                contentV.setSelection(contentV.length());

                Topic topicItem = new Topic();
                topicItem.setName(name);
                mList.add(topicItem);

            } else if (requestCode == 4100) {
                // Type 0 only resets the label text. Type 1 stores the address and coordinates
                // that toPost and drafts use.
                int type = data.getIntExtra("type", 0);
                if (type == 0)
                    locPlaceV.setText("所在位置");
                else if (1 == type) {
                    location = data.getStringExtra("address");
                    lng = data.getDoubleExtra("lng",0);
                    lat = data.getDoubleExtra("lat",0);
                    locPlaceV.setText(location);
                }
            } else if (requestCode == 4099) {
                // The recorder can return a photo, a video or both. When both come back, the video
                // is handled last, so mediatype ends as 2.
                String photo = data.getStringExtra("photo");
                if (!TextUtils.isEmpty(photo)) {
                    mediatype = 1;
                    videoLayoutV.setVisibility(View.GONE);
                    picUploadLayoutV.setVisibility(View.VISIBLE);
                    picUploadLayoutV.setPicFilePath(photo);
                    picUploadLayoutV.addPicFile();
                }
                videoPath = data.getStringExtra("video");
                if (!TextUtils.isEmpty(videoPath)) {
                    mediatype = 2;
                    uploadVideo();
                }
            } else if (requestCode == IntentUtils.code_select_name) {
                // This variant inserts the name without "@" and places the caret after the name
                // and a space. For example, "amy" inserted at 5 puts the caret at 9. The text is
                // reparsed so face spans are rebuilt.
                String name = data.getStringExtra("atName");
                String userId = data.getStringExtra("atUerId");
                addUser(name, userId);

                int index = contentV.getSelectionStart();
                Editable editable = contentV.getText();
                editable.insert(index, name + " ");
                contentV.setText(TextFaceUtil.parseFaceLink(contentV.getText().toString()));
                contentV.setSelection(name.length() + index + 1);
                IUtil.delayShowSoftInput(contentV);
            } else if (requestCode == IntentUtils.code_select_name_click) {
                // This variant inserts "@" + name + " ", so the caret moves by length + 2. For
                // example, "amy" inserted at 5 puts the caret at 10.
                String name = data.getStringExtra("atName");
                String userId = data.getStringExtra("atUerId");
                addUser(name, userId);

                int index = contentV.getSelectionStart();
                Editable editable = contentV.getText();
                editable.insert(index, "@" + name + " ");

                contentV.setText(TextFaceUtil.parseFaceLink(contentV.getText().toString()));
                contentV.setSelection(name.length() + index + 2);
                IUtil.delayShowSoftInput(contentV);
            }else if (requestCode == 2999) {//选择完圈子需要更换圈子的id及名字
                // Choosing the current circle again does nothing. Any other choice packs text,
                // media, goods and location into predata and passes it to PostHelper.toChangeForum
                // with the draft id, or -1 when there is none.
                String circleId = data.getStringExtra("circleId");
                if (circle_id.equals(circleId)) {
                    return;
                }
                String fid = data.getStringExtra("fid");
                String title = data.getStringExtra("title");
                //传递predata
                JSONObject jo = new JSONObject();
                JSONArray array = new JSONArray();
                if (videoLayoutV.getVisibility() != View.VISIBLE) {
                    array.add(picUploadLayoutV.getRichContentToJo(contentV.getText().toString()));
                } else {
                    array.add(videoThumbnailV.getRichContentToJo(contentV.getText().toString()));
                }
                if (goodsJo != null) {
                    jo.put("goods", goodsJo);
                }
                jo.put("richContent", array);
                JSONObject locationJo = new JSONObject();
                locationJo.put("address", location);
                locationJo.put("lng", lng);
                locationJo.put("lat", lat);
                if (!TextUtils.isEmpty(location)) {
                    jo.put("location", locationJo);
                }

                new PostHelper(getActivity(), PostHelper.ForumType.Show).setPredata(jo)
                        .toChangeForum(fid, circleId, title,getIntent().getLongExtra("draftid",-1));

            }
        }

    }

    /**
     * Appends without checking for duplicates. checkUser removes duplicates later.
     */
    public void addUser(String name, String userId) {
        AtUser at = new AtUser();
        at.setName(name);
        at.setUserId(userId);
        atUsers.add(at);
    }

    /**
     * Moves newly seen users from atUsers into newList, using set for duplicate removal, so both
     * collections keep growing across calls. It then collects the ids of users whose name still
     * appears in the text. For example, amy(1) and bob(2) with text "hi amy" give "1,".
     */
    public String checkUser() {
        atUserIdsStr = "";
        for (AtUser cd : atUsers) {
            if (set.add(cd)) {
                newList.add(cd);
            }
        }

        String content = contentV.getText().toString();
        for (AtUser user : newList) {
            if (!TextUtils.isEmpty(user.getName())) {
                if (content.indexOf(user.getName()) != -1) {
                    atUserIdsStr += user.getUserId() + ",";
                }
            }
        }
        return atUserIdsStr;
    }

    /**
     * Duplicate removal relies on AtUser's equals and hashCode.
     */
    HashSet<AtUser> set = new HashSet<>();

    List<AtUser> newList = new ArrayList<>();


    /**
     * Switches the view to the video slot and hands the file at videoPath to
     * videoThumbnailV.displayVideo.
     */
    private void uploadVideo() {
        picUploadLayoutV.setVisibility(View.GONE);
        videoLayoutV.setVisibility(View.VISIBLE);
        videoThumbnailV.displayVideo(new File(videoPath));
    }

    /**
     * Handles taps on recommended-topic chips. At the topic limit it only shows a toast. Otherwise
     * it inserts the topic and shows an activity popup only when is_open_activity is "1". The
     * cover is full display width and width × 90 / 246 high, for example 1080 → 395.
     */
    @Override
    public void onClick(View view) {
        Topic topicItem = (Topic) view.getTag();
        if (isMaxTopic()) {
            showToast("最多选择" + SafeJsonUtil.getInteger(siteConfig.choose_topic_max) + "个话题");
            return;
        }
        if (topicItem != null) {
            toContent(topicItem);
        } else {
            return;
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.show_popup_topic_participation, null, false);
        if (!TextUtils.isEmpty(topicItem.getActivity_rules())) {
            MagWebView webView = (MagWebView) contentView.findViewById(R.id.webview);
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL("https://magapp.example/", topicItem.getActivity_rules(),
                    "text/html", "utf-8", null);
        }
        FrescoImageView coverImg = (FrescoImageView) contentView.findViewById(R.id.cover_image);
        ViewGroup.LayoutParams params = coverImg.getLayoutParams();
        int width = IUtil.getDisplayWidth();
        int height = IUtil.getDisplayWidth() * 90 / 246;
        params.width = width;
        params.height = height;
        coverImg.setLayoutParams(params);
        coverImg.setWidthAndHeight(params.width, params.height);
        coverImg.loadView(topicItem.getCoverPic(), R.color.grey_bg);
        VideoPopupWindow popupWindow = new VideoPopupWindow(this, contentView);
        if ("1".equals(topicItem.getIs_open_activity())) {
            popupWindow.show(this);
        }
    }

    /**
     * An empty or zero choose_topic_max means no limit. Otherwise the limit is reached when the
     * topics counted in the text reach it, for example 3 topics with a max of 3.
     */
    public boolean isMaxTopic() {
        if (!TextUtils.isEmpty(siteConfig.choose_topic_max) && SafeJsonUtil.getInteger(siteConfig.choose_topic_max) != 0) {
            if (TextFaceUtil.getMatchTopicCount(contentV.getText().toString()) >= SafeJsonUtil.getInteger(siteConfig.choose_topic_max)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Logged-in users pick a fan under code_select_name_click. Everyone else is sent to login
     * first.
     */
    @OnClick(R.id.at)
    public void onAt() {
        if (UserApi.checkLogin()) {
            UrlSchemeProxy.atFans(this).user_id(Ioc.get(UserPreference.class).getUserId() + "").goForResult(IntentUtils.code_select_name_click);
        } else {
            UrlSchemeProxy.login(this).go();
        }
    }

    /**
     * A topic with an empty name is ignored. Otherwise it is appended with surrounding spaces,
     * reparsed as a topic link and recorded in mList.
     */
    private void toContent(Topic topicItem) {
        if (!TextUtils.isEmpty(topicItem.getName())) {
            contentV.setText(TextFaceUtil.parseTopicLink(contentV.getText().toString() + " " + topicItem.getName() + " "));
            contentV.setSelection(contentV.length());
            mList.add(topicItem);
        }
    }

    /**
     * The topic search is scoped to circle_id and returns under code_select_topic.
     */
    @OnClick(R.id.topic_icon)
    public void topicLayoutClick(View view) {
        if (isMaxTopic()) {
            showToast("最多选择" + SafeJsonUtil.getInteger(siteConfig.choose_topic_max) + "个话题");
        } else {
            UrlSchemeProxy.search_topic(this).circle_id(circle_id).goForResult(IntentUtils.code_select_topic);
        }
    }

    /**
     * Showing the face panel also hides the keyboard so the two do not overlap.
     */
    @OnClick(R.id.face)
    public void onFace(View view) {
        if (facelayout.isShow()) {
            facelayout.hide();
        } else {
            facelayout.show();
            IUtil.hideSoftInput(contentV);
        }
    }

    @OnTextChanged(R.id.content)
    public void onContentTextChanged() {
        if (TextUtils.isEmpty(contentV.getText().toString()) || !contentV.getText().toString().contains("#")) {
        }
    }

    /**
     * The chosen position comes back under request code 4100.
     */
    @OnClick(R.id.position)
    public void locationClick() {
        Intent intent = new Intent(this, ShowPositionActivity.class);
        startActivityForResult(intent, 4100);
    }

    /**
     * The preview opens only after a video path is known.
     */
    @OnClick(R.id.video_layout)
    public void videoLayoutClick() {
        if (!TextUtils.isEmpty(videoPath)) {
            Intent it = new Intent(this, VideoPicActivity.class);
            it.putExtra("url", videoPath);
            startActivity(it);
            overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }

    @Override
    public void onBackPressed() {
        showPostFinish();
    }


    /**
     * The "add media" entry reappears when neither the image slot nor the video slot is visible,
     * for example after an empty pick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (picUploadLayoutV.getVisibility() != View.VISIBLE && videoLayoutV.getVisibility() != View.VISIBLE) {
            picselectV.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.navi_back)
    public void naviBackClick() {
        showPostFinish();
    }

    /**
     * An open share popup is dismissed first, and its dismiss listener finishes the activity. An
     * empty editor leaves at once. Otherwise a dialog offers leaving or saving a draft.
     */
    public void showPostFinish() {
        if (sharePostPopWindow != null && sharePostPopWindow.isShowing()) {
            sharePostPopWindow.dismiss();
        } else {
            if (TextUtils.isEmpty(contentV.getText().toString()) && picUploadLayoutV.getPics().size() < 1 && videoLayoutV.getVisibility() != View.VISIBLE) {
                super.onBackPressed();
            } else {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "内容还没有发布，确定退出？", "保存草稿", "直接退出", new DialogCallBack() {
                    @Override
                    public void onClick(int what) {
                        if (what == -1) {
                            ShowPostActivity.super.onBackPressed();
                        }else{
                            //处理保存草稿
                            //传递predata
                            JSONObject jo = new JSONObject();
                            JSONArray array = new JSONArray();
                            if (videoLayoutV.getVisibility() != View.VISIBLE) {
                                array.add(picUploadLayoutV.getRichContentToJo(contentV.getText().toString()));
                            } else {
                                array.add(videoThumbnailV.getRichContentToJo(contentV.getText().toString()));
                            }
                            jo.put("richContent", array);
                            JSONObject locationJo = new JSONObject();
                            locationJo.put("address", location);
                            locationJo.put("lng", lng);
                            locationJo.put("lat", lat);
                            if (!TextUtils.isEmpty(location)) {
                                jo.put("location", locationJo);
                            }

                            // Passes the existing draft id, or -1 when the screen was not opened
                            // from a draft. An edited draft also fires "post_state_change".
                            PostHelper.saveDraft(PostHelper.ForumType.Show,jo,circle_id,"",circleTitle,getIntent().getLongExtra("draftid",-1));
                            if(getIntent().getLongExtra("draftid",-1)!=-1){
                                Ioc.get(EventBus.class).fireEvent("post_state_change");
                            }
                            finish();
                        }
                    }
                });
            }
        }
    }


    /**
     * Requests bd09ll coordinates with GPS enabled. A fix reporting Double.MIN_VALUE for either
     * coordinate clears isLocation. The first valid fix is stored in locationBean and stops the
     * client.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    if (bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == Double.MIN_VALUE) {
                        isLocation = false;
                        return;
                    }
                    locationBean.setLatitude(bdLocation.getLatitude());
                    locationBean.setLongitude(bdLocation.getLongitude());
                    mLocationClient.stop();
                }
            }
        });
        mLocationClient.start();
    }

    /**
     * Both coordinates stay 0.0 until a valid fix arrives. toPost's "near" branch treats 0.0 as
     * "no fix".
     */
    private LocationBean locationBean = new LocationBean();

}
