/*
 * Runs SQL typed by the user against the local Study.db database on a portrait screen and shows
 * the outcome. Each press of execute trims the text, stores it on the DBManager and records it in
 * the run history kept in Log's static fields. It then sends the text either to select_main2,
 * which returns a row table, or to etc, for a statement with no result. Errors from either path
 * are shown in the result view and as a toast. The other buttons clear the input, open the Log
 * screen or close this activity.
 */
package kr.co.zalbenix.sqlite_calculator;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Big_c extends AppCompatActivity {
    TextView result;

    EditText query;
    Button execute;
    Button log;
    Button reset;
    Button btn_main;
    StringBuffer subject_buffer = new StringBuffer("");
    String subject = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait; Big_r shows the same screen locked to landscape with its own layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_big_c);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each activity builds its own helper on the same file name and version 1. The first open
        // of Study.db runs DBManager.onCreate, which creates and fills the sample tables.
        final DBManager dbManager = new DBManager(getApplicationContext(), "Study.db", null, 1);
        // Declared final so the anonymous listeners below can capture them.
        final EditText query = (EditText) findViewById(R.id.query);
        final TextView main_result = (TextView) findViewById(R.id.main_result);
        Button log = (Button) findViewById(R.id.log);
        Button reset = (Button) findViewById(R.id.reset);
        Button btn_main = (Button) findViewById(R.id.btn_main);

        log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Log.class);
                startActivity(intent);
                Toast.makeText(getApplicationContext(),"GO TO LOG",Toast.LENGTH_SHORT).show();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                query.setText("");
            }
        });
        btn_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() does not stop this method, so the toast after it still appears; it uses
                // the application context rather than the closing activity.
                finish();
                Toast.makeText(getApplicationContext(), "Go to MAIN", Toast.LENGTH_SHORT).show();
            }
        });

        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        query.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) { }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subject = query.getText().toString();
                // Clearing before the append keeps the buffer equal to the latest full text
                // instead of a growing concatenation.
                subject_buffer.setLength(0);
                subject_buffer.append(subject);
            }
        });

        Button execute = (Button) findViewById(R.id.execute);
        execute.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //SELECT문은 화면에 결과 출력
                dbManager.editText_query = query.getText().toString().trim();
                // The history keeps the last five runs in Log.log_string, which needs at least
                // five slots. Example: at the sixth run log_i drops back to 4, slots 0–3 take
                // runs 2–5 and run 6 is written to slot 4.
                if(Log.log_i==5){
                    Log.log_i--;
                    Log.log_string[0]=Log.log_string[1];
                    Log.log_string[1]=Log.log_string[2];
                    Log.log_string[2]=Log.log_string[3];
                    Log.log_string[3]=Log.log_string[4];

                }
                // log_i and log_string are static, so the history and its position are shared with
                // Big_r and keep counting across both screens.
                Log.log_string[Log.log_i]=dbManager.editText_query;
                Log.log_i++;
                // The match ignores case and is anchored at the start. Only text that begins
                // with "select" after trimming is shown as rows; anything else goes to the else
                // branch.
                if(dbManager.editText_query.toLowerCase().indexOf("select") == 0)
                    try {
                        // select_main2 reads editText_query, so the assignment above must come
                        // first. A malformed SELECT throws from rawQuery and lands in the catch.
                        main_result.setText(dbManager.select_main2());
                    }
                    catch (Exception e) {
                        // The SQLite error text becomes the shown result and replaces any earlier
                        // table.
                        String res = e.getMessage();
                        main_result.setText(res);
                        Toast.makeText(getApplicationContext(), res, Toast.LENGTH_SHORT).show();
                    }
                //SELECT문 이외의 SQL 문장은 DB에 적용만
                else
                    try {
                        // etc() also reads editText_query and opens the database for writing. On
                        // success the result area shows the OK line three times instead of rows.
                        dbManager.etc();
                        String res = "   Query OK!   ";
                        Toast.makeText(getApplicationContext(), " Query OK! ", Toast.LENGTH_SHORT).show();
                        main_result.setText(res + "\n" + res + "\n" + res + "\n");
                    }
                    catch(Exception e) {
                        String res = e.getMessage();
                        main_result.setText(res);
                        Toast.makeText(getApplicationContext(), res, Toast.LENGTH_SHORT).show();
                    }
            }
        });
    }
}
