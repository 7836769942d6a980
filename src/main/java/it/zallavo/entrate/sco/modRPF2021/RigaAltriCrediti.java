/*
 * Computes a credit total from quadri CR, RH, RF, RG, RS and RL, reduces it by a credit passed in
 * from another quadro and floors it at zero. The result is then compared with the declared field
 * at the given row and column of module 1. In quadro LM the result is capped at tetto instead of
 * being written; elsewhere it is written to the field.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaAltriCrediti extends Riga {
	private String codice;
	private long credito_altro_quadro;
	private long tetto;
	int rc;

	// COSTRUTTORE DI CLASSE
	public RigaAltriCrediti(Trace _d, ContenutoDocumento _doc,
			String _quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc) {
		// This form passes a tetto of 0, so in LM the computed value is always capped to 0.
		this(_d, _doc,
			_quadro, _nRiga, _nColonna,credito_altro_quadro, rc, 0);
	}
	// COSTRUTTORE DI CLASSE
	public RigaAltriCrediti(Trace _d, ContenutoDocumento _doc,
			String _quadro, int _nRiga, int _nColonna,long credito_altro_quadro, int rc,long tetto) {
		
		super(_d, _doc, _quadro, _nRiga);
		codice=_quadro+Util.formNum(3,_nRiga)+Util.formNum(3,_nColonna)+"00000001";
		this.credito_altro_quadro=credito_altro_quadro;
		this.tetto=tetto;
		this.rc=rc;
	}

	@Override
	protected void liquidaComponente() {
		long calcolato = L("CR00800100000001") + L("RH02000200000001") + L("RF10200400000001") + L("RG03700400000001") ;
		
		calcolato-=credito_altro_quadro;
		int m;
		for(m=1; m<=doc.getMaxModulo("CR");m++){ 
			String modulo = Util.formNum(8, m);
			// Column 2 of CR row 31 counts only when column 1 is 2, 7 or 8, checked per CR module.
			if (L("CR031001"+modulo) ==2 || L("CR031001"+modulo) ==7 || L("CR031001"+modulo) ==8)
				calcolato += L("CR031002"+ modulo);
		}

		int indmod; 
		int numMaxMod=doc.dich.maxModuliDaQuadro("RS");
		for (indmod=1; indmod<=numMaxMod; indmod++)
		{
			
			String modulo=Util.formNum(8,indmod);
			calcolato= calcolato + L("RS021008"+modulo) +
			L("RS021009"+modulo) +
			L("RS022008"+modulo) +
			L("RS022009"+modulo) ;

		}
		numMaxMod=doc.dich.maxModuliDaQuadro("RL");
		for (indmod=1; indmod<=numMaxMod; indmod++)
		{
			String modulo=Util.formNum(8,indmod);
			calcolato+= L("RL004007"+modulo) ;
		}


		String diagn_str="4650"; 
		if(quadro.equals("LM"))
			diagn_str="4651";
		
		if (calcolato<0) { 
			calcolato=0;
		}

		if(quadro.equals("LM"))
		{
			// Outside assistance, a declared value above tetto raises blocking code 1027 before
			// the cap is applied.
			if (!d.getInf().ASSISTENZA && D(codice)>tetto){
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0,8), S(codice),calcolato);
			}

			if (calcolato> tetto)
				calcolato= tetto;
		}
		else
			inserisciCampo(codice,calcolato);

		// A declared value above the computed one is reported with the caller's rc, under code
		// 4650, or 4651 in LM.
		if (L(codice)>calcolato)
			DIA(rc, diagn_str, codice.substring(0, 8),S(codice),calcolato);
	}
}
