/*
 * Opens the detail screen for a tapped home item. It passes the item under "key.EXTRA_OBJECT" and
 * the fragment's latest news response under "response.news", then starts the activity through
 * Navigator.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.navigation.Navigator;
import app.ui.adapter.TopicAdapter;

import com.blastlystudios.modsformcpe.ActivityContentDetails;
import com.blastlystudios.modsformcpe.model.News;

public class HomeNewsClickListener implements TopicAdapter.OnNewsClickListener {

    public final HomeFragment home;

    public HomeNewsClickListener(HomeFragment fragment){
        this.home = fragment;
    }

    @Override
    public void onNewsClick(View view, News news, int position) {
        FragmentActivity activity = home.getActivity();
        Intent intent = new Intent(activity, ActivityContentDetails.class);
        intent.putExtra("key.EXTRA_OBJECT", news);
        // Holds the last page body HomeFragment received; it is null before any news page has
        // answered.
        intent.putExtra("response.news", home.newsResponse);
        Navigator.startActivity(activity, intent);
    }
}
