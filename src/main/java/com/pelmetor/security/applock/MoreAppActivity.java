/*
 * Lists the names from one string array and, on a tap, opens the store page of the package at the
 * same index in a second array, so the two arrays must keep the same length and order.
 */
package com.pelmetor.security.applock;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmetor.security.applock.ui.BasePresenter;
import com.pelmetor.security.applock.ui.baseui.BaseActivity;
import com.pelmetor.security.applock.ui.view.HeaderBar;

/**
 * The maker's other apps; a tap opens the app's store page.
 */
public class MoreAppActivity extends BaseActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_more_app;
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onInit(Bundle arguments, Bundle savedInstanceState) {
        ((HeaderBar) findViewById(R.id.header_bar)).setListener(new HeaderBar.SimpleHeaderBarListener() {
            @Override
            public void onHeaderMenuLeft() {
                // The left header button acts like the back key and leaves the screen.
                onBackPressed();
            }
        });
        // Final so the click listener can read it; only the names array feeds the adapter.
        final String[] packages = getResources().getStringArray(R.array.more_app_packages);
        ListView list = findViewById(R.id.lv_apps);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.more_app_names)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passing the activity as the context starts the store page from an activity, so
                // openStorePage needs no NEW_TASK flag.
                openStorePage(MoreAppActivity.this, packages[position]);
            }
        });
    }

    /**
     * Opens the store app's page of the package, or the web store page when no store app is there.
     */
    public static void openStorePage(Context context, String packageName) {
        try {
            // The market scheme is handled by an installed store app; when none can handle it,
            // startActivity throws ActivityNotFoundException.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Fallback opens the same package's page on the web store, normally in a browser; if
            // nothing handles that either, the exception propagates to the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
