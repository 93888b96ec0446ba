package com.garnorio.ccpay.ui.model;

/**
 * A balance change: its type, amount in yuan and time in ms.
 */
public class ChangeLogItem {
    public String type;
    public double num;
    public long time;
}
