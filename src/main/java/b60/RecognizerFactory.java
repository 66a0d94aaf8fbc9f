/*
 * Static entry point that hands engine creation, with its init parameters and listener, to the
 * Provider singleton; no engine is built here.
 */
package b60;

import a60.Provider;

import c60.InitListener;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;

/**
 * 引擎工厂类
 */
public class RecognizerFactory {
    /**
     * 创建引擎
     *
     * @param initParams      初始化参数
     * @param initListener    初始化回调
     */
    public static Recognizer create(EidlinkInitParams initParams, InitListener initListener) {
        return Provider.getInstance().create(initParams, initListener);
    }
}
