// Stand-in for the Xiaoneng chat SDK's Tracker: usage tracking, which records and sends nothing.
package cn.xiaoneng.config;

public class Tracker {
    public static void track(String category, String action) {
    }
}
