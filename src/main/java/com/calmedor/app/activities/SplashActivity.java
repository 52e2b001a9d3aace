/*
 * Chains two enqueued requests: the ad-unit fetch runs first, and both of its callbacks hand off
 * to the device lookup, so a failed or empty ad reply never stops start-up. The lookup's status
 * decides only whether the Home intent carries the register extra. Both outcomes use the same
 * intent and then finish the splash. SharedPrefManager is the state the two steps write. Retrofit
 * delivers these callbacks on Android's main thread, so starting activities and showing toasts
 * here is allowed.
 */
package com.calmedor.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.calmedor.app.databinders.api.ApiClient;
import com.calmedor.app.models.DefaultResponse;
import com.calmedor.app.models.adunit.AdUnitResponse;
import com.calmedor.app.storage.SharedPrefManager;
import com.calmedor.app.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start: stores the ad unit ids, then looks the device up. A known device's user is stored and
 * Home opens; an unknown device opens Home with the request to register.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApiClient.getInstance().getApi().adunit().enqueue(new Callback<AdUnitResponse>() {
            @Override
            public void onResponse(Call<AdUnitResponse> call, Response<AdUnitResponse> response) {
                // Only the first ad unit is kept. A null body, a missing list or an empty list
                // stores nothing and leaves any earlier ids in place.
                if (response.body() != null && response.body().getAdunits() != null && !response.body().getAdunits().isEmpty()) {
                    SharedPrefManager.getInstance(SplashActivity.this).saveAdUnit(response.body().getAdunits().get(0));
                }
                // Reached from both callbacks, so the user check always follows the ad-unit fetch.
                checkUser();
            }

            @Override
            public void onFailure(Call<AdUnitResponse> call, Throwable t) {
                checkUser();
            }
        });
    }

    private void checkUser() {
        ApiClient.getInstance().getApi().userLogin(AppUtils.getDeviceId(this)).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                // Only status 201 with a body counts as a known device; a 200 or 404 reply, for
                // example, opens Home with the register extra.
                if (response.code() == 201 && response.body() != null) {
                    SharedPrefManager.getInstance(SplashActivity.this).saveUser(response.body().getUser());
                } else {
                    intent.putExtra("RegisterActivity", "RegisterUser");
                }
                startActivity(intent);
                // Finishing takes the splash off the back stack, so Back from Home does not return
                // here.
                finish();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                // On a network failure nothing is started and the splash stays open showing the
                // message.
                Toast.makeText(SplashActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
