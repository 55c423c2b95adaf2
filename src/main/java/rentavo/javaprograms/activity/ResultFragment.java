package rentavo.javaprograms.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.a.g;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rentavo.javaprograms.R;

/**
 * Shows the last quiz score and the stored high score, and offers a replay. newInstance puts the
 * score under "score", which a reads back. The high score comes from the "highscore" key of the
 * "quiz" preferences that QuizFragment.finishQuiz writes, and falls back to the current score if
 * that key is absent. The replay button places a fresh QuizFragment, whose fields start again at 5
 * lives, 0 points and no revive used.
 */
public final class ResultFragment extends g {
    @Override
    public final  View a(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        int score = g_2.getInt("score",0);
        TextView scoreView = (TextView) view.findViewById(R.id.score);
        scoreView.setText("Score: " + score);

        TextView highScoreView = (TextView) view.findViewById(R.id.highscore);
        SharedPreferences prefs = d().getSharedPreferences("quiz", Context.MODE_PRIVATE);
        highScoreView.setText("High Score: " + prefs.getInt("highscore",score));

        AppCompatButton button = (AppCompatButton) view.findViewById(R.id.replay_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                e().b_().a().a(R.id.fragment_container, new QuizFragment()).b();
            }
        });
        return view;
    }
    public static ResultFragment newInstance(int score) {
        ResultFragment fragment = new ResultFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("score", score);
        fragment.a(arguments);
        return fragment;
    }
}
