/*
 * Holds the addresses the app calls: fixed full URLs for IM, scan recognition and the
 * initialization platform, mutable base URLs that start out empty, and a long list of endpoint
 * method names. initUrl(CommonResult) has to run before the mutable bases are usable. It copies
 * the interface and image roots from the result, builds each BPO_*Manage.asmx/ service base from
 * the interface root, and rebuilds every H5 page URL under the image root plus "/erp/merchant/".
 * Until then those fields hold either "" or a bare page file name such as "calendar.html". All
 * state is static and shared by the whole process, and a later initUrl call overwrites whatever an
 * earlier call set.
 */
package com.galremex.automobile.config;

import com.galremex.automobile.model.apimodel.CommonResult;

/**
 * 访问的路由
 */
public class Urls {

    /**
     * Starts empty. Static field initializers run in textual order, so each page URL below is
     * computed from this empty prefix when the class loads; WORK_CALENDAR, for example, starts as
     * just "calendar.html". Only initUrl later sets a real prefix and recomputes the pages.
     */
    public static String BASIC_H5_URL = "";

    /**
     * The concatenation runs once, when the class loads. Assigning a new BASIC_H5_URL later does
     * not update this field by itself, which is why initUrl reassigns every page URL after it sets
     * the prefix.
     */
    public static String WORK_CALENDAR = BASIC_H5_URL + "calendar.html";                                            // 作业日历

    /**
     * Same one-time rule as WORK_CALENDAR: before initUrl this is only the relative name
     * "addressList.html", not a usable absolute address.
     */
    public static String ADDRESS_LIST = BASIC_H5_URL + "addressList.html";                                          // 通讯录

    /**
     * The non-remote and remote repair-history pages are separate files. Callers pick between
     * REPAIR_HISTORY and REPAIR_HISTORY_ONLINE, and initUrl rebuilds both.
     */
    public static String REPAIR_HISTORY = BASIC_H5_URL + "historyRepair.html";                                      // 返修记录

    public static String REPAIR_HISTORY_ONLINE = BASIC_H5_URL + "historyRepairOnline.html";                         // 返修记录(远程维修)

    /**
     * Before initUrl this holds only "sign.html". After initUrl with an image root R it becomes
     * R/erp/merchant/sign.html.
     */
    public static String SIGN = BASIC_H5_URL + "sign.html";                                                         // 签名

    public static String PICKING_RECORDS = BASIC_H5_URL + "pickingRecords.html";                                    // 领料详情

    public static String SPECIAL_APPLY = BASIC_H5_URL + "specialDiscountApply.html";                                // 特殊折扣申请

    /**
     * CHARGE_ORDER and CHARGE_ORDER_ONLINE differ only by the "Online" suffix in the file name,
     * matching the non-remote and remote pairing used by the repair-history pages.
     */
    public static String CHARGE_ORDER = BASIC_H5_URL + "chargeOrder.html";                                          // 返修回访单(非远程)

    public static String CHARGE_ORDER_ONLINE = BASIC_H5_URL + "chargeOrderOnline.html";                             // 返修回访单(远程)

    public static String SPECIAL_DISCOUNT = BASIC_H5_URL + "specialDiscount.html";                                  // 特殊优惠记录

    public static String ABOUT_US = BASIC_H5_URL + "aboutUs.html";                                                  // 关于我们

    public static String CONTACT_US = BASIC_H5_URL + "contactUs.html";                                              // 联系我们

    /**
     * SECRET is rebuilt last in initUrl, after TABLE, even though it is declared before TABLE
     * here. Each page depends only on BASIC_H5_URL, so the order among the page assignments does
     * not matter.
     */
    public static String SECRET = BASIC_H5_URL + "secret.html";                                                     // 登录保密

    /**
     * TABLE is the one page nested in subdirectories. With an image root R, initUrl turns it into
     * R/erp/merchant/businessReport/page/report_menu.html.
     */
    public static String TABLE = BASIC_H5_URL + "businessReport/page/report_menu.html";                             // 业务报表

    /**
     * Empty until initUrl copies getInterfaceUrl() into it. The manage bases are joined to it with
     * no separator added, so the root's own ending decides the result. A root ending in "/" gives
     * root/BPO_PublicManage.asmx/; a root without one runs straight into "BPO_".
     */
    public static String BASIC_URL = "";                                                                            // 基础server

    /**
     * Empty until initUrl copies getImageUrl() into it. Unlike BASIC_URL, it is joined to a suffix
     * that starts with "/", so a root without a trailing slash gets exactly one separator and a
     * root that ends in "/" produces a double slash before "erp".
     */
    public static String IMG_URL = "";                                                                              // 基础url

    /**
     * This field and the nine manage bases after it stay "" until initUrl runs. After it, each one
     * ends in ".asmx/", so an endpoint name from the lists below can be appended directly, for
     * example PublicManage + Common_param_list.
     */
    public static String PublicManage = "";                                                                         // 基础方法

    /**
     * initUrl sets this to BASIC_URL plus "BPO_RepairManage.asmx/". Before that call it is still
     * empty, so anything appended to it is a bare method name.
     */
    public static String RepairManage = "";                                                                         // 维修管理

    public static String WashManage = "";                                                                           // 洗车管理

    public static String SaleManage = "";                                                                           // 美容管理

