/*
 * Shows the transaction history with a banner ad. It reads the total from TransactionDbHelper,
 * shows it as coins and as a derived rupee value, then copies every cursor row into an AppEntry.
 * An inner BaseAdapter shows these entries. AppEntry's app fields carry transaction columns:
 * package name holds the id, app name the category, app icon the amount, app URL the date and
 * category the time.
 */
package com.elletor.scratchtowin.spinandearn;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Tranjection extends android.support.v7.app.AppCompatActivity {
    List<AppEntry> transactions = new ArrayList<>();
    private AdView adView;
    private String income;
    private Double incomeValue;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranjection);
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        toolbar = findViewById(R.id.toolb);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new TransactionToMainClickListener(this));
        final TextView rupee = findViewById(R.id.rupee);
        final TextView coin = findViewById(R.id.coin);
        final TransactionDbHelper transactionDbHelper = new TransactionDbHelper(this);

        try {
            income = transactionDbHelper.getTotalAmount();
            // A null or non-numeric total throws here and goes to the catch. In that case neither
            // the coin nor the rupee text is set.
            incomeValue = Double.valueOf(income);
            if (income != null) {
                coin.setText(income);
            }
            // rupees = coins × 500 / 20000, which is 40 coins per rupee; for example, 2000 coins
            // give 50.0.
            Double rupees = (incomeValue * 500) / 20000;
            coin.setText("" + income);
            rupee.setText("" + rupees);
            Log.e("incom", "onCreate: " + income);
        } catch (Exception e) {

        }
        Cursor cursor = transactionDbHelper.getAllTransactions();
        // Walks the rows from the first while the position is below the row count, building one
        // AppEntry per row.
        for (cursor.moveToFirst(); cursor.getCount() > cursor.getPosition(); cursor.moveToNext()) {
            // Columns are read by index 0–4, so their order must match the query inside
            // getAllTransactions.
            String packageName = cursor.getString(0);
            String appName = cursor.getString(1);
            String appIcon = cursor.getString(2);
            String appUrl = cursor.getString(3);
            String category = cursor.getString(4);
            AppEntry transactionEntry = new AppEntry();
            transactionEntry.setPackageName(packageName);
            transactionEntry.setAppName(appName);
            transactionEntry.setAppIcon(appIcon);
            transactionEntry.setAppUrl(appUrl);
            transactionEntry.setCategory(category);

            transactions.add(transactionEntry);
        }
        cursor.close();
        ListView list = findViewById(R.id.list);
        list.setAdapter(new TransactionAdapter());
    }

    /**
     * Reads the outer transactions list directly. getItem and getItemId return null and 0, so rows
     * can only be reached by position through that list.
     */
    class TransactionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return transactions.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call, and convertView is not reused.
            View custom_list = getLayoutInflater().inflate(R.layout.tran_custom, null);
            TextView cat = custom_list.findViewById(R.id.cat);
            TextView id = custom_list.findViewById(R.id.id);
            TextView amount = custom_list.findViewById(R.id.amount);
            TextView date = custom_list.findViewById(R.id.date);
            TextView time = custom_list.findViewById(R.id.time);
            // The first column, carried in packageName, must be integer text; anything else throws
            // NumberFormatException while the row is drawn.
            int idi = Integer.parseInt(transactions.get(position).getPackageName());
            cat.setText(transactions.get(position).getAppName());
            id.setText("" + idi);
            amount.setText(transactions.get(position).getAppIcon());
            date.setText(transactions.get(position).getAppUrl());
            time.setText(transactions.get(position).getCategory());

            return custom_list;

        }
    }
}
