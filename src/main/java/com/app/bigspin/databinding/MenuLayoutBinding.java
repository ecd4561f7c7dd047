/*
 * Collects nine custom buttons of one inflated layout into final fields, each found once by id
 * under the root given to the constructor. The class only exposes the buttons; it registers no
 * click handlers and reads no data.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;

// Binding of res/layout/menu_layout.xml.
public class MenuLayoutBinding extends ViewDataBinding {
    public final BigSpin_CTButton ivWallet;
    public final BigSpin_CTButton ivNotification;
    public final BigSpin_CTButton ivRateUs;
    public final BigSpin_CTButton ivProfile;
    public final BigSpin_CTButton ivTnc;
    public final BigSpin_CTButton ivFaq;
    public final BigSpin_CTButton ivChkUpdate;
    public final BigSpin_CTButton ivInvite;
    public final BigSpin_CTButton ivLogout;

    /**
     * The nine lookups are independent, so their order does not matter; any id absent from the
     * layout leaves that field null.
     */
    public MenuLayoutBinding(View root) {
        super(root);
        ivWallet = root.findViewById(R.id.iv_wallet);
        ivNotification = root.findViewById(R.id.iv_notification);
        ivRateUs = root.findViewById(R.id.iv_rate_us);
        ivProfile = root.findViewById(R.id.iv_profile);
        ivTnc = root.findViewById(R.id.iv_tnc);
        ivFaq = root.findViewById(R.id.iv_faq);
        ivChkUpdate = root.findViewById(R.id.iv_chk_update);
        ivInvite = root.findViewById(R.id.iv_invite);
        ivLogout = root.findViewById(R.id.iv_logout);
    }
}
