/*
 * Runs a plate-number entry screen whose layout is driven by iStep: step 1 shows the
 * unrecognized/scan panel, step 2 the plate grid with its custom keyboard, and step 3 adds the
 * matching-customer list. Keys typed into the GridPasswordView reclassify the step after each
 * press, and longer plates trigger a paged server search whose rows fill SearchCustomerAdapter.
 * Tapping a row looks up that user and opens a billing screen chosen by the app's module type. A
 * picked image can instead be sent for plate OCR, and a confirmed scan result is returned to the
 * caller through setResult.
 */
package com.galremex.automobile.activity.representative;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.ScanPlateNumActivity;
import com.galremex.automobile.activity.appoint.AppointDetailBillingActivity;
import com.galremex.automobile.activity.member.MemberBillDetailActivity;
import com.galremex.automobile.activity.member.MemberDetailRenewActivity;
import com.galremex.automobile.activity.order.OnlineOrderListActivity;
import com.galremex.automobile.activity.sell.SellDetailBillActivity;
import com.galremex.automobile.activity.wash.WashDetailBillingActivity;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.MemberManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_FilterItem;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_User;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;
import com.galremex.automobile.view.XKeyboardView;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入车牌号
 */
public class InputPlatNoActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener{
    /**
     * Request code for ScanPlateNumActivity; onActivityResult matches it to accept the confirmed
     * user.
     */
    private static final int REQ_SCAN = 0x110;

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.gpvPlateNumber)
    GridPasswordView gpvPlateNumber;
    @BindView(R.id.view_keyboard)
    XKeyboardView viewKeyboard;
    @BindView(R.id.rtv_add)
    RoundTextView rtvAdd;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.smoothListView)
    SmoothListView smoothListView;
    @BindView(R.id.ll_unrecognized)
    LinearLayout llUnrecognized;
    @BindView(R.id.ll_auto_input)
    LinearLayout llAutoInput;
    @BindView(R.id.tv_scan)
    TextView tvScan;

    /**
     * Screen step read by initView: 1 is recognition, 2 is manual entry without results, 3 is
     * manual entry with the result list; the back button returns from 2 or 3 to 1.
     */
    private int iStep = 1;
    /**
     * One-based result page; a new search resets it to 1, load-more adds one, and a failed
     * load-more takes the increment back.
     */
    private int page = 1;
    /**
     * Plate text with spaces removed, as last sent to the search; tv_add reads this value and not
     * the grid's current contents.
     */
    private String strSearch = "";

    private SearchCustomerAdapter searchCustomerAdapter;
    private List<M_User> userList = new ArrayList<>();
    /**
     * Province abbreviations keyed by their array index as a string, filled once by
     * initFilterData.
     */
    private List<M_FilterItem> filterItemList = new ArrayList<>();

    ArrayList<ImageItem> images = null; // 图片选择器返回的照片列表

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_input_plat_no);
    }

    @Override
    public void initData() {
        initImagePickerSingle(false); //初始化图片单选选择器

        // initData runs the filter fill only once per call, so calling it again would append
        // duplicate provinces.
        initFilterData();
        // 键盘
        viewKeyboard.setKeyboard(new Keyboard(mContext,
                R.xml.provice_no_delete));

        // 自动输入适配器
        searchCustomerAdapter = new SearchCustomerAdapter(mContext, userList);
        // The adapter is built on userList, the list the item click handler indexes into.
        smoothListView.setAdapter(searchCustomerAdapter);

        // Subscribes to the close broadcast that handleReceiver turns into finish().
        registerReceiver(new String[]{"BROADCAST_CLOSE_INPUT"});
    }

    /**
     * Shows the panels for the current iStep and sets the title; any value other than 1 to 3
     * leaves visibility untouched. It also disables pull-to-refresh and registers this activity
     * for onLoadMore. It runs on every step change, so these two list calls repeat each time.
     */
    @Override
    public void initView() {
        if(iStep == 1) {
            lhTvTitle.setText("车牌识别");
            llUnrecognized.setVisibility(View.VISIBLE);
            llAutoInput.setVisibility(View.GONE);
            llResult.setVisibility(View.GONE);
        } else if(iStep == 2) {
            lhTvTitle.setText("输入车牌号");
            llUnrecognized.setVisibility(View.GONE);
            llAutoInput.setVisibility(View.VISIBLE);
            llResult.setVisibility(View.GONE);
        } else if(iStep == 3) {
            lhTvTitle.setText("输入车牌号");
            llUnrecognized.setVisibility(View.GONE);
            llAutoInput.setVisibility(View.VISIBLE);
            llResult.setVisibility(View.VISIBLE);
        }

        smoothListView.setRefreshEnable(false);
        smoothListView.setSmoothListViewListener(this);
    }

    @Override
    public void initListener() {
        smoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's plate is reformatted with insertSeparator(..., "-", 2) before lookup,
                // the same format tv_add builds for a new user.
                userInfoByPlateNo(StringUtils.insertSeparator(userList.get(position - 1).getPlateNumber(), "-", 2));
            }
        });

        viewKeyboard.setIOnKeyboardListener(new XKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String s) {

                // 正常输入键盘
                gpvPlateNumber.appendPassword(s);
                // Spaces are stripped before counting. For example, six characters go to step 2
                // with no search. Eight characters go to step 3 and start a page-1 search. Exactly
                // seven characters also search, unless getPassWord(7) is non-blank, in which case
                // the screen stays at step 2.
                String plateNum = gpvPlateNumber.getPassWord().replace(" ", "");
                if(!StringUtils.isBlank(plateNum)) {
                    if(plateNum.length() >= 7) {
                        if (plateNum.length() == 7 && !StringUtils.isBlank(gpvPlateNumber.getPassWord(7))) {
                            // 满7位停止自动输入
                            iStep = 2;
                            initView();
                        } else {
                            iStep = 3;
                            initView();
                            // 自动输入车牌
                            searchUserByPlateNo(false);
                        }
                    } else {
                        iStep = 2;
                        initView();
                    }
                } else {
                    iStep = 2;
                    initView();
                }
            }

            @Override
            public void onDeleteKeyEvent() {

                // 正常删除键盘
                gpvPlateNumber.deletePassword();
                // Deleting reruns the same classification, so dropping below seven characters
                // hides the results by returning to step 2.
                String plateNum = gpvPlateNumber.getPassWord().replace(" ", "");
                if(!StringUtils.isBlank(plateNum)) {
                    if (plateNum.length() >= 7) {
                        if (plateNum.length() == 7 && !StringUtils.isBlank(gpvPlateNumber.getPassWord(7))) {
                            // 满7位停止自动输入
                            iStep = 2;
                            initView();
                        } else {
                            iStep = 3;
                            initView();
                            // 自动输入车牌
                            searchUserByPlateNo(false);
                        }
                    } else {
                        iStep = 2;
                        initView();
                    }
                } else {
                    iStep = 2;
                    initView();
                }
            }
        });

        gpvPlateNumber.togglePasswordVisibility();
        gpvPlateNumber.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // Applies the same seven-character rule as the key handlers when the grid reports
                // that input is finished, and may start a search.
                if (gpvPlateNumber.getPassWord().replace(" ", "").length() == 7 && !StringUtils.isBlank(gpvPlateNumber.getPassWord(7))) {
                    // 满7位停止自动输入
                    iStep = 2;
                    initView();
                } else {
                    iStep = 3;
                    initView();
                    // 自动输入车牌
                    searchUserByPlateNo(false);
                }
            }

            @Override
            public boolean beforeInput(int index) {
                // 第一位显示省份简称key
                if (index == 0) {
                    viewKeyboard.setKeyboard(new Keyboard(mContext,
                            R.xml.provice));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                } else if (index >= 1 && index < 2) {
                    // 第二位显示英文字母key
                    viewKeyboard.setKeyboard(new Keyboard(mContext,
                            R.xml.english));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                } else if ((index >= 2 && index < 6)
                        || index == 7) {
                    // 第3到第6位及第8位为“英文+数字”
                    viewKeyboard.setKeyboard(new Keyboard(mContext,
                            R.xml.qwerty_without_chinese));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                } else if (index >= 6 && index < 7) {
                    // 第7位
                    viewKeyboard.setKeyboard(new Keyboard(
                            mContext, R.xml.qwerty)); // 全键盘
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                }
                viewKeyboard.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * Each province gets its array index as its id; for example, the third entry gets id "2".
     */
    private void initFilterData() {
        String[] provArr = getResources().getStringArray(R.array.short_province);
        for(int i = 0; i < provArr.length; i++) {
            filterItemList.add(new M_FilterItem(i + "", provArr[i]));
        }
    }

    /**
     * 自动输入车牌
     */
    private void searchUserByPlateNo(final boolean isLoadMore) {
        // The search text is re-read from the grid on every call, including load-more, so paging
        // always follows the current input.
        strSearch = gpvPlateNumber.getPassWord().replace(" ", "");
        // For example, a load-more from page 3 requests page 4, and a failure in onFailed rolls it
        // back to 3.
        page = isLoadMore ? page + 1 : 1;

        // Results are requested 20 per page; the progress dialog shown in onStart is closed in
        // onFinish.
        RepairManageLogic.search_plate_user_list(strSearch, page, 20, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object result) {
                // The callback result is cast to APIM_UserList; fillAdapter receives its rows and
                // the server's maxpage.
                APIM_UserList apimUserList = (APIM_UserList) result;

                fillAdapter(apimUserList.getUserList(), apimUserList.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {

                if (isLoadMore) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * An empty or null page hides the list and turns load-more off, and this also applies to
     * load-more pages. Otherwise load-more stays on only while page is below maxpage. For example,
     * page 2 of 3 keeps it on, and page 3 of 3 turns it off.
     */
    private void fillAdapter(List<M_User> uList, int maxpage, boolean isLoadMore) {
        // 更新列表
        if (uList == null || uList.size() == 0) {
            smoothListView.setVisibility(View.GONE);
            smoothListView.setLoadMoreEnable(false);
        } else {
            smoothListView.setVisibility(View.VISIBLE);
            smoothListView.setLoadMoreEnable(page >= maxpage? false : true);
            searchCustomerAdapter.setData(uList, isLoadMore);
        }
    }

    /**
     * Back steps from 2 or 3 to 1 and finishes from step 1. rtv_add jumps to manual entry. tv_add
     * builds a new user from strSearch. tv_scan opens the image picker.
     */
    @OnClick({R.id.ll_back, R.id.rtv_add, R.id.tv_add, R.id.tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                if(iStep == 1) {
                    finish();
                } else if(iStep == 2 || iStep == 3){
                    iStep = 1;
                    initView();
                }
                break;
            case R.id.rtv_add:
                iStep = 2;
                initView();
                break;
            case R.id.tv_add:
                M_User userInfo = new M_User();
                // Only 7 or 8 character plates are accepted; for example, a 6-character search
                // shows the "incomplete plate" toast and returns without navigating.
                if(strSearch.length() == 7 || strSearch.length() == 8) {
                    userInfo.setPlateNumber(StringUtils.insertSeparator(strSearch.toUpperCase(), "-", 2));
                } else {
                    ToastUtil.showMessage("请输入完整车牌号");
                    return;
                }
                // Each new user gets INTENT_IS_FIRST true; module types not listed in the switch
                // below start no screen.
                userInfo.setInTime(DateUtil.now_yyyy_MM_dd_HH_mm_ss());

                switch (AppApplication.instance().moduleType) {
                    case REPAIR: case BEAUTY: case SCAN:
                        Intent intent = new Intent(mContext, CustomerDrawBillDetailActivity.class);
                        intent.putExtra("INTENT_M_USER", userInfo);
                        intent.putExtra("INTENT_IS_FIRST", true);
                        startActivity(intent);
                        break;
                    case WASH:
                        // Wash overwrites the full timestamp set above with a time-of-day-only
                        // value.
                        userInfo.setInTime(DateUtil.now_HH_mm_ss());
                        Intent intent2 = new Intent(mContext, WashDetailBillingActivity.class);
                        intent2.putExtra("INTENT_M_USER", userInfo);
                        intent2.putExtra("INTENT_IS_FIRST", true);
                        startActivity(intent2);
                        break;
                    case SELL:
                        Intent intent3 = new Intent(mContext, SellDetailBillActivity.class);
                        intent3.putExtra("INTENT_M_USER", userInfo);
                        intent3.putExtra("INTENT_IS_FIRST", true);
                        startActivity(intent3);
                        break;
                    case MEMBER:
                        Intent intent4 = new Intent(mContext, MemberBillDetailActivity.class);
                        intent4.putExtra("INTENT_M_USER", userInfo);
                        intent4.putExtra("INTENT_IS_FIRST", true);
                        startActivity(intent4);
                        break;
                    case APPOINT:
                        Intent intent5 = new Intent(mContext, AppointDetailBillingActivity.class);
                        intent5.putExtra("INTENT_M_USER", userInfo);
                        intent5.putExtra("INTENT_IS_FIRST", true);
                        startActivity(intent5);
                        break;
                }
                break;
            case R.id.tv_scan:
                // 选择图片识别车牌
                picOne();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results and scan results are told apart by result code together with request
        // code.
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_CODE_ITEMS and REQUEST_CODE_SELECT are the result and request codes used by the
        // image picker for a returned selection.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) { // 图片选择返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The first returned image is sent for OCR, so the selection is expected to hold
                // at least one item.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                //识别车牌
                ocr_vehicle_plate(images.get(0).path);
            }
        }
        // A confirmed scan forwards its user unchanged to this screen's caller and closes the
        // entry screen.
        if(resultCode == RESULT_OK && requestCode == REQ_SCAN) { // 识别确认后返回用户信息
            M_User userInfo = (M_User) data.getSerializableExtra("userInfo");

            Intent intent = new Intent();
            intent.putExtra("userInfo", userInfo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    // 识别车牌
    private void ocr_vehicle_plate(final String imgPath) {
        // Uploads the image for plate recognition. A non-blank result longer than two characters
        // opens ScanPlateNumActivity for confirmation, passing both the plate and the path. A
        // shorter result such as "A1" gets the same retry toast as a failed request.
        HttpRequest.ocr_vehicle_plate(mContext, imgPath,
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        String plateNum = (String) result;

                        if(!StringUtils.isBlank(plateNum) && plateNum.length() > 2) {

                            Intent intent = new Intent(mContext, ScanPlateNumActivity.class);
                            intent.putExtra("INTENT_PLATE_NUM", plateNum);
                            intent.putExtra("INTENT_IMG_PATH", imgPath);
                            startActivityForResult(intent, REQ_SCAN);
                        } else {
                            ToastUtil.showMessage("未识别成功！请重试");
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.showMessage("未识别成功！请重试");
                    }

                    @Override
                    public void onFinish() {
                        dismissPd();
                    }
                });
    }

    /**
     * 根据车牌获取用户信息
     */
    private void userInfoByPlateNo(final String plateNumber){
        // The member module uses the member lookup and routes on user type. Every other module
        // uses the general scan lookup and routes on module type.
        if(AppApplication.instance().moduleType == Constants.MODULE_TYPE.MEMBER) {
            MemberManageLogic.scan_member_info(plateNumber,
                    new HttpRequest.AutoCallback() {
                        @Override
                        public void onStart() {
                            showPd();
                        }

                        @Override
                        public void onSucceed(Object result) {
                            APIM_User apim = (APIM_User) result;
                            M_User userInfo = apim.getUserInfo();
                            // A blank admission ID is set to the empty string, and the plate is
                            // replaced with the separator form passed in before the user is
                            // forwarded.
                            if(StringUtil.isBlank(userInfo.getAdmissionID())) userInfo.setAdmissionID("");
                            userInfo.setPlateNumber(plateNumber);

                            // Types 0 and 1 both open the member bill screen with INTENT_IS_FIRST
                            // true and false respectively, type 2 opens renewal, and any other
                            // type opens nothing.
                            switch (userInfo.getUserType()) {
                                case 0:
                                    Intent intent1 = new Intent(mContext, MemberBillDetailActivity.class);
                                    intent1.putExtra("INTENT_M_USER", userInfo);
                                    intent1.putExtra("INTENT_IS_FIRST", true);
                                    startActivity(intent1);
                                    break;
                                case 1:
                                    Intent intent2 = new Intent(mContext, MemberBillDetailActivity.class);
                                    intent2.putExtra("INTENT_M_USER", userInfo);
                                    intent2.putExtra("INTENT_IS_FIRST", false);
                                    startActivity(intent2);
                                    break;
                                case 2:
                                    Intent intent3 = new Intent(mContext, MemberDetailRenewActivity.class);
                                    intent3.putExtra("INTENT_M_USER", userInfo);
                                    startActivity(intent3);

                                    break;
                            }
                        }

                        @Override
                        public void onFailed() {
                            ToastUtil.showNetErrorMessage();
                        }

                        @Override
                        public void onFinish() {
                            dismissPd();
                        }
                    });
        } else { // 其他模块
            RepairManageLogic.scan_result_info(plateNumber, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object result) {
                    APIM_User apim = (APIM_User) result;
                    M_User userInfo = apim.getUserInfo();
                    // Normalized the same way as the member branch, so downstream screens receive
                    // the plate in the looked-up form.
                    if(StringUtil.isBlank(userInfo.getAdmissionID())) userInfo.setAdmissionID("");
                    userInfo.setPlateNumber(plateNumber);

                    switch (AppApplication.instance().moduleType) {
                        case REPAIR: case BEAUTY: case SCAN:
                            // An online flag of "1" opens the online order list. INTENT_TYPE is 1
                            // for repair and 2 for beauty, and it is omitted for scan.
                            if("1".equals(userInfo.getOnlineFlag())) {
                                Intent intent = new Intent(mContext, OnlineOrderListActivity.class);
                                intent.putExtra("INTENT_M_USER", userInfo);
                                if(AppApplication.instance().moduleType != Constants.MODULE_TYPE.SCAN) {
                                    intent.putExtra("INTENT_TYPE", AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR ? 1 : 2);
                                }
                                startActivity(intent);
                            } else {
                                // Only isFirst == 1 sends INTENT_IS_FIRST true; any other value
                                // sends false. The wash, sell and appoint cases below follow the
                                // same rule.
                                if (userInfo.getIsFirst() == 1) {
                                    Intent intent = new Intent(mContext, CustomerDrawBillDetailActivity.class);
                                    intent.putExtra("INTENT_M_USER", userInfo);
                                    intent.putExtra("INTENT_IS_FIRST", true);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, CustomerDrawBillDetailActivity.class);
                                    intent.putExtra("INTENT_M_USER", userInfo);
                                    intent.putExtra("INTENT_IS_FIRST", false);
                                    startActivity(intent);
                                }
                            }
                            break;
                        case WASH:
                            if (userInfo.getIsFirst() == 1) {
                                Intent intent = new Intent(mContext, WashDetailBillingActivity.class);
                                intent.putExtra("INTENT_M_USER", userInfo);
                                intent.putExtra("INTENT_IS_FIRST", true);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, WashDetailBillingActivity.class);
                                intent.putExtra("INTENT_M_USER", userInfo);
                                intent.putExtra("INTENT_IS_FIRST", false);
                                startActivity(intent);
                            }
                            break;
                        case SELL:
                            if (userInfo.getIsFirst() == 1) {
                                Intent intent = new Intent(mContext, SellDetailBillActivity.class);
                                intent.putExtra("INTENT_M_USER", userInfo);
                                intent.putExtra("INTENT_IS_FIRST", true);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, SellDetailBillActivity.class);
                                intent.putExtra("INTENT_M_USER", userInfo);
                                intent.putExtra("INTENT_IS_FIRST", false);
                                startActivity(intent);
                            }
                            break;
                        // The member module cannot reach this switch, and unlisted module types
                        // start no screen.
                        case APPOINT:
                            if (userInfo.getIsFirst() == 1) {
                                Intent intent = new Intent(mContext, AppointDetailBillingActivity.class);
                                intent.putExtra("INTENT_M_USER", userInfo);
                                intent.putExtra("INTENT_IS_FIRST", true);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, AppointDetailBillingActivity.class);
                                intent.putExtra("INTENT_M_USER", userInfo);
                                intent.putExtra("INTENT_IS_FIRST", false);
                                startActivity(intent);
                            }
                            break;
                    }
                }

                @Override
                public void onFailed() {
                    ToastUtil.showNetErrorMessage();
                }

                @Override
                public void onFinish() {
                    dismissPd();
                }
            });
        }
    }

    /**
     * Left empty because initView disables pull-to-refresh.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Requests the next page for the current grid text; rows are appended to the list, not
        // replaced.
        searchUserByPlateNo(true);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Intents without an action are ignored before the action is compared.
        if (intent == null || StringUtil.isBlank(intent.getAction())) {
            return;
        }
        if("BROADCAST_CLOSE_INPUT".equals(intent.getAction())) {
            finish();
        }
    }

    /**
     * Lists customers matching the searched plate, one row per user showing name, plate, telephone
     * and level.
     */
    class SearchCustomerAdapter extends BaseListAdapter<M_User> {

        /**
         * Reassigned to getData() on every getView call; inside the adapter it hides the
         * activity's userList field of the same name.
         */
        List<M_User> userList = new ArrayList<>();

        public SearchCustomerAdapter(Context context, List<M_User> objects) {
            super(context, objects);
        }

        @Override
        public void setData(List<M_User> data, boolean isLoadMore) {
            if (!isLoadMore) {
                this.clearAll();
            }
            addALL(data);
            notifyDataSetChanged();
        }

        @Override
        public void refreshOneRecord(M_User item, int position) {
            // The position must be a valid index into getData(), or the list access throws; the
            // list is redrawn afterwards.
            getData().set(position, item);
            notifyDataSetChanged();
        }

        @Override
        public void removeOneRecord(int position) {
            // The same index rule applies here, and rows after the removed position shift up by
            // one.
            getData().remove(position);
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the holder stored in the view's tag, so the view lookups run
            // only when a row is first inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_search_custmoer, null, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            userList = getData();

            M_User userInfo = userList.get(position);

            holder.tvName.setText(userInfo.getUserName());
            holder.tvPlateNo.setText(userInfo.getPlateNumber());
            holder.tvTelephone.setText(userInfo.getTelephone());
            holder.tvLevel.setText(userInfo.getUserLevel());

            return convertView;
        }

        /**
         * Its fields are filled by ButterKnife.bind in the constructor and must exist in
         * item_search_custmoer, or binding fails.
         */
        class ViewHolder {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_plate_no)
            TextView tvPlateNo;
            @BindView(R.id.tv_telephone)
            TextView tvTelephone;
            @BindView(R.id.tv_level)
            TextView tvLevel;
            @BindView(R.id.ll_item)
            LinearLayout llItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
