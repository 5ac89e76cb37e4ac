// Stand-in for the BadgeView library: a count badge bound to a target view.
package q.rorbin.badgeview;

import android.view.View;

/**
 * Declares only four of the library's badge methods.
 */
public interface Badge {
    /** A positive number shows that count (above 99 as "99+"), a negative one a plain dot, 0 nothing. */
    Badge setBadgeNumber(int badgeNum);

    /** Gravity flags for the corner of the target, e.g. Gravity.END | Gravity.TOP. */
    Badge setBadgeGravity(int gravity);

    Badge bindTarget(View targetView);

    void hide(boolean animate);
}
