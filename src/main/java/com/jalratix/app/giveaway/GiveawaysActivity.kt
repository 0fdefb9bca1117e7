/*
 * Shows two stacked lists and starts one request for each in onCreate. Each request runs on the io
 * scheduler and delivers its result on the main thread, where it replaces that list's contents.
 * The second adapter needs the user's invite code, so it is built in onCreate once userManager is
 * available. Both subscriptions go into one CompositeSubscription that onDestroy clears, so a
 * result that arrives after destruction is dropped.
 */
package com.jalratix.app.giveaway

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalratix.app.AppComponent
import com.jalratix.app.BaseActivity
import com.jalratix.app.api.ApiService
import com.jalratix.app.api.rewards.Raffle
import com.jalratix.app.invite.UserManager
import com.rbxdev.jalratix.R
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Lists the giveaways open to join and the user's own giveaways; each row opens GiveawayActivity.
 */
class GiveawaysActivity : BaseActivity() {

  @Inject
  lateinit var apiService: ApiService

  @Inject
  lateinit var userManager: UserManager

  private val compositeSubscription = CompositeSubscription()

  /**
   * Needs nothing injected, so it can be created together with the activity.
   */
  private val availableAdapter = AvailableGiveawaysAdapter()

  private lateinit var myGiveawaysAdapter: GiveawayAdapter

  override fun inject(component: AppComponent) {
    component.injectGiveawaysActivity(this)
  }

  override fun onCreate(savedState: Bundle?) {
    super.onCreate(savedState)
    setContentView(R.layout.activity_giveaways)
    // userManager must already be injected here; otherwise reading the lateinit property throws
    // UninitializedPropertyAccessException.
    myGiveawaysAdapter = GiveawayAdapter(userManager.profile.inviteCode)
    setupList(R.id.availableGiveawaysRecyclerview, availableAdapter)
    setupList(R.id.myGiveawaysRecyclerview, myGiveawaysAdapter)
    fetchGiveaways()
  }

  private fun setupList(id: Int, listAdapter: RecyclerView.Adapter<*>) {
    val list = findViewById<RecyclerView>(id)
    list.layoutManager = LinearLayoutManager(this)
    // Turning off nested scrolling stops the list from taking part in nested scrolling with an
    // enclosing scrolling view.
    list.isNestedScrollingEnabled = false
    list.adapter = listAdapter
  }

  private fun fetchGiveaways() {
    // The two requests are independent. If one fails, the error is only printed and that list
    // keeps its previous contents, while the other list still fills.
    compositeSubscription.add(apiService.getAvailableGiveaways()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ availableAdapter.setItems(it) }, { it.printStackTrace() }))
    compositeSubscription.add(apiService.getMyGiveaways()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ myGiveawaysAdapter.setItems(it) }, { it.printStackTrace() }))
  }

  override fun onDestroy() {
    super.onDestroy()
    // clear unsubscribes both requests but leaves the composite usable, unlike unsubscribe.
    compositeSubscription.clear()
  }

  private class AvailableGiveawaysAdapter : RecyclerView.Adapter<GiveawayViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until the first result arrives.
     */
    private var items: List<Raffle> = listOf()

    fun setItems(list: List<Raffle>) {
      // The new list is stored by reference, not copied, and notifyDataSetChanged rebinds every
      // visible row.
      items = list
      notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GiveawayViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_giveaway, parent, false))

    override fun onBindViewHolder(holder: GiveawayViewHolder, position: Int) =
        holder.bindGiveaway(items[position])
  }
}
