/*
 * Shows statements in a RecyclerView, one row per statement, with the statement's description as
 * the title and an icon picked from a fixed set of four drawables by row position. Taps on a row
 * go to the listener passed in at construction. updateStatements replaces the whole list and then
 * forces every visible row to rebind, with no diffing.
 */
package rest.com.rest.statement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R
import rest.com.rest.databinding.AdapterMemberStatementItemBinding
import rest.com.rest.statement.models.Statement

class StatementAdapter(private val listener: OnStatementClickListener) :
    RecyclerView.Adapter<StatementAdapter.StatementViewHolder>() {

    private var statements: List<Statement> = ArrayList()
    /**
     * Icons repeat every four rows, for example position 5 gives 5 % 4 = 1, so that row gets the
     * cyan icon.
     */
    private var drawableIds =
        intArrayOf(
            R.drawable.ic_statements_icon_blue,
            R.drawable.ic_statements_icon_cyan,
            R.drawable.ic_statements_icon_teal,
            R.drawable.ic_statements_icon_green,
        )

    override fun getItemCount(): Int {
        return statements.size
    }

    override fun onBindViewHolder(holder: StatementViewHolder, position: Int) {
        val statement: Statement = statements[position]
        holder.bind(statement, listener, drawableIds[position % drawableIds.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementViewHolder {
        return StatementViewHolder(
            AdapterMemberStatementItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    /**
     * Keeps a reference to the caller's list rather than a copy and redraws every row; an empty
     * list leaves the RecyclerView blank.
     */
    fun updateStatements(statements: List<Statement>) {
        this.statements = statements
        notifyDataSetChanged()
    }

    interface OnStatementClickListener {
        fun onStatementClick(statement: Statement)
    }

    class StatementViewHolder(private val binding: AdapterMemberStatementItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(statement: Statement, listener: OnStatementClickListener, iconRes: Int) {
            binding.textViewTitle.text = statement.getDescription()
            binding.imageViewPDF.setImageResource(iconRes)
            // The click closure captures the statement bound here, so a recycled holder always
            // reports its most recent binding.
            binding.root.setOnClickListener { listener.onStatementClick(statement) }
        }
    }
}
