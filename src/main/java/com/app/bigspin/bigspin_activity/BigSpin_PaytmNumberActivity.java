/*
 * Takes a Paytm number typed into a text field and submits it through AddShow.handleCall, then
 * picks the next screen from the reply. A click on the OK layout trims the input and shows a toast
 * if it is empty; otherwise addPaytm shows a loader, puts the number in the shared map and waits
 * for the listener. A reply whose "status" is "1" opens BigSpin_MainActivity and closes this
 * screen, while any other reply or a failure is shown raw in a toast. Pressing back leads to the
 * login screen.
 */
package com.app.bigspin.bigspin_activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.bigspin.R;
import com.wang.avi.CustomLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BigSpin_PaytmNumberActivity extends AppCompatActivity {
    /**
     * Request parameters, reused across submissions and cleared before each call.
     */
    private Map<String, String> map = new HashMap<>();
    private CustomLoader dialog;
    EditText editText;
    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_number);
        dialog = new CustomLoader(this, false);
        editText = findViewById(R.id.edt_payment_address);
        relativeLayout = findViewById(R.id.rl_btn_ok);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(BigSpin_PaytmNumberActivity.this, "Please Enter Paytm Number", Toast.LENGTH_SHORT).show();
                } else {
                    addPaytm(editText.getText().toString().trim());
                }
            }
        });
    }


    private void addPaytm(String mobileno) {
        dialog.showLoader();
        // Clearing stops keys from an earlier request being sent again.
        map.clear();
        map.put("paytm_no", mobileno);
        new AddShow().handleCall(this, 10018, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                // The loader is dismissed first in both callbacks, so it never stays up whatever
                // the outcome.
                dialog.dismissLoader();
                Log.d("addPaytm", "onLoaded" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // getString throws JSONException when "status" is absent; the catch below only
                    // logs it, leaving the user here with the loader gone and no message.
                    if (jsonObject.getString("status").equals("1")) {
                        startActivity(new Intent(BigSpin_PaytmNumberActivity.this,BigSpin_MainActivity.class));
                        finish();
                    } else {
                        Toast.makeText(BigSpin_PaytmNumberActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String response) {
                dialog.dismissLoader();
                Toast.makeText(BigSpin_PaytmNumberActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                Log.d("addPaytm", "onFailed" + response);

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back goes to the login screen instead of to whatever activity was below this one.
        startActivity(new Intent(this, BigSpin_LoginActivity.class));
        finish();
    }
}
