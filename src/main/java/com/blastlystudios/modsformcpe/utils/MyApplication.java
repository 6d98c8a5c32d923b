/*
 * Application subclass that exposes itself through a static getter and keeps topic state shared
 * across the app.
 */
package com.blastlystudios.modsformcpe.utils;

import android.app.Application;

import app.logging.Logger;

import com.blastlystudios.modsformcpe.model.Topic;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private static MyApplication instance;

    /** The home screen's topics, offered by the search screen's topic picker. */
    public List<Topic> mainTopic = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until the application's onCreate has run.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void logScreen(Class screen) {
        // Writes one log line tagged with the given screen class.
        Logger.getLogger(screen).log("screen opened");
    }
}
