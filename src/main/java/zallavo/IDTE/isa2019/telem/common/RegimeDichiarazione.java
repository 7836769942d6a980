/*
 * Enumerates the accounting regimes; getRegimeDichiarazione maps 1, 2 and 3 to RG, RF and RE and
 * throws IllegalArgumentException for any other number.
 */
package zallavo.IDTE.isa2019.telem.common;

public enum RegimeDichiarazione {

	SEMPLIFICATO("RG"), ORDINARIO("RF"), AUTONOMO("RE");

	private String sigla;

	private RegimeDichiarazione(String sigla) {
		this.sigla = sigla;
	}

	public String getSigla() {
		return sigla;
	}

	public static RegimeDichiarazione getRegimeDichiarazione(int regime) {
		switch (regime) {
		case 1:
			return SEMPLIFICATO;
		case 2:
			return ORDINARIO;

		case 3:
			return AUTONOMO;
		default:
			throw new IllegalArgumentException("Regime non gestito: " + regime);
		}
	}

}
