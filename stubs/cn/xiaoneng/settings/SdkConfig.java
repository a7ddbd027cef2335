// Stand-in for the Xiaoneng chat SDK's SdkConfig: the settings map (xn_audio_dir, xn_pic_dir, ...) that the SDK's init fills (plain holder).
package cn.xiaoneng.settings;

import java.util.HashMap;
import java.util.Map;

public class SdkConfig {
    private static SdkConfig instance;

    private final Map<String, String> configMap = new HashMap<String, String>();

    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    public Map<String, String> getConfigMap() {
        return configMap;
    }
}
