package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.utils;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.komai.kidslearningapp1.R;

public class UiUtils {

    // Slides a dashboard image up into place, as the grid cells do; a layout may omit the view.
    public static void applyStyle(ImageView imageView) {
        if (imageView == null)
            return;
        // Each call loads a new Animation, so cells animating at once do not share one instance.
        imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.learning_up_from_bottom_shape));
    }
}
