/*
 * Wraps each server endpoint under Urls.PublicManage in a static method that builds a POST
 * StringRequest, adds form fields, and queues it on the shared CallServer instance with the what
 * code 0. Each call creates its own SimpleResponseListener that relays start, failure and finish
 * to the caller's HttpRequest.AutoCallback and parses the body with JsonUtil into a model class.
 * For most endpoints the parsed model goes to onSucceed only when its status is 1; otherwise the
 * server's info text is shown as a toast. Many methods read the logged-in user ID from
 * PreferencesHelper, so they depend on a stored login. The last method writes its answer into
 * PowerUtil instead of a callback.
 */
package com.galremex.automobile.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.yanzhenjie.nohttp.Priority;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.APIM_AutoModels;
import com.galremex.automobile.model.apimodel.APIM_AutoModelsSeries;
import com.galremex.automobile.model.apimodel.APIM_CarList;
import com.galremex.automobile.model.apimodel.APIM_CommonParamList;
import com.galremex.automobile.model.apimodel.APIM_DiscountList;
import com.galremex.automobile.model.apimodel.APIM_GroupList;
import com.galremex.automobile.model.apimodel.APIM_HomePower;
import com.galremex.automobile.model.apimodel.APIM_MessageList;
import com.galremex.automobile.model.apimodel.APIM_OldPartWayList;
import com.galremex.automobile.model.apimodel.APIM_OrganizeList;
import com.galremex.automobile.model.apimodel.APIM_PostList;
import com.galremex.automobile.model.apimodel.APIM_SeriesDisplacement;
import com.galremex.automobile.model.apimodel.APIM_SeriesType;
import com.galremex.automobile.model.apimodel.APIM_SeriesYear;
import com.galremex.automobile.model.apimodel.APIM_UserInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PowerUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;

/**
 * 公共服务逻辑类
 */

