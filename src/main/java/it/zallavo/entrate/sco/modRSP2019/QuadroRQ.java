/*
 * Liquidates the RQ quadro. preliquidaComponente first zeroes the computed fields and drops some
 * row/column cells. liquidaComponente then recomputes rows 003, 004, 005 and 008, raising
 * diagnostics through DIA when a declared value disagrees, and afterwards liquidates a fixed
 * sequence of section and row objects. Field codes join the quadro, a three-digit row, a
 * three-digit column and an eight-digit module, so RQ00300100000001 is row 003, column 001 of
 * module 1. Row 005 is matched against a credit total that abbinaCredito reads from the RU quadro.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2019.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2019.RQ.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modRedditi2019.RQ.SezioneImpostaSostitutivaAttivitaNoleggio;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImpostaSostitutivaPartecipazioni;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modRedditi2020.RigaAdeguamentoStudi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRQ extends Quadro {
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RQ", quadroDaLiquidare);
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
		doc.dich.eliminaQuadroRigaColonna(quadro, "049", "006");
		doc.dich.eliminaQuadroRigaColonna(quadro, "049", "007");
		doc.dich.eliminaQuadroRigaColonna(quadro, "067", "009");
		doc.dich.eliminaQuadroRigaColonna(quadro, "068", "009");
		doc.dich.eliminaQuadroRigaColonna(quadro, "069", "001");
	}

	@Override
	protected void liquidaComponente() {
		// Each calc variable holds the expected value. The value is stored with inserisciCampo and
		// read back with L, and error 1018 is raised when the two differ.
		long RQ003001calc = 0, RQ004001calc = 0, RQ005001calc = 0, RQ008001calc = 0;

		// Row 003 is the plain sum of rows 001 and 002, with no floor applied.
		RQ003001calc = L("RQ00100100000001") + L("RQ00200100000001");
		inserisciCampo("RQ00300100000001", RQ003001calc);
		if (L("RQ00300100000001") != RQ003001calc) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RQ00300100000001", S("RQ00300100000001"), RQ003001calc);

		}

		// Row 004 is 19% of row 003, rounded, with a tolerance of one unit. For example, row 003 =
		// 1000 gives 190, so 189 to 191 pass and 192 raises 1018.
		RQ004001calc = Math.round(L("RQ00300100000001") * 0.19);
		inserisciCampo("RQ00400100000001", RQ004001calc);
		if (Math.abs(L("RQ00400100000001") - RQ004001calc) > 1) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RQ00400100000001", S("RQ00400100000001"), RQ004001calc);
		}

		// Row 005 may not exceed row 004. This 5123 check runs before the credit match below.
		if (L("RQ00500100000001") > L("RQ00400100000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5123", "RQ00500100000001", S("RQ00500100000001"), "");
		}

		// The severity for the row 005 mismatch is CONFERMA, replaced by 4 when ASSISTENZA is set.
		int rcAppoggio = ((InfRedditi) d.getInf()).CONFERMA;
		if (d.getInf().ASSISTENZA)
			rcAppoggio = 4;

		RQ005001calc = abbinaCredito();
		// Row 005 must equal the RU credit total capped at row 004. For example, a total of 300
		// with row 004 = 190 expects 190; with no RU modules the total is 0, so row 005 must be 0.
		if (L("RQ00500100000001") != Math.min(RQ005001calc, L("RQ00400100000001")))
			DIA(rcAppoggio, "1018", "RQ00500100000001", S("RQ00500100000001"), RQ005001calc);

		// Row 008 is what is left of row 004 after row 005, never below zero. For example, 190 -
		// 150 gives 40, and 100 - 150 gives 0.
		RQ008001calc = Math.max(0, L("RQ00400100000001") - L("RQ00500100000001"));
		inserisciCampo("RQ00800100000001", RQ008001calc);
		if (L("RQ00800100000001") != RQ008001calc) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RQ00800100000001", S("RQ00800100000001"), RQ008001calc);
		}

		Sezione sez;

		// SEZIONE: Conferimenti in SIIQ o SIINQ
		sez = new SezioneConferimentiSIIQ_SIINQ(d, doc, getNumMaxMod(), 11);
		sez.liquida();

		// SEZIONE: Imposta sostitutiva sulle riserve in sospensione d'imposta
		sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15);
		sez.liquida();

		// SEZIONE: Imposta sostitutiva sui maggiori valori iscritti in bilancio e sulle
		// deduzioni
		sez = new SezioneImposteSostMaggioriValoriBilancio(d, doc, 21);
		sez.liquida();

		// SEZIONE: Imposta sostitutiva imprese industriali manifatturiere
		sez = new SezioneImpostaSostitutivaMaggioriValoriBeni(d, doc, getNumMaxMod(), 25);
		sez.liquida();

		// SEZIONE: Imposta sostitutiva rivalutazione beni e partecipazioni
		sez = new SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(d, doc);
		sez.liquida();

		// RIGA: Tassa etica
		Riga r = new RigaTassaEtica(d, doc, quadro, 49, 4);
		r.liquida();

		// SEZIONE: Imposta sostitutiva su partecipazioni non negoziate in mercati
		// regolamentati o sistemi multilaterali di negoziazione
		sez = new SezioneImpostaSostitutivaPartecipazioni(d, doc, quadro, getNumMaxMod(), 67);
		sez.liquida();

		// SEZIONE: IMPOSTA SOSTITUTIVA SU MAGGIORI VALORI ATTIVITÀ DI NOLEGGIO
		sez = new SezioneImpostaSostitutivaAttivitaNoleggio(d, doc);
		sez.liquida();

		// RIGA: Adeguamento studi
		Riga riga = new RigaAdeguamentoStudi(d, doc, getQuadro(), 80);
		riga.liquida();
	}

	/**
	 * Sums column 006 of rows RU007 and RU404 over RU modules 1 to maxModuliDaQuadro("RU"). Each
	 * module number is turned into the eight-character suffix by Util.formNum. The result is 0
	 * when RU has no modules, because the loop never runs.
	 */
	private long abbinaCredito() {
		// totale che deve essere riportato all'interno del credito generato nella RU
		// (RU007 + RU404)
		String modulo = "00000001";
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		long totale = 0;
		String codice = "";
		for (int numMod = 1; numMod <= numMaxMod; numMod++) {
			modulo = Util.formNum(8, numMod);
			codice = "RU007006" + modulo;
			totale += L(codice);
			codice = "RU404006" + modulo;
			totale += L(codice);
		}
		return totale;
	}
}
