/*
 * Shows a fixed array of ShopItem entries in a ViewPager, one page per item with its title,
 * description and image. instantiateItem adds the page view to the container and returns that same
 * view as the page key. This is why isViewFromObject compares by identity and destroyItem removes
 * the key as a View.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.blastlystudios.modsformcpe.R;
import com.blastlystudios.modsformcpe.model.ShopItem;

public class ShopPagerAdapter extends PagerAdapter {

    public ShopItem[] shopItems;
    public LayoutInflater inflater;

    public ShopPagerAdapter(Context context, ShopItem[] shopItems) {
        this.shopItems = shopItems;
        // The inflater comes from the given context's system service and is reused for every page.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is the array length, so a pager only sees a replaced shopItems array
        // after notifyDataSetChanged.
        return shopItems.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // PagerAdapter requires the adapter to add the page itself, so the view is inflated
        // unattached and added to the container below.
        View view = inflater.inflate(R.layout.item_viewpager, container, false);

        TextView labelTitle = view.findViewById(R.id.label_title);
        TextView labelDescription = view.findViewById(R.id.label_description);
        ImageView imageView = view.findViewById(R.id.imageViewMain);

        labelTitle.setText(shopItems[position].getTitle());
        labelDescription.setText(shopItems[position].getDescription());
        imageView.setImageResource(shopItems[position].getImage());

        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
