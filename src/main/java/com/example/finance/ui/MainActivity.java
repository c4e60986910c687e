/*
 * Hosts the main screen by inflating activity_main through AppCompatActivity's layout constructor.
 */
package com.example.finance.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.best.finance.quotes.R;

public final class MainActivity extends AppCompatActivity {
    public MainActivity() {
        super(R.layout.activity_main);
    }
}
