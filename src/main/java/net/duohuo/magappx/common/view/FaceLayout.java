/*
 * Builds a 7-column grid of face pictures and a delete label, both acting on the EditText given to
 * bindContentView; until one is bound, taps do nothing. A face is inserted as text at the cursor,
 * and then the whole text is set again through TextFaceUtil so that the new code is drawn as a
 * picture. Deletion looks at the text before the cursor and removes a whole known face code at
 * once, or else one character.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * The emoji panel under an input: a tapped face goes into the bound EditText at the cursor as
 * "{:name:}" and is drawn there as its picture; the delete key takes back the face or character
 * before the cursor. In a post editor (setShowPost) topic links stay drawn too.
 */
public class FaceLayout extends LinearLayout {

    /**
     * Target input; it is null until bindContentView, and every edit checks it first.
     */
    EditText contentV;
    /**
     * Makes redraw use parseTopicLink instead of parseFaceLink.
     */
    boolean showPost;

    public FaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        GridView gridV = new GridView(context);
        gridV.setNumColumns(7);
        gridV.setVerticalSpacing(IUtil.dip2px(context, 8));
        gridV.setPadding(0, IUtil.dip2px(context, 8), 0, 0);
        gridV.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return TextFaceUtil.facenames.length;
            }

            @Override
            public Object getItem(int position) {
                return TextFaceUtil.getFaceName(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled ImageView is reused; anything else is replaced by a new one, each
                // sized 28dp square.
                ImageView faceV = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                int size = IUtil.dip2px(getContext(), 28);
                faceV.setLayoutParams(new AbsListView.LayoutParams(size, size));
                faceV.setImageResource(TextFaceUtil.getFaceAt(position));
                return faceV;
            }
        });
        gridV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position picks the name, so this code and the adapter must follow the
                // same TextFaceUtil order.
                insert("{:" + TextFaceUtil.getFaceName(position) + ":}");
            }
        });
        addView(gridV, new LayoutParams(LayoutParams.MATCH_PARENT, IUtil.dip2px(context, 200)));
        TextView deleteV = new TextView(context);
        deleteV.setText("删除");
        deleteV.setTextColor(getResources().getColor(R.color.grey_dark));
        deleteV.setGravity(Gravity.CENTER);
        deleteV.setPadding(IUtil.dip2px(context, 20), IUtil.dip2px(context, 8), IUtil.dip2px(context, 20), IUtil.dip2px(context, 8));
        deleteV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        LayoutParams deleteParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        deleteParams.gravity = Gravity.RIGHT;
        addView(deleteV, deleteParams);
    }

    public void bindContentView(EditText contentV) {
        this.contentV = contentV;
    }

    public void setShowPost(boolean showPost) {
        this.showPost = showPost;
    }

    /**
     * Hides the soft keyboard so the keyboard and the panel are not both up.
     */
    public void show() {
        setVisibility(VISIBLE);
        if (contentV != null) {
            IUtil.hideSoftInput(contentV);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    private void insert(String face) {
        if (contentV == null) {
            return;
        }
        // getSelectionStart is -1 when the field has no cursor, so the face then goes at the
        // start.
        int index = Math.max(contentV.getSelectionStart(), 0);
        Editable editable = contentV.getText();
        editable.insert(index, face);
        // The cursor lands right after the inserted code; for example, a 9-character code inserted
        // at 2 puts it at 11.
        redraw(index + face.length());
    }

    private void delete() {
        if (contentV == null) {
            return;
        }
        int index = contentV.getSelectionStart();
        if (index <= 0) {
            return;
        }
        String before = contentV.getText().toString().substring(0, index);
        int start = index - 1;
        // Example: text "ab{:smile:}" with the cursor at 11. before ends with ":}", the last "{:"
        // is at 2, and 4 <= 9, so the name is "smile"; if that is a known face, range 2..11 is
        // removed.
        if (before.endsWith(":}") && before.lastIndexOf("{:") >= 0 && before.lastIndexOf("{:") + 2 <= index - 2) {
            String name = before.substring(before.lastIndexOf("{:") + 2, index - 2);
            // An unknown name such as "{:xyz:}" counts as plain text, so only the closing "}" is
            // deleted.
            if (TextFaceUtil.facesKeyString.containsKey(name)) {
                start = before.lastIndexOf("{:");
            }
        }
        contentV.getText().delete(start, index);
    }

    private void redraw(int selection) {
        // setText rebuilds the whole styled text, which also moves the cursor; it is restored to
        // the given place, clamped to the new length in case parsing changed it.
        String text = contentV.getText().toString();
        contentV.setText(showPost ? TextFaceUtil.parseTopicLink(text) : TextFaceUtil.parseFaceLink(text));
        contentV.setSelection(Math.min(selection, contentV.getText().length()));
    }
}
