package kr.co.zalbenix.sqlite_calculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * History screen. The execute handlers of MainActivity, Big_c and Big_r write each run into the
 * five-slot log_string at log_i; this screen lists slots 0 .. log_i - 1, oldest first.
 */
public class Log extends AppCompatActivity {
    static String[] log_string = new String[5];
    static int log_i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);

        StringBuffer log_text = new StringBuffer("");
        for (int i = 0; i < log_i; i++) {
            log_text.append(log_string[i] + "\n");
        }
        TextView log_view = (TextView) findViewById(R.id.log_text);
        log_view.setText(log_text);
    }
}
