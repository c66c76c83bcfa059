/*
 * Works like the mention filter, but for topics: it never alters typed text and only starts the
 * topic search for the circle in circleId.
 */
package net.duohuo.magappx.common.filter;

import android.text.InputFilter;
import android.text.Spanned;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;

/**
 * While topics are open, typing "#" in a content field opens the topic search of the circle; the
 * search is told the "#" was typed, so the host removes it before adding the topic (request
 * IntentUtils.code_select_topic).
 */
public class TopicEditInputFilter implements InputFilter {
    MagBaseActivity activity;
    String circleId;
    /**
     * When false, the filter does nothing at all, and "#" is entered as plain text.
     */
    boolean isOpenTopic;

    public TopicEditInputFilter(MagBaseActivity activity, String circleId, boolean isOpenTopic) {
        this.activity = activity;
        this.circleId = circleId;
        this.isOpenTopic = isOpenTopic;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only a lone "#" triggers the search, so pasted text that contains "#" or a deletion
        // leaves the field alone.
        if (isOpenTopic && "#".equals(source.subSequence(start, end).toString())) {
            UrlSchemeProxy.search_topic(activity).circle_id(circleId).isInput(true).goForResult(IntentUtils.code_select_topic);
        }
        // Null accepts the source unchanged, so the "#" is in the field when the search opens.
        return null;
    }
}