    public static String MemberManage = "";                                                                         // 会员管理

    public static String AppointManage = "";                                                                        // 预约管理

    /**
     * The value is built from the same BASIC_URL as the other manage bases. All ten share one
     * interface root, and only the .asmx file name differs.
     */
    public static String OnlineOrderManage = "";                                                                    // 网络提报单管理

    public static String WorkRemindManage = "";                                                                     // 工单提醒管理

    public static String AdoptManage = "";                                                                          // 提报管理

    /**
     * The last of the ten manage bases. initUrl assigns them in the same order they are declared
     * here.
     */
    public static String InquiryManage = "";                                                                        // 询价管理

    /**
     * A fixed host that does not depend on initUrl. The four IM_API_* fields below are computed
     * from it when the class loads, and initUrl never touches them. Reassigning IM_URL at run time
     * would therefore leave them on the old host.
     */
    public static String IM_URL = "http://im.autoservice.example";                                          // IM接口

    /**
     * IM_URL has no trailing slash and this suffix supplies the leading one, giving the host plus
     * "/Api/IM_User/". The trailing slash lets a method name be appended directly.
     */
    public static String IM_API_USER = IM_URL + "/Api/IM_User/";                                                         // IM_User

    public static String IM_API_GROUP = IM_URL + "/Api/IM_Group/";                                                       // IM_Group

    /**
     * Built the same way as the other IM_API_* fields, under "/Api/TRTC/" instead of "/Api/IM_…/".
     */
    public static String IM_API_TRTC = IM_URL + "/Api/TRTC/";                                                           // TRTC

    /**
     * The fourth field derived from IM_URL when the class loads. Like the other three, it is not
     * recomputed when initUrl runs.
     */
    public static String IM_API_GROUP_USERS = IM_URL + "/Api/IM_GroupUsers/";                                            // IM_GroupUsers

    /**
     * A final int initialized with a literal is a compile-time constant, so Java inlines it into
     * every class that reads it. Changing the value only takes effect after those classes are
     * recompiled too.
     */
    public static final int TS_IM_SDKAPPID = 0;                                                                     // TS

    /**
     * Final and not derived from any base, so initUrl leaves it alone. Its trailing slash lets a
     * method name be appended without another separator.
     */
    public static final String SCAN_URL = "http://recognition.scanservice.example/api/TPSB/";                       // 扫描识别接口


    /**
     * Final and fixed, independent of the interface root that initUrl installs.
     */
    public static final String Initialize_URL = "http://platform.autoservice.example/Web2";                         // 初始化地址

    /**
     * The platform prefix is written out again as literal text instead of being built from
     * Initialize_URL. Editing one of them does not change the other, so a host change has to be
     * applied to this field, MJDataHander and Initialize_URL separately.
     */
    public static final String InitializeManage = "http://platform.autoservice.example/Web2/ZK/jkgl/BusinessUnit/UserInterface/BPO_InitializeManage.asmx/";   // 基础方法

    /**
     * Shares the platform prefix with InitializeManage but sits under a different path segment.
     * Its trailing slash has the same purpose: a method name can be appended directly.
     */
    public static final String MJDataHander = "http://platform.autoservice.example/Web2/ZK/sjdj/BusinessUnit/BPO_MJDataHander.asmx/";                       // 门禁地址

    /**
     * The first of the endpoint method-name constants. Each one is a final String literal, so it
     * is inlined into callers at compile time. The values keep the server's exact spelling and
     * case, which is mixed (index_Login here is capitalised, most later names are lower-case), so
     * copy them exactly.
     */
    public static final String Index_Login = "Index_Login";                                                         // 根据公司编号获取信息

    /**
     * With the fixed InitializeManage base, appending this name gives
     * …/BPO_InitializeManage.asmx/get_authorize_way.
     */
    public static final String Get_authorize_way = "get_authorize_way";                                             // 获取授权坐检方式

    public static final String Get_serviceUser_role = "get_serviceUser_role";                                       // 获取员工职位

    public static final String Common_param_list = "common_param_list";                                             // 公共参数接口

    public static final String User_password_edit = "user_password_edit";                                           // 修改员工密码

    public static final String Set_my_post = "set_my_post";                                                         // 设置职务代理

    public static final String Set_maintain_remind = "set_maintain_remind";                                         // 保养提醒开启

    public static final String Service_user_info = "service_user_info";                                             // 获取员工信息

    public static final String Get_user_organizeList = "get_user_organizeList";                                     // 获取顶级机构列表

    /**
     * Complete_member_info and Complete_member_message carry the same Chinese label but are
     * different method names, so the label alone cannot tell them apart.
     */
    public static final String Complete_member_info = "complete_member_info";                                       // 信息补全项目接口

    public static final String Complete_member_message = "complete_member_message";                                 // 信息补全项目接口

    public static final String Need_complete_list = "need_complete_list";                                           // 信息未补全列表

    public static final String Change_project_needTime = "change_project_needTime";                                 // 调整项目建议工时接口

    public static final String Get_otherDiscount_list = "get_otherDiscount_list";                                   // 其他优惠分类列表

    /**
     * The member recharge confirmation name. Member_pay_apply further down is a separate name for
     * the apply step.
     */
    public static final String Member_pay_sure = "member_pay_sure";                                                 // 会员充值确认编辑接口

