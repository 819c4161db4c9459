/*
 * Stores each list under its own key as a single JSON string and reads it back with Gson.
 * Additions read the whole list, append to it and write it all back, while the save methods
 * replace it outright. A read of a key that was never written returns null.
 */
package com.aldevan.phoneasus.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldevan.phoneasus.model.Contact;
import com.aldevan.phoneasus.model.ContactGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps the favorites and the groups in the app's SharedPreferences, as JSON lists in stored order.
 */
public class PreferenceStore {

    static final String FAVORITES = "favorites";

    static final String GROUPS = "groups";

    private static SharedPreferences preferences(Context context) {
        // Both keys share one private preferences file named contacts.
        return context.getSharedPreferences("contacts", Context.MODE_PRIVATE);
    }

    static <T> T read(Context context, String key, TypeToken<T> type) {
        String json = preferences(context).getString(key, null);
        if (json == null) {
            return null;
        }
        // The TypeToken keeps the list's element type, which Gson needs in order to build Contact
        // or ContactGroup objects rather than maps.
        return new Gson().fromJson(json, type.getType());
    }

    private static void write(Context context, String key, Object value) {
        // commit writes synchronously, so a read made right after this sees the new value.
        preferences(context).edit().putString(key, new Gson().toJson(value)).commit();
    }

    /**
     * Adding the same contact twice stores it twice; nothing here checks for duplicates.
     */
    public static void addFavorite(Context context, Contact contact) {
        ArrayList<Contact> favorites = DataLoader.getFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        favorites.add(contact);
        saveFavorites(context, favorites);
    }

    public static void saveFavorites(Context context, ArrayList<Contact> favorites) {
        write(context, FAVORITES, favorites);
    }

    public static void addGroup(Context context, ContactGroup group) {
        ArrayList<ContactGroup> groups = DataLoader.getGroups(context);
        if (groups == null) {
            groups = new ArrayList<>();
        }
        groups.add(group);
        saveGroups(context, groups);
    }

    public static void saveGroups(Context context, ArrayList<ContactGroup> groups) {
        write(context, GROUPS, groups);
    }

}
