/*
 * Hosts the quiz screens: after inflating activity_quiz and passing its toolbar on, it passes a
 * new GameScreenFragment and the fragment_container id to a transaction obtained from b_();
 * GameScreenFragment's play button later does the same with a QuizFragment.
 */
package rentavo.javaprograms.activity;

import android.os.Bundle;
import android.support.v4.a.l;
import android.support.v4.a.r;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import rentavo.javaprograms.R;

public class QuizActivity extends AppCompatActivity {

    l fragmentManager;
    r fragmentTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        d().a().a(true);

        fragmentManager = b_();
        fragmentTransaction = fragmentManager.a();
        fragmentTransaction.a(R.id.fragment_container, new GameScreenFragment()).b();

    }

}
