/*
 * Converts JSON text into beans or collections with Gson, creating a new Gson on each call. The
 * three collection methods share one shape: parse the text into a tree, take the top-level array
 * if there is one, and convert each element to cls. They differ only in the collection type and,
 * for the message list, the element order.
 */
package com.aldano.star.old.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedList;

public class GsonUtils {

    /**
     * 功能描述：json转bean
     *
     * @param json json字符串
     */
    public static <T> T json2Bean(String json, Class<T> zClass) {
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw JsonSyntaxException.
        return gson.fromJson(json, zClass);
    }

    /**
     * 功能描述：json转list
     *
     * @param json 对象数组
     */
    public static <T> ArrayList<T> jsonToList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        //首先把json格式的字符串转换为jsonElement对象
        JsonElement jsonElement = parser.parse(json);
        JsonObject jsonObj = null;
        //如果传入的是对象
        if (jsonElement.isJsonObject()) {
            jsonObj = jsonElement.getAsJsonObject();
        }
        JsonArray jsonElements = new JsonArray();
        //如果传入的是数组
        if (jsonElement.isJsonArray()) {
            jsonElements = jsonElement.getAsJsonArray();
        }
        // Elements are converted one by one, so an element that does not fit cls throws and no
        // list is returned.
        for (JsonElement je : jsonElements) {
            list.add(gson.fromJson(je, cls));
        }
        return list;
    }


    public static <T> LinkedList<T> jsonToLinkedList(String json, Class<T> cls) {
        LinkedList<T> list = new LinkedList<>();
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        //首先把json格式的字符串转换为jsonElement对象
        JsonElement jsonElement = parser.parse(json);
        JsonObject jsonObj = null;
        //如果传入的是对象
        if (jsonElement.isJsonObject()) {
            jsonObj = jsonElement.getAsJsonObject();
        }
        JsonArray jsonElements = new JsonArray();
        //如果传入的是数组
        if (jsonElement.isJsonArray()) {
            jsonElements = jsonElement.getAsJsonArray();
        }
        for (JsonElement je : jsonElements) {
            list.add(gson.fromJson(je, cls));
        }
        return list;
    }


    public static <T> LinkedList<T> jsonToMsgLinkedList(String json, Class<T> cls) {
        LinkedList<T> list = new LinkedList<>();
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        //首先把json格式的字符串转换为jsonElement对象
        JsonElement jsonElement = parser.parse(json);
        JsonObject jsonObj = null;
        //如果传入的是对象
        if (jsonElement.isJsonObject()) {
            jsonObj = jsonElement.getAsJsonObject();
        }
        JsonArray jsonElements = new JsonArray();
        //如果传入的是数组
        if (jsonElement.isJsonArray()) {
            jsonElements = jsonElement.getAsJsonArray();
        }
        for (JsonElement je : jsonElements) {
            // addFirst reverses the order: an array [a, b, c] yields the list c, b, a.
            list.addFirst(gson.fromJson(je, cls));
        }
        return list;
    }


}
