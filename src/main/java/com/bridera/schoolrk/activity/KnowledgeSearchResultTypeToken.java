package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<KnowledgeBaseBean> readable by Gson at runtime for results.
 */
class KnowledgeSearchResultTypeToken extends TypeToken<List<KnowledgeBaseBean>> {
    final KnowledgeSearchResultActivity resultActivity;
    KnowledgeSearchResultTypeToken(KnowledgeSearchResultActivity activity) { this.resultActivity = activity; }
}
