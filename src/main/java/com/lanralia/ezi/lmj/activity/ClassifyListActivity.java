/*
 * The stored records of one classify are listed through Account.toString. A tapped record opens
 * ModifyActivity in edit state with request code 1, and the list is rebuilt from the database when
 * that screen returns RESULT_OK.
 */
package com.lanralia.ezi.lmj.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanralia.ezi.lmj.R;
import com.lanralia.ezi.lmj.entity.Account;

import app.core.ui.base.activity.BaseActivity;
import app.core.ui.base.db.AppDao;

/**
 * The records of the classify named under "data"; a tap edits one.
 */
public class ClassifyListActivity extends BaseActivity {
    public String classify;
    public AppDao dao;
    public ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_list;
    }

    @Override
    public void initView() {
        // The same text sets the title and is the exact match used by dao.queryAccounts.
        classify = getIntent().getStringExtra("data");
        tvTitle.setText(classify);
        dao = new AppDao(this);
        listView = findViewById(R.id.lv_classify_list);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Account account = (Account) parent.getItemAtPosition(position);
            // ModifyActivity loads the record again by this id, so it shows the stored values and
            // not this list item.
            startActivityForResult(new Intent(this, ModifyActivity.class).putExtra("state", "edit")
                    .putExtra("id", account.id), 1);
        });
        loadAccounts();
    }

    public void loadAccounts() {
        // A new adapter each time, filled by a fresh query, so edits show without updating items
        // in place.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dao.queryAccounts(classify)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only one request is started here, so requestCode is not checked.
        if (resultCode == RESULT_OK) {
            loadAccounts();
        }
    }
}
