/*
 * A Gson TypeToken subclass that captures LinkedHashSet of String, so JSON parsed with it gives a
 * set that drops duplicate terms and keeps insertion order.
 */
package com.bridera.schoolrk.activity;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashSet;

class KnowledgeSearchHistoryTypeToken extends TypeToken<LinkedHashSet<String>> {
    final KnowledgeSearchActivity searchActivity;
    KnowledgeSearchHistoryTypeToken(KnowledgeSearchActivity activity) { this.searchActivity = activity; }
}
