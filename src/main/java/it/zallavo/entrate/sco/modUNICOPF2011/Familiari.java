package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

import java.util.Vector;

public class Familiari extends Quadro {

	String codicePaeseEstero;
	String numeroFigli;

	/**
	 * Returns the two-digit day field, characters 9-10 of the codice fiscale. Values above 40 mark
	 * a woman. A non-numeric field (omocodia letters) gives 0, which the caller treats as unknown.
	 */
	private int ricavaSesso(String CF) {
		int s;
		try {
			s = Integer.parseInt(CF.substring(9, 11));
		} catch (NumberFormatException e) {
			s = 0;
		}
		return s;
	}

	private void controllaFA() {
		// controlli sulla percentuale di detrazione e sui mesi minori di 3
		// anni rispetto ai mesi a carico
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 2; indriga <= 6; indriga++) {
				String quadroRiga = quadro + Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					// A percentage in A07 together with the "C" flag in B07 is blocking.
					// ASSISTENZA only changes the code and field that are reported.
					if ((D(quadroRiga + "A07" + mioModello) != 0) && (S(quadroRiga + "B07" + mioModello).equals("C"))) {
						if (Costanti.ASSISTENZA)
							DIA(Costanti.BLOCCANTE_NO_BP, "4002", quadroRiga + "A07" + mioModello, "", "");
						else
							DIA(Costanti.BLOCCANTE_NO_BP, "4367", quadroRiga + "   " + mioModello, "", "");
					}
					// Months under 3 years old cannot exceed the months at charge in the same row.
					if (L(quadroRiga + "006" + mioModello) > L(quadroRiga + "005" + mioModello))
						DIA(Costanti.CONFERMA, "4004", quadroRiga + "005" + mioModello, "", "");
				}
			}
		}
	}

	protected void liquidaComponente() {
		int numMesiC = 0;
		int numMesiF = 0;
		int mesiCaricoPrimoFiglio = 0;
		controllaFA();
		String[] anni_minore3 = new String[4];
		// Two-digit birth years from ANNO_RIFERIMENTO-3 up to ANNO_RIFERIMENTO. The order matters:
		// restituisciMesiMinore3Anni treats the first entry as the oldest year and the last as the
		// youngest.
		anni_minore3[0] = Util.formNum(2, Costanti.ANNO_RIFERIMENTO - 2000 - 3);
		anni_minore3[1] = Util.formNum(2, Costanti.ANNO_RIFERIMENTO - 2000 - 2);
		anni_minore3[2] = Util.formNum(2, Costanti.ANNO_RIFERIMENTO - 2000 - 1);
		anni_minore3[3] = Util.formNum(2, Costanti.ANNO_RIFERIMENTO - 2000);

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 6; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)) {
					String relazParent = S(quadroRiga + "001" + mioModello).trim();
					String cieffe = S(quadroRiga + "004" + mioModello).trim();
					int mesiCarico = I(quadroRiga + "005" + mioModello);
					int mesiMinore3Anni = I(quadroRiga + "006" + mioModello);
					String percDetrazC = S(quadroRiga + "B07" + mioModello).trim();
					double perc = D(quadroRiga + "A07" + mioModello);
					// Codice IT 1016
					// controlli 001 di FA
					if (relazParent.equals("0"))
						DIA(Costanti.CONFERMA, "1016", quadroRiga + "001" + mioModello, "", "");
					// Controlli 004 FA
					if (!cieffe.equals("0")) {
						if (cieffe.equals(S("B2")))
							DIA(Costanti.WARNING_CONTROLLI, "4039", quadroRiga + "004" + mioModello, "", "");
					} else
						DIA(4, "1016", quadroRiga + "004" + mioModello, "", "");
					// controlli 005 FA
					if ((percDetrazC.equals("C") || perc > 0) && mesiCarico == 0)
						DIA(Costanti.WARNING_CONTROLLI, "1016", quadroRiga + "005" + mioModello, "", "");
					// controlli 006 di FA
					// determino quanti mesi ho a carico circa nel rigo
					if (!cieffe.equals("0") && !Util.isNumericoAssoluto(cieffe) && Util.controlloCF(cieffe)) {
						// The computed months are capped at the declared months at charge, so the
						// comparison below never allows more months under 3 than months at charge.
						int mesiMinore3AnniCalcolati = Math.min(mesiCarico, restituisciMesiMinore3Anni(cieffe, anni_minore3));
						// Inserisco/confermo il valore del campo 006 se il
						// familiare della riga non e' del tipo 'A'
						if (!relazParent.equals("A") && L(quadroRiga + "006" + mioModello) == 0)
							inserisciCampo(quadroRiga + "006" + mioModello, (long) mesiMinore3AnniCalcolati);
						// When no months under 3 are computed, any declared value triggers 4382 at
						// CONFERMA level instead of WARNING_CONTROLLI.
						int rcAppo = Costanti.WARNING_CONTROLLI;
						if (mesiMinore3AnniCalcolati == 0)
							rcAppo = Costanti.CONFERMA;
						// I mesi a carico < 3 anni devono <= dei mesi minori 3
						// anni calcolati
						if (I(quadroRiga + "006" + mioModello) > mesiMinore3AnniCalcolati)
							DIA(rcAppo, "4382", quadroRiga + "006" + mioModello, "", "");
					}
					// controllo 007 di FA
					if ((indriga > 1) && (relazParent.equals("F") || relazParent.equals("D")))
						if ((perc != 0) && (perc != 50) && (perc != 100))
							DIA(Costanti.BLOCCANTE_NO_BP, "1012", quadroRiga + "A07" + mioModello, S(quadroRiga + "A07" + mioModello), "");
					if (indriga == 1) {
						// Coniuge
						if (cieffe.equals("0") && mesiCarico == 0)
							DIA(Costanti.WARNING_CONTROLLI, "4037", quadroRiga + "001" + mioModello, "", "");
						// il codice fiscale del coniuge non deve ripetersi tra
						// gli altri familiari e il sesso deve differire da
						// quello del dichiarante
						if (!cieffe.equals("0")) {
							if (Util.controlloCF(cieffe)) {
								String campoCFfamiliare = liquidaFAcodFiscConiuge(cieffe);
								if (campoCFfamiliare != null)
									DIA(Costanti.WARNING_CONTROLLI, "4038", campoCFfamiliare, "", "");
								if (cieffe.length() == 16 && S("B2").length() == 16) {
									int sessoD = ricavaSesso(S("B2"));
									int sessoC = ricavaSesso(cieffe);
									// Warns when both codes have the same sex, both days below 40
									// or both above 40. Any 0 from ricavaSesso skips the check.
									if (sessoD != 0 && sessoC != 0 && ((sessoD < 40 && sessoC < 40) || ((sessoD > 40 && sessoC > 40)))) {
										DIA(Costanti.WARNING_CONTROLLI, "4241", quadroRiga + "004" + mioModello, "", "");
									}
								}
							}
						}
						// Values over 12 are left out of the total, so 4041 only fires when
						// several rows add up to more than 12.
						if (mesiCarico <= 12)
							numMesiC += mesiCarico;
					} else if (indriga == 2) {
						// Primo figlio
						// 1016 su 005
						if (mesiCarico == 0)
							DIA(Costanti.WARNING_CONTROLLI, "1016", quadroRiga + "005" + mioModello, "", "");
						mesiCaricoPrimoFiglio += mesiCarico;
						// Only children flagged "C" count toward numMesiF. This is the same rule
						// applied to the other family members further down.
						if (percDetrazC.equals("C") && mesiCarico <= 12)
							numMesiF += mesiCarico;
						// 4040 su 004
						if (!cieffe.equals("0"))
							if (!Util.isNumericoAssoluto(cieffe)) {
								if (Util.controlloCF(cieffe)) {
									String campoAltroFiglio = liquidaFAannoPrimoFiglio(cieffe);
									if (campoAltroFiglio != null)
										DIA(Costanti.WARNING_CONTROLLI, "4040", campoAltroFiglio, "", "");
								}
							}
					} else {
						// altri familiari
						// 1016 su 005
						if (mesiCarico == 0)
							DIA(Costanti.WARNING_CONTROLLI, "1016", quadroRiga + "005" + mioModello, "", "");

						if (relazParent.equals("A")) {
							// parente "A"
							// 4033 su 001
							if (percDetrazC.equals("C"))
								DIA(Costanti.BLOCCANTE_NO_BP, "4033", quadroRiga + "001" + mioModello, "", "");
							// 4034 su 001
							if (mesiMinore3Anni > 0)
								DIA(Costanti.WARNING_CONTROLLI, "4034", quadroRiga + "001" + mioModello, "", "");
						} else {
							// parente diverso da "A"
							if (percDetrazC.equals("C") && mesiCarico <= 12)
								numMesiF += mesiCarico;
							// controllo il rigo del primo figlio (per
							// verificare il caso in cui sia vuoto, pur essendo
							// presente almeno un familiare negli altri righi)
							if (!doc.dich.esisteQuadroRigaModello(quadro, "002", "00000001"))
								DIA(Costanti.WARNING_CONTROLLI, "4036", quadroRiga + "001" + mioModello, "", "");
						}
					}
				}
			}
		}
		if (numMesiC > 12)
			DIA(Costanti.CONFERMA, "4041", quadro, Util.format(numMesiC), "");
		if (mesiCaricoPrimoFiglio > 12)
			DIA(Costanti.WARNING_CONTROLLI, "4042", quadro, Util.format(mesiCaricoPrimoFiglio), "");
		if (numMesiF > 12)
			DIA(Costanti.WARNING_CONTROLLI, "4043", quadro, Util.format(numMesiF), "");
		// Warns on the combined total only when neither partial total has already exceeded 12 on
		// its own.
		if (numMesiC <= 12 && numMesiF <= 12
				&& ((numMesiC + numMesiF) > 12))
			DIA(Costanti.WARNING_CONTROLLI, "4044", quadro, Util.format(numMesiC + numMesiF), "");

		liquidaGE();

		// 4543 e 4544
		int rcAppo = Costanti.BLOCCANTE_NO_BP;
		if (Costanti.ASSISTENZA)
			rcAppo = 4;
		// The third and fourth arguments are fixed for this quadro. The counts taken from fac are
		// compared with field 008001 of the first module.
		FamiliariAcarico fac = new FamiliariAcarico(doc, quadro, "", false);
		int figliEsteri = I(quadro + "008" + "001" + "00000001");
		if (figliEsteri > fac.restituisciNumeroRighiFigli())
			DIA(rcAppo, "4543", quadro + "008" + "001" + "00000001", S(quadro + "008" + "001" + "00000001"), "");
		// 1240 e 1241
		if (Costanti.ASSISTENZA) {
			int[] figliStranieri = fac.restituisciNumeroFigliStranieri();
			if (I(fac.campoFigliStranieriDichiarati()) < figliStranieri[0])
				DIA(rcAppo, "1240", fac.campoFigliStranieriDichiarati(), S(fac.campoFigliStranieriDichiarati()), "");
			if (I(fac.campoFigliStranieriDichiarati()) > figliStranieri[1])
				DIA(rcAppo, "1241", fac.campoFigliStranieriDichiarati(), S(fac.campoFigliStranieriDichiarati()), "");
		}
		// 4544
		if (F(quadro + "007001" + "00000001") > 0) {
			// Field 007001 is only accepted when Italian children plus declared foreign children
			// number at least 4.
			if (fac.restituisciNumeroFigliItaliani() + figliEsteri < 4)
				DIA(Costanti.CONFERMA, "4544", quadro + "007001" + "00000001",
						S(quadro + "007001" + "00000001"), "");
		}
	}

	// Codice IT 4045
	private void liquidaGE() {
		// vettori di appoggio x memorizzare ogni codice fiscale presente nei
		// modelli xche' ogni codice puo' comparire in modelli differenti
		Vector<String> codFisc = new Vector<String>();
		// vettore corrispondente all'altro vettore per la memorizzazione dei
		// mesi a carico
		Vector<String> mesi = new Vector<String>();
		int indiceCF;
		double mesiTot = 0;
		String quadroRiga;
		String mioQuadro;
		String miaRiga;
		String mioValore;
		boolean existCF;
		// loop sui modelli
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String mioModello = Util.formNum(8, indmod);
			// The quadro is fixed to "FA" here rather than taken from the field quadro. Rows are
			// read even if they do not exist, relying on S returning "0" for an empty field.
			mioQuadro = "FA";
			// loop sulle righe del quadro FA
			for (int indriga = 1; indriga <= 6; indriga++) {
				miaRiga = Util.formNum(3, indriga);
				quadroRiga = mioQuadro + miaRiga;
				mioValore = S(quadroRiga + "004" + mioModello);
				// considero la riga solo se contiene un codice fiscale
				if (!mioValore.equals("0")) {
					// il codice fiscale e' presente nel vettore ?
					existCF = false;
					indiceCF = -1;
					for (String myCF : codFisc) {
						if (myCF.equals(mioValore)) {
							existCF = true;
							indiceCF = codFisc.indexOf(myCF);
							break;
						}
					}
					if (!existCF) {// il codice non e' presente nel vettore
									// appoggio
						codFisc.addElement(mioValore);
						mesi.addElement(D(quadroRiga + "005" + mioModello) + "");
					} else {// il codice fiscale e' presente nel vettore di
							// appoggio
						mesiTot = Util.valoreDouble(mesi.elementAt(indiceCF)) + D(quadroRiga + "005" + mioModello);
						// aggiorno il vettore dei mesi
						mesi.removeElementAt(indiceCF);
						// Removing and then inserting at the same index keeps mesi aligned with
						// codFisc.
						mesi.insertElementAt(mesiTot + "", indiceCF);
					}
				}
			}
		}
		// ho i due vettori completi
		// per ogni codice fiscale devo controllare che i mesi totali di carico
		// non superino i 12
		indiceCF = 0;
		for (String m : mesi) {
			mesiTot = Util.valoreDouble(m);
			if (mesiTot > 12)
				DIA(Costanti.CONFERMA, "4045", "FA", codFisc.elementAt(indiceCF), "");
			indiceCF++;
		}
	}

	/*
	 * Cerca un altro figlio che sia nato prima del codice fiscale in input
	 * 
	 * @param String codFiscPrimoFiglio - codice fiscale del primo figlio dichiarato
	 * 
	 * @return String - nome campo errato altrimenti null
	 */
	private String liquidaFAannoPrimoFiglio(String codFiscPrimoFiglio) {
		// Two-digit years below ANNO_PRESENTAZIONE-2000 are shifted by 100 so they sort after
		// older years. For example, with a presentation year ending in 11, "05" becomes 105 while
		// "98" stays 98.
		int annoNascitaPrimoFiglio = Integer.parseInt(codFiscPrimoFiglio.substring(6, 8));
		annoNascitaPrimoFiglio = annoNascitaPrimoFiglio < Costanti.ANNO_PRESENTAZIONE - 2000 ? annoNascitaPrimoFiglio + 100
				: annoNascitaPrimoFiglio;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = 3; indriga <= 6; indriga++) {
				String riga = Util.formNum(3, indriga);
				String quadroRiga = quadro + riga;
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					if (!S(quadroRiga + "001" + modulo).trim().equals("A")) {
						String codFiscAltroFiglio = S(quadroRiga + "004" + modulo).trim();
						if (!codFiscAltroFiglio.equals("0") && !Util.isNumericoAssoluto(codFiscAltroFiglio)) {
							if (Util.controlloCF(codFiscAltroFiglio)) {
								int annoNascitaAltroFiglio = Integer.parseInt(codFiscAltroFiglio.substring(6, 8));
								annoNascitaAltroFiglio = annoNascitaAltroFiglio < Costanti.ANNO_PRESENTAZIONE - 2000 ? annoNascitaAltroFiglio + 100
										: annoNascitaAltroFiglio;
								// Returns only the first row found whose child is born in an
								// earlier year than the child in row 002. Rows of type "A" are
								// skipped because they are not children.
								if (annoNascitaPrimoFiglio > annoNascitaAltroFiglio) {
									return quadroRiga + "004" + modulo;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/*
	 * Cerca il codice fiscale del coniuge tra gli altri familiari del quadro
	 * 
	 * @param String codFiscConiuge - codice fiscale del coniuge
	 * 
	 * @return String - nome campo errato altrimenti null
	 */
	private String liquidaFAcodFiscConiuge(String codFiscConiuge) {
		// controllo che il CF del coniuge sia diverso dal CF di tutti gli
		// altri familiari
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = 2; indriga <= 6; indriga++) {
				String riga = Util.formNum(3, indriga);
				String quadroRiga = quadro + riga;
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					String codFiscFamiliare = S(quadroRiga + "004" + modulo).trim();
					if (!codFiscFamiliare.equals("0") && codFiscConiuge.equals(codFiscFamiliare)) {
						// A duplicate in a row of type "A" is tolerated. Unlike the other checks,
						// this comparison uses the relationship code without trim.
						if (!S(quadroRiga + "001" + modulo).equals("A"))
							return quadroRiga + "004" + modulo;
					}
				}
			}
		}
		return null;
	}

	public Familiari(ContenutoDocumento doc, String quadro, String quadroDaLiquidare, String codicePaeseEstero, String codiceNumeroFigliClausola) {
		super(doc, quadro, quadroDaLiquidare);
		this.codicePaeseEstero = codicePaeseEstero;
		this.numeroFigli = codiceNumeroFigliClausola;
	}

	/**
	 * @param codFisc
	 *            : codice fiscale a 16 caratteri
	 * @param anniAmmessi
	 *            : vettore di anni di nascita ammessi relativi al familiare
	 * @return int - ritorna i mesi minori di 3 anni per quel familiare
	 */
	private int restituisciMesiMinore3Anni(String codFisc, String[] anniAmmessi) {
		String annoNascita;
		boolean trovatoAnno;
		char meseNascita;
		// contiene i mesi di nascita in ordine in base al carattere del
		// codice fiscale
		String mesi = "ABCDEHLMPRST";
		// Characters 6-7 of the code are the two-digit birth year, compared as a string against
		// anniAmmessi, so the entries must be zero-padded like formNum(2, ...) output.
		annoNascita = codFisc.substring(6, 8);
		trovatoAnno = false;
		// Controllo che il familiare sia compreso nell'array di anni di
		// nascita
		for (int i = 0; i < anniAmmessi.length; i++) {
			if (annoNascita.equals(anniAmmessi[i])) {
				trovatoAnno = true;
				break;
			}
		}
		// il familiare non e' compreso nel vettore
		if (!trovatoAnno)
			return 0;
		// il familiare e' compreso nel vettore
		meseNascita = codFisc.charAt(8);
		/*
		 * Se il familiare e' piu' giovane (cioe' l'anno di nascita e'
		 * l'ultimo del vettore) bisogna calcolare quanti mesi in eta'
		 * minore di 3 anni ha, in base al mese di nascita
		 */
		if (annoNascita.equals(anniAmmessi[anniAmmessi.length - 1])) {
			// For the youngest admitted year, a child born in month index i counts from its birth
			// month to December. For example 'E' is index 4 (May), giving 12 - 4 = 8 months.
			for (int i = 0; i < 12; i++) {
				if (meseNascita == mesi.charAt(i))
					return 12 - i;
			}
			// An unrecognised month character falls back to a full year.
			return 12;
		} else if (annoNascita.equals(anniAmmessi[0])) {
			// se il familiare e' piu' vecchio (cioe' l'anno di nascita e'
			// il primo del vettore) restituisco i mesi fino al mese di
			// nascita compreso
			for (int i = 0; i < 12; i++) {
				if (meseNascita == mesi.charAt(i))
					return i + 1;
			}
			return 12;
		} else
			return 12;
	}
}
