package kr.co.zalbenix.sqlite_calculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Information screen: a short text about the keypad, the seeded tables and which statements show
 * rows.
 */
public class Info extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
