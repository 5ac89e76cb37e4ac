/*
 * Holds the app's shared constants as static final fields: a base folder name, paths on external
 * storage built from it, several key strings, a network error message, many broadcast action names
 * and two enums. The storage paths chain from APPNAME through APP_ON_SD_PATH and APP_FILE_DIR to
 * the subfolders. Each subfolder path ends with a separator, so callers can append a file name
 * directly. Each broadcast name's value is the same text as its field name, so a sender and a
 * receiver that use the same constant always match.
 */
package com.galremex.automobile.config;

import android.os.Environment;

import java.io.File;

/**
 * 常量
 */

public class Constants {

    //应用名称
    public static final String APPNAME = "automobile";

    /**
     * A compile-time constant, so Java copies its value into every class that reads it. Changing
     * it only takes effect once those classes are rebuilt.
     */
    public static final int ROWS = 20;
    /**
     * A user-facing Chinese message for network failure that asks the user to fix the signal and
     * try again.
     */
    public static final String NET_ERROR = "网络故障，请调整网络信号后重新尝试。";
    //ImageLoad图片缓存文件夹
    public static final String ImageLoad_CACHE_DIR = APPNAME + "/" + "imagecache";
    /**
     * This reuses APPNAME, so renaming APPNAME also changes this value and the storage folder name
     * together.
     */
    public static final String APP_SHARED_REFERENCE = APPNAME;
    public static final String APP_CHINESE_NAME = "好享服";
    /**
     * Kept as a fixed string in GUID text form, so comparisons against it must use equals rather
     * than ==.
     */
    public static final String BLANK_ID = "00000000-0000-0000-0000-000000000000";

    //所有sdcard上面的缓存文件
    public static final String APP_ON_SD_PATH = APPNAME + File.separatorChar;
    /**
     * This is not a compile-time constant, because it calls
     * Environment.getExternalStorageDirectory(). It is therefore evaluated once, when Constants is
     * first initialized, and every path below is fixed from that moment. For example, a storage
     * root of /storage/emulated/0 gives /storage/emulated/0/automobile/.
     */
    public static final String APP_FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + APP_ON_SD_PATH;
    //ImageLoad图片缓存文件夹
    public static final String IMAGE_CACHE_DIR = APP_FILE_DIR + "imagecache" + File.separatorChar;
    //图片存放的文件路径
    public static final String SAVE_SIGN_IMAGE_PATH_IMGS = APP_FILE_DIR + "signimgs" +File.separatorChar;
    /**
     * This is a sibling of signimgs under APP_FILE_DIR, so signature images and other images land
     * in separate folders.
     */
    public static final String SAVE_IMAGE_PATH_IMGS = APP_FILE_DIR + "imgs" + File.separatorChar;
    //铃声放的文件路径
    public static final String SOUND_CACHE_DIR = APP_FILE_DIR + "sounds" + File.separatorChar;
    //apk放的文件路径
    public static final String APK_CACHE_DIR = APP_FILE_DIR + "apk" + File.separatorChar;

    //美价外呼Key
    public static final String MJ_KEY = "YOUR_MJ_KEY";

    /**
     * These three key strings are compile-time constants inlined into the classes that read them.
     * Editing them requires rebuilding those readers as well.
     */
    public static final String appKey = "YOUR_APP_KEY";
    public static final String appSecrent = "YOUR_APP_SECRET";
    public static final String merchantNO = "YOUR_MERCHANT_NO";

    /**
     * Each broadcast action value equals its field name, so the field name alone shows what a
     * receiver must filter on. Two fields with the same text would collide.
     */
    public static final String BROADCAST_NEW_MESSAGE = "BROADCAST_NEW_MESSAGE";
    /**
     * Being a plain String, a typo in a receiver's literal will not be caught. Register and send
     * with this field instead.
     */
    public static final String BROADCAST_CHANGE_TAB = "BROADCAST_CHANGE_TAB";//用来改变下面导航栏

    //刷新线上单
    public static final String BROADCAST_REFRESH_ONLINE_ORDER = "BROADCAST_REFRESH_ONLINE_ORDER";
    /**
     * This is the success counterpart to the refresh action above, so listeners can tell a
     * completed online order from a request to reload.
     */
    public static final String BROADCAST_ONLINE_ORDER_SUCCESS = "BROADCAST_ONLINE_ORDER_SUCCESS";

    /**
     * This pairs with BROADCAST_WORK_REMIND_REFRESH below. The two differ only by the suffix, so
     * receivers must compare the full string.
     */
    public static final String BROADCAST_WORK_REMIND = "BROADCAST_WORK_REMIND";
    //刷新工作提醒
    public static final String BROADCAST_WORK_REMIND_REFRESH = "BROADCAST_WORK_REMIND_REFRESH";

