package com.galdador.ehealth.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.utils.MD5Utils;
import com.galdador.utils.StringUtils;
import com.galdador.view.EditTextWithDelete;

/**
 * 进入微信小程序
 */
public class ToWeiXinActivity extends BaseActivity {

    @BindView(R.id.txtyfPhone) EditTextWithDelete txtyfPhone;
    @BindView(R.id.txtyfName) EditTextWithDelete txtyfName;
    @BindView(R.id.btnNext) Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requireLogin=false;
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_toweixin, "进入小程序");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnNext)
    public void next(View view){
        // Both fields must be non-empty before anything is built; the phone is not checked any
        // further.
        if(StringUtils.isEmpty(txtyfPhone.getText().toString())){
            showToast("请输入手机号！");
        }else if(StringUtils.isEmpty(txtyfName.getText().toString())){
            showToast("请输入用户名！");
        }else {
            // Seconds, not milliseconds: 1234567890123 ms becomes "1234567890".
            String timestamp = String.valueOf(System.currentTimeMillis()/1000);  //时间戳
            String telphone = txtyfPhone.getText().toString();  //手机号码
            String yfUsusName = txtyfName.getText().toString();  //昵称
            String yfloginName = txtyfName.getText().toString();  //用户名
            String app_id = "YOUR_APP_ID";
            String app_secret = "YOUR_APP_SECRET";
            String source = "peihe";
            // The secret is part of the signed text but not of the query, so the receiver must
            // recompute the signature with it to check sign.
            String sign = "app_id"+app_id+"app_secret"+app_secret+"source"+source+"telephone"+telphone
             +"timestamp"+timestamp+"yfUsusName"+yfUsusName+"yfloginName"+yfloginName;
            // md5EncodeOth digests the joined text; the result is uppercased before it goes into
            // the query.
            sign = MD5Utils.md5EncodeOth(sign).toUpperCase();  //签名
            try {
                String path = "pagesShop/index/index"; //跳转的小程序页面
                String url = "weixin://dl/business/?appid="+"YOUR_WECHAT_APP_ID"+"&path="+path;
                // The names are encoded once on their own, then the whole query is encoded again
                // into a single query parameter, so the names end up encoded twice.
                url += "&query="+ Uri.encode("app_id="+app_id+"&telphone="+telphone+"&yfUsusName="+Uri.encode(yfUsusName)+"&yfloginName="+Uri.encode(yfloginName)
                        +"&timestamp="+timestamp+"&sign="+sign, "UTF-8");
                url += "&env_version="+"trial";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }catch (Exception e){
                showToast("无法打开小程序");
            }
        }
    }
}
