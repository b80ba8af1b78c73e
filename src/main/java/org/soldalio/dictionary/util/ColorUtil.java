/*
 * A stateless singleton that loads colour state lists from resources and applies them as image
 * tint, background tint or text colour.
 */
package org.soldalio.dictionary.util;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ImageViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bibel.lexikon.R;

/** Tints icons and text from colour resources; the icon colours tell a pressed icon apart. */
public class ColorUtil {

    private static final ColorUtil instance = new ColorUtil();

    public static ColorUtil getInstance() {
        return instance;
    }

    /**
     * Uses icon_color_state as the default tint for icons.
     */
    public void setIconColorState(ImageView imageView) {
        setIconColorState(imageView, R.color.icon_color_state);
    }

    public void setIconColorState(ImageView imageView, int colorRes) {
        ImageViewCompat.setImageTintList(imageView, ContextCompat.getColorStateList(imageView.getContext(), colorRes));
    }

    /**
     * Tints the view's background rather than an image, for icons drawn as backgrounds.
     */
    public void setIconColorStateBg(View view) {
        ViewCompat.setBackgroundTintList(view, ContextCompat.getColorStateList(view.getContext(), R.color.icon_color_state));
    }

    /**
     * colorRes is loaded as a state list, so a plain colour and a selector resource both work.
     */
    public void setTextColor(TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColorStateList(textView.getContext(), colorRes));
    }
}
