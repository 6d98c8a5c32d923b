/*
 * Shows one News item passed in the intent, with a button that adds or removes its bookmark and a
 * native ad below. The bookmark button's label is always read back from the bookmark table after
 * any change. The ad loader is given the ad unit from AppConstants and reports to
 * NativeAdListener, which holds the same view holder.
 */
package com.blastlystudios.modsformcpe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.db.BookmarkDao;
import app.db.entity.NewsEntity;
import app.prefs.AppConstants;
import app.ui.adapter.NativeAdListener;
import app.ui.adapter.NativeAdViewHolder;
import app.util.ImageUtils;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.blastlystudios.modsformcpe.model.News;
import com.blastlystudios.modsformcpe.room.AppDatabase;

/**
 * One item with its bookmark button and a native ad.
 */
public class ActivityContentDetails extends Activity {

    public News news;
    public BookmarkDao bookmarkDao;
    public Button bookmarkButton;
    public NativeAdViewHolder adHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // The News must come under this key as a Serializable; the lines after it read its fields
        // directly.
        news = (News) getIntent().getSerializableExtra("key.EXTRA_OBJECT");
        bookmarkDao = AppDatabase.getDatabase(this).bookmarkDao();

        ((TextView) findViewById(R.id.title)).setText(news.title);
        ((TextView) findViewById(R.id.content)).setText(news.content);
        ImageUtils.displayImage(this, findViewById(R.id.image), news.image);

        bookmarkButton = findViewById(R.id.bt_bookmark);
        bookmarkButton.setOnClickListener(v -> {
            // Works as a toggle: an existing row is deleted, otherwise the current item is saved,
            // and the label is then refreshed from the table.
            NewsEntity saved = bookmarkDao.get(news.id);
            if (saved != null) bookmarkDao.delete(saved);
            else bookmarkDao.insert(NewsEntity.fromNews(news));
            showBookmark();
        });
        showBookmark();

        adHolder = new NativeAdViewHolder(getWindow().getDecorView());
        adHolder.loader = new MaxNativeAdLoader(AppConstants.NATIVE_AD_UNIT, this);
        adHolder.loader.setNativeAdListener(new NativeAdListener(adHolder));
        // createAdView builds the view the loader fills; NativeAdListener receives load results
        // for the same holder.
        adHolder.loader.loadAd(adHolder.createAdView(this, "news"));
    }

    public void showBookmark() {
        // The label comes from the table, not a local flag, so it also reflects changes made on
        // other screens.
        bookmarkButton.setText(bookmarkDao.get(news.id) == null ? R.string.bookmark_add : R.string.bookmark_remove);
    }
}
