/*
 * Plain data holder for one parcel's tracking, filled through no-argument constructors and
 * setters. LogisticsNodesBean is nested and static, so nodes exist without an outer instance.
 */
package com.shop.xiaolancang.bean;

import java.util.List;

/**
 * Tracking of one parcel (order delivery or return parcel): courier, waybill number and the
 * tracking nodes.
 */
public class LogisticsInfo {

    private String expressCompany;
    private String expressCode;
    /**
     * Null until set; the getter returns this same list, so callers that change it change the
     * bean, and callers must check for null before iterating.
     */
    private List<LogisticsNodesBean> nodes;

    public LogisticsInfo() {
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public List<LogisticsNodesBean> getNodes() {
        return nodes;
    }

    public void setNodes(List<LogisticsNodesBean> nodes) {
        this.nodes = nodes;
    }

    /**
     * One tracking step: when it happened and what happened.
     */
    public static class LogisticsNodesBean {

        /**
         * Both fields are raw text as received; time is not parsed or ordered here.
         */
        private String time;
        private String context;

        public LogisticsNodesBean() {
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
