/*
 * Static wrapper around the unified login library: it writes token, phone, role, user id and name,
 * launches login, password, phone-number and multi-factor screens, and reads login state.
 * Launching methods pass their context through resolveContext, so a null context falls back to the
 * application context; openLoginPage, verifyMultiFactor and exitLogin pass it unchanged. Results
 * from library listeners are logged and relayed to optional caller callbacks.
 */
package eo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.PassportService;
import com.didi.sdk.foundation.passport.PassportSpiDeps;
import com.didi.unifylogin.api.OneLoginFacade;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;
import com.didi.unifylogin.utils.LoginProgressDialog;

public class LoginHelper {
    public static void saveToken(String token) {
        // Null or empty tokens return early, so a stored token is not replaced with a blank one.
        if (TextUtils.isEmpty(token)) {
            return;
        }

        OneLoginFacade.getConfig().setToken(token);
    }

    /**
     * Writes straight to the LoginStore singleton with no error handling, unlike setRegisterPhone.
     */
    public static void setLoginPhone(String phone) {
        LoginStore.getInstance().setPhone(phone);
    }

    public static void exitLogin(Context context) {
        OneLoginFacade.getFunction().logout(context);
    }

    /**
     * Logs start and success; callback may be null, and a cancel produces no call or log.
     */
    public static void updatePassword(Context context, final SuccessCallback callback) {
        PassportSpiDeps.Companion.getLogger().info("start update password!");
        OneLoginFacade.getAction().modifyPassword(resolveContext(context), new LoginListeners.ModifyPasswordListener() {
            @Override
            public void onSuccess(Activity activity) {
                PassportSpiDeps.Companion.getLogger().info("driver login sdk update password success!");
                if (null != callback) {
                    callback.onSuccess(activity);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Same pattern as updatePassword, using the library's set-cell flow.
     */
    public static void updatePhoneNumber(Context context, final SuccessCallback callback) {
        PassportSpiDeps.Companion.getLogger().info("start update phone number!");
        OneLoginFacade.getAction().setCell(resolveContext(context), new LoginListeners.SetCellListener() {
            @Override
            public void onSuccess(Activity activity) {
                PassportSpiDeps.Companion.getLogger().info("driver login sdk update phone number success!");
                if (null != callback) {
                    callback.onSuccess(activity);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Passes context unchanged, so null is not replaced; failure, cancel and success are each
     * logged and forwarded when callback is non-null.
     */
    public static void verifyMultiFactor(Context context, int reqCode, String params, final PassportService.MultiFactorCallback callback) {
        OneLoginFacade.getAction().verifyMultiFactor(context, reqCode, params, new LoginListeners.MultiFactorListener() {
            @Override
            public void onSuccess(Activity activity) {
                PassportSpiDeps.Companion.getLogger().info("driver login sdk multi factor verify success!");
                if (null != callback) {
                    callback.onSuccess(activity);
                }
            }

            @Override
            public void onFail(Exception ex) {
                PassportSpiDeps.Companion.getLogger().info("driver login sdk multi factor verify fail：" + ex.getMessage());
                if (null != callback) {
                    callback.onFail();
                }
            }

            @Override
            public void onCancel() {
                PassportSpiDeps.Companion.getLogger().info("driver login sdk multi factor verify cancel!");
                if (null != callback) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * A non-null context is returned as is; otherwise the application context from the dependency
     * holder is used instead.
     */
    public static Context resolveContext(Context context) {
        return context != null ? context : PassportSpiDeps.Companion.getAppInfo().getAppContext();
    }

    public static void hideLoginProgress() {
        LoginProgressDialog.dismiss();
    }

    public static void openLoginPage(Context context, int type) {
        OneLoginFacade.getAction().openLoginPage(context, type);
    }

    /**
     * Only SecurityException is caught and logged; the caller gets no signal that the login screen
     * failed to open, and other exceptions propagate.
     */
    public static void startLoginActivity(Context context) {
        try {
            OneLoginFacade.getAction().startLogin(resolveContext(context));
        } catch (SecurityException e) {
            PassportSpiDeps.Companion.getLogger().error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }

    /**
     * Unlike startLoginActivity, there is no SecurityException handling here.
     */
    public static void startLoginFlow(Context context) {
        OneLoginFacade.getAction().showLogin(resolveContext(context));
    }

    /**
     * requestCode is passed through unchanged; SecurityException is swallowed as in
     * startLoginActivity.
     */
    public static void startLoginActivityForResult(Context context, int requestCode) {
        try {
            OneLoginFacade.getAction().startLoginForResult(resolveContext(context), requestCode);
        } catch (SecurityException e) {
            PassportSpiDeps.Companion.getLogger().error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }

    /**
     * What gets cleared is decided by LoginStore.reset.
     */
    public static void reset() {
        LoginStore.getInstance().reset();
    }

    public static String getOneLoginActivityName() {
        return OneLoginActivity.class.getName();
    }

    /**
     * Any exception from the store is caught and logged together with the phone value, so the
     * caller never sees a failure.
     */
    public static void setRegisterPhone(String phone) {
        try {
            OneLoginFacade.getStore().setPhone(phone);
        } catch (Exception e) {
            PassportSpiDeps.Companion.getLogger().info("handleRegisterFromPassenger set phone fail, phone:" + phone);
        }
    }

    /**
     * The role, uid and name setters write to the LoginStore singleton, while hasRole, getRole and
     * isLoggedIn read through the facade's store.
     */
    public static void setRole(int role) {
        LoginStore.getInstance().setRole(role);
    }

    public static void setUserId(long uid) {
        LoginStore.getInstance().setUid(uid);
    }

    public static void saveUserName(String name) {
        LoginStore.getInstance().setUserName(name);
    }

    /**
     * Its single method receives the activity the library reports on success; there is no cancel
     * or failure method.
     */
    public interface SuccessCallback {
        void onSuccess(Activity loginActivity);
    }

    public static boolean hasRole(int role) {
        return OneLoginFacade.getStore().hasRole(role);
    }

    public static int getRole() {
        return OneLoginFacade.getStore().getRole();
    }

    public static void addBizLoginListener(LoginListeners.BizLoginListener listener) {
        OneLoginFacade.getFunction().addBizLoginListener(listener);
    }

    public static boolean isLoggedIn() {
        return OneLoginFacade.getStore().isLoggedIn();
    }
}
