/*
 * Shows a paged topic list and narrows it by a keyword typed into a search field. The list first
 * loads with no keyword. The keyboard search action or the cancel button stores the field's text
 * as the "keyword" request parameter and refreshes the list. Emptying the field removes that
 * parameter and reloads the full list. Every handler works on the single adapter built in
 * onCreate.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 全部话题
 *
 */
@SchemeName("topicsearch")
public class AllTopicSearchActivity extends MagBaseActivity {
	@BindView(R.id.listview)
	MagListView listView;

	@BindView(R.id.search_clear)
	View searchClearV;

	@BindView(R.id.content)
	EditText contentV;

	private DataPageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search_topic);
		listView.setBackgroundResource(R.color.white);
		listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.common_title_item, null));
		adapter = new DataPageAdapter(this, API.Show.allTopicSearch,"icon_name_line");
		listView.setAdapter(adapter);
		// Requests the first page while no keyword is set.
		adapter.next();

		contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				switch (actionId) {
				case EditorInfo.IME_ACTION_SEARCH:
					toNet();
					break;
				default:
					break;
				}
				// Returning false keeps the editor's default handling of the action after the
				// search has started.
				return false;
			}
		});
	}
	
	@OnTextChanged(R.id.content)
	public void onTextChanged(){
		// The clear button is visible only while the field holds text.
		searchClearV.setVisibility(!TextUtils.isEmpty(contentV.getText().toString()) ? View.VISIBLE : View.GONE);
		// Emptying the field, by typing or through onClear, drops the keyword and reloads the full
		// list after calling hideProgress.
		if(TextUtils.isEmpty(contentV.getText().toString())){
			adapter.param("keyword", null);
			adapter.hideProgress();
			adapter.refresh();
		}
	}
	
	@OnClick(R.id.search_clear)
	public void onClear(View v){
		contentV.setText("");
	}

	private void toNet() {
		// An empty field is ignored, so searching with no text keeps the list that is showing.
		if (!TextUtils.isEmpty(contentV.getText().toString())) {
			adapter.param("keyword", contentV.getText().toString());
			adapter.refresh();
		}
	}

	/**
	 * The cancel button runs the same search as the keyboard action.
	 */
	@OnClick(R.id.cancel)
	public void cacelClick(View view){
		toNet();
	}

	@OnClick(R.id.icon_navi_back)
	public void backClick(){
		finish();
	}

}
