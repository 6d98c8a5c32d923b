/*
 * Prints the loaded topic tiles and news titles, then draws the whole window into a bitmap for the
 * PNG.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ui.home.HomeFragment;

import com.blastlystudios.modsformcpe.model.News;
import com.blastlystudios.modsformcpe.model.Topic;
import com.blastlystudios.modsformcpe.model.TopicList;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start (README): the home screen against the stand-in server, printed and saved as target/home.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("API server: " + url);
        HomeFragment home = HomeTest.open();
        long until = System.currentTimeMillis() + 1500;
        // Runs the looper for another 1.5 s of wall time, so work posted with a delay also runs
        // before the capture.
        waitFor(() -> System.currentTimeMillis() > until);
        System.out.println("Topic tiles:");
        for (Topic topic : ((TopicList) home.newsAdapter.items.get(0)).topics) System.out.println("  " + topic.name);
        System.out.println("News:");
        for (Object row : home.topicAdapter.items) if (row instanceof News) System.out.println("  " + ((News) row).title);
        View screen = home.getActivity().getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels; the bitmap matches the decor view's
        // laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist or FileOutputStream throws; PNG is lossless, so
        // the quality value of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/home.png");
    }
}
