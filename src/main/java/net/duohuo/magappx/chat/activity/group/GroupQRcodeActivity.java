/*
 * Shows a group's QR code with its picture, name and description, and lets the user share that
 * card as an image. The QR image is drawn from qrcodeUrl directly in onCreate, while the group
 * details come from a request keyed by group_id. Only after that request succeeds is the more
 * button added to the navigator. Pressing it renders the layout view to a PNG in the cache
 * directory through saveBitmap, which also stores the bitmap in the field. The share popup then
 * gets both the path and the bitmap.
 */
package net.duohuo.magappx.chat.activity.group;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.zxing.encoding.EncodingHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

@SchemeName("groupQRcode")
public class GroupQRcodeActivity extends MagBaseActivity {
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.text_toast)
    TextView textToast;
    @BindView(R.id.layout)
    View layout;
    @Extra(name = "groupid")
    String group_id;
    @Extra(name = "qrcode_url")
    String qrcodeUrl;
    /**
     * Last card rendered by saveBitmap; it is set on each share press and passed to Share as
     * mBitmap.
     */
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_qr_code_activity);
        setTitle("群聊二维码");
        Net request = Net.url("https://app.example/mag/easemob/ChatGroups/getChatGroupInfo");
        request.param("groupid", group_id);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    headV.loadView(result.getData().getString("group_pic_url"), R.color.image_def);
                    groupName.setText(result.getData().getString("groupname"));
                    des.setText(result.getData().getString("groupdes"));
                    // The share action is added only after the details have loaded, so a failed
                    // request leaves no share button.
                    getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // saveBitmap sets the hint text before drawing layout; dismissing the
                            // popup sets the share prompt again.
                            String imagePath = saveBitmap(layout, "share_qrcode");
                            Share share = new Share();
                            share.platforms = "ALL";
                            share.type = 1;
                            // Both the saved file path and the in-memory bitmap are handed to the
                            // share component.
                            share.pic = imagePath;
                            share.mBitmap = bitmap;
                            share.typeText = "shareRrcode";
                            SharePopWindow shareConponent = new SharePopWindow(getActivity(), true);
                            shareConponent.setShare(share);
                            shareConponent.hideShareCard();
                            shareConponent.show(getActivity());
                            shareConponent.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    textToast.setText("点击右上角分享群聊二维码");
                                }
                            });
                        }
                    });
                }
            }
        });

        // The QR side is the display width minus 35dp. For example, 1080 px wide at density 3
        // gives 1080 - 105 = 975 px.
        Bitmap qrcode = EncodingHandler.createQRImage(qrcodeUrl,
                IUtil.getDisplayWidth() - IUtil.dip2px(this, 35), bitmap);
        pic.setImageBitmap(qrcode);
    }

    /**
     * Draws v at its current size into an ARGB_8888 bitmap, writes it as PNG to the cache
     * directory under name plus ".png", and returns that path. v must already be laid out, since a
     * zero width or height makes createBitmap throw.
     */
    public String saveBitmap(View v, String name) {
        textToast.setText("长按二维码加入群聊");
        String fileName = name + ".png";
        Bitmap mBitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        v.draw(canvas);
        File f = new File(FileUtil.getCacheDir(), fileName);
        // An older file with the same name is removed first, so each share replaces the previous
        // card.
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            // PNG is lossless, so the quality value of 90 has no effect.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap = mBitmap;
        return FileUtil.getCacheDir() + "/" + fileName;
    }


}
