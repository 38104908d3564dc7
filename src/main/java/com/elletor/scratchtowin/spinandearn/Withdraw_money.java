/*
 * Withdrawal screen. It shows a banner ad, asks the user to agree to contact sharing, then
 * displays the coin balance summed from the transaction table and its rupee value. The withdraw
 * card hands off to TransferClickListener with the same database helper, while the radio group and
 * the coin input pass their changes to their own listeners.
 */
package com.elletor.scratchtowin.spinandearn;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class Withdraw_money extends android.support.v7.app.AppCompatActivity {
    private Toolbar toolbar;
    RadioGroup radioGroup;
    EditText coinInput;
    TextView rupeeText;
    CardView withdrawCard;
    /**
     * Balance parsed from totalCoins; it stays null when the table is empty or parsing fails.
     */
    Double totalAmount;
    EditText numberInput;
    private String totalCoins;
    private AdView bannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_money);

        bannerAdView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();

        // The contact-sharing notice is built and shown on every creation, before any view is
        // looked up. Disagree goes to WithdrawDialogMainClickListener.
        android.support.v7.app.AlertDialog.Builder dlgAlert = new android.support.v7.app.AlertDialog.Builder(Withdraw_money.this);
        dlgAlert.setTitle("Info");
        dlgAlert.setMessage("Your contact information will be shared and collected by us for the purpose of transaction.");
        // The dialog is not cancelable, so Back and outside taps do not dismiss it and the user
        // must choose a button.
        dlgAlert.setCancelable(false);
        dlgAlert.setPositiveButton("Agree", new WithdrawNoOpClickListener(this));
        dlgAlert.setNegativeButton("Disagree", new WithdrawDialogMainClickListener(this));
        dlgAlert.show();

        toolbar = findViewById(R.id.toolb);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new WithdrawFinishClickListener(this));
        radioGroup = findViewById(R.id.radio);
        coinInput = findViewById(R.id.coin);
        rupeeText = findViewById(R.id.rupee);
        withdrawCard = findViewById(R.id.withdraw);
        numberInput = findViewById(R.id.number);

        final TextView rupee = findViewById(R.id.rupee1);
        final TextView coins = findViewById(R.id.coin1);

        final TransactionDbHelper dbHelper = new TransactionDbHelper(this);
        try {
            totalCoins = dbHelper.getTotalAmount();
            // With no rows, totalCoins is null and Double.valueOf throws, so the catch skips every
            // label update and the layout's own text stays.
            totalAmount = Double.valueOf(totalCoins);
            if (totalCoins != null) {
                coins.setText(totalCoins);
            }
            // 500 rupees per 20000 coins, that is, coins divided by 40: 2000 coins gives 2000 *
            // 500 / 20000 = 50.0.
            final Double rupees = (totalAmount * 500) / 20000;
            coins.setText("" + totalCoins);
            rupee.setText("" + rupees);
            Log.e("incom", "onCreate: " + totalCoins);
        } catch (Exception ignored) {
        }

        // The same helper instance is passed on, so the transfer works on the same database file.
        withdrawCard.setOnClickListener(new TransferClickListener(this, dbHelper));


        radioGroup.setOnCheckedChangeListener(new WithdrawRadioListener(this));


        coinInput.addTextChangedListener(new CoinAmountWatcher(this));
    }


}
