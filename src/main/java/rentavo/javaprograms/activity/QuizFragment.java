/*
 * Runs a quiz over shuffled questions from DevelopmentDatabase, tracking lives and points and
 * saving a high score when it ends. The view-building override a loads and shuffles the questions,
 * shows the first one and wires the submit button, the exit dialog, interstitialAd and a Unity Ads
 * listener. Each submit goes through checkAnswer, which scores the choice and either shows the
 * next question, offers one revive by video ad, or calls finishQuiz. finishQuiz stores the high
 * score in the "quiz" preferences and hands the points to ResultFragment, which reads the same
 * preference.
 */
package rentavo.javaprograms.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.a.g;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import rentavo.javaprograms.MyMarkdownView;
import rentavo.javaprograms.R;
import rentavo.javaprograms.model.Quiz;
import rentavo.javaprograms.helper.DevelopmentDatabase;

import java.util.ArrayList;
import java.util.Collections;

public final class QuizFragment extends g {
    protected Quiz currentQuestion;
    protected ArrayList<Quiz> questions;
    protected int questionCount;

    protected TextView livesView, pointsView;
    /**
     * Starts at 5; each wrong answer takes one, so five wrong answers without a revive end the
     * quiz.
     */
    private int lives = 5;
    private int points = 0;
    private int questionIndex = 0;
    com.google.android.gms.ads.g interstitialAd;
    /**
     * One listener instance is used for both initialize and setListener, so the revive life always
     * lands on this fragment's lives field.
     */
    private final QuizAdListener unityAdsListener = new QuizAdListener();

    protected RadioButton option1Button, option2Button, option3Button, option4Button;

    MyMarkdownView questionView;
    protected RadioGroup optionGroup;
    /**
     * Allows at most one revive per quiz; a new QuizFragment starts with it false again.
     */
    protected boolean livesRevived = false;
    @Override
    public final View a(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.fragment_quiz, container, false);
        questions = new ArrayList<>();

        DevelopmentDatabase dbHelper = new DevelopmentDatabase(d());
        questions = dbHelper.getQuizzes();

        dbHelper.close();



        // The order is random for each quiz. With an empty list, questions.get(0) below throws
        // IndexOutOfBoundsException.
        Collections.shuffle(questions);

        questionIndex = 0;
        currentQuestion = questions.get(questionIndex);

        questionCount = questions.size();

        livesView = (TextView) view.findViewById(R.id.lives);
        pointsView = (TextView) view.findViewById(R.id.points);

        questionView = (MyMarkdownView) view.findViewById(R.id.question);
        option1Button = (RadioButton) view.findViewById(R.id.option1);
        option2Button = (RadioButton) view.findViewById(R.id.option2);
        option3Button = (RadioButton) view.findViewById(R.id.option3);
        option4Button = (RadioButton) view.findViewById(R.id.option4);

        // Called only after livesView, pointsView, questionView and the four option buttons are
        // assigned, since showQuestion writes to all of them; optionGroup is not needed yet.
        showQuestion(currentQuestion);
        optionGroup = (RadioGroup) view.findViewById(R.id.optiongroup);

        interstitialAd = new com.google.android.gms.ads.g(d());
        interstitialAd.a("YOUR_AD_UNIT_ID");

