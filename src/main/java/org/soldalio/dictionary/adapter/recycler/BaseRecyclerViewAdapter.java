/*
 * Base for the app's lists. A subclass supplies the item layout and how one model fills its view.
 * The adapter inflates items, binds them by position and reports taps by adapter position.
 * setModels swaps the whole list and redraws every row.
 */
package org.soldalio.dictionary.adapter.recycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Lists models in item views; a tap on an item goes to the listener with its position. */
public abstract class BaseRecyclerViewAdapter<M> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not final, because setModels replaces it. The list is held as given, so outside changes to
     * it appear only after a redraw.
     */
    private List<M> models;
    private final OnItemClickListener listener;

    protected BaseRecyclerViewAdapter(List<M> models, OnItemClickListener listener) {
        this.models = models;
        this.listener = listener;
    }

    protected abstract int getItemLayoutId();

    protected abstract void bind(View itemView, M model);

    /**
     * Returns null for an out-of-range position, such as -1 when a tapped view is no longer bound.
     * Click listeners must therefore check for null.
     */
    public M getModel(int position) {
        return position >= 0 && position < models.size() ? models.get(position) : null;
    }

    public void setModels(List<M> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView) {
        };
        // The position is read at tap time rather than at creation, so a holder recycled for
        // another row reports the row it now shows.
        itemView.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, models.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** Puts space above each row of a grid but the first. */
    public static class ActionTopSpaceDecoration extends RecyclerView.ItemDecoration {
        private final int space;
        private final int columnCount;

        public ActionTopSpaceDecoration(int space, int columnCount) {
            this.space = space;
            this.columnCount = columnCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Items whose adapter position is below columnCount form the first row and get no top
            // space. With 3 columns, positions 0 to 2 get 0 and positions 3 and up get space.
            outRect.top = parent.getChildAdapterPosition(view) >= columnCount ? space : 0;
        }
    }
}
