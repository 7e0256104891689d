/*
 * Shows one survey record as a single RecyclerView list made of a header paragraph, one row per
 * survey question, and an audit footer. getItemViewType splits positions into those three bands,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills each holder from the
 * constructor values. hazardCount drives the header text, surveyList the rows, and auditStatus
 * with auditOpinion the footer. The footer also reads the logged-in user from the application and
 * a flag from the hosting Activity's intent, so the context passed in must be an Activity.
 */
package com.bridera.bf.schoolrk.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.bean.SurveyInfoBean;

import java.util.List;

public class InvestigationRecordDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    Context context;
    /**
     * Header mode: -1 hides the header, 0 shows the no-hazard paragraph, and any other value is
     * printed in red as the number of hazard items.
     */
    private int hazardCount = -1;//-1-不显示，0-安全，其它-隐患数量
    private List<SurveyInfoBean> surveyList;
    /**
     * headerCount and footerCount stay at 1, so positions shift by one. With 5 surveys
     * getItemCount is 7, and the row at position 3 reads surveyList index 2.
     */
    private int headerCount = 1;//头的数量
    private int footerCount = 1;//脚的数量
    private String auditStatus;
    private String auditOpinion;

    public InvestigationRecordDetailAdapter(Context context, List<SurveyInfoBean> surveyList, int hazardCount, String auditStatus, String auditOpinion) {
        this.hazardCount = hazardCount;
        this.surveyList = surveyList;
        this.auditStatus = auditStatus;
        this.auditOpinion = auditOpinion;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    //返回内容长度
    public int getSurveyCount() {
        // surveyList must be non-null, since it is read on every count and every row bind.
        return surveyList.size();
    }

    //返回列表所有条目（包括：头，内容，脚）
    @Override
    public int getItemCount() {
        return (headerCount + getSurveyCount() + footerCount);
    }

    //区分布局（按照位置，返回不同的type值）
    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getSurveyCount();
        // With headerCount 1 and 5 surveys, position 0 gives 0, positions 1 to 5 give 1, and
        // position 6 gives 2 because 6 >= 5 + 1.
        if (headerCount != 0 && position < headerCount) {//头部view
            return 0;
        } else if (footerCount != 0 && position >= (dataItemCount + headerCount)) {//底部view
            return 2;
        } else {//内容view
            return 1;
        }
    }

    //根据itemViewType的类型来绑定不同的ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderViewHolder) {

            // The leading &#160; entities render as non-breaking spaces, which indent the
            // paragraph after Html.fromHtml.
            String header = "&#160;&#160;&#160;&#160;&#160;&#160;&#160;根据您填写的查勘结果显示，贵校在本次专项调查中未发现安全隐患。建议贵校在教育风险管理顾问的专业指导和协助下，依据国家相关政策法规及规章制度进行进一步的监测与评估，防范于未然。校园安全不容忽视，希望贵校继续与教育风险管理顾问紧密合作，按照法律法规要求、结合教学任务，定期或有计划的组织开展应急演练、安全教育及宣传培训等活动，强化师生安全意识，提高师生避险能力，共建平安、和谐校园。";
            // Any nonzero count, including -1, picks the hazard text. For -1 that text is never
            // shown, because the next check hides the view.
            if (hazardCount != 0) {
                header = "&#160;&#160;&#160;&#160;&#160;&#160;&#160;根据您填写的查勘结果显示，贵校在下列<font color='red'>" + hazardCount + "</font>项专项调查中存在安全隐患。建议贵校在教育风险管理顾问的专业指导和协助下，依据国家相关政策法规及规章制度，对存在的安全隐患进行进一步排查与评估，并及时采取针对性的防控措施，完善学校安全管理工作，防范于未然。校园安全不容忽视，希望贵校继续与教育风险管理顾问紧密合作，按照法律法规要求、结合教学任务，定期或有计划的组织开展应急演练、安全教育及宣传培训等活动，强化师生安全意识，提高师生避险能力，共建平安、和谐校园。";
            }
            if (hazardCount == -1) {
                ((HeaderViewHolder) holder).headerView.setVisibility(View.GONE);
            } else {
                ((HeaderViewHolder) holder).headerView.setText(Html.fromHtml(header));
                ((HeaderViewHolder) holder).headerView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof ContentViewHolder) {
            // Subtracting headerCount turns the adapter position into a surveyList index.
            String answerName_radio = surveyList.get(position - headerCount).getAnswerName_radio();
            String answerName_remark = surveyList.get(position - headerCount).getAnswerName_remark();
            ((ContentViewHolder) holder).questionView.setText(surveyList.get(position - headerCount).getQuestion());
            ((ContentViewHolder) holder).answerView.setText("答：" + answerName_radio);
            ((ContentViewHolder) holder).remarkView.setText("备注：" + answerName_remark);
            // The label is set before this check, so a null answer would read as the prefix
            // followed by the word null. Hiding the view keeps that text off screen, and the
            // remark is handled the same way below.
            if (answerName_radio == null || answerName_radio.equals("")) {
                ((ContentViewHolder) holder).answerView.setVisibility(View.GONE);
            } else {
                ((ContentViewHolder) holder).answerView.setVisibility(View.VISIBLE);
            }
            if (answerName_remark == null || answerName_remark.equals("")) {
                ((ContentViewHolder) holder).remarkView.setVisibility(View.GONE);

            } else {
                ((ContentViewHolder) holder).remarkView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof BottomViewHolder) {
            // The context is cast to Activity here, so a non-Activity context would throw
            // ClassCastException.
            BaseApplication application = (BaseApplication) ((Activity) context).getApplication();
            LoginBean loginUser = application.getLoginUser();
            // Without a logged-in user, the footer is left unconfigured and the login screen is
            // opened.
            if (loginUser == null) {
                AppManager.getInstance().toLogin((Activity) context);
                return;
            }
            String roleType = loginUser.getUser().getUserType();
            AuditSubmitClickListener submitAuditClickListener = new AuditSubmitClickListener(this, holder);
            // A missing FILL_IN_THE_SURVEY extra counts as true, so the footer shows unless the
            // caller passes false.
            boolean isHaveFilled = ((Activity) context).getIntent().getBooleanExtra("FILL_IN_THE_SURVEY", true);
            // Only user types 3 and 5 see the footer. Every other type has it hidden.
            if ("3".equals(roleType) || "5".equals(roleType)) {
                if (isHaveFilled) {
                    ((BottomViewHolder) holder).footerLayout.setVisibility(View.VISIBLE);
                } else {
                    ((BottomViewHolder) holder).footerLayout.setVisibility(View.GONE);
                    return;
                }
                // The tag mirrors the audit status as an int. A type 5 user on a pending record
                // gets the prompt text with tag -1 instead.
                if ("0".equals(auditStatus)) {
                    ((BottomViewHolder) holder).statusView.setText("待审核");
                    ((BottomViewHolder) holder).statusView.setTag(0);
                    if ("5".equals(roleType)) {
                        ((BottomViewHolder) holder).statusView.setText("请选择");
                        ((BottomViewHolder) holder).statusView.setTag(-1);
                    }
                }
                if ("1".equals(auditStatus)) {
                    ((BottomViewHolder) holder).statusView.setText("审核通过");
                    ((BottomViewHolder) holder).statusView.setTag(1);
                }
                if ("2".equals(auditStatus)) {
                    ((BottomViewHolder) holder).statusView.setText("审核不通过");
                    ((BottomViewHolder) holder).statusView.setTag(2);
                }
                ((BottomViewHolder) holder).opinionEdit.setText(auditOpinion);
                // Only a type 5 user on a pending record (status 0) gets the status picker, an
                // editable opinion and the commit button. In every other case both inputs are
                // disabled.
                if ("5".equals(roleType) && "0".equals(auditStatus)) {
                    ((BottomViewHolder) holder).statusView.setOnClickListener(new AuditStatusPickerClickListener(this, holder));
                    ((BottomViewHolder) holder).statusView.setEnabled(true);
                    ((BottomViewHolder) holder).opinionEdit.setEnabled(true);
                    ((BottomViewHolder) holder).commitButton.setVisibility(View.VISIBLE);
                    ((BottomViewHolder) holder).commitButton.setOnClickListener(submitAuditClickListener);
                } else {
                    ((BottomViewHolder) holder).statusView.setEnabled(false);
                    ((BottomViewHolder) holder).opinionEdit.setEnabled(false);
                }
            } else {
                ((BottomViewHolder) holder).footerLayout.setVisibility(View.GONE);
            }
        }
    }

    //创建新View，被ViewHolder加载
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 0, 1 and 2 map to the header, row and footer layouts, and any other type
        // yields null. The row branch compares against headerCount, which holds 1, the value
        // getItemViewType returns for rows.
        return viewType == 0 ? new HeaderViewHolder(inflater.inflate(R.layout.investigation_record_detail_rv_header, parent, false))
                : viewType == headerCount ? new ContentViewHolder(inflater.inflate(R.layout.investigation_record_detail_rv_item, parent, false))
                : viewType == 2 ? new BottomViewHolder(inflater.inflate(R.layout.investigation_record_detail_rv_footer, parent, false)) : null;
    }

    /**
     * Holds the footer views: the layout toggled by user type, the status label, the opinion field
     * and the commit button.
     */
    public static class BottomViewHolder extends RecyclerView.ViewHolder {

        LinearLayout footerLayout;
        TextView statusView;
        EditText opinionEdit;
        Button commitButton;

        public BottomViewHolder(View itemView) {
            super(itemView);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.llFooterView);
            statusView = (TextView) itemView.findViewById(R.id.tvStatus);
            opinionEdit = (EditText) itemView.findViewById(R.id.edt_audit_opinion);
            commitButton = (Button) itemView.findViewById(R.id.btn_commit);
        }
    }

    /**
     * Holds one survey row's question, answer and remark labels.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView questionView;
        TextView answerView;
        TextView remarkView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            questionView = (TextView) itemView.findViewById(R.id.tv_question);
            answerView = (TextView) itemView.findViewById(R.id.tv_answer);
            remarkView = (TextView) itemView.findViewById(R.id.tv_remark);
        }

    }

    /**
     * Holds the single header paragraph view.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerView = (TextView) itemView.findViewById(R.id.tvHeader);
        }
    }
}
