/*
 * Holds the knowledge-base search box and a list of recent search keys, stored in shared
 * preferences as a JSON array. Pressing search trims the key, puts it at the front of the stored
 * history, and opens KnowledgeSearchResultActivity with the key as the title extra; a blank key
 * only shows a toast. History is read once in loadData, deduplicated by readHistory, and shown
 * through KnowledgeSearchHistoryAdapter, or replaced by the empty view when there is none.
 * Clearing goes through a confirmation dialog whose OK listener receives this activity and the
 * dialog.
 */
package com.bridera.schoolrk.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.SharedPrefUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;
import com.google.gson.Gson;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class KnowledgeSearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText searchEdit;
    private TextView searchButton;
    private ListView resultList;
    private Button clearButton;
    private TextView emptyView;
    List<String> historyList;
    BaseHolderAdapter<String> historyAdapter;
    /**
     * Preference file name shared by saveHistory and readHistory, which both use the entry key
     * knowledge inside it.
     */
    private final String sharedPrefName = "knowledgeSharedName";


    /**
     * searchKey is passed unchanged as the title extra, which the result screen posts as its
     * search term.
     */
    void startSearch(String searchKey) {
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.show(KnowledgeSearchActivity.this, "请输入搜索关键字");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", searchKey);
            openActivity(KnowledgeSearchResultActivity.class, bundle);
        }
    }

    /**
     * Builds a new list with key first, then copies old entries in stored order until count passes
     * saveCount. With saveCount 8, count reaches 9 on the ninth copied entry and the loop breaks.
     * A new key therefore gives 10 entries: the key plus the first 9 old ones. The result replaces
     * the stored JSON, but the historyList shown on this screen is not changed.
     */
    private void saveHistory(String key) {
        List<String> list = readHistory();
        List<String> newList = new ArrayList<>();
        newList.add(key);

        // one more old entry is kept when the key is a repeat, since repeats are dropped on reading
        int saveCount = 8;
        if (list.contains(key)) {
            saveCount = 9;
        }

        int count = 0;
        for (String item : list) {
            newList.add(item);
            if (++count > saveCount) {
                break;
            }
        }
        SharedPrefUtils.put(sharedPrefName, KnowledgeSearchActivity.this, "knowledge", new Gson().toJson(newList));
    }

    private void showClearDialog() {
        // A new dialog is built on every call from the common dialog layout, with OK and the
        // content text made visible. Tapping outside it cancels it.
        Dialog dialog = new Dialog(
                this,
                R.style.dialog);
        View view = LayoutInflater.from(
                this).inflate(
                R.layout.dialog_common, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tvOk);
        tvOk.setVisibility(View.VISIBLE);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setVisibility(View.VISIBLE);
        tvTitle.setText("提示");
        tvContent.setText("确认清空历史搜索？");
        tvCancel.setText("取消");
        tvOk.setText("确定");
        tvCancel.setOnClickListener(new DismissDialogClickListener(this, dialog));
        tvOk.setOnClickListener(new ClearHistoryClickListener(KnowledgeSearchActivity.this, dialog));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    private List<String> readHistory() {
        // When nothing is stored, the default empty JSON array gives an empty history.
        String searchHistory = (String) SharedPrefUtils.get(sharedPrefName, this, "knowledge", "[]");
        Gson gson = new Gson();

        // Parsing into a LinkedHashSet keeps the first occurrence of each key in stored order. A
        // repeated key saved at the front stays there, and its older copy is dropped.
        LinkedHashSet<String> history = gson.fromJson(new StringReader(searchHistory), new KnowledgeSearchHistoryTypeToken(this).getType());

        return new ArrayList<>(history);

    }

    private void setupHistoryList(){
        historyAdapter = new KnowledgeSearchHistoryAdapter(this, this, historyList, R.layout.common_listview_item);
        resultList.setAdapter(historyAdapter);
        resultList.setOnItemClickListener(new KnowledgeSearchItemClickListener(this));
    }

    final void updateEmptyView(){
        if (historyList == null || historyList.size() == 0) {
            resultList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            resultList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_knowledge_search);
    }

    @Override
    protected void initEvents() {
        searchEdit = (EditText) findViewById(R.id.edt_search);
        searchButton = (TextView) findViewById(R.id.tv_search);
        resultList = (ListView) findViewById(R.id.lv_result);
        emptyView = (TextView) findViewById(R.id.tv_notdata_listView);
        clearButton = (Button) findViewById(R.id.btn_clear);

    }

    @Override
    protected void loadData() {
        setTitle("知识库");
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // With no history, no adapter is attached, and updateEmptyView then hides the list and
        // shows the empty text.
        historyList = readHistory();
        if (historyList == null || historyList.size() == 0) {
            historyList = new ArrayList<>();

        } else {
            setupHistoryList();
        }
        updateEmptyView();
    }


    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped for both the clear and search buttons.
        if (ClickUtils.isFastClick())
            return;
        switch (v.getId()) {

            case R.id.btn_clear:   //清除
                showClearDialog();
                break;
            case R.id.tv_search:
                String searchKey = searchEdit.getText().toString().trim();
                // A blank key is refused by startSearch and not kept in the history.
                if (!TextUtils.isEmpty(searchKey)) saveHistory(searchKey);
                startSearch(searchKey);
                break;

        }
    }
}
