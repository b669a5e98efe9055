/*
 * Landscape twin of Big_c: runs user-typed SQL against Study.db and shows the outcome, using the
 * activity_big_r layout. Pressing execute trims the input, hands it to DBManager through
 * editText_query and appends it to the static history in Log. It then calls select_main2 for text
 * starting with select, or etc for anything else. Exceptions from SQLite are caught and shown both
 * in the result view and as a toast. The remaining buttons clear the input, open the Log screen
 * and finish this activity.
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

public class Big_r extends AppCompatActivity {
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
        // Apart from the layout resource, landscape is the only difference from Big_c.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_big_r);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A fresh helper per activity; both name Study.db with version 1, so they read and write
        // one shared database file whose tables are seeded the first time it is opened.
        final DBManager dbManager = new DBManager(getApplicationContext(), "Study.db", null, 1);
        final EditText query = (EditText) findViewById(R.id.query);
        final TextView main_result = (TextView) findViewById(R.id.main_result);
        Button log = (Button) findViewById(R.id.log);
        Button reset = (Button) findViewById(R.id.reset);
        Button btn_main = (Button) findViewById(R.id.btn_main);

        log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Log here is the class in this package, not android.util.Log; its static fields
                // hold the history written by execute below.
                Intent intent = new Intent(getApplicationContext(), Log.class);
                startActivity(intent);
                Toast.makeText(getApplicationContext(),"GO TO LOG",Toast.LENGTH_SHORT).show();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text also fires the text watcher, which then empties subject and
                // subject_buffer.
                query.setText("");
            }
        });
        btn_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                subject_buffer.setLength(0);
                subject_buffer.append(subject);
            }
        });

        Button execute = (Button) findViewById(R.id.execute);
        execute.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //SELECT문은 화면에 결과 출력
                dbManager.editText_query = query.getText().toString().trim();
                // Window of the last runs in Log.log_string, which needs indexes 0–4. Example: at
                // run 6 a shift leaves runs 2–5 in slots 0–3, then run 6 lands in slot 4.
                if(Log.log_i==5){
                    Log.log_i--;
                    Log.log_string[0]=Log.log_string[1];
                    Log.log_string[1]=Log.log_string[2];
                    Log.log_string[2]=Log.log_string[3];
                    Log.log_string[3]=Log.log_string[4];

                }
                // After five runs every later run shifts the window, writes slot 4 and leaves
                // log_i at 5 again.
                Log.log_string[Log.log_i]=dbManager.editText_query;
                Log.log_i++;
                // Only a trimmed query starting with "select", in any case, takes the row path;
                // any other prefix is handed to etc().
                if(dbManager.editText_query.toLowerCase().indexOf("select") == 0)
                    try {
                        // Cells come back padded or cut to eight characters, one line per row. An
                        // empty result set gives an empty string and so a blank result view.
                        main_result.setText(dbManager.select_main2());
                    }
                    catch (Exception e) {
                        String res = e.getMessage();
                        main_result.setText(res);
                        Toast.makeText(getApplicationContext(), res, Toast.LENGTH_SHORT).show();
                    }
                //SELECT문 이외의 SQL 문장은 DB에 적용만
                else
                    try {
                        dbManager.etc();
                        // This line runs only after etc() returns, so a failing statement skips
                        // straight to the catch and shows its message instead.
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
