package com.brasalin.ledcaller.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dodoman.tape.ledcaller.R;
import com.brasalin.ledcaller.ConfigStrings;
import com.brasalin.ledcaller.e.ImageRequestListener;
import com.brasalin.ledcaller.g.AppUtils;
import com.brasalin.ledcaller.g.RecordRepository;

/**
 * Shows one call theme's animation and sets it as the stored record's content.
 */
public class GifPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_preview);
        final String name = getIntent().getStringExtra("PARAMS_KEY1");

        // Chooses the animation as CallUIView does: a bundled GIF for short codes, else the
        // formatted display text.
        Object model = AppUtils.isShortCode(name)
                ? AppUtils.getAssetUri(AppUtils.getGifPath(name))
                : AppUtils.formatDisplayText(name);
        ImageView previewImage = findViewById(R.id.preview_image);
        Glide.with(this).load(model).listener(new ImageRequestListener<>()).into(previewImage);

        findViewById(R.id.set).setOnClickListener(v -> {
            ContentValues values = new ContentValues();
            values.put(ConfigStrings.contentColumn, name);
            RecordRepository.updateRecord(values);
            AppUtils.showToast(R.string.theme_set);
            setResult(RESULT_OK);
            finish();
        });
    }
}