    public static final String Service_user_edit = "service_user_edit";                                             // 编辑员工信息接口

    public static final String Judge_oil_isSuit = "judge_oil_isSuit";                                               // 判断油是否合适接口

    public static final String My_post_list = "my_post_list";                                                       // 我的职务列表

    public static final String Check_projectState_info = "check_projectState_info";                                 // 查看已完工维修项目希望完工时间接口

    public static final String Check_appointProjectState_info = "check_appointProjectState_info";                   // 查看预约项目预计完工时间接口

    public static final String Technician_picking_add = "technician_picking_add";                                   // 技工服务端领料接口

    public static final String Get_replace_productList = "get_replace_productList";                                 // 获取可替换产品列表接口

    public static final String Sale_card_list = "sale_card_list";                                                   // 车辆绑定项目列表接口

    public static final String Get_carModel_isExists = "get_carModel_isExists";                                     // 车型编号是否存在接口

    public static final String Search_autoModels_list_hot = "search_autoModels_list_hot";                           // 查询车型编号热门接口

    /**
     * Judge_vin_isExists shares its label with Get_vin_isExists further down, but the two strings
     * differ. Check which one a caller actually uses before changing either.
     */
    public static final String Judge_vin_isExists = "judge_vin_isExists";                                           // VIN是否存在接口

    public static final String Special_approval_record = "special_approval_record";                                 // 服务端接收事务申请接口(特殊审批记录)

    public static final String ServiceUser_repair_power = "serviceUser_repair_power";                               // 获取员工维修权限（加入第三方审批权限）编辑+接口

    public static final String Technician_repair_end = "technician_repair_end";                                     // 技工完结车辆接口

    public static final String Technician_repair_list = "technician_repair_list";                                   // 技工最终维修明细接口

    public static final String Bill_onlineOrder = "bill_onlineOrder";                                               // 意见反馈接口

    public static final String Member_record_list = "member_record_list";                                           // 会员操作记录

    public static final String Member_record_info = "member_record_info";                                           // 会员操作记录详情

    /**
     * Choose_product_warehouse_list, Choose_product_list and Get_choose_productList all describe
     * the supplementary-test product list, yet all three hold different method names.
     */
    public static final String Choose_product_warehouse_list = "choose_product_warehouse_list";                     // 补测可选商品列表

    public static final String Choose_project_list = "choose_project_list";                                         // 补测可选项目列表

    /**
     * Both the field name and its value start with a lower-case letter, unlike most fields here.
     * workRemind_calendar_list_day near the end of the file follows the same lower-case pattern.
     */
    public static final String workRemind_calendar_list = "workRemind_calendar_list";                               // 工单提醒日历列表

    public static final String IgnoreReason_list = "ignoreReason_list";                                             // 忽略原因列表

    public static final String Get_wash_money = "get_wash_money";                                                   // 获取洗车单金额

    public static final String User_message_list = "user_message_list";                                             // 用户消息列表

    public static final String Wash_count_sure = "wash_count_sure";                                                 // 洗车完工确认

    public static final String Wash_mile_control = "wash_mile_control";                                             // 根据车辆档案和授权里程设置功能

    /**
     * Complaint_history_bill_choose, declared later, is a separate name with the same label. Only
     * the "_choose" suffix separates the two.
     */
    public static final String Complaint_history_bill = "complaint_history_bill";                                   // 车辆历次投诉拟保居间费用单列表接口

    public static final String Maintenance_product_list = "maintenance_product_list";                               // 保养产品列表接口

    /**
     * Search_carType_list and Search_autoModels_list carry the same label but are different method
     * names. Search_autoModels_list_hot is a third, separate variant.
     */
    public static final String Search_carType_list = "search_carType_list";                                         // 车辆类型下拉

    public static final String WorkRemind_type = "workRemind_type";                                                 // 工单提醒工单类型

    public static final String Other_project_list = "other_project_list";                                           // 其他项目列表接口

    public static final String Get_productInfo_forSale = "get_productInfo_forSale";                                 // 获取项目列表接口(美容&维修)

    /**
     * The counterpart of Judge_vin_isExists. Both check whether a VIN exists, under different
     * method names.
     */
    public static final String Get_vin_isExists = "get_vin_isExists";                                               // VIN是否存在接口

    public static final String Get_productInfo_forRepair = "get_productInfo_forRepair";                             // 获取产品列表接口(收银待处理工单)

    public static final String Search_autoModels_list = "search_autoModels_list";                                   // 车辆类型下拉

    public static final String User_car_kind = "user_car_kind";                                                     // 车辆类型列表

    /**
     * The "_online" suffix marks the remote variants of repair count, confirm and pay. The
     * non-remote counterparts are not among the constants shown here.
     */
    public static final String Repair_count_money_online = "repair_count_money_online";                             // 获取维修单金额接口(远程)

    public static final String Repair_count_sure_online = "repair_count_sure_online";                               // 维修完工确认接口(远程)

    public static final String Repair_pay_apply_online = "repair_pay_apply_online";                                 // 支付申请接口(线上)

    public static final String Get_choose_productList = "get_choose_productList";                                   // 获取补测可选商品列表

    public static final String Get_choose_productNum = "get_choose_productNum";                                     // 获取补测可选产品剩余数量

    public static final String Other_productNum_list = "other_productNum_list";                                     // 其他产品剩余数量列表

