/*
 * Sets up the home list. initView wires a ListViewAdpter, a HomeFragmentMoudle that is given the
 * list view and adapter, and a ReadController shared with the adapter, then calls the module's
 * startOb.
 */
package com.bramenix.keytool.view.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.bramenix.keytool.R;
import com.bramenix.keytool.base.BaseFragment;
import com.bramenix.keytool.controller.ReadController;
import com.bramenix.keytool.moudle.HomeFragmentMoudle;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.view.adapter.ListViewAdpter;

public class HomeFragment extends BaseFragment {
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private DeviceUtil deviceUtil;
    private HomeFragmentMoudle homeFragmentMoudle;
    private ListViewAdpter listViewAdpter;
    private ReadController readController;
    @Override
    protected void initView() {
        deviceUtil=DeviceUtil.getInstance();
        listViewAdpter=new ListViewAdpter(getContext());
        listViewAdpter.setDeviceUtil(deviceUtil);
        listViewAdpter.setActivity(getActivity());
        homeFragmentMoudle=HomeFragmentMoudle.getHomeFragmentMoudle(getActivity());
        // listView must already be bound when initView runs, since the module receives it here.
        homeFragmentMoudle.setListView(listView);
        homeFragmentMoudle.setListViewAdpter(listViewAdpter);

        readController=new ReadController(deviceUtil);
        readController.setActivity(getActivity());
        listViewAdpter.setReadController(readController);
        // Runs last, after the adapter has its DeviceUtil, activity and ReadController.
        homeFragmentMoudle.startOb();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.home_listview)
    ListView listView;



}