    /**
     * This is a separate action from BROADCAST_NEW_IM_MESSAGE, so forced-offline handling and
     * new-message handling can be registered independently.
     */
    public static final String BROADCAST_IM_FORCE_OFFLINE = "BROADCAST_IM_FORCE_OFFLINE";

    /**
     * A new-message action for IM traffic, kept apart from BROADCAST_NEW_MESSAGE above.
     */
    public static final String BROADCAST_NEW_IM_MESSAGE = "BROADCAST_NEW_IM_MESSAGE";

    /**
     * This is sent on customer confirmation success. Its value, like the others, is the field name
     * verbatim.
     */
    public static final String BROADCAST_CUSTOMER_CONFIRM_SUCCESS = "BROADCAST_CUSTOMER_CONFIRM_SUCCESS";

    /**
     * This is the first of the wash-related actions. The ones that follow cover the ignore,
     * dry-complete and dispatching outcomes.
     */
    public static final String BROADCAST_WASH_ENTRANCE = "BROADCAST_WASH_ENTRANCE";
    //洗车忽略成功
    public static final String BROADCAST_WASH_IGNORE_SUCCESS = "BROADCAST_WASH_IGNORE_SUCCESS";
    //干洗完毕成功
    public static final String BROADCAST_WASH_DRY_COMPLETE_SUCCESS = "BROADCAST_WASH_DRY_COMPLETE_SUCCESS";
    //洗车配置成功
    public static final String BROADCAST_WASH_DISPATCHING_SUCCESS = "BROADCAST_WASH_DISPATCHING_SUCCESS";

    //美容接车提交成功
    public static final String BROADCAST_COMMIT_CONFIRM_PREPROJECT_SUCCESS = "BROADCAST_COMMIT_CONFIRM_PREPROJECT_SUCCESS";
    //编辑车辆信息成功
    public static final String BROADCAST_EDIT_VIN_SUCCESS = "BROADCAST_EDIT_VIN_SUCCESS";
    //选择项目成功
    public static final String BROADCAST_CHOOSE_PROJECT_COMPLETE_SUCCESS = "BROADCAST_CHOOSE_PROJECT_COMPLETE_SUCCESS";
    //确认项目成功
    public static final String BROADCAST_CONFIRM_PROJECT_COMPLETE = "BROADCAST_CONFIRM_PROJECT_COMPLETE";
    //选择产品
    public static final String BROADCAST_CHOOSE_PRODUCT_COMPLETE_SUCCESS = "BROADCAST_CHOOSE_PRODUCT_COMPLETE_SUCCESS";
    //确认产品
    public static final String BROADCAST_CONFIRM_PRODUCT_COMPLETE = "BROADCAST_CONFIRM_PRODUCT_COMPLETE";


    //取消项目等待
    public static final String BROADCAST_CANCEL_PROJECT_WAIT = "BROADCAST_CANCEL_PROJECT_WAIT";

    //取消项目成功
    public static final String BROADCAST_CANCEL_PROJECT_SUCCESS = "BROADCAST_CANCEL_PROJECT_SUCCESS";
    //重新扫描
    public static final String BROADCAST_SCAN_AGAIN = "BROADCAST_SCAN_AGAIN";


    //替换产品
    public static final String BROADCAST_REPLACE_PRODUCT_SUCCESS = "BROADCAST_REPLACE_PRODUCT_SUCCESS";
    //编辑产品
    public static final String BROADCAST_CHANGE_PRODUCT_WAIT = "BROADCAST_CHANGE_PRODUCT_WAIT";
    //编辑产品成功
    public static final String BROADCAST_CHANGE_PRODUCT_SUCCESS = "BROADCAST_CHANGE_PRODUCT_SUCCESS";
    //添加产品配置成功
    public static final String BROADCAST_CONFIRM_PRODUCT_SUCCESS = "BROADCAST_CONFIRM_PRODUCT_SUCCESS";

