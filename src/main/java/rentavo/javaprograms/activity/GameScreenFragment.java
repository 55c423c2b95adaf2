/*
 * Start screen of the quiz: it shows the best score stored under "highscore" in the private "quiz"
 * preferences, defaulting to 0, and a play button whose click handler passes the
 * fragment_container id and a new QuizFragment into a chain of calls starting at e().
 */
package rentavo.javaprograms.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.a.g;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rentavo.javaprograms.R;

public final class GameScreenFragment extends g {

    public GameScreenFragment(){}

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_game_screen, container, false);

        AppCompatButton playButton = (AppCompatButton) view.findViewById(R.id.play_button);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                e().b_().a().a(R.id.fragment_container, new QuizFragment()).b();
            }
        });

        TextView highScore = (TextView) view.findViewById(R.id.highscore);
        SharedPreferences sharedPreferences = d().getSharedPreferences("quiz", Context.MODE_PRIVATE);
        // Scores are only read here; 0 is shown until something stores a value under this key in
        // the "quiz" file.
        int score = sharedPreferences.getInt("highscore", 0);
        highScore.setText("High Score: " + score);

        return view;
    }
}
