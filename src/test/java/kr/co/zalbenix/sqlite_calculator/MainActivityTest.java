/*
 * Drives the main calculator screen through Robolectric by clicking buttons, filling the statement
 * box and reading back the result view, toasts, dialogs and started-activity intents. The run
 * helper is the one path for executing a statement, and ConsoleTest uses it too. Log keeps its
 * history in static fields, so each test resets the counter first. The history test also runs
 * statements on Big_c and Big_r to show that every console writes to the same list.
 */
package kr.co.zalbenix.sqlite_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity main;
    EditText query;

    @Before
    public void start() {
        // log_i is static and outlives a single test, so it is zeroed before the activity is
        // built; without this, earlier runs would shift the expected history.
        Log.log_i = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        query = (EditText) main.findViewById(R.id.query);
    }

    /**
     * Replaces the whole statement text, presses execute and returns what the result view then
     * shows; it works for any screen whose layout has the query, execute and main_result ids.
     */
    static String run(Activity screen, String sql) {
        ((EditText) screen.findViewById(R.id.query)).setText(sql);
        screen.findViewById(R.id.execute).performClick();
        return ((TextView) screen.findViewById(R.id.main_result)).getText().toString();
    }

    @Test
    public void startsFromLauncherWithSeededTables() {
        Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Counts are padded into the six-character cell, so 14 appears as four spaces followed by
        // 14.
        assertEquals("|     14 |\n", run(main, "select count(*) from EMP"));
        assertEquals("|      4 |\n", run(main, "select count(*) from DEPT"));
        assertEquals("|      5 |\n", run(main, "select count(*) from SALGRADE"));
        assertEquals("|      3 |\n", run(main, "select count(*) from food"));
    }

    @Test
    public void keypadInsertsLabelsAtCursor() {
        // Each key inserts its label at the cursor; pressed in this order they build the string
        // below and leave the cursor at its end.
        int[] keys = {R.id.select, R.id.distinct, R.id.btn_all, R.id.btn_comma, R.id.btn_dot, R.id.from,
                R.id.where, R.id.btn_equal, R.id.bracket_left, R.id.bracket_right, R.id.btn_and, R.id.btn_or,
                R.id.like, R.id.btn_upp, R.id.group_by, R.id.having, R.id.order_by, R.id.union, R.id.insert,
                R.id.into, R.id.values, R.id.update, R.id.set, R.id.delete, R.id.create, R.id.alter,
                R.id.space, R.id.semi, R.id.btn_enter};
        for (int key : keys) {
            main.findViewById(key).performClick();
        }
        String all = "select distinct *,.from where =()and or like 'group by having order by union insert into "
                + "values update set delete create alter  ;\n";
        assertEquals(all, query.getText().toString());
        assertEquals(all.length(), query.getSelectionStart());

        // Cursor 9 sits just after 'select * ', so from inserts 'from ' there and the cursor moves
        // 5 places to 14.
        query.setText("select * DEPT");
        query.setSelection(9);
        main.findViewById(R.id.from).performClick();
        assertEquals("select * from DEPT", query.getText().toString());
        assertEquals(14, query.getSelectionStart());
    }

    @Test
    public void backspaceAndReset() {
        // Backspace removes the character before the cursor: at 5 in abcdef that is e, which
        // leaves abcdf with the cursor at 4.
        query.setText("abcdef");
        query.setSelection(5);
        main.findViewById(R.id.backspace).performClick();
        assertEquals("abcdf", query.getText().toString());
        assertEquals(4, query.getSelectionStart());

        // At position 0 there is nothing before the cursor, so the text stays unchanged.
        query.setSelection(0);
        main.findViewById(R.id.backspace).performClick();
        assertEquals("abcdf", query.getText().toString());

        main.findViewById(R.id.reset).performClick();
        assertEquals("", query.getText().toString());
    }

    @Test
    public void selectShowsSixCharacterCells() {
        // Every cell is right-aligned in six characters and longer values are cut, so DNAME shows
        // as ACCOUN and LOC as NEW YO, while SALES gains one leading space.
        assertEquals("|     10 | ACCOUN | NEW YO |\n"
                + "|     20 | RESEAR | DALLAS |\n"
                + "|     30 |  SALES | CHICAG |\n"
                + "|     40 | OPERAT | BOSTON |\n", run(main, "  select * from DEPT"));
        assertEquals("|  SALES |\n", run(main, "SELECT DNAME FROM DEPT WHERE DEPTNO = 30"));
    }

    @Test
    public void otherStatementsRunAndErrorsAreShown() {
        // A non-SELECT statement prints three OK lines and a toast; the SELECT that follows shows
        // the row was really stored.
        assertEquals("   Query OK!   \n   Query OK!   \n   Query OK!   \n",
                run(main, "insert into food values ('donut', 3, 50)"));
        assertEquals(" Query OK! ", ShadowToast.getTextOfLatestToast());
        assertEquals("|  donut |\n", run(main, "select name from food where price = 3"));

        // Failures from both the write path and the query path put the SQLite message in the
        // result and in a toast.
        String error = run(main, "insert into nowhere values (1)");
        assertTrue(error, error.contains("no such table: nowhere"));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        error = run(main, "select * from nowhere");
        assertTrue(error, error.contains("no such table: nowhere"));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyListsRunsOfAllConsoles() {
        run(main, "select 1");
        run(main, "select 2");
        // Runs on the portrait and landscape consoles land in the same shared history as runs on
        // the main screen.
        run(Robolectric.buildActivity(Big_c.class).setup().get(), "select 3");
        run(Robolectric.buildActivity(Big_r.class).setup().get(), "select 4");
        assertEquals("select 1\nselect 2\nselect 3\nselect 4\n", history());
        run(main, "select 5");
        assertEquals("select 1\nselect 2\nselect 3\nselect 4\nselect 5\n", history());
        // The sixth run pushes out select 1, the oldest entry, because the history has only five
        // slots.
        run(main, "select 6");
        assertEquals("select 2\nselect 3\nselect 4\nselect 5\nselect 6\n", history());
    }

    static String history() {
        // A freshly built Log screen reads the static history when it is created, so it reflects
        // every run made before this call.
        Log log = Robolectric.buildActivity(Log.class).setup().get();
        return ((TextView) log.findViewById(R.id.log_text)).getText().toString();
    }

    @Test
    public void buttonsOpenTheOtherScreens() {
        int[] buttons = {R.id.log, R.id.info, R.id.big_r, R.id.big_c};
        Class<?>[] screens = {Log.class, Info.class, Big_r.class, Big_c.class};
        // getNextStartedActivity takes started intents in order, so each click is checked before
        // the next one.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The info text is the first child of the content frame, and it names the seeded tables.
        ViewGroup info = (ViewGroup) Robolectric.buildActivity(Info.class).setup().get().findViewById(android.R.id.content);
        assertTrue(((TextView) info.getChildAt(0)).getText().toString().contains("EMP, DEPT, SALGRADE and food"));
    }

    @Test
    public void exitAsksFirst() {
        main.findViewById(R.id.exit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button dismisses the dialog; idling the looper lets its posted work run
        // before the check that the screen is still open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.findViewById(R.id.exit).performClick();
        // Confirming with the positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappingResultHidesKeyboard() {
        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so that the click on the result view has something to hide.
        imm.showSoftInput(query, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        main.findViewById(R.id.main_result).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
