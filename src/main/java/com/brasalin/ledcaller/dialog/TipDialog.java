/*
 * Inflates the tip layout as the dialog body and acts on its two buttons. Confirm asks the system
 * to make this app the default dialer and closes the dialog; the close icon only closes it.
 */
package com.brasalin.ledcaller.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dodoman.tape.ledcaller.R;
import com.brasalin.ledcaller.g.AppUtils;

/**
 * Asks the user to make this app the default dialer, which the in-call screen needs.
 */
public class TipDialog extends BaseDialog {

    public TipDialog(Context context) {
        super(context);
        adjustWidth(context);
    }

    @Override
    View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through the switch and are ignored.
        switch (v.getId()) {
            case R.id.confirm:
                AppUtils.requestDefaultDialer(context);
                dismiss();
                break;
            case R.id.ic_close:
                dismiss();
                break;
        }
    }
}
