/*
 * Runs one set of console checks on both the portrait and landscape consoles, sending each
 * statement through MainActivityTest.run. SELECT rows come back in eight-character cells, other
 * statements print three OK lines and a toast, and failures appear in both the result and the
 * toast.
 */
package kr.co.zalbenix.sqlite_calculator;

import static kr.co.zalbenix.sqlite_calculator.MainActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsoleTest {
    static void console(Activity screen) {
        // Cells are eight characters wide and right-aligned, so 10 gets six leading spaces and
        // DNAME is cut to ACCOUNTI; a leading space before the statement is still accepted.
        assertEquals("|       10 | ACCOUNTI | NEW YORK |\n"
                + "|       30 |    SALES |  CHICAGO |\n", run(screen, " select * from DEPT where DEPTNO in (10, 30)"));
        assertEquals("|    SALES |\n", run(screen, "SELECT DNAME FROM DEPT WHERE DEPTNO = 30"));
        assertEquals("   Query OK!   \n   Query OK!   \n   Query OK!   \n", run(screen, "delete from food"));
        assertEquals(" Query OK! ", ShadowToast.getTextOfLatestToast());
        // After the delete, a SELECT that finds no rows leaves the result view empty.
        assertEquals("", run(screen, "select * from food"));
        String error = run(screen, "drop table nowhere");
        assertTrue(error, error.contains("no such table: nowhere"));
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        // Reset clears the statement box, and the main button closes the console by finishing it.
        screen.findViewById(R.id.reset).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.query)).getText().toString());
        screen.findViewById(R.id.btn_main).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void portraitConsole() {
        // Orientation is checked before the shared steps because it is the only thing that tells
        // the two consoles apart here.
        Big_c screen = Robolectric.buildActivity(Big_c.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        console(screen);
    }

    @Test
    public void landscapeConsole() {
        Big_r screen = Robolectric.buildActivity(Big_r.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        console(screen);
    }
}
