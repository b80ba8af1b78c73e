/*
 * Binds the words container, the word RecyclerView and the no-entries view of WordsViewHolder from
 * source, failing on any missing id. unbind clears the three fields and may run only once.
 */
package org.soldalio.dictionary.fragment.dictionary.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bibel.lexikon.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WordsViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a further unbind then throws IllegalStateException.
   */
  private WordsViewHolder target;

  @UiThread
  public WordsViewHolder_ViewBinding(WordsViewHolder target, View source) {
    this.target = target;

    target.wordsContainer = Utils.findRequiredView(source, R.id.wordsContainer, "field 'wordsContainer'");
    target.wordRecyclerView = Utils.findRequiredViewAsType(source, R.id.wordRecyclerView, "field 'wordRecyclerView'", RecyclerView.class);
    // noEntriesView is bound as a plain View with no type check, like the container.
    target.noEntriesView = Utils.findRequiredView(source, R.id.noEntriesView, "field 'noEntriesView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordsContainer = null;
    target.wordRecyclerView = null;
    target.noEntriesView = null;
  }
}
