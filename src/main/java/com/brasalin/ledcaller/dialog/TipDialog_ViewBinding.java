package com.brasalin.ledcaller.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c;

import com.dodoman.tape.ledcaller.R;

/**
 * Routes clicks on the close icon and the confirm button to TipDialog.onClick. That method
 * receives the clicked view and must tell the two apart by id.
 */
public class TipDialog_ViewBinding implements Unbinder {
  @UiThread
  public TipDialog_ViewBinding(final TipDialog target, View source) {
    View view;
    view = c.a(source, R.id.ic_close, "method 'onClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c.a(source, R.id.confirm, "method 'onClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }
}
