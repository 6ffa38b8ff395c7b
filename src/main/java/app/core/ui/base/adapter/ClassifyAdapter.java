/*
 * A RecyclerView adapter shows the fixed CLASSIFIES list as cells and hands the tapped Classify to
 * itemListener. ModifyActivity reuses the same list for its spinner.
 */
package app.core.ui.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanralia.ezi.lmj.R;
import com.lanralia.ezi.lmj.entity.Classify;

import java.util.Arrays;
import java.util.List;

import app.core.ui.base.listener.ClassifyClickListener;

/**
 * The home screen's grid of classifies, one cell each showing its name.
 */
public class ClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Records store the classify as its name text and ModifyActivity matches that text against
     * these names, so renaming an entry leaves stored records without a match. Arrays.asList gives
     * a fixed-size list.
     */
    public static final List<Classify> CLASSIFIES = Arrays.asList(new Classify("网站"), new Classify("应用"),
            new Classify("游戏"), new Classify("邮箱"), new Classify("工作"), new Classify("学习"), new Classify("其他"));

    public ClassifyClickListener itemListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The root of
        // item_classify must be a TextView because onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Classify classify = CLASSIFIES.get(position);
        ((TextView) holder.itemView).setText(classify.getClassifyName());
        // itemListener must be set before a cell is tapped, because the click calls it without a
        // check.
        holder.itemView.setOnClickListener(v -> itemListener.onItemClick(classify));
    }

    @Override
    public int getItemCount() {
        return CLASSIFIES.size();
    }
}
