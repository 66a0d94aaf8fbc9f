/*
 * Wraps a LoadingDialog built in the constructor and exposes it through the LoadingDialogService
 * show, dismiss and query methods. All three show methods go through showDialog, which may replace
 * the message and, for a positive timeout, posts a Runnable that calls dismiss. dismiss closes the
 * dialog, then asks Schedulers to remove that Runnable and clears the field, so a later timed show
 * builds a new one. Exceptions from showing or dismissing are caught and ignored.
 */
package gm

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.UiThreadUtil
import com.didi.sdk.tools.widgets.R
import du.DefaultLoadingDialogFactory
import du.LoadingDialog
import du.LoadingDialogFactory

open class LoadingDialogHelper(
    context: Context,
    msg: String?,
    cancelable: Boolean = true,
    dimEnable: Boolean = true,
    factory: LoadingDialogFactory = DefaultLoadingDialogFactory()
) : DialogServiceProvider.LoadingDialogService {
    @JvmField
    protected var mDialog: LoadingDialog? = null
    protected var mAutoDismissRunnable: Runnable? = null
    /**
     * 是否正在等待
     *
     * @return true 正在弹出
     */
    val isLoading: Boolean
        get() = mDialog != null && mDialog!!.isShowingLoading()

    /**
     * 创建自动dismiss的任务
     */
    private fun scheduleAutoDismiss() {
        // An existing Runnable is reused, so the one that dismiss later removes is the same object
        // that was posted.
        if (mAutoDismissRunnable == null) {
            mAutoDismissRunnable = Runnable { dismiss() }
        }
    }

    private fun showDialog(msg: String? = null, timeOut: Long = 0) {
        if (mDialog == null) {
            return
        }
        try {
            // A null or empty message keeps the current text; for example, show() keeps the text
            // set at construction.
            if (!TextUtils.isEmpty(msg)) {
                mDialog!!.updateMessage(msg!!)
            }
            mDialog!!.show()

            // A timeout of 0 or less leaves the dialog open until dismiss is called; 3000 posts an
            // auto-dismiss after 3000 ms.
            if (timeOut > 0) {
                scheduleAutoDismiss()
                UiThreadUtil.postDelayed(mAutoDismissRunnable, timeOut)
            }
        } catch (e: Exception) {
        }
    }

    override fun showWithTimeout(timeOut: Long): Dialog? {
        showDialog(null, timeOut)
        // The dialog is returned even if showing threw, because showDialog swallows the exception.
        return mDialog
    }

    override fun showWithMessage(msg: String?): Dialog? {
        showDialog(msg)
        return mDialog
    }

    override fun isShowing(): Boolean {
        return isLoading
    }

    override fun dismiss() {
        if (mDialog != null) {
            try {
                mDialog!!.dismiss()
            } catch (_: Exception) {}
        }
        mAutoDismissRunnable?.let {
            Schedulers.removeCallbacks(it)
            mAutoDismissRunnable = null
        }
    }

    override fun show(): Dialog? {
        showDialog()
        return mDialog
    }

    override fun getInstance(): Dialog? {
        return mDialog
    }

    init {
        // With no message given, the dialog text comes from the default loading-tips string
        // resource.
        val loadString = msg ?: context.resources.getString(R.string.kf_default_loading_tips)
        mDialog = LoadingDialog.create(context, loadString, cancelable, dimEnable, factory)
    }

    companion object {
        /**
         * 创建加载对话框
         *
         * @param context 界面
         * @param msg 提示动作
         * @param cancelable 是否可以取消
         * @param dimEnable dim
         * @param factory 工厂类
         */
        @JvmStatic
        fun create(
            context: Context,
            msg: String?,
            cancelable: Boolean = true,
            dimEnable: Boolean = true,
            factory: LoadingDialogFactory?
        ): LoadingDialogHelper {
            // Unlike the constructor, this factory method accepts a null factory and uses
            // DefaultLoadingDialogFactory in its place.
            return LoadingDialogHelper(context, msg, cancelable, dimEnable, factory ?: DefaultLoadingDialogFactory())
        }
    }
}
