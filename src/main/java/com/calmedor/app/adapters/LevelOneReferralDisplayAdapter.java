/*
 * Lists level-one referrals as referral_list rows, one per Message, each showing its username and
 * registration date. RecyclerView asks onCreateViewHolder to inflate a row and cache its two
 * TextViews, then onBindViewHolder copies a Message's fields into them. The rows are read by
 * position from the caller's list.
 */
package com.calmedor.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmedor.app.R;
import com.calmedor.app.models.referralslist.Message;

import java.util.List;

public class LevelOneReferralDisplayAdapter extends RecyclerView.Adapter<LevelOneReferralDisplayAdapter.LevelOneReferralDisplayViewHolder> {

    Context context;
    /**
     * Held by reference; the row count follows this list, and a null list makes getItemCount
     * throw.
     */
    List<Message> list;

    public LevelOneReferralDisplayAdapter(Context context, List<Message> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(LevelOneReferralDisplayViewHolder holder, int position) {
        Message message = list.get(position);
        holder.mName.setText(message.getUsername());
        // The date is shown exactly as the model's string, without parsing or formatting.
        holder.mDate.setText(message.getDateOfReg());
    }

    @Override
    public LevelOneReferralDisplayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.referral_list, parent, false);
        return new LevelOneReferralDisplayViewHolder(view);
    }

    public class LevelOneReferralDisplayViewHolder extends RecyclerView.ViewHolder {

        TextView mName, mDate;

        public LevelOneReferralDisplayViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.name);
            mDate = view.findViewById(R.id.date);
        }
    }
}
