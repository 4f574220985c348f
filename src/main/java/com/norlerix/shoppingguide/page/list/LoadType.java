package com.norlerix.shoppingguide.page.list;

/**
 * How the list pages ask for their first page of goods.
 */
public interface LoadType {
    /** Pull-to-refresh. */
    int REFRESH = 70001;
    /** First load, or retry after an error. */
    int FIRST = 70002;
    /** Lazy first load when the page first shows. */
    int LAZY = 70004;
}
