/*
 * Reports code 1595 through DIA when a row's property order number has no data catastali row with
 * the same number in field 001. liquidaComponente walks every module and every row in
 * primaRiga..ultimaRiga. For each row whose order-number field exists, it passes that field's
 * value to ricerca. ricerca scans the data catastali rows of all modules.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RicercaDatiRistrutturazione extends Sezione {

	private int primaRigaDatiCatastali;
	private int ultimaRigaDatiCatastali;
	protected String miaRiga;
	protected String mioModello;

	private int rc;

	/**
	 * Field code of the order-number column. It is "010" by default and the constructor switches
	 * it to "011" when quadro is "RP".
	 */
	String codice_progr_immobile = "010";

	public RicercaDatiRistrutturazione(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, int primaRigaDatiCatastali, int ultimaRigaDatiCatastali, int rc) {
		super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.primaRigaDatiCatastali = primaRigaDatiCatastali;
		this.ultimaRigaDatiCatastali = ultimaRigaDatiCatastali;
		this.rc = rc;
		if (quadro.equals("RP"))
			codice_progr_immobile = "011";

	}

	@Override
	protected void liquidaComponente() {

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			mioModello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				miaRiga = Util.formNum(3, indriga);
				String codice = this.quadro + miaRiga + codice_progr_immobile + mioModello;
				// Rows without the order-number field are skipped, so L is read only on fields
				// that exist.
				if (doc.esisteCampo(codice) && !ricerca(L(codice)))
					DIA(rc, "1595", codice, "");
			}
		}
		return;
	}

	protected boolean ricerca(long nOrdine) {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = primaRigaDatiCatastali; indriga <= ultimaRigaDatiCatastali; indriga++) {
				String riga = Util.formNum(3, indriga);
				// Data catastali rows missing from doc.dich are skipped. The first row whose field
				// 001 equals nOrdine ends the search.
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello))
					if (L(quadro + riga + "001" + modello) == nOrdine)
						return true;
			}
		}
		return false;

	}

}
