/*
 * One answer of a HelpItem: a title and its content text.
 */
package com.garnorio.ccpay.bean;

public class HelpSubItem {
    public String title;
    public String content;
}
