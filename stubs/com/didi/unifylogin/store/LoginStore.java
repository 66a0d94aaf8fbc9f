// Stand-in for the unified login SDK's store (sign-in is not rebuilt here): holds the phone of the
// signed-in user, none until a login sets one.
package com.didi.unifylogin.store;

public class LoginStore {
    private static final LoginStore INSTANCE = new LoginStore();
    private String phone;

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
