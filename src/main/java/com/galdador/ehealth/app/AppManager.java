/*
 * Process-wide registry of live activities held in a plain list: callers add on create and remove
 * on destroy, and finishActivity finishes each registered activity whose exact class matches.
 */
package com.galdador.ehealth.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the open activities (BaseActivity adds/removes itself) so one can be finished by class. */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishing may call removeActivity on the same list; subclasses
        // do not match, because equals compares exact classes.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
