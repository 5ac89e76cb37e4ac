/*
 * Shows a brand picker made of three parts: an alphabetical brand list with a sidebar index and a
 * hot-brand header, a search box that reloads that list, and a right-hand drawer listing the
 * series of the chosen brand. Choosing a brand from either the list or the header stores it in
 * selectedAutoModels, shows its name and picture, and fetches its series through
 * PublicManageLogic. Tapping a series starts ChooseProductiveYearActivity with brand and series
 * extras. The complete button instead broadcasts an M_Car holding only the brand. ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView.
 */
package com.galremex.automobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.ChooseProductiveYearActivity;
import com.galremex.automobile.adapter.representative.AutoBrandAdapter;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_AutoModels;
import com.galremex.automobile.model.M_AutoModelsSeries;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.apimodel.APIM_AutoModels;
import com.galremex.automobile.model.apimodel.APIM_AutoModelsSeries;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.HeaderAutoHotBrandView;
import com.galremex.automobile.view.SearchView;
import com.galremex.automobile.view.Sidebar;
import com.galremex.automobile.view.swipelistview.SwipeListView;

import java.util.ArrayList;

public class AutoBrandFragment extends BaseFragment {
    @BindView(R.id.listview)
    SwipeListView listview;
    @BindView(R.id.sidebar)
    Sidebar sidebar;
    @BindView(R.id.floating_header)
    RoundTextView floatingHeader;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.lv_series)
    ListView lvSeries;
    @BindView(R.id.tv_auto_name)
    TextView tvAutoName;
    @BindView(R.id.iv_auto_pic)
    ImageView ivAutoPic;

    Unbinder unbinder;

    private AutoBrandAdapter mAdapter;
    private HeaderAutoHotBrandView headerAutoBrandView;
    private M_AutoModels selectedAutoModels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent. ButterKnife then fills the @BindView fields,
        // and the returned Unbinder is kept for onDestroyView.
        View view = inflater.inflate(R.layout.auto_fragment_auto_brand, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here, after onCreateView has bound the views that init works with.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Order matters: initData creates the adapter and header view that initView and
        // initListener attach to. net runs last, so replies land in views that are already wired
        // up.
        initData();
        initView();
        initListener();
        net();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The adapter starts with an empty list, which search results later replace through
        // setData. The header view is handed the list view, and the click handler below assumes
        // one header row sits before the brands.
        mAdapter = new AutoBrandAdapter(getActivity(), new ArrayList<>());
        headerAutoBrandView = new HeaderAutoHotBrandView(mActivity);
        headerAutoBrandView.fillView("", listview);// 如果没有把headerView添加到listview中，ItemPosition和DataPosition是一样的
    }

    /**
     * 初始化视图
     */
    private void initView() {
        listview.setAdapter(mAdapter);
        listview.setFooterDividersEnabled(false);
        // The sidebar is given the floating letter view, the list and the adapter, so it works
        // against the same list and data that show the brands.
        sidebar.setHeader(floatingHeader);
        sidebar.setListView(listview);
        sidebar.setAutoBrandAdapter(mAdapter);
        searchView.setTvCancelVisible(View.GONE);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击条目，去掉header数目
                selectedAutoModels = mAdapter.getItem(position - 1);
                // The first brand row is position 1 and maps to adapter item 0 once the header
                // offset is removed. The chosen brand's name and picture are shown before its
                // series are requested.
                tvAutoName.setText(selectedAutoModels.getName());
                imageManager.loadUrlImage(selectedAutoModels.getPic(), ivAutoPic);
                autoModels_series_list();
            }
        });
        // Tapping a hot brand reaches the same state as tapping a list row: the same field is set
        // and the same series request follows.
        headerAutoBrandView.setOnItemClickListener(new HeaderAutoHotBrandView.OnItemClickListener() {
            @Override
            public void onItemClick(M_AutoModels autoBrand) {
                selectedAutoModels = autoBrand;

                imageManager.loadUrlImage(selectedAutoModels.getPic(), ivAutoPic);
                tvAutoName.setText(selectedAutoModels.getName());

                autoModels_series_list();
            }
        });

        // Each suggestion tap reloads the alphabetical list. The query is read back from
        // searchView.getStrSearch(), not taken from the tapped text passed in.
        searchView.setOnThinkingClickListener(new SearchView.OnThinkingClickListener() {
            @Override
            public void onThinkingClick(String strThinking) {
                search_autoModels_list();
            }
        });

    }

    private void net() {
        // Two independent requests start together. Only the hot list shows and hides the progress
        // dialog, and the alphabetical request uses whatever the search box currently holds.
        search_autoModels_list_hot();

        search_autoModels_list();
    }

    /**
     * 车品牌搜索--按字母排序
     */
    private void search_autoModels_list() {
        PublicManageLogic.search_autoModels_list(mContext, searchView.getStrSearch(), new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object data) {
                APIM_AutoModels autoModels = (APIM_AutoModels) data;
                // The adapter data is replaced with the whole result. A failure only shows a toast
                // and leaves the previous list in place.
                mAdapter.setData(autoModels.getAutoModelsList());
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 车品牌搜索--热门
     */
    private void search_autoModels_list_hot() {
        PublicManageLogic.search_autoModels_list_hot(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object data) {
                APIM_AutoModels model = (APIM_AutoModels) data;
                headerAutoBrandView.setData(model.getAutoModelsList());
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * 车系列表
     */
    private void autoModels_series_list() {
        // The request uses the ID of the brand chosen most recently. The reply fills the drawer
        // list and opens the drawer.
        PublicManageLogic.autoModels_series_list(mContext, selectedAutoModels.getAutoModelsOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object data) {
                // The reply can arrive after onDestroyView has unbound the views, leaving lvSeries
                // null. Returning here avoids touching a released view.
                if (lvSeries == null) {
                    return;
                }
                APIM_AutoModelsSeries model = (APIM_AutoModelsSeries) data;
                // A new adapter is built for every reply, so the drawer shows the series of the
                // latest brand.
                lvSeries.setAdapter(new CommonAdapter<M_AutoModelsSeries>(mContext, R.layout.auto_item_auto_series, model.getSeriesList()) {
                    @Override
                    public void convert(CommonViewHolder holder, final M_AutoModelsSeries item, int position) {
                        holder.setText(R.id.tv_name, item.getName());
                        holder.setOnclickListener(R.id.ll_root, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ChooseProductiveYearActivity.class);
                                intent.putExtra("INTENT_CAR_SERIES_ID", item.getCarSeriesID());
                                intent.putExtra("INTENT_CAR_SERIES_NAME", item.getName());
                                // selectedAutoModels is read when the row is tapped, not when the
                                // adapter was built. The brand extras therefore describe whatever
                                // brand is selected at tap time.
                                intent.putExtra("INTENT_AUTO_MODELS_OID", selectedAutoModels.getAutoModelsOID());
                                intent.putExtra("INTENT_AUTO_MODELS_NAME", selectedAutoModels.getName());
                                intent.putExtra("INTENT_AUTO_MODELS_PIC", selectedAutoModels.getPic());
                                startActivity(intent);
                            }
                        });
                    }
                });
                // The drawer opens from the right only once the series adapter is set.
                drawer.openDrawer(Gravity.RIGHT);
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are cleared here, so later network replies find null views; that is why
        // the series callback checks lvSeries.
        unbinder.unbind();
    }

    @OnClick(R.id.rtv_complete)
    public void onViewClicked() {
        // selectedAutoModels stays null until a brand is clicked, so pressing complete before any
        // choice does nothing.
        if (selectedAutoModels == null) {
            return;
        }
        // This result names only the brand. Series ID and car type fields are set to empty strings
        // rather than left null, so a receiver reading them gets non-null text.
        M_Car car = new M_Car();
        car.setAutoModelsName(selectedAutoModels.getName());
        car.setAutoModelsOID(selectedAutoModels.getAutoModelsOID());
        car.setCarSeriesID("");
        car.setAutoModelsPic(selectedAutoModels.getPic());
        car.setCarTypeID("");
        car.setCarTypeName("");
        // The result goes out as a broadcast with this action string, and the M_Car travels as the
        // extra under the key car.
        Intent intent = new Intent("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS");
        intent.putExtra("car", car);
        mActivity.sendBroadcast(intent);
    }
}
