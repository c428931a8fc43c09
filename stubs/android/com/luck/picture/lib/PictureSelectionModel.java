/*
 * Holds the options until forResult copies the preselection and cap into PictureSelector's static
 * fields for the result reading.
 */
package com.luck.picture.lib;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's option chain (com.luck.picture.lib.PictureSelectionModel); see
 * PictureSelector, a plain stand-in. forResult starts the platform's picker (ACTION_GET_CONTENT)
 * for the kinds asked; openExternalPreview shows the pictures full screen, one a page.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private List<LocalMedia> selectionMedia = new ArrayList<>();
    private int maxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    /** The platform picker offers no camera. */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
        return this;
    }

    /**
     * The platform picker can't enforce this cap, unlike the library's gallery, which refuses
     * checks past it; extra picks are dropped when the result is read.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Compression writes a second file that the code never reads (it reads getPath): nothing to do. */
    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    /** The size of the picker's thumbnails; the platform picker draws its own. */
    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelector.preselected = selectionMedia;
        PictureSelector.maxSelectNum = maxSelectNum;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeType == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // Multiple choice is asked only with more than one slot left: with the default 9 and 8
        // preselected, 9 - 8 = 1 allows one pick.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum - selectionMedia.size() > 1);
        selector.activity.startActivityForResult(intent, requestCode);
    }

    public void openExternalPreview(int position, final List<LocalMedia> medias) {
        if (medias == null || medias.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(selector.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(selector.activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageBitmap(decode(medias.get(index).getPath(),
                        container.getResources().getDisplayMetrics().widthPixels));
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(position, medias.size() - 1)));
        dialog.setContentView(pager);
        dialog.show();
    }

    /** The picture at the path, scaled down by powers of two to about the screen's width; null if none. */
    private static Bitmap decode(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (width > 0 && options.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
