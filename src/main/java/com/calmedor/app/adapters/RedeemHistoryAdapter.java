/*
 * Shows the redeem history as redeem_history_list rows, each giving the payment detail, the amount
 * with a rupee sign, and the date. RecyclerView inflates rows and caches their three TextViews in
 * onCreateViewHolder, then onBindViewHolder fills them from the caller's list by position and
 * hides the shared spinner. An empty list binds nothing, so the spinner then stays shown.
 */
package com.calmedor.app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmedor.app.R;
import com.calmedor.app.models.redeemhistory.Redeemhistory;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

public class RedeemHistoryAdapter extends RecyclerView.Adapter<RedeemHistoryAdapter.RedeemHistoryViewHolder> {

    private Context context;
    private List<Redeemhistory> list;
    /**
     * Loading indicator owned by the hosting screen and hidden here once a row binds.
     */
    private SpinKitView progress;

    public RedeemHistoryAdapter(Context context, List<Redeemhistory> list, SpinKitView progress) {
        this.context = context;
        this.list = list;
        this.progress = progress;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The lint suppression allows the currency sign to be concatenated into the amount text.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RedeemHistoryViewHolder holder, int position) {
        Redeemhistory redeemhistory = list.get(position);
        // Shows the value from getUpiOrMobile as is.
        holder.paymentDetails.setText(redeemhistory.getUpiOrMobile());
        holder.amount.setText("\u20B9 " + (redeemhistory.getAmount()));
        holder.date.setText(redeemhistory.getDate());
        // Removes the spinner from layout on each bind, which first happens when the first history
        // row appears.
        progress.setVisibility(View.GONE);
    }

    @Override
    public RedeemHistoryAdapter.RedeemHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.redeem_history_list, parent, false);
        return new RedeemHistoryViewHolder(view);
    }

    class RedeemHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView paymentDetails, amount, date;

        RedeemHistoryViewHolder(View view) {
            super(view);
            paymentDetails = view.findViewById(R.id.paymentDetails);
            amount = view.findViewById(R.id.amount);
            date = view.findViewById(R.id.date);
        }
    }

}
