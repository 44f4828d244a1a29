/*
 * Forwards every ViewPager scroll update, with page position, offset fraction and pixel offset, to
 * the given ImageLoader, or only to the base listener when none was given.
 */
package com.evdedex.lp_structured_content.ui.viewpager

import androidx.viewpager.widget.ViewPager

import app.action.view.ImageLoader

class PageScrollListener(private val listener: ImageLoader?) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        listener?.onProgress(position, positionOffset, positionOffsetPixels)
    }

    companion object
}
