/*
 * Shows a goods' comments or its questions in one content frame, both keyed by the tbId read from
 * the intent. Each tab click puts a new page in the frame. The first page is added only on a fresh
 * start, because after recreation the fragment manager restores the page that was shown. A
 * question click stacks the detail page, so back returns to the list.
 */
package com.norlerix.shoppingguide.page.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app319480.R;

/**
 * A goods' comments and its questions, one tab each; a question opens its detail page.
 */
public class GoodsDetailsCommentsActivity extends AppCompatActivity {
    private String tbId;

    public static Intent newIntent(Context context, String tbId) {
        // Stored under FragmentComments' key, which onCreate reads back.
        return new Intent(context, GoodsDetailsCommentsActivity.class).putExtra(FragmentComments.ARG_TB_ID, tbId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details_comments);
        tbId = getIntent().getStringExtra(FragmentComments.ARG_TB_ID);
        findViewById(R.id.tv_tab_comments).setOnClickListener(v -> show(FragmentComments.newInstance(tbId)));
        findViewById(R.id.tv_tab_questions).setOnClickListener(v -> show(FragmentGoodsQuestionList.newInstance(tbId)));
        if (savedInstanceState == null) {
            show(FragmentComments.newInstance(tbId));
        }
    }

    private void show(Fragment page) {
        // No back stack entry is added, so switching tabs leaves no history.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_comments_content, page).commit();
    }

    public void onQuestionItemClick() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_comments_content, FragmentGoodsQuestionDetail.newInstance(tbId))
                .addToBackStack(null)
                .commit();
    }
}
