/*
 * Hosts a two-page ViewPager2 with a tab strip. An inline FragmentStateAdapter builds each page as
 * ChapletFragment.newInstance(position), and TabLayoutMediator labels the tabs from TITLES. Up and
 * Back share one path, which starts MainActivity and finishes this activity.
 */
package com.priverix.inter_rosary;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.priverix.R;
import com.priverix._1firstpage.MainActivity;

import app.prayer.ChapletFragment;

/**
 * The rosary with beads, text and audio: page 0 steps through the beads, page 1 shows the help
 * picture. Up and Back both return to MainActivity.
 */
public class Interactive_Bead extends AppCompatActivity {

    /**
     * Its length sets the page count, and TITLES[position] labels the tab of each page.
     */
    private static final String[] TITLES = {"Holy Rosary", "Help"};

    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes this screen, so Back from the MainActivity just started does not return
        // here.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_db);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Holy Rosary");

        ViewPager2 viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return ChapletFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
        // attach() must come after setAdapter, because the mediator reads the adapter at that
        // point to build one tab per page.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(TITLES[position])).attach();
    }
}
