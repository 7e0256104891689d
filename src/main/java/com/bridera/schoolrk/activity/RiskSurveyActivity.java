/*
 * Shows a fixed two-entry grid menu for risk survey and opens the screen for the tapped entry,
 * ignoring taps that ClickUtils flags as too fast.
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

public class RiskSurveyActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private GridView gridView;

    private BaseHolderAdapter<KnowledgeBaseBean> adapter;

    private List<KnowledgeBaseBean> knowledgeList = new ArrayList<>();


    @Override
    protected void initData() {
        setContentView(R.layout.activity_risk_survey);
    }

    @Override
    protected void initEvents() {
        gridView = (GridView) findViewById(R.id.gridview);
    }

    @Override
    protected void loadData() {
        setTitle("风险查勘");

        // The ids "1" and "2" are what onItemClick switches on; each label and numeric string is
        // passed through to the adapter as given.
        knowledgeList.add(new KnowledgeBaseBean("1", "图像采集", "2130903102"));
        knowledgeList.add(new KnowledgeBaseBean("2", "专项调查", "2130903121"));
        adapter = new RiskSurveyAdapter(this, this, knowledgeList, R.layout.common_grid_item);

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ClickUtils.isFastClick()) {
            // Routing uses the entry id, so reordering the list does not change which screen
            // opens; an unknown id does nothing.
            switch (knowledgeList.get(position).getId()) {
                case "1":
                    openActivity(ImageAcquisitionActivity.class);
                    break;
                case "2":
                    openActivity(SpecialInvestigationActivity.class);
                    break;
            }
        }
    }
}
