/*
 * A pager page that shows one yearly assessment: the score text goes into grade and the year into
 * a label such as "<year>年考核分数". Views are bound in onCreateView, and the Unbinder kept from that
 * call is released in onDestroyView.
 */
package com.cylario.xhy.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentFragment;
import com.cylario.xhy.home.vo.KhfxBean;
import com.cylario.xhy.util.StringUtil;

public class AnnualAssessVpFragment extends BasePresentFragment {
    KhfxBean.ScoreBean data;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.grade)
    TextView grade;
    /**
     * data is only set here; a page that the system restores with the no-argument constructor
     * shows no score.
     */
    public AnnualAssessVpFragment(KhfxBean.ScoreBean data) {
        this.data = data;
    }
    public AnnualAssessVpFragment() {
    }
    private Unbinder unbinder;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_annual_assesssment, container, false);
        // The Unbinder is kept so that onDestroyView can clear exactly these bindings.
        unbinder = ButterKnife.bind(this, view);
        // On this early return the views keep whatever text the layout gives them.
        if (data == null) {
            return view;
        }
        grade.setText(StringUtil.setNulltostr(data.score));
        // The year goes through setNulltonullstr, not setNulltostr as the score does, and the
        // fixed suffix is appended after it.
        tvYear.setText(StringUtil.setNulltonullstr(data.year) + "年考核分数");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Bindings are released before the base class destroys the view.
        unbinder.unbind();
        super.onDestroyView();
    }
}