    public static final String Get_car_identity = "get_car_identity";                                               // 获取车辆归属

    public static final String Service_review_check = "service_review_check";                                       // 普通员工再次审查权限(优惠&权限)

    public static final String Assign_service_list = "assign_service_list";                                         // 归属列表

    public static final String Work_calendar_appoint_info = "work_calendar_appoint_info";                           // 技工日历预约信息截图

    public static final String Get_car_brandInfo = "get_car_brandInfo";                                             // 获取车型信息

    public static final String Update_vin = "update_vin";                                                           // VIN更新

    public static final String Get_member_code = "get_member_code";                                                 // 获取会员卡号

    public static final String Package_price_control = "package_price_control";                                     // 套餐优惠控制

    public static final String Repair_change_end = "repair_change_end";                                             // 返修结束

    public static final String Search_plate_user_list = "search_plate_user_list";                                   // 根据车牌查询客户

    public static final String Wash_user_info = "wash_user_info";                                                   // 查询服务方是否有该车

    public static final String Remind_record_info = "remind_record_info";                                           // 提醒记录详情

    public static final String Remind_add_complete = "remind_add_complete";                                         // 完成跟进

    public static final String Remove_band_business = "remove_band_business";                                       // 解除绑定

    public static final String Band_business = "band_business";                                                     // 绑定

    public static final String Get_bandInfo_byPhoneID = "get_bandInfo_byPhoneID";                                   // 检验是否绑定过

    public static final String OnlineOrder_appoint_info = "onlineOrder_appoint_info";                               // 预约信息详情

    public static final String Refuse_onlineOrder_appoint = "refuse_onlineOrder_appoint";                           // 拒绝预约

    public static final String Accept_onlineOrder_appoint = "accept_onlineOrder_appoint";                           // 正式预约

    public static final String IsShow_activityType_list = "isShow_activityType_list";                               // 是否在从业务接单

    public static final String My_appoint_read = "my_appoint_read";                                                 // 已读消息

    public static final String WorkRemind_cancel = "workRemind_cancel";                                             // 作废工单

    public static final String WorkRemind_complete = "workRemind_complete";                                         // 完成工单

    public static final String Remind_feedback = "remind_feedback";                                                 // 联系反馈

    /**
     * Uses PascalCase, unlike its lower-case neighbours. The string is case-sensitive and must
     * stay exactly as written.
     */
    public static final String ValidateVin = "ValidateVin";                                                         // VIN校验接口

    public static final String Dry_car_location = "dry_car_location";                                               // 干分机地址接口

    public static final String Dry_car_complete = "dry_car_complete";                                               // 干分机完成接口

    public static final String Customer_card_check = "customer_card_check";                                         // 查询员工分享信息

    public static final String Customer_card_list = "customer_card_list";                                           // 分享随车名片列表

    public static final String Series_displacement_list = "series_displacement_list";                               // 排量列表

    public static final String Series_year_list = "series_year_list";                                               // 年款列表

    public static final String Series_type_list = "series_type_list";                                               // 类型列表

    public static final String AutoModels_series_list = "autoModels_series_list";                                   // 系列列表

    public static final String Dry_car_group = "dry_car_group";                                                     // 干分机管理员车辆分配

    public static final String Insurance_list = "insurance_list";                                                   // 方案二保险公司列表

    public static final String Service_appoint_assign = "service_appoint_assign";                                   // 服务方管理员接收预约

    public static final String Service_appoint_refuse = "service_appoint_refuse";                                   // 服务方管理员拒绝预约

    public static final String Admission_car_visit_list = "admission_car_visit_list";                               // 随车回访列表

    public static final String Choose_product_list = "choose_product_list";                                         // 补测可选商品列表

    public static final String Complaint_history_bill_choose = "complaint_history_bill_choose";                     // 车辆历次投诉拟保居间费用单列表接口

    public static final String Customer_list_wash = "customer_list_wash";                                           // 客户信息维修,洗车

    public static final String Customer_list_member = "customer_list_member";                                       // 客户信息会员

    public static final String Customer_list_sale = "customer_list_sale";                                           // 客户信息美容

    public static final String Customer_list_appointment = "customer_list_appointment";                             // 客户信息预约

    public static final String Get_OrderList_byPlateNumber = "get_OrderList_byPlateNumber";                         // 车牌号查询工单号

    public static final String Admission_online_user_receive = "admission_online_user_receive";                     // 远程接车查询车辆是否有工单

    public static final String Admission_user_info = "admission_user_info";                                         // 根据车牌查询用户

    public static final String Admission_old_user_add = "admission_old_user_add";                                   // 老客户接车后添加信息

    /**
     * Another PascalCase name, like ValidateVin and RegisterUser. Keep the casing as is.
     */
    public static final String CreateRoomID = "CreateRoomID";                                                       // 获取直播房间号接口

    public static final String Search_phone_user_list = "search_phone_user_list";                                   // 查询列表信息(根据手机查询)

    public static final String Admission_user_car_info = "admission_user_car_info";                                 // 自动获取车辆信息

    public static final String Replace_virtual_product = "replace_virtual_product";                                 // 替换虚拟网点产品编号接口(多个网点情况下切换)

    public static final String Get_IMGroupID = "get_IMGroupID";                                                     // 获取IM群主账号接口

