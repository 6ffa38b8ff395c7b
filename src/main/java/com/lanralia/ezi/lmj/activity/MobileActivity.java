/*
 * Lists the stored mobile numbers in a selectable list and marks those passed in under "data" as
 * checked. When the right title text is tapped, the checked ones are returned under "data" with
 * RESULT_OK. New numbers are entered in an inline form and checked for being empty, for format and
 * for an existing row in tb_mobile; they are then inserted through AppDao, whose returned list
 * replaces the adapter data. Tapping an item opens an action dialog backed by
 * DeleteMobileListener. Selection flows through markChecked, which reads mChecked from the intent
 * on the first load and from the adapter afterwards.
 */
package com.lanralia.ezi.lmj.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanralia.ezi.lmj.R;
import com.lanralia.ezi.lmj.entity.Mobile;

import common.app.util.AppUtils;

import app.core.ui.base.callback.DeleteMobileListener;
import app.core.ui.base.adapter.SelectAdapter;
import app.core.ui.base.activity.BaseActivity;
import app.core.ui.base.db.AppDao;
import app.core.ui.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 绑定手机号码列表
 */
public final class MobileActivity extends BaseActivity {
	public SelectAdapter<Mobile> mAdapter;
	/**
	 * Starts as the caller's selection and may be null when the intent lacks "data"; markChecked
	 * replaces it with the adapter's checked list once items are shown.
	 */
	public ArrayList<Mobile> mChecked;
	public HashMap viewCache;
	public AppDao mDao;

	/**
	 * 把选中的手机号作为结果返回
	 */
	public static final void returnResult(MobileActivity activity) {
		Intent intent = new Intent();
		intent.putParcelableArrayListExtra("data", activity.mAdapter.getChecked());
		// Only sets the result; the caller finishes the activity.
		activity.setResult(RESULT_OK, intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_mobile;
	}

	@Override
	public void initView() {
		setTitleText(R.string.mobile_title);
		//点击右侧文字返回选中的手机号
		View.OnClickListener listener = v -> {
			returnResult(MobileActivity.this);
			finish();
		};
		// Only this listener calls returnResult, so without tvRight the selection is not returned.
		if (tvRight != null) {
			tvRight.setVisibility(View.VISIBLE);
			tvRight.setOnClickListener(listener);
		}

		mChecked = getIntent().getParcelableArrayListExtra("data");
		mDao = new AppDao(this);
		//设置点击事件
		mAdapter = new SelectAdapter<>();
		mAdapter.onItemClickListener = new OnItemClickListener() {
			@Override
			public void onItemClick(int position, Object item) {
				Mobile mobile = (Mobile) item;
				//点击条目弹出操作对话框
				AppUtils.buildActionDialog(MobileActivity.this, R.string.mobile_action,
						new DeleteMobileListener(MobileActivity.this, mobile)).show();
			}
		};
		//设置RecyclerView的布局形式为列表样式
		RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_mobile);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(mAdapter);
		//设置数据
		List<Mobile> query = mDao.queryAllMobile();
		// The adapter is still empty here, so markChecked applies the intent's selection.
		mAdapter.setData(markChecked(query));
	}

	public final void onViewClicked(View view) {
		// Shows the add form and hides its trigger; the add and cancel branches reverse this.
		if (view == findCachedView(R.id.tv_mobile_new)) {
			LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_mobile_new);
			linearLayout.setVisibility(View.VISIBLE);
			TextView textView = (TextView) findCachedView(R.id.tv_mobile_new);
			textView.setVisibility(View.GONE);
		} else if (view == findCachedView(R.id.tv_mobile_add)) {
			EditText editText = (EditText) findCachedView(R.id.ed_mobile_new);
			String mobile = editText.getText().toString();
			if (TextUtils.isEmpty(mobile)) {
				AppUtils.buildMessageDialog(this, R.string.mobile_empty, null).show();
				return;
			} else if (!mobile.matches("1[3456789][0-9]{9}$")) {
				AppUtils.buildMessageDialog(this, R.string.mobile_invalid, null).show();
				return;
			}
			//查询该号码是否已存在
			SQLiteDatabase db = mDao.dbHelper.getReadableDatabase();
			Cursor cursor = db.query("tb_mobile", new String[]{"mobile_id"}, "mobile=?",
					new String[]{mobile}, null, null, null);
			// The count is read before closing, and any match (count > 0) stops the insert.
			int count = cursor.getCount();
			cursor.close();
			db.close();
			if (count > 0) {
				AppUtils.buildMessageDialog(this, R.string.mobile_exists, null).show();
				return;
			}
			// The returned list is re-marked so the current selection stays checked after the
			// insert.
			mAdapter.setData(markChecked(this.mDao.insertMobile(mobile)));
			this.hideKeyboard();
			TextView textView = (TextView) findCachedView(R.id.tv_mobile_new);
			textView.setVisibility(View.VISIBLE);
			LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_mobile_new);
			linearLayout.setVisibility(View.GONE);
			editText.setText("");
			this.hideKeyboard();
		} else if (view == findCachedView(R.id.tv_mobile_cancel)) {
			TextView textView = (TextView) findCachedView(R.id.tv_mobile_new);
			textView.setVisibility(View.VISIBLE);
			LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_mobile_new);
			linearLayout.setVisibility(View.GONE);
			EditText editText = (EditText) findCachedView(R.id.ed_mobile_new);
			editText.setText("");
			this.hideKeyboard();
		}
	}

	public View findCachedView(int id) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	/**
	 * Sets check on every item whose id matches a passed-in mobile, or once the list is shown one
	 * checked on it now, changing the items in place. It never clears a check, and matching is
	 * items × selected.
	 */
	public final List<Mobile> markChecked(List<? extends Mobile> data) {
		// Once items are shown, the user's current checks replace the intent's list, so ticks made
		// before an insert survive it.
		if (mAdapter.getItemCount() > 0) {
			mChecked = mAdapter.getChecked();
		}
		// A null or empty selection, or empty data, leaves data unchanged.
		if (mChecked != null && mChecked.size() > 0 && !data.isEmpty()) {
			for (Mobile item : data) {
				for (Mobile checked : mChecked) {
					if (item.getId() == checked.getId()) {
						item.setCheck(true);
					}
				}
			}
		}
		// The cast returns the caller's own list object, not a copy.
		return (List<Mobile>) data;
	}
}
