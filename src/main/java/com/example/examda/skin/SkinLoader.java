package com.example.examda.skin;

import android.app.Activity;

import com.bravoza.library.methods.util.InputValidator;
import com.example.examda.util.PreferenceUtil;
import com.example.examda.util.TextDateUtil;
import com.example.examda.util.ZipExtractor;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * The downloaded skin: its zip is unpacked under SKINCACHE/md5(skin URL)/, the preferences keep
 * the skin URL ("loadRUL"), the folder inside the zip ("skinMark") and the config file
 * ("skinConfig"), and the config file is read into a SkinBean.
 */
public class SkinLoader {

    static String cacheDir(String url) {
        // Hashing the URL gives each skin URL its own folder, so unpacking one skin never
        // overwrites another's files.
        return new InputValidator().getRootPath() + "/.233/233/SKINCACHE/" + TextDateUtil.md5(url) + "/";
    }

    /**
     * Unpacks the downloaded zip of the skin at url; the files, or null when it cannot be read.
     */
    public static ArrayList unzip(Activity activity, String zipPath, String url) {
        try {
            String dir = cacheDir(url);
            // The result is ignored, so a folder that already exists is fine.
            new File(dir).mkdirs();
            ArrayList files = ZipExtractor.unzip(activity, zipPath, dir);
            // The preferences are written only after unzip returns without throwing, so a failed
            // unpack leaves the earlier skin current.
            PreferenceUtil.putPreference(activity, "loadRUL", url);
            PreferenceUtil.putPreference(activity, "isSkinCache", true);
            return files;
        } catch (Exception e) {
            return null;
        }
    }

    /** The skin unpacked last. */
    public static SkinBean load(Activity activity) {
        // Before any skin is unpacked this passes "", which gives null.
        return load(activity, (String) PreferenceUtil.getPreference(activity, "loadRUL", ""));
    }

    public static SkinBean load(Activity activity, String url) {
        return loadSkinBean(activity, url);
    }

    /**
     * The config of the skin at url, or null when that skin is not unpacked or its config cannot
     * be read.
     */
    public static SkinBean loadSkinBean(Activity activity, String url) {
        String config = (String) PreferenceUtil.getPreference(activity, "skinConfig", "");
        // The stored config must lie inside this URL's folder, so a config left from another skin
        // counts as no skin. A deleted file counts as none too.
        if (url == null || url.equals("") || !config.startsWith(cacheDir(url)) || !new File(config).exists()) {
            return null;
        }
        try {
            Reader reader = new InputStreamReader(new FileInputStream(config), "UTF-8");
            try {
                return new Gson().fromJson(reader, SkinBean.class);
            } finally {
                // Closed even when Gson throws on malformed JSON. The catch below then returns
                // null.
                reader.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
