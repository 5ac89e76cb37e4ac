/*
 * Wraps the appointment-management HTTP endpoints as static calls that each build a form-encoded
 * POST, queue it through the shared CallServer queue, and pass the outcome to the caller's
 * HttpRequest.AutoCallback. Every method follows the same pattern. It takes an endpoint name
 * appended to a base URL, adds the request fields, and sets up a listener that forwards onStart
 * and onFinish unchanged. The listener parses the body with JsonUtil into a result type specific
 * to the endpoint. It calls onSucceed only when status equals 1, and otherwise shows the server's
 * info text as a toast. The class holds no state, and the calls do not depend on each other's
 * order.
 */
package com.galremex.automobile.dao;

import android.content.Context;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_ActivityList;
import com.galremex.automobile.model.apimodel.APIM_AppointBusinessList;
import com.galremex.automobile.model.apimodel.APIM_AppointComponyList;
import com.galremex.automobile.model.apimodel.APIM_AppointInfo;
import com.galremex.automobile.model.apimodel.APIM_AppointList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;

/**
 * Function:预约管理
 */
public class AppointManageLogic {
    /**
     * 指派
     */
    public static void service_appoint_assign(Context context, String appointID, String serviceUserID, final HttpRequest.AutoCallback callback) {
        // The endpoint URL is the AppointManage base with the method name appended, so the server
        // route and this Java method share one name.
        String url = Urls.AppointManage + "service_appoint_assign";
        // Only POST is used, so the fields added below travel as form parameters rather than in
        // the query string.
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("serviceUserID", serviceUserID);

        // A new anonymous listener is made per call and captures this call's callback, so calls
        // running at the same time never share callback state.
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                // The super call runs first so the library's own bookkeeping happens before the
                // caller reacts, for example by showing a progress indicator.
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // response.get() is the raw body string, and JsonUtil maps it onto CommonResult,
                // which carries at least a status code and an info message.
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                // A body that cannot be parsed yields null and is dropped without a message, so
                // the caller gets neither onSucceed nor onFailed, only the surrounding onStart and
                // onFinish.
                if (result == null) {
                    return;
                }
                // Status 1 is the only value treated as success. Any other code, such as 0, goes
                // to the toast branch and the callback's onSucceed is never reached.
                if (result.getStatus() == 1) {
                    callback.onSucceed(result);
                } else {
                    // Business-level rejections are shown to the user here instead of being passed
                    // to the callback. The caller therefore sees only onFinish and must not wait
                    // for a failure signal.
                    ToastUtil.showMessage(result.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // This branch covers transport-level failures such as a timeout or an HTTP error,
                // which differ from a parsed reply with a non-1 status.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                // onFinish is forwarded on every path, so a caller can put cleanup such as hiding
                // a loading dialog here and have it run whatever the outcome.
                callback.onFinish();
            }
        };
        // The request goes into the shared CallServer queue with what set to 0. Because each call
        // has its own listener, the identical what value does not mix up responses.
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 拒绝
     */
    public static void service_appoint_refuse(Context context, String appointID, String serviceUserID, String refuseReason,
                                              final HttpRequest.AutoCallback callback) {
        // Refusal uses the same fields as assignment plus refuseReason, and its response handling
        // is identical to the assign call.
        String url = Urls.AppointManage + "service_appoint_refuse";
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("serviceUserID", serviceUserID);
        // refuseReason is passed as given. A null or empty reason is sent as it stands, and the
        // server's status decides whether it is accepted.
        request.add("refuseReason", refuseReason);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is checked only for status and info, so CommonResult is enough and the
                // caller receives no appointment data.
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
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
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 我的预约列表
     */
    public static void my_appoint_list(Context context, String serviceUserID, int type, int page, int rows,
                                       final HttpRequest.AutoCallback callback) {
        // Unlike the other calls in this class, this list is built on the BASIC_URL base rather
        // than AppointManage.
        String url = Urls.BASIC_URL + "my_appoint_list";
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        // type, page and rows are sent as ints, so the caller controls paging. For example, page 2
        // with rows 10 asks the server for the second block of ten entries.
        request.add("type", type);
        request.add("page", page);
        request.add("rows", rows);
        // 维修模块传1，其他传2
        request.add("WXType", AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR ? 1 : 2);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // A success returns an APIM_AppointList, which is the same result type that
                // appointment_record_list produces, so one adapter can display either list.
                APIM_AppointList result = JsonUtil.jsonToObject(response.get(), APIM_AppointList.class);
                if (result == null) {
                    return;
                }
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
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 预约记录详情
     */
    public static void appointment_record_info(String appointmentID, final HttpRequest.AutoCallback callback) {
        // appointment_record_info takes no Context because it only reads stored state and sends
        // the request.
        String url = Urls.AppointManage + "appointment_record_info";
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.add("appointmentID", appointmentID);
        // The service user ID is read from PreferencesHelper at call time instead of being passed
        // in, so the request carries whichever user is signed in when it is made.
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // On success the callback receives an APIM_AppointInfo object and must cast it
                // back from the generic result it is given.
                APIM_AppointInfo result = JsonUtil.jsonToObject(response.get(), APIM_AppointInfo.class);
                if (result == null) {
                    return;
                }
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
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 退款
     *
     * @param appointmentID 预约ID
     * @param cancelReason  取消原因
     * @param callback      回调
     */
    public static void appointment_charge_back(String appointmentID, String cancelReason, final HttpRequest.AutoCallback callback) {
        // The charge-back request sends only the appointment ID and the cancel reason. It sends no
        // service user ID, unlike the detail lookup above.
        String url = Urls.AppointManage + "appointment_charge_back";
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.add("appointmentID", appointmentID);
        request.add("cancelReason", cancelReason);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The body is parsed into APIM_AppointInfo and held through its CommonResult
                // supertype, which the assignment shows it extends. The callback therefore gets
                // the APIM_AppointInfo instance.
                CommonResult result = JsonUtil.jsonToObject(response.get(), APIM_AppointInfo.class);
                if (result == null) {
                    return;
                }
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
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 选择门店名称（即公司名称）
     */
    public static void appointment_compony_list(final HttpRequest.AutoCallback callback) {
        // The company list takes no parameters, so each call asks the server for the full set of
        // stores.
        String url = Urls.AppointManage + "appointment_compony_list";
        Request<String> request = new StringRequest(url, RequestMethod.POST);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // On success the callback receives an APIM_AppointComponyList whose entries feed
                // the store picker.
                APIM_AppointComponyList result = JsonUtil.jsonToObject(response.get(), APIM_AppointComponyList.class);
                if (result == null) {
                    return;
                }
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
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 选择门店项目
     */
    public static void appointment_business_list(final HttpRequest.AutoCallback callback) {
        // The business list is requested without a company ID, so the result does not depend on
        // which store was chosen.
        String url = Urls.AppointManage + "appointment_business_list";
        Request<String> request = new StringRequest(url, RequestMethod.POST);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // APIM_AppointBusinessList is handed to the callback as is, with no filtering done
                // on the client side.
                APIM_AppointBusinessList result = JsonUtil.jsonToObject(response.get(), APIM_AppointBusinessList.class);
                if (result == null) {
                    return;
                }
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
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 预约记录-预约列表（已支付、未支付）
     * 成功返回：预约列表
     */
    public static void appointment_record_list(Context context, String serviceUserID, String organizeOID, int type, String day, int kind, int page, int rows,
                                               final HttpRequest.AutoCallback callback) {
        // This record list takes store, day and kind filters as well as paging, and returns the
        // same list model as my_appoint_list.
        String url = Urls.AppointManage + "appointment_record_list";
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        // The organizeOID argument is sent under the key organizeID. The parameter name and the
        // form key differ on purpose to match the server field.
        request.add("organizeID", organizeOID);
        request.add("type", type);
        request.add("kind", kind);
        // day is passed as a preformatted string, so the caller must already supply it in the
        // format the server expects.
        request.add("day", day);
        request.add("page", page);
        request.add("rows", rows);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // As in my_appoint_list, a non-1 status shows a toast and leaves the caller's list
                // unchanged, since no onSucceed arrives.
                APIM_AppointList result = JsonUtil.jsonToObject(response.get(), APIM_AppointList.class);
                if (result == null) {
                    return;
                }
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
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 新用户预约
     *
     * @param serviceUserID 服务者ID
     * @param m_appoint     所需的车的id等
     * @param carKindID     车种id  carkindID
     * @param vin           VIN号
     * @param carOwner      车主  carOwner
     * @param callback      回调
     */
    public static void appointment_add_first(String serviceUserID, M_User m_user, M_Appoint m_appoint, M_Car m_car, String carKindID, String vin,
                                             String carOwner, final HttpRequest.AutoCallback callback) {
        // First-time booking combines three models: user identity and contact details from m_user,
        // car identification from m_car, and booking choices from m_appoint.
        String url = Urls.AppointManage + "appointment_add_first";
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        // m_user, m_appoint and m_car are dereferenced right away, so passing null for any of them
        // throws NullPointerException before any request is queued.
        request.add("userID", m_user.getUserID());
        request.add("userName", m_user.getUserName());
        // The plate number comes from m_appoint, not m_car, so the caller must copy it onto the
        // appointment before calling.
        request.add("plateNumber", m_appoint.getPlateNumber());
        request.add("telephone", m_user.getTelephone());
        request.add("carModel", m_car.getCarModel());
        request.add("autoModelsOID", m_car.getAutoModelsOID());
        request.add("carSeriesID", m_car.getCarSeriesID());
        request.add("carTypeID", m_car.getCarTypeID());
        request.add("carKindID", carKindID);
        // addTime is taken from the user's getInTime, whereas appointment_add_old takes it as a
        // separate argument.
        request.add("addTime", m_user.getInTime());
        request.add("componyID", m_appoint.getComponyID());
        request.add("businessID", m_appoint.getBusinessID());
        request.add("appointTime", m_appoint.getAppointTime());
        request.add("activityID", m_appoint.getActivityID());
        request.add("vin", vin);
        request.add("carOwner", carOwner);


        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The server is expected to return only a status and message here, so the callback
                // gets a CommonResult with no new appointment ID attached.
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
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
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 老用户预约
     *
     * @param serviceUserID 服务者ID
     * @param m_user        本地用户　用车信息
     * @param addTime       选择的时间
     * @param m_appoint     所需的车的id等
     * @param carKindID     车种id  carkindID
     * @param vin           VIN号
     * @param carOwner      车主  carOwner
     * @param callback      回调
     */
    public static void appointment_add_old(String serviceUserID, M_User m_user, String addTime, M_Appoint m_appoint, String carKindID, String vin,
                                           String carOwner, final HttpRequest.AutoCallback callback) {
        // A returning user already has a car on record, so the car ID and model fields are all
        // read from m_user and no M_Car is needed.
        String url = Urls.AppointManage + "appointment_add_old";
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        // carID is sent for an existing car. appointment_add_first sends carModel and userName
        // instead, because no stored car exists yet.
        request.add("carID", m_user.getCarID());
        request.add("telephone", m_user.getTelephone());
        request.add("autoModelsOID", m_user.getAutoModelsOID());
        request.add("carSeriesID", m_user.getCarSeriesID());
        request.add("carTypeID", m_user.getCarTypeID());
        request.add("carKindID", carKindID);
        // addTime is the caller's selected time, passed through unchanged.
        request.add("addTime", addTime);
        request.add("componyID", m_appoint.getComponyID());
        request.add("businessID", m_appoint.getBusinessID());
        request.add("appointTime", m_appoint.getAppointTime());
        request.add("activityID", m_appoint.getActivityID());
        request.add("vin", vin);
        request.add("carOwner", carOwner);


        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The outcome is handled exactly as in appointment_add_first, so one callback
                // implementation can serve both booking paths.
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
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
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 显示所有活动
     *
     * @param organizeOID 机构ID
     * @param callback    回调
     */
    public static void appointment_activity_list(String organizeOID, final HttpRequest.AutoCallback callback) {
        // appointment_activity_list filters activities by organization through organizeOID.
        // appointment_activityType_list below filters by the signed-in service user.
        String url = Urls.AppointManage + "appointment_activity_list";
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.add("organizeOID", organizeOID);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // An APIM_ActivityList is produced here, the same type returned by the two
                // activity calls that follow.
                APIM_ActivityList result = JsonUtil.jsonToObject(response.get(), APIM_ActivityList.class);
                if (result == null) {
                    return;
                }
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
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 显示预约的活动数据
     *
     * @param callback 回调
     */
    public static void appointment_activityType_list(final HttpRequest.AutoCallback callback) {
        // No arguments are needed because the only field comes from the stored user session.
        String url = Urls.AppointManage + "appointment_activityType_list";
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // If no user is signed in, whatever getUserID returns is sent unchanged, and the server's
        // status decides the outcome.
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The result is parsed into APIM_ActivityList rather than a separate detail type,
                // so callers read activity data from the list model.
                APIM_ActivityList result = JsonUtil.jsonToObject(response.get(), APIM_ActivityList.class);
                if (result == null) {
                    return;
                }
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
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 显示预约的活动详情
     *
     * @param activityID 活动ID
     * @param callback   回调
     */
    public static void isShow_activityType_list(String activityID, final HttpRequest.AutoCallback callback) {
        String url = Urls.AppointManage + "isShow_activityType_list";
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // The activity ID is the only filter, and the reply is again parsed as an activity list.
        request.add("activityID", activityID);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_ActivityList result = JsonUtil.jsonToObject(response.get(), APIM_ActivityList.class);
                if (result == null) {
                    return;
                }
                // This listener has no else branch, so a non-1 status shows no toast and the
                // caller sees only onFinish.
                if (result.getStatus() == 1) {
                    callback.onSucceed(result);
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
        // The request is queued with what set to 0, the same as every other call in this class.
        CallServer.getInstance().request(0, request, listener);
    }
}
