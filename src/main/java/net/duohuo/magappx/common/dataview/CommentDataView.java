/*
 * Renders one comment row with avatar, name, pictures or a video thumbnail, face-parsed text, like
 * count, a quoted reply and up to two nested replies, and handles its taps. bindView fills the
 * widgets from the bound Comment. Like, reply and menu clicks run inside UserApi.afterLogin.
 * Network results either update the bound Comment and call notifyChange, or refresh the adapter.
 * The adapter also acts as shared state: it supplies the CommentInfo under commenttag, the
 * is_open_comment_lzl switch and the ListView, and it receives the isDelete flag.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Layout;
import android.text.SpannableString;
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

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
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
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity;
import net.duohuo.magappx.circle.show.ShowCommentDetailActivity;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.CommentPopWindow;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.TextHomeClickableSpan;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * Each instance inflates its own layout and wraps the head, name and picture boxes in child data
 * views that are rebound on every bindView call.
 */
public class CommentDataView extends DataView<Comment> {

    /**
     * Key under which a CommentInfo holding the like and unlike URLs is looked up, first on this
     * view and then on its adapter.
     */
    public static final String commenttag = "commenttag";

    HeadDataView headDataView;

    UserNameDataView nameDataView;

    PicBoxDataView picBoxDataView;


    @BindView(R.id.content)
    TextView contentV;

    @BindView(R.id.more)
    ImageView moreV;

    @BindView(R.id.applauds_count)
    TextView applaudsCountV;

    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;

    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    @BindView(R.id.item_view)
    @ClickAlpha
    View itemV;

    @BindView(R.id.reply_box)
    LinearLayout replyBoxV;

    @BindView(R.id.reply_info)
    TextView replyInfoV;

    @BindView(R.id.reply_content)
    TextView replyContentV;

    @BindViews({R.id.reply_lzl_first,R.id.reply_lzl_second})
    TextView[] replyLzLs;

    @BindView(R.id.reply_lzl_box)
    View replyLzlBox;

    @BindColor(R.color.grey_light)
    int grey;

    @BindColor(R.color.link)
    int link;

    /**
     * The click handlers cast context to Activity, so the view must be created from an Activity
     * context.
     */
    Context mContext;
    UserPreference preference;
    /**
     * Set each time the more menu opens, from whether the logged-in user wrote this comment. The
     * action callback reads it to tell delete from limit.
     */
    private boolean isSelf;

