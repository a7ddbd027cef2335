/*
 * Writes a SharedPreferences editor through apply when the runtime has that method, looked up once
 * by reflection, and otherwise through commit.
 */
package com.example.examda.util;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class EditorCompat {
    /**
     * Resolved once when the class loads; null means apply is absent, so every call falls back to
     * commit.
     */
    private static final Method applyMethod = findApplyMethod();

    private static Method findApplyMethod() {
        try {
            Class cls = SharedPreferences.Editor.class;
            return cls.getMethod("apply");
		} catch (NoSuchMethodException e) {
			// 方法可能找不到
		}
        return null;
	}

	public static void applyOrCommit(SharedPreferences.Editor editor) {
		try {
			if (applyMethod != null) {
				applyMethod.invoke(editor);
				return;
			}
		} catch (IllegalArgumentException ie) {
			// 可能出现异常
		} catch (IllegalAccessException iae) {
			// 可能出现异常
		} catch (InvocationTargetException ite) {
			// 可能出现异常
		}
		// Reached when apply is absent or its reflective call threw; commit then writes the edits
		// synchronously.
		editor.commit();
	}
}
