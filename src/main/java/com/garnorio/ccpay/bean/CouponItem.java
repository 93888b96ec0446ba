package com.garnorio.ccpay.bean;

/**
 * A coupon of the user's list; status 0 valid, 1 expiring soon, 2 expired.
 */
public class CouponItem {
    public String name;
    /** Valid until, in ms. */
    public long time;
    public String gameName;
    public String useNotice;
    public int status;
}
