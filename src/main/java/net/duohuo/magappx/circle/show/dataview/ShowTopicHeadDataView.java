/*
 * Fills a topic header with name, icon, info, cover picture, description and creation time, and
 * lets the user collapse or expand the picture and description. The expanded state is saved
 * through CacheUtils under open_des. modify_time holds the last topic modification time seen, so a
 * changed topic is shown expanded again. bindView must run before openClick, because openState
 * depends on the emptiness flags that bindView sets.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ShowTopicHeadDataView extends DataView<Topic> {


    /**
     * These keys include no topic id, so one stored value serves every topic header.
     */
    private static final String OPEN = "open_des";
    private static final String MODIFYTIME = "modify_time";
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.info)
    TextView infoV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.open)
    TextView openV;
    @BindView(R.id.create_time)
    TextView createTimeV;


    /**
     * Defaults to expanded when no saved state exists.
     */
    private boolean isShowDes = true;

    /**
     * Set in bindView; a missing cover or description keeps that part hidden even when expanded.
     */
    private boolean isEmptyPic;

    private boolean isEmptyDes;

    public ShowTopicHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.show_topic_head, null);
        setView(view);

    }


    @BindView(R.id.pic)
    FrescoImageView picV;

    @Override
    public void bindView(Topic topic) {
        nameV.setText(TextFaceUtil.parseNoticeLink(topic.getName()));
        nameV.setTextColor(getContext().getResources().getColor(R.color.grey_dark));
        iconV.loadView(topic.getIconSmail(), R.color.image_def);
        infoV.setText(topic.getInfo());

        picV.loadView(topic.getCoverPic(), R.color.image_def);
        picV.asCircle(IUtil.dip2px(context, 5));

        // Resizing runs only when both dimensions are positive, which also keeps the division
        // below from dividing by zero.
        if (topic.getCoverPicWidth() > 0 & topic.getCoverPicHeight() > 0) {
            int layoutW = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
            // Scales the cover to the screen width minus 20dp while keeping its aspect ratio.
            // Example: a 1080px layout width and an 800x400 cover give 1080*400/800 = 540.
            // Multiplying before dividing keeps integer precision.
            int layoutH = layoutW * topic.getCoverPicHeight() / topic.getCoverPicWidth();
            // Assumes picV sits in a LinearLayout; otherwise the cast throws.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picV.getLayoutParams();
            layoutParams.height = layoutH;
            picV.setLayoutParams(layoutParams);
        }

        desV.setText(topic.getDes());
        createTimeV.setText(topic.getCreateTimeStr());

        String modifyTime = topic.getModifyTime();
        String stringModifyTime = CacheUtils.getString(context, MODIFYTIME);
        String stringOpen = CacheUtils.getString(context, OPEN);

        // A saved preference overrides the default expanded state.
        if (!TextUtils.isEmpty(stringOpen)) {
            isShowDes = Boolean.parseBoolean(stringOpen);
        }

        // 话题修改过则重新展开介绍
        if (!TextUtils.isEmpty(stringModifyTime)) {
            // When the stored time differs from the topic's, the new time is saved and the state
            // is forced back to expanded. Either way the state is then reread from storage.
            // Example: stored A, topic B saves B and open true, giving isShowDes true.
            if (!stringModifyTime.equals(modifyTime)) {
                CacheUtils.putString(context, MODIFYTIME, modifyTime);
                CacheUtils.putString(context, OPEN, "true");
            }
            stringOpen = CacheUtils.getString(context, OPEN);
            isShowDes = Boolean.parseBoolean(stringOpen);
        } else {
            // On the first bind with no stored time, only the time is recorded and the state from
            // above stands.
            CacheUtils.putString(context, MODIFYTIME, modifyTime);
        }
        isEmptyPic = TextUtils.isEmpty(topic.getCoverPic());
        isEmptyDes = TextUtils.isEmpty(topic.getDes());

        // The toggle shows if either part has content and is hidden when both are empty.
        openV.setVisibility(!isEmptyDes | !isEmptyPic ? View.VISIBLE : View.GONE);

        openState();

    }

    @OnClick(R.id.open)
    public void openClick() {

        // The new state is saved at once, so later binds of any topic start from it.
        isShowDes = !isShowDes;
        CacheUtils.putString(context, OPEN, isShowDes + "");

        openState();

    }

    public void openState() {
        // Each part shows only when expanded and non-empty; the label switches between the hide
        // and expand texts.
        picV.setVisibility(isShowDes & !isEmptyPic ? View.VISIBLE : View.GONE);
        desV.setVisibility(isShowDes & !isEmptyDes ? View.VISIBLE : View.GONE);
        openV.setText(isShowDes ? "隐藏介绍" : "展开介绍");
    }

}
