/*
 * Lets the user request a payout of a chosen amount and shows the current balance figures.
 * onCreate fills the amount spinner from a string-array resource, prefills the stored mobile
 * number, loads the balance and sets up the redeem button. The spinner listener keeps the chosen
 * text in selectedAmount, the button checks it against the placeholder entry, and requestRedeem
 * sends it. Every outcome of requestRedeem calls loadBalance again, so the figures on screen are
 * refreshed from the server after each attempt.
 */
package com.calmedor.app.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calmedor.app.R;
import com.calmedor.app.databinders.api.ApiClient;
import com.calmedor.app.models.DefaultResponse;
import com.calmedor.app.models.redeem.BalanceDisplayResponse;
import com.calmedor.app.models.redeem.Message;
import com.calmedor.app.storage.SharedPrefManager;
import com.calmedor.app.utils.AppUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    Spinner amountSpinner;
    SpinKitView progressView;
    SpinKitView balanceProgressView;
    TextView currentBalanceText;
    TextView lifetimeEarnedText;
    TextView withdrawnText;
    TextView redeemInfoText;
    TextView paytmNumberText;
    /**
     * Balance rows from the last displayBalance response; only the first entry is shown.
     */
    List<Message> messages;
    /**
     * Holds the spinner's current item text exactly as displayed; it is sent to the server as the
     * amount without conversion.
     */
    String selectedAmount;

    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        currentBalanceText = findViewById(R.id.currentbal);
        lifetimeEarnedText = findViewById(R.id.incomebal);
        withdrawnText = findViewById(R.id.withdraw);
        redeemInfoText = findViewById(R.id.min_redeem_txt);
        // The field is prefilled from the stored profile, but requestRedeem sends the stored
        // mobile number again instead of reading this field, so edits made here are not sent.
        paytmNumberText = findViewById(R.id.editTextPaytmnum);
        progressView = findViewById(R.id.progress);
        balanceProgressView = findViewById(R.id.progress2);

        amountSpinner = findViewById(R.id.spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.minimum_Redeem_amount, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        amountSpinner.setAdapter(adapter);
        // The activity is its own listener; the spinner reports its first selection once laid out,
        // which is how selectedAmount gets its first value.
        amountSpinner.setOnItemSelectedListener(this);

        paytmNumberText.setText(SharedPrefManager.getInstance(this).getUser().getMobileNumber());

        loadBalance();
        setupRedeemButton();

    }

    private void setupRedeemButton() {
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check compares text, so the string must match the placeholder item in the
                // amount array exactly; any other item goes straight to requestRedeem.
                if (selectedAmount.equals("Please Select Amount")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RedeemActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Please Select Amount");
                    // OK only closes the dialog, and the user stays on the screen to choose again.
                    builder.setPositiveButton("OK!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    // The payment method is a fixed string here; requestRedeem's parameter is the
                    // only place it could vary.
                    requestRedeem("PayTM");
                }

            }
        });
    }

    public void requestRedeem(String payMethod) {

        // Shown while the request is pending; each branch of the callback hides it again.
        progressView.setVisibility(View.VISIBLE);
        // Sends user id, amount, method, stored mobile number and username, in that order.
        ApiClient.getInstance().getApi().sendRedeemRequest(AppUtils.getUserId(this), selectedAmount, payMethod,SharedPrefManager.getInstance(this).getUser().getMobileNumber(),SharedPrefManager.getInstance(this).getUser().getUsername()).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                // Only HTTP 201 counts as success. 422 is shown as low balance or an invalid
                // amount, and any other status as a generic error; for example, a 200 reply lands
                // in the generic branch even with a body.
                if(response.code() == 201) {
                    progressView.setVisibility(View.GONE);
                    if (response.body() != null)
                        Toast.makeText(RedeemActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // loadBalance runs after each outcome, including failures, so the displayed
                    // figures are re-read after every attempt.
                    loadBalance();
                }
                else if(response.code() == 422) {
                    progressView.setVisibility(View.GONE);
                    Toast.makeText(RedeemActivity.this, "Not Enough Balance Or Enter Valid Amount", Toast.LENGTH_LONG).show();
                    loadBalance();
                }
                else {
                    progressView.setVisibility(View.GONE);
                    Toast.makeText(RedeemActivity.this, "Some Error Occur", Toast.LENGTH_LONG).show();
                    loadBalance();
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                progressView.setVisibility(View.GONE);
                Toast.makeText(RedeemActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                loadBalance();
            }
        });
    }

    public void loadBalance() {
        ApiClient.getInstance().getApi().displayBalance(AppUtils.getUserId(this)).enqueue(new Callback<BalanceDisplayResponse>() {
            @Override
            public void onResponse(Call<BalanceDisplayResponse> call, Response<BalanceDisplayResponse> response) {
                if (response.body() != null) {
                    messages = response.body().getMessage();
                    // The balance spinner is hidden once data arrives or the call fails; a
                    // response without a body leaves it showing.
                    balanceProgressView.setVisibility(View.GONE);
                    // Appending an empty string turns the value into text; a bare int passed to
                    // setText would be taken as a string resource id.
                    currentBalanceText.setText(messages.get(0).getCurrentBalance() + "");
                    lifetimeEarnedText.setText(messages.get(0).getLifeTimeEarned() + "");
                    withdrawnText.setText(messages.get(0).getBalWithdrawed() + "");
                    redeemInfoText.setText(messages.get(0).getRedeemtext());
                }
            }

            @Override
            public void onFailure(Call<BalanceDisplayResponse> call, Throwable t) {
                balanceProgressView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the item's text, not its position, which is what the placeholder check and the
        // request both use.
        selectedAmount = parent.getItemAtPosition(position).toString();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
