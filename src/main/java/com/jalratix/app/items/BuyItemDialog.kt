/*
 * Shows one Item in a bottom sheet, takes a URL from the user, checks it and sends an exchange
 * request, then shows the success or error result inside the same sheet. showItem stores the item,
 * and bindItemViews resets the views and wires the listeners. The buy button runs validateUrl and
 * then purchase, whose Rx chain does the network call on the io scheduler and fills in the result
 * views on the main thread. The injected fields are set in init, the item is set only through
 * showItem, and purchase subscriptions live in compositeSubscription until the dialog detaches.
 */
package com.jalratix.app.items

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.transition.TransitionManager
import android.support.v7.widget.AppCompatImageView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalratix.app.AppComponent
import com.jalratix.app.ResourceIds.Ids as ResourceIds
import com.jalratix.app.JalratixApplication
import com.jalratix.app.api.ApiService
import com.jalratix.app.api.rewards.ApiErrors
import com.jalratix.app.api.rewards.Item
import com.jalratix.app.extensions.addTo
import com.jalratix.app.extensions.applyIconFont
import com.jalratix.app.extensions.fadeIn
import com.jalratix.app.extensions.fadeOut
import com.jalratix.app.extensions.post
import com.jalratix.app.help.TShirtUrlActivity
import com.jalratix.app.invite.UserManager
import com.jalratix.app.util.EventBus
import com.jalratix.app.util.TradeUrlPreferences
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.rbxdev.jalratix.R
import com.squareup.picasso.Picasso
import rx.Subscriber
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class BuyItemDialog(context: Context) : BottomSheetDialog(context) {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var rxBus: EventBus

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var apiService: ApiService

    /**
     * Only showItem sets this, before bindItemViews reads it, so binding or buying before showItem
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var item: Item

    /**
     * Called once, from onNext, after a successful exchange; the default no-op object means
     * callers that never set it need no null check.
     */
    var dismissCallback: () -> Unit = NoOpAction

    init {
        setContentView(R.layout.dialog_item)
        val appComponent = (context.applicationContext as JalratixApplication).component
        // Injection has to finish here, because bindItemViews reads sharedPreferences and purchase
        // uses apiService and rxBus.
        inject(appComponent)

        findViewById<TextView>(ResourceIds.buyResultIcon).applyIconFont()

        // The design_bottom_sheet view and its behavior are looked up only once the dialog is
        // showing, so the behavior is set up here rather than directly in init.
        setOnShowListener {
            val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // After a swipe to hidden the dialog is dismissed and the behavior is put back
                    // to collapsed, so it does not stay in the hidden state.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    } else {
                        // Any drag forces the sheet straight back to expanded.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Do nothing
                }
            })
        }
    }

    fun inject(component: AppComponent) {
        component.injectBuyItemDialog(this)
    }

    /**
     * Holds the purchase subscription and is cleared on detach, so callbacks stop touching views
     * after the dialog leaves the window; clear keeps the composite usable for later purchases.
     */
    private val compositeSubscription = CompositeSubscription()


    /**
     * Cancelling is blocked while the request runs; both onNext and onError turn it back on.
     */
    private fun purchase(robloxUrl: String, item: Item) {
        setCancelable(false)
        // The item id is sent as a string; the request runs on the io scheduler and its results
        // arrive on the main thread.
        apiService.exchangeItem(robloxUrl, item.id.toString())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(rx.functions.Action0 {
                    // When the request starts, the buy form fades out and the progress bar fades
                    // in.
                    post {
                        findViewById<LinearLayout>(ResourceIds.buyContent).fadeOut()
                        findViewById<View>(ResourceIds.progressBar).fadeIn()
                    }
                })
                .doOnTerminate(rx.functions.Action0 {
                    // doOnTerminate runs after both success and error, so the switch from progress
                    // to result view happens here once and the subscriber only fills in icon,
                    // colour and text.
                    post {
                        findViewById<View>(ResourceIds.progressBar).fadeOut()
                        findViewById<LinearLayout>(ResourceIds.resultContent).fadeIn()
                    }
                })
                .subscribe(object : Subscriber<Int>() {
                    override fun onCompleted() {

                    }
                    
                    override fun onNext(exchangeId: Int) {
                        // The dim behind the sheet is removed only on success.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        dismissCallback()
                        // Animates the icon, colour and text changes that follow inside the
                        // progress bar's parent.
                        TransitionManager.beginDelayedTransition(findViewById<View>(ResourceIds.progressBar).parent as ViewGroup)
                        setCancelable(true)
                        findViewById<TextView>(ResourceIds.buyResultIcon).setText(context.getString(R.string.fa_ok))
                        findViewById<TextView>(ResourceIds.buyResultIcon).setTextColor(context.resources.getColor(R.color.green))
                        findViewById<TextView>(ResourceIds.buyResultText).setText(context.getString(R.string.exchange_dialog_item_info))
                        // Posts an empty marker on the bus after a success.
                        rxBus.post(EventBus.EmptyMarker())
                    }

                    override fun onError(error: Throwable) {
                        setCancelable(true)
                        error.printStackTrace()
                        findViewById<TextView>(ResourceIds.buyResultIcon).setText(context.getString(R.string.fa_error))
                        findViewById<TextView>(ResourceIds.buyResultIcon).setTextColor(context.resources.getColor(R.color.light_red))
                        findViewById<TextView>(ResourceIds.buyResultText).setText(
                                when(ApiErrors.parseErrorCode(error, context)) {
                                    9 -> R.string.exchange_item_not_available
                                    8 -> R.string.exchange_no_enough_points
                                    else -> R.string.exchange_errorwa
                                }
                        )
                    }
                }).addTo(compositeSubscription)
    }

    /**
     * Every call puts the views back to the buy form with progress and result hidden, so a dialog
     * shown again after a result starts clean.
     */
    private fun bindItemViews() {
        findViewById<View>(ResourceIds.progressBar).visibility = View.GONE
        findViewById<LinearLayout>(ResourceIds.resultContent).visibility = View.GONE
        findViewById<LinearLayout>(ResourceIds.buyContent).visibility = View.VISIBLE
        findViewById<TextView>(ResourceIds.itemRobuxInfoText).text = context.getString(R.string.robux_provide_link, item.name)
        findViewById<TextView>(ResourceIds.itemValue).text = item.cost.toString()
        findViewById<TextView>(ResourceIds.itemName).text = item.name

        Picasso.with(context)
                .load(item.imageUrl)
                .into(findViewById<ImageView>(ResourceIds.itemImage))

        findViewById<AppCompatImageView>(ResourceIds.clearEditText).setOnClickListener {
            val editText = findViewById<EditText>(ResourceIds.urlEditText)
            editText.setText("")
        }

        findViewById<Button>(ResourceIds.cancelButton).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(ResourceIds.itemGenerateRobloxUrlText).setOnClickListener {
            context.startActivity(Intent(context, TShirtUrlActivity::class.java))
        }

        findViewById<EditText>(ResourceIds.urlEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any edit turns the text back to gray, undoing the red set by a failed validateUrl.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editText = findViewById<EditText>(ResourceIds.urlEditText)
                editText.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.gray))
            }
        })

        val button = findViewById<Button>(ResourceIds.buyItemButton)
        // A successful click makes the button unclickable, so binding makes it clickable again.
        button.isClickable = true
        val tradeUrlPreferences = TradeUrlPreferences(sharedPreferences)
        // A URL saved by an earlier purchase is filled in ahead of time.
        if (tradeUrlPreferences.hasTradeUrl()) {
            findViewById<EditText>(ResourceIds.urlEditText).setText(tradeUrlPreferences.tradeUrl)
        }
        findViewById<Button>(ResourceIds.buyItemButton).setOnClickListener {
            // The URL is saved only when it passes validation, and the button is disabled right
            // after purchase starts so a second tap cannot send another request.
            if (validateUrl()) {
                tradeUrlPreferences.tradeUrl = findViewById<EditText>(ResourceIds.urlEditText).text.toString()
                purchase(findViewById<EditText>(ResourceIds.urlEditText).text.toString(), item)
                (it as Button).isClickable = false
            }
        }

    }

    /**
     * A URL passes only if it is not blank, has no spaces and contains both "catalog" and
     * "roblox.com"; for example, a value holding both substrings but with one space fails. On
     * failure the field shakes for 200 ms, repeated once, and turns red.
     */
    private fun validateUrl(): Boolean {
        val editText = findViewById<EditText>(ResourceIds.urlEditText)
        val url = editText.text.toString()
        val isValid = !url.isBlank() && !url.contains(" ") && url.contains("catalog") && url.contains("roblox.com")
        if (!isValid) {
            YoYo.with(Techniques.Shake)
                    .duration(200)
                    .repeat(1)
                    .playOn(editText)
            editText.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.light_red))
        }
        return isValid
    }

    /**
     * The item has to be set before binding, because bindItemViews reads it, and the sheet is
     * shown only after its views are filled.
     */
    fun showItem(item: Item) {
        this.item = item
        bindItemViews()
        show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeSubscription.clear()
    }

    /**
     * The default for dismissCallback; invoking it does nothing.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {

        }

    }
}
