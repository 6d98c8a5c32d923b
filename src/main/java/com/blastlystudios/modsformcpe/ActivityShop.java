/*
 * Builds the shop screen by pairing each title and description string from resources with a fixed
 * background drawable into ShopItem objects. It then hands the array to ShopPagerAdapter to back
 * the ViewPager.
 */
package com.blastlystudios.modsformcpe;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.ShopPagerAdapter;

import com.blastlystudios.modsformcpe.model.ShopItem;

public class ActivityShop extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        String[] titles = getResources().getStringArray(R.array.shop_titles);
        String[] descriptions = getResources().getStringArray(R.array.shop_descriptions);
        // Indexed by position alongside the string arrays, so shop_titles may hold at most three
        // entries and shop_descriptions at least as many as shop_titles.
        int[] images = {R.drawable.bg_category_addons, R.drawable.bg_category_textures, R.drawable.bg_category_skins};
        ShopItem[] items = new ShopItem[titles.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = new ShopItem(titles[i], descriptions[i], images[i]);
        }
        ((ViewPager) findViewById(R.id.view_pager)).setAdapter(new ShopPagerAdapter(this, items));
    }
}
