/*
 * Password screen. With no stored password it starts in "set password" mode; otherwise it asks for
 * the existing one. It builds the views and state, and hands every unlock tap to
 * PasswordClickListener, which reads and changes launchState and passwordSet here. Back either
 * returns normally in "update" state or asks to exit the app.
 */
package com.lanralia.ezi.lmj.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanralia.ezi.lmj.R;

import common.app.util.AppUtils;

import app.core.ui.base.activity.BaseActivity;
import app.core.ui.base.config.PasswordConfig;

import java.util.HashMap;

public final class LoginActivity extends BaseActivity {
    /**
     * Comes from the "state" extra. The listener treats "update" and "unlock" specially; any other
     * value, or null, means a normal login.
     */
    public String launchState;
    /**
     * False means the next unlock tap saves the typed text as the password, not compares it.
     */
    public boolean passwordSet = true;
    public PasswordConfig passwordConfig;
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        this.skipLock = true;
        this.launchState = this.getIntent().getStringExtra("state");
        this.passwordConfig = new PasswordConfig(this);
        // An empty stored password switches the screen to set mode.
        if (TextUtils.isEmpty(this.passwordConfig.getPassword())) {
           ((TextView)this.findCachedViewById(R.id.tv_login_title)).setText(R.string.password_set);
           this.passwordSet = false;
        } else {
           ((TextView)this.findCachedViewById(R.id.tv_login_title)).setText(R.string.password_enter);
           ((TextView)this.findCachedViewById(R.id.tv_login_tip)).setText(R.string.password_tip);
           this.findCachedViewById(R.id.tv_login_title).setOnClickListener(new PasswordClickListener(0, this));
        }

        this.findCachedViewById(R.id.iv_login_unlock).setOnClickListener(new PasswordClickListener(1, this));
     }

    public View findCachedViewById(int id) {
       if (this.viewCache == null) {
          this.viewCache = new HashMap();
       }

       View view = (View)this.viewCache.get(id);
       if (view == null) {
          view = this.findViewById(id);
          this.viewCache.put(id, view);
       }

       return view;
    }

    public void onBackPressed() {
       // Only in "update" state does back simply close this screen; otherwise the exit dialog can
       // close the whole app.
       if ("update".equals(this.launchState)) {
          super.onBackPressed();
       } else {
          AppUtils.buildConfirmDialog(this, R.string.exit_tip, ExitConfirmListener.INSTANCE).show();
       }
     }
}
