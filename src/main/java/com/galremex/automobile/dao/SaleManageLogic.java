/*
 * Wraps the server's sales-management endpoints as static methods that each post one form request
 * and report the parsed reply through an HttpRequest.AutoCallback. Every method follows the same
 * path. It builds a POST StringRequest to Urls.SaleManage plus the endpoint name and adds form
 * fields, some taken from model objects and lists turned into JSON text. It then attaches an
 * anonymous NoHttp SimpleResponseListener and passes both to CallServer. The listener parses the
 * body with JsonUtil into an endpoint-specific model and calls onSucceed only when the status is
 * 1; any other status shows the server's info text as a toast. Several methods read the logged-in
 * user's ID from PreferencesHelper at call time instead of taking it as an argument. The two
 * settlement calls, sale_count_money and sale_count_sure, share one request object type and most
 * of their fields.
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
import com.galremex.automobile.model.M_Sale;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_BackReasonList;
import com.galremex.automobile.model.apimodel.APIM_CardList;
import com.galremex.automobile.model.apimodel.APIM_Change_identity;
import com.galremex.automobile.model.apimodel.APIM_DepartList;
import com.galremex.automobile.model.apimodel.APIM_OrganizeList;
import com.galremex.automobile.model.apimodel.APIM_PackageInfo;
import com.galremex.automobile.model.apimodel.APIM_PackageList;
import com.galremex.automobile.model.apimodel.APIM_PayWayList;
import com.galremex.automobile.model.apimodel.APIM_ProductInfo;
import com.galremex.automobile.model.apimodel.APIM_ProductList;
import com.galremex.automobile.model.apimodel.APIM_SaleInfo;
import com.galremex.automobile.model.apimodel.APIM_SaleKindList;
import com.galremex.automobile.model.apimodel.APIM_SaleList;
import com.galremex.automobile.model.apimodel.APIM_ServiceUserList;
import com.galremex.automobile.model.apimodel.APIM_TraderList;
import com.galremex.automobile.model.apimodel.APIM_WarehouseList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;

/**
 * Holds no fields or instance state. Each method's own work ends once it hands its request to
 * CallServer, and results reach the caller only through the supplied callback. The AutoCallback
 * must be non-null, because every listener method dereferences it without a check.
 */
public class SaleManageLogic {

