/*
 * Wraps the chat-service endpoints for registering the current user, adding group members, reading
 * and setting a group's do-not-disturb flag, and creating a call room. Each method builds a POST
 * StringRequest, with either form fields or a JSON body, attaches a listener, and queues it
 * through the CallServer singleton with what id 0. The listener passes onStart, onFailed and
 * onFinish straight to the caller's AutoCallback. onSucceed parses the body into IMResult and
 * forwards it only when its status is 100; otherwise it shows the server message as a toast.
 * Several methods read the telephone from PreferencesHelper's user info, so that info must be
 * non-null before they are called.
 */
package com.galremex.automobile.dao;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.apimodel.IMResult;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IMLogic : 请求类
 */
public class IMLogic {

    /**
     *
     * 注册用户
     * @param callback 回调
     */
    public static void RegisterUser(String nick, final HttpRequest.AutoCallback callback){

        // This request sends form parameters; the other methods in this class send a JSON body.
        // Identifier and Member_Account both carry the stored telephone, so the chat account id is
        // the phone number.
        StringRequest request = new StringRequest(Urls.IM_API_USER + "RegisterUser", RequestMethod.POST);
        request.add("Identifier", PreferencesHelper.userManager().getUserInfo().getTelephone());             //用户 id
        request.add("Member_Account", PreferencesHelper.userManager().getUserInfo().getTelephone());       //用户 id 同上
        request.add("Nick", nick);                                                                                //用户昵称
        request.add("FaceUrl", PreferencesHelper.userManager().getUserInfo().getFaceUrl());                   //用户头像
        // Type and UserType are fixed at 0 and 1, and PlateNumber is always sent empty for this
        // registration.
        request.add("Type", 0);
        request.add("UserType", 1);
        request.add("PlateNumber", "");                                                                     //车牌号


        SimpleResponseListener listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);

                // Relaying the start here lets the caller's start hook run before any result hook.
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                IMResult result = JsonUtil.jsonToObject(response.get(), IMResult.class);

                // If the parse result is null, handling stops with no success callback and no
                // toast, so the caller sees only onStart and then onFinish for an unreadable body.
                if (null == result){
                    return;
                }

                // Only status 100 counts as success. For any other status the caller gets neither
                // onSucceed nor onFailed, just a toast with the server's message, followed by
                // onFinish.
                if(result.getStatus() == 100){
                    callback.onSucceed(result);
                }else{
                    ToastUtil.showMessage(result.getMessage());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);

