/*
 * Thank-you screen that puts a banner ad into each of two containers and lets its OK button act
 * like the back key.
 */
package com.app.bigspin.bigspin_activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.app.bigspin.R;
import com.app.bigspin.databinding.ActivityThankYouBinding;
import com.app.bigspin.util.AppUtil;
import com.app.bigspin.util.StoreUserData;

public class BigSpin_ThankYouActivity extends AppCompatActivity {
    ActivityThankYouBinding binding;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_thank_you);
        storeUserData = new StoreUserData(this);
        // Each container gets its own view from getAdview, since one view cannot have two parents.
        binding.bannerAdView.addView(AppUtil.getAdview(this));
        binding.bannerAdView1.addView(AppUtil.getAdview(this));

        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default back behaviour of AppCompatActivity closes this screen.
                onBackPressed();
            }
        });

    }
}
