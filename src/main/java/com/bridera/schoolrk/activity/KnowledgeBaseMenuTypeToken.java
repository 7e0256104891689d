/*
 * A Gson TypeToken subclass that captures List of KnowledgeBaseBean, so a JSON array parsed with
 * it keeps its element type.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class KnowledgeBaseMenuTypeToken extends TypeToken<List<KnowledgeBaseBean>> {
    final KnowledgeBaseMenuActivity menuActivity;
    KnowledgeBaseMenuTypeToken(KnowledgeBaseMenuActivity activity) { this.menuActivity = activity; }
}
