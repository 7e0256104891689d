/*
 * Shows a fixed three-entry menu under a title taken from the launching Intent, with taps handled
 * by Company1ItemClick. The entries are built locally with ids 1 to 3, and no request is made.
 */
package com.bridera.schoolrk.activity;

import android.widget.ListView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.OnlineCompensationBean;

import java.util.ArrayList;
import java.util.List;

public class OnlineCompensationCompany1Activity extends BaseActivity {
    private ListView listView;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_online_compensation_company1);
    }

    @Override
    protected void initEvents() {
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void loadData() {
        // getExtras() is dereferenced directly, so the launching Intent must carry extras; the
        // default title applies only when the title key is missing.
        setTitle(getIntent().getExtras().getString("title", "线上索赔"));
        loadItems();

        listView.setOnItemClickListener(new Company1ItemClick(this));
    }

    private void loadItems() {

        OnlineCompensationBean bean1 = new OnlineCompensationBean();
        bean1.setId("1");
        bean1.setTitle("报案");

        OnlineCompensationBean bean2 = new OnlineCompensationBean();
        bean2.setId("2");
        bean2.setTitle("理赔资料清单");

        OnlineCompensationBean bean3 = new OnlineCompensationBean();
        bean3.setId("3");
        bean3.setTitle("理赔进度查询");

        // List order fixes row order: position 0 is id 1, position 1 is id 2 and position 2 is id
        // 3.
        List<OnlineCompensationBean> data = new ArrayList<>();
        data.add(bean1);
        data.add(bean2);
        data.add(bean3);

        showList(data);
    }

    private void showList(List<OnlineCompensationBean> data) {
        listView.setAdapter(new Company1Adapter(this, this, data, R.layout.common_listview_item));
    }
}
