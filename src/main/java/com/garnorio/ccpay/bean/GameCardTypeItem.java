/*
 * Data holder for one game card type, with only a name.
 */
package com.garnorio.ccpay.bean;

public class GameCardTypeItem {
    public String name;
}
