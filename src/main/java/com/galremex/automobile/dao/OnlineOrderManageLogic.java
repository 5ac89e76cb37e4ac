/*
 * Wraps the server's online-order and appointment actions as static calls that share one pattern:
 * build a POST form headed by the logged-in user's ID from PreferencesHelper, hand it to the
 * shared CallServer, and relay the reply through the caller's HttpRequest.AutoCallback. No state
 * is kept between calls, and each method returns nothing, so results reach the caller only through
 * that callback. What onSucceed receives depends on the method: an APIM_OrderList from the four
 * list calls, an APIM_OrderInfo from the detail call and a CommonResult from the rest. Callers
 * cast onSucceed's argument according to the method they called.
 */
package com.galremex.automobile.dao;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.M_Assign;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.model.apimodel.APIM_OrderInfo;
import com.galremex.automobile.model.apimodel.APIM_OrderList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;

import java.util.List;

/**
 * Function:网络提报单（线上订单、预约订单）管理
 * Each method posts one form request to Urls.OnlineOrderManage plus the method name and hands the
 * parsed reply to the callback. Only status 1 reaches onSucceed; any other status shows the reply's
 * info as a toast. Transport failures go to onFailed, and onFinish always follows.
 */
public class OnlineOrderManageLogic {

    /**
     * 全部线上订单列表（按组织、车牌号、订单类型分页）
     */
    public static void onlineOrder_list_all(String organizeID, String plateNumber, String type, int page, final HttpRequest.AutoCallback callback) {
        // Built fresh on every call, so two requests in flight never share fields; the address is
        // the module base joined with this method's action constant.
        final StringRequest request = new StringRequest(Urls.OnlineOrderManage + Urls.OnlineOrder_list_all, RequestMethod.POST);
        // Read from preferences at call time, so a call made after the user changes carries the
        // new ID; every request in this class starts with this field.
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("organizeID", organizeID);
        request.add("plateNumber", plateNumber);
        request.add("type", type);
        request.add("page", page);
        // Page size is fixed at 20 for every list call in this class; the caller supplies and
        // tracks only the page number.
        request.add("rows", 20);

        // One listener per request, capturing this call's callback so that each reply reaches the
        // caller that asked for it.
        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The raw reply string is parsed into the list model that the caller will later
                // receive as a plain Object.
                APIM_OrderList model = JsonUtil.jsonToObject(response.get(), APIM_OrderList.class);
                // A null parse result ends here without onSucceed and without a toast, so for that
                // reply the caller sees only its start and finish hooks.
                if (model == null) {
                    return;
                }

                // Status 1 is the only success value. For example, a reply with status 0 skips
                // onSucceed and shows its info, so a caller that hides a loading view must do it
                // in onFinish, not in onSucceed.
                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    // The server's info text is shown as it is; nothing is logged or passed back
                    // to the caller.
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // No response detail is passed on; the caller learns only that the transport
                // failed, not why.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        // Every request here uses what 0; the listeners never read what, so sharing the value does
        // not mix up replies.
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 某天的线上预约单列表
     */
    public static void onlineOrder_appoint_list(String day, String plateNumber, String organizeID, int page, final HttpRequest.AutoCallback callback) {
        // Same flow as the full list; only the endpoint and the day filter differ, and plate and
        // store are still sent.
        final StringRequest request = new StringRequest(Urls.OnlineOrderManage + Urls.OnlineOrder_appoint_list, RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // day is sent as given; nothing here checks or formats it, so the caller must pass it in
        // the form it wants sent.
        request.add("day", day);
        request.add("plateNumber", plateNumber);
        request.add("organizeID", organizeID);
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

                // Appointment lists parse into the same APIM_OrderList as the full list, so one
                // list handler can serve both.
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

    /**
     * 预约订单-待处理列表
     */
    public static void appointOrder_needManage_list(String organizeID, int page, final HttpRequest.AutoCallback callback) {
        // The pending list filters by store and page only; no plate or day is sent.
        final StringRequest request = new StringRequest(Urls.OnlineOrderManage + Urls.AppointOrder_needManage_list, RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("organizeID", organizeID);
        request.add("page", page);
        // Same fixed 20-row page as the other lists; for example, page 1 asks for the first block
        // of 20.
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

    /**
     * 预约订单-已处理列表
     */
    public static void appointOrder_haveManage_list(String organizeID, int page, final HttpRequest.AutoCallback callback) {
        // Identical to the pending list except for the endpoint constant, so the two lists differ
        // only in which action the server runs.
        final StringRequest request = new StringRequest(Urls.OnlineOrderManage + Urls.AppointOrder_haveManage_list, RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("organizeID", organizeID);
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

    /**
     * 预约信息详情
     */
    public static void onlineOrder_appoint_info(String orderID, final HttpRequest.AutoCallback callback) {
        // Detail request: no paging fields, just the order ID alongside the user ID.
        final StringRequest request = new StringRequest(Urls.OnlineOrderManage + Urls.OnlineOrder_appoint_info, RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("orderID", orderID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // Parsed as APIM_OrderInfo rather than a list model, so callers of this method
                // must cast onSucceed's argument to that type; a cast to APIM_OrderList would
                // throw.
                APIM_OrderInfo model = JsonUtil.jsonToObject(response.get(), APIM_OrderInfo.class);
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

    /**
     * 获取员工维修权限（type：1 维修，2 美容，3 订单）
     */
    public static void serviceUser_repair_power(String orderID, int type, final HttpRequest.AutoCallback callback) {
        // Asks the server about the current user's rights on one order, and the answer comes back
        // as a CommonResult.
        final StringRequest request = new StringRequest(Urls.OnlineOrderManage + Urls.ServiceUser_repair_power, RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("orderID", orderID);
        // type goes out as an int form value and is passed through unchecked, whatever number the
        // caller gives.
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

                // The whole CommonResult goes to the caller; this method reads nothing from it but
                // status and info.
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

    /**
     * 正式预约（接受预约）
     */
    public static void accept_onlineOrder_appoint(String orderID, final HttpRequest.AutoCallback callback) {
        // Accept and refuse send the same two fields, so the endpoint constant alone decides which
        // action the server takes.
        final StringRequest request = new StringRequest(Urls.OnlineOrderManage + Urls.Accept_onlineOrder_appoint, RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("orderID", orderID);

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

    /**
     * 拒绝预约
     */
    public static void refuse_onlineOrder_appoint(String orderID, final HttpRequest.AutoCallback callback) {
        // Mirrors accept_onlineOrder_appoint field for field; only the endpoint constant differs.
        final StringRequest request = new StringRequest(Urls.OnlineOrderManage + Urls.Refuse_onlineOrder_appoint, RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("orderID", orderID);

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // Refusal replies are handled like every CommonResult here: status 1 goes to
                // onSucceed, anything else to a toast.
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

    /**
     * 线上订单开单（按指派的服务分组）
     */
    public static void bill_onlineOrder(M_Order order, List<M_Assign> assignList, final HttpRequest.AutoCallback callback) {
        // Billing sends some order fields on their own and a full JSON copy of the order, together
        // with the assignments.
        final StringRequest request = new StringRequest(Urls.OnlineOrderManage + Urls.Bill_onlineOrder, RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // The user's name is read from stored user info at call time, next to the ID.
        request.add("serviceUserName", PreferencesHelper.userManager().getUserInfo().getUserName());
        // orderID and nowMileage are sent as top-level form fields as well as inside orderInfo
        // below.
        request.add("orderID", order.getOrderID());
        request.add("nowMileage", order.getNowMileage());
        request.add("orderInfo", JsonUtil.objectToJson(order));
        // Both objects are serialized to JSON strings here, so changes to order or assignList
        // after this call do not reach the request.
        request.add("assignList", JsonUtil.objectToJson(assignList));

        final SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // Success returns only a CommonResult; the caller gets no order model back.
                CommonResult model = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (model == null) {
                    return;
                }

                if (model.getStatus() == 1) {
                    callback.onSucceed(model);
                } else {
                    // A rejected billing shows only the server's info text; the order and
                    // assignments the caller built are not changed by this method, so they can be
                    // sent again.
                    ToastUtil.showMessage(model.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // A transport failure here says nothing about whether the server recorded the
                // bill.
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
