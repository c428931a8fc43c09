/*
 * Full-screen pager over a list of image URLs, started through open with the list and a start
 * index. initView reads both extras, shows the total count and moves the pager to the index. The
 * adapter builds one zoomable PhotoView per page and loads its image through GlideUtils. Scrolling
 * updates the position label, the back view closes the screen, and no presenter is used.
 */
package com.jalrevo.txyuu.activity.college.circle;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.widget.viewpager.ControlScrollViewPager;

public class ImagePreviewActivity extends BaseActivity {


    @BindView(R.id.viewPager)
    ControlScrollViewPager viewPager;
    @BindView(R.id.titleLeft)
    TextView titleLeft;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.ivBack)
    View ivBack;
    /**
     * Empty placeholder that initView replaces with the list from the intent; getCount follows
     * whichever list is current.
     */
    private List<String> imageLists = new ArrayList<>();
    /**
     * Pages are created on demand and removed in destroyItem; isViewFromObject can compare by
     * identity because instantiateItem returns the view itself as the key.
     */
    private PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return imageLists.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(ImagePreviewActivity.this);
            GlideUtils.getInstance().loadPic(ImagePreviewActivity.this
                    , imageLists.get(position)
                    , photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    /**
     * The list must be an ArrayList because it is cast for putStringArrayListExtra; index picks
     * the first page shown, so 2 opens the third image.
     */
    public static void open(Context context, List<String> list, int index) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageLists", (ArrayList<String>) list);
        intent.putExtra("position", index);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    @Override
    protected void initView() {
        // The list from open replaces the placeholder before the adapter is set, so the pager sees
        // the real size from the start.
        imageLists = getIntent().getStringArrayListExtra("imageLists");
        // A missing extra defaults to the first page.
        int index = getIntent().getIntExtra("position", 0);
        // titleRight shows only the total, for example 5, and titleLeft supplies the current part.
        titleRight.setText(imageLists.size() + "");
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Zero-based position plus one followed by a slash, so position 2 beside a total
                // of 5 reads as 3/5.
                titleLeft.setText(position + 1 + "/");
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivBack.setOnClickListener(v -> finish());
    }

}
