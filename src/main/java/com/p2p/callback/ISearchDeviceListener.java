package com.p2p.callback;

import com.p2p.bean.SearchDeviceBean;

/**
 * LAN device search; called on the main thread.
 */
public interface ISearchDeviceListener {

    void onSearchStart();

    /**
     * One answer of a device; a device may answer more than once in one search.
     */
    void onSearchResult(SearchDeviceBean deviceBean);

    /**
     * The search time has run out (not called after release()).
     */
    void onSearchStop();
}
