/*
 * Shows a post draft saved in the local database. It shows a line with the save time and title, a
 * preview text, and the first picture whose local file still exists, together with a picture
 * count. The draft JSON holds a title and a richContent array, and each richContent entry carries
 * content text and a pic array. Tapping reopens the matching editor screen for the draft's
 * forumType, passing the draft payload and its id. A long press asks for confirmation, then
 * deletes the record from DhDB and refreshes the adapter.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.show.LongContentPostAcitivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.user.model.DraftBean;

public class DraftDataView extends DataView<DraftBean> {

    @BindView(R.id.layout)
    @ClickAlpha
    View layoutV;

    @BindView(R.id.infor)
    TextView inforV;

    @BindView(R.id.contentlayout)
    View contentLayoutV;

    @BindView(R.id.content)
    TextView contentV;

    @BindView(R.id.pic_number)
    TextView picNumV;

    @BindView(R.id.piclayout)
    View piclayoutV;

    @BindView(R.id.pic)
    FrescoImageView picV;

    public DraftDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.item_draft_view, null);
        setView(view);
    }

    @Override
    public void bindView(DraftBean data) {
        // Formats the timestamp to the minute for the line above the preview.
        SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd HH:mm");

        inforV.setText(format.format(data.timestamp)+"  "+data.title);
        // draft must parse to an object with a richContent array, and each entry must hold a pic
        // array, because the loops below read them without checks.
        JSONObject draftJo =  JSON.parseObject(data.draft);

        JSONArray richContentArray = draftJo.getJSONArray("richContent");

        String title = draftJo.getString("title");
        // With no title, the preview falls back to the first non-empty content entry. For contents
        // "", "hi" and "x", the preview is "hi".
        if(TextUtils.isEmpty(title)){
            for (int i = 0; i < richContentArray.size(); i++) {
                JSONObject richContentJo = richContentArray.getJSONObject(i);
                String content = richContentJo.getString("content");
                if(!TextUtils.isEmpty(content)){
                    title = content;
                    break;
                }
            }
        }

        // Counts pictures whose local file still exists and remembers the first such path. For
        // three pictures where the first file is missing, picCount is 2 and picPath is the second
        // one.
        int picCount = 0;
        String picPath = "";
        for (int i = 0; i < richContentArray.size(); i++) {
            JSONObject richContentJo = richContentArray.getJSONObject(i);
            JSONArray picArray = richContentJo.getJSONArray("pic");
            for (int k = 0; k < picArray.size(); k++) {
                JSONObject picJo = picArray.getJSONObject(k);
                // A picture entry is checked through url, and any other entry through its
                // thumbFilePath.
                if(picJo.getBoolean("isPic")){
                    File file = new File(picJo.getString("url"));
                    if(file.exists()){
                        picCount ++;
                        if(TextUtils.isEmpty(picPath)){
                            picPath = picJo.getString("url");
                        }
                    }
                }else {
                    File file = new File(picJo.getString("thumbFilePath"));
                    if(file.exists()){
                        picCount ++;
                        if(TextUtils.isEmpty(picPath)){
                            picPath = picJo.getString("thumbFilePath");
                        }
                    }
                }
            }
        }

        contentV.setMovementMethod(LinkMovementMethod.getInstance());

        // With neither text nor picture, the whole content block is hidden.
        if(TextUtils.isEmpty(title)&&TextUtils.isEmpty(picPath)){
            contentLayoutV.setVisibility(View.GONE);
        }else {
            contentLayoutV.setVisibility(View.VISIBLE);

            // The count label shows only for two or more pictures, though its text is always
            // updated.
            picNumV.setVisibility(picCount>1?View.VISIBLE:View.GONE);
            picNumV.setText(picCount+"图");

            if(TextUtils.isEmpty(title)){
                contentV.setVisibility(View.GONE);
            }else {
                contentV.setVisibility(View.VISIBLE);
                contentV.setText(TextFaceUtil.parseTopicDigestAndTop(title,null,0,0));
            }

            if(TextUtils.isEmpty(picPath)){
                piclayoutV.setVisibility(View.GONE);
            }else {
                piclayoutV.setVisibility(View.VISIBLE);
                // Loads the image from the local file path, with a grey placeholder.
                picV.loadLocalImage(picPath, R.color.grey_bg);
            }
        }
    }

    @OnClick(R.id.layout)
    public void onLayoutClick(View view){

        // Only forumType values 1, 2 and 0 open a screen, and any other value does nothing. The
        // extra key names differ per branch, so change them together with the screen that receives
        // them.
        int forumType = getData().forumType;

        if (forumType == 1) {
            // The context is cast to Activity, so this view must be created with an Activity
            // context.
            Intent it = new Intent((Activity) getContext(), ShowPostActivity.class);
            it.putExtra("circle_id", getData().circleId);
            it.putExtra("circleTitle", getData().title);
            it.putExtra("predata", getData().draft);
            it.putExtra("draftid", getData().pkId);
            ((Activity) getContext()).startActivity(it);

        } else if (forumType == 2) {
            Intent it = new Intent((Activity) getContext(), LongContentPostAcitivity.class);
            it.putExtra("circleId", getData().circleId);
            it.putExtra("title",  getData().title);
            it.putExtra("predata", getData().draft);
            it.putExtra("draftid", getData().pkId);
            ((Activity) getContext()).startActivity(it);

        } else if (forumType == 0) {
            Intent it = new Intent((Activity) getContext(), ThreadPostActivity.class);
            it.putExtra("fid",  getData().fid);
            it.putExtra("circleId", getData().circleId);
            it.putExtra("name",  getData().title);
            it.putExtra("predata", getData().draft);
            it.putExtra("draftid",  getData().pkId);
            ((Activity) getContext()).startActivity(it);
        }
    }

    @OnLongClick(R.id.layout)
    public boolean onLayoutLongClick(View view){
        Ioc.get(IDialog.class).showDialog(getContext(), "提示", "确定删除这条草稿？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only which == -1 deletes the draft; any other value only closes the dialog.
                if(which == -1){
                   DhDB db = Ioc.get(DhDB.class);
                   // Deleting comes before refresh so the adapter reloads without this draft, and
                   // the adapter must be a DbBeanAdapter.
                   db.delete(getData());

                    ((DbBeanAdapter)getAdapter()).refresh();
                }
            }
        });

        // Returning true consumes the long press, so the click handler does not also run.
        return true;
    }

}
