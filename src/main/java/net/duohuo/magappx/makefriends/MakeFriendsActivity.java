/*
 * Two requests start in onCreate. The index request fills the background, the user's head and the
 * prompts to complete the profile. The list request fills the items list, which the adapter shares
 * and shows. answer takes item 0 off that list and posts the choice; if the server reports a pair,
 * it shows the pair panel with the other user's first picture, and once the list is empty it loads
 * again. showLoading swaps between the radar screen and the card screen, and starts or stops the
 * animators.
 */
package net.duohuo.magappx.makefriends;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.view.RoundImageView;
import net.duohuo.magappx.makefriends.LayoutManager.OverLayCardLayoutManager;
import net.duohuo.magappx.makefriends.adapter.SayHelloCardAdapter;
import net.duohuo.magappx.makefriends.model.MakeFriendsIndexBean;
import net.duohuo.magappx.makefriends.model.MakeFriendsListItem;

/**
 * The dating index ("datingIndex"): a radar turns while the users offered are looked for, then
 * they come as stacked cards. Like or dislike the top card with the buttons or by swiping it right
 * or left; two users who like each other are paired, and can start to chat. Greeting opens the
 * paid greeting of the top card's user.
 */
@SchemeName("datingIndex")
public class MakeFriendsActivity extends MagBaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerV;
    @BindView(R.id.radar)
    ImageView radarImageView;
    @BindView(R.id.leibo)
    ImageView leiboImg;
    @BindView(R.id.loading_pager)
    View loadingPager;
    @BindView(R.id.title_view)
    View titleView;
    @BindView(R.id.title_view1)
    View titleView1;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.bottom1)
    View bottom1;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.perfect_info)
    View perfectInfo;
    @BindView(R.id.perfect_info1)
    View perfectInfo1;
    @BindView(R.id.default_page)
    View defaultPage;
    @BindView(R.id.pair_success)
    View pairSuccess;
    @BindView(R.id.left_head)
    RoundImageView leftHead;
    @BindView(R.id.right_head)
    RoundImageView rightHead;
    @BindView(R.id.pair_success_text)
    TextView pairSuccessText;
    @BindView(R.id.pair_success_img)
    ImageView pairSuccessImg;
    @BindView(R.id.pair_success_like)
    ImageView pairSuccessLike;
    @BindView(R.id.start_chat)
    TextView startChat;
    @BindView(R.id.continue_chat)
    TextView continueChat;
    @BindView(R.id.makefriendbg)
    FrescoImageView makefriendbgV;
    @BindView(R.id.viewstub)
    ViewStub viewStub;
    @BindView(R.id.leida)
    ViewGroup leidaV;
    @BindView(R.id.navi_title)
    TextView textView;

    /**
     * This stays null until the index request succeeds, so until then the link buttons pass null.
     */
    MakeFriendsIndexBean indexBean;

    /**
     * The adapter is given this same list object, so adding to or removing from it here changes
     * what the adapter shows. Each change must be followed by the matching notify call.
     */
    final List<MakeFriendsListItem> items = new ArrayList<>();

    SayHelloCardAdapter adapter;

    /** The chat link of the last pair. */
    String chatUrl;

    /**
     * A new animator is created each time loading starts. It is kept so it can be cancelled when
     * loading ends or the screen is destroyed.
     */
    ObjectAnimator radarAnimator;

    /**
     * Always set together with radarAnimator, so one null check on radarAnimator covers both.
     */
    ValueAnimator waveAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_friends_activity);
        textView.setText("交友");
        // Both overlays start hidden. The pair panel shows only after a paired answer, and the
        // empty page only after a load ends with no users.
        pairSuccess.setVisibility(View.GONE);
        defaultPage.setVisibility(View.GONE);
        adapter = new SayHelloCardAdapter(getActivity(), items);
        // Only the first three items are laid out, stacked, with item 0 as the top card.
        recyclerV.setLayoutManager(new OverLayCardLayoutManager());
        recyclerV.setAdapter(adapter);
        // Drag flags of 0 turn off moving, so only left and right swipes are allowed.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // only the top card
                return viewHolder.getAdapterPosition() == 0 ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Only position 0 can be swiped, so answer's removal of item 0 removes exactly the
                // card that was swiped away. A swipe to the right counts as a like.
                answer(direction == ItemTouchHelper.RIGHT);
            }
        }).attachToRecyclerView(recyclerV);

        AppPreference appPreference = Ioc.get(AppPreference.class);
        // The guide is inflated from the stub only the first time. The flag is saved at once, so
        // the guide never shows again, even if it is not tapped away.
        if (!appPreference.hasMakeFriends) {
            final View guide = viewStub.inflate();
            guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guide.setVisibility(View.GONE);
                }
            });
            appPreference.hasMakeFriends = true;
            appPreference.commit();
        }

        // This runs alongside loadList, and the two answers can arrive in either order. That is
        // why showPair and the click handlers check indexBean for null.
        Net net = Net.url(API.MakeFriends.makeFriendsIndex);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The data is turned back into JSON text, then parsed into the bean by field
                    // name.
                    indexBean = JSON.parseObject(result.getData().toJSONString(), MakeFriendsIndexBean.class);
                    makefriendbgV.loadView(indexBean.getIndexBg(), R.color.make_friend_bg);
                    head.loadView(indexBean.getAuthHead(), R.drawable.default_user, true);
                    // Both prompts to complete the profile show whenever infoPerfect is false.
                    perfectInfo.setVisibility(indexBean.isInfoPerfect() ? View.GONE : View.VISIBLE);
                    perfectInfo1.setVisibility(indexBean.isInfoPerfect() ? View.GONE : View.VISIBLE);
                }
            }
        });
        loadList();
    }

    /** Turns the radar until the users come, then shows them, or the page that there are none. */
    void loadList() {
        // The radar screen is shown before the request is sent, so it is visible while waiting.
        showLoading(true);
        Net net = Net.url(API.MakeFriends.makeFriendsList);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                showLoading(false);
                if (result.success()) {
                    // Users are appended rather than replacing the list. answer reloads only once
                    // the list is empty, so a reload normally starts from an empty list.
                    List<MakeFriendsListItem> list = SafeJsonUtil.parseList(result.getList(), MakeFriendsListItem.class);
                    // A null parse result leaves the list as it was.
                    if (list != null) {
                        items.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                }
                // This runs after success and failure alike: with no users, the default page
                // appears and offers to look again.
                defaultPage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // A failed request must still stop the radar. Otherwise the radar screen would stay up
            // and the cards would stay hidden.
            @Override
            public void onError() {
                super.onError();
                showLoading(false);
                defaultPage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Every part is toggled from one flag. The loading parts (loadingPager, titleView1, bottom1)
     * and the card parts (titleView, bottom, recyclerV) are therefore never shown together.
     */
    void showLoading(boolean loading) {
        loadingPager.setVisibility(loading ? View.VISIBLE : View.GONE);
        titleView1.setVisibility(loading ? View.VISIBLE : View.GONE);
        bottom1.setVisibility(loading ? View.VISIBLE : View.GONE);
        titleView.setVisibility(loading ? View.GONE : View.VISIBLE);
        bottom.setVisibility(loading ? View.GONE : View.VISIBLE);
        recyclerV.setVisibility(loading ? View.GONE : View.VISIBLE);
        if (loading) {
            // The radar makes one full turn every 2 seconds at a steady speed, repeating until
            // cancelled.
            radarAnimator = ObjectAnimator.ofFloat(radarImageView, "rotation", 0f, 360f);
            radarAnimator.setDuration(2000);
            radarAnimator.setInterpolator(new LinearInterpolator());
            radarAnimator.setRepeatCount(ValueAnimator.INFINITE);
            radarAnimator.start();
            // The wave grows from 0.3 to 1 of its size over 1.5 s while fading out. At 0.3 its
            // alpha is 0.7; at 1 it is fully clear.
            waveAnimator = ValueAnimator.ofFloat(0.3f, 1f);
            waveAnimator.setDuration(1500);
            waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
            waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    leiboImg.setScaleX(value);
                    leiboImg.setScaleY(value);
                    leiboImg.setAlpha(1 - value);
                }
            });
            waveAnimator.start();
        } else if (radarAnimator != null) {
            radarAnimator.cancel();
            waveAnimator.cancel();
        }
    }

    /** Answers the top card and takes it off; more users are looked for once the cards run out. */
    void answer(boolean like) {
        // The buttons can be pressed when no cards are left; nothing is sent then.
        if (items.isEmpty()) {
            return;
        }
        // The item is removed before the request, so the next card is on top at once and a quick
        // second tap answers that card, not this one.
        final MakeFriendsListItem item = items.remove(0);
        adapter.notifyItemRemoved(0);
        Net net = Net.url(API.MakeFriends.makeFriendsSaveLike);
        net.showProgress(false);
        net.param("user_id", item.getUserId());
        // A like is sent as 1 and a dislike as 0.
        net.param("is_like", like ? 1 : 0);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // is_pair equal to 1 means the two users like each other. A failed request, or any
                // other value, shows nothing.
                if (result.success() && SafeJsonUtil.getInteger(result.getData(), "is_pair") == 1) {
                    showPair(item);
                }
            }
        });
        // This check runs right after the removal, not in the callback, so the next load does not
        // wait for the answer to be saved.
        if (items.isEmpty()) {
            loadList();
        }
    }

    void showPair(MakeFriendsListItem item) {
        // The link is kept for the start chat button, which may be pressed later. A new pair
        // replaces it.
        chatUrl = item.getChatUrl();
        if (indexBean != null) {
            // If the index has not loaded yet, the left head keeps whatever it showed before.
            leftHead.loadView(indexBean.getAuthHead(), R.drawable.default_user, true);
        }
        boolean hasPic = item.getSlideImageArr() != null && item.getSlideImageArr().size() > 0;
        // Uses the other user's first card picture. With no pictures it passes null, and the
        // default head is the fallback.
        rightHead.loadView(hasPic ? item.getSlideImageArr().get(0).getUrl() : null, R.drawable.default_user, true);
        pairSuccessText.setText("你和" + item.getNickname() + "互相喜欢了对方");
        pairSuccess.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.perfect_info)
    public void perfectInfoClick(View v) {
        // indexBean is null until the index loads, so the link is passed as null before then.
        UrlScheme.toUrl(getActivity(), indexBean == null ? null : indexBean.getPerfectUrl());
    }

    @OnClick(R.id.start_chat)
    public void startChatClick() {
        // The panel is hidden first, so it is gone when the user comes back from the chat.
        pairSuccess.setVisibility(View.GONE);
        UrlScheme.toUrl(getActivity(), chatUrl);
    }

    @OnClick(R.id.continue_chat)
    public void continueClick(View v) {
        pairSuccess.setVisibility(View.GONE);
    }

    @OnClick(R.id.beckoning)
    public void beckoningClick(View v) {
        // The same link is also opened by the look beckoning button.
        UrlScheme.toUrl(getActivity(), indexBean == null ? null : indexBean.getBeckoningUrl());
    }

    @OnClick(R.id.wode)
    public void wodeClick() {
        UrlScheme.toUrl(getActivity(), indexBean == null ? null : indexBean.getMyUrl());
    }

    @OnClick(R.id.dislike)
    public void dislikeClick() {
        // Takes the same path as a left swipe.
        answer(false);
    }

    @OnClick(R.id.like)
    public void likeClick() {
        // Takes the same path as a right swipe.
        answer(true);
    }

    @OnClick(R.id.hi)
    public void hiClick(View v) {
        // Greets the user on the top card. With no cards, nothing happens.
        if (!items.isEmpty()) {
            UrlSchemeProxy.datingChatPay(getActivity()).userId(items.get(0).getUserId()).go();
        }
    }

    @OnClick(R.id.look_beckoning)
    public void lookBeckoningClick(View v) {
        UrlScheme.toUrl(getActivity(), indexBean == null ? null : indexBean.getBeckoningUrl());
    }

    @OnClick(R.id.look_again)
    public void lookAgainClick(View v) {
        // The empty page is hidden before the load; loadList shows it again if there are still no
        // users.
        defaultPage.setVisibility(View.GONE);
        loadList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both animators repeat forever, so they are stopped when the screen goes away.
        if (radarAnimator != null) {
            radarAnimator.cancel();
            waveAnimator.cancel();
        }
    }
}
