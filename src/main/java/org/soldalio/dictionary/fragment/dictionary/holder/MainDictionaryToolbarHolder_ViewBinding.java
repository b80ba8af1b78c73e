/*
 * Binds the favorites container and icon of MainDictionaryToolbarHolder after the base binding has
 * bound the shared search toolbar views. In unbind it clears these two fields and then hands over
 * to the base unbind.
 */
package org.soldalio.dictionary.fragment.dictionary.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import bibel.lexikon.R;

import butterknife.internal.Utils;

public class MainDictionaryToolbarHolder_ViewBinding extends SearchDictionaryToolbarHolder_ViewBinding {
  private MainDictionaryToolbarHolder target;

  @UiThread
  public MainDictionaryToolbarHolder_ViewBinding(MainDictionaryToolbarHolder target, View source) {
    // The base constructor binds the inherited fields first.
    super(target, source);

    this.target = target;

    target.favoritesIconContainer = Utils.findRequiredView(source, R.id.favoritesIconContainer, "field 'favoritesIconContainer'");
    target.favoritesIcon = Utils.findRequiredViewAsType(source, R.id.favoritesIcon, "field 'favoritesIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainDictionaryToolbarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoritesIconContainer = null;
    target.favoritesIcon = null;

    // The base unbind then clears the inherited fields and its own target, and throws if that was
    // already done.
    super.unbind();
  }
}
