/*
 * Fills the rows of an event list, one EventRecordBean.RowsBean per row, and wires each row's
 * buttons to the screens that act on that event. bindView reuses a ViewHolder kept in the row's
 * tag and writes the reporter, river, status and handler texts. It loads the first before-photo
 * with Picasso, then decides which of the edit, delete and process actions appear by comparing the
 * row's reporter, status, report date, level and flags with the logged-in user from SPUtil and
 * Const.userBean. Click handlers registered through the base adapter check the network and then
 * open the edit, update, detail or photo preview screen, or pass a deletion to the delListener
 * given at construction.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.util.TimeUtil;
import com.cylario.xhy.util.UiUtil;
import com.cylario.xhy.widget.RoundAngleImageView;
import com.cylario.xhy.works.activity.EventDetailActivity;
import com.cylario.xhy.works.activity.EventUpdateActivity;
import com.cylario.xhy.works.activity.RiverwayReportActivity;
import com.cylario.xhy.works.activity.ViewPagerActivityforPreview;
import com.cylario.xhy.works.vo.EventRecordBean;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的上报
 *
 */

public class EventRecordAdapter extends BaseListAdapter<EventRecordBean.RowsBean> {
    /**
     * Sent as the operate extra to the update screen. It is never reassigned here, so that screen
     * receives an empty string.
     */
    private String operate = "";
    /**
     * Id of the current user, read once when the adapter is created and defaulting to an empty
     * string. It is compared with each row's reporterid to decide whether the user owns the event.
     */
    String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
    /**
     * Receives the id of the event whose delete action was clicked. If it is null, delete clicks
     * do nothing.
     */
    delListener listener;

    /**
     * Callback that the hosting screen implements to carry out the actual deletion.
     */
    public interface delListener {
        void delete(String id);
    }

    public EventRecordAdapter(Context context, List<EventRecordBean.RowsBean> list, delListener listener) {
        super(context, list);
        this.listener = listener;
    }

