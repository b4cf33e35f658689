/*
 * Pages a forecast list for a ViewPager. Each page is inflated fresh from item_forecast when the
 * pager asks for a position, added to the container and returned as its own key. The page is
 * removed again when the pager drops it.
 */
package com.ralviza.cuacagempaid.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ralviza.cuacagempaid.R;
import com.ralviza.cuacagempaid.data.CuacaContent;

import java.util.List;

/**
 * One page per forecast entry: its time, weather and temperature.
 */
public class ForecastPagerAdapter extends PagerAdapter {
    /**
     * The list is held by reference, so a change to it reaches the pager only after
     * notifyDataSetChanged.
     */
    private final List<CuacaContent> contents;

    public ForecastPagerAdapter(List<CuacaContent> contents) {
        this.contents = contents;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CuacaContent content = contents.get(position);
        // attachToRoot is false because the view is added to the container two lines below, and a
        // PagerAdapter must add the view itself.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_forecast, container, false);
        ((TextView) page.findViewById(R.id.txt_waktu)).setText(content.getWaktu());
        ((TextView) page.findViewById(R.id.txt_cuaca)).setText(content.getCuaca());
        ((TextView) page.findViewById(R.id.txt_suhu)).setText(content.getSuhu() + "\u00BAc");
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This matches because instantiateItem returns the page view itself as the key for its
        // position.
        return view == object;
    }
}
