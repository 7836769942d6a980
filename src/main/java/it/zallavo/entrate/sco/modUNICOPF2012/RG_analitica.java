/*
 * Validates the RG section. Two confirmations are raised when a row's column 1 exceeds its column
 * 2. Three totals are then computed in dependency order and checked with controllaUguaglianza.
 * RG010 and RG022 each take one column per row, and RG023 is their difference.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class RG_analitica extends Sezione {

	public RG_analitica(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RG");
	}
	
	protected void liquidaComponente() {
		// Rows 2 and 5 only ask for confirmation (4465) when column 1 is larger than column 2,
		// while the totals below use column 2.
		if(L ("RG00200100000001") > L ("RG00200200000001")) {
			DIA(d.getInf().CONFERMA,"4465", "RG00200100000001",S("RG00200100000001"));
		}
		if(L ("RG00500100000001") > L ("RG00500200000001")) {
			DIA(d.getInf().CONFERMA,"4465", "RG00500100000001",S("RG00500100000001"));
		}

		Riga r = new MaggioreSommaColonne(d, doc, quadro, 9, 5, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		
		String codice = "RG01000100000001";
		long calcolato = L ("RG00200200000001") + L("RG00300100000001") +
			L("RG00400300000001") + L("RG00500200000001") +
			L("RG00600100000001") + L("RG00700100000001") +
			L("RG00800100000001") + L("RG00900500000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza (codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// Rows 20 and 21 are liquidated before RG022, which reads row 20 column 3 and row 21
		// column 2.
		r = new MaggioreSommaColonne(d, doc, quadro, 20, 3, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		r = new MaggioreSommaColonne(d, doc, quadro, 21, 2, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		
		codice = "RG02200100000001";
		calcolato = L("RG01100100000001") + L("RG01200100000001") +
			L("RG01300100000001") + L("RG01400100000001") +
			L("RG01500100000001") + L("RG01600100000001") +
			L("RG01700100000001") + L("RG01800100000001") +
			L("RG01900100000001") + L("RG02000300000001") +
			L("RG02100200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza (codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RG02300100000001";
		// Both operands were inserted above. For example, RG010 of 100 and RG022 of 30 give 70,
		// and a negative result is kept as is.
		calcolato = L("RG01000100000001") - L ("RG02200100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza (codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	
	} // fine metodo liquidaComponente
}
