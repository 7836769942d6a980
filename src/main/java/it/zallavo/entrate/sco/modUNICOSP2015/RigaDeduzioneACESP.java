/*
 * Liquidates one deduction row. Column 003 is bounded by the non-negative difference of 001 and
 * 002, and 004 is derived as 4% of 003. The per-module columns 005 and 006 must appear together,
 * and the 006 values are summed. The row total 007 is then checked in a way that depends on liqRN
 * and assistance mode; in full mode it also adds yields read from every RV module.
 */
package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class RigaDeduzioneACESP extends Riga {

	/**
	 * When false in assistance mode, 007 is checked only as a lower bound. rc is the severity of
	 * the full check, and numMaxmod bounds the 005/006 module scan.
	 */
	boolean liqRN = false;
	int rc;
	long numMaxmod;

	public RigaDeduzioneACESP(Trace d, ContenutoDocumento doc, String quadro, int n_riga, long numMaxMod, boolean liqRN, int rc) {
		super(d, doc, quadro, n_riga, numMaxMod);
		this.liqRN = liqRN;
		this.rc = rc;
		this.numMaxmod = numMaxMod;
	}

	protected void preliquidaComponente() {
		// Azzera il campo del rigo
		inserisciCampo(quadro+riga+"004"+"00000001", 0.0);
	}

	protected void liquidaComponente() {
		// controllo interno 003 <= 001-002
		String codice = quadro+riga+"003"+"00000001";
		
		// A negative difference clamps to zero, so 001 of 1000 and 002 of 1200 allow 003 only up
		// to 0; anything higher raises 5873.
		long calcolato = Math.max(L(quadro+riga+"001"+"00000001") - L(quadro+riga+"002"+"00000001"),0);
		if (L(codice)>calcolato)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5873", codice, S(codice), calcolato);
		
		// Calcolo del rigo
		// 004 = 003*4%
		codice = quadro+riga+"004"+"00000001";
		// For example, 003 of 12345 gives 493.8, rounded to 494.
		calcolato = Math.round(D(quadro+riga+"003"+"00000001")*0.04);
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// 007 = (004) + (006<n°>) + rendimenti RV
		long totale_attribuiti = 0;
		long rendimentoRS = 0;

		for (int indmod = 1; indmod <= numMaxmod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			// RS: se esiste 006<n°> deve esserci 005<n°> e viceversa
			if (doc.esisteCampo(quadro+riga+"006"+modulo)){
				codice = quadro+riga+"005"+modulo;
				if (!doc.esisteCampo(codice)) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				totale_attribuiti = totale_attribuiti + L(quadro+riga+"006"+modulo);
			}
			if (doc.esisteCampo(quadro+riga+"005"+modulo)){
				codice = quadro+riga+"006"+modulo;
				if (!doc.esisteCampo(codice)) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}
		}

		codice = quadro+riga+"007"+"00000001";
		rendimentoRS = L(quadro+riga+"004"+"00000001") + totale_attribuiti;
		// Assistance without liqRN compares 007 only against 004 plus the 006 sum, leaving out RV
		// yields. Every other case requires exact equality including them, reported as 5242 in
		// assistance or 5241 otherwise.
		if (!(liqRN) && isAssistenza()) {
			// in assistenza segnala solo se 007 è inferiore ai rendimenti RS
			if (L(codice) < rendimentoRS)
				DIA(d.getInf().BLOCCANTE_NO_BP, "5240", codice, "");
		}
		else {
			String DGN = "5241";
			if (isAssistenza())
				DGN = "5242";
			codice = quadro+riga+"007"+"00000001";
			calcolato = L(quadro+riga+"004"+"00000001") + totale_attribuiti + calcoloRendimentiRV();
			controllaUguaglianza(codice, calcolato, rc,DGN);
		}
	}

	private long calcoloRendimentiRV() {
		long rendimentoRV=0;
		
		int numMaxMod= doc.dich.maxModuliDaQuadro("RV");		
		for(int indmod=1 ; indmod<=numMaxMod; indmod++)
		{
			String modello = Util.formNum(8,indmod);
			// The cast truncates the running sum at each step, so adding 2.7 to 10 leaves 12.
			rendimentoRV = (long) (rendimentoRV+D("RV046009"+modello));
		}
		
		return rendimentoRV;
	}
}
