/*
 * Shows survey questions and answers as a RecyclerView list with one audit footer row after them.
 * getItemCount and getItemViewType split positions into content rows (type 1) and the footer (type
 * 2). onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. The footer
 * reads the logged-in user and the host Activity's intent to decide whether the audit status and
 * opinion are shown and whether they can be edited. When they are editable, it wires the status
 * picker and submit listeners, which later read the same footer views.
 */
package com.bridera.bf.schoolrk.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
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

public class InvestigationRecordDetailNoHeadAdapter extends RecyclerView.Adapter<ViewHolder> {
    private LayoutInflater inflater;
    private List<SurveyInfoBean> surveys;
    /**
     * auditStatus is the stored status code, with "0", "1" and "2" recognised, and auditOpinion is
     * the stored opinion; both only seed the footer views.
     */
    private String auditStatus;
    private String auditOpinion;
    Context context;
    // 脚布局数量
    private int footerCount = 1;

    public InvestigationRecordDetailNoHeadAdapter(Context context,List<SurveyInfoBean> surveys, String auditStatus, String auditOpinion) {
        this.surveys = surveys;
        this.auditStatus = auditStatus;
        this.auditOpinion = auditOpinion;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public int getSurveyCount() {
        return this.surveys.size();
    }

    @Override
    public int getItemCount() {
        // Data rows come first and the footer follows. With 4 surveys this returns 5, and an empty
        // list shows the footer alone.
        return this.getSurveyCount() + this.footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        int dataCount = this.getSurveyCount();
        // Positions at or past the survey count are the footer. With 4 surveys, position 4 gives 2
        // and positions 0 to 3 give 1; onCreateViewHolder branches on these values.
        if (this.footerCount != 0 && position >= dataCount) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            // Position indexes surveys directly, which holds because content rows come before the
            // footer.
            String answerName_radio = this.surveys.get(position).getAnswerName_radio();
            String answerName_remark = this.surveys.get(position).getAnswerName_remark();
            ((ContentViewHolder) holder).questionView.setText(this.surveys.get(position).getQuestion());
            ((ContentViewHolder) holder).answerView.setText("答：" + answerName_radio);
            ((ContentViewHolder) holder).remarkView.setText("备注：" + answerName_remark);
            // The prefixed text is set even for an empty value and then hidden when the raw value
            // is null or empty, so a bare prefix never shows; the remark follows the same rule.
            // Both branches set visibility because RecyclerView reuses holders, and a row hidden
            // for one survey would otherwise stay hidden.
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
            // Without a logged-in user, the footer is left unbound and AppManager is asked to
            // start the login flow; context must be an Activity here.
            LoginBean loginBean = ((BaseApplication) ((Activity) context).getApplication()).getLoginUser();
            if (loginBean == null) {
                AppManager.getInstance().toLogin((Activity) context);
                return;
            }
            String userType = loginBean.getUser().getUserType();
            final NoHeadAuditSubmitClickListener btnListener = new NoHeadAuditSubmitClickListener(this, holder);

            // The intent flag defaults to true, so the footer is offered unless the caller passes
            // false.
            boolean canFillIn = ((Activity) context).getIntent().getBooleanExtra("FILL_IN_THE_SURVEY",true);
            // Only user types "3" and "5" see the footer; any other type, or a false flag, hides
            // the whole footer layout.
            if (("3".equals(userType) || "5".equals(userType)) && canFillIn) {
                ((BottomViewHolder) holder).footerLayout.setVisibility(View.VISIBLE);
                // Status "0" shows "待审核" with tag 0. For user type "5" it is replaced by the "请选择"
                // placeholder with tag -1, which the submit listener refuses until a real status
                // is picked.
                if ("0".equals(auditStatus)) {
                    ((BottomViewHolder) holder).statusView.setText("待审核");
                    ((BottomViewHolder) holder).statusView.setTag(0);
                    if ("5".equals(userType)) {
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
                // Only a type "5" user on a record still at "0" gets the editable form: a
                // clickable status picker, an enabled opinion field and a submit button. Every
                // other case shows the stored values with status and opinion disabled.
                if ("5".equals(userType) && "0".equals(auditStatus)) {
                    ((BottomViewHolder) holder).statusView.setOnClickListener(new NoHeadAuditStatusPickerClickListener(this, holder));
                    ((BottomViewHolder) holder).statusView.setEnabled(true);
                    ((BottomViewHolder) holder).opinionEdit.setEnabled(true);
                    ((BottomViewHolder) holder).submitButton.setVisibility(View.VISIBLE);
                    ((BottomViewHolder) holder).submitButton.setOnClickListener(btnListener);
                } else {
                    ((BottomViewHolder) holder).statusView.setEnabled(false);
                    ((BottomViewHolder) holder).opinionEdit.setEnabled(false);
                }
            } else {
                ((BottomViewHolder)holder).footerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        // viewType is the value from getItemViewType: 2 inflates the footer layout, and anything
        // else a content row.
        if (viewType == 2) {
            final View footerView = this.inflater.inflate(R.layout.investigation_record_detail_rv_footer, parent, false);
            holder = new BottomViewHolder(footerView);
        } else {
            final View itemView = this.inflater.inflate(R.layout.investigation_record_detail_rv_item, parent, false);
            holder = new ContentViewHolder(itemView);
        }
        return holder;
    }

    /**
     * Footer views; the status picker and submit listeners also read them through casts of their
     * stored holder.
     */
    public static class BottomViewHolder extends ViewHolder {
        LinearLayout footerLayout;
        TextView statusView;
        EditText opinionEdit;
        Button submitButton;

        public BottomViewHolder(View itemView) {
            super(itemView);
            footerLayout = (LinearLayout)itemView.findViewById(R.id.llFooterView);
            statusView = (TextView)itemView.findViewById(R.id.tvStatus);
            opinionEdit = (EditText)itemView.findViewById(R.id.edt_audit_opinion);
            submitButton = (Button)itemView.findViewById(R.id.btn_commit);
        }
    }

    public static class ContentViewHolder extends ViewHolder {
        TextView questionView;
        TextView answerView;
        TextView remarkView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            questionView = (TextView)itemView.findViewById(R.id.tv_question);
            answerView = (TextView)itemView.findViewById(R.id.tv_answer);
            remarkView = (TextView)itemView.findViewById(R.id.tv_remark);
        }
    }
}
