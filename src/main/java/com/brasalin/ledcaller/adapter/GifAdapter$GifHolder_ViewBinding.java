package com.brasalin.ledcaller.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.dodoman.tape.ledcaller.R;

/**
 * Binds GifHolder fields to the views in source with the same layout ids. The two images are bound
 * as ImageView.
 */
public class GifAdapter$GifHolder_ViewBinding implements Unbinder {
  @UiThread
  public GifAdapter$GifHolder_ViewBinding(GifAdapter.GifHolder target, View source) {
    target.item_image = c.b(source, R.id.item_image, "field 'item_image'", ImageView.class);
    target.item_usr_head = c.b(source, R.id.item_usr_head, "field 'item_usr_head'", ImageView.class);
    // Bound as a plain View, since only its activated state is used.
    target.item_check_status = c.a(source, R.id.item_check_status, "field 'item_check_status'");
  }
}
