/*
 * Popup that shows a list of strings under an anchor view and reports the tapped entry. The
 * constructor inflates pop_control_order, fills its pop_list ListView with a PopListAdapter over
 * the given strings, and makes the popup focusable and dismissable by outside touches. show
 * positions it as a drop-down centred horizontally on the anchor. A tapped row closes the popup
 * before the listener set through setItemOnClickListener receives the item's text, position and
 * view.
 */
package com.cylario.xhy.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cylario.xhy.R;
import com.cylario.xhy.rivers.adapter.PopListAdapter;

import java.util.ArrayList;

public class PopWindow extends PopupWindow {

    private final int[] mLocation = new int[2];
    private Rect mRect = new Rect();

    //屏幕的宽度
    private int mScreenWidth;
    private Context mContext;
    private ArrayList<String> mStringArray;
    private ArrayList<Drawable> mDrableArry;
    private int popupGravity = 0;
    //外部监听
    private OnItemOnClickListener mItemOnClickListener;

    //屏幕的高度
    private int mScreenHeight;
    private ListView mListView;


    public PopWindow(Context context, ArrayList<String> stringArray, int itemWidth, int itemHeight) {

        this.mContext = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // 获取屏幕的宽度
        mScreenWidth = windowManager.getDefaultDisplay().getWidth();

        //获取屏幕的高度
        mScreenHeight = windowManager.getDefaultDisplay().getHeight();

        setWidth(itemWidth);
        setHeight(itemHeight);

        // A background drawable is set so that outside touches can dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());

        //设置弹窗的内容视图
        this.setContentView(LayoutInflater.from(mContext).inflate(R.layout.pop_control_order, null));

        mStringArray = stringArray;
        //初始化ListView
        initControlUI();

    }

    /**
     * Sizes the popup to wrap its content.
     */
    public PopWindow(Context context, ArrayList<String> stringArray) {

        this(context, stringArray, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initControlUI() {

        mListView = (ListView) this.getContentView().findViewById(R.id.pop_list);
        PopListAdapter adapter = new PopListAdapter(mContext, mStringArray);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismisses first, so the listener runs with the popup already closed.
            dismiss();

            if (mItemOnClickListener != null) {
                // The listener is read at tap time, so it may be set after construction; when none
                // is set, a tap only dismisses the popup.
                mItemOnClickListener.onItemClick(mStringArray.get(position), position, view);
            }
        });
    }


    /*外部调用方法*/


    public void show(View anchor) {

        anchor.getLocationOnScreen(mLocation);

        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchor.getWidth(), mLocation[1] + anchor.getHeight());
        // Centres the popup on the anchor: a 200 px anchor and a 100 px popup give 100 - 50 = 50
        // px to the right.
        int xPopupOffsets = anchor.getWidth() / 2 - getWidth() / 2;
        showAsDropDown(anchor, xPopupOffsets, 0);
    }

    //设置外部监听
    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.mItemOnClickListener = onItemOnClickListener;
    }


    /*接口*/
    public interface OnItemOnClickListener {

        void onItemClick(String item, int position, View view);
    }
}
