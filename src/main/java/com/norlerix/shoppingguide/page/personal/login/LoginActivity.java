package com.norlerix.shoppingguide.page.personal.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.entity.LoginPoster;
import com.norlerix.shoppingguide.base.TitlePageActivity;
import com.norlerix.shoppingguide.user.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the login page (a sign-in service, not rebuilt): its one button logs the user in,
 * tells the app with a LoginPoster and closes.
 */
public class LoginActivity extends TitlePageActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected String pageTitle() {
        return "账号登录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> {
            UserManager.getInstance().setLogin(this, true);
            EventBus.getDefault().post(new LoginPoster());
            finish();
        });
        ((LinearLayout) findViewById(R.id.linear_page_content)).addView(login);
    }
}
