/*
 * Lets the user look up parts for the car passed in the intent, either by circling a damaged area
 * on the SDK's DrawPartView or by typing a keyword into picWord, and opens PartListActivity with
 * the raw result JSON plus the car, user and identity extras it received. Draw queries report
 * through onDrawQueryListener, which DrawManager calls, and then pass through
 * InquiryLogic.inquiry_MJSDK before navigating. Keyword queries go straight to
 * MJSdkService.queryPartsByKey. A progress dialog is shown when a query starts and dismissed in
 * each callback path. Every onResume re-checks the remaining query count and closes the screen at
 * zero, as does the inquiry-success broadcast.
 */
package com.galremex.automobile.activity.quote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.mj.sdk.bean.CarInfo;
import com.mj.sdk.bean.QueryPartsByKeyRequesParams;
import com.mj.sdk.callback.QueryCallBack;
import com.mj.sdk.service.MJSdkService;
import com.mj.sdk.view.DrawManager;
import com.mj.sdk.view.DrawPartView;
import com.mj.sdk.view.OnDrawQueryListener;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.QueryPartsResult;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.RxTextTool;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

/**
 * 精友查配件
 */
public class CheckAccessoriesActivity extends BaseActivity {

    /**
     * Extra keys read in initData and reused unchanged when forwarding the same objects to
     * PartListActivity, so both screens must agree on them.
     */
    public static final String INTENT_CAR_INFO = "INTENT_CAR_INFO";
    public static final String INTENT_USER_INFO = "INTENT_USER_INFO";
    public static final String INTENT_AUTOIDENTITY = "INTENT_AUTOIDENTITY";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.pic_word)
    EditText picWord;
    @BindView(R.id.tv_channel1)
    RoundTextView tvChannel1;
    @BindView(R.id.tv_channel2)
    RoundTextView tvChannel2;
    @BindView(R.id.draw_drawview)
    DrawPartView drawPartView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.rll_select)
    RoundLinearLayout rllSelect;

    /**
     * Parcelable car description handed to DrawManager in initView and attached to every keyword
     * query.
     */
    private CarInfo mCarInfo;
    private M_AutoIdentity autoIdentity;
    private M_User mUser;
    /**
     * False until tv_channel2 is chosen; onViewClicked flips it and passes its negation to
     * turnSurfaceChassis.
     */
    private boolean isBottom = false;
    /**
     * Log tag shared by the draw callbacks and the keyword query callback.
     */
    public static final String TAG = "MJSDKDemo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_check_accessories);
    }

    @Override
    public void initData() {
        mCarInfo = getIntent().getParcelableExtra(INTENT_CAR_INFO);
        mUser = (M_User) getIntent().getSerializableExtra(INTENT_USER_INFO);
        autoIdentity = (M_AutoIdentity) getIntent().getSerializableExtra(INTENT_AUTOIDENTITY);
        lhTvTitle.setText("查配件");
        // Subscribes to the action that handleReceiver answers by finishing this screen.
        registerReceiver(new String[]{"BROADCAST_INITIATE_INQUIRY_SUCCESS"});
    }

    @Override
    public void initView() {
        // DrawManager is a singleton, so it is initialised with this car and given this activity's
        // listener before any drawing can trigger a query.
        DrawManager.getInstance().init(mCarInfo);
        DrawManager.getInstance().setOnDrawQueryListener(onDrawQueryListener);
        // mUser is dereferenced directly, so INTENT_USER_INFO must always be supplied by the
        // caller.
        tvName.setText(mUser.getAutoModelsName() + " " + mUser.getCarNote());
        RxTextTool.getBuilder("", mContext)
                .append("* 请在小汽车").setForegroundColor(ColorUtil.getColor(R.color.font_black_666))
                .append("受损").setForegroundColor(ColorUtil.getColor(R.color.font_orange_ff9000))
                .append("的部位").setForegroundColor(ColorUtil.getColor(R.color.font_black_666))
                .append("画圈").setForegroundColor(ColorUtil.getColor(R.color.font_orange_ff9000))
                .into(tvRemind);
    }

    @Override
    public void initListener() {
        picWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the Enter key-up event without querying, so one hardware Enter press
                // fires at most one query (on key-down).
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // The dialog is shown before the branch is known; paths that start a query leave
                // it for the query callbacks to dismiss, and the fall-through path dismisses it
                // itself.
                showPd();
                String input = picWord.getText().toString().trim();
                // A hardware or IME Enter triggers the query even when the input is empty, unlike the
                // search/done branch below.
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    queryPartsByKey(input, true, QueryPartsByKeyRequesParams.QueryMode.Manual_Input);
                    return true;
                }
                // Search or Done with blank input reaches dismissPd and returns false, so the
                // editor's default action handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (input.length() > 0) {
                        queryPartsByKey(input, true, QueryPartsByKeyRequesParams.QueryMode.Manual_Input);
                        return true;
                    }
                }
                dismissPd();
                return false;
            }
        });
    }

    /**
     * Draw-query callbacks: beforeQueryDraw opens a non-cancelable dialog, success hands off to
     * inquiry_MJSDK whose onFinish closes it, and failure closes it here after a long toast.
     */
    private OnDrawQueryListener onDrawQueryListener = new OnDrawQueryListener() {
        /**
         * 画圈查配件之前回调方法
         */
        @Override
        public void beforeQueryDraw() {
            Log.d(TAG, "beforeQueryDraw: ");
            showNoCancelPd();
        }

        /**
         * 画圈查配件成功之后回调方法
         * @param drawResult 画圈查询结果
         */
        @Override
        public void onDrawQuerySuccess(String drawResult) {
            Log.d(TAG, "onDrawQuerySuccess: " + drawResult);
            // The draw result string is forwarded as is; unlike the keyword path, its code field
            // is not checked before navigating.
            inquiry_MJSDK(drawResult);
        }

        /**
         * 画圈查配件失败回调方法
         */
        @Override
        public void onDrawQueryFailure(Exception e) {
            e.printStackTrace();
            Toast.makeText(CheckAccessoriesActivity.this, "onDrawQueryFailure failed ! msg:" + e.getMessage(), Toast.LENGTH_LONG).show();
            dismissPd();
        }
    };

    /**
     * 调用接口后跳转到配件列表
     */
    private void inquiry_MJSDK(final String result) {
        // Navigation happens only in onSucceed; onFailed does nothing, so on failure the user is
        // left on this screen once onFinish has dismissed the dialog.
        InquiryLogic.inquiry_MJSDK(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onSucceed(Object o) {
                Intent intent = new Intent(mContext, PartListActivity.class);
                intent.putExtra(INTENT_CAR_INFO, mCarInfo);
                intent.putExtra(INTENT_USER_INFO, mUser);
                intent.putExtra(INTENT_AUTOIDENTITY, autoIdentity);
                // Same "partListResult" key as the keyword path, so PartListActivity receives raw
                // JSON from either source.
                intent.putExtra("partListResult", result);
                startActivity(intent);
            }
        });
    }

    /**
     * 调用查配件接口
     * @param name  查询输入
     * @param isSecond  是否二次查询
     * @param partType  查询方式
     */
    private void queryPartsByKey(final String name, boolean isSecond, QueryPartsByKeyRequesParams.QueryMode partType) {
        // Both callers pass isSecond as true and a Manual_Input mode; the remaining flags are
        // fixed for every keyword query.
        QueryPartsByKeyRequesParams queryPartsByKeyAsynParams = new QueryPartsByKeyRequesParams();
        queryPartsByKeyAsynParams.setQueryMode(partType);
        queryPartsByKeyAsynParams.setInput(name);
        queryPartsByKeyAsynParams.setSecondQuery(isSecond);
        queryPartsByKeyAsynParams.setParentChild(false);
        queryPartsByKeyAsynParams.setAutoChooseOption(true);
        queryPartsByKeyAsynParams.setContainOperation(true);
        queryPartsByKeyAsynParams.setCarInfo(mCarInfo);
        MJSdkService.getInstance().queryPartsByKey(queryPartsByKeyAsynParams, new QueryCallBack() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "queryPartsByKey onSuccess: " + s);
                // The JSON is parsed only to read the code and toast message; the unparsed string
                // s is what gets forwarded.
                QueryPartsResult queryPartsResult = JsonUtil.parseJsonToBean(s, QueryPartsResult.class);
                // Only a code equal to "0000" opens the list; any other code shows the server's
                // toast message and keeps the user here. Both branches then dismiss the dialog.
                if("0000".equals(queryPartsResult.getCode())){
                    Intent intent = new Intent(mContext, PartListActivity.class);
                    intent.putExtra(INTENT_CAR_INFO, mCarInfo);
                    intent.putExtra(INTENT_USER_INFO, mUser);
                    intent.putExtra(INTENT_AUTOIDENTITY, autoIdentity);
                    intent.putExtra("partListResult", s);
                    startActivity(intent);
                }else{
                    ToastUtil.showMessage(queryPartsResult.getToastMessage());
                }
                dismissPd();
            }

            @Override
            public void onFail(Exception e) {
                dismissPd();
                e.printStackTrace();
                ToastUtil.showMessage("queryPartsByKey failed ! msg:" + e.getMessage());
            }
        });
    }

    /**
     * 判断查询次数是否为0
     */
    private void inquiry_MJSDKLimit(){
        // Asks the server for the remaining query allowance and shows its own dialog for the
        // duration via onStart and onFinish.
        InquiryLogic.inquiry_MJSDKLimit(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onSucceed(Object result) {
                CommonResult common = (CommonResult) result;
                // Only an exact zero closes the screen; any other value, including a negative one,
                // leaves it open.
                if(common.getRemaining() == 0){
                    ToastUtil.showMessage("当前剩余0次查询次数");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from PartListActivity, so the allowance is
        // re-checked after each completed query.
        inquiry_MJSDKLimit();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Ignores null intents and blank actions before matching the inquiry-success action.
        if (intent != null) {
            if (!StringUtils.isBlank(intent.getAction())) {
                if ("BROADCAST_INITIATE_INQUIRY_SUCCESS".equals(intent.getAction())) {
                    finish();
                    return;
                }
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_channel1, R.id.tv_channel2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_channel1:
            case R.id.tv_channel2:
                // Both channel tabs are reset to white with grey text first, so exactly one tab
                // ends up highlighted in yellow.
                tvChannel1.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tvChannel2.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                tvChannel1.setTextColor(getResources().getColor(R.color.font_black_666));
                tvChannel2.setTextColor(getResources().getColor(R.color.font_black_666));
                RoundTextView roundTextView = (RoundTextView) view;
                roundTextView.setTextColor(getResources().getColor(R.color.font_black_222));
                roundTextView.getDelegate().setBackgroundColor(getResources().getColor(R.color.bg_yellow_FFD100));
                roundTextView.getDelegate().setCornerRadius(14);
                // 已处于所选视图时不再切换
                if (view.getId() == R.id.tv_channel2) {
                    if (isBottom) return;
                } else {
                    if (!isBottom) return;
                }
                isBottom = !isBottom;
                drawPartView.turnSurfaceChassis(!isBottom);
                break;
        }
    }
}
