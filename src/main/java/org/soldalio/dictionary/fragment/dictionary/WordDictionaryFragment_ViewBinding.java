/*
 * Connects WordDictionaryFragment's annotated view fields to views in an inflated layout, and
 * clears them again later. The constructor looks up each id in source, checks the type wherever
 * the field is narrower than View, and fails if a view is absent. unbind nulls the same fields and
 * may run only once for each binding.
 */
package org.soldalio.dictionary.fragment.dictionary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import bibel.lexikon.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.dictionary.view.MarkerSpanTextView;

public class WordDictionaryFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private WordDictionaryFragment target;

  @UiThread
  public WordDictionaryFragment_ViewBinding(WordDictionaryFragment target, View source) {
    this.target = target;

    // Each description string names the field, and ButterKnife puts it into the error when the
    // view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", MarkerSpanTextView.class);
    target.favoriteView = Utils.findRequiredView(source, R.id.favoriteWordView, "field 'favoriteView'");
    target.copyView = Utils.findRequiredView(source, R.id.copyWordView, "field 'copyView'");
    target.shareView = Utils.findRequiredView(source, R.id.shareWordView, "field 'shareView'");
    target.zoomOnView = Utils.findRequiredView(source, R.id.zoomOnWordView, "field 'zoomOnView'");
    target.zoomOffView = Utils.findRequiredView(source, R.id.zoomOffWordView, "field 'zoomOffView'");
    target.favoriteImageView = Utils.findRequiredViewAsType(source, R.id.favoriteImageView, "field 'favoriteImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDictionaryFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any code that touches them after unbind
    // fails with a NullPointerException.
    target.toolbar = null;
    target.descriptionTextView = null;
    target.favoriteView = null;
    target.copyView = null;
    target.shareView = null;
    target.zoomOnView = null;
    target.zoomOffView = null;
    target.favoriteImageView = null;
  }
}