                // Transport-level failure. The response is not passed on, so the caller's onFailed
                // gets no detail about the cause.
                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);

                // onFinish is relayed after either outcome, so it is the one hook that always
                // closes a request for the caller.
                callback.onFinish();
            }
        };

        // Every request in this class uses what id 0. The handlers never read it, so the value
        // does not route responses.
        CallServer.getInstance().request(0, request, listener);
    }

    /**
     *
     * 添加群组用户
     * @param list 要添加的成员
     */
    public static void AddGroupUsers(String groupId, List<M_Person> list, final HttpRequest.AutoCallback callback){
        // The payload is a raw JSON object set as the body below, not form fields as in
        // RegisterUser.
        StringRequest request = new StringRequest(Urls.IM_API_GROUP + "AddGroupUsers", RequestMethod.POST);

        JSONObject addUserObject = new JSONObject();

        try {

            addUserObject.put("GroupId",groupId);

            JSONArray userArray = new JSONArray();
            // Each person becomes one member entry keyed by telephone. An empty list gives an
            // empty MemberList array, and a null list throws NullPointerException, which the
            // JSONException catch does not stop.
            for(M_Person person : list){
                JSONObject userObject = new JSONObject();
                userObject.put("Member_Account",person.getTelephone());
                // Nick and NameCard get the same value, the post class, a colon, then the service
                // user name. For example, post class "A" and name "B" give "A:B".
                userObject.put("Nick",person.getPostClass() + ":" + person.getServiceUserName());
                userObject.put("NameCard",person.getPostClass() + ":" + person.getServiceUserName());
                userArray.put(userObject);
            }
            addUserObject.put("MemberList",userArray);

        } catch (JSONException e) {
            // A put failure is only printed. Because the body is set after the try, the request is
            // still sent with whatever fields were added before the failure.
            e.printStackTrace();
        }

        request.setDefineRequestBodyForJson(addUserObject);

        SimpleResponseListener listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);

                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                IMResult result = JsonUtil.jsonToObject(response.get(), IMResult.class);

                if (null == result){
                    return;
                }

                // This uses the same status-100 rule as RegisterUser, so a rejected add reaches
                // the caller only as a toast and onFinish.
                if(result.getStatus() == 100){
                    callback.onSucceed(result);
                }else{
                    ToastUtil.showMessage(result.getMessage());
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
     *
     * 设置免打扰状态
     * @param obj 是否免打扰
     */

    public static void SetDisturbStatus(String groupId,boolean obj, final HttpRequest.AutoCallback callback){
        // This posts to the group-users endpoint, not the group endpoint used by AddGroupUsers.
        StringRequest request = new StringRequest(Urls.IM_API_GROUP_USERS + "SetDisturbStatus", RequestMethod.POST);

        JSONObject object = new JSONObject();

        try {
            object.put("GroupId",groupId);
            // The member is always the stored current user, so this call changes only that user's
            // own flag in the given group.
            object.put("Member_Account",PreferencesHelper.userManager().getUserInfo().getTelephone());
            // The flag is sent as a JSON boolean taken directly from obj.
            object.put("DisturbStatus",obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request.setDefineRequestBodyForJson(object);

        SimpleResponseListener listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);

                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                IMResult result = JsonUtil.jsonToObject(response.get(), IMResult.class);

                if (null == result){
                    return;
                }

                if(result.getStatus() == 100){
                    callback.onSucceed(result);
                }else{
                    ToastUtil.showMessage(result.getMessage());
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
     *
     * 获取免打扰状态
     * @param callback 回调
     */

    public static void GetDisturbStatus(String groupId, final HttpRequest.AutoCallback callback){
        // A read that is still sent as POST with a JSON body, carrying the group id and the
        // current user's telephone.
        StringRequest request = new StringRequest(Urls.IM_API_GROUP_USERS + "GetDisturbStatus", RequestMethod.POST);

        JSONObject object = new JSONObject();

        try {
            object.put("GroupId",groupId);
            object.put("Member_Account",PreferencesHelper.userManager().getUserInfo().getTelephone());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request.setDefineRequestBodyForJson(object);

        SimpleResponseListener listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);

                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                IMResult result = JsonUtil.jsonToObject(response.get(), IMResult.class);

                if (null == result){
                    return;
                }

                if(result.getStatus() == 100){
                    // The flag itself stays inside the IMResult handed to onSucceed. This method
                    // does not extract it, so the caller must read it from the result.
                    callback.onSucceed(result);
                }else{
                    ToastUtil.showMessage(result.getMessage());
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
     *
     * 创建房间
     * @param friend 被邀请的成员
     */

    public static void CreateRoomID(M_Person myPerson, List<M_Person> friend, final HttpRequest.AutoCallback callback){
        // This posts to the call-room endpoint. The caller's own M_Person is passed in explicitly
        // rather than read from PreferencesHelper.
        StringRequest request = new StringRequest(Urls.IM_API_TRTC + "CreateRoomID", RequestMethod.POST);

        JSONObject createRoomID = new JSONObject();

        try {
            // Accounts here are service user ids converted to upper case, not the telephones used
            // by the group calls. A null id throws NullPointerException, which the JSONException
            // catch does not stop.
            createRoomID.put("From_Accout",myPerson.getServiceUserID().toUpperCase());
            createRoomID.put("Nick",myPerson.getServiceUserName());

            JSONArray userArray = new JSONArray();
            for(M_Person person : friend){
                JSONObject object = new JSONObject();
                // Each invited person is upper-cased the same way as the sender, so ids differing
                // only in case map to the same account.
                object.put("Member_Account",person.getServiceUserID().toUpperCase());
                userArray.put(object);
            }
            // To_Accounts holds one object per entry in friend. The sender appears in it only if
            // the sender is also included in that list.
            createRoomID.put("To_Accounts",userArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        request.setDefineRequestBodyForJson(createRoomID);

        SimpleResponseListener listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);

                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                IMResult result = JsonUtil.jsonToObject(response.get(), IMResult.class);

                if (null == result){
                    return;
                }

                if(result.getStatus() == 100){
                    callback.onSucceed(result);
                }else{
                    ToastUtil.showMessage(result.getMessage());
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

        // The room data comes back only through the IMResult passed to onSucceed, and only when
        // its status is 100.
        CallServer.getInstance().request(0, request, listener);
    }

}
