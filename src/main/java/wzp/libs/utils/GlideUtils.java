package wzp.libs.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    private static GlideUtils instance;

    public static synchronized GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    /**
     * Loads a local or remote image for a list row, with Glide's memory and disk caches, showing
     * idRes while loading, for a null url and on error.
     */
    public void loadPicList(Context context, String url, ImageView view, int idRes) {
        RequestOptions options = new RequestOptions().placeholder(idRes).fallback(idRes).error(idRes);
        Glide.with(context).load(url).apply(options).into(view);
    }
}
