/*
 * Recomputes four consecutive RQ rows starting at primaRiga (module 00000001), comparing each
 * declared value at BLOCCANTE_NO_BP level. The third row sums values the first two rows passed to
 * inserisciCampo, so the order of steps matters.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneFondiRischi_RiserveMatematiche extends Sezione {
	@Override
	protected void liquidaComponente() {

		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "003" + "00000001";
		// Column 003 is 19/100 of column 002, rounded, so 1000 gives 190. The second row repeats
		// this.
		long calcolato = Math.round(D(quadro + riga + "002" + "00000001") * 19 / 100);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		riga = Util.formNum(3, (primaRiga + 1));
		codice = quadro + riga + "003" + "00000001";
		calcolato = Math.round(D(quadro + riga + "002" + "00000001") * 19 / 100);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		riga = Util.formNum(3, (primaRiga + 2));
		codice = quadro + riga + "003" + "00000001";
		// The third row's column 003 sums the two 003 values above, for example 190 + 95 = 285.
		calcolato = L(quadro + Util.formNum(3, (primaRiga)) + "003" + "00000001") + L(quadro + Util.formNum(3, (primaRiga + 1)) + "003" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		codice = quadro + riga + "004" + "00000001";
		// Column 004 is a third of that total, rounded, so 285 gives 95.
		calcolato = Math.round(D(quadro + riga + "003" + "00000001") / 3);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		riga = Util.formNum(3, (primaRiga + 3));
		codice = quadro + riga + "002" + "00000001";
		// The fourth row's column 002 is column 001 times 0.0035, rounded, so 100000 gives 350.
		calcolato = Math.round(D(quadro + riga + "001" + "00000001") * 0.0035);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
	}

	/**
	 * Costruisce l'oggetto <code>SezioneFondiRischi_RiserveMatematiche</code>
	 * 
	 * @param d
	 *            contiene i diagnostici
	 * @param doc
	 *            contiene la dichiarazione
	 */
	public SezioneFondiRischi_RiserveMatematiche(Trace d, ContenutoDocumento doc, int primaRiga) {
		super(d, doc, "RQ", primaRiga);
	}

}
