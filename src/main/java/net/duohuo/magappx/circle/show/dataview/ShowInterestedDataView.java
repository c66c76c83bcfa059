/*
 * Shows a strip of recommended posts, or hides the whole section when the list is null or empty.
 * Each item gets its own inflated row with cover, picture count, video marker, text with face
 * icons, author head, certification badge, name and applaud state. Title and card taps go to one
 * shared listener, which reads the item index from the view's tag, records a browse entry and
 * opens the item's link. An applaud tap waits for login, flips the item's state and count in the
 * list, updates the row and posts to the add or cancel endpoint.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowInterestedItem;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class ShowInterestedDataView extends DataView<List<ShowInterestedItem>> {


    @BindView(R.id.text_interested)
    TextView textInterested;

    /**
     * Reused to inflate one row per item during each bind.
     */
    LayoutInflater inflater;
    @BindView(R.id.recomments)
    LinearLayout recommentsLine;
    @BindView(R.id.layout)
    LinearLayout layout;

    public ShowInterestedDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.interested_data_view, null);
        setView(view);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(final List<ShowInterestedItem> showInterestedItem) {
        // Rows are cleared first, so binding again does not stack a second set.
        recommentsLine.removeAllViews();
        // With no items, the list, its header text and the outer layout are all hidden.
        if(showInterestedItem==null||showInterestedItem.size()<=0){
            recommentsLine.setVisibility(View.GONE);
            textInterested.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }else{
            recommentsLine.setVisibility(View.VISIBLE);
            textInterested.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < showInterestedItem.size(); i++) {
                View view = inflater.inflate(R.layout.show_detail_interested_item, null);
                FrescoImageView covermap = (FrescoImageView) view.findViewById(R.id.covermap);
                TextView picNumber = (TextView) view.findViewById(R.id.pic_number);
                ImageView videoPlay = (ImageView) view.findViewById(R.id.video_play);
                TextView title = (TextView) view.findViewById(R.id.title);
                FrescoImageView head = (FrescoImageView) view.findViewById(R.id.head);
                FrescoImageView headTag = (FrescoImageView) view.findViewById(R.id.head_tag);
                // The badge appears only when the author has a certification picture url.
                // getUser() must be non-null here.
                if (TextUtils.isEmpty(showInterestedItem.get(i).getUser().getCertPicUrl())) {
                    headTag.setVisibility(View.GONE);
                } else {
                    headTag.setVisibility(View.VISIBLE);
                    headTag.loadView(showInterestedItem.get(i).getUser().getCertPicUrl(), R.color.image_def);
                }
                TextView userName = (TextView) view.findViewById(R.id.user_name);
                final ImageView applaudiconIcon = (ImageView) view.findViewById(R.id.applaudicon);
                final TextView applaudsCount = (TextView) view.findViewById(R.id.applauds_count);
                covermap.setControllerListener(new GifsControllerListener(covermap, context));
                // Covers are a fixed 110dp square, converted to pixels with the application
                // context.
                covermap.setWidthAndHeight(IUtil.dip2px(Ioc.getApplicationContext(), 110), IUtil.dip2px(Ioc.getApplicationContext(), 110));
                // The cover is the first picture's thumbnail, so each item needs at least one
                // picture.
                covermap.loadView(showInterestedItem.get(i).getPics().get(0).getTburl(), R.color.image_def);
                // The count badge is hidden for 0 or 1 pictures. At 3 it shows "3" followed by the
                // suffix. The text is set even when the badge is hidden.
                picNumber.setVisibility((showInterestedItem.get(i).getPicsCount() == 0 || showInterestedItem.get(i).getPicsCount() == 1?View.GONE:View.VISIBLE));
                picNumber.setText(showInterestedItem.get(i).getPicsCount() + "图");
                videoPlay.setVisibility(showInterestedItem.get(i).isVideo() ? View.VISIBLE : View.GONE);
                CharSequence charSequence = TextFaceUtil.parseFaceLink(showInterestedItem.get(i).getContent());
                title.setText(charSequence);
                head.loadView(showInterestedItem.get(i).getUser().getHead(), R.color.image_def, true);
                userName.setText(showInterestedItem.get(i).getUser().getName());
                // A count of 0 shows a fixed label in place of "0".
                applaudsCount.setText(showInterestedItem.get(i).getApplaud_count() == 0 ? "赞" : showInterestedItem.get(i).getApplaud_count() + "");
                applaudiconIcon.setImageResource(showInterestedItem.get(i).isApplaud() ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
                recommentsLine.addView(view);
                // A final copy of the index lets the anonymous listeners find this item in the
                // bound list.
                final int finalI = i;
                title.setOnClickListener(listener);
                // The index tag on the title and on recommend_item is how the shared listener
                // finds the item.
                title.setTag(i);
                view.findViewById(R.id.headView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlSchemeProxy.userHome(getContext()).userId(showInterestedItem.get(finalI).getUser().getId()).username(showInterestedItem.get(finalI).getUser().getName()).go();
                    }
                });
                view.findViewById(R.id.recommend_item).setTag(i);
                view.findViewById(R.id.recommend_item).setOnClickListener(listener);
                view.findViewById(R.id.applaudbox).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle runs inside the login callback's onLogin, not directly on the
                        // tap.
                        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                // The count moves from the old state before the flag flips.
                                // Applauded with 5 becomes 4 and not applauded, and the row is
                                // redrawn before any request is sent.
                                if ((showInterestedItem.get(finalI)).isApplaud()) {
                                    showInterestedItem.get(finalI).setApplaud_count(showInterestedItem.get(finalI).getApplaud_count() - 1);
                                } else {
                                    showInterestedItem.get(finalI).setApplaud_count(showInterestedItem.get(finalI).getApplaud_count() + 1);
                                }
                                showInterestedItem.get(finalI).setApplaud(!showInterestedItem.get(finalI).isApplaud());
                                applaudiconIcon.setImageResource(showInterestedItem.get(finalI).isApplaud() ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
                                applaudsCount.setText(showInterestedItem.get(finalI).getApplaud_count() == 0 ? "赞" : showInterestedItem.get(finalI).getApplaud_count() + "");
                                // The endpoint follows the new state: not applauded now posts a
                                // cancel, applauded posts an add.
                                Net request = Net.url(!(showInterestedItem.get(finalI)).isApplaud()
                                        ? "https://app.example/mag/circle/v1/show/contentCancelApplaud"
                                        : "https://app.example/mag/circle/v1/show/contentAddApplaud");
                                request.param("content_id", showInterestedItem.get(finalI).getId());
                                request.showProgress(false);
                                // onResult is empty, so the local toggle stays as it is whatever
                                // the server answers.
                                request.post(new Task<Result>() {
                                    @Override
                                    public void onResult(Result data) {
                                    }
                                });
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Shared by every row's title and card. It reads getData() at click time and uses the Integer
     * index stored in the view's tag.
     */
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i=(Integer)view.getTag();
            // Items with no link url do nothing on click.
            if(!TextUtils.isEmpty(getData().get(i).getLinkurl())){
                String title=getData().get(i).getContent();
                // Posts with no text get a fixed video or picture label as the browse-record
                // title.
                if(TextUtils.isEmpty(title)){
                    if(getData().get(i).isVideo()){
                        title="[视频]";
                    }else{
                        title="[图片]";
                    }
                }
                // The browse is recorded before navigating to the link.
                BrowseRecords.browseRecords(title,getData().get(i).getLinkurl());
                UrlScheme.toUrl(context, getData().get(i).getLinkurl());
            }

        }
    };
}
