/*
 * Shows the details of one TargetInfo passed in through the Intent, and offers navigation to its
 * drugstore address. goNavigation checks the address, picks an installed map app (the Amap package
 * first, then Baidu Maps), and sends the address with a map key to a geocoding call. The chosen
 * subscriber turns the returned coordinates into an app-specific navigation URI. isAvilible
 * decides which app is used by scanning the installed package names.
 */
package com.galdador.ehealth.ui.assistant.TargetGuide;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.Position.PositionRoot;
import com.galdador.model.TargetInfo;

import java.util.ArrayList;
import java.util.List;

public class TargetItemActivity extends BaseActivity {

    @BindView(R.id.tvIllness)
    TextView tvIllness;
    @BindView(R.id.tvDrugName)
    TextView tvDrugName;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.tvDrugStore)
    TextView tvDrugStore;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDrugAddress)
    TextView tvDrugAddress;
    @BindView(R.id.tvDrugTel)
    TextView tvDrugTel;
    @BindView(R.id.tvRemark)
    TextView tvRemark;

    /**
     * Set once in onCreate and read again by goNavigation, so it must be non-null before the
     * navigation button can be used.
     */
    private TargetInfo targetInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_target_item, "详细信息");
        ButterKnife.bind(this);

        // The caller must put a TargetInfo under "TargetInfo"; the setText calls below dereference
        // it without a check.
        targetInfo = (TargetInfo) getIntent().getSerializableExtra("TargetInfo");

        tvIllness.setText(targetInfo.getILLNESS());
        tvDrugName.setText(targetInfo.getDRUG_NAME());
        tvProductName.setText(targetInfo.getPRODUCT_NAME());
        tvProvince.setText(targetInfo.getPROVINCE());
        tvDrugStore.setText(targetInfo.getDRUG_STORE());
        // Prefixes the price with a yuan sign, so a price value of 12.5 shows as "￥12.5".
        tvPrice.setText("￥" + targetInfo.getPRICE());
        tvDrugAddress.setText(targetInfo.getDRUG_ADDRESS());
        tvDrugTel.setText(targetInfo.getDRUG_TEL());
        tvRemark.setText(targetInfo.getREMARK());

    }

    @OnClick(R.id.imgNavigation)
    public void goNavigation(View view) {

        String locationStr = targetInfo.getDRUG_ADDRESS();
        String key = getResources().getString(R.string.qmap_key);
        LoadingSubscriber<PositionRoot> loadingSubscriber = null;


        // An empty address or the placeholder string the data uses for a missing value cannot be
        // geocoded, so it is rejected before any app check or request.
        if (TextUtils.isEmpty(locationStr) || "暂缺".equals(locationStr)) {
            showToast("地址无效");
            return;
        } else {
            // The Amap package is checked first, so when both map apps are installed Amap is used.
            if (isAvilible(this, "com.autonavi.minimap")) {
                loadingSubscriber = new LoadingSubscriber<PositionRoot>(this) {
                    @Override
                    public void onNext(PositionRoot positionRoot) {
                        // Status 0 means the address was resolved; any other status or a null
                        // result shows a failure toast.
                        if (positionRoot != null && (positionRoot.getStatus() == 0)) {
                            double endLat = positionRoot.getResult().getLocation().getLat();
                            double endLng = positionRoot.getResult().getLocation().getLng();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=高德导航"
                                    + "&lat=" + endLat + "&lon=" + endLng + "&dev=1&style=2"));

                            // Restricts the intent to the Amap package, so the androidamap URI is
                            // not handed to another app.
                            intent.setPackage("com.autonavi.minimap");
                            startActivity(intent);
                        } else {
                            showToast("地址解析失败");
                        }
                    }
                };

            } else if (isAvilible(this, "com.baidu.BaiduMap")) {
                loadingSubscriber = new LoadingSubscriber<PositionRoot>(this) {
                    @Override
                    public void onNext(PositionRoot positionRoot) {
                        if (positionRoot != null && (positionRoot.getStatus() == 0)) {
                            double endLat = positionRoot.getResult().getLocation().getLat();
                            double endLng = positionRoot.getResult().getLocation().getLng();
                            // No package is set here; the baidumap scheme alone decides which app
                            // opens the intent.
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("baidumap://map/navi?location=" + endLat + "," + endLng));
                            startActivity(intent);
                        } else {
                            showToast("地址解析失败");
                        }
                    }
                };

            }

            // A null subscriber means neither map app was found, so no geocoding request is sent.
            if (loadingSubscriber != null) {
                AppApi.getInstance().getPosition(loadingSubscriber, locationStr, key);
            }else{
                showToast("未安装高德/百度地图");
            }

        }

    }


    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     */
    private boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从packageInfos中将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            // A null list from the package manager leaves packageNames empty, so the check returns
            // false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
}
