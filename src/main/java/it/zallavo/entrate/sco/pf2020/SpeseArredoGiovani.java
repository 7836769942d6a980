/*
 * Validates one row of the given section, and only on module 1. It returns early when that row is
 * absent. Otherwise it raises a confirmation diagnostic "1859" for a taxpayer over 35 whose column
 * 1 is empty, and a blocking "1027" when the column 2 spend exceeds 16000. When isRedditi is set,
 * it writes a tenth of the spend into column 3 and checks that product.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SpeseArredoGiovani extends Liquidatore {
	public static final int LIMITE_SPESE = 16000;
	public static final int COL_CASELLA = 1, COL_SPESA = 2, COL_DETR = 3;
	private String quadro;
	private int riga, etaContribuente;
	private boolean isRedditi;

	public SpeseArredoGiovani(Trace d, ContenutoDocumento doc, String quadro, int riga, int etaContribuente, boolean isRedditi) {
		super(d, doc);
		this.quadro = quadro;
		this.riga = riga;
		this.etaContribuente = etaContribuente;
		this.isRedditi = isRedditi;
	}
	
	@Override
	protected void liquidaComponente() {
		// la riga e' presente solo sul primo modulo
		String modello = "00000001";
		// Field codes are section, 3-digit row, 3-digit column, then the 8-digit module.
		String rigaSpeseArredo = Util.formNum(3, riga);
		if(!doc.esisteQuadroRiga(quadro, rigaSpeseArredo)) return;
		
		String codiceConiugeMinore35Anni = quadro + rigaSpeseArredo + Util.formNum(3, COL_CASELLA) + modello;
		String codiceSpesa = quadro +     rigaSpeseArredo + Util.formNum(3, COL_SPESA) + modello;
		long importoSpesa  = L(codiceSpesa);
		// Age 36 with column 1 empty triggers the diagnostic; age 35 never does.
		if(etaContribuente > 35 && !doc.esisteCampo(codiceConiugeMinore35Anni)) {
			DIA(d.getInf().CONFERMA, "1859", codiceConiugeMinore35Anni, "", "");
		}
		// A spend of 16000 passes; 16001 is blocking.
		if(importoSpesa > 0 && importoSpesa > LIMITE_SPESE) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceSpesa, String.valueOf(importoSpesa), (long) LIMITE_SPESE);
		}
		if (isRedditi) {
			String codice = quadro + rigaSpeseArredo +  Util.formNum(3, COL_DETR) + modello;
			// For example, a spend of 16000 gives 1600.0.
			double calcolato = D(codiceSpesa)/10;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		}
	}
}
