/*
 * Shows the service's live chat page: onCreate sets the layout and hands its webview and progress
 * bar to About.show with livechat.php, which also sets up the up arrow that onOptionsItemSelected
 * answers with back.
 */
package com.sellania.meetings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/** The live chat page of the web service in a WebView (content_live_chat). */
public class LiveChat extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);
        About.show(this, findViewById(R.id.webview), findViewById(R.id.progress), "livechat.php");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
