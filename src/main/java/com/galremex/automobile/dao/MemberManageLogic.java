/*
 * Wraps the server's member-management endpoints as static helpers that post form fields and
 * report back through HttpRequest.AutoCallback. Each method builds a POST StringRequest to
 * Urls.MemberManage plus the endpoint name, adds its fields, and hands it with an anonymous
 * SimpleResponseListener to CallServer's shared instance under request code 0. The listener passes
 * start, failure and finish straight to the callback, while a successful body is parsed by
 * JsonUtil into a typed result. The callback's onSucceed fires only when the parsed status is 1;
 * any other status shows the server's info text in a toast, and an unparseable body is dropped, so
 * in both cases the caller gets neither onSucceed nor onFailed. Several methods read the
 * operator's ID from PreferencesHelper at call time, so they depend on a user already being stored
 * there.
 */
package com.galremex.automobile.dao;

import android.content.Context;
import android.util.Log;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.M_BalanceReq;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Member;
import com.galremex.automobile.model.M_MemberKind;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_CardInfo;
import com.galremex.automobile.model.apimodel.APIM_GiftList;
import com.galremex.automobile.model.apimodel.APIM_Insurances;
import com.galremex.automobile.model.apimodel.APIM_MemberInfo;
import com.galremex.automobile.model.apimodel.APIM_MemberKindList;
import com.galremex.automobile.model.apimodel.APIM_MemberList;
import com.galremex.automobile.model.apimodel.APIM_User;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;

/**
 * Holds no fields and declares only static methods, so calls share nothing here; the only shared
 * state they touch is CallServer's singleton and the user stored in PreferencesHelper.
 */
