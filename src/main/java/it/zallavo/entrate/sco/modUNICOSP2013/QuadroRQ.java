package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2012.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaPartecipazioni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRiliquidazioneImpostaSostitutivaDaRecuperare;

public class QuadroRQ extends Quadro {

	/*
	 * QuadroRQ - IMPOSTA SOSTITUTIVA DI DETERMINATI REDDITI
	 */

	@Override
	protected void preliquidaComponente() {

		// RQ, 3, colonna 1
		inserisciCampo("RQ00300100000001", 0.0);

		// RQ, 4, colonna 1
		inserisciCampo("RQ00400100000001", 0.0);

		// RQ, 8, colonna 1
		inserisciCampo("RQ00800100000001", 0.0);

		// RQ, 13, colonna 1
		inserisciCampo("RQ01300100000001", 0.0);

		// RQ, 13, colonna 2
		inserisciCampo("RQ01300200000001", 0.0);

		// RQ, 15, colonna 7
		inserisciCampo("RQ01500700000001", 0.0);

		// RQ, 16, colonna 7
		inserisciCampo("RQ01600700000001", 0.0);

		// RQ, 17, colonna 7
		inserisciCampo("RQ01700700000001", 0.0);

		// RQ, 18, colonna 1
		inserisciCampo("RQ01800100000001", 0.0);

		// RQ, 18, colonna 3
		inserisciCampo("RQ01800300000001", 0.0);

		// RQ, 19, colonna 1
		inserisciCampo("RQ01900100000001", 0.0);

		// RQ, 21, colonna 3
		inserisciCampo("RQ02100300000001", 0.0);

		// RQ, 21, colonna 5
		inserisciCampo("RQ02100500000001", 0.0);

		// RQ, 22, colonna 3
		inserisciCampo("RQ02200300000001", 0.0);

		// RQ, 22, colonna 5
		inserisciCampo("RQ02200500000001", 0.0);

		// RQ, 23, colonna 1
		inserisciCampo("RQ02300100000001", 0.0);

		// RQ, 24, colonna 1
		inserisciCampo("RQ02400100000001", 0.0);

		// RQ, 25, colonna 4
		inserisciCampo("RQ02500400000001", 0.0);

		// RQ, 25, colonna 6
		inserisciCampo("RQ02500600000001", 0.0);

		// RQ, 28, colonna 4
		inserisciCampo("RQ02800400000001", 0.0);

		// RQ, 28, colonna 6
		inserisciCampo("RQ02800600000001", 0.0);

		// RQ, 28, colonna 7
		inserisciCampo("RQ02800700000001", 0.0);

		// RQ, 49, colonna 2
		inserisciCampo("RQ04900200000001", 0.0);

		// RQ, 49, colonna 6
		doc.dich.eliminaQuadroRigaColonna(quadro, "049", "006");

		// RQ, 49, colonna 7
		doc.dich.eliminaQuadroRigaColonna(quadro, "049", "007");

		// RQ, 54, colonna 2
		inserisciCampo("RQ05400200000001", 0.0);

		// elimina le colonne RQ67 col.10, RQ69 col.1 e col.2
		doc.dich.eliminaQuadroRigaColonna(quadro, "067", "010");
		// RQ67 column 10 and RQ69 columns 1 and 2 are removed before calculation, so any declared
		// values are discarded.
		doc.dich.eliminaQuadroRigaColonna(quadro, "069", "001");
		doc.dich.eliminaQuadroRigaColonna(quadro, "069", "002");

	}

