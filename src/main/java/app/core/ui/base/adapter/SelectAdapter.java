/*
 * A generic adapter of check-box rows over SelectItem objects. A check change is written straight
 * into the bound item, so getChecked and the caller's own list both see the current choice.
 */
package app.core.ui.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanralia.ezi.lmj.R;
import com.lanralia.ezi.lmj.entity.SelectItem;

import java.util.ArrayList;
import java.util.List;

import app.core.ui.base.listener.OnItemClickListener;

/**
 * Pick list: each row has a check box and the item's text; a tap on the row goes to
 * onItemClickListener.
 */
public class SelectAdapter<T extends SelectItem> extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setData.
     */
    private List<T> data = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public void setData(List<T> data) {
        // Keeps the caller's list itself, so checks made in the rows change that caller's items.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the checked items in list order; with nothing checked the result is an empty list.
     */
    public ArrayList<T> getChecked() {
        ArrayList<T> checked = new ArrayList<>();
        for (T item : data) {
            if (item.isCheck()) {
                checked.add(item);
            }
        }
        return checked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = data.get(position);
        // Without this step, setChecked on a recycled holder would fire the previous item's
        // listener and overwrite that item's check.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.isCheck());
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> item.setCheck(checked));
        holder.textView.setText(item.getName());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed
                // before the tap was handled.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_item);
            textView = itemView.findViewById(R.id.tv_item);
        }
    }
}
