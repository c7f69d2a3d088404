/*
 * Stand-in for the Flutter engine's activity binding: the host activity hands its results to
 * onActivityResult, which offers them to each listener until one takes them.
 */
package binding;

import activity.ActivityBinding;

import android.app.Activity;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ActivityConnection implements ActivityBinding {
    public interface ResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public final Activity activity;
    public final Set<ResultListener> resultListeners = new LinkedHashSet<>();
    public ActivityConnection(Activity activity) {
        this.activity = activity;
    }
    @Override
    public Activity getActivity() {
        return activity;
    }
    public void addResultListener(ResultListener listener) {
        resultListeners.add(listener);
    }
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ResultListener listener : resultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }
}
