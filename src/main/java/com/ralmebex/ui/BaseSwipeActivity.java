package com.ralmebex.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the older screens' activities.
 */
public abstract class BaseSwipeActivity extends AppCompatActivity {
}