    /**销售管理-支付方式接口 */
    public static void pay_way_list(Context context, final HttpRequest.AutoCallback callback){

        // The URL is the shared Urls.SaleManage prefix with the endpoint name appended directly
        // and no separator added, so the prefix itself must end in whatever the path needs. No
        // form fields are added, because this list depends on no client input.
        StringRequest request = new StringRequest(Urls.SaleManage + "pay_way_list", RequestMethod.POST);

        // Each overridden method first calls super and then forwards the matching event to the
        // caller's AutoCallback. The library's four lifecycle events therefore map onto onStart,
        // onSucceed, onFailed and onFinish, except that onSucceed is filtered by the status check
        // below.
        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // response.get() is the body text, and JsonUtil maps it onto APIM_PayWayList. If
                // that yields null, the method returns without telling the callback anything. The
                // caller then sees onStart and onFinish but neither onSucceed nor onFailed.
                APIM_PayWayList result = JsonUtil.jsonToObject(response.get(), APIM_PayWayList.class);
                if (result == null) {
                    return;
                }

                // Status 1 is the only value treated as success. For example, a reply with status
                // 0 and an info message never reaches onSucceed. The message is shown as a toast
                // instead, and the callback again gets no success or failure call.
                if (result.getStatus() == 1) {
                    callback.onSucceed(result);
                } else {
                    ToastUtil.showMessage(result.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // onFailed carries only failures that NoHttp itself reports. The response argument
                // is not inspected, so the caller learns that the request failed but not why.
                // Replies that parse but have a status other than 1 never come through this path.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                // NoHttp calls onFinish when the request is done, after either the success or the
                // failure path. This makes it the caller's one hook that runs in every outcome,
                // including the silent null-parse and non-1-status cases.
                callback.onFinish();
            }
        };
        // Every method in this class passes 0 as the what code, and none of the listeners read it,
        // so concurrent requests cannot be told apart by it.
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-销售类型接口 */
    public static void sale_kind_list(Context context, final HttpRequest.AutoCallback callback){

        // This has the same parameterless shape as pay_way_list; only the endpoint name and the
        // parsed model type differ. Any change to the response-handling pattern has to be repeated
        // in each such method.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_kind_list", RequestMethod.POST);

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_SaleKindList. The status-1 rule and the silent
                // return on a null parse behave exactly as in pay_way_list.
                APIM_SaleKindList result = JsonUtil.jsonToObject(response.get(), APIM_SaleKindList.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-套餐接口 */
    public static void sale_package_list(Context context, String organizeOID, String autoIdentityDOID, String name, String plateNumber, int page, int rows, final HttpRequest.AutoCallback callback){

        // This is a paged search for packages, scoped by group, vehicle identity code, name and
        // plate number. The Java arguments are forwarded unchanged, with no blank or null
        // substitution.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_package_list", RequestMethod.POST);

        request.add("organizeOID", organizeOID);//集团ID
        // serviceUserID is not a parameter here. It is read from the stored user through
        // PreferencesHelper at the moment of the call, so the request reflects whoever is logged
        // in when the method runs, not when the calling screen was built.
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());//服务用户ID
        // The key is spelled AutoIdentityDOID with a capital A, unlike the camelCase keys around
        // it. Form keys are sent exactly as written, and every method here uses this spelling, so
        // keep it unchanged.
        request.add("AutoIdentityDOID", autoIdentityDOID);//车辆辨识码
        request.add("name", name);
        request.add("plateNumber", plateNumber);//车牌号
        // page and rows are added as ints and sent as their decimal text. For example, page 2 and
        // rows 10 go out as 2 and 10. No range check is done, so zero or negative values reach the
        // server unchanged.
        request.add("page", page);
        request.add("rows", rows);
        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_PackageList. Only a status of 1 passes the list on
                // to the caller.
                APIM_PackageList result = JsonUtil.jsonToObject(response.get(), APIM_PackageList.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-销售卡接口 */
    public static void sale_card_list(Context context, String organizeOID, String name, String plateNumber, String autoIdentityDOID, int page, int rows, final HttpRequest.AutoCallback callback){

        // This is a paged search for sale cards. The Java parameters come in the order
        // organizeOID, name, plateNumber, autoIdentityDOID, which differs from sale_package_list's
        // organizeOID, autoIdentityDOID, name, plateNumber. All four are Strings, so swapped
        // arguments still compile.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_card_list", RequestMethod.POST);

        request.add("organizeOID", organizeOID);//集团ID
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());//服务用户ID
        request.add("plateNumber", plateNumber);//车牌号
        request.add("AutoIdentityDOID", autoIdentityDOID);//车辆辨识码
        // Here the name field holds the card-name search text. It is sent as given, so an empty or
        // null name is left for the server to interpret.
        request.add("name", name);//销售卡名称
        request.add("page", page);
        request.add("rows", rows);
        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_CardList and forwarded only on status 1, under the
                // same rules as the other list calls.
                APIM_CardList result = JsonUtil.jsonToObject(response.get(), APIM_CardList.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-搜索活动商品接口 */
    public static void sale_product_list(Context context, String serviceUserID, String name, String plateNumber, String organizeOID, String autoIdentityDOID, int page, int rows, final HttpRequest.AutoCallback callback){

        // This is a paged search for products. Unlike the package and card searches, serviceUserID
        // is a parameter here rather than being read from PreferencesHelper, so the caller decides
        // which user ID is sent.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_product_list", RequestMethod.POST);

        // The argument order is serviceUserID, name, plateNumber, organizeOID, autoIdentityDOID,
        // which differs again from the package and card searches. The form keys, not the argument
        // positions, decide what the server receives.
        request.add("serviceUserID", serviceUserID);//服务用户ID
        request.add("organizeOID", organizeOID);//集团ID
        request.add("name", name);//商品名称
        request.add("plateNumber", plateNumber);//车牌号
        request.add("AutoIdentityDOID", autoIdentityDOID);//车辆辨识码
        request.add("page", page);
        request.add("rows", rows);
        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_ProductList. A null parse or a non-1 status leaves
                // the caller with only onStart and onFinish.
                APIM_ProductList result = JsonUtil.jsonToObject(response.get(), APIM_ProductList.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-销售仓库接口 */
    public static void sale_product_warehouse_list(Context context, String organizeOID, String productID, final HttpRequest.AutoCallback callback){

        // This fetches the warehouses for one product. It sends the stored user's ID together with
        // the group and product IDs, and has no paging fields.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_product_warehouse_list", RequestMethod.POST);

        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());//服务用户ID
        request.add("organizeOID", organizeOID);//集团ID
        // productID is forwarded as given. A product picked from sale_product_list would typically
        // supply it, but nothing here checks that it belongs to organizeOID.
        request.add("productID", productID);//商品ID

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_WarehouseList, the same model that
                // charge_back_warehouse uses for its reply.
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-套餐预约分单*/
    public static void sale_pay_apply(Context context, M_Sale sale, String autoIdentityDOID, final HttpRequest.AutoCallback callback){

        // This submits a sale built in an M_Sale, so sale must be non-null. Most fields are read
        // from it, and only the vehicle identity code and the user ID come from elsewhere.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_pay_apply", RequestMethod.POST);

        // saleID is taken straight from the sale without the blank substitution applied to the
        // optional fields below.
        request.add("saleID", sale.getSaleID());//销售单ID
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());//服务用户ID
        // Each optional String field goes through the same ternary. If StringUtil.isBlank reports
        // it blank, an empty string is added in its place; otherwise the value itself is added.
        // For example, a null payWayID never reaches request.add as null.
        request.add("payWayID", StringUtil.isBlank(sale.getPayWayID())?"":sale.getPayWayID());//支付方式ID
        request.add("organizeID", StringUtil.isBlank(sale.getOrganizeID())?"":sale.getOrganizeID());//介绍人集团
        request.add("departID", StringUtil.isBlank(sale.getDepartID())?"":sale.getDepartID());//介绍部门
        request.add("personID", StringUtil.isBlank(sale.getPersonID())?"":sale.getPersonID());//介绍员工
        request.add("traderID", StringUtil.isBlank(sale.getTraderID())?"":sale.getTraderID());//客户类型
        // saleMoney is added as whatever getSaleMoney returns, without the blank handling its
        // neighbours get.
        request.add("saleMoney", sale.getSaleMoney());//销售金额
        request.add("organizeOID", StringUtil.isBlank(sale.getOrganizeOID())?"":sale.getOrganizeOID());// 集团ID
        request.add("saleKindID", StringUtil.isBlank(sale.getSaleKindID())?"":sale.getSaleKindID());// 销售类型ID
        request.add("remark", StringUtil.isBlank(sale.getRemark())?"":sale.getRemark());// 备注
        // The three item lists are each turned into JSON text by JsonUtil and sent as a single
        // form field. A null list becomes an empty string instead of being serialized, while an
        // empty but non-null list is still serialized.
        request.add("packageList", sale.getPackageList()==null?"":JsonUtil.objectToJson(sale.getPackageList()));// 	套餐列表
        request.add("cardList", sale.getCardList()==null?"":JsonUtil.objectToJson(sale.getCardList()));// 	销售卡列表
        request.add("productList", sale.getProductList()==null?"":JsonUtil.objectToJson(sale.getProductList()));// 	商品列表
        // The vehicle identity code comes from its own parameter rather than the M_Sale, and it is
        // sent without a blank check.
        request.add("AutoIdentityDOID", autoIdentityDOID);// 	车辆辨识码

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_SaleInfo, the same model that
                // change_identity_salePay, sale_record_info and sale_change_save return.
                APIM_SaleInfo result = JsonUtil.jsonToObject(response.get(), APIM_SaleInfo.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-更改车辆辨识码*/
    public static void change_identity_salePay(Context context, String saleID, String autoIdentityDOID, final HttpRequest.AutoCallback callback){

        // This sends only the sale ID and a new vehicle identity code. All other data of the sale
        // is left to the server.
        StringRequest request = new StringRequest(Urls.SaleManage + "change_identity_salePay", RequestMethod.POST);

        // Both values are forwarded as given, with no blank substitution, so a null saleID or code
        // is passed to request.add unchanged.
        request.add("saleID", saleID);//销售单ID
        request.add("AutoIdentityDOID", autoIdentityDOID);//车辆辨识码

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_SaleInfo, and on status 1 the callback receives it
                // as its result.
                APIM_SaleInfo result = JsonUtil.jsonToObject(response.get(), APIM_SaleInfo.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-销售结算试算*/
    public static void sale_count_money(M_BalanceReq req, final HttpRequest.AutoCallback callback){

        // This is a trial settlement run on an M_BalanceReq, so req must be non-null. It sends the
        // discounts and cards to apply and expects the computed result back without confirming
        // anything.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_count_money", RequestMethod.POST);

        // The value sent under the saleID key is read from getAppointID. Whatever fills the
        // M_BalanceReq must therefore store the sale ID in that field.
        request.add("saleID", req.getAppointID());//销售单ID
        request.add("redID", req.getRedID());
        request.add("specialID", req.getSpecialID());
        // cardList and otherDiscountList are serialized with no null check, unlike in
        // sale_pay_apply. The field text is whatever JsonUtil.objectToJson yields for the value
        // held.
        request.add("cardList", JsonUtil.objectToJson(req.getCardList()));//销售卡ID数组
        request.add("AutoIdentityDOID", req.getAutoIdentityDOID());//车辆辨识码
        request.add("otherDiscountList", JsonUtil.objectToJson(req.getOtherDiscountList()));//其他优惠数组

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into the generic CommonResult rather than an
                // endpoint-specific model. The callback receives only what that type carries.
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-销售结算确认*/
    public static void sale_count_sure(M_BalanceReq req, final HttpRequest.AutoCallback callback){

        // This confirms the settlement. It sends the same six fields as sale_count_money from the
        // same getters, plus signPic, authorizeWay and settlementUserID. A field added to one of
        // the two methods has to be added to the other for the trial to match the confirmation.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_count_sure", RequestMethod.POST);

        // As in the trial call, the sale ID comes from getAppointID, so both calls read the same
        // M_BalanceReq field.
        request.add("saleID", req.getAppointID());//销售单ID
        request.add("redID", req.getRedID());
        request.add("specialID", req.getSpecialID());
        request.add("cardList", JsonUtil.objectToJson(req.getCardList()));//销售卡ID数组
        request.add("AutoIdentityDOID", req.getAutoIdentityDOID());//车辆辨识码
        // signPic is forwarded as the value the request object holds. Nothing here checks that a
        // signature was captured before confirming.
        request.add("signPic", req.getSignPic());//签名图片
        request.add("authorizeWay", req.getAuthorizeWay());// 授权方式
        request.add("otherDiscountList", JsonUtil.objectToJson(req.getOtherDiscountList()));//其他优惠数组
        // settlementUserID is read from the request object, not from PreferencesHelper, so the
        // settler can differ from the logged-in user.
        request.add("settlementUserID", req.getSettlementUserID());//结算人ID

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into CommonResult. Status 1 passes it to onSucceed; any
                // other status shows the info text instead.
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /** 销售管理-销售退单原因*/
    public static void charge_back_reason(final HttpRequest.AutoCallback callback){

        // This takes no Context and sends no form fields. It only loads the list of return
        // reasons.
        StringRequest request = new StringRequest(Urls.SaleManage + "charge_back_reason", RequestMethod.POST);

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_BackReasonList. Its entries supply the
                // backReasonID that sale_charge_back sends.
                APIM_BackReasonList result = JsonUtil.jsonToObject(response.get(), APIM_BackReasonList.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /** 销售管理-销售退单仓库*/
    public static void charge_back_warehouse(final HttpRequest.AutoCallback callback){

        // This is the warehouse list used for returns. No group, user or product field is sent,
        // unlike in sale_product_warehouse_list.
        StringRequest request = new StringRequest(Urls.SaleManage + "charge_back_warehouse", RequestMethod.POST);

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_WarehouseList, the same model
                // sale_product_warehouse_list returns. Callers can treat both lists alike.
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /** 销售管理-销售退单*/
    public static void sale_charge_back(String saleID, String backReasonID, String warehouseID, final HttpRequest.AutoCallback callback){

        // This sends a return of a sale, taking the reason and warehouse IDs from the two lists
        // above.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_charge_back", RequestMethod.POST);

        // All three IDs are forwarded without blank checks. An empty reason or warehouse is left
        // for the server to reject.
        request.add("saleID", saleID);//销售单ID
        request.add("backReasonID", backReasonID);//退单原因ID
        request.add("warehouseID", warehouseID);//退单仓库ID

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into CommonResult, and only status 1 counts as a completed
                // return.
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /** 销售管理-新增新客户车辆（包含预约单）*/
    public static void sale_add_first(Context context, String serviceUserID, M_User user, M_Sale sale, M_Car car, String carKindID, String vin, String carOwner, final HttpRequest.AutoCallback callback){

        // This creates a sale together with a new customer's vehicle. The data is spread over a
        // user, a sale, a car and loose Strings, and all three model objects must be non-null
        // because their getters are called directly.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_add_first", RequestMethod.POST);

        // serviceUserID is a parameter here rather than being read from PreferencesHelper.
        request.add("serviceUserID", serviceUserID);//服务用户ID
        request.add("userID", user.getUserID());//客户ID
        request.add("userName", user.getUserName());//客户名
        // The plate number is read from the sale, not from the car or the user. The screen filling
        // these objects has to set it on M_Sale.
        request.add("plateNumber", sale.getPlateNumber());//车牌号
        request.add("telephone", user.getTelephone());//客户电话
        // The car fields come from car, while carKindID arrives as a separate argument. The
        // M_Car's own kind, if it has one, is not sent.
        request.add("carModel", car.getCarModel());//车型
        request.add("autoModelsOID", car.getAutoModelsOID());//品牌ID
        request.add("carSeriesID", car.getCarSeriesID());//车系id
        request.add("carTypeID", car.getCarTypeID());//车型id
        request.add("carKindID", carKindID);//车辆类型id
        request.add("addTime", sale.getAddTime());//新增时间
        request.add("payWayID", sale.getPayWayID());// 支付方式ID
        request.add("organizeID", sale.getOrganizeID());// 介绍人集团
        request.add("departID", sale.getDepartID());// 介绍部门
        request.add("personID", sale.getPersonID());//介绍员工
        request.add("traderID", sale.getTraderID());// 客户类型
        request.add("saleMoney", sale.getSaleMoney());// 销售金额
        request.add("organizeOID", sale.getOrganizeOID());// 集团ID
        request.add("saleKindID", sale.getSaleKindID());// 销售类型ID
        // The lists are serialized with no null check here, unlike in sale_pay_apply. A null list
        // is sent as whatever JsonUtil.objectToJson returns for null.
        request.add("packageList", JsonUtil.objectToJson(sale.getPackageList()));// 套餐预约列表
        request.add("cardList", JsonUtil.objectToJson(sale.getCardList()));// 销售卡预约列表
        request.add("productList", JsonUtil.objectToJson(sale.getProductList()));// 销售商品预约列表
        request.add("remark", sale.getRemark());// 备注
        // vin and carOwner are sent as given. This method sends no AutoIdentityDOID field, which
        // sale_add_old does send.
        request.add("vin", vin);// VIN
        request.add("carOwner", carOwner);// 车主

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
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

    /** 销售管理-新增客户车辆（包含预约单）老客户 */
    public static void sale_add_old(Context context, String serviceUserID, M_Sale sale, M_User user, String carKindID, String autoIdentityDOID, String vin, String carOwner, final HttpRequest.AutoCallback callback){

        // This creates a sale for an existing customer's vehicle. The argument order is sale then
        // user, the reverse of sale_add_first, and both objects must be non-null.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_add_old", RequestMethod.POST);

        request.add("serviceUserID", serviceUserID);//服务用户ID
        // The vehicle is identified by carID from the user object, and the brand, series and type
        // IDs also come from M_User. No M_Car is involved, and no userName, plateNumber or
        // carModel field is sent.
        request.add("carID", user.getCarID());//车辆ID
        request.add("telephone", user.getTelephone());//客户电话
        request.add("autoModelsOID", user.getAutoModelsOID());//品牌ID
        request.add("carSeriesID", user.getCarSeriesID());//车系id
        request.add("carTypeID", user.getCarTypeID());//车型id
        request.add("carKindID", carKindID);//车辆类型id
        request.add("addTime", sale.getAddTime());//新增时间
        request.add("payWayID", sale.getPayWayID());// 支付方式ID
        request.add("organizeID", sale.getOrganizeID());// 介绍人集团
        request.add("departID", sale.getDepartID());// 介绍部门
        request.add("personID", sale.getPersonID());//介绍员工
        request.add("traderID", sale.getTraderID());// 客户类型
        request.add("saleMoney", sale.getSaleMoney());// 销售金额
        request.add("organizeOID", sale.getOrganizeOID());// 集团ID
        request.add("saleKindID", sale.getSaleKindID());// 销售类型ID
        // As in sale_add_first, the three lists are serialized without a null check.
        request.add("packageList", JsonUtil.objectToJson(sale.getPackageList()));// 套餐预约列表
        request.add("cardList", JsonUtil.objectToJson(sale.getCardList()));// 销售卡预约列表
        request.add("productList", JsonUtil.objectToJson(sale.getProductList()));// 销售商品预约列表
        request.add("remark", sale.getRemark());// 备注
        // Unlike sale_add_first, this path also sends the vehicle identity code under the same
        // capitalised key.
        request.add("AutoIdentityDOID", autoIdentityDOID);// 车辆辨识码
        request.add("vin", vin);// VIN
        request.add("carOwner", carOwner);// 车主

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into CommonResult, and the callback gets it only on status
                // 1.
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-销售单列表接口 */
    public static void sale_record_list(Context context, String serviceUserID, String organizeID, int type, String day, int page, int rows, final HttpRequest.AutoCallback callback){

        // This is a paged list of sales records. It filters by user, group, a numeric search type
        // and a chosen day, all passed in by the caller.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_record_list", RequestMethod.POST);

        request.add("serviceUserID", serviceUserID);//服务用户ID
        // The group is sent under organizeID, not the organizeOID key the search calls use. Which
        // key an endpoint expects is fixed per endpoint.
        request.add("organizeID", organizeID);//集团ID
        // type is sent as its int text. Its meaning and the expected day format are defined only
        // by the server, so nothing is validated here.
        request.add("type", type);//搜索类型
        request.add("day", day);//选定的日期
        request.add("page", page);
        request.add("rows", rows);
        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_SaleList and forwarded only on status 1.
                APIM_SaleList result = JsonUtil.jsonToObject(response.get(), APIM_SaleList.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-介绍人集团接口 */
    public static void introduce_organize_list(Context context, final HttpRequest.AutoCallback callback){

        // This has no parameters beyond context and callback. It loads the groups an introducer
        // can belong to.
        StringRequest request = new StringRequest(Urls.SaleManage + "introduce_organize_list", RequestMethod.POST);

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_OrganizeList, the same model sale_organize_list
                // returns.
                APIM_OrganizeList result = JsonUtil.jsonToObject(response.get(), APIM_OrganizeList.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-介绍人部门接口 */
    public static void introduce_depart_list(Context context, String organizeID, final HttpRequest.AutoCallback callback){

        // This loads the introducer departments for one group. It is meant to follow a pick from
        // introduce_organize_list.
        StringRequest request = new StringRequest(Urls.SaleManage + "introduce_depart_list", RequestMethod.POST);

        // The group ID is forwarded as given, so an empty value reaches the server unchanged.
        request.add("organizeID", organizeID);//集团ID
        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                APIM_DepartList result = JsonUtil.jsonToObject(response.get(), APIM_DepartList.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-介绍人员工接口 */
    public static void introduce_person_list(Context context, String organizeID, String departID, final HttpRequest.AutoCallback callback){

        // This loads introducer staff. It sends both the group and the department, so both earlier
        // selections must already be made.
        StringRequest request = new StringRequest(Urls.SaleManage + "introduce_person_list", RequestMethod.POST);

        request.add("organizeID", organizeID);//集团ID
        request.add("departID", departID);//部门ID
        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_ServiceUserList. Its entries supply the personID
                // that the sale methods send.
                APIM_ServiceUserList result = JsonUtil.jsonToObject(response.get(), APIM_ServiceUserList.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-销售客户类型接口 */
    public static void introduce_trader_list(Context context, String name, int page, int rows, final HttpRequest.AutoCallback callback){

        // This is a paged, keyword-filtered list of customer types. Its entries supply the
        // traderID field of a sale.
        StringRequest request = new StringRequest(Urls.SaleManage + "introduce_trader_list", RequestMethod.POST);

        // The keyword is sent as given, so an empty keyword is passed through as it is.
        request.add("name", name);//搜索关键字
        request.add("page", page);
        request.add("rows", rows);
        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_TraderList and forwarded only on status 1.
                APIM_TraderList result = JsonUtil.jsonToObject(response.get(), APIM_TraderList.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-销售单详情接口 */
    public static void sale_record_info(Context context, String saleID, final HttpRequest.AutoCallback callback){

        // This loads one sale's details. The request pairs the sale ID with the stored user's ID
        // from PreferencesHelper.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_record_info", RequestMethod.POST);

        request.add("saleID", saleID);//销售单ID
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());//服务用户ID
        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_SaleInfo. It is the same model sale_pay_apply and
                // sale_change_save return, so one screen can render all three.
                APIM_SaleInfo result = JsonUtil.jsonToObject(response.get(), APIM_SaleInfo.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-查看套餐详情*/
    public static void sale_package_info(Context context, String packageID, final HttpRequest.AutoCallback callback){

        // This loads one package's details by its ID alone, with no user or vehicle field.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_package_info", RequestMethod.POST);

        request.add("packageID", packageID);//套餐ID

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_PackageInfo. Only status 1 delivers it to the
                // callback.
                APIM_PackageInfo result = JsonUtil.jsonToObject(response.get(), APIM_PackageInfo.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-套餐价格修改限制*/
    public static void package_price_control(Context context, final HttpRequest.AutoCallback callback){

        // This sends no fields and fetches the limit on changing package prices.
        StringRequest request = new StringRequest(Urls.SaleManage + "package_price_control", RequestMethod.POST);

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into the generic CommonResult, so any limit value has to be
                // read from what that type carries.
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-查询销售人兼职集团接口*/
    public static void sale_organize_list(Context context, final HttpRequest.AutoCallback callback){

        // This lists the groups the logged-in user also works for. The user ID is read from
        // PreferencesHelper at call time.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_organize_list", RequestMethod.POST);

        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_OrganizeList, the same model as
                // introduce_organize_list, though the two endpoints return different sets of
                // groups.
                APIM_OrganizeList result = JsonUtil.jsonToObject(response.get(), APIM_OrganizeList.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-更改车辆辨识码后-正常销售单更改数据*/
    public static void Change_identity_saleAdd(Context context, String autoIdentityDOID, String saleID, M_Sale sale, final HttpRequest.AutoCallback callback){

        // The method name starts with a capital C, but the endpoint path is the lowercase
        // change_identity_saleAdd. Renaming the method does not change the URL.
        StringRequest request = new StringRequest(Urls.SaleManage + "change_identity_saleAdd", RequestMethod.POST);

        // This sends the new identity code, the sale ID and the current item lists, so the server
        // can recompute the sale for that vehicle.
        request.add("AutoIdentityDOID", autoIdentityDOID);//车辆辨识码
        request.add("saleID", saleID);//销售单ID
        // The lists are serialized without a null check, so sale must be non-null and its lists
        // are sent as whatever JsonUtil yields.
        request.add("packageList", JsonUtil.objectToJson(sale.getPackageList()));// 	套餐列表
        request.add("cardList", JsonUtil.objectToJson(sale.getCardList()));// 	销售卡列表
        request.add("productList", JsonUtil.objectToJson(sale.getProductList()));// 	商品列表

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_Change_identity, a model no other method here
                // uses.
                APIM_Change_identity result = JsonUtil.jsonToObject(response.get(), APIM_Change_identity.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /** 销售管理-销售单修改接口*/
    public static void sale_change_save(M_Sale sale, final HttpRequest.AutoCallback callback){

        // This saves edits to an existing sale. Unlike sale_pay_apply, it sends neither
        // serviceUserID nor AutoIdentityDOID, and sale must be non-null.
        StringRequest request = new StringRequest(Urls.SaleManage + "sale_change_save", RequestMethod.POST);

        request.add("saleID", sale.getSaleID());//销售单ID
        // These scalar fields are added as read, without the blank-to-empty substitution
        // sale_pay_apply applies.
        request.add("payWayID", sale.getPayWayID());//支付方式ID
        request.add("organizeID", sale.getOrganizeID());//介绍人集团
        request.add("departID", sale.getDepartID());//介绍部门
        request.add("personID", sale.getPersonID());//介绍员工
        request.add("traderID", sale.getTraderID());//客户类型
        request.add("saleMoney", sale.getSaleMoney());//销售金额
        request.add("organizeOID", sale.getOrganizeOID());// 集团ID
        request.add("saleKindID", sale.getSaleKindID());// 销售类型ID
        // The lists follow sale_pay_apply's rule: a null list becomes an empty string, anything
        // else becomes JSON text.
        request.add("packageList", sale.getPackageList()==null?"":JsonUtil.objectToJson(sale.getPackageList()));// 	套餐列表
        request.add("cardList", sale.getCardList()==null?"":JsonUtil.objectToJson(sale.getCardList()));// 	销售卡列表
        request.add("productList", sale.getProductList()==null?"":JsonUtil.objectToJson(sale.getProductList()));// 	商品列表
        // The condition is negated compared with sale_pay_apply, but the effect is the same: a
        // non-blank remark is sent as is, and a blank one as an empty string.
        request.add("remark", !StringUtil.isBlank(sale.getRemark())?sale.getRemark():"");// 	备注

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_SaleInfo. On status 1 the caller gets the updated
                // sale.
                APIM_SaleInfo result = JsonUtil.jsonToObject(response.get(), APIM_SaleInfo.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**销售管理-获取商品信息*/
    public static void get_productInfo_forSale(String organizeOID, String plateNumber, String autoIdentityDOID, String productID, final HttpRequest.AutoCallback callback){

        // This loads one product's sale details for a given group, plate number and vehicle
        // identity code. The user ID comes from PreferencesHelper.
        StringRequest request = new StringRequest(Urls.SaleManage + "get_productInfo_forSale", RequestMethod.POST);

        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());//服务用户ID
        request.add("organizeOID", organizeOID);//集团ID
        request.add("plateNumber", plateNumber);//车牌号
        request.add("AutoIdentityDOID", autoIdentityDOID);//车辆辨识码
        // All identifiers are forwarded without blank checks. The vehicle fields let the server
        // answer for that specific vehicle.
        request.add("productID", productID);//商品ID

        SimpleResponseListener simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_ProductInfo. As everywhere in this class, a null
                // parse or a status other than 1 leaves the caller with only onStart and onFinish.
                APIM_ProductInfo result = JsonUtil.jsonToObject(response.get(), APIM_ProductInfo.class);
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
        CallServer.getInstance().request(0, request, simpleResponseListener);
    }
}
