package it.zallavo.entrate.sco.modRedditi2021.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni extends Sezione {

	/**
	 * Costruttore
	 * 
	 * @param d   traccia
	 * @param doc contenuto documento
	 */
	public SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RQ");
	}

	@Override
	protected void liquidaComponente() {

		// Controllo RQ086002 = RQ086001 x 12%
		controllaImpostaSostitutiva("RQ086002", "RQ086001", 12);

		// Controllo RQ087002 = RQ087001 x 10%
		controllaImpostaSostitutiva("RQ087002", "RQ087001", 10);

		// Controllo RQ088002 = RQ088001 x 10%
		controllaImpostaSostitutiva("RQ088002", "RQ088001", 10);

		// Controllo RQ089002 = RQ089001 x 12%
		controllaImpostaSostitutiva("RQ089002", "RQ089001", 12);

		// Controllo RQ090002 = RQ090001 x 10%
		controllaImpostaSostitutiva("RQ090002", "RQ090001", 10);

		// Controllo RQ091002 = RQ091001 x 10%
		controllaImpostaSostitutiva("RQ091002", "RQ091001", 10);

		// Controllo RQ09200100000001 = RQ086002 + RQ087002 + RQ08800200000001 +
		// RQ089002 + RQ090002 + RQ091002
		String codice = "RQ09200100000001";
		// These codes carry the module suffix explicitly, while the helper appends it.
		double calcolato = D("RQ08600200000001") + D("RQ08700200000001") + D("RQ08800200000001") + D("RQ08900200000001")
				+ D("RQ09000200000001") + D("RQ09100200000001");

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);

		// Controllo RQ09200200000001 = RQ09200100000001 / 3 se minore o uguale a 3
		// milioni, RQ09200100000001 / 6 se maggiore di 3 milioni
		codice = "RQ09200200000001";
		// Column 2 must lie between the rounded third of column 1 and the whole of column 1. The
		// sixth is used instead of the third above 3,000,000, and exactly 3,000,000 still uses the
		// third. For example, 9,000,000 requires at least 1,500,000, and 900 requires at least
		// 300.
		if (L("RQ09200100000001") > 3000000) {
			calcolato = D("RQ09200100000001") / 6;
		} else {
			calcolato = D("RQ09200100000001") / 3;
		}

		calcolato = Math.round(calcolato);
		controllaMaggioreUguale(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
		controllaMinoreUguale(codice, D("RQ09200100000001"), ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);

		// Controllo RQ093002 = RQ093001 x 10%
		controllaImpostaSostitutiva("RQ093002", "RQ093001", 10);

		// Controllo RQ09300300000001 = RQ09300200000001 / 3 se minore o uguale a 3
		// milioni, RQ09300200000001 / 6 se maggiore di 3 milioni
		codice = "RQ09300300000001";
		// This is the same range rule as row 92, applied to column 3 of row 93 against its column
		// 2.
		if (L("RQ09300200000001") > 3000000) {
			calcolato = D("RQ09300200000001") / 6;
		} else {
			calcolato = D("RQ09300200000001") / 3;
		}

		calcolato = Math.round(calcolato);
		controllaMaggioreUguale(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
		controllaMinoreUguale(codice, D("RQ09300200000001"), ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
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
		// Dividing by 100.0 keeps the result fractional until rounding. For example, 1,234 at 12%
		// gives 148.08, which rounds to 148.
		long calcolato = Math.round(D(codiceCampoParam + "00000001") * fattoreMoltiplicativo / 100.0);

		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
	}

}
