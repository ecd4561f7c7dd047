package com.app.bigspin.bigspin_activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.app.bigspin.R;
import com.app.bigspin.databinding.ActivityExitBinding;
import com.app.bigspin.util.AppUtil;

/**
 * Shown once the user has chosen to exit: a goodbye message, a banner ad and a button that closes
 * the app. Back closes it too.
 */
public class BigSpin_ExitActivity extends AppCompatActivity {
    ActivityExitBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exit);
        binding.txtMsg.setText("Thank you for playing " + getString(R.string.app_name) + ". Come back soon for more spins!");
        binding.bannerAdView.addView(AppUtil.getAdview(this));
        binding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
