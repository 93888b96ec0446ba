package com.garnorio.ccpay.bean;

/**
 * An emoji slot of a page: the emoji's name, or none for a blank slot.
 */
public class EmojiItem {
    public String name;
}
