/*
 * Binds a list of task or event records to rows of task_list_item and wires each row's buttons to
 * the screens that act on them. bindView reuses a row's ViewHolder through the view tag and fills
 * the thumbnail and texts. It then picks which operation buttons and bar to show by comparing the
 * logged-in user id, read once in the constructor, with the record's approver id (sprid) and
 * reporter id. Next it colours the status text and registers click handlers that check network
 * access before starting the detail, update, edit or image-preview activity, or before handing the
 * id to delListener. The field operate is shared by all rows: a bind may overwrite it, and the
 * update screen receives whatever value it holds at click time.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.cylario.xhy.util.DateUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.util.TimeUtil;
import com.cylario.xhy.util.UiUtil;
import com.cylario.xhy.works.activity.EventDetailActivity;
import com.cylario.xhy.works.activity.EventUpdateActivity;
import com.cylario.xhy.works.activity.RiverwayReportActivity;
import com.cylario.xhy.works.activity.ViewPagerActivityforPreview;
import com.cylario.xhy.works.vo.TaskListResult;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TasklistAdapterNew extends BaseListAdapter<TaskListResult.RowsEntity> {
    /**
     * Used for the dp conversion, resource colours, network checks, toasts and starting activities
     * from the click handlers.
     */
    public Context mContext;
    /**
     * Replaced by each bound row that has images; only its first entry is read, for that row's
     * thumbnail.
     */
    List<String> Imglist = new ArrayList<String>();
    /**
     * Set to "1" or "3" only while binding a row whose clfs is 1 or 3, and read by the
     * event_process_txt click handler when the click happens, so it holds the value from the
     * latest such bind, which need not be the clicked row's.
     */
    String operate = "";//操作,1催办，3督办
    /**
     * Read once at construction from shared preferences, with "" when no id is stored; a later
     * change of login is not seen by this adapter.
     */
    private String userid;//登录人ID
    /**
     * May be null; the delete handler then does nothing.
     */
    delListener listener;
    public TasklistAdapterNew(Context mContext, List<TaskListResult.RowsEntity> list, delListener listener) {
        super(mContext, list);
        this.userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
        this.mContext = mContext;
        this.listener = listener;
    }

    /**
     * Called for each visible row with a possibly recycled view, so any view this method does not
     * set in a given branch keeps the state an earlier row left on it.
     */
    @Override
    public View bindView(int position, View view, ViewGroup parent) {
        final TaskListResult.RowsEntity result = list.get(position);
        final ViewHolder holder;
        // A fresh row is inflated without attaching it to parent and gets a new holder stored in
        // its tag; a recycled row returns that stored holder.
        if (view == null) {
            view = mInflater.inflate(R.layout.task_list_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // 80dp in pixels, used for both width and height so the thumbnail is resized to a square
        // and centre-cropped.
        int loadSize = DipPixUtil.dip2px(mContext, 80);
        // beforeImgArray must not be null. With no images a request is still made, so Picasso
        // replaces any image left in a recycled row and shows the placeholder while it loads.
        if (result.beforeImgArray.size() > 0) {
            Imglist = result.beforeImgArray;
            Picasso.get().load(Imglist.get(0)).placeholder(R.drawable.noimage_square).resize(loadSize, loadSize).centerCrop().into(holder.img);//加载图片
        } else {
            Picasso.get().load("http://www.noimage.com").placeholder(R.drawable.noimage_square).resize(loadSize, loadSize).centerCrop().into(holder.img);//加载图片
        }
        holder.eventTitle.setText(result.eventname);
        holder.eventRiver.setText("河道：" + result.rvnm);
        // adminduty is appended in parentheses only when non-empty: reporter "A" with adminduty
        // "B" gives "上报人：A(B)", and with an empty adminduty just "上报人：A".
        boolean isad = TextUtils.isEmpty(result.adminduty);
        // clfs 1 and 2 label the person as reporter and 3 as dispatcher; any other value leaves
        // the text from the previous row.
        if ("1".equals(result.clfs)) {
            holder.eventReporter.setText("上报人：" + result.reporter + (isad ? "" : "(" + result.adminduty + ")"));
        } else if ("2".equals(result.clfs)) {
            holder.eventReporter.setText("上报人：" + result.reporter + (isad ? "" : "(" + result.adminduty + ")"));
        } else if ("3".equals(result.clfs)) {
            holder.eventReporter.setText("派发人：" + result.reporter + (isad ? "" : "(" + result.adminduty + ")"));
        }
        String strtime = DateUtil.dateToStrShort(DateUtil.strToDateLong(result.reportdate));
        holder.eventTime.setText(strtime);

        // Runs after the reporter text is set, so for source "2" the anonymous label overrides it.
        if ("1".equals(result.eventsource)) {
            holder.eventSrc.setVisibility(View.GONE);//事件图标,来源上报，隐藏
        } else if ("2".equals(result.eventsource)) {
            holder.eventSrc.setVisibility(View.VISIBLE);//事件图标,来源投诉，显示
            holder.eventReporter.setText("上报人：匿名");
        } else {
            holder.eventSrc.setVisibility(View.GONE);//事件图标,来源不存在，隐藏
        }
        holder.eventStatus.setText(result.statusname);
        // Three cases by user id: approver but not reporter shows no operations; reporter may get
        // edit, delete and the urge or supervise text; anyone else may get only that text. A
        // reporter who is also approver falls into the second case.
        if (StringUtil.setNulltonullstr(result.sprid).equals(userid) && !StringUtil.setNulltonullstr(result.reporterid).equals(userid) ) {//不显示任何操作按钮
            holder.operatLine.setVisibility(View.GONE);
            holder.operatrLay.setVisibility(View.GONE);
        } else if (StringUtil.setNulltonullstr(result.reporterid).equals(userid) ) {//判断是上报人是否为登录人
            holder.operatLine.setVisibility(View.GONE);
            holder.operatrLay.setVisibility(View.GONE);
            if ("0".equals(result.status)){//判断状态为待处理
                holder.eventProcessEdit.setVisibility(View.VISIBLE);
                holder.eventProcessDel.setVisibility(View.VISIBLE);
            }else{
                holder.eventProcessEdit.setVisibility(View.GONE);
                holder.eventProcessDel.setVisibility(View.GONE);
            }
            if ("1".equals(result.clfs)) {//判断是否为上报
                holder.eventProcessTxt.setText("催办");//显示催办按钮
                operate = "1";
                // Visible only when getDatePoor between now and reportdate reaches
                // Const.urgeTimeLimit; if reportdate does not parse, the ParseException is printed
                // and the text keeps its earlier visibility.
                try {
                    //判断当前时间距离上报时间达到催办时限时，显示催办按钮
                    holder.eventProcessTxt.setVisibility(TimeUtil.getDatePoor(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(result.reportdate)) >= Const.urgeTimeLimit ? View.VISIBLE : View.GONE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if ("3".equals(result.clfs) && !(StringUtil.setNulltonullstr(result.reporterid).equals(userid)&&StringUtil.setNulltonullstr(result.reporterid).equals(StringUtil.setNulltonullstr(result.sprid)))) {//判断是否是派发
                holder.eventProcessTxt.setText("督办");//显示督办按钮
                operate = "3";
                // This parse uses a date-only pattern and stops after it, so a full timestamp is
                // read as midnight of its day, whereas the urge check above keeps the time of day.
                // Any exception, not only a parse failure, leaves the visibility unchanged.
                try {
                    //判断当前时间距离上报时间达到督办时限时，显示督办按钮
                    holder.eventProcessTxt.setVisibility(TimeUtil.getDatePoor(new Date(), new SimpleDateFormat("yyyy-MM-dd").parse(result.reportdate)) >= Const.superviseTimeLimit ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.eventProcessTxt.setVisibility(View.GONE);
            }
            if (("2").equals(result.status)) {//如果状态为已审核 ，不显示催办督办按钮
                holder.eventProcessTxt.setVisibility(View.GONE);
            }
            // delshow reads the edit button and editshow the delete button; both only feed the OR
            // below, so the result is the same.
            boolean delshow=holder.eventProcessEdit.getVisibility() != View.GONE;
            boolean editshow=holder.eventProcessDel.getVisibility() != View.GONE;
            boolean cuibanshow=holder.eventProcessTxt.getVisibility() != View.GONE;

            // The bar stays hidden from above unless at least one of the three buttons is visible.
            if (delshow||editshow||cuibanshow){
                holder.operatLine.setVisibility(View.VISIBLE);
                holder.operatrLay.setVisibility(View.VISIBLE);
            }
        } else {
            // Here edit and delete are always hidden, so only the urge or supervise text can bring
            // the bar back.
            holder.operatLine.setVisibility(View.GONE);
            holder.operatrLay.setVisibility(View.GONE);
            holder.eventProcessEdit.setVisibility(View.GONE);
            holder.eventProcessDel.setVisibility(View.GONE);
            if ("1".equals(result.clfs)) {
                holder.eventProcessTxt.setText("催办");
                operate = "1";
                try {
                    holder.eventProcessTxt.setVisibility(TimeUtil.getDatePoor(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(result.reportdate)) >= Const.urgeTimeLimit ? View.VISIBLE : View.GONE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if ("3".equals(result.clfs) && !(StringUtil.setNulltonullstr(result.reporterid).equals(userid)&&StringUtil.setNulltonullstr(result.reporterid).equals(StringUtil.setNulltonullstr(result.sprid)))) {
                holder.eventProcessTxt.setText("督办");
                operate = "3";
                try {
                    holder.eventProcessTxt.setVisibility(TimeUtil.getDatePoor(new Date(), new SimpleDateFormat("yyyy-MM-dd").parse(result.reportdate)) >= Const.superviseTimeLimit ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.eventProcessTxt.setVisibility(View.GONE);
            }
            if (("2").equals(result.status)) {
                holder.eventProcessTxt.setVisibility(View.GONE);
            }
            boolean cuibanshow=holder.eventProcessTxt.getVisibility() != View.GONE;
            if (cuibanshow){
                holder.operatLine.setVisibility(View.VISIBLE);
                holder.operatrLay.setVisibility(View.VISIBLE);
            }
        }

        // prostatus decides the colour when non-empty, with status as the fallback; values other
        // than "0", "1" and "2" leave the colour from the previous row.
        if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.prostatus))) {//判断单据处理状态
            if (StringUtil.setNulltonullstr(result.prostatus).equals("0")) {//待处理
                holder.eventStatus.setTextColor(mContext.getResources().getColor(R.color.color_bottom_text_press));
            } else if (StringUtil.setNulltonullstr(result.prostatus).equals("1")) {//待审核
                holder.eventStatus.setTextColor(mContext.getResources().getColor(R.color.green_text_color));
            } else if (StringUtil.setNulltonullstr(result.prostatus).equals("2")) {//已审核
                holder.eventStatus.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
            }
        } else {
            if (StringUtil.setNulltonullstr(result.status).equals("0")) {//待处理
                holder.eventStatus.setTextColor(mContext.getResources().getColor(R.color.color_bottom_text_press));
            } else if (StringUtil.setNulltonullstr(result.status).equals("1")) {//待审核
                holder.eventStatus.setTextColor(mContext.getResources().getColor(R.color.green_text_color));
            } else if (StringUtil.setNulltonullstr(result.status).equals("2")) {//已审核
                holder.eventStatus.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
            }
        }
        // Hides the text unconditionally, overriding every visibility worked out above; the bar
        // visibility derived from it stays as set unless the check below hides it.
        holder.eventProcessTxt.setVisibility(View.GONE);//不显示催办督办按钮
        // Without the edit and delete buttons the bar would stand empty.
        if (holder.eventProcessEdit.getVisibility() == View.GONE && holder.eventProcessDel.getVisibility() == View.GONE) {
            holder.operatLine.setVisibility(View.GONE);
            holder.operatrLay.setVisibility(View.GONE);
        }
        // The click handler reads the holder's eventProcessTxt visibility when the click happens,
        // not the value it had at bind time.
        final ViewHolder holder1 = holder;
        // Opens the update screen with the row's event, river and approver data, after a network
        // check.
        setOnInViewClickListener(R.id.event_process_txt, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (!NetStateUtil.hasNetWorkConnection(mContext)) {
                    UiUtil.showToast(mContext, "当前无可用网络");
                } else {
                    Intent intent = new Intent(mContext, EventUpdateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("eventstatus", StringUtil.setNulltonullstr(result.status));  //事件状态
                    bundle.putString("eventid", StringUtil.setNulltonullstr(result.id));  //事件ID
                    bundle.putString("hdbm", StringUtil.setNulltonullstr(result.hdbm));  //河道编码
                    bundle.putString("hdmc", StringUtil.setNulltonullstr(result.rvnm));  //河道名称
                    bundle.putString("sprid", StringUtil.setNulltonullstr(result.sprid));
                    bundle.putString("photobefore", StringUtil.setNulltonullstr(result.photobefore));
                    // clfs codes map to labels; any other code sends an empty label.
                    String clfs = "";
                    if ("1".equals(StringUtil.setNulltonullstr(result.clfs))) {//1上报
                        clfs = "上报";
                    } else if ("2".equals(StringUtil.setNulltonullstr(result.clfs))) {//2自行处理
                        clfs = "自行处理";
                    } else if ("3".equals(StringUtil.setNulltonullstr(result.clfs))) {//3派发
                        clfs = "派发";
                    }
                    bundle.putString("flag", "Task");
                    bundle.putString("operate", operate);
                    bundle.putString("clfs", clfs);
                    bundle.putString("reportid", StringUtil.setNulltonullstr(result.reporterid));
                    // Sent as the strings "true" or "false", while the row click below sends
                    // fromxhy as a boolean.
                    bundle.putString("fromxhy", StringUtil.setNulltostr(result.reporterid).equals(userid)?"true":"false");
                    if (holder1.eventProcessTxt.getVisibility() == View.VISIBLE) {
                        bundle.putBoolean("showOperate", true);
                    } else {
                        bundle.putBoolean("showOperate", false);
                    }
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        // The cast needs beforeImgArray to be an ArrayList at runtime, or the click throws
        // ClassCastException.
        setOnInViewClickListener(R.id.img_, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (!NetStateUtil.hasNetWorkConnection(mContext)) {
                    UiUtil.showToast(mContext, "当前无可用网络");
                } else {
                    Intent intent = new Intent(mContext, ViewPagerActivityforPreview.class);//跳转到图片预览界面
                    intent.putStringArrayListExtra("photos", (ArrayList<String>) result.beforeImgArray);
                    intent.putExtra("child", 0);
                    mContext.startActivity(intent);
                }
            }
        });
        setOnInViewClickListener(R.id.event_process_del, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                LogUtil.printE("onclick","adaper");
                if (!NetStateUtil.hasNetWorkConnection(mContext)) {
                    UiUtil.showToast(mContext, "当前无可用网络");
                } else {
                    if ( listener!= null) {
                        // Passes the raw id, possibly null, to the listener; this adapter does not
                        // remove the row itself.
                        listener.delete(result.id);
                    }
                }
            }
        });
        // Opens the report screen in edit mode; this operate extra is the boolean true, unrelated
        // to the operate field.
        setOnInViewClickListener(R.id.event_process_edit, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (!NetStateUtil.hasNetWorkConnection(mContext)) {
                    UiUtil.showToast(mContext, "当前无可用网络");
                } else {
                    Intent intent = new Intent(mContext, RiverwayReportActivity.class);//跳转到事件上报界面编辑
                    intent.putExtra("operate", true);
                    intent.putExtra("rvnm", StringUtil.setNulltonullstr(result.rvnm));
                    // Joins type and name with a hyphen, e.g. type "T" and name "N" give "T-N";
                    // the codes travel separately in the next two extras.
                    intent.putExtra("eventname", StringUtil.setNulltonullstr(result.eventtype) + "-" + StringUtil.setNulltonullstr(result.eventname));
                    intent.putExtra("eventtypeCode", StringUtil.setNulltonullstr(result.eventtypemc));
                    intent.putExtra("eventnameCode", StringUtil.setNulltonullstr(result.eventnamemc));
                    intent.putExtra("address", StringUtil.setNulltonullstr(result.address));
                    intent.putExtra("id", StringUtil.setNulltonullstr(result.id));
                    intent.putExtra("photobefore", StringUtil.setNulltonullstr(result.photobefore));
                    intent.putStringArrayListExtra("photos", (ArrayList<String>) result.beforeImgArray);
                    intent.putExtra("handlperson",StringUtil.setNulltonullstr(result.handlperson));
                    intent.putExtra("eventcontent", StringUtil.setNulltonullstr(result.eventcontent));
                    intent.putExtra("eventleavel", StringUtil.setNulltonullstr(result.eventleavel));
                    intent.putExtra("eventclfs", StringUtil.setNulltonullstr(result.clfs));
                    mContext.startActivity(intent);
                }
            }
        });
        // Opens the detail screen; toprocess is true unless status is "2", and flag is "Complaint"
        // for event source "2", otherwise "Task".
        setOnInViewClickListener(R.id.event_lay, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                if (!NetStateUtil.hasNetWorkConnection(mContext)) {
                    UiUtil.showToast(mContext, "当前无可用网络");
                } else {
                    Intent report = new Intent(mContext, EventDetailActivity.class);
                    Bundle bundle = new Bundle();
                    if (StringUtil.setNulltonullstr(result.status).equals("0")) {
                    }

                    bundle.putBoolean("processed", true);
                    bundle.putBoolean("toprocess", !StringUtil.setNulltonullstr(result.status).equals("2"));
                    bundle.putBoolean("fromxhy",StringUtil.setNulltonullstr(result.reporterid).equals(userid));
                    // These values are passed as they are, without null normalisation.
                    bundle.putCharSequence("reporterid", result.reporterid);
                    bundle.putCharSequence("id", result.id);
                    bundle.putString("flag", "2".equals(result.eventsource)?"Complaint":"Task");
                    bundle.putCharSequence("clfs", result.clfs);
                    report.putExtras(bundle);
                    mContext.startActivity(report);
                }
            }
        });

        return view;
    }


    /**
     * Callback the owner supplies to act on a delete click; it receives the event id.
     */
    public interface delListener{
        void delete(String id);
    }



    /**
     * Holds one row's views; its constructor lets ButterKnife fill the annotated fields from the
     * row view, so each id here must exist in task_list_item with a matching type.
     */
    static class ViewHolder {
        @BindView(R.id.img_)
        ImageView img;
        @BindView(R.id.event_title)
        TextView eventTitle;
        @BindView(R.id.event_time)
        TextView eventTime;
        @BindView(R.id.event_river)
        TextView eventRiver;
        @BindView(R.id.event_reporter)
        TextView eventReporter;
        @BindView(R.id.event_status)
        TextView eventStatus;
        @BindView(R.id.event_lay)
        LinearLayout eventLay;
        @BindView(R.id.operat_line)
        View operatLine;
        @BindView(R.id.eventSrc)
        ImageView eventSrc;
        @BindView(R.id.event_process_del)
        TextView eventProcessDel;
        @BindView(R.id.event_process_edit)
        TextView eventProcessEdit;
        @BindView(R.id.event_process_txt)
        TextView eventProcessTxt;
        @BindView(R.id.operatr_lay)
        LinearLayout operatrLay;
        @BindView(R.id.divider_line)
        View dividerLine;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
