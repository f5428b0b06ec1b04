/*
 * Hosts the favourites list fragment in the content area. It is added only on a fresh start,
 * because after recreation the fragment manager restores it, and adding it again would stack a
 * second copy.
 */
package com.lannolix.android.ui.activity;

import android.os.Bundle;

import com.lannolix.android.ui.fragment.FragmentMyFavoritesList;

/**
 * Lists the favourite cloud folders; one opens in My Cloud.
 */
public class ActivityMyFavorites extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, FragmentMyFavoritesList.newInstance(), FragmentMyFavoritesList.TAG).commit();
        }
    }
}
