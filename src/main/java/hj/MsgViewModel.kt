/*
 * Holds the state of one message list page and publishes it through LiveData: setParams stores the
 * tab, refresh type and page and starts a MsgRequest load, and the request answers through
 * onResult. Accepted results are cached (except appends) and passed to handleData, which tags each
 * message with the tab and then either appends to or replaces the accumulated list. Failed
 * results, and onStart, go through postRefresh, which reads the cache only for refresh type 2 and
 * otherwise just hides the load-more footer. All data work runs through Schedulers, so every
 * update uses postValue rather than setValue.
 */
package hj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.msg.api.config.MsgCacheManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.tools.utils.Schedulers
import ij.Params
import ij.ParamsManager
import zi.MsgCount

/**
 * 数据
 */
class MsgViewModel : ViewModel(), MsgRequest.Callback {

    private val mutableHomeMsgList = MutableLiveData<ArrayList<HomeMsg>>()
    val homeMsgList: LiveData<ArrayList<HomeMsg>> = mutableHomeMsgList

    private val mutableEmptyShowing = MutableLiveData<Boolean>()
    val emptyShowing: LiveData<Boolean> = mutableEmptyShowing

    private val mutableMsgCount = MutableLiveData<MsgCount>()
    val msgCount: LiveData<MsgCount> = mutableMsgCount

    private val mutableMoreType = MutableLiveData<String>()
    val moreType: LiveData<String> = mutableMoreType

    private val mutableShowLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> = mutableShowLoading

    private val mutableShowRefresh = MutableLiveData<Boolean>()
    val showRefresh: LiveData<Boolean> = mutableShowRefresh

    private val mutableTabs = MutableLiveData<List<PagerInfo.TabData>>()
    val tabs: LiveData<List<PagerInfo.TabData>> = mutableTabs

    private val mutableCurrentType = MutableLiveData<Int>()
    val currentType: LiveData<Int> = mutableCurrentType

    /// 一些参数
    /**
     * 消息列表请求
     */
    var request: MsgRequest? = null

    /**
     * 页面类型
     */
    var mTabType = 0

    /**
     * 刷新的数据类型，上拉加载，下拉刷新，正常刷新
     */
    var mRefreshType = 0

    /**
     * 页数
     */
    var mPageNumber = 0

    /**
     * 消息列表参数管理类
     */
    private var paramsManager: ParamsManager? = null

    /**
     * 列表数据
     */
    private val infos = ArrayList<HomeMsg>()


    /**
     * The request is created once per ViewModel and reports back to this instance through
     * onResult.
     */
    init {
        request = MsgRequest()
        request?.setCallback(this)
    }


    /**
     * 将Fragment 置于最新的状态，刷新列表
     */
    override fun onStart() {
        mutableCurrentType.postValue(mTabType)
        postRefresh()
    }


    /**
     * 处理刷新数据
     */
    private fun postRefresh() {
        // Work runs through the scheduler, so the LiveData updates inside it use postValue.
        Schedulers.Companion.execute {
            mutableShowLoading.postValue(false)
            if (mRefreshType == 2) {
                //先取缓存数据
                handleData(
                    MsgCacheManager.getInstance().getPagerInfo(mTabType)
                )
            } else {
                hideMore()
            }
        }
    }


    /**
     * 设置请求参数
     */
    fun setParams(paramsManager: ParamsManager, params: Params) {
        this.paramsManager = paramsManager
        mTabType = params.tabType
        mRefreshType = params.refreshType
        mPageNumber = params.pageNumber
        // The fields are assigned before load so that onResult and handleData read the values for
        // this request.
        request?.load(mTabType, mPageNumber)
    }


    /**
     * 更新消息数
     */
    fun updateMsgCount(msgCount: MsgCount) {
        mutableMsgCount.postValue(msgCount)
    }


