/*
 * Reads a JSON response: one helper returns the text of its "data" field, and the other maps the
 * whole response onto a class with Gson when that field is present.
 */
package com.aldano.star.old.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class BeansGsonProjectUttils {
	public static <T> T BeansStringToJson(String jsonString, Class<T> cls) {
		try {
			if (TextUtils.isEmpty(jsonString)) {
				return null;
			}
			JSONObject jsonObject = new JSONObject(jsonString);
			// optString gives an empty string when "data" is absent, so the result is null.
			String objString = jsonObject.optString("data");
			if (TextUtils.isEmpty(objString)) {
				return null;
			} else {
				// The full response is passed to Gson, not the data text, so cls must model the
				// outer object.
				return  new Gson().fromJson(jsonString,cls);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String BeansStringToJson(String jsonString) {
		try {
			if (TextUtils.isEmpty(jsonString)) {
				return null;
			}
			JSONObject jsonObject = new JSONObject(jsonString);
			String objString = jsonObject.optString("data");
			return objString;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}


	
}
