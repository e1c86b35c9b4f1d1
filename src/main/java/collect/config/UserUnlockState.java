/*
 * Reports whether the device user is unlocked, caching a true result in a singleton created at
 * class load with ConfigManager's context. Below Android N (API 24) it always reports unlocked.
 * From N on it asks UserManager on each call until the answer is true.
 */
package collect.config;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import analytics.sdk.core.config.ConfigManager;

public class UserUnlockState
{
    public static UserUnlockState instance;
    public boolean unlocked = false;
    public Context context = null;
    static
    {
        instance = new UserUnlockState();
    }

    public UserUnlockState()
    {
        this.context = ConfigManager.getContext();
    }

    @TargetApi(Build.VERSION_CODES.N)
    public boolean isUserUnlocked()
    {
        if(unlocked){
            return true;
        }
        // A null context returns false without caching anything, and the same happens on every
        // later call unless context is set.
        if (context == null)
        {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            if (userManager == null) {
                unlocked = false;
                return false;
            }
            unlocked = userManager.isUserUnlocked();
            return unlocked;
        }
        unlocked = true;
        return true;
    }
}
