/*
 * Checks that ApiConfig builds its URLs from the examda.baseUrl, examda.webBaseUrl and
 * examda.baseUrl.<n> system properties, and that a selected environment reads its own numbered
 * base. clearSettings removes the properties and restores environment 0 after each test, so
 * settings do not leak into other tests.
 */
package com.example.examda.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

/** The hosts come from the examda.* settings; an environment picked on the splash reads its own. */
public class ApiConfigTest {

    @After
    public void clearSettings() {
        System.clearProperty("examda.baseUrl");
        System.clearProperty("examda.baseUrl.2");
        System.clearProperty("examda.webBaseUrl");
        ApiConfig.setEnvironment(0);
    }

    @Test
    public void urlsAreBuiltOnTheConfiguredHosts() {
        // With examda.baseUrl unset, there is no host.
        assertNull(ApiConfig.getHost());
        System.setProperty("examda.baseUrl", "http://127.0.0.1:8030/");

        // A new instance is built after each change, so its URL fields show the properties set
        // just before.
        assertEquals("http://127.0.0.1:8030/v1/account/user/loginnew", new ApiConfig().urlLoginNew);
        assertEquals("http://127.0.0.1:8030/m/help/index", new ApiConfig().urlHelpBase);
        assertEquals("127.0.0.1", ApiConfig.getHost());

        System.setProperty("examda.webBaseUrl", "http://127.0.0.1:8031/");
        System.setProperty("examda.baseUrl.2", "http://127.0.0.1:8032/");
        // Environment 2 takes the API base from examda.baseUrl.2, while the help page keeps using
        // examda.webBaseUrl.
        ApiConfig.setEnvironment(2);
        assertEquals("http://127.0.0.1:8032/v1/account/user/loginnew", new ApiConfig().urlLoginNew);
        assertEquals("http://127.0.0.1:8031/m/help/index", new ApiConfig().urlHelpBase);
    }
}
