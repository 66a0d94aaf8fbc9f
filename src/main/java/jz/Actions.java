/*
 * String constants whose values equal their field names: one agreement action, one back-button
 * action and four appeal actions.
 */
package jz;

/**
 * h5 交互的 action 名称
 */

public class Actions {
    public static final String signFaceAgreement = "signFaceAgreement";

    /**
     * 展示回退按钮
     */
    public static final String showBackButton = "showBackButton";


    /*
     * 申诉场景
     * */
    public static final String getAppealInfo = "getAppealInfo";
    public static final String takeAppealPhoto = "takeAppealPhoto";
    public static final String submitAppeal = "submitAppeal";
    public static final String noticeAppealResult = "noticeAppealResult";
}
