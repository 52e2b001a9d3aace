/*
 * Shows six task images whose visibility tracks the user's progress on the server, and hosts the
 * options menu that leads to the other screens. Each onResume calls loadTaskStatus, which fetches
 * the completed-task count by device id and email, stores it in taskCompleted, and only then calls
 * loadTodayTasks. That method hides images by the impression count of the first task entry, or
 * shows a done-for-today dialog when no entry can be read. Tapping an image opens
 * ImageViewerActivity with that image's data and the current count. When launched with the
 * RegisterActivity extra, onCreate also registers the phone-verified account and saves the user
 * the server returns.
 */
package com.calmedor.app.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calmedor.app.R;
import com.calmedor.app.databinders.api.ApiClient;
import com.calmedor.app.models.DefaultResponse;
import com.calmedor.app.models.showtask.ShowTaskResponse;
import com.calmedor.app.models.taskalldata.TaskAllDataResponse;
import com.calmedor.app.storage.SharedPrefManager;
import com.calmedor.app.utils.AppUtils;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {

    /**
     * Index order matches imageResources and the 1-based "Image" extra, so the first image is
     * position 1 and imageResources[0].
     */
    ImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage;

    SpinKitView progressSpinner;

    /**
     * Not bound in onCreate. loadTaskStatus assigns it before enqueueing, and onResume always
     * follows onCreate, so both task callbacks find it set.
     */
    SpinKitView loadingSpinner;

    Toolbar toolbar;

    /**
     * Stays 0 until the first showTask reply arrives. It is sent as the taskAllData parameter, and
     * each image tap reads it again, so the viewer gets the latest value.
     */
    int taskCompleted = 0;

    /**
     * Entries 4 and 5 reuse imgtwo and imgthree, so the fifth and sixth images show the same
     * pictures as the second and third.
     */
    int[] imageResources = {
            R.drawable.imgone,
            R.drawable.imgtwo,
            R.drawable.imgthree,
            R.drawable.imgfour,
            R.drawable.imgtwo,
            R.drawable.imgthree
    };

    /**
     * First step of the chain. It asks for the completed-task count, resets image visibility from
     * it, and then triggers loadTodayTasks.
     */
    private void loadTaskStatus() {

        loadingSpinner = findViewById(R.id.progress2);

        Call<ShowTaskResponse> call = ApiClient.getInstance().getApi().showTask(AppUtils.getDeviceId(HomeActivity.this), SharedPrefManager.getInstance(HomeActivity.this).getUser().getEmail());
        call.enqueue(new Callback<ShowTaskResponse>() {
            @Override
            public void onResponse(Call<ShowTaskResponse> call, Response<ShowTaskResponse> response) {
                // A reply without a body, as with non-2xx codes, does nothing at all: the spinner
                // stays and loadTodayTasks is not called.
                if (response.body() != null) {

                    // All six images move together: with 3 or more completed tasks they become
                    // INVISIBLE and keep their layout space, and below 3 they are all made visible
                    // again. For example, a count of 2 undoes hides left from an earlier resume
                    // before loadTodayTasks applies fresh ones.
                    firstImage.setVisibility((response.body().getMessage().getTaskCompleted() >= 3 ? View.INVISIBLE : View.VISIBLE));
                    secondImage.setVisibility((response.body().getMessage().getTaskCompleted() >= 3 ? View.INVISIBLE : View.VISIBLE));
                    thirdImage.setVisibility((response.body().getMessage().getTaskCompleted() >= 3 ? View.INVISIBLE : View.VISIBLE));
                    fourthImage.setVisibility((response.body().getMessage().getTaskCompleted() >= 3 ? View.INVISIBLE : View.VISIBLE));
                    fifthImage.setVisibility((response.body().getMessage().getTaskCompleted() >= 3 ? View.INVISIBLE : View.VISIBLE));
                    sixthImage.setVisibility((response.body().getMessage().getTaskCompleted() >= 3 ? View.INVISIBLE : View.VISIBLE));

                    // Stored before the next call because loadTodayTasks reads this field for its
                    // request.
                    taskCompleted = response.body().getMessage().getTaskCompleted();

                    // Chained inside the callback so the task data is requested with the count
                    // that just arrived, not a stale one.
                    loadTodayTasks();
                }
            }

            @Override
            public void onFailure(Call<ShowTaskResponse> call, Throwable t) {
                loadingSpinner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Second step of the chain. It requests task data for the stored email and the current
     * taskCompleted.
     */
    private void loadTodayTasks() {

        Call<TaskAllDataResponse> call = ApiClient.getInstance().getApi().taskAllData(SharedPrefManager.getInstance(HomeActivity.this).getUser().getEmail(), taskCompleted);
        call.enqueue(new Callback<TaskAllDataResponse>() {
            @Override
            public void onResponse(Call<TaskAllDataResponse> call, Response<TaskAllDataResponse> response) {
                if (response.body() != null) {

                    // Indexing get(0) throws on an empty list, and a null taskdata list throws
                    // too, so both cases land in the catch. Example: impression 3 hides the first
                    // three images and leaves 4 to 6 tappable. An impression of 0, or of 6 and
                    // above, hides nothing here.
                    try {
                        // Hide as many images as impressions already recorded for the current task
                        if (response.body().getTaskdata().get(0).getImpression() == 1) {
                            firstImage.setVisibility(View.INVISIBLE);
                        } else if (response.body().getTaskdata().get(0).getImpression() == 2) {
                            firstImage.setVisibility(View.INVISIBLE);
                            secondImage.setVisibility(View.INVISIBLE);
                        } else if (response.body().getTaskdata().get(0).getImpression() == 3) {
                            firstImage.setVisibility(View.INVISIBLE);
                            secondImage.setVisibility(View.INVISIBLE);
                            thirdImage.setVisibility(View.INVISIBLE);
                        } else if (response.body().getTaskdata().get(0).getImpression() == 4) {
                            firstImage.setVisibility(View.INVISIBLE);
                            secondImage.setVisibility(View.INVISIBLE);
                            thirdImage.setVisibility(View.INVISIBLE);
                            fourthImage.setVisibility(View.INVISIBLE);
                        } else if (response.body().getTaskdata().get(0).getImpression() == 5) {
                            firstImage.setVisibility(View.INVISIBLE);
                            secondImage.setVisibility(View.INVISIBLE);
                            thirdImage.setVisibility(View.INVISIBLE);
                            fourthImage.setVisibility(View.INVISIBLE);
                            fifthImage.setVisibility(View.INVISIBLE);
                        }

                        // Only this path hides the loading spinner; the catch branch shows the
                        // dialog instead.
                        loadingSpinner.setVisibility(View.GONE);

                    } catch (Exception ex){
                        // No task data left for today
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(HomeActivity.this);
                        // The dialog cannot be dismissed by back or an outside tap. The OK
                        // listener is empty, so pressing it only closes the dialog, and the screen
                        // itself stays open.
                        builder.setCancelable(false);
                        builder.setTitle("Your Today's All Task are Completed Come back tomorrow");
                        builder.setPositiveButton("OK!",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        });
                        builder.create().show();
                    }

                }
            }

            @Override
            public void onFailure(Call<TaskAllDataResponse> call, Throwable t) {
                // Transport failure of the task-data call; the throwable's message is shown for
                // longer than a short toast.
                loadingSpinner.setVisibility(View.GONE);
                Toast.makeText(HomeActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Runs once from onCreate, and acts only when the launching intent has the extra
     * RegisterActivity set to RegisterUser. A plain launch has no extras: getExtras() returns
     * null, and the resulting NullPointerException is caught below, which only hides the spinner.
     */
    private void registerAccountKitUser() {

        try {

            if (getIntent().getExtras().containsKey("RegisterActivity")) {
                if (getIntent().getExtras().getString("RegisterActivity").equals("RegisterUser")) {

                    // Fetches the verified account asynchronously. The registration request is
                    // built only in onSuccess.
                    AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                        @Override
                        public void onSuccess(Account kitAccount) {

                            // Refer code and gender are read from the app's private preferences
                            // file. Both default to "" when they were never saved.
                            final SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedpref_name), MODE_PRIVATE);

                            // The phone number goes through an EditText that is never added to the
                            // layout and is read back as mobile. A missing number yields "".
                            EditText mobileNumber = new EditText(HomeActivity.this);
                            mobileNumber.setText(kitAccount.getPhoneNumber() == null ? "" : kitAccount.getPhoneNumber().toString());

                            String mobile = mobileNumber.getText().toString();

                            String email = null, name = null;

                            // Name and email come from the last Google sign-in. They stay null
                            // when no account is signed in.
                            GoogleSignInAccount acct =  GoogleSignIn.getLastSignedInAccount(HomeActivity.this);
                            if (acct != null) {
                                name = acct.getDisplayName();
                                email = acct.getEmail();
                            }

                            // Argument order matters: refer code, device id, name, mobile, email,
                            // gender.
                            Call<DefaultResponse> call = ApiClient.getInstance().getApi().createUser(
                                    sharedPreferences.getString("ReferCodeEntered", ""),
                                    AppUtils.getDeviceId(HomeActivity.this),
                                    name,
                                    mobile,
                                    email,
                                    sharedPreferences.getString("Gender","")
                            );

                            call.enqueue(new Callback<DefaultResponse>() {

                                @Override
                                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

                                    // On 201 the stored user is replaced by the one in the reply.
                                    // On 422 the server's own message is shown, for longer. Other
                                    // codes only hide the spinner and say that an error occurred.
                                    if (response.code() == 201) {
                                        // A 201 reply with an unparsable body returns before
                                        // anything is saved or the spinner is hidden.
                                        if (response.body() == null) return;

                                        // Replaces the stored user. Later requests, such as
                                        // loadTaskStatus's showTask and taskAllData calls, read
                                        // the email from this stored user.
                                        SharedPrefManager.getInstance(HomeActivity.this).saveUser(response.body().getUser());
                                        progressSpinner.setVisibility(View.GONE);
                                        Toast.makeText(HomeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else if (response.code() == 422) {

                                        // Retrofit gives no body for a 422; the server's message
                                        // is in the error body.
                                        DefaultResponse refusal = new Gson().fromJson(response.errorBody().charStream(), DefaultResponse.class);
                                        progressSpinner.setVisibility(View.GONE);
                                        Toast.makeText(HomeActivity.this, refusal.getMessage(), Toast.LENGTH_LONG).show();
                                    } else {
                                        progressSpinner.setVisibility(View.GONE);
                                        Toast.makeText(HomeActivity.this, "Some Error Occurred", Toast.LENGTH_LONG).show();
                                    }

                                }

                                @Override
                                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                                    progressSpinner.setVisibility(View.GONE);
                                    Toast.makeText(HomeActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });

                        }

                        @Override
                        public void onError(AccountKitError accountKitError) {
                            // Only a toast is shown here; the spinner is not touched on this path.
                            Toast.makeText(HomeActivity.this, "Some Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        } catch (Exception e) {
            // Catches only exceptions thrown while the try block runs synchronously. The callbacks
            // run later, outside it, so their exceptions are not handled here.
            progressSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the default back action with a confirmation. OK calls finishAffinity, which closes
     * this activity and the ones below it in the same task, and Cancel just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("Do You Really Want To Exit ?\nAlso Rate Us 5 Star..");
        builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finishAffinity();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        builder.create().show();
    }

    /**
     * Binds views, loads the pictures, wires the taps and attempts registration. Task status is
     * not fetched here, because onResume runs right after onCreate and does it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressSpinner = findViewById(R.id.progress);

        firstImage = findViewById(R.id.image1);
        secondImage = findViewById(R.id.image2);
        thirdImage = findViewById(R.id.image3);
        fourthImage = findViewById(R.id.image4);
        fifthImage = findViewById(R.id.image5);
        sixthImage = findViewById(R.id.image6);

        // Glide scales each drawable with centerCrop to fill its view, cropping any overflow.
        Glide.with(firstImage.getContext()).load(R.drawable.imgone).centerCrop().into(firstImage);
        Glide.with(secondImage.getContext()).load(R.drawable.imgtwo).centerCrop().into(secondImage);
        Glide.with(thirdImage.getContext()).load(R.drawable.imgthree).centerCrop().into(thirdImage);
        Glide.with(fourthImage.getContext()).load(R.drawable.imgfour).centerCrop().into(fourthImage);
        Glide.with(fifthImage.getContext()).load(imageResources[4]).centerCrop().into(fifthImage);
        Glide.with(sixthImage.getContext()).load(imageResources[5]).centerCrop().into(sixthImage);

        // Each image listener sends the drawable id, its 1-based position, taskCompleted as it
        // stands at tap time, and the number of installed applications (getInstalledApplications
        // with flags 0).
        firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ImageViewerActivity.class);
                intent.putExtra("ImageLink", imageResources[0]);
                intent.putExtra("Image", 1);
                intent.putExtra("TaskCompleted", taskCompleted);
                intent.putExtra("AppsInstalled", getPackageManager().getInstalledApplications(0).size());
                startActivity(intent);
            }
        });

        secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ImageViewerActivity.class);
                intent.putExtra("ImageLink", imageResources[1]);
                intent.putExtra("Image", 2);
                intent.putExtra("TaskCompleted", taskCompleted);
                intent.putExtra("AppsInstalled", getPackageManager().getInstalledApplications(0).size());
                startActivity(intent);
            }
        });

        thirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ImageViewerActivity.class);
                intent.putExtra("ImageLink", imageResources[2]);
                intent.putExtra("Image", 3);
                intent.putExtra("TaskCompleted", taskCompleted);
                intent.putExtra("AppsInstalled", getPackageManager().getInstalledApplications(0).size());
                startActivity(intent);
            }
        });

        fourthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ImageViewerActivity.class);
                intent.putExtra("ImageLink", imageResources[3]);
                intent.putExtra("Image", 4);
                intent.putExtra("TaskCompleted", taskCompleted);
                intent.putExtra("AppsInstalled", getPackageManager().getInstalledApplications(0).size());
                startActivity(intent);
            }
        });

        fifthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ImageViewerActivity.class);
                intent.putExtra("ImageLink", imageResources[4]);
                intent.putExtra("Image", 5);
                intent.putExtra("TaskCompleted", taskCompleted);
                intent.putExtra("AppsInstalled", getPackageManager().getInstalledApplications(0).size());
                startActivity(intent);
            }
        });

        // Position 6 sends imageResources[5], the same drawable as the third image, but with a
        // different position number.
        sixthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ImageViewerActivity.class);
                intent.putExtra("ImageLink", imageResources[5]);
                intent.putExtra("Image", 6);
                intent.putExtra("TaskCompleted", taskCompleted);
                intent.putExtra("AppsInstalled", getPackageManager().getInstalledApplications(0).size());
                startActivity(intent);
            }
        });

        // Called last, after progressSpinner is bound, because its catch and callbacks hide that
        // spinner.
        registerAccountKitUser();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.side_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Most cases only pick an intent and break to the shared startActivity below. The telegram
        // and rateUs cases start their own action and return early, and unknown ids go to the
        // superclass.
        int id = item.getItemId();

        Intent intent = null;

        switch (id) {
            case R.id.inviteUs:
                intent = new Intent(this, InviteFriendActivity.class);
                break;
            case R.id.contactUs:
                intent = new Intent(this, ContactUsActivity.class);
                break;
            case R.id.referrals:
                intent = new Intent(this, LevelOneDisplayActivity.class);
                break;
            case R.id.redeem:
                intent = new Intent(this, RedeemActivity.class);
                break;
            case R.id.telegram:

                Intent telegramIntent;

                // Opens the link stored in the telegram string resource with ACTION_VIEW. On API
                // 21 and above, NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task in
                // recents, and NO_HISTORY keeps it off the back stack once the user leaves.
                Uri telegram = Uri.parse(getString(R.string.telegram));
                telegramIntent = new Intent(Intent.ACTION_VIEW, telegram);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    telegramIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                }

                startActivity(telegramIntent);
                return true;
            case R.id.notification:
                intent = new Intent(this, NotificationActivity.class);
                break;
            case R.id.redeemHistory:
                intent = new Intent(this, RedeemHistoryActivity.class);
                break;
            case R.id.rateUs:
                AppUtils.rateApp(this);
                return true;
            case R.id.privacyPolicy:
                intent = new Intent(this, WebViewActivity.class);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        // Every case that reaches this line has assigned intent, so it is never null here.
        startActivity(intent);

        return true;
    }

    /**
     * Reloads the task status on every return to the foreground, for example after
     * ImageViewerActivity closes, so the images reflect new progress.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadTaskStatus();
    }
}
