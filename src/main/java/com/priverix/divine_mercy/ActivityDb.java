/*
 * Shows a screen with a tab strip above a swipeable pager whose pages come from
 * SectionPagerAdapter. TabLayoutMediator keeps the selected tab and the visible page in step and
 * asks configureTab for each tab's title. The up button and the back key both lead to starting
 * MainActivity and closing this screen.
 */
package com.priverix.divine_mercy;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.R;
import com.priverix._1firstpage.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import calvilia.SectionPagerAdapter;

public class ActivityDb extends AppCompatActivity {

    ViewPager2 viewPager;
    TabLayout tabLayout;

    private RecyclerView.Adapter createAdapter() {
        return new SectionPagerAdapter(this);
    }

    private static void configureTab(TabLayout.Tab tab, int position) {
        // The title is picked by the tab's pager position, so position 0 labels the first page; a
        // position above 2 would throw ArrayIndexOutOfBoundsException.
        String[] titles = {"Prayer At 3'O Clock", "9 Days Novena", "Help"};
        for (int i = 0; i < 2; ++i) {
            tab.setText(titles[position]);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent back = new Intent(ActivityDb.this,MainActivity.class);
        startActivity(back);
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Up navigation already starts MainActivity and calls finish(); super then runs the
        // default back handling as well.
        onSupportNavigateUp();
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_db);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle("Divine Mercy");

        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);

        // The adapter has to be set before attach(), because the mediator builds one tab per
        // adapter item when it attaches.
        viewPager.setAdapter(createAdapter());
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> configureTab(tab, position)
        ).attach();

    }
}
