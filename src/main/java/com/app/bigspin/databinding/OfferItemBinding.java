/*
 * Binds one offer item: the constructor finds an image view and a text view by id, and setOffers
 * fills them.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;
import com.app.bigspin.bigspin_pojo.BigSpin_Offers;
import com.squareup.picasso.Picasso;

// Binding of res/layout/offer_item.xml.
public class OfferItemBinding extends ViewDataBinding {
    public final ImageView ivImage;
    public final BigSpin_CTextView txtName;

    public OfferItemBinding(View root) {
        super(root);
        ivImage = root.findViewById(R.id.iv_image);
        txtName = root.findViewById(R.id.txt_name);
    }

    /**
     * offers must not be null. The name is set every time; getImage() starts an asynchronous
     * Picasso load only when it is neither null nor empty, otherwise ivImage is left untouched.
     */
    public void setOffers(BigSpin_Offers.Data offers) {
        txtName.setText(offers.getName());
        if (!TextUtils.isEmpty(offers.getImage())) {
            Picasso.with(getRoot().getContext()).load(offers.getImage()).into(ivImage);
        }
    }
}
