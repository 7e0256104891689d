/*
 * Shows a two-item report menu grid and opens the matching screen when an item is tapped, choosing
 * it by the item's id string. initData sets the layout, initEvents looks up the grid, and loadData
 * fills the list, binds the adapter and registers this activity as the item listener. loadData
 * therefore needs initEvents to have run first, or gridView is still null.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;
import com.bridera.bf.schoolrk.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportEntryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private GridView gridView;
    private BaseHolderAdapter<KnowledgeBaseBean> adapter;
    /**
     * Backs both the adapter and onItemClick, which indexes it with the grid position, so entries
     * must stay in display order.
     */
    private List<KnowledgeBaseBean> knowledgeBeans = new ArrayList<>();

    @Override
    protected void initData() {
        setContentView(R.layout.activity_report_entry);
    }

    @Override
    protected void initEvents() {
        //初始化控件
        gridView = (GridView) findViewById(R.id.gridview);
    }

    @Override
    protected void loadData() {
        setTitle("报案");
        knowledgeBeans.add(new KnowledgeBaseBean("1", "信息记录", "2130903119"));
        knowledgeBeans.add(new KnowledgeBaseBean("2", "咨询电话", "2130903122"));

        adapter = new ReportMenuAdapter(this, this, knowledgeBeans, R.layout.common_grid_item);
        gridView.setAdapter(adapter);
        //添加事件监听
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Taps inside ClickUtils' fast-click window are dropped, so one tap opens one screen.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Dispatches on the bean's id, not its position; e.g. position 1 holds id "2" and opens
        // TelephoneConsultationActivity, while an unmatched id does nothing.
        switch (knowledgeBeans.get(position).getId()) {
            case "1"://信息记录
                openActivity(ReportEntryDetailActivity.class);
                break;
            case "2"://咨询电话
                openActivity(TelephoneConsultationActivity.class);
                break;
            case "3"://在线报案
                openActivity(OnlineCompensationActivity.class);
                break;
            default:
                break;
        }
    }
}
