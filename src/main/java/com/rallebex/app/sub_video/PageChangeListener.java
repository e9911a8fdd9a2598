/*
 * Logs the position of each newly selected page of the ViewPager2 it is registered on.
 */
package com.rallebex.app.sub_video;

import androidx.viewpager2.widget.ViewPager2;

import dl.Logger;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        Logger.e("minglu", String.valueOf(position));
    }
}
