/*
 * Holds app-wide flags and one timestamp as public fields on the core Preference class, each
 * starting at the value shown.
 */
package net.duohuo.magappx.common.util;

import android.annotation.SuppressLint;

import net.duohuo.core.util.Preference;

@SuppressLint("ParcelCreator")
public class AppPreference extends Preference {

	public boolean hasShowGuide = false;//没显示过引导
	public boolean weatherPush = true;
	public long cache_clear_timestamp = 0;
	public boolean hasNear = false;//近期在哪活动
	public boolean hasNearbyDynamic = false;//附近动态
	public boolean hasSeeSearchUpdate = false;
	public boolean hasMakeFriends = false;
	public boolean hasTopChat = false;
	public boolean hasOpenIndexAd = false;
	public boolean isFisrtToConfig = true;
	public boolean hasShortVideoFilter = true;//短视频在滤镜模式
}
