/*
 * Copies services and launch extras into a ShowPostActivity. inject takes SiteConfig and
 * FileUploader from the Ioc container by type. For each string extra it reads the camelCase key,
 * and if the Intent lacks that key it reads the key that StrUtil.camel2Underline derives from the
 * name instead. Several flags and the hint then get a fallback value. injectEvent and
 * unInjectEvent do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.service.file.FileUploader;

public class ShowPostActivity$$Proxy implements IProxy<ShowPostActivity>{
	public void inject(Context context, ShowPostActivity t) {
		t.siteConfig = Ioc.get(context, SiteConfig.class);
		t.fileUploader = Ioc.get(context, FileUploader.class);
		// hasExtra decides which key is read, not whether the value is usable. If the camel key is
		// present with a null value, the underscore key is never tried. An extra that is absent
		// under both keys leaves the field null.
		if(t.getIntent().hasExtra("topicTitle")) {
		t.topicTitle = t.getIntent().getStringExtra("topicTitle");
		}else{
		t.topicTitle = t.getIntent().getStringExtra(StrUtil.camel2Underline("topicTitle"));
		}
		if(t.getIntent().hasExtra("showPhotos")) {
		t.showPhotos = t.getIntent().getStringExtra("showPhotos");
		}else{
		t.showPhotos = t.getIntent().getStringExtra(StrUtil.camel2Underline("showPhotos"));
		}
		if(t.getIntent().hasExtra("latitude")) {
		t.latitude = t.getIntent().getStringExtra("latitude");
		}else{
		t.latitude = t.getIntent().getStringExtra(StrUtil.camel2Underline("latitude"));
		}
		if(t.getIntent().hasExtra("circle_id")) {
		t.circle_id = t.getIntent().getStringExtra("circle_id");
		}else{
		t.circle_id = t.getIntent().getStringExtra(StrUtil.camel2Underline("circle_id"));
		}
		if(t.getIntent().hasExtra("addPicFromCamera")) {
		t.addPicFromCamera = t.getIntent().getStringExtra("addPicFromCamera");
		}else{
		t.addPicFromCamera = t.getIntent().getStringExtra(StrUtil.camel2Underline("addPicFromCamera"));
		}
		// The default is applied after both lookups and tests for null or zero length. So an extra
		// passed explicitly as "" also becomes "false", the same as a missing one. The activity
		// compares these flags with "true".equals, so only the exact string "true" switches a mode
		// on.
		if(t.addPicFromCamera == null || t.addPicFromCamera.length() == 0){
		 t.addPicFromCamera = "false";
		}
		if(t.getIntent().hasExtra("token")) {
		t.token = t.getIntent().getStringExtra("token");
		}else{
		t.token = t.getIntent().getStringExtra(StrUtil.camel2Underline("token"));
		}
		if(t.getIntent().hasExtra("showCamera")) {
		t.showCamera = t.getIntent().getStringExtra("showCamera");
		}else{
		t.showCamera = t.getIntent().getStringExtra(StrUtil.camel2Underline("showCamera"));
		}
		if(t.getIntent().hasExtra("predata")) {
		t.predata = t.getIntent().getStringExtra("predata");
		}else{
		t.predata = t.getIntent().getStringExtra(StrUtil.camel2Underline("predata"));
		}
		if(t.getIntent().hasExtra("topicContentStr")) {
		t.topicContentStr = t.getIntent().getStringExtra("topicContentStr");
		}else{
		t.topicContentStr = t.getIntent().getStringExtra(StrUtil.camel2Underline("topicContentStr"));
		}
		if(t.getIntent().hasExtra("hint")) {
		t.hint = t.getIntent().getStringExtra("hint");
		}else{
		t.hint = t.getIntent().getStringExtra(StrUtil.camel2Underline("hint"));
		}
		// The hint falls back to "内容" only when both keys give nothing or an empty string. The
		// activity passes the value straight to setHint.
		if(t.hint == null || t.hint.length() == 0){
		 t.hint = "内容";
		}
		if(t.getIntent().hasExtra("addVideoFromCamera")) {
		t.addVideoFromCamera = t.getIntent().getStringExtra("addVideoFromCamera");
		}else{
		t.addVideoFromCamera = t.getIntent().getStringExtra(StrUtil.camel2Underline("addVideoFromCamera"));
		}
		if(t.addVideoFromCamera == null || t.addVideoFromCamera.length() == 0){
		 t.addVideoFromCamera = "false";
		}
		if(t.getIntent().hasExtra("addVideoFromLocal")) {
		t.addVideoFromLocal = t.getIntent().getStringExtra("addVideoFromLocal");
		}else{
		t.addVideoFromLocal = t.getIntent().getStringExtra(StrUtil.camel2Underline("addVideoFromLocal"));
		}
		if(t.addVideoFromLocal == null || t.addVideoFromLocal.length() == 0){
		 t.addVideoFromLocal = "false";
		}
		if(t.getIntent().hasExtra("longitude")) {
		t.longitude = t.getIntent().getStringExtra("longitude");
		}else{
		t.longitude = t.getIntent().getStringExtra(StrUtil.camel2Underline("longitude"));
		}
		if(t.getIntent().hasExtra("jumpTo")) {
		t.jumpTo = t.getIntent().getStringExtra("jumpTo");
		}else{
		t.jumpTo = t.getIntent().getStringExtra(StrUtil.camel2Underline("jumpTo"));
		}
		if(t.jumpTo == null || t.jumpTo.length() == 0){
		 t.jumpTo = "false";
		}
		if(t.getIntent().hasExtra("addPicFromPick")) {
		t.addPicFromPick = t.getIntent().getStringExtra("addPicFromPick");
		}else{
		t.addPicFromPick = t.getIntent().getStringExtra(StrUtil.camel2Underline("addPicFromPick"));
		}
		if(t.addPicFromPick == null || t.addPicFromPick.length() == 0){
		 t.addPicFromPick = "false";
		}
		if(t.getIntent().hasExtra("circleTitle")) {
		t.circleTitle = t.getIntent().getStringExtra("circleTitle");
		}else{
		t.circleTitle = t.getIntent().getStringExtra(StrUtil.camel2Underline("circleTitle"));
		}
		// type gets no fallback and may stay null. The activity only tests it with "near".equals,
		// which treats null as "not near".
		if(t.getIntent().hasExtra("type")) {
		t.type = t.getIntent().getStringExtra("type");
		}else{
		t.type = t.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
		}
	}
	/**
	 * No event bindings are made for this activity, so both hooks are empty.
	 */
	public void injectEvent(ShowPostActivity t) {

	}
	public void unInjectEvent(ShowPostActivity t) {

	}
}
