/*
 * Shows notifications as layout_notification rows holding a title, a description and a combined
 * date-and-time line. onCreateViewHolder inflates a row and caches its three TextViews;
 * onBindViewHolder fills them for a position and hides the loading spinner it shares with the
 * hosting screen. An empty list never binds a row, so the spinner is not hidden.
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
import com.calmedor.app.models.notification.Notificationlist;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private Context context;
    private List<Notificationlist> list;
    /**
     * Spinner owned by the hosting screen; this adapter only ever hides it.
     */
    private SpinKitView progress;

    public NotificationAdapter(Context context, List<Notificationlist> list, SpinKitView progress) {
        this.context = context;
        this.list = list;
        this.progress = progress;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The lint suppression allows building display text by concatenation, so the "Date:" and
     * "Time:" labels stay hardcoded English.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Notificationlist notificationlist = list.get(position);
        holder.title.setText(notificationlist.getNtitle());
        holder.message.setText(notificationlist.getNdescription());
        // With ndate "D" and ntime "T" this shows "Date: D Time: T"; a null field appears as the
        // text "null" through string concatenation.
        holder.date.setText("Date: " + notificationlist.getNdate() + " Time: " + notificationlist.getNtime());
        // GONE removes the spinner from layout, so the list can take its space. It is set on every
        // bind, so it first takes effect with the first notification shown.
        progress.setVisibility(View.GONE);
    }

    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {

        TextView title, message, date;

        NotificationViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            message = view.findViewById(R.id.message);
            date = view.findViewById(R.id.date);
        }
    }

}
