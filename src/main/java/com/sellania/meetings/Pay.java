/*
 * Activity that shows a subscription plan passed in by Intent extras, pays for it by card through
 * the Paystack SDK, and then registers the purchase with a web service. onCreate reads the user's
 * details and any saved card from one shared preferences file, then shows either the add-card
 * button or the stored-card row with the pay button. Adding a card validates it and saves it to
 * preferences, and removing it blanks those keys. Paying builds a Charge in performCharge, and
 * only the SDK's success callback calls Server, which posts the plan and, on a "success" reply,
 * stores its dates, limits and type in preferences. One ProgressDialog spans both steps: it is
 * shown before the charge, dismissed on success, shown again by Server, and dismissed on every
 * server outcome.
 */
package com.sellania.meetings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.manojbhadane.PaymentCardView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pay extends AppCompatActivity {

    Intent intent;
    TextView plan, amountText, users, carddetails;
    /**
     * amount is only displayed and quoted in the confirm dialog, while amount1 is the whole-unit
     * figure that performCharge turns into minor units and Server posts as "amount".
     */
    String type, title, amount, amount1, details, limit, duration, name, phone, country, email, username, currency;
    Button del, pay, add;
    Context context;
    /**
     * Shared by the pay flow, the charge callbacks and Server, so it must be created in the pay
     * dialog before performCharge runs.
     */
    ProgressDialog progressDialog;
    SharedPreferences sp;
    LinearLayout stored;
    /**
     * Empty number and zero month or year are the "no card stored" state, matching what the
     * remove-card action writes.
     */
    String cardN = "", cardCvv = "";
    int cardYear = 0, cardMonth = 0;
    /**
     * Kept as a field so the card form's submit listener, registered before the dialog exists, can
     * close it after a valid card is saved.
     */
    AlertDialog alertDialog1;
    Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        Toolbar toolbar = findViewById(R.id.main_tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        PaystackSdk.initialize(getApplicationContext());

        add = findViewById(R.id.add);

        intent = getIntent();
        sp = getSharedPreferences("golive", MODE_PRIVATE);

        name = sp.getString("name", "");
        email = sp.getString("email", "");
        phone = sp.getString("phone", "");
        country = sp.getString("country", "");
        username = sp.getString("username", "");

        amount = intent.getStringExtra("amount");
        amount1 = intent.getStringExtra("amount1");
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("name");
        details = intent.getStringExtra("details");
        limit = intent.getStringExtra("limit");
        duration = intent.getStringExtra("duration");
        currency = intent.getStringExtra("currency");

        del = findViewById(R.id.del);
        pay = findViewById(R.id.pay);
        users = findViewById(R.id.users);
        plan = findViewById(R.id.plan);
        plan.setText(title);
        amountText = findViewById(R.id.amount);
        amountText.setText(amount);


        String participants;
        // A limit of exactly "1000" is shown as unlimited; any other value, e.g. "50", becomes "
        // 50  participants limit ".
        if (limit.equals("1000")) {
            participants = "Unlimited participants";
        } else {
            participants = " " + limit + "  participants limit ";
        }

        users.setText(participants);

        stored = findViewById(R.id.stored);

        carddetails = findViewById(R.id.carddetails);


        //get card credentials
        cardN = sp.getString("cardNumber", "");
        cardCvv = sp.getString("cardCVV", "");
        cardYear = sp.getInt("cardYear", 0);
        cardMonth = sp.getInt("cardMonth", 0);

        // An empty stored number means no saved card, so only the add button is shown; otherwise
        // the pay button and the stored-card row are shown.
        if (cardN.equals("")) {
            //no card store info
            pay.setVisibility(View.GONE);
            stored.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
        } else {
            stored.setVisibility(View.VISIBLE);
            pay.setVisibility(View.VISIBLE);
            // Shows only the last four digits, e.g. "1234567812345678" gives "5678".
            carddetails.setText(cardN.substring(cardN.length() - 4));
        }

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //remove card
                new AlertDialog.Builder(context).setCancelable(true).setTitle("Remove card")
                        .setMessage("Are you sure you want to remove this card")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Overwrites the card keys with the same empty and zero defaults
                                // that onCreate treats as no card, so the next visit also starts
                                // with the add button; commit writes synchronously before the
                                // views switch.
                                sp = getSharedPreferences("golive", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("cardNumber", "");
                                editor.putString("cardCVV", "");
                                editor.putInt("cardYear", 0);
                                editor.putInt("cardMonth", 0);
                                editor.commit();
                                stored.setVisibility(View.GONE);
                                add.setVisibility(View.VISIBLE);
                                pay.setVisibility(View.GONE);
                            }
                        }
                ).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(context).setCancelable(true).setTitle("Make payment")
                        .setMessage("You will be charged " + amount + " for this plan")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Built from the fields loaded in onCreate or refreshed by the
                                // add-card flow; an invalid card shows a message and never reaches
                                // the SDK or the progress dialog.
                                Card card = new Card(cardN, cardMonth, cardYear, cardCvv);

                                if (card.isValid()) {
                                    progressDialog = new ProgressDialog(context);
                                    progressDialog.setMessage("Processing");
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();


                                    performCharge(card);

                                } else {
                                    Message.message(context, "Invalid card number");
                                }
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater li = LayoutInflater.from(context);
                View mView = li.inflate(R.layout.pay_now_layout, null, false);
                PaymentCardView creditCard = mView.findViewById(R.id.creditCard);

                creditCard.setOnPaymentCardEventListener(new PaymentCardView.OnPaymentCardEventListener() {
                    @Override
                    public void onCardDetailsSubmit(String mm, String yy, String cardNumber, String cvv) {

                        // Month and year arrive as strings, and a non-numeric value makes parseInt
                        // throw NumberFormatException before any validation.
                        int m = Integer.parseInt(mm);
                        int y = Integer.parseInt(yy);

                        Card card = new Card(cardNumber, m, y, cvv);

                        // Only a card that passes the SDK's isValid check is written to
                        // preferences; otherwise the form stays open and a message is shown.
                        if (card.isValid()) {

                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("cardNumber", cardNumber);
                            editor.putString("cardCVV", cvv);
                            editor.putInt("cardYear", y);
                            editor.putInt("cardMonth", m);
                            editor.commit();

                            add.setVisibility(View.GONE);
                            carddetails.setText("");
                            stored.setVisibility(View.VISIBLE);
                            alertDialog1.dismiss();


                            //get card credentials
                            cardN = sp.getString("cardNumber", cardNumber);
                            cardCvv = sp.getString("cardCVV", cvv);
                            cardYear = sp.getInt("cardYear", y);
                            cardMonth = sp.getInt("cardMonth", m);

                            pay.setVisibility(View.VISIBLE);
                            // carddetails was cleared above and gets the last four digits only
                            // when the number has more than four characters.
                            if (cardNumber.length() > 4) {
                                carddetails.setText(cardNumber.substring(cardNumber.length() - 4));
                            }

                        } else {
                            Message.message(context, "Invalid card number");
                        }

                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelClick() {
                    }

                });
                //alertDialog
                alertDialog1 = new AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setView(mView)
                        .setTitle("Add card")
                        .setView(mView).show();
            }
        });

    }

    /**
     * Builds a Charge from the card, amount1, currency and the user's email, and hands it to the
     * SDK; results arrive through the callback, which calls Server on success or reports the error
     * and dismisses the progress dialog.
     */
    public void performCharge(Card card) {
        //create a Charge object
        DateTime dt = new DateTime();
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        // The reference timestamp is taken in the Africa/Lagos zone, whatever the device zone, and
        // formatted to the second.
        DateTime convertedTime = dt.withZone(DateTimeZone.forID("Africa/Lagos"));
        String date = convertedTime.toString(fmt);

        // Appends two zeros to turn whole units into minor units, e.g. amount1 "1500" gives
        // "150000", so the charge amount is 150000.
        String amountMinor = amount1 + "00";

        Charge charge = new Charge();
        charge.setCard(card);
        charge.setAmount(Integer.parseInt(amountMinor));


        // Any currency value other than "naira" is charged in USD.
        if (currency.equals("naira")) {
            charge.setCurrency("NGN");
        } else {
            charge.setCurrency("USD");
        }

        charge.setEmail(email);

        // The reference combines the currency value, the stored name and the Lagos time to the
        // second.
        charge.setReference("GoLive Meetings App _" + currency + "_" + name + " " + date);

        Paystack.TransactionCallback callback = new Paystack.TransactionCallback() {

            @Override
            public void onSuccess(Transaction transaction) {

                progressDialog.dismiss();
                // Posts the plan to the server only after the card charge succeeds, passing the
                // stored username as the meeting ID.
                Server(username, duration, type, limit);
                Log.e("PayServer", "Success " + transaction);

                Message.message(context, "Payment confirmed");
            }

            @Override
            public void beforeValidate(Transaction transaction) {
            }

            // Reports the failure both as a message and as a snackbar that stays until the user
            // taps Dismiss.
            @Override
            public void onError(Throwable error, Transaction transaction) {
                Log.e("PayServer", "Error " + error);
                Message.message(context, error.getMessage() + "");
                progressDialog.dismiss();
                //handle error here
                snackbar = Snackbar.make(findViewById(android.R.id.content), error.getMessage() + "", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("Dismiss", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();

                    }
                });
                snackbar.show();
            }

        };
        // Without a public key the SDK throws instead of calling back; that ends unpaid too.
        try {
            PaystackSdk.chargeCard(this, charge, callback);
        } catch (RuntimeException e) {
            // Routes an SDK exception into the same error path with a null transaction, which
            // onError does not use.
            callback.onError(e, null);
        }

    }

    /**
     * Posts the purchased plan to golive_con.php and, on a "success" result, saves the
     * subscription dates, limits and meeting type to preferences; every other result only shows a
     * message.
     */
    private void Server(final String meetingID, final String duration, final String type, final String limits) {

        // Shows the dialog again after onSuccess dismissed it, covering the server call; the
        // response and error listeners dismiss it.
        progressDialog.show();

        sp = getSharedPreferences("golive", MODE_PRIVATE);
        final String number = sp.getString("name", "");

        String url = SERVER.URL() + "golive_con.php";
        String uniqueId = String.valueOf(UUID.randomUUID());

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                JSONObject jsonRootObject, jsonObject;
                JSONArray jsonArray;

                try {
                    jsonRootObject = new JSONObject(response.toString());
                    // Expects a root object with a "GoLive" array whose first entry holds res,
                    // limits, start_date, end_date, amount and type; any missing key throws
                    // JSONException and ends in the "Error connecting" message.
                    jsonArray = jsonRootObject.getJSONArray("GoLive");
                    jsonObject = jsonArray.getJSONObject(0);
                    String res = jsonObject.getString("res");
                    String limits = jsonObject.getString("limits");
                    String startDate = jsonObject.getString("start_date");
                    String endDate = jsonObject.getString("end_date");
                    String amount = jsonObject.getString("amount");
                    String type = jsonObject.getString("type");

                    // Only "success" changes stored state; "invalid", "used", "error" and "plan"
                    // map to their own messages, and any other value gets a generic one.
                    if (res.equals("success")) {

                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("end_date", endDate);
                        editor.putString("start_date", startDate);
                        editor.putString("limits", limits);
                        editor.putString("meetingType", type);
                        editor.commit();

                        snackbar = Snackbar.make(findViewById(android.R.id.content), "Transaction Successful", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction("Dismiss", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                snackbar.dismiss();

                            }
                        });
                        snackbar.show();


                    } else if (res.equals("invalid")) {
                        Message.message(context, "Invalid subscription code");
                    } else if (res.equals("used")) {
                        Message.message(context, "Code already used.");
                    } else if (res.equals("error")) {
                        Message.message(context, "Error try again");
                    } else if (res.equals("plan")) {
                        Message.message(context, "Change of plan");
                    } else {
                        Message.message(context, "Error try again later");
                    }

                } catch (JSONException e) {
                    Message.message(context, "Error connecting" + e.toString());
                    progressDialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Message.message(context, "Error connecting");
            }
        }) {

            // Sends the whole-unit amount1 rather than the minor-unit charge amount, plus the plan
            // limits, type as "type2", duration, email and the username as meetingID.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("type", "buySubscribe");
                param.put("limits", limits);
                param.put("type2", type);
                param.put("duration", duration);
                param.put("amount", amount1);
                param.put("email", email);
                param.put("meetingID", meetingID);

                return param;
            }
        };

        // A 30-second timeout with zero retries means the POST is sent once and a timeout goes
        // straight to the error listener.
        final int MY_SOCKET_TIMEOUT_MS = 30000;
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // A new request queue is created for each call instead of a shared one.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        request.setRetryPolicy(retryPolicy);
        requestQueue.add(request);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it leaves the screen the same way
        // as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
