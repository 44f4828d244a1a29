/*
 * Supplies ViewPager pages, each built from one MessageElement through a ViewBuilderVisitor that
 * becomes the page view. Image requests from the visitor come back through this adapter's
 * loadImage and are forwarded to the loader the caller provided. Page width is read from a
 * fractional resource and widened by a tenth of the screen.
 */
package com.evdedex.lp_structured_content.ui.viewpager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import chat.ui.AppResources;
import app.action.ActionHandler;
import app.action.view.ImageLoader;
import app.action.view.NoOpImageLoader;
import app.action.view.ViewBuilderVisitor;
import app.message.element.MessageElement;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ImagePagerAdapter extends PagerAdapter implements com.evdedex.lp_structured_content.ui.viewpager.ImageLoader {
    private Context context;
    private ActionHandler callback;
    private List<MessageElement> items;
    private ImageLoader imageLoader;
    /**
     * The visitor gets this no-op loader. Real image loading reaches the caller's loader only
     * through the listener set in instantiateItem.
     */
    private ImageLoader defaultImageLoader = new NoOpImageLoader();

    public ImagePagerAdapter(Context context, List<MessageElement> items, ImageLoader imageLoader, ActionHandler actionsCallback) {
        this.context = context;
        this.items = items;
        this.imageLoader = imageLoader;
        this.callback = actionsCallback;
    }

    private int getScreenWidth() {
        return this.context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void loadImage(@NotNull ImageView imageView, @NotNull String imageUrl) {
        // With no loader supplied, image requests are dropped.
        if (imageLoader != null) {
            imageLoader.loadImage(imageView, imageUrl);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * With a fraction of 0.8, pw / width is back to 0.8, adding 0.1 gives 0.9, and scaledDensity /
     * density equals the font scale, so a font scale of 1 returns 0.9. A resource that is not a
     * fraction leaves p at 0, so the width becomes 0.1 times the font scale.
     */
    @Override
    public float getPageWidth(int position) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float pxh = dm.density;
        float pws = dm.scaledDensity;

        TypedValue pM = new TypedValue();
        context.getResources().getValue(AppResources.imagePagerWidth, pM, true);
        float p = 0;
        if (pM.type == TypedValue.TYPE_FRACTION) {
            p = pM.getFraction(1.0f, 1.0f);
        }

        float pw = p * getScreenWidth();
        float rpw = pw / getScreenWidth();
        float rdb = (rpw + 0.1f); // widen the page by 0.1 of the screen
        return (rdb * pws)/pxh;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page object is its own view, as returned by instantiateItem.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Setting the listener to this adapter makes image loads from the built views go through
        // loadImage.
        ViewBuilderVisitor viewBuilderVisitor = new ViewBuilderVisitor(context, callback, defaultImageLoader, null);
        viewBuilderVisitor.setListener(this);
        items.get(position).setVisitor(viewBuilderVisitor);

        container.addView(viewBuilderVisitor.getContainer());
        return viewBuilderVisitor.getContainer();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View)object);
    }
}
