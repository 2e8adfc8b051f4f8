/*
 * Connects a TipDialog's close icon and confirm button to its onClick method. Each goes through a
 * debouncing listener that drops rapid repeat clicks. unbind clears the target and detaches both
 * listeners.
 */
package com.brasalin.ledcaller.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dodoman.tape.ledcaller.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View closeView;

  private View confirmView;

  @UiThread
  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;
    View view;
    // Both views are kept so that unbind can remove their listeners later.
    view = closeView = Utils.findRequiredView(source, R.id.ic_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
