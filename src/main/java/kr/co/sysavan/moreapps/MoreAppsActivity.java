/*
 * Shows a MoreAppsView as the whole screen and registers an ActionCallback built from this
 * activity as the view's close handler.
 */
package kr.co.sysavan.moreapps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ActionCallback;

import moreappsui.MoreAppsView;

public final class MoreAppsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MoreAppsView moreAppsView = new MoreAppsView(this);
        setContentView(moreAppsView);

        moreAppsView.setOnCloseMoreAppsHandler(new ActionCallback(5, this));
    }

}
