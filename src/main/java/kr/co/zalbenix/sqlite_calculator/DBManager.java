/*
 * Wraps Study.db as a SQLite open helper that seeds sample tables when the file is first created
 * and runs SQL text handed in by the activities. The caller stores one statement in editText_query
 * and then calls select_main or select_main2, which format the result rows into a fixed-width text
 * table. For a statement that returns nothing, it calls etc instead. select_str is shared state
 * that each select method rebuilds from empty before returning it.
 */
package kr.co.zalbenix.sqlite_calculator;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBManager extends SQLiteOpenHelper{
    String select_str = "";
    /**
     * Set by the caller before each select_main, select_main2 or etc call; those methods read it
     * and take no arguments.
     */
    String editText_query;

    public DBManager(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file is first created, so these rows are
     * inserted once. Later runs see whatever the user's statements have left.
     */
    public void onCreate(SQLiteDatabase db){
        // SQLite accepts these type names and maps them to column affinities; the quoted dates are
        // stored as text.
        db.execSQL("CREATE TABLE EMP("
                + "EMPNO NUMBER(4) NOT NULL,"
                + "ENAME VARCHAR(10),"
                + "JOB VARCHAR(9),"
                + "MGR NUMBER(4),"
                + "HIREDATE DATE,"
                + "SAL NUMBER(7, 2),"
                + "COMM NUMBER(7, 2),"
                + "DEPTNO NUMBER(2)"
                + ");");
        db.execSQL("INSERT INTO EMP VALUES(7369, 'SMITH', 'CLERK', 7902, '17-DEC-1980', 800, NULL, 20);");
        db.execSQL("INSERT INTO EMP VALUES(7499, 'ALLEN', 'SALESMAN',7698, '20-FEB-1981', 1600,  300, 30);");
        db.execSQL("INSERT INTO EMP VALUES(7521, 'WARD', 'SALESMAN', 7698, '22-FEB-1981', 1250,  500, 30);");
        db.execSQL("INSERT INTO EMP VALUES(7566, 'JONES', 'MANAGER', 7839, '2-APR-1981',  2975, NULL, 20);");
        db.execSQL("INSERT INTO EMP VALUES(7654, 'MARTIN', 'SALESMAN', 7698, '28-SEP-1981', 1250, 1400, 30);");
        db.execSQL("INSERT INTO EMP VALUES (7698, 'BLAKE', 'MANAGER', 7839, '1-MAY-1981',  2850, NULL, 30);");
        db.execSQL("INSERT INTO EMP VALUES (7782, 'CLARK', 'MANAGER', 7839, '9-JUN-1981',  2450, NULL, 10);");
        db.execSQL("INSERT INTO EMP VALUES (7788, 'SCOTT', 'ANALYST', 7566, '09-DEC-1982', 3000, NULL, 20);");
        db.execSQL("INSERT INTO EMP VALUES (7839, 'KING', 'PRESIDENT', NULL, '17-NOV-1981', 5000, NULL, 10);");
        db.execSQL("INSERT INTO EMP VALUES (7844, 'TURNER', 'SALESMAN', 7698, '8-SEP-1981',  1500, 0, 30);");
        db.execSQL("INSERT INTO EMP VALUES (7876, 'ADAMS', 'CLERK', 7788, '12-JAN-1983', 1100, NULL, 20);");
        db.execSQL("INSERT INTO EMP VALUES (7900, 'JAMES', 'CLERK', 7698, '3-DEC-1981',   950, NULL, 30);");
        db.execSQL("INSERT INTO EMP VALUES (7902, 'FORD', 'ANALYST', 7566, '3-DEC-1981',  3000, NULL, 20);");
        db.execSQL("INSERT INTO EMP VALUES (7934, 'MILLER', 'CLERK', 7782, '23-JAN-1982', 1300, NULL, 10);");
        db.execSQL("CREATE TABLE DEPT("
                + "DEPTNO NUMBER(2),"
                + "DNAME VARCHAR2(14),"
                + "LOC VARCHAR2(13) "
                + ");");
        db.execSQL("INSERT INTO DEPT VALUES (10, 'ACCOUNTING', 'NEW YORK');");
        db.execSQL("INSERT INTO DEPT VALUES (20, 'RESEARCH', 'DALLAS');");
        db.execSQL("INSERT INTO DEPT VALUES (30, 'SALES', 'CHICAGO');");
        db.execSQL("INSERT INTO DEPT VALUES (40, 'OPERATIONS', 'BOSTON');");
        db.execSQL("CREATE TABLE SALGRADE("
                + "GRADE NUMBER,"
                + "LOSAL NUMBER,"
                + "HISAL NUMBER"
                + ");");
        db.execSQL("INSERT INTO SALGRADE VALUES (1,  700, 1200);");
        db.execSQL("INSERT INTO SALGRADE VALUES (2, 1201, 1400);");
        db.execSQL("INSERT INTO SALGRADE VALUES (3, 1401, 2000);");
        db.execSQL("INSERT INTO SALGRADE VALUES (4, 2001, 3000);");
        db.execSQL("INSERT INTO SALGRADE VALUES (5, 3001, 9999);");

        db.execSQL("create table food(" +
                "name text," +
                "price number," +
                "cnt number" +
                ");");
        db.execSQL("INSERT INTO food VALUES ('apple', 5, 200);");
        db.execSQL("INSERT INTO food VALUES ('banana', 7, 100);");
        db.execSQL("INSERT INTO food VALUES ('cake',30 ,10);");
    }
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        //아무것도 하지 않는다.
    }

    public String select_main() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(editText_query, null);
        String cell = "";
        // Reset so a second call does not append to the previous result.
        select_str = "";
        // column_count is found on the first row; 1000 is only its starting cap.
        int i = 0, column_count = 1000;
        while(cursor.moveToNext()) {
            // 열 개수를 넘어 예외가 나면 그 위치를 열 개수로 삼는다
            for (i=0; i<column_count; i++) {
                try {
                    // %6s left-pads short values to six characters and substring cuts longer ones,
                    // so each cell is exactly six wide: "SMITH" becomes " SMITH" and "SALESMAN"
                    // becomes "SALESM".
                    cell = String.format("%6s", cursor.getString(i));
                    select_str += ("| " + cell.substring(0, 6) + " ");
                }
                catch (Exception e) {
                    // With three columns, indexes 0 to 2 succeed, index 3 throws and sets
                    // column_count to 3. i then becomes 4, the loop ends, and later rows stop at
                    // index 2. An exception at any lower index lowers the cap the same way for all
                    // later rows.
                    column_count = i;
                }
            }
            // Ends each row, so a row reads like "|  SMITH |  CLERK |".
            select_str += "|\n";
        }
        cursor.close();
        return select_str;
    }

    /**
     * Same row walk as select_main but with eight-character cells, so "SALESMAN" fits whole and
     * "ACCOUNTING" shows as "ACCOUNTI". Both activities call this variant.
     */
    public String select_main2() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(editText_query, null);
        String cell = "";
        select_str = "";
        int i = 0, column_count = 1000;
        while(cursor.moveToNext()) {
            for (i=0; i<column_count; i++) {
                try {
                    cell = String.format("%8s", cursor.getString(i));
                    select_str += ("| " + cell.substring(0, 8) + " ");
                }
                catch (Exception e) {
                    column_count = i;
                }
            }
            select_str += "|\n";
        }
        cursor.close();
        return select_str;
    }

    //SELECT문 이외의 모든 SQL 문장 적용
    public void etc() {
        SQLiteDatabase db = getWritableDatabase();
        // execSQL is for statements that return no rows. An SQL error throws out to the activity,
        // which shows its message.
        db.execSQL(editText_query);
        // Because of this close, the next select call reopens the database through
        // getReadableDatabase.
        db.close();
    }
}
