/*
 * Downloads the app configuration on a background thread and stores its parts in default
 * preferences for the managers that read them. It posts the package name, language, password and
 * API version as a multipart form, and reports the request time to Analytics. The response lines
 * are joined and parsed as JSON. On the main thread, the card update listener is called first.
 * After that, the download listener hears success or error.
 */
package cards.davno.configs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import cards.davno.Config;
import cards.davno.util.Analytics;
import cards.davno.util.MultipartUtility;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ConfigsDownloader extends AsyncTask<Void, Void, Boolean> {
    private Context context;
    private ConfigsDownloadListener downloadListener;
    private String [] ruSupportsCountries = {"ru", "uk", "be", "kk"};
    private UpdateCardsListener updateCardsListener;

    public void setUpdateCardsListener(UpdateCardsListener updateCardsListener) {
        this.updateCardsListener = updateCardsListener;
    }

    public ConfigsDownloader(Context context, ConfigsDownloadListener downloadListener) {
        this.context = context;
        this.downloadListener = downloadListener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String response = null;
        try {

            MultipartUtility multipart = new MultipartUtility("https://greetings-api.example/cards/Update", "UTF-8");
            Timber.tag(LOG_TAG).d("app = " + context.getPackageName());
            multipart.addFormField("app", context.getPackageName());
            // The language comes from Config, so a Russian, Ukrainian, Belarusian or Kazakh device
            // sends "ru" and any other device sends "en".
            multipart.addFormField("lang", Config.get().getLanguage());
            multipart.addFormField("p", "YOUR_API_PASSWORD");
            multipart.addFormField("api", "2");

            long startDownloadTime = System.currentTimeMillis(); // в мс

            List<String> responseList = multipart.finish();

            long endDownloadTime = System.currentTimeMillis(); // в мс

            // The elapsed time covers only the request and response read inside finish(), not the
            // form setup.
            Analytics.with(context).dataDownloadTime(endDownloadTime - startDownloadTime);

            StringBuilder responseBuilder = new StringBuilder();
            // Each line gets a trailing newline. For example, two lines "a" and "b" become
            // "a\nb\n".
            for(String line : responseList) {
                responseBuilder.append(line).append("\n");
            }
            // An empty response list leaves response null, which is treated as failure below.
            if (responseBuilder.length() > 0) {
                response = responseBuilder.toString();
            }
            Timber.tag(LOG_TAG).d("config resp = " + response);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (response == null)
            return false;
        try {
            JSONObject jso = new JSONObject(response);
            return parseJson(jso);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (updateCardsListener != null) {
            updateCardsListener.onCardsUpdate();
        }
        if (success) {
            onDownloadSuccess();
        } else {
            onDownloadError();
        }
    }

    private static final String LOG_TAG = "ConfTag";

    /**
     * Every key except is_covered_gdpr is required. A missing key throws JSONException before
     * apply runs, so nothing is written and doInBackground returns false.
     */
    private boolean parseJson(JSONObject config) throws JSONException {
        if (hasError(config))
            return false;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Последнее время обновления конфига.
        JSONObject appInfoJson = config.getJSONObject("appInfo");
        editor.putLong("config_updated", appInfoJson.getLong("updated"));
        editor.putString("celebration_name", appInfoJson.getString("celebrationName"));
        editor.putString("message_postfix", appInfoJson.getString("AppSignature"));

        editor.putString("appodeal_id", config.getString("appodealId"));
        editor.putString("admob_config", config.getJSONObject("admobConfig").toString());
        editor.putString("ga_id", config.getString("analyticsId"));
        editor.putString("reminder_config", config.getJSONObject("reminderConfig").toString());
        editor.putString("visual_attributes", config.getJSONObject("visualAttributes").toString());
        editor.putString("images_config", config.getJSONArray("greetingCards").toString());
        editor.putString("apps_config", config.getJSONArray("otherApps").toString());
        editor.putString("stickers", config.getJSONObject("stickers").toString());
        // Marks that a full config, including the GDPR flag below, has been stored.
        editor.putBoolean("gdpr_configs_ready", true);
        try {
            // A missing or non-boolean is_covered_gdpr is stored as false. Readers must use this
            // exact key string, escape included.
            editor.putBoolean("is_\u0441overed_gdpr", config.getBoolean("is_covered_gdpr"));
        } catch (JSONException ex) {
            editor.putBoolean("is_\u0441overed_gdpr", false);
        }
        // apply commits all edits together and writes them to disk asynchronously.
        editor.apply();
        return true;
    }

    private boolean hasError(JSONObject config) throws JSONException {
        // Only a status of exactly "Error" counts as a failure; any other status is parsed
        // normally.
        return config.has("status") && config.getString("status").equals("Error");
    }

    private void onDownloadError() {
        if (downloadListener != null) {
            downloadListener.onDownloadError();
        }
    }

    private void onDownloadSuccess() {
        if (downloadListener != null) {
            downloadListener.onDownloadSuccess();
        }
    }

    private String fetchLang() {
        return "en";
    }

    public interface ConfigsDownloadListener {
        void onDownloadError();
        void onDownloadSuccess();
    }

    public interface UpdateCardsListener {
        void onCardsUpdate();
    }
}
