/*
 * Computes the flat-tax amounts of one row from the taxable amounts declared in the row above it,
 * and checks the declared values against them. preliquidaComponente zeroes the computed columns.
 * liquidaComponente then fills columns 001, 002 and 003 in that order, because one branch of 003
 * reads the first two back. It next checks columns 008 to 010 and hands the net tax to a
 * SezioneImpostaDebitoCredito bound to columns 011 and 012. Each field code is the quadro, the row
 * formatted by Util.formNum to three places, a three-digit column and the module suffix 00000001.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaDebitoCredito;

/**
 * Computes the flat-tax row from the taxable amounts stored in the previous row (nRiga-1).
 */
public class RigaCedolareSecca extends Riga {
	
	/**
	 * Takes no module count, so every field this row touches is in module 00000001.
	 */
	public RigaCedolareSecca(Trace d,ContenutoDocumento doc, String quadro, int riga) {
		super(d,doc,quadro,riga);
	}
	
	/**
	 * Zeroes the computed output fields so they exist before liquidation even when no value is
	 * later calculated.
	 */
	protected void preliquidaComponente() {
		inserisciCampo(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("001").append("00000001").toString(),0.0);
		inserisciCampo(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("002").append("00000001").toString(),0.0);		
		inserisciCampo(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("003").append("00000001").toString(),0.0);
		inserisciCampo(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("011").append("00000001").toString(),0.0);
		inserisciCampo(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("012").append("00000001").toString(),0.0);
	}
	
	protected void liquidaComponente() {
		String codice = new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("001").append("00000001").toString();
		// Both start at zero, so when B10 is not 0, the value 0 is inserted for column 001 and
		// checked with no tolerance.
		long calcolato = 0;
		int tolleranza = 0;
		// When B10 is 0, column 001 gets 21% of the previous row's column 014, e.g. 1000 -> 210,
		// with a tolerance of 1. Otherwise it stays 0.
		if(I("B10")==0){
			// Math.round on the double product gives a long, e.g. 1005 * 0.21 = 211.05 -> 211.
			calcolato = Math.round(D(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga-1)).append("014").append("00000001").toString())*0.21);
			tolleranza = 1;
		}
		// Each computed value is inserted before its check, and later steps read the inserted
		// value back through L rather than the declared one.
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP, tolleranza);
			
		codice = new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("002").append("00000001").toString();
		// Column 002 is always 19% of the previous row's column 015, e.g. 1000 -> 190, checked
		// with no tolerance argument.
		calcolato = Math.round(D(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga-1)).append("015").append("00000001").toString())*0.19);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("003").append("00000001").toString();
		// The reset is needed because the tolerance can still be 1 after column 001, and the
		// summed branch below must be checked with 0.
		tolleranza = 0;
		// With B10 set to 1, column 003 is recomputed at 21% directly; otherwise it is the sum of
		// columns 001 and 002 just inserted.
		if(I("B10")==1){
			// In this branch column 001 was set to 0 and column 002 does not enter the total, e.g.
			// a column 014 of 1000 above gives 003 = 210.
			calcolato = Math.round(D(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga-1)).append("014").append("00000001").toString())*0.21);	
			tolleranza = 1;
		}
		else{
			// Reads back the values just inserted for 001 and 002, e.g. 210 + 190 = 400.
			calcolato = L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("001").append("00000001").toString()) 
						+ L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("002").append("00000001").toString());
		}
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP, tolleranza);
					
		codice = new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("008").append("00000001").toString();
		// Columns 008, 009 and 010 raise 4209 when positive while B21 to B24 are all zero; column
		// 008 combined with 009 or 010 raises 4293 or 4294.
		if((L(codice)>0) && (I("B21")==0) && (I("B22")==0) && (I("B23")==0) && (I("B24")==0))
			DIA(d.getInf().CONFERMA, "4209", codice, S(codice));
		// Both 4293 and 4294 are reported on the code of column 008, not on 009 or 010.
		if((L(codice)> 0) && (L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("009").append("00000001").toString()) > 0))
			DIA(d.getInf().CONFERMA, "4293", codice, S(codice));
		if((L(codice)> 0) && (L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("010").append("00000001").toString()) > 0))
			DIA(d.getInf().CONFERMA, "4294", codice, S(codice));
		
		codice = new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("009").append("00000001").toString();
		if((L(codice)>0) && (I("B21")==0) && (I("B22")==0) && (I("B23")==0) && (I("B24")==0))
			DIA(d.getInf().CONFERMA, "4209", codice, S(codice));
		
		codice = new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("010").append("00000001").toString();
		if((L(codice)>0) && (I("B21")==0) && (I("B22")==0) && (I("B23")==0) && (I("B24")==0))
			DIA(d.getInf().CONFERMA, "4209", codice, S(codice));
								
		// Net tax = 003 - 004 + 005 - 006 - 008 + 009 + 010, e.g. 400 - 50 + 0 - 0 - 100 + 0 + 0 =
		// 250, which is split into columns 011 and 012.
		calcolato =   L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("003").append("00000001").toString()) 
					- L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("004").append("00000001").toString())
					+ L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("005").append("00000001").toString())
					- L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("006").append("00000001").toString())
					- L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("008").append("00000001").toString())
					+ L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("009").append("00000001").toString())
					+ L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("010").append("00000001").toString());
        // The net amount is passed unclamped and can be negative, e.g. 003 = 100 and 008 = 300
        // give -200. It goes with the codes of columns 011 and 012 and CONFERMA as severity, and
        // the section is liquidated at once, after all three tax columns above are in place.
        Sezione sez = new SezioneImpostaDebitoCredito(d,doc,quadro, new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("011").append("00000001").toString(),
        						new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append("012").append("00000001").toString(),calcolato,d.getInf().CONFERMA);
        sez.liquida();
	}
}
