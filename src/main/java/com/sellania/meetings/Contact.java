/*
 * Shows the service's contact page: onCreate sets the layout and hands its web1 WebView and
 * progress bar to About.show with contact.php, which also sets up the up arrow that
 * onOptionsItemSelected answers with back.
 */
package com.sellania.meetings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/** The contact page of the web service in a WebView (content_web). */
public class Contact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        About.show(this, findViewById(R.id.web1), findViewById(R.id.progress), "contact.php");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
