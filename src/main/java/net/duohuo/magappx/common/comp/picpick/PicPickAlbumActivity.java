/*
 * onCreate reads the options, fills medias from one or two media store queries and shows them in a
 * grid. The grid's adapter puts the optional camera cell at position 0. Taps change picked, the
 * ordered list of chosen paths, and the grid redraws from it; every exit goes through finishWith.
 * cameraPath carries a shot across the camera activity and is saved with the instance state,
 * because this activity may be recreated meanwhile.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Picks pictures from the device's media store, newest first: up to "limit" (default 9), or one
 * at a tap with "single"; "loaderVideo" "true" lists videos too (a picked video comes back alone,
 * with mediatype 2), and "iscamera" 1 offers a camera shot as the first cell. The paths come back
 * as a JSON array in the "result" extra.
 */
@SchemeName("pic_pick_album")
public class PicPickAlbumActivity extends MagBaseActivity {

    /**
     * Request code of the camera shot, checked in onActivityResult.
     */
    private static final int code_camera = 1;

    /** A picture or video of the media store. */
    static class Media {
        String path;
        boolean video;
    }

    /**
     * Images first, then videos, each newest first, because each query is sorted on its own and
     * its rows are appended.
     */
    List<Media> medias = new ArrayList<Media>();
    /**
     * Paths in the order chosen; a path's index plus one is the number drawn on its cell.
     */
    List<String> picked = new ArrayList<String>();
    int limit;
    boolean single;
    boolean camera;
    /**
     * File the camera writes to; null until shoot runs.
     */
    String cameraPath;
    BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the path of a shot in progress, so the camera's result can still be matched
            // after recreation.
            cameraPath = savedInstanceState.getString("cameraPath");
        }
        setContentView(R.layout.activity_pic_pick_album);
        limit = getIntent().getIntExtra("limit", 9);
        single = getIntent().getBooleanExtra("single", false);
        // iscamera is an int extra, and only the value 1 turns the camera cell on.
        camera = getIntent().getIntExtra("iscamera", 0) == 1;
        setTitle("相册");
        load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        if ("true".equals(getIntent().getStringExtra("loaderVideo"))) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        // In single mode a tap ends the pick, so no "完成" action is needed. Tapping "完成" with
        // nothing picked returns an empty array.
        if (!single) {
            getNavigator().setActionText("完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWith(picked, false);
                }
            });
        }
        GridView gridV = (GridView) findViewById(R.id.pic_pick_grid);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Example: with the camera on and 3 media, the grid has 4 cells.
                return medias.size() + (camera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                // Position 0 is the camera cell (null), and later positions shift by one, so
                // position 2 is medias.get(1).
                return camera ? (position == 0 ? null : medias.get(position - 1)) : medias.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return cellView((Media) getItem(position), convertView);
            }
        };
        gridV.setAdapter(adapter);
        gridV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Media media = (Media) adapter.getItem(position);
                // Branch order matters: the camera cell first, then single or video, which finish
                // at once, then toggling, then the limit.
                if (media == null) {
                    shoot();
                } else if (single || media.video) {
                    List<String> paths = new ArrayList<String>();
                    paths.add(media.path);
                    finishWith(paths, media.video);
                } else if (picked.contains(media.path)) {
                    picked.remove(media.path);
                } else if (picked.size() < limit) {
                    picked.add(media.path);
                } else {
                    showToast("最多选择" + limit + "张图片");
                }
                // Redraws every cell, because removing a path renumbers those after it. With
                // picked [a, b], removing a makes b show 1.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** The media of the store at uri, newest first, added to those listed. */
    private void load(Uri uri, boolean video) {
        // Only the file path column is read, sorted by DATE_ADDED descending.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor leaves the list as it was.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            Media media = new Media();
            media.path = cursor.getString(0);
            media.video = video;
            // Rows without a path, or whose file no longer exists, are skipped.
            if (media.path != null && new File(media.path).exists()) {
                medias.add(media);
            }
        }
        cursor.close();
    }

    private View cellView(Media media, View convertView) {
        // A recycled cell is reused only if it is a FrameLayout built below, with the picture at
        // child 0 and the mark at child 1.
        FrameLayout cellV = convertView instanceof FrameLayout ? (FrameLayout) convertView : null;
        if (cellV == null) {
            cellV = new FrameLayout(this);
            // Cell height is a quarter of the display width.
            cellV.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IUtil.getDisplayWidth() / 4));
            FrescoImageView picV = new FrescoImageView(this);
            cellV.addView(picV, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView markV = new TextView(this);
            markV.setTextColor(Color.WHITE);
            markV.setGravity(Gravity.CENTER);
            cellV.addView(markV, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        }
        FrescoImageView picV = (FrescoImageView) cellV.getChildAt(0);
        TextView markV = (TextView) cellV.getChildAt(1);
        // The camera cell resets the mark's position and color, since it may be a recycled media
        // cell; the media branch below sets them back.
        if (media == null) {
            picV.setImageURI((Uri) null);
            markV.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            markV.setTextColor(getResources().getColor(R.color.grey_dark));
            markV.setText("拍照");
            return cellV;
        }
        markV.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        markV.setTextColor(Color.WHITE);
        picV.loadLocalImage(media.path, R.color.image_def);
        int index = picked.indexOf(media.path);
        // A video shows "视频" instead of a number; an unpicked picture shows no text.
        markV.setText(media.video ? "视频" : index >= 0 ? String.valueOf(index + 1) : "");
        markV.setBackgroundColor(index >= 0 ? getResources().getColor(R.color.link) : Color.TRANSPARENT);
        markV.setPadding(10, 2, 10, 2);
        return cellV;
    }

    private void shoot() {
        // The shot goes into the app's own external pictures folder, named by the current time in
        // milliseconds.
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
        dir.mkdirs();
        File image = new File(dir, System.currentTimeMillis() + ".jpg");
        cameraPath = image.getAbsolutePath();
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "net.duohuo.magapp.hdshq.fileprovider", image);
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each app that can handle the capture intent gets write access to the content Uri, which
        // it could not open otherwise.
        for (ResolveInfo info : getPackageManager().queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY)) {
            grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(it, code_camera);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the shot requested here ends the pick, and only when the camera reported success
        // and the file exists. A cancelled shot leaves the grid open.
        if (requestCode == code_camera && resultCode == RESULT_OK && new File(cameraPath).exists()) {
            List<String> paths = new ArrayList<String>();
            paths.add(cameraPath);
            finishWith(paths, false);
        }
    }

    private void finishWith(List<String> paths, boolean video) {
        Intent it = new Intent();
        // Paths are copied into a List<Object> for JSONArray. For example, two picks give
        // ["/a.jpg","/b.jpg"].
        it.putExtra("result", new JSONArray(new ArrayList<Object>(paths)).toJSONString());
        if (video) {
            // mediatype 2 marks a video; pictures come back with no mediatype.
            it.putExtra("mediatype", 2);
        }
        setResult(RESULT_OK, it);
        finish();
    }
}