	@Override
	protected void liquidaComponente() {
		long RQ003001calc = 0, RQ004001calc = 0, RQ005001calc = 0, RQ008001calc=0;
		String codice;

		// RQ, 3, colonna 1
		codice = "RQ00300100000001";
		// RQ3 is RQ1 plus RQ2, both read from module 00000001.
		RQ003001calc = L("RQ00100100000001") + L("RQ00200100000001");
		inserisciCampo(codice, RQ003001calc);
		if (L(codice) != RQ003001calc)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), RQ003001calc);

		// RQ, 4, colonna 1
		codice = "RQ00400100000001";
		// The tax is 19% of RQ3, rounded; for example 1000 gives 190. The check below tolerates a
		// difference of 1 for rounding.
		RQ004001calc = Math.round(L("RQ00300100000001") * 0.19);
		inserisciCampo(codice, RQ004001calc);
		if (Math.abs(L(codice) - RQ004001calc) > 1)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), RQ004001calc);

		// RQ, 5, colonna 1
		codice = "RQ00500100000001";
		// The credit used in RQ5 cannot exceed the tax in RQ4; exceeding it raises 5123.
		if (L("RQ00500100000001") > L("RQ00400100000001")){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5123", codice, S(codice), "");
		}
		// A mismatch on RQ5 is reported with CONFERMA severity, or with 4 under ASSISTENZA,
		// instead of the blocking level used elsewhere.
		int rcAppo = ((InfUnico) d.getInf()).CONFERMA;
		if (d.getInf().ASSISTENZA)
			rcAppo = 4;
		RQ005001calc= abbinaCredito();
		// RQ5 must equal the RU credit total capped at RQ4. It is only checked, never written, so
		// the declared value is kept.
		if (L(codice) != Math.min(RQ005001calc, L("RQ00400100000001")))
			DIA(rcAppo, "1018", codice, S(codice), RQ005001calc);

		// RQ, 8, colonna 1
		codice = "RQ00800100000001";
		// RQ8 is RQ4 minus RQ5 floored at 0. For example 190 - 50 gives 140, and 100 - 150 gives
		// 0.
		RQ008001calc = Math.max(0, L("RQ00400100000001") - L("RQ00500100000001"));
		inserisciCampo(codice, RQ008001calc);
		if (L(codice) != RQ008001calc)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), RQ008001calc);


		// sezione IV, IMPOSTA SOSTITUTIVA SUGLI UTILI
		Sezione sez = new SezioneConferimentiSIIQ_SIINQ(d, doc, getNumMaxMod(), 10);
		sez.liquida();
		
		// sezione V, IMPOSTA SOSTITUTIVA SULLE RISERVE E FONDI EX ARTT. 175 E 176
		sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15);
		sez.liquida();
		
		// sezione VI, IMPOSTA SOSTITUTIVA SUI MAGGIORI VALORI ISCRITTI IN BILANCIO
		sez = new SezioneImposteSostMaggioriValoriBilancio(d, doc, 21);
		sez.liquida();

		// sezione VII, IMPOSTA SOSTITUTIVA SUI MAGGIORI VALORI DEI BENI D'IMPRESA 
		sez = new SezioneImpostaSostitutivaMaggioriValoriBeni(d, doc, getNumMaxMod(), 25);
		sez.liquida();

		// sezione VIII, RECUPERO TASSA ETICA
		Riga r = new RigaTassaEtica(d, doc, quadro, 49);
		r.liquida();

		// sezione IX,  RILIQUIDAZIONE DELL'IMPOSTA SOSTITUTIVA DEGLI INTERESSI SULL’EBA ORIGINARIAMENTE DOVUTA
		sez = new SezioneRiliquidazioneImpostaSostitutivaDaRecuperare(d, doc, 54);
		sez.liquida();
		
		// sezione X, IMPOSTA SOSTITUTIVA SULLE PARTECIPAZIONI
		sez = new SezioneImpostaSostitutivaPartecipazioni(d, doc, quadro, getNumMaxMod(), 67);
		sez.liquida();

	}
	
	
	/**
	 * Sums column 6 of RU7 and RU404 over every RU module; with no RU modules the result is 0.
	 */
	private long abbinaCredito(){
		String modello = "00000001";
		int M_MODELLO = doc.dich.maxModuliDaQuadro("RU");
		long s=0;
		for (int m = 1; m <= M_MODELLO; m++) {
			modello = Util.formNum(8, m);
			// somma RU007 col.6 e RU404 col.6 di ogni modulo
			s+=L("RU007006"+ modello)+L("RU404006"+ modello);
		}	
		return s;
	}

	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RQ", quadroDaLiquidare);
	}

}