        final AppCompatButton button = (AppCompatButton) view.findViewById(R.id.submit_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // On some questions a loaded interstitial is shown first; the answer is checked when it closes
                if(interstitialAd.a.a() && questionIndex % 6 == 4) {
                    interstitialAd.a.c();
                }
                else {
                    checkAnswer(view);
                }
            }
        });

        AppCompatButton cancel_button = (AppCompatButton) view.findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {


                android.support.v7.app.d.a builder = new android.support.v7.app.d.a(d());
                builder.b("Leaving quiz will discard your current progress. Do you want to exit?");
                builder.a("Exit Quiz?");
                builder.a("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
                builder.b("EXIT", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        e().finish();
                    }
                });
                builder.a().show();
            }
        });

        interstitialAd.a(new a_2() {
            @Override
            public final void c() {
                loadAd();
                // Reloads first, then scores the answer using the same root view that the submit
                // button's listener captured.
                checkAnswer(view);
            }
        });

        loadAd();
        // Unity Ads is set up here only when not ready yet; either way this fragment's listener
        // grants the revive life.
        if(!UnityAds.isReady())
            UnityAds.initialize(e(), "YOUR_UNITY_GAME_ID", unityAdsListener);
        else
            UnityAds.setListener(unityAdsListener);
        return view;
    }

    final class QuizAdListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        // A video ad watched to the end grants one extra life
        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // A skipped ad or one that ends with an error adds no life.
            if (finishState == UnityAds.FinishState.COMPLETED)
                ++lives;
            // Set whatever the finish state is, so a skipped ad also uses up the revive. Worked:
            // lives at 0 and a skipped ad leaves lives at 0, so the next submit ends the quiz even
            // when that answer is right.
            livesRevived = true;
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }
    /**
     * Refreshes the lives and points labels, renders the question as markdown and deals the four
     * options to the buttons in random order. Because of the shuffle, checkAnswer compares the
     * chosen text, not the button position.
     */
    private void showQuestion(Quiz q) {
        livesView.setText(lives + " lives");
        pointsView.setText(points + " points");

        questionView.renderMarkdown(q.question);

        ArrayList<String> options = new ArrayList<>(4);
        options.add(q.optionA);
        options.add(q.optionB);
        options.add(q.optionC);
        options.add(q.optionD);

        Collections.shuffle(options);
        option1Button.setText(options.get(0));
        option2Button.setText(options.get(1));
        option3Button.setText(options.get(2));
        option4Button.setText(options.get(3));
    }

    public final void checkAnswer(View view) {
        // When no option is checked the group reports -1, findViewById(-1) gives null, and the
        // submit does nothing.
        RadioButton selectedOption = (RadioButton) view.findViewById(optionGroup.getCheckedRadioButtonId());
        if (selectedOption == null) {
            return;
        }
        CharSequence selectedAnswer = selectedOption.getText();
        if(selectedAnswer.equals(currentQuestion.answer)){
            ++points;
        }
        else{
            --lives;
        }

        // Once lives reach 0, questionIndex is not advanced. After a completed revive, lives
        // becomes 1 and the same question stays on screen to be answered again.
        if(lives <= 0) {
            // A single revive by video ad is offered while online
            if(livesRevived == false) {
                ConnectivityManager connMgr = (ConnectivityManager)
                        e().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                // Offline, or when the revive is already used, the quiz ends at once without a
                // dialog.
                if (networkInfo != null && networkInfo.isConnected()) {
                    android.support.v7.app.d.a builder = new android.support.v7.app.d.a(d());
                    builder.b("Gain 1 life watching video ad?");
                    builder.a("Revive");
                    builder.a.o = false;
                    builder.a("Watch Video", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            if (UnityAds.isReady()) {
                                UnityAds.show(e());
                                // Marked as used as soon as the ad is shown, before any finish
                                // callback arrives.
                                livesRevived = true;
                            }
                            else {
                                // Starts Unity Ads again for later use, but this quiz still ends
                                // here.
                                UnityAds.initialize(e(), "YOUR_UNITY_GAME_ID", unityAdsListener);
                                Toast.makeText(d(), "Ad not available.", Toast.LENGTH_SHORT).show();
                                finishQuiz();
                            }
                        }
                    });
                    builder.b("No thanks", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            finishQuiz();
                        }
                    });
                    builder.a().show();
                } else {
                    finishQuiz();
                }
            } else {
                finishQuiz();
            }
        }
        else {
            ++questionIndex;
            // Worked: with 10 questions, answering index 9 raises questionIndex to 10, which ends
            // the quiz.
            if (questionIndex >= questionCount) finishQuiz();
            else {
                currentQuestion = questions.get(questionIndex);
                showQuestion(currentQuestion);
            }
        }
    }

    /**
     * Builds a request with g() via the builder chain and passes it to interstitialAd; it is
     * called during setup and after each ad listener c() callback.
     */
    private void loadAd() {
        c_2 adRequest = new c_2.a()
                .a(g())
                .a();

        interstitialAd.a(adRequest);
    }
    public final void finishQuiz() {
        SharedPreferences prefs = d().getSharedPreferences("quiz", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Writes points only when no high score is stored yet or when points beat it. Worked: a
        // stored 7 stays for 5 points and becomes 9 for 9 points.
        if(prefs.contains("highscore")) {
            if (points > prefs.getInt("highscore", 0)) {
                editor.putInt("highscore", points);
                editor.commit();
            }
        }
        else {
            editor.putInt("highscore",points);
            editor.commit();
        }

        // The preference is committed before ResultFragment is created, so that fragment reads the
        // updated value.
        e().b_().a().a(R.id.fragment_container, ResultFragment.newInstance(points)).c();
    }


}
