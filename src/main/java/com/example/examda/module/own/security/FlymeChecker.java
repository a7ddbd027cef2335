/*
 * Reports whether the system build display id contains a fixed lowercase marker. The system
 * property is read through reflection on android.os.SystemProperties, a class the public SDK does
 * not expose to apps.
 */
package com.example.examda.module.own.security;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FlymeChecker {
	
	  public static boolean isFlyme()
	  {
	    String display = getSystemProperty("ro.build.display.id", "");
	    // An empty or missing property yields false; the lowercased comparison matches the marker
	    // in any letter case.
	    return (!TextUtils.isEmpty(display)) && ((display.contains("flyme")) || (display.toLowerCase().contains("flyme")));
	  }
	  
	  private static String getSystemProperty(String key, String defaultValue)
	  {
	    String value = null;
	    try
	    {
	      Class<?> propertiesClass = Class.forName("android.os.SystemProperties");
	      Method getMethod = propertiesClass.getMethod("get", new Class[] { String.class, String.class });
	      // Because get is static, the target object passed to invoke is ignored.
	      value = (String)getMethod.invoke(propertiesClass, new Object[] { key, defaultValue });
	    }
	    catch (ClassNotFoundException e)
	    {
	      // Each of the caught reflection failures gives null rather than defaultValue, and
	      // isFlyme treats that null as empty.
	      value = null;
	      
	    }
	    catch (NoSuchMethodException e)
	    {
	      value = null;
	    }
	    catch (IllegalAccessException e)
	    {
	      value = null;
	      
	    }
	    catch (IllegalArgumentException e)
	    {
	      value = null;
	      
	    }
	    catch (InvocationTargetException e)
	    {
	      value = null;
	    }
	    
	    return value;
	  }
}
