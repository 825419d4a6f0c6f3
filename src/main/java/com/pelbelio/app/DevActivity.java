/*
 * Runs the app against a server address passed in the launching intent. When the intent has a
 * serviceUrl extra, onCreate reads the plugins section of the bundled capacitor.config.json
 * through readFileFromAssets and builds a configuration from it and the URL. It stores that in the
 * inherited config field and then hands over to MainActivity.onCreate. Without the extra it
 * behaves exactly like MainActivity.
 */
package com.pelbelio.app;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.getcapacitor.CapConfig;
import com.getcapacitor.Logger;
import com.getcapacitor.util.JSONUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义 BridgeActivity，用于启动自定义的服务地址的APP
 */

public class DevActivity extends MainActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("serviceUrl")) {
            String serviceUrl = intent.getStringExtra("serviceUrl");
            CapConfig.Builder builder = new CapConfig.Builder(this);
            JSONObject pluginsConfig = null;
            try {
                String fileContent = readFileFromAssets(getAssets(), "capacitor.config.json");
                // If reading or parsing fails, the error is logged, pluginsConfig stays null and
                // that null is still passed to the builder.
                pluginsConfig = JSONUtils.getObject(new JSONObject(fileContent), "plugins");
            } catch (IOException e) {
                Logger.error("Unable to load capacitor.config.json. Run npx cap copy first", e);
            } catch (JSONException e) {
                Logger.error("Unable to parse capacitor.config.json. Make sure it's valid json", e);
            }
            builder.setPluginsConfiguration(pluginsConfig);
            if (serviceUrl != null) {
                builder.setServerUrl(serviceUrl);
            }
            // Assigned before super.onCreate so the setup that runs there already sees this
            // configuration.
            config = builder.create();
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Appends "\n" after each line, so line endings become "\n" and a non-empty file ends with
     * one; for example "a\r\nb" becomes "a\nb\n". The reader is closed even when reading throws,
     * and the IOException reaches the caller.
     */
    static String readFileFromAssets(AssetManager manager, String filePath) throws IOException {
        StringBuilder buffer = new StringBuilder();
        String line;
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(manager.open(filePath))
        )) {
            while ((line = reader.readLine()) != null) {
                buffer.append(line).append("\n");
            }
        }
        return buffer.toString();
    }
}
