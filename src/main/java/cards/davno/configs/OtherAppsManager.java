/*
 * Holds the list of other apps parsed from the "apps_config" preference in a shared instance.
 * Unlike ImageManager, the list is read only once, when the instance is first created. An empty
 * list built before the first config download stays in place for the life of the process.
 */
package cards.davno.configs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cards.davno.model.App;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OtherAppsManager {
    private static final String LOG_TAG = "riLogs_" + OtherAppsManager.class.getSimpleName();
    private static OtherAppsManager mInstance;

    private List<App> apps;
    private Context context;

    /**
     * Holds the application context of the first Activity passed in, so no Activity is kept.
     */
    private OtherAppsManager(Activity context) {
        this.context = context.getApplicationContext();
        // Parsed once here; getApps returns this same list on every call.
        this.apps = createAppList(this.context);
    }

    private List<App> createAppList(Context ctx) {
        List<App> appsList = new ArrayList<App>();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        String configJson = sp.getString("apps_config", null);

        // No stored config gives an empty list, and the instance keeps that list.
        if (configJson == null) return appsList;

        Gson gson = new GsonBuilder().create();
        Type listType = new TypeToken<ArrayList<App>>(){}.getType();
        appsList = gson.fromJson(configJson, listType);
        return appsList;
    }

    public List<App> getApps() {
        return apps;
    }

    /**
     * The Activity is used only on the first call; later calls ignore their argument.
     */
    public static OtherAppsManager getInstance(Activity context) {
        if (mInstance == null) {
            mInstance = new OtherAppsManager(context);
        }
        return mInstance;
    }
}
