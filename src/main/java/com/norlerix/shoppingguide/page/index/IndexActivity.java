/*
 * Hosts the index pages in one frame, under a row of tab views built in code. addTab keeps each
 * page and its tab at the same index. select hides the shown page, then shows the chosen one, or
 * adds it on first use. Each page is therefore created once and keeps its state while hidden.
 */
package com.norlerix.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.norlerix.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.norlerix.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.norlerix.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.norlerix.shoppingguide.page.index.things.IndexThingsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: the index pages as tabs, one shown at a time. The shown page gets the back key
 * first and the new intents.
 */
public class IndexActivity extends AppCompatActivity {
    /**
     * Kept in tab order, so page i matches child i of tabBar.
     */
    private final List<BaseChildFragment> pages = new ArrayList<>();
    private LinearLayout tabBar;
    private BaseChildFragment shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabBar = findViewById(R.id.linear_index_tabs);
        addTab("首页", IndexHomeNewFragment.newInstance("home"));
        addTab("9.9包邮", IndexNineNewFragment.newInstance("nine"));
        addTab("好物", IndexThingsFragment.newInstance());
        addTab("我的", IndexPersonalCenterFragment.newInstance("personal"));
        select(0);
    }

    private void addTab(String title, BaseChildFragment page) {
        // The index is read before adding, so the first tab gets 0, and the click lambda keeps it.
        final int index = pages.size();
        pages.add(page);
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_index_tab, tabBar, false);
        tab.setText(title);
        tab.setOnClickListener(v -> select(index));
        tabBar.addView(tab);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown != null) {
            transaction.hide(shown);
        }
        shown = pages.get(index);
        if (shown.isAdded()) {
            transaction.show(shown);
        } else {
            transaction.add(R.id.frame_index_content, shown);
        }
        // commitNow applies the change at once, so isAdded is already up to date on the next
        // select.
        transaction.commitNow();
        // Only the chosen tab is marked selected; for example, select(2) selects the third tab and
        // clears the others.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the shown page does not consume back, the activity finishes. true is returned
            // either way, so default back handling never runs as well.
            if (!shown.handleKeyEvent(keyCode, event)) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first, so later getIntent calls return the new intent.
        setIntent(intent);
        shown.onNewIntent(intent);
    }
}
