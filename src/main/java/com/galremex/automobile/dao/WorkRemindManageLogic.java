/*
 * Wraps the reminder endpoints of the server as static methods. Each method builds a POST
 * StringRequest against Urls.WorkRemindManage plus the endpoint name, adds its form fields and
 * hands it to the CallServer singleton with a NoHttp SimpleResponseListener. That listener passes
 * the request lifecycle on to the caller's HttpRequest.AutoCallback: onStart and onFinish are
 * forwarded, and the body is parsed by JsonUtil into the matching APIM_ or CommonResult model,
 * which goes to onSucceed when its status is accepted. Nothing is kept between calls and every
 * method returns at once, so results reach the caller only through the callback.
 */
package com.galremex.automobile.dao;

import android.content.Context;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.apimodel.APIM_DayList;
import com.galremex.automobile.model.apimodel.APIM_WorkRemindInfo;
import com.galremex.automobile.model.apimodel.APIM_WorkRemindList;
import com.galremex.automobile.model.apimodel.APIM_WorkRemindTypeList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;

/**
 * 提醒管理
 */

public class WorkRemindManageLogic {
    /**
     * 1.获取提醒数据列表(月)
     *
     */
    public static void workRemind_calendar_list(Context context, String year,
                                                String month,
                                                HttpRequest.AutoCallback callback) {
        // The endpoint address is the shared base plus the method name. The month list sends the
        // logged-in user's ID, read from preferences when the request is built rather than when it
        // is sent, together with year and month exactly as the caller passed them.
        StringRequest stringRequest = new StringRequest(Urls.WorkRemindManage + "workRemind_calendar_list", RequestMethod.POST);
        stringRequest.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        stringRequest.add("year", year);
        stringRequest.add("month", month);

        // NoHttp calls onStart before the request and onFinish after either onSucceed or onFailed,
        // so the callback's onStart and onFinish bracket every outcome.
        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The body text becomes an APIM_DayList. A null result, meaning JsonUtil could not
                // map the body, is treated as a failure in this method.
                APIM_DayList commonResult = JsonUtil.jsonToObject(response.get(), APIM_DayList.class);
                if (commonResult == null) {
                    callback.onFailed();
                    // Both sides react to a parse failure: the caller's onFailed runs first, then
                    // the generic network error toast is shown.
                    ToastUtil.showNetErrorMessage();
                    return;
                }
                // Only status 1 is accepted here. Any other status, 0 included, calls onFailed and
                // toasts the server's info text; for example, status 0 gives onStart, onFailed, a
                // toast, then onFinish.
                if (commonResult.getStatus() == 1) {
                    callback.onSucceed(commonResult);
                } else {
                    callback.onFailed();
                    ToastUtil.showMessage(commonResult.getInfo());
                }
            }

