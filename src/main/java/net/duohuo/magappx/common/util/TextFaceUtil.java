/*
 * Turns raw post, comment and chat text into styled CharSequences for TextViews. A static
 * initializer loads the face bitmaps once, finding their drawable resources by reflection, and
 * keys them by name in two shared maps. Each parse method then wraps the text in a SpannableString
 * and runs a fixed set of helpers over it. getFace swaps {:name:} tokens for images, the @ helpers
 * color or link user mentions, and the # helpers color or link topics. getTopAndDigest paints
 * icons over placeholder letters that the caller prepended, one per flag, while the HTML helpers
 * rewrite URLSpans so links route through UrlScheme without underlines.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowTopicContentListActivity;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.main.user.UserHomeActivity;

public class TextFaceUtil {

	/**
	 * Maps a face name to its drawable resource id, filled only for names whose resource field was
	 * found. The LinkedHashMap keeps insertion order: facenames first, then names.
	 */
	public static final HashMap<String, Integer> facesKeyString = new LinkedHashMap<String, Integer>();

	/**
	 * Maps a face name to its scaled bitmap; getFace reads only this map, so a name absent here
	 * stays as plain text.
	 */
	public static final HashMap<String, Bitmap> facesBitmapString = new LinkedHashMap<String, Bitmap>();

	public static long lastSpanClickTime=0l;


	/**
	 * Position i pairs with the resource field numbered i+1, zero-padded to three digits;
	 * getFaceAt and getFaceName index this array directly.
	 */
	public static final String[] facenames = {
			"爱你", "奸笑", "鼓掌", "沮丧", // 4
			"拜拜", "悲伤", "调皮", "鄙视", // 8
			"闭嘴", "恶心", "馋嘴", "抱抱", // 12
			"吃惊", "打哈欠", "打脸", "惊讶", // 16
			"打头", "憨笑", "害羞", "汗", // 20
			"口罩", "微笑", "糗", "哼", // 24
			"色", "挤眼", "可爱", "可怜", // 28
			"得意", "困", "懒得理你", "大哭", // 32
			"暴怒", "怒骂", "钱", "亲亲", // 36
			"傻眼", "生病", "失望", "糗大了", // 40
			"睡着了", "思考", "太开心", "偷笑", // 44
			"吐", "抠鼻孔", "委屈", "笑哭", // 48
			"大笑", "嘘", "阴险", "疑问", // 52
			"右哼哼", "左哼哼", "晕", "抓狂", // 56
			"男孩儿", "女孩儿", "围观", "奥特曼", // 60
			"狗狗", "喵", "神兽", "兔子", // 64
			"熊猫", "猪头", "不要", "赞", // 68
			"哈哈", "来啊", "OK", "弱", // 72
			"握手", "耶", "牛", "作揖", // 76
			"防毒面具", "肥皂", "旅行", "炸弹", // 80
			"玫瑰", "礼品", "蛋糕", "给力", // 84
			"囧", "萌", "神马", "V5", // 88
			"双喜", "毛线", "飞机", "蜡烛", "干杯"// 93
	};

	/**
	 * Loaded from the resource fields numbered 095 to 097 and scaled wider than the faces.
	 */
	public static final String[] names={"精华","加亮","热门"};




	static {
		// Runs at class load, so the Ioc container must already hold the application context
		// before any member of this class is first touched.
		Context context=IocContainer.getShare().getApplicationContext();
		Class faceClass=R.drawable.class;
		int i=0;
		for(;i<facenames.length;i++){
			String pre="face_";
			// Pads the number to three digits: i=4 gives face_005 and i=9 gives face_010.
			if((i+1)<10){
				pre=pre+"00";
			}else{
				pre=pre+"0";
			}
			try {
				// Reads the static int field of R.drawable by name, hence the null receiver.
				Integer value=(Integer)faceClass.getDeclaredField(pre+(i+1)).getInt(null);
				if(value!=null){
					facesKeyString.put(facenames[i], value);
					Bitmap bitmap = BitmapFactory.decodeResource(
							context.getResources(), value);
					// Every face is scaled to a 20dp square so it sits inline with the text.
					bitmap = ImageUtil.zoomBitmap(bitmap,
							IUtil.dip2px(context, 20),
							IUtil.dip2px(context, 20));
					facesBitmapString.put(facenames[i], bitmap);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


		for(i=0;i<names.length;i++){
			String pre="face_0";
			// Yields 95, 96 and 97, giving face_095 through face_097.
			int index=i+95;
			try {
				Integer value=faceClass.getDeclaredField(pre+index).getInt(null);
				if(value!=null){
					facesKeyString.put(names[i],value);
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),value);
					// These tags are 30dp wide and 17dp high instead of square.
					bitmap = ImageUtil.zoomBitmap(bitmap,
							IUtil.dip2px(context, 30),
							IUtil.dip2px(context, 17));
					facesBitmapString.put(names[i],bitmap);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static int getFaceAt(int position) {
		// Positions past the end return 0 instead of throwing.
		if (position >= facenames.length) {
			return 0;
		}
		String name = facenames[position];
		return facesKeyString.get(name);
	}

	/**
	 * Unlike getFaceAt there is no range check, so only positions 0 to facenames.length-1 are
	 * valid.
	 */
	public static String getFaceName(int posotion) {
		return facenames[posotion];
	}



	private static void getFace(SpannableString sps, CharSequence text){
		Context context = IocContainer.getShare().getApplicationContext();
		// Matches {:name:} where name has no colon or square bracket. For example, {:OK:} gives
		// key OK, and the image span then covers all six characters.
		Pattern pattern = Pattern.compile("\\{:([^:\\[\\]]+):\\}");

		Matcher mather = pattern.matcher(text);
		while (mather.find()) {

			String key = mather.group(1);
			Bitmap face = facesBitmapString.get(key);
			// Unknown names keep their raw {:name:} text.
			if (face != null) {
				ImageSpan imageSpan = new ImageSpan(context,
						face);
				// Guards against a match ending beyond sps when the matched text and sps differ in
				// length.
				if (mather.end() <= sps.length()) {
					sps.setSpan(imageSpan, mather.start(), mather.end(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

			}
		}
	}


	public static CharSequence  parseFaceLink(String text) {
		// The cast picks the List<Topic> overload, which colors mentions without making them
		// clickable.
		return parseFaceLink(text, (List<Topic>)null);
	}

	public static CharSequence chatParseFaceLink(String text) {

		CharSequence value;
		if (TextUtils.isEmpty(text)) {
			value = "";
		} else {
			// Faces only; mentions and topics are left as plain text.
			SpannableString sps = new SpannableString(text);
			value = sps;
			getFace(sps, text);
		}

		return value;
	}



	public static CharSequence parseFaceLink(String text,
                                             boolean isAtClick) {
		// Topics are never linked on this path because the topic list is null.
		return parseFaceLink(text, (List<Topic>)null, isAtClick);
	}


	public static CharSequence parseFaceLink(String text, List<Topic> topics,
                                             boolean isAtClick) {

		CharSequence value;
		if (TextUtils.isEmpty(text)) {
			value = "";
		} else {
			SpannableString sps = new SpannableString(text);
			value = sps;
			getFace(sps, text);

			// Unlike the two-argument form, mentions get no span at all when isAtClick is false,
			// not even color.
			if (isAtClick) {
				getClickAt(sps, text);
			}

			if (topics != null) {
				getTopic(sps, text, topics);
			}

		}

		return value;

	}


	/**
	 * 解析表情和@
	 */
	public static CharSequence parseFaceLink(String text, List<Topic> topics) {

		CharSequence value;
		if (TextUtils.isEmpty(text)) {
			value = "";
		} else {
			SpannableString sps = new SpannableString(text);
			value = sps;
			getFace(sps, text);
			// Colors mentions without attaching a click handler.
			getSpanAt(sps, text);
			if (topics!=null){
				getTopic(sps,text,topics);
			}

		}

		return value;

	}
	/**
	 * 解析表情和@
	 */
	public static CharSequence parseImgFaceLink(String text) {

		CharSequence value;
		if (TextUtils.isEmpty(text)) {
			value = "";
		} else {
			// The HTML is converted first so the patterns run on the displayed characters and the
			// span offsets line up with sps.
			Spanned spanned = StrUtil.htmlToSpan(text,
					IconImageGet.instance(), null);
			SpannableString sps = new SpannableString(spanned);
			value = sps;
			// Any exception is swallowed, so the result keeps whatever spans were set before the
			// failure.
			try {
				getFace(sps, spanned);
				getClickAt(sps,spanned);
			}catch (Exception e){}

		}

		return value;

	}
	/**
	 * 解析话题标签
	 */
	public static CharSequence parseTopicLink(String text) {
		SpannableString sps;
		if (TextUtils.isEmpty(text)) {
			sps = new SpannableString("");
		} else {
		   sps = new SpannableString(text);
		   getFace(sps, text);
		   getSpanAt(sps, text);
		   // Topics are colored but not clickable here.
		   getSpanTopic(sps, text);
		}
		return sps;
	}

	public static CharSequence parseTopicAndTopLink(String text,int top,int digest) {
		SpannableString sps;
		if (TextUtils.isEmpty(text)) {
			sps = new SpannableString("");
		} else {
			// Each set flag prepends one placeholder letter. With top=1 and digest=1 the text
			// becomes "NA" plus the original, and getTopAndDigest then covers those two letters
			// with icons.
			if(top == 1){
				text="A"+text;
			}
			if(digest == 1){
				text="N"+text;
			}
			sps = new SpannableString(text);
			getFace(sps, text);
			getSpanAt(sps, text);
			// Icons are laid from index 0 in the order top, digest, so the N is covered by the top
			// tag and the A by the elite tag; only the letter count matters.
			getTopAndDigest(sps,text,digest,top);
			getSpanTopic(sps, text);
		}
		return sps;
	}

	/**
	 * 解析表情
	 */
	public static CharSequence parseNoticeLink(String text) {
		SpannableString sps;
		if (TextUtils.isEmpty(text)) {
			sps = new SpannableString("");
		} else {
			sps = new SpannableString(text);
			getFace(sps, text);
		}
		return sps;
	}

	public static CharSequence parseTopicDigestAndTop(String text,List<Topic> topics, int digest,int top) {
		// null can only bind to the String color overload, so hasRedPacket becomes -1 and no
		// red-packet icon is drawn.
		return parseTopicDigestAndTop(text,topics,digest,top,null);
	}

	public static CharSequence parseTopicDigestAndTop(String text,List<Topic> topics, int digest,int top,int hasRedPacket) {
		return parseTopicDigestAndTop(text,topics,digest,top,hasRedPacket,null);
	}

	public static CharSequence parseTopicDigestAndTop(String text,List<Topic> topics,
                                                      int digest,int top, String color) {
		// -1 means no red-packet placeholder or icon.
		return parseTopicDigestAndTop(text,topics,digest,top, -1, color);
	}
	/**
	 *  解析置顶 加亮
	 */
	public static CharSequence parseTopicDigestAndTop(String text, int digest, int top) {
		return parseTopicDigestAndTop(text, (List<Topic>)null, digest, top);
	}

	public static CharSequence parseTopicDigestAndTop(String text,List<Topic> topics,
                                                      int digest,int top,int hasRedPacket, String color) {
		CharSequence value;
		if (TextUtils.isEmpty(text)) {
			value = "";
		} else {
			if(top == 1){
				text="A"+text;
			}
			if(digest == 1){
				text="N"+text;
			}

			// The red-packet letter goes on last, so it is first in the text. All three flags give
			// "TNA" plus the text, and getTopAndDigest paints red packet, top and digest icons at
			// indexes 0, 1 and 2.
			if (hasRedPacket == 1){
				text="T"+text;
			}
			SpannableString sps = new SpannableString(text);
			value = sps;
			getFace(sps, text);
			getTopAndDigest(sps,text,digest,top,hasRedPacket);
			if (topics!=null){
				getTopic(sps, text, topics,color);
			}
			// Mentions are always clickable on this path, whatever the flags are.
			getClickAt(sps, text);

		}
		return value;

	}


	/**
	 * 解析置顶 加亮
	 */

	private static void getTopAndDigest(SpannableString sps, String text,
                                        int digest,int top) {
		getTopAndDigest(sps,text,digest,top,-1);
	}

	private static void getTopAndDigest(SpannableString sps, String text,
										int digest,int top, int hasRedPacket) {

		// index moves forward one character per set flag, so each icon covers exactly one
		// prepended letter. This only works if the caller prepended one letter for each flag equal
		// to 1.
		int index=0;
		if (hasRedPacket==1){
			setImageSpan(sps, R.drawable.content_share_icon_red, index, ++index);
		}
		if (top == 1 ) {
			setImageSpan(sps, R.drawable.tag_top, index, ++index);
		}
		if (digest == 1) {
			setImageSpan(sps, R.drawable.tag_elite, index, ++index);
		}

	}

	/**
	 * Replaces the characters from start to end with the drawable, scaled to a 20dp square. start
	 * and end must lie within sps.
	 */
	public static void setImageSpan(SpannableString sps, int res,int start , int end) {
		int size = 20;
		Bitmap icon_zan = ImageUtil.drawableToBitmap(ContextCompat.getDrawable(
				Ioc.getApplicationContext(), res));
		icon_zan = ImageUtil.zoomBitmap(icon_zan,
				IUtil.dip2px(Ioc.getApplicationContext(), size),
				IUtil.dip2px(Ioc.getApplicationContext(), size));
		ImageSpan imageSpan = new ImageSpan(Ioc.getApplicationContext(),
				icon_zan);
		// Leaves an empty string untouched.
		if (sps.length() > 0) {
			sps.setSpan(imageSpan, start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	private static void getSpanTopic(SpannableString sps, CharSequence text) {
		// Non-greedy, so "#a# x #b#" gives two topics, and in "#a#b#" only "#a#" matches.
		Pattern pattern = Pattern.compile("\\#(.*?)\\#");
		Matcher mather = pattern.matcher(text);
		while (mather.find()) {
			String key = mather.group(1);
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#586b94"));
			if (mather.end() <= sps.length()) {
				// The color span covers both # signs.
				sps.setSpan(colorSpan, mather.start(), mather.end(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}

	}

	public static int getMatchTopicCount(String text) {
		// Uses the same pattern as the topic span helpers, so the count equals the number of
		// topics they mark.
		Pattern pattern = Pattern.compile("\\#(.*?)\\#");
		Matcher mather = pattern.matcher(text);
		int result = 0;
		while (mather.find()) {
			result++;
		}
		return result;
	}

	private static void getTopic(SpannableString sps, CharSequence text, List<Topic> topics, String color) {
		Pattern pattern = Pattern.compile("\\#(.*?)\\#");
		Matcher mather = pattern.matcher(text);
		while (mather.find()) {
			final String key = mather.group(1);
			ClickableSpan click = new ClickableSpan() {
				@Override
				public void updateDrawState(TextPaint ds) {
					// A null or empty color falls back to the default link color.
					int colorRes = Color.parseColor(TextUtils.isEmpty(color) ? "#586b94" : color);
					ds.setColor(colorRes);
					ds.setUnderlineText(false);
				}
				@Override
				public void onClick(View widget) {
					// The first topic whose name equals the text between the # signs wins; with no
					// match, a toast is shown instead.
					for (Topic topic : topics) {
						if (topic.getName().equals(key)){
							Context context = Ioc.getCurrentActivity();
							Intent intent = new Intent();
							// Outside an activity, the application context needs
							// FLAG_ACTIVITY_NEW_TASK to start an activity.
							if (context == null) {
								context = Ioc.getApplicationContext();
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							intent.setClass(context, ShowTopicContentListActivity.class);
							// The id is passed as a String extra.
							intent.putExtra("topicId", topic.getId() + "");
							context.startActivity(intent);
							return;
						}
					}
					Ioc.get(IDialog.class).showToastShort(Ioc.getCurrentContext(), "话题不存在");
				}
			};
			if (mather.end() <= sps.length()) {
				sps.setSpan(click, mather.start(), mather.end(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
	}

	private static void getTopic(SpannableString sps, CharSequence text, List<Topic> topics) {
		// A null color makes the span use the default link color.
		getTopic(sps, text, topics, null);
	}

	// 解析@并设置颜色
	private static void getSpanAt(SpannableString sps, CharSequence text) {
		// A mention is @ followed by characters other than whitespace or a full-width colon, and
		// it must end in whitespace. "@tom hi" colors "@tom " including the space, while a
		// trailing "@tom" at the end of the text does not match.
		Pattern pattern = Pattern.compile("@([^：\\n\\s]+)\\s");
		Matcher mather = pattern.matcher(text);
		while (mather.find()) {
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#586b94"));
			if (mather.end() <= sps.length()) {
				sps.setSpan(colorSpan, mather.start(), mather.end(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
	}
		
	 // 解析@
	 private static void getClickAt(SpannableString sps, CharSequence text) {
		 Pattern pattern  = Pattern.compile("@([^：\\n\\s]+)\\s");  
		 		Matcher mather = pattern.matcher(text );  
		 		while (mather.find()) {
		 			final String key= mather.group(1);
		 			ClickableSpan click = new ClickableSpan() {  
		 				  @Override  
		 				  public void updateDrawState(TextPaint ds) {  
		 					  int colorRes=Color.parseColor("#586b94");
		 					  ds.setColor(colorRes);  
		 					  ds.setUnderlineText(false);    //去除下划线样式  
		 				  }
						  @Override  
		 				  public void onClick(View widget) {
		 					  if (TextUtils.isEmpty(key)){
								  Ioc.get(IDialog.class).showToastShort(Ioc.getCurrentContext(), "用户不存在");
								  return;
							  }
		 					  Context context = Ioc.getCurrentActivity();
		 					  Intent intent = new Intent();
							  if (context == null) {
								  context = Ioc.getApplicationContext();
								  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							  }
		 					  intent.setClass(context, UserHomeActivity.class);
								intent.putExtra("username", key);
		 					  context.startActivity(intent);
		 				  }  
		 				}; 
		 				if(mather.end()<=sps.length()){
		 					// Ends one character early so the trailing whitespace needed by the
		 					// pattern is not clickable. "@tom hi" links only "@tom".
		 					sps.setSpan(click, mather.start(), mather.end()-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  
		 				}
		 		} 		 
	 }




	/**
	 * 回复资讯评论提示
	 */

	public static SpannableString parseCommentHint(String text) {

		// The first character is covered by a 14dp comment icon, so text must be at least one
		// character long.
		SpannableString sps = new SpannableString(text);

		Bitmap icon_zan = ImageUtil.drawableToBitmap(Ioc.getApplicationContext().getResources()
				.getDrawable(R.drawable.icon_comment));
		icon_zan = ImageUtil.zoomBitmap(icon_zan,
				IUtil.dip2px(Ioc.getApplicationContext(), 14),
				IUtil.dip2px(Ioc.getApplicationContext(), 14));
		ImageSpan imageSpan = new ImageSpan(Ioc.getApplicationContext(), icon_zan);
		sps.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return sps;
	}


	/**
	 * 设置链接可点击
	 */
	public static void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
	                                    final URLSpan urlSpan) {
		// The activity is captured when the span is built, not when it is clicked. Without a
		// current activity the URLSpan is left as it is.
		final Context context= Ioc.getCurrentActivity();
		if(context==null){
			return;
		}
		int start = clickableHtmlBuilder.getSpanStart(urlSpan);
		int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
		int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
		ClickableSpan clickableSpan = new ClickableSpan() {
			public void onClick(View view) {
				final String url=urlSpan.getURL();
				UrlScheme.toUrl(context,url);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(Color.parseColor("#586b94"));
				ds.setUnderlineText(false);
			}
		};
		// The new span reuses the old span's start, end and flags, so only the click and draw
		// behaviour change.
		clickableHtmlBuilder.removeSpan(urlSpan);
		clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
	}


	public static CharSequence getClickableHtml(String html) {
		Spanned spannedHtml = fromHtmlToSpanned(html);
		SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
		try {
			// getSpans returns an array, so removing spans inside the loop does not disturb the
			// iteration.
			URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
			for (final URLSpan span : urls) {
				setLinkClickable(clickableHtmlBuilder, span);
			}
		}catch (Exception e){}
		return clickableHtmlBuilder;
	}


	/**
	 * 适配 android N 系统
	 */
	public static Spanned fromHtmlToSpanned(String str) {
		// null is treated as empty text.
		if (str==null){
			str = "";
		}
		// From API 24, the flag form is used with legacy mode; older systems only have the
		// one-argument call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
		}else {
			return Html.fromHtml(str);
		}
	}

	/**
	 * Replaces the URL spans of the text view with spans that draw without underline.
	 */
	public static void stripUnderlines(TextView view) {
		// Returns without changes when there is no current activity, because the new spans need
		// one to open links.
		Context context= Ioc.getCurrentActivity();
		if(context==null){
			return;
		}
		// The view's text must be Spannable, or the cast throws.
		Spannable s = (Spannable) view.getText();
		URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
		for (URLSpan span: spans) {
			int start = s.getSpanStart(span);
			int end = s.getSpanEnd(span);
			s.removeSpan(span);
			span = new URLSpanNoUnderline(span.getURL(),context);
			// Reattached with flags 0 at the original bounds.
			s.setSpan(span, start, end, 0);
		}
	}

	/**
	 * 无下划线的链接
	 */
	static class URLSpanNoUnderline extends URLSpan {
		/**
		 * Holds the context and URL that onClick hands to UrlScheme, rather than relying on the
		 * default URLSpan click.
		 */
		Context context;
		String url;
		public URLSpanNoUnderline(String url,Context context) {
			super(url);
			this.url=url;
			this.context=context;
		}
		@Override
		public void updateDrawState(TextPaint ds) {
			int colorRes=Color.parseColor("#586b94");
			ds.setColor(colorRes);
			ds.setUnderlineText(false);
		}
		@Override
		public void onClick(View widget) {
			UrlScheme.toUrl(context,url);
		}
	}


}
