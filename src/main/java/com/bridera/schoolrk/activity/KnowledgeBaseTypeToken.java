/*
 * A Gson TypeToken subclass that captures List of KnowledgeBaseBean, so a parsed JSON array keeps
 * its element type.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class KnowledgeBaseTypeToken extends TypeToken<List<KnowledgeBaseBean>> {
    final KnowledgeBaseActivity knowledgeActivity;
    KnowledgeBaseTypeToken(KnowledgeBaseActivity activity) { this.knowledgeActivity = activity; }
}