            // On a transport failure the caller hears of it through onFailed, and this method also
            // shows a generic network error toast, in addition to anything the caller displays.
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        // The what value 0 is shared by every request in this class. Each request carries its own
        // listener, so responses are routed by listener and not by that number.
        CallServer.getInstance().request(0, stringRequest, responseListener);
    }

    /**
     * 2.获取提醒数据列表(天)
     *
     */
    public static void workRemind_calendar_list_day(Context context, String day,int page,int rows,
                                                HttpRequest.AutoCallback callback) {
        // The day list is paged: page and rows are sent as int fields alongside the day string and
        // the stored user ID.
        StringRequest stringRequest = new StringRequest(Urls.WorkRemindManage + "workRemind_calendar_list_day", RequestMethod.POST);
        stringRequest.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        stringRequest.add("day", day);
        stringRequest.add("page", page);
        stringRequest.add("rows", rows);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_WorkRemindList commonResult = JsonUtil.jsonToObject(response.get(), APIM_WorkRemindList.class);
                // Unlike the month list, a null parse returns without calling onFailed or showing
                // a toast, so the caller sees only onStart followed by onFinish.
                if (commonResult == null)
                    return;
                // Status 1 delivers the APIM_WorkRemindList. Any other status only toasts the
                // server info and does not call onFailed, so a caller that resets its state only
                // in onFailed never sees this case, although onFinish still arrives.
                if (commonResult.getStatus() == 1) {
                    callback.onSucceed(commonResult);
                } else {
                    ToastUtil.showMessage(commonResult.getInfo());
                }
            }

            // A network failure here only reaches the callback. This method shows no toast, so any
            // message is up to the caller.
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

        CallServer.getInstance().request(0, stringRequest, responseListener);
    }


    /**
     *3.手动添加提醒
     *
     * @param workRemindName 提醒标题
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param workRemindTypeID 提醒类型
     * @param callback 回调
     */
    public static void workRemind_add_hand(String workRemindName,String startTime,String endTime,String workRemindTypeID,
                                           HttpRequest.AutoCallback callback) {
        // The manual add uses the stored user ID, while the auto variant below takes the user ID
        // as a parameter. The other four fields are sent as given.
        StringRequest stringRequest = new StringRequest(Urls.WorkRemindManage + "workRemind_add_hand", RequestMethod.POST);
        stringRequest.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        stringRequest.add("workRemindName", workRemindName);
        stringRequest.add("startTime", startTime);
        stringRequest.add("endTime", endTime);
        stringRequest.add("workRemindTypeID", workRemindTypeID);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Add, edit, complete and cancel replies are read as a bare CommonResult, and that
                // object is what onSucceed receives.
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (commonResult == null)
                    return;
                // Both status 1 and status 0 go to onSucceed, so the caller has to read
                // getStatus() or getInfo() on the CommonResult to tell them apart. For example,
                // status 0 reaches onSucceed, while status 2 only shows a toast.
                if (commonResult.getStatus() == 1||commonResult.getStatus() == 0) {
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

        // The request is queued through the shared CallServer and the method returns before any
        // callback runs.
        CallServer.getInstance().request(0, stringRequest, responseListener);
    }

    /**
     *4.添加自动提醒
     *
     * @param serviceUserID 用户ID
     * @param workRemindName 提醒标题
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param workRemindTypeID 提醒类型
     * @param callback 回调
     */
    public static void workRemind_add_auto(String serviceUserID,String workRemindName,String startTime,String endTime,String workRemindTypeID,
                                           HttpRequest.AutoCallback callback) {
        StringRequest stringRequest = new StringRequest(Urls.WorkRemindManage + "workRemind_add_auto", RequestMethod.POST);
        // serviceUserID comes from the caller instead of preferences, so this request carries
        // whatever ID the caller supplies.
        stringRequest.add("serviceUserID", serviceUserID);
        stringRequest.add("workRemindName", workRemindName);
        stringRequest.add("startTime", startTime);
        stringRequest.add("endTime", endTime);
        stringRequest.add("workRemindTypeID", workRemindTypeID);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                // A null parse and an unrecognised status follow the same rules as in the manual
                // add: a silent return, or a toast only. onFailed is called only for transport
                // errors.
                if (commonResult == null)
                    return;
                if (commonResult.getStatus() == 1||commonResult.getStatus() == 0) {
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

        CallServer.getInstance().request(0, stringRequest, responseListener);
    }



    /**
     *5.编辑提醒
     *
     * @param workRemindID 提醒ID
     * @param workRemindName 提醒标题
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param workRemindTypeID 提醒类型
     * @param callback 回调
     */
    public static void workRemind_edit(String workRemindID,String workRemindName,String startTime,String endTime,String workRemindTypeID,
                                           HttpRequest.AutoCallback callback) {
        StringRequest stringRequest = new StringRequest(Urls.WorkRemindManage + "workRemind_edit", RequestMethod.POST);
        // An edit identifies the reminder by workRemindID alone and sends no user ID. All four
        // editable fields travel with every edit request.
        stringRequest.add("workRemindID", workRemindID);
        stringRequest.add("workRemindName", workRemindName);
        stringRequest.add("startTime", startTime);
        stringRequest.add("endTime", endTime);
        stringRequest.add("workRemindTypeID", workRemindTypeID);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // A parse failure returns silently here too, so only onStart and onFinish reach
                // the caller.
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (commonResult == null)
                    return;
                if (commonResult.getStatus() == 1||commonResult.getStatus() == 0) {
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

        CallServer.getInstance().request(0, stringRequest, responseListener);
    }

    /**
     *6.完成提醒
     *
     * @param workRemindID 提醒ID
     * @param callback 回调
     */
    public static void workRemind_complete(String workRemindID,
                                           HttpRequest.AutoCallback callback) {
        StringRequest stringRequest = new StringRequest(Urls.WorkRemindManage + "workRemind_complete", RequestMethod.POST);
        // Complete and cancel send only the reminder ID. Their listeners share the add and edit
        // handling, where status 0 or 1 counts as success.
        stringRequest.add("workRemindID", workRemindID);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (commonResult == null)
                    return;
                if (commonResult.getStatus() == 1||commonResult.getStatus() == 0) {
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

        CallServer.getInstance().request(0, stringRequest, responseListener);
    }

    /**
     *7.取消提醒
     *
     * @param workRemindID 提醒ID
     * @param callback 回调
     */
    public static void workRemind_cancel(String workRemindID,
                                         HttpRequest.AutoCallback callback) {
        StringRequest stringRequest = new StringRequest(Urls.WorkRemindManage + "workRemind_cancel", RequestMethod.POST);
        stringRequest.add("workRemindID", workRemindID);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (commonResult == null)
                    return;
                if (commonResult.getStatus() == 1||commonResult.getStatus() == 0) {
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

        CallServer.getInstance().request(0, stringRequest, responseListener);
    }


    /**
     *8.获取所有的提醒类型
     *
     * @param callback 回调
     */
    public static void workRemind_type(
                                           HttpRequest.AutoCallback callback) {
        // The type list request carries no form fields at all, not even the user ID.
        StringRequest stringRequest = new StringRequest(Urls.WorkRemindManage + "workRemind_type", RequestMethod.POST);


        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The reply is parsed as an APIM_WorkRemindTypeList. Status 0 is treated like 1,
                // so onSucceed can receive a model whose status is 0.
                APIM_WorkRemindTypeList commonResult = JsonUtil.jsonToObject(response.get(), APIM_WorkRemindTypeList.class);
                if (commonResult == null)
                    return;
                if (commonResult.getStatus() == 1||commonResult.getStatus() == 0) {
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

        CallServer.getInstance().request(0, stringRequest, responseListener);
    }


    /**
     *9.获取提醒详情
     *
     * @param workRemindID 提醒ID
     * @param callback 回调
     */
    public static void workRemind_info(String workRemindID,
                                       HttpRequest.AutoCallback callback) {
        StringRequest stringRequest = new StringRequest(Urls.WorkRemindManage + "workRemind_info", RequestMethod.POST);
        // Details are fetched by reminder ID alone and parsed into an APIM_WorkRemindInfo.
        stringRequest.add("workRemindID", workRemindID);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_WorkRemindInfo commonResult = JsonUtil.jsonToObject(response.get(), APIM_WorkRemindInfo.class);
                if (commonResult == null)
                    return;
                // Acceptance matches the type list: status 0 or 1 reaches onSucceed with the
                // parsed model, and any other status only toasts the info text.
                if (commonResult.getStatus() == 1||commonResult.getStatus() == 0) {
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

        CallServer.getInstance().request(0, stringRequest, responseListener);
    }
}
