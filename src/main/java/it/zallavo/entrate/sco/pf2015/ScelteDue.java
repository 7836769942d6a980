package it.zallavo.entrate.sco.pf2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Checks the party choice in section AN. It uses four consecutive B fields, starting at
 * primoCampo.
 */
public class ScelteDue extends Sezione {

	private String partito;
	private String firma;
	private String no_scelta;
	private String anomalia;

	public ScelteDue(Trace d, ContenutoDocumento doc, int primoCampo) {
		super(d, doc, "AN", primoCampo);

		// For example, primoCampo 10 gives B10 for the party, B11 for the signature, B12 for no
		// choice and B13 for the anomaly.
		partito = "B" + primoCampo;
		firma = "B" + (primoCampo + 1);
		no_scelta = "B" + (primoCampo + 2);
		anomalia = "B" + (primoCampo + 3);
	}

	protected void liquidaComponente() {

		// Imposta il campo calcolato
		if (doc.esisteCampo(partito)) {
			// The signature is written from whether a party is present. Every later check reads
			// this derived value, not what the document held.
			inserisciCampo(firma, "1");
		} else {
			inserisciCampo(firma, "0");
		}

		String diagn = "1512";

		// With assistance the missing-choice diagnostic is 1511 instead of 1512.
		if (d.getInf().ASSISTENZA) {
			diagn = "1511";
		}

		// Se non scelto il partito deve esserci la scelta "non voglio scegliere"
		if (!doc.esisteCampo(partito) && L(no_scelta) == 0) {
			// The field code for the diagnostic is looked up with the "XX" prefix in front of the
			// field key.
			DIA(16, diagn, restituisciCodiceCampo("XX" + no_scelta), "", "");
		}

		// Se firmato il partito non va la scelta "non voglio scegliere"
		if (doc.esisteCampo(partito) && L(no_scelta) == 1) {
			DIA(16, "1513", restituisciCodiceCampo("XX" + no_scelta), "", "");
		}

		// Se non scelto il partito con firma, ammesse solo le anomalie numero 1 e 3
		if (!doc.esisteCampo(partito) && (L(firma) == 1) && I(anomalia) != 3 && I(anomalia) != 1) {
			DIA(16, "1516", restituisciCodiceCampo("XX" + firma), "", "");
		}

		// Se scelto il partito senza firma, ammessa solo l'anomalia numero 2
		if (doc.esisteCampo(partito) && L(firma) == 0 && I(anomalia) != 2) {
			DIA(16, "1515", restituisciCodiceCampo("XX" + firma), "", "");
		}

		// Controllo incrociato
		if (doc.esisteCampo(partito) && I(anomalia) == 1) {
			DIA(16, "1019", restituisciCodiceCampo("XX" + anomalia), "", "");
		}

		// Il codice del partito scelto deve esistere nella risorsa dei partiti
		UtilizzaRisorsa ur = new UtilizzaRisorsa("partiti");
		if (doc.esisteCampo(partito) && !ur.esisteCodice(S(partito))) {
			DIA(16, "1012", restituisciCodiceCampo("XX" + partito), "", "");
		}

		// Se firmato una anomalia numero 2
		if (L(firma) == 1 && I(anomalia) == 2) {
			DIA(16, "1019", restituisciCodiceCampo("XX" + anomalia), S(anomalia), "");
		}

		// Se firmato una anomalia numero 3 e 1
		if (doc.esisteCampo(partito) && (I(anomalia) == 3 || I(anomalia) == 1)) {
			DIA(16, "1019", restituisciCodiceCampo("XX" + anomalia), S(anomalia), "");
		}

		// Se NON firmato una anomalia numero 2 e 3
		if (!doc.esisteCampo(partito) && L(firma) == 0 && (I(anomalia) == 2 || I(anomalia) == 3)) {
			DIA(16, "1019", restituisciCodiceCampo("XX" + anomalia), S(anomalia), "");
		}

	}

}
