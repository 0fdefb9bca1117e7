/*
 * Shows a list of reward items in a RecyclerView, using the items list it inherits from
 * BaseItemAdapter. The constructor reads the fragment's context, then injects Picasso, the user
 * manager and the ad loader through the application component; rows can be bound only after that.
 * getItemViewType and createItemViewHolder must agree on the three view type numbers.
 * onBindViewHolder fills the row, opens ItemActivity on click, and fades parts of the row based on
 * the user's points and the item's stock.
 */
package com.jalratix.app.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalratix.app.AppComponent
import com.jalratix.app.BaseFragment
import com.jalratix.app.JalratixApplication
import com.jalratix.app.ResourceIds
import com.jalratix.app.api.rewards.Item
import com.jalratix.app.extensions.applyIconFont
import com.jalratix.app.invite.UserManager
import com.jalratix.app.util.AppnextAdLoader
import com.google.gson.Gson
import com.rbxdev.jalratix.R
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * Picks one of three row layouts per item from its flags and dims rows the user cannot afford or
 * that are out of stock.
 */
internal class ItemsAdapter(private val fragment: BaseFragment) : BaseItemAdapter() {
    @Inject
    lateinit var mPicasso: Picasso
    @Inject
    lateinit var mUserManager: UserManager
    @Inject
    lateinit var appnextAdLoader: AppnextAdLoader
    /**
     * The type numbers 0, 1 and 2 must stay distinct, because createItemViewHolder maps them back
     * to layouts.
     */
    private var normalViewType: Int = 0
    private val placeholderViewType = 1
    private val adViewType = 2
    private val gson = Gson()
    /**
     * Read once in init; nullable because Fragment.getContext can return null.
     */
    private val context: Context?

    override fun getItemCount(): Int {
        // An unset list counts as zero rows.
        return if (items != null) items!!.size else 0
    }

    /**
     * Needs the fragment to be attached when the adapter is built. Otherwise context is null and
     * the !! below throws. Injection runs here, so the injected fields are set before any bind.
     */
    init {
        this.context = fragment.context

        val app = context!!.applicationContext as JalratixApplication
        inject(app.component)
    }

    /**
     * isInCart is tested first, so an item that is both in the cart and hidden gets the
     * placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items!![position].isInCart -> placeholderViewType
            items!![position].isHidden -> adViewType
            else -> normalViewType
        }
    }

    /**
     * This runs for all three view types, so every layout must contain the ids looked up here.
     * Otherwise findViewById returns null and the assignment throws.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items!![position]
        val view = holder.itemView


        val itemTitle = view.findViewById<TextView>(ResourceIds.Ids.itemName)
        itemTitle.text = item.name

        val itemDescription = view.findViewById<TextView>(ResourceIds.Ids.itemDescription)
        // Because context is nullable, a null context leaves the description without text.
        itemDescription.text = context?.getString(R.string.robux_exchange, item.name)

        val pointsText = view.findViewById<TextView>(ResourceIds.Ids.itemPrice)
        // The cost is shown as its plain number; for example, 250 becomes "250" with no grouping.
        pointsText.text = item.cost.toString()

        val pointsIcon = view.findViewById<TextView>(ResourceIds.Ids.itemPointsIcon)
        pointsIcon.applyIconFont()

        holder.itemView.setOnClickListener {
            ItemActivity.startFromFragment(fragment, holder.itemView.findViewById(ResourceIds.Ids.itemImage), item)
        }

        // Rows are recycled, so all three alphas go back to 1 before the dimming below. Without
        // this, a row dimmed for an earlier item would stay faded.
        mPicasso.load(item.imageUrl).into(view.findViewById<ImageView>(ResourceIds.Ids.itemImage))
        view.findViewById<ImageView>(ResourceIds.Ids.itemImage).alpha = 1f
        view.findViewById<LinearLayout>(ResourceIds.Ids.itemContent).alpha = 1f
        view.findViewById<LinearLayout>(ResourceIds.Ids.itemPriceContent).alpha = 1f


        // Binding needs a loaded profile, since its points are read without a null check.
        val profile = mUserManager.profile
        // Too few points wins over being out of stock. An unaffordable item with quantity 0 dims
        // only its price, not its content or image.
        if (profile.points < item.cost) {
            // For example, with 100 points and a cost of 250, only the price block fades to 0.3.
            view.findViewById<LinearLayout>(ResourceIds.Ids.itemPriceContent).alpha = 0.3f
        } else if (item.quantity == 0L) {
            view.findViewById<LinearLayout>(ResourceIds.Ids.itemContent).alpha = 0.3f
            view.findViewById<ImageView>(ResourceIds.Ids.itemImage).alpha = 0.3f
        } else
            view.findViewById<LinearLayout>(ResourceIds.Ids.itemPriceContent).alpha = 1f
        // The content block takes its own clicks, so it gets the same handler as the row.
        view.findViewById<LinearLayout>(ResourceIds.Ids.itemContent).setOnClickListener {
            ItemActivity.startFromFragment(fragment, holder.itemView.findViewById(ResourceIds.Ids.itemImage), item)
        }

    }

    /**
     * Called from init so the lateinit fields are set before any bind; reading one before
     * injection throws UninitializedPropertyAccessException.
     */
    fun inject(component: AppComponent) {
        component.injectItemsAdapter(this)
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    fun updateItems(items: MutableList<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Any view type other than placeholder or ad falls back to the normal item layout.
     */
    internal fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layout = when (viewType) {
            placeholderViewType -> placeholderLayout
            adViewType -> adLayout
            else -> itemLayout

        }

        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ItemViewHolder(view)
    }

    private val placeholderLayout: Int
        get() = R.layout.item_list_placeholder

    private val itemLayout: Int
        get() = R.layout.item_list

    private val adLayout: Int
        get() = R.layout.item_list_ad
}
