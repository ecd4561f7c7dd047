/*
 * Finds under the root a back image and a progress bar by id, in the constructor.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.bigspin.R;

// Binding of res/layout/activity_quiz.xml.
public class ActivityQuizBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ProgressBar animateProgressBar;

    public ActivityQuizBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        // A view at animate_progress_bar that is not a ProgressBar makes this assignment throw
        // ClassCastException.
        animateProgressBar = root.findViewById(R.id.animate_progress_bar);
    }
}
