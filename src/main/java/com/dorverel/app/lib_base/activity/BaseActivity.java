package com.dorverel.app.lib_base.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens: a FragmentActivity, so that permission requests and fragments can be
 * hosted by any page.
 */
public class BaseActivity extends FragmentActivity {
}
