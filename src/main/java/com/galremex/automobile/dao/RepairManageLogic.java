/*
 * Wraps the server endpoints under Urls.RepairManage, plus three external ones, in static methods.
 * Each method builds a NoHttp POST StringRequest, fills its form fields from the arguments and
 * from the logged-in user held by PreferencesHelper, and queues it on the shared CallServer. A
 * SimpleResponseListener made for that call passes onStart, onFailed and onFinish to the caller's
 * HttpRequest.AutoCallback, and in onSucceed parses the body with JsonUtil into an API model. Most
 * methods deliver that model only when its status is 1 and otherwise toast the server's info text.
 * The class keeps no state between calls, so they can be made in any order.
 */
package com.galremex.automobile.dao;

import android.content.Context;

import com.yanzhenjie.nohttp.Priority;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.M_AppointProject;
import com.galremex.automobile.model.M_BalanceReq;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_AppointDispatchList;
import com.galremex.automobile.model.apimodel.APIM_AppointInfo;
import com.galremex.automobile.model.apimodel.APIM_AppointList;
import com.galremex.automobile.model.apimodel.APIM_AppointProject;
import com.galremex.automobile.model.apimodel.APIM_AppointRepairProjectAdd;
import com.galremex.automobile.model.apimodel.APIM_CarInfo;
import com.galremex.automobile.model.apimodel.APIM_CardList;
import com.galremex.automobile.model.apimodel.APIM_CommonParamList;
import com.galremex.automobile.model.apimodel.APIM_CustomerInfo;
import com.galremex.automobile.model.apimodel.APIM_FlowList;
import com.galremex.automobile.model.apimodel.APIM_InquiryDetail;
import com.galremex.automobile.model.apimodel.APIM_InquiryList;
import com.galremex.automobile.model.apimodel.APIM_MaintainList;
import com.galremex.automobile.model.apimodel.APIM_MaintenanceProductList;
import com.galremex.automobile.model.apimodel.APIM_OilAttr;
import com.galremex.automobile.model.apimodel.APIM_OnlineInfo;
import com.galremex.automobile.model.apimodel.APIM_OrderList;
import com.galremex.automobile.model.apimodel.APIM_OtherStockList;
import com.galremex.automobile.model.apimodel.APIM_ProductInfo;
import com.galremex.automobile.model.apimodel.APIM_ProductList;
import com.galremex.automobile.model.apimodel.APIM_ProjectInfo;
import com.galremex.automobile.model.apimodel.APIM_ProjectList;
import com.galremex.automobile.model.apimodel.APIM_RepairHistoryList;
import com.galremex.automobile.model.apimodel.APIM_RepairList;
import com.galremex.automobile.model.apimodel.APIM_RepairProgressInfo;
import com.galremex.automobile.model.apimodel.APIM_RepairRecordInfo;
import com.galremex.automobile.model.apimodel.APIM_RevisitRecord;
import com.galremex.automobile.model.apimodel.APIM_User;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.model.apimodel.APIM_VehicleInfo;
import com.galremex.automobile.model.apimodel.APIM_WarehouseList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairManageLogic {

    //工作日历预约列表
    public static void work_calendar_appoint_list(Context context, String day, String searchContent, int page, final HttpRequest.AutoCallback callback) {
        // Builds the form for the appointment list of one calendar day. The endpoint path is the
        // Urls.RepairManage base with the method's own name appended, as in most methods here. The
        // service user ID and the organization come from the stored login rather than from the
        // caller, so a user must be logged in before this runs, or the getters have nothing to
        // return.
        final StringRequest request = new StringRequest(Urls.RepairManage + "work_calendar_appoint_list", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // The organization is read through getChangedOrgID. Several later methods send
        // getUserInfo().getOrganizeOID() instead, so this list and those calls can name different
        // organizations if the two accessors disagree.
        request.add("organizeID", PreferencesHelper.userManager().getChangedOrgID());
        request.add("day", day);
        request.add("name", searchContent);
        request.add("page", page);
        // Page size is fixed at 20 whatever the caller wants, so the caller only steps the page
        // index. With pages counted from 1, page 3 covers the 41st to 60th entries.
        request.add("rows", 20);
        // Module flag: 1 when the app's current module is REPAIR, and 2 for any other module, so
        // BEAUTY, WASH, SELL and the rest all send 2. The same two-way mapping recurs in several
        // methods below, while service_type_list and scan_result_info use wider mappings.
        request.add("type", AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR ? 1 : 2);

        // A new listener is made for every call and captures that call's callback. Overlapping
        // requests with different callbacks therefore never report into each other's callbacks,
        // even though they share the one queue.
        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                // Each override here calls super before forwarding, so whatever the base listener
                // does runs first. The callback then learns the request has started, which callers
                // use to show progress.
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // Parses the response body into the list model. When jsonToObject yields null the
                // handler returns at once. The callback then gets neither onSucceed nor onFailed,
                // only the onFinish that follows, and no message is shown.
                APIM_AppointList model = JsonUtil.jsonToObject(response.get(), APIM_AppointList.class);
                if (model == null) {
                    return;
                }
                // Status 1 is the success code. The parsed model itself, not the raw string, goes
                // to onSucceed, so the caller receives an APIM_AppointList object and has to treat
                // it as one.
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    // Any other status shows the server's info text as a toast and does not call
                    // onFailed. A caller waiting for an end signal after a refused request gets it
                    // only from onFinish.
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // The library reports a request that did not complete here. The callback gets
                // onFailed, and no message is shown by this method, so any error text is up to the
                // caller.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                // onFinish is forwarded after success and failure alike. It is the one signal the
                // callback receives for every request, whatever the parse or status outcome was.
                callback.onFinish();
            }
        };

        // Queues the request with what code 0. Every method here passes 0, so the code cannot tell
        // requests apart, and each call relies on its own listener to route the reply back.
        CallServer.getInstance().request(0, request, listener);
    }

    //工作日历预约信息
    public static void work_calendar_appoint_info(Context context, final String appointID, final HttpRequest.AutoCallback callback) {
        // Fetches one appointment by its ID. Unlike most methods here, it reports every
        // non-success path through onFailed, so the callback gets exactly one of onSucceed or
        // onFailed per request, followed by onFinish.
        final StringRequest request = new StringRequest(Urls.RepairManage + "work_calendar_appoint_info", RequestMethod.POST);
        request.add("appointID", appointID);
        // Reads the module through AppApplication.getApp() rather than instance(); the flag is
        // again 1 for REPAIR and 2 for any other module, for example 2 in BEAUTY.
        request.add("type", AppApplication.getApp().moduleType == Constants.MODULE_TYPE.REPAIR ? 1 : 2);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_AppointInfo model = JsonUtil.jsonToObject(response.get(), APIM_AppointInfo.class);
                // An unparseable body counts as a failure here and calls onFailed, unlike the list
                // methods, which return without telling the callback anything beyond onFinish.
                if (model == null) {
                    callback.onFailed();
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    // The server's info text is toasted before onFailed runs, so a caller that
                    // also shows its own error in onFailed puts a second message on screen next to
                    // the server's.
                    ToastUtil.showMessage(model.getInfo());
                    callback.onFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }


    //我的预约列表
    public static void my_appoint_list(Context context, String serviceUserID, int type, int page, int rows, final HttpRequest.AutoCallback callback) {
        // Lists appointments for the service user the caller names. Unlike
        // work_calendar_appoint_list, the user ID, the list type and the page size all come from
        // the caller, so any user's list can be requested and the page size can vary.
        final StringRequest request = new StringRequest(Urls.RepairManage + "my_appoint_list", RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        // The caller's type occupies the type key, so the module flag travels under the separate
        // key WXType: 1 for REPAIR, 2 otherwise. Swapping the two would send the module flag where
        // the list type is expected.
        request.add("type", type);
        request.add("page", page);
        request.add("rows", rows);
        request.add("WXType", AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR ? 1 : 2);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_AppointList model = JsonUtil.jsonToObject(response.get(), APIM_AppointList.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    // A refused request only toasts; the callback gets onFinish but no onFailed,
                    // as in the calendar list.
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //预约已读接口
    public static void my_appoint_read(Context context, String appointID, final HttpRequest.AutoCallback callback) {
        // Marks one appointment read on the server. Only the appointment ID is sent; no user field
        // is added to the form, so the request names nothing but the appointment.
        final StringRequest request = new StringRequest(Urls.RepairManage + "my_appoint_read", RequestMethod.POST);
        request.add("appointID", appointID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is a plain CommonResult, whose status and info carry the whole
                // outcome; there is no payload model for this call.
                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    // A refused mark shows the server's message but leaves onFailed uncalled, so
                    // any local read state that a caller changes only in onSucceed stays as it was
                    // after a refusal.
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //智能云工单-待接待接口
    public static void admission_user_list(Context context, int page, int rows, final HttpRequest.AutoCallback callback) {
        // First overload: takes the organization from the stored user info's OrganizeOID and the
        // module flag from the app, leaving only paging to the caller. getUserInfo() is
        // dereferenced directly, so stored user info must exist.
        final StringRequest request = new StringRequest(Urls.RepairManage + "admission_user_list", RequestMethod.POST);
        // Sent under the key organizeOID, whereas the calendar and technician methods send
        // organizeID; both overloads of this method use organizeOID.
        request.add("organizeOID", PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
        request.add("page", page);
        request.add("rows", rows);
        request.add("type", AppApplication.getApp().moduleType == Constants.MODULE_TYPE.REPAIR ? 1 : 2);
        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_UserList model = JsonUtil.jsonToObject(response.get(), APIM_UserList.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    // Hands over an APIM_UserList. admission_user_mine_list,
                    // search_plate_user_list, search_phone_user_list and inRepair_car_list parse
                    // into the same class, so their results share one shape.
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //智能云工单-待接待接口
    public static void admission_user_list(Context context, String organizeID, int type, int page, int rows, final HttpRequest.AutoCallback callback) {
        // Second overload: the caller supplies the organization and the type flag directly, so it
        // can query any organization or send a type other than the module-based value the first
        // overload computes. Both overloads hit the same endpoint with the same four keys.
        final StringRequest request = new StringRequest(Urls.RepairManage + "admission_user_list", RequestMethod.POST);
        request.add("organizeOID", organizeID);
        request.add("page", page);
        request.add("rows", rows);
        // type is passed through unchecked. The first overload only ever produces 1 or 2 here, so
        // any other value reaches the server only through this overload.
        request.add("type", type);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_UserList model = JsonUtil.jsonToObject(response.get(), APIM_UserList.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //车牌号模糊匹配
    public static void search_plate_user_list(String plateNumber, int page, int rows, final HttpRequest.AutoCallback callback) {
        // Looks up users by plate number text, with caller paging. No organization or user field
        // is added to the form; only the plate text and the two paging values are sent.
        final StringRequest request = new StringRequest(Urls.RepairManage + "search_plate_user_list", RequestMethod.POST);
        // plateNumber goes exactly as passed; no trimming or case change happens here, so any
        // normalising has to be done by the caller.
        request.add("plateNumber", plateNumber);
        request.add("page", page);
        request.add("rows", rows);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_UserList model = JsonUtil.jsonToObject(response.get(), APIM_UserList.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //智能云工单详情
    public static void admission_user_info(String admissionID, final HttpRequest.AutoCallback callback) {
        // Loads one admission record by its ID and delivers an APIM_User, the same model
        // scan_result_info returns.
        final StringRequest request = new StringRequest(Urls.RepairManage + "admission_user_info", RequestMethod.POST);
        request.add("admissionID", admissionID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_User model = JsonUtil.jsonToObject(response.get(), APIM_User.class);
                if (model == null) {
                    // A null parse ends silently apart from onFinish, so a caller that opened a
                    // detail screen gets no onFailed to close it on.
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //忽略派单接口
    public static void admission_user_ignore(String admissionID, String ignoreReason, final HttpRequest.AutoCallback callback) {
        // Sends an ignore for one admission together with a reason, and attaches the logged-in
        // user's ID as serviceUserID.
        final StringRequest request = new StringRequest(Urls.RepairManage + "admission_user_ignore", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("admissionID", admissionID);
        // The reason travels under the key ignoreInfo, not under the parameter's name
        // ignoreReason.
        request.add("ignoreInfo", ignoreReason);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //根据手机号搜索客户车辆列表
    public static void search_phone_user_list(String phone, final HttpRequest.AutoCallback callback) {
        // Looks up users' vehicles by phone number, sent under the key telephone. No page or rows
        // field is sent, unlike the plate-number search, so the reply size is whatever the
        // endpoint returns by default.
        final StringRequest request = new StringRequest(Urls.RepairManage + "search_phone_user_list", RequestMethod.POST);
        request.add("telephone", phone);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_UserList model = JsonUtil.jsonToObject(response.get(), APIM_UserList.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //客户车辆维修历史列表
    public static void repair_history_list(String carID, String repairProjectKinds, int page, int rows, final HttpRequest.AutoCallback callback) {
        // Pages through one car's repair history. repairProjectKinds is sent as the string the
        // caller passes, with no encoding or check here.
        final StringRequest request = new StringRequest(Urls.RepairManage + "repair_history_list", RequestMethod.POST);
        request.add("carID", carID);
        request.add("repairProjectKinds", repairProjectKinds);
        request.add("page", page);
        request.add("rows", rows);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // Parsed into APIM_RepairHistoryList; as elsewhere, a non-1 status shows only the
                // toast, and onFailed is left for transport failures.
                APIM_RepairHistoryList model = JsonUtil.jsonToObject(response.get(), APIM_RepairHistoryList.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //根据维修编号获取维修记录
    public static void repair_record_info(String repairID, final HttpRequest.AutoCallback callback) {
        // Fetches one repair record by repair ID. The same repairID key is used by
        // technician_repair_end, technician_picking_add and get_IMGroupID.
        final StringRequest request = new StringRequest(Urls.RepairManage + "repair_record_info", RequestMethod.POST);
        request.add("repairID", repairID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_RepairRecordInfo model = JsonUtil.jsonToObject(response.get(), APIM_RepairRecordInfo.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //智能云工单列表
    public static void admission_user_mine_list(int state, int page, int rows, String organizeID, String day, final HttpRequest.AutoCallback callback) {
        // Lists admissions of the logged-in user for a caller-chosen organization and day,
        // filtered by state and paged by the caller. The module flag is 1 for REPAIR and 2
        // otherwise.
        final StringRequest request = new StringRequest(Urls.RepairManage + "admission_user_mine_list", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("organizeID", organizeID);
        request.add("day", day);
        request.add("state", state);
        request.add("page", page);
        request.add("rows", rows);
        request.add("type", AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR ? 1 : 2);
        // HIGH priority moves this request ahead of default-priority requests still waiting in the
        // shared NoHttp queue. admission_user_appoint_info goes one step further with HIGHEST.
        request.setPriority(Priority.HIGH);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_UserList model = JsonUtil.jsonToObject(response.get(), APIM_UserList.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //智能云工单预约详情
    public static void admission_user_appoint_info(String appointID, final HttpRequest.AutoCallback callback) {
        // Loads appointment details for an admission, sending the logged-in user with the
        // appointment ID, and returns the same APIM_AppointInfo model as
        // work_calendar_appoint_info.
        final StringRequest request = new StringRequest(Urls.RepairManage + "admission_user_appoint_info", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // HIGHEST priority places this request ahead of every lower priority waiting in the queue,
        // including the HIGH admission list, so a detail requested while that list is still queued
        // is dispatched before it.
        request.setPriority(Priority.HIGHEST);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_AppointInfo model = JsonUtil.jsonToObject(response.get(), APIM_AppointInfo.class);
                if (model == null) {
                    // Unlike work_calendar_appoint_info, a null parse or a non-1 status here never
                    // reaches onFailed; only the toast, for the status case, and onFinish follow.
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //智能云工单-车辆客户信息
    public static void admission_user_car_info(String carID, final HttpRequest.AutoCallback callback) {
        // Fetches the customer and vehicle profile for one car ID as an APIM_CustomerInfo; only
        // the car ID is sent.
        final StringRequest request = new StringRequest(Urls.RepairManage + "admission_user_car_info", RequestMethod.POST);
        request.add("carID", carID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_CustomerInfo model = JsonUtil.jsonToObject(response.get(), APIM_CustomerInfo.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //根据车辆编号获取回访记录
    public static void admission_car_visit_list(String carID, final HttpRequest.AutoCallback callback) {
        // Requests the visit list for one car with no paging fields and parses it into
        // APIM_RevisitRecord.
        final StringRequest request = new StringRequest(Urls.RepairManage + "admission_car_visit_list", RequestMethod.POST);
        request.add("carID", carID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_RevisitRecord model = JsonUtil.jsonToObject(response.get(), APIM_RevisitRecord.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //车辆接待
    public static void appoint_vehicle_add(String appointID, String pics, String remark, String notice,
                                           String appointProject, String lable, String lableType, final HttpRequest.AutoCallback callback) {
        // Submits reception data for an appointment, including photos, notes, the project
        // selection and an activity label, and adds the logged-in user as serviceUserID.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_vehicle_add", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("appointID", appointID);
        // pics and appointProject are passed on as ready-made strings; nothing here serializes or
        // checks them, so their format is set entirely by the caller.
        request.add("pics", pics);
        // Parameter names and form keys differ: remark goes as note, notice as customerNote, lable
        // as activityID and lableType as activityTypeID. appoint_vehicle_save uses the same keys.
        request.add("note", remark);
        request.add("customerNote", notice);
        request.add("appointProject", appointProject);
        // lable and lableType are added as given, null included, whereas appoint_vehicle_save
        // replaces a null with an empty string first.
        request.add("activityID", lable);
        request.add("activityTypeID", lableType);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //项目选择
    public static void choose_project_list(String appointID, String name, String hourType, String projectGroupID, int page, int rows, final HttpRequest.AutoCallback callback) {
        // Searches the projects selectable for an appointment by name, with caller paging, and
        // returns an APIM_ProjectList.
        final StringRequest request = new StringRequest(Urls.RepairManage + "choose_project_list", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("name", name);
        // hourType is sent as projectType and projectGroupID as projectGroup, so the endpoint sees
        // neither of the caller's names.
        request.add("projectType", hourType);
        request.add("projectGroup", projectGroupID);
        request.add("page", page);
        request.add("rows", rows);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_ProjectList model = JsonUtil.jsonToObject(response.get(), APIM_ProjectList.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //产品选择
    public static void choose_product_list(String appointID, String name, int page, int rows, final HttpRequest.AutoCallback callback) {
        // Product counterpart of choose_project_list: a name search tied to the appointment, paged
        // by the caller, returning an APIM_ProductList.
        final StringRequest request = new StringRequest(Urls.RepairManage + "choose_product_list", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("name", name);
        request.add("page", page);
        request.add("rows", rows);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_ProductList model = JsonUtil.jsonToObject(response.get(), APIM_ProductList.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //产品仓库选择
    public static void choose_product_warehouse_list(String appointID, String productID, final HttpRequest.AutoCallback callback) {
        // Lists the warehouses for one product within an appointment, as an APIM_WarehouseList; no
        // paging fields are sent.
        final StringRequest request = new StringRequest(Urls.RepairManage + "choose_product_warehouse_list", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("productID", productID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_WarehouseList model = JsonUtil.jsonToObject(response.get(), APIM_WarehouseList.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //派工
    public static void appoint_dispatch_add(String appointID, String dispatchList, final HttpRequest.AutoCallback callback) {
        // Posts a dispatch list for an appointment. dispatchList is a string already encoded by
        // the caller and is sent unchecked; the reply is a bare CommonResult.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_dispatch_add", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("dispatchList", dispatchList);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //根据预约编号获取车辆接待信息
    public static void appoint_vehicle_info(String appointID, final HttpRequest.AutoCallback callback) {
        // Returns an appointment's reception data as an APIM_VehicleInfo, keyed only by the
        // appointment ID that appoint_vehicle_add and appoint_vehicle_save also send.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_vehicle_info", RequestMethod.POST);
        request.add("appointID", appointID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_VehicleInfo model = JsonUtil.jsonToObject(response.get(), APIM_VehicleInfo.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //获取提料信息
    public static void appoint_picking_info(String appointID, final HttpRequest.AutoCallback callback) {
        // Requests picking information for an appointment, adding the logged-in user as
        // serviceUserID, and parses it into APIM_RepairProgressInfo, the same model
        // appoint_repair_info returns.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_picking_info", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_RepairProgressInfo model = JsonUtil.jsonToObject(response.get(), APIM_RepairProgressInfo.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //客户工单详情
    public static void appoint_repair_info(String appointID, final HttpRequest.AutoCallback callback) {
        // Loads the work order of an appointment into APIM_RepairProgressInfo; unlike
        // appoint_picking_info, it sends no user ID.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_repair_info", RequestMethod.POST);
        request.add("appointID", appointID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_RepairProgressInfo model = JsonUtil.jsonToObject(response.get(), APIM_RepairProgressInfo.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //客户项目详情
    public static void appoint_repair_project_info(String appointID, String projectID, int type, final HttpRequest.AutoCallback callback) {
        // Fetches one project's details within an appointment. The int type argument is sent under
        // the key repairState, so the server receives the caller's state value unchanged.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_repair_project_info", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("projectID", projectID);
        request.add("repairState", type);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_ProjectInfo model = JsonUtil.jsonToObject(response.get(), APIM_ProjectInfo.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //客户开工产品详情
    public static void appoint_repair_product_info(String appointID, String productID, int type, final HttpRequest.AutoCallback callback) {
        // Same shape as appoint_repair_project_info: the appointID and repairState keys, with
        // productID in place of projectID, returning an APIM_ProductInfo.
        // get_productInfo_forRepair parses into the same class.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_repair_product_info", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("productID", productID);
        request.add("repairState", type);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_ProductInfo model = JsonUtil.jsonToObject(response.get(), APIM_ProductInfo.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //施工追加接口
    public static void appoint_repair_project_add(String appointID, String appointProject, final HttpRequest.AutoCallback callback) {
        // Appends projects to an appointment. appointProject is a string encoded by the caller,
        // and the reply is parsed as APIM_AppointRepairProjectAdd, the only method here using that
        // model.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_repair_project_add", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("appointProject", appointProject);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_AppointRepairProjectAdd model = JsonUtil.jsonToObject(response.get(), APIM_AppointRepairProjectAdd.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //取消施工项目
    public static void appoint_repair_project_cancel(String appointID, String projectID, String remark, final HttpRequest.AutoCallback callback) {
        // Cancels one project of an appointment; the caller's remark is sent under the key
        // cancelReason.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_repair_project_cancel", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("projectID", projectID);
        request.add("cancelReason", remark);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //修改施工项目
    public static void appoint_repair_project_update(String appointID, String projectID, String projectNum, String productList, final HttpRequest.AutoCallback callback) {
        // Updates one project's count and product list. projectNum travels as a String, so any
        // numeric check has to happen before the call, and productList is likewise a string
        // encoded by the caller.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_repair_project_update", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("projectID", projectID);
        request.add("projectNum", projectNum);
        request.add("productList", productList);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //电子签名确认施工
    public static void appoint_repair_project_sure(String appointID, String projectID, int type, String signPic, final HttpRequest.AutoCallback callback) {
        // Confirms a project with a signature. signPic is a plain string field, so the caller must
        // supply the signature already in the string form the endpoint takes; the type argument is
        // sent as repairState.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_repair_project_sure", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("projectID", projectID);
        request.add("repairState", type);
        request.add("signPic", signPic);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //电子签名产品领用
    public static void appoint_repair_product_sure(String appointID, String productID, int type, String signPic, final HttpRequest.AutoCallback callback) {
        // Signature confirmation for a product, shaped exactly like appoint_repair_project_sure
        // with productID replacing projectID; both reply with a CommonResult.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_repair_product_sure", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("productID", productID);
        request.add("repairState", type);
        request.add("signPic", signPic);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //获取工单结算信息
    public static void appoint_repair_count_info(String appointID, String AutoIdentityDOID, final HttpRequest.AutoCallback callback) {
        // Fetches settlement data for an appointment under a chosen identity, sent as
        // AutoIdentityDOID along with the logged-in user's ID. The reply is parsed as
        // APIM_AppointInfo; change_identity_repairPay sends the same identity key without the
        // user.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_repair_count_info", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("appointID", appointID);
        request.add("AutoIdentityDOID", AutoIdentityDOID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_AppointInfo model = JsonUtil.jsonToObject(response.get(), APIM_AppointInfo.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //修改实际维修金额结算身份
    public static void change_identity_repairPay(String appointID, String AutoIdentityDOID, final HttpRequest.AutoCallback callback) {
        // Sends a new settlement identity for an appointment and returns the appointment model as
        // APIM_AppointInfo; the online variant below parses into APIM_OnlineInfo instead.
        final StringRequest request = new StringRequest(Urls.RepairManage + "change_identity_repairPay", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("AutoIdentityDOID", AutoIdentityDOID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_AppointInfo model = JsonUtil.jsonToObject(response.get(), APIM_AppointInfo.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //改变结算身份
    public static void change_identity_repairPay_online(String appointID, String AutoIdentityDOID, final HttpRequest.AutoCallback callback) {
        // Same two fields as change_identity_repairPay, sent to its online endpoint; the reply is
        // read as APIM_OnlineInfo, which repair_pay_apply_online also returns.
        final StringRequest request = new StringRequest(Urls.RepairManage + "change_identity_repairPay_online", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("AutoIdentityDOID", AutoIdentityDOID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_OnlineInfo model = JsonUtil.jsonToObject(response.get(), APIM_OnlineInfo.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //申请结算
    public static void appoint_repair_count_apply(String appointID, String redID, String specialID, String cardList, final HttpRequest.AutoCallback callback) {
        // Applies for settlement with redID, specialID and a card list, all strings from the
        // caller. Unlike appoint_repair_count_sure, it takes no identity, signature or discount
        // fields.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_repair_count_apply", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("redID", redID);
        request.add("specialID", specialID);
        request.add("cardList", cardList);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The body is parsed as APIM_AppointInfo only to read its status and info. On
                // success the raw JSON string, not the model, goes to onSucceed, so a caller
                // wanting fields has to parse that string itself.
                APIM_AppointInfo model = JsonUtil.jsonToObject(response.get(), APIM_AppointInfo.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(response.get());
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //电子签名确认结算
    public static void appoint_repair_count_sure(M_BalanceReq balanceReq, final HttpRequest.AutoCallback callback) {
        // Confirms settlement with a signature, taking every field from one M_BalanceReq.
        // balanceReq must not be null, because its getters are called directly.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_repair_count_sure", RequestMethod.POST);
        request.add("appointID", balanceReq.getAppointID());
        request.add("redID", balanceReq.getRedID());
        request.add("specialID", balanceReq.getSpecialID());
        // The card and discount lists are turned into JSON strings with JsonUtil.objectToJson,
        // while the scalar fields go as they are.
        request.add("cardList", JsonUtil.objectToJson(balanceReq.getCardList()));
        request.add("AutoIdentityDOID", balanceReq.getAutoIdentityDOID());
        request.add("signPic", balanceReq.getSignPic());
        // authorizeWay and settlementUserID are sent only by this method and
        // repair_count_sure_online; the two money-total calls leave them out, as well as signPic.
        request.add("authorizeWay", balanceReq.getAuthorizeWay());
        request.add("otherDiscountList", JsonUtil.objectToJson(balanceReq.getOtherDiscountList()));
        request.add("settlementUserID", balanceReq.getSettlementUserID());

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    // Like appoint_repair_count_apply, success delivers the raw response string
                    // rather than the parsed CommonResult.
                    callback.onSucceed(response.get());
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //维修消费额统计
    public static void appoint_repair_count_money(M_BalanceReq balanceReq, final HttpRequest.AutoCallback callback) {
        // Sends six of the confirm call's fields, without signature, authorization way and
        // settlement user, to get the amount for the current settlement choice. Unlike the confirm
        // call, it passes the parsed CommonResult to onSucceed.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_repair_count_money", RequestMethod.POST);
        request.add("appointID", balanceReq.getAppointID());
        request.add("redID", balanceReq.getRedID());
        request.add("specialID", balanceReq.getSpecialID());
        request.add("cardList", JsonUtil.objectToJson(balanceReq.getCardList()));
        request.add("AutoIdentityDOID", balanceReq.getAutoIdentityDOID());
        request.add("otherDiscountList", JsonUtil.objectToJson(balanceReq.getOtherDiscountList()));

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //线上结算金额统计
    public static void repair_count_money_online(M_BalanceReq balanceReq, final HttpRequest.AutoCallback callback) {
        // Sends the same fields as appoint_repair_count_money, lists included, to the online
        // endpoint; both hand a CommonResult to onSucceed and toast on any other status.
        final StringRequest request = new StringRequest(Urls.RepairManage + "repair_count_money_online", RequestMethod.POST);
        request.add("appointID", balanceReq.getAppointID());
        request.add("redID", balanceReq.getRedID());
        request.add("specialID", balanceReq.getSpecialID());
        request.add("cardList", JsonUtil.objectToJson(balanceReq.getCardList()));
        request.add("AutoIdentityDOID", balanceReq.getAutoIdentityDOID());
        request.add("otherDiscountList", JsonUtil.objectToJson(balanceReq.getOtherDiscountList()));

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //客户卡券列表接口
    public static void customer_card_list(String appointID, String state, int page, int rows, final HttpRequest.AutoCallback callback) {
        // Pages through a customer's cards for an appointment. state is a caller string here,
        // while user_card_list fixes it to the number 1.
        final StringRequest request = new StringRequest(Urls.RepairManage + "customer_card_list", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("state", state);
        request.add("page", page);
        request.add("rows", rows);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_CardList model = JsonUtil.jsonToObject(response.get(), APIM_CardList.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //客户工单详情-派工
    public static void appoint_dispatch_list(String appointID, final HttpRequest.AutoCallback callback) {
        // Reads the dispatch entries of an appointment as an APIM_AppointDispatchList, keyed by
        // the same appointID that appoint_dispatch_add posts.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_dispatch_list", RequestMethod.POST);
        request.add("appointID", appointID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_AppointDispatchList model = JsonUtil.jsonToObject(response.get(), APIM_AppointDispatchList.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //结束施工
    public static void technician_repair_end(String repairID, final HttpRequest.AutoCallback callback) {
        // Ends work on one repair, identified only by repairID; no user ID is sent, and the
        // outcome is a bare CommonResult.
        final StringRequest request = new StringRequest(Urls.RepairManage + "technician_repair_end", RequestMethod.POST);
        request.add("repairID", repairID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //快速接待扫一扫
    public static void scan_result_info(String plateNumber, final HttpRequest.AutoCallback callback) {
        // Resolves a scanned plate for the logged-in user's organization, mapping the app's
        // current module to a numeric type first.
        final StringRequest request = new StringRequest(Urls.RepairManage + "scan_result_info", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("organizeOID", PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
        request.add("plateNumber", plateNumber);
        // Starts at -1, so any module type the switch does not list is sent as -1 rather than
        // taking another module's code.
        int type = -1;
        switch (AppApplication.instance().moduleType) {
            // REPAIR and ORDER share 1 by falling through, and QUOTE and SCAN share 0 the same
            // way. For example, with the app in WASH the form carries type 3, and in SCAN it
            // carries 0.
            case REPAIR:
            case ORDER:
                type = 1;
                break;
            case BEAUTY:
                type = 2;
                break;
            case WASH:
                type = 3;
                break;
            case APPOINT:
                type = 4;
                break;
            case SELL:
                type = 5;
                break;
            case MEMBER:
                type = 6;
                break;
            case QUOTE:
            case SCAN:
                type = 0;
                break;
        }
        request.add("type", type);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_User appoint = JsonUtil.jsonToObject(response.get(), APIM_User.class);
                if (appoint == null) {
                    // Unlike the other methods, an unparseable reply is shown to the user as a
                    // fixed data-error toast before returning; onFailed is still not called.
                    ToastUtil.showMessage("数据异常");
                    return;
                }

                if (appoint.getStatus() == 1) {
                    // Delivers an APIM_User, the same model admission_user_info returns, so both
                    // can feed the same screen code.
                    callback.onSucceed(appoint);
                } else {
                    ToastUtil.showMessage(appoint.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //预约单转接待接口
    public static void appoint_user_receive(String appointID, String oldPartWayID, String nowMileage, String carKindID, String AutoIdentityDOID, final HttpRequest.AutoCallback callback) {
        // Sends an appointment for reception with mileage, car kind, oldPartWayID and settlement
        // identity, all as caller strings, and adds the logged-in user as serviceUserID.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_user_receive", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("oldPartWayID", oldPartWayID);
        request.add("nowMileage", nowMileage);
        request.add("carKindID", carKindID);
        request.add("AutoIdentityDOID", AutoIdentityDOID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //用户可用卡券列表
    public static void user_card_list(String userID, String carID, final HttpRequest.AutoCallback callback) {
        // Fetches cards for a user and car in the logged-in user's organization. The paging is
        // fixed at state 1, page 1 and 100 rows, so at most the first 100 rows the endpoint
        // returns for state 1 can reach the caller.
        final StringRequest request = new StringRequest(Urls.RepairManage + "user_card_list", RequestMethod.POST);
        request.add("organizeOID", PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
        request.add("userID", userID);
        request.add("carID", carID);
        request.add("state", 1);
        request.add("page", 1);
        request.add("rows", 100);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is kept as a plain CommonResult, not the APIM_CardList that
                // customer_card_list uses, so the caller gets the cards only through what
                // CommonResult holds.
                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //开工接口-校验施工项目状态
    public static void check_projectState_info(String appointID, final HttpRequest.AutoCallback callback) {
        // Runs the server's project state check for an appointment. The verdict is carried only by
        // CommonResult's status and info, and a non-1 status shows up as a toast with no onFailed.
        final StringRequest request = new StringRequest(Urls.RepairManage + "check_projectState_info", RequestMethod.POST);
        request.add("appointID", appointID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //接待/开工-选择施工项目
    public static void appoint_project_list(String appointID, final HttpRequest.AutoCallback callback) {
        // Lists an appointment's projects as APIM_AppointProject; other_project_list uses the same
        // model and key for its own endpoint.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_project_list", RequestMethod.POST);
        request.add("appointID", appointID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_AppointProject model = JsonUtil.jsonToObject(response.get(), APIM_AppointProject.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //开工申请-选择其他项目列表
    public static void other_project_list(String appointID, final HttpRequest.AutoCallback callback) {
        // Same request shape and model as appoint_project_list, sent to the other_project_list
        // endpoint.
        final StringRequest request = new StringRequest(Urls.RepairManage + "other_project_list", RequestMethod.POST);
        request.add("appointID", appointID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_AppointProject model = JsonUtil.jsonToObject(response.get(), APIM_AppointProject.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //电子签名确认开工
    public static void appoint_project_apply(String appointID, String signPic, M_AppointProject appointProject,
                                             final HttpRequest.AutoCallback callback) {
        // Confirms starting work with a signature. appointProject must not be null, since its GUID
        // getters are called directly.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_project_apply", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("signPic", signPic);
        // The whole project object goes as JSON, and its project and product GUID strings are also
        // sent as separate fields, so the server gets the selection in both forms.
        request.add("appointProject", JsonUtil.objectToJson(appointProject));
        request.add("projectGuids", appointProject.getProjectGuids());
        request.add("productGuids", appointProject.getProductGuids());

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //开工申请-电子签名确认开工
    public static void other_project_apply(String appointID, String signPic, String project_add, String product_add, String project_cancel,
                                           String product_cancel, final HttpRequest.AutoCallback callback) {
        // Signature confirmation that both adds and cancels: project_add and product_add go under
        // projectGuids and productGuids, the keys appoint_project_apply uses, while the two cancel
        // strings go under the _cancel keys.
        final StringRequest request = new StringRequest(Urls.RepairManage + "other_project_apply", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("signPic", signPic);
        request.add("projectGuids", project_add);
        request.add("productGuids", product_add);
        request.add("projectGuids_cancel", project_cancel);
        request.add("productGuids_cancel", product_cancel);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //开工申请-校验施工/申请项目状态
    public static void check_appointProjectState_info(String appointID, final HttpRequest.AutoCallback callback) {
        // Same appointment key and CommonResult handling as check_projectState_info, sent to its
        // own endpoint.
        final StringRequest request = new StringRequest(Urls.RepairManage + "check_appointProjectState_info", RequestMethod.POST);
        request.add("appointID", appointID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //客户选择卡券校验
    public static void customer_card_check(List<M_Card> cardList, final HttpRequest.AutoCallback callback) {
        // Checks a chosen card list for the logged-in user; the list is serialized with
        // JsonUtil.objectToJson before sending.
        final StringRequest request = new StringRequest(Urls.RepairManage + "customer_card_check", RequestMethod.POST);
        request.add("cardList", JsonUtil.objectToJson(cardList));
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //选择卡券校验
    public static void repair_card_check(List<M_Card> cardList, List<M_Project> projectList, List<M_Product> productList, List<M_Card> cardUseList, double totalMoney, final HttpRequest.AutoCallback callback) {
        // Checks newly chosen cards against the current project and product selection, the cards
        // already applied and the order total. All five values go in one request, so the server
        // sees the whole settlement choice at once.
        final StringRequest request = new StringRequest(Urls.RepairManage + "repair_card_check", RequestMethod.POST);
        // The new cards go under cardList_new; repair_card_cancel sends the same fields but names
        // this first one cardList_cancel.
        request.add("cardList_new", JsonUtil.objectToJson(cardList));
        request.add("chooseProjectList", JsonUtil.objectToJson(projectList));
        request.add("chooseProductList", JsonUtil.objectToJson(productList));
        request.add("applyCardList", JsonUtil.objectToJson(cardUseList));
        request.add("amount", totalMoney);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //取消卡券校验
    public static void repair_card_cancel(List<M_Card> cardList, List<M_Project> projectList, List<M_Product> productList, List<M_Card> cardUseList, double totalMoney, final HttpRequest.AutoCallback callback) {
        // Reverses card choices with the same five fields as repair_card_check.
        final StringRequest request = new StringRequest(Urls.RepairManage + "repair_card_cancel", RequestMethod.POST);
        request.add("cardList_cancel", JsonUtil.objectToJson(cardList));
        request.add("chooseProjectList", JsonUtil.objectToJson(projectList));
        request.add("chooseProductList", JsonUtil.objectToJson(productList));
        request.add("applyCardList", JsonUtil.objectToJson(cardUseList));
        request.add("amount", totalMoney);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                // No status check here: any parsed CommonResult, success or not, goes to onSucceed
                // without a toast, so the caller has to read its status itself.
                callback.onSucceed(model);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //技师-查询维修单列表接口
    public static void technician_repair_list(String day, int state, int page, int rows, final HttpRequest.AutoCallback callback) {
        // Lists repair orders for the logged-in technician by day and state, with caller paging.
        // The organization comes from the stored OrganizeOID but is sent under the key organizeID.
        final StringRequest request = new StringRequest(Urls.RepairManage + "technician_repair_list", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("organizeID", PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
        request.add("day", day);
        request.add("state", state);
        request.add("page", page);
        request.add("rows", rows);
        request.add("type", AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR ? 1 : 2);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_RepairList model = JsonUtil.jsonToObject(response.get(), APIM_RepairList.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //技师-提料接口
    public static void technician_picking_add(String repairID, String productList, String outUserID, final HttpRequest.AutoCallback callback) {
        // Submits a picking for one repair, with the logged-in user as serviceUserID, a product
        // list encoded by the caller, and outUserID as given.
        final StringRequest request = new StringRequest(Urls.RepairManage + "technician_picking_add", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("repairID", repairID);
        request.add("productList", productList);
        request.add("outUserID", outUserID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //服务类型
    public static void service_type_list(final HttpRequest.AutoCallback callback) {
        final StringRequest request = new StringRequest(Urls.RepairManage + "service_type_list", RequestMethod.POST);
        // A three-way mapping, unlike the two-way one elsewhere: REPAIR gives 1, BEAUTY gives 2,
        // and any other module, WASH included, gives 0. The int overload below lets a caller send
        // any value instead.
        request.add("type", AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR ? 1 : AppApplication.instance().moduleType == Constants.MODULE_TYPE.BEAUTY ? 2 : 0);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_CommonParamList model = JsonUtil.jsonToObject(response.get(), APIM_CommonParamList.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //服务类型
    public static void service_type_list(int type, final HttpRequest.AutoCallback callback) {
        // Sends the caller's type unchanged, so values outside the 0 to 2 that the no-argument
        // overload produces reach the server only from here.
        final StringRequest request = new StringRequest(Urls.RepairManage + "service_type_list", RequestMethod.POST);
        request.add("type", type);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_CommonParamList model = JsonUtil.jsonToObject(response.get(), APIM_CommonParamList.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //首页 服务类型
    public static void homePage_service_type_list(final HttpRequest.AutoCallback callback) {
        // Sends only the logged-in user's ID; the reply uses the same APIM_CommonParamList model
        // as service_type_list.
        final StringRequest request = new StringRequest(Urls.RepairManage + "homePage_service_type_list", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_CommonParamList model = JsonUtil.jsonToObject(response.get(), APIM_CommonParamList.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //暂存接待项目
    public static void appoint_vehicle_save(String appointID, String pics, String remark, String notice, String lable, String lableType, String carKindID, final HttpRequest.AutoCallback callback) {
        // Saves reception input with the same keys as appoint_vehicle_add plus carKindID, but
        // without appointProject.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_vehicle_save", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("appointID", appointID);
        request.add("pics", pics);
        request.add("note", remark);
        request.add("customerNote", notice);
        // A null label or label type becomes an empty string, so these two keys are always present
        // in the form, even when nothing was chosen.
        request.add("activityID", lable == null ? "" : lable);
        request.add("activityTypeID", lableType == null ? "" : lableType);
        request.add("carKindID", carKindID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //提报项目清单/追加项目
    public static void appoint_project_add(String appointID, String list, final HttpRequest.AutoCallback callback) {
        // Submits a project list, already encoded by the caller, under appointProject with the
        // logged-in user attached. appoint_repair_project_add posts the same key but sends no user
        // and parses a different model.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_project_add", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("appointID", appointID);
        request.add("appointProject", list);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //修改项目工时
    public static void change_project_needTime(List<M_Project> projectList, final HttpRequest.AutoCallback callback) {
        // Sends a whole list of projects serialized to JSON, so changes to several projects go in
        // a single request; no appointment or user ID goes with it.
        final StringRequest request = new StringRequest(Urls.RepairManage + "change_project_needTime", RequestMethod.POST);
        request.add("projectList", JsonUtil.objectToJson(projectList));

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //根据车牌号获取客户档案记录，organizeID为空时使用当前用户的组织
    public static void get_OrderList_byPlateNumber(String plateNumber, int type, String organizeID, final HttpRequest.AutoCallback callback) {
        final StringRequest request = new StringRequest(Urls.RepairManage + "get_OrderList_byPlateNumber", RequestMethod.POST);
        // The stored OrganizeOID is read each time the fallback applies, so after a different user
        // logs in the fallback follows the new user without the caller passing anything.
        request.add("organizeID", StringUtils.isBlank(organizeID) ? PreferencesHelper.userManager().getUserInfo().getOrganizeOID() : organizeID);
        request.add("plateNumber", plateNumber);
        // type is sent as given; the homePage variant below has no type field and sends the user
        // ID instead.
        request.add("type", type);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_OrderList model = JsonUtil.jsonToObject(response.get(), APIM_OrderList.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //首页-根据车牌号获取客户档案记录，organizeID为空时使用当前用户的组织
    public static void homePage_OrderList_byPlateNumber(String plateNumber, String organizeID, final HttpRequest.AutoCallback callback) {
        // Same organization fallback and APIM_OrderList model as get_OrderList_byPlateNumber, but
        // it sends the logged-in user's ID in place of a type.
        final StringRequest request = new StringRequest(Urls.RepairManage + "homePage_OrderList_byPlateNumber", RequestMethod.POST);
        request.add("organizeID", StringUtils.isBlank(organizeID) ? PreferencesHelper.userManager().getUserInfo().getOrganizeOID() : organizeID);
        request.add("plateNumber", plateNumber);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_OrderList model = JsonUtil.jsonToObject(response.get(), APIM_OrderList.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //校验车辆是否已有VIN码
    public static void get_vin_isExists(String carID, final HttpRequest.AutoCallback callback) {
        // Asks whether a car already has a VIN. The answer comes only through CommonResult's
        // status and info; a status other than 1 is toasted, and the callback then sees only
        // onFinish.
        final StringRequest request = new StringRequest(Urls.RepairManage + "get_vin_isExists", RequestMethod.POST);
        request.add("carID", carID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //更新车辆VIN码
    public static void update_vin(final String carId, final String vin, final HttpRequest.AutoCallback callback) {
        // Stores a VIN for a car. Its reply handling differs from the rest: every path ends in
        // exactly one of onSucceed or onFailed before onFinish.
        final StringRequest request = new StringRequest(Urls.RepairManage + "update_vin", RequestMethod.POST);
        request.add("carID", carId);
        request.add("vin", vin);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    // An unparseable body is reported through onFailed rather than dropped.
                    callback.onFailed();
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    // A non-1 status still goes to onSucceed, ahead of the toast, so the caller
                    // must read the model's status to tell an accepted VIN from a refused one.
                    callback.onSucceed(model);
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //智能云工单-线上预约单客户到店
    public static void admission_online_user_receive(M_User user, M_Order order, String serviceType, String mileage, int type, String AutoIdentityDOID,
                                                     String oldPartWayID, final HttpRequest.AutoCallback callback) {
        // Posts reception data for an admission: the logged-in user's ID and name, the admission
        // ID and plate from the M_User, the caller's strings, and the M_Order as JSON. user must
        // not be null, since its getters are called directly.
        final StringRequest request = new StringRequest(Urls.RepairManage + "admission_online_user_receive", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("serviceUserName", PreferencesHelper.userManager().getUserInfo().getUserName());
        // A blank admission ID, as StringUtil.isBlank judges it, is replaced by an empty string,
        // so the key is always present. This uses StringUtil, not the StringUtils of the
        // plate-number lookups.
        request.add("admissionID", StringUtil.isBlank(user.getAdmissionID()) ? "" : user.getAdmissionID());
        request.add("plateNumber", user.getPlateNumber());
        request.add("serviceType", serviceType);
        request.add("nowMileage", mileage);
        request.add("type", type);
        request.add("AutoIdentityDOID", AutoIdentityDOID);
        request.add("oldPartWayID", oldPartWayID);
        request.add("orderInfo", JsonUtil.objectToJson(order));

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //结算后-线上预约单展示
    public static void repair_change_end(String appointID, final HttpRequest.AutoCallback callback) {
        // Posts only the appointment ID and reports the CommonResult; nothing else is read from
        // the reply here.
        final StringRequest request = new StringRequest(Urls.RepairManage + "repair_change_end", RequestMethod.POST);
        request.add("appointID", appointID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //根据维修编号获取云信对应的groupID
    public static void get_IMGroupID(String orderNo, final HttpRequest.AutoCallback callback) {
        // Looks up the IM group ID for a repair. The orderNo argument is sent under the key
        // repairID, and the group ID has to be read from the CommonResult by the caller.
        final StringRequest request = new StringRequest(Urls.RepairManage + "get_IMGroupID", RequestMethod.POST);
        request.add("repairID", orderNo);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //根据云信groupID获取当前用户的角色
    public static void get_serviceUser_role(String groupId, final HttpRequest.AutoCallback callback) {
        final StringRequest request = new StringRequest(Urls.RepairManage + "get_serviceUser_role", RequestMethod.POST);
        request.add("groupID", groupId);
        // The serviceUserID field carries the stored user's telephone, not the user ID that other
        // methods send under this key, so this lookup is keyed by phone number.
        request.add("serviceUserID", PreferencesHelper.userManager().getUserInfo().getTelephone());

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //预约单转接待-实际维修金额结算身份
    public static void change_identity_repairAdd(String appointID, String AutoIdentityDOID, final HttpRequest.AutoCallback callback) {
        // Same two fields as change_identity_repairPay, but the reply is kept as a bare
        // CommonResult rather than APIM_AppointInfo.
        final StringRequest request = new StringRequest(Urls.RepairManage + "change_identity_repairAdd", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("AutoIdentityDOID", AutoIdentityDOID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //审批记录
    public static void special_approval_record(int type, int page, final HttpRequest.AutoCallback callback) {
        // Pages approval records for the logged-in user and post ID, 20 rows a page; the caller's
        // type becomes the state filter.
        final StringRequest request = new StringRequest(Urls.RepairManage + "special_approval_record", RequestMethod.POST);
        request.add("userID", PreferencesHelper.userManager().getUserID());
        request.add("postID", PreferencesHelper.userManager().getUserInfo().getPostID());
        request.add("state", type);
        request.add("page", page);
        request.add("rows", 20);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_FlowList model = JsonUtil.jsonToObject(response.get(), APIM_FlowList.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //校验是否填写了车型
    public static void get_carModel_isExists(String carId, final HttpRequest.AutoCallback callback) {
        // Checks whether a car has its model filled in. As with get_vin_isExists, the outcome is
        // only CommonResult's status, and a non-1 status ends as a toast.
        final StringRequest request = new StringRequest(Urls.RepairManage + "get_carModel_isExists", RequestMethod.POST);
        request.add("carID", carId);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //开工申请-更新车型
    public static void update_auto_model(String carID, String autoModelsOID, String carSeriesID, String carTypeID, final HttpRequest.AutoCallback callback) {
        // Writes a car's model as three IDs, autoModelsOID, carSeriesID and carTypeID, the same
        // trio that fnSvr_GetMaintenance and maintenance_product_list send.
        final StringRequest request = new StringRequest(Urls.RepairManage + "update_auto_model", RequestMethod.POST);
        request.add("carID", carID);
        request.add("autoModelsOID", autoModelsOID);
        request.add("carSeriesID", carSeriesID);
        request.add("carTypeID", carTypeID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //开工申请-领取已选产品配件
    public static void get_choose_productNum(String appointID, final HttpRequest.AutoCallback callback) {
        // Posts only the appointment ID and returns a bare CommonResult; get_choose_productList
        // calls its sibling endpoint and parses an APIM_ProductList instead.
        final StringRequest request = new StringRequest(Urls.RepairManage + "get_choose_productNum", RequestMethod.POST);
        request.add("appointID", appointID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //开工申请-领取已选产品配件列表
    public static void get_choose_productList(String appointID, final HttpRequest.AutoCallback callback) {
        // No paging fields are sent, unlike choose_product_list, which sends page and rows.
        final StringRequest request = new StringRequest(Urls.RepairManage + "get_choose_productList", RequestMethod.POST);
        request.add("appointID", appointID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_ProductList model = JsonUtil.jsonToObject(response.get(), APIM_ProductList.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //接待界面-获取车品牌信息
    public static void get_car_brandInfo(String carID, final HttpRequest.AutoCallback callback) {
        // Fetches brand data for one car as an APIM_CarInfo.
        final StringRequest request = new StringRequest(Urls.RepairManage + "get_car_brandInfo", RequestMethod.POST);
        request.add("carID", carID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_CarInfo model = JsonUtil.jsonToObject(response.get(), APIM_CarInfo.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //获取可替换虚拟产品的产品列表
    public static void get_replace_productList(String appointID, String virtualProductGuid, String virtualProductID, String virtualProductKindID,
                                               String name, int page, final HttpRequest.AutoCallback callback) {
        // Searches products that can replace a virtual product in an appointment. The virtual
        // product is named three ways at once, by GUID, product ID and kind ID, and the page size
        // is fixed at 20.
        final StringRequest request = new StringRequest(Urls.RepairManage + "get_replace_productList", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("virtualProductGuid", virtualProductGuid);
        request.add("virtualProductID", virtualProductID);
        request.add("virtualProductKindID", virtualProductKindID);
        request.add("name", name);
        request.add("page", page);
        request.add("rows", 20);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_ProductList model = JsonUtil.jsonToObject(response.get(), APIM_ProductList.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //开工-虚拟产品替换产品接口
    public static void replace_virtual_product(String appointID, List<M_Product> list, final HttpRequest.AutoCallback callback) {
        // Submits the replacement list as JSON with the module flag, 1 for REPAIR and 2 otherwise,
        // read through getApp().
        final StringRequest request = new StringRequest(Urls.RepairManage + "replace_virtual_product", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("type", AppApplication.getApp().moduleType == Constants.MODULE_TYPE.REPAIR ? 1 : 2);
        request.add("productList", JsonUtil.objectToJson(list));

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //线上申请结算
    public static void repair_pay_apply_online(String appointID, String AutoIdentityDOID, final HttpRequest.AutoCallback callback) {
        // Online settlement request with the logged-in user, the appointment and the identity. It
        // returns APIM_OnlineInfo as a model, unlike appoint_repair_count_apply, which returns the
        // raw string.
        final StringRequest request = new StringRequest(Urls.RepairManage + "repair_pay_apply_online", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("appointID", appointID);
        request.add("AutoIdentityDOID", AutoIdentityDOID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_OnlineInfo model = JsonUtil.jsonToObject(response.get(), APIM_OnlineInfo.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //线上电子签名确认结算
    public static void repair_count_sure_online(M_BalanceReq balanceReq, final HttpRequest.AutoCallback callback) {
        // Sends the same nine fields from M_BalanceReq as appoint_repair_count_sure, lists as
        // JSON, and passes the raw response string to onSucceed on status 1.
        final StringRequest request = new StringRequest(Urls.RepairManage + "repair_count_sure_online", RequestMethod.POST);
        request.add("appointID", balanceReq.getAppointID());
        request.add("redID", balanceReq.getRedID());
        request.add("specialID", balanceReq.getSpecialID());
        request.add("cardList", JsonUtil.objectToJson(balanceReq.getCardList()));
        request.add("AutoIdentityDOID", balanceReq.getAutoIdentityDOID());
        request.add("signPic", balanceReq.getSignPic());
        request.add("authorizeWay", balanceReq.getAuthorizeWay());//授权方式
        request.add("otherDiscountList", JsonUtil.objectToJson(balanceReq.getOtherDiscountList()));
        request.add("settlementUserID", balanceReq.getSettlementUserID());//结算人

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(response.get());
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //在修车辆列表
    public static void inRepair_car_list(String organizeID, int type, String searchContent, int page, final HttpRequest.AutoCallback callback) {
        // Lists cars for a caller-chosen organization with the logged-in user attached. type is
        // sent as state, and searchContent under the key searchFiled, spelled as the key is, with
        // 20 rows a page.
        final StringRequest request = new StringRequest(Urls.RepairManage + "inRepair_car_list", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("organizeID", organizeID);
        request.add("state", type);
        request.add("searchFiled", searchContent);
        request.add("page", page);
        request.add("rows", 20);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_UserList model = JsonUtil.jsonToObject(response.get(), APIM_UserList.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //获取车辆机油信息
    public static void fnSvr_GetOilInfo(String mjsId, String VIN, boolean isBill, final HttpRequest.AutoCallback callback) {
        // Calls an external service at a fixed absolute address instead of the Urls.RepairManage
        // base, so the base URL used elsewhere does not affect it.
        final StringRequest request = new StringRequest("http://api.example/HXFWeb2/ZK/sjdj/BusinessUnit/BPO_MJDataHander.asmx/fnSvr_GetOilInfo", RequestMethod.POST);
        // The parameters are wrapped in one JSON object and sent as a single form field named
        // param, unlike the flat form fields of the other endpoints.
        JSONObject object = new JSONObject();
        try {
            object.put("MJSID", mjsId);
            object.put("VinCode", VIN);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf turns the JSONObject into its JSON text, so the field holds the whole
        // object as one string.
        request.add("param", String.valueOf(object));

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_OilAttr model = JsonUtil.jsonToObject(response.get(), APIM_OilAttr.class);
                if (model == null) {
                    return;
                }

                // Success means a Result of exactly "Success". The constant is on the left, so a
                // missing Result counts as failure instead of throwing.
                if ("Success".equals(model.getResult())) {
                    callback.onSucceed(model);
                } else {
                    // A non-success result is reported through onFailed, and the message is
                    // toasted only when isBill is false, so a caller can suppress it.
                    callback.onFailed();
                    if (!isBill) {
                        ToastUtil.showMessage(model.getResultMessage());
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
                // On a transport failure the caller gets onFailed and a generic network error
                // toast; no other method here shows one.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //获取保养信息
    public static void fnSvr_GetMaintenance(String mjsId, String VIN, String mileage, String plateNumber,
                                            String autoModelsOID, String carSeriesID, String carTypeID, final HttpRequest.AutoCallback callback) {
        // Same external service and param wrapping as fnSvr_GetOilInfo, adding the merchant code
        // from stored settings, the logged-in user as CreateBy, the plate and the three car model
        // IDs.
        final StringRequest request = new StringRequest("http://api.example/HXFWeb2/ZK/sjdj/BusinessUnit/BPO_MJDataHander.asmx/fnSvr_GetMaintenance", RequestMethod.POST);
        JSONObject object = new JSONObject();
        try {
            object.put("MJSID", mjsId);
            object.put("VinCode", VIN);
            // The merchant code comes from the stored setting named MERCHANTCODE, not from the
            // user info.
            object.put("SysOrg", PreferencesHelper.getSettingString("MERCHANTCODE"));
            object.put("CreateBy", PreferencesHelper.userManager().getUserID());
            object.put("plateNumber", plateNumber);
            object.put("autoModelsOID", autoModelsOID);
            object.put("carSeriesID", carSeriesID);
            object.put("carTypeID", carTypeID);
            // Mileage must be a numeric string. It is truncated to an int, so "12345.8" becomes
            // 12345. A blank one is left out; it is put last, so a non-numeric one, caught below,
            // leaves out only itself.
            if (!StringUtils.isBlank(mileage)) {
                object.put("Mileage", (int) Double.parseDouble(mileage));
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        request.add("param", String.valueOf(object));

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_MaintainList model = JsonUtil.jsonToObject(response.get(), APIM_MaintainList.class);
                if (model == null) {
                    return;
                }

                if ("Success".equals(model.getResult())) {
                    callback.onSucceed(model);
                } else {
                    // Unlike fnSvr_GetOilInfo, a non-success result only toasts resultMessage and
                    // does not call onFailed, and a transport failure shows no toast.
                    ToastUtil.showMessage(model.getResultMessage());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //判断已选产品是否符合推荐机油用量
    public static void judge_oil_isSuit(double Dosage, List<M_Product> list, final HttpRequest.AutoCallback callback) {
        // Sends the recommended oil dosage, a double under recommendOil, with the chosen products
        // as JSON; the server's verdict comes back in CommonResult's status and info.
        final StringRequest request = new StringRequest(Urls.RepairManage + "judge_oil_isSuit", RequestMethod.POST);
        request.add("recommendOil", Dosage);
        request.add("productList", JsonUtil.objectToJson(list));

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //获取当前次数
    public static void fnSvr_GetCurrentCount(String mjsId, String vinCode, final HttpRequest.AutoCallback callback) {
        // Third external call: it sends MJSID, VinCode, the merchant code and the creator, but
        // neither mileage nor car IDs. Its reply reuses APIM_MaintainList with the same Success
        // test as fnSvr_GetMaintenance.
        final StringRequest request = new StringRequest("http://api.example/HXFWeb2/ZK/sjdj/BusinessUnit/BPO_MJDataHander.asmx/fnSvr_GetCurrentCount", RequestMethod.POST);
        JSONObject object = new JSONObject();
        try {
            object.put("MJSID", mjsId);
            object.put("VinCode", vinCode);
            object.put("SysOrg", PreferencesHelper.getSettingString("MERCHANTCODE"));
            object.put("CreateBy", PreferencesHelper.userManager().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.add("param", String.valueOf(object));

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_MaintainList model = JsonUtil.jsonToObject(response.get(), APIM_MaintainList.class);
                if (model == null) {
                    return;
                }

                if ("Success".equals(model.getResult())) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getResultMessage());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //获取产品信息
    public static void get_productInfo_forRepair(String appointID, String productID, final HttpRequest.AutoCallback callback) {
        // Fetches one product's data for an appointment as APIM_ProductInfo, with no repairState
        // field, unlike appoint_repair_product_info.
        final StringRequest request = new StringRequest(Urls.RepairManage + "get_productInfo_forRepair", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("productID", productID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_ProductInfo model = JsonUtil.jsonToObject(response.get(), APIM_ProductInfo.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //根据保养项目获取可添加的产品
    public static void maintenance_product_list(String appointID, String item, String plateNumber,
                                                String autoModelsOID, String carSeriesID, String carTypeID, final HttpRequest.AutoCallback callback) {
        // Lists products that can be added for the given item, sending the appointment, the
        // logged-in user, the plate and the three car model IDs. The reply is parsed into
        // APIM_MaintenanceProductList.
        final StringRequest request = new StringRequest(Urls.RepairManage + "maintenance_product_list", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("item", item);
        request.add("plateNumber", plateNumber);
        request.add("autoModelsOID", autoModelsOID);
        request.add("carSeriesID", carSeriesID);
        request.add("carTypeID", carTypeID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_MaintenanceProductList model = JsonUtil.jsonToObject(response.get(), APIM_MaintenanceProductList.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //获取该产品的可用库存
    public static void other_productNum_list(String appointID, String productID, String searchContent, final HttpRequest.AutoCallback callback) {
        // Searches stock entries for one product with a free-text filter sent as searchFiled,
        // returning APIM_OtherStockList; the logged-in user goes with it.
        final StringRequest request = new StringRequest(Urls.RepairManage + "other_productNum_list", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("productID", productID);
        request.add("searchFiled", searchContent);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_OtherStockList model = JsonUtil.jsonToObject(response.get(), APIM_OtherStockList.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //产品询价清单
    public static void appoint_inquiry_List(String appointID, final HttpRequest.AutoCallback callback) {
        // Lists the inquiries of an appointment as APIM_InquiryList. appoint_inquiry_detail and
        // inquiry_project_add then name one inquiry by its ID.
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_inquiry_List", RequestMethod.POST);
        request.add("appointID", appointID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_InquiryList model = JsonUtil.jsonToObject(response.get(), APIM_InquiryList.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //产品询价清单详情
    public static void appoint_inquiry_detail(String appointID, String inquiryOID, final HttpRequest.AutoCallback callback) {
        final StringRequest request = new StringRequest(Urls.RepairManage + "appoint_inquiry_detail", RequestMethod.POST);
        request.add("appointID", appointID);
        // inquiryOID is sent under the key inquiryID, the same key inquiry_project_add uses.
        request.add("inquiryID", inquiryOID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_InquiryDetail model = JsonUtil.jsonToObject(response.get(), APIM_InquiryDetail.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    //询价项目及产品添加
    public static void inquiry_project_add(String appointID, String inquiryOID, String inquiryCode, List<M_Project> projectList, List<M_Product> productList,
                                           final HttpRequest.AutoCallback callback) {
        // Adds projects and products to one inquiry, named by both its ID and its code, with both
        // lists serialized to JSON.
        final StringRequest request = new StringRequest(Urls.RepairManage + "inquiry_project_add", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("inquiryID", inquiryOID);
        request.add("inquiryCode", inquiryCode);
        request.add("projectList", JsonUtil.objectToJson(projectList));
        request.add("productList", JsonUtil.objectToJson(productList));

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }
}
