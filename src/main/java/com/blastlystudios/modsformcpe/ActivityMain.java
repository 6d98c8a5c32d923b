/*
 * Hosts the main screens in one container: the home fragment at start, and topics or bookmarks
 * swapped in from buttons with back-stack entries. The shop button starts ActivityShop instead.
 */
package com.blastlystudios.modsformcpe;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.home.BookmarksFragment;
import app.ui.home.HomeFragment;
import app.ui.home.TopicFragment;

public class ActivityMain extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on first creation; after recreation the fragment manager restores the shown
        // fragment, and adding again would stack a second home.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
        // Each tap builds a new fragment, so opening the same section twice pushes two back-stack
        // entries.
        findViewById(R.id.bt_topics).setOnClickListener(v -> show(new TopicFragment()));
        findViewById(R.id.bt_bookmarks).setOnClickListener(v -> show(new BookmarksFragment()));
        findViewById(R.id.bt_shop).setOnClickListener(v -> startActivity(new Intent(this, ActivityShop.class)));
    }

    /** Back returns to the screen shown before. */
    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }
}
