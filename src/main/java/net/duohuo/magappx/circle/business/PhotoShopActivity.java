/*
 * Shows one user's album as a titled list whose pages come from API.Business.businessPhoto.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;
import android.text.TextUtils;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserPhotoAlbumDataView;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

/**
 * A merchant's photo album, paged from the server in sections by date.
 */
@SchemeName("photoActivity")
public class PhotoShopActivity extends MagBaseActivity {

    @Extra
    String title;
    @Extra
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // An empty or missing title falls back to the default album title.
        setTitle(TextUtils.isEmpty(title) ? "商家相册" : title);
        MagListView listView = (MagListView) findViewById(R.id.listview);
        // Rows are UserPhotoAlbumItem objects drawn by UserPhotoAlbumDataView.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Business.businessPhoto, UserPhotoAlbumItem.class, UserPhotoAlbumDataView.class);
        // The userId extra is sent to the server as user_id.
        adapter.param("user_id", userId);
        // Page 1 is requested before the list gets the adapter.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
