package jz;

/**
 * 加载的h5的场景
 */

public class Scenes {
    /**
     * 签署面对面人证核身协议
     */
    public static final String SCENE_SIGN_FACE_AGREEMENT = "scene_sign_face_agreement";

    /**
     * 申诉
     */
    public static final String SCENE_APPEAL = "scene_appeal";
}
