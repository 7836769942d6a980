/*
 * Computes a chain of columns for one row, each read back from earlier ones: 004 nets 001 against
 * 002 and 003, 006 scales the lesser of 004 and 005 by the period, 007 takes 3% of 006, 010 adds
 * module amounts, and 011 and 012 are residuals of 010 against other quadri. preliquidaComponente
 * seeds the derived columns with zero. Field codes join quadro, row, a three-character column and
 * an eight-character module.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class RigaDeduzioneACE extends Riga {

	public RigaDeduzioneACE(Trace d, ContenutoDocumento doc, String quadro, int n_riga, long numMaxMod) {
		super(d, doc, quadro, n_riga, numMaxMod);
	}

	@Override
	protected void preliquidaComponente() {
		
		inserisciCampo(quadro + riga + "004" + "00000001",0.0);
		inserisciCampo(quadro + riga + "006" + "00000001",0.0);
		inserisciCampo(quadro + riga + "007" + "00000001",0.0);
		inserisciCampo(quadro + riga + "010" + "00000001",0.0);
		inserisciCampo(quadro + riga + "011" + "00000001",0.0);
		inserisciCampo(quadro + riga + "012" + "00000001",0.0);
		
	}
								
	
	@Override
	protected void liquidaComponente() {
		long calcolato;
		String codice;

		codice = quadro + riga + "004" + "00000001";
		calcolato = L(quadro + riga + "001" + "00000001") - L(quadro + riga + "002" + "00000001") - L(quadro + riga + "003" + "00000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro + riga + "005" + "00000001";
		// Message 5624 is raised when 005 is positive while the net in 004 is negative.
		if (L(codice) > 0 && L(quadro + riga + "004" + "00000001") < 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"5624",codice,S(codice));
		}
		
		codice = quadro + riga + "006" + "00000001";
		double giorni = Util.countDays(((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE);
		calcolato = 0;
		if (L(quadro + riga + "005" + "00000001") > 0) {
			// Example: 004 = 10000, 005 = 8000, giorni = 183 gives 8000 × 183 / 365 = 4010.96,
			// rounded to 4011; a non-positive 005 leaves 0.
			calcolato = Math.round((Math.min(L(quadro + riga + "004" + "00000001"),L(quadro + riga + "005" + "00000001")))*giorni/365);
		}
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro + riga + "007" + "00000001";
		// Example: 006 = 4011 gives 120.33, rounded to 120; negative results are clamped to 0.
		calcolato = Math.round(D(quadro + riga + "006" + "00000001")*0.03);
		
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato, d.getInf().BLOCCANTE_NO_BP);

		long totale_attribuiti = 0;
		int indmod;
		String modulo;
		
		// Columns 008 and 009 must appear together in each module; a missing partner raises 1016,
		// and every present 009 adds to totale_attribuiti.
		for (indmod=1; indmod<=nMod; indmod++) {
			modulo = Util.formNum(8, indmod);
			
			if (doc.esisteCampo(quadro + riga + "009" + modulo)) {
				codice = quadro + riga + "008" + modulo;
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
				}
				totale_attribuiti += L(quadro + riga + "009" + modulo);
			}
			
			if (doc.esisteCampo(quadro + riga + "008" + modulo)) {
				codice = quadro + riga + "009" + modulo;
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
				}
			}
		}
		
		codice = quadro + riga + "010" + "00000001";
		calcolato = L(quadro + riga + "007" + "00000001") + totale_attribuiti; 
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + riga + "011" + "00000001";
		calcolato = 0;
		if (((InfUnico) d.getInf()).TRUST != 3) { //NO TRUST
			// Each capped term removes at most all of 010; with 010 = 500, RN00600200000001 = 300
			// and the other terms 0, the residual is 200. TRUST equal to 3 caps only the RN term
			// and subtracts the PN amounts uncapped.
			calcolato = L(quadro + riga + "010" + "00000001") -
					( 
							Math.min(L(quadro + riga + "010" + "00000001"), L("RN00600200000001")) +
							Math.min(L(quadro + riga + "010" + "00000001"), L("TN00400200000001")) + L("TN01700100000001") +
							Math.min(L(quadro + riga + "010" + "00000001"), L("GN00600200000001")) + L("GN02200100000001") +
							Math.min(L(quadro + riga + "010" + "00000001"), L("PN00100200000001") - L("PN00300300000001")) + L("PN01000100000001")							
					);
		} else { //TRUST
			calcolato = L(quadro + riga + "010" + "00000001") -
					(
							Math.min(L(quadro + riga + "010" + "00000001"), L("RN00600200000001")) + L("PN00100200000001") - L("PN00300300000001") + L("PN01000100000001")
					);
		}
		
		if (calcolato < 0) calcolato = 0;
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro + riga + "012" + "00000001";
		calcolato = 0;
		// 012 is derived only when ADDIZIONALE_IRES is set or RQ06400100000001 exists, summing the
		// part of 010 left uncovered by RQ rows 043 and 064; like 011 it is clamped at 0 before
		// the check.
		if (((InfUnico) d.getInf()).ADDIZIONALE_IRES || doc.dich.esisteCampo("RQ06400100000001")) {
			calcolato = L(quadro + riga + "010" + "00000001") - Math.min(L(quadro + riga + "010" + "00000001"),L("RQ04300600000001") - L("RQ04300700000001") - L("RQ04300800000001")) + 
					L(quadro + riga + "010" + "00000001") - Math.min(L(quadro + riga + "010" + "00000001"),L("RQ06400100000001") - L("RQ06400200000001") - L("RQ06400300000001"));
			
		}

		if (calcolato < 0) calcolato = 0;
		controllaUguaglianza(codice,calcolato, d.getInf().BLOCCANTE_NO_BP);
		
	}	

}
