/*
 * Income types coded 1, 2 and 3, each also held as a string. They can be compared against an int
 * or a string code and looked up from an int or a BigInteger; any other code throws
 * IllegalArgumentException.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

import java.math.BigInteger;

public enum TipologiaReddito {
	IMPRESA(1),
	AUTONOMO(2),
	DOPPPIO_REDDITO(3);

	private String stringaCodificata;
	private int valoreCodificato;

	/**
	 * The string form is computed once here, so isEqual(String) is a plain equals.
	 */
	TipologiaReddito(int valoreCodificato) {
		this.valoreCodificato = valoreCodificato;
		this.stringaCodificata = String.valueOf(valoreCodificato);
	}

	public boolean isEqual(int valore) {
		return valoreCodificato == valore;
	}

	/**
	 * Exact text match only: "2" matches AUTONOMO, but "02" or " 2" do not, and null gives false.
	 */
	public boolean isEqual(String valore) {
		return stringaCodificata.equals(valore);
	}

	public int getValoreCodificato() {
		return valoreCodificato;
	}

	public String getStringaCodificata() {
		return stringaCodificata;
	}

	public static TipologiaReddito getTipologiaReddito(int tipoReddito) {
		switch (tipoReddito) {
		case 1:
			return IMPRESA;
		case 2:
			return AUTONOMO;
		case 3:
			return DOPPPIO_REDDITO;
		default:
			throw new IllegalArgumentException("Tipologia reddito non gestita: "+tipoReddito);
		}
	}

	public static TipologiaReddito getTipologiaReddito(BigInteger tipoReddito) {
		// Null gets its own message before intValue is taken; otherwise the same three codes as
		// the int overload apply.
		if (tipoReddito != null) {
			int tipologiaReddito = tipoReddito.intValue();
			switch (tipologiaReddito) {
			case 1:
				return TipologiaReddito.IMPRESA;
			case 2:
				return TipologiaReddito.AUTONOMO;
			case 3:
				return TipologiaReddito.DOPPPIO_REDDITO;
			default:
				throw new IllegalArgumentException("Tipologia di reddito non prevista: "+tipologiaReddito);
			}
		} else {
			throw new IllegalArgumentException("Tipologia reddito nulla!");
		}
	}
}
