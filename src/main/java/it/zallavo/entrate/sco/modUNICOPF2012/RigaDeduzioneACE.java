/*
 * Liquidates a row of the ACE deduction across its modules. Zeros are preset for the computed
 * columns 3, 4, 7, 8 and 13. The chain is col3 = col1 − col2, col4 = 3% of col3, col7 = col4 plus
 * col6 attributed across modules, and col8 = col6 ceded from rows 6 and 7. Columns 10 and 12 are
 * only checked against limits, and col13 is the residual.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class RigaDeduzioneACE extends Riga {

	public RigaDeduzioneACE(Trace d,ContenutoDocumento doc, String quadro, int n_riga, long numMaxMod) {
		super(d,doc, quadro, n_riga, numMaxMod);
	}
	@Override protected void preliquidaComponente() {
		inserisciCampo(quadro + riga + "003"+"00000001", 0.0);
		inserisciCampo(quadro + riga + "004"+"00000001", 0.0);
		inserisciCampo(quadro + riga + "007"+"00000001", 0.0);
		inserisciCampo(quadro + riga + "008"+"00000001", 0.0);
		inserisciCampo(quadro + riga + "013"+"00000001", 0.0);
	}
	@Override protected void liquidaComponente() {
		String codice; long calcolato;
		codice = quadro + riga + "003"+"00000001";
		calcolato = L(quadro + riga + "001"+"00000001") - L(quadro + riga + "002"+"00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		codice = quadro + riga + "004"+"00000001";
		// Rounds 3% of col3, for example 10000 → 300. A negative col3 gives 0.
		calcolato = Math.round(D(quadro + riga + "003"+"00000001")*0.03);
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		String modulo;
		long totale_attribuiti=0;
		long totale_ceduti=0;
		for (int indmod=1; indmod<=nMod; indmod++) {
			modulo = Util.formNum(8,indmod);
			// Per module, columns 5 and 6 must be filled together, otherwise diagnostic 1016 is
			// blocking.
			if (doc.esisteCampo(quadro + riga + "006" + modulo)){
				codice=quadro + riga + "005" + modulo;
				if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				totale_attribuiti+=L(quadro + riga + "006" + modulo);
				// The ceded amount always reads column 6 of rows 006 and 007, whatever this row
				// is.
				totale_ceduti+=L(quadro + "006"+"006" + modulo)+L(quadro + "007" + "006" + modulo);
			}
			if (doc.esisteCampo(quadro + riga + "005" + modulo)){
				codice=quadro + riga + "006" + modulo;
				if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}
		}
		codice = quadro + riga + "007"+"00000001";
		calcolato = L(quadro + riga + "004"+"00000001") + totale_attribuiti;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		codice = quadro + riga + "008"+"00000001";
		calcolato = totale_ceduti;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		codice = quadro + riga + "012"+"00000001";
		// Col12 may be at most the lesser of col7 − col8 and col9. It is 0 when RN row 1 column 5
		// is negative.
		calcolato = Math.min(L(quadro + riga + "007"+"00000001") - L(quadro + riga + "008"+"00000001"), L(quadro + riga + "009"+"00000001"));
		if(L("RN00100500000001")<0 ) {
			calcolato = 0;
		}
		if (L(codice)>calcolato) DIA(d.getInf().CONFERMA, "4148", codice, S(codice), calcolato);

		codice = quadro + riga + "010"+"00000001";
		calcolato = L(quadro + riga + "011"+"00000001") + L(quadro + riga + "012"+"00000001");
		if (L(codice)>calcolato) DIA(d.getInf().CONFERMA, "4187", codice, S(codice), calcolato);
		codice = quadro + riga + "013"+"00000001";
		// Residual, for example col7 500 − col8 100 − col12 150 = 250. Negative residuals become
		// 0.
		calcolato = L(quadro + riga + "007"+"00000001") - L(quadro + riga + "008"+"00000001") - L(quadro + riga + "012"+"00000001");
		if (calcolato<0) 
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

}
