/*
 * Fetches the notification list from the server and shows it in a vertical RecyclerView, with a
 * button that opens HomeActivity. On success the spinner view is passed into NotificationAdapter
 * along with the data. On failure the activity hides the spinner itself and shows the error text.
 */
package com.calmedor.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.calmedor.app.R;
import com.calmedor.app.adapters.NotificationAdapter;
import com.calmedor.app.databinders.api.ApiClient;
import com.calmedor.app.fragment.NativeBannerAdFragment;
import com.calmedor.app.models.notification.NotificationResponse;
import com.calmedor.app.models.notification.Notificationlist;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {

    SpinKitView progressView;
    List<Notificationlist> notifications;
    RecyclerView notificationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Starts HomeActivity without finishing this one, so pressing back from home returns here.
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(NotificationActivity.this, HomeActivity.class));
            }
        });
        progressView = findViewById(R.id.progress);
        notificationList = findViewById(R.id.recyclerView);

        notificationList.setLayoutManager(new LinearLayoutManager(this));
        ApiClient.getInstance().getApi().getNotification().enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                // If the body is null nothing happens here, and the spinner stays as the layout
                // set it.
                if (response.body() != null) {
                    notifications = response.body().getNotificationlist();
                    // The adapter receives progressView, so hiding the spinner after a successful
                    // load is left to it.
                    notificationList.setAdapter(new NotificationAdapter(NotificationActivity.this, notifications, progressView));
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                // The spinner has to be hidden here because no adapter is created on failure.
                progressView.setVisibility(View.GONE);
                Toast.makeText(NotificationActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.nativeBannerAd, new NativeBannerAdFragment()).commit();
    }
}
