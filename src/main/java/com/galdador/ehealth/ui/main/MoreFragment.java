/*
 * Builds the main screen's "more" page, showing or hiding its rows according to the company ID
 * held in appContext, and sends each row's click to another activity. The inflated view is cached
 * in contentView, so onCreateView reuses it when the view is recreated. ButterKnife rebinds the
 * click handlers on each call, and onDestroyView detaches the cached view from its old parent.
 * Logout runs either through LogoutActivity, whose result 9 finishes the host activity, or through
 * the AppApi logout call. The fingerprint row first checks device support, then turns fingerprint
 * login on or off and stores the current user's ID and password in appContext's reference store.
 */
package com.galdador.ehealth.ui.main;

import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.app.UpdateManager;
import com.galdador.ehealth.response.CommonResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.base.BaseFragment;
import com.galdador.ehealth.ui.health.report.ReportAccountListActivity;
import com.galdador.ehealth.ui.more.AboutActivity;
import com.galdador.ehealth.ui.more.HelpActivity;
import com.galdador.ehealth.ui.more.RelationUsActivity;
import com.galdador.ehealth.ui.more.chat.ChatListActivity;
import com.galdador.ehealth.ui.user.ChangePasswordActivity;
import com.galdador.ehealth.ui.user.LoginActivity;
import com.galdador.ehealth.ui.user.LogoutActivity;
import com.galdador.ehealth.ui.user.WebViewActivity;
import com.galdador.model.TFunctionInfo;
import com.galdador.model.TUserInfo;
import com.galdador.utils.DialogUtil;

