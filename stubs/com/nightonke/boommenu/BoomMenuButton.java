// Stand-in for BoomMenu's BoomMenuButton: boom() shows the added buttons in a grid over the dim colour,
// in a full-screen dialog. A tap on a button or on the background hides them, and so does back when
// back-press listening is on.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each boom call builds fresh buttons from the builders in the order they were added, so a tap
 * reports its position in that list. A button tap hides the menu before onClicked, while a
 * background tap calls onBackgroundClick before hiding. The listener must be set before boom,
 * since every show and hide step calls it.
 */
public class BoomMenuButton extends FrameLayout {
    private final List<BoomButtonBuilder> builders = new ArrayList<>();
    private int dimColor;
    private boolean backPressListened;
    private OnBoomListener listener;
    private Dialog dialog;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBuilder(BoomButtonBuilder builder) {
        builders.add(builder);
    }

    public void setDimColor(int dimColor) {
        this.dimColor = dimColor;
    }

    public void setBackPressListened(boolean backPressListened) {
        this.backPressListened = backPressListened;
    }

    public void setOnBoomListener(OnBoomListener listener) {
        this.listener = listener;
    }

    public void boom() {
        listener.onBoomWillShow();
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(3);
        for (int i = 0; i < builders.size(); i++) {
            int index = i;
            BoomButton button = builders.get(i).build(getContext());
            button.setOnClickListener(v -> {
                hide();
                listener.onClicked(index, button);
            });
            grid.addView(button);
        }
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(dimColor);
        root.setOnClickListener(v -> {
            listener.onBackgroundClick();
            hide();
        });
        root.addView(grid, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        // Back cancels the dialog only when listened for.
        dialog.setCancelable(backPressListened);
        dialog.setOnCancelListener(d -> hide());
        dialog.show();
        listener.onBoomDidShow();
    }

    private void hide() {
        listener.onBoomWillHide();
        dialog.dismiss();
        listener.onBoomDidHide();
    }
}
