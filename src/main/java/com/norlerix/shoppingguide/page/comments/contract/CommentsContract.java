/*
 * View callback that receives the parsed comments response.
 */
package com.norlerix.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

public interface CommentsContract {
    interface CommentsView {
        void onCommentsLoaded(GoodsDCommentsResponse commentsResponse);
    }
}
