/*
 * Builds a one-button alert from a list of texts.
 */
package org.soldalio.dictionary.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.dictionary.dao.model.Text;

/** A dialog titled with a word that shows the texts its link leads to. */
public class DictionaryDialog {

    /**
     * The contents are joined in list order with a blank line between them, and an empty list
     * gives an empty message. The OK button has no listener, so it only closes the dialog.
     */
    public static void show(Context context, String title, List<Text> texts) {
        List<String> contents = new ArrayList<>();
        for (Text text : texts) {
            contents.add(text.getContent());
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(TextUtils.join("\n\n", contents))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
