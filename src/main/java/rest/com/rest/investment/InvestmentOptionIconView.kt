/*
 * Shows an investment option's icon image on a solid inner card inside a rounded, flat outer card.
 * setColor paints the inner card with one color and the outer card with a faint tint of it, and
 * setIcon loads the image from a URL with Picasso.
 */
package rest.com.rest.investment

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.graphics.ColorUtils

import com.google.android.material.card.MaterialCardView
import com.squareup.picasso.Picasso

import rest.com.rest.R
import rest.com.rest.util.extensions.resolveColor
import rest.com.rest.util.extensions.dimenToPx

class InvestmentOptionIconView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    MaterialCardView(context, attrs, defStyleAttr) {

    private val iconBackground: MaterialCardView
    private val icon: ImageView

    init {
        FrameLayout.inflate(context, R.layout.view_investment_option_icon, this)

        iconBackground = findViewById(R.id.iconBackground)
        icon = findViewById(R.id.icon)

        radius = dimenToPx(R.dimen.dim8)
        cardElevation = 0f
        useCompatPadding = false

        if (isInEditMode) {
            setCardBackgroundColor(resolveColor(R.color.blue_500_accent))
        }
    }

    fun setColor(colorString: String) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot read.
        val color: Int = Color.parseColor(colorString)

        iconBackground.setCardBackgroundColor(color)
        // Alpha 20 out of 255 is about 8% opacity, so "#FF0000" gives the inner card 0xFFFF0000
        // and this card 0x14FF0000.
        setCardBackgroundColor(ColorUtils.setAlphaComponent(color, 20))
    }

    fun setIcon(iconUrl: String) {
        Picasso.get()
                .load(iconUrl)
                .into(icon)
    }

}
