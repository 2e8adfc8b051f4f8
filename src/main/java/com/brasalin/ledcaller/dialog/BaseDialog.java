/*
 * Base for dialogs that build their own content view. The constructor applies the theme, stores
 * the context and display metrics, sets the view from createContentView, and then binds annotated
 * views. show only displays the dialog when the context is an Activity that is not finishing.
 */
package com.brasalin.ledcaller.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dodoman.tape.ledcaller.R;

abstract class BaseDialog extends Dialog implements View.OnClickListener {

    protected Context context;
    protected ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    protected DisplayMetrics metrics;

    public BaseDialog(Context context) {
        this(context, R.style.CustomLoading);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.metrics = context.getResources().getDisplayMetrics();
        // createContentView runs inside this superclass constructor, before a subclass's own field
        // initializers, so it must not depend on them.
        View view = createContentView();
        if (view != null) {
            setContentView(view, layoutParams);
        }
        // Binding comes after setContentView so that the views it looks up are already in place.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }

    abstract View createContentView();

    protected void adjustWidth(Context context) {
        layoutParams = getWindow().getAttributes();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The width becomes the screen width minus the dialog_space dimension, e.g. 1080 px minus
        // 60 px gives 1020 px.
        layoutParams.width = metrics.widthPixels - context.getResources().getDimensionPixelSize(R.dimen.dialog_space);
    }

    @Override
    public void show() {
        if (context != null && context instanceof Activity) {
            // For a non-Activity context or a finishing Activity, the call does nothing.
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        }
    }
}
