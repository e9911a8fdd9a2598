/*
 * Lists the retained apps that AppRetainUtil returns for currDayList days. Once the view exists
 * and the fragment is visible, loadData hands the list to RetainAdAdapter a single time. A tap on
 * an item either installs the stored APK or launches the app, depending on its status.
 */
package com.sydedex.sdk.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydedex.sdk.R;
import com.tmsdk.module.coin.AppRetainModel;
import com.tmsdk.module.coin.AppRetainUtil;

import dl.ApkInstaller;
import dl.AppUtil;
import dl.RetainAdAdapter;

import java.util.ArrayList;
import java.util.List;

public class SignAdFragment extends BaseFragment {

  public boolean viewCreated;
  public boolean dataLoaded;
  public RecyclerView recyclerView;
  public RetainAdAdapter adapter;
  /**
   * Day count passed to getRetainList. Only its initial 0 is used in this file.
   */
  public int currDayList = 0;
  public List<AppRetainModel> retainModels;
  @Override
  public void loadData() {
    if (!viewCreated || !userVisible || dataLoaded) return;
    // This empty list is replaced right away. If getRetainList fails, the adapter and retainModels
    // both get null.
    retainModels = new ArrayList<>();
    List<AppRetainModel> listRetainModel = getRetainList(currDayList);
    retainModels = listRetainModel;
    adapter.setData(retainModels);
    if (listRetainModel != null && listRetainModel.size() > 0) {
      AppUtil.log("listRetainModel: " + retainModels.toString());

    }
    // Set even when the list is null or empty, so a failed load is not retried.
    dataLoaded = true;
  }

  public final void initView(){

    recyclerView = (RecyclerView) rootView.findViewById(R.id.retain_ad_content);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    // retainModels is still null here, so the adapter starts without data and receives the list
    // through setData in loadData.
    adapter = new RetainAdAdapter(getActivity(), retainModels);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new RetainAdAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        try {
          // Reads the field list by the adapter position, and the catch absorbs a null list or an
          // out-of-range index.
          AppRetainModel appRetainModel = retainModels.get(position);
          // Status 1 with a non-empty path installs the APK from that path's URI. Status 2
          // launches the package named by appName, and any other status does nothing.
          if (appRetainModel.status == 1) {
            if (!TextUtils.isEmpty(appRetainModel.apkInstallPath)) {
              ApkInstaller.install(Uri.parse(appRetainModel.apkInstallPath), getContext());
            }
          } else if (appRetainModel.status == 2) {
            // A null launch intent makes startActivity throw, which the catch below prints.
            startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(appRetainModel.appName));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Returns null on any exception, so callers must accept null as well as an empty list.
   */
  public final List<AppRetainModel> getRetainList(int dayNum) {

    try {
    List<AppRetainModel> adRetainModel = AppRetainUtil.getLastNDAYList(dayNum);
      return adRetainModel;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // The cached rootView keeps setup and the first loadData to a single run per instance.
    if (rootView == null) {
      //加载fragment布局文件
      rootView = inflater.inflate(R.layout.fragment_sign, container, false);
      initView();

      viewCreated = true;

      loadData();
    }

    //缓存的rootView需要判断是否已经被加过parent，
    //如果有parent需要从parent删除，
    //要不然会发生这个rootview已经有parent的错误。
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
    return rootView;
  }


}
