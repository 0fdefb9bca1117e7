/*
 * Shows a list of reward items from the API, a horizontal strip of recent user transactions and an
 * optional ad card built from the item row layout. onViewCreated wires up the views and, when the
 * page is already visible, starts loading; later loads come from setUserVisibleHint and from swipe
 * refresh. Each network call runs on the io scheduler, delivers on the main thread, and is added
 * to one CompositeSubscription that onDestroyView clears. onActivityResult takes an exchanged item
 * back from another screen and lowers that item's quantity in the adapter.
 */
package com.jalratix.app.items

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.jalratix.app.AppComponent
import com.jalratix.app.BaseFragment
import com.jalratix.app.api.ApiService
import com.jalratix.app.feed.TransactionUser as FeedItem
import com.jalratix.app.api.rewards.Item
import com.jalratix.app.extensions.addTo
import com.jalratix.app.extensions.fadeIn
import com.jalratix.app.extensions.fadeOut
import com.jalratix.app.extensions.post
import com.jalratix.app.extensions.setThrottledRefreshListener
import com.jalratix.app.feed.TransactionAdapter
import com.jalratix.app.giveaway.GiveawaysActivity
import com.jalratix.app.invite.UserManager
import com.jalratix.app.ui.base.BaseToolbar
import com.jalratix.app.util.AppnextAdLoader
import com.jalratix.app.util.EventBus
import com.jalratix.app.util.LaunchCounter
import com.jalratix.app.util.ThemePreferences as ThemePreference
import com.rbxdev.jalratix.R
import com.squareup.picasso.Picasso
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers.mainThread
import rx.functions.Func1
import rx.schedulers.Schedulers.io
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * A single instance is handed out through the companion, so the same object can go through several
 * view lifecycles.
 */
class ItemsFragment : BaseFragment() {

    /**
     * This and the other injected fields are filled by inject through the app component; reading
     * them before that throws, because they are lateinit.
     */
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var rxBus: EventBus
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var userManager: UserManager
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var appnext: AppnextAdLoader
    @Inject
    lateinit var launchCounter: LaunchCounter

    /**
     * Lazy, because sharedPreferences only exists after injection.
     */
    private val themePreference by lazy { ThemePreference(sharedPreferences) }
    private val itemsAdapter by lazy { ItemsAdapter(this) }
    private val filterDialog by lazy { ItemsFilterDialog(activity!!) }
    /**
     * Holds the ad, item and transaction requests so that onDestroyView can cancel them all at
     * once.
     */
    private val subscriptions = CompositeSubscription()
    private var items: MutableList<Item> = mutableListOf()
    private var initialLoad = true
    private var feedItems: List<FeedItem> = listOf()
    /**
     * Assigned in setupLastUsersTransactions; the transaction callback and scrollToLastTransaction
     * read it, so they must not run before onViewCreated.
     */
    private lateinit var lastUsersTransactionsAdapter: TransactionAdapter
    /**
     * Throws when no view exists, which is why the posted progress bar callbacks check view first.
     */
    private fun requireView(): View = view!!

