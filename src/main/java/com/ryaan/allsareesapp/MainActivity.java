package com.ryaan.allsareesapp;

import android.os.Bundle;

import utils.CoreActivity;

/**
 * Launcher screen: an empty container that the CoreActivity fragment helpers fill.
 */
public class MainActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment helpers fill R.id.container, which this layout provides.
        setContentView(R.layout.activity_main);
    }
}
