/*
 * Holds app-wide constants: an app URL, integer codes for the speaker colour by cycle phase (safe,
 * menstrual, ovulation period, ovulation day, out of range), and source edition codes in the
 * nested FROM class.
 */
package com.zenverio.cycle;

/**
 * 常量
 *
 */
public class Constant {

    /**
     * APP URL
     */
    public static final String APP_URL = "http://www.cycle-vendor.example/shouji?showflag=8";

    /**
     * 小喇叭颜色 : 安全期
     */
    public static final int S_ANQUAN = 10;

    /**
     * 小喇叭颜色 : 生理期
     */
    public static final int S_SHENGLI = 20;

    /**
     * 小喇叭颜色 : 排卵期
     */
    public static final int S_PAILUAN = 30;

    /**
     * 小喇叭颜色 : 排卵日
     */
    public static final int S_PAILUANRI = 40;

    /**
     * 小喇叭颜色 : 超出
     */
    public static final int S_OLD = 90;

    /**
     * Although it is a non-static inner class, it only holds compile-time constants, read as
     * Constant.FROM.LIFE without an instance.
     */
    public class FROM {
        /**
         * 生活助手版本
         */
        public final static int LIFE = 10000;

        /**
         * 宝典版本
         */
        public final static int HEALTH = 10001;

        /**
         * 塑体版本
         */
        public final static int BEAUTY = 10002;


        /**
         * 疫苗提醒
         */
        public final static int YIJI = 100001;

        /**
         * 更多应用
         */
        public final static int MORE_APP = 20002;
    }
}
