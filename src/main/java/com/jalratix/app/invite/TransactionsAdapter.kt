/*
 * Fills a RecyclerView with exchange transactions. Each row shows the formatted date, a status
 * text coloured by the exchange, the item name and the item image loaded through Picasso. The list
 * stays null until setTransactions supplies one, and the adapter shows no rows until then. Tapping
 * a row opens TransactionActivity with the row's image view and that exchange.
 */
package com.jalratix.app.invite

import android.app.Activity
import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jalratix.app.AppComponent
import com.jalratix.app.JalratixApplication
import com.jalratix.app.ResourceIds.Ids as ids
import com.jalratix.app.api.rewards.Exchange
import com.jalratix.app.transactions.TransactionActivity
import com.jalratix.app.util.TimeFormat
import com.rbxdev.jalratix.R
import com.squareup.picasso.Picasso
import javax.inject.Inject

class TransactionsAdapter(private val mContext: Context) : RecyclerView.Adapter<ExchangeViewHolder>() {
    @Inject
    lateinit var mPicasso: Picasso
    private var items: List<Exchange>? = null

    /**
     * Injection runs in the constructor, so mPicasso is set before any bind; the application
     * context must be a JalratixApplication.
     */
    init {
        val component = (mContext.applicationContext as JalratixApplication).component
        inject(component)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position
        // before setTransactions runs.
        return if (items == null) 0 else items!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeViewHolder {
        return ExchangeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false))
    }

    override fun onBindViewHolder(holder: ExchangeViewHolder, position: Int) {
        // Non-null here, because the row count is 0 while items is null.
        val exchange = items!![position]
        holder.itemView.findViewById<TextView>(ids.itemDate).text = TimeFormat.formatDate(exchange.date)
        holder.itemView.findViewById<TextView>(ids.itemStatus).
                setTextColor(ContextCompat.getColor(mContext, exchange.statusColor))
        holder.itemView.findViewById<TextView>(ids.itemStatus).text = exchange.getStatusText(mContext)

        holder.itemView.findViewById<TextView>(ids.itemName).text = exchange.item.name

        holder.itemView.setOnClickListener{
            // mContext must be an Activity, or the click fails with ClassCastException.
            TransactionActivity.start(mContext as Activity,
                    holder.itemView.findViewById(ids.itemImage), exchange)

        }
        // Picasso loads the image from the URL into the row's ImageView.
        mPicasso.load(exchange.item.imageUrl).into(holder.itemView.findViewById<ImageView>(ids.itemImage))
    }

    /**
     * Keeps the given list reference and redraws every row, however small the change.
     */
    fun setTransactions(transactions: List<Exchange>) {
        this.items = transactions
        notifyDataSetChanged()
    }

    fun inject(component: AppComponent) {
        // The instance comes from Picasso.with on the adapter's context.
        mPicasso = Picasso.with(mContext)
    }
}
