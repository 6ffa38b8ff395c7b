/*
 * Custom dislike dialog for a banner ad, showing the ad's filter words as a flat list of names.
 * The constructor flattens nested options into leaf words, onCreate binds them to the list view
 * through FilterWordAdapter, and a tap dismisses the dialog and hands the chosen word to callback
 * when one is set. The layout and list-view id come from getLayoutId and getTTDislikeListViewIds.
 */
package app.core.ui.base.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.lanralia.ezi.lmj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 不喜欢的对话框
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    public final DislikeInfo dislikeInfo;
    public final List<FilterWord> filterWords;
    public final PersonalizationPrompt personalizationPrompt;

    /**
     * Set by the creator after construction and before the dialog is shown; null means taps only
     * dismiss.
     */
    public DislikeCallback callback;

    /**
     * dislikeInfo must be non-null, since it is read here.
     */
    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Recursively replaces every word that has second options with its flattened children, keeping
     * only leaves in original order; for example [A, B{B1, B2}, C] becomes [A, B1, B2, C] and B
     * itself is dropped. A null list gives an empty list.
     */
    public final List<FilterWord> flattenFilterWords(final List<FilterWord> filterWords) {
        List<FilterWord> flattenFilterWords = new ArrayList<>();
        if (filterWords == null) {
            return flattenFilterWords;
        }

        for (FilterWord filterWord : filterWords) {
            if (filterWord.hasSecondOptions()) {
                List<FilterWord> children = filterWord.getOptions();
                List<FilterWord> flattenChildren = flattenFilterWords(children);
                flattenFilterWords.addAll(flattenChildren);
            } else {
                flattenFilterWords.add(filterWord);
            }
        }

        return flattenFilterWords;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.listView);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the callback runs, so the dialog is gone even if no callback is
                // set.
                DislikeDialog.this.dismiss();
                if (callback != null) {
                    FilterWord selectedFilterWord = null;

                    // A failed lookup is swallowed and the callback then receives null.
                    try {
                        selectedFilterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable t) {
                    }

                    callback.onSelected(selectedFilterWord);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ad_dislike_dialog;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Tells the base class which list view in the layout holds the dislike entries.
        return new int[]{R.id.listView};
    }

    public interface DislikeCallback {

        void onSelected(FilterWord filterWord);
    }

    public class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);

            // Builds a fresh TextView per row, with 40-pixel padding on every side.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
