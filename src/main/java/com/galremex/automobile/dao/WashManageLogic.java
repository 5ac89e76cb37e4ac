/*
 * Wraps the wash-service HTTP endpoints as static calls. Each public method builds a POST form
 * request to Urls.WashManage plus an endpoint name, fills the form from its arguments or from the
 * logged-in session held by PreferencesHelper, and queues it through the CallServer singleton with
 * what code 0. Replies arrive in a new SimpleResponseListener made for that call. The listener
 * forwards start, failure and finish to the caller's HttpRequest.AutoCallback and parses the body
 * with JsonUtil into the model type for that endpoint. Only a parsed reply with status 1 reaches
 * callback.onSucceed; any other status shows the server's info text as a toast. Two static fields
 * keep the latest completed-list and settlement-preview requests, so a new call of either can
 * cancel the one before it.
 */
package com.galremex.automobile.dao;

import android.content.Context;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.M_BalanceReq;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_CardList;
import com.galremex.automobile.model.apimodel.APIM_IgnoreReasonList;
import com.galremex.automobile.model.apimodel.APIM_PaySourceList;
import com.galremex.automobile.model.apimodel.APIM_User;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.model.apimodel.APIM_WashInfo;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

import java.util.List;

/**
 * All methods are static and the class has no instance state. The only state shared between calls
 * is the two request fields below, so calls to wash_complete_list or wash_count_money from
 * anywhere in the app cancel one another's pending request.
 */
public class WashManageLogic {
    /**
     * Latest settlement-preview request. wash_count_money cancels whatever this refers to and then
     * overwrites it. It is never set back to null, so after a reply it still refers to the
     * finished request until the next call replaces it.
     */
    private static StringRequest wash_count_money_request;
    /**
     * Latest completed-wash list query. wash_complete_list cancels and clears it before building
     * the next one, so a new search or page request supersedes an earlier one that has not
     * finished.
     */
    private static StringRequest wash_complete_list_request;

