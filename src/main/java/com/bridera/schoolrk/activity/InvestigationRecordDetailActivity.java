/*
 * Shows the detail of one survey record. loadData posts the record id from the launching intent to
 * the survey-detail endpoint, and InvestigationRecordDetailCallback receives the reply. Two radio
 * buttons switch the RecyclerView between allSurveys, shown through the header-less adapter, and
 * riskSurveys, shown through the adapter that also takes hazardCount. The floating button starts
 * hidden and gets a scroll listener and a click listener, both built around this activity.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.InvestigationRecordDetailAdapter;
import com.bridera.bf.schoolrk.adapter.InvestigationRecordDetailNoHeadAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.InvestigationRecordDetailBean;
import com.bridera.bf.schoolrk.bean.SurveyInfoBean;
import com.bridera.bf.schoolrk.http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvestigationRecordDetailActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    TextView schoolNameText;
    TextView dateText;
    RecyclerView recordList;
    TextView tvTitle;
    FloatingActionButton fab;
    private Context context;

    /**
     * Both lists start empty and are package-visible, and this class only reads them. Choosing a
     * tab before they are filled shows an empty list.
     */
    List<SurveyInfoBean> allSurveys = new ArrayList<>();
    List<SurveyInfoBean> riskSurveys = new ArrayList<>();
    /**
     * These audit values and the hazard count are read each time showSurveyList builds an adapter.
     * The adapter gets whatever they hold at that moment.
     */
    String auditStatus;
    String auditOpinion;
    int hazardCount;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_investigation_record_detail);
    }

    @Override
    protected void initEvents() {
        // context is kept for showSurveyList, which passes it to whichever adapter it builds.
        context = this;
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        schoolNameText = (TextView) findViewById(R.id.tv_school_name);
        dateText = (TextView) findViewById(R.id.tv_date);
        recordList = (RecyclerView) findViewById(R.id.listView);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        fab = (FloatingActionButton) findViewById(R.id.fab);
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));

        HttpUtils.post("https://app.example/api/v1.0/center/survey_detail", this, params, new InvestigationRecordDetailCallback(InvestigationRecordDetailActivity.this, this, InvestigationRecordDetailBean.class));
        radioGroup.setOnCheckedChangeListener(this);
        fab.setOnClickListener(new ScrollToTopClickListener(this));
        recordList.addOnScrollListener(new FabShowScrollListener(this));
        fab.hide();
    }


    /**
     * Each call installs a new vertical LinearLayoutManager and a new adapter, so switching tabs
     * rebuilds the list from the given surveys. noHead true picks
     * InvestigationRecordDetailNoHeadAdapter without hazardCount; false picks
     * InvestigationRecordDetailAdapter with it.
     */
    void showSurveyList(List<SurveyInfoBean> surveys, boolean noHead) {
        LinearLayoutManager llm = new LinearLayoutManager(InvestigationRecordDetailActivity.this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recordList.setLayoutManager(llm);
        InvestigationRecordDetailAdapter adapter;
        InvestigationRecordDetailNoHeadAdapter noHeadAdapter;
        if (noHead) {
            noHeadAdapter = new InvestigationRecordDetailNoHeadAdapter(context,surveys,auditStatus,auditOpinion);
            recordList.setAdapter(noHeadAdapter);
        } else {
            adapter = new InvestigationRecordDetailAdapter(context,surveys,hazardCount,auditStatus,auditOpinion);
            recordList.setAdapter(adapter);
        }

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id falls to default and leaves the current list in place.
        switch (checkedId) {
            case R.id.radioBtnAll:
              showSurveyList(allSurveys,true);
                break;
            case R.id.radioBtnRiskItems:
                showSurveyList(riskSurveys,false);
                break;
            default:
                break;
        }
    }
}
