/*
 * Keeps the phone login credentials and security question in one shared object that round-trips
 * through Gson JSON; exitLogon blanks every field in place, while fromJson replaces the shared
 * object outright.
 */
package com.briteza.app.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MobileInfos {
    private static MobileInfos _instance = null;

    public String mobile   = "";
    public String password = "";
    public int    quid     = 0;
    public String question = "";
    public String answer   = "";
    public boolean isWxUsr = false;

    protected MobileInfos(){}

    public static MobileInfos instance(){
        if (_instance == null){
            _instance = new MobileInfos();
        }
        return _instance;
    }

    /**
     * Does nothing when no instance exists yet, so it never creates one just to clear it.
     */
    public static void exitLogon(){
        if (_instance != null){
            _instance.mobile   = "";
            _instance.password = "";
            _instance.quid     = 0;
            _instance.question = "";
            _instance.answer   = "";
            _instance.isWxUsr = false;
            toJson();
        }
    }

    public static String toJson(){
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(MobileInfos.instance());
    }

    public static MobileInfos fromJson(String json){
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        json = (json == null)? "":json;
        try{
            // A successful parse swaps the singleton; if Gson yields null, instance() below builds
            // a fresh default, while a parse error leaves the previous object in place and returns
            // it.
            _instance = gson.fromJson(json, MobileInfos.class);
            return (_instance!=null)?_instance:MobileInfos.instance();

        }catch (Exception e){
            Log.e("FIL_MESSAGE", "MobileInfos fromJson [JsonSyntaxException]:" + e.getMessage());
            return MobileInfos.instance();
        }
    }
}
