/*
 * Static helpers that send reminder, follow-up, record and bill requests to one server and report
 * the results through a caller-supplied AutoCallback. Each method builds a form POST to
 * Urls.AdoptManage plus an endpoint name, adds its parameters, and gives it to the shared
 * CallServer with request code 0. An anonymous NoHttp listener passes start, failure and finish
 * straight to the callback. On success it first turns the body into a response model with
 * JsonUtil, and only a model whose status is 1 reaches callback.onSucceed. The methods share no
 * state of their own; several read the stored user ID when they are called.
 */
package com.galremex.automobile.dao;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.M_RemindRecord;
import com.galremex.automobile.model.apimodel.APIM_ActivityList;
import com.galremex.automobile.model.apimodel.APIM_BillInfo;
import com.galremex.automobile.model.apimodel.APIM_ComplaintHistoryList;
import com.galremex.automobile.model.apimodel.APIM_FeedbackList;
import com.galremex.automobile.model.apimodel.APIM_RemindInfo;
import com.galremex.automobile.model.apimodel.APIM_RemindKindList;
import com.galremex.automobile.model.apimodel.APIM_RemindList;
import com.galremex.automobile.model.apimodel.APIM_RemindRecordInfo;
import com.galremex.automobile.model.apimodel.APIM_RemindRecordList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;

import java.util.List;

/**
 * Has no fields and no instance methods, so nothing carries over between calls. Each call creates
 * its own request and its own listener, and that listener is tied to the callback passed in, so
 * calls can be made in any order without affecting each other.
 */
