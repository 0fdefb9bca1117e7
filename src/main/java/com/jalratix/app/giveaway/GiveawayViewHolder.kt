/*
 * Binds one raffle into a recycled list row: item name and image, time left, participant count,
 * entry cost and win chance. Tapping the row opens GiveawayActivity and passes the item image view
 * along with the raffle.
 */
package com.jalratix.app.giveaway

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalratix.app.ResourceIds
import com.jalratix.app.api.rewards.Raffle
import com.jalratix.app.extensions.applyIconFont
import com.jalratix.app.util.TimeFormat.formatTimeLeft
import com.squareup.picasso.Picasso

class GiveawayViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Requires the row's context to be an Activity; otherwise the cast throws.
     */
    private fun openDetails(giveaway: Raffle) {
        val activity = itemView.context as Activity
        val view = itemView.findViewById<ImageView>(ResourceIds.Ids.itemImage)
        GiveawayActivity.start(activity, view, giveaway)
    }

    /**
     * All values are read once at bind time, so the "ends in" text does not count down until the
     * row is bound again.
     */
    fun bindGiveaway(giveaway: Raffle) {
        val item = giveaway.item
        val itemName = itemView.findViewById<TextView>(ResourceIds.Ids.itemName)
        itemName.text = item.name
        val itemImage = itemView
                .findViewById<ImageView>(ResourceIds.Ids.itemImage)
        Picasso.with(itemView.context)
                .load(item.getImageUrl())
                .into(itemImage)
        val calendarIcon = itemView.findViewById<TextView>(ResourceIds.Ids.calendarIcon)
        calendarIcon.applyIconFont()
        val pointsIcon = itemView.findViewById<TextView>(ResourceIds.Ids.pointsIcon)
        pointsIcon.applyIconFont()
        // endsAt is compared with the wall clock in milliseconds. A raffle that has already ended
        // gives a negative value to formatTimeLeft.
        val timeLeft = giveaway.endsAt - System.currentTimeMillis()
        val endsIn = formatTimeLeft(itemView.context, timeLeft)
        val endsInText = itemView.findViewById<TextView>(ResourceIds.Ids.endsInText)
        endsInText.text = endsIn
        val participantsCountString = giveaway.participantsCount.toString()
        val participantsText = itemView.findViewById<TextView>(ResourceIds.Ids.participantsText)
        participantsText.text = participantsCountString
        val entryBet = giveaway.entryBet.toString()
        val entryValue = itemView.findViewById<TextView>(ResourceIds.Ids.entryValue)
        entryValue.text = entryBet
        val winChance = giveaway.getWinChance()
        val winChanceText = itemView.findViewById<TextView>(ResourceIds.Ids.winChance)
        winChanceText.text = winChance
        // A new listener is set on every bind and captures this raffle, so a recycled row never
        // opens the giveaway it showed before.
        itemView.setOnClickListener { openDetails(giveaway) }
    }
}
