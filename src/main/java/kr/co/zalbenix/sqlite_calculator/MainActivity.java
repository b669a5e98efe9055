/*
 * Runs one portrait screen where SQL text is built in an EditText, either typed or put together
 * from buttons that each insert their own label at the cursor, and then run against a local SQLite
 * helper. A TextWatcher keeps subject_buffer equal to the field's text, and every insert or
 * backspace edits that buffer and writes it back into the field, so the buffer and the field must
 * stay in step. On execute, the trimmed text goes into the static five-entry history kept by Log
 * and is then sent to DBManager.select_main() or DBManager.etc(). The result, or the exception
 * message, is shown in main_result. Other buttons open the Log, Info, Big_r and Big_c screens or
 * an exit confirmation dialog.
 */
package kr.co.zalbenix.sqlite_calculator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Holds scratch state that every click handler shares: subject_cen, cursor_a and cursor_b are
 * overwritten on each tap, so no handler may rely on values another handler left behind.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Inside onCreate a final local with the same name shadows this field, and the listeners
     * capture that local instead.
     */
    EditText query;

    /**
     * Copy of the query field's text, rebuilt by the TextWatcher after every change. Insert and
     * delete positions come from the field's cursor, so they are valid only while this copy
     * matches the field.
     */
    StringBuffer subject_buffer = new StringBuffer("") ;
    /**
     * Holds the last text the TextWatcher copied from the field; it is used only to refill
     * subject_buffer.
     */
    String subject = "";
    /**
     * Holds the label of the insert button pressed last. It is read from the button itself, so the
     * layout text decides what gets inserted.
     */
    String subject_cen;

    /**
     * The listeners use the final locals of the same names declared in onCreate, not these fields.
     */
    Button exit, reset, info, log, big_r, backspace;
    Button select, from, where, group_by, having, order_by,
            btn_equal, bracket_left, bracket_right, btn_all, btn_and,
            btn_or, semi, btn_upp, like;
    Button create, update, set, alter, distinct;

    /**
     * Also shadowed by a final local in onCreate, which the execute and hide-keyboard handlers
     * use.
     */
    TextView main_result;

    /**
     * Backspace also reuses cursor_a, decremented to the index of the character just before the
     * cursor.
     */
    int cursor_a, cursor_b; // 글자를 추가할 때 사용하는 커서의 위치 변수

    /**
     * Dialog id passed to showDialog and matched in onCreateDialog; the two must agree, or no
     * dialog is built.
     */
    static final int ENDDIALOG = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout 회전 방지 및 세로화면 고정
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout must be inflated before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_main);

        // 광고 활성화 -->

        AdView mAdView = (AdView)findViewById(R.id.adView);
        // Builds a default request with no extra targeting; the banner loads into the adView
        // declared in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // <-- 광고 활성화

        final DBManager dbManager = new DBManager(getApplicationContext(), "Study.db", null, 1);

        // These are final because the anonymous listeners below capture them; they shadow the
        // fields with the same names.
        final EditText query = (EditText) findViewById(R.id.query);
        final TextView main_result = (TextView) findViewById(R.id.main_result);

        final Button select = (Button) findViewById(R.id.select);
        final Button from = (Button) findViewById(R.id.from);
        final Button where = (Button) findViewById(R.id.where);
        final Button group_by = (Button) findViewById(R.id.group_by);
        final Button having = (Button) findViewById(R.id.having);
        final Button order_by = (Button) findViewById(R.id.order_by);
        final Button btn_equal = (Button) findViewById(R.id.btn_equal);
        final Button bracket_left = (Button) findViewById(R.id.bracket_left);
        final Button bracket_right = (Button) findViewById(R.id.bracket_right);
        final Button btn_all = (Button) findViewById(R.id.btn_all);
        final Button btn_and = (Button) findViewById(R.id.btn_and);
        final Button btn_or = (Button) findViewById(R.id.btn_or);
        final Button semi = (Button) findViewById(R.id.semi);
        final Button btn_upp = (Button) findViewById(R.id.btn_upp);
        final Button like = (Button) findViewById(R.id.like);
        final Button create = (Button) findViewById(R.id.create);
        final Button update = (Button) findViewById(R.id.update);
        final Button set = (Button) findViewById(R.id.set);
        final Button alter = (Button) findViewById(R.id.alter);
        final Button distinct = (Button) findViewById(R.id.distinct);
        final Button exit = (Button) findViewById(R.id.exit);
        final Button insert = (Button) findViewById(R.id.insert);
        final Button into = (Button) findViewById(R.id.into);
        final Button values = (Button) findViewById(R.id.values);
        final Button delete = (Button) findViewById(R.id.delete);
        final Button union = (Button) findViewById(R.id.union);
        final Button space = (Button) findViewById(R.id.space);
        final Button btn_comma = (Button) findViewById(R.id.btn_comma);
        final Button btn_dot = (Button) findViewById(R.id.btn_dot);
        final Button btn_enter = (Button) findViewById(R.id.btn_enter);
        final Button log = (Button) findViewById(R.id.log);
        final Button reset = (Button) findViewById(R.id.reset);
        final Button info = (Button) findViewById(R.id.info);
        final Button big_r = (Button) findViewById(R.id.big_r);
        final Button big_c = (Button) findViewById(R.id.big_c);
        final Button backspace = (Button) findViewById(R.id.backspace);

        // log 창 보여주기
        log.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Log here is an activity class in this package, not android.util.Log, which is
                // not imported; the same class holds the static history that execute writes.
                Intent intent = new Intent(getApplicationContext(), Log.class);
                startActivity(intent);
                Toast.makeText(getApplicationContext(), "GO TO LOG", Toast.LENGTH_SHORT).show();
            }
        });

        // reset 버튼
        reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires the TextWatcher, which empties subject_buffer too, so
                // both start again from an empty string.
                query.setText("");
            }
        });

        // info 버튼
        info.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Info.class);
                startActivity(intent);
                Toast.makeText(getApplicationContext(), "GO TO Infomation", Toast.LENGTH_SHORT).show();
            }
        });

        // 가로 형태로 보기
        big_r.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Big_r activity; the toast calls it the horizontal view.
                Intent intent = new Intent(getApplicationContext(), Big_r.class);
                startActivity(intent);
                Toast.makeText(getApplicationContext(), "GO TO Horizontal", Toast.LENGTH_SHORT).show();
            }
        });

        // 세로 형태로 보기
        big_c.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Big_c activity; the toast calls it the vertical view.
                Intent intent = new Intent(getApplicationContext(), Big_c.class);
                startActivity(intent);
                Toast.makeText(getApplicationContext(), "GO TO Vertical", Toast.LENGTH_SHORT).show();
            }
        });

        // backspace 버튼
        backspace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Deletes the one character before the selection start, working through the
                    // buffer rather than the field. Example: with text "abc" and the cursor at 2,
                    // cursor_a becomes 1, the buffer becomes "ac", and the cursor goes back to 1.
                    // If a range is selected, only the character before its start is removed, not
                    // the range.
                    cursor_a = query.getSelectionStart();
                    cursor_a = cursor_a - 1;
                    // With the cursor at 0 the index is -1, so deleteCharAt throws
                    // StringIndexOutOfBoundsException, and the catch leaves the text and the
                    // cursor as they were.
                    subject_buffer.deleteCharAt(cursor_a);
                    // setText fires the TextWatcher, which rebuilds subject_buffer from the new
                    // text; the cursor is set again next because setText does not keep the old
                    // position.
                    query.setText(subject_buffer);
                    query.setSelection(cursor_a);
                } catch (Exception e) {// 커서가 맨 앞이면 지울 글자가 없으므로 무시
                }
            }
        });

        // 종료 버튼
        exit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCreateDialog maps ENDDIALOG to the exit dialog. The managed-dialog API builds
                // it once and reuses it on later taps.
                showDialog(ENDDIALOG);
            }
        });

        query.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // query 내용을 subject_buffer와 동기화
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field instead of using start, before and count, so every edit,
                // whether typed, pasted or set by a button, leaves the buffer an exact copy.
                subject = query.getText().toString();
                subject_buffer.setLength(0); // stringbuffer의 method중 하나로, stringbuffer의 내용을 0로 바꾸어서, 즉 reset하는 것이다.
                subject_buffer.append(subject);
                            }

            // Only onTextChanged does any work; the interface requires the other two callbacks.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ;
            }

            @Override
            public void afterTextChanged(Editable s) {
                ;
            }
        });

        // main_result창을 터치했을 경우 키보드를 숨김
        main_result.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses query's window token, which belongs to this screen's window, so tapping the
                // result closes the keyboard opened for the query field.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(query.getWindowToken(), 0);
            }
        });

        // 아래 각 버튼들은 커서 중간에 문자열을 집어 넣기위한 코드입니다
        select.setOnClickListener(new OnClickListener() {
            // Every insert handler below follows these same steps: insert the button's label at
            // the cursor, push the buffer back into the field, then put the cursor right after the
            // label. Example: with field "ab", the cursor at 1 and a label "xy", the result is
            // "axyb" with the cursor at 1 + 2 = 3.
            @Override
            public void onClick(View v) {
                subject_cen = select.getText().toString(); // select 버튼에 적혀있는 문자열을 읽어들임
                cursor_a = query.getSelectionStart(); // query 창의 커서 위치 갖고 옴
                subject_buffer.insert(cursor_a, subject_cen); // 현재 subject_buffer의 커서 위치에 문자열을 삽입
                // setText fires the TextWatcher, which copies the same text back into
                // subject_buffer, so the two stay equal before the cursor is moved.
                query.setText(subject_buffer); // 위에서 삽입한 문자열을 edittext에 삽입
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b); // 커서를 삽입한 문자열 바로 뒤로 옮김
            }
        });

        // Same steps as the select handler; only the label read from this button differs.
        from.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = from.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        where.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = where.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        // The label is inserted as one piece, with no spacing added around it, so spaces between
        // keywords must come from the label itself, the space button or typing.
        group_by.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = group_by.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        having.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = having.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        order_by.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = order_by.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        btn_equal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = btn_equal.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        // Brackets are inserted on their own; nothing here checks that a left bracket is matched
        // by a right one before execute.
        bracket_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = bracket_left.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        // The closing bracket goes in at the cursor like any other label, so it can land anywhere
        // the cursor has been moved to.
        bracket_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = bracket_right.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        btn_all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = btn_all.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        btn_and.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = btn_and.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        btn_or.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = btn_or.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        // Inserted text is kept exactly as it is; at execute, trim removes only leading and
        // trailing whitespace, so this label stays part of the statement.
        semi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = semi.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        btn_upp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = btn_upp.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        like.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = like.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        // Inserting this label does not decide the execution path; at execute, only the first word
        // of the final text chooses between select_main() and etc().
        create.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = create.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = update.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        set.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = set.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        alter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = alter.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        distinct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = distinct.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        // Same steps as the other insert handlers; the label from this button goes in at the
        // cursor.
        insert.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = insert.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        into.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = into.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        values.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = values.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = delete.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        union.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = union.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        // The spacing this label adds inside the text is kept at execute; only whitespace at the
        // two ends is trimmed.
        space.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = space.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        btn_comma.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = btn_comma.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        btn_dot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = btn_dot.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        // Inserts this button's label like the others and does not run anything; only the execute
        // button sends the text to dbManager.
        btn_enter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subject_cen = btn_enter.getText().toString();
                cursor_a = query.getSelectionStart();
                subject_buffer.insert(cursor_a, subject_cen);
                query.setText(subject_buffer);
                cursor_b = subject_cen.length();
                query.setSelection(cursor_a + cursor_b);
            }
        });

        // execute button
        Button execute = (Button) findViewById(R.id.execute);
        execute.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Stores the trimmed text on dbManager before either of the no-argument calls
                // below. Because leading spaces are removed, "  select x" still matches the select
                // check at index 0.
                dbManager.editText_query = query.getText().toString().trim();
                // log_string acts as a five-slot window. When it is full (log_i 5), log_i drops
                // back to 4 and slots 1..4 shift left before the new entry is written at log_i.
                // Example after A..E: [A,B,C,D,E] with log_i 5; running F shifts to [B,C,D,E,E]
                // and writes F, giving [B,C,D,E,F]. log_string needs at least five slots.
                if (Log.log_i == 5) {
                    Log.log_i--;
                    Log.log_string[0] = Log.log_string[1];
                    Log.log_string[1] = Log.log_string[2];
                    Log.log_string[2] = Log.log_string[3];
                    Log.log_string[3] = Log.log_string[4];
                }
                // log에 표시되도록 한다.
                Log.log_string[Log.log_i] = dbManager.editText_query;
                // The entry is recorded before the statement runs, so a statement that fails still
                // appears in the history.
                Log.log_i++; // 이부분이 log창에 표시될 개수를 결정, 즉 Log_i가 5와 같아지면 모든 log 배열을 1씩 왼쪽으로 시프트 시킨다.

                // Only text that starts with "select", in any case, goes to select_main(). The
                // check must match at index 0, so "(select ..." takes the etc() path instead.
                if (dbManager.editText_query.toLowerCase().indexOf("select") == 0) {
                    try {
                        // The value from select_main() is shown as it is; any exception replaces
                        // it with its message, both in the result view and in a toast.
                        main_result.setText(dbManager.select_main());
                    } catch (Exception e) {
                        main_result.setText(e.getMessage());
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An empty or whitespace-only field trims to "", fails the select check, and
                    // so reaches etc() after being logged as an empty entry.
                    try {
                        dbManager.etc();
                        Toast.makeText(getApplicationContext(), " Query OK! ", Toast.LENGTH_SHORT).show();

                        // Success is reported with fixed text only, so for statements other than
                        // select the result view shows no count or detail.
                        main_result.setText("   Query OK!   \n   Query OK!   \n   Query OK!   \n");
                    } catch (Exception e) {
                        main_result.setText(e.getMessage());
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    // dialog창이 뜨게 만들기 위한 부분 -->
    @Override
    protected Dialog onCreateDialog(int id) {
        // Any id other than ENDDIALOG leaves dialog null, which tells the managed-dialog API that
        // there is no dialog for that id.
        Dialog dialog = null;
        switch (id) {
            case ENDDIALOG:
                dialog = process();
                break;
        }
        return dialog;
    }

    /**
     * Builds the exit confirmation. setCancelable(false) stops the back key and outside taps from
     * closing it, so one of the two buttons must be pressed: OK finishes this activity, and CANCEL
     * only closes the dialog.
     */
    public Dialog process() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("exit?").setTitle(R.string.app_name).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                // finish() closes this activity from inside the dialog callback; the managed
                // dialog is dismissed along with the activity.
                finish();
            }
        }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                // Closes the dialog without finishing the activity, so the user goes back to the
                // query screen with its text unchanged.
                dialog.cancel();
            }
        });
        // create() builds the dialog without showing it; showDialog shows what onCreateDialog
        // returns.
        return builder.create();
    }
    // <-- dialog

}
