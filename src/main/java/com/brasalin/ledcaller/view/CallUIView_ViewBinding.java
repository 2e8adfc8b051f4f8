/*
 * Wires a CallUIView to its inflated layout. The constructor looks up each required view by id in
 * source and stores it in the view's package-visible fields. It also gives the four buttons click
 * listeners that forward to CallUIView.onClick. unbind undoes this once, clearing listeners before
 * fields. CallUIView.initViews reaches this class through ButterKnife.bind.
 */
package com.brasalin.ledcaller.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dodoman.tape.ledcaller.R;

public class CallUIView_ViewBinding implements Unbinder {
    private CallUIView target;

    @UiThread
    public CallUIView_ViewBinding(final CallUIView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has another type, so a layout mismatch surfaces at construction.
        target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'", AppCompatImageView.class);
        target.staticImageView = Utils.findRequiredViewAsType(source, R.id.staticImageView, "field 'staticImageView'", AppCompatImageView.class);
        target.call_time = Utils.findRequiredViewAsType(source, R.id.call_time, "field 'call_time'", TextView.class);
        target.usr_photo = Utils.findRequiredViewAsType(source, R.id.usr_photo, "field 'usr_photo'", ImageView.class);
        // One local is reused for each button: it is stored in the field and given its listener
        // before moving on.
        View view;
        target.reject = view = Utils.findRequiredView(source, R.id.reject, "field 'reject' and method 'onClick'");
        // Debounced listener: a second tap that arrives before the first is handled is dropped, so
        // a double tap cannot fire reject or accept twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.accept = view = Utils.findRequiredView(source, R.id.accept, "field 'accept' and method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.end = view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.speaker = view = Utils.findRequiredView(source, R.id.speaker, "field 'speaker' and method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    }

    @Override
    public void unbind() {
        CallUIView target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed while the fields still hold the views; once the fields are nulled
        // the views can no longer be reached.
        target.reject.setOnClickListener(null);
        target.accept.setOnClickListener(null);
        target.end.setOnClickListener(null);
        target.speaker.setOnClickListener(null);
        target.gifImageView = null;
        target.staticImageView = null;
        target.call_time = null;
        target.usr_photo = null;
        target.reject = null;
        target.accept = null;
        target.end = null;
        target.speaker = null;
        target.phone_number = null;
    }
}
