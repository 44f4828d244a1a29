package rest.com.rest.insurance

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Header rows are static and need no binding.
class InsuranceHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