public class PublicManageLogic {

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of whichever
     * thread first loads this class; that thread must have a Looper, or the constructor throws.
     * Messages delivered to it are dropped, because handleMessage is empty.
     */
    private static Handler handlerDelay = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * 用户登录
     *
     * @param username 用户名
     * @param password 密码
     */
    public static void index_login(String username, String password, final HttpRequest.AutoCallback callback) {
        // Logs in by sending the user name and password as the form fields userName and pwd
        // exactly as typed; storing the returned user is left to the caller.
        StringRequest request = new StringRequest(Urls.PublicManage + "Index_Login", RequestMethod.POST);
        request.add("userName", username);
        request.add("pwd", password);

        // The listener is created per call and captures this call's callback, so concurrent logins
        // never share state; onStart is relayed as is so the caller can show progress.
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // JsonUtil returns null when the body cannot be mapped to APIM_UserInfo; the early
                // return then skips both onSucceed and onFailed, so the caller hears only onStart
                // and onFinish.
                APIM_UserInfo apim = JsonUtil.jsonToObject(response.get(), APIM_UserInfo.class);
                if (apim == null) {
                    return;
                }
                // Status 0 and status 1 both reach onSucceed here, while the other status-checking
                // methods in this class accept only 1. A status of 2, for example, only shows the
                // server's info text. Callers must read getStatus themselves to tell 0 from 1.
                if (apim.getStatus() == 1 || apim.getStatus() == 0) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A transport or HTTP failure goes straight to onFailed with no toast, so any
                // message is up to the caller.
                super.onFailed(what, response);
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                // onFinish is relayed separately from success and failure, which makes it the one
                // hook that can close a progress dialog on every path, including the silent
                // null-parse path.
                callback.onFinish();
            }
        };

        // Every request here uses the what code 0, so listeners cannot tell calls apart by it; the
        // captured callback does that job.
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 人员信息获取
     */
    public static void service_user_info(final HttpRequest.AutoCallback callback) {
        // Loads the profile of the stored user; the ID comes from PreferencesHelper, so this only
        // fetches the right record after the login has been saved.
        StringRequest request = new StringRequest(Urls.PublicManage + "service_user_info", RequestMethod.POST);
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
                // Unlike most methods here, there is no status check below: any parsed
                // APIM_UserInfo is handed on, even one carrying an error status, so the caller
                // must test getStatus before trusting its fields.
                APIM_UserInfo apim = JsonUtil.jsonToObject(response.get(), APIM_UserInfo.class);
                if (apim == null) {
                    return;
                }
                callback.onSucceed(apim);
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
     * 人员信息编辑
     *
     * @param userName         用户名称
     * @param sex              用户性别
     * @param userHead         用户头像
     * @param honorNote        荣誉备注
     * @param introductionNote 用户简介
     */
    public static void service_user_edit(String userName, int sex, String userHead,
                                         String honorNote, String introductionNote, final HttpRequest.AutoCallback callback) {
        // Saves profile edits for the stored user; every field is sent as received, with no local
        // trimming or validation, and sex travels as an int whose meaning is fixed by the server.
        StringRequest request = new StringRequest(Urls.PublicManage + "service_user_edit", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("userName", userName);
        request.add("sex", sex);
        request.add("userHead", userHead);
        request.add("honorNote", honorNote);
        request.add("introductionNote", introductionNote);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The reply is a bare CommonResult; status 1 is success, and any other status
                // shows the info text and fires neither onSucceed nor onFailed, so an edit form
                // waiting on a result should reset itself in onFinish.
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
     * 完善登录人员信息
     */
    public static void complete_member_message(String serviceUserID, final HttpRequest.AutoCallback callback) {
        // Takes the user ID as a parameter instead of reading PreferencesHelper, so it does not
        // depend on the stored login.
        StringRequest request = new StringRequest(Urls.PublicManage + "complete_member_message", RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
                // Success is status 1 only; a rejected completion shows the server text and leaves
                // the callback with just onFinish.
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
     * 我的岗位
     */
    public static void my_post_list(Context context, String serviceUserID, final HttpRequest.AutoCallback callback) {
        // Lists the posts held by the given user, returned as APIM_PostList.
        StringRequest request = new StringRequest(Urls.PublicManage + "my_post_list", RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_PostList apim = JsonUtil.jsonToObject(response.get(), APIM_PostList.class);
                if (apim == null) {
                    return;
                }
                // Only status 1 passes the list on; a server-side error shows as a toast and the
                // caller receives no list at all.
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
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
     * 设置当前岗位
     */
    public static void set_my_post(Context context, String serviceUserID, String postID, final HttpRequest.AutoCallback callback) {
        // Sends both the user ID and the chosen postID; the reply is only a CommonResult, so a
        // post list the caller already holds is not refreshed by this method.
        StringRequest request = new StringRequest(Urls.PublicManage + "set_my_post", RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        request.add("postID", postID);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
                // Status 1 confirms the switch; any other status shows the server reason and
                // produces no callback besides onFinish.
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
     * 首页数据获取（权限获取）
     */
    public static void home_power(Context context, String serviceUserID, final HttpRequest.AutoCallback callback) {
        // Fetches home-page permissions as APIM_HomePower. This listener ends every outcome in
        // exactly one of onSucceed or onFailed, so screens built on it can rely on onFailed to
        // show a fallback.
        StringRequest request = new StringRequest(Urls.PublicManage + "home_power", RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_HomePower apim = JsonUtil.jsonToObject(response.get(), APIM_HomePower.class);
                if (apim == null) {
                    // An unparseable body counts as a failure here, unlike most methods in this
                    // class, which return silently.
                    callback.onFailed();
                    return;
                }
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    // A server error is shown first and then reported through onFailed, so the
                    // caller can react without parsing the message.
                    ToastUtil.showMessage(apim.getInfo());
                    callback.onFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // home_power and ValidateVin are the only methods here that show the generic
                // network-error toast before relaying a failure.
                ToastUtil.showNetErrorMessage();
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
     * 常用语查询
     */
    public static void common_param_list(Context context, final HttpRequest.AutoCallback callback) {
        // The request carries no form fields; the common phrases come back as
        // APIM_CommonParamList.
        StringRequest request = new StringRequest(Urls.PublicManage + "common_param_list", RequestMethod.POST);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_CommonParamList apim = JsonUtil.jsonToObject(response.get(), APIM_CommonParamList.class);
                if (apim == null) {
                    return;
                }
                // As elsewhere, a non-1 status shows info and suppresses both success and failure
                // callbacks.
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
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
     * 用户分店列表获取
     */
    public static void get_user_organizeList(final HttpRequest.AutoCallback callback) {
        // Besides the stored user ID, the request carries a service type derived from the app's
        // current module.
        StringRequest request = new StringRequest(Urls.PublicManage + "get_user_organizeList", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        // The empty starting value never reaches the request: every path through the switch,
        // default included, assigns serviceType.
        String serviceType = "";
        // Maps AppApplication.instance().moduleType to a Chinese label sent as serviceType; for
        // example, REPAIR sends 维修 and WASH sends 洗车. Switching on a null enum throws
        // NullPointerException, so moduleType must be set before this method runs.
        switch (AppApplication.instance().moduleType){
            case SELL:
                serviceType = "销售";
                break;
            case REPAIR:
                serviceType = "维修";
                break;
            case WASH:
                serviceType = "洗车";
                break;
            case BEAUTY:
                serviceType = "美容";
                break;
            case ORDER:
                serviceType = "订单";
                break;
            case QUOTE:
                serviceType = "报价";
                break;
            case MEMBER:
                serviceType = "会员";
                break;
            case APPOINT:
                serviceType = "预约";
                break;
            default:
                // Module types not listed above send the literal string 9 instead of a label.
                serviceType = "9";
                break;
        }

        request.add("serviceType", serviceType);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The parsed APIM_OrganizeList holds the branch list for the stored user in the
                // chosen module.
                APIM_OrganizeList apim = JsonUtil.jsonToObject(response.get(), APIM_OrganizeList.class);
                if (apim == null) {
                    return;
                }
                // Only status 1 passes the list on; otherwise the server text is shown and the
                // caller gets no list.
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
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
     * 热门品牌获取
     */
    public static void search_autoModels_list_hot(Context context, final HttpRequest.AutoCallback callback) {
        // Hot brands need no fields. The reply uses APIM_AutoModels, the same type as
        // search_autoModels_list, so one handler can process either list.
        StringRequest request = new StringRequest(Urls.PublicManage + "search_autoModels_list_hot", RequestMethod.POST);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_AutoModels apim = JsonUtil.jsonToObject(response.get(), APIM_AutoModels.class);
                if (apim == null) {
                    return;
                }
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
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
     * 汽车品牌首字母模糊查询
     */
    public static void search_autoModels_list(Context context, String name, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.PublicManage + "search_autoModels_list", RequestMethod.POST);
        // The search text goes out untrimmed under the key name; any matching rule, such as the
        // first-letter lookup the Javadoc mentions, is applied on the server.
        request.add("name", name);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_AutoModels apim = JsonUtil.jsonToObject(response.get(), APIM_AutoModels.class);
                if (apim == null) {
                    return;
                }
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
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
     * 汽车车系获取
     */
    public static void autoModels_series_list(Context context, String brandId, final HttpRequest.AutoCallback callback) {
        // First step of a narrowing chain: series_year_list, series_displacement_list and
        // series_type_list each take the series ID plus every value chosen in the steps before it.
        StringRequest request = new StringRequest(Urls.PublicManage + "autoModels_series_list", RequestMethod.POST);
        // The brand ID goes out under the form key autoModelsOID, not brandId.
        request.add("autoModelsOID", brandId);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_AutoModelsSeries apim = JsonUtil.jsonToObject(response.get(), APIM_AutoModelsSeries.class);
                if (apim == null) {
                    return;
                }
                // The series list reaches the caller only on status 1; on error the caller's list
                // stays as it was.
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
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
     * 年款获取
     */
    public static void series_year_list(Context context, String series, final HttpRequest.AutoCallback callback) {
        // Years are listed for one car series, sent under the key carSeriesID.
        StringRequest request = new StringRequest(Urls.PublicManage + "series_year_list", RequestMethod.POST);
        request.add("carSeriesID", series);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_SeriesYear apim = JsonUtil.jsonToObject(response.get(), APIM_SeriesYear.class);
                if (apim == null) {
                    return;
                }
                // A non-1 status shows info and returns nothing, so a picker waiting for years
                // must rely on onFinish to stop its spinner.
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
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
     * 排量获取
     */
    public static void series_displacement_list(Context context, String series, String year, final HttpRequest.AutoCallback callback) {
        // The raw Request cast lets the second add chain on the value the first returns, so both
        // carSeriesID and year land on this request.
        StringRequest request = new StringRequest(Urls.PublicManage + "series_displacement_list", RequestMethod.POST);
        ((Request) request.add("carSeriesID", series))
                .add("year", year);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_SeriesDisplacement apim = JsonUtil.jsonToObject(response.get(), APIM_SeriesDisplacement.class);
                if (apim == null) {
                    return;
                }
                // Displacements come back as APIM_SeriesDisplacement only on status 1.
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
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
     * 车型获取
     */
    public static void series_type_list(Context context, String series, String year, String displacement, final HttpRequest.AutoCallback callback) {
        // Sends series, displacement and year together, chained the same way as the displacement
        // request, to narrow the list down to car types returned as APIM_SeriesType.
        StringRequest request = new StringRequest(Urls.PublicManage + "series_type_list", RequestMethod.POST);
        ((Request) request.add("carSeriesID", series))
                .add("displacement", displacement)
                .add("year", year);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_SeriesType apim = JsonUtil.jsonToObject(response.get(), APIM_SeriesType.class);
                if (apim == null) {
                    return;
                }
                // Status 1 passes the types on; anything else shows info and ends with onFinish
                // only.
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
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
     * VIN编辑验证
     */
    public static void ValidateVin(String vin, final HttpRequest.AutoCallback callback) {
        // Checks a VIN on the server. Apart from a null parse, every outcome ends in onSucceed or
        // onFailed.
        StringRequest request = new StringRequest(Urls.PublicManage + "ValidateVin", RequestMethod.POST);
        request.add("vin", vin);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult apim = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                // Here an unparseable body returns silently, unlike home_power, which reports it
                // as a failure.
                if (apim == null) {
                    return;
                }
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
                    // A rejected VIN shows the server reason and then fires onFailed, so the
                    // caller handles a rejection and a network failure through the same path.
                    callback.onFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                ToastUtil.showNetErrorMessage();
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
     * 扫描车牌
     */
    public static void scan_car_info(Context context, String vin, final HttpRequest.AutoCallback callback) {
        // The scanned value is sent under the key vin, and the reply is parsed as APIM_CarList.
        StringRequest request = new StringRequest(Urls.PublicManage + "scan_car_info", RequestMethod.POST);
        request.add("vin", vin);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_CarList apim = JsonUtil.jsonToObject(response.get(), APIM_CarList.class);
                if (apim == null) {
                    return;
                }

                    // No status check: any parsed APIM_CarList reaches onSucceed, so the caller
                    // must handle an empty or error result itself.
                    callback.onSucceed(apim);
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
     * 用户消息列表
     */
    public static void user_message_list(Context context, String userID, int page, int rows, final HttpRequest.AutoCallback callback) {
        // Requests one page of messages; page and rows are sent unchanged as ints, so the caller
        // keeps the page counter and decides its start value.
        StringRequest request = new StringRequest(Urls.PublicManage + "user_message_list", RequestMethod.POST);
        // The user goes under the key userID, not the serviceUserID key most other calls here use,
        // and it comes from the argument rather than the stored login.
        request.add("userID", userID);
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
                APIM_MessageList messageList = JsonUtil.jsonToObject(response.get(), APIM_MessageList.class);
                if (messageList == null) {
                    return;
                }
                // A message page reaches the caller only on status 1; an error shows info and
                // leaves paging state to the caller.
                if (messageList.getStatus() == 1) {
                    callback.onSucceed(messageList);
                } else {
                    ToastUtil.showMessage(messageList.getInfo());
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
     * 用户密码修改
     */
    public static void user_password_edit(String pwdOld, String pwdNew, final HttpRequest.AutoCallback callback) {
        // Old and new passwords are sent as given, alongside the stored user ID; matching, length
        // and other checks happen only on the server.
        StringRequest request = new StringRequest(Urls.PublicManage + "user_password_edit", RequestMethod.POST);
        request.add("pwdOld", pwdOld);
        request.add("pwdNew", pwdNew);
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
                CommonResult apim = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (apim == null) {
                    return;
                }
                // Status 1 means the change was accepted; any other status shows the server's
                // reason and produces no success or failure callback.
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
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
     * 获取车辆认证信息
     *
     * @param carID          车辆id
     * @param organizeDOID   门店id
     */
    public static void get_car_identity(String carID, String organizeDOID, final HttpRequest.AutoCallback callback) {
        // Fetches identity records for one car within one store, returned as
        // APIM_AutoIdentityList.
        StringRequest request = new StringRequest(Urls.PublicManage + "get_car_identity", RequestMethod.POST);
        request.add("carID", carID);
        // The store ID parameter organizeDOID is sent under the key organizeOID; the server sees
        // only that key.
        request.add("organizeOID", organizeDOID);


        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_AutoIdentityList apim = JsonUtil.jsonToObject(response.get(), APIM_AutoIdentityList.class);
                if (apim == null) {
                    return;
                }
                // Only status 1 forwards the records; otherwise the server text is shown.
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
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
     *  获取授权方式
     */
    public static void get_authorize_way(final HttpRequest.AutoCallback callback) {
        // No fields are sent; the authorization ways arrive inside a CommonResult rather than a
        // dedicated list model.
        StringRequest request = new StringRequest(Urls.PublicManage + "get_authorize_way", RequestMethod.POST);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (commonResult == null) {
                    return;
                }
                // On status 1 the whole CommonResult is passed on, and the caller reads the ways
                // from it.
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
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     *  扫描验证车牌码和维修单
     */
    public static void scan_authorize_code(String appointID, String carID, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.PublicManage + "scan_authorize_code", RequestMethod.POST);
        // Every space is removed from carID before sending, so "AB 12 34" becomes "AB1234"; a null
        // carID throws NullPointerException here, before the request is queued. appointID is sent
        // unchanged.
        request.add("carID", carID.replace(" ", ""));
        request.add("appointID", appointID);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult commonResult = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (commonResult == null) {
                    return;
                }
                // The code check counts as passed only on status 1; a failed check shows the
                // server text and fires no failure callback.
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

        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 判断是否有group权限
     */
    public static void IM_permissionsGroup(final HttpRequest.AutoCallback callback) {
        // Asks whether the stored user may use group features; the answer is carried by the
        // CommonResult status.
        StringRequest request = new StringRequest(Urls.PublicManage + "IM_permissionsGroup", RequestMethod.POST);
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
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
                // A denied permission is a non-1 status, so it only shows a toast and fires
                // neither onSucceed nor onFailed; callers must treat the absence of onSucceed
                // before onFinish as no permission.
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
     * 根据预约单自动创建群
     */
    public static void IM_autoCreateGroup(String appointID, final HttpRequest.AutoCallback callback) {
        // Creates a chat group from an appointment for the stored user.
        StringRequest request = new StringRequest(Urls.PublicManage + "IM_autoCreateGroup", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // Priority.LOW ranks this request below default-priority requests in the queue; connect
        // and read timeouts are each set to 10000 ms, that is, 10 seconds.
        request .setPriority(Priority.LOW);
        ((Request) request.setConnectTimeout(10000)).setReadTimeout(10000);
        // The tag 666 set here is the same value passed to cancelBySign in onFailed below; change
        // both together.
        request.setCancelSign(666);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
                // There is no status check, so any parsed result goes to onSucceed and the caller
                // must read its status.
                callback.onSucceed(result);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                callback.onFailed();
                // The cancel by the 666 tag runs after callback.onFailed, so the caller's failure
                // handling runs first.
                CallServer.getInstance().cancelBySign(666);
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
     * 主动创建群
     */
    public static void IM_initiateGroup(String serviceUserName, final HttpRequest.AutoCallback callback) {
        // Starts a group for the stored user, sending serviceUserName with the ID; the reply is
        // parsed as APIM_GroupList.
        StringRequest request = new StringRequest(Urls.PublicManage + "IM_initiateGroup", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("serviceUserName" , serviceUserName);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_GroupList result = JsonUtil.jsonToObject(response.get(), APIM_GroupList.class);
                if (result == null) {
                    return;
                }
                // The group list reaches the caller only on status 1.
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
     * 手动调接口创建群
     */
    public static void IM_manualCreateGroup(String autoOID, final HttpRequest.AutoCallback callback) {
        // Creates a group tied to autoOID for the stored user; only a CommonResult comes back.
        StringRequest request = new StringRequest(Urls.PublicManage + "IM_manualCreateGroup", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("autoOID", autoOID);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
                // Status 1 confirms creation; any other status shows the server text and fires no
                // failure callback.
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
     * 接口调取群添加
     */
    public static void IM_manualAddGroup(String groupID, final HttpRequest.AutoCallback callback) {
        // Sends the stored user ID together with groupID; the reply is a bare CommonResult.
        StringRequest request = new StringRequest(Urls.PublicManage + "IM_manualAddGroup", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("groupID", groupID);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
                // Only status 1 reaches onSucceed; a refusal shows as a toast.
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
     * 删除群
     */
    public static void IM_deleteGroup(String groupID, final HttpRequest.AutoCallback callback) {
        // Only groupID is sent, with no user ID, whereas IM_permissionsDeleteGroup also sends the
        // stored serviceUserID.
        StringRequest request = new StringRequest(Urls.PublicManage + "IM_deleteGroup", RequestMethod.POST);
        request.add("groupID", groupID);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
                // Any parsed reply goes to onSucceed without a status check, so the caller must
                // test getStatus to see whether the group was removed.
                callback.onSucceed(result);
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
     * 删除群权限
     */
    public static void IM_permissionsDeleteGroup(String groupID, final HttpRequest.AutoCallback callback) {
        // Asks whether the stored user may delete groupID; the reply is passed on unchecked.
        StringRequest request = new StringRequest(Urls.PublicManage + "IM_permissionsDeleteGroup", RequestMethod.POST);
        request.add("groupID", groupID);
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
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
                // As in IM_deleteGroup, the status is left to the caller: a refusal still arrives
                // through onSucceed.
                callback.onSucceed(result);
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
     * 旧件去向
     */
    public static void get_oldPartWay(final HttpRequest.AutoCallback callback) {
        // No fields are sent; the old-part destinations come back as APIM_OldPartWayList.
        StringRequest request = new StringRequest(Urls.PublicManage + "get_oldPartWay", RequestMethod.POST);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_OldPartWayList apim = JsonUtil.jsonToObject(response.get(), APIM_OldPartWayList.class);
                if (apim == null) {
                    return;
                }
                // Status 1 forwards the list; otherwise the server text is shown.
                if (apim.getStatus() == 1) {
                    callback.onSucceed(apim);
                } else {
                    ToastUtil.showMessage(apim.getInfo());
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
     * 员工权限处理
     */
    public static void serviceUser_account_power(String autoIdentityDOID, String appointID, final HttpRequest.AutoCallback callback) {
        // Sends three IDs; note the capital A in the key AutoIdentityDOID, which differs from the
        // camel-case keys used elsewhere.
        StringRequest request = new StringRequest(Urls.PublicManage + "serviceUser_account_power", RequestMethod.POST);
        request.add("appointID", appointID);
        request.add("AutoIdentityDOID", autoIdentityDOID);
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
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
                // Status 1 confirms the permission change; anything else shows info and fires no
                // failure callback.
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
     * 其他优惠获取
     */
    public static void get_otherDiscount_list(String appointID, final HttpRequest.AutoCallback callback) {
        // Lists other discounts for an appointment as seen by the stored user, returned as
        // APIM_DiscountList.
        StringRequest request = new StringRequest(Urls.PublicManage + "get_otherDiscount_list", RequestMethod.POST);
        request.add("appointID", appointID);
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
                APIM_DiscountList result = JsonUtil.jsonToObject(response.get(), APIM_DiscountList.class);
                if (result == null) {
                    return;
                }
                // The discount list reaches the caller only on status 1.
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
     * Vin车牌验证
     */
    public static void judge_vin_isExists(String vin, String plate,final HttpRequest.AutoCallback callback) {
        // Sends the VIN and the plate together, the plate under the key plateNumber, so the server
        // checks them as a pair.
        StringRequest request = new StringRequest(Urls.PublicManage + "judge_vin_isExists", RequestMethod.POST);
        request.add("vin", vin);
        request.add("plateNumber", plate);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
                // Status 1 passes the result on; a conflict or error shows the server text
                // instead.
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
     * 首页数量统计
     */
    public static void homePage_service_count(final HttpRequest.AutoCallback callback){
        // Both IDs come from the stored login, and getUserInfo() is dereferenced in the chained
        // add, so this throws NullPointerException when no user info is saved; the counts return
        // inside a CommonResult.
        StringRequest request = new StringRequest(Urls.PublicManage + "homePage_service_count", RequestMethod.POST);
        ((Request) request.add("serviceUserID", PreferencesHelper.userManager().getUserID()))
                .add("organizeID", PreferencesHelper.userManager().getUserInfo().getOrganizeOID());

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
                // The counts reach onSucceed only on status 1.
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
     * 是否具有编辑权限
     */
    public static void serviceUser_edit_power() {
        // There is no callback: the answer is written into the PowerUtil singleton, so code that
        // reads the edit power before the reply arrives sees the previous value.
        StringRequest request = new StringRequest(Urls.PublicManage + "serviceUser_edit_power", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // onStart and onFinish only call super, since there is no caller to notify.
                super.onStart(what);

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    // An unparseable body clears the edit power to an empty string rather than
                    // keeping an older value.
                    PowerUtil.getInstance().setEditPower("");
                    return;
                }
                if (result.getStatus() == 1) {
                    // Only status 1 stores the server's editPower; the null-body, error-status and
                    // network-failure paths all store an empty string, so a value from an earlier
                    // user or call does not persist.
                    PowerUtil.getInstance().setEditPower(result.getEditPower());
                } else {
                    PowerUtil.getInstance().setEditPower("");
                    ToastUtil.showMessage(result.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // The power is cleared before super.onFailed, whatever the cause of the failure.
                PowerUtil.getInstance().setEditPower("");
                super.onFailed(what, response);
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);

            }
        };

        // Queued like every other call, with the what code 0 and no priority or timeout overrides.
        CallServer.getInstance().request(0, request, listener);
    }
}
