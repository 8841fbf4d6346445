/*
 * Base for Nucleus presenter fragments. It reads the device ID each time the view is created and
 * offers helpers that start an activity with optional extras and show toasts through the host
 * activity.
 */
package com.cylario.xhy.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylario.xhy.util.FileUtils;
import com.cylario.xhy.util.UiUtil;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusSupportFragment;

public class BasePresentFragment<P extends Presenter> extends NucleusSupportFragment<P> {
    /**
     * Empty until onCreateView runs; it is then refreshed every time the view is rebuilt.
     */
    public String deviceid = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getActivity() returns the host activity, which exists while the view is being created.
        deviceid = FileUtils.getPhoneDeviceID(getActivity());
        return  super.onCreateView(inflater, container, savedInstanceState);
    }

    /**通过类名启动Activity
     * @param pClass
     * @param pBundle
     */
    protected void openActivity(Class<? extends Activity> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        if(pBundle != null)
        {
            intent.putExtras(pBundle);
        }
        startActivity(intent);

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    public void showToast(String message) {
        UiUtil.showToast(getActivity(), message);
    }
    public void showToast(int strSource) {
        // getResources needs the fragment to be attached, so this must not be called after it has
        // been detached.
        UiUtil.showToast(getActivity(), getResources().getString(strSource));
    }
}
