/*
 * Base fragment whose refresh and adapter hooks do nothing and return null until a subclass
 * overrides them.
 */
package net.duohuo.magappx.common.base;

import android.support.v4.app.Fragment;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.common.view.MagListView;

public class BaseFragment extends Fragment{
	public void refresh(){
		
	}

	public DataPageAdapter getAdapter(){
		return null;
	}
	
	public void setRefreshable(boolean enable){
		// Any failure is swallowed, e.g. a null getView() before the view exists, or a layout with
		// no such list.
		try {
			//getView() 不为空的话才刷新
			MagListView listV = (MagListView) (getView()).findViewById(R.id.listview);
			listV.setEnabled(enable);
		} catch (Exception e) {
		}
		
	}

	public MagRecycleAdapter getRecycleAdapter() {
		return null;
	}

}
