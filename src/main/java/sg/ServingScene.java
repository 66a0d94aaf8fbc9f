/*
 * Shows a serving scene from a Context with text and extra strings, and toggles it on or off.
 */
package sg;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 接驾场景
 */
public interface ServingScene {

    /**
     * SOURCE retention drops the annotation from class files; only its constants stay usable at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SceneType {
        int SCENE_ONE = 1;
        int SCENE_TWO = 2;
        int SCENE_THREE = 3;
    }

    String PARAMS_SCENE = "params_scene";
    String PARAMS_MSG = "params_msg";

    void showScene(Context context, int scene, String text, String extra);
    void setEnabled(boolean enabled);
}
