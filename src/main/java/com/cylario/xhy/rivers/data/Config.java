/*
 * Stores the server username, password and address in a private SharedPreferences file, reached
 * through one lazily created instance. Each setter writes its key and commits at once, and each
 * getter reads the same key back, giving an empty string when nothing has been stored yet.
 */
package com.cylario.xhy.rivers.data;

import android.app.Activity;
import android.content.SharedPreferences;

import com.cylario.xhy.MyApplication;

public final class Config {

    private static final String CONFIG_FILE_NAME = "xhy_conf";

    private static Config ins = null;

    private String username = "";
    private String password = "";


    private static final String SERVER_USER = "server_username";
    private static final String SERVER_PSD = "server_password";
    private static final String SERVER_ADDR = "server_addr";
    private static final String DEF_SERVER = "";

    private SharedPreferences sp;

    /**
     * Opens the preference file through the application object, so that object must already exist
     * when getIns is first called.
     */
    private Config() {
        sp = MyApplication.get().getSharedPreferences(CONFIG_FILE_NAME,
                Activity.MODE_PRIVATE);
    }

    public static Config getIns() {
        if (ins == null) {
            ins = new Config();
        }
        return ins;
    }

    public String getUsername() {
        return sp.getString(SERVER_USER, "");
    }

    public void setUsername(String username) {
        // commit writes to disk on the calling thread before returning, so a get that runs right
        // after it sees the new value.
        sp.edit().putString(SERVER_USER, username).commit();
    }

    public String getPassword() {
        return sp.getString(SERVER_PSD, "");
    }

    public void setPassword(String password) {
        sp.edit().putString(SERVER_PSD, password).commit();
    }

    public void setServerAddr(String serverAdrr) {
        sp.edit().putString(SERVER_ADDR, serverAdrr).commit();
    }

    public String getServerAddr() {
        return sp.getString(SERVER_ADDR, DEF_SERVER);
    }
}
