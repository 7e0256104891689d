/*
 * Shows a grid menu of risk-prevention entries and opens the matching screen when one is tapped.
 * The first entry is always added; the second only for a logged-in user whose type is "3", and
 * with no logged-in user the login flow starts instead of the grid being filled. Taps route by
 * each entry's id and are dropped when ClickUtils reports a fast repeat.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;
import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class RiskPreventionControlActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private GridView gridView;

    private BaseHolderAdapter<KnowledgeBaseBean> adapter;

    private List<KnowledgeBaseBean> knowledgeList = new ArrayList<>();


    @Override
    protected void initData() {
        setContentView(R.layout.activity_risk_prevention_control);
    }

    @Override
    protected void initEvents() {
        gridView = (GridView) findViewById(R.id.gridview);
    }

    @Override
    protected void loadData() {
        setTitle("风险防控");

        // The id "1" is what onItemClick routes to RiskWarningActivity.
        knowledgeList.add(new KnowledgeBaseBean("1", "风险提示", "2130903120"));

        LoginBean loginBean=((BaseApplication)getApplication()).getLoginUser();

        // When no user is logged in, toLogin is called and no adapter is set, so the
        // grid stays empty.
        if(loginBean==null){
            AppManager.getInstance().toLogin(this);
        }else{

            // Users of type "3" also get entry "2", which onItemClick maps to MyLogoActivity.
            if (loginBean != null && loginBean.getUser().getUserType().equals("3")) {
                knowledgeList.add(new KnowledgeBaseBean("2", "我的标识", "2130903115"));
            }



        adapter = new RiskPreventionAdapter(this, this, knowledgeList, R.layout.common_grid_item);

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(this);

        }



    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ClickUtils.isFastClick()) {
            // Routing uses the entry id rather than the grid position, so it stays correct whether
            // or not entry "2" was added; an unknown id does nothing.
            switch (knowledgeList.get(position).getId()) {
                case "1":
                    openActivity(RiskWarningActivity.class);
                    break;
                case "2":
                    openActivity(MyLogoActivity.class);
                    break;
            }
        }
    }
}
