/*
 * Fills one raffle row with the item's name and image, an end label, and a state button that shows
 * winner, ended or check. The only state kept is the user's invite code and a Gson instance, so
 * the whole row is rebuilt from the raffle on every bind. Each branch of the state check sets both
 * the text and the background, so a recycled row never keeps an earlier state. The row and the
 * button both end in openGiveaway, which hands the row's image view to GiveawayActivity.start.
 */
package com.jalratix.app.giveaway

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.jalratix.app.ResourceIds.Ids as ids
import com.jalratix.app.api.rewards.Raffle
import com.jalratix.app.extensions.applyIconFont
import com.jalratix.app.profile.UserProfile
import com.jalratix.app.util.TimeFormat
import com.google.gson.Gson
import com.rbxdev.jalratix.R
import com.squareup.picasso.Picasso

/**
 * userInviteCode identifies the current user and is compared against the invitation code of the
 * decoded winner.
 */
class MyGiveawayViewHolder(private val view: View,
                          private val userInviteCode: String) : RecyclerView.ViewHolder(view) {
    /**
     * One Gson is made per holder and reused on every bind to decode the winner.
     */
    private val gson = Gson()

    fun bind(giveaway: Raffle) {
        val item = giveaway.item
        itemView.findViewById<TextView>(ids.itemName).text = item.name
        Picasso.with(itemView.context).load(item.imageUrl).into(itemView.findViewById<ImageView>(ids.itemImage))
        itemView.findViewById<TextView>(ids.calendarIcon).applyIconFont()
        val endsOnText = itemView.findViewById<TextView>(ids.endsOnText)

        // Past the end time the row shows the end date; before it, the remaining time, e.g. endsAt
        // 90,000 ms after now passes 90000 to formatTimeLeft.
        endsOnText.text = if (System.currentTimeMillis() > giveaway.endsAt) {
            // The test is strictly greater, so an end time equal to now goes to the else branch
            // and passes 0 to formatTimeLeft.
            TimeFormat.formatDate(giveaway.endsAt)
        } else {
            TimeFormat.formatTimeLeft(itemView.context, giveaway.endsAt - System.currentTimeMillis())
        }
        // The listener captures the raffle given to this bind, so a recycled row opens the raffle
        // bound to it last.
        itemView.setOnClickListener {
            openGiveaway(giveaway)
        }
        // The winner is stored as a JSON-encoded user profile
        val winner = gson.fromJson(giveaway.winner, UserProfile::class.java)
        // The winner check runs before availability, so the winning user sees the winner state
        // even on an ended giveaway; a null winner falls through.
        if (winner != null && winner.invitationCode == userInviteCode) {
            itemView.findViewById<Button>(ids.giveawayStateButton).let {
                it.text = itemView.context.getString(R.string.rw_winner)
                itemView.findViewById<Button>(ids.giveawayStateButton).setBackgroundResource(R.drawable.state_finished)
            }
        } else if (!giveaway.available) {
            itemView.findViewById<Button>(ids.giveawayStateButton).text = itemView.context.getString(R.string.rw_ended)
            itemView.findViewById<Button>(ids.giveawayStateButton).setBackgroundResource(R.drawable.state_canceled)
        } else {
            itemView.findViewById<Button>(ids.giveawayStateButton).text = itemView.context.getString(R.string.rw_check)
            itemView.findViewById<Button>(ids.giveawayStateButton).setBackgroundResource(R.drawable.state_pending)
        }
        // The button takes its own clicks, so it needs the same handler as the row.
        itemView.findViewById<Button>(ids.giveawayStateButton).setOnClickListener {
            openGiveaway(giveaway)
        }
    }

    /**
     * Every click on the row or on the state button reaches the giveaway screen through this
     * method only.
     */
    private fun openGiveaway(giveaway: Raffle) {
        // Requires the row's context to be an Activity, or the cast throws.
        GiveawayActivity.start(itemView.context as Activity, itemView.findViewById(ids.itemImage), giveaway)
    }

}
