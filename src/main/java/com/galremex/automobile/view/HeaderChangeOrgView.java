/*
 * Shows the name of the current store (organize) as a header in a list or other container, and
 * lets the user switch it. getView inflates and attaches the layout, binds the fields, then calls
 * init, which starts from the logged-in user's organize. Tapping the name fetches the user's
 * organize list on first use, builds a matching list of names and opens a picker; the picked index
 * maps back into the organize list. Each selection is written to preferences through setOrganize,
 * and the listener is told only when the ID changes.
 */
package com.galremex.automobile.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.model.apimodel.APIM_OrganizeList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HeaderChangeOrgView extends HeaderViewInterface<String> {

    @BindView(R.id.tv_organizeName)
    TextView tvOrganizeName;
    @BindView(R.id.ll_name)
    LinearLayout llName;

    private OnChangeOrgListener onChangeOrgListener;

    private M_Organize organize;
    private List<M_Organize> organizeList;
    private ArrayList<String> nameList;

    public HeaderChangeOrgView(Activity context) {
        super(context);
    }

    @Override
    protected void getView(String bean, ViewGroup viewGroup) {
        // Inflating with attachToRoot false lets a ListView take the view through addHeaderView;
        // any other container adds it as an ordinary child.
        View view = mInflate.inflate(R.layout.header_change_org_view, viewGroup,false);
        if(viewGroup instanceof ListView){
            ((ListView) viewGroup).addHeaderView(view);
        }else{
            viewGroup.addView(view);
        }
        // Binding has to come before init, because init reads tvOrganizeName and llName.
        ButterKnife.bind(this,view);

        init();
    }

    private void init(){
        M_Organize organize = new M_Organize();
        organize.setOrganizeID(PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
        organize.setOrganizeName(PreferencesHelper.userManager().getUserInfo().getOrganizeName());
        setOrganize(organize);

        llName.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The list is fetched only while it is null or empty; once it is loaded, later
                // taps reuse it and nameList without a new request.
                if(ListUtils.isEmpty(organizeList)){
                    get_user_organizeList();
                }else{
                    showDialog();
                }
            }
        });
    }

    public void setOrganize(M_Organize organize) {
        this.organize = organize;
        tvOrganizeName.setText(organize.getOrganizeName());

        PreferencesHelper.userManager().saveChangedOrgID(organize.getOrganizeID());
        PreferencesHelper.userManager().saveChangedOrgName(organize.getOrganizeName());
    }

    public M_Organize getOrganize() {
        return organize;
    }

    private void get_user_organizeList(){
        PublicManageLogic.get_user_organizeList(new HttpRequest.AutoCallback(){
            @Override
            public void onStart() {}

            @Override
            public void onSucceed(Object data) {
                APIM_OrganizeList organizeList = (APIM_OrganizeList)data;
                HeaderChangeOrgView.this.organizeList = organizeList.getOrganizeList();

                // nameList keeps the names in the same order as organizeList, so the index the
                // picker returns selects the matching organize in chooseOrg.
                nameList = new ArrayList<>();
                for (M_Organize o:HeaderChangeOrgView.this.organizeList) {
                    nameList.add(o.getOrganizeName());
                }

                showDialog();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {}

        });

    }

    private void showDialog(){
        CommonDialog.showPickerView(mContext, nameList, null, "请选择门店", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int index) {
                chooseOrg(index);
            }
        });
    }

    /**
     * 选择门店回调了
     */
    private void chooseOrg(int index){
        // IDs are compared with equals, so the listener fires only when the chosen organize has a
        // different ID; picking the current store again still refreshes the text and the saved
        // preferences below.
        if(!organize.getOrganizeID().equals(organizeList.get(index).getOrganizeID())){
            if(onChangeOrgListener != null) {
                onChangeOrgListener.onChangeOrg(organizeList.get(index));
            }
        }

        setOrganize(organizeList.get(index));
    }

    public void setOnChangeOrgListener(OnChangeOrgListener l){
        this.onChangeOrgListener = l;
    }

    public interface OnChangeOrgListener{
        void onChangeOrg(M_Organize o);
    }
}
