/*
 * Provides a reusable top bar that inflates a toolbar layout once and keeps references to its
 * parts: left icon and text, centre title, right icon and text, a count badge, a spinner and a
 * progress bar. Callers configure it through setters, each of which puts data or a click handler
 * on one part and makes that part visible. Most setters do nothing when given a zero drawable id
 * or a null string, so unused parts keep the state the layout gave them. The setRight overloads
 * all go through the three-argument setRight.
 */
package com.cylario.xhy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylario.xhy.R;

/**
 * 顶层导航栏
 * - 包括 左，右图标；右文字；横向进度条；中间标题；
 * - 是否显示取决于类对象是否为null
 */

public class XHeader extends LinearLayout {

    /**
     * Kept only so setLeftAsBack can finish the hosting activity.
     */
    private Context context;
    /**
     * Looked up in initView from the inflated toolbar layout. Each setter switches its view to
     * VISIBLE when given a usable value.
     */
    TextView tipNum;
    ImageView left_img;
    TextView title;
    ImageView right_img;
    TextView right_text;
    Toolbar toolbar;
    Spinner spinner;
    private ProgressBar progressBar;
    TextView leftText;


    public XHeader(Context context) {
        this(context, null);
    }

    public XHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView uses its parameter rather than the context field, so it can run before the
        // field is assigned.
        initView(context);
        this.context = context;
    }

    private void initView(Context context) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // With no parent given, the inflated root's layout params are dropped, and lp makes it
        // span the full width instead.
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_include_toolbar, null);
        addView(rootView, lp);
        // findViewById on this searches the subtree added just above, so these lookups must come
        // after addView.
        left_img = (ImageView) findViewById(R.id.toolbar_left_img);
        title = (TextView) findViewById(R.id.toolbar_title);
        right_img = (ImageView) findViewById(R.id.toolbar_right_img);
        right_text = (TextView) findViewById(R.id.toolbar_right_txt);
        tipNum = (TextView) findViewById(R.id.tip_num);
        spinner = (Spinner) findViewById(R.id.spinner);
        progressBar = (ProgressBar) findViewById(R.id.toolbar_pro);
        leftText = (TextView) findViewById(R.id.toolbar_left_text);
    }

    /**
     * The icon changes only for a non-zero id, but the listener is always replaced, so passing 0
     * keeps the current icon and changes only the click handler.
     */
    public void setLeft(int drawableId, OnClickListener onClickListener) {
        if (drawableId != 0) {
            left_img.setImageResource(drawableId);
            left_img.setVisibility(VISIBLE);
        }
        left_img.setOnClickListener(onClickListener);
    }

    public void setLeftText(String title) {
        if (title != null) {
            leftText.setVisibility(View.VISIBLE);
            leftText.setText(title);
        }

    }

    /**
     * The listener is attached only when the title is non-null, so a null title leaves both the
     * text and the handler unchanged.
     */
    public void setLeftText(String title, OnClickListener onClickListener) {
        if (title != null) {
            leftText.setVisibility(View.VISIBLE);
            leftText.setText(title);
            leftText.setOnClickListener(onClickListener);
        }

    }

    /**
     * Casts the stored context to Activity, so it needs the header to be created with an Activity
     * context; a tap then finishes that activity. An id of 0 changes nothing.
     */
    public void setLeftAsBack(int drawableId) {
        if (drawableId != 0) {
            left_img.setImageResource(drawableId);
            left_img.setVisibility(VISIBLE);
            left_img.setOnClickListener(view -> {
                Activity activity = (Activity) context;
                activity.finish();
            });
        }
    }

    /**
     * The image and the text share one listener. A zero id skips the image and a null title skips
     * the text, so setRight(id, listener) sets only the icon and setRightText(title, listener)
     * sets only the text.
     */
    public void setRight(int drawableId, String title, OnClickListener onClickListener) {

        if (drawableId != 0) {
            right_img.setImageResource(drawableId);
            right_img.setVisibility(VISIBLE);
            right_img.setOnClickListener(onClickListener);
        }

        if (title != null) {
            right_text.setText(title);
            right_text.setVisibility(VISIBLE);
            right_text.setOnClickListener(onClickListener);
        }
    }

    public void setRightText(String title) {
        if (title != null) {
            right_text.setText(title);
            right_text.setVisibility(VISIBLE);
        }
    }

    /**
     * The badge shows counts from 1 to 9 as digits, so 5 gives "5", while 12 gives "9+" and 0 or a
     * negative number hides it. With a drawable id of 0 the whole call, badge included, is
     * skipped.
     */
    public void setRightTipNum(int drawableId, int number, OnClickListener onClickListener) {
        if (drawableId != 0) {
            right_img.setImageResource(drawableId);
            right_img.setVisibility(VISIBLE);
            right_img.setOnClickListener(onClickListener);
            if (number > 0 && number < 10) {
                tipNum.setVisibility(VISIBLE);
                tipNum.setText(number + "");
            } else if (number > 9) {
                tipNum.setVisibility(VISIBLE);
                tipNum.setText("9+");
            } else {
                tipNum.setVisibility(GONE);
            }
        }
    }

    public void setRight(int drawableId, OnClickListener onClickListener) {
        setRight(drawableId, null, onClickListener);
    }

    public void setRightText(String title, OnClickListener onClickListener) {
        setRight(0, title, onClickListener);
    }

    public void setTitle(String title) {
        if (title != null) {
            this.title.setVisibility(View.VISIBLE);
            this.title.setText(title);
        }
    }

    public void setTitle(String title, OnClickListener clickListener) {
        if (title != null) {
            this.title.setVisibility(View.VISIBLE);
            this.title.setText(title);
            this.title.setOnClickListener(clickListener);
        }

    }

    /**
     * The bounds are set by hand because setCompoundDrawables draws with the drawable's current
     * bounds. The icon goes to the right of the text with a 10 px gap. A null listener keeps any
     * handler set earlier.
     */
    public void setTitleWithIcon(String title, OnClickListener clickListener, Integer drawableId) {
        if (title != null) {
            this.title.setVisibility(View.VISIBLE);
            this.title.setText(title);
            Drawable nav_up = getResources().getDrawable(drawableId);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            this.title.setCompoundDrawables(null, null, nav_up, null);
            this.title.setCompoundDrawablePadding(10);
            if (clickListener != null) {
                this.title.setOnClickListener(clickListener);
            }
        }
    }

    public void setSpinner(ArrayAdapter<String> arrayAdapter, AdapterView.OnItemSelectedListener onItemSelectedListener) {

        // Shown on every call, whatever the adapter holds.
        spinner.setVisibility(VISIBLE);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(onItemSelectedListener);
    }

    public void showProgressBar() {
        if (null != progressBar)
            progressBar.setVisibility(VISIBLE);
    }

    public String getTitle() {
        // Returns whatever the title view shows now, including text set by the setters above.
        return title.getText().toString();
    }

    public void hideProgerssBar() {
        progressBar.setVisibility(GONE);
    }
}
