package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe per la liquidazione della sezione relativa alla specifica del codice di attività.
 *
 */
public class SezCodAtt extends Sezione {
	/**
	 * campo relativo al codice di attività
	 */
	private String codAtt = "";
	/**
	 * campo relativo alla specifica del codice di attività
	 */
	private String codice = "";

	/**
	 * @param d oggetto Trace
	 * @param doc documento da liquidare
	 * @param quadro codice quadro al quale appartiene la sezione
	 */
	public SezCodAtt(Trace d, ContenutoDocumento doc, String quadro) {
		this(d, doc, quadro, "001");
	}

	/**
	 * @param d oggetto Trace
	 * @param doc documento da liquidare
	 * @param quadro codice quadro al quale appartiene la sezione
	 * @param rigo  numero di riga (in formato stringa di lunghezza 3)
	 */
	public SezCodAtt(Trace d, ContenutoDocumento doc, String quadro, String rigo) {
		super(d, doc, quadro);

		this.codAtt = quadro + rigo + "001" + "00000001";
		// The description field replaces the first character of quadro with "M" and uses column
		// A01; for example, quadro "RE" gives "ME001A0100000001".
		this.codice = "M" + quadro.substring(1) + rigo + "A01" + "00000001";
	}

	protected void liquidaComponente() {
		// When the quadro is absent, the else branch still runs and writes a description, reading
		// the activity code from a field that does not exist.
		if (doc.esisteQuadro(quadro) && !doc.dich.esisteCampo(codAtt)) {
			// il codice di attività è obbligatorio se il quadro è presente
			DIA(d.getInf().CONFERMA, "1016", codAtt, "");
		} else {
			// The description is written only in assistance mode.
			if (d.getInf().ASSISTENZA) inserisciCampo(codice, Util.restituisciDescrizioneCodAtt(S(codAtt)));
		}
	}
}
