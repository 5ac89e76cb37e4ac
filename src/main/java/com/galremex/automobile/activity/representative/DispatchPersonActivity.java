/*
 * Loads the appointment's services from the server, keeps only those with projects, and lets the
 * adapter handle project selection, select-all and the people chosen per project. People are
 * chosen through H5Activity, whose result comes back to onActivityResult and is handed to the
 * adapter. The confirm button asks the adapter for the dispatch list and posts it as JSON.
 * appointID and fromRepairProgress are read from the intent in initData and steer every request
 * and check.
 */
package com.galremex.automobile.activity.representative;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.adapter.representative.DispatchPersonServiceAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Dispatch;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.model.apimodel.APIM_AppointDispatchList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 派工：为工单的项目分配施工人员
 * The services of the appointment are listed with their projects; the checked projects get the
 * people picked on the address-list page, and the confirm sends one dispatch per project that has
 * people. RESULT_OK is set on success.
 */
public class DispatchPersonActivity extends BaseActivity {

    /**
     * Read with getStringExtra, so a caller that omits it sends null as the appointment ID to both
     * requests.
     */
    public static final String INTENT_APPOINT_ID = "INTENT_APPOINT_ID";
    /**
     * From the repair progress screen a dispatch may cover only some projects; from reception
     * every project must have people before the confirm is sent.
     */
    public static final String INTENT_FROM_REPAIR_PROGRESS = "INTENT_FROM_REPAIR_PROGRESS";

    /**
     * Request code that marks the return from the address-list page.
     */
    private static final int REQ_PERSON = 0x101;

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.listView)
    FixedListView listView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_choose_person)
    TextView tvChoosePerson;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;

    private String appointID;
    private boolean fromRepairProgress;
    private DispatchPersonServiceAdapter adapter;
    /**
     * Starts empty so the adapter has a list before the first response; each load replaces it with
     * a new list.
     */
    private List<M_Service> serviceList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_dispatch_person);
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra(INTENT_APPOINT_ID);
        fromRepairProgress = getIntent().getBooleanExtra(INTENT_FROM_REPAIR_PROGRESS, false);
        adapter = new DispatchPersonServiceAdapter(mContext, serviceList);
        listView.setAdapter(adapter);
        appoint_dispatch_list();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("派工");
    }

    @Override
    public void initListener() {
        // The click listener runs after the box has toggled, so isChecked gives the new state and
        // the adapter applies it to all projects.
        cbAll.setOnClickListener(v -> adapter.allSelect(cbAll.isChecked()));
    }

    /**
     * 派工项目列表
     */
    private void appoint_dispatch_list() {
        RepairManageLogic.appoint_dispatch_list(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_AppointDispatchList model = (APIM_AppointDispatchList) data;
                // A fresh list is built before adding, so a reload does not append to what the
                // adapter already showed.
                serviceList = new ArrayList<>();
                // This order is the order on screen: appointment, customer, other, then inquiry
                // projects.
                addServices(model.getProjectList_appoint());
                addServices(model.getProjectList_customer());
                addServices(model.getProjectList_other());
                addServices(model.getProjectList_inquiry());
                adapter.setData(serviceList);
                // With no services left, the no-data text replaces the list.
                tvNoData.setVisibility(serviceList.isEmpty() ? View.VISIBLE : View.GONE);
                listView.setVisibility(serviceList.isEmpty() ? View.GONE : View.VISIBLE);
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

    /**
     * Services without projects are left out, since the adapter walks every service's projects.
     */
    private void addServices(List<M_Service> list) {
        // A null group and an empty group both return at once.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        for (M_Service service : list) {
            if (!ListUtils.isEmpty(service.getProjectList())) {
                serviceList.add(service);
            }
        }
    }

    /**
     * 派工
     */
    private void appoint_dispatch_add(List<M_Dispatch> dispatchList) {
        // All dispatches go as one JSON array in a single request.
        RepairManageLogic.appoint_dispatch_add(appointID, JsonUtil.objectToJson(dispatchList), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                ToastUtil.showMessage("派工成功");
                // Screens registered for this action can refresh, and setResult before finish
                // gives the caller RESULT_OK.
                sendBroadcast(new Intent("BROADCAST_DISPATCH_PERSON_SUCCESS"));
                setResult(RESULT_OK);
                finish();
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

    @OnClick({R.id.ll_back, R.id.tv_choose_person, R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_choose_person:
                // People can be picked only while at least one project is selected; an empty list
                // gives the same toast.
                if (adapter.getCount() == 0 || adapter.getSelectedProjectGuidList().isEmpty()) {
                    ToastUtil.showMessage("请选择项目");
                    return;
                }
                // The address-list page returns the picked people under "personList".
                Intent intent = new Intent(mContext, H5Activity.class);
                // The query string carries type=1 and the logged-in user's organizeOID to the
                // address page.
                intent.putExtra("INTENT_URL", Urls.ADDRESS_LIST + "?type=1&organizeOID="
                        + PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
                startActivityForResult(intent, REQ_PERSON);
                break;
            case R.id.rtv_confirm:
                // With nothing listed, the confirm does nothing and shows no message.
                if (adapter.getCount() == 0) {
                    return;
                }
                List<M_Dispatch> dispatchList = adapter.getDispatchList();
                // The dispatch list must not be empty, and outside the repair-progress flow the
                // adapter's isSelectPerson must also hold.
                if (dispatchList.isEmpty() || (!fromRepairProgress && !adapter.isSelectPerson())) {
                    ToastUtil.showMessage("请为项目选择施工人员");
                    return;
                }
                appoint_dispatch_add(dispatchList);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQ_PERSON && data != null) {
            // The extra is cast unchecked to List<M_Person>; a missing or empty list returns
            // early, so earlier choices stay in the adapter.
            List<M_Person> personList = (List<M_Person>) data.getSerializableExtra("personList");
            if (ListUtils.isEmpty(personList)) {
                return;
            }
            adapter.setPersons(personList);
        }
    }
}