public class MemberManageLogic {
    /**
     * 扫一扫
     *
     * @param plateNumber 车牌号
     */
    public static void scan_member_info(String plateNumber, final HttpRequest.AutoCallback callback) {

        // The endpoint URL is the Urls.MemberManage prefix joined directly to the endpoint name
        // with no separator added, so the prefix itself must supply any trailing slash; renaming
        // the string literal changes the URL that is hit.
        StringRequest request = new StringRequest(Urls.MemberManage + "scan_member_info", RequestMethod.POST);
        request.add("plateNumber", plateNumber);
        // The operator ID is looked up when the request is built, not passed by the caller, so it
        // reflects whichever user is stored in PreferencesHelper at that moment.
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        // An anonymous listener is built per request; it captures the final callback, which is why
        // the parameter must be declared final, and it keeps no state of its own between calls.
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                // The superclass hook runs first, then the caller is told the request has begun,
                // typically to show a loading state.
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // A null result, as when JsonUtil cannot map the body to APIM_User, ends the
                // handler silently: no toast, and no onSucceed or onFailed reaches the caller.
                APIM_User result = JsonUtil.jsonToObject(response.get(), APIM_User.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
                    // A status of 1 is the only value treated as success; for example a body with
                    // status 0 or 2 never reaches callback.onSucceed.
                    callback.onSucceed(result);
                } else {
                    // On a non-success status the server's info message is shown to the user, but
                    // the callback gets no failure signal, so a caller that waits on onFailed to
                    // reset its UI would not hear about this case.
                    ToastUtil.showMessage(result.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Only transport-level failures reach here; the Response and the what code are not
                // passed on, since AutoCallback.onFailed takes no arguments.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                // Forwarding onFinish gives callers the one hook that also runs in the toast and
                // null-result paths, where neither onSucceed nor onFailed is called, so it is the
                // place to end loading state.
                callback.onFinish();
            }
        };
        // Every request in this class uses what code 0; the code does not distinguish requests
        // because each one carries its own listener.
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     * 会员续费
     *
     * @param memberID 会员ID
     */
    public static void member_record_info(String memberID, final HttpRequest.AutoCallback callback) {

        // Posts the member ID together with the stored operator ID, the same pair member_pay_apply
        // sends.
        StringRequest request = new StringRequest(Urls.MemberManage + "member_record_info", RequestMethod.POST);
        request.add("memberID", memberID);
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

                // Parses into APIM_MemberInfo, the same result type member_pay_apply yields, so a
                // caller can handle both responses with one code path.
                APIM_MemberInfo result = JsonUtil.jsonToObject(response.get(), APIM_MemberInfo.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 会员续费-确定
     *
     * @param memberID 会员ID
     */
    public static void member_pay_apply(String memberID, final HttpRequest.AutoCallback callback) {

        // Takes the same two fields as member_record_info but targets the member_pay_apply
        // endpoint; only the endpoint name separates the two requests.
        StringRequest request = new StringRequest(Urls.MemberManage + "member_pay_apply", RequestMethod.POST);
        request.add("memberID", memberID);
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

                // The result is an APIM_MemberInfo as in member_record_info; a null parse again
                // ends silently without any callback.
                APIM_MemberInfo result = JsonUtil.jsonToObject(response.get(), APIM_MemberInfo.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 会员续费-总费用计算
     *
     * @param req 参数信息
     */
    public static void member_count_money(M_BalanceReq req, final HttpRequest.AutoCallback callback) {

        // Unlike the renewal calls above, no serviceUserID is sent here; every field comes from
        // the M_BalanceReq passed in, so req must be non-null or the getters throw before any
        // request is queued.
        StringRequest request = new StringRequest(Urls.MemberManage + "member_count_money", RequestMethod.POST);
        // The memberID field is filled from getAppointID on the request object, so callers must
        // store the member ID in that slot.
        request.add("memberID", req.getAppointID());
        request.add("redID", req.getRedID());
        request.add("specialID", req.getSpecialID());
        // Both lists travel as JSON strings inside ordinary form fields, serialized by JsonUtil;
        // the server receives text, not nested form parameters.
        request.add("cardList", JsonUtil.objectToJson(req.getCardList()));
        request.add("otherDiscountList", JsonUtil.objectToJson(req.getOtherDiscountList()));
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The computed total comes back as a CommonResult, so the caller reads it from
                // that generic shape rather than from a dedicated model.
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);

                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 确定续费
     *
     * @param req 参数信息
     */
    public static void member_pay_sure(M_BalanceReq req, final HttpRequest.AutoCallback callback) {

        // Sends the same memberID, redID, specialID, cardList and otherDiscountList as
        // member_count_money from the same M_BalanceReq getters, plus signature, authorization and
        // settlement fields; a field renamed in one of the two methods is not renamed in the
        // other.
        StringRequest request = new StringRequest(Urls.MemberManage + "member_pay_sure", RequestMethod.POST);
        request.add("memberID", req.getAppointID());
        request.add("redID", req.getRedID());
        request.add("specialID", req.getSpecialID());
        request.add("cardList", JsonUtil.objectToJson(req.getCardList()));
        // The signature picture is added as whatever string getSignPic holds; nothing here encodes
        // or checks it.
        request.add("signPic", req.getSignPic());
        request.add("authorizeWay", req.getAuthorizeWay());
        request.add("otherDiscountList", JsonUtil.objectToJson(req.getOtherDiscountList()));
        // The settling user comes from the request object, not from PreferencesHelper, so it can
        // differ from the stored operator.
        request.add("settlementUserID", req.getSettlementUserID());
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
                } else if (result.getStatus() == 1) {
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
     * 添加会员-获取会员等级列表
     * 1：个人  2：公司
     *
     * @param userType 用户类型
     */
    public static void member_kind_list(int userType, final HttpRequest.AutoCallback callback) {

        StringRequest request = new StringRequest(Urls.MemberManage + "member_kind_list", RequestMethod.POST);
        // The integer user type is sent unchecked; values outside the two documented kinds are
        // passed to the server as they are.
        request.add("userType", userType);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The level list arrives as APIM_MemberKindList, and the caller receives it only
                // when status is 1.
                APIM_MemberKindList result = JsonUtil.jsonToObject(response.get(), APIM_MemberKindList.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 添加会员-获取会员赠送列表
     * 1：个人  2：公司
     *
     * @param userType     用户类型
     * @param memberKindID 会员等级ID
     */
    public static void member_gift_list(int userType, String memberKindID, final HttpRequest.AutoCallback callback) {

        StringRequest request = new StringRequest(Urls.MemberManage + "member_gift_list", RequestMethod.POST);
        request.add("userType", userType);
        // The gift list depends on both the user type and the chosen level, so it is typically
        // requested after a level from member_kind_list has been picked; nothing here enforces
        // that order.
        request.add("memberKindID", memberKindID);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // Parses into APIM_GiftList; an unmappable body is dropped without a toast.
                APIM_GiftList result = JsonUtil.jsonToObject(response.get(), APIM_GiftList.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 添加会员- 新会员
     *@param serviceUserID       服务用户ID
     * @param userID             用户ID
     * @param memberKindEntry    会员等级实体
     * @param carEntry           车辆实体
     * @param memberCadeEntry    会员卡实体
     * @param giftID             赠送ID
     * @param userEntry          用户实体
     * @param carKindEntity 　　　车辆种类ID
     */
    public static void member_add_first(String serviceUserID, String userID, M_MemberKind memberKindEntry, M_Car carEntry, M_Member memberCadeEntry, String giftID,
                                        M_User userEntry, String carKindEntity, final HttpRequest.AutoCallback callback) {

        // Every entity parameter has getters called on it unconditionally, so a null
        // memberKindEntry, carEntry, memberCadeEntry or userEntry throws NullPointerException
        // before the request is queued.
        StringRequest request = new StringRequest(Urls.MemberManage + "member_add_first", RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        request.add("userID", userID);
        // The plate number is read from the member-card entity, not from the car entity, even
        // though the other car fields come from carEntry.
        request.add("plateNumber", memberCadeEntry.getPlateNumber());
        request.add("carModel", carEntry.getCarModel());
        request.add("autoModelsOID", carEntry.getAutoModelsOID());
        request.add("carSeriesID", carEntry.getCarSeriesID());
        request.add("carTypeID", carEntry.getCarTypeID());
        // The car kind is taken from the plain string parameter rather than from carEntry, so the
        // caller must pass the chosen kind ID separately.
        request.add("carKindID", carKindEntity);
        // The form field addTime carries the card entity's getInTime value.
        request.add("addTime", memberCadeEntry.getInTime());
        request.add("payWayID", memberCadeEntry.getPayWayID());
        request.add("memberKindID", memberKindEntry.getMemberKindID());
        request.add("memberCode", memberCadeEntry.getMemberCode());
        request.add("startDay", memberCadeEntry.getStartDay());
        // Membership period and its unit come from the chosen level, not from the card entity, so
        // changing the level changes both fields together.
        request.add("memberPeriod", memberKindEntry.getMemberPeriod());
        request.add("memberPeriodUnit", memberKindEntry.getMemberPeriodUnit());
        request.add("password", memberCadeEntry.getPassword());
        request.add("giftID", giftID);
        // The whole user entity is serialized to JSON and sent as one text field alongside the
        // flat fields above.
        request.add("userInfo", JsonUtil.objectToJson(userEntry));
        request.add("remark", memberCadeEntry.getRemark());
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
                } else if (result.getStatus() == 1) {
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
     * 查询会员记录列表
     *
     * @param type           ActivityType
     * @param serviceUserID  对应的用户ID
     * @param organizeID     机构id
     * @param day            日期
     * @param page           页码
     * @param rows           行数
     */

    public static void member_record_list(int type, String serviceUserID, String organizeID, String day, int page, int rows,
                                          final HttpRequest.AutoCallback callback) {

        // Unlike need_complete_list, every paging and filter value here comes from the caller,
        // including serviceUserID and organizeID.
        StringRequest request = new StringRequest(Urls.MemberManage + "member_record_list", RequestMethod.POST);
        // The type code is forwarded as an int without checks; its meaning is decided by the
        // server.
        request.add("type", type);
        request.add("serviceUserID", serviceUserID);
        request.add("organizeID", organizeID);
        request.add("day", day);
        // Page and page size pass through unchanged; for example page 2 with rows 10 sends page=2
        // and rows=10, and no bounds are checked here.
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

                // The records arrive as APIM_MemberList, the same type need_complete_list returns.
                APIM_MemberList result = JsonUtil.jsonToObject(response.get(), APIM_MemberList.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 添加会员- 老会员
     * @param serviceUserID       服务用户ID
     * @param memberKindEntry    会员等级实体
     * @param userInfoEntry      用户实体
     * @param memberCadeEntry   会员卡实体
     * @param giftID             赠送ID
     * @param userEntry          用户实体
     * @param carKindEntity 　   车辆种类ID
     */
    public static void member_add_old(String serviceUserID, M_MemberKind memberKindEntry, M_User userInfoEntry, M_Member memberCadeEntry, String giftID,
                                      M_User userEntry, String carKindEntity, final HttpRequest.AutoCallback callback) {

        // For an existing user, no userID or plateNumber is sent; the car is identified by the
        // carID held on userInfoEntry.
        StringRequest request = new StringRequest(Urls.MemberManage + "member_add_old", RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        request.add("carID", userInfoEntry.getCarID());
        request.add("addTime", memberCadeEntry.getInTime());
        request.add("payWayID", memberCadeEntry.getPayWayID());
        request.add("memberKindID", memberKindEntry.getMemberKindID());
        request.add("memberCode", memberCadeEntry.getMemberCode());
        request.add("startDay", memberCadeEntry.getStartDay());
        request.add("memberPeriod", memberKindEntry.getMemberPeriod());
        request.add("memberPeriodUnit", memberKindEntry.getMemberPeriodUnit());
        request.add("password", memberCadeEntry.getPassword());
        request.add("giftID", giftID);
        // The model, series and type IDs are read from the M_User passed as userInfoEntry, not
        // from an M_Car as in member_add_first.
        request.add("autoModelsOID", userInfoEntry.getAutoModelsOID());
        request.add("carSeriesID", userInfoEntry.getCarSeriesID());
        request.add("carTypeID", userInfoEntry.getCarTypeID());
        request.add("carKindID", carKindEntity);
        // The serialized userInfo comes from userEntry, a separate M_User from userInfoEntry, so
        // the two parameters can carry different data.
        request.add("userInfo", JsonUtil.objectToJson(userEntry));
        request.add("remark", memberCadeEntry.getRemark());
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // Success is reported as a CommonResult, as for the other add operations.
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 添加会员 获取卡担信息
     * @param user    　       卡担信息实体
     */
    public static void member_user_info(M_User user, final HttpRequest.AutoCallback callback) {

        StringRequest request = new StringRequest(Urls.MemberManage + "member_user_info", RequestMethod.POST);
        // Only the user ID and car ID are read from the entity, so the rest of the M_User passed
        // in has no effect on this request.
        request.add("userID", user.getUserID());
        request.add("carID", user.getCarID());
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // Returns an APIM_User, the same type scan_member_info yields.
                APIM_User result = JsonUtil.jsonToObject(response.get(), APIM_User.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 添加会员- 续费
     * @param serviceUserID       服务用户ID
     * @param memberKindEntry    会员等级实体
     * @param userInfoEntry      用户实体
     * @param memberCadeEntry    会员卡实体
     * @param giftID             赠送ID
     * @param userEntry          用户实体
     * @param carKindEntity      车辆种类ID
     */
    public static void member_add_renew(String serviceUserID, M_MemberKind memberKindEntry, M_User userInfoEntry, M_Member memberCadeEntry, String giftID,
                                        M_User userEntry, String carKindEntity, final HttpRequest.AutoCallback callback) {

        // Sends the same fields as member_add_old with one addition, memberCardID, which names the
        // card being renewed.
        StringRequest request = new StringRequest(Urls.MemberManage + "member_add_renew", RequestMethod.POST);
        request.add("serviceUserID", serviceUserID);
        request.add("carID", userInfoEntry.getCarID());
        request.add("addTime", memberCadeEntry.getInTime());
        request.add("payWayID", memberCadeEntry.getPayWayID());
        // The card ID is read from userEntry, while carID and the car model IDs come from
        // userInfoEntry; swapping the two M_User arguments would send mismatched values without
        // any error here.
        request.add("memberCardID", userEntry.getMemberCardID());
        request.add("memberKindID", memberKindEntry.getMemberKindID());
        request.add("memberCode", memberCadeEntry.getMemberCode());
        request.add("startDay", memberCadeEntry.getStartDay());
        request.add("memberPeriod", memberKindEntry.getMemberPeriod());
        request.add("memberPeriodUnit", memberKindEntry.getMemberPeriodUnit());
        request.add("password", memberCadeEntry.getPassword());
        request.add("giftID", giftID);
        request.add("autoModelsOID", userInfoEntry.getAutoModelsOID());
        request.add("carSeriesID", userInfoEntry.getCarSeriesID());
        request.add("carTypeID", userInfoEntry.getCarTypeID());
        request.add("carKindID", carKindEntity);
        request.add("userInfo", JsonUtil.objectToJson(userEntry));
        request.add("remark", memberCadeEntry.getRemark());
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The renewal outcome is parsed as a CommonResult; only status 1 reaches the
                // caller's onSucceed.
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 不完善同意操作
     *
     */
    public static void member_info_control(Context context, final HttpRequest.AutoCallback callback) {

        // Posts with no form fields at all, so the server receives only the endpoint path.
        StringRequest request = new StringRequest(Urls.MemberManage + "member_info_control", RequestMethod.POST);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The outcome is a CommonResult, and a non-1 status is surfaced only as a toast.
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 展示会员卡自定义消费名称，消费模式，项目列表，发卡数量 1 计次 2 充值
     *
     * @param cardID　　　 计次或者充值ID
     */
    public static void member_card_info(Context context, String cardID, final HttpRequest.AutoCallback callback) {

        StringRequest request = new StringRequest(Urls.MemberManage + "member_card_info", RequestMethod.POST);
        // The card ID is the only field sent; the documented 1 and 2 consumption modes are not
        // chosen here but come back in the response.
        request.add("cardID", cardID);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The card details arrive as APIM_CardInfo.
                APIM_CardInfo result = JsonUtil.jsonToObject(response.get(), APIM_CardInfo.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 会员完善 -获取待完善资料列表
     *
     */
    public static void need_complete_list(String organizeID, int page, final HttpRequest.AutoCallback callback) {

        // The operator ID comes from the stored user, while the organization ID and page come from
        // the caller.
        StringRequest request = new StringRequest(Urls.MemberManage + "need_complete_list", RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("organizeID", organizeID);
        request.add("page", page);
        // The page size is fixed at 20 regardless of the caller, so paging only varies page; for
        // example page 3 always requests rows=20.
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

                // Parses into APIM_MemberList like member_record_list, so both lists can share
                // display code.
                APIM_MemberList result = JsonUtil.jsonToObject(response.get(), APIM_MemberList.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 会员完善-完善信息
     *
     */
    public static void complete_member_info(M_User user, M_Member member,final HttpRequest.AutoCallback callback) {

        // The user ID comes from user while the car ID and car model IDs come from member, so both
        // arguments must be non-null and describe the same record.
        StringRequest request = new StringRequest(Urls.MemberManage + "complete_member_info", RequestMethod.POST);
        request.add("userID", user.getUserID());
        request.add("carID", member.getCarID());
        request.add("autoModelsOID", member.getAutoModelsOID());
        request.add("carSeriesID", member.getCarSeriesID());
        request.add("carTypeID", member.getCarTypeID());
        // Here the car kind is read from the M_Member entity, whereas the add methods take it as a
        // separate string parameter.
        request.add("carKindID", member.getCarKindID());
        // The full user entity is also serialized into userInfo, so the userID field above
        // duplicates a value the JSON carries as well.
        request.add("userInfo", JsonUtil.objectToJson(user));
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The outcome is a CommonResult; only status 1 reaches onSucceed.
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 会员编号使用通知
     *
     */
    public static void member_code_control(final HttpRequest.AutoCallback callback) {

        // Posts with no form fields; the notification carries no member code from the client side.
        StringRequest request = new StringRequest(Urls.MemberManage + "member_code_control", RequestMethod.POST);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The outcome is a CommonResult, with a non-1 status shown only as a toast.
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 获取会员编号
     *
     */
    public static void get_member_code(final HttpRequest.AutoCallback callback) {

        // Posts with no form fields and expects the server to supply the new member code.
        StringRequest request = new StringRequest(Urls.MemberManage + "get_member_code", RequestMethod.POST);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The code is delivered inside a generic CommonResult, so the caller must read it
                // from that object rather than from a dedicated field type.
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (result == null) {
                    return;
                } else if (result.getStatus() == 1) {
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
     * 获取保险列表
     *
     */
    public static void insurance_list(Context context, final HttpRequest.AutoCallback callback) {

        // Posts with no form fields to fetch the insurance list.
        StringRequest request = new StringRequest(Urls.MemberManage + "insurance_list", RequestMethod.POST);
        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // Parses into APIM_Insurances; like the other methods, only status 1 reaches
                // onSucceed.
                APIM_Insurances result = JsonUtil.jsonToObject(response.get(), APIM_Insurances.class);
                if (result == null) {
                    // This is the one method here that logs the raw body when parsing yields null,
                    // under the tag JsonData, before returning without any callback.
                    Log.e("JsonData", response.get());
                    return;
                } else if (result.getStatus() == 1) {
                    callback.onSucceed(result);
                } else {
                    ToastUtil.showMessage(result.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // As elsewhere, only transport failures reach onFailed; a non-1 status never does.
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
