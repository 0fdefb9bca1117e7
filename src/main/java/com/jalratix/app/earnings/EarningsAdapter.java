/*
 * Feeds a list of Reward objects to a RecyclerView, inflating item_earning rows and binding each
 * through EarningViewHolder. The list starts unset and is replaced wholesale by setEarnings. The
 * constructor only injects the adapter through the application's component.
 */
package com.jalratix.app.earnings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.app.AppComponent;
import com.jalratix.app.JalratixApplication;
import com.jalratix.app.api.rewards.Reward;
import com.rbxdev.jalratix.R;

import java.util.List;

public class EarningsAdapter extends RecyclerView.Adapter<EarningViewHolder> {

    /**
     * Null until setEarnings runs, and getItemCount then reports 0, so onBindViewHolder is never
     * asked for a row.
     */
    private List<Reward> earnings;

    /**
     * The context's application must be a JalratixApplication, or the cast throws
     * ClassCastException.
     */
    public EarningsAdapter(final Context context) {
        inject(((JalratixApplication) context.getApplicationContext()).getComponent());
    }

    public void setEarnings(final List<Reward> earnings) {
        // The caller's list is kept by reference. Changing it later without calling setEarnings
        // again leaves the shown rows out of step.
        this.earnings = earnings;
        notifyDataSetChanged();
    }

    @Override public EarningViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earning, parent, false);
        return new EarningViewHolder(itemView);
    }

    @Override public void onBindViewHolder(final EarningViewHolder holder, final int position) {
        holder.bind(earnings.get(position));
    }

    @Override public int getItemCount() {
        if (earnings != null) {
            return earnings.size();
        }
        return 0;
    }

    public void inject(final AppComponent component) { component.injectEarningsAdapter(this); }
}
