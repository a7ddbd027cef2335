/*
 * Creates one XiaonengManagerImpl on the first getInstance call and returns that same instance,
 * typed as XiaonengManager, on every later call.
 */
package cn.xiaoneng.model;

import cn.xiaoneng.core.XiaonengManager;
import cn.xiaoneng.core.XiaonengManagerImpl;

public class ManagerHolder {

    private static XiaonengManagerImpl instance = null;

    public static XiaonengManager getInstance() {

        if (instance == null) {
            instance = new XiaonengManagerImpl();
        }

        return instance;

    }

}
