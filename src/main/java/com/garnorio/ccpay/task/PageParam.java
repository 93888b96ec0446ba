package com.garnorio.ccpay.task;

/**
 * The page a list asks for; pages start at 1 and hold PAGE_SIZE items.
 */
public final class PageParam {
    public static final int PAGE_SIZE = 10;
    public int page = 1;
}
