/*
 * Lists the user's risk groups fetched from the server, lets the user add or delete groups through
 * one shared dialog, and returns the selected group to the calling screen. loadData posts the list
 * request; showGroupList then stores the result and rebuilds the adapter, or shows the empty text.
 * The package-private fields are reachable by the adapter, callbacks and listeners that receive
 * this activity.
 */
package com.bridera.schoolrk.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.QrcGroupPageBase;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 我的分组
 */
public class MyGroupActivity extends BaseActivity implements View.OnClickListener {
    // 分组名称列表
    private ListView groupList;
    // adapter
    BaseHolderAdapter<QrcGroupPageBase> groupAdapter;
    Button confirmButton; // "确定"按钮
    private ImageButton addButton; // "+"按钮
    /**
     * Starts null and is returned as it stands when the confirm button is pressed, so the caller
     * may receive null.
     */
    QrcGroupPageBase selectedGroup; // 选中的分组
    List<QrcGroupPageBase> groups; // 接口返回的分组list
    TextView emptyView;
    HashMap<String, Boolean> checkedMap = new HashMap<>();

    /**
     * One layout serves both modes. When adding, the name box can be edited and starts with the
     * given content; when deleting, the box shows the name but is disabled and has no input type,
     * so no keyboard opens. The OK button hands the box, the callback and the dialog to
     * InputDialogConfirm.
     */
    final void showGroupDialog(String content, InputCallback inputCallback, boolean isAdd) {
        final Dialog dialog = new Dialog(MyGroupActivity.this, R.style.DialogStyle);
        View view = LayoutInflater.from(MyGroupActivity.this).inflate(R.layout.dialog_my_group, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        EditText etGroupName = (EditText) view.findViewById(R.id.et_group_name);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        // 新增或删除 标题不相同
        if (isAdd)
            tvTitle.setText("请填写分组名称");
        else {
            tvTitle.setText("您确认删除分组名称吗？");
            etGroupName.setInputType(InputType.TYPE_NULL);
        }
        // Disabling the box after setting the title keeps the two modes consistent whichever
        // branch ran above.
        etGroupName.setEnabled(isAdd);
        etGroupName.setText(content);
        btnCancel.setOnClickListener(new DismissDialogClick(this, dialog));
        btnOk.setOnClickListener(new InputDialogConfirm(this, etGroupName, inputCallback, dialog));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 显示我的风险分组
     *
     * @param qrcGroupPage
     */
    final void showGroupList(List<QrcGroupPageBase> qrcGroupPage) {
        // Only null shows the empty text; an empty but non-null list still builds an adapter and
        // hides it.
        if (qrcGroupPage != null) {
            setGroups(qrcGroupPage);
            setupGroupList();
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载我的风险分组数据至控件
     */
    private void setupGroupList() {
        // A new adapter is made on every call, replacing any previous one along with its state.
        groupAdapter = new MyGroupAdapter(this, this, groups, R.layout.my_group_listview_item);
        groupList.setAdapter(groupAdapter);
        groupList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_my_group);
    }

    /**
     * 设置我的风险分组
     *
     * @param list
     */
    public void setGroups(List<QrcGroupPageBase> list) {
        this.groups = list;
    }

    @Override
    protected void initEvents() {
        groupList = (ListView) findViewById(R.id.listView);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        addButton = (ImageButton) findViewById(R.id.imgRight);
        emptyView = (TextView) findViewById(R.id.tvNot);
    }

    @Override
    protected void loadData() {
        setTitle("我的分组");
        addButton.setImageResource(R.mipmap.ic_add1);
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(new MyGroupAddClickListener(this));
        confirmButton.setOnClickListener(this);
        // Posts with no parameters; the type token tells MyGroupPageCallback which list type to
        // parse the response into.
        HttpUtils.post("https://app.example/api/v1.0/risk/qrc_group_page", this, null, new MyGroupPageCallback(this, this,
                new MyGroupListTypeToken(this).getType()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 确定
            case R.id.btn_confirm:
                // The fast-click guard covers only the confirm button, and other views fall
                // through to default.
                if (ClickUtils.isFastClick())
                    return;
                Intent intent = new Intent();
                intent.putExtra("qrcGroupPageBase", selectedGroup);
                // The selected group is sent back in the intent extra qrcGroupPageBase, and the
                // result code set with it is RESULT_CANCELED.
                setResult(RESULT_CANCELED, intent);
                scrollToFinishActivity();
                break;
            default:
                break;
        }
    }
}
