/*
 * Profile editing screen that keeps one UserInfo in memory as the source of everything shown.
 * onCreate chooses which optional rows appear from the injected SiteConfig and then loads the
 * profile; each response replaces userInfo, and bindView paints the views from it. Birth date and
 * sex are changed locally and sent through toNet. The signature and tag screens report back
 * through onActivityResult, which reloads the whole profile. The avatar path goes from camera or
 * album, to a crop into pictemp, to uploadPic, which saves the new head URL, notifies other
 * screens and reloads.
 */
package net.duohuo.magappx.main.user;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile screen: loads the current user's info, lets the user change avatar, signature, sex and
 * birth date, and pushes each change to the server one field at a time.
 */
public class UserInformationActivity extends MagBaseActivity {

    /**
     * Filled by the view binding from the theme, and used as the ring colour when bindView draws
     * the avatar as a circle.
     */
    @BindColor(R.color.white)
    int white;

    /**
     * Fields marked ClickAlpha get their press fade from the injection proxy, not from this class.
     */
    @BindView(R.id.head) @ClickAlpha FrescoImageView headV;
    @BindView(R.id.birth_date) @ClickAlpha TextView birthDateV;

    @BindView(R.id.name) TextView nameV;
    @BindView(R.id.signature) TextView signatureV;
    @BindView(R.id.sex) TextView sexV;
    @BindView(R.id.sex_line) @ClickAlpha View sexLineV;
    @BindView(R.id.avatar_layout) @ClickAlpha View avatarLayoutV;
    @BindView(R.id.signature_layout) @ClickAlpha View signatureLayoutV;
    @BindView(R.id.label) TextView labelV;
    @BindView(R.id.other_info) TextView otherInfoV;
    @BindView(R.id.label_layout) View labelLayoutV;
    @BindView(R.id.padding) View paddingV;
    @BindView(R.id.authentication_layout) View authenticationLayoutV;
    @BindView(R.id.padding_view) View paddingViewV;
    @BindView(R.id.navigator_bar) LinearLayout navigatorBar;

    /**
     * Null until the first successful load. The birth, sex and signature handlers and bindView all
     * check for this, and a failed reload keeps the old object.
     */
    private UserInfo userInfo;
    private UserPreference userPreference;
    private boolean isuploadpic;
    /**
     * Looked up in onCreate rather than injected. Its user id goes into every write request, and
     * it stores the new head URL after an upload.
     */
    UserPreference preference;
    /**
     * Filled by the injection proxy. onCreate reads its isOpenMyTag and isOpenCert flags to decide
     * which rows appear.
     */
    @Inject
    SiteConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        preference = Ioc.get(UserPreference.class);
        navigatorBar.setVisibility(View.VISIBLE);
        setTitle("个人资料");

        // With both tag and certification features off, the whole "other info" block and both
        // spacers are hidden; otherwise each row and its spacer follow their own flag.
        if(!config.isOpenMyTag&&!config.isOpenCert){
            otherInfoV.setVisibility(View.GONE);
            labelLayoutV.setVisibility(View.GONE);
            paddingV.setVisibility(View.GONE);
            authenticationLayoutV.setVisibility(View.GONE);
            paddingViewV.setVisibility(View.GONE);
        }else{
            otherInfoV.setVisibility(View.VISIBLE);
            labelLayoutV.setVisibility(config.isOpenMyTag?View.VISIBLE:View.GONE);
            paddingV.setVisibility(config.isOpenMyTag?View.VISIBLE:View.GONE);
            authenticationLayoutV.setVisibility(config.isOpenCert?View.VISIBLE:View.GONE);
            paddingViewV.setVisibility(config.isOpenCert?View.VISIBLE:View.GONE);
        }

