/*
 * Keeps process-wide login callbacks in static fields, so any part of the module can register a
 * callback or look one up without passing references around. Five event kinds allow many
 * subscribers; each is held in a ConcurrentLinkedQueue with add, remove and get methods. Every
 * other hook holds one implementation, which its setter replaces and its getter returns.
 * Registrations live as long as the loaded class and persist until they are removed or
 * overwritten. Every field is public, so assigning a field directly has the same effect as calling
 * its accessor.
 */
package com.didi.unifylogin.listener;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ListenerManager {

    /**
     * A ConcurrentLinkedQueue lets listeners be added or removed from any thread while another
     * thread iterates. Iteration is weakly consistent and never throws
     * ConcurrentModificationException. Duplicates are kept, so a listener added twice appears
     * twice when the queue is iterated.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> loginListeners = new ConcurrentLinkedQueue<>();

    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> loginJumpListeners = new ConcurrentLinkedQueue<>();

    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> loginOutListeners = new ConcurrentLinkedQueue<>();

    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> tokenListeners = new ConcurrentLinkedQueue<>();

    /**
     * Like the four queues above, this starts empty rather than null, so iterating it before
     * anything registers simply visits nothing.
     */
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> bizLoginListeners = new ConcurrentLinkedQueue<>();

    //modify listener
    public static LoginListeners.ModifyPasswordListener modifyPasswordListener;

    /**
     * Each single-slot hook from here down is null until its setter runs. A later set replaces the
     * earlier value without notice, so only the most recent registration is kept.
     */
    public static LoginListeners.ModifyEmailListener modifyEmailListener;

    public static LoginListeners.WebViewListener webViewListener;

    public static LoginListeners.WhatsAppListener whatsAppListener;

    public static LoginListeners.MultiFactorListener multiFactorListener;


    //cancel acc finish listener
    public static LoginListeners.CancelAccFinishListener cancelAccFinishListener;

    //loading view listener
    public static LoginListeners.LoadingViewListener loadingViewListener;

    /**
     * The field name matches the getter prefix, which is why its accessor is spelled
     * getGetParamsListener.
     */
    public static LoginListeners.GetParamsListener getParamsListener;

    //loginbaseActivity delegate
    public static LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate;

    //login Interceptor
    public static LoginListeners.LoginInterceptor loginInterceptor;

    public static LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate;

    public static LoginListeners.SetCellListener setCellListener;

    public static LoginListeners.GlobalizationListener globalizationListener;

    public static LoginListeners.FaceListener faceListener;

    public static LoginListeners.ExtraInfoListener extraInfoListener;

    public static LoginListeners.PrivacyListener privacyListener;

    public static LoginListeners.LocationListener locationListener;

    public static LoginListeners.CustomStateFragment customStateFragment;

    public static LoginListeners.VerifyCodeListener verifyCodeListener;

    /**
     * ConcurrentLinkedQueue.add throws NullPointerException on null, so callers must pass a real
     * listener. There is no duplicate check: adding the same object twice stores two entries.
     */
    public static void addLoginListener(LoginListeners.LoginListener l) {
        loginListeners.add(l);
    }

    /**
     * The same null and duplicate rules as addLoginListener apply to this queue.
     */
    public static void addLoginJumpListener(LoginListeners.LoginJumpListener l) {
        loginJumpListeners.add(l);
    }

    public static void addLoginOutListener(LoginListeners.LoginOutListener l) {
        loginOutListeners.add(l);
    }

    public static void addTokenListener(LoginListeners.TokenListener l) {
        tokenListeners.add(l);
    }

    public static void addBizLoginListener(LoginListeners.BizLoginListener l) {
        bizLoginListeners.add(l);
    }

    /**
     * Removes only the first entry equal to l by equals(). If a listener was added twice, it is
     * still registered once afterwards. Removing a listener that was never added changes nothing.
     */
    public static void removeLoginListener(LoginListeners.LoginListener l) {
        loginListeners.remove(l);
    }

    /**
     * The same single-occurrence removal rule as removeLoginListener applies here.
     */
    public static void removeLoginJumpListener(LoginListeners.LoginJumpListener l) {
        loginJumpListeners.remove(l);
    }

    public static void removeLoginOutListener(LoginListeners.LoginOutListener l) {
        loginOutListeners.remove(l);
    }

    public static void removeTokenListener(LoginListeners.TokenListener l) {
        tokenListeners.remove(l);
    }

    public static void removeBizLoginListener(LoginListeners.BizLoginListener l) {
        bizLoginListeners.remove(l);
    }

    /**
     * Returns the shared queue itself rather than a copy. A caller that adds, removes or clears
     * through the returned reference changes what every other caller of this class sees.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> getLoginListeners() {
        return loginListeners;
    }

    /**
     * Like the other queue getters, this hands out the live queue, so iterate it rather than hold
     * on to it as a stable snapshot.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> getLoginJumpListeners() {
        return loginJumpListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> getLoginOutListeners() {
        return loginOutListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> getTokenListeners() {
        return tokenListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> getBizLoginListeners() {
        return bizLoginListeners;
    }

    /**
     * Passing null empties the slot; after that, getModifyPasswordListener returns null.
     */
    public static void setModifyPasswordListener(LoginListeners.ModifyPasswordListener listener) {
        modifyPasswordListener = listener;
    }

    /**
     * Returns null if no listener was ever set or the slot was cleared, so callers need a null
     * check before invoking it.
     */
    public static LoginListeners.ModifyPasswordListener getModifyPasswordListener() {
        return modifyPasswordListener;
    }

    public static void setModifyEmailListener(LoginListeners.ModifyEmailListener listener) {
        modifyEmailListener = listener;
    }

    public static LoginListeners.ModifyEmailListener getModifyEmailListener() {
        return modifyEmailListener;
    }

    /**
     * The parameter is capitalised (Listener) but is assigned to the field exactly like the other
     * setters.
     */
    public static void setWebViewListener(LoginListeners.WebViewListener Listener) {
        webViewListener = Listener;
    }

    public static LoginListeners.WebViewListener getWebViewListener() {
        return webViewListener;
    }

    public static void setWhatsAppListener(LoginListeners.WhatsAppListener Listener) {
        whatsAppListener = Listener;
    }

    public static LoginListeners.WhatsAppListener getWhatsAppListener() {
        return whatsAppListener;
    }

    public static void setMultiFactorListener(LoginListeners.MultiFactorListener Listener) {
        multiFactorListener = Listener;
    }

    public static LoginListeners.MultiFactorListener getMultiFactorListener() {
        return multiFactorListener;
    }

    /**
     * Only one finish listener is held, so a second registration replaces the first instead of
     * adding to it.
     */
    public static void setCancelAccFinishListener(LoginListeners.CancelAccFinishListener listener) {
        cancelAccFinishListener = listener;
    }

    public static LoginListeners.CancelAccFinishListener getCancelAccFinishListener() {
        return cancelAccFinishListener;
    }

    /**
     * Setting null removes the current loading-view listener; getLoadingViewListener then returns
     * null.
     */
    public static void setLoadingViewListener(LoginListeners.LoadingViewListener listener) {
        loadingViewListener = listener;
    }

    public static LoginListeners.LoadingViewListener getLoadingViewListener() {
        return loadingViewListener;
    }

    public static void setGetParamsListener(LoginListeners.GetParamsListener listener) {
        getParamsListener = listener;
    }

    public static LoginListeners.GetParamsListener getGetParamsListener() {
        return getParamsListener;
    }

    /**
     * The delegate is stored as-is, and the most recent call wins.
     */
    public static void setLoginBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate delegate) {
        loginBaseActivityDelegate = delegate;
    }

    public static LoginListeners.LoginBaseActivityDelegate getLoginBaseActivityDelegate() {
        return loginBaseActivityDelegate;
    }

    /**
     * Holds one interceptor at a time. Setting a new one replaces the old one rather than chaining
     * them.
     */
    public static void setLoginInterceptor(LoginListeners.LoginInterceptor delegate) {
        loginInterceptor = delegate;
    }

    /**
     * Null until setLoginInterceptor has been called with a non-null value.
     */
    public static LoginListeners.LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }

    public static void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate delegate) {
        guidePermissionsDelegate = delegate;
    }

    public static LoginListeners.GuidePermissionsDelegate getGuidePermissionsDelegate() {
        return guidePermissionsDelegate;
    }

    public static void setSetCellListener(LoginListeners.SetCellListener listener) {
        setCellListener = listener;
    }

    public static LoginListeners.SetCellListener getSetCellListener() {
        return setCellListener;
    }

    /**
     * The parameter shadows the static field, so the class-qualified name is needed to assign the
     * field rather than the parameter.
     */
    public static void setGlobalizationListener(LoginListeners.GlobalizationListener globalizationListener) {
        ListenerManager.globalizationListener = globalizationListener;
    }

    public static LoginListeners.GlobalizationListener getGlobalizationListener() {
        return globalizationListener;
    }

    /**
     * Stores the argument into faceListener despite the parameter's name.
     */
    public static void setFaceListener(LoginListeners.FaceListener globalizationListener) {
        ListenerManager.faceListener = globalizationListener;
    }

    public static LoginListeners.FaceListener getFaceListener() {
        return faceListener;
    }

    public static void setExtraInfoListener(LoginListeners.ExtraInfoListener l) {
        ListenerManager.extraInfoListener = l;
    }

    public static LoginListeners.ExtraInfoListener getExtraInfoListener() {
        return extraInfoListener;
    }

    public static void setPrivacyListener(LoginListeners.PrivacyListener l) {
        ListenerManager.privacyListener = l;
    }

    public static LoginListeners.PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    /**
     * The field is qualified with the class name here because the parameter has the same name.
     */
    public static void setLocationListener(LoginListeners.LocationListener locationListener) {
        ListenerManager.locationListener = locationListener;
    }

    public static LoginListeners.LocationListener getLocationListener() {
        return locationListener;
    }

    /**
     * The class-qualified assignment targets the static field; the unqualified name would refer to
     * the parameter.
     */
    public static void setCustomStateFragment(LoginListeners.CustomStateFragment customStateFragment) {
        ListenerManager.customStateFragment = customStateFragment;
    }

    public static LoginListeners.CustomStateFragment getCustomStateFragment() {
        return customStateFragment;
    }

    /**
     * Like every single-slot setter, this overwrites whatever verify-code listener was registered
     * before.
     */
    public static void setVerifyCodeListener(LoginListeners.VerifyCodeListener listener) {
        verifyCodeListener = listener;
    }

    /**
     * Returns null until setVerifyCodeListener has stored a value.
     */
    public static LoginListeners.VerifyCodeListener getVerifyCodeListener() {
        return verifyCodeListener;
    }
}
