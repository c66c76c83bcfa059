/*
 * Renders one forum list entry. The constructor inflates the item layout, caps the title at five
 * lines and sizes the three grid thumbnails. bindView then fills the title, description, author
 * and read count, time and up to three pictures, and shows a play overlay on any picture that has
 * a video URL. A tap on the row, the description or any picture records the entry in browse
 * history and opens its link. picVs and videoPlays are built once in the constructor, and bindView
 * indexes them.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.show.dataview.ShowApplaudsDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class FroumDataViewStyleNormal extends DataView<ForumDataItem> {

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.click)
    TextView clickV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.pic_box)
    LinearLayout picBoxV;
    @BindView(R.id.pic)
    FrescoImageView  bigPicV;
    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;

    @BindView(R.id.video_play)
    ImageView videoPlay;
    @BindView(R.id.video_play_1)
    ImageView videoPlay1;
    @BindView(R.id.video_play_2)
    ImageView videoPlay2;
    @BindView(R.id.video_play_3)
    ImageView videoPlay3;



    /**
     * The constructor casts the context to MagBaseActivity, so any other Context type fails with
     * ClassCastException.
     */
    Context contextV;
    MagBaseActivity activity;
    /**
     * Thumbnail size in pixels, computed in setPic and shared by all three grid images.
     */
    int width ;
    int height;
    /**
     * These two arrays run in parallel by picture position 0–2, so bindView can loop over the grid
     * slots. They are filled after setView and setPic because they copy the bound view fields.
     */
    FrescoImageView[] picVs;
    ImageView[] videoPlays;
    @BindView(R.id.content)
    TextView contentV;
    
    public FroumDataViewStyleNormal(Context context) {
        super(context);
        contextV = context;
        activity = (MagBaseActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.forum_content_item, null);
        setView(view);
        
        // These lines use the @BindView fields, so they must stay after setView.
        titleV.setMaxLines(5);
        setPic();
        picVs = new FrescoImageView[]{pic1V,pic2V,pic3V};
        videoPlays = new ImageView[]{videoPlay1,videoPlay2,videoPlay3};
    }
    
    public void setPic(){
    	// This splits the display width, less 30dp, into three columns with a 95:68 aspect. For
    	// example, on a 1080px display at density 3: (1080 - 90) / 3 = 330 wide, and 330 / 95 * 68
    	// = 236.2, truncated to 236 high.
    	width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
    	height = (int) ((float)width / 95f * 68f);
    	layoutPic(pic1V,width,height);
    	layoutPic(pic2V,width,height);
        layoutPic(pic3V,width,height);
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV,context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V,context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V,context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V,context));
    }
    
    /**
     * Applies the same size both to the view's LayoutParams and to the FrescoImageView itself.
     * getLayoutParams must not be null, so the view must already sit in its inflated parent.
     */
    public void layoutPic(FrescoImageView fv,int width, int height){
    	ViewGroup.LayoutParams lp =  fv.getLayoutParams();
    	lp.width = width;
    	lp.height = height;
    	fv.setWidthAndHeight(width, height);
    	fv.setLayoutParams(lp);
    }


    @Override
    public void bindView(ForumDataItem data) {

        List<ForumDataItem.PicsData > pics = data.getPics();
        // An empty or null description hides the content view entirely. Otherwise face codes and
        // links are parsed into the text, and a custom movement method makes them tappable.
        if(!TextUtils.isEmpty(data.getDes())){
            contentV.setMovementMethod(ShowApplaudsDataView.CustomMovementMethod.getInstance());
            contentV.setText(TextFaceUtil.parseFaceLink(data.getDes()));
            contentV.setVisibility(View.VISIBLE);
        }else{
            contentV.setVisibility(View.GONE);
        }



        // With no click value the line reads the user name plus " 0阅读". Otherwise the click string
        // is appended after a space exactly as given.
        if(TextUtils.isEmpty(data.getClick())){
            clickV.setText(data.getUserName() +" 0阅读");
        }else {
            clickV.setText(data.getUserName() +" " +data.getClick() );
        }

        timeV.setText(data.getLastpost());
        // This resets every picture slot before filling. Grid images become INVISIBLE, which keeps
        // their space, and overlays become GONE, so nothing from an earlier bind stays shown.
        headV.setVisibility(View.GONE);
        for(int i=0;i<3;i++){
            picVs[i].setVisibility(View.INVISIBLE);
            videoPlays[i].setVisibility(View.GONE);
        }
        titleV.setText(data.getTitleSpannable());
        if(pics != null && pics.size() !=0) {
            // Only the first three pictures are used. For example, 5 pictures give max 3 and the
            // grid, while 2 pictures give max 2 and the large-image branch.
            int max = pics.size() > 3 ? 3 : pics.size();
            for (int i = 0; i < max; i++) {
                // one or two pictures use the single large image, three use the grid
                if (max == 1 || max == 2) {
                    picBoxV.setVisibility(View.GONE);
                    bigPicV.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(pics.get(i).getVideoUrl())){
                        videoPlay.setVisibility(View.GONE);
                    }else{
                        videoPlay.setVisibility(View.VISIBLE);
                    }
                    bigPicV.loadView(pics.get(i).getTburl(), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);
                } else {
					// In the grid branch, slot i gets picture i, and its overlay follows that
					// picture's video URL.
					bigPicV.setVisibility(View.GONE);
                    videoPlay.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);
                    picVs[i].loadView(pics.get(i).getTburl(), R.color.image_def);
                    if(TextUtils.isEmpty(pics.get(i).getVideoUrl())){
                        videoPlays[i].setVisibility(View.GONE);
                    }else{
                        videoPlays[i].setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // With a null or empty list, every picture container and the large-image overlay are
            // hidden.
            bigPicV.setVisibility(View.GONE);
            videoPlay.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        }



    }

    @OnClick({R.id.thread_item_layout,R.id.pic_box,R.id.pic,R.id.pic1,R.id.pic2,R.id.pic3,R.id.content})
    public void click(View view){
        // If no item is bound yet, the click does nothing. Otherwise the title and link go to
        // browse history before the link is opened.
        if(getData() != null){
            BrowseRecords.browseRecords(getData().getTitle(),getData().getLink());
            UrlScheme.toUrl(context,getData().getLink());
        }
    }

    
}
