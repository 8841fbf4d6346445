package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.MainActivity;

/** The chief's work tab and the lists its screens show. */
abstract class WorkTestCase extends AppTestCase {

    /** Robolectric installs no content provider of the manifest: the one Picasso takes its context from is set up here. */
    @org.junit.Before
    public void setUpPicasso() {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /** Logs in as the chief hz001 and opens the work tab of the main screen. */
    protected MainActivity workTab() {
        MainActivity main = start(MainActivity.class, login("hz001", "123456"));
        click(main, R.id.btn_task);
        return main;
    }

    /** Clicks the i-th tile of a tile row (TaskCkglLayout, TaskSjglLayout, ...) and takes the screen it opens. */
    protected Intent tile(Activity screen, int layout, int i, Class<?> opens) {
        ((ViewGroup) ((ViewGroup) screen.findViewById(layout)).getChildAt(0)).getChildAt(i).performClick();
        Intent intent = nextStarted(opens.getSimpleName());
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The rows of a list, without its header and footer. */
    protected static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The i-th row of a list as its adapter draws it, with its click handlers. */
    protected static View row(ListView list, int i) {
        return rows(list).getView(i, null, list);
    }

    protected static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    protected static void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        idleFor(0);
    }
}
