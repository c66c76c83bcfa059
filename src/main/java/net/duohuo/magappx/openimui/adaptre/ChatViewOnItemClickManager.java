/*
 * Supplies click handling for the message rows of ChatView and its ChatMsgAdapter. The public
 * imageClick listener carries further listeners as its own members, along with a voice-animation
 * tracker that lets one animation play at a time and helpers that check for an installed app and
 * open a location in Google Maps. myHeadClick opens the home page of the logged-in user taken from
 * UserPreference through UrlSchemeProxy. setGroupInfor records the group context after
 * construction.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.chat.ChatView;

public class ChatViewOnItemClickManager {
    /**
     * Activity used for navigation, toasts and startActivity, and as the context for the package
     * check.
     */
    public ChatView mActivity;
    public ChatMsgAdapter msgAdapter;

    private boolean isManager = false;
    /**
     * Group context; false and empty until setGroupInfor is called.
     */
    private String group_id = "";

    public ChatViewOnItemClickManager(ChatView activity, ChatMsgAdapter adapter) {
        mActivity = activity;
        msgAdapter = adapter;
    }

    /**
     * Overwrites both values on each call.
     */
    public void setGroupInfor(boolean isManager,String group_id) {
        this.isManager = isManager;
        this.group_id = group_id;
    }

    public View.OnClickListener imageClick = new View.OnClickListener() {
        public View.OnClickListener videoClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
        public View.OnClickListener myViceClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        };
        public View.OnClickListener otherViceClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        };
        public View.OnClickListener localClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        };
        public View.OnClickListener redPackClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        };

        public View.OnClickListener cardClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        };

        public View.OnClickListener otherHeadClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        };

        public View.OnClickListener myHeadClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Always uses the logged-in user's id rather than anything read from the clicked
                // view, so the view argument plays no part.
                UrlSchemeProxy.userHome(mActivity).userId(Ioc.get(UserPreference.class).getUserId()).go();
            }
        };

        //私信页面的系统提示点击
        public View.OnClickListener onTipClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };

        public View.OnClickListener giftClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };


        @Override
        public void onClick(View v) {
        }

        // Last started voice animation, kept across calls so a new start can stop the previous
        // one.
        private AnimationDrawable voice_Animation;

        // Stops the previous animation and rewinds it to frame 0 before starting the new one, so
        // starting a second voice message halts the first; a null argument throws at start().
        public void playVoiceAnimation(AnimationDrawable voice_Animation) {
            if (this.voice_Animation != null) {
                this.voice_Animation.stop();
                this.voice_Animation.selectDrawable(0);
            }
            this.voice_Animation = voice_Animation;
            this.voice_Animation.start();
        }

        // Rewinds only the given drawable; the stored reference stays, so a later
        // playVoiceAnimation stops it again.
        public void stopVoiceAnimation(AnimationDrawable voice_Animation) {
            voice_Animation.stop();
            voice_Animation.selectDrawable(0);
        }

        /**
         * 打开google地图软件
         */
        private void openGoogleMap(double lat, double lng, String title) {
            // The package check runs first so the intent is sent only when the Maps app is
            // present; otherwise a toast is shown.
            boolean isInstallGoogleMap = isAvilible(mActivity, "com.google.android.apps.maps");
            if (isInstallGoogleMap) {
                // e.g. lat 30.5, lng 114.3 and title "Home" give "geo:30.5,114.3?q=Home".
                Uri gmmIntentUri = Uri.parse("geo:" + lat + "," + lng + "?q=" + title);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Pinning the package keeps the system from offering other map apps.
                mapIntent.setPackage("com.google.android.apps.maps");
                mActivity.startActivity(mapIntent);
            } else {
                mActivity.showToast("您尚未安装谷歌地图或地图版本过低");
            }
        }

        /**
         * 判断是否安装目标应用
         *
         * @param context
         * @param packageName 目标应用安装后的包名
         * @return 是否已安装目标应用
         */
        public boolean isAvilible(Context context, String packageName) {
            // 获取packageManager
            final PackageManager packageManager = context.getPackageManager();
            // 获取所有已安装程序的包信息
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            // 用于存储所有已安装程序的包名
            List<String> packageNames = new ArrayList<String>();
            // 将包名逐一取出，加入packageNames中
            if (packageInfos != null) {
                // A null list leaves packageNames empty, so the result is false.
                for (int i = 0; i < packageInfos.size(); i++) {
                    String packName = packageInfos.get(i).packageName;
                    packageNames.add(packName);
                }
            }
            // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
            return packageNames.contains(packageName);
        }

    };



}
