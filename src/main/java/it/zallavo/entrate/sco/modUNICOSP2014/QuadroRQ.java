/*
 * Settles quadro RQ in two steps. First, rows 003, 004, 005 and 008 of module 00000001 are
 * computed in sequence from declared values and from credits read from quadro RU, and each result
 * is compared with the declared field. Second, the later rows are handed to section and row
 * objects, each built with its starting row and liquidated in ascending row order. Row 008 uses
 * the declared row 005, whose check is bounded by row 004, so this order matters.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2016.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaPartecipazioni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImposteSostitutiveRiserveSospensione;

public class QuadroRQ extends Quadro {
	
	/**
	 * Sums column 006 of rows 007 and 404 over every module of quadro RU, using RU's own module
	 * count rather than RQ's, and returns 0 when RU has no modules. The initial 00000001 is
	 * overwritten on the first iteration.
	 */
	private long abbinaCredito() {
		// ricostruzione della casella 005
		String modulo = "00000001";
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		long totale = 0;
		for (int numMod = 1; numMod <= numMaxMod; numMod++) {
			modulo = Util.formNum(8, numMod); 
			 totale = totale + 
			 		L("RU007006"+modulo) + 
			 		L("RU404006"+modulo);
		}
		return totale;
	}
	
	@Override
	protected void preliquidaComponente() {

		inserisciCampo("RQ00300100000001", 0.0);
		inserisciCampo("RQ00400100000001", 0.0);
		inserisciCampo("RQ00800100000001", 0.0);
		inserisciCampo("RQ01300100000001", 0.0);
		inserisciCampo("RQ01300200000001", 0.0);
		inserisciCampo("RQ01500700000001", 0.0);
		inserisciCampo("RQ01600700000001", 0.0);
		inserisciCampo("RQ01700700000001", 0.0);
		inserisciCampo("RQ01800100000001", 0.0);
		inserisciCampo("RQ01800300000001", 0.0);
		inserisciCampo("RQ01900100000001", 0.0);
		inserisciCampo("RQ02100300000001", 0.0);
		inserisciCampo("RQ02100500000001", 0.0);
		inserisciCampo("RQ02200300000001", 0.0);
		inserisciCampo("RQ02200500000001", 0.0);
		inserisciCampo("RQ02300100000001", 0.0);
		inserisciCampo("RQ02400100000001", 0.0);
		inserisciCampo("RQ02500400000001", 0.0);
		inserisciCampo("RQ02500600000001", 0.0);
		inserisciCampo("RQ02800400000001", 0.0);
		inserisciCampo("RQ02800600000001", 0.0);
		inserisciCampo("RQ02800700000001", 0.0);
		inserisciCampo("RQ04900200000001", 0.0);
		inserisciCampo("RQ07700100000001", 0.0);
		inserisciCampo("RQ07700200000001", 0.0);
		
		// Rows 049 and 069 fall in the ranges later handled by RigaTassaEtica at row 49 and by the
		// section starting at row 67.
		doc.dich.eliminaQuadroRigaColonna(quadro, "049", "006");
		doc.dich.eliminaQuadroRigaColonna(quadro, "049", "007");
		doc.dich.eliminaQuadroRigaColonna(quadro, "067", "010");
		doc.dich.eliminaQuadroRigaColonna(quadro, "069", "001");
		doc.dich.eliminaQuadroRigaColonna(quadro, "069", "002");
	}

	
	protected void liquidaComponente() {

		// variabili di supporto
		long RQ003001calc = 0;
		long RQ004001calc = 0; 
		long RQ005001calc = 0; 
		long RQ008001calc = 0;
		
		// variabile per trattare il rigo come in gestione assistenza
		int rcAppoggio = 0;

		//CALCOLA IL RIGO 003
		RQ003001calc = L("RQ00100100000001") + L("RQ00200100000001");
		// Row 003 is row 001 plus row 002, and any mismatch with the declared value is raised with
		// BLOCCANTE_NO_BP.
		inserisciCampo("RQ00300100000001", RQ003001calc);
		if (L("RQ00300100000001") != RQ003001calc) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",
					"RQ00300100000001", S("RQ00300100000001"),
					RQ003001calc); 

		// CALCOLA IL RIGO 004
		//parte Dichiarata
		RQ004001calc = Math.round(L("RQ00300100000001") * 0.19);
		// Row 004 is 19% of row 003, rounded, with a 1-unit tolerance: 1234 gives 234.46, so 234;
		// a declared 235 passes and 236 raises code 1018.
		inserisciCampo("RQ00400100000001", RQ004001calc);
		if (Math.abs( L("RQ00400100000001") - RQ004001calc) > 1 )
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",
					"RQ00400100000001", S("RQ00400100000001"), 
					RQ004001calc);      

		// CALCOLA il rigo 005
		//controllo formale col 005
		if (L("RQ00500100000001") > L("RQ00400100000001")) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5123",
					"RQ00500100000001", S("RQ00500100000001"), "");      
		//parte calcolata	
		rcAppoggio = ((InfUnico) d.getInf()).CONFERMA;
		
		// When ASSISTENZA is set, the row 005 mismatch is reported with severity 4 instead of
		// CONFERMA.
		if (d.getInf().ASSISTENZA) { rcAppoggio = 4; }
					
		RQ005001calc = abbinaCredito(); 

		// Expected row 005 is the RU credit capped at row 004. A credit of 300 with row 004 at 234
		// expects 234, while the message carries the uncapped 300.
		if (L("RQ00500100000001") != Math.min(RQ005001calc,L("RQ00400100000001")))
			DIA(rcAppoggio,"1018", 
					"RQ00500100000001", S("RQ00500100000001"), 
					RQ005001calc);    
		
		// CALCOLA il rigo 008
		RQ008001calc = Math.max((long)0, L("RQ00400100000001") - L("RQ00500100000001"));  
		// Row 008 is row 004 minus the declared row 005, floored at zero: 234 − 200 gives 34, and
		// a row 005 above row 004 gives 0.
		inserisciCampo("RQ00800100000001", RQ008001calc);   
		//parte dichiarata
		if (L("RQ00800100000001") != RQ008001calc)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",
					"RQ00800100000001", S("RQ00800100000001"),
					RQ008001calc);      
					
		// Each section takes its starting row as the last argument; only some also receive the
		// module count or the quadro code.
		Sezione sez = new SezioneConferimentiSIIQ_SIINQ(
							d,
							doc,
							getNumMaxMod(),
							10);
		sez.liquida();
		
		sez = new SezioneImposteSostitutiveRiserveSospensione(	
							d, 
							doc,
							15);
		sez.liquida();
		

		sez = new SezioneImposteSostMaggioriValoriBilancio(	
							d, 
							doc,
							21);
		sez.liquida();

		sez = new SezioneImpostaSostitutivaMaggioriValoriBeni(
							d,
							doc,
							getNumMaxMod(),
							25);
		sez.liquida();

		Riga r = new RigaTassaEtica(d,
				doc,
				quadro,
				49);
		r.liquida();
		
		sez = new SezioneImpostaSostitutivaPartecipazioni(
				d,
				doc,
				quadro,
				getNumMaxMod(),
				67);
		sez.liquida();
		
		sez = new ImpostaSostitutivaPerAttivitaDiNoleggio(
				d,
				doc,
				quadro,
				getNumMaxMod(),
				70);
		sez.liquida();
		
		sez = new RivalutazioneBeniPartecipazioni(
				d,
				doc,
				quadro,
				getNumMaxMod(),
				71);
		sez.liquida();
		
		sez = new RiconoscimentoMaggioriBeniPartecipazioni_B(
				d,
				doc,
				quadro,
				getNumMaxMod(),
				74);
		sez.liquida();
		
		sez = new RiconoscimentoMaggioriBeniPartecipazioni_C(
				d,
				doc,
				quadro,
				getNumMaxMod(),
				78);
		sez.liquida();
	}
	
	// COSTRUTTORE
	public QuadroRQ(Trace d,
					ContenutoDocumento doc,
					String quadroDaLiquidare) {
		
		super(	d,
				doc,
				"RQ",
				quadroDaLiquidare);
	}

}
