/*
 * Lists earning offers fetched from the API in a vertical RecyclerView, and opens an offer's URL
 * with an ACTION_VIEW intent when it is tapped. onCreate sets the layout, injects dependencies,
 * attaches the adapter and then starts loading, and the request's subscription lives in a
 * CompositeSubscription cleared in onDestroy.
 */
package com.jalratix.app.earn

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.jalratix.app.AppComponent
import com.jalratix.app.JalratixApplication
import com.jalratix.app.adapter.ItemListAdapter
import com.jalratix.app.api.ApiService
import com.jalratix.app.extensions.addTo
import com.jalratix.app.invite.UserManager
import com.bumptech.glide.Glide
import com.rbxdev.jalratix.R
import android.widget.ImageView
import android.widget.TextView
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class OfferwallActivity : AppCompatActivity() {
    private val subscriptions = CompositeSubscription()
    /**
     * Built while the activity is constructed, so it must not touch views itself; the binding
     * function looks up the row views and calls Glide only when each row is bound.
     */
    private val adapter: ItemListAdapter<Offer> = ItemListAdapter.Builder<Offer>()
            .setLayoutId(R.layout.item_earn_offerwall_list)
            .setBindingFunction { layout, item ->
                Glide.with(this@OfferwallActivity)
                        .load(item.image)
                        .into(layout.findViewById<ImageView>(R.id.itemImage))

                layout.findViewById<TextView>(R.id.itemName)!!.text = item.title

                layout.findViewById<TextView>(R.id.itemDescription)!!.text = item.description
            }
            .setItemClickFunction { item -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url))) }
            .build()

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var userManager: UserManager

    fun inject(component: AppComponent){
        component.injectOfferwallActivity(this)
    }

    private fun loadOffers() {
        // The progress bar is hidden on both success and error, so it never stays visible after
        // the request ends. The subscription is kept in subscriptions, which end with the screen.
        apiService.offers
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ offers ->
                    findViewById<View>(R.id.progressBar)!!.visibility = View.GONE

                    adapter.setItems(offers)
                }, {
                    findViewById<View>(R.id.progressBar)!!.visibility = View.GONE
                }, { }).addTo(subscriptions)
    }

    private fun setupRecyclerView() {
        findViewById<android.support.v7.widget.RecyclerView>(R.id.earn_offerwall_recyclerview)!!.layoutManager = LinearLayoutManager(this)
        findViewById<android.support.v7.widget.RecyclerView>(R.id.earn_offerwall_recyclerview)!!.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_earn_offerwall)
        // Must run before loadOffers, since apiService is lateinit and reading it before injection
        // throws UninitializedPropertyAccessException.
        inject((application as JalratixApplication).component)

        // The adapter is attached before loading starts, so the items set on success show without
        // further wiring.
        setupRecyclerView()
        loadOffers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear unsubscribes the pending request so its callbacks cannot reach views of a
        // destroyed activity, and unlike unsubscribe it leaves the container usable for later
        // additions.
        subscriptions.clear()
    }
}
