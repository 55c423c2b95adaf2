/*
 * Plays the quiz through its three screens in R.id.fragment_container: a start screen with the
 * high score and Play, the QuizFragment with lives and points, and a result screen with score,
 * high score and Replay. Each test first calls openFromDrawer, which sets the activity field the
 * helpers use. Answers are picked by reading the fragment's currentQuestion, and the high score is
 * kept in the quiz preferences under highscore.
 */
package rentavo.javaprograms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rentavo.javaprograms.activity.Screens.click;
import static rentavo.javaprograms.activity.Screens.dialog;

import android.app.AlertDialog;
import android.app.Fragment;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

import rentavo.javaprograms.R;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private QuizActivity activity;

    private void openFromDrawer() {
        MainActivity main = Screens.main();
        Screens.drawer(main, "Quiz");
        activity = Screens.start(QuizActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks may post fragment changes, so the looper is idled before the next check.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Chooses the right option or a wrong one, then Submit. */
    private void answer(boolean right) {
        String answer = ((QuizFragment) shown()).currentQuestion.answer;
        for (int id : new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.option4}) {
            RadioButton option = activity.findViewById(id);
            // When right is true this checks the option equal to the answer; when false, the first
            // option that differs.
            if (option.getText().toString().equals(answer) == right) {
                option.setChecked(true);
                break;
            }
        }
        tap(R.id.submit_button);
    }

    @Test
    public void aWholeGameFromTheDrawerToTheResult() {
        openFromDrawer();
        assertEquals("High Score: 0", text(R.id.highscore));
        tap(R.id.play_button);
        QuizFragment quiz = (QuizFragment) shown();
        assertEquals("5 lives", text(R.id.lives));
        assertEquals("0 points", text(R.id.points));
        Set<String> options = new HashSet<>();
        for (int id : new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.option4}) {
            options.add(text(id));
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList(quiz.currentQuestion.optionA, quiz.currentQuestion.optionB,
                quiz.currentQuestion.optionC, quiz.currentQuestion.optionD)), options);

        // Submitting with no option checked keeps the same question and costs no life.
        tap(R.id.submit_button);
        assertSame(quiz.questions.get(0), quiz.currentQuestion);
        assertEquals("5 lives", text(R.id.lives));

        // A wrong answer costs a life, scores nothing and still moves on to the next question,
        // which is why six calls here reach the last question.
        answer(false);
        assertEquals("4 lives", text(R.id.lives));
        answer(true);
        assertEquals("1 points", text(R.id.points));
        for (int i = 0; i < 4; i++) {
            answer(true);
        }
        // The last of the seven questions is still asked.
        assertTrue(shown() instanceof QuizFragment);
        answer(true);
        // Six right answers make the score 6, which beats the stored 0 and is saved as the new
        // high score.
        assertEquals("Score: 6", text(R.id.score));
        assertEquals("High Score: 6", text(R.id.highscore));
        assertEquals(6, activity.getSharedPreferences("quiz", 0).getInt("highscore", 0));

        tap(R.id.replay_button);
        assertTrue(shown() instanceof QuizFragment);
        assertEquals("5 lives", text(R.id.lives));
        assertEquals("0 points", text(R.id.points));
        // The up arrow leads to the parent that the manifest names.
        assertTrue((activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), activity.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void outOfLivesOnlineTheReviveIsOfferedOnceAndALowerScoreKeepsTheHighScore() {
        openFromDrawer();
        activity.getSharedPreferences("quiz", 0).edit().putInt("highscore", 10).commit();
        tap(R.id.play_button);
        for (int i = 0; i < 5; i++) {
            answer(false);
        }
        // Online, running out of lives shows a dialog; declining it ends the game with no points.
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Score: 0", text(R.id.score));

        // The replayed game gets the revive life, not the first one.
        tap(R.id.replay_button);
        for (int i = 0; i < 5; i++) {
            answer(false);
        }
        AlertDialog revive = dialog();
        assertEquals("Revive", shadowOf(revive).getTitle());
        // The revive dialog cannot be cancelled, so the player must pick a button.
        assertFalse(shadowOf(revive).isCancelable());
        click(revive, AlertDialog.BUTTON_POSITIVE);
        answer(true);
        // Accepting revives with one life, which is still there after a right answer.
        assertEquals("1 lives", text(R.id.lives));
        answer(false);
        // Running out a second time brings no new dialog, only the one already shown, and the game
        // ends with its single point.
        assertSame(revive, dialog());
        assertEquals("Score: 1", text(R.id.score));
        assertEquals("High Score: 10", text(R.id.highscore));
    }

    @Test
    public void outOfLivesOfflineTheQuizEnds() {
        openFromDrawer();
        Screens.offline();
        tap(R.id.play_button);
        for (int i = 0; i < 5; i++) {
            answer(false);
        }
        // Offline, no dialog is offered and the game ends as soon as the fifth life is lost; a
        // score of 0 does not raise the high score.
        assertEquals(null, dialog());
        assertEquals("Score: 0", text(R.id.score));
        assertEquals("High Score: 0", text(R.id.highscore));
    }

    @Test
    public void cancelAsksBeforeLeaving() {
        openFromDrawer();
        tap(R.id.play_button);
        tap(R.id.cancel_button);
        assertEquals("Exit Quiz?", shadowOf(dialog()).getTitle());
        // The positive button keeps the quiz running; the negative one leaves it.
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(activity.isFinishing());
        tap(R.id.cancel_button);
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
