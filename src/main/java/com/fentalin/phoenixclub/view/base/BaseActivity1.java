package com.fentalin.phoenixclub.view.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the stand-alone activities.
 */
public abstract class BaseActivity1 extends AppCompatActivity {
}
