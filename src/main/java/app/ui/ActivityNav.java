package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the app's screens. Every screen reads what it is given from the Bundle under the extra
 * "key_bundle", and hands results back the same way.
 */
public final class ActivityNav {
    public static final String KEY_BUNDLE = "key_bundle";

    private ActivityNav() {
    }

    private static Intent intent(Activity from, Class<? extends Activity> target, Bundle bundle) {
        Intent intent = new Intent(from, target);
        if (bundle != null) intent.putExtra(KEY_BUNDLE, bundle);
        return intent;
    }

    public static void open(Activity from, Class<? extends Activity> target, Bundle bundle) {
        from.startActivity(intent(from, target, bundle));
    }

    public static void openForResult(Activity from, Class<? extends Activity> target, int requestCode, Bundle bundle) {
        from.startActivityForResult(intent(from, target, bundle), requestCode);
    }

    /** Goes back to an earlier screen (Home), closing the screens above it. */
    public static void goBackTo(Activity from, Class<? extends Activity> target, Bundle bundle) {
        from.startActivity(intent(from, target, bundle).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        from.finish();
    }

    public static void finishWithResult(Activity activity, Bundle bundle) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_BUNDLE, bundle));
        activity.finish();
    }
}
