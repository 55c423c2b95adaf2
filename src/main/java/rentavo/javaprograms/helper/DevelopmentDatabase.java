/*
 * Opens the bundled SQLite asset database "development.sqlite3" at version 1 and reads its
 * programs, notes, topics and quizzes tables. The two search methods return open cursors over _id
 * and title, plus duration for notes. They filter by a LIKE substring match unless the search text
 * is an empty String, and the caller must close the cursor. getTopics and getQuizzes instead copy
 * the rows into a list and close their own cursor, skipping any row whose columns cannot be read.
 */
package rentavo.javaprograms.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import rentavo.javaprograms.model.Quiz;

import java.util.ArrayList;

public final class DevelopmentDatabase extends SQLiteAssetHelper {

    public DevelopmentDatabase(Context context) {
        super(context, "development.sqlite3", null, 1);
        // Forced upgrade makes a version change replace the local copy with the asset instead of
        // running upgrade scripts.
        setForcedUpgrade();
    }

    public final Cursor searchPrograms(CharSequence search) {
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor;
        // Only a String equal to "" takes the unfiltered branch; an empty non-String CharSequence
        // goes to the LIKE branch, where "%%" matches every non-null title.
        if (search.equals("")) {
            cursor = database.query("programs", new String[]{"_id", "title"}, null, null, null, null, null);
        } else {
            // Wrapping in % gives a substring match, so "loop" becomes "%loop%", bound through ?
            // rather than spliced into the SQL; % or _ typed by the user still act as wildcards.
            String str = "%" + search.toString() + "%";
            cursor = database.query("programs", new String[]{"_id", "title"}, "title LIKE ?", new String[]{str}, null, null, null, null);
        }
        return cursor;
    }

    public final ArrayList<String> getTopics() {
        Cursor cursor = getReadableDatabase().query("topics", new String[]{"_id", "name"}, null, null, null, null, null);
        ArrayList<String> topics = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                try {
                    // A read failure is printed and the row is skipped, so the list can come back
                    // shorter or empty.
                    topics.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return topics;
    }

    public final Cursor searchNotes(CharSequence search) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor;
        if (search.equals(""))
            cursor = database.query("notes", new String[]{"_id", "title", "duration"}, null, null, null, null, null);
        else {
            String str = "%" + search.toString() + "%";
            // Both placeholders get the same pattern, so a note matches when either its title or
            // its description contains the text.
            cursor = database.query("notes", new String[]{"_id", "title", "duration"}, "title LIKE ?" + " OR " + "description LIKE ?", new String[]{str, str}, null, null, null, null);
        }
        return cursor;
    }

    public final ArrayList<Quiz> getQuizzes() {
        SQLiteDatabase database = getReadableDatabase();
        ArrayList<Quiz> quizzes = new ArrayList<>();
        // SELECT * returns every column, and the indexes below are looked up by name, so the
        // table's column order does not matter.
        Cursor cursor = database.rawQuery("SELECT  * FROM " + "quizzes", null);
        if (cursor.moveToFirst()) {
            do {
                try {
                    int questionIndex = cursor.getColumnIndexOrThrow("question");
                    int answerIndex = cursor.getColumnIndexOrThrow("answer");
                    int optionAIndex = cursor.getColumnIndexOrThrow("a");
                    int optionBIndex = cursor.getColumnIndexOrThrow("b");
                    int optionCIndex = cursor.getColumnIndexOrThrow("c");
                    int optionDIndex = cursor.getColumnIndexOrThrow("d");
                    quizzes.add(new Quiz(
                            cursor.getString(questionIndex),
                            cursor.getString(answerIndex),
                            cursor.getString(optionAIndex),
                            cursor.getString(optionBIndex),
                            cursor.getString(optionCIndex),
                            cursor.getString(optionDIndex)
                    ));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quizzes;
    }
}
