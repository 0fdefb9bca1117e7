/*
 * Bottom-sheet dialog that shows one raffle's entry cost and lets the user join it through
 * ApiService. Callers pass the raffle to showGiveaway, which stores it, resets the panels and
 * shows the sheet; the buy button then calls performJoin. performJoin fades from the buy content
 * to a progress bar and then to a result panel. On success it runs dismissAction and closes the
 * sheet; on an error it writes the error into the result panel. Subscriptions are cleared whenever
 * the dialog is dismissed.
 */
package com.jalratix.app.giveaway

import android.content.Context
import android.content.SharedPreferences
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalratix.app.AppComponent
import com.jalratix.app.JalratixApplication
import com.jalratix.app.ResourceIds
import com.jalratix.app.api.ApiService
import com.jalratix.app.api.rewards.Raffle
import com.jalratix.app.extensions.addTo
import com.jalratix.app.extensions.applyIconFont
import com.jalratix.app.extensions.fadeIn
import com.jalratix.app.extensions.fadeOut
import com.jalratix.app.extensions.post
import com.jalratix.app.invite.UserManager
import com.jalratix.app.util.EventBus
import com.rbxdev.jalratix.R
import com.squareup.picasso.Picasso
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class JoinGiveawayDialog(context: Context): BottomSheetDialog(context) {

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var rxBus: EventBus

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var apiService: ApiService

    /**
     * Set only by showGiveaway; populate reads it, so using the dialog before showGiveaway throws.
     */
    private lateinit var giveaway: Raffle

    /**
     * Cleared on dismiss, which unsubscribes a join still in flight so its callbacks no longer
     * touch this dialog's views.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Runs only after a successful join, just before dismiss. It defaults to a no-op and can only
     * be set through setOnDismissAction.
     */
    var dismissAction: () -> Unit = {}
        private set

    /**
     * setContentView must come before the findViewById below, and injection must finish before any
     * join reaches apiService.
     */
    init{
        setContentView(R.layout.dialog_join_giveaway)
        inject((context.applicationContext as JalratixApplication).component)
        val buyResultIcon = findViewById<TextView>(ResourceIds.Ids.buyResultIcon)
        buyResultIcon.applyIconFont()
        setOnShowListener {
            val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Hiding the sheet closes the dialog; dragging always expands it fully
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                        // The state is reset after dismissing so the sheet is not still hidden the
                        // next time it is shown.
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }

    }

    /**
     * The same dialog can be shown again for another raffle; populate resets whatever the previous
     * join left on screen.
     */
    fun showGiveaway(giveaway: Raffle) {
        this.giveaway = giveaway
        populate()
        show()
    }

    private fun performJoin(giveaway: Raffle) {
        // Back press and outside taps cannot close the sheet while the request runs. onNext and
        // onError turn cancelling back on.
        setCancelable(false)
        val observable = apiService
                .joinGiveaway(giveaway.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    post {
                        findViewById<LinearLayout>(ResourceIds.Ids.buyContent).fadeOut()
                        findViewById<View>(ResourceIds.Ids.progressBar).fadeIn()
                    }
                }
                .doOnTerminate {
                    post {
                        findViewById<View>(ResourceIds.Ids.progressBar).fadeOut()
                        findViewById<LinearLayout>(ResourceIds.Ids.resultContent).fadeIn()
                    }
                }
        observable.subscribe(object : Subscriber<Int>() {
            override fun onNext(code: Int?) {
                val progressBar = findViewById<View>(ResourceIds.Ids.progressBar)
                val parent = progressBar.parent as ViewGroup
                TransitionManager.beginDelayedTransition(parent)
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setCancelable(true)
                // Codes 38-41 are errors, any other code counts as success
                val errorText: String? = when (code) {
                    40 -> context.getString(R.string.rw_snack_no_enough_points)
                    39 -> context.getString(R.string.rw_snack_missing_earning)
                    41 -> context.getString(R.string.rw_snack_already_joined_in)
                    38 -> context.getString(R.string.rw_snack_error)
                    else -> null
                }
                if (errorText == null) {
                    dismissAction()
                    dismiss()
                } else {
                    findViewById<TextView>(ResourceIds.Ids.buyResultIcon).text = context.getString(R.string.fa_error)
                    findViewById<TextView>(ResourceIds.Ids.buyResultIcon).setTextColor(context.resources.getColor(R.color.red))
                    findViewById<TextView>(ResourceIds.Ids.buyResultText).text = errorText
                }
                // Posted after both a success and a coded error, but not from onError.
                rxBus.post(EventBus.EmptyMarker())
            }

            // The sheet stays open with a generic message. No bus marker is posted, and the dim
            // behind the sheet is left as it was.
            override fun onError(e: Throwable) {
                setCancelable(true)
                e.printStackTrace()
                findViewById<TextView>(ResourceIds.Ids.buyResultIcon).text = context.getString(R.string.fa_error)
                findViewById<TextView>(ResourceIds.Ids.buyResultIcon).setTextColor(context.resources.getColor(R.color.red))
                findViewById<TextView>(ResourceIds.Ids.buyResultText).text = "Unknown error occurred. Please contact Support."
            }

            override fun onCompleted() {
            }
        }).addTo(subscriptions)
    }

    private fun populate() {
        // Puts the panels back to their starting state, so a reused dialog does not open on the
        // previous result or spinner.
        findViewById<View>(ResourceIds.Ids.progressBar).visibility = View.GONE
        findViewById<LinearLayout>(ResourceIds.Ids.resultContent).visibility = View.GONE
        findViewById<LinearLayout>(ResourceIds.Ids.buyContent).visibility = View.VISIBLE
        val item = giveaway.item
        findViewById<TextView>(ResourceIds.Ids.itemValue).text = giveaway.entryBet.toString()
        findViewById<TextView>(ResourceIds.Ids.itemName).text = item.name
        Picasso.with(context)
                .load(item.getImageUrl())
                .into(findViewById<ImageView>(ResourceIds.Ids.itemImage))
        findViewById<Button>(ResourceIds.Ids.cancelButton).setOnClickListener { view -> dismiss() }
        // Each populate replaces the previous listener, so only one clear runs per dismiss.
        setOnDismissListener { subscriptions.clear() }
        // Re-enabled here because the click below disables it, and the dialog may be reused.
        findViewById<Button>(ResourceIds.Ids.buyItemButton).isClickable = true
        findViewById<Button>(ResourceIds.Ids.buyItemButton).setOnClickListener { view ->
            performJoin(giveaway)
            // Turned off after performJoin has subscribed, so a second tap cannot start a
            // duplicate join.
            view.isClickable = false
        }
    }

    fun setOnDismissAction(function: ()->Unit) {
        this.dismissAction = function
    }

    fun inject(component: AppComponent) = component.injectJoinGiveawayDialog(this)

}
