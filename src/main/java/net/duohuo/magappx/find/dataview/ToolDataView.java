/*
 * Shows one tool tile with a title and icon, and switches between browse and edit behaviour
 * according to a shared ToolItem.EditState. Outside edit mode, a tap on the tile opens the tool's
 * link. In edit mode, the corner icon toggles the item's isAdd flag and notifies observers.
 * setState moves this view's change callback from any earlier state to the new one.
 */
package net.duohuo.magappx.find.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.find.model.ToolItem;

public class ToolDataView extends DataView<ToolItem> implements View.OnClickListener {
	@BindView(net.duohuo.core.R.id.text)
	TextView textV;
	@BindView(net.duohuo.core.R.id.icon)
	FrescoImageView icon;
	@BindView(R.id.delete_icon)
	ImageView deleteIcon;
	@BindView(R.id.box)
	LinearLayout box;
	/**
	 * Null until setState is called; bindView and onClick treat null as not editing.
	 */
	ToolItem.EditState state;
	
    public ToolDataView(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.find_tool_item, null);
        setView(v);
        // The whole tile receives taps; the corner icon has its own handler, bound separately.
        v.setOnClickListener(this);
    }

    @Override
    public void bindView(ToolItem pic) {
        textV.setText(pic.title);
        icon.loadView(pic.pic, R.color.image_def);
        // Items already added show a minus so they can be removed; the others show a plus so they
        // can be added.
        deleteIcon.setImageResource(pic.isAdd ?
        		R.drawable.discover_addon_manage_icon_minus_n : R.drawable.discover_addon_manage_icon_add_n);
        deleteIcon.setVisibility(state!=null && state.isEdit ?  View.VISIBLE : View.GONE);
        // In edit mode the tile gets a border; otherwise its background is transparent.
        box.setBackgroundResource(state!=null && state.isEdit ? R.drawable.line_border : R.color.transparent);
        
    }

    @Override
    public void onClick(View v) {
    	// While editing, a tap on the tile does nothing, so arranging tools never navigates away.
    	if( state==null || !state.isEdit)
    	 UrlScheme.toUrl(context, getData().link);
    }
    
    
    @OnClick(R.id.delete_icon)
    public void deleteIconClick(){
    	// Flips the flag, for example from true to false, and notifyChange then lets observers of
    	// the item react.
    	boolean addOrDelete = !getData().isAdd;
    	getData().isAdd = addOrDelete;
    	getData().notifyChange();
    }

	public void setState(ToolItem.EditState state) {
		// Leaves the old state first, so one view is never called back by two states.
		if(this.state!=null){
			this.state.unRegisterDataChangeCallBack(this);
		}
		this.state = state;
		// The argument must not be null, because it is used for registration right away.
		state.registerDataChangeCallBack(this);
	}
}
