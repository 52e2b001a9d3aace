/*
 * Shows the signed-in user's redeem requests, fetched by username, in a vertical RecyclerView. The
 * spinner is handed to RedeemHistoryAdapter along with the list. The activity hides the spinner
 * itself only on failure or when the list is empty. An empty list also opens a dialog that cannot
 * be cancelled, and its Ok goes back.
 */
package com.calmedor.app.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.calmedor.app.R;
import com.calmedor.app.adapters.RedeemHistoryAdapter;
import com.calmedor.app.databinders.api.ApiClient;
import com.calmedor.app.fragment.NativeBannerAdFragment;
import com.calmedor.app.models.redeemhistory.RedeemHistoryResponse;
import com.calmedor.app.models.redeemhistory.Redeemhistory;
import com.calmedor.app.storage.SharedPrefManager;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemHistoryActivity extends AppCompatActivity {
    List<Redeemhistory> history;
    RecyclerView historyList;
    SpinKitView progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_history);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        progressView = findViewById(R.id.progress);
        historyList = findViewById(R.id.recyclerView);

        historyList.setLayoutManager(new LinearLayoutManager(this));
        // The history lookup is keyed by the stored username, whereas the redeem request sends the
        // user id as well.
        ApiClient.getInstance().getApi().getRedeemHistory(SharedPrefManager.getInstance(this).getUser().getUsername()).enqueue(new Callback<RedeemHistoryResponse>() {
            @Override
            public void onResponse(Call<RedeemHistoryResponse> call, Response<RedeemHistoryResponse> response) {
                if (response.body() != null) {
                    history = response.body().getRedeemhistory();
                    // An empty list shows the dialog but does not return early, so the adapter
                    // below is still set, with no rows.
                    if (history.size() == 0) {
                        progressView.setVisibility(View.GONE);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RedeemHistoryActivity.this);
                        alertDialogBuilder.setTitle("No Redeem is done by you");
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Ok leaves the screen the same way the back arrow does.
                                        onBackPressed();
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                    // Reached for both empty and non-empty lists; with data, progressView is not
                    // hidden here, so hiding it is left to the adapter.
                    historyList.setAdapter(new RedeemHistoryAdapter(RedeemHistoryActivity.this, history, progressView));
                }
            }

            @Override
            public void onFailure(Call<RedeemHistoryResponse> call, Throwable t) {
                // No adapter is created on failure, so the spinner has to be hidden here.
                progressView.setVisibility(View.GONE);
                Toast.makeText(RedeemHistoryActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        // The ad fragment is added whatever the outcome of the history request.
        getSupportFragmentManager().beginTransaction().add(R.id.nativeBannerAd, new NativeBannerAdFragment()).commit();
    }
}
