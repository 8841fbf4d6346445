/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   Runs its work on a worker thread; done listeners run on the Android main thread once the work
   has finished (posted at once when added after that). get() blocks and wraps a failure in an
   ExecutionException. */
package com.esri.arcgisruntime.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class ListenableFuture<V> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> doneListeners = new ArrayList<>();
    private final FutureTask<V> task;

    public ListenableFuture(Callable<V> work) {
        task = new FutureTask<V>(work) {
            @Override
            protected void done() {
                List<Runnable> listeners;
                synchronized (doneListeners) {
                    listeners = new ArrayList<>(doneListeners);
                    doneListeners.clear();
                }
                for (Runnable listener : listeners) {
                    mainHandler.post(listener);
                }
            }
        };
        Thread worker = new Thread(task, "arcgis-query");
        worker.setDaemon(true);
        worker.start();
    }

    public void addDoneListener(Runnable listener) {
        synchronized (doneListeners) {
            if (!task.isDone()) {
                doneListeners.add(listener);
                return;
            }
        }
        mainHandler.post(listener);
    }

    public V get() throws InterruptedException, ExecutionException {
        return task.get();
    }
}
