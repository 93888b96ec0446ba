package com.garnorio.ccpay.bean;

/**
 * A system message. A tap shows the title and the whole desc.
 */
public class SystemMessageItem {
    public String title;
    public String desc;
    public String time;
}
