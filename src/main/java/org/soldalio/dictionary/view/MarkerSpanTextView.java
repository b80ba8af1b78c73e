/*
 * Turns the URL spans of its current text into clickable spans that hand each URL, as a Link, to a
 * listener.
 */
package org.soldalio.dictionary.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.soldalio.dictionary.model.Link;

/** A TextView whose links, once a listener is set, go to that listener as a Link instead of opening. */
public class MarkerSpanTextView extends TextView {

    public MarkerSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSimpleListener(SimpleListener listener) {
        // Works on a copy of the text as it is now, so it must be called after the text is set.
        // Text set later keeps its plain URL spans.
        Spannable text = new SpannableString(getText());
        for (URLSpan urlSpan : text.getSpans(0, text.length(), URLSpan.class)) {
            Link link = new Link(urlSpan.getURL());
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onLinkClick(link);
                }
            }, text.getSpanStart(urlSpan), text.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.removeSpan(urlSpan);
        }
        setText(text);
        // Without LinkMovementMethod, taps would not reach the spans.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface SimpleListener {
        void onLinkClick(Link link);
    }
}
