/*
 * Shows one giveaway's details screen and lets the user join it or share their invite code. start
 * opens the screen with a shared-element transition and passes the giveaway as an intent extra;
 * onCreate reads it, wires the views, then fetchGiveaway reloads it from ApiService and
 * renderGiveaway redraws from the fresh copy. The giveaway field is the shared state: each
 * successful fetch replaces it, while the share buttons are set up only once, from the intent's
 * copy. Fetches live in one CompositeSubscription that onDestroy clears, and both swipe-to-refresh
 * and dismissal of the join dialog start another fetch.
 */
package com.jalratix.app.giveaway

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.jalratix.app.AppComponent
import com.jalratix.app.BaseActivity
import com.jalratix.app.api.ApiService
import com.jalratix.app.api.rewards.Raffle as Giveaway
import com.jalratix.app.earn.FacebookShareDialog
import com.jalratix.app.extensions.applyIconFont
import com.jalratix.app.extensions.fadeIn
import com.jalratix.app.extensions.fadeOut
import com.jalratix.app.extensions.hide
import com.jalratix.app.extensions.setThrottledRefreshListener
import com.jalratix.app.extensions.showIconMessage
import com.jalratix.app.extensions.showToast
import com.jalratix.app.invite.UserManager
import com.jalratix.app.items.ItemActivity
import com.jalratix.app.profile.UserProfile
import com.jalratix.app.util.AppnextAdLoader
import com.jalratix.app.util.BorderTransformation
import com.jalratix.app.util.DensityUtils
import com.jalratix.app.util.EventBus
import com.jalratix.app.util.TimeFormat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rbxdev.jalratix.R
import com.squareup.picasso.Picasso
import javax.inject.Inject
import android.support.v4.widget.SwipeRefreshLayout
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class GiveawayActivity : BaseActivity() {

  companion object {

    private const val SHARED_ELEMENT_KEY = "shared_element"

    /**
     * Pairs sharedElement with the ItemActivity.SHARED_ELEMENT name, which setupItemTransition
     * gives to itemImage on API 21 and later, so the tapped view animates into the item image.
     */
    fun start(activity: Activity, sharedElement: View, item: Giveaway) {
      val intent = createIntent(activity, item)
      val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
          activity, sharedElement, ItemActivity.SHARED_ELEMENT)
      activity.startActivity(intent, options.toBundle())
    }

    /**
     * Stores the giveaway under the "giveaway" key that onCreate reads back; Giveaway must be
     * Serializable for getSerializableExtra to return it.
     */
    private fun createIntent(context: Context, item: Giveaway): Intent {
      val intent = Intent(context, GiveawayActivity::class.java)
      intent.putExtra("giveaway", item)
      return intent
    }
  }

  @Inject
  lateinit var userManager: UserManager

  @Inject
  lateinit var rxBus: EventBus

  @Inject
  lateinit var appnextAdLoader: AppnextAdLoader

  @Inject
  lateinit var apiService: ApiService

  /**
   * Set in onCreate from the intent before any setup runs and replaced by each successful fetch;
   * reading it before onCreate assigns it throws.
   */
  private lateinit var giveaway: Giveaway

  /**
   * Holds every fetch subscription so onDestroy can drop them and no late result reaches
   * renderGiveaway after the screen is gone.
   */
  private val compositeSubscription by lazy { CompositeSubscription() }
  /**
   * Each of these getters calls findViewById on every access, so they only return views after
   * setContentView has run in onCreate.
   */
  private val facebookIcon: TextView get() = findViewById(R.id.facebookIcon)
  private val clipboardIcon: TextView get() = findViewById(R.id.clipboardIcon)
  private val facebookContent: View get() = findViewById(R.id.facebookContent)
  private val copyToClipboardButton: View get() = findViewById(R.id.copyToClipboardButton)
  private val shareOnFacebookButton: View get() = findViewById(R.id.shareOnFacebookButton)
  private val scrollView: View get() = findViewById(R.id.scrollView)
  private val content: View get() = findViewById(R.id.content)
  private val itemImage: ImageView get() = findViewById(R.id.itemImage)
  private val swipeToRefresh: SwipeRefreshLayout get() = findViewById(R.id.swipeToRefresh)
  private val itemName: TextView get() = findViewById(R.id.itemName)
  private val calendarIcon: TextView get() = findViewById(R.id.calendarIcon)
  private val endsOnText: TextView get() = findViewById(R.id.endsOnText)
  private val participantsText: TextView get() = findViewById(R.id.participantsText)
  private val entryValue: TextView get() = findViewById(R.id.entryValue)
  private val winChance: TextView get() = findViewById(R.id.winChance)
  private val takePartInButton: Button get() = findViewById(R.id.takePartInButton)
  private val winnerSection: View get() = findViewById(R.id.winnerSection)
  private val winnerName: TextView get() = findViewById(R.id.winnerName)
  private val winnerPhoto: ImageView get() = findViewById(R.id.winnerPhoto)
  private val infoButton: TextView get() = findViewById(R.id.infoButton)
  private val limitationText: TextView get() = findViewById(R.id.limitationText)
  private val progressBar: View get() = findViewById(R.id.progressBar)

  override fun inject(component: AppComponent) {
    component.injectGiveawayActivity(this)
  }

  override fun onCreate(savedState: Bundle?) {
    super.onCreate(savedState)
    setContentView(R.layout.activity_giveaway)
    // The cast throws if the extra is missing or of another type, so the screen must be opened
    // through start.
    giveaway = intent.getSerializableExtra("giveaway") as Giveaway
    setupPlaceholder()
    setupItemTransition()
    setupSwipeRefresh()
    // Reads available from the intent's copy; a later fetch that changes it does not re-run this
    // setup.
    setupShareButtons()
    fetchGiveaway()
  }

  override fun onDestroy() {
    super.onDestroy()
    compositeSubscription.clear()
  }

  private fun setupShareButtons() {
    facebookIcon.applyIconFont()
    clipboardIcon.applyIconFont()

    if (giveaway.available) {
      facebookContent.visibility = View.VISIBLE
      copyToClipboardButton.setOnClickListener {
        val manager = this@GiveawayActivity
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(
            "Copied text",
            userManager.profile.inviteCode
        )
        manager.primaryClip = clip
        showIconMessage(getString(R.string.user_invite_code_copy))
      }
      shareOnFacebookButton.setOnClickListener {
        // Scrolls to the top and builds content's drawing cache first, so the bitmap handed to the
        // share dialog shows the screen from its top.
        scrollView.scrollTo(0, 0)
        content.isDrawingCacheEnabled = true
        content.buildDrawingCache()
        val dlg = FacebookShareDialog.newInstance(userManager.profile.inviteCode, userManager.inviteReward)
        dlg.showWithBitmap(supportFragmentManager, FacebookShareDialog.TAG,
            FacebookShareDialog.defaultMode, content.drawingCache)
      }
    } else {
      facebookContent.hide()
    }
  }

  private fun setupPlaceholder() {
  }

  private fun setupItemTransition() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      itemImage.transitionName = ItemActivity.SHARED_ELEMENT
    }
  }

  private fun setupSwipeRefresh() {
    swipeToRefresh.setThrottledRefreshListener {
      fetchGiveaway()
    }
  }

  private fun renderGiveaway() {
    val item = giveaway.item
    itemName.text = item.name
    Picasso.with(this)
        .load(item.imageUrl)
        .into(itemImage)

    calendarIcon.applyIconFont()
    // While the giveaway runs this shows the time left, e.g. an endsAt 90,000 ms after now passes
    // 90000 to formatTimeLeft; once it has ended it shows the end date instead.
    endsOnText.text = if(giveaway.available) TimeFormat.formatTimeLeft(this,
        giveaway.endsAt - System.currentTimeMillis()) else TimeFormat.formatDate(giveaway.endsAt).toString()
    participantsText.text = giveaway.participantsCount.toString()

    entryValue.text = giveaway.entryBet.toString()

    winChance.text = giveaway.winChance

    // Parses participants as a JSON array of UserProfile; the result is treated as nullable by the
    // checks below.
    val type = object : TypeToken<List<UserProfile>?>() {}.type
    val list = Gson().fromJson<List<UserProfile>>(giveaway.participants, type)

    // An ended giveaway gets a button with no click action labelled as ended, plus the winner
    // section; the winner is only drawn when the participants list parsed and the winner JSON
    // yields a profile.
    if(!giveaway.available) {
      takePartInButton.setBackgroundResource(R.drawable.state_canceled)
      takePartInButton.setOnClickListener(null)
      takePartInButton.text = getString(R.string.rw_ended)
      takePartInButton.invalidate()

      if(winnerSection.visibility != View.VISIBLE) {
        winnerSection.visibility = View.VISIBLE
      }

      if(list != null) {
        val winner = Gson().fromJson(giveaway.winner, UserProfile::class.java)

        if (winner != null) {
          winnerName.text = winner.name

          val photoUrl = winner.photo
          // Uses the fixed placeholder image both when photo is null and when it is an empty
          // string.
          val request = photoUrl?.run {
            if (isNotEmpty()) Picasso.with(this@GiveawayActivity).load(photoUrl) else {
              Picasso.with(this@GiveawayActivity).load("https://cdn.example/smile.png")
            }
          } ?: Picasso.with(this@GiveawayActivity).load("https://cdn.example/smile.png")
          // Draws a 1 dp border in the accent colour, converted to pixels for this screen's
          // density.
          val transformation = BorderTransformation(DensityUtils.dpToPx(1f, this), resources.getColor(R.color.colorAccent))
          request.transform(transformation).into(winnerPhoto)
        }
      }
    } else {
      // Enough points but no recent offerwall earnings: explain the requirement and stop here
      if (userManager.profile.points >= giveaway.entryBet && !userManager.profile.hasValidEarning) {
        // This branch returns early, so the invalidate further down does not run and winnerSection
        // keeps whatever visibility it already had.
        infoButton.applyIconFont()
        limitationText.text = getString(R.string.givewaway_missing_earning, userManager.offerwallEarningDays)
        takePartInButton.setOnClickListener {
          showIconMessage(getString(R.string.givewaway_missing_earning, userManager.offerwallEarningDays))
        }
        return
      }

      // This is a plain text search of the participants JSON for the invite code as a whole
      // quoted value. It runs before the parsed list is checked.
      if (giveaway.participants.contains("\"${userManager.profile.inviteCode}\"")) {
        takePartInButton.setBackgroundResource(R.drawable.state_pending)
        takePartInButton.text = getString(R.string.rw_joined_in)
        takePartInButton.setOnClickListener(null)
      } else {
        // Hides the winner section, which may still be visible from an earlier render of this same
        // screen.
        winnerSection.visibility = View.GONE
        // A second check against the parsed profiles by invitationCode; a null list counts as not
        // joined.
        if (list?.any { it.invitationCode == userManager.profile.inviteCode } == true) {
          takePartInButton.setBackgroundResource(R.drawable.state_pending)
          takePartInButton.text = getString(R.string.rw_joined_in)
          takePartInButton.setOnClickListener(null)
        } else if (userManager.profile.points >= giveaway.entryBet) {
          takePartInButton.setBackgroundResource(R.drawable.state_finished)
          takePartInButton.text = getString(R.string.rw_join)
          takePartInButton.setOnClickListener {
            showJoinDialog()
          }
        } else {
          // Not enough points shows the pending style with no click action.
          takePartInButton.setBackgroundResource(R.drawable.state_pending)
          takePartInButton.text = getString(R.string.rw_no_enough_points)
          takePartInButton.setOnClickListener(null)
        }
      }

      takePartInButton.invalidate()
    }
  }

  private fun fetchGiveaway() {
    // Runs the request on the IO scheduler and delivers results on the main thread; runOnUiThread
    // keeps the progress bar calls on the UI thread whichever thread they fire on, and
    // doOnTerminate fades the bar out after both success and error.
    val subscription = apiService.getGiveawayInfo(giveaway.id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { runOnUiThread { progressBar.fadeIn() } }
        .doOnTerminate { runOnUiThread { progressBar.fadeOut() } }
        .subscribe({ result ->
          giveaway = result
          renderGiveaway()
        }, { error ->
          error.printStackTrace()
          // Any failed fetch, including a swipe refresh, closes the screen after the toast.
          showToast(getString(R.string.rw_could_not_download), Toast.LENGTH_SHORT)
          finish()
        }, {

        })

    compositeSubscription.add(subscription)
  }

  /**
   * Shows the current giveaway in a JoinGiveawayDialog; once the dialog is dismissed the giveaway
   * is fetched again so the button reflects the new state.
   */
  private fun showJoinDialog() {
    val dialog = JoinGiveawayDialog(this)
    dialog.setOnDismissAction {
      fetchGiveaway()
    }
    dialog.showGiveaway(giveaway)
  }
}