    /**
     * 上拉下拉请求到结果之后，处理数据
     *
     * @param info 数据
     */
    override fun onResult(info: PagerInfo?) {
        mutableCurrentType.postValue(mTabType)
        // Because && binds tighter than ||, tab type -9999 is accepted even when info is null or
        // errno is non-zero; handleData still returns early on a null info.
        if (info?.data != null && info.errno == 0 || mTabType == -9999) {
            Schedulers.Companion.execute {
                //保存到缓存
                if (mRefreshType != 1) {
                    // Append results (type 1) are not cached, so the cache keeps only a first page
                    // or a full refresh.
                    MsgCacheManager.getInstance().savePagerInfo(mTabType, info)
                }
                mutableShowLoading.postValue(false)
                handleData(info)
            }
        } else {
            // On failure, refresh type 2 falls back to the cached page; other types only reset the
            // footer.
            postRefresh()
        }
    }


    /**
     * 处理数据
     *
     * @param info 数据
     */
    private fun handleData(info: PagerInfo?) {

        if (info?.data == null) {
            return
        }

        if (info.data.mList != null) {
            for (homeMsg in info.data.mList) {
                // Each message is stamped with the tab it was loaded for.
                homeMsg.msgTabType = mTabType
            }
        }
        // An empty or missing tab list leaves the previously posted tabs unchanged.
        if (info.data.mTabDatas?.size ?: 0 > 0) {
            mutableTabs.postValue(info.data.mTabDatas)
        }
        if (mTabType == -9999) {
            // 特殊的调节空页面，不处理数据
            hideMore()
        } else if (mRefreshType == 1) {
            //处理上拉加载,增量
            appendData(info, mPageNumber)
        } else {
            //处理正常刷新和下拉刷新，覆盖
            replaceData(info)
        }
    }

    /**
     * append 数据
     */
    private fun appendData(info: PagerInfo?, page: Int) {
        mutableEmptyShowing.postValue(false)
        // An empty page does not advance the page number, so the next load-more asks for the same
        // page.
        if (hasData(info)) {
            //只有有数据才显示下拉加载和递增设置页数
            info?.data?.mList?.let { infos.addAll(it) }
            paramsManager?.setPage(page)
            // A full page suggests more may follow: 10 items gives SHOW_LOAD_MORE, while 7 gives
            // SHOW_NO_MORE.
            updateMoreType((info?.data?.mList?.size ?: 0) >= 10)
            // A copy is posted, so observers never hold the list that later appends change.
            mutableHomeMsgList.postValue(ArrayList(infos))
        } else {
            //无更多数据 显示No more
            mutableMoreType.postValue(SHOW_NO_MORE)
        }
    }

    /**
     * 替换数据
     */
    private fun replaceData(info: PagerInfo?) {
        mutableShowRefresh.postValue(false)
        // A replace always resets paging to the first page, even when it returns nothing.
        paramsManager?.setPage(1)
        if (hasData(info)) {
            mutableEmptyShowing.postValue(false)
            infos.clear()
            info?.data?.mList?.let { infos.addAll(it) }
            updateMoreType(infos.size >= 10)
            mutableHomeMsgList.postValue(ArrayList(infos))
        } else {
            // An empty refresh keeps the list already shown; the empty view appears only when
            // nothing has been loaded yet.
            if (infos.size > 0) {
                hideMore()
            } else {
                mutableEmptyShowing.postValue(true)
            }
        }
    }

    /**
     * 更新加载
     */
    private fun updateMoreType(showLoadingMore: Boolean) {
        if (showLoadingMore) {
            mutableMoreType.postValue(SHOW_LOAD_MORE)
        } else {
            mutableMoreType.postValue(SHOW_NO_MORE)
        }
    }

    /**
     * 隐藏加载更多的状态
     */
    private fun hideMore() {
        mutableMoreType.postValue(HIDE_MORE)
        mutableShowRefresh.postValue(false)
    }


    /**
     * 是否有数据
     */
    private fun hasData(info: PagerInfo?): Boolean {
        // Data counts as present only when mList is non-null and holds at least one message.
        if (info?.data != null) {
            val data = info.data.mList
            if (data != null && data.size > 0) {
                return true
            }
        }
        return false
    }

    /**
     * These strings are the values posted to moreType for the list footer.
     */
    companion object {

        const val SHOW_LOAD_MORE = "SHOW_LOAD_MORE"
        const val SHOW_NO_MORE = "SHOW_NO_MORE"
        const val HIDE_MORE = "HIDE_MORE"
    }

}