    /**
     * The field name starts with a lower-case letter and matches its value exactly, unlike most
     * fields, which capitalise the first letter of the name but not of the value.
     */
    public static final String get_oldPartWay = "get_oldPartWay";                                                   // 工单返回旧件选择返回方式(车辆领料)

    /**
     * These three fnSvr_ names use a prefix and casing style that none of the other endpoint names
     * share.
     */
    public static final String fnSvr_GetCurrentCount = "fnSvr_GetCurrentCount";                                    // 获取最新码

    public static final String fnSvr_GetMaintenance = "fnSvr_GetMaintenance";                                      // 获取保养接口

    public static final String fnSvr_GetOilInfo = "fnSvr_GetOilInfo";                                              // 获取油品接口

    /**
     * 首页接口
     */

    public static final String Home_power = "home_power";                                                           // 首页功能权限

    /**
     * Differs from Get_OrderList_byPlateNumber above only by the "homePage_" prefix, so both
     * plate-number order lookups exist as separate names.
     */
    public static final String homePage_OrderList_byPlateNumber = "homePage_OrderList_byPlateNumber";               // 首页车牌号查询工单号

    public static final String homePage_service_count = "homePage_service_count";                                   // 首页统计方式接口

    public static final String homePage_service_type_list = "homePage_service_type_list";                           // 首页统计方式分页接口

    /**
     * The field is capitalised but the value starts with a lower-case "p". Callers send the value,
     * so only the value's case matters on the wire.
     */
    public static final String PurchaseOrderList = "purchaseOrderList";                                             // 采购单列表（待发货，已发货，待入库）

    public static final String purchaseOrderInfo = "purchaseOrderInfo";                                             // 采购单信息（待发货，已发货，待入库）

    public static final String storesWarehouseList = "storesWarehouseList";                                         // 库存仓库

    public static final String storageIn = "storageIn";                                                             // 采购到货入库

    public static final String ServiceUser_edit_power = "serviceUser_edit_power";                                   // 是否有编辑员工权限接口

    public static final String serviceUser_account_power = "serviceUser_account_power";                             // 是否有账户设置权限接口

    public static final String StorageRecord = "storageRecord";                                                     // 入库记录

    /**
     * GetDisturbStatus, SetDisturbStatus and AddGroupUsers are PascalCase and sit among the
     * home-page names despite the different style.
     */
    public static final String GetDisturbStatus = "GetDisturbStatus";// 获取勿扰状态

    public static final String SetDisturbStatus = "SetDisturbStatus";// 设置勿扰状态

    public static final String AddGroupUsers = "AddGroupUsers";// 群添加成员

    /**
     * 接车
     */

    public static final String Admission_first_user_add = "admission_first_user_add";

    /**
     * The first and new-customer reception names differ from the old-customer ones only in "first"
     * versus "old". The same pairing recurs for appointments, members, beauty and wash.
     */
    public static final String Admission_first_user_receive = "admission_first_user_receive";

    public static final String Admission_old_user_receive = "admission_old_user_receive";

    public static final String Admission_user_appoint_info = "admission_user_appoint_info";

    public static final String Admission_user_ignore = "admission_user_ignore";

    public static final String Admission_user_list = "admission_user_list";

    public static final String Admission_user_mine_list = "admission_user_mine_list";

    public static final String InRepair_car_list = "inRepair_car_list";

    /**
     * 提报
     */

    public static final String Adopt_activity_list = "adopt_activity_list";

    public static final String Adopt_info_abnormal = "adopt_info_abnormal";

    public static final String Adopt_info_remind = "adopt_info_remind";

    public static final String Adopt_list_abnormal = "adopt_list_abnormal";

    public static final String Adopt_list_all = "adopt_list_all";

    public static final String Adopt_list_history = "adopt_list_history";

    public static final String Adopt_list_remind = "adopt_list_remind";

    /**
     * 预约
     */

    public static final String AppointOrder_haveManage_list = "appointOrder_haveManage_list";

    /**
     * The appointment order list is split into handled and still-to-handle names, declared one
     * above the other.
     */
    public static final String AppointOrder_needManage_list = "appointOrder_needManage_list";

    public static final String Appoint_discount_apply_info = "appoint_discount_apply_info";

    public static final String Appoint_dispatch_add = "appoint_dispatch_add";

    public static final String Appoint_dispatch_list = "appoint_dispatch_list";

    /**
     * The value ends in a capital "List", unlike the lower-case "_list" used everywhere else, so
     * it cannot be derived from that pattern.
     */
    public static final String Appoint_inquiry_List = "appoint_inquiry_List";

    public static final String Appoint_inquiry_detail = "appoint_inquiry_detail";

    public static final String Appoint_picking_info = "appoint_picking_info";

    public static final String Appoint_project_add = "appoint_project_add";

    public static final String Appoint_project_apply = "appoint_project_apply";

    public static final String Appoint_project_list = "appoint_project_list";

    public static final String Appoint_repair_count_apply = "appoint_repair_count_apply";

    public static final String Appoint_repair_count_info = "appoint_repair_count_info";

    public static final String Appoint_repair_count_money = "appoint_repair_count_money";

    public static final String Appoint_repair_count_sure = "appoint_repair_count_sure";

    public static final String Appoint_repair_info = "appoint_repair_info";

    public static final String Appoint_repair_product_info = "appoint_repair_product_info";

