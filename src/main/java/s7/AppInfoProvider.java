/*
 * Interface, marked @Keep, through which the host supplies user identity, phone, token, city,
 * business-line and role types, language and platform, plus actions to refresh the token and clear
 * data on logout.
 */
package s7;

import uz.Keep;

@Keep
public interface AppInfoProvider {

    /**
     * 获取用户id
     */
    String getUserId();


    /**
     * 获取用户手机号码
     */
    String getPhone();


    /**
     * 获取用户TOKEN值
     */
    String getToken();


    /**
     * 获取城市ID
     */
    String getCityId();


    /**
     * 获取业务线TYPE
     */
    int getBizType();


    /**
     * 获取用户当前的角色身份
     */
    int getAppType();



    /**
     * 获取用户当前的语言
     */
    String getLanguage();



    /**
     * 获取用户当前的发起方标识
     */
    String getPlatform();


    /**
     * 刷新TOKEN
     */
    void refresh();

    /**
     * 退出登录 清除数据
     */
    void clear();
}
