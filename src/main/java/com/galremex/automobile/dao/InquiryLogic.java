/*
 * Wraps the backend's inquiry, quotation, purchase-order and warehouse-intake endpoints as static
 * methods. Each method builds a POST request at Urls.InquiryManage plus the endpoint name and
 * passes it to the CallServer singleton. Each attaches its own anonymous SimpleResponseListener,
 * which forwards onStart and onFinish to the caller's HttpRequest.AutoCallback and parses the body
 * with JsonUtil into that endpoint's result class. Every method except inquiry_inquiryAdd calls
 * onSucceed only when the parsed status is 1; other statuses show the server's info text as a
 * toast. Transport failures reach callback.onFailed, and three methods also show a network-error
 * toast first.
 */
package com.galremex.automobile.dao;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.model.M_Pic;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_PurchaseGood;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_CarInfo;
import com.galremex.automobile.model.apimodel.APIM_InquiryInfo;
import com.galremex.automobile.model.apimodel.APIM_InquiryList;
import com.galremex.automobile.model.apimodel.APIM_InquiryOfferInfo;
import com.galremex.automobile.model.apimodel.APIM_InquiryState;
import com.galremex.automobile.model.apimodel.APIM_PurchaseOrderInfo;
import com.galremex.automobile.model.apimodel.APIM_PurchaseOrderList;
import com.galremex.automobile.model.apimodel.APIM_StorageList;
import com.galremex.automobile.model.apimodel.APIM_ValuationInfo;
import com.galremex.automobile.model.apimodel.APIM_WarehouseList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

import java.util.List;

/**
 * Has no fields and only static methods, so each call builds its own request and listener and
 * shares nothing inside this class. The only common inputs are the user stored in
 * PreferencesHelper and the CallServer singleton.
 */
