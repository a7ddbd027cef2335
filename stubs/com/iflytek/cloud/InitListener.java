// Stand-in for iFlytek MSC's InitListener: told once the recogniser is ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
