/*
 * Enumerates the four income-return models; each acronym matches a supply-code prefix in
 * IsaTelemConstants. getModelloRedditi maps 1 to 4 onto them and throws IllegalArgumentException
 * otherwise.
 */
package zallavo.IDTE.isa2019.telem.common;

public enum ModelloRedditi {

	MODELLO_PF("RPF"), MODELLO_SP("RSP"), MODELLO_SC("RSC"), MODELLO_ENC("RNC");

	private String sigla;

	private ModelloRedditi(String sigla) {
		this.sigla = sigla;
	}

	public String getSigla() {
		return sigla;
	}

	public static ModelloRedditi getModelloRedditi(int modello) {
		switch (modello) {
		case 1:
			return MODELLO_PF;
		case 2:
			return MODELLO_SP;
		case 3:
			return MODELLO_SC;
		case 4:
			return MODELLO_ENC;
		default:
			throw new IllegalArgumentException("Modello redditi non gestito: " + modello);
		}
	}

}
