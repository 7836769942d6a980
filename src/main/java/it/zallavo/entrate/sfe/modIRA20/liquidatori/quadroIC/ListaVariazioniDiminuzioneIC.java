/*
 * Checks the decreasing variations of quadro IC. liquidaComponente first validates the paired
 * columns of row 57 and stores their subtotal in column 25, then adds rows 53 to 57 into the total
 * at ultimaRiga. The order matters because the grand total reads IC05702500000001, which the first
 * step has just written. If a stored value differs from its computed sum, row 57 raises a
 * confirmation diagnostic and the total raises a blocking one.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.ListaVariazioni;

public class ListaVariazioniDiminuzioneIC extends ListaVariazioni {

	
	public ListaVariazioniDiminuzioneIC(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo) {
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, true, true);
	}
	
	public ListaVariazioniDiminuzioneIC(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo,
			boolean verificaLimiteAltreVar, long maggioriRicavi) {
		super(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, true, true);
	}

	@Override
	public void liquidaComponente() {
		controlloAltreVariazioni();
		controllaTotaleVariazioniInDimunuzione();
	}
	
	private void controllaTotaleVariazioniInDimunuzione() {
		// The grand total adds column 1 of rows 53 to 55, column 3 of row 56 and the column 25
		// subtotal of row 57.
		long calcolato = L("IC05300100000001") + L("IC05400100000001") + L("IC05500100000001") + L("IC05600300000001") + L("IC05702500000001");
		String codice = "IC" + Util.formNum(3, ultimaRiga) + "00100000001";
		inserisciCampo(codice, calcolato);
		// The value read back after insertion is compared with the computed sum, and any
		// difference raises blocking error 1018.
		if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		
	}

	private void controlloAltreVariazioni() {
		// i runs 1, 3, …, 23, so twelve column pairs from (1,2) to (23,24) of row 57 are checked
		// in module modulo. A filled first column without its second raises 4758, and the reverse
		// raises 4759.
		for (int i = 1; i < 25; i += 2) {
			if (doc.esisteCampo("IC057" +Util.formNum(3, i)  + modulo) && !doc.esisteCampo("IC057" + Util.formNum(3, i+1) + modulo))
				DIA(d.getInf().CONFERMA, "4758", "IC057" +Util.formNum(3, i) + modulo, S("IC057" +Util.formNum(3, i) + modulo), "");
			if (!doc.esisteCampo("IC057" +Util.formNum(3, i) + modulo) && doc.esisteCampo("IC057" + Util.formNum(3, i+1) + modulo))
				DIA(d.getInf().CONFERMA, "4759", "IC057" + Util.formNum(3, i+1) + modulo, S("IC057" + Util.formNum(3, i+1) + modulo), "");

		}
			
		String codiceAltreVar = "IC05702500000001";
		// Only the even columns 2 to 24, the second of each pair, enter the subtotal, and they are
		// always read from module 00000001.
		long calcolato = L("IC05700200000001") + L("IC05700400000001") + L("IC05700600000001") + L("IC05700800000001") + L("IC05701000000001") + L("IC05701200000001") + L("IC05701400000001") + L("IC05701600000001") + L("IC05701800000001") + L("IC05702000000001") + L("IC05702200000001") + L("IC05702400000001");
		
		inserisciCampo(codiceAltreVar, calcolato);
		long altreVariazioni = L(codiceAltreVar);
		if (altreVariazioni != calcolato) DIA(d.getInf().CONFERMA, "4717", codiceAltreVar, S(codiceAltreVar), calcolato);
		
	}

	private void controllaVariazioniIAS() {
		String colonna1 = "IC05600100000001";
		String colonna2 = "IC05600200000001";
		long valoreC2 = L(colonna2);
		long valoreC1 = L(colonna1);
		if (valoreC2 < valoreC1) DIA(d.getInf().CONFERMA, "4733", colonna2, S(colonna2), valoreC1);
	}

}
