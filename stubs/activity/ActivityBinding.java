/*
 * Stand-in for the Flutter engine's activity binding: the activity a plugin is attached to.
 */
package activity;

import android.app.Activity;

public interface ActivityBinding {
    Activity getActivity();
}
