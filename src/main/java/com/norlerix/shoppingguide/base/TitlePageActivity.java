package com.norlerix.shoppingguide.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app319480.R;

/**
 * A page that shows its title; what such a page holds beyond it is outside this app's code.
 */
public abstract class TitlePageActivity extends AppCompatActivity {

    protected abstract String pageTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText(pageTitle());
    }
}
