/*
 * Wires a GifHolder to its row views. The constructor looks up the image, user-head and
 * check-status views by id in the inflated row and stores them in the holder's fields, and unbind
 * clears those fields again. The required-view lookups fail at bind time when an id is missing, so
 * no field is left null.
 */
package com.brasalin.ledcaller.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dodoman.tape.ledcaller.R;

public class GifAdapter$GifHolder_ViewBinding implements Unbinder {
  private GifAdapter.GifHolder target;

  @UiThread
  public GifAdapter$GifHolder_ViewBinding(GifAdapter.GifHolder target, View source) {
    this.target = target;
    target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
    target.item_usr_head = Utils.findRequiredViewAsType(source, R.id.item_usr_head, "field 'item_usr_head'", ImageView.class);
    target.item_check_status = Utils.findRequiredView(source, R.id.item_check_status, "field 'item_check_status'");
  }

  @Override
  public void unbind() {
    GifAdapter.GifHolder target = this.target;
    // A second unbind call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.item_image = null;
    target.item_usr_head = null;
    target.item_check_status = null;
  }
}
