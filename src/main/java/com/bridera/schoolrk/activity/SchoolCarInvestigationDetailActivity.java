/*
 * Walks the user through a two-choice survey one question at a time and submits all answers at the
 * end. requestQuestions posts the paper id. The question list is stored through setFillInfoList
 * and shown by showQuestion, which rebuilds two radio buttons for the given position and restores
 * any saved answer and remark. The index field is the shared cursor: onClick saves the current
 * question with saveAnswer, moves index by one and shows the new position. On the last question it
 * sends every answer and remark instead.
 */
package com.bridera.schoolrk.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.FillInfoBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.LogUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class SchoolCarInvestigationDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = SchoolCarInvestigationDetailActivity.class.getSimpleName();

    /**
     * 返回、提交按钮
     */
    private Button backButton, nextButton;

    /// <summary>
    /// radioButton宽度
    /// </summary>
    int buttonWidth;

    private EditText remarksEdit;

    // 问题表
    List<FillInfoBean> fillInfoList;

    // 下标
    int index;

    // radioGroup
    RadioGroup radioGroup;

    // 标头
    private TextView questionView;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_school_car_investigation_detail);
    }

    /**
     * Stores the list that showQuestion and saveAnswer index into. Nothing is shown until
     * showQuestion is called.
     */
    public void setFillInfoList(List<FillInfoBean> fillInfoList) {
        this.fillInfoList = fillInfoList;
    }

    @Override
    protected void initEvents() {
        questionView = (TextView) findViewById(R.id.tvTitle);
        remarksEdit = (EditText)findViewById(R.id.edt_remarks);
        backButton = (Button) findViewById(R.id.btn_back);
        nextButton = (Button) findViewById(R.id.btn_go);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // The pre-draw listener receives this activity. buttonWidth is read only when showQuestion
        // builds buttons, so its value at that moment sets their width.
        radioGroup.getViewTreeObserver().addOnPreDrawListener(new ViewWidthPreDrawListener(SchoolCarInvestigationDetailActivity.this));
    }

    @Override
    protected void loadData() {
        setTitle(getIntent().getStringExtra("title"));
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        requestQuestions();
    }

    /**
     * 初始化
     */
    private void requestQuestions() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("paperId", getIntent().getStringExtra("id"));

        HttpUtils.post("https://school.example/api/v1.0/risk/get_fill_info", this, params, new FillInfoCallback(this, this,new FillInfoListToken(this).getType()));
    }

    /**
     * 显示当前对应下标的问题
     */
    void showQuestion(int index) {
        // The first and last labels come from the field index and the parameter respectively.
        // Every caller here passes the field after updating it, so both name the same position.
        FillInfoBean data = fillInfoList.get(index);
        // 显示当前问题的状态
        if (this.index == 0) {
            backButton.setVisibility(View.GONE);
            nextButton.setText("下一题");
        } else {
            // With 5 questions, position 4 shows the back button and the label "提交", which is the
            // step where the go button submits.
            if (index == fillInfoList.size() - 1) {
                backButton.setVisibility(View.VISIBLE);
                nextButton.setText("提交");
            } else {
                backButton.setVisibility(View.VISIBLE);
                nextButton.setText("下一题");
            }
        }
        questionView.setText((index + 1) + "、" +data.getName());

        // The old buttons are dropped and two fresh ones are built for each question, so no
        // checked state carries over between questions.
        radioGroup.removeAllViews();

        RadioButton rb = new RadioButton(this);
        rb.setPadding(5, 5, 10, 5);
        rb.setLayoutParams(new ViewGroup.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        rb.setText(data.getItem1());

        RadioButton rb1 = new RadioButton(this);
        rb1.setPadding(10, 5, 5, 5);
        rb1.setLayoutParams(new ViewGroup.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        rb1.setText(data.getItem2());

        rb.setOnCheckedChangeListener(new CheckedAnswerListener(SchoolCarInvestigationDetailActivity.this, rb, rb1));

        rb1.setOnCheckedChangeListener(new UncheckedAnswerListener(SchoolCarInvestigationDetailActivity.this, rb1, rb));

        // A saved answer is matched against the two option texts because saveAnswer stores the
        // chosen button's text. An answer equal to neither leaves both buttons unchecked.
        if (!TextUtils.isEmpty(data.getAnswer())) {
            if (data.getAnswer().equals(data.getItem1())) {
                rb.setChecked(true);
                rb1.setChecked(false);
                rb.performClick();
            }
            if (data.getAnswer().equals(data.getItem2())) {
                rb1.setChecked(true);
                rb.setChecked(false);
                rb1.performClick();
            }
        }

        // The remark is restored too, so an empty field means either no remark or a cleared one.
        remarksEdit.setText(data.getRemarks());

        radioGroup.addView(rb);
        radioGroup.addView(rb1);
    }

    /**
     * 保存当前选中项数据
     */
    private void saveAnswer() {
        FillInfoBean data = fillInfoList.get(index);
        // -1 means no button is checked, and the stored answer is then left as it was.
        int viewId = radioGroup.getCheckedRadioButtonId();
        if (viewId != -1) {
            RadioButton currentBtn = (RadioButton) findViewById(viewId);
            if (currentBtn != null){
                data.setAnswer(currentBtn.getText().toString());
            }
        }

        // A remark cleared after it was kept is stored as cleared.
        if (!TextUtils.isEmpty(remarksEdit.getText().toString()) || data.getRemarks() != null) {
            data.setRemarks(remarksEdit.getText().toString());
        }

        LogUtils.log("保存[" + index + "]选择：" + fillInfoList.get(index).getAnswer() + ",备注：" + fillInfoList.get(index).getRemarks());
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.btn_back:
                    // The current position is saved before moving back, so answers survive
                    // navigation in both directions.
                    saveAnswer();
                    // 显示上一问题
                    showQuestion(--index);
                    break;
                case R.id.btn_go:
                    // The check reads the answer already stored on the bean and the remark text in
                    // the field. saveAnswer runs only after the check passes.
                    if (TextUtils.isEmpty(fillInfoList.get(index).getAnswer()) && TextUtils.isEmpty(remarksEdit.getText().toString())) {
                        ToastUtils.show(this, "请选择或者备注");
                        break;
                    }
                    saveAnswer();
                    if (index == fillInfoList.size() - 1) {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("paper.id", getIntent().getStringExtra("id"));
                        params.put("school.id", getIntent().getStringExtra("schoolId"));
                        params.put("fillPersonName", getIntent().getStringExtra("fillPersonName"));

                        // Each question i adds r_i and t_i, so three questions give r_0 to r_2 and
                        // t_0 to t_2. An answer or remark that was never stored is sent as null.
                        for (int i = 0; i < fillInfoList.size(); i++) {
                            params.put("r_" + i, fillInfoList.get(i).getAnswer());
                            params.put("t_" + i, fillInfoList.get(i).getRemarks());
                        }
                        LogUtils.log("提交" + params);

                        // 提交调查问卷
                        HttpUtils.post("https://school.example/api/v1.0/risk/save_riskpaper_record", this, params, new SurveySubmitCallback(this,this, String.class));
                    } else {
                        // 显示下一问题
                        showQuestion(++index);
                    }
                    break;
            }
        }
    }
}
