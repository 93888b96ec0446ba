package com.garnorio.ccpay.bean;

import java.util.List;

/**
 * A help centre question with its answers.
 */
public class HelpItem {
    public String title;
    public List<HelpSubItem> subItems;
}
