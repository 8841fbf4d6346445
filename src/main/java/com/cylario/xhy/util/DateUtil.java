package com.cylario.xhy.util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions and date pickers. The server sends times as "yyyy-MM-dd HH:mm:ss"; lists
 * show the date ("yyyy-MM-dd"), details the date and minute ("yyyy-MM-dd HH:mm").
 */
public class DateUtil {

    private static final String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_MID = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_SHORT = "yyyy-MM-dd";
    private static final String FORMAT_MONTH = "yyyy-MM";

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null, empty or other text gives null.
     */
    public static Date strToDateLong(String strDate) {
        return parse(strDate, FORMAT_LONG);
    }

    /**
     * "yyyy-MM-dd"; a null date gives "".
     */
    public static String dateToStrShort(Date date) {
        return format(date, FORMAT_SHORT);
    }

    /**
     * "yyyy-MM-dd HH:mm"; a null date gives "".
     */
    public static String dateToStrMid(Date date) {
        return format(date, FORMAT_MID);
    }

    /**
     * Re-formats a date text from one pattern to another, e.g. "2018-05-06 08:30:00" with
     * "yyyy-MM-dd HH:mm:ss" and "MM-dd HH:mm" gives "05-06 08:30". Text that does not parse is
     * returned unchanged (null gives "").
     */
    public static String strToDatetoStr(String strDate, String fromFormat, String toFormat) {
        Date date = parse(strDate, fromFormat);
        if (date == null) {
            return strDate == null ? "" : strDate;
        }
        return format(date, toFormat);
    }

    /**
     * Shows a year and month picker inside container and writes the picked month as "yyyy-MM"
     * into textView, at once and on every change. It starts at the month textView already shows,
     * else at the current month.
     */
    public static void selectYearMonthAndTime(Context context, FrameLayout container, final TextView textView) {
        final Calendar calendar = Calendar.getInstance();
        Date shown = parse(textView.getText().toString(), FORMAT_MONTH);
        if (shown != null) {
            calendar.setTime(shown);
        }

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);

        final NumberPicker yearPicker = new NumberPicker(context);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        yearPicker.setMinValue(Math.min(thisYear - 10, calendar.get(Calendar.YEAR)));
        yearPicker.setMaxValue(thisYear);
        yearPicker.setValue(Math.min(calendar.get(Calendar.YEAR), thisYear));
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        final NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                textView.setText(yearMonth(yearPicker.getValue(), monthPicker.getValue()));
            }
        };
        yearPicker.setOnValueChangedListener(changeListener);
        monthPicker.setOnValueChangedListener(changeListener);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DipPixUtil.dip2px(context, 16), 0, DipPixUtil.dip2px(context, 16), 0);
        pickers.addView(yearPicker, params);
        pickers.addView(monthPicker, params);

        container.removeAllViews();
        container.addView(pickers, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        container.setVisibility(View.VISIBLE);

        textView.setText(yearMonth(yearPicker.getValue(), monthPicker.getValue()));
    }

    /**
     * Asks for a date, then a time, and writes "yyyy-MM-dd HH:mm" into textView. The pickers start
     * at the date textView shows ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"), else at now. The text is
     * written only once the time is set; cancelling either picker leaves it as it was.
     */
    public static void selectDateAndTime(final Context context, final TextView textView) {
        final Calendar calendar = Calendar.getInstance();
        String text = textView.getText().toString();
        Date shown = parse(text, FORMAT_MID);
        if (shown == null) {
            shown = parse(text, FORMAT_SHORT);
        }
        if (shown != null) {
            calendar.setTime(shown);
        }

        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        textView.setText(format(calendar.getTime(), FORMAT_MID));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static String yearMonth(int year, int month) {
        return String.format(Locale.CHINA, "%04d-%02d", year, month);
    }

    private static Date parse(String strDate, String pattern) {
        if (strDate == null || strDate.length() == 0) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        formatter.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(strDate, pos);
    }

    private static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
