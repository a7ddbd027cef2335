// Stand-in for the Xiaoneng chat SDK's FunctionManager: the chat's function panel (photo, camera, rating); the stand-in opens none.
package cn.xiaoneng.chat;

import android.content.Context;

public class FunctionManager {
    private static FunctionManager instance;

    public static synchronized FunctionManager getInstance() {
        if (instance == null) {
            instance = new FunctionManager();
        }
        return instance;
    }

    public void openFunction(Context context, int position) {
    }
}
