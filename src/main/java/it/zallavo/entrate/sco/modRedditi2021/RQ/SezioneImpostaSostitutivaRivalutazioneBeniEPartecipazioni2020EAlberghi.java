package it.zallavo.entrate.sco.modRedditi2021.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni2020EAlberghi extends Sezione {

	/**
	 * Costruttore
	 * 
	 * @param d   traccia
	 * @param doc contenuto documento
	 */
	public SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni2020EAlberghi(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RQ");
	}

	@Override
	protected void liquidaComponente() {

		// Controllo RQ100002 = RQ100001 x 3%
		controllaImpostaSostitutiva("RQ100002", "RQ100001", 3);

		// Controllo RQ101002 = RQ101001 x 3%
		controllaImpostaSostitutiva("RQ101002", "RQ101001", 3);

		// Controllo RQ10200100000001 = RQ10000200000001 + RQ10100200000001
		String codice = "RQ10200100000001";
		// Row 102 adds the two 3% amounts; the sum is built as a double.
		double calcolato = D("RQ10000200000001") + D("RQ10100200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);

		// Controllo RQ10200200000001 = RQ10200100000001 / 3
		codice = "RQ10200200000001";
		// Unlike row 110, rows 102 and 103 always use the third, with no threshold.
		calcolato = D("RQ10200100000001") / 3;
		calcolato = Math.round(calcolato);
		controllaMaggioreUguale(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
		controllaMinoreUguale(codice, D("RQ10200100000001"), ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);

		// Controllo RQ103002 = RQ103001 x 10%
		controllaImpostaSostitutiva("RQ103002", "RQ103001", 10);

		// Controllo RQ10300300000001 = RQ10300200000001 / 3
		codice = "RQ10300300000001";
		calcolato = D("RQ10300200000001") / 3;
		calcolato = Math.round(calcolato);
		controllaMaggioreUguale(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
		controllaMinoreUguale(codice, D("RQ10300200000001"), ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);

		// Controllo RQ110002 = RQ110001 x 10%
		controllaImpostaSostitutiva("RQ110002", "RQ110001", 10);

		// Controllo RQ11000300000001 = RQ11000200000001 / 3 se minore o uguale a 3
		// milioni, RQ11000200000001 / 6 se maggiore di 3 milioni
		codice = "RQ11000300000001";
		// Exactly 3,000,000 still uses the third.
		if (D("RQ11000200000001") > 3000000) {
			calcolato = D("RQ11000200000001") / 6;
		} else {
			calcolato = D("RQ11000200000001") / 3;
		}

		calcolato = Math.round(calcolato);
		controllaMaggioreUguale(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
		controllaMinoreUguale(codice, D("RQ11000200000001"), ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
	}

	/**
	 * Controlla imposta sostitutiva.
	 * 
	 * @param codiceCampo             codice campo
	 * @param codiceCampoParam        codice campo parametro
	 * @param fattoreMoltiplicativo   fattore moltiplicativo
	 */
	private void controllaImpostaSostitutiva(final String codiceCampo, final String codiceCampoParam, int fattoreMoltiplicativo) {

		final String codice = codiceCampo + "00000001";
		// For example, 1,017 at 3% gives 30.51, which rounds to 31.
		long calcolato = Math.round(D(codiceCampoParam + "00000001") * fattoreMoltiplicativo / 100.0);

		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
	}
}
