package it.zallavo.entrate.dic.modCUR;

import it.zallavo.entrate.dic.common.v5.CF;

/**
 * Modello CUR 2022: controllo di congruenza del codice fiscale con cognome e nome, con anno,
 * mese, giorno e sesso ricavati dal codice fiscale stesso.
 */
public class ModelloCUR22 {

	public static int verificaCongruenzaCFCognNome(String codCF, String codCognome, String codNome) {
		// All three inputs are trimmed, so a null argument throws NullPointerException. The date
		// and sex are read from the trimmed code, so stray spaces do not shift their positions.
		String codiceFiscale = codCF.trim();
		CF codfisc = new CF(codiceFiscale, codCognome.trim(), codNome.trim(), CF.getAnno(codiceFiscale),
				CF.getMeseInt(codiceFiscale), CF.getGiornoInt(codiceFiscale), CF.getSesso(codiceFiscale));
		return codfisc.getCfCodiceRitorno();
	}
}