    public static final String Appoint_repair_product_sure = "appoint_repair_product_sure";

    public static final String Appoint_repair_project_add = "appoint_repair_project_add";

    public static final String Appoint_repair_project_cancel = "appoint_repair_project_cancel";

    public static final String Appoint_repair_project_info = "appoint_repair_project_info";

    public static final String Appoint_repair_project_sure = "appoint_repair_project_sure";

    public static final String Appoint_repair_project_update = "appoint_repair_project_update";

    public static final String Appoint_user_receive = "appoint_user_receive";

    public static final String Appoint_vehicle_add = "appoint_vehicle_add";

    public static final String Appoint_vehicle_info = "appoint_vehicle_info";

    public static final String Appoint_vehicle_save = "appoint_vehicle_save";

    public static final String Appointment_activityType_list = "appointment_activityType_list";

    public static final String Appointment_activity_list = "appointment_activity_list";

    public static final String Appointment_add_first = "appointment_add_first";

    public static final String Appointment_add_old = "appointment_add_old";

    public static final String Appointment_business_list = "appointment_business_list";

    public static final String Appointment_charge_back = "appointment_charge_back";

    /**
     * The value is spelled "compony" and must stay that way to match the server's method name.
     */
    public static final String Appointment_compony_list = "appointment_compony_list";

    public static final String Appointment_record_info = "appointment_record_info";

    public static final String Appointment_record_list = "appointment_record_list";

    public static final String My_appoint_list = "my_appoint_list";

    public static final String Work_calendar_appoint_list = "work_calendar_appoint_list";

    /**
     * 变更归属
     */

    public static final String Change_identity_repairAdd = "change_identity_repairAdd";

    /**
     * The change-identity names follow the pattern Change_identity_ plus a business area plus Add,
     * Pay or Pay_online. The field for the wash add step starts with a lower-case "c".
     */
    public static final String Change_identity_repairPay = "change_identity_repairPay";

    public static final String Change_identity_repairPay_online = "change_identity_repairPay_online";

    public static final String Change_identity_saleAdd = "change_identity_saleAdd";

    public static final String Change_identity_salePay = "change_identity_salePay";

    public static final String Change_identity_washPay = "change_identity_washPay";

    /**
     * The only change_identity field whose name starts with a lower-case letter. Its value still
     * follows the same lower-case pattern as the rest.
     */
    public static final String change_identity_washAdd = "change_identity_washAdd";

    /**
     * 退单
     */

    public static final String Charge_back_reason = "charge_back_reason";

    public static final String Charge_back_warehouse = "charge_back_warehouse";

    /**
     * 公共
     */

    public static final String Common_app_new_version = "common_app_new_version";

    /**
     * The value contains "buseinee" and must keep that exact spelling.
     */
    public static final String Get_buseineeName_byID = "get_buseineeName_byID";

    /**
     * PascalCase like the other exceptions. Keep its exact casing.
     */
    public static final String RegisterUser = "RegisterUser";

    public static final String Update_auto_model = "update_auto_model";

    public static final String User_card_list = "user_card_list";

    /**
     * IM
     */

    public static final String IM_autoCreateGroup = "IM_autoCreateGroup";

    /**
     * Every IM group operation here keeps an upper-case "IM_" prefix in the value itself.
     */
    public static final String IM_deleteGroup = "IM_deleteGroup";

    public static final String IM_initiateGroup = "IM_initiateGroup";

    public static final String IM_manualAddGroup = "IM_manualAddGroup";

    public static final String IM_manualCreateGroup = "IM_manualCreateGroup";

    public static final String IM_permissionsDeleteGroup = "IM_permissionsDeleteGroup";

    public static final String IM_permissionsGroup = "IM_permissionsGroup";

    /**
     * 询价
     */

    public static final String Inquiry_MJSDK = "inquiry_MJSDK";

    /**
     * The same base name as Inquiry_MJSDK with "Limit" appended. The two are separate method
     * names.
     */
    public static final String Inquiry_MJSDKLimit = "inquiry_MJSDKLimit";

    public static final String Inquiry_carInfo = "inquiry_carInfo";

    public static final String Inquiry_changeIdentity = "inquiry_changeIdentity";

    /**
     * The value keeps the spelling "creatGroup" and must stay exactly so.
     */
    public static final String Inquiry_creatGroup = "inquiry_creatGroup";

    public static final String Inquiry_getInquiryState = "inquiry_getInquiryState";

    public static final String Inquiry_inquiryAdd = "inquiry_inquiryAdd";

    public static final String Inquiry_inquiryInfo = "inquiry_inquiryInfo";

    public static final String Inquiry_list = "inquiry_list";

    public static final String Inquiry_offerAdd = "inquiry_offerAdd";

    public static final String Inquiry_offerAgain = "inquiry_offerAgain";

    public static final String Inquiry_offerConfirm = "inquiry_offerConfirm";

    public static final String Inquiry_offerInfo = "inquiry_offerInfo";

    public static final String Inquiry_project_add = "inquiry_project_add";

    public static final String Inquiry_saveProject = "inquiry_saveProject";

    public static final String Inquiry_valuationInfo = "inquiry_valuationInfo";

    /**
     * 介绍人
     */

    public static final String Introduce_depart_list = "introduce_depart_list";

