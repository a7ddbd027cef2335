// Stand-in for the libVLC wrapper's util.Strings: time formatting for the player's labels.
package org.videolan.libvlc.util;

import java.util.Locale;

public class Strings {
    /** "MM:SS", or "H:MM:SS" from one hour on; a leading "-" for negative times. */
    public String millisToString(long millis) {
        boolean negative = millis < 0;
        long seconds = Math.abs(millis) / 1000L;
        long hours = seconds / 3600L;
        long minutes = (seconds / 60L) % 60L;
        long secs = seconds % 60L;
        String time = hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
        return negative ? "-" + time : time;
    }
}
