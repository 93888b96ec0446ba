/*
 * Caches a row's single name TextView so it is looked up once.
 */
package com.garnorio.ccpay.adapter;

import android.widget.TextView;

final class GameCardHolder {
    TextView nameView;
}