    /**
     * All four introducer lists share the "introduce_" prefix followed by a list type.
     */
    public static final String Introduce_organize_list = "introduce_organize_list";

    public static final String Introduce_person_list = "introduce_person_list";

    public static final String Introduce_trader_list = "introduce_trader_list";

    /**
     * 会员
     */

    public static final String Member_add_first = "member_add_first";

    public static final String Member_add_old = "member_add_old";

    /**
     * The "_renew" suffix adds a third variant alongside the first-time and existing-member add
     * names.
     */
    public static final String Member_add_renew = "member_add_renew";

    public static final String Member_card_info = "member_card_info";

    public static final String Member_code_control = "member_code_control";

    public static final String Member_count_money = "member_count_money";

    public static final String Member_gift_list = "member_gift_list";

    public static final String Member_info_control = "member_info_control";

    public static final String Member_kind_list = "member_kind_list";

    public static final String Member_pay_apply = "member_pay_apply";

    public static final String Member_user_info = "member_user_info";

    /**
     * 网络提报单
     */

    public static final String OnlineOrder_appoint_list = "onlineOrder_appoint_list";

    public static final String OnlineOrder_calendar_list = "onlineOrder_calendar_list";

    /**
     * Uses "_list_all" where the other online-order lists carry a specific list type.
     */
    public static final String OnlineOrder_list_all = "onlineOrder_list_all";

    public static final String Other_project_apply = "other_project_apply";

    /**
     * 支付
     */

    public static final String Pay_source_info = "pay_source_info";

    public static final String Pay_source_list = "pay_source_list";

    /**
     * The "_new" suffix separates this name from Pay_source_list. Both are kept as separate names.
     */
    public static final String Pay_source_list_new = "pay_source_list_new";

    public static final String Pay_way_list = "pay_way_list";

    /**
     * 提醒
     */

    public static final String Remind_Kind = "remind_Kind";

    /**
     * The value keeps the capital "K" of "Kind" only in Remind_Kind above, not here.
     */
    public static final String Remind_list_add = "remind_list_add";

    public static final String Remind_list_all = "remind_list_all";

    /**
     * 维修
     */

    public static final String Repair_card_cancel = "repair_card_cancel";

    /**
     * Repair_card_check and Repair_card_cancel share the "repair_card_" prefix. Wash_card_check
     * follows the same pattern for wash.
     */
    public static final String Repair_card_check = "repair_card_check";

    public static final String Repair_history_list = "repair_history_list";

    public static final String Repair_record_info = "repair_record_info";

    /**
     * 美容
     */

    public static final String Sale_add_first = "sale_add_first";

    public static final String Sale_add_old = "sale_add_old";

    /**
     * The beauty names run from add, change and charge-back through count, pay and record.
     */
    public static final String Sale_change_save = "sale_change_save";

    public static final String Sale_charge_back = "sale_charge_back";

    public static final String Sale_count_money = "sale_count_money";

    public static final String Sale_count_sure = "sale_count_sure";

    public static final String Sale_kind_list = "sale_kind_list";

    public static final String Sale_organize_list = "sale_organize_list";

    public static final String Sale_package_info = "sale_package_info";

    public static final String Sale_package_list = "sale_package_list";

    public static final String Sale_pay_apply = "sale_pay_apply";

    public static final String Sale_pay_info = "sale_pay_info";

    public static final String Sale_product_list = "sale_product_list";

    public static final String Sale_product_warehouse_list = "sale_product_warehouse_list";

    public static final String Sale_record_info = "sale_record_info";

    public static final String Sale_record_list = "sale_record_list";

    /**
     * 扫码
     */

    public static final String Scan_authorize_code = "scan_authorize_code";

    /**
     * All four scan names share the "scan_" prefix and a type suffix.
     */
    public static final String Scan_car_info = "scan_car_info";

    public static final String Scan_member_info = "scan_member_info";

    public static final String Scan_result_info = "scan_result_info";

    /**
     * 服务方
     */

    public static final String Service_customer_list = "service_customer_list";

    /**
     * The "service_" prefix is shared by all four service-side lists.
     */
    public static final String Service_mail_list = "service_mail_list";

    public static final String Service_review_list = "service_review_list";

    public static final String Service_type_list = "service_type_list";

    /**
     * 洗车
     */

    public static final String Wash_admission_first_receive = "wash_admission_first_receive";

    /**
     * The wash reception names mirror the general reception pattern: first, old, info and list.
     */
    public static final String Wash_admission_info = "wash_admission_info";

    public static final String Wash_admission_list = "wash_admission_list";

    public static final String Wash_admission_old_receive = "wash_admission_old_receive";

    public static final String Wash_card_check = "wash_card_check";

    public static final String Wash_card_list = "wash_card_list";

    public static final String Wash_complete_list = "wash_complete_list";

    public static final String Wash_count_money = "wash_count_money";

    public static final String Wash_dispatch_again = "wash_dispatch_again";

    /**
     * Together with Dry_car_location, Dry_car_complete and Dry_car_group, this name covers the
     * drying step of a wash.
     */
    public static final String Wash_dry_list = "wash_dry_list";

    public static final String Wash_pay_apply = "wash_pay_apply";

    /**
     * 工单提醒
     */

    public static final String WorkRemind_add_auto = "workRemind_add_auto";

