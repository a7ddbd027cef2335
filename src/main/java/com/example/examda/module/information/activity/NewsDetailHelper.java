package com.example.examda.module.information.activity;

/**
 * Holds only a reference to its activity.
 */
class NewsDetailHelper {
    final IF02_NewsDetailActivity activity;

    NewsDetailHelper(IF02_NewsDetailActivity iF02_NewsDetailActivity) {
        this.activity = iF02_NewsDetailActivity;
    }
}
