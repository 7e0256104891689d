/*
 * For messages whose what is 18, puts the parsed HTML carried in obj into the detail activity's
 * content text view. It returns false on every path, so the Handler's own handleMessage also runs.
 */
package com.bridera.schoolrk.activity;

import android.os.Handler;
import android.os.Message;

class KnowledgeBaseDetailMessageHandler implements Handler.Callback {
    final KnowledgeBaseDetailActivity detailActivity;
    KnowledgeBaseDetailMessageHandler(KnowledgeBaseDetailActivity activity) { this.detailActivity = activity; }
    @Override public boolean handleMessage(Message msg) {
        if (msg.what == 18) {
            this.detailActivity.contentText.setText((CharSequence) msg.obj);
            return false;
        }
        return false;
    }
}
