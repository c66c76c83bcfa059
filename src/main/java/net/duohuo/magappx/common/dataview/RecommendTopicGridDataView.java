/*
 * Shows a block of up to three recommended topics, each a cover image plus a "#name#" label, under
 * a header and between blank spacer strips. The constructor inflates the layout and hands its
 * header and spacer boxes to helper data views, and bindView fills them and the three slots from a
 * RecommendTopicItem. Each label carries its link as its view tag, so tapping it opens that link.
 * The more button opens the topic list for the bound item's circle ids.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendTopicItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class RecommendTopicGridDataView extends DataView<RecommendTopicItem> {

    /**
     * Parallel arrays of three slots: index i of topicVs and index i of topicImgVs show the same
     * topic.
     */
    @BindViews({R.id.topic1, R.id.topic2, R.id.topic3})
    TextView[] topicVs;
    @BindViews({R.id.topic1_img, R.id.topic2_img, R.id.topic3_img})
    FrescoImageView[] topicImgVs;

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    public RecommendTopicGridDataView(Context context) {
        super(context);


        View parentView = LayoutInflater.from(context).inflate(R.layout.item_recommend_topic_grid, null);
        setView(parentView);

        topBlankDataView = new TopBlankDataView(context ,parentView.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, parentView.findViewById(R.id.title_more_box));

        bottomBlankDataView = new BottomBlankDataView(context, parentView.findViewById(R.id.bottom_blank));
    }

    @Override
    public void bindView(RecommendTopicItem item) {
        // With no topics the whole bind is skipped, so the spacers, header and slots keep whatever
        // an earlier bind put there.
        if(item.getItems() == null || item.getItems().isEmpty()){
            return;
        }

        topBlankDataView.setData(item.getTop_blank());
        // The bottom spacer is set only when the adapter has no wrap layout; otherwise it is left
        // as it is.
        if(getAdapter() != null && getAdapter().getWrapLayoutId() == 0){
            bottomBlankDataView.setData("2");
        }

        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));

        // Stops at the shorter of the topic list and the three slots. With two topics, slot three
        // is left untouched.
        for(int i = 0; i < item.getItems().size() && i < topicVs.length ; i++){
            topicImgVs[i].loadView(item.getItems().get(i).getCover_pic_url(),R.color.white);
            topicVs[i].setText("#"+item.getItems().get(i).getName()+"#");
            // topicClick reads this tag back as the link to open.
            topicVs[i].setTag(item.getItems().get(i).getLink());
        }
    }

    @OnClick({R.id.topic1, R.id.topic2, R.id.topic3})
    public void topicClick(View v){
        String link = (String) v.getTag();
        UrlScheme.toUrl(context, link);
    }
    @OnClick(R.id.topic_more)
    public void topicMoreClick(){
        // getData() is the item last bound here, so the circle ids come from the latest bind.
        UrlSchemeProxy.topicrecommendlist(context).circleId(getData().getCircle_ids()).go();
    }

}
