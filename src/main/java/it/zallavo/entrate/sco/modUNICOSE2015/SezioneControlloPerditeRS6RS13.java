/*
 * Recomputes a loss figure from fields of several quadri and compares it with the declared sum of
 * RS003 and RS009 column 001. On a mismatch it calls DIA with code 4523 on RS009.
 * soggettoOperativo, set once in the constructor, picks the formula. The B63 field decides whether
 * only an excess or any difference is reported.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class SezioneControlloPerditeRS6RS13 extends Sezione {
	
	/**
	 * True selects the RF-based formula, false the RM-based one.
	 */
	private boolean soggettoOperativo=false;
	
	protected void liquidaComponente() {
		long somma1=0;
		long somma2=0;
		long perditaDaRM=0;
		long valoreCalcolato=0;
		//la perdita dichiarata è:  (RS3.1 + RS9.1)
		long valoreDichiarato=L("RS00300100000001")+L("RS00900100000001");
		long A=0;
		//Sommatoria proventi
		if(L("RC00800100000001")<0)
			A+= Math.abs(L("RC00800100000001"));
		if((L("RH00700200000001")-L("RH00700100000001")-L("RH00800100000001"))<0)
			A+= Math.abs(L("RH00700200000001")-L("RH00700100000001")-L("RH00800100000001"));
		
		A= A + L("RS18400600000001") + L("RS18400800000001");	
		long B=0;
		// componenti negativi relativi a periodi precedenti
		B= - (L("RG03200400000001") - L("RG03200100000001") - L("RG03200200000001") - L("RG03200300000001")) - 
				(L("RC00900400000001") - L("RC00900100000001") - L("RC00900200000001") - L("RC00900300000001")) -
				(L("RD01500400000001") - L("RD01500100000001") - L("RD01500200000001") - L("RD01500300000001")) - 
				L("RH01000100000001") - L("PN00400100000001");
		
			if (soggettoOperativo) {
				// Only in this branch does a negative RF063 add to A.
				if(L("RF06300100000001")<0)
					A+=Math.abs(L("RF06300100000001"));
				somma1= L("RF06000100000001") + A - (L("RF06400400000001") - L("RF06400100000001") - L("RF06400200000001") - L("RF06400300000001")) + B;
				valoreCalcolato=somma1;
			}
			else {
				if(L("RS05700100000001")>0)
					perditaDaRM=0;
				//Se RF63 <0 e RS5.7 <0, perditaDaRM e' il minore dei due valori assoluti
				if(L("RF06300100000001")<0 && L("RS05700100000001")<0)
					perditaDaRM=Math.min(Math.abs(L("RF06300100000001")), Math.abs(L("RS05700100000001")));
				somma2=perditaDaRM+A+B;
				valoreCalcolato=somma2;
			}
			// When Util.isData1MaggioreData2 holds for B63 against "3112" followed by ANNO_MODELLO
			// minus one, only a declared value above the calculated one is reported; otherwise any
			// difference is reported.
			if (Util.isData1MaggioreData2(S("B63"), "3112" + (((InfUnico) d.getInf()).ANNO_MODELLO - 1))) {
				if (valoreDichiarato > valoreCalcolato) {
					DIA(usaWarning, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "4523", "RS00900100000001", String.valueOf(valoreDichiarato), String.valueOf(valoreCalcolato));
				}
			} 
			else if (valoreDichiarato != valoreCalcolato) {
				DIA(usaWarning, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "4523", "RS00900100000001", String.valueOf(valoreDichiarato), String.valueOf(valoreCalcolato));
			}

	}
	
	public SezioneControlloPerditeRS6RS13(Trace d, ContenutoDocumento doc, String quadro, boolean soggettoOperativo, boolean usaWarning) {
		super(d, doc, quadro);
		this.soggettoOperativo=soggettoOperativo;
		// usaWarning is an inherited field and is passed as the first argument of each DIA call
		// above.
		this.usaWarning = usaWarning;
	}
	
}
