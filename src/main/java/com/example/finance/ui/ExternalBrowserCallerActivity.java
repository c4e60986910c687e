/*
 * Forwards a link to whatever app can view it and keeps no screen of its own.
 */
package com.example.finance.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

// The graph's externalBrowserCallerActivity: opens the "url" that navigation passes in the
// browser, then finishes.
public final class ExternalBrowserCallerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("url"))));
        // Finishing right after starting the view intent keeps this activity out of the back
        // stack, so Back from the browser skips it.
        finish();
    }
}
