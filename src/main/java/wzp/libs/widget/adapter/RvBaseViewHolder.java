/*
 * Gives a RecyclerView row chained setters over its child views. Each setter finds its view
 * through getView, which caches findViewById results by id, applies one change and returns the
 * holder. The progress setters branch between the framework ProgressBar and RoundProgressBar. The
 * image setters hand loading to Glide. The container helpers move a child out of its old parent
 * before adding it.
 */
package wzp.libs.widget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import wzp.libs.widget.RoundProgressBar;

/**
 * The holder of one RvBaseAdapter row: finds the row's views by id (once each) and sets them.
 * Every setter returns the holder, so calls chain.
 */
public class RvBaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps view ids to views already found in this row, so a rebound row skips the tree search.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public RvBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A miss stores whatever findViewById returned, which may be null; a stored null is
            // searched again on the next call because get also returns null for it.
            views.put(viewId, view);
        }
        return (V) view;
    }

    public RvBaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public RvBaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public RvBaseViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public RvBaseViewHolder setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public RvBaseViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public RvBaseViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public RvBaseViewHolder setBackgroundDrawable(int viewId, Drawable drawable) {
        getView(viewId).setBackground(drawable);
        return this;
    }

    public RvBaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /** Sets the maximum of a ProgressBar or a RoundProgressBar. */
    public RvBaseViewHolder setMax(int viewId, int max) {
        View view = getView(viewId);
        // RoundProgressBar is a plain View, not a ProgressBar, so it needs its own branch; any
        // other view that is not a ProgressBar fails the cast. RoundProgressBar turns a negative
        // max into 0 and cuts its progress down to the new max.
        if (view instanceof RoundProgressBar) {
            ((RoundProgressBar) view).setMax(max);
        } else {
            ((ProgressBar) view).setMax(max);
        }
        return this;
    }

    /** Sets the progress of a ProgressBar or a RoundProgressBar. */
    public RvBaseViewHolder setProgress(int viewId, int progress) {
        View view = getView(viewId);
        // Same split as setMax; RoundProgressBar keeps the value within 0..its max.
        if (view instanceof RoundProgressBar) {
            ((RoundProgressBar) view).setProgress(progress);
        } else {
            ((ProgressBar) view).setProgress(progress);
        }
        return this;
    }

    public RvBaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** A click on the whole row. */
    public RvBaseViewHolder setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    /**
     * Loads an image afresh on every bind (no memory or disk cache), for pictures that change
     * behind the same URL; placeholder shows while loading, for a null url and on error.
     */
    public RvBaseViewHolder setUrlImage(Context context, int viewId, String url, int placeholder) {
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholder).fallback(placeholder).error(placeholder);
        ImageView view = getView(viewId);
        // into(view) replaces any earlier Glide request on the same ImageView, so a recycled row's
        // old load does not land on the new item.
        Glide.with(context).load(url).apply(options).into(view);
        return this;
    }

    /** Loads a list image with Glide's caches. */
    public RvBaseViewHolder setUrlImageList(Context context, int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(context).load(url).into(view);
        return this;
    }

    /** Loads a list image with Glide's caches; placeholder shows while loading, for a null url and on error. */
    public RvBaseViewHolder setUrlImageList(Context context, int viewId, String url, int placeholder) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).fallback(placeholder).error(placeholder);
        ImageView view = getView(viewId);
        Glide.with(context).load(url).apply(options).into(view);
        return this;
    }

    public RvBaseViewHolder linearAddView(int viewId, View child) {
        // The cast fails unless the id names a LinearLayout; the radio group helpers likewise need
        // a RadioGroup.
        addChild((LinearLayout) getView(viewId), child);
        return this;
    }

    public RvBaseViewHolder removeAllLinearViews(int viewId) {
        LinearLayout view = getView(viewId);
        view.removeAllViews();
        return this;
    }

    public RvBaseViewHolder radiogroupAddView(int viewId, View child) {
        addChild((RadioGroup) getView(viewId), child);
        return this;
    }

    public RvBaseViewHolder removeAllRadiogroupViews(int viewId) {
        RadioGroup view = getView(viewId);
        view.removeAllViews();
        return this;
    }

    private static void addChild(ViewGroup group, View child) {
        // addView throws IllegalStateException for a child that already has a parent, so the child
        // is first taken out of its current group; this lets one view move between rows on
        // rebinding.
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        group.addView(child);
    }
}
