/*
 * Liquidates quadro QR, whose two rows repeat over up to getNumMaxMod() modules. A first pass
 * checks pairs of columns and adds up columns 002 and 004 of each row across all modules. Those
 * row totals drive the limit checks, set the expected value of the flag in row 003, and feed
 * column 008 of the liquidation loop.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroQR extends Quadro {
	/**
	 * Columns 008 and 009 are the two columns that liquidaComponente later computes and writes.
	 */
	protected void preliquidaComponente() {
		inserisciCampo(quadro + "001008" + "00000001", 0.0);
		inserisciCampo(quadro + "001009" + "00000001", 0.0);
		
		inserisciCampo(quadro + "002008" + "00000001", 0.0);
		inserisciCampo(quadro + "002009" + "00000001", 0.0);
	}
	
	protected void liquidaComponente() {	
		// Indexed by row number, so slots 1 and 2 are used and slot 0 stays zero.
		long rimborso[] = new long[3];
		long calcolato = 0;
		
		// PREANALISI
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			
			for (int indriga = 1; indriga <= 2; indriga++) {
				String riga = Util.formNum(3, indriga);
				
				if (doc.dich.esisteQuadroRigaModello(quadro, riga , modulo)) {				
					
					String codice = quadro + riga + "001" + modulo;
					// A value in column 002 without its partner in column 001 raises 1016 on the
					// missing field. The same pairing is checked for column 004 against column
					// 003.
					if (doc.dich.esisteCampo(quadro + riga + "002" + modulo) && !doc.dich.esisteCampo(codice)) 
						 DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");

					codice = quadro + riga + "003" + modulo;
					if (doc.dich.esisteCampo(quadro + riga + "004" + modulo) && !doc.dich.esisteCampo(codice)) 
						 DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
					
					rimborso[indriga]+=L(quadro + riga + "002" + modulo)+
									   L(quadro + riga + "004" + modulo);
				}	
			}
		}
	
		// SEZIONE I
		
		if (rimborso[1] > 3000)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4291",quadro + "001002" + "00000001",Util.format(rimborso[1]),3000L);
		
		// SEZIONE II
		
		if (rimborso[2] > 6000)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4292",quadro + "002002" + "00000001",Util.format(rimborso[2]),6000L);
				
		// FIRMA
		int firma = 0;
		// The flag is expected to be 1 when either row total is positive. The two checks below
		// compare the value read back from the field against that expectation.
		if (rimborso[1] + rimborso[2] > 0) firma=1;
		
		String codice = quadro + "003001" + "00000001";
		inserisciCampo(codice,firma);
		if (L(codice) == 0 && firma == 1)
		 	DIA(d.getInf().BLOCCANTE_NO_BP,"1310",codice,S(codice));
		
		if (L(codice) == 1 && firma == 0) 
		 	DIA(d.getInf().BLOCCANTE_NO_BP,"4091",codice,S(codice));
		 	
	
		// LIQUIDAZIONE
		for (int indriga = 1; indriga <= 2; indriga++) {
			String riga = Util.formNum(3, indriga);
			
			// LIQUIDO RIMBORSO
			
			// WARNING LIQUIDO RIMBORSO < 5000
			codice = quadro + riga + "005" + "00000001";
			calcolato = 5000;
			if (L(codice) > calcolato)
				DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);
			
			// WARNING IMPORTO MODUNI0 < 1.400
			codice = quadro + riga + "006" + "00000001";
			calcolato = 1400;
			if (L(codice) > calcolato)
				DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);
			
			// WARNING IMPORTO MOD40 < 1000
			codice = quadro + riga + "007" + "00000001";
			calcolato = 1000;
			if (L(codice) > calcolato)
				DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);
			
			// IMPORTO IMPOSTA
			codice = quadro + riga + "008" + "00000001";
			// Ten percent of the row total, rounded: a total of 1234 gives 123.4, which is stored
			// as 123.
			calcolato = Math.round(rimborso[indriga] * 0.10);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			// RIMBORSO 
			codice = quadro + riga + "009" + "00000001";
			// Floored at zero: 200 + 100 + 0 − 400 gives −100, so 0 is stored.
			calcolato = Math.max(0, L(quadro + riga + "005" + "00000001") + 
						L(quadro + riga + "006" + "00000001") + 
						L(quadro + riga + "007" + "00000001") -
						L(quadro + riga + "008" + "00000001"));
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
	}

	public QuadroQR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "QR", quadroDaLiquidare);
	}
}
