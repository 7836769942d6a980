/*
 * Payroll company record whose fields IndParser fills from the lines of a .ind file, matching each
 * field by the code in its IndField annotation. None of the fields is marked mandatory, so a
 * missing line does not stop the read. Values can only be read from outside, through getters. The
 * five cost-centre levels sit in separate numbered fields, and the level-indexed getters map a
 * level number onto them, so callers can loop from 1 to lenghtCentriDiCosto.
 */
package it.wki.sispac.carrier.bpsp;

/**
 * Azienda delle paghe: ditta madre, filiale e centri di costo per livello, da 1 a
 * lenghtCentriDiCosto (campi AZI. del file .ind).
 */
public class AziendaPaghe {

	@IndField(code = "AZI.codiceDittaMadre")
	private String codiceDittaMadre;
	@IndField(code = "AZI.codiceMnemonicoDittaMadre")
	private String codiceMnemonicoDittaMadre;
	@IndField(code = "AZI.codiceFiscaleDittaMadre")
	private String codiceFiscaleDittaMadre;
	@IndField(code = "AZI.partitaIVADittaMadre")
	private String partitaIVADittaMadre;
	@IndField(code = "AZI.denominazioneDittaMadre")
	private String denominazioneDittaMadre;
	@IndField(code = "AZI.codiceFiliale")
	private String codiceFiliale;
	@IndField(code = "AZI.descrizioneFiliale")
	private String descrizioneFiliale;
	/**
	 * Number of cost-centre levels in use. It is not checked against the five numbered fields, so
	 * a value above 5 lets callers ask for levels that the getters answer with null.
	 */
	@IndField(code = "AZI.lenghtCentriDiCosto")
	private int lenghtCentriDiCosto;
	/**
	 * Levels 1 to 5 each have a code field and a description field. A sixth level would need a new
	 * pair here, new IndField codes and a new case in both switch getters.
	 */
	@IndField(code = "AZI.codiceCentroDiCosto1")
	private String codiceCentroDiCosto1;
	@IndField(code = "AZI.descrizioneCentroDiCosto1")
	private String descrizioneCentroDiCosto1;
	@IndField(code = "AZI.codiceCentroDiCosto2")
	private String codiceCentroDiCosto2;
	@IndField(code = "AZI.descrizioneCentroDiCosto2")
	private String descrizioneCentroDiCosto2;
	@IndField(code = "AZI.codiceCentroDiCosto3")
	private String codiceCentroDiCosto3;
	@IndField(code = "AZI.descrizioneCentroDiCosto3")
	private String descrizioneCentroDiCosto3;
	@IndField(code = "AZI.codiceCentroDiCosto4")
	private String codiceCentroDiCosto4;
	@IndField(code = "AZI.descrizioneCentroDiCosto4")
	private String descrizioneCentroDiCosto4;
	@IndField(code = "AZI.codiceCentroDiCosto5")
	private String codiceCentroDiCosto5;
	@IndField(code = "AZI.descrizioneCentroDiCosto5")
	private String descrizioneCentroDiCosto5;

	public String getCodiceDittaMadre() {
		return codiceDittaMadre;
	}

	public String getCodiceMnemonicoDittaMadre() {
		return codiceMnemonicoDittaMadre;
	}

	public String getCodiceFiscaleDittaMadre() {
		return codiceFiscaleDittaMadre;
	}

	public String getPartitaIVADittaMadre() {
		return partitaIVADittaMadre;
	}

	public String getDenominazioneDittaMadre() {
		return denominazioneDittaMadre;
	}

	public String getCodiceFiliale() {
		return codiceFiliale;
	}

	public String getDescrizioneFiliale() {
		return descrizioneFiliale;
	}

	public int getLenghtCentriDiCosto() {
		return lenghtCentriDiCosto;
	}

	public String getCodiceCentroDiCosto1() {
		return codiceCentroDiCosto1;
	}

	public String getDescrizioneCentroDiCosto1() {
		return descrizioneCentroDiCosto1;
	}

	public String getCodiceCentroDiCosto2() {
		return codiceCentroDiCosto2;
	}

	public String getDescrizioneCentroDiCosto2() {
		return descrizioneCentroDiCosto2;
	}

	public String getCodiceCentroDiCosto3() {
		return codiceCentroDiCosto3;
	}

	public String getDescrizioneCentroDiCosto3() {
		return descrizioneCentroDiCosto3;
	}

	public String getCodiceCentroDiCosto4() {
		return codiceCentroDiCosto4;
	}

	public String getDescrizioneCentroDiCosto4() {
		return descrizioneCentroDiCosto4;
	}

	public String getCodiceCentroDiCosto5() {
		return codiceCentroDiCosto5;
	}

	public String getDescrizioneCentroDiCosto5() {
		return descrizioneCentroDiCosto5;
	}

	/** Codice del centro di costo di livello {@code livello} (1..5), null se assente. */
	public String getCodiceCentroDiCosto(int livello) {
		// Maps the level to its numbered field: livello 3 returns codiceCentroDiCosto3. Values
		// such as 0, 6 or a negative number fall to the default and give null, the same result as
		// a level whose line was absent.
		switch (livello) {
		case 1: return codiceCentroDiCosto1;
		case 2: return codiceCentroDiCosto2;
		case 3: return codiceCentroDiCosto3;
		case 4: return codiceCentroDiCosto4;
		case 5: return codiceCentroDiCosto5;
		default: return null;
		}
	}

	/**
	 * Uses the same mapping for descriptions: livello 2 gives descrizioneCentroDiCosto2, and
	 * anything outside 1..5 gives null.
	 */
	public String getDescrizioneCentroDiCosto(int livello) {
		switch (livello) {
		case 1: return descrizioneCentroDiCosto1;
		case 2: return descrizioneCentroDiCosto2;
		case 3: return descrizioneCentroDiCosto3;
		case 4: return descrizioneCentroDiCosto4;
		case 5: return descrizioneCentroDiCosto5;
		default: return null;
		}
	}

	/** Il livello di un centro di costo e' la sua posizione. */
	public int getLivelloCentroDiCosto(int livello) {
		// Returns its argument unchanged with no range check, so 7 gives 7 even though
		// getCodiceCentroDiCosto(7) is null.
		return livello;
	}
}
