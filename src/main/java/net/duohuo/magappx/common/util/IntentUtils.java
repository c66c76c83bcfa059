/*
 * Integer request codes that tell activity results apart, numbered in hex from 0x1001 to 0x1025.
 * Values are hex, so 0x1010 follows 0x1009 with a gap of seven; only their being distinct matters.
 * The codes from code_bg_came on are not final and can be reassigned at runtime.
 */
package net.duohuo.magappx.common.util;

public class IntentUtils {

    /*activity result*/
    // 拍照
    public static final int code_image_came = 0x1001;

    // 相册选取
    public static final int code_image_pick = 0x1002;

    //发帖页面选择图片视频
    public static final int code_image_video_pic = 0x1003;

    //查看位置
    public static final int code_show_location = 0x1004;

    //选择话题
    public static final int code_select_topic = 0x1005;

    public static final int code_image_came_pick = 0x1006;//带选取按钮的拍照

    //帖子分类
    public static final int code_classify_thread_post = 0x1007;

    //帖子专属发帖页面
    public static final int code_thread_post = 0x1008;

    //帖子分类发帖页面
    public static final int code_thread_classify = 0x1009;

    //从分类发帖
    public static final int code_thread_sort_post = 0x1010;

    //定时任务
    public static final int code_clock_task = 0x1011;

    //背景拍照选取
    public static int code_bg_came = 0x1012;

    //背景相册选取
    public static int code_bg_pick = 0x1013;

    // 点击查看图片
    public static int code_image_zoom = 0x1014;

    //打开名片预览页面
    public static int code_start_userinfo = 0x1015;

    public static int code_start_simple_edit = 0x1016;

    //打开添加账号页面
    public static int code_add_account = 0x1017;

    public static int code_select_name = 0x1018;

    public static int code_select_name_click = 0x1019;

    //选择国家、城市
    public static int code_choice_country = 0x1020;

    //用户验证手机验证码
    public static int code_magwallet_verify_phonecode = 0x1021;

    public static int code_js_share_card = 0x1022;

    //群聊代码
    public static int group_list_code = 0x1023;
    //编辑页面，修改封面
    public static int code_video_edit = 0x1024;
    //红包领取页面
    public static int request_code_red_packet = 0x1025;
}
