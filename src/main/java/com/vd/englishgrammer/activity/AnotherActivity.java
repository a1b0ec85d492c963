package com.vd.englishgrammer.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vd.englishgrammer.R;

/**
 * Opened from a push notification; shows the value it was started with.
 */
public class AnotherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "value" extra gives null, which the TextView shows as empty text.
        setContentView(R.layout.activity_another);
        ((TextView) findViewById(R.id.value)).setText(getIntent().getStringExtra("value"));
    }
}
