package wzp.libs.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The list of open activities, so that a screen can finish all of them, all but some classes,
 * or only some classes. Activities are held weakly and leave the list once finished.
 */
public class ActivityManagerUtils {

    private static ActivityManagerUtils instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized ActivityManagerUtils getInstance() {
        if (instance == null) {
            instance = new ActivityManagerUtils();
        }
        return instance;
    }

    public void addActivityToList(Activity activity) {
        prune();
        activities.add(new WeakReference<>(activity));
    }

    /**
     * Finishes every listed activity whose class is not one of the given ones (none given: all).
     */
    public void finishAllListActivity(Class... exceptClasses) {
        List<Class> except = Arrays.asList(exceptClasses);
        for (Activity activity : live()) {
            if (!except.contains(activity.getClass())) {
                activity.finish();
            }
        }
        prune();
    }

    /**
     * Finishes every listed activity of one of the given classes.
     */
    public void finishSpecifiedActivity(Class... specifiedClasses) {
        List<Class> specified = Arrays.asList(specifiedClasses);
        for (Activity activity : live()) {
            if (specified.contains(activity.getClass())) {
                activity.finish();
            }
        }
        prune();
    }

    private List<Activity> live() {
        List<Activity> list = new ArrayList<>();
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                list.add(activity);
            }
        }
        return list;
    }

    private void prune() {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing()) {
                it.remove();
            }
        }
    }
}
