/*
 * A read-only result object with getters only: a result code, a string map and the two ad flags.
 */
package com.lanralia.ezi.lmj.entity;

import java.util.Map;

/**
 * The config server's answer to api/queryConfigByKey.
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    /**
     * -1 when the server gives no flag.
     */
    private int closeAd = -1;
    /**
     * Defaults to 0 when no value is given, which in AdConfig terms is the asking mode.
     */
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }
}
