/*
 * Runs the app's start from end to end as a demo with no assertions. It opens the sandbox, creates
 * an account and publishes three one-colour pictures, then drives the guide into GroupView through
 * StartTest.startGroup. Once Home's adapter holds all three, it prints each row's title and
 * renders the whole window into a PNG under target. NATIVE graphics mode is what makes root.draw
 * put real pixels into the bitmap.
 */
package zaldario.application.view.ui;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import zaldario.AppSandbox;
import zaldario.application.ui.R;

/**
 * The start (README, "Start"): starts the stand-in backend, publishes a few pictures to it as a
 * user would, points the app at it and launches GuideActivity under Robolectric; the guide's enter
 * button opens GroupView and its Home tab. Prints what Home lists and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppSandbox.open();
        AppSandbox.Account user = AppSandbox.newAccount("secret");
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            // Titles are numbered from 1, so the rows read "number 1?" to "number 3?", each
            // published with its own colour.
            AppSandbox.publish(user, "2", "What is this, number " + (i + 1) + "?", colors[i]);
        }
        GroupView group = StartTest.startGroup();
        HomeView home = StartTest.home(group);
        // Only the count is awaited here; the two extra seconds of main-looper time below let
        // delayed main-thread work run before anything is printed or drawn.
        AppSandbox.idleUntil(() -> home.adapter.getCount() >= colors.length);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Home lists:");
        for (int i = 0; i < home.adapter.getCount(); i++) {
            // Each row is built fresh, with a null convertView, against the ListView inside the
            // pull-to-refresh wrapper, so nothing is reused from the visible list.
            View row = home.adapter.getView(i, null, home.listView.getRefreshableView());
            System.out.println("  " + ((TextView) row.findViewById(R.id.tv_homeBigPhoto_title)).getText());
        }
        View root = group.getWindow().getDecorView();
        // Measuring and laying out with EXACTLY specs at the window's current size makes the draw
        // match the latest content. The window must already have a nonzero size, because
        // Bitmap.createBitmap rejects a zero width or height.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        AppSandbox.close();
    }
}