    //钟表调整成功
    public static final String BROADCAST_CHANGE_CALENDAR_DATE = "BROADCAST_CHANGE_CALENDAR_DATE";
    //钟表看头像板块（保养钟表）
    public static final String BROADCAST_REPAIR_CALENDAR_LOOK_DETAIL = "BROADCAST_REPAIR_CALENDAR_LOOK_DETAIL";
    //钟表看头像板块（美容钟表）
    public static final String BROADCAST_REPAIR_BEAUTY_CALENDAR_LOOK_DETAIL = "BROADCAST_REPAIR_BEAUTY_CALENDAR_LOOK_DETAIL";
    //钟表看头像板块（洗车钟表）
    public static final String BROADCAST_WASH_CALENDAR_LOOK_DETAIL = "BROADCAST_WASH_CALENDAR_LOOK_DETAIL";
    //钟表看头像板块（线上单看板）
    public static final String BROADCAST_ORDER_CALENDAR_LOOK_DETAIL = "BROADCAST_ORDER_CALENDAR_LOOK_DETAIL";
    //钟表看头像板块（预约单看板）
    public static final String BROADCAST_APPOINT_CALENDAR_LOOK_DETAIL = "BROADCAST_APPOINT_CALENDAR_LOOK_DETAIL";
    //钟表看头像板块（开单单看板）
    public static final String BROADCAST_MEMBER_CALENDAR_LOOK_DETAIL = "BROADCAST_MEMBER_CALENDAR_LOOK_DETAIL";
    //钟表看头像板块（销售）
    public static final String BROADCAST_SELL_CALENDAR_LOOK_DETAIL = "BROADCAST_SELL_CALENDAR_LOOK_DETAIL";

    //保养取消预约成功
    public static final String BROADCAST_CANCEL_APPOINT_SUCCESS = "BROADCAST_CANCEL_APPOINT_SUCCESS";

    //线上单重新报价成功
    public static final String BROADCAST_INQUIRY_OFFER_AGAIN_SUCCESS = "BROADCAST_INQUIRY_OFFER_AGAIN_SUCCESS";


    /**
     * There are thirteen constants here. Their ordinal() values follow declaration order, so
     * inserting or reordering constants changes the ordinals of those that follow. valueOf needs
     * the exact upper-case name.
     */
    public enum MODULE_TYPE{
        REPAIR,//保养
        BEAUTY,//美容
        WASH,//洗车
        SELL,//销售
        APPOINT,//预约单钟表
        MEMBER,//开单单钟表
        ORDER,//线上单钟表
        TABLE,//台位
        SCAN,//扫码
        CAR,//输入车牌
        ENTER,//快速进厂
        QUOTE,//快速报价
        WARE;//配件库存
    }


    /**
     * There are five constants here. As with MODULE_TYPE, ordinals follow declaration order, and
     * name() returns the upper-case identifier.
     */
    public enum STATION_NAME{
        REPRESENTATIVE,//代表
        CHARGE,//负责人
        TECHNICIAN,//技师
        TECHNICIAN_HEAD,//技师组长
        MANAGER;//店长
    }


    //广播
    //改变保养的车辆信息
    public static final String BROADCAST_UPDATE_INFO = "BROADCAST_UPDATE_INFO";
    //更新厂牌车型
    public static final String BROADCAST_UPDATE_AUTO_MODEL_SUCCESS = "BROADCAST_UPDATE_AUTO_MODEL_SUCCESS";
    //接车分配两层之外的工位
    public static final String BROADCAST_DISPATCH_PERSON_SUCCESS = "BROADCAST_DISPATCH_PERSON_SUCCESS";
    //选择要支付的项目
    public static final String BROADCAST_CHANGE_SELECT_PART = "BROADCAST_CHANGE_SELECT_PART";
    //关闭输入
    public static final String BROADCAST_CLOSE_INPUT = "BROADCAST_CLOSE_INPUT";

    // 保养大厅finish流程 里面到排工这一页
    public static final String BROADCAST_FINISH_REPAIR = "BROADCAST_FINISH_REPAIR";

    /**
     * This differs from BROADCAST_CHANGE_SELECT_PART above only by "ED". The two are distinct
     * actions and must not be swapped.
     */
    public static final String BROADCAST_CHANGE_SELECTED_PART = "BROADCAST_CHANGE_SELECTED_PART";

    /**
     * This is the maintain-specific variant of BROADCAST_CHANGE_SELECTED_PART. Receivers match the
     * whole string, so one does not trigger the other.
     */
    public static final String BROADCAST_CHANGE_SELECTED_PART_MAINTAIN = "BROADCAST_CHANGE_SELECTED_PART_MAINTAIN";

