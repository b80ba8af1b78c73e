/*
 * Fills the seven view fields of SearchDictionaryToolbarHolder from source, checking the type for
 * the icon, image and text fields, and nulls them all in unbind. A missing view makes the lookup
 * fail, and a second unbind throws.
 */
package org.soldalio.dictionary.fragment.dictionary.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import bibel.lexikon.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchDictionaryToolbarHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. The subclass binding keeps its own target and calls this unbind last.
   */
  private SearchDictionaryToolbarHolder target;

  @UiThread
  public SearchDictionaryToolbarHolder_ViewBinding(SearchDictionaryToolbarHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is absent from source, so the
    // layout must contain all seven views.
    target.toolbarContainer = Utils.findRequiredView(source, R.id.toolbarContainer, "field 'toolbarContainer'");
    target.menuIconContainer = Utils.findRequiredView(source, R.id.menuIconContainer, "field 'menuIconContainer'");
    target.menuIcon = Utils.findRequiredViewAsType(source, R.id.menuIcon, "field 'menuIcon'", ImageView.class);
    target.searchAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.searchAutoCompleteTextView, "field 'searchAutoCompleteTextView'", AutoCompleteTextView.class);
    target.customSearchCancelView = Utils.findRequiredViewAsType(source, R.id.customSearchCancelView, "field 'customSearchCancelView'", ImageView.class);
    target.customSearchIconView = Utils.findRequiredViewAsType(source, R.id.customSearchIconView, "field 'customSearchIconView'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDictionaryToolbarHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarContainer = null;
    target.menuIconContainer = null;
    target.menuIcon = null;
    target.searchAutoCompleteTextView = null;
    target.customSearchCancelView = null;
    target.customSearchIconView = null;
    target.divider = null;
  }
}
