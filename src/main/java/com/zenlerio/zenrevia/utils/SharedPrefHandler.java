/*
 * Stores and reads single string, long and float values in one private preferences file, which
 * every method opens by the same name. Keys are chosen by callers, and each read method returns a
 * fixed default when the key is absent.
 */
package com.zenlerio.zenrevia.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefHandler {
	
	public static void writeSharedPref(Context context,String sharedPrefName, String writeValue)
	{
		SharedPreferences pref = context.getSharedPreferences("com.zenlerio.zenrevia",Context.MODE_PRIVATE);
		// commit() writes synchronously before returning; its success flag is ignored.
		pref.edit().putString(sharedPrefName, writeValue).commit();
	}
	
	public static String readSharedPref(Context context,String sharedPrefName)
	{
		SharedPreferences pref = context.getSharedPreferences("com.zenlerio.zenrevia",Context.MODE_PRIVATE);
		// A missing key gives "", so callers cannot tell "never stored" from an empty stored
		// string. Reading a key stored under another type throws ClassCastException.
		return pref.getString(sharedPrefName, "");
	}
	
	public static void writeSharedPrefLong(Context context,String sharedPrefName, long writeValue)
	{
		SharedPreferences pref = context.getSharedPreferences("com.zenlerio.zenrevia",Context.MODE_PRIVATE);
		pref.edit().putLong(sharedPrefName, writeValue).commit();
	}
	
	public static long readSharedPrefLong(Context context, String sharedPrefName)
	{
		SharedPreferences pref = context.getSharedPreferences("com.zenlerio.zenrevia",Context.MODE_PRIVATE);
		// Absent keys give 0, and the float reader likewise gives 0, so a stored zero looks the
		// same as no entry.
		return pref.getLong(sharedPrefName, 0);
	}
	
	public static void writeSharedPrefFloat(Context context,String sharedPrefName, float writeValue)
	{
		SharedPreferences pref = context.getSharedPreferences("com.zenlerio.zenrevia",Context.MODE_PRIVATE);
		pref.edit().putFloat(sharedPrefName, writeValue).commit();
	}
	
	public static float readSharedPrefFloat(Context context, String sharedPrefName)
	{
		SharedPreferences pref = context.getSharedPreferences("com.zenlerio.zenrevia",Context.MODE_PRIVATE);
		return pref.getFloat(sharedPrefName, 0);
	}

}