    //跟换数据员
    public static final String BROADCAST_CHANGE_ORGANIZE = "BROADCAST_CHANGE_ORGANIZE";
    //刷新数据员
    public static final String BROADCAST_REFRESH_ORGANIZE = "BROADCAST_REFRESH_ORGANIZE";
    //修改了vin码
    public static final String BROADCAST_UPDATE_VIN= "BROADCAST_UPDATE_VIN";
    //提交保养结算成功
    public static final String BROADCAST_REPAIR_COMMIT_BALANCE_SUCCESS = "BROADCAST_REPAIR_COMMIT_BALANCE_SUCCESS";
    //直接结束修改
    public static final String BROADCAST_REPAIR_CHANGE_END = "BROADCAST_REPAIR_CHANGE_END";
    //跟换项目列表
    public static final String BROADCAST_CHANGE_POST_SUCCESS= "BROADCAST_CHANGE_POST_SUCCESS";
    //跟换项目类型
    public static final String BROADCAST_CHANGE_POST_CLASS = "BROADCAST_CHANGE_POST_CLASS";
    /**
     * This action string has no space before the equals sign but is otherwise declared like the
     * rest. Its value matches its name.
     */
    public static final String BROADCAST_STORAGE_IN= "BROADCAST_STORAGE_IN";

    //提交美容结算成功
    public static final String BROADCAST_WASH_COMMIT_BALANCE_SUCCESS= "BROADCAST_WASH_COMMIT_BALANCE_SUCCESS";
    //提交销售结算成功
    public static final String BROADCAST_SALE_COMMIT_BALANCE_SUCCESS = "BROADCAST_SALE_COMMIT_BALANCE_SUCCESS";
    //销售 快速进厂 选择车型完成
    public static final String BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS = "BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS";
    //销售 快速进厂 选择车系来的订单
    public static final String BROADCAST_CHOOSE_AUTO_TYPE_SELF = "BROADCAST_CHOOSE_AUTO_TYPE_SELF";
    //销售 快速进厂 修改完成
    public static final String BROADCAST_SALE_CHANGE_SAVE_SUCCESS= "BROADCAST_SALE_CHANGE_SAVE_SUCCESS";
    //销售 快速进厂 预登记完成 点击 选服务
    public static final String BROADCAST_SELL_CONFIRM_PRODUCT = "BROADCAST_SELL_CONFIRM_PRODUCT";
    //销售 快速进厂 预登记完成 点击 选组合
    public static final String BROADCAST_SELL_CONFIRM_COMBO= "BROADCAST_SELL_CONFIRM_COMBO";
    //销售 快速进厂 预登记完成 点击 选优惠券
    public static final String BROADCAST_SELL_CONFIRM_COUPON= "BROADCAST_SELL_CONFIRM_COUPON";
    /**
     * This action's value also equals its field name, so senders and receivers referencing this
     * field stay in step.
     */
    public static final String BROADCAST_PICKING= "BROADCAST_PICKING";
    //特殊申请成功
    public static final String BROADCAST_SPECIAL_APPLY_SUCCESS= "BROADCAST_SPECIAL_APPLY_SUCCESS";
    //销售开单成功
    public static final String BROADCAST_BILLING_SUCCESS = "BROADCAST_BILLING_SUCCESS";

    //提交消费成功
    public static final String BROADCAST_MEMBER_COMMIT_BALANCE_SUCCESS = "BROADCAST_MEMBER_COMMIT_BALANCE_SUCCESS";
    //销售开单预约接车成功
    public static final String BROADCAST_APPOINT_FIRST_SUCCESS = "BROADCAST_APPOINT_FIRST_SUCCESS";
    //销售开单退单成功 存草稿成功
    public static final String BROADCAST_SALE_CHARGE_BACK_SUCCESS = "BROADCAST_SALE_CHARGE_BACK_SUCCESS";
    //接车忽略成功
    public static final String BROADCAST_RECEIVE_IGNORE_SUCCESS = "BROADCAST_RECEIVE_IGNORE_SUCCESS";
    //接车成功
    public static final String BROADCAST_RECEIVE_SUCCESS = "BROADCAST_RECEIVE_SUCCESS";
    //线上单发起询价
    public static final String BROADCAST_INITIATE_INQUIRY_SUCCESS = "BROADCAST_INITIATE_INQUIRY_SUCCESS";
    //线上单报价预约成功
    public static final String BROADCAST_INQUIRY_OFFER_CONFIRM_SUCCESS = "BROADCAST_INQUIRY_OFFER_CONFIRM_SUCCESS";
    //线上单确认领取成功
    public static final String BROADCAST_INQUIRY_PICK_SUCCESS = "BROADCAST_INQUIRY_PICK_SUCCESS";
    //线上单 添加项目成功
    public static final String BROADCAST_INQUIRY_OFFER_ADD_SUCCESS = "BROADCAST_INQUIRY_OFFER_ADD_SUCCESS";

}