    companion object {
        private var value: ItemsFragment? = null
        /**
         * The first call creates the fragment and every later call returns that same object.
         */
        fun getInstance(): ItemsFragment {
            if (value == null) {
                value = ItemsFragment()
            }
            return value!!
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        requireView().findViewById<Button>(R.id.showAllGiveaways).setOnClickListener {
            // When context is null, neither the Intent nor startActivity is reached.
            context?.startActivity(context?.let { it -> Intent(it, GiveawaysActivity::class.java) })
        }

        requireView().findViewById<BaseToolbar>(R.id.itemsToolbar).configure {
            it.setTitle { getString(R.string.main_available_items) }
        }

        setupItemsRecycler()
        updateFilterButton()
        setupSwipeRefresh()
        updateListTypeButton()
        // Must run before the visibility check below, since loading and scrolling use the adapter
        // set here.
        setupLastUsersTransactions()
        loadAppnextAd()
        // A page made visible before its view existed loads now.
        if (userVisibleHint) {
            setUserVisibleHint(true)
        }
    }

    private fun setupLastUsersTransactions() {
        lastUsersTransactionsAdapter = TransactionAdapter()
        requireView().findViewById<RecyclerView>(R.id.lastUsersTransactionsRecyclerView).adapter =
            lastUsersTransactionsAdapter
        val linearLayoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
                // Slower smooth scrolling for the horizontal transactions list
                val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(this@ItemsFragment.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics):
                            Float {
                        // Returns milliseconds per pixel. The default divides by densityDpi, which
                        // is 160 times density, so this scroll is 160 times slower: at density 2.0
                        // a pixel takes 12.5 ms instead of about 0.078 ms.
                        return 25 / displayMetrics.density
                    }
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.lastUsersTransactionsRecyclerView).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.lastUsersTransactionsRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.lastUsersTransactionsRecyclerView).isNestedScrollingEnabled = false
    }

    private fun loadAppnextAd() {
        // The ad is requested only when incrementLaunchCount returns true.
        if (launchCounter.incrementLaunchCount()) {
            appnext.observeRandomAd()
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe({ nextAd ->
                    if (nextAd != null) {
                        requireView().findViewById<View>(R.id.itemsAdLayout).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.itemsAdLayout)
                            .findViewById<TextView>(R.id.itemName).text = nextAd.adTitle
                        requireView().findViewById<View>(R.id.itemsAdLayout)
                            .findViewById<TextView>(R.id.itemDescription).text = nextAd.adDescription
                        picasso.load(nextAd.imageURL)
                            .into(requireView().findViewById<View>(R.id.itemsAdLayout)
                                .findViewById<ImageView>(R.id.itemImage))
                        // The item row layout is reused for the ad, so the points icon is hidden
                        // and the price slot shows an install label.
                        requireView().findViewById<View>(R.id.itemsAdLayout)
                            .findViewById<TextView>(R.id.itemPointsIcon).visibility = View.GONE
                        requireView().findViewById<View>(R.id.itemsAdLayout)
                            .findViewById<TextView>(R.id.itemPrice).text = "INSTALL"
                    }
                }, {})
                .addTo(subscriptions)
        }
    }

    private fun updateListTypeButton() {
        if (themePreference.isDarkTheme()) {
            requireView().findViewById<AppCompatImageView>(R.id.listTypeButton).setImageResource(R.drawable.ic_list_view_white)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.listTypeButton).setImageResource(R.drawable.ic_list_view)
        }
    }

    private fun setupItemsRecycler() {
        requireView().findViewById<RecyclerView>(R.id.itemsFragmentRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.itemsFragmentRecyclerView).adapter = itemsAdapter
    }

    private fun setupSwipeRefresh() {
        // Swipe refresh always reloads, whatever the state of the items list.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setThrottledRefreshListener {
            loadItems()
        }
    }

    private fun updateFilterButton() {
        if (themePreference.isDarkTheme()) {
            requireView().findViewById<AppCompatImageView>(R.id.filterButton).setImageResource(R.drawable.filter_icon_white)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.filterButton).setImageResource(R.drawable.filter_icon)
        }
    }

    /**
     * Used with flatMap, it re-emits each fetched list unchanged as a one-element Observable.
     */
    private object JustListMapper : Func1<List<Item>, Observable<List<Item>>> {
        override fun call(items: List<Item>): Observable<List<Item>> = Observable.just(items)
    }

    // Drops items whose name was already seen
    private object DistinctItemsMapper : Func1<List<Item>, List<Item>> {
        /**
         * distinctBy keeps the first item for each name: items A and C both named x, with B named
         * y, come out as A, B.
         */
        override fun call(list: List<Item>): List<Item> = list.distinctBy { it.name }
    }

    private object CopyListMapper : Func1<List<Item>, List<Item>> {
        /**
         * Gives downstream a separate mutable copy rather than the list from the mapper before it.
         */
        override fun call(list: List<Item>): List<Item> = list.toMutableList()
    }

    /**
     * Starts two independent requests. Earlier in-flight requests are not cancelled here, so a
     * refresh during a load leaves both running until they finish or the view is destroyed.
     */
    private fun loadItems() {
        val itemsSubscriber = apiService.getItems()
            .flatMap(JustListMapper)
            .map(DistinctItemsMapper)
            .map(CopyListMapper)
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnSubscribe {
                // Both progress bar updates are posted and then check view again, since the view
                // may be gone by the time the post runs.
                post {
                    if (view != null)
                        requireView().findViewById<View>(R.id.progressBar)?.fadeIn()
                }
            }
            .doOnTerminate {
                post {
                    if (view != null)
                        requireView().findViewById<View>(R.id.progressBar)?.fadeOut()
                }
            }
            .subscribe(object : Subscriber<List<Item>>() {
                override fun onNext(items: List<Item>) {
                    timber.log.Timber.d("${items.size}")
                    // An empty response keeps whatever the adapter already shows.
                    if (items.isNotEmpty()) {
                        itemsAdapter.updateItems(items.toMutableList())
                    }
                }

                override fun onError(e: Throwable) {
                    // Errors are only logged; doOnTerminate still fades the progress bar out.
                    timber.log.Timber.e("$e")
                }

                override fun onCompleted() {}
            })

        val transactionsSubscriber = apiService.getTransactions()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({
                // Only transactions with both a photo and an item image reach the strip.
                lastUsersTransactionsAdapter.setItems((it.filter { transactionUser -> transactionUser.photo != null && transactionUser.itemImage != null }))
            }, {})

        subscriptions.add(itemsSubscriber)
        subscriptions.add(transactionsSubscriber)
    }

    private fun scrollToLastTransaction() {
        // Posting lets pending layout finish first. The empty catch swallows any failure, for
        // example requireView throwing after the view was destroyed.
        requireView().findViewById<RecyclerView>(R.id.lastUsersTransactionsRecyclerView).post {
            try {
                // Scrolls to the last index: with 5 transactions the target position is 4.
                if (lastUsersTransactionsAdapter.itemCount > 0) {
                    requireView().findViewById<RecyclerView>(R.id.lastUsersTransactionsRecyclerView)
                        .smoothScrollToPosition(lastUsersTransactionsAdapter.itemCount - 1)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear unsubscribes everything but keeps the composite usable, which matters because the
        // same fragment instance can create a new view and add new subscriptions.
        subscriptions.clear()
        items.clear()
        feedItems = mutableListOf()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Items are loaded when the page becomes visible with its view, and on swipe refresh.
        if (isVisibleToUser && view != null) {
            // This reads the fragment's own items list, which loadItems does not fill; fetched
            // items go to the adapter.
            if (items.isEmpty()) {
                loadItems()
            }
            // Runs on every visible transition that has a view, not only after a load.
            scrollToLastTransaction()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("onActivityResult", "requestCode: $requestCode data: $data")
        // Any non-null result is handled, whatever the request and result codes.
        if (data != null) {
            // The cast throws when the extra is missing or is not an Item.
            val exchangedItem = data.getSerializableExtra("exchangedItem") as Item
            // The item is matched by id; when no item matches, nothing changes.
            val itemIndex = itemsAdapter.items.indexOfFirst { it.id == exchangedItem.id }
            if (itemIndex != -1) {
                // Lowers the stored quantity by one and rebinds just that row.
                itemsAdapter.items[itemIndex].quantity = itemsAdapter.items[itemIndex].quantity - 1
                itemsAdapter.notifyItemChanged(itemIndex)
            }
        }
    }

    override fun inject(component: AppComponent) {
        // Hands this fragment to the component so that the injected fields get their values.
        component.injectItemsFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching, since the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_items, container, false)
    }
}