    /**
     * Called for each visible row. The first pass inflates item_eventrecord and stores the holder
     * in the view's tag, so recycled rows skip the view lookups.
     */
    @Override
    public View bindView(final int position, View convertView, ViewGroup parent) {
        final EventRecordBean.RowsBean result = list.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_eventrecord, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reporter name followed by the admin duty in parentheses when a duty is present. For
        // example, reporter A with adminduty B gives A(B), and an empty duty gives just A.
        String reportName = StringUtil.setNulltostr(list.get(position).reporter) + (TextUtils.isEmpty(StringUtil.setNulltonullstr(list.get(position).adminduty)) ? "" : "(" + StringUtil.setNulltonullstr(list.get(position).adminduty) + ")");

        // The handler text falls back to 无 (none) when handlperson is empty. Otherwise it uses the
        // same name(duty) pattern as the reporter.
        String clrName = TextUtils.isEmpty(StringUtil.setNulltonullstr(list.get(position).handlperson)) ? "无" : list.get(position).handlperson + (TextUtils.isEmpty(StringUtil.setNulltonullstr(list.get(position).hadminduty)) ? "" : "(" + StringUtil.setNulltonullstr(list.get(position).hadminduty) + ")");

        holder.eventitle.setText(list.get(position).eventname);
        holder.reportname.setText(reportName);
        holder.hdmc.setText(StringUtil.setNulltostr(list.get(position).rvnm));
        holder.reporttime.setText(StringUtil.setNulltostr(list.get(position).reportdate + ""));
        holder.tvEventstatus.setText(StringUtil.setNulltostr(list.get(position).hpstatus));
        holder.tvClr.setText(clrName);
        holder.cltime.setText(StringUtil.setNulltostr(list.get(position).hpdate));
        // Status drives several views at once: the badge drawable, the finished mark and the label
        // wording. Status 2 shows the finished mark and labels reading final progress and final
        // handler; any other status reads latest progress and pending handler.
        holder.ingEventstatus.setBackgroundResource(getDrawColor(StringUtil.setNulltostr(list.get(position).status)));
        holder.finish.setVisibility(StringUtil.setNulltonullstr(list.get(position).status).equals("2") ? View.VISIBLE : View.GONE);
        holder.jdtab.setText(StringUtil.setNulltonullstr(list.get(position).status).equals("2") ? "最终进度：" : "最新进度：");
        holder.clrtab.setText(StringUtil.setNulltonullstr(list.get(position).status).equals("2") ? "最终处理人：" : "待处理人：");
        // clfs 1 or 2 labels the person and time as reporter and report time, and 3 labels them as
        // dispatcher and dispatch time. Any other value sets neither label, so a recycled row
        // keeps its previous wording.
        if ("1".equals(result.clfs) || "2".equals(result.clfs)) {
            holder.reporterPersonTag.setText("上报人：");
            holder.reporterTimeTag.setText("上报时间：");
        } else if ("3".equals(result.clfs)) {
            holder.reporterPersonTag.setText("派发人：");
            holder.reporterTimeTag.setText("派发时间：");
        }

        // Only the first comma-separated before-image is loaded, resized to a 60 dp square and
        // center-cropped into the rounded view.
        Picasso.get()
                .load(getImgUrl(StringUtil.setNulltonullstr(list.get(position).beforeImg)))
                .resize(DipPixUtil.dip2px(mContext, 60F), DipPixUtil.dip2px(mContext, 60F))
                .centerCrop()
                .into(holder.eventimg);

        // Both start hidden for every bind. The process entry is made visible again below only
        // when the checks pass.
        holder.eventSrc.setVisibility(View.GONE);
        holder.eventProcessTxt.setVisibility(View.GONE);
        // Level gap between the event and the current user. For example, event xzcj 3 and user
        // xzcj 2 give cj = 1. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        int cj = Integer.valueOf(StringUtil.setNulltoIntstr(result.xzcj)) -
                Integer.valueOf(Const.userBean.xzcj);
        boolean isMine = userid.equals(result.reporterid);
        // time becomes true when TimeUtil.getDatePoor, applied to now and reportdate (parsed as
        // yyyy-MM-dd), reaches Const.superviseTimeLimit. An unparsable date leaves time false,
        // which hides the process entry.
        boolean time = false;
        try {
            Date day = new SimpleDateFormat("yyyy-MM-dd").parse(result.reportdate);
            if (TimeUtil.getDatePoor(new Date(), day) >= Const.superviseTimeLimit) {
                time = true;
            } else {
                time = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 只有别人上报且已超过督办期限的事件才可能显示办理入口
        if (isMine || !time) {
            holder.eventProcessTxt.setVisibility(View.GONE);
        } else {
            // When the event is one level above the user, the entry shows if the user's flag
            // contains 13 and the event's sprflag contains 10. contains matches substrings, so a
            // flag such as 110 also counts as containing 10.
            if (cj == 1 && Const.userBean.flag.contains("13")
                    && StringUtil.setNulltostr(result.sprflag).contains("10")) {
                holder.eventProcessTxt.setVisibility(View.VISIBLE);
            } else {
                // At the same level (cj == 0), the entry shows in two cases: the user has 11 or 12
                // and sprflag has 10 or 13, or the user has 10 and sprflag has 13. An empty or
                // null sprflag hides the entry.
                if (!TextUtils.isEmpty(result.sprflag)) {
                    boolean myIndef = Const.userBean.flag.contains("11") || Const.userBean.flag.contains("12");
                    boolean sprIndef = result.sprflag.contains("10") || result.sprflag.contains("13");
                    boolean myHasTen = Const.userBean.flag.contains("10");
                    boolean sprHasThirteen = result.sprflag.contains("13");
                    if (cj == 0 && myIndef && sprIndef) {
                        holder.eventProcessTxt.setVisibility(View.VISIBLE);
                    } else if (cj == 0 && myHasTen && sprHasThirteen) {
                        holder.eventProcessTxt.setVisibility(View.VISIBLE);
                    } else {
                        holder.eventProcessTxt.setVisibility(View.GONE);
                    }
                } else {
                    holder.eventProcessTxt.setVisibility(View.GONE);
                }
            }
        }

        // The operation bar visibility set in this block and the next two is overwritten by the
        // final check further down, which alone decides what is shown.
        if (holder.eventProcessTxt.getVisibility() == View.VISIBLE) {
            holder.operatLine.setVisibility(View.VISIBLE);
            holder.operatrLay.setVisibility(View.VISIBLE);
        } else {
            holder.operatLine.setVisibility(View.GONE);
            holder.operatrLay.setVisibility(View.GONE);
        }

        if (StringUtil.setNulltonullstr(list.get(position).status).equals("2")) {
            holder.operatLine.setVisibility(View.GONE);
            holder.operatrLay.setVisibility(View.GONE);
        } else {
            holder.operatLine.setVisibility(View.VISIBLE);
            holder.operatrLay.setVisibility(View.VISIBLE);
        }

        // Edit and delete appear only on the user's own events that are still in status 0. Rows
        // reported by others always hide both.
        if (!StringUtil.setNulltonullstr(result.reporterid).equals(userid)) {
            holder.eventProcessEdit.setVisibility(View.GONE);
            holder.eventProcessDel.setVisibility(View.GONE);
        } else {
            holder.operatLine.setVisibility(View.GONE);
            holder.operatrLay.setVisibility(View.GONE);

            if ("0".equals(result.status)) {
                holder.eventProcessEdit.setVisibility(View.VISIBLE);
                holder.eventProcessDel.setVisibility(View.VISIBLE);
            } else {
                holder.eventProcessEdit.setVisibility(View.GONE);
                holder.eventProcessDel.setVisibility(View.GONE);
            }
        }

        // The bar and its divider show when at least one of edit, delete or process is visible,
        // and are hidden otherwise.
        boolean hasEdit = holder.eventProcessEdit.getVisibility() != View.GONE;
        boolean hasDel = holder.eventProcessDel.getVisibility() != View.GONE;
        boolean hasStart = holder.eventProcessTxt.getVisibility() != View.GONE;
        if (!hasEdit && !hasDel && !hasStart) {
            holder.operatLine.setVisibility(View.GONE);
            holder.operatrLay.setVisibility(View.GONE);
        } else {
            holder.operatLine.setVisibility(View.VISIBLE);
            holder.operatrLay.setVisibility(View.VISIBLE);
        }

        // Handlers are registered by view id through the base adapter on every bind. Each closure
        // captures this row's result, so it acts on the event the row showed when it was bound.
        setOnInViewClickListener(R.id.event_process_del, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                LogUtil.printE("onclick", "adaper");
                // Without a connection the click only shows a no-network toast. The same guard
                // comes first in every handler below.
                if (NetStateUtil.hasNetWorkConnection(mContext)) {
                    if (EventRecordAdapter.this.listener != null) {
                        EventRecordAdapter.this.listener.delete(result.id);
                    }
                } else {
                    UiUtil.showToast(mContext, "当前无可用网络");
                }
            }
        });

        setOnInViewClickListener(R.id.event_process_edit, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (NetStateUtil.hasNetWorkConnection(mContext)) {
                    // Opens the report screen in edit mode (operate true), prefilled with the
                    // event's fields. The event name is sent as type-name, so type X and name Y
                    // give X-Y. beforeImgArray is cast to ArrayList, so it must be an ArrayList or
                    // null.
                    Intent intent = new Intent(mContext, RiverwayReportActivity.class);
                    intent.putExtra("operate", true);
                    intent.putExtra("rvnm", StringUtil.setNulltonullstr(result.rvnm));
                    intent.putExtra("eventname", StringUtil.setNulltonullstr(result.eventtype) + "-" + StringUtil.setNulltonullstr(result.eventname));
                    intent.putExtra("eventtypeCode", StringUtil.setNulltonullstr(result.eventtypemc));
                    intent.putExtra("eventnameCode", StringUtil.setNulltonullstr(result.eventnamemc));
                    intent.putExtra("address", StringUtil.setNulltonullstr(result.address));
                    intent.putExtra("id", StringUtil.setNulltonullstr(result.id));// 事件id
                    intent.putExtra("photobefore", StringUtil.setNulltonullstr(result.photobefore));
                    intent.putStringArrayListExtra("photos", (ArrayList<String>)result.beforeImgArray);
                    intent.putExtra("handlperson", StringUtil.setNulltonullstr(result.handlperson));
                    intent.putExtra("eventcontent", StringUtil.setNulltonullstr(result.eventcontent));
                    intent.putExtra("eventleavel", StringUtil.setNulltonullstr(result.eventleavel));
                    intent.putExtra("eventclfs", StringUtil.setNulltonullstr(result.clfs));
                    mContext.startActivity(intent);
                } else {
                    UiUtil.showToast(mContext, "当前无可用网络");
                }
            }
        });

        // Final copy, so the handlers below read the process entry's text and visibility at click
        // time.
        final ViewHolder finalHolder = holder;
        onInternalClickListener listener3 = new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (!NetStateUtil.hasNetWorkConnection(mContext)) {
                    UiUtil.showToast(mContext, "当前无可用网络");
                } else {
                    Intent intent = new Intent(mContext, EventUpdateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("eventstatus", StringUtil.setNulltonullstr(result.status));//状态
                    bundle.putString("eventid", StringUtil.setNulltonullstr(result.id));
                    bundle.putString("sprid", StringUtil.setNulltonullstr(result.sprid));
                    bundle.putString("photobefore", StringUtil.setNulltonullstr(result.photobefore));
                    // Maps the clfs codes to labels: 1 to 上报 (report), 2 to 自行处理 (handle it
                    // oneself), 3 to 派发 (dispatch). Any other code sends an empty label.
                    String clfs = "";
                    if ("1".equals(StringUtil.setNulltonullstr(result.clfs))) {
                        clfs = "上报";
                    } else if ("2".equals(StringUtil.setNulltonullstr(result.clfs))) {
                        clfs = "自行处理";
                    } else {
                        if ("3".equals(StringUtil.setNulltonullstr(result.clfs))) {
                            clfs = "派发";
                        }
                    }
                    bundle.putString("operate", operate);
                    bundle.putString("clfs", clfs);
                    bundle.putString("reportid", StringUtil.setNulltonullstr(result.reporterid));//上报人id，用于判断
                    // fromxhy is the string true only when the process entry's text is 催办.
                    // showOperate mirrors whether that entry is visible when the click happens.
                    bundle.putString("fromxhy", finalHolder.eventProcessTxt.getText().toString()
                            .equals("催办") ? "true" : "false");
                    if (finalHolder.eventProcessTxt.getVisibility() == View.VISIBLE) {
                        bundle.putBoolean("showOperate", true);
                    } else {
                        bundle.putBoolean("showOperate", false);
                    }
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        };

        setOnInViewClickListener(R.id.event_process_txt, listener3);

        onInternalClickListener listener2 = new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer clickPosition, Object values) {
                if (!NetStateUtil.hasNetWorkConnection(mContext)) {
                    UiUtil.showToast(mContext, "当前无可用网络");
                } else {
                    Intent intent = new Intent(mContext, EventDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The callback parameter is named clickPosition, so position here is the bound
                    // row's index, not the value passed to the callback.
                    bundle.putString("id", list.get(position).id);
                    bundle.putString("flag", "eventrecord");
                    if (finalHolder.eventProcessTxt.getVisibility() == View.VISIBLE) {
                        bundle.putBoolean("showOperate", true);
                    } else {
                        bundle.putBoolean("showOperate", false);
                    }
                    // Unlike the update screen, the detail screen receives fromxhy as a boolean
                    // taken from Const.isInspector.
                    bundle.putBoolean("fromxhy", Const.isInspector);
                    bundle.putCharSequence("clfs", result.clfs);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        };

        setOnInViewClickListener(R.id.linecontent, listener2);
        //点击预览
        setOnInViewClickListener(R.id.eventimg, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (NetStateUtil.hasNetWorkConnection(mContext)) {
                    Intent intent = new Intent(mContext, ViewPagerActivityforPreview.class);
                    // Here position is the callback's own parameter, which shadows the row index.
                    // The preview opens at the first photo (child 0).
                    intent.putStringArrayListExtra("photos", (ArrayList<String>) list.get(position).beforeImgArray);
                    intent.putExtra("child", 0);
                    mContext.startActivity(intent);
                } else {
                    UiUtil.showToast(mContext, "当前无可用网络");
                }

            }
        });
        return convertView;
    }

    /**
     * Returns the first entry of a comma-separated list, the whole string when there is no comma,
     * or a fixed default address when imgurl is empty. For example, a.jpg,b.jpg gives a.jpg.
     */
    String getImgUrl(String imgurl) {
        String urlpath = "https://www.error.com/";
        if (!TextUtils.isEmpty(imgurl)) {
            if (imgurl.contains(",")) {
                urlpath = imgurl.split(",")[0];
            } else {
                urlpath = imgurl;
            }
        }
        return urlpath;
    }

    /**
     * Maps status 1 to the dealing drawable and 2 to the dealt drawable. Status 0 and any other
     * value keep the not-dealt drawable.
     */
    int getDrawColor(String type) {
        int colorres = R.drawable.event_nodeal;
        switch (type) {
            case "0":
                break;
            case "1":
                colorres = R.drawable.event_dealing;
                break;
            case "2":
                colorres = R.drawable.event_dealed;
                break;
        }
        return colorres;
    }

    /**
     * Cached per row view. The generated binding fills all of its fields when it is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.eventimg)
        RoundAngleImageView eventimg;  //事件图片
        @BindView(R.id.eventSrc)
        ImageView eventSrc;
        @BindView(R.id.eventitle)
        TextView eventitle;  //事件标题
        @BindView(R.id.hdmc)
        TextView hdmc;  //河道名称
        @BindView(R.id.reportname)
        TextView reportname;  //事件上报人
        @BindView(R.id.reporttime)
        TextView reporttime;  //事件上报时间
        @BindView(R.id.ing_eventstatus)
        ImageView ingEventstatus;  //事件状态
        @BindView(R.id.jdtab)
        TextView jdtab;
        @BindView(R.id.tv_eventstatus)
        TextView tvEventstatus;  //事件状态
        @BindView(R.id.clrtab)
        TextView clrtab;
        @BindView(R.id.tv_clr)
        TextView tvClr;  //处理人
        @BindView(R.id.cltime)
        TextView cltime;  //处理时间
        @BindView(R.id.operat_line)
        View operatLine;
        @BindView(R.id.event_process_edit)
        TextView eventProcessEdit;
        @BindView(R.id.event_process_del)
        TextView eventProcessDel;
        @BindView(R.id.event_process_txt)
        TextView eventProcessTxt;
        @BindView(R.id.operatr_lay)
        LinearLayout operatrLay;
        @BindView(R.id.linecontent)
        LinearLayout linecontent;
        @BindView(R.id.finish)
        ImageView finish;
        @BindView(R.id.reporter_person_tag)
        TextView reporterPersonTag;
        @BindView(R.id.reporter_time_tag)
        TextView reporterTimeTag;


        /**
         * Binding must come before the corner calls, because eventimg stays null until ButterKnife
         * fills it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            eventimg.setRoundHeight(5);
            eventimg.setRoundWidth(5);

        }
    }
}