    public CommentDataView(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.data_view_comment,
                null);
        setView(view);
        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        picBoxDataView = new PicBoxDataView(context, view.findViewById(R.id.pic_box));
        // The picture grid is sized to the display width less 110 dp.
        picBoxDataView.width(IUtil.getDisplayWidth() -IUtil.dip2px(context,110));
        preference = Ioc.get(UserPreference.class);
    }


    @Override
    public void bindView(Comment comment) {
        if(comment != null){
        	if (getAdapter() != null && comment.getUser() != null) {
				// A user id cached under ISHOUSE is compared with the author's id, and the result
				// is stored with setHouser. This runs only when the view sits in an adapter.
				int userid = CacheUtils.getInt(context,"ISHOUSE");
				// 如果用户id相同
				boolean isHouse = userid == comment.getUser().getId();
				comment.getUser().setHouser(isHouse);
			}
            headDataView.setData(comment.getUser());
            nameDataView.setData(comment.getUser());
            // For a video comment, the first picture gets the video URL as its thumbnail source.
            // With no pictures, the URL is not passed to the picture box.
            if (!TextUtils.isEmpty(comment.video_url)) {
                List<Pic> pics = comment.getPic_arr();
                if (pics != null && pics.size() > 0) {
                    pics.get(0).setVideoThumbnail(comment.video_url);
                    comment.setPic_arr(pics);
                }
            }
            picBoxDataView.setData(comment.getPic_arr());

            // Zero likes shows the word 赞 instead of 0. The liked state switches both the icon and
            // the count colour between link and grey.
            applaudsCountV.setText(comment.getApplaudCount() > 0 ? comment.getApplaudCount() + "" : "赞");
            applaudsIconV.setImageResource(comment.isApplaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
            applaudsCountV.setTextColor(comment.isApplaud() ? link : grey);

            // The quoted reply box shows only when reply info exists. Its text joins the info and
            // the reply content with a full-width colon.
            replyBoxV.setVisibility(TextUtils.isEmpty(comment.getReplyInfo()) ? View.GONE : View.VISIBLE);
            replyInfoV.setText(TextFaceUtil.parseFaceLink(comment.getReplyInfo() + "：" + comment.getReplyContent(), false));

            contentV.setVisibility(TextUtils.isEmpty(comment.getContent()) ? View.GONE : View.VISIBLE);
            contentV.setText(TextFaceUtil.parseFaceLink(comment.getContent(), true));
            contentV.setMovementMethod(LinkMovementMethod.getInstance());
            contentV.setOnTouchListener(new LinkMovementMethodOverride());
            
            if (!TextUtils.isEmpty(contentV.getText().toString())) {
            	contentV.setOnLongClickListener(onLongClickListener);//对文字长按
                // Records the touch point for the long-press copy popup and returns false, so the
                // touch still reaches the TextView and its movement method.
                contentV.setOnTouchListener(new View.OnTouchListener() {
    				
    				@Override
    				public boolean onTouch(View v, MotionEvent event) {
                        x = (int) event.getX();
                        y = (int) event.getY();
                        return false;
                    }
                });
            }

            timeV.setText(comment.getCreateTimeStr());


            if(getAdapter() != null){
                // The adapter's is_open_comment_lzl extra switches nested replies on. Without an
                // adapter, openLzl keeps its last value, which starts as false.
                openLzl = "1".equals(getAdapter().get("is_open_comment_lzl"));
            }
           
            replyLzlBox.setVisibility(openLzl && comment.getReply_item()!=null && comment.getReply_item().size()>0 ? View.VISIBLE:View.GONE);
            if (comment.getReply_item()!=null && comment.getReply_item().size()>0 && openLzl) {
            	// Shows at most two nested replies, one per bound TextView. Five replies show the
            	// first two; one reply shows only the first, and the loop below hides the second
            	// row.
            	int currentPrint =2;
            	if (comment.getReply_item().size() > currentPrint) {
        			currentPrint = currentPrint;
        		}else {
        			currentPrint = comment.getReply_item().size();
        		}
        		for (int i = 0; i < currentPrint; i++) {
        			replyLzLs[i].setVisibility(View.VISIBLE);
        			Comment.ReplyItem replyItem = comment.getReply_item().get(i);
        			
        			int prefixLength = 0;
        			if(TextUtils.isEmpty(replyItem.getName())){
                        prefixLength = 0;
                    } else {
                        prefixLength = replyItem.getName().length();
                    }
                    // Builds name回复@reply_name：content, leaving the name out when it is empty so
                    // that prefixLength stays 0.
                    StringBuilder builder = new StringBuilder(prefixLength == 0 ? "" : replyItem.getName());
                    builder.append("回复").append("@").append(replyItem.getReply_name()).append("：").append(replyItem.getContent());
                    CharSequence contentCs = TextFaceUtil.parseFaceLink(builder.toString(), true);

                    SpannableString replySpannable = new SpannableString(contentCs);
                    if(!TextUtils.isEmpty(replyItem.getName())){
                        // Span offsets count characters in the built string. For name Tom and
                        // reply name Amy, the text starts Tom回复@Amy：, so the first span covers 0
                        // to 3 and the second covers 5 to 9, which is @Amy after skipping the two
                        // characters of 回复.
                        replySpannable.setSpan(new TextHomeClickableSpan(context, replyItem.getUser_id()), 0, prefixLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    if (!TextUtils.isEmpty(replyItem.getReply_name())) {
                        replySpannable.setSpan(new TextHomeClickableSpan(context, replyItem.getReply_id()), prefixLength + 2, prefixLength + 3 + replyItem.getReply_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    replyLzLs[i].setText(replySpannable);
                    replyLzLs[i].setMovementMethod(LinkMovementMethod.getInstance());
				}
        		// Hides the unused row when fewer than two replies exist.
        		for (int i = currentPrint; i < replyLzLs.length; i++) {
        			replyLzLs[i].setVisibility(View.GONE);
				}
            }

        }
    }
    /**
     * Last touch coordinates inside contentV, written by the touch listener and used to place the
     * copy popup.
     */
    int x =0;
    int y=0;
    /**
     * A long press on the comment text opens a CoupPopWin at the last touch point. Its callback
     * copies the trimmed text to the clipboard, shows a toast and closes the popup.
     */
    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
		
		@Override
		public boolean onLongClick(View v) {
			String textC = contentV.getText().toString();
			 final CoupPopWin win = new CoupPopWin(mContext, x, y);
						win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
							
							@Override
							public void onClic() {
								ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
						        cmb.setText(textC.trim());
						        cmb.getText();
						        showToast("复制成功");
						        win.dismiss();
							}
						});
			win.show(v);
			// Returning false leaves the long press unconsumed.
			return false;
		}

	};
    


    @OnClick({R.id.head_box, R.id.item_view})
    public void itemClick(View view){
        // In show or video detail pages with nested replies on, a tap opens the thread page,
        // passing this comment serialized to JSON under headComment. Any other host goes to
        // replyClick.
        if((context instanceof ShowDetailActivity || context instanceof VideoPlayActivity) && openLzl){
            //另起楼中楼详情页面
            Intent it = new Intent(getContext(), ShowCommentDetailActivity.class);
            Comment data = getData();
            it.putExtra("headComment", JSON.toJSONString(getData()));
            ((Activity)getContext()).startActivity(it);
        }else {
            //直接发布新评论
            replyClick();
        }
    };

    /**
     * Set in bindView. It also decides, in toComment's callback, whether a new reply is folded
     * into this row or appended to the list.
     */
    private boolean openLzl;
    @OnClick({R.id.reply_lzl_box,R.id.reply_lzl_first})
    public void replyClick(){
        // The composer opens from the login callback and uses whatever comment is bound at that
        // moment.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Comment comment = getData();
                toComment(comment);
            }
        });
    }



    @OnClick({R.id.applauds_icon, R.id.applauds_count})
    public void onZan() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Prefers a CommentInfo set on this view and falls back to the adapter's. If the
                // view has none and there is no adapter, nothing is sent.
                CommentInfo commentInfo = (CommentInfo) get(commenttag);
                if (commentInfo == null && getAdapter() == null) {
                    return;
                }
                if (commentInfo == null) {
                    commentInfo = (CommentInfo) getAdapter().get(commenttag);
                }

                // The current isApplaud picks the add or cancel URL, so one button both likes and
                // unlikes.
                Net net = Net.url(!getData().isApplaud ? commentInfo.getCommentApplaudAddUrl() : commentInfo.getCommentApplaudCancelUrl());
                net.param("content_id", getData().getContentId());
                net.param("comment_id", getData().getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result data) {
                        // On the result, the count moves by one against the old state and the flag
                        // flips. For example, liked with 5 becomes unliked with 4. notifyChange
                        // then rebinds the row.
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

    @OnClick(R.id.more)
    public void onClick(View v){
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final Comment comment = getData();
                if(comment == null || comment.getUser() == null){
                    return;
                }
                // Menu items depend on the host activity, on authorship and on the manage flag.
                // setItems is called only for show, punch-card and video detail hosts.
                ActionSheet actionSheet = new ActionSheet(context);

                UserPreference preference = Ioc.get(UserPreference.class);
                isSelf = preference.getUserId() == comment.getUser().getId();

                if(context instanceof ShowDetailActivity || context instanceof ClockInContentDetailActivity || context instanceof VideoPlayActivity){//微分享详情或连续打卡详情
                    if(isSelf){
                        //我自己发的评论
                        if(CommentDataView.this.preference.isManage){
                            // Punch-card pages leave out the hot-comment limit item, so managers
                            // there see one item fewer.
                            if ((context instanceof ClockInContentDetailActivity)) {//连续打卡
                                actionSheet.setItems("管理","评论", "举报", "删除");
                            } else {
                                actionSheet.setItems("管理","评论", "举报", "删除","限制热评");
                            }
                        } else {
                            actionSheet.setItems("评论", "举报", "删除");
                        }
                    } else {
                        //别人发的评论
                        if(CommentDataView.this.preference.isManage){
                            if ((context instanceof ClockInContentDetailActivity)) {//连续打卡
                                actionSheet.setItems("管理","评论", "举报");
                            } else {
                                actionSheet.setItems("管理", "评论", "举报", "限制热评");
                            }
                        } else {
                            actionSheet.setItems("评论", "举报");
                        }

                    }
                }
                actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer position) {
                        // When the user can manage, "管理" is inserted at position 0 and every later
                        // item shifts by one. For example, with managing on, position 3 becomes 2,
                        // which means delete on one's own comment and limit on another's; with it
                        // off, position 2 already means delete.
                        int index = CommentDataView.this.preference.isManage ? 1 : 0;
                        // This offset is negative only when managing and position is 0, the 管理
                        // item. It hands the content and comment ids to ManageComp.
                        if (position - index < 0) {
                            ManageComp.manageComment(context,getData().getContentId(),getData().getId()+"");
                        } else if (position - index == 0) {// 评论
                            toComment(comment);
                        } else if (position - index == 1) {// 举报
                        	// Show and video hosts report through the share-comment report call;
                        	// any other host uses the punch-card call.
                        	if (context instanceof ShowDetailActivity || context instanceof VideoPlayActivity) {
                        		ReportComp comp = new ReportComp(context, comment.getUser().getId() + "");
                        		comp.reportWshareComment(comment.contentId, comment.getId() + "");
							}else {
								ReportComp comp = new ReportComp(context, comment.getUser().getId() + "");
	                            comp.reportClokinComment(comment.contentId, comment.getId() + "");
							}
                        } else if (position - index == 2 && isSelf) {// 删除
                            Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {

                                @Override
                                public void onClick(int choice) {
                                    if (choice == DialogInterface.BUTTON_POSITIVE) {
                                    	toDeleteComment(comment);
                                    }
                                }
                            }).show();
                        }else if (position - index == 3 || position - index == 2) {//限制热评
                        	toLimitCommentHot(comment);
						}
                    }
                });
                actionSheet.show((Activity) context);
            }
        });

    }
    
    private void toLimitCommentHot(final Comment comment){
    	// Posts the content and comment ids to the limit endpoint, then reloads the page when the
    	// adapter is a DataPageAdapter.
    	Net net = Net.url(API.Show.limitCommentHot);
    	net.param("content_id", comment.getContentId());
    	net.param("comment_id", comment.getId());
    	net.post(new Task() {
    		@Override
    		public void onResult(Object data) {
    			if (getAdapter() != null && getAdapter() instanceof DataPageAdapter) {
					DataPageAdapter adapter = (DataPageAdapter) getAdapter();
					adapter.refresh();
				}
    		}
		});
    }
    
    private void toDeleteComment(final Comment comment) {
    	Net net = null;
		// The delete endpoint follows the host activity. On any other host, no request is made.
		if ((context instanceof ShowDetailActivity || context instanceof VideoPlayActivity)) {//微分享
			net = Net.url("https://app.example/mag/circle/v1/Show/commentDelete");
		} else if ((context instanceof ClockInContentDetailActivity)) {//连续打卡
			net = Net.url("https://app.example/mag/circle/v1/PunchCard/commentDelete");
		} else {
			return;
		}
        net.param("content_id", comment.getContentId());
        net.param("comment_id", comment.getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result data) {
                // Only a successful result refreshes the list.
                if (data.success()) {
                    toRefresh(data);
                }
            }
        });
    }

    /**
     * 刷新列表数据
     */
    private void toRefresh(Result data){
        // Marks the adapter with isDelete set to 1, hides its progress indicator and reloads it.
        DataPageAdapter adapter = (DataPageAdapter) getAdapter();
        if (adapter != null) {
            adapter.set("isDelete", "1");
            adapter.hideProgress();
            adapter.refresh();

        }
    }

    public void toComment(final Comment comment) {
        // CommentPopWindow is started from the current activity taken from Ioc, not from this
        // view's context.
        Intent it = new Intent(Ioc.getCurrentActivity(), CommentPopWindow.class);

        // Show and video hosts enable picture upload in the composer.
        if (context instanceof ShowDetailActivity || context instanceof VideoPlayActivity) {
            it.putExtra("picupload", "open");
        }
        // The hint reads 回复name: or stays empty when the author has no name.
        String replyUserName = comment.getUser().getName();
        if (!TextUtils.isEmpty(replyUserName)) {
            replyUserName = "回复" + replyUserName + ":";
        } else {
            replyUserName = "";
        }
        it.putExtra("hint", replyUserName);
        // The composer reports back through a static field. It is assigned before the activity
        // starts, and each later toComment call overwrites it.
        CommentPopWindow.commentCallBack = new CommentPopWindow.CommentCallBack() {

            @Override
            public void onCommentSuccess(String content, String aids, String uids, int mediatype, RichContent.Pic pic) {
                final UserPreference preference = Ioc.get(UserPreference.class);
                Net net = null;
                if (context instanceof ShowDetailActivity || context instanceof VideoPlayActivity) {
                    net = Net.url("https://app.example/mag/circle/v2/show/contentAddComment");
                // When the partner key resource is non-empty, show and video comments carry an
                // FMAgent event token as auth.
                if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))){
                    String auth = FMAgent.onEvent(Ioc.getApplicationContext());
                    net.param("auth", auth);
                }
                } else if (context instanceof ClockInContentDetailActivity) {
                    net = Net.url("https://app.example/mag/circle/v1/PunchCard/contentAddComment");
                } else {
                    return;
                }
                net.param("content", content);
                net.param("content_id", comment.getContentId());
                // comment_id makes the new comment a reply to this one.
                net.param("comment_id", comment.getId());
                if (!TextUtils.isEmpty(uids)) {
                    net.param("users", uids);
                }

                // mediatype 1 sends the attachment ids as pics. mediatype 2 sends the video id and
                // its thumbnail id as pics, but only if a Pic came back.
                if (mediatype == 1) {// 图片
                    net.param("pics", aids);
                }
                if (mediatype == 2) {// 视频
                    if (pic != null) {
                        net.param("video", pic.videoAid);
                        net.param("pics", pic.thumbAid);
                    }
                }
                net.post(new Task<Result>() {

                    @Override
                    public void onResult(final Result data) {
                        if (data.success()) {
                            // A successful post clears the cached draft text and resets the cached
                            // at-users to an empty JSON array.
                            CacheUtils.putString(context, CacheUtils.commentKey, "");
                            JSONArray emptyArray = new JSONArray();
                    		CacheUtils.putString(context, CacheUtils.commentAtUsers, emptyArray.toJSONString());
                            final Comment comment = SafeJsonUtil.parseBean(data.json().getString("comment"), Comment.class);
                            // With nested replies on, the reply is folded into this row. Otherwise
                            // it is appended to the adapter, and the ListView stored in the
                            // adapter under listView scrolls after a 100 ms delay.
                            if(openLzl){
                                disposeComment(comment);
                            }else if (getAdapter() != null) {
                                getAdapter().add(comment);
                                getAdapter().notifyDataSetChanged();
                                final ListView listView = (ListView) getAdapter().get("listView");
                                if (listView != null) {
                                    listView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listView.smoothScrollToPosition(listView.getBottom());
                                        }
                                    },100);
                                }
                            }
                        }
                    }
                });
            }
        };
        Ioc.getCurrentActivity().startActivity(it);
        Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out);
    }

    /**
     * Turns a freshly posted reply into a ReplyItem at the front of this comment's nested list, so
     * bindView shows it among the first two rows.
     */
    public void disposeComment(Comment comment) {
        if(comment != null){
            List<Comment.ReplyItem> replyItems = getData().getReply_item();
            if(replyItems == null){
                replyItems = new ArrayList<>();
            }
            Comment.ReplyItem replyItem = new Comment.ReplyItem();
            // The replier's name comes from the logged-in user's preference. The reply name and id
            // come from the comment the server returned.
            replyItem.setName(preference.name);
            replyItem.setReply_name(comment.reply_user_name);
            replyItem.setReply_id(comment.to_user_id);
            // A marker is appended after the text: [视频] for a video, otherwise [图片] when pictures
            // exist. A video takes precedence over pictures.
            StringBuilder builderContent = new StringBuilder(comment.getContent());
            if (!TextUtils.isEmpty(comment.video_url)) {
                builderContent.append("[视频]");
            } else if (comment.getPicCount() > 0) {
                if (comment.getPic_arr() != null && comment.getPic_arr().size() > 0) {
                    builderContent.append("[图片]");
                }
            }
            replyItem.setContent(builderContent.toString());
            replyItems.add(0, replyItem);
            getData().setReply_item(replyItems);
            // notifyChange rebinds the row with the longer reply list.
            notifyChange();
        }
    }

    private void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }

    /**
     * Maps a touch on a TextView to a character offset and fires the first ClickableSpan found at
     * that offset.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {
		 
		public boolean onTouch(View v, MotionEvent event) {
		    TextView widget = (TextView) v;
		    CharSequence text = widget.getText();
		    if (text instanceof Spanned) {
		        Spanned buffer = (Spanned) text;

		        int action = event.getAction();

		        if (action == MotionEvent.ACTION_UP ||
		            action == MotionEvent.ACTION_DOWN) {
		            int x = (int) event.getX();
		            int y = (int) event.getY();

		            // Padding is subtracted and scroll added so that the point is in layout
		            // coordinates before the line and offset are looked up.
		            x -= widget.getTotalPaddingLeft();
		            y -= widget.getTotalPaddingTop();

		            x += widget.getScrollX();
		            y += widget.getScrollY();

		            Layout layout = widget.getLayout();
		            int line = layout.getLineForVertical(y);
		            int off = layout.getOffsetForHorizontal(line, x);

		            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

		            // Over a span, both down and up are consumed, but only up triggers the click.
		            // Touches away from links return false.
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
