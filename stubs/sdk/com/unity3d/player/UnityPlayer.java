// Stand-in for the Unity player: a plain text view instead of the 3D engine. It shows which model
// it was asked for (from com.soldetro.modelloader.Loader) and whether that bundle file exists.
package com.unity3d.player;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.soldetro.modelloader.Loader;

import java.io.File;

public class UnityPlayer extends TextView {

    private static final String FILE_SCHEME = "file://";

    private boolean stopped;

    public UnityPlayer(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(describeModel());
    }

    private static String describeModel() {
        String path;
        String bundle;
        String model;
        try {
            path = Loader.initPath();
            bundle = Loader.assetBundleName();
            model = Loader.modelName();
        } catch (NullPointerException e) {
            // Loader's getters throw until the app has set them.
            return "no model";
        }
        if (path.startsWith(FILE_SCHEME)) {
            path = path.substring(FILE_SCHEME.length());
        }
        // File drops the doubled slashes of the path the app builds.
        File file = new File(path, bundle);
        return "model: " + model + "\n" + file.getPath() + "\n"
                + (file.isFile() ? "bundle found" : "bundle missing");
    }

    /** Stops the player; the view says so. */
    public void quit() {
        if (!stopped) {
            stopped = true;
            append("\nstopped");
        }
    }
}
