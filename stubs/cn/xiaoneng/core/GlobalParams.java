// Stand-in for the Xiaoneng chat SDK's GlobalParams: site, user and the configured directories (plain holder).
package cn.xiaoneng.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GlobalParams {
    private static GlobalParams instance;

    public String userId = "";
    public String siteId = "";
    public Context appContext;

    public static synchronized GlobalParams getInstance() {
        if (instance == null) {
            instance = new GlobalParams();
        }
        return instance;
    }

    /** The SDK settings (xn_pic_dir, xn_spname, ...), as SdkConfig holds them. */
    public Map<String, Object> initCollections() {
        return new HashMap<String, Object>(cn.xiaoneng.settings.SdkConfig.getInstance().getConfigMap());
    }
}
