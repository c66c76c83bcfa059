/*
 * Feeds a two-column card list from a paged JSON request, with each list item held as a JSONObject
 * in vaules. The adapter builds one Net request from the URL and hands it, together with itself,
 * to a ReceycleDataPage; paging calls such as refresh and next are forwarded there. Binding picks
 * one of two layouts from the item's _type: an ad picture, or a content card with author, text and
 * an applaud toggle. Click listeners are shared by all holders and read their data back from the
 * view tag set during binding. Because of this, binding must set each tag that its listener casts.
 */
package net.duohuo.magappx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.generic.RoundingParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

public class MagRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * mcontext is used to inflate rows and start screens. Its cast to Activity in the applaud
     * handler requires an Activity to be passed.
     */
    Context mcontext;
    ReceycleDataPage dataPage;
    private final Object lock = new Object();
    /**
     * Backing list for positions and item count. addAll, remove and clear change it under lock.
     */
    public List<JSONObject> vaules = new ArrayList<JSONObject>();
    /**
     * Mirror of the request parameters that keeps only values that are non-null and, for strings,
     * non-empty.
     */
    public HashMap<String, Object> params = new HashMap<String, Object>();
    /**
     * Eight dp in pixels, used as the picture corner radius.
     */
    int roundPx = IUtil.dip2px(Ioc.getApplicationContext(), 8);
    /**
     * Cap on picture height. The division runs first in integers: a 1920 px tall display gives
     * 1920/3*2 = 1280.
     */
    int maxHeight = IUtil.getDisplayHeight()/3*2;

    /**
     * Progress display is switched off for this request, so list loads show no progress UI.
     */
    public MagRecycleAdapter(Context context, String url) {
        this.mcontext = context;
        this.net = Net.url(url);
        net.showProgress(false);
        this.dataPage = new ReceycleDataPage(net, this);

    }


    /**
     * The value always reaches the request, even null or empty, but params drops the key in those
     * cases. For example, param("page", "") sends "page" to net while removing it from params.
     */
    public void param(String k, Object v) {
        net.param(k, v);
        if (v == null) {
            params.remove(k);
        } else {
            if (v instanceof String) {
                if (TextUtils.isEmpty((String) v)) {
                    params.remove(k);
                    return;
                }
            }
            params.put(k, v);
        }

    }

    Net net;

    public void cache() {
        net.cache();
    }

    public void cache(CachePolicy cachePolicy) {
        net.cache(cachePolicy);
    }

    public void singlePage() {
        dataPage.singlePage();
    }

    public void refresh() {
        dataPage.refresh();
    }

    public Boolean hasMore() {
        return dataPage.hasMore();
    }

    public void next() {
        dataPage.next();
    }

    public void hideProgress() {
        net.showProgress(false);
    }

    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callBack) {
        dataPage.addOnLoadSuccessCallBack(callBack);
    }

    public void setTempOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callBack) {
        dataPage.setTempOnLoadSuccessCallBack(callBack);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the card its parent's layout params and
        // leaves attaching to RecyclerView.
        return new CardViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_staggeredgrid_card,parent,false));
    }

    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag here is the id string that onBindViewHolder puts on layoutV.
            UrlSchemeProxy.showView(mcontext).id((String) v.getTag()).go();
        }
    };
    View.OnClickListener adClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the whole ad item, and its "link" value is opened.
            JSONObject jsonObject = (JSONObject) v.getTag();
            UrlScheme.toUrl(mcontext, SafeJsonUtil.getString(jsonObject, "link"));
        }
    };
    View.OnClickListener picClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject jsonObject = (JSONObject) v.getTag();
            // Items without video_url open the content by id. Otherwise VideoPlayActivity starts
            // with the id as an integer under "contentId".
            if(TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "video_url"))){
                UrlSchemeProxy.showView(mcontext).id(SafeJsonUtil.getString(jsonObject, "id")).go();
            }else{
                Intent intent = new Intent(mcontext, VideoPlayActivity.class);
                intent.putExtra("contentId", SafeJsonUtil.getInteger(jsonObject, "id"));
                mcontext.startActivity(intent);
            }
        }
    };

    View.OnClickListener onplaudClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The toggle runs only once afterLogin calls back, which may happen right away or
            // after signing in.
            UserApi.afterLogin((Activity)mcontext, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    JSONObject jsonObject = (JSONObject) v.getTag();
                    final boolean isPraise = SafeJsonUtil.getBoolean(jsonObject, "is_applaud");
                    // The item is changed in place before any request is sent. For example, a
                    // count of 3 with is_applaud true becomes 2 and false. A count below 1 shows
                    // the placeholder label instead of a number, which is the same rule
                    // onBindViewHolder uses.
                    jsonObject.put("applaud_count", SafeJsonUtil.getInteger(jsonObject, "applaud_count")+(isPraise?-1:1));
                    jsonObject.put("is_applaud", !isPraise);
                    ((TextView) v.findViewById(R.id.click)).setText(SafeJsonUtil.getInteger(jsonObject, "applaud_count")<1?"赞":""+SafeJsonUtil.getInteger(jsonObject, "applaud_count"));
                    ((ImageView) v.findViewById(R.id.applaud_icon)).setImageResource(SafeJsonUtil.getBoolean(jsonObject, "is_applaud")?R.drawable.list_waterfall_icon_zan_f:R.drawable.list_waterfall_icon_zan_n);
                    // Already applauded items go to the cancel endpoint and the rest to the add
                    // endpoint, with the id taken from the item.
                    final Net request = Net.url(isPraise?"https://app.example/mag/circle/v1/show/contentCancelApplaud":"https://app.example/mag/circle/v1/show/contentAddApplaud");
                    request.param("content_id", SafeJsonUtil.getString(jsonObject, "id"));
                    request.showProgress(false);
                    // onResult does nothing, so the local toggle stays as set above whatever the
                    // server answers.
                    request.post(new Task<Result>() {

                        @Override
                        public void onResult(Result r) {

                        }
                    });
                }
            });
        }
    };



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {

        // Any exception while binding is caught and dropped, which leaves the holder showing
        // whatever it showed before.
        try {
            JSONObject jsonObject = vaules.get(position);
            CardViewHolder holder = (CardViewHolder) holders;
            // Any _type other than "pic_ad", including none, is bound as a content card.
            if (!"pic_ad".equals(SafeJsonUtil.getString(jsonObject, "_type"))) {
                // Holders are recycled, and the ad branch hides these views, so they are shown
                // again here first.
                holder.contentLayoutV.setVisibility(View.VISIBLE);
                holder.numV.setVisibility(View.VISIBLE);
                holder.playV.setVisibility(View.VISIBLE);
                holder.contentV.setVisibility(View.VISIBLE);
                // Content cards size themselves from the first entry of "pics_arr", while ads read
                // "pic_arr".
                JSONObject pic = SafeJsonUtil.getJSONObject(SafeJsonUtil.getJSONArray(jsonObject, "pics_arr"), "0");
                int picHeight = 0;
                // the scaled height is computed once and kept in the item
                if(SafeJsonUtil.getInteger(pic, "picHeight") == 0){
                    // Float division keeps the aspect ratio exact. With picWidth 495, a 1000x2000
                    // picture gives 990, and a 1000x4000 one gives 1980, which is capped to
                    // maxHeight. A stored 0 counts as not computed, so it is worked out again.
                    picHeight = (int) ((float) holder.picWidth / SafeJsonUtil.getInteger(pic, "width") * SafeJsonUtil.getInteger(pic, "height"));
                    if (picHeight > maxHeight) {
                        picHeight = maxHeight;
                    }
                    pic.put("picHeight", picHeight);
                }else{
                    picHeight = SafeJsonUtil.getInteger(pic, "picHeight");
                }
                // This cast needs the picture's parent in the card layout to be a RelativeLayout.
                RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) holder.picV.getLayoutParams();
                picParams.height = picHeight;
                holder.picV.setLayoutParams(picParams);
                holder.picV.setWidthAndHeight(holder.picWidth, picHeight);
                // Only the two top corners are rounded here, whereas ads round all four.
                holder.picV.setRoundingParmas(new RoundingParams().setCornersRadii(roundPx, roundPx, 0, 0));
                holder.picV.loadView(SafeJsonUtil.getString(pic, "url"), R.color.image_def);
                if(TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "content"))){
                    holder.contentV.setVisibility(View.GONE);
                }else{
                    holder.contentV.setVisibility(View.VISIBLE);
                    holder.contentV.setText(TextFaceUtil.parseTopicLink(SafeJsonUtil.getString(jsonObject, "content")));
                }
                holder.picV.setOnClickListener(picClick);
                holder.picV.setTag(jsonObject);
                holder.nameV.setText(SafeJsonUtil.getString(jsonObject, "user.name"));
                holder.headV.loadCircleView(SafeJsonUtil.getString(jsonObject, "user.head"), R.color.image_def, true);
                holder.layoutV.setOnClickListener(itemClick);
                // itemClick reads the id string tag, while picV and applaudV carry the whole item
                // for their listeners.
                holder.layoutV.setTag(SafeJsonUtil.getString(jsonObject, "id"));
                holder.playV.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "video_url"))?View.GONE:View.VISIBLE);
                // The picture-count badge appears only for non-video items with more than one
                // picture; for example, 3 pictures show "3图".
                if(TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "video_url")) && SafeJsonUtil.getJSONArray(jsonObject, "pics_arr").size() > 1){
                    holder.numV.setText(SafeJsonUtil.getJSONArray(jsonObject, "pics_arr").size()+"图");
                    holder.numV.setVisibility(View.VISIBLE);
                }else{
                    holder.numV.setVisibility(View.GONE);
                }
                holder.clickV.setText(SafeJsonUtil.getInteger(jsonObject, "applaud_count")<1?"赞":""+SafeJsonUtil.getInteger(jsonObject, "applaud_count"));
                holder.applaudV.setOnClickListener(onplaudClick);
                holder.applaudV.setTag(jsonObject);
                holder.applaudIconV.setImageResource(SafeJsonUtil.getBoolean(jsonObject, "is_applaud")?R.drawable.list_waterfall_icon_zan_f:R.drawable.list_waterfall_icon_zan_n);
                // The certification badge shows only when user.cert_pic_url is non-empty, and it
                // is hidden otherwise because holders are reused.
                if(!TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "user.cert_pic_url"))){
                    holder.headTagV.loadView(SafeJsonUtil.getString(jsonObject, "user.cert_pic_url"), R.color.image_def);
                    holder.headTagV.setVisibility(View.VISIBLE);
                }else{
                    holder.headTagV.setVisibility(View.GONE);
                }
            } else {
                JSONObject pic = SafeJsonUtil.getJSONObject(SafeJsonUtil.getJSONArray(jsonObject, "pic_arr"), "0");
                int picHeight = 0;
                // Same cached-height rule as the content branch, and the result is stored in the
                // same "picHeight" key.
                if(SafeJsonUtil.getInteger(pic, "picHeight") == 0){
                    picHeight = (int) ((float) holder.picWidth / SafeJsonUtil.getInteger(pic, "width") * SafeJsonUtil.getInteger(pic, "height"));
                    if (picHeight > maxHeight) {
                        picHeight = maxHeight;
                    }
                    pic.put("picHeight", picHeight);
                }else{
                    picHeight = SafeJsonUtil.getInteger(pic, "picHeight");
                }
                RelativeLayout.LayoutParams picTopParams = (RelativeLayout.LayoutParams) holder.picV.getLayoutParams();
                picTopParams.height = picHeight;
                holder.picV.setRoundingParmas(new RoundingParams().setCornersRadii(roundPx, roundPx, roundPx, roundPx));
                holder.picV.setLayoutParams(picTopParams);
                holder.picV.setWidthAndHeight(holder.picWidth, picHeight);
                holder.picV.loadView(SafeJsonUtil.getString(pic, "url"), R.color.image_def);
                // An ad shows only its picture, so the text panel, count badge and play icon are
                // hidden.
                holder.contentLayoutV.setVisibility(View.GONE);
                holder.contentV.setVisibility(View.GONE);
                holder.numV.setVisibility(View.GONE);
                holder.playV.setVisibility(View.GONE);
                // Both the card and the picture use adClick, so either one opens the ad's link
                // from the item tag.
                holder.layoutV.setOnClickListener(adClick);
                holder.layoutV.setTag(jsonObject);
                holder.picV.setOnClickListener(adClick);
                holder.picV.setTag(jsonObject);
            }
        } catch (Exception e) {
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
                                 List<Object> payloads) {
        // Partial updates with a payload bind nothing, so only an empty payload list triggers the
        // full bind above.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.icon_play)
        View playV;
        @BindView(R.id.content)
        TextView contentV;
        @BindView(R.id.head)
        FrescoImageView headV;
        @BindView(R.id.name)
        TextView nameV;
        @BindView(R.id.click)
        TextView clickV;
        @BindView(R.id.layout)
        View layoutV;
        @BindView(R.id.num)
        TextView numV;
        @BindView(R.id.applaud_layout)
        LinearLayout applaudV;
        @BindView(R.id.applaud_icon)
        ImageView applaudIconV;
        @BindView(R.id.head_tag)
        FrescoImageView headTagV;
        @BindView(R.id.content_layout)
        View contentLayoutV;

        /**
         * Half of the screen width left after 30 dp is taken off. For example, a 1080 px screen at
         * density 3 gives (1080 - 90) / 2 = 495.
         */
        int picWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(Ioc.getApplicationContext(), 30)) / 2;

        CardViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through MagRecycleAdapter$CardViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }
    }
    @Override
    public int getItemCount() {
        return vaules.size();
    }

    /**
     * A null list is ignored. New rows are reported at the old end, so adding 5 to 10 items
     * notifies an insert at 10 with count 5.
     */
    public void addAll(List<JSONObject> ones) {
        if (ones == null) {
            return;
        }
        int lastIndex = vaules.size();
        synchronized (lock) {
            vaules.addAll(ones);
            notifyItemRangeInserted(lastIndex, ones.size());
        }
    }

    /**
     * When the removed row was not the last one, the rows after it are rebound. For example,
     * removing position 1 of 5 leaves 4 rows and marks 3 rows from position 1 as changed.
     */
    public void remove(int pos) {
        synchronized (lock) {
            if (pos < vaules.size() && pos >= 0) {
                vaules.remove(pos);
            }
        }
        notifyItemRemoved(pos);
        if (pos != vaules.size()) {
            notifyItemRangeChanged(pos, vaules.size() - pos);
        }
    }

    /**
     * Empties the list under lock and then asks RecyclerView to redraw everything.
     */
    public void clear() {
        synchronized (lock) {
            vaules.clear();
        }
        notifyDataSetChanged();
    }

}
