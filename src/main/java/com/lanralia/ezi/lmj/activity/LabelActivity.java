/*
 * Screen for picking labels: it loads every stored label, pre-checks the ones passed in the
 * launching intent, and hands the checked set back as the result when the title's right-hand view
 * is tapped. New labels are typed into an inline row, checked against the tb_label table for
 * duplicates, and inserted through AppDao. After an insert the list is rebuilt, and checks already
 * made on screen are kept. Views are looked up once and then reused from a map.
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
import com.lanralia.ezi.lmj.entity.Label;

import common.app.util.AppUtils;

import app.core.ui.base.activity.BaseActivity;
import app.core.ui.base.adapter.SelectAdapter;
import app.core.ui.base.callback.LabelDialogAction;
import app.core.ui.base.db.AppDao;
import app.core.ui.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LabelActivity extends BaseActivity {
    /**
     * Created in initView; onViewClicked also uses its dbHelper directly for the duplicate lookup.
     */
    public AppDao dao;
    /**
     * Starts as the intent's "data" list, which may be null. markChecked replaces it with the
     * adapter's checks once the list has items.
     */
    public ArrayList<Label> checkedLabels;
    /**
     * Holds the shown labels and their check state; getChecked() becomes the activity result.
     */
    public SelectAdapter<Label> adapter;
    /**
     * Lazily created map from view id to view, filled by findCachedViewById.
     */
    public HashMap viewCache;

    /**
     * Sets RESULT_OK with the checked labels. The caller still has to call finish().
     */
    public static final void finishWithResult(LabelActivity activity) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("data", activity.adapter.getChecked());
        activity.setResult(RESULT_OK, intent);
    }

    @Override
    public void initView() {
        this.setTitleText(R.string.label_title);
        // The result is set before finish() so that it is delivered to the caller.
        View.OnClickListener clickListener = new View.OnClickListener() {
           public final void onClick(View view) {
              LabelActivity.finishWithResult(LabelActivity.this);
              LabelActivity.this.finish();
           }
        };

        // The right-hand title view may be absent from a layout. In that case this screen offers
        // no way to return a result.
        if (this.tvRight != null) {
            this.tvRight.setVisibility(View.VISIBLE);
            this.tvRight.setOnClickListener(clickListener);
        }
        this.checkedLabels = this.getIntent().getParcelableArrayListExtra("data");
        this.dao = new AppDao(this);
        this.adapter = new SelectAdapter<>();
        // A tap on a row opens an action dialog for that one label, separate from its check box.
        this.adapter.onItemClickListener = new OnItemClickListener() {
           @Override
           public void onItemClick(int position, Object item) {
               Label label = (Label) item;
               AppUtils.buildActionDialog(LabelActivity.this, R.string.label_action, new LabelDialogAction(LabelActivity.this, label)).show();
           }
        };
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recycler_label);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        // Must run after the adapter exists, because markChecked reads its item count. On this
        // first load the count is 0, so the intent's labels drive the checks.
        List<Label> labels = this.markChecked(this.dao.queryAllLabel());
        this.adapter.setData(labels);
     }

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }

    /**
     * Add and cancel both fall through to the shared tail that clears the input and hides the
     * keyboard. Failed adds return early, so the typed text stays.
     */
    public final void onViewClicked(View v) {
           int editId;
           switch (v.getId()) {
           case R.id.tv_label_add: {
              editId = R.id.ed_label_new;
              String label = ((EditText) this.findCachedViewById(editId)).getText().toString();
              int text;
              if (TextUtils.isEmpty(label)) {
                 text = R.string.label_empty;
              } else {
                  // Counts rows whose label equals the typed text exactly. Any match means the
                  // label already exists and nothing is inserted.
                  SQLiteDatabase db = this.dao.dbHelper.getReadableDatabase();
                  Cursor cursor = db.query("tb_label", new String[]{"label_id"}, "label=?",
                          new String[]{label}, null, null, null);
                  int count = cursor.getCount();
                  cursor.close();
                  db.close();
                  if (count <= 0) {
                     // The list from insertLabel replaces the adapter data. Because the adapter is
                     // non-empty by now, markChecked carries over the current on-screen checks,
                     // not the intent's.
                     List<Label> labels = this.dao.insertLabel(label);
                     this.markChecked(labels);
                     this.adapter.setData(labels);
                     this.hideKeyboard();
                     TextView newLabelText = (TextView) this.findCachedViewById(R.id.tv_label_new);
                     newLabelText.setVisibility(View.VISIBLE);
                     LinearLayout newLabelLayout = (LinearLayout) this.findCachedViewById(R.id.ll_label_new);
                     newLabelLayout.setVisibility(View.GONE);
                     // Leaves the switch so the tail clears the input. The message dialog is
                     // skipped.
                     break;
                  }
                  text = R.string.label_exists;
               }
               // Shows either the empty-text message or the already-exists message.
               AppUtils.buildMessageDialog(this, text, null).show();
              return;
           }
           case R.id.tv_label_cancel: {
              TextView newLabelText = (TextView) this.findCachedViewById(R.id.tv_label_new);
              newLabelText.setVisibility(View.VISIBLE);
              LinearLayout newLabelLayout = (LinearLayout) this.findCachedViewById(R.id.ll_label_new);
              newLabelLayout.setVisibility(View.GONE);
              editId = R.id.ed_label_new;
              break;
           }
           // Swaps the "new label" prompt for the input row. The input is not cleared here.
           case R.id.tv_label_new: {
              LinearLayout newLabelLayout = (LinearLayout) this.findCachedViewById(R.id.ll_label_new);
              newLabelLayout.setVisibility(View.VISIBLE);
              TextView newLabelText = (TextView) this.findCachedViewById(R.id.tv_label_new);
              newLabelText.setVisibility(View.GONE);
              return;
           }
           default:
              return;
           }
           ((EditText) this.findCachedViewById(editId)).setText("");
           this.hideKeyboard();
           }

    /**
     * A null result from findViewById is stored too, but a null hit is looked up again on the next
     * call.
     */
    public View findCachedViewById(int id) {
       if (this.viewCache == null) {
          this.viewCache = new HashMap();
       }

       View view = (View) this.viewCache.get(id);
       if (view == null) {
          view = this.findViewById(id);
          this.viewCache.put(id, view);
       }
       return view;
     }

    // Marks every label whose id is among the labels passed in by the caller, or once the list is
    // shown among those checked on it now, as checked.
    public final List<Label> markChecked(List<? extends Label> data) {
       // This overwrites the field each time the list is non-empty, so the intent's labels stop
       // mattering after the first load.
       if (this.adapter.getItemCount() > 0) {
          this.checkedLabels = this.adapter.getChecked();
       }
       // The reference set starts as the labels from the launching intent. Matching is by id
       // only, check is only ever set to true, and the same list is mutated and returned.
       // Example: data ids 1, 2, 3 and intent ids 2, 5 check only label 2.
       ArrayList<Label> checked = this.checkedLabels;
       if (checked != null) {
          if (checked.size() > 0 && !data.isEmpty()) {
             for (Label label : data) {
                for (Label checkedLabel : this.checkedLabels) {
                   if (label.getId() == checkedLabel.getId()) {
                      label.setCheck(true);
                   }
                }
             }
          }
       }

       // The unchecked cast is sound because the elements are Labels. The caller gets back the
       // same list object it passed in.
       return (List<Label>) data;
     }
}
