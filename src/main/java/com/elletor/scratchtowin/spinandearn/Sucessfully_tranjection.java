/*
 * Shows a success screen with an animated GIF loaded from assets. The home card is handled by
 * SuccessToMainClickListener. Pressing back also returns to MainActivity.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.ImageView;

public class Sucessfully_tranjection extends android.support.v7.app.AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Starts MainActivity and finishes this screen.
        startActivity(new Intent(Sucessfully_tranjection.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sucessfully_tranjection);

        ImageView imageView=findViewById(R.id.img);

        CardView home=findViewById(R.id.home);

        // Glide plays the GIF straight from the APK's assets folder by file URI.
        com.bumptech.glide.Glide.with(this).load("file:///android_asset/sucess.gif").into(imageView);

        home.setOnClickListener(new SuccessToMainClickListener(this));


    }
}
