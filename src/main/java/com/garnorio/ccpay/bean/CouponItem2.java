package com.garnorio.ccpay.bean;

/**
 * A coupon usable for an order.
 */
public class CouponItem2 {
    public int money;
    public String validTime;
    public String gameName;
    public String minPrice;
    public String code;
}