        // Runs last, so the rows are already hidden or shown before the profile arrives.
        loadUserInfo();
    }

    /**
     * Does nothing until loadUserInfo has filled userInfo, so it is safe to call from any server
     * callback.
     */
    private void bindView() {
        if (userInfo != null) {

            // The circle and its ring colour are set before the image is loaded, and
            // default_avatar is passed as the placeholder resource.
            headV.setCircle(white);
            headV.loadView(userInfo.getHead(), R.drawable.default_avatar, true);
            nameV.setText(userInfo.getName());

            // An empty signature shows a placeholder, but the stored value is reset to "" so the
            // placeholder text is never sent back as the real signature.
            String singature = userInfo.getSign();
            if (TextUtils.isEmpty(singature)) {
                singature = "暂无签名";
                userInfo.setSign("");
            }
            signatureV.setText(singature);

            // Sex codes: "0" shows as secret, "1" as male, and any other value, including null, as
            // female.
            if("0".equals(userInfo.getSex())){
                sexV.setText("保密");
            }else{
                sexV.setText("1".equals(userInfo.getSex())?"男":"女");
            }
            // Birth is shown exactly as stored, so an empty value leaves the field blank; only
            // birthDateClick fills in a default.
            birthDateV.setText(userInfo.getBirth());

            // A count of zero shows "not set"; otherwise, e.g. 3 shows as "selected 3".
            if (userInfo.getSelectedTagCount() == 0) {
                labelV.setText("未设置");
            } else {
                labelV.setText("已选" + userInfo.getSelectedTagCount() + "个");
            }
        }
    }

    /**
     * Nothing is refreshed on resume. The profile is reloaded only from onActivityResult and after
     * an avatar upload.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadUserInfo() {
        // This request carries no parameters here, unlike the write calls, which all add user_id.
        Net net = Net.url("https://app.example/mag/user/v1/user/myInfo");
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On success the whole user object is replaced and the views redrawn; on failure
                // the previous userInfo is kept.
                if (result.success()) {
                    // The data object is turned back into a JSON string and then parsed into
                    // UserInfo by fastjson.
                    userInfo = JSON.parseObject(result.getData().toJSONString(), UserInfo.class);
                    bindView();
                } else {
                    showToast("error");
                }
            }
        });
    }

    @OnClick(R.id.birth_layout)
    public void birthDateClick() {
        // Ignored until the profile has loaded, since the picker's start date comes from userInfo.
        if (userInfo == null) {
            return;
        }
        // An empty birth date starts the picker at 1980-01-01; this also stays in userInfo if the
        // dialog is cancelled.
        if (TextUtils.isEmpty(userInfo.getBirth())) {
            userInfo.setBirth("1980-01-01");
        }
        // Expects "yyyy-M-d"; a stored value without three numeric parts throws here. The picker's
        // month is zero based, so "1990-05-20" opens at month 4.
        String[] strData = userInfo.getBirth().split("-");
        // The parts are stored on userInfo only to seed the picker's start date below.
        userInfo.year = Integer.parseInt(strData[0]);
        userInfo.month = Integer.parseInt(strData[1]) - 1;
        userInfo.day = Integer.parseInt(strData[2]);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Builds the date without zero padding, e.g. 1990-5-3; SimpleDateFormat still
                // parses it because numeric fields accept fewer digits.
                userInfo.setBirth(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                SimpleDateFormat dateformate = new SimpleDateFormat("yyyy-MM-dd");
                Date date  = null;
                try {
                    date = dateformate.parse(userInfo.getBirth());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);

                    // A future date is rejected with a toast, but userInfo already holds it, so
                    // the screen shows it after the next redraw until the profile is reloaded.
                    if(Calendar.getInstance().before(cal)){
                    	showToast("选择时间不能大于当前时间");
                    }else {
                        // Only dates up to today reach the server. Birth is never empty at this
                        // point, so toNet always sends it.
                        toNet("birth", userInfo.getBirth());
                    }
                } catch (ParseException e) {
                     e.printStackTrace();
                }
                
            }
        }, userInfo.year, userInfo.month, userInfo.day);
        datePickerDialog.show();
    }

    @OnClick(R.id.sex_line)
    public void sexLineClick(View view) {
        ActionSheet sheet = new ActionSheet(this);
        // The listener maps items by position, male first, so reordering this array means changing
        // both mappings below.
        sheet.setItems(new String[]{"男", "女"});
        sheet.show(this);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                // Item 0 is male and is sent as "1"; item 1 is female and is sent as "2". "Secret"
                // cannot be chosen here.
                boolean isMale = item == 0;
                // A choice made before the profile has loaded is dropped without a request.
                if (userInfo != null) {
                    // userInfo changes before the request is sent. If the request fails, the views
                    // are not repainted, but the new value stays in memory and appears at the next
                    // bindView.
                    userInfo.setSex(isMale?"1":"2");
                    toNet("sex", isMale?"1":"2");
                }
            }
        });
    }

    /**
     * Sends one changed field plus the user id. Empty values are dropped without a request. On
     * success only the local userInfo is redrawn, with no reload from the server.
     */
    private void toNet(String key, String value) {
        // Both shown callers pass non-empty values: birth is always filled, and sex is "1" or "2".
        // So in the code shown, this guard never stops a request.
        if(TextUtils.isEmpty(value)) {
            return;
        }

        Net net = Net.url("https://app.example/mag/user/v1/user/updateUser");
        net.param(key, "" + value);
        // The user id comes from preference, which onCreate fills, so toNet must not run before
        // onCreate.
        net.param("user_id",preference.getUserId());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast("修改成功!");
                    // Repaints from the local userInfo, which the caller has already updated; the
                    // server's reply is not read.
                    bindView();
                } else {
                    showToast("error,请重试!");
                }
            }
        });
    }

    /**
     * Either choice ends in the same crop step and then an upload.
     */
    @OnClick(R.id.avatar_layout)
    public void avatarLayoutClick(View view){
    	isuploadpic=true;//变更头像的时候，为true
        ActionSheet sheet = new ActionSheet(this);
        sheet.setItems(new String[]{"拍照", "手机相册中选择"});
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                // Item 0 is the camera and item 1 is the album. Each passes its own request code,
                // so onActivityResult can tell them apart before the shared crop step.
                boolean isCamera = item == 0;
                if (isCamera) {
                    getPicfromCamera(code_head_came);
                } else {
                    getPicFromPhoto(code_head_pick);
                }
            }
        });

        sheet.show(getActivity());
    }

    @OnClick(R.id.signature_layout)
    public void signatureLayoutClick(View view){
        // Without a loaded profile there is no current signature to prefill, so the tap is
        // ignored. Because bindView resets an empty sign to "", the edit box opens empty rather
        // than showing the placeholder text.
        if (userInfo == null) {
            return;
        }
        // The simple edit screen posts the "sign" field to updateUser itself; these extra params
        // are sent with it. The result comes back through onActivityResult, which reloads the
        // profile.
        JSONObject jsonObject = new JSONObject();
        try {
            // user_id travels in the common JSON extras, so the edit screen's request identifies
            // the user the same way toNet does.
            jsonObject.put("user_id",preference.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UrlSchemeProxy.simple_edit(this)
                .url("https://app.example/mag/user/v1/user/updateUser")
                .contentKey("sign")
                .title("修改签名")
                .commonJsonStr(jsonObject.toString())
                .content(userInfo.getSign())
                .goForResult(IntentUtils.code_start_simple_edit);
    }

    /**
     * Request codes keep the camera, album, crop, tag and edit results apart in onActivityResult.
     */
    private static final int code_head_came = 0x1001;
    private static final int code_head_pick = 0x1002;
    private static final int code_image_zoom = 0x1005;
    private static final int REQUESTCODE = 0x1026;
    /**
     * Shared by the capture, crop and zoom steps. It is replaced at the start of every avatar
     * pick, the camera writes to it, the crop writes over it, and the zoom branch reads from it; a
     * second pick started before the first finishes overwrites it.
     */
    String pictemp = "";


    public void getPicfromCamera(int code) {
        // Each capture gets a fresh file in the cache dir, named by the current time in
        // milliseconds, so earlier captures are not overwritten.
        File pic = new File(FileUtil.getCacheDir(),
                System.currentTimeMillis() + ".jpg");
        pictemp = pic.getAbsolutePath();
        Uri uri;
        // From Android N, handing a plain file URI to another app can throw
        // FileUriExposedException, so a FileProvider content URI is used instead. Its authority
        // string must match a provider declared for this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this,
                    "net.duohuo.magapp.hdshq.fileprovider", pic);
        } else {
            uri = Uri.fromFile(pic);
        }

        Intent getImageByCamera = new Intent(
                "android.media.action.IMAGE_CAPTURE");
        // With EXTRA_OUTPUT the camera saves the full picture into pic. That is why the camera
        // branch of onActivityResult reads pictemp and ignores the returned intent.
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(getImageByCamera, code);
    }

    /**
     * A new pictemp is reserved here too; the album gives back its own path and only the crop
     * writes to pictemp.
     */
    public void getPicFromPhoto(int code) {
        File pic = new File(FileUtil.getCacheDir(),
                System.currentTimeMillis() + ".jpg");
        pictemp = pic.getAbsolutePath();
        Intent it = new Intent(getActivity(), PicPickAlbumActivity.class);
        // onActivityResult uses only the first path in the album's result, and the album is told
        // to work in single mode.
        it.putExtra("single", true);
        startActivityForResult(it, code);
    }

    @OnClick(R.id.label_layout)
    public void labelLayoutClick() {
        Intent it = new Intent(getActivity(), UserLabelActivity.class);
        // Uses the literal code 100, which matches no named branch in onActivityResult, so an OK
        // result takes the last branch and refreshes the tag count through the reload.
        startActivityForResult(it, 100);
    }

    @OnClick(R.id.authentication_layout)
    public void authenticationLayoutClick() {
        Intent it = new Intent(getActivity(), UserAuthenticationActivity.class);
        // Started without a request code, so nothing here reloads the profile when the
        // certification screen closes.
        startActivity(it);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == code_head_came) {
                // The camera picture is cropped in place: source and target are both pictemp, with
                // compress set to "30".
                UrlSchemeProxy.image_zoom(this)
                        .file(pictemp)
                        .topath(pictemp)
                        .compress("30")
                        .goForResult(code_image_zoom);
            } else if (requestCode == code_head_pick) {
                // The album returns a JSON array of paths; only the first is used. Parse errors
                // are swallowed, so the avatar flow just stops.
                String result = data.getStringExtra("result");
                try {
                    JSONArray array = new JSONArray(result);
                    // The album picture stays where it is, and the crop writes its output to the
                    // pictemp that was freshly reserved in getPicFromPhoto.
                    UrlSchemeProxy.image_zoom(this)
                            .file(array.getString(0))
                            .topath(pictemp)
                            .compress("30")
                            .goForResult(code_image_zoom);
                } catch (Exception e) {
                }
            } else if (requestCode == code_image_zoom) {
                // The crop result at pictemp is scaled to 200x200 at quality 30 and then shown at
                // once, before the upload finishes.
                File file = PhotoUtil.onPhotoZoom(pictemp, 200, 200, 30);
                //裁剪图片
                int w = 400, h = 400;
                Bitmap bitmap = PhotoUtil.getLocalImage(
                        file, w, h);
                ImageUtil.toRoundCorner(bitmap, bitmap.getWidth() / 2);
                // The avatar shows the local cropped file straight away; the server URL replaces
                // it only when the later reload repaints the head.
                headV.loadLocalImage(file.getAbsolutePath(), R.drawable.default_avatar);
                uploadPic(1, file);
            } else {
                // Covers the tag screen's code 100 and the simple edit code. Both reload the
                // profile and mark this screen's result OK for its caller.
                loadUserInfo();
                setResult(RESULT_OK);
            }
        }
    }

    /**
     * The code argument is not used. On success the new head URL is saved to preferences and
     * pushed to chat, other screens are told through the "changeUserHead" event, and the profile
     * is reloaded.
     */
    private void uploadPic(int code, File file) {
        Net net = Net.url("https://app.example/mag/user/v1/user/changUserHead");
        // The cropped file goes out through upload rather than get, together with the user id.
        net.param("image", file);
        net.param("user_id",preference.getUserId());
        net.showProgress(false);
        net.upload(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast("图片上传成功!");
                    // The new head URL is read from the data field. An empty value skips the
                    // preference save and the chat sync, but the event is still fired and the
                    // profile still reloaded.
                    String headUrl = result.get("data");
                    if (!TextUtils.isEmpty(headUrl)) {
                        preference.setHead(headUrl);
                        // commit follows setHead before syncChatInfor reads the preference's head
                        // field.
                        preference.commit();
                        syncChatInfor();
                    }
                    Ioc.get(EventBus.class).fireEvent("changeUserHead");
                    loadUserInfo();
                } else {
                    showToast(result.msg());
                }
            }
        });
    }

    /**
     * Sends the saved head URL to the chat service so group members see the new avatar. The
     * response is ignored.
     */
    private void syncChatInfor() {
        Net net = Net.url("https://app.example/mag/easemob/ChatGroups/updateUserInfo");
        // Called only from uploadPic, after setHead and commit, and reads the head field of that
        // same preference.
        net.param("icon_url", preference.head);
        net.get(new Task() {
            @Override
            public void onResult(Object result) {
            }
        });
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK whether or not anything changed, so the caller cannot use
        // the result to tell whether the profile was edited.
        setResult(RESULT_OK);
        super.finish();
    }

}
