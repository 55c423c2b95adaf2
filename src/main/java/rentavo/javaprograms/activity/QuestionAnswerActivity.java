/*
 * Shows question-and-answer content as swipeable tabs: topic titles come from
 * DevelopmentDatabase.getTopics, SectionsAdapter makes one page per title, and TabLayout takes its
 * labels from the adapter through setupWithViewPager. A banner ad is requested as on the other
 * screens.
 */
package rentavo.javaprograms.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.a.g;
import android.support.v4.a.l;
import android.support.v4.a.p;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import rentavo.javaprograms.R;
import rentavo.javaprograms.helper.DevelopmentDatabase;

import java.util.List;

public class QuestionAnswerActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private SectionsAdapter sectionsAdapter;
    private List<String> titles;
    DevelopmentDatabase contentLoader;

    public QuestionAnswerActivity() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_question_answer);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        contentLoader = new DevelopmentDatabase(this);
        // The order of this list fixes both the tab order and the number passed to each page's
        // fragment.
        titles = contentLoader.getTopics();

        sectionsAdapter = new SectionsAdapter(b_(), titles);
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(sectionsAdapter);

        // Called after the adapter is set so the tabs are built from its page count and titles.
        tabLayout.setupWithViewPager(viewPager);

        /*
        * AdMob
        * */

        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .a(getString(R.string.test_device))
                .a();
        adView.a(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public final void a() {
                super.a();
                adView.setVisibility(View.VISIBLE);
            }
        });

    }

    public final class SectionsAdapter extends p {


        List<String> titles;

        public SectionsAdapter(l mgr, List<String> titles) {
            super(mgr);
            // The activity's list itself is stored, not a copy.
            this.titles = titles;
        }

        @Override
        public final g a(int i) {
            // Pages are numbered from 1: position 0 builds QuestionAnswerFragment.newInstance(1)
            // and position 2 builds newInstance(3); the pre-increment changes only the local
            // parameter.
            return QuestionAnswerFragment.newInstance(++i);
        }

        @Override
        public final int b() {
            // The page count here and the labels in b(int) both come from titles, so each page has
            // exactly one label.
            return titles.size();
        }

        @Override
        public final CharSequence b(int position) {
            return titles.get(position);
        }


    }
}