public class InquiryLogic {
    /**
     * 询价车辆列表（任务池）
     *
     * @param organizeID   机构ID
     * @param inquiryState 询价状态(全部为空, 询价中-0，报价中-1，核价中-2，核价完成-3，拒绝询价-5，成交-8, 待入库-9，待出库-10，销售-11)
     * @param pageIndex    第几页
     * @param callback
     */
    public static void inquiry_list(String organizeID, String inquiryState, int pageIndex, final HttpRequest.AutoCallback callback) {
        // Every method here posts to the InquiryManage base with its endpoint name appended, so
        // the values added below travel as POST parameters of this request.
        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_list", RequestMethod.POST);
        // The user ID is read when the request is built, not when the reply arrives, so a later
        // change of stored user does not alter a request already queued.
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("organizeID", organizeID);
        // Passed through unchanged with no check against the allowed codes, so an unexpected value
        // reaches the server as given.
        request.add("inquiryState", inquiryState);
        // The page number is sent as given and combined with the fixed page size below; for
        // example, pageIndex 2 with rows 20 asks for the second group of 20 records.
        request.add("page", pageIndex);
        // The page size is hard-coded, so callers can only choose which page to load, not how many
        // rows it holds.
        request.add("rows", 20);

        // A new listener is created per call and captures this call's callback, so replies to
        // overlapping requests reach the right caller even though they all share request code 0.
        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                // Forwarded right after super so the caller can show its loading state before any
                // reply is handled.
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // response.get() is the raw body string; JsonUtil maps it onto APIM_InquiryList,
                // and a null outcome is handled on the next line.
                APIM_InquiryList result = JsonUtil.jsonToObject(response.get(), APIM_InquiryList.class);
                // On a null parse the method returns silently: no toast, no onSucceed and no
                // onFailed, so a caller's loading state must be cleared in onFinish rather than in
                // either result hook.
                if (result == null) {
                    return;
                }
                // Status 1 is the only success value. For any other status, for example 0, the
                // server's getInfo() text is shown as a toast and onSucceed is not called.
                if (result.getStatus() == 1) {
                    callback.onSucceed(result);
                } else {
                    // Business errors end here and never reach callback.onFailed, so onFailed
                    // means only that the request itself failed.
                    ToastUtil.showMessage(result.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Only forwarded, with no toast here, so the caller decides whether and how to
                // report the network failure.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                // Forwarded so the caller can end its loading state; it is also the last hook the
                // caller gets when the parse returned null or the status was not 1.
                callback.onFinish();
            }
        };

        // Request code 0 is used by every method here, so the what argument cannot tell requests
        // apart; each request relies on its own listener instead.
        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 查询报价详情
     *
     * @param inquiryID 询价ID
     * @param callback
     */
    public static void inquiry_offerInfo(String inquiryID, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_offerInfo", RequestMethod.POST);
        // Sends the inquiry ID with the current user ID; no null or empty check is made here, so
        // whatever the caller passes is posted.
        request.add("inquiryID", inquiryID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The caller's onSucceed receives an APIM_InquiryOfferInfo, so code handling the
                // reply must treat it as that type.
                APIM_InquiryOfferInfo result = JsonUtil.jsonToObject(response.get(), APIM_InquiryOfferInfo.class);
                if (result == null) {
                    return;
                }
                if (result.getStatus() == 1) {
                    callback.onSucceed(result);
                } else {
                    // A non-success reply only produces a toast; the caller gets no result hook
                    // beyond onFinish.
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

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 重新报价
     * 询价通过，询价状态，改为报价中
     *
     * @param inquiryID 询价ID
     * @param callback
     */
    public static void inquiry_offerAgain(String inquiryID, final HttpRequest.AutoCallback callback) {
        // Sends only the inquiry and user IDs; any state change happens on the server, and the
        // reply carries just status and info, which is why it is parsed as CommonResult.
        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_offerAgain", RequestMethod.POST);
        request.add("inquiryID", inquiryID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // CommonResult carries only the status and info text, so onSucceed receives no
                // payload beyond those two values.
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
                // Forwarded without a toast, like most methods here; only the MJSDK pair and
                // inquiry_inquiryAdd add one.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 点击车牌号，获取车辆信息
     *
     * @param carID   车辆ID
     * @param callback
     */
    public static void inquiry_carInfo(String carID, HttpRequest.AutoCallback callback) {
        // Unlike most methods, no serviceUserID is sent; the car ID is the only parameter.
        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_carInfo", RequestMethod.POST);
        request.add("carID", carID);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Parsed into APIM_CarInfo, the object the caller receives when the status is 1.
                APIM_CarInfo result = JsonUtil.jsonToObject(response.get(), APIM_CarInfo.class);
                if (result == null) {
                    return;
                }
                if (result.getStatus() == 1) {
                    callback.onSucceed(result);
                } else {
                    // A non-success status is shown as a toast here, so the caller does not need
                    // to show its own message for it.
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

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 确认报价，即同意
     *
     * @param inquiryID   询价ID
     * @param confirmSign
     * @param callback
     */
    public static void inquiry_offerConfirm(String inquiryID, String confirmSign, final HttpRequest.AutoCallback callback) {
        // Posts the confirmation as the signed-in user rather than a customer chosen by the
        // caller; see the values taken from PreferencesHelper below.
        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_offerConfirm", RequestMethod.POST);
        /**
         inquiryID 询价ID
         customerID 客户ID
         customerName 客户名称
         confirmSign 签字数据
         confirmType 询价来源(1-APP询价，2-PC询价人工识别,3-PC询价自动识别, 4-微信询价, 5-网站询价 )
         */
        request.add("inquiryID", inquiryID);
        // customerID is filled with the stored user's ID, so this method can only confirm on
        // behalf of whoever is signed in.
        request.add("customerID", PreferencesHelper.userManager().getUserID());
        // Stored user info must be present: getUserName is called on getUserInfo's result
        // directly, so a null there throws before any request is queued.
        request.add("customerName", PreferencesHelper.userManager().getUserInfo().getUserName());
        // The signature data is posted exactly as the caller supplies it; any encoding has to
        // happen before this call.
        request.add("confirmSign", confirmSign);
        // Hard-coded to 1, so every confirmation sent by this method carries the same source code
        // whatever screen calls it.
        request.add("confirmType", 1);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // Only the status and info come back; on status 1 the caller gets this
                // CommonResult and nothing else.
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

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 马上开单（增加核价申请）
     * @param callback
     */
    public static void inquiry_MJSDK(final HttpRequest.AutoCallback callback) {
        // Posts only the user ID with no inquiry ID, so the server works from the signed-in user
        // alone.
        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_MJSDK", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Reply handling matches the other CommonResult endpoints: null returns silently,
                // status 1 goes to onSucceed, anything else becomes a toast.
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
                // Unlike most methods here, a network-error toast is shown before onFailed is
                // forwarded, so a caller that also shows one makes the user see two messages.
                ToastUtil.showNetErrorMessage();
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 询价输入错开单
     * @param callback
     */
    public static void inquiry_MJSDKLimit(final HttpRequest.AutoCallback callback) {
        // Same parameters and reply handling as inquiry_MJSDK; only the endpoint name differs.
        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_MJSDKLimit", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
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
                if (result.getStatus() == 1) {
                    callback.onSucceed(result);
                } else {
                    ToastUtil.showMessage(result.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Also shows the network-error toast itself before forwarding, matching
                // inquiry_MJSDK.
                ToastUtil.showNetErrorMessage();
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 新增询价
     * @param user
     * @param expectQuality
     * @param remark
     * @param AutoIdentityJson
     * @param accessoriesList
     * @param picList
     * @param callback
     */
    public static void inquiry_inquiryAdd(M_User user, String expectQuality, String remark, String AutoIdentityJson, List<M_Accessories> accessoriesList, List<M_Pic> picList,final HttpRequest.AutoCallback callback) {
        /*
        serviceUserID 服务人员ID
        customerID 客户ID(新车主为空)
        customerName 客户名称
        customerTel 客户电话
        carID       车辆ID
        (carID，自动开单VIN/车牌号，只填写一个)
        plateNumber 车牌号
        vin 车架号
        autoModelsOID 车型OID
        carSeriesID 车系ID
        carTypeID 车型ID
        expectQuality 期望品质
        remark 备注
         AutoIdentityDOID (n>=0)
        eg:[{"AutoIdentityDOID": "111", "PositiveSign": "1"}, {"AutoIdentityDOID": "111", "PositiveSign": "2"}]
        carKindID 车辆种类
        附件:
        SysPhotoDOID 图片
        ModuleType 1-询价 2-入库 3-采购订单 4-损失单
        PhotoType 图片类型（根据模块不同而不同）（1-无房 2-有房 3-车牌号）
         */

        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_inquiryAdd", RequestMethod.POST);
        // The serviceUserID comes from the stored user, while every customer and car field below
        // comes from the M_User argument.
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // When StringUtils.isBlank reports the user ID blank, an empty string is sent instead. For
        // example, a missing ID is posted as "", not left to the raw value.
        request.add("customerID", StringUtils.isBlank(user.getUserID())?"":user.getUserID());
        request.add("customerName", user.getUserName());
        request.add("customerTel", user.getTelephone());
        // carID gets the same blank-to-empty treatment. The block comment above expects only one
        // of carID or VIN and plate to be filled, but nothing in this method checks that.
        request.add("carID", StringUtils.isBlank(user.getCarID())?"":user.getCarID());
        // Plate, VIN and the model, series and type IDs are posted exactly as the M_User getters
        // return them, with no blank handling.
        request.add("plateNumber", user.getPlateNumber());
        request.add("vin", user.getVin());
        request.add("autoModelsOID", user.getAutoModelsOID());
        request.add("carSeriesID", user.getCarSeriesID());
        request.add("carTypeID", user.getCarTypeID());
        request.add("expectQuality", expectQuality);
        request.add("remark", remark);
        // Must already be a JSON array string in the shape shown above; unlike the two lists
        // below, it is not serialized here.
        request.add("AutoIdentityDOID", AutoIdentityJson);
        request.add("carKindID", user.getCarKindID());
        // Accessories and pictures are turned into JSON text when the request is built, so later
        // changes to the caller's lists do not alter this request.
        request.add("accessoriesAuto", JsonUtil.objectToJson(accessoriesList));
        request.add("picAuto", JsonUtil.objectToJson(picList));

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // A null parse still returns silently; only the status check used elsewhere is
                // absent from this listener.
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                }
                // Called for every parsed reply whatever its status, and no info toast is shown,
                // so the caller must read getStatus and getInfo itself to tell success from a
                // business error.
                callback.onSucceed(result);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Shows the network-error toast before forwarding, as the MJSDK pair does.
                ToastUtil.showNetErrorMessage();
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 查询询价详情
     *
     * @param inquiryID 询价ID
     * @param callback
     */
    public static void inquiry_inquiryInfo(String inquiryID, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_inquiryInfo", RequestMethod.POST);
        // Sends the inquiry ID with the current user ID, like inquiry_offerInfo and
        // inquiry_valuationInfo.
        request.add("inquiryID", inquiryID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Parsed into APIM_InquiryInfo; on status 1 the caller receives that object.
                APIM_InquiryInfo result = JsonUtil.jsonToObject(response.get(), APIM_InquiryInfo.class);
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

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 获取询价订单估价数据
     *
     * @param inquiryID 询价ID
     * @param callback
     */
    public static void inquiry_valuationInfo(String inquiryID, final HttpRequest.AutoCallback callback) {
        /*
        inquiryID 询价ID
         serviceUserID 服务人员ID
        * */
        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_valuationInfo", RequestMethod.POST);
        // Posts the two values listed in the block comment above, the user ID again coming from
        // the stored user at call time.
        request.add("inquiryID", inquiryID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Parsed into APIM_ValuationInfo; any status other than 1 is shown as a toast.
                APIM_ValuationInfo result = JsonUtil.jsonToObject(response.get(), APIM_ValuationInfo.class);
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
                // Forwarded without a toast; the caller reports the network failure if it wants
                // to.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 首次报价
     *
     * @param inquiryID
     * @param accessoriesList
     * @param pojectList
     * @param callback
     */
    public static void inquiry_offerAdd(String inquiryID, List<M_Accessories> accessoriesList, List<M_Project> pojectList, final HttpRequest.AutoCallback callback) {

        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_offerAdd", RequestMethod.POST);
        // Sends the inquiry ID, the user ID and two JSON lists; this is the only method here that
        // posts accessories and projects together.
        request.add("inquiryID", inquiryID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // The accessory list is serialized when the request is built and posted under the key
        // "accessoriesList".
        request.add("accessoriesList", JsonUtil.objectToJson(accessoriesList));
        // The key is the literal "pojectList", the same one inquiry_saveProject uses; changing its
        // spelling changes the field name the server receives.
        request.add("pojectList", JsonUtil.objectToJson(pojectList));

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Only status and info come back, so the caller learns whether the quote was saved
                // but gets no quote data.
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

                // Forwarded without a toast, unlike inquiry_inquiryAdd, which shows one.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, responseListener);
    }


    /**
     * 获取询价单状态
     *
     * @param inquiryID 询价ID
     * @param callback
     */
    public static void inquiry_getInquiryState(String inquiryID, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_getInquiryState", RequestMethod.POST);
        // Only the inquiry ID is sent; no user ID goes with this request.
        request.add("inquiryID", inquiryID);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Parsed into APIM_InquiryState, which the caller receives when the status is 1.
                APIM_InquiryState result = JsonUtil.jsonToObject(response.get(), APIM_InquiryState.class);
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

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 修改询价身份验证
     *
     * @param inquiryID 询价ID
     * @param autoIdentityDOID
     * @param callback
     */
    public static void inquiry_changeIdentity(String inquiryID, String autoIdentityDOID, final HttpRequest.AutoCallback callback) {
        // Posts the inquiry ID and the new identity value; no user ID is sent.
        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_changeIdentity", RequestMethod.POST);
        request.add("inquiryID", inquiryID);
        // The key is spelled in lower camel case here, while inquiry_inquiryAdd uses a capitalized
        // key for its identity JSON; each must stay as written for its endpoint.
        request.add("autoIdentityDOID", autoIdentityDOID);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // A CommonResult is enough here because the caller only needs to know whether the
                // change was accepted.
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

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 创建微信群，询价群
     *
     * @param inquiryID 询价ID
     * @param callback
     */
    public static void inquiry_creatGroup(String inquiryID, final HttpRequest.AutoCallback callback) {
        // Sends the inquiry ID with the current user ID; the reply carries only status and info.
        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_creatGroup", RequestMethod.POST);
        request.add("inquiryID", inquiryID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // On status 1 the caller's onSucceed receives this CommonResult; other statuses
                // only show a toast.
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
                // Forwarded without a toast, so the caller decides how to report the failure.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 保存砍价过程
     *
     * @param inquiryID 询价ID
     * @param pojectList
     * @param callback
     */
    public static void inquiry_saveProject(String inquiryID, List<M_Project> pojectList, final HttpRequest.AutoCallback callback) {
        // Sends only the project list, with no accessories, unlike inquiry_offerAdd.
        StringRequest request = new StringRequest(Urls.InquiryManage + "inquiry_saveProject", RequestMethod.POST);
        request.add("inquiryID", inquiryID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // Serialized under the same "pojectList" key as inquiry_offerAdd, at the moment the
        // request is built.
        request.add("pojectList", JsonUtil.objectToJson(pojectList));

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Null and non-1 replies follow the shared pattern: silent return or a toast,
                // never onFailed.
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

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 根据订单id，返回采购订单数据
     *
     * @param orderID 订单ID
     * @param callback
     */
    public static void purchaseOrderInfo(String orderID, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.InquiryManage + "purchaseOrderInfo", RequestMethod.POST);
        // The order ID is the only parameter; no user ID is attached.
        request.add("orderID", orderID);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Parsed into APIM_PurchaseOrderInfo; only a status of 1 reaches onSucceed.
                APIM_PurchaseOrderInfo result = JsonUtil.jsonToObject(response.get(), APIM_PurchaseOrderInfo.class);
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

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 获取仓库列表
     *
     * @param organizeID 机构ID
     */
    public static void storesWarehouseList(String organizeID, final HttpRequest.AutoCallback callback) {
        StringRequest request = new StringRequest(Urls.InquiryManage + "storesWarehouseList", RequestMethod.POST);
        // Sends the organization ID with the current user ID.
        request.add("organizeID", organizeID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Parsed into APIM_WarehouseList, the same class storageIn uses for its reply.
                APIM_WarehouseList result = JsonUtil.jsonToObject(response.get(), APIM_WarehouseList.class);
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

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 采购车辆入库功能
     *
     * @param orderID          订单id
     * @param organizeID       机构ID
     * @param storageInInfoList 仓库ID、vin
     *                          eg:[{"WarehouseID": "1002", "Vin": "ddddddddddddddddddd"},{WarehouseID": "1002", "Vin": "YYYYYYYYYYYYYYYYYYYY"}]
     */
    public static void storageIn(String orderID, String organizeID, List<M_PurchaseGood> storageInInfoList, final HttpRequest.AutoCallback callback) {

        // Posts one order's intake to a single organization; each vehicle's warehouse and VIN
        // travel inside the JSON list below.
        StringRequest request = new StringRequest(Urls.InquiryManage + "storageIn", RequestMethod.POST);
        request.add("orderID", orderID);
        request.add("organizeID", organizeID);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // The M_PurchaseGood list is serialized when the request is built, under the key
        // "storageInInfo", in the shape shown in the method comment.
        request.add("storageInInfo", JsonUtil.objectToJson(storageInInfoList));

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The reply is read as APIM_WarehouseList, so on status 1 the caller receives that
                // type, not a storage-specific result.
                APIM_WarehouseList result = JsonUtil.jsonToObject(response.get(), APIM_WarehouseList.class);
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
                // Forwarded without a toast; a failed intake request shows nothing unless the
                // caller shows it.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 采购订单列表
     *
     * @param keyWord 搜索关键字
     * @param page    第几页
     */
    public static void purchaseOrderList(String supplier, String vin, String plateNumber,String organizeID, String state, String timeScope, String keyWord, int page, final HttpRequest.AutoCallback callback) {
        // Sends no serviceUserID; the listing is filtered only by the values posted here.
        StringRequest request = new StringRequest(Urls.InquiryManage + "purchaseOrderList", RequestMethod.POST);
        // Each filter string is posted exactly as passed, with no blank handling, unlike the
        // customer and car IDs in inquiry_inquiryAdd.
        request.add("supplier", supplier);
        request.add("vin", vin);
        request.add("plateNumber", plateNumber);
        request.add("organizeID", organizeID);
        request.add("state", state);
        request.add("timeScope", timeScope);
        request.add("keyWord", keyWord);
        // The page number is sent as given; with the fixed size of 20 below, page 3 asks for the
        // third group of 20 orders.
        request.add("page", page);
        // The page size is fixed, as in inquiry_list, so callers cannot change how many orders a
        // page holds.
        request.add("rows", 20);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Parsed into APIM_PurchaseOrderList; only a status of 1 reaches the caller's
                // onSucceed.
                APIM_PurchaseOrderList result = JsonUtil.jsonToObject(response.get(), APIM_PurchaseOrderList.class);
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

        CallServer.getInstance().request(0, request, responseListener);
    }

    /**
     * 入库记录
     *
     * @param orderID 订单id
     * @param callback
     */
    public static void storageRecord(String orderID, final HttpRequest.AutoCallback callback) {
        // The order ID is the only parameter; the reply lists that order's intake records.
        StringRequest request = new StringRequest(Urls.InquiryManage + "storageRecord", RequestMethod.POST);
        request.add("orderID", orderID);

        SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Parsed into APIM_StorageList; a null result returns without calling onSucceed or
                // onFailed.
                APIM_StorageList result = JsonUtil.jsonToObject(response.get(), APIM_StorageList.class);
                if (result == null) {
                    return;
                }
                if (result.getStatus() == 1) {
                    callback.onSucceed(result);
                } else {
                    // A non-success status is shown as a toast, and the caller gets only onFinish
                    // afterward.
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

        // Queued under request code 0 like every other request here; its own listener is what
        // routes the reply back to this caller.
        CallServer.getInstance().request(0, request, responseListener);
    }
}
