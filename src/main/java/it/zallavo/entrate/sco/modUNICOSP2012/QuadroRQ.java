/*
 * Recomputes and checks the RQ quadro. preliquidaComponente zeroes the derived fields and removes
 * several row/column cells. liquidaComponente then recomputes rows 3, 4 and 8 and checks row 5
 * against the RU credit that abbinaCredito adds up. It finally hands rows 10 onward to section and
 * row objects. On a mismatch, each check calls DIA with a severity from InfUnico, a numeric code
 * and the expected value.
 */
package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2012.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaPartecipazioneFondoInvestimentoImmobiliare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaDaRecuperare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaPartecipazioni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaRimanenzeFinali;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRiliquidazioneImpostaSostitutivaDaRecuperare;

public class QuadroRQ extends Quadro {

	/**
	 * Runs before liquidaComponente. It sets the computed fields to 0.0 and uses doc.dich to
	 * remove row 045 columns 006 and 007, row 052 column 004, row 053 column 001 and row 063
	 * columns 001 to 005.
	 */
	protected void preliquidaComponente() {
		
		inserisciCampo("RQ00300100000001", 0.0);
		inserisciCampo("RQ00400100000001", 0.0);
		inserisciCampo("RQ00600100000001", 0.0);
		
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
		inserisciCampo("RQ03300200000001", 0.0);
		inserisciCampo("RQ03400200000001", 0.0);
		inserisciCampo("RQ03500200000001", 0.0);
		inserisciCampo("RQ03700200000001", 0.0);
		inserisciCampo("RQ04500200000001", 0.0);
		doc.dich.eliminaQuadroRigaColonna(quadro, "045", "006");
		doc.dich.eliminaQuadroRigaColonna(quadro, "045", "007");
		inserisciCampo("RQ04500400000001", 0.0);
		inserisciCampo("RQ04500500000001", 0.0);
		
		inserisciCampo("RQ05000200000001", 0.0);
		
		doc.dich.eliminaQuadroRigaColonna(quadro, "052", "004");
		
		doc.dich.eliminaQuadroRigaColonna(quadro, "053", "001");
		
		doc.dich.eliminaQuadroRigaColonna(quadro, "063", "001");
		doc.dich.eliminaQuadroRigaColonna(quadro, "063", "002");
		doc.dich.eliminaQuadroRigaColonna(quadro, "063", "003");
		doc.dich.eliminaQuadroRigaColonna(quadro, "063", "004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "063", "005");
	}
	
	protected void liquidaComponente() {
		long RQ003001calc = 0;
		long RQ004001calc = 0;
		long RQ005001calc = 0;
		long RQ008001calc = 0;

		// Row 3 is the sum of rows 1 and 2, e.g. 1000 + 500 = 1500.
		RQ003001calc = L("RQ00100100000001") + L("RQ00200100000001");
		inserisciCampo("RQ00300100000001", RQ003001calc);
		if (L("RQ00300100000001") != RQ003001calc)
			DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, "1018", "RQ00300100000001", S("RQ00300100000001"), RQ003001calc);
		
		// Row 4 is row 3 times 0.19, rounded to the nearest unit: 1500 * 0.19 = 285.
		RQ004001calc = Math.round(L("RQ00300100000001") * 0.19);
		inserisciCampo("RQ00400100000001", RQ004001calc);
		// A gap of one unit is accepted, so when 285 is expected a stored 286 passes and 287 is
		// reported.
		if (Math.abs(L("RQ00400100000001") - RQ004001calc) > 1)	// tolleranza
			DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, "1018", "RQ00400100000001", S("RQ00400100000001"), RQ004001calc);
		
		// Row 5 may not exceed row 4 (code 5123), whatever the credit check below finds.
		if (L("RQ00500100000001") > L("RQ00400100000001"))
			DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, "5123", "RQ00500100000001", S("RQ00500100000001"), "");
		
		// The expected row 5 is the RU credit capped at row 4. With 400 of credit and 285 in row 4
		// the expected value is 285, and a mismatch is raised only at CONFERMA level.
		RQ005001calc = abbinaCredito();
		if (L("RQ00500100000001") != Math.min(RQ005001calc, L("RQ00400100000001")))
			DIA(((InfUnico)(d.getInf())).CONFERMA, "1018", "RQ00500100000001", S("RQ00500100000001"), RQ005001calc);
		
		// Row 8 is row 4 minus row 5, never below zero: 285 - 100 = 185, while 285 - 300 gives 0.
		RQ008001calc = Math.max(0, L("RQ00400100000001") - L("RQ00500100000001"));
		inserisciCampo("RQ00800100000001", RQ008001calc);
		if (L("RQ00800100000001") != RQ008001calc)
			DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, "1018", "RQ00800100000001", S("RQ00800100000001"), RQ008001calc);
		
		// The sections and the row-45 object run one after another in ascending order of the row
		// number each is given, from 10 to 61. The ones built with getNumMaxMod() also receive the
		// module count.
		Sezione sez = new SezioneConferimentiSIIQ_SIINQ(d, doc, getNumMaxMod(), 10);
		sez.liquida();
		sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15);
		sez.liquida();
		sez = new SezioneImposteSostMaggioriValoriBilancio(d, doc, 21);
		sez.liquida();
		sez = new SezioneImpostaSostitutivaMaggioriValoriBeni(d, doc, getNumMaxMod(), 25);
		sez.liquida();
		sez = new SezioneImpostaSostitutivaDaRecuperare(d, doc, 33);
		sez.liquida();
		sez = new SezioneImpostaSostitutivaRimanenzeFinali(d, doc, 37);
		sez.liquida();
		
		Riga r = new RigaTassaEtica(d, doc, quadro, 45);
		r.liquida();
		
		sez = new SezioneRiliquidazioneImpostaSostitutivaDaRecuperare(d, doc, 50);
		sez.liquida();
		sez = new SezioneImpostaPartecipazioneFondoInvestimentoImmobiliare(d, doc, quadro, getNumMaxMod(), 51);
		sez.liquida();
		sez = new SezioneImpostaSostitutivaPartecipazioni(d, doc, quadro, getNumMaxMod(), 61);
		sez.liquida();
	}
	
	/**
	 * Adds column 006 of rows 053 and 111 for every RU module from 1 to maxModuliDaQuadro("RU").
	 * Util.formNum turns each module number into the 8-character suffix of the field code. With no
	 * RU modules the loop is skipped and the result is 0.
	 */
	private long abbinaCredito() {
		String modulo = "00000001";
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		long totale = 0;
		
		for (int numMod = 1; numMod <= numMaxMod; numMod++) {
			modulo = Util.formNum(8, numMod);
			totale = totale +
				L("RU053006" + modulo) + L("RU111006" + modulo);
		}
		return totale;
	}

	/**
	 * Binds this liquidator to quadro code "RQ" and to the quadro to liquidate.
	 */
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RQ", quadroDaLiquidare);
	}
}
