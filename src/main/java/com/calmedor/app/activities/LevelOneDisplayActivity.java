/*
 * Lists the users referred directly by the signed-in user. It sends the stored referral code to
 * referralLevelOne and, when a body arrives, hands the returned list to
 * LevelOneReferralDisplayAdapter in a vertical RecyclerView. A network failure shows a dialog that
 * cannot be cancelled, and its button closes the screen.
 */
package com.calmedor.app.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calmedor.app.R;
import com.calmedor.app.adapters.LevelOneReferralDisplayAdapter;
import com.calmedor.app.databinders.api.ApiClient;
import com.calmedor.app.fragment.NativeBannerAdFragment;
import com.calmedor.app.models.referralslist.Message;
import com.calmedor.app.models.referralslist.ReferralListResponse;
import com.calmedor.app.storage.SharedPrefManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LevelOneDisplayActivity extends AppCompatActivity {
    RecyclerView referralList;
    List<Message> referrals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_one_display);


        //initializing
        referralList = findViewById(R.id.recyclerView);

        //initializing recycleview
        referralList.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The request is keyed by the user's own referral code, not by user id or username.
        ApiClient.getInstance().getApi().referralLevelOne(SharedPrefManager.getInstance(this).getUser().getReferCode()).enqueue(new Callback<ReferralListResponse>() {
            @Override
            public void onResponse(Call<ReferralListResponse> call, Response<ReferralListResponse> response) {
                // A response without a body, such as an HTTP error status, leaves the list blank
                // and shows no message.
                if (response.body() != null) {
                    referrals = response.body().getMessage();
                    // The adapter is built once from this response; the list is not refreshed
                    // afterwards.
                    referralList.setAdapter(new LevelOneReferralDisplayAdapter(LevelOneDisplayActivity.this, referrals));
                }
            }

            // Any transport failure is reported as having no referrals, and the dialog's only
            // button finishes the activity.
            @Override
            public void onFailure(Call<ReferralListResponse> call, Throwable t) {
                AlertDialog.Builder builder = new AlertDialog.Builder(LevelOneDisplayActivity.this);
                builder.setCancelable(false);
                builder.setTitle("No Referrals Present!");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        // The ad fragment goes into the nativeBannerAd container while the referral request may
        // still be pending.
        getSupportFragmentManager().beginTransaction().add(R.id.nativeBannerAd, new NativeBannerAdFragment()).commit();
    }
}
