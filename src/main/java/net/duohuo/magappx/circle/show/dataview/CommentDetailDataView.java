/*
 * Shows one comment in a circle post's comment list and handles what a user can do to it. The
 * constructor inflates the row and hands the head, name and picture boxes to child data views.
 * bindView fills every part from a CommentDetail each time the adapter reuses the row. The
 * applaud, menu and reply actions each run through UserApi.afterLogin and then post to the server.
 * Afterwards they either flip local state and call notifyChange, or change the surrounding
 * adapter. Touches on the content text are tracked so links fire and so a long press can open a
 * copy popup where the finger is.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.CommentDetail;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.CommentPopWindow;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class CommentDetailDataView extends DataView<CommentDetail> {
    public final static String commenttag = "commenttag";

    /**
     * The binding routes clicks on this view to itemClick.
     */
    @ClickAlpha
    @BindView(R.id.item_view)
    View itemV;

    @BindView(R.id.more)
    ImageView moreV;

    @BindView(R.id.content)
    TextView contentV;

    @BindView(R.id.applauds_count)
    TextView applaudsCountV;

    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;

    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    @BindView(R.id.reply_info)
    TextView replyInfoV;

    @BindView(R.id.reply_content)
    TextView replyContentV;

    @BindView(R.id.reply_box)
    LinearLayout replyBoxV;

    @BindView(R.id.reply_lzl_box)
    View replyLzlBox;

    @BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second})
    TextView[] replyLzLs;

    /**
     * Colour of the applaud count: link once the viewer has applauded, grey otherwise.
     */
    @BindColor(R.color.link)
    int link;

    @BindColor(R.color.grey_light)
    int grey;

    Context mContext;

    UserNameDataView nameDataView;
    HeadDataView headDataView;
    PicBoxDataView picBoxDataView;

    private boolean isSelf;
    /**
     * When false, replies posted from this row are added to the adapter with their reply info
     * cleared. It defaults to true and is changed through setReplyBoxVisible.
     */
    private boolean replyBoxVisible = true;

    /**
     * Read once at construction; the more menu uses its isManage flag to decide whether to offer
     * the manage item.
     */
    UserPreference preference;

    public CommentDetailDataView(Context context) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.data_view_comment, null);
        setView(view);
        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        picBoxDataView = new PicBoxDataView(context, view.findViewById(R.id.pic_box));
        // Picture boxes span the screen width less 110dp. For example, on a 1080px screen where
        // 110dp is 330px, they are 750px wide.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));
        preference = Ioc.get(UserPreference.class);
    }

    @Override
    public void bindView(CommentDetail comment) {
        if (comment != null) {
            // The houser flag is set only while the row has an adapter. It is true when the
            // integer cached under ISHOUSE equals the author's id, and it is written before the
            // head and name views read the user.
            if (getAdapter() != null && comment.getUser() != null) {
                boolean isHouser = CacheUtils.getInt(context, "ISHOUSE") == comment.getUser().getId();
                comment.getUser().setHouser(isHouser);
            }
            headDataView.setData(comment.getUser());
            nameDataView.setData(comment.getUser());
            // For a video comment the first picture becomes the cover: its video thumbnail is set
            // from video_url before the picture box is bound. A video comment with no pictures
            // marks nothing.
            if (!TextUtils.isEmpty(comment.video_url)) {
                List<Pic> pics = comment.getPic_arr();
                if (pics != null && pics.size() > 0) {
                    Pic pic = pics.get(0);
                    pic.setVideoThumbnail(comment.video_url);
                    comment.setPic_arr(pics);
                }
            }
            picBoxDataView.setData(comment.getPic_arr());
            // A positive count shows the number, so 3 shows "3"; zero or less shows the fixed
            // label instead.
            applaudsCountV.setText(comment.getApplaudCount() > 0 ? comment.getApplaudCount() + "" : "赞");
            applaudsIconV.setImageResource(comment.isApplaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);

            applaudsCountV.setTextColor(comment.isApplaud() ? link : grey);

            // The reply line joins reply info, a full-width colon and reply content, then parses
            // faces. The box holding it shows only when reply info is non-empty.
            replyBoxV.setVisibility((!TextUtils.isEmpty(comment.getReplyInfo())) ? View.VISIBLE : View.GONE);
            replyInfoV.setText(TextFaceUtil.parseFaceLink(comment.getReplyInfo() + "：" + comment.getReplyContent(), false));


            contentV.setVisibility(!TextUtils.isEmpty(comment.getContent()) ? View.VISIBLE : View.GONE);
            contentV.setText(TextFaceUtil.parseFaceLink(comment.getContent(), true));
            contentV.setMovementMethod(LinkMovementMethod.getInstance());
            // LinkMovementMethodOverride resolves the touched character and fires the link itself;
            // a new one is made on each bind.
            final LinkMovementMethodOverride linkTouch = new LinkMovementMethodOverride();
            contentV.setOnTouchListener(linkTouch);

            // When content is non-empty this listener replaces the one set above, since a view
            // keeps only one touch listener. It records the touch point for the copy popup and
            // then passes the touch to the link listener.
            if(!TextUtils.isEmpty(contentV.getText().toString())){
                contentV.setOnLongClickListener(onLongClickListener);
                contentV.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        x =(int) event.getX();
                        y =(int) event.getY();
                        return linkTouch.onTouch(v, event);
                    }
                });
            }

            timeV.setText(comment.getCreateTimeStr());
        }
    }

    /**
     * Tapping the row or its text opens the reply composer for this comment, with the callback run
     * through UserApi.afterLogin.
     */
    @OnClick({R.id.item_view, R.id.content})
    public void itemClick(View view) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                CommentDetail comment = getData();
                toComment(comment);
            }
        });
    }

    /**
     * Last touch point inside contentV, in view coordinates. The touch listener set in bindView
     * records it, and the copy popup is placed there.
     */
    int x;
    int y;


    /**
     * 复制操作
     */
    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Takes the text at the time of the long press. Tapping the popup opened at (x, y)
            // copies it trimmed, shows a toast and closes the popup.
            String textC = contentV.getText().toString();
            final CoupPopWin win = new CoupPopWin(mContext,x,y);
            win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
                @Override
                public void onClic() {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(textC.trim());//将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                    cmb.getText();
                    showToast("复制成功");
                    win.dismiss();
                }
            });
            win.show(v);
            // Returning true consumes the long click.
            return true;
        }
    };


    /**
     * The current isApplaud flag picks the applaud or the cancel endpoint. In the result callback
     * the count moves by one and the flag flips: applauded with 5 becomes 4 and not applauded.
     * notifyChange then rebinds so the icon, number and colour follow.
     */
    @OnClick({R.id.applauds_icon, R.id.applauds_count})
    public void onZan() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net netApplaud = Net.url(!getData().isApplaud ? "https://app.example/mag/circle/v1/show/applaudComment" : "https://app.example/mag/circle/v1/show/cancelApplaudComment");
                netApplaud.param("content_id", getData().getContentId());
                netApplaud.param("comment_id", getData().getId());
                netApplaud.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (getData().isApplaud) {
                            getData().setApplaudCount(getData().getApplaudCount() - 1);
                        } else {
                            getData().setApplaudCount(getData().getApplaudCount() + 1);
                        }
                        getData().isApplaud = !getData().isApplaud;
                        notifyChange();
                    }
                });
            }
        });

    }

    /**
     * Builds the action sheet after login. It does nothing without a comment or author. Delete is
     * listed only for the viewer's own comment, and manage only when the stored preference has
     * isManage set.
     */
    @OnClick(R.id.more)
    public void onClick(View v) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final CommentDetail comment = getData();
                if (comment == null || comment.getUser() == null) return;
                ActionSheet sheet = new ActionSheet(context);
                int myUserId = Ioc.get(UserPreference.class).getUserId();
                isSelf = myUserId == comment.getUser().getId();

                if (isSelf) {
                    if (preference.isManage) {
                        sheet.setItems("管理", "评论", "举报", "删除");
                    } else {
                        sheet.setItems("评论", "举报", "删除");
                    }
                } else {
                    if (preference.isManage) {
                        sheet.setItems("管理", "评论", "举报");
                    } else {
                        sheet.setItems("评论", "举报");
                    }
                }

                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer item) {
                        // The item index is shifted by whether manage is listed. With manage, 0
                        // gives -1 (manage), 1 gives 0 (comment), 2 gives 1 (report) and 3 gives
                        // delete. Without manage, 0 is comment.
                        int hasManager = preference.isManage ? 1 : 0;
                        if (item - hasManager < 0) {
                            ManageComp.manageComment(context, getData().getContentId(), getData().getId() + "");
                        } else if (item - hasManager == 0) {
                            toComment(comment);
                        } else if (item - hasManager == 1) {
                            ReportComp comp = new ReportComp(context, comment.getUser().getId() + "");
                            comp.reportWshareComment(comment.contentId, comment.getId() + "");
                        } else {
                            // Deletion needs confirmation; only the positive button goes on to
                            // delete.
                            Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {
                                @Override
                                public void onClick(int what) {
                                    if (what == DialogInterface.BUTTON_POSITIVE) {
                                        toDeleteComment(comment);
                                    }
                                }
                            }).show();
                        }
                    }
                });
                sheet.show((Activity) context);
            }
        });
    }

    //删除自己发布的评论
    private void toDeleteComment(CommentDetail comment) {
        // Posts the content and comment ids; only a successful result leads to a list refresh.
        final Net netDel = Net.url("https://app.example/mag/circle/v1/Show/commentDelete");
        netDel.param("content_id", comment.getContentId());
        netDel.param("comment_id", comment.getId());
        netDel.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    toRefresh(result);
                }
            }
        });
    }

    /**
     * Sets isDelete to "1" on the page adapter, hides its progress and reloads it, so the deleted
     * comment goes out with the reload. Nothing happens when the row has no adapter.
     */
    private void toRefresh(Result result) {
        DataPageAdapter adapter = (DataPageAdapter) getAdapter();
        if (adapter != null) {
            adapter.set("isDelete", "1");
            adapter.hideProgress();
            adapter.refresh();
        }
    }


    /**
     * 评论某条评论
     *
     * @param comment
     */
    public void toComment(final CommentDetail comment) {
        // Opens CommentPopWindow over the current activity with picture upload on and a hint that
        // names the comment's author. An empty name gives an empty hint. The comment's user must
        // be non-null.
        Intent it = new Intent(Ioc.getCurrentActivity(), CommentPopWindow.class);
        it.putExtra("picupload", "open");
        String name = comment.getUser().getName();
        if(!TextUtils.isEmpty(name)){
            name = "回复"+ name +":";
        }else{
            name = "";
        }
        it.putExtra("hint",name);
        // The reply is posted from a callback kept in a static field on CommentPopWindow. It is
        // set before the activity starts, and any later toComment call replaces it.
        CommentPopWindow.commentCallBack = new CommentPopWindow.CommentCallBack() {
            @Override
            public void onCommentSuccess(String content, String pics, String atUserIds, int mediatype, RichContent.Pic pic) {
                UserPreference preference = Ioc.get(UserPreference.class);

                Net netComment = Net.url("https://app.example/mag/circle/v2/show/contentAddComment");
                netComment.param("content", content);
                netComment.param("content_id", comment.getContentId());
                netComment.param("comment_id", comment.getId());
                if (!TextUtils.isEmpty(atUserIds)) {
                    netComment.param("users", atUserIds);
                }
                // Media type 1 sends the uploaded picture ids. Type 2 sends the video attachment,
                // with its thumbnail as pics. Any other type sends only the text and mentions.
                if (mediatype == 1) {
                    netComment.param("pics", pics);
                }
                if (mediatype == 2 && pic != null) {
                    netComment.param("video", pic.videoAid);
                    netComment.param("pics", pic.thumbAid);
                }

                netComment.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // On success the cached draft text is cleared and the mentioned users
                            // are stored as an empty JSON array.
                            CacheUtils.putString(context, CacheUtils.commentKey, "");
                            CacheUtils.putString(context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                            // The comment the server returns is appended to this row's adapter.
                            // When replyBoxVisible is false, its reply info is cleared first.
                            CommentDetail comment = SafeJsonUtil.parseBean(result.json().getString("comment"), CommentDetail.class);
                            if(getAdapter() != null){
                                if(replyBoxVisible == false){
                                    comment.setReplyInfo(null);
                                }
                                getAdapter().add(comment);
                                getAdapter().notifyDataSetChanged();
                                // The adapter may hold the ListView under the key listView. The
                                // scroll is posted 100 ms after notifyDataSetChanged is called.
                                final ListView listView = (ListView) getAdapter().get("listView");
                                if (listView != null) {
                                    listView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listView.smoothScrollToPosition(listView.getBottom());
                                        }
                                    }, 100);
                                }
                            }
                        }
                    }
                });
            }
        };

        // The fade transition is applied right after startActivity, which is when
        // overridePendingTransition takes effect.
        Ioc.getCurrentActivity().startActivity(it);
        Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }


    private void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }

    public void setReplyBoxVisible(boolean replyBoxVisible) {
        this.replyBoxVisible = replyBoxVisible;
    }

    /**
     * Turns a touch into a character offset and fires the ClickableSpan found there. Coordinates
     * move into text space by removing padding and adding scroll: x=50 with 10px left padding and
     * no scroll gives 40. Over a link, ACTION_DOWN only returns true to claim the gesture, and the
     * click fires on ACTION_UP. Other actions, non-Spanned text or touches off a link return
     * false, so the view's own handling runs.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }
            }

            return false;
        }
    }


}
