/*
 * Shows a list of countries and regions, parsed from the site configuration's countryCode JSON,
 * below a fixed header, and returns the picked entry to the caller. Tapping a row puts its country
 * name under "country" and its code under "region" in the result intent, sets RESULT_OK and closes
 * the screen.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.adapter.CountryAdapter;
import net.duohuo.magappx.main.login.model.CountryChoiceItem;

public class CountryChoiceActivity extends MagBaseActivity{

  View headView;
  
  @BindView(R.id.listview)
  ListView listView;
  List<CountryChoiceItem> countryC;
  
  CountryAdapter adapter;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.country_choice_activity);
    ButterKnife.bind(this);
    setTitle("选择国家和地区");
    // Inflated with no parent, so root layout attributes that depend on a container are not
    // applied; the view is attached to the list later, in init.
    headView = LayoutInflater.from(this).inflate(R.layout.country_choice_top, null);
    // init needs listView, which is set by ButterKnife.bind, and headView, so it must run after
    // both.
    init();
  }
  
  
  public void init() {
    // The header is added before setAdapter; on older Android versions, ListView rejects
    // addHeaderView once an adapter is set.
    listView.addHeaderView(headView);
    SiteConfig siteConfig = Ioc.get(SiteConfig.class);
    JSONArray country = JSON.parseArray(siteConfig.countryCode);
    // The list is filled only when countryCode parses to an array. When it is null the screen
    // shows just the header and item clicks do nothing.
    if(country != null){
      // The items come from countryCode, the same data checked above.
      countryC = JSON.parseArray(siteConfig.countryCode,CountryChoiceItem.class);
      adapter =new CountryAdapter<CountryChoiceItem>(this, countryC);
      listView.setAdapter(adapter);
      
      listView.setOnItemClickListener(
          new AdapterView.OnItemClickListener() {
  
              @Override
              public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
                  // positions include the header view, so skip it
                  if(position - listView.getHeaderViewsCount() >= 0){
                    // Example: with one header, a tap at position 3 reads countryC index 2, while
                    // a tap on the header gives position 0, which maps to index -1 and is ignored.
                    Intent otherIntent = new Intent();
                    otherIntent.putExtra("country", countryC.get(position - listView.getHeaderViewsCount()).getCountry().toString());
                    otherIntent.putExtra("region", countryC.get(position - listView.getHeaderViewsCount()).getCode().toString());
                    // The caller reads both extras from this intent in its result callback.
                    setResult(RESULT_OK,otherIntent);
                    finish();
                    
                  }
                  
              }
          });
    }
  }
}
