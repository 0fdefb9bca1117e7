/*
 * Shows one reward item and lets the user exchange points for it, then reports the exchange back
 * to the screen that opened it. A fragment calls startFromFragment. That packs the item into an
 * intent and starts this screen for a result, with a shared-element transition on the item image.
 * onCreate reads the item, fills the text views, loads the image and sets the buy button from the
 * user's points, the item's quantity and the withdraw flag. The dialog's dismiss callback marks
 * the button non-clickable and sets the result. The dialog's dismiss listener then reads that
 * state to decide whether to finish.
 */
package com.jalratix.app.items

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.ActivityOptionsCompat
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.jalratix.app.AppComponent
import com.jalratix.app.BaseActivity
import com.jalratix.app.BaseFragment
import com.jalratix.app.api.rewards.Item
import com.jalratix.app.extensions.applyIconFont
import com.jalratix.app.extensions.showIconMessage
import com.jalratix.app.invite.UserManager
import com.jalratix.app.ui.base.BaseToolbar
import com.jalratix.app.util.AppnextAdLoader
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.rbxdev.jalratix.R
import com.squareup.picasso.Picasso
import javax.inject.Inject

class ItemActivity : BaseActivity() {

    @set:Inject
    lateinit var picasso: Picasso
    @set:Inject
    lateinit var userManager: UserManager
    @set:Inject
    lateinit var appnextAdLoader: AppnextAdLoader

    private lateinit var item: Item
    private val disposables = rx.subscriptions.CompositeSubscription()
    private val gson = com.google.gson.Gson()
    private val handler = Handler()
    /**
     * Built lazily, so the dialog is only created once setupBuyButton first touches it.
     */
    private val exchangeDialog by lazy { BuyItemDialog(this) }

    override fun inject(component: AppComponent) {
        component.injectItemActivity(this)
    }

    companion object {
        /**
         * The launching fragment can compare this value in its result handling through
         * getRequestCode.
         */
        private var requestCode: Int = 105
        fun getRequestCode(): Int {
            return requestCode
        }
        private fun createIntent(context: Context, item: Item): Intent {
            val intent = Intent(context, ItemActivity::class.java)
            intent.putExtra("item", item)
            return intent
        }
        /**
         * The caller's transition options and applySharedTransition both use this name, and they
         * must match for the image to animate between screens.
         */
        const val SHARED_ELEMENT = "shared_element"

        fun getSharedElementName(): String {
            return SHARED_ELEMENT
        }

        /**
         * The !! on context and activity throw unless the fragment is attached, so call this only
         * while it is.
         */
        fun startFromFragment(fragment: BaseFragment, sharedElement: View, item: Item) {
            val itemActivityIntent = createIntent(fragment.context!!, item)
            val sharedElements = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.activity!!,
                    sharedElement,
                    getSharedElementName())
            fragment.startActivityForResult(itemActivityIntent,
                    this.getRequestCode(),
                    sharedElements.toBundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_item)
        // The cast throws if the extra is missing or not an Item. The three calls below all read
        // this field, so it must be set first.
        item = intent.getSerializableExtra("item") as Item
        bindItemDetails()
        loadItemImage()
        setupBuyButton()

        applySharedTransition()

        findViewById<BaseToolbar>(R.id.itemToolbar).configure {
            it.setTitle {
                getString(R.string.item_details)
            }
            it.setLeftButton {
                it.setBackAction { onBackPressed() }
            }
        }
    }

    /**
     * Checks run in order: too few points, then zero quantity, then the withdraw flag. Example:
     * with 40 points and an item costing 50, the button shows the not-enough-points text even if
     * quantity is also 0.
     */
    private fun setupBuyButton() {
        val info = findViewById<TextView>(R.id.infoButton)
        info.applyIconFont()
        val userPoints = userManager.profile.points
        if (userPoints < item.cost) {
            findViewById<Button>(R.id.buyItemButton).isEnabled = false
            findViewById<Button>(R.id.buyItemButton).alpha = .5f
            findViewById<Button>(R.id.buyItemButton).text = getString(R.string.no_enough_points)
        } else {
            if (item.quantity == 0L) {
                findViewById<Button>(R.id.buyItemButton).isEnabled = false
                findViewById<Button>(R.id.buyItemButton).alpha = .5f
                findViewById<Button>(R.id.buyItemButton).text = getString(R.string.item_not_available)
            } else
                if (!userManager.profile.canWithdrawItems) {
                    findViewById<Button>(R.id.buyItemButton).setOnClickListener {
                        val v = getString(R.string.withdraw_complete_offer)
                        this.showIconMessage(v)
                    }
                    findViewById<Button>(R.id.buyItemButton).isEnabled = true
                } else {
                    findViewById<Button>(R.id.buyItemButton).alpha = 1.0f
                    findViewById<Button>(R.id.buyItemButton).isEnabled = true
                    findViewById<Button>(R.id.buyItemButton).setOnClickListener {
                        exchangeDialog.showItem(item)
                    }
                }
        }

        // Marks the exchange as done. The button stops being clickable, and the item goes back on
        // this activity's intent under "exchangedItem", which is returned with RESULT_OK.
        exchangeDialog.dismissCallback = {
            YoYo.with(Techniques.Tada)
                    .duration(2000)
                    .repeat(YoYo.INFINITE)
                    .playOn(findViewById<ImageView>(R.id.itemImage))
            findViewById<Button>(R.id.buyItemButton).setOnClickListener(null)
            findViewById<Button>(R.id.buyItemButton).isClickable = false
            findViewById<Button>(R.id.buyItemButton).alpha = 0.5f

            intent.putExtra("exchangedItem", item)
            setResult(android.app.Activity.RESULT_OK, intent)
        }

        // A non-clickable buy button means the exchange went through, so the screen closes
        exchangeDialog.setOnDismissListener {
            if (!findViewById<Button>(R.id.buyItemButton).isClickable) {
                finish()
            }
        }
    }

    private fun applySharedTransition() {
        // transitionName exists only from API 21, so older devices skip it and get no
        // shared-element animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<ImageView>(R.id.itemImage).transitionName = SHARED_ELEMENT
        }
    }

    private fun bindItemDetails() {
        findViewById<TextView>(R.id.itemPointsIcon).applyIconFont()
        findViewById<TextView>(R.id.itemName).text = item.name
        findViewById<TextView>(R.id.itemValue).text = item.cost.toString()
        findViewById<TextView>(R.id.itemDescription).text = getString(R.string.robux_description, item.name)
        findViewById<TextView>(R.id.itemQuantity).text = item.quantity.toString()
    }

    private fun loadItemImage() {
        // Picasso loads asynchronously, so the image can appear after the screen and its
        // transition have started.
        Picasso.with(this)
                .load(item.imageUrl)
                .into(findViewById<ImageView>(R.id.itemImage))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes every subscription held in the composite when the screen is destroyed.
        disposables.clear()
    }

    override fun onStop() {
        super.onStop()
        // Passing null removes every pending callback and message on this handler once the screen
        // stops.
        handler.removeCallbacksAndMessages(null)
    }
}
