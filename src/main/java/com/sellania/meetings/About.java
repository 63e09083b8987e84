package com.sellania.meetings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The about page of the web service in a WebView. show() is also what Contact and LiveChat use to
 * open their pages.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        show(this, findViewById(R.id.web), findViewById(R.id.progress), "about.php");
        // web1 opens the same page in the browser.
        findViewById(R.id.web1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SERVER.URL() + "about.php")));
            }
        });
    }

    /**
     * Sets up the screen's toolbar (id toolbar) with the up arrow and loads SERVER.URL() + page,
     * with the progress bar shown while the page loads.
     */
    static void show(AppCompatActivity activity, WebView web, final ProgressBar progress, String page) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (new NetworkUtil(activity).getConnectivityStatus().equals("none")) {
            Message.message(activity, "No internet");
        }
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
            }
        });
        web.loadUrl(SERVER.URL() + page);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
