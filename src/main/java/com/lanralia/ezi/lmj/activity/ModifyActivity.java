/*
 * One record form serves both adding and editing. state "add" starts from a new Account, and any
 * other state loads the record under "id". Labels and numbers are chosen on LabelActivity or
 * MobileActivity, which return the new choice under "data". save copies the fields back, writes
 * through AppDao and shows a non-cancelable message whose listener gets 0 for add and 1 for edit.
 */
package com.lanralia.ezi.lmj.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanralia.ezi.lmj.R;
import com.lanralia.ezi.lmj.entity.Account;

import app.core.ui.base.activity.BaseActivity;
import app.core.ui.base.adapter.ClassifyAdapter;
import app.core.ui.base.db.AppDao;
import common.app.util.AppUtils;

/**
 * Adds a record (state "add") or edits the one whose id comes under "id".
 */
public class ModifyActivity extends BaseActivity {
    public String state;
    public AppDao dao;
    public Account account;
    public EditText etName;
    public EditText etAccount;
    public EditText etPassword;
    public Spinner spClassify;
    public TextView tvLabel;
    public TextView tvMobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify;
    }

    @Override
    public void initView() {
        setTitleText(R.string.modify_title);
        tvRight.setText(R.string.save);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(v -> save());
        state = getIntent().getStringExtra("state");
        dao = new AppDao(this);
        // In edit state a missing "id" defaults to 0, which AUTOINCREMENT never assigns, so
        // queryAccount finds no row. The extra must be present.
        account = "add".equals(state) ? new Account() : dao.queryAccount(getIntent().getLongExtra("id", 0));
        etName = findViewById(R.id.et_modify_name);
        etAccount = findViewById(R.id.et_modify_account);
        etPassword = findViewById(R.id.et_modify_pwd);
        spClassify = findViewById(R.id.sp_modify_classify);
        tvLabel = findViewById(R.id.tv_modify_label);
        tvMobile = findViewById(R.id.tv_modify_mobile);
        etName.setText(account.name);
        etAccount.setText(account.account);
        etPassword.setText(account.password);
        spClassify.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ClassifyAdapter.CLASSIFIES));
        // The stored name is matched against the CLASSIFIES names. A new record has a null
        // classify, nothing matches, and the spinner stays on its first entry.
        for (int i = 0; i < ClassifyAdapter.CLASSIFIES.size(); i++) {
            if (ClassifyAdapter.CLASSIFIES.get(i).getClassifyName().equals(account.classify)) {
                spClassify.setSelection(i);
            }
        }
        showChoices();
    }

    public void showChoices() {
        // TextUtils.join uses SelectItem.toString, so the labels "a" and "b" show as "a, b", and
        // empty lists show "".
        tvLabel.setText(TextUtils.join(", ", account.labels));
        tvMobile.setText(TextUtils.join(", ", account.mobiles));
    }

    /**
     * Opens the label or the number list with the current choice under "data".
     */
    public final void onViewClicked(View view) {
        // Any view other than tvLabel opens the number list.
        boolean label = view == tvLabel;
        Intent intent = new Intent(this, label ? LabelActivity.class : MobileActivity.class);
        // The chosen items are parcelled, so the next screen gets copies with check false (the
        // check is not written to the parcel).
        intent.putParcelableArrayListExtra("data", label ? account.labels : account.mobiles);
        startActivityForResult(intent, label ? 1 : 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 1 is the label list; any other code is taken as the number list.
            if (requestCode == 1) {
                // The returned list replaces the old choice completely instead of being merged
                // with it.
                account.labels = data.getParcelableArrayListExtra("data");
            } else {
                account.mobiles = data.getParcelableArrayListExtra("data");
            }
            showChoices();
        }
    }

    public void save() {
        account.name = etName.getText().toString();
        account.account = etAccount.getText().toString();
        account.password = etPassword.getText().toString();
        // The selected Classify's toString is its name, and that text is what gets stored as
        // classify.
        account.classify = spClassify.getSelectedItem().toString();
        // For a new record this sets account.id, so pressing save again updates the same row
        // instead of inserting another.
        dao.saveAccount(account);
        AppUtils.buildMessageDialog(this, R.string.modify_saved, new ModifyDialogListener("add".equals(state) ? 0 : 1, this))
                .setCancelable(false).show();
    }
}
