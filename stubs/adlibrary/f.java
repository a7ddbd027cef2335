// Stand-in for the ad dialog library's click listener (obfuscated adlibrary.f).
package adlibrary;

import android.view.View;

import adlibrary.bean.AdInfo;

public interface f {
    void a(View view, AdInfo adInfo);
}
