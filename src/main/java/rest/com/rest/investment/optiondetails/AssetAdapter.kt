/*
 * Shows a fixed list of asset classes in a RecyclerView, one row per asset. onCreateViewHolder
 * inflates a row, and AssetViewHolder looks up its three views once. onBindViewHolder then passes
 * the asset at that position to bind, which tints the icon, sets the name and formats the share.
 */
package rest.com.rest.investment.optiondetails

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import rest.com.rest.R
import rest.com.rest.investment.model.AssetClass

class AssetAdapter(val assets: List<AssetClass>) : RecyclerView.Adapter<AssetAdapter.AssetViewHolder>() {

  override fun getItemCount(): Int = assets.size

  override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
    holder.bind(assets[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
    // attachToRoot is false because RecyclerView attaches the row itself.
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_investment_asset, parent, false)
    return AssetViewHolder(view)
  }

  class AssetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val icon: ImageView = itemView.findViewById(R.id.iconView)
    private val name: TextView = itemView.findViewById(R.id.nameTextView)
    private val percentage: TextView = itemView.findViewById(R.id.percentageTextView)

    fun bind(asset: AssetClass) {
      ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(Color.parseColor(asset.colour)))
      name.text = asset.description.longDescription
      // The pattern multiplies by 100 and keeps at most two decimals, so 0.1234 shows as 12.34%
      // and 0.5 as 50%.
      percentage.text = DecimalFormat("#.##%").format(asset.percentage)
    }
  }
}
