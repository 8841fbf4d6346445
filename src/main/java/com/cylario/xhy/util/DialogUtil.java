/*
 * Builds and shows the app's modal dialogs and anchored popup menus, each inflated from a layout
 * resource, and returns the user's choice through a listener passed in by the caller. Most modal
 * dialogs share the static slot d: each opener dismisses whatever d is showing, replaces it, and
 * hideDialog closes it, so at most one of them is on screen at a time. The GPS notice and
 * riverBackDialog keep their own dialog objects instead. The filter popups refill the shared
 * tvlists with their option labels, keep the current choice in static strings that their click
 * handlers update, and report those strings when the submit view is tapped.
 */
package com.cylario.xhy.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.listener.IEditTextDialogListener;
import com.cylario.xhy.listener.IRiverDeteleListener;
import com.cylario.xhy.listener.IRiverSelectListener;
import com.cylario.xhy.listener.ISelChartListener;
import com.cylario.xhy.listener.ISxListener;
import com.cylario.xhy.listener.IThreeTipDialogListener;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.listener.ITjListener;
import com.cylario.xhy.login.activity.LoginActivity;
import com.cylario.xhy.login.vo.LoginResult;
import com.cylario.xhy.rivers.adapter.RiverSelectAdapter;
import com.cylario.xhy.rivers.adapter.SxhhAdapter;
import com.cylario.xhy.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DialogUtil {

    /**
     * d is the single slot shared by most dialog openers and by hideDialog; gpsDailog is kept
     * apart so the GPS notice can stay up while another dialog replaces d.
     */
    public static Dialog d, gpsDailog;

    /**
     * Option labels of whichever filter popup was opened last; every filter popup clears and
     * refills it, and their click handlers index into it when tapped, so they act on the most
     * recent list.
     */
    public static List<TextView> tvlists = new ArrayList<>();


    /**
     * Period currently chosen in showChartDialog; it holds either a label's text or the marker
     * "按月选择" when the last, custom label was tapped.
     */
    static String time = "";
    /**
     * Set by showChartDialog while matching the incoming period: it ends true when no label
     * matched or the match contains a dash, and then the custom label shows that value.
     */
    static boolean istime = true;
    /**
     * Current event or status choice and river name/code of the filter popups; an empty string
     * means no event or status is selected.
     */
    static String sx_hlmc = "";
    static String sx_hdbm = "";
    static String sx_event = "";
    static String sx_status = "";

    /**
     * Last river picked in showSelRiverDialog; each opening resets all three to empty, so a save
     * with no pick sends empty codes.
     */
    public static String rvcd = "";//河道编码
    public static String rvReachCode = "";
    public static String rvname = "";//河道名称


    /**
     * Two-button dialog with a title and message in d. Confirm and cancel call the listener and
     * then dismiss, but both do so only when a listener is given. With a null listener the buttons
     * leave the dialog open, and only the back key closes it, because touches outside are ignored.
     */
    public static final void showSelectDialog(final Context context, String title, String cont, final ITipDialogListener listener) {
        if (null != d && d.isShowing()) {
            d.dismiss();
        }
        d = new Dialog(context, R.style.MyDialogStyle);
        final View view = View.inflate(context, R.layout.select_dialog, null);
        d.setContentView(view);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(false);
        d.show();

        TextView content = (TextView) view.findViewById(R.id.content);
        final TextView t = (TextView) view.findViewById(R.id.title);
        t.setText(title);
        content.setText(cont);

        // The buttons are looked up and wired only if the layout contains them, so a layout
        // without one simply skips that listener.
        if (view.findViewById(R.id.confirm) != null) {
            view.findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.confirm(view);
                        d.dismiss();
                    }

                }
            });
        }

        if (view.findViewById(R.id.cancel) != null) {
            view.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.cancle(view);
                        d.dismiss();
                    }
                }
            });
        }

    }

    /**
     * GPS notice kept in gpsDailog instead of d, so opening any other dialog does not close it. A
     * tap outside or the back key cancels it. The save button dismisses it whether or not a
     * listener was passed, after first calling confirm when one is present.
     */
    public static final void showGPSNoticeDialog(final Context context, String cont, final ITipDialogListener listener) {
        if (null != gpsDailog && gpsDailog.isShowing()) {
            gpsDailog.dismiss();
        }
        gpsDailog = new Dialog(context, R.style.MyDialogStyle);
        final View view = View.inflate(context, R.layout.notice_dialog, null);
        gpsDailog.setContentView(view);
        gpsDailog.setCancelable(true);
        gpsDailog.setCanceledOnTouchOutside(true);
        gpsDailog.show();
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText(cont);
        if (view.findViewById(R.id.save) != null) {
            view.findViewById(R.id.save).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener){
                        listener.confirm(view);
                    }

                    gpsDailog.dismiss();

                }
            });
        }
    }


    /**
     * Single-button notice in d with a title and message. Save calls confirm when a listener
     * exists and always dismisses, so a null listener still lets the user close it.
     */
    public static final void showNoticeDialog(final Context context, String title, String cont, final ITipDialogListener listener) {
        if (null != d && d.isShowing()) {
            d.dismiss();
        }
        d = new Dialog(context, R.style.MyDialogStyle);
        final View view = View.inflate(context, R.layout.notice_dialog, null);
        d.setContentView(view);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(false);
        d.show();
        TextView content = (TextView) view.findViewById(R.id.content);
        final TextView t = (TextView) view.findViewById(R.id.title);
        t.setText(title);
        content.setText(cont);
        if (view.findViewById(R.id.save) != null) {
            view.findViewById(R.id.save).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener)
                        listener.confirm(view);
                    d.dismiss();

                }
            });
        }
    }


    /**
     * Two-button variant built on select_dialog that sets only the message and leaves the layout's
     * own title. Unlike showSelectDialog, both buttons always dismiss, calling confirm or cancle
     * first only when the listener is present.
     */
    public static final void showNoticeDialog(final Context context, String cont, final ITipDialogListener listener) {
        if (null != d && d.isShowing()) {
            d.dismiss();
        }
        d = new Dialog(context, R.style.MyDialogStyle);
        final View view = View.inflate(context, R.layout.select_dialog, null);
        d.setContentView(view);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(false);
        d.show();
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText(cont);

        if (view.findViewById(R.id.confirm) != null) {
            view.findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener)
                        listener.confirm(view);
                    d.dismiss();

                }
            });
        }

        if (view.findViewById(R.id.cancel) != null) {
            view.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener)
                        listener.cancle(view);
                    d.dismiss();
                }
            });
        }

    }


    /**
     * Text-entry dialog in d, pre-filled with editStr. The caret is placed at its end, so editStr
     * must not be null. Save dismisses first and then passes the typed text to the listener, which
     * receives the view and the current string.
     */
    public static final void showProcessDialog(final Context context, String title, String editStr, final IEditTextDialogListener listener) {
        if (null != d && d.isShowing()) {
            d.dismiss();
        }
        d = new Dialog(context, R.style.MyDialogStyle);
        final View view = View.inflate(context, R.layout.process_dialog, null);

        d.setContentView(view);
        final EditText content = (EditText) view.findViewById(R.id.content);
        content.setText(editStr);

        // Puts the cursor after the pre-filled text; for "abc" the selection index is 3.
        content.setSelection(editStr.length());
        final TextView titleTxt = (TextView) view.findViewById(R.id.title);

        titleTxt.setText(title);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);
        d.show();
        if (view.findViewById(R.id.save) != null) {
            view.findViewById(R.id.save).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();

                    if (null != listener)
                        listener.confirm(view, content.getText().toString());
                }
            });
        }

    }

    /**
     * Same entry dialog with an empty starting text, which keeps the setSelection call in the full
     * overload at index 0.
     */
    public static final void showProcessDialog(final Context context, String title, final IEditTextDialogListener listener) {
        showProcessDialog(context, title, "", listener);
    }

    /**
     * Opens the entry dialog with a null title and empty text, delegating through the
     * three-argument overload.
     */
    public static final void showProcessDialog(final Context context, final IEditTextDialogListener listener) {
        showProcessDialog(context, null, listener);
    }

    /**
     * Indeterminate progress dialog placed in d with a different style. It is closed through
     * hideDialog, or by any other opener that replaces d. Back can cancel it, outside touches
     * cannot.
     */
    public static void showProcessDialog(Context context) {
        if (null != d && d.isShowing()) {
            d.dismiss();
        }
        d = new Dialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.progress_dialog,
                null);
        d.setContentView(view);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(false);
        d.show();
    }


    /**
     * Like showSelectDialog but with caller-chosen button labels: t1 labels confirm and t2 labels
     * cancel, which also gets a fixed text color. The views are cast and used before the null
     * checks below, so the layout must contain both buttons.
     */
    public static final void TaskDialog(final Context context, String title, String cont, String t1, String t2, final ITipDialogListener listener) {
        if (null != d && d.isShowing()) {
            d.dismiss();
        }
        d = new Dialog(context, R.style.MyDialogStyle);
        final View view = View.inflate(context, R.layout.select_dialog, null);
        d.setContentView(view);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(false);
        d.show();
        TextView content = (TextView) view.findViewById(R.id.content);
        final TextView t = (TextView) view.findViewById(R.id.title);
        TextView can = (TextView) view.findViewById(R.id.cancel);
        can.setText(t2);
        can.setTextColor(Color.parseColor("#EE2704"));
        TextView confim = (TextView) view.findViewById(R.id.confirm);
        confim.setText(t1);
        t.setText(title);
        content.setText(cont);

        if (view.findViewById(R.id.confirm) != null) {
            view.findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.confirm(view);
                        d.dismiss();
                    }

                }
            });
        }

        if (view.findViewById(R.id.cancel) != null) {
            view.findViewById(R.id.cancel)
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (null != listener) {
                                listener.cancle(view);
                                d.dismiss();
                            }
                        }
                    });
        }

    }

    /**
     * Three-action dialog held in a local dia rather than d, so hideDialog and the other openers
     * never close it, and several can be open at once. Confirm, cancel and delete each call their
     * listener method and then dismiss, only when the listener is non-null.
     */
    public static final void riverBackDialog(final Context context, String title, String cont, String t1, String t2
            , final IThreeTipDialogListener listener) {
        final Dialog dia = new Dialog(context, R.style.MyDialogStyle);
        final View view = View.inflate(context, R.layout.three_select_dialog, null);
        dia.setContentView(view);
        dia.setCancelable(true);
        dia.setCanceledOnTouchOutside(false);
        dia.show();
        TextView content = (TextView) view.findViewById(R.id.content);
        final TextView t = (TextView) view.findViewById(R.id.title);
        TextView can = (TextView) view.findViewById(R.id.cancel);
        can.setText(t2);
        TextView confim = (TextView) view.findViewById(R.id.confirm);
        confim.setText(t1);
        t.setText(title);
        content.setText(cont);

        if (view.findViewById(R.id.confirm) != null) {
            view.findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.confirm(view);
                        dia.dismiss();
                    }

                }
            });
        }

        if (view.findViewById(R.id.cancel) != null) {
            view.findViewById(R.id.cancel)
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (null != listener) {
                                listener.cancle(view);
                                dia.dismiss();
                            }
                        }
                    });
        }

        if (view.findViewById(R.id.tv_delete) != null) {
            view.findViewById(R.id.tv_delete)
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (null != listener) {
                                listener.delete(view);
                                dia.dismiss();
                            }
                        }
                    });
        }
    }

    /**
     * Forced-logout notice in d that cannot be cancelled by back or outside touch, so its save
     * button is the only way out.
     */
    public static final void showExitDialog(final Context context, String content) {
        if (null != d && d.isShowing()) {
            d.dismiss();
        }
        d = new Dialog(context, R.style.MyDialogStyle);
        final View view = View.inflate(context, R.layout.notice_dialog, null);
        d.setContentView(view);
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        d.show();
        TextView t = (TextView) view.findViewById(R.id.content);
        t.setText(content);
        if (view.findViewById(R.id.save) != null) {
            view.findViewById(R.id.save).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog being shown is d, so hideDialog closes this notice before
                    // navigation.
                    hideDialog();
                    // The login screen is started only from other screens, which avoids stacking a
                    // second login screen. The context must be an Activity for the cast to hold.
                    if (!(context instanceof LoginActivity)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        ((Activity) context).startActivity(intent);
                    }

                }
            });
        }
    }


    /**
     * Uses the fixed message saying the account has logged in on another device.
     */
    public static final void showExitDialog(final Context context) {
        showExitDialog(context, "您的账号已在另一台设备上登录");
    }

    /**
     * Closes only the dialog currently in d; dialogs opened by riverBackDialog and the GPS notice
     * are unaffected.
     */
    public static final void hideDialog() {
        if (null != d && d.isShowing()) {
            d.dismiss();
        }
    }


    /**
     * Small focusable tip popup shown just below the anchor v. It wraps its content, and its text
     * is the tip argument.
     */
    public static void showTipPopWindow(final Context context, String tip, View v) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_tip, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Gives the popup a background drawable, which PopupWindow uses for dismissing on outside
        // touches and the back key.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        TextView name = (TextView) contentView.findViewById(R.id.name);
        name.setText(tip);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        mPopupWindow.showAsDropDown(v);
    }

    /**
     * Full-width dropdown under v listing the maps in mapList through RiverSelectAdapter. Picking
     * a row closes the popup first and then forwards the picked name and code to tjListener if one
     * was given.
     */
    public static void showTopPopWindow(Context context, View v
            , List<Map<String, String>> mapList, ITjListener tjListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_dj_select, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Transparent background from getDrawable, which lets the outside-touchable popup close
        // when the user taps elsewhere.
        popupWindow.setBackgroundDrawable(getDrawable(context));

        ListView listView = contentView.findViewById(R.id.listview);

        listView.setAdapter(new RiverSelectAdapter(context, mapList, new RiverSelectAdapter.SelListener() {
            @Override
            public void getListenr(String rvnm, String rvcd) {
                popupWindow.dismiss();
                if (null != tjListener)
                    tjListener.getTjdata(rvnm,rvcd);
            }
        }));
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        popupWindow.showAsDropDown(v);

    }


    /**
     * Same list dropdown as showTopPopWindow, except the popup wraps its content width instead of
     * filling the screen.
     */
    public static void showZntjTopPopWindow(Context context, View v
            , List<Map<String, String>> mapList, ITjListener tjListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_dj_select, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getDrawable(context));

        ListView listView = contentView.findViewById(R.id.listview);

        listView.setAdapter(new RiverSelectAdapter(context, mapList, new RiverSelectAdapter.SelListener() {
            @Override
            public void getListenr(String rvnm, String rvcd) {
                popupWindow.dismiss();
                if (null != tjListener)
                    tjListener.getTjdata(rvnm,rvcd);
            }
        }));
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        popupWindow.showAsDropDown(v);

    }

    /**
     * Builds a fully transparent oval ShapeDrawable used only as a popup background; its shape is
     * invisible, so it only serves to enable outside-touch dismissal.
     */
    private static Drawable getDrawable(Context context) {
        // 设置弹窗的背景边框变图
        ShapeDrawable bgdrawable = new ShapeDrawable(
                new OvalShape());
        bgdrawable.getPaint().setColor(
                context.getResources().getColor(
                        android.R.color.transparent));
        return bgdrawable;
    }


    /**
     * Period picker popup under v with five preset labels and a sixth custom month label. It marks
     * the label matching hhtime, tracks taps in the static time field, and on submit reports the
     * chosen period to selChartListener. The list argument is not read here.
     */
    public static final void showChartDialog(final Context context, ArrayList<RiverBean.RowsBean> list, View v
            , final String hhtime, final ISelChartListener selChartListener) {
        // Clearing first keeps the index math below valid: after the six adds, index 5 is always
        // the custom label.
        tvlists.clear();
        View view = LayoutInflater.from(context).inflate(R.layout.chart_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.popupAnimation);


        TextView t1 = (TextView) view.findViewById(R.id.currentweek);

        final TextView t2 = (TextView) view.findViewById(R.id.currentmonth);

        TextView t3 = (TextView) view.findViewById(R.id.threeweek);

        TextView t4 = (TextView) view.findViewById(R.id.sixweek);

        final TextView t5 = (TextView) view.findViewById(R.id.year);


        final TextView t6 = (TextView) view.findViewById(R.id.seltime);

        TextView sub = (TextView) view.findViewById(R.id.sub);


        final FrameLayout timecontain = (FrameLayout) view.findViewById(R.id.timecontain);

        tvlists.add(t1);
        tvlists.add(t2);
        tvlists.add(t3);
        tvlists.add(t4);
        tvlists.add(t5);
        tvlists.add(t6);

        // Starts from the caller's period, so submitting without tapping anything reports hhtime
        // unchanged.
        time = hhtime;
        initChart();
        istime = true;

        // Selects every label whose text equals hhtime. A plain match clears istime; a match
        // containing a dash keeps it true, so the custom label is also filled and selected below.
        for (int i = 0; i < tvlists.size(); i++) {
            if (tvlists.get(i).getText().toString().equals(hhtime)) {
                tvlists.get(i).setSelected(true);
                istime = false;

                // A dashed value is treated as a custom month, so the last label must show and
                // hold it even if it happens to equal a preset text.
                if (hhtime.contains("-")) {
                    istime = true;
                }
            }
        }


        // No preset matched, or the value is a custom month: it is shown in the sixth label and
        // selected. For example, a value that matches none of the five presets appears in the
        // custom slot.
        if (istime == true) {
            tvlists.get(tvlists.size() - 1).setText(hhtime);
            tvlists.get(tvlists.size() - 1).setSelected(true);
        }

        // Submit closes the popup and reports the period to the listener, when one is present.
        sub.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (null != selChartListener) {
                    // After a tap on the custom label time holds the marker, so the report uses
                    // the sixth label's current text instead; otherwise it is the tapped preset's
                    // text or the original hhtime.
                    selChartListener.getChartTj(time.equals("按月选择") ? t6.getText().toString() : time);
                }
            }
        });

        // Each label clears all selections, selects itself and stores its text in time; finalI
        // captures the loop index for the handler.
        for (int i = 0; i < tvlists.size(); i++) {
            final int finalI = i;
            tvlists.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    initChart();
                    tvlists.get(finalI).setSelected(true);
                    time = tvlists.get(finalI).getText().toString();
                    // The last label switches time to the marker and hands the label and the
                    // timecontain layout to DateUtil.selectYearMonthAndTime for choosing a year
                    // and month.
                    if (finalI == (tvlists.size() - 1)) {
                        time = "按月选择";

                        DateUtil.selectYearMonthAndTime(context, timecontain, tvlists.get(finalI));
                    }

                }
            });
        }

        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tran));
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        popupWindow.showAsDropDown(v);

    }


    /**
     * Event filter popup: two toggles (index 0 gives "my", index 1 gives "other") plus a river
     * grid. Choices live in sx_event, sx_hlmc and sx_hdbm, seeded from the arguments, and submit
     * passes all three to sxListener.
     */
    public static final void showSXDialog(final Context context, List<LoginResult.RvListBean> list, View v
            , String selhh, String selehdbm, String selevent, final ISxListener sxListener) {
        // Resetting tvlists before adding the two toggles makes indexes 0 and 1 map to "my" and
        // "other".
        tvlists.clear();
        sx_event = selevent;
        sx_hlmc = selhh;
        sx_hdbm = selehdbm;
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.popupAnimation);


        TextView t1 = (TextView) view.findViewById(R.id.myevent);

        TextView t2 = (TextView) view.findViewById(R.id.otherevent);

        TextView sub = (TextView) view.findViewById(R.id.sub);

        FrameLayout layout = (FrameLayout) view.findViewById(R.id.timecontain);

        tvlists.add(t1);
        tvlists.add(t2);
        initEventChart();

        // Pre-selects the toggle matching the incoming event. Any other value, including an empty
        // one, leaves both unselected.
        if (selevent.equals("my")) {
            t1.setSelected(true);
        } else if (selevent.equals("other")) {
            t2.setSelected(true);
        }

        sub.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (null != sxListener) {
                    sxListener.getData(sx_event, sx_hlmc, sx_hdbm);
                }
            }


        });

        // Tapping the selected toggle clears it and empties sx_event. Tapping the other one clears
        // both, selects it and sets its value, so at most one is ever selected.
        for (int i = 0; i < tvlists.size(); i++) {
            final int finalI = i;
            tvlists.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvlists.get(finalI).isSelected()) {
                        tvlists.get(finalI).setSelected(false);
                        sx_event = "";
                    } else {
                        initEventChart();
                        tvlists.get(finalI).setSelected(true);
                        if (finalI == 0) {
                            sx_event = "my";
                        } else {
                            sx_event = "other";
                        }

                    }

                }
            });
        }

        // The river grid is filled only when list is non-null. Without it the name and code stay
        // as passed in and are reported unchanged.
        MyGridView gridView = (MyGridView) view.findViewById(R.id.gridview);
        if (null != list) {
            // The adapter gets the current code, and its callback overwrites both river fields
            // whenever the user picks a grid cell.
            SxhhAdapter adapter = new SxhhAdapter(context, list, sx_hdbm, new SxhhAdapter.Sellistener() {
                @Override
                public void sellist(String hh, String hhbm) {
                    sx_hlmc = hh;
                    sx_hdbm = hhbm;
                }
            });
            gridView.setAdapter(adapter);
        }

        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tran));
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        popupWindow.showAsDropDown(v);

    }

    /**
     * 河道编辑
     */
    public static final void showSelRiverDialog(final Context context,
                                                final IRiverSelectListener listener, final IRiverDeteleListener iRiverDeteleListener) {
        // River picker dialog in d with a typed name field and a dropdown list of
        // Const.riverBean.rows, which must exist. Save sends the name with its codes to listener;
        // delete calls iRiverDeteleListener. Neither button dismisses the dialog.
        if (null != d && d.isShowing()) {
            d.dismiss();
        }
        d = new Dialog(context, R.style.MyDialogStyle);
        final View view = View.inflate(context, R.layout.river_edit_dialog, null);

        d.setContentView(view);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);
        d.show();

        // Clears the previous pick, so stale codes from an earlier opening are never sent.
        rvcd = "";
        rvname = "";
        rvReachCode = "";

        final EditText content = (EditText) view.findViewById(R.id.content);

        TextView select = (TextView) view.findViewById(R.id.tv_select);

        final ListView listView = (ListView) view.findViewById(R.id.listview);

        // A null rows list is replaced by an empty list. Picking a row fills the text field,
        // stores the river's code, name and reach code, and hides the list.
        listView.setAdapter(new com.cylario.xhy.xhy.adapter.RiverSelectAdapter(context, Const.riverBean.rows != null ? Const.riverBean.rows : new ArrayList<RiverBean.RowsBean>(), new IRiverSelectListener() {
            @Override
            public void getData(String name, String rcd, String hdbm) {
                content.setText(name);
                rvcd = rcd;
                rvname = name;
                rvReachCode = hdbm;
                listView.setVisibility(View.GONE);

            }
        }));

        // The select view toggles the list between shown and gone.
        select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listView.getVisibility() == View.VISIBLE) {
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                }
            }
        });
        if (view.findViewById(R.id.save) != null) {
            view.findViewById(R.id.save).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (null != listener) {
                        // Codes are sent only if the field still equals the picked name. For
                        // example, after picking "X" and editing it to "X1", the listener gets
                        // "X1" with two empty codes.
                        listener.getData(content.getText().toString(), content.getText().toString().equals(rvname) ? rvcd : ""
                                , content.getText().toString().equals(rvname) ? rvReachCode : "");
                    }

                }
            });
        }

        // Delete only notifies its listener; the dialog stays open, and the stored pick is
        // unchanged.
        if (view.findViewById(R.id.delete) != null) {
            view.findViewById(R.id.delete).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (null != iRiverDeteleListener) {
                        iRiverDeteleListener.delete();
                    }

                }
            });
        }

    }


    /**
     * Status filter popup reusing sx_dialog with three toggles relabelled: index 0, 1 and 2 report
     * "0", "1" and "2". It also has the same river grid. Submit passes sx_status and the river
     * name and code to sxListener. The context argument must be non-null, and clfs and status must
     * not be null, since equals is called on them.
     */
    public static final void showDBSXDialog(final Context context, String clfs, int viewIndex
            , List<LoginResult.RvListBean> list, View v
            , String selhlmc, String selehdbm, String status, final ISxListener sxListener) {
        tvlists.clear();

        sx_status = status;
        sx_hlmc = selhlmc;
        sx_hdbm = selehdbm;

        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.popupAnimation);

        LinearLayout linsx = (LinearLayout) view.findViewById(R.id.lin_sx);

        // With clfs "1" and viewIndex 0 the lin_sx section is hidden.
        if (clfs.equals("1") && viewIndex == 0) {
            linsx.setVisibility(View.GONE);
        }

        TextView t1 = (TextView) view.findViewById(R.id.myevent);
        t1.setText("未处理");

        TextView t2 = (TextView) view.findViewById(R.id.otherevent);
        t2.setText("处理中");

        TextView t3 = (TextView) view.findViewById(R.id.event3);
        t3.setText("已完结");
        t3.setVisibility(View.VISIBLE);

        TextView sub = (TextView) view.findViewById(R.id.sub);

        ScrollView view1 = (ScrollView) view.findViewById(R.id.scrollView);

        LinearLayout child2 = (LinearLayout) view.findViewById(R.id.child2);

        FrameLayout layout = (FrameLayout) view.findViewById(R.id.timecontain);

        tvlists.add(t1);
        tvlists.add(t2);
        tvlists.add(t3);
        initEventChart();

        // Pre-selects the toggle whose code equals status; an unknown or empty status selects
        // none.
        if (status.equals("0")) {
            t1.setSelected(true);
        } else if (status.equals("1")) {
            t2.setSelected(true);
        } else if (status.equals("2")) {
            t3.setSelected(true);
        }

        sub.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (null != sxListener) {
                    sxListener.getData(sx_status, sx_hlmc, sx_hdbm);
                }
            }


        });

        // Same single-choice toggle logic as showSXDialog. A second tap on the selected label
        // clears it and empties sx_status; otherwise the tapped label becomes the only selection.
        for (int i = 0; i < tvlists.size(); i++) {
            final int finalI = i;
            tvlists.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvlists.get(finalI).isSelected()) {
                        tvlists.get(finalI).setSelected(false);
                        sx_status = "";
                    } else {
                        initEventChart();
                        tvlists.get(finalI).setSelected(true);
                        if (finalI == 0) {
                            sx_status = "0";
                        } else if (finalI == 1) {
                            sx_status = "1";
                        } else if (finalI == 2) {
                            sx_status = "2";
                        }

                    }

                }
            });
        }

        // With a list, grid picks overwrite sx_hlmc and sx_hdbm; without one, the incoming river
        // values are reported.
        MyGridView gridView = (MyGridView) view.findViewById(R.id.gridview);
        if (null != list) {
            SxhhAdapter adapter = new SxhhAdapter(context, list, sx_hdbm, new SxhhAdapter.Sellistener() {
                @Override
                public void sellist(String hlmc, String hhbm) {
                    sx_hlmc = hlmc;
                    sx_hdbm = hhbm;
                }
            });
            gridView.setAdapter(adapter);
        }

        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tran));
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        popupWindow.showAsDropDown(v);
        // Runs after the popup is shown, on the child2 layout from the inflated view.
        child2.setFocusable(false);

    }


    /**
     * Deselects every label in tvlists, whichever popup filled it last; the filter popups call it
     * before each new single selection.
     */
    static void initEventChart() {
        for (int i = 0; i < tvlists.size(); i++) {
            tvlists.get(i).setSelected(false);
        }

    }

    /**
     * Same deselect loop used by showChartDialog before marking the matching or tapped period
     * label.
     */
    static void initChart() {
        for (int i = 0; i < tvlists.size(); i++) {
            tvlists.get(i).setSelected(false);
        }
    }



}
