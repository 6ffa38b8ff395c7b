/*
 * Base for the app's screens. onCreate registers the activity with AppManager, sets the subclass
 * layout and looks up the title views before it calls initView, so subclasses can use tvTitle and
 * tvRight there. onStart and onStop keep a count of started screens in BaseApplication. When that
 * count drops to zero without the activity finishing or being recreated, the next onStart of any
 * screen opens LoginActivity with state "unlock".
 */
package app.core.ui.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.app.ComponentActivity;

import com.lanralia.ezi.lmj.R;
import com.lanralia.ezi.lmj.activity.LoginActivity;
import com.lanralia.ezi.lmj.base.BaseApplication;

import app.core.ui.base.manager.AppManager;

/**
 * Base of every screen: sets the layout, finds the title bar's views and locks the app again
 * when it comes back from the background.
 */
public abstract class BaseActivity extends ComponentActivity {
    public TextView tvTitle;
    public TextView tvRight;
    /**
     * Set by screens that must not be covered by the unlock screen.
     */
    public boolean skipLock;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        BaseApplication app = (BaseApplication) getApplication();
        // When screen A opens B, B's onStart runs before A's onStop, so the count goes 1, 2, 1 and
        // never reaches 0. Only leaving the app takes it to zero.
        app.startedCount++;
        if (app.inBackground) {
            // The flag is cleared before skipLock is checked, so a screen that skips the lock also
            // uses up this return.
            app.inBackground = false;
            if (!skipLock) {
                Bundle bundle = new Bundle();
                bundle.putString("state", "unlock");
                startActivity(LoginActivity.class, bundle);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        BaseApplication app = (BaseApplication) getApplication();
        app.startedCount--;
        // Finishing the last screen or a change such as rotation also stops it, and both are left
        // out so that neither one later triggers the lock.
        app.inBackground = app.startedCount == 0 && !isFinishing() && !isChangingConfigurations();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    /**
     * Needs a view with id tv_title in the layout; without one, tvTitle is null here.
     */
    public void setTitleText(int resId) {
        tvTitle.setText(resId);
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }
}
