package com.cylario.xhy.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.MainActivity;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.Predicate;

/** What the home tests share: the chief's main screen with its home tab loaded, and reading lists. */
abstract class HomeTestCase extends AppTestCase {

    /** Logs in and lets the home tab send its staggered requests and show their answers. */
    protected MainActivity home(String account) {
        MainActivity main = start(MainActivity.class, login(account, "123456"));
        idleFor(2000);
        waitFor("the home tab's ranking", () -> text(main, R.id.tv_hzpm).length() > 0);
        return main;
    }

    /** The rows of a list, without its footer. */
    protected static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Flings the list to its end and lets it come to rest, which asks for the next page. */
    protected static void scrollToEnd(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The error page a MultiStateView lays over its content, or null while the content shows. */
    protected static ViewGroup errorPage(MultiStateView view) {
        View page = view.getChildAt(view.getChildCount() - 1);
        return page.getVisibility() == View.VISIBLE && page.getId() != R.id.ptr ? (ViewGroup) page : null;
    }

    protected static String errorText(MultiStateView view) {
        ViewGroup page = errorPage(view);
        return page == null ? null : ((TextView) page.getChildAt(1)).getText().toString();
    }

    protected static Button retry(MultiStateView view) {
        return (Button) errorPage(view).getChildAt(2);
    }

    protected static int count(String key, Predicate<JSONObject> condition) {
        int n = 0;
        for (Object o : server.list(key)) {
            if (condition.test((JSONObject) o)) {
                n++;
            }
        }
        return n;
    }
}
