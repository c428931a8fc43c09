package wzp.libs.widget.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter for one row layout: each row is inflated from the layout id and filled by
 * the binder callback given to the constructor.
 */
public class RvBaseAdapter<T> extends RecyclerView.Adapter<RvBaseViewHolder> {

    /** Fills one row: the holder of the row, its item and its position. */
    public interface OnBindViewListener<T> {
        void onBindView(RvBaseViewHolder holder, T data, int position);
    }

    /**
     * The binder as an abstract class whose method is covert; a subclass is passed like any
     * OnBindViewListener.
     */
    public abstract static class RvWrapperListener<T> implements OnBindViewListener<T> {

        public abstract void covert(RvBaseViewHolder holder, T data, int position);

        @Override
        public void onBindView(RvBaseViewHolder holder, T data, int position) {
            covert(holder, data, position);
        }
    }

    private final int layoutId;
    private final OnBindViewListener<T> listener;
    private ArrayList<T> data = new ArrayList<>();

    public RvBaseAdapter(int layoutId, OnBindViewListener<T> listener) {
        this.layoutId = layoutId;
        this.listener = listener;
    }

    /** Shows the given items instead of the current ones. */
    public void setData(List<T> list) {
        data = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * For paged lists: the callers keep every page loaded so far in one list (cleared when page 1
     * comes again) and hand in that whole list after each page, so the adapter shows that list.
     */
    public void addData(List<T> list) {
        setData(list);
    }

    /** @return the items shown (an ArrayList); changing their fields needs a notify to show */
    public List<T> getData() {
        return data;
    }

    @NonNull
    @Override
    public RvBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RvBaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RvBaseViewHolder holder, int position) {
        if (listener != null) {
            listener.onBindView(holder, data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
