/*
 * Builds the home screen from two parts: a banner pager of images from appContext that advances
 * itself every five seconds, and a grid of hot function modules that ends in an add tile. The
 * layout is inflated once and cached in contentView, so initView, which fills both parts, runs
 * only on the first onCreateView. The hot list is kept in appContext as comma-joined function IDs.
 * InitFuncs turns it into TFunctionInfo items, and InitHotFunctions shows them and routes clicks.
 * A RESULT_OK return from the add tile's activity makes onActivityResult rebuild the grid, and
 * onDestroy stops the banner timer.
 */
package com.galdador.ehealth.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.ModuleAdapter;
import com.galdador.ehealth.adapter.PageAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseFragment;
import com.galdador.ehealth.ui.base.HtmlActivity;
import com.galdador.ehealth.ui.health.pharmacy.LicenseActivity;
import com.galdador.ehealth.ui.health.pharmacy.PharmacyPayActivity;
import com.galdador.model.PharmacyRegisterInfo;
import com.galdador.model.TBarImg;
import com.galdador.model.TFunctionInfo;
import com.galdador.utils.ImageLoadUtils;
import com.galdador.utils.LogUtils;
import com.galdador.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class WelcomFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.gridView1)
    GridView gridView;
    @BindView(R.id.dotLayout)
    LinearLayout dotLayout;

    /**
     * Inflated root, kept across view destruction so the fragment reuses it instead of inflating
     * and initialising again.
     */
    private View contentView;
    /**
     * Banner auto-advance subscription; it stays null when there are fewer than two banner images,
     * hence the null check in onDestroy.
     */
    private Subscription bannerTimer;

    /**
     * The banner is set up first, then the module grid; both read data that appContext already
     * holds.
     */
    private void initView() {
        initViewPager();
        InitFuncs();
    }

    /**
     * Builds the candidate set from the health modules followed by the assistant modules, then
     * resolves the hot list against it. It is public so it can rerun after the module list
     * activity returns, and each call replaces the grid adapter.
     */
    public void InitFuncs() {

        final List<TFunctionInfo> tempList = new ArrayList<>();
        tempList.addAll(appContext.getHealthModules());
        tempList.addAll(appContext.getAssistantModules());
        if (StringUtils.isEmpty(appContext.getHotModules())) {
            // No saved selection yet: take the first modules as the default hot list
            List<TFunctionInfo> functionInfos = tempList.subList(0, tempList.size() > 10 ? 11 : tempList.size());

            // Each ID is stored with a comma after it, e.g. "A,B,C,", so later runs take the else
            // branch instead of rebuilding the default.
            String selectedModules = "";
            for (int i = 0; i < functionInfos.size(); i++) {
                TFunctionInfo func = functionInfos.get(i);
                selectedModules += func.getFUNC_ID() + ",";
            }
            appContext.setHotModules(selectedModules);
            InitHotFunctions(functionInfos);
        } else {

            // String.split drops trailing empty strings, so "A,B," yields two IDs. Observable.just
            // with no scheduler runs map and subscribe synchronously on the calling thread, so the
            // grid is set before InitFuncs returns.
            Observable.just(appContext.getHotModules().split(",")).map(new Func1<String[], List<TFunctionInfo>>() {
                @Override
                public List<TFunctionInfo> call(String[] strings) {
                    List<TFunctionInfo> functionInfos = new ArrayList<>();
                    // The output follows the saved ID order, not module order. An ID with no
                    // matching module is skipped, and the break keeps only the first module with a
                    // given ID.
                    for (int i = 0; i < strings.length; i++) {
                        for (int j = 0; j < tempList.size(); j++) {
                            if (strings[i].equals(tempList.get(j).getFUNC_ID())) {
                                functionInfos.add(tempList.get(j));
                                break;
                            }
                        }
                    }
                    return functionInfos;
                }
            }).subscribe(functionInfos -> {
                InitHotFunctions(functionInfos);
            });
        }


    }

    /**
     * Appends a tile with an empty name that points to ModuleListActivity and uses a bundled asset
     * icon; the click handler relies on that empty name to tell this tile apart. The list passed
     * in is changed in place.
     */
    private void InitHotFunctions(List<TFunctionInfo> funcs) {
        TFunctionInfo addModuleFunc = new TFunctionInfo();
        addModuleFunc.setANDROID_CLASS("com.galdador.ehealth.ui.base.ModuleListActivity");
        addModuleFunc.setFUNC_NAME("");
        addModuleFunc.setFUNC_ICON("file:///android_asset/img/menu_add.png");
        funcs.add(addModuleFunc);

        final ModuleAdapter adapter = new ModuleAdapter(getActivity(), funcs);
        gridView.setAdapter(adapter);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                // The target class is loaded by name from the module data; if it cannot be found,
                // the exception is only printed and nothing opens.
                TFunctionInfo func = (TFunctionInfo) adapter.getItem(position);
                try {
                    Intent intent = new Intent(getActivity(),
                            Class.forName(func.getANDROID_CLASS()));
                    intent.putExtra("MNG_LIST",
                            func.getMNG_LIST());
                    intent.putExtra("ptitle",
                            func.getFUNC_NAME());
                    intent.putExtra("pUrl",
                            func.getWEB_URL());
                    // Named tiles start normally. The unnamed add tile starts for result so that
                    // onActivityResult can refresh the grid.
                    if (!"".equals(func.getFUNC_NAME())) {
                        // The pharmacy payment module is gated on registration; its branches start
                        // new intents that lack the MNG_LIST, ptitle and pUrl extras built above.
                        if (func.getANDROID_CLASS().equals(PharmacyPayActivity.class.getName())) {
                            // A stored state that is neither empty nor "R" is checked with the
                            // server; an empty or "R" state goes straight to the license screen.
                            if (!StringUtils.isEmpty(appContext.getUserInfo().getYFZF_REGISTER_STATE()) && !appContext.getUserInfo().getYFZF_REGISTER_STATE().equals("R")){
                                AppApi.getInstance().getRegister(new LoadingSubscriber<PharmacyRegisterInfo>(getActivity()) {
                                    @Override
                                    public void onNext(PharmacyRegisterInfo pharmacyRegisterInfo) {
                                        // A null result or state D, E or R opens the license
                                        // screen, F opens payment, and any other state opens
                                        // nothing.
                                        if (pharmacyRegisterInfo == null) {
                                            final Intent intent = new Intent(getActivity(), LicenseActivity.class);
                                            startActivity(intent);
                                        } else {
                                            if ("D".equals(pharmacyRegisterInfo.getYFZF_REGISTR_STATE())
                                                    || "E".equals(pharmacyRegisterInfo.getYFZF_REGISTR_STATE())
                                                    || "R".equals(pharmacyRegisterInfo.getYFZF_REGISTR_STATE())) {
                                                final Intent intent = new Intent(getActivity(), LicenseActivity.class);
                                                startActivity(intent);
                                            } else if ("F".equals(pharmacyRegisterInfo.getYFZF_REGISTR_STATE())) {
                                                Intent intent = new Intent(getActivity(), PharmacyPayActivity.class);
                                                startActivity(intent);
                                            }


                                        }
                                    }
                                });

                            }else {
                                final Intent licenseIntent = new Intent(getActivity(), LicenseActivity.class);
                                startActivity(licenseIntent);
                            }

                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivityForResult(intent, 0);
                    }

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sizes the banner area, then builds one clickable ImageView for each image in appContext.
     */
    private void initViewPager() {

        WindowManager wm = getActivity().getWindowManager();
        // The height is two fifths of the screen width, e.g. a width of 1080 px gives 432 px.
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getWidth() * 2 / 5);
        ((RelativeLayout) viewPager.getParent()).setLayoutParams(para);
        final List<View> views = new ArrayList<>();

        final List<TBarImg> barImgs = appContext.getImgList();
        // With no images the pager is hidden, and bannerTimer stays null.
        if (barImgs == null || barImgs.size() == 0) {
            viewPager.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < barImgs.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                ImageLoadUtils.load(getActivity(), barImgs.get(i).getIMG_PATH(), imageView);
                // Copied into a final local so each listener reads its own image.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TBarImg bar = barImgs.get(finalI);
                        // Only images whose TYPE equals this value react to taps; an explicit
                        // class is used before a URL.
                        if (bar.getTYPE().equals("跳转")) {
                            Intent intent;
                            if (!TextUtils.isEmpty(bar.getANDROID_CLASS())) {
                                try {
                                    intent = new Intent(getActivity(), Class.forName(bar.getANDROID_CLASS()));
                                    startActivity(intent);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else if (!TextUtils.isEmpty(bar.getURL())) {
                                // For these company IDs the URL goes to an external ACTION_VIEW
                                // handler; for any other company it opens in HtmlActivity.
                                if ("C000050".equals(appContext.getCompID()) || "C000012_ZH".equals(appContext.getCompID()) || "C000012_FH".equals(appContext.getCompID())) {
                                    intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri content_url = Uri.parse(bar.getURL());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                } else {
                                    intent = new Intent(getActivity(), HtmlActivity.class);
                                    intent.putExtra("url", bar.getURL());
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });
                views.add(imageView);
            }

            // The adapter gets dotLayout and is also registered as the page change listener, so it
            // is told about both swipes and timer moves.
            PageAdapter adapter = new PageAdapter(views, dotLayout);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(adapter);

            // Auto-advance the banner every 5 seconds, wrapping back to the first page
            if (views.size() > 1) {
                // The interval ticks off the main thread, so it is observed on the main thread
                // before touching the pager. Errors are ignored. It runs until the fragment is destroyed.
                bannerTimer = Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Wraps after the last page, e.g. with 3 pages the ticks show pages 1, 2,
                        // 0, 1 and so on.
                        if (viewPager.getCurrentItem() < views.size() - 1) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                        } else {

                            viewPager.setCurrentItem(0, true);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any request that ends with RESULT_OK rebuilds the
        // hot grid from the list saved in appContext.
        switch (resultCode) {
            case Activity.RESULT_OK:
                InitFuncs();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.v("WelcomFragment:onCreateView");
        // The first call inflates and initialises. Later calls reuse the cached view and only
        // rebind the fields, so initView and the banner timer are not set up twice.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_welcom, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        } else {
            ButterKnife.bind(this, contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        ((ViewGroup) contentView.getParent()).removeView(contentView);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops the interval started in initViewPager. It is tied to onDestroy rather than
        // onDestroyView because the cached view outlives view destruction.
        if (bannerTimer != null) {
            bannerTimer.unsubscribe();
        }
        super.onDestroy();
    }
}
