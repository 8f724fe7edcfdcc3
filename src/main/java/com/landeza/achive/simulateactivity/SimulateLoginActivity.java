package com.landeza.achive.simulateactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.landeza.achive.SimulateSDK;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.util.ResourceUtil;

/**
 * 模拟渠道的登录页面
 */
public class SimulateLoginActivity extends Activity {

    private EditText accountEdit;
    private EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "activity_test_login"));
        accountEdit = findViewById(ResourceUtil.getId(this, "account_test"));
        passwordEdit = findViewById(ResourceUtil.getId(this, "password_test"));
        Button loginBtn = findViewById(ResourceUtil.getId(this, "login_test"));
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 尚未登录时为登录(1)，否则为切换账号(2)
                int type = SDKZY.getInstance().getLoginResult() == null ? 1 : 2;
                SimulateSDK.getInstance().showDialog(SimulateLoginActivity.this, "正在登录", "", type,
                        accountEdit.getText().toString(), passwordEdit.getText().toString());
            }
        });
    }
}
