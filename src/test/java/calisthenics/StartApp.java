/*
 * Asks the package manager for this package's launcher activity, builds it through setup and
 * prints its title, its class name and the text of its visible views. It asserts nothing, so it
 * fails only when a step throws.
 */
package calisthenics;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start here, where Robolectric is its host: launches the manifest's launcher activity
 * and prints what its screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match. A manifest with no launcher activity makes get(0) throw.
        String name = pm.queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class))
                .setup().get();
        System.out.println("== " + activity.getTitle() + " (" + name + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that isn't VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with empty text print nothing, but their children are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // Checked before ViewGroup because an AdapterView is also one. Its adapter items are
        // printed through their string form, including rows not laid out, and its child views
        // aren't walked.
        if (view instanceof AdapterView) {
            Adapter items = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; i < items.getCount(); i++) {
                System.out.println("  " + items.getItem(i));
            }
        } else if (view instanceof ViewGroup) {
            // Walks children depth-first in their index order, so lines come out in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
