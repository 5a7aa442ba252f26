// Stand-in for AppCompat's activity base class: the platform Activity is enough here.
package compat;

import android.app.Activity;

public class BaseActivity extends Activity {
}
