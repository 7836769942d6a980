/*
 * Calculates and checks the RQ quadro of the return. preliquidaComponente first writes a zero into
 * each field computed here or in the sections. liquidaComponente then recomputes rows 3, 4 and 8,
 * compares them with the declared values and raises diagnostics through DIA. Row 5 is checked
 * against the RU credit that abbinaCredito totals across every RU module. The remaining rows go in
 * order to section and row objects, each built on the same doc with its starting row.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2011.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImpostaSostitutivaDaRecuperare;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImpostaSostitutivaRimanenzeFinali;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2011.SezioneRiliquidazioneImpostaSostitutivaDaRecuperare;

public class QuadroRQ extends Quadro {

	
	
	/**
	 * Writes a zero into each field derived later: rows 3, 4 and 8 here, and the result columns of
	 * the sections from row 13 up to row 50.
	 */
	protected void preliquidaComponente() {
		
		inserisciCampo("RQ00300100000001", (double)0);
		inserisciCampo("RQ00400100000001", (double)0);
		inserisciCampo("RQ00600100000001", (double)0);
		inserisciCampo("RQ01300100000001", (double)0);
		inserisciCampo("RQ01300200000001", (double)0);
		inserisciCampo("RQ01500700000001", (double)0);
		inserisciCampo("RQ01600700000001", (double)0);
		inserisciCampo("RQ01700700000001", (double)0);
		inserisciCampo("RQ01800100000001", (double)0);
		inserisciCampo("RQ01800300000001", (double)0);
		inserisciCampo("RQ01900100000001", (double)0);
		inserisciCampo("RQ02100300000001", (double)0);
		inserisciCampo("RQ02100500000001", (double)0);
		inserisciCampo("RQ02200300000001", (double)0);
		inserisciCampo("RQ02200500000001", (double)0);
		inserisciCampo("RQ02300100000001", (double)0);
		inserisciCampo("RQ02400100000001", (double)0);
		inserisciCampo("RQ02500400000001", (double)0);
		inserisciCampo("RQ02500600000001", (double)0);
		inserisciCampo("RQ02800400000001", (double)0);
		inserisciCampo("RQ02800600000001", (double)0);
		inserisciCampo("RQ02800700000001", (double)0);
		inserisciCampo("RQ03300200000001", (double)0);
		inserisciCampo("RQ03400200000001", (double)0);
		inserisciCampo("RQ03500200000001", (double)0);
		inserisciCampo("RQ03700200000001", (double)0);
		inserisciCampo("RQ04500200000001", (double)0);
		inserisciCampo("RQ04500400000001", (double)0);
		inserisciCampo("RQ04500500000001", (double)0);
		inserisciCampo("RQ05000200000001", (double)0);
		
	}
	
	protected void liquidaComponente() {

		// Reused for every row check; it holds the expected value while the declared one is read
		// back through L.
		long calcolato = 0;
		
		//RQ00300100000001 = somma RQ00100100000001+RQ00200100000001
		calcolato = L("RQ00100100000001") + L("RQ00200100000001");
		inserisciCampo("RQ00300100000001", calcolato);
		// A declared value that differs from the computed one raises a blocking 1018 diagnostic
		// carrying the field, the declared string and the expected number.
		if (L("RQ00300100000001") != calcolato){
			DIA(Costanti.BLOCCANTE_NO_BP,"1018","RQ00300100000001",S("RQ00300100000001"),calcolato);
		}
		
		//RQ00400100000001 = RQ00300100000001 * 0.19, arr.int.
		calcolato = Math.round(L("RQ00300100000001") * 0.19);
		inserisciCampo("RQ00400100000001", calcolato);
		// A difference of one unit is allowed because of the rounding. For example, row 3 = 1005
		// gives round(190.95) = 191, so a declared 190 or 192 passes and 189 raises 1018.
		if (Math.abs(L("RQ00400100000001")-calcolato)>1){
			DIA(Costanti.BLOCCANTE_NO_BP,"1018","RQ00400100000001",S("RQ00400100000001"),calcolato);
		}

		// Raises 5123 when the credit used in row 5 exceeds the tax in row 4; no expected value is
		// passed.
		if (L("RQ00500100000001") > L("RQ00400100000001")) {
			// 5123
			DIA(Costanti.BLOCCANTE_NO_BP, "5123", "RQ00500100000001", S("RQ00500100000001"), "");
		}
		
		// RQ00500100000001 = min (RQ00400100000001;TOT_RU02) con
		// TOT_RU02=sommatoria aDaRecuperare[codici], K=1,...,nmax
		calcolato = abbinaCredito();
		// Row 5 must equal the lesser of the RU total and row 4. With RU 500 and row 4 190, only
		// 190 passes. This check is CONFERMA rather than blocking, it reports the RU total, and
		// row 5 is never overwritten.
		if (L("RQ00500100000001") != Math.min(calcolato, L("RQ00400100000001"))){
			DIA(Costanti.CONFERMA,"1018","RQ00500100000001",S("RQ00500100000001"),calcolato);
		}
		
		// RQ00800100000001 = max(0, RQ00400100000001 - RQ00500100000001)
		calcolato = Math.max(0, L("RQ00400100000001") - L("RQ00500100000001"));
		// Row 8 is the tax still due, floored at zero. Row 4 190 less row 5 150 gives 40, and a
		// row 5 larger than row 4 gives 0.
		inserisciCampo("RQ00800100000001", calcolato);
		if (L("RQ00800100000001") != calcolato){
			DIA(Costanti.BLOCCANTE_NO_BP,"1018","RQ00800100000001",S("RQ00800100000001"),calcolato);
		}
		
		// Conferimenti in società SIIQ/SIINQ
		Sezione sez = new SezioneConferimentiSIIQ_SIINQ(doc, getNumMaxMod(), 10);
		sez.liquida();
		
		// Imposte sostitutive sulle riserve in sospensione di imposizione
		sez = new SezioneImposteSostitutiveRiserveSospensione(doc, 15);
		sez.liquida();
		
		// Imposta sostitutiva sui maggiori valori di bilancio
		sez = new SezioneImposteSostMaggioriValoriBilancio(doc, 21);
		sez.liquida();
		
		// Imposta sostitutiva sui maggiori valori dei beni
		sez = new SezioneImpostaSostitutivaMaggioriValoriBeni(doc, getNumMaxMod(), 25);
		sez.liquida();
		
		// Imposta sostitutiva da recuperare
		sez = new SezioneImpostaSostitutivaDaRecuperare(doc, 33);
		sez.liquida();
		
		// Imposta sostitutiva sui maggiori valori delle rimanenze finali
		sez = new SezioneImpostaSostitutivaRimanenzeFinali(doc,37);
		sez.liquida();
		
		// Tassa etica
		Riga r = new RigaTassaEtica(doc,quadro,45);
		r.liquida();

		//Riliquidazione dell'imposta sostitutiva da recuperare
		sez = new SezioneRiliquidazioneImpostaSostitutivaDaRecuperare(doc,50);
		sez.liquida();
		
	}
	
	// ritorna il totale imposta sostiutiva da recuperare utilizzabile in compensazione
	private long abbinaCredito(){

		// The initial value is overwritten on the first pass; if there are no RU modules the loop
		// never runs and the method returns 0.
		String modulo = "00000001";
		long totale = 0;
		
		// Reads the RU module count from the declaration, not this quadro's own module count.
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		
		// For each module, its number is formatted to eight digits and appended to each row+column
		// prefix. Eight fields are added per module.
		for (int numMod=1; numMod<=numMaxMod; numMod++) {
			// scorre tutti i moduli
			modulo = Util.formNum(8,numMod);
			
			// imposte da recuperare
			totale += L("RU026001"+modulo)
			+ L("RU057001"+modulo)
			+ L("RU057002"+modulo)
			+ L("RU057003"+modulo)	
			+ L("RU057004"+modulo)	
			+ L("RU057005"+modulo)
			+ L("RU064006"+modulo)
			+ L("RU111006"+modulo);
			
			
		}
		
		return totale;
	}

	/**
	 * Binds the component to the "RQ" quadro and to the quadro selected for liquidation.
	 */
	public QuadroRQ(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "RQ", quadroDaLiquidare);
	}

}