public class AdoptManageLogic {
    // 提醒跟进列表
    public static void adopt_list_remind(int page, final HttpRequest.AutoCallback callback) {
        // The route is the base URL with the endpoint name added to the end, for example
        // Urls.AdoptManage + "adopt_list_remind". Changing this string changes which server
        // endpoint is called, whatever the Java method is named.
        StringRequest request = new StringRequest(Urls.AdoptManage + "adopt_list_remind", RequestMethod.POST);
        // The user ID is read from preferences each time the method runs, not stored here. A
        // request made after the signed-in user changes therefore carries the new ID.
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("page", page);
        // The page size is fixed at 20 in every paged list call here except
        // complaint_history_bill. A caller that pages through results gets at most 20 items for
        // each page number it passes.
        request.add("rows", 20);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            // super runs before the caller hears of the start. The same override order is used in
            // all four relays of every listener in this class.
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // response.get() returns the raw body text, which JsonUtil maps onto the
                // reminder-list model. The null case is handled on the next line.
                APIM_RemindList entity = JsonUtil.jsonToObject(response.get(), APIM_RemindList.class);
                // If parsing gives null, the method returns without calling onSucceed or onFailed
                // and without a toast. The caller then sees only the start and finish events for
                // this request.
                if (entity == null) return;
                // Only status 1 counts as success. Any other value, such as 0, is shown to the
                // user as the server's info text, and the parsed model is not passed on.
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    // A status other than 1 does not call callback.onFailed. UI state that the
                    // caller resets on failure must therefore also be reset in onFinish, or it
                    // stays as it was after a rejected request.
                    ToastUtil.showMessage(entity.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // This receives NoHttp's failure callback. Only the fact of failure is forwarded:
                // the Response is dropped, so the caller cannot see the error details.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                // Forwarded in its own override, separate from the success and failure relays. In
                // every listener here this is the only callback forwarded without conditions.
                callback.onFinish();
            }
        };
        // Every method here passes request code 0, so the what argument cannot tell requests
        // apart. Each listener is bound to one request and one callback instead.
        CallServer.getInstance().request(0, request, listener);
    }

    // 异常列表
    public static void adopt_list_abnormal(int page, final HttpRequest.AutoCallback callback) {
        // The abnormal list is built like the follow-up list: the same user ID and the same page
        // and rows parameters, with only the endpoint name changed.
        StringRequest request = new StringRequest(Urls.AdoptManage + "adopt_list_abnormal", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("page", page);
        request.add("rows", 20);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Abnormal entries are parsed into the same APIM_RemindList model as the follow-up
                // and history lists. One result-handling path can therefore serve all of these
                // lists.
                APIM_RemindList entity = JsonUtil.jsonToObject(response.get(), APIM_RemindList.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 历史列表
    public static void adopt_list_history(String startDay, String endDay, int page, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.AdoptManage + "adopt_list_history", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // startDay and endDay are sent as given, with no format check or ordering check here.
        // Whether a start later than the end is accepted or rejected is up to the server.
        request.add("startDay", startDay);
        request.add("endDay", endDay);
        request.add("page", page);
        // Twenty rows per page, as in the other reminder lists.
        request.add("rows", 20);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // History results use the same reminder-list model as the follow-up and abnormal
                // lists.
                APIM_RemindList entity = JsonUtil.jsonToObject(response.get(), APIM_RemindList.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 提醒列表
    public static void adopt_list_all(String year, String month, String remindKind, int page, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.AdoptManage + "adopt_list_all", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // year, month and remindKind are all sent as strings. A caller holding a numeric month
        // must convert it to text before calling.
        request.add("year", year);
        request.add("month", month);
        // remindKind travels as a plain string next to the date filters. This method does not
        // check it against the kinds that remind_Kind returns.
        request.add("remindKind", remindKind);
        request.add("page", page);
        request.add("rows", 20);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The filtered list is parsed into the same model as the other reminder lists.
                APIM_RemindList entity = JsonUtil.jsonToObject(response.get(), APIM_RemindList.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 提醒类型列表
    public static void remind_Kind(final HttpRequest.AutoCallback callback) {
        // No parameters are added, not even the user ID. The request body is therefore the same
        // whoever is signed in.
        StringRequest request = new StringRequest(Urls.AdoptManage + "remind_Kind", RequestMethod.POST);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Kinds are parsed into their own list model, separate from the reminder lists.
                APIM_RemindKindList entity = JsonUtil.jsonToObject(response.get(), APIM_RemindKindList.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 提醒信息
    public static void adopt_info_remind(String remindID, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.AdoptManage + "adopt_info_remind", RequestMethod.POST);
        // A single reminder is identified by remindID alone; no user ID is sent with it.
        request.add("remindID", remindID);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Parsed into APIM_RemindInfo, the same model that adopt_info_abnormal produces,
                // so both detail views can share one result path.
                APIM_RemindInfo entity = JsonUtil.jsonToObject(response.get(), APIM_RemindInfo.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 提醒活动列表
    public static void adopt_activity_list(String remindID, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.AdoptManage + "adopt_activity_list", RequestMethod.POST);
        // Activities are requested by the same remindID used for the reminder detail, without
        // paging, so the whole activity list comes back in one response.
        request.add("remindID", remindID);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Activities have their own list model, APIM_ActivityList.
                APIM_ActivityList entity = JsonUtil.jsonToObject(response.get(), APIM_ActivityList.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 提醒记录列表
    public static void remind_list_all(String remindID, int page, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.AdoptManage + "remind_list_all", RequestMethod.POST);
        request.add("remindID", remindID);
        // The records of one reminder are paged by remindID instead of by user, with the usual 20
        // rows per page.
        request.add("page", page);
        request.add("rows", 20);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Records come back as APIM_RemindRecordList, the same model that
                // remind_list_add's response is parsed into.
                APIM_RemindRecordList entity = JsonUtil.jsonToObject(response.get(), APIM_RemindRecordList.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 提醒记录信息
    public static void remind_record_info(String remindRecordID, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.AdoptManage + "remind_record_info", RequestMethod.POST);
        // Record detail is keyed by remindRecordID, a different identifier from the remindID used
        // by the reminder-level calls.
        request.add("remindRecordID", remindRecordID);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // A single record is parsed into APIM_RemindRecordInfo.
                APIM_RemindRecordInfo entity = JsonUtil.jsonToObject(response.get(), APIM_RemindRecordInfo.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 异常信息
    public static void adopt_info_abnormal(String remindID, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.AdoptManage + "adopt_info_abnormal", RequestMethod.POST);
        // The abnormal detail is keyed by remindID, like the normal reminder detail.
        request.add("remindID", remindID);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The same APIM_RemindInfo model as adopt_info_remind, so callers read both
                // details the same way.
                APIM_RemindInfo entity = JsonUtil.jsonToObject(response.get(), APIM_RemindInfo.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 跟进备注列表
    public static void remind_feedback(String remindRecordID, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.AdoptManage + "remind_feedback", RequestMethod.POST);
        // Feedback notes belong to one record, so they are looked up by remindRecordID, not by
        // remindID.
        request.add("remindRecordID", remindRecordID);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Notes are parsed into APIM_FeedbackList and returned without paging.
                APIM_FeedbackList entity = JsonUtil.jsonToObject(response.get(), APIM_FeedbackList.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 新增提醒
    public static void remind_list_add(String remindID, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.AdoptManage + "remind_list_add", RequestMethod.POST);
        // Only the reminder ID is sent. The answer is parsed as a record list, not as a
        // status-only result.
        request.add("remindID", remindID);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The same APIM_RemindRecordList model as remind_list_all, so the caller receives
                // records it can show or edit before calling remind_add_complete.
                APIM_RemindRecordList entity = JsonUtil.jsonToObject(response.get(), APIM_RemindRecordList.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 提交新增提醒记录
    public static void remind_add_complete(List<M_RemindRecord> list, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.AdoptManage + "remind_add_complete", RequestMethod.POST);
        // The submission is tied to the user currently stored in preferences, read when this
        // method runs.
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // The whole list goes out as one JSON string in a single remindRecordList form field, not
        // as separate fields. The serialised field names of M_RemindRecord are therefore part of
        // what the server receives.
        request.add("remindRecordList", JsonUtil.objectToJson(list));
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Only status and info are read, so the generic CommonResult model is enough here.
                CommonResult entity = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (entity == null) return;
                // A status of 1 passes the CommonResult itself to the callback. The caller gets no
                // record data back, only the confirmation.
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 历史单据
    public static void complaint_history_bill(String remindRecordID, int page, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.AdoptManage + "complaint_history_bill", RequestMethod.POST);
        // Bills are looked up by remindRecordID with paging, unlike the other record-level calls.
        request.add("remindRecordID", remindRecordID);
        request.add("page", page);
        // rows is 1000 instead of the 20 used elsewhere, so a single page can hold up to 1000
        // bills. With 1,200 bills, page 1 would hold 1,000 of them and the rest would need a
        // second call.
        request.add("rows", 1000);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // History bills are parsed into APIM_ComplaintHistoryList.
                APIM_ComplaintHistoryList entity = JsonUtil.jsonToObject(response.get(), APIM_ComplaintHistoryList.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 设置保养提醒周期
    public static void set_maintain_remind(String remindID, int maintenanceCycle, double mileageCycle, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.AdoptManage + "set_maintain_remind", RequestMethod.POST);
        // The cycles are set on the reminder identified by remindID.
        request.add("remindID", remindID);
        // maintenanceCycle is an int while mileageCycle below is a double, so a caller can pass a
        // mileage with a fractional part. Each value is added as a form field of its own.
        request.add("maintenanceCycle", maintenanceCycle);
        request.add("mileageCycle", mileageCycle);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_ComplaintHistoryList entity = JsonUtil.jsonToObject(response.get(), APIM_ComplaintHistoryList.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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

    // 选择历史单据
    public static void complaint_history_bill_choose(String billID, final HttpRequest.AutoCallback callback) {
        // The chosen bill is requested by its billID alone, with no reminder or user ID.
        StringRequest request = new StringRequest(Urls.AdoptManage + "complaint_history_bill_choose", RequestMethod.POST);
        request.add("billID", billID);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Bill detail is parsed into APIM_BillInfo and passed on only when its status is
                // 1, as in every other method here.
                APIM_BillInfo entity = JsonUtil.jsonToObject(response.get(), APIM_BillInfo.class);
                if (entity == null) return;
                if (entity.getStatus() == 1) {
                    callback.onSucceed(entity);
                } else {
                    ToastUtil.showMessage(entity.getInfo());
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
        // Dispatched with request code 0 through the shared CallServer instance, like every other
        // request in this class.
        CallServer.getInstance().request(0, request, listener);
    }

}
