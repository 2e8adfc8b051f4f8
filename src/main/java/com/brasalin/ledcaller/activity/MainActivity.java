/*
 * Builds the launcher screen from three parts: the theme grid, filled from the GIF names in the
 * app's assets; two switches that mirror and write the stored record; and a start-up check of how
 * incoming calls will be shown. Below Android M it starts the RevCall service directly. From M on
 * it only offers TipDialog, and only when the app is not the default dialer. A theme set in
 * GifPreviewActivity comes back through onActivityResult, which redraws the grid.
 */
package com.brasalin.ledcaller.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dodoman.tape.ledcaller.R;
import com.brasalin.ledcaller.ConfigStrings;
import com.brasalin.ledcaller.adapter.GifAdapter;
import com.brasalin.ledcaller.dialog.TipDialog;
import com.brasalin.ledcaller.f.MessageRecord;
import com.brasalin.ledcaller.g.AppUtils;
import com.brasalin.ledcaller.g.RecordRepository;
import com.brasalin.ledcaller.service.RevCall;

import java.io.IOException;

/**
 * Launcher: the grid of bundled call themes and the flash and vibration switches.
 */
public class MainActivity extends Activity {

    /**
     * Kept as a field so onActivityResult can redraw this same adapter after a theme is set.
     */
    GifAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView gifList = findViewById(R.id.gif_list);
        gifList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GifAdapter(this);
        // A failed listing throws before any name is added, so the error is only printed and the
        // grid stays empty.
        try {
            // Theme names are the GIF files under assets/gifs without their extension.
            for (String file : getAssets().list("gifs")) {
                // replace drops every ".gif" in the file name, so "13.gif" becomes the theme name
                // "13".
                adapter.add(file.replace(".gif", ""));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        gifList.setAdapter(adapter);

        // State 1 blinks the flash while ringing; type 1 vibrates when the call connects.
        CompoundButton flash = findViewById(R.id.flash_switch);
        CompoundButton vibrate = findViewById(R.id.vibrate_switch);
        MessageRecord record = RecordRepository.getOrCreateRecord();
        // With no record, the switches are left as the layout set them.
        if (record != null) {
            flash.setChecked(record.getState() == 1);
            vibrate.setChecked(record.getType() == 1);
        }
        // Listeners are attached after setChecked, so loading the stored values does not write
        // them straight back to the record.
        flash.setOnCheckedChangeListener((button, checked) -> updateRecord(ConfigStrings.stateColumn, checked));
        vibrate.setOnCheckedChangeListener((button, checked) -> updateRecord(ConfigStrings.typeColumn, checked));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startService(new Intent(this, RevCall.class));
        } else if (!AppUtils.isDefaultDialer(this)) {
            new TipDialog(this).show();
        }
    }

    private void updateRecord(String column, boolean checked) {
        ContentValues values = new ContentValues();
        // A switch is stored as 1 when on and 0 when off, the same values onCreate compares
        // against.
        values.put(column, checked ? 1 : 0);
        RecordRepository.updateRecord(values);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GifAdapter opens the preview with request code 0; a set theme moves the check mark.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            adapter.notifyDataSetChanged();
        }
    }
}