    /**
     * "auto" and "hand" split the two ways of adding a work reminder into separate names.
     */
    public static final String WorkRemind_add_hand = "workRemind_add_hand";

    public static final String WorkRemind_edit = "workRemind_edit";

    public static final String WorkRemind_info = "workRemind_info";

    /**
     * Starts lower-case like workRemind_calendar_list. The "_day" suffix makes it a separate,
     * day-level name.
     */
    public static final String workRemind_calendar_list_day = "workRemind_calendar_list_day";

    /**
     * Unlike the endpoint names around it, this field is not final. It is not a compile-time
     * constant, its current value is read at each use, and it can be reassigned at run time.
     */
    public static String Do_upload_pic = "do_upload_pic";                                                           // 上传图片

    /**
     * Installs the server-supplied roots and derives every dependent base from them. mReg must be
     * non-null, or the first getter call throws NullPointerException. Values are only
     * concatenated, with nothing checked or trimmed. The fields are written one at a time without
     * synchronisation, so code reading them on another thread during this call may see some old
     * and some new values.
     */
    public static void initUrl(CommonResult mReg) {

        // Must be set before the manage bases below, because each of them reads BASIC_URL at the
        // moment it is assigned.
        BASIC_URL = mReg.getInterfaceUrl();             // 基础路径

        // Must be set before BASIC_H5_URL, which is derived from IMG_URL.
        IMG_URL = mReg.getImageUrl();                   // 图片路径

        // With an interface root R, this yields R + "BPO_PublicManage.asmx/". Appending
        // Common_param_list then gives R + "BPO_PublicManage.asmx/common_param_list".
        PublicManage = BASIC_URL + "BPO_PublicManage.asmx/";                                        // 基础方法

        RepairManage = BASIC_URL + "BPO_RepairManage.asmx/";                                        // 维修管理

        WashManage = BASIC_URL + "BPO_WashManage.asmx/";                                            // 洗车管理

        SaleManage = BASIC_URL + "BPO_SaleManage.asmx/";                                            // 美容管理

        MemberManage = BASIC_URL + "BPO_MemberManage.asmx/";                                        // 会员管理

        // Each base pairs with the endpoint names in its section, for example AppointManage with
        // the appointment names.
        AppointManage = BASIC_URL + "BPO_AppointManage.asmx/";                                      // 预约管理

        OnlineOrderManage = BASIC_URL + "BPO_OnlineOrderManage.asmx/";                              // 网络提报单管理

        WorkRemindManage = BASIC_URL + "BPO_WorkRemindManage.asmx/";                                // 工单提醒管理

        AdoptManage = BASIC_URL + "BPO_AdoptManage.asmx/";                                          // 提报管理

        // The last service base. The H5 block below no longer depends on BASIC_URL.
        InquiryManage = BASIC_URL + "BPO_InquiryManage.asmx/";                                      // 询价管理

        // Has to come before every page assignment below, because each of them reads the new
        // prefix. With an image root R this sets R/erp/merchant/, and WORK_CALENDAR then becomes
        // R/erp/merchant/calendar.html.
        BASIC_H5_URL = IMG_URL + "/erp/merchant/";                                                 // H5-基础路径

        // Recomputed here because the class-load value was built from the empty prefix and does
        // not follow the change to BASIC_H5_URL on its own.
        WORK_CALENDAR = BASIC_H5_URL + "calendar.html";                                             // H5-作业日历

        ADDRESS_LIST = BASIC_H5_URL + "addressList.html";                                           // H5-通讯录

        REPAIR_HISTORY = BASIC_H5_URL + "historyRepair.html";                                       // H5-返修记录

        // The remote variant is rebuilt along with the non-remote one, so both point at the same
        // root after this call.
        REPAIR_HISTORY_ONLINE = BASIC_H5_URL + "historyRepairOnline.html";                          // H5-返修记录(远程维修)

        SIGN = BASIC_H5_URL + "sign.html";                                                          // H5-签名

        PICKING_RECORDS = BASIC_H5_URL + "pickingRecords.html";                                     // H5-领料详情

        // Same file name as in the declaration, now under the full prefix.
        SPECIAL_APPLY = BASIC_H5_URL + "specialDiscountApply.html";                                 // H5-特殊优惠申请

        CHARGE_ORDER = BASIC_H5_URL + "chargeOrder.html";                                           // H5-返修回访单(非远程)

        // After this line both charge-order pages share the current image root.
        CHARGE_ORDER_ONLINE = BASIC_H5_URL + "chargeOrderOnline.html";                              // H5-返修回访单(远程)

        SPECIAL_DISCOUNT = BASIC_H5_URL + "specialDiscount.html";                                   // H5-特殊优惠记录

        ABOUT_US = BASIC_H5_URL + "aboutUs.html";                                                   // H5-关于我们

        CONTACT_US = BASIC_H5_URL + "contactUs.html";                                               // H5-联系我们

        // TABLE keeps its nested path below the prefix, so it ends in
        // businessReport/page/report_menu.html.
        TABLE = BASIC_H5_URL + "businessReport/page/report_menu.html";                              // H5-业务报表

        // The last page rebuilt. Pages built later elsewhere from BASIC_H5_URL pick up the current
        // prefix only if they read it after this method has run.
        SECRET = BASIC_H5_URL + "secret.html";                                                      // H5-登录保密

    }
}
