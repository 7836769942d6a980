/*
 * Checks and liquidates one lavoro straordinario row of a quadro. Each field is addressed by a
 * code made of the quadro, the three-digit row, a three-digit column and module 00000001.
 * liquidaComponente first runs controlla, whose checks raise DIA diagnostics. It then fills
 * columns 008 to 011 in one of two ways: when column 006 is positive it copies columns 002 and
 * 003; otherwise it applies the 2500 threshold and the 10 percent tax. liquidaImpostaSostitutiva
 * and the two amount getters delegate to a DatiLavoroStraordinario built for the same document and
 * row.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.sco.calcolo2014.DatiLavoroStraordinario;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

/**
 * Verifica la correttezza del lavoro straordinario.
 */
public class LavoroStraordinario extends Riga {
	/**
	 * When false, controlla also runs check N1 on columns 002 and 003. Otherwise the flag has no
	 * effect here.
	 */
	private boolean dichiarazione_integrativa;
	private String riga; // rigo da controllare, formattato su 3 cifre
	/**
	 * Built from the same document and row number in the first constructor.
	 * liquidaImpostaSostitutiva and both getters read from it.
	 */
	private DatiLavoroStraordinario datiLS;

	public LavoroStraordinario(Trace d, ContenutoDocumento doc, String quadro, int rigaLS, boolean dichiarazione_integrativa) {
		super(d, doc, quadro, rigaLS);
		this.dichiarazione_integrativa = dichiarazione_integrativa;
		this.datiLS = new DatiLavoroStraordinario(doc, rigaLS);
		this.riga = Util.formNum(3, rigaLS);
	}
	
	/**
	 * Takes the document and row number from datiLs and chains to the first constructor. That
	 * constructor builds its own DatiLavoroStraordinario, so the datiLs passed in is not the one
	 * kept.
	 */
	public LavoroStraordinario(Trace d, String quadro, DatiLavoroStraordinario datiLs, boolean dichiarazione_integrativa) {
		this(d, datiLs.getDocumento(), quadro, datiLs.getNumRiga(), dichiarazione_integrativa);
	} 

