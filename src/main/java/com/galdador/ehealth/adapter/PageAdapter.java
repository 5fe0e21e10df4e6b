/*
 * Drives a ViewPager of prebuilt banner views and keeps a row of indicator dots in step with it.
 * The constructor rebuilds the dot row to match the view list and selects the first dot. Later
 * selections move the dot only if this same object is registered as the pager's page-change
 * listener. Pages are added to and removed from the container on demand, and each page's own View
 * serves as its key object.
 */
package com.galdador.ehealth.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galdador.ehealth.R;

import java.util.List;

/** Banner pages; fills the dot row with one dot per page and marks (selects) the current one. */
public class PageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private final List<View> views;
    private final LinearLayout dots;

    public PageAdapter(List<View> views, LinearLayout dots) {
        this.views = views;
        this.dots = dots;
        dots.removeAllViews();
        // 8dp converted to pixels; for example, density 2.0 gives 16px dots with 8px margins on
        // each side.
        int size = (int) (8 * dots.getResources().getDisplayMetrics().density);
        for (int i = 0; i < views.size(); i++) {
            View dot = new View(dots.getContext());
            dot.setBackgroundResource(R.drawable.page_dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(dot, params);
        }
        // Marks dot 0 as selected; with an empty view list there are no dots, so nothing is
        // selected.
        onPageSelected(0);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page View itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
