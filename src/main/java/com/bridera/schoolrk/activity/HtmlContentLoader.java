/*
 * Parses an HTML string into styled text, fetching images through HtmlImageGetter. It then sends
 * the result to the detail activity's handler in a message whose what is 18, which
 * KnowledgeBaseDetailMessageHandler puts into the content text view.
 */
package com.bridera.schoolrk.activity;

import android.os.Message;
import android.text.Html;
import android.text.Spanned;

class HtmlContentLoader implements Runnable {
    final KnowledgeBaseDetailActivity detailActivity;
    final String htmlText;
    Message message;
    /**
     * The message is obtained once, at construction, so each loader can send it only one time.
     */
    HtmlContentLoader(KnowledgeBaseDetailActivity activity, String html) { this.detailActivity = activity; this.htmlText = html; message = detailActivity.handler.obtainMessage(); }
    @Override public void run() {
        HtmlImageGetter imageGetter = new HtmlImageGetter(this);
        Spanned html = Html.fromHtml(this.htmlText, imageGetter, null);
        // 18 marks the parsed HTML for the handler
        this.message.what = 18;
        this.message.obj = html;
        detailActivity.handler.sendMessage(message);
    }
}
