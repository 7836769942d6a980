package it.zallavo.entrate.sco.modCUR;

import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;

/**
 * Modello CUR 2020: tipo modello e anno ("CUR", "20") vengono dal nome della classe, per cui i
 * tracciati caricati sono CUR20_recb.res e seguenti; controllo di congruenza del codice fiscale
 * con cognome e nome.
 */
public class ModelloCUR20 extends ModelloLiquidazione {

	/**
	 * Effettua il controllo di congruenza tra codice fiscale, cognome e nome. Anno, mese, giorno
	 * e sesso sono ricavati dal codice fiscale stesso.
	 *
	 * @return codice di ritorno del controllo sul codice fiscale
	 */
	public static int verificaCongruenzaCFCognNome(String codCF, String codCognome, String codNome) {
		String codiceFiscale = codCF.trim();
		CF codfisc = new CF(codiceFiscale, codCognome.trim(), codNome.trim(), CF.getAnno(codiceFiscale),
				CF.getMeseInt(codiceFiscale), CF.getGiornoInt(codiceFiscale), CF.getSesso(codiceFiscale));
		return codfisc.getCfCodiceRitorno();
	}

	/** Come per la CUR 2016, i quadri si liquidano per certificazione e non qui. */
	@Override
	public int liquida() {
		return 0;
	}

	@Override
	protected String getVersione() {
		return "1.0.1";
	}
}