	@Override
	protected void liquidaComponente() {
		controlla(); // controlli di coerenza del rigo prima della liquidazione

		// Every output column below follows one pattern: the computed value is written with
		// inserisciCampo, then DIA with code 1018 is raised if the value read back through L
		// differs from it.
		if (L(quadro + riga + "006" + "00000001") > 0) {
			// colonna 006 valorizzata: le colonne 008-011 si calcolano
			// direttamente dalle colonne 002 e 003
			String codice = quadro + riga + "008" + "00000001";
			long calcolato = L(quadro + riga + "002" + "00000001");
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(16, "1018", codice, S(codice), calcolato);
			}
			codice = quadro + riga + "009" + "00000001";
			calcolato = 0;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			}
			codice = quadro + riga + "010" + "00000001";
			calcolato = 0;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			}
			codice = quadro + riga + "011" + "00000001";
			calcolato = L(quadro + riga + "003" + "00000001");
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			}
		} else {
			// colonna 006 non valorizzata: si applica la franchigia di 2500
			// euro e l'imposta del 10% sulla base imponibile
			String codice = quadro + riga + "008" + "00000001";
			// Example: column 002 = 3000 gives 500. Column 002 = 1800 goes negative and is floored
			// to 0.
			long calcolato = L(quadro + riga + "002" + "00000001") - 2500;
			if (calcolato < 0)
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			}
			codice = quadro + riga + "009" + "00000001";
			// Room left under 2500 after columns 002 and 005, floored at zero and then capped by
			// columns 001 + 004. For example, 002 = 1000 and 005 = 500 give 1000, but 001 + 004 =
			// 800 lowers it to 800.
			calcolato = 2500 - L(quadro + riga + "002" + "00000001") - L(quadro + riga + "005" + "00000001");
			if (calcolato < 0)
				calcolato = 0;
			calcolato = Math.min(calcolato, L(quadro + riga + "001" + "00000001") + L(quadro + riga + "004" + "00000001"));
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			}

			// Reads column 009 after it was just written above, and caps the sum at 2500.
			long base_imponibile = Math.min(2500, L(quadro + riga + "002" + "00000001") + L(quadro + riga + "005" + "00000001")
							+ L(quadro + riga + "009" + "00000001"));
			// Ten percent, rounded to the nearest unit. For example, base 2000 gives 200; with
			// column 003 = 250 the difference is -50, so credito = 50 and debito = 0. A difference
			// of exactly zero leaves both at zero.
			long imposta_dovuta = Math.round(base_imponibile * 0.10);
			long A = imposta_dovuta - L(quadro + riga + "003" + "00000001");
			long credito = 0;
			long debito = 0;
			if (A > 0) {
				debito = A;
			} else {
				credito = Math.abs(A);
			}

			codice = quadro + riga + "010" + "00000001";
			calcolato = debito;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			}

			codice = quadro + riga + "011" + "00000001";
			calcolato = credito;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			}
		}
	}

	public void controlla() {
		String codice = "";

		// CONTROLLO N1. Per una dichiarazione non integrativa, se la colonna
		// 003 e' diversa da zero e la colonna 002 vale zero si chiede conferma
		boolean esisteRigoStraordinario = doc.dich.esisteQuadroRigaModello(quadro + riga + "00000001");

		// N1 runs only for non-integrative declarations. It raises a confirmation rather than a
		// blocking diagnostic.
		if (dichiarazione_integrativa == false) {
			codice = quadro + riga + "003" + "00000001";
			if (L(codice) > 0 && L(quadro + riga + "002" + "00000001") == 0) {
				DIA(d.getInf().CONFERMA, "1703", quadro + riga + "003" + "00000001", S(quadro + riga + "003" + "00000001"));
			}
		}
		// N2 and N3 run only when the row exists in module 1. Together they reject a row where
		// both 006 and 007 are positive and a row where both are zero.
		if (esisteRigoStraordinario) { // il rigo di lavoro straordinario e' presente
			// CONTROLLO N2. le colonne 006 e 007 sono alternative
			if (L(quadro + riga + "006" + "00000001") > 0 && L(quadro + riga + "007" + "00000001") > 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1705", "", "", "");
			}
			// CONTROLLO N3. almeno una tra le colonne 006 e 007 deve avere un
			// valore
			if (L(quadro + riga + "006" + "00000001") == 0 && L(quadro + riga + "007" + "00000001") == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1704", "", "", "");
			}
		}
	}

	public void liquidaImpostaSostitutiva(String impostaTrattenere, String ImpostaNonVersare) {
		double impostaCalcolata = datiLS.calcolaImposta(quadro);
		// Above 12 the tax goes to impostaTrattenere; above 0 up to 12 it goes to
		// ImpostaNonVersare; zero or negative writes neither field. For example, 12.0 goes to
		// ImpostaNonVersare. The check tolerates a difference of up to 1 between the double result
		// and the long value read back.
		if (impostaCalcolata > 12) {
			inserisciCampo(impostaTrattenere, impostaCalcolata);
			if (Math.abs(impostaCalcolata - L(impostaTrattenere)) > 1) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", impostaTrattenere, L(impostaTrattenere) + "",
								impostaCalcolata);
			}
		} else if (impostaCalcolata > 0 && impostaCalcolata <= 12) {
			inserisciCampo(ImpostaNonVersare, impostaCalcolata);
			if (Math.abs(impostaCalcolata - L(ImpostaNonVersare)) > 1) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", ImpostaNonVersare, L(ImpostaNonVersare) + "",
								impostaCalcolata);

			}
		}
	}

	/**
	 * verifica se le colonne 001 o 002 del rigo sono maggiori di zero
	 */
	public boolean esisteRedditoStraordinario() {
		if (L(quadro + riga + "001" + "00000001") > 0 || L(quadro + riga + "002" + "00000001") > 0)
			return true;
		else
			return false;
	}

	protected void preliquidaComponente() {
		for (int c = 8; c <= 11; c++) {
			doc.dich.eliminaQuadroRigaColonna(quadro, "004", Util.formNum(3, c));
		}
	}


	public long getImportoTassazioneOrdinaria() {
		return datiLS.getImportoTassazioneOrdinaria();
	}


	public long getImportoTassazioneSostitutiva() {
		return datiLS.getImportoTassazioneSostitutiva();
	}

}
