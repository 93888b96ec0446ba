/*
 * Data holder for one game card; name is its only field.
 */
package com.garnorio.ccpay.bean;

public class GameCardItem {
    public String name;
}
