/*
 * View callback that receives the parsed questions response, which has the same type as the
 * comments one.
 */
package com.norlerix.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

public interface QuestionContract {
    interface QuestionView {
        void onQuestionsLoaded(GoodsDCommentsResponse commentsResponse);
    }
}
