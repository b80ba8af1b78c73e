/*
 * Attaches LettersViewHolder's container and recycler fields to views found in source, and fails
 * if either view is absent. unbind clears both fields and throws if it is called a second time on
 * the same binding.
 */
package org.soldalio.dictionary.fragment.dictionary.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bibel.lexikon.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LettersViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private LettersViewHolder target;

  @UiThread
  public LettersViewHolder_ViewBinding(LettersViewHolder target, View source) {
    this.target = target;

    target.letterContainer = Utils.findRequiredView(source, R.id.letterContainer, "field 'letterContainer'");
    target.letterRecyclerView = Utils.findRequiredViewAsType(source, R.id.letterRecyclerView, "field 'letterRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LettersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterContainer = null;
    target.letterRecyclerView = null;
  }
}
