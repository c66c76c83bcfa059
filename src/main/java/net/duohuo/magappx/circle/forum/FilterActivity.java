/*
 * Shows a filter screen for one forum, loads the forum's option list from the server and returns
 * the chosen options as two JSON strings. Two JSONObjects hold the state: firstJson stores sort
 * and top-level choices, and secondJson stores child choices plus a "position" entry. Both start
 * from the firstJsonStr and secondJsonStr extras, or from empty objects. setDataToFilter requests
 * options for fid and sortid and, if the list comes back non-empty, adds a FilterDataView whose
 * callbacks update the two objects. Reset empties both objects and reloads, and submit returns
 * both in the result intent and finishes.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.dataview.FilterDataView;
import net.duohuo.magappx.circle.forum.dataview.TitleArrowDataView;
import net.duohuo.magappx.circle.forum.model.FilterItem;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

@SchemeName("filter_activity")
public class FilterActivity extends MagBaseActivity {
    @BindView(R.id.bottom)
    LinearLayout bottomV;
    @Extra
    String fid;
    @Extra
    String sortid;
    @BindView(R.id.reset)
    @ClickAlpha
    View resetV;
    @BindView(R.id.submit)
    @ClickAlpha
    View submitV;
    @Extra
    String secondJsonStr;
    @Extra
    String firstJsonStr;
    /**
     * Parsed from firstJsonStr in onCreate and never null after it; the sort and choice callbacks
     * write into it.
     */
    JSONObject firstJson;
    /**
     * Holds child selections and one shared "position" entry; never null after onCreate.
     */
    JSONObject secondJson;
    TitleArrowDataView titleArrowDataView;
    private FilterDataView filterDataView;
    private List<FilterItem> filterItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // One try block covers both parses, so a malformed firstJsonStr also skips parsing
        // secondJsonStr, and the null checks below then give each object an empty value.
        try {
            if(!TextUtils.isEmpty(firstJsonStr)){
                firstJson = new JSONObject(firstJsonStr);
            }
            if(!TextUtils.isEmpty(secondJsonStr)){
                secondJson = new JSONObject(secondJsonStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(firstJson == null){
            firstJson = new JSONObject();
        }
        if(secondJson == null){
            secondJson = new JSONObject();
        }
        setDataToNavi();
        setDataToFilter();
    }

    private void setDataToNavi() {
        getNavigator().setTitle("筛选");
    }

    private void setDataToFilter(){
        // A new FilterDataView is built on every load, reset included, but is added to bottomV
        // only when the server returns at least one option.
        filterDataView = new FilterDataView(getActivity());
        Net request = Net.url("https://app.example/mag/circle/v1/forum/forumClassified");
        request.showProgress(false);
        request.param("fid",fid);
        request.param("sortid",sortid);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    filterItems = JSON.parseArray(result.json().getJSONArray("select_option_list").toJSONString(),FilterItem.class);
                    if(filterItems!=null && filterItems.size()>0){
                        bottomV.addView(filterDataView.getRootView());
                        // These checks test the original extra strings rather than the current
                        // objects, so after a reset the emptied objects are still pushed into the
                        // view if the screen opened with selections.
                        if(!TextUtils.isEmpty(firstJsonStr)){
                            filterDataView.setFirstData(firstJson);
                        }
                        if(!TextUtils.isEmpty(secondJsonStr)){
                            filterDataView.setSecondData(secondJson);
                        }
                        filterDataView.setData(filterItems);
                        filterDataView.setOnAction(new FilterDataView.OnActionChange() {
                            @Override
                            public void onSortChange(FilterItem.ChoicesBean order) {
                                try {
                                    firstJson.put(order.getKey(), order.getValue());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Any new selection drops the clickReset marker that reSet placed
                                // in firstJson.
                                markReset(false);
                            }

                            @Override
                            public void onChoiceChange(FilterItem.ChoicesBean choicesBean) {
                                // Picking the choice at position 0 also removes any child
                                // selection stored under the same key in secondJson, before
                                // firstJson takes the new value for that key.
                                if(choicesBean.getPosition() == 0 && secondJson.has(choicesBean.getKey())){
                                    secondJson.remove(choicesBean.getKey());
                                    filterDataView.setSecondData(secondJson);
                                }
                                try {
                                    firstJson.put(choicesBean.getKey(),choicesBean.getValue());
                                    filterDataView.setFirstData(firstJson);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                markReset(false);
                            }

                            @Override
                            public void onChildrenChange(FilterItem.ChoicesBean.ChildrenBeanX childrenBeanX) {
                                try {
                                    secondJson.put(childrenBeanX.getKey(),childrenBeanX.getValue());
                                    // "position" is a single entry, so it records only the most
                                    // recently picked child across all keys.
                                    secondJson.put("position",childrenBeanX.getPosition());
                                    filterDataView.setSecondData(secondJson);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                markReset(false);
                            }
                        });
                    }
                }
            }
        });
    }

    @OnClick(R.id.reset)
    public void reSet(View view){
        // The selections are cleared and the marker is set before reloading, so the reload starts
        // again from empty JSON objects.
        filterDataView.resetData();
        firstJson = new JSONObject();
        secondJson = new JSONObject();
        markReset(true);
        // The old FilterDataView is removed before setDataToFilter adds a new one; without this
        // the bottom layout would show both.
        bottomV.removeAllViews();
        setDataToFilter();
    }

    @OnClick(R.id.submit)
    public void submit(View view){
        Intent it = getIntent();
        // The result reuses the launching intent, so its original extras go back along with the
        // two JSON strings, which are "{}" when nothing was chosen.
        it.putExtra("firstJson", firstJson.toString());
        it.putExtra("secondJson", secondJson.toString());
        setResult(RESULT_OK, it);
        finish();
    }

    /**
     *
     * @param value 是否点击重置
     */
    public void markReset(boolean value){
        // The reset marker is a clickReset key with an empty value in firstJson, so it goes back
        // with submit unless a later selection removes it through markReset(false).
        if(value){
          try {
            firstJson.put("clickReset","");
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }else{
          if(firstJson.has("clickReset")){
            firstJson.remove("clickReset");
          }
        }
    }
}
