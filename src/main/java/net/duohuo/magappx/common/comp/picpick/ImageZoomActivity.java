/*
 * onCreate loads the picture, bounded by the display width, and finishes at once if it cannot.
 * crop then cuts the centered square of that loaded copy and writes it to the target path.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Crops a picture ("file") to the square in its middle, for a head picture: "完成" writes the
 * square to "topath" as a JPEG of quality "compress" (default 80) and returns RESULT_OK.
 */
@SchemeName("image_zoom")
public class ImageZoomActivity extends MagBaseActivity {

    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom);
        setTitle("裁剪");
        String file = getIntent().getStringExtra("file");
        if (!TextUtils.isEmpty(file)) {
            // Bounded by the display width in both directions, so the crop works on this scaled
            // copy, not on the original file.
            bitmap = PhotoUtil.getLocalImage(new File(file), IUtil.getDisplayWidth(), IUtil.getDisplayWidth());
        }
        // A missing or unreadable file closes the screen with a toast and no result.
        if (bitmap == null) {
            showToast("图片不存在");
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.image_zoom_pic)).setImageBitmap(bitmap);
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    private void crop() {
        // Example: a 1080x720 bitmap gives size 720, x offset (1080-720)/2 = 180 and y offset 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        String compress = getIntent().getStringExtra("compress");
        // compress must be a decimal string such as "90"; a missing or empty value uses 80.
        int quality = TextUtils.isEmpty(compress) ? 80 : Integer.parseInt(compress);
        // topath is required; the square is written there before RESULT_OK is set.
        PhotoUtil.compressImage(square, new File(getIntent().getStringExtra("topath")), quality);
        setResult(RESULT_OK);
        finish();
    }
}
