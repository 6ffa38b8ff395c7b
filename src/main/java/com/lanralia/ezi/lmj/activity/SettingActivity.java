/*
 * A settings screen with one list row that opens LoginActivity with state "update".
 */
package com.lanralia.ezi.lmj.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanralia.ezi.lmj.R;

import app.core.ui.base.activity.BaseActivity;

/**
 * Settings: one row, which changes the password.
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setTitleText(R.string.setting);
        ListView listView = findViewById(R.id.lv_setting);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{getString(R.string.setting_password)}));
        // The list has one row, so position is not checked.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // LoginActivity receives the same "state" key with "update" that BaseActivity's lock
            // passes with "unlock".
            bundle.putString("state", "update");
            startActivity(LoginActivity.class, bundle);
        });
    }
}