    /**
     * 洗车工操作洗车订单
     */
    public static void wash_user_info(Context context, String washID, final HttpRequest.AutoCallback callback) {
        // Fetches one wash order's details for the person operating it. The reply is parsed as
        // APIM_WashInfo.
        StringRequest request = new StringRequest(Urls.WashManage + "wash_user_info", RequestMethod.POST);
        request.add("washID", washID);
        // serviceUserID is read from the session when the request is built, not passed in. The
        // value depends on whoever is logged in at the moment of the call.
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        // A new anonymous listener per call captures this call's callback, so each caller gets
        // only its own replies. onStart and onFinish are passed straight through so the caller
        // sees both ends of the request.
        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Parses the raw body into the endpoint's model. When JsonUtil yields null, the
                // method returns here and the callback gets neither onSucceed nor onFailed for
                // this reply.
                APIM_WashInfo apimWashInfo = JsonUtil.jsonToObject(response.get(), APIM_WashInfo.class);
                if (apimWashInfo == null) return;
                // Status 1 is the only success value. Any other status, for example 0, only shows
                // getInfo() as a toast, and neither onSucceed nor onFailed is called.
                if (apimWashInfo.getStatus() == 1) {
                    callback.onSucceed(apimWashInfo);
                } else {
                    ToastUtil.showMessage(apimWashInfo.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Transport-level failure. The response object is not handed on, so the caller
                // learns only that the request failed, not why.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        // Every request here is queued with what code 0, so the code cannot tell requests apart.
        // Each call relies on its own listener instead.
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 待洗车列表
     */
    public static void wash_admission_list(Context context, String organizeOID, String day, int page, int rows,
                                           final HttpRequest.AutoCallback callback) {
        // Lists cars waiting to be washed for one organization and day, paged by page and rows.
        // The reply model APIM_UserList is shared with the drying and completed lists.
        StringRequest request = new StringRequest(Urls.WashManage + "wash_admission_list", RequestMethod.POST);
        request.add("organizeOID", organizeOID);
        request.add("day", day);
        request.add("page", page);
        // page and rows go into the form as ints. How they map to offsets is decided by the
        // server.
        request.add("rows", rows);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_UserList apimUserList = JsonUtil.jsonToObject(response.get(), APIM_UserList.class);
                if (apimUserList == null) return;
                if (apimUserList.getStatus() == 1) {
                    callback.onSucceed(apimUserList);
                } else {
                    ToastUtil.showMessage(apimUserList.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    public static void wash_dry_list(Context context, String serviceUserID, String day, String organizeID,
                                     int page, int rows, final HttpRequest.AutoCallback callback) {
        // Uses the same paging as the waiting list but is keyed by serviceUserID and organizeID,
        // not organizeOID. Key names differ between these endpoints and must be kept exactly as
        // written.
        StringRequest request = new StringRequest(Urls.WashManage + "wash_dry_list", RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        request.add("organizeID", organizeID);
        request.add("day", day);
        request.add("page", page);
        // Parameter order in the form does not matter here. Only the key names and values are
        // sent.
        request.add("rows", rows);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_UserList apimUserList = JsonUtil.jsonToObject(response.get(), APIM_UserList.class);
                if (apimUserList == null) return;
                if (apimUserList.getStatus() == 1) {
                    callback.onSucceed(apimUserList);
                } else {
                    ToastUtil.showMessage(apimUserList.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 已洗完列表
     */
    public static void wash_complete_list(Context context, String serviceUserID, String day, String organizeID,
                                          String plateNumber, int page, int rows, final HttpRequest.AutoCallback callback) {
        // Cancels a still-pending earlier query and clears the field before building a new one.
        // For example, two quick searches with different plate numbers leave only the second one
        // in flight.
        if (wash_complete_list_request != null) {
            wash_complete_list_request.cancel();
            wash_complete_list_request = null;
        }

        wash_complete_list_request = new StringRequest(Urls.WashManage + "wash_complete_list", RequestMethod.POST);
        wash_complete_list_request.add("serviceUserID", serviceUserID);
        wash_complete_list_request.add("organizeID", organizeID);
        wash_complete_list_request.add("day", day);
        // plateNumber is added exactly as given. Unlike admissionID or washID elsewhere in this
        // class, a blank value is not turned into "" first.
        wash_complete_list_request.add("plateNumber", plateNumber);
        wash_complete_list_request.add("page", page);
        // All six fields are added to the stored request object itself. A later call that cancels
        // the field therefore cancels exactly this request.
        wash_complete_list_request.add("rows", rows);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_UserList apimUserList = JsonUtil.jsonToObject(response.get(), APIM_UserList.class);
                if (apimUserList == null) return;
                if (apimUserList.getStatus() == 1) {
                    callback.onSucceed(apimUserList);
                } else {
                    ToastUtil.showMessage(apimUserList.getInfo());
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

        // Queues the field's request rather than a local one, so the next call can still reach it
        // and cancel it.
        CallServer.getInstance().request(0, wash_complete_list_request, simpleResponseListener);
    }

    public static void wash_pay_apply(Context context, String serviceUserID, String washID, String AutoIdentityDOID,
                                      final HttpRequest.AutoCallback callback) {
        // Starts the payment step for a wash under the identity given by AutoIdentityDOID. The
        // reply is an APIM_WashInfo, the same model that wash_user_info and
        // change_identity_washPay return.
        StringRequest request = new StringRequest(Urls.WashManage + "wash_pay_apply", RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        request.add("washID", washID);
        // The key is the capitalised AutoIdentityDOID, the spelling used by every
        // identity-carrying call in this class, even where the Java parameter is lower-case.
        request.add("AutoIdentityDOID", AutoIdentityDOID);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_WashInfo apimWashInfo = JsonUtil.jsonToObject(response.get(), APIM_WashInfo.class);
                if (apimWashInfo == null) return;
                if (apimWashInfo.getStatus() == 1) {
                    callback.onSucceed(apimWashInfo);
                } else {
                    ToastUtil.showMessage(apimWashInfo.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 洗车收银台身份切换
     */
    public static void change_identity_washPay(String washID, String autoIdentityDOID,
                                               final HttpRequest.AutoCallback callback) {
        // Reloads the cashier view of a wash under another identity. Unlike wash_pay_apply, it
        // sends only the wash id and the identity id, with no serviceUserID.
        StringRequest request = new StringRequest(Urls.WashManage + "change_identity_washPay", RequestMethod.POST);
        request.add("washID", washID);
        request.add("AutoIdentityDOID", autoIdentityDOID);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_WashInfo apimWashInfo = JsonUtil.jsonToObject(response.get(), APIM_WashInfo.class);
                if (apimWashInfo == null) return;
                if (apimWashInfo.getStatus() == 1) {
                    callback.onSucceed(apimWashInfo);
                } else {
                    ToastUtil.showMessage(apimWashInfo.getInfo());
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

        CallServer.getInstance().request(0,request,simpleResponseListener);
    }

    /**
     * 洗车结算
     */
    public static void wash_count_money(M_BalanceReq req, final HttpRequest.AutoCallback callback) {
        // Cancels the previous settlement preview before sending a new one. Each call then leaves
        // only the latest preview request pending.
        if (wash_count_money_request != null) {
            wash_count_money_request.cancel();
        }
        wash_count_money_request = new StringRequest(Urls.WashManage + "wash_count_money", RequestMethod.POST);
        // The wash id goes out under the key washID but is read from req.getAppointID(). Callers
        // must therefore put the wash id into that slot of M_BalanceReq.
        wash_count_money_request.add("washID", req.getAppointID());
        wash_count_money_request.add("redID", req.getRedID());
        wash_count_money_request.add("specialID", req.getSpecialID());
        // The card list is serialised by JsonUtil.objectToJson into a single string field, not
        // sent as repeated form keys. otherDiscountList below is handled the same way.
        wash_count_money_request.add("cardList", JsonUtil.objectToJson(req.getCardList()));
        wash_count_money_request.add("billID", req.getBillID());
        wash_count_money_request.add("AutoIdentityDOID", req.getAutoIdentityDOID());
        // These seven fields form the preview input. wash_count_sure repeats them with the same
        // keys, so a confirmation carries the same inputs that produced the preview.
        wash_count_money_request.add("otherDiscountList", JsonUtil.objectToJson(req.getOtherDiscountList()));

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The preview comes back as a plain CommonResult. Reading the amounts out of it is
                // left to the caller.
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (commonResult == null) return;
                if (commonResult.getStatus() == 1) {
                    callback.onSucceed(commonResult);
                } else {
                    ToastUtil.showMessage(commonResult.getInfo());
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

        CallServer.getInstance().request(0, wash_count_money_request, simpleResponseListener);
    }

    /**
     * 洗车结算确认
     */
    public static void wash_count_sure(M_BalanceReq req, final HttpRequest.AutoCallback callback) {
        // Confirms the settlement. It sends the preview fields plus signPic, authorizeWay and
        // settlementUserID, all from M_BalanceReq. This request is not stored in a field, so each
        // call is sent on its own and none is cancelled.
        StringRequest request = new StringRequest(Urls.WashManage + "wash_count_sure", RequestMethod.POST);
        request.add("washID", req.getAppointID());
        request.add("redID", req.getRedID());
        request.add("specialID", req.getSpecialID());
        // Serialised exactly as in wash_count_money, so a confirmation built from the same
        // M_BalanceReq sends the same card list string.
        request.add("cardList", JsonUtil.objectToJson(req.getCardList()));
        request.add("billID", req.getBillID());
        request.add("signPic", req.getSignPic());
        request.add("authorizeWay", req.getAuthorizeWay());
        request.add("AutoIdentityDOID", req.getAutoIdentityDOID());
        request.add("otherDiscountList", JsonUtil.objectToJson(req.getOtherDiscountList()));
        // settlementUserID comes from the request object, not from the session, unlike the
        // serviceUserID read in wash_user_info.
        request.add("settlementUserID", req.getSettlementUserID());

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (commonResult == null) return;
                if (commonResult.getStatus() == 1) {
                    callback.onSucceed(commonResult);
                } else {
                    ToastUtil.showMessage(commonResult.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 支付查询列表
     */
    public static void pay_source_list(String washID, String carID, final HttpRequest.AutoCallback callback) {
        // Chooses the endpoint by whether a wash id is present. washID "W1" goes to
        // pay_source_list, while a null or blank washID goes to pay_source_list_new.
        String url;
        if (!StringUtils.isBlank(washID))
            url = Urls.WashManage + "pay_source_list";
        else
            url = Urls.WashManage + "pay_source_list_new";

        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // Blank ids are normalised to "" so both keys are always in the form. With washID null and
        // carID "C9", the form carries washID "" and carID "C9" and is sent to
        // pay_source_list_new.
        request.add("washID", StringUtils.isBlank(washID) ? "" : washID);
        request.add("carID", StringUtils.isBlank(carID) ? "" : carID);
        // organizeOID comes from the session's user info through a chain with no null check, so a
        // null user info throws here before anything is queued.
        request.add("organizeOID", PreferencesHelper.userManager().getUserInfo().getOrganizeOID());

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Both URLs return the same shape, so one model type, APIM_PaySourceList, is used
                // whichever endpoint was chosen.
                APIM_PaySourceList apimPaySourceList = JsonUtil.jsonToObject(response.get(), APIM_PaySourceList.class);
                if (apimPaySourceList == null) return;
                if (apimPaySourceList.getStatus() == 1) {
                    callback.onSucceed(apimPaySourceList);
                } else {
                    ToastUtil.showMessage(apimPaySourceList.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 查询详情,重印小票
     */
    public static void pay_source_info(Context context, String billID, final HttpRequest.AutoCallback callback) {
        // Looks up one bill by billID, for its details or a receipt reprint. The reply is parsed
        // with APIM_PaySourceList, the same model as the payment list.
        StringRequest request = new StringRequest(Urls.WashManage + "pay_source_info", RequestMethod.POST);
        request.add("billID", billID);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The detail comes back wrapped in the list-shaped model, so callers read it the
                // same way they read pay_source_list results.
                APIM_PaySourceList apimPaySourceList = JsonUtil.jsonToObject(response.get(), APIM_PaySourceList.class);
                if (apimPaySourceList == null) return;
                if (apimPaySourceList.getStatus() == 1) {
                    callback.onSucceed(apimPaySourceList);
                } else {
                    ToastUtil.showMessage(apimPaySourceList.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 查询洗车车型
     */
    public static void user_car_kind(Context context, final HttpRequest.AutoCallback callback) {
        // Sends no form fields. The car kinds come back in APIM_WashList, the model shared with
        // the location and group lists.
        StringRequest request = new StringRequest(Urls.WashManage + "user_car_kind", RequestMethod.POST);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Only the status is checked here. The list contents are left to the caller.
                APIM_WashList apimWashList = JsonUtil.jsonToObject(response.get(), APIM_WashList.class);
                if (apimWashList == null) return;
                if (apimWashList.getStatus() == 1) {
                    callback.onSucceed(apimWashList);
                } else {
                    ToastUtil.showMessage(apimWashList.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 洗车位置列表
     */
    public static void dry_car_location(Context context, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.WashManage + "dry_car_location", RequestMethod.POST);
        // The organization comes from the session user info, so, as in pay_source_list, a null
        // user info throws while the request is being built.
        request.add("organizeOID",PreferencesHelper.userManager().getUserInfo().getOrganizeOID());

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Location entries share APIM_WashList with car kinds and groups, so callers tell
                // them apart by which method they called.
                APIM_WashList apimWashList = JsonUtil.jsonToObject(response.get(), APIM_WashList.class);
                if (apimWashList == null) return;
                if (apimWashList.getStatus() == 1) {
                    callback.onSucceed(apimWashList);
                } else {
                    ToastUtil.showMessage(apimWashList.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 洗车组群列表
     */
    public static void dry_car_group(Context context, String organizeOID, final HttpRequest.AutoCallback callback) {
        // Unlike dry_car_location, the organization is taken from the argument, so the groups of
        // any organization id can be requested.
        StringRequest request = new StringRequest(Urls.WashManage + "dry_car_group", RequestMethod.POST);
        request.add("organizeOID", organizeOID);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_WashList apimWashList = JsonUtil.jsonToObject(response.get(), APIM_WashList.class);
                if (apimWashList == null) return;
                if (apimWashList.getStatus() == 1) {
                    callback.onSucceed(apimWashList);
                } else {
                    ToastUtil.showMessage(apimWashList.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 不洗车理由列表
     */
    public static void ignoreReason_list(Context context, final HttpRequest.AutoCallback callback) {
        // Sends no form fields. The server returns the reasons that can be chosen for not washing
        // a car.
        StringRequest request = new StringRequest(Urls.WashManage + "ignoreReason_list", RequestMethod.POST);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The only call here that parses APIM_IgnoreReasonList. The same null and status
                // rules apply.
                APIM_IgnoreReasonList apimIgnoreReasonList = JsonUtil.jsonToObject(response.get(), APIM_IgnoreReasonList.class);
                if (apimIgnoreReasonList == null) return;
                if (apimIgnoreReasonList.getStatus() == 1) {
                    callback.onSucceed(apimIgnoreReasonList);
                } else {
                    ToastUtil.showMessage(apimIgnoreReasonList.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 接待获取洗车费
     */
    public static void get_wash_money(Context context, String serviceUserID, String userID, String carID, String carKindID,
                                      String AutoIdentityDOID, final HttpRequest.AutoCallback callback) {
        // Asks the server to price a wash for this customer, car, car kind and identity. The price
        // is worked out on the server and returned in a CommonResult, so any change to these
        // inputs needs a new call.
        StringRequest request = new StringRequest(Urls.WashManage + "get_wash_money", RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        request.add("userID", userID);
        request.add("carID", carID);
        request.add("carKindID", carKindID);
        request.add("AutoIdentityDOID", AutoIdentityDOID);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // On status 1 the caller receives the whole CommonResult and reads the amount from
                // it.
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (commonResult == null) return;
                if (commonResult.getStatus() == 1) {
                    callback.onSucceed(commonResult);
                } else {
                    ToastUtil.showMessage(commonResult.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 接待接车
     */
    public static void wash_admission_first_receive(Context context, String serviceUserID, String admissionID, String userID,
                                                    M_Wash wash, M_Car car,String vin,String carOwner,
                                                    final HttpRequest.AutoCallback callback) {
        // Creates a reception for a new customer. Customer and wash fields come from wash, and
        // model ids come from car. Both objects are dereferenced directly, so null for either
        // throws before a request is queued.
        StringRequest request = new StringRequest(Urls.WashManage + "wash_admission_first_receive", RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        // A blank admissionID becomes "" so the key is always present. Whether a reception already
        // exists is left to the server.
        request.add("admissionID", StringUtils.isBlank(admissionID) ? "" : admissionID);
        request.add("userID", userID);
        request.add("nowMileage", wash.getNowMileage());
        request.add("userName", wash.getUserName());
        request.add("plateNumber", wash.getPlateNumber());
        request.add("telephone", wash.getTelephone());
        request.add("carKindID", wash.getCarKindID());
        // money is whatever wash.getMoney() holds, usually after get_wash_money. It is not
        // recomputed here.
        request.add("money", wash.getMoney());
        request.add("carLocationID", wash.getCarLocationID());
        request.add("carGroupID", wash.getCarGroupID());
        request.add("remark", wash.getRemark());
        request.add("carModel", wash.getCarModel());
        // autoModelsOID, carSeriesID and carTypeID come from M_Car here. The old-customer call
        // reads the same three keys from M_User instead.
        request.add("autoModelsOID", car.getAutoModelsOID());
        request.add("carSeriesID", car.getCarSeriesID());
        request.add("carTypeID", car.getCarTypeID());
        // vin and carOwner are plain arguments and are added as given, without blank
        // normalisation.
        request.add("vin",vin);
        request.add("carOwner",carOwner);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // On status 1 the caller gets the CommonResult. Other statuses only toast, so a
                // failed reception gives no callback beyond onStart and onFinish.
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (commonResult == null) return;
                if (commonResult.getStatus() == 1) {
                    callback.onSucceed(commonResult);
                } else {
                    ToastUtil.showMessage(commonResult.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 完成洗车
     */
    public static void dry_car_complete(Context context, String washID, String nowMileage, final HttpRequest.AutoCallback callback) {
        // Marks a wash as finished with the current mileage. nowMileage is a separate string
        // argument here, not read from an M_Wash.
        StringRequest request = new StringRequest(Urls.WashManage + "dry_car_complete", RequestMethod.POST);
        request.add("washID", washID);
        request.add("nowMileage", nowMileage);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The completion reply is a plain CommonResult. Refreshing the lists afterwards is
                // up to the caller.
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (commonResult == null) return;
                if (commonResult.getStatus() == 1) {
                    callback.onSucceed(commonResult);
                } else {
                    ToastUtil.showMessage(commonResult.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 老客户接车
     */
    public static void wash_admission_old_receive(Context context, String serviceUserID, String admissionID, M_Wash wash,
                                                  String carKindID, M_User user,String AutoIdentityDOID,
                                                  String vin,String carOwner,
                                                  final HttpRequest.AutoCallback callback) {
        // Reception for an existing customer. It takes model ids from M_User, takes carKindID as
        // its own argument instead of wash.getCarKindID(), and sends AutoIdentityDOID but no
        // userID, userName or carModel, unlike wash_admission_first_receive.
        StringRequest request = new StringRequest(Urls.WashManage + "wash_admission_old_receive", RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        // A blank admissionID is sent as "", as in the first-receive call.
        request.add("admissionID", StringUtils.isBlank(admissionID) ? "" : admissionID);
        request.add("plateNumber", wash.getPlateNumber());
        request.add("nowMileage", wash.getNowMileage());
        request.add("carKindID", carKindID);
        request.add("money", wash.getMoney());
        request.add("carLocationID", wash.getCarLocationID());
        request.add("carGroupID", wash.getCarGroupID());
        request.add("remark", wash.getRemark());
        request.add("telephone",wash.getTelephone());
        // user must be non-null here and wash above, or the getter call throws before the request
        // is queued.
        request.add("autoModelsOID",user.getAutoModelsOID());
        request.add("carSeriesID",user.getCarSeriesID());
        request.add("carTypeID",user.getCarTypeID());
        request.add("AutoIdentityDOID", AutoIdentityDOID);
        request.add("vin",vin);
        request.add("carOwner",carOwner);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (commonResult == null) return;
                if (commonResult.getStatus() == 1) {
                    callback.onSucceed(commonResult);
                } else {
                    ToastUtil.showMessage(commonResult.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 接待（洗车）-接待板块信息
     */
    public static void wash_admission_info(Context context, String admissionID, final HttpRequest.AutoCallback callback) {
        // Loads the reception panel data for one admission id. The reply is parsed as APIM_User,
        // not a wash model.
        StringRequest request = new StringRequest(Urls.WashManage + "wash_admission_info", RequestMethod.POST);
        request.add("admissionID", admissionID);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The only handler here that yields a single user model. The null and status rules
                // are the same as everywhere else.
                APIM_User user = JsonUtil.jsonToObject(response.get(),APIM_User.class);
                if (user == null) return;
                if(user.getStatus()==1){
                    callback.onSucceed(user);
                }else{
                    ToastUtil.showMessage(user.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 已洗完-再次排位
     */
    public static void wash_dispatch_again(String washID,String carLocationID,String carGroupID,String nowMileage,
                                           final HttpRequest.AutoCallback callback){
        // Puts an already-washed car back in line at a new location and group, recording the
        // mileage at that point. All four values are strings added as given.
        StringRequest request = new StringRequest(Urls.WashManage + "wash_dispatch_again", RequestMethod.POST);
        request.add("washID",washID);
        request.add("carLocationID",carLocationID);
        request.add("carGroupID",carGroupID);
        request.add("nowMileage",nowMileage);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The outcome is a plain CommonResult. Only status 1 reaches the caller.
                CommonResult result = JsonUtil.jsonToObject(response.get(),CommonResult.class);
                if (result == null) return;
                if(result.getStatus()==1){
                    callback.onSucceed(result);
                }else{
                    ToastUtil.showMessage(result.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 洗车卡列表
     */
    public static void wash_card_list(String organizeOID, String userID, String carID, double money, String state,
                                      int page, int rows, final HttpRequest.AutoCallback callback) {
        // Lists wash cards filtered by organization, user, car, amount and state, paged by page
        // and rows.
        StringRequest request = new StringRequest(Urls.WashManage + "wash_card_list", RequestMethod.POST);
        request.add("organizeOID", organizeOID);
        request.add("userID", userID);
        request.add("carID", carID);
        // money is added as a double form value, for example 30.0. The state filter is sent as a
        // string.
        request.add("money", money);
        request.add("state", state);
        request.add("page", page);
        request.add("rows", rows);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Parsed as APIM_CardList. This card list can feed the card list that
                // wash_count_money and wash_count_sure serialise.
                APIM_CardList cardList = JsonUtil.jsonToObject(response.get(), APIM_CardList.class);
                if (cardList == null) return;
                if (cardList.getStatus() == 1) {
                    callback.onSucceed(cardList);
                } else {
                    ToastUtil.showMessage(cardList.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 洗车里程读取
     */
    public static void wash_mile_control(final HttpRequest.AutoCallback callback) {
        // Sends no form fields. It asks the server for the mileage setting used by the wash
        // screens, returned in a CommonResult.
        StringRequest request = new StringRequest(Urls.WashManage + "wash_mile_control", RequestMethod.POST);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The mileage value is inside the CommonResult and is read by the caller.
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) return;
                if (result.getStatus() == 1) {
                    callback.onSucceed(result);
                } else {
                    ToastUtil.showMessage(result.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 洗车卡充值
     */
    public static void wash_card_check(List<M_Card> card_list_old, List<M_Card> card_list_new, double money,
                                       final HttpRequest.AutoCallback callback) {
        // Top-up check for wash cards. The card lists before and after the change go out side by
        // side, each serialised into its own JSON string field.
        StringRequest request = new StringRequest(Urls.WashManage + "wash_card_check", RequestMethod.POST);
        request.add("cardList_old", JsonUtil.objectToJson(card_list_old));
        request.add("cardList_new", JsonUtil.objectToJson(card_list_new));
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // money is added as a double. serviceUserID is the session user, read when the request is
        // built, as in wash_user_info.
        request.add("money", money);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) return;
                if (result.getStatus() == 1) {
                    callback.onSucceed(result);
                } else {
                    ToastUtil.showMessage(result.getInfo());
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

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * 续佣-身份切换
     */
    public static void change_identity_washAdd(String washID, String autoIdentityDOID,
                                               final HttpRequest.AutoCallback callback) {
        // Uses the same two fields as change_identity_washPay but a different endpoint. The reply
        // is read as CommonResult instead of APIM_WashInfo, so the two identity switches give the
        // caller different model types.
        StringRequest request = new StringRequest(Urls.WashManage + "change_identity_washAdd", RequestMethod.POST);
        request.add("washID", washID);
        request.add("AutoIdentityDOID", autoIdentityDOID);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // A CommonResult here means the caller gets only the status and info, not
                // refreshed wash details.
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (commonResult == null) return;
                if (commonResult.getStatus() == 1) {
                    callback.onSucceed(commonResult);
                } else {
                    ToastUtil.showMessage(commonResult.getInfo());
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

        // Queued like every other call with what code 0. Nothing keeps this request, so it cannot
        // be cancelled from this class.
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }
}
