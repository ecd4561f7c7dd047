/*
 * Referral screen that shows the user's code, copies it to the clipboard and shares a prepared
 * invite text. onCreateView creates StoreUserData and builds msg from the app name, the stored
 * user_id and a Play Store link made from this package name. initView then wires the back button,
 * the spaced-out code, the share button and a banner ad. The copy button puts the plain user_id on
 * the clipboard. shareWithOther sends msg as plain text, while shareWithWhatsapp and
 * shareWithGmail target specific apps and fall back to shareWithOther when that fails.
 */
package com.app.bigspin.bigspin_fragment;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.bigspin.R;
import com.app.bigspin.databinding.FragmentInviteBinding;
import com.app.bigspin.util.AppUtil;
import com.app.bigspin.util.StoreUserData;

import java.util.List;

public class BigSpin_InviteFragment extends Fragment {

    String longurl = "https://play.google.com/store/apps/details?id=";
    FragmentInviteBinding binding;
    StoreUserData storeUserData;
    /**
     * Invite text sent by every share path, rebuilt on each onCreateView.
     */
    String msg;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_invite,container,false);
        storeUserData = new StoreUserData(getActivity());
        // storeUserData must exist before this line because msg embeds user_id as the referral
        // code.
        msg = "I have started earning money from "+getString(R.string.app_name)+". It is totally free. I am earning $5 Every day don't miss, Just install app and start earning. Use my referral code to earn more :"+storeUserData.getString("user_id")+"\n"+"This link download app \n" + "\n" +
                "https://play.google.com/store/apps/details?id="+getActivity().getPackageName()+"\n"+"\n" +
                "You can earn even more by using Big News app. Yoy can download it from link below."+"\n"+"\n" +
                "https://play.google.com/store/apps/details?id=com.big.news.app";
        // initView also reads user_id, so it runs after storeUserData is set.
        initView();
        binding.txtCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard gets the raw user_id, not the spaced form shown in
                // txtReferralCode.
                ClipData clip = ClipData.newPlainText("Copied Text",storeUserData.getString("user_id"));
                assert clipboard != null;
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), "Referral code copied Successfully", Toast.LENGTH_SHORT).show();
            }
        });
        return binding.getRoot();
    }

    private void initView()
    {
        binding.ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Each character is followed by a space for display. For example, "AB12" becomes "A B 1 2
        // " with a trailing space.
        StringBuilder builder = new StringBuilder();
        char[] c = storeUserData.getString("user_id").toCharArray();
        for(int i=0;i<c.length;i++)
        {
            builder.append(c[i]).append(" ");
        }
        binding.txtReferralCode.setText(builder.toString());
        binding.ivOther.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                shareWithOther();
            }
        });
        binding.bannerAdView.addView(AppUtil.getAdview(getActivity()));
    }

    private void shareWithOther()
    {
        // Implicit ACTION_SEND with no chooser wrapped around it, so the system resolves the
        // target app itself.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");
        getActivity().startActivity(sendIntent);
    }

    private void shareWithWhatsapp()
    {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        // setPackage limits the intent to WhatsApp. When no matching activity exists,
        // startActivity throws ActivityNotFoundException, which is caught below to fall back to
        // the generic share.
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, msg);
        try
        {
            getActivity().startActivity(whatsappIntent);
        }catch (ActivityNotFoundException ex)
        {
            ex.printStackTrace();
            shareWithOther();
        }
    }

    private void shareWithGmail()
    {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // The app name becomes the email subject and msg the body.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT,getActivity().getString(R.string.app_name));
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_TEXT, msg);

            PackageManager pm = getActivity().getPackageManager();
            List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);

            // Prefer the last Gmail activity found
            ResolveInfo best = null;
            for (ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail"))
                    best = info;
            // With no match the intent stays implicit, and any app handling ACTION_SEND text may
            // receive it.
            if (best != null)
                emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            getActivity().startActivity(emailIntent);

        }catch (Exception e)
        {
            // Any exception from the lookup or from startActivity falls back to the generic share.
            shareWithOther();
        }
    }
}
