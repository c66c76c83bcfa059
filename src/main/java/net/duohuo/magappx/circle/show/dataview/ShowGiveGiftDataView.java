/*
 * Shows a gift-giving summary for one JSON item. The summary has a headline with the giver count
 * and total value highlighted, up to six circular giver avatars, and a ViewFlipper that cycles one
 * styled line per gift entry. When bindView gets null it hides the row's parts. Otherwise it
 * builds the headline, resets the avatars and the flipper, then fills them from the "gift_info"
 * array or shows the empty view. Both click handlers first pass through UserApi.afterLogin and
 * read the bound item through getData(). The all-avatars button opens the item's "link". The icon
 * opens a GiftPopWindow, and a completed gift there is reported to the registered
 * OnGiftViewListener.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.main.login.UserApi;

public class ShowGiveGiftDataView extends DataView<JSONObject> {

    @BindView(R.id.item)
    View itemV;

    @BindView(R.id.gift_view)
    View giftView;

    @BindView(R.id.line)
    View lineV;

    @BindView(net.duohuo.core.R.id.text)
    TextView textView;

    @BindView(R.id.gift_head_all)
    ImageView giftHeadAllV;

    /**
     * The six slots match the hard-coded cap of 6 in bindView, so index i there always stays
     * inside this array; changing one without the other breaks that.
     */
    @BindViews({R.id.gift_head1, R.id.gift_head2, R.id.gift_head3, R.id.gift_head4, R.id.gift_head5, R.id.gift_head6})
    FrescoImageView[] giftHeadsv;

    @BindView(R.id.gift_empty)
    View giftEmpty;

    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;

    @BindView(R.id.padding)
    View paddingV;

    /**
     * Holds one TextView per shown gift entry. bindView empties and refills it on each non-null
     * bind, then starts or stops its flipping.
     */
    @BindView(R.id.flipper)
    ViewFlipper fiipperV;

    private LayoutInflater inflater;


    public ShowGiveGiftDataView(Context context) {
        super(context);
        // Inflated without a parent and handed to setView; the bound fields such as iconV are used
        // only after this call.
        View view = LayoutInflater.from(context).inflate(R.layout.show_give_gife_data_view, null);
        setView(view);
        inflater = LayoutInflater.from(context);
        // The icon image is set once here; bindView changes only its visibility.
        iconV.setImageResource(R.drawable.gift_icon_give);
    }

    @Override
    public void bindView(JSONObject obj) {
        // A null item hides the row, the gift area, the divider, the icon and the padding and
        // touches nothing else, so the headline and the flipper keep their previous contents.
        if (obj == null){
            itemV.setVisibility(View.GONE);
            giftView.setVisibility(View.GONE);
            lineV.setVisibility(View.GONE);
            iconV.setVisibility(View.GONE);
            paddingV.setVisibility(View.GONE);
        }else {
            // The in and out animations are reloaded on every non-null bind and are used each time
            // the flipper advances to the next line.
            fiipperV.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
            fiipperV.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
            String gift_giving_num = obj.getString("gift_giving_num");
            String gift_giving_price = obj.getString("gift_giving_price");
            String gift_giving_price_str = obj.getString("gift_giving_price_str");
            // The fixed middle text placed between the giver count and the price; its length sets
            // where the price span starts.
            String str = "人送礼物，总价值";
            // The headline is rebuilt only when all three fields are present; otherwise textView
            // keeps whatever it showed before.
            if (gift_giving_num != null && gift_giving_price != null && gift_giving_price_str != null){
                // The unit suffix defaults to this literal and switches to the other one only when
                // gift_giving_price_str contains that other literal; the price string itself is
                // never displayed.
                String s = "积分";
                if (gift_giving_price_str.contains("金币")){
                    s = "金币";
                }
                SpannableString builder = new SpannableString(gift_giving_num + str + gift_giving_price + s);
                // Each colored range needs its own span object, because setting a span object a
                // second time moves its range rather than adding another.
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        ContextCompat.getColor(getContext(),R.color.gife_red));
                builder.setSpan(foregroundColorSpan, 0, gift_giving_num.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan span = new ForegroundColorSpan(
                        ContextCompat.getColor(getContext(),R.color.gife_red));
                // Only the count and the price are red; the middle text and the suffix keep the
                // default color. For example, a count of "12" and a price of "300" color [0,2),
                // and the price span runs from 2+8=10 to 13.
                builder.setSpan(span, gift_giving_num.length()+str.length(), gift_giving_num.length()+str.length()+ gift_giving_price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(builder);
            }
            // The gift_info entries drive both the avatar slots and the flipper lines.
            JSONArray jsonArray = SafeJsonUtil.getJSONArray(obj, "gift_info");
            // Everything is hidden and the flipper emptied before filling, so an item with fewer
            // entries shows no avatars or lines left over from the previous item.
            giftHeadAllV.setVisibility(View.GONE);
            for (int i = 0; i < giftHeadsv.length; i ++){
                giftHeadsv[i].setVisibility(View.GONE);
            }
            fiipperV.removeAllViews();
            // Caps the count at six. For example, 9 entries give 6 and 2 entries give 2, which
            // leaves slots 3 to 6 hidden.
            int length = jsonArray.size() > 6 ? 6 : jsonArray.size();
            if (length > 0){
                giftView.setVisibility(View.VISIBLE);
                giftEmpty.setVisibility(View.GONE);
                for (int i = 0;i < length; i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // A null entry is skipped but still uses its index, so its avatar slot stays
                    // hidden and the flipper gets one line fewer.
                    if (jsonObject != null){
                        giftHeadsv[i].setVisibility(View.VISIBLE);
                        giftHeadsv[i].loadCircleView(jsonObject.getString("from_user_head"), R.drawable.default_avatar, true);
                        String from_user_name = jsonObject.getString("from_user_name") + "送出 ";
                        // A missing gift name becomes an empty string, so the line shows only the
                        // multiplier part after the giver.
                        String name = jsonObject.getString("name") == null ? "":jsonObject.getString("name");
                        String h = name + " x" + jsonObject.getString("sum_num");
                        SpannableString spannableString = new SpannableString( from_user_name + h);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                                ContextCompat.getColor(getContext(),R.color.gife_red));
                        // The giver part [0, from_user_name.length()) is grey_dark and everything
                        // after it is red. For example, a 5-character giver prefix followed by
                        // "Rose x3" gives the ranges [0,5) and [5,12).
                        spannableString.setSpan(foregroundColorSpan, from_user_name.length(), from_user_name.length()+ h.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ForegroundColorSpan user = new ForegroundColorSpan(
                                ContextCompat.getColor(getContext(),R.color.grey_dark));
                        spannableString.setSpan(user, 0, from_user_name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        // A new line is appended to the flipper for every non-null entry; the
                        // flipper is cleared earlier in each bind, so repeated binds do not
                        // accumulate lines.
                        TextView textView = new TextView(context);
                        // Each flipper line is 12sp and is ellipsized at its end.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                        textView.setMaxEms(1);
                        fiipperV.addView(textView);
                        textView.setText(spannableString);
                    }
                }
                // Flipping starts here and stops in the empty branch, and the all-avatars button
                // appears only when there is at least one entry.
                fiipperV.startFlipping();
                giftHeadAllV.setVisibility(View.VISIBLE);
            }else {
                // With no entries, the gift area is hidden and the empty placeholder is shown in
                // its place.
                giftView.setVisibility(View.GONE);
                giftEmpty.setVisibility(View.VISIBLE);
                fiipperV.stopFlipping();
            }
        }
    }

    @OnClick(R.id.gift_head_all)
    public void giftHeadAllClick(){
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The link is read when the login callback runs, so it comes from whichever item
                // is bound at that moment; a missing or empty link does nothing.
                String link = getData().getString("link");
                if (!TextUtils.isEmpty(link)){
                    UrlScheme.toUrl(getContext(),link);
                }
            }
        });

    }

    @OnClick(net.duohuo.core.R.id.icon)
    public void iconClick(){
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The popup is built from the bound item's to_user_id and id with the fixed value
                // 3.
                GiftPopWindow giftPopWindow = new GiftPopWindow((Activity) getContext(),getData().getString("to_user_id"),getData().getString("id"),3);
                giftPopWindow.show((Activity) getContext());
                giftPopWindow.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
                    @Override
                    public void onGivingGiftListener(JSONObject data) {

                    }

                    @Override
                    public void onUserGivingGiftListener(JSONObject data) {
                        if (onGiftViewListener != null){
                            onGiftViewListener.onGiftViewListener();
                        }
                    }
                });
            }
        });
    }

    /**
     * Optional. While it is null, a gift completed from the popup is not reported anywhere.
     */
    OnGiftViewListener onGiftViewListener;

    public void setOnGiftViewListener(OnGiftViewListener onGiftViewListener){
        this.onGiftViewListener = onGiftViewListener;
    }

    public interface OnGiftViewListener{
        void onGiftViewListener();
    }

}
