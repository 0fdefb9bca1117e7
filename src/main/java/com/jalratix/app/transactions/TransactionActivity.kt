/*
 * Shows the details of one transaction passed in through the launching intent and lets the user
 * request a refund for it. The companion's start method puts the transaction into the intent under
 * the key "transaction" and launches the screen with a shared-element transition. onCreate reads
 * the transaction back with that key, then fills the views from it. The refund button sends a
 * request through the injected ApiService and updates the state views from the reply. The
 * subscription is kept in a CompositeSubscription that is cancelled in onDestroy.
 */
package com.jalratix.app.transactions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.jalratix.app.AppComponent
import com.jalratix.app.BaseActivity
import com.jalratix.app.ResourceIds
import com.jalratix.app.api.ApiService
import com.jalratix.app.api.rewards.Exchange as Transaction
import com.jalratix.app.extensions.addTo
import com.jalratix.app.extensions.applyIconFont
import com.jalratix.app.extensions.showIconMessage
import com.jalratix.app.items.ItemActivity
import com.jalratix.app.ui.base.BaseToolbar
import com.jalratix.app.util.TimeFormat
import com.rbxdev.jalratix.R
import com.squareup.picasso.Picasso
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class TransactionActivity : BaseActivity() {
    @Inject
    lateinit var apiService: ApiService

    /**
     * Set in onCreate from the intent extra; bindViews and the refund handler read it, so it must
     * be assigned before either runs or lateinit access throws.
     */
    private lateinit var transaction: Transaction
    /**
     * Holds the refund request subscriptions so onDestroy can cancel any that are still pending.
     */
    private val disposables = CompositeSubscription()

    override
    /**
     * Fills apiService from the component; the refund click handler relies on it having run.
     */
    fun inject(component: AppComponent) {
        component.injectTransactionActivity(this)
    }

    /**
     * View.transitionName exists only from Lollipop on, so older devices skip naming the image.
     */
    private fun setupTransitionName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val image = findViewById<ImageView>(ResourceIds.Ids.transactionItemImage)
            image.transitionName = ItemActivity.SHARED_ELEMENT
        }
    }
    private fun bindViews() {

        (findViewById<TextView>(ResourceIds.Ids.transactionItemName))!!.text = transaction.item.name
        Picasso.with(this)
                .load(transaction.item.imageUrl)
                .into(findViewById<ImageView>(ResourceIds.Ids.transactionItemImage))
        (findViewById<TextView>(ResourceIds.Ids.transactionDescription))!!.text = transaction.getStatusMessage(this)
        (findViewById<TextView>(ResourceIds.Ids.transactionState))!!.text = transaction.getStatusText( this)
        (findViewById<TextView>(ResourceIds.Ids.transactionState))!!.setTextColor(ContextCompat.getColor(this, transaction.statusColor))

        val pointsIcon = findViewById<TextView>(ResourceIds.Ids.transactionPointsIcon)
        pointsIcon.applyIconFont()

        (findViewById<TextView>(ResourceIds.Ids.transactionValue))!!.text = transaction.cost.toString()
        (findViewById<TextView>(ResourceIds.Ids.transactionDate))!!.text = TimeFormat.formatDate(transaction.date)
        (findViewById<TextView>(ResourceIds.Ids.transactionId))!!.text = '#'.toString() + transaction.id.toString()
        (findViewById<TextView>(ResourceIds.Ids.transactionDeliveryId))!!.text = transaction.url

        findViewById<Button>(ResourceIds.Ids.transactionRefundButton).setOnClickListener {
            // The request goes to the API with the transaction id as a string.
            apiService.refundTransaction(transaction.id.toString())
                    .doOnSubscribe {
                        // subscribeOn(Schedulers.io()) comes after this, so the subscribe callback
                        // runs on an io thread; the button changes are posted to the UI thread
                        // because views may only be touched there.
                        runOnUiThread {
                            // Dimming the button and making it unclickable stops repeated taps
                            // from sending further refund requests while one is running.
                            findViewById<Button>(ResourceIds.Ids.transactionRefundButton).isClickable = false
                            findViewById<Button>(ResourceIds.Ids.transactionRefundButton).alpha = 0.5f

                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val text:String
                        // Only a non-null reply equal to 26 is handled as a refund, which updates
                        // the state label, its background and the description; any other reply,
                        // such as 0, only shows the not-successful message.
                        if (it != null && it == 26) {
                            (findViewById<TextView>(ResourceIds.Ids.transactionState))!!.text = getString(R.string.state_refund)
                            (findViewById<TextView>(ResourceIds.Ids.transactionState))!!.setBackgroundResource(R.drawable.state_refund)
                            (findViewById<TextView>(ResourceIds.Ids.transactionDescription))!!.text = getString(R.string.transaction_item_refunded)
                            text=getString(R.string.transaction_item_refunded)
                        } else {
                            text=getString(R.string.transaction_refund_not_successful)
                        }
                        showIconMessage(text)
                    }, {
                        // On an error the stack trace is printed and the user is asked to contact
                        // support; the state views are left unchanged.
                        it.printStackTrace()
                        showIconMessage(getString(R.string.refund_contact_support))
                    }, {})
                    .addTo(disposables)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction)

        // The key must match the one used in createIntent, and the cast fails if the extra is
        // missing or of another type.
        transaction  = intent.getSerializableExtra("transaction") as Transaction
        setupTransitionName()
        bindViews()

        findViewById<BaseToolbar>(ResourceIds.Ids.transactionToolbar).configure {
            it.setTitle { getString(R.string.transaction_details) }
            it.setLeftButton {
                it.setBackAction { onBackPressed() }
            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps a late refund reply from updating the views of a destroyed
        // activity.
        disposables.unsubscribe()
    }




    companion object {
        /**
         * start passes this name to makeSceneTransitionAnimation for the shared view.
         */
        var SHARED_ELEMENT = "shared_element"

        fun start(activity: Activity, sharedElement: View, transaction: Transaction) {

            val intent = createIntent(activity, transaction)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, SHARED_ELEMENT)
            activity.startActivity(intent, options.toBundle())
        }

        private fun createIntent(context: Context, transaction: Transaction): Intent {
            val intent = Intent(context, TransactionActivity::class.java)
            // The same key is read back in onCreate with getSerializableExtra.
            intent.putExtra("transaction",  transaction)
            return intent
        }
    }
}
