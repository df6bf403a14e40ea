/*
 * Stand-in for the Flutter embedding's FlutterActivity (the Flutter engine can't be had here): a plain Activity
 * that makes one FlutterEngine in onCreate and hands it to configureFlutterEngine. No Dart runs; the host (a test
 * or a console) plays the Dart side through getFlutterEngine().getDartExecutor().
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
