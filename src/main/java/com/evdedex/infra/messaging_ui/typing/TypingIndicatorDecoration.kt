/*
 * Draws a typing indicator below the last RecyclerView item and reserves room for it, without
 * adding the indicator to the view hierarchy. The indicator is inflated on the first onDraw,
 * measured against the parent and laid out at the origin. Each pass then translates the canvas to
 * the last item's bottom and draws it there. Because the view is never attached, the ellipsis
 * animation is stepped by hand from SystemClock. onDraw invalidates the parent after each pass to
 * get the next frame. setAvatar sets the flag and URL read by getItemOffsets and onDraw, and may
 * run before inflation.
 */
package com.evdedex.infra.messaging_ui.typing

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.infra.messaging_ui.ColorResources
import com.evdedex.infra.messaging_ui.DrawableResources
import com.evdedex.infra.messaging_ui.IdResources
import com.evdedex.infra.messaging_ui.LayoutResources
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.CropCircleTransformation

internal class TypingIndicatorDecoration : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Added as raw pixels to the indicator height when reserving space under the last item.
         */
        private const val PADDING_TYPING_INDICATOR_CIRCLE = 2
    }

    private var typingView: View? = null
    private lateinit var avatarView: ImageView
    private lateinit var ellipsisDrawable: AnimationDrawable
    private lateinit var ellipsisView: ImageView
    /**
     * Manual animation state: the frame index shown and the uptime at which it started.
     */
    private var frameIndex = 0
    private var lastFrameTime: Long = 0L
    private var showAvatar = false
    private var avatarUrl: String = ""

    private fun drawTypingIndicator(canvas: Canvas) {
        // animation step
        val now = SystemClock.uptimeMillis()
        // Steps at most one frame per draw, once the current frame's duration has passed; e.g. a
        // 300 ms frame started at 1000 advances at 1301, and with 3 frames index 2 wraps to 0.
        if ((lastFrameTime + ellipsisDrawable.getDuration(frameIndex)) < now) {
            lastFrameTime = now
            frameIndex = ((frameIndex + 1) % ellipsisDrawable.numberOfFrames)
            ellipsisView.setImageDrawable(ellipsisDrawable.getFrame(frameIndex))
        }
        // drawing
        typingView!!.draw(canvas)
    }

    /**
     * Needed because a detached view is never measured by the RecyclerView; without this its size
     * stays 0 and draw paints nothing. getChildMeasureSpec turns EXACTLY 1080 with 16+16 padding
     * and WRAP_CONTENT into AT_MOST 1048; height stays unbounded.
     */
    private fun layoutIndicator(view: View, parent: RecyclerView) {
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val width = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidth: Int = ViewGroup.getChildMeasureSpec(
            width,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width
        )

        val childHeight: Int = ViewGroup.getChildMeasureSpec(
            height,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height
        )

        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun loadAvatar(view: ImageView, url: String) {
        // An empty URL gets the default avatar tinted with MULTIPLY. Otherwise the tint is
        // cleared, and the default avatar shows until Picasso replaces it with the circle-cropped
        // image.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(DrawableResources.default_agent_avatar)
            view.setColorFilter(
                ContextCompat.getColor(view.context, ColorResources.agent_avatar_tint),
                PorterDuff.Mode.MULTIPLY
            )
        } else {
            view.setImageResource(DrawableResources.default_agent_avatar)
            view.colorFilter = null
            Picasso.get()
                .load(url)
                .transform(CropCircleTransformation())
                .into(view)
        }
    }

    /**
     * Before inflation this only stores the values; onDraw loads avatarUrl when it inflates the
     * view. With show false, the current image is left as is.
     */
    fun setAvatar(show: Boolean, url: String) {
        showAvatar = show
        avatarUrl = url

        typingView?.let {
            if (show) {
                loadAvatar(avatarView, url)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        var bottomOffset = 0
        val position = parent.getChildAdapterPosition(view)
        // Only the last adapter position gets space. Before inflation typingView is null, so the
        // offset is just the 2-pixel padding; a 40 px indicator gives 42.
        if (showAvatar && position == adapter.itemCount - 1) {
            // Adding bottom offset for typing indicator
            bottomOffset = (typingView?.height ?: 0) + PADDING_TYPING_INDICATOR_CIRCLE
        }
        // Writing 0 for other items also removes the extra space from a recycled view that was
        // last before.
        outRect.bottom = bottomOffset
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val adapter = parent.adapter ?: return

        if (typingView == null) {
            // Inflated with the parent only for layout params and theme; attachToRoot is false, so
            // it is never a child of the list.
            typingView = LayoutInflater.from(parent.context)
                .inflate(LayoutResources.typing_indicator_layout, parent, false)

            typingView!!.let {
                avatarView = it.findViewById(IdResources.lpui_agent_bubbleAvatar)

                if (avatarUrl.isNotEmpty()) {
                    loadAvatar(avatarView, avatarUrl)
                }

                ellipsisView = it.findViewById(IdResources.typing_animated_indicator)
                // Throws ClassCastException if the layout's image drawable is not an
                // AnimationDrawable.
                ellipsisDrawable = ellipsisView.drawable as AnimationDrawable

                layoutIndicator(it, parent)
            }
        }

        if (!showAvatar) {
            // not showing when typing indicator is out
            ellipsisView.visibility = View.GONE
            // Returning here skips the invalidate below, so the redraw loop stops while the
            // indicator is hidden.
            return
        } else {
            ellipsisView.visibility = View.VISIBLE
        }

        // drawing indicator on top of last list item
        val lastViewPosition = adapter.itemCount - 1
        // Null when the last item is not laid out, e.g. scrolled off screen; nothing is drawn
        // then.
        val lastView = parent.layoutManager?.findViewByPosition(lastViewPosition)

        if (lastView != null) {
            canvas.save()
            canvas.translate(0F, lastView.bottom.toFloat())
            // drawing to canvas
            drawTypingIndicator(canvas)
            canvas.restore()
        }

        // Requests another draw pass every frame while shown; this is what keeps the ellipsis
        // animation moving.
        parent.invalidate()
    }
}
