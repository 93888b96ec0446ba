package com.bririrex.game.model;

import java.math.BigDecimal;

/**
 * An amount of money, kept in fen.
 */
public class SGMoney {
	private final int fen;

	public SGMoney(int fen) {
		this.fen = fen;
	}

	/** The amount in yuan with its fraction: 650 fen is 6.5. */
	public BigDecimal valueOfRMBYuan() {
		return BigDecimal.valueOf(fen, 2);
	}
}
