/*
 * Lets the user send a titled problem report: submitContactDetails checks both fields' lengths,
 * then posts the stored user's mobile number with the title and description through the shared API
 * client. The reply arrives asynchronously and is turned into a toast. onCreate binds the view
 * fields before any click can trigger a send, and Retrofit delivers the callbacks on the main
 * thread, so they can touch the same views directly.
 */
package com.calmedor.app.activities;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calmedor.app.R;
import com.calmedor.app.databinders.api.ApiClient;
import com.calmedor.app.fragment.NativeBannerAdFragment;
import com.calmedor.app.models.DefaultResponse;
import com.calmedor.app.storage.SharedPrefManager;
import com.github.ybq.android.spinkit.SpinKitView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("Registered")
public class ContactUsActivity extends AppCompatActivity {

    /**
     * Bound once in onCreate, then read by submitContactDetails and by the response callbacks that
     * run after it returns.
     */
    EditText titleInput, descriptionInput;
    SpinKitView progressSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleInput = findViewById(R.id.title);
        descriptionInput = findViewById(R.id.description);
        progressSpinner = findViewById(R.id.progress);
        // mutate() gives this field its own background drawable, so the black tint does not spread
        // to other views that load the same drawable resource.
        titleInput.getBackground().mutate().setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_ATOP);

        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitContactDetails();
            }
        });

        // commit() only schedules the transaction, so the banner fragment attaches to the
        // nativeBannerAd container after onCreate returns.
        getSupportFragmentManager().beginTransaction().add(R.id.nativeBannerAd, new NativeBannerAdFragment()).commit();
    }

    private void submitContactDetails() {
        // EditText.length() is the character count of the current text. A four-letter title such
        // as "Help" is rejected here. The description is checked only once the title passes, so at
        // most one field gets an error and focus per tap.
        if (titleInput.length() < 5){
            titleInput.setError("Enter a Meaningful Title");
            titleInput.requestFocus();
            return;
        } else if (descriptionInput.length() < 20){
            descriptionInput.setError("Enter Complete Info About Problem");
            descriptionInput.requestFocus();
            return;
        }

        // The call is only built here; nothing goes over the network until enqueue. The mobile
        // number is taken from the user saved in SharedPrefManager, not from this screen.
        Call<DefaultResponse> call = ApiClient.getInstance().getApi().sendContactDetails(
                SharedPrefManager.getInstance(ContactUsActivity.this).getUser().getMobileNumber(),
                titleInput.getText().toString(), descriptionInput.getText().toString()
        );

        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

                // Only 201 counts as success, and it clears both fields so the same message is not
                // sent twice. Any other code, 422 among them, shows a generic message.
                if (response.code() == 201) {
                    // A 201 reply whose body could not be parsed returns here, leaving the fields
                    // and spinner as they are.
                    if (response.body() == null) return;
                    progressSpinner.setVisibility(View.GONE);
                    // Prefixing with "" turns a null message into the text "null" instead of
                    // throwing.
                    Toast.makeText(ContactUsActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    titleInput.setText("");
                    descriptionInput.setText("");
                } else {
                    progressSpinner.setVisibility(View.GONE);
                    Toast.makeText(ContactUsActivity.this, "Some Error Occur", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                // Reached for transport errors such as no connection or a reply that cannot be
                // parsed, not for HTTP error codes; the throwable's own message is shown.
                progressSpinner.setVisibility(View.GONE);
                Toast.makeText(ContactUsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