public class MoreFragment extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and initView run only on the first call. Later calls return the cached view,
        // so the row visibility set in initView is kept, but ButterKnife is bound again so the
        // click handlers attach to the reused view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_more, container, false);
            ButterKnife.bind(this, contentView);
            initView(contentView);
        } else {
            ButterKnife.bind(this, contentView);
        }
        return contentView;
    }

    /**
     * Cached root view. It is kept for the fragment's lifetime so that returning to the fragment
     * skips inflation and the company-specific setup in initView.
     */
    private View contentView;

    /**
     * Removes the cached view from its parent so the next onCreateView can hand it to a new
     * container, because Android refuses to add a view that still has a parent.
     */
    @Override
    public void onDestroyView() {
        ((ViewGroup) contentView.getParent()).removeView(contentView);
        super.onDestroyView();
    }

    /**
     * Applies company-specific visibility to the rows in a fixed order, and later steps override
     * earlier ones. For example, the report-account row is first shown when a health module maps
     * to ReportListActivity. It is then hidden again for C000006_SH, for C000040 when the account
     * status flag is false, and for C000059.
     */
    private void initView(View view) {

        RelativeLayout reUs = (RelativeLayout) view.findViewById(R.id.reUs);

        RelativeLayout reChagePwd = (RelativeLayout) view.findViewById(R.id.reChangePwd);
        RelativeLayout reReportAccount = (RelativeLayout) view.findViewById(R.id.reReportAccount);
        RelativeLayout reChat = (RelativeLayout) view.findViewById(R.id.reChat);
        RelativeLayout reLogOut = (RelativeLayout) view.findViewById(R.id.reLogout);
        // 更多页展示隐私政策
        String url = "";
        // Maps the company ID to the relative path of its privacy page. IDs that are not listed
        // leave url empty, so the privacy row keeps its layout visibility and gets no listener.
        // C000012_ZH, C000012_FH and C000050 share one page.
        switch (appContext.getCompID()) {
            case "C000002":
                url = "Files/confer/C000002/C000002V1.html";
                break;
            case "C000012":
                url = "Files/confer/C000012/C000012V1.html";
                break;
            case "C000010_JH":
                url = "Files/confer/C000010_JH/C000010_JHV1.html";
                break;
            case "C000012_ZH":
            case "C000012_FH":
            case "C000050":
                url = "Files/confer/C000050/TPYYSV1.html";
                break;
            case "C000013":
                url = "Files/confer/C000013/C000013V1.html";
                break;
            case "C000015":
                url = "Files/confer/C000015/C000015V2.html";
                break;
            case "C000016":
                url = "Files/confer/C000016/C000016V1.html";
                break;
            case "C000016_HKWS":
                url = "Files/confer/C000016_HKWS/C000016_HKWSV1.html";
                break;
            case "C000023":
                url = "Files/confer/C000023/C000023V1.html";
                break;
            case "C000041":
                url = "Files/confer/C000041/C000041V1.html";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            RelativeLayout rePrivacy = (RelativeLayout) view.findViewById(R.id.rePrivacy);
            rePrivacy.setVisibility(View.VISIBLE);
            // url is assigned inside the switch, so it is not effectively final and cannot be
            // captured by the anonymous listener; this final copy can.
            final String finalUrl = url;
            rePrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    // The full address is the server base URL from appContext followed by the
                    // relative path. For C000013 it is the base plus
                    // "Files/confer/C000013/C000013V1.html".
                    intent.putExtra("URL", appContext.getHttpUrl() + finalUrl);
                    intent.putExtra("Title", "隐私政策");
                    startActivity(intent);
                }
            });
        }


        if (appContext.getCompID().equals("C000021") || appContext.getCompID().equals("PH")) {
            reChagePwd.setVisibility(View.GONE);
        }
        if (appContext.getCompID().equals("PH") || appContext.getCompID().equals("C000002") ||
                appContext.getCompID().equals("C000006_SH") || appContext.getCompID().equals("C000010_JH") ||
                appContext.getCompID().equals("C000041") || appContext.getCompID().equals("C000016")
                || appContext.getCompID().equals("C000016_HKWS") || appContext.getCompID().equals("C000018_BD")) {
            reChat.setVisibility(View.GONE);
        }
        // Shows the report-account row if any configured health module launches
        // ReportListActivity, and stops at the first match. With no match the row keeps its layout
        // visibility.
        for (TFunctionInfo mo : appContext.getHealthModules()) {
            if (mo.getANDROID_CLASS().equals("com.galdador.ehealth.ui.health.report.ReportListActivity")) {
                reReportAccount.setVisibility(View.VISIBLE);
                break;
            }
        }


        // The reUs row is visible only for C000006_SH. That company also hides the report-account
        // row, even if the module loop above showed it.
        if (appContext.getCompID().equals("C000006_SH")) {
            reReportAccount.setVisibility(View.GONE);
            reUs.setVisibility(View.VISIBLE);
        } else {
            reUs.setVisibility(View.GONE);
        }
        // For C000040 the report-account row stays visible only while the stored account status
        // flag is true.
        if ("C000040".equals(appContext.getCompID())) {
            if (!appContext.getReference().getACCT_STS()) {
                reReportAccount.setVisibility(View.GONE);
            }
        }
        if ("C000059".equals(appContext.getCompID())) {
            reReportAccount.setVisibility(View.GONE);
        }

        // This runs after the privacy block, so for C000002 the privacy row made visible above is
        // hidden again, together with the help row.
        if ("C000002".equals(appContext.getCompID())) {
            RelativeLayout rePrivacy = (RelativeLayout) view.findViewById(R.id.rePrivacy);
            if (rePrivacy.getVisibility() == View.VISIBLE)
                rePrivacy.setVisibility(View.GONE);
            RelativeLayout reHelp = (RelativeLayout) view.findViewById(R.id.reHelp);
            reHelp.setVisibility(View.GONE);
        }
        // The row opens LogoutActivity instead of logging out directly. Request code 9 is the one
        // matched in onActivityResult.
        reLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LogoutActivity.class);
                startActivityForResult(intent, 9);
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishes the host activity only when LogoutActivity returns result code 9 for request 9.
        // Any other result, such as a cancel, leaves the screen open.
        if (requestCode == 9 && resultCode == 9) {
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.reChangePwd)
    protected void changePwd(View view) {
        Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
        intent.putExtra("requiredLogin", "Y");

        intent.putExtra("checkFunction", "N");
        startActivity(intent);
    }

    /**
     * With no log record in appContext there is no SYSV_KY to pass, so the server call is skipped:
     * it goes straight to login and clears the app config. Otherwise it sends the log's SYSV_KY to
     * the logout API and leaves the screen only on result code 0. Any other code shows the
     * returned description as a toast.
     */
    @OnClick(R.id.btnLogout)
    protected void logout(View view) {
        if (appContext.getLog() == null) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
            appContext.setAppConfig(null);
            return;
        }
        AppApi.getInstance().logout(new LoadingSubscriber<CommonResponse<TUserInfo>>(getActivity()) {
            @Override
            public void onNext(CommonResponse<TUserInfo> response) {
                if (response.getResult().getResultCode() == 0) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();

                    appContext.setAppConfig(null);
                    return;
                }
                ((BaseActivity) getActivity()).showToast(response.getResult().getResultDesc());
            }
        }, appContext.getLog().getSYSV_KY());
    }

    @OnClick(R.id.reAbout)
    public void showAbout(View view) {
        Intent i = new Intent(getActivity(), AboutActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.reUs)
    public void showRelationWays(View view) {
        startActivity(new Intent(getActivity(), RelationUsActivity.class));
    }

    @OnClick(R.id.reChat)
    public void showChat(View view) {
        Intent i = new Intent(getActivity(), ChatListActivity.class);
        i.putExtra("type", "ALL");
        startActivity(i);
    }

    @OnClick(R.id.reHelp)
    public void showHelp(View view) {
        Intent i = new Intent(getActivity(), HelpActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.reReportAccount)
    public void showReportAccount(View view) {
        Intent intent = new Intent(getActivity(), ReportAccountListActivity.class);
        startActivity(intent);
    }

    /**
     * If supportFingerprint fails, the click only shows that method's toast. When the stored
     * fingerprint user matches the current user and fingerprint login is on, the dialog offers to
     * turn it off. In every other case it offers to turn it on for the current user.
     */
    @OnClick(R.id.fingerPrint)
    public void fingerPrint(View view) {
        if (supportFingerprint()) {
            // Compares the current user with the user ID saved when fingerprint login was last
            // enabled. A different or unset ID falls to the else branch, which binds fingerprint
            // login to the current user.
            if (appContext.getUserInfo().getUSUS_ID().equals(appContext.getReference().getFigurePrintUserID())) {
                // 如果已经绑定了指纹, 该按钮表示取消
                if (appContext.getReference().getLoginByFigurePrint()) {
                    DialogUtil.showAlertDialog(getActivity(), "提示", "指纹登录已开启，确定关闭 ？", new DialogUtil.AlertDialogListener() {
                        @Override
                        public void OnPositiveClick() {
                            // Only the flag is cleared. The saved user ID and password remain, so
                            // the next click takes this matching-user branch again and offers to
                            // re-enable.
                            appContext.getReference().setLoginByFigurePrint(false);
                            Toast.makeText(getActivity(), "指纹登录已关闭", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void OnNegativeClick() {
                        }
                    });
                } else {
                    final String message = "使用指纹登录账户：" +
                            appContext.getUserInfo().getUSUS_ID() + " ?";
                    DialogUtil.showAlertDialog(getActivity(), "提示", message,
                            new DialogUtil.AlertDialogListener() {
                                @Override
                                public void OnPositiveClick() {
                                    // Stores the current user's ID and password along with the
                                    // flag; the saved ID is what the comparison above checks
                                    // against.
                                    appContext.getReference().setLoginByFigurePrint(true);
                                    Toast.makeText(getActivity(), "指纹登录已开启", Toast.LENGTH_SHORT).show();
                                    appContext.getReference().setFigurePrintUserID(appContext.getUserInfo().getUSUS_ID());
                                    appContext.getReference().setFigurePrintUserPWD(appContext.getUserInfo().getUSUS_PWD());
                                }

                                @Override
                                public void OnNegativeClick() {

                                }
                            });
                }
            } else {
                final String message = "使用指纹登录账户：" +
                        appContext.getUserInfo().getUSUS_ID() + " ?";
                DialogUtil.showAlertDialog(getActivity(), "提示", message,
                        new DialogUtil.AlertDialogListener() {
                            @Override
                            public void OnPositiveClick() {
                                appContext.getReference().setLoginByFigurePrint(true);
                                Toast.makeText(getActivity(), "指纹登录已开启", Toast.LENGTH_SHORT).show();
                                appContext.getReference().setFigurePrintUserID(appContext.getUserInfo().getUSUS_ID());
                                appContext.getReference().setFigurePrintUserPWD(appContext.getUserInfo().getUSUS_PWD());
                            }

                            @Override
                            public void OnNegativeClick() {

                            }
                        });
            }
        }
    }

    /**
     * Runs its checks in this order: API level 23 (M) or newer, both system services present,
     * fingerprint hardware, a secure lock screen, and at least one enrolled fingerprint. The first
     * failing check shows its own toast and returns false, so at most one message appears per
     * click.
     */
    private boolean supportFingerprint() {
        // getSystemService(Class) and FingerprintManager exist only from API 23, so this version
        // check must come before they are used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Toast.makeText(getActivity(), "您的系统版本过低，不支持指纹功能", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            KeyguardManager keyguardManager = getActivity().getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = getActivity().getSystemService(FingerprintManager.class);
            if (fingerprintManager == null || keyguardManager == null) {
                Toast.makeText(getActivity(), "您的手机暂不支持指纹识别", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!fingerprintManager.isHardwareDetected()) {
                Toast.makeText(getActivity(), "您的手机暂不支持指纹识别", Toast.LENGTH_SHORT).show();
                return false;
            }
            //判断是否开启锁屏密码
            if (!keyguardManager.isKeyguardSecure()) {
                Toast.makeText(getActivity(), "您还未设置锁屏，请先设置锁屏并添加一个指纹", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                Toast.makeText(getActivity(), "您至少需要在系统设置中添加一个指纹", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
    }

    @OnClick(R.id.reUpdate)
    public void update(View view) {
        UpdateManager manager = new UpdateManager(getActivity());
        // 检查软件更新
        manager.checkUpdate(true);
    }

}
