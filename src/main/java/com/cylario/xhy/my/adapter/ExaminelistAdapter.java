/*
 * Shows past assessment records, one row for each RowsEntity: the score, a rating word chosen from
 * that score, the test date and a striped background. bindView reuses the row view that the list
 * passes back and keeps its ViewHolder in the view's tag, so a reused row is only filled with new
 * contents. The list and the inflating context come from BaseListAdapter.
 */
package com.cylario.xhy.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.my.vo.PersionalAssessHisBean;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public class ExaminelistAdapter extends BaseListAdapter<PersionalAssessHisBean.RowsEntity> {

    public ExaminelistAdapter(Context mContext, List<PersionalAssessHisBean.RowsEntity> list) {
        super(mContext, list);
        this.mContext=mContext;
    }

    @Override
    public View bindView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // With no view to reuse, the row is inflated and tagged with a new holder. Otherwise the
        // holder stored in the tag is taken back, so ButterKnife binding runs once per row view.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_his,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        PersionalAssessHisBean.RowsEntity rowsEntity = list.get(position);
        holder.tvGrade.setText(rowsEntity.testscore);
        // The score text from StringUtil.setNulltoIntstr is parsed as a float and then truncated
        // toward zero, so "899.9" becomes 899 and is rated "良好", not "优秀".
        int grade=(int) Float.parseFloat(StringUtil.setNulltoIntstr(rowsEntity.testscore));
        // The four ranges are >=900, 800–899, 600–799 and <600. Together they cover every int with
        // no overlap, so each bind sets exactly one rating and one colour. This matters because a
        // reused row would otherwise keep the text of an earlier row.
        if (grade>=900){
            holder.tvName.setText("优秀");
            holder.tvName.setTextColor(Color.parseColor("#3ED480"));
        }

        if (grade>=800&&grade<900){
            holder.tvName.setText("良好");
            holder.tvName.setTextColor(Color.parseColor("#212121"));
        }

        if (grade>=600&&grade<800){
            holder.tvName.setText("合格");
            holder.tvName.setTextColor(Color.parseColor("#212121"));
        }

        if (grade<600){
            holder.tvName.setText("差");
            holder.tvName.setTextColor(Color.parseColor("#FF2D4D"));
        }

        holder.tvSj.setText(rowsEntity.testdate);

        // Even positions get #f7f3f1 and odd positions white. Both cases are set on every bind, so
        // a recycled row never keeps the stripe of its previous position.
        holder.lincontent.setBackgroundColor(position % 2 == 0 ? Color.parseColor("#f7f3f1") : Color.parseColor("#ffffff"));

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sj)
        TextView tvSj;
        @BindView(R.id.lincontent)
        LinearLayout lincontent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
