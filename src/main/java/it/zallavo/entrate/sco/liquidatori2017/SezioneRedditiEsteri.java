/*
 * Checks and settles the foreign-income rows of one form section. Each field key is the section
 * code, a three-digit row, a column code read from a resource file and an eight-digit form number.
 * The constructor loads those column codes, the summary totals and the yearly rates.
 * liquidaComponente clears the credit tables, walks every form and row, and skips rows that
 * verificaDatiRigo rejects. For each remaining row it works out the gross-tax share and the
 * credit, then adds the credit per year to the XR/YR table and, for GD/GC, per year and state to
 * the XE/YE table. preliquidaComponente clears three columns of each row unless the
 * recalculated-advance flag is set.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRedditiEsteri extends Sezione {
	/* parte privata o protetta */
	protected String codice_fiscale, codice_identificativo_estero;
	protected String stato_estero;
	protected String anno;
	protected String reddito_estero;
	protected String imposta_estera;
	protected boolean controllo_reddito_imposte; // se a true controlla reddito complessivo, imposta lorda e imposta netta nei rigoOK
	protected String art_165_comma5; 
	
	/**
	 * When true, verificaDatiRigo accepts every row without checks and preliquidaComponente clears
	 * nothing, yet reference-year rows still take the summary totals in liquidaComponente.
	 */
	boolean calcoloAccontoRideterminato;
	String reddito_complessivo, imposta_lorda, imposta_netta;
	String credito_precedenti_dichiarazioni, dicui_credito_utilizzato_prec_dich;
	String quota_imposta_lorda, minore_estera_italiana;
	String credito_art_3, differenza;
	String credito_indiretto;

	/**
	 * The total income figure is kept at 0 when the constructor receives a value that is not
	 * positive; the two tax figures are stored as given.
	 */
	double riepilogativo_reddito_complessivo, riepilogativo_imposta_lorda, riepilogativo_imposta_netta;
	// aliquote per anno a partire da PRIMO_ANNO_TABELLA
	double[] aliquote;

	@Override
	protected void inserisciCampo(String codice, double valore) {
		if (!is730) {
			valore = Math.round(valore);
		}
		if (d.getInf().ASSISTENZA) {
			doc.dich.scriviValoreCampo(codice, valore);
		} else if ((codice.charAt(0) == 'X') || (codice.charAt(0) == 'Y') || (codice.charAt(0) == 'Z')) {
			doc.dich.scriviValoreCampo(codice, valore);
		}
	}

	/**
	 * Hook for subclasses: it receives the outcome of the built-in checks and returns the new one.
	 * It runs before the duplicate scan, so a false result stops that scan as well.
	 */
	protected boolean altriControlli(String quadro, String riga, String modello, boolean rigoOK) {
		return rigoOK;
	}
	
	/**
	 * Adds a credit to the per-year table in form 00000001, which is XR, or YR for GC. Scanning
	 * rows 001 to 099, the first row whose column 001 equals the year gets the credit added to
	 * column 002 and its counter in 005 raised by one. Otherwise the first missing row is filled,
	 * with a counter of 1. Two 2015 credits of 100 and 50 give 150 with counter 2; net tax and
	 * earlier credit stay as the first row wrote them.
	 */
	private void inserisciCredito(double l_anno, double l_minore_estera_italiana, double l_imposta_netta, double l_credito_precedenti_dichiarazioni) {
		String quadro_crediti = "XR";
		if (quadro.equals("GC")) {
			quadro_crediti = "YR";
		}
		String r = "";
		int indriga = 1;
		// The scan stops at the first missing row, so the table must stay gap-free for later
		// matches to be found.
		for (; indriga <= 99; indriga++) {
			r = Util.formNum(3, indriga);
			if (!doc.dich.esisteQuadroRigaModello(quadro_crediti + r + "00000001")) {
				break;
			}
			if (l_anno == D(quadro_crediti + r + "001" + "00000001")) {
				inserisciCampo(quadro_crediti + r + "002" + "00000001", D(quadro_crediti + r + "002" + "00000001") + l_minore_estera_italiana);
				inserisciCampo(quadro_crediti + r + "005" + "00000001", D(quadro_crediti + r + "005" + "00000001") + 1);
				return;
			}
		}
		// nessuna riga libera
		if (indriga > 99) {
			return;
		}
		inserisciCampo(quadro_crediti + r + "001" + "00000001", l_anno);
		inserisciCampo(quadro_crediti + r + "002" + "00000001", l_minore_estera_italiana);
		inserisciCampo(quadro_crediti + r + "003" + "00000001", l_imposta_netta);
		inserisciCampo(quadro_crediti + r + "004" + "00000001", l_credito_precedenti_dichiarazioni);
		inserisciCampo(quadro_crediti + r + "005" + "00000001", 1);
	}

	/**
	 * Returns false to keep liquidaComponente from settling the row. Codes 1622, 1621 and 1012 are
	 * raised without rejecting it; the other failed checks reject it.
	 */
	private boolean verificaDatiRigo(String riga, String modello) {
		boolean rigoOK = true;
		// Severity used only for the 1622 checks: 4 by default, the CONFERMA level in GD/GC or the
		// ASSISTENZA mode.
		int rcAppo = 4;
		if (is730 || d.getInf().ASSISTENZA) rcAppo = d.getInf().CONFERMA;
		// Recalculated-advance mode accepts the row before any check.
		if (calcoloAccontoRideterminato) {
			return true;
		}
		if (!stato_estero.equals("")) {
			if (D(quadro + riga + stato_estero + modello) == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + stato_estero + modello, "");
				// Manca <stato_estero> nel <quadro> rigo <riga> modello <modello>
				rigoOK = false;
			}
		}
		if (D(quadro + riga + anno + modello) == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + anno + modello, "");
			// Manca <anno> nel <quadro> rigo <riga> modello <modello>
			rigoOK = false;
		}
		if (D(quadro + riga + anno + modello) > d.getInf().getAnnoRiferimento()) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1015", quadro + riga + anno + modello, "");
			// DATO ERRATO <anno> NEL <quadro> RIGO <riga> MODELLO <modello>
			rigoOK = false;
		}
		if (D(quadro + riga + reddito_estero + modello) == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + reddito_estero + modello, "");
			// Manca <reddito_estero> nel <quadro> rigo <riga> modello <modello>
			rigoOK = false;
		}
		if (D(quadro + riga + imposta_estera + modello) == 0) {
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + imposta_estera + modello, "");
			// Manca <imposta_estera> nel <quadro> rigo <riga> modello <modello>
			rigoOK = false;
		}
		// Clamping keeps years before 2006 on the first rate and years past the table on the last
		// one.
		int annoImposta = (int) L(quadro + riga + anno + modello) - PRIMO_ANNO_TABELLA;
		if (annoImposta < 0) {
			annoImposta = 0;
		}
		if (annoImposta >= aliquote.length) {
			annoImposta = aliquote.length - 1;
		}
		// Ceiling on the foreign tax: foreign income times the year's rate over 100, rounded, with
		// 1 unit of tolerance. Income 1000 at 27 gives 270, so 271 passes and 272 is rejected with
		// 1627.
		double comodo = Math.round((D(quadro + riga + reddito_estero + modello) * aliquote[annoImposta] / 100));
		if (D(quadro + riga + imposta_estera + modello) > comodo + 1) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1627", quadro + riga + imposta_estera + modello, S(quadro + riga + imposta_estera + modello), comodo);
			// LA <IMPOSTA_ESTERA> ECCEDE LA QUOTA CE AL LORDO
			rigoOK = false;
		}
		// In the ASSISTENZA mode, reference-year rows get the summary totals written in first, so
		// the checks of 1614 and 1615 below already see them.
		if (d.getInf().ASSISTENZA && D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento() && controllo_reddito_imposte) { 
			// e' un anno d'imposta: setto i valori dei riepilogativi
			inserisciCampo (quadro + riga + reddito_complessivo + modello, riepilogativo_reddito_complessivo);
			inserisciCampo (quadro + riga + imposta_lorda + modello, riepilogativo_imposta_lorda);
			if (!imposta_netta.equals("")) {
				inserisciCampo (quadro + riga + imposta_netta + modello, riepilogativo_imposta_netta);
			}
		}
		if (D(quadro + riga + imposta_lorda + modello) > D(quadro + riga + reddito_complessivo + modello)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1614", quadro + riga + imposta_lorda + modello, S(quadro + riga + imposta_lorda + modello));
			// LA IMPOSTA LORDA <imposta_lorda> E' MAGGIORE DEL REDDITO COMPLESSIVO <reddito_complessivo>
			rigoOK = false;
		}
		if (D(quadro + riga + imposta_netta + modello) > D(quadro + riga + imposta_lorda + modello)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1615", quadro + riga + imposta_netta + modello, S(quadro + riga + imposta_netta + modello));
			// LA <imposta_netta> E' MAGGIORE DELLA IMPOSTA LORDA <imposta_lorda>
			rigoOK = false;
		}
		// dicui_credito_utilizzato_prec_dich
		if (D(quadro + riga + dicui_credito_utilizzato_prec_dich + modello) > D(quadro + riga + credito_precedenti_dichiarazioni + modello)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1626", quadro + riga + dicui_credito_utilizzato_prec_dich + modello, S(quadro + riga + dicui_credito_utilizzato_prec_dich + modello));
			// LA <dicui_credito_utilizzato_prec_dich> E' MAGGIORE DI <credito_precedenti_dichiarazioni>
			rigoOK = false;
		}
		// Earlier-declaration credit makes no sense for the reference year itself; this is raised
		// but the row is still settled.
		if (D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento() && D(quadro + riga + credito_precedenti_dichiarazioni + modello) != 0) {
			DIA(rcAppo, "1622", quadro + riga + credito_precedenti_dichiarazioni + modello, S(quadro + riga + credito_precedenti_dichiarazioni + modello));
			// <credito_precedenti_dichiarazioni> NON PUO' ESSERE VALORIZZATO
		}
		if (D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento() && D(quadro + riga + dicui_credito_utilizzato_prec_dich + modello) != 0) {
			DIA(rcAppo, "1622", quadro + riga + dicui_credito_utilizzato_prec_dich + modello, S(quadro + riga + dicui_credito_utilizzato_prec_dich + modello));
			// <dicui_credito_utilizzato_prec_dich> NON PUO' ESSERE VALORIZZATO
		}  
		// Missing total income or gross tax rejects the row only outside GD/GC, and not for
		// reference-year rows in the ASSISTENZA mode, which were just filled from the summary.
		if (!d.getInf().ASSISTENZA || D(quadro + riga + anno + modello) != d.getInf().getAnnoRiferimento()) {
			if (!is730 && D(quadro + riga + reddito_complessivo + modello) == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + reddito_complessivo + modello, "");
				// Manca <reddito_complessivo> nel <quadro> rigo <riga> modello <modello>
				rigoOK = false;
			}
			if (!is730 && D(quadro + riga + imposta_lorda + modello) == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + imposta_lorda + modello, "");
				// Manca <imposta_lorda> nel <quadro> rigo <riga> modello <modello>
				rigoOK = false;
			}
		}
		// se anno d'imposta verifica i dati di reddito complessivo, imposta lorda e imposta netta
		if (!d.getInf().ASSISTENZA && D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento() && controllo_reddito_imposte) {
			if ((!is730 || D(quadro + riga + reddito_complessivo + modello) != 0) && D(quadro + riga + reddito_complessivo + modello) != riepilogativo_reddito_complessivo) {
				DIA(d.getInf().CONFERMA, "1618", quadro + riga + reddito_complessivo + modello, S(quadro + riga + reddito_complessivo + modello), riepilogativo_reddito_complessivo);
				// Il <reddito_complessivo> nel <quadro> rigo <riga> modello <modello> è diverso dal riepilogativo
				rigoOK = false;
			}
			if ((!is730 || D(quadro + riga + imposta_lorda + modello) != 0) && D(quadro + riga + imposta_lorda + modello) != riepilogativo_imposta_lorda) {
				DIA(d.getInf().CONFERMA, "1619", quadro + riga + imposta_lorda + modello, S(quadro + riga + imposta_lorda + modello), riepilogativo_imposta_lorda);
				// Il <imposta_lorda> nel <quadro> rigo <riga> modello <modello> è diverso dal riepilogativo
				rigoOK = false;
			}
			if ((!is730 || D(quadro + riga + imposta_netta + modello) != 0) && D(quadro + riga + imposta_netta + modello) != riepilogativo_imposta_netta) {
				DIA(d.getInf().CONFERMA, "1620", quadro + riga + imposta_netta + modello, S(quadro + riga + imposta_netta + modello), riepilogativo_imposta_netta);
				// Il <imposta_netta> nel <quadro> rigo <riga> modello <modello> è diverso dal riepilogativo
				rigoOK = false;
			}
		}
		// Raised as blocking but the row stays accepted.
		if (!art_165_comma5.equals("") && D(quadro + riga + art_165_comma5 + modello) > D(quadro + riga + imposta_estera + modello)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1621", quadro + riga + art_165_comma5 + modello, S(quadro + riga + art_165_comma5 + modello));
			// <art_165_comma5> NON PUO' ESSERE MAGGIORE DI <imposta_estera>
		}
		// A positive credito_art_3 is only allowed when the indirect-credit field exists on the
		// same row.
		if (!credito_indiretto.equals("") && !doc.esisteCampo(quadro + riga + credito_indiretto + modello) && L(quadro + riga + credito_art_3 + modello) > 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1656", quadro + riga + credito_art_3 + modello, S(quadro + riga + credito_art_3 + modello));
			// Il <credito_art_3> nel rigo <riga> <modello> è valorizzato senza <credito_indiretto>
			rigoOK = false;
		}
		// With indirect credit the year must be at least 2014, or 2015 when the reference year's
		// last two digits equal ANNO_CORRENTE minus one. Thus reference 2016 with ANNO_CORRENTE
		// "17" needs 2015 or later. The row is not rejected.
		if (!credito_indiretto.equals("") && doc.esisteCampo(quadro + riga + credito_indiretto + modello)) {
			int annoDueCifre = d.getInf().getAnnoRiferimento() - 2000;
			int limite = 2014;
			if (annoDueCifre == Integer.parseInt(Information.ANNO_CORRENTE) - 1) {
				limite = 2015;
			}
			if (L(quadro + riga + anno + modello) < limite) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + anno + modello, S(quadro + riga + anno + modello));
				// Il dato <anno> nel <quadro> rigo <riga> modello <modello> è errato
			}
		}
		rigoOK = altriControlli(quadro, riga, modello, rigoOK);
		if (!rigoOK) {
			return rigoOK;
		}
		// Compares this row with every other row in all forms and in the row range. Rows for the
		// same year, except the reference year in the ASSISTENZA mode, must agree on total income,
		// gross and net tax and earlier credit, else 1616. When the state and tax-code columns are
		// defined, the same tax code and state in another row give 1617. Both tests are symmetric,
		// so both rows of a pair end up rejected.
		String m = "", r = "";
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			m = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				r = Util.formNum(3, indriga);
				if (!(m.equals(modello) && r.equals(riga))) {
					if (D(quadro + riga + anno + modello) == D(quadro + r + anno + m) && (!d.getInf().ASSISTENZA || D(quadro + riga + anno + modello) != d.getInf().getAnnoRiferimento())) {
						if (D(quadro + riga + reddito_complessivo + modello) != D(quadro + r + reddito_complessivo + m)) { 
							// Three spaces in place of a column code make the key point at the row
							// as a whole.
							DIA(d.getInf().CONFERMA, "1616", quadro + riga + "   " + modello, "");
							// IMPOSTA ESTERA INCOERENTE
							return false;
						}
						if (D(quadro + riga + imposta_lorda + modello) != D(quadro + r + imposta_lorda + m)) { 
							DIA(d.getInf().CONFERMA, "1616", quadro + riga + "   " + modello, "");
							// IMPOSTA ESTERA INCOERENTE
							return false;
						}
						if (D(quadro + riga + imposta_netta + modello) != D(quadro + r + imposta_netta + m)) { 
							DIA(d.getInf().CONFERMA, "1616", quadro + riga + "   " + modello, "");
							// IMPOSTA ESTERA INCOERENTE
							return false;
						}
						if (D(quadro + riga + credito_precedenti_dichiarazioni + modello) != D(quadro + r + credito_precedenti_dichiarazioni + m)) {
							DIA(d.getInf().CONFERMA, "1616", quadro + riga + "   " + modello, "");
							// IMPOSTA ESTERA INCOERENTE
							return false;
						}
						if (!stato_estero.equals("")) {
							if (!codice_fiscale.equals("") && D(quadro + riga + codice_fiscale + modello) == D(quadro + r + codice_fiscale + m)) {
								if (D(quadro + riga + stato_estero + modello) == D(quadro + r + stato_estero + m)) {
									DIA(d.getInf().CONFERMA, "1617", quadro + riga + stato_estero + modello, S(quadro + riga + stato_estero + modello));
									// CAMPO DOPPIO
									return false;
								}
							}
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Set in the constructor for sections GD and GC; it turns off rounding, the share and credit
	 * fields, and some missing-data checks, and sends credits to the XE/YE table.
	 */
	boolean is730 = false;
	/**
	 * When turned off through the setter, liquidaComponente keeps the XR/YR table, so credits add
	 * onto rows already there.
	 */
	private boolean azzera_quadro_crediti = true;
	/**
	 * First year covered by the aliquote array.
	 */
	private static int PRIMO_ANNO_TABELLA = 2006;

	/**
	 * Same as the full constructor with summary checks on and recalculated-advance mode off.
	 */
	public SezioneRedditiEsteri(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file, double riepilogativo_reddito_complessivo, double riepilogativo_imposta_lorda, double riepilogativo_imposta_netta, double[] aliquote) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, file, riepilogativo_reddito_complessivo, riepilogativo_imposta_lorda, riepilogativo_imposta_netta, aliquote, true);
	}
	
	/**
	 * Same as the full constructor with recalculated-advance mode off.
	 */
	public SezioneRedditiEsteri(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file, double riepilogativo_reddito_complessivo, double riepilogativo_imposta_lorda, double riepilogativo_imposta_netta, double[] aliquote, boolean controllo_reddito_imposte) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, file, riepilogativo_reddito_complessivo, riepilogativo_imposta_lorda, riepilogativo_imposta_netta, aliquote, controllo_reddito_imposte, false);
	}
	
	public SezioneRedditiEsteri(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file, double riepilogativo_reddito_complessivo, double riepilogativo_imposta_lorda, double riepilogativo_imposta_netta, double[] aliquote, boolean controllo_reddito_imposte, boolean calcoloAccontoRideterminato) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		// The resource file must be loaded before the column codes are read from it.
		inizializzaRisorse(file);
		codice_fiscale = leggiRisorse("codice_fiscale");
		codice_identificativo_estero = leggiRisorse("codice_identificativo_estero");
		stato_estero = leggiRisorse("stato_estero");
		anno = leggiRisorse("anno");
		reddito_estero = leggiRisorse("reddito_estero");
		imposta_estera = leggiRisorse("imposta_estera");
		reddito_complessivo = leggiRisorse("reddito_complessivo");
		imposta_lorda = leggiRisorse("imposta_lorda");
		imposta_netta = leggiRisorse("imposta_netta");
		credito_precedenti_dichiarazioni = leggiRisorse("credito_precedenti_dichiarazioni");
		minore_estera_italiana = leggiRisorse("minore_estera_italiana");
		art_165_comma5 = leggiRisorse("art_165_comma5"); 
		dicui_credito_utilizzato_prec_dich = leggiRisorse("dicui_credito_utilizzato_prec_dich");
		quota_imposta_lorda = leggiRisorse("quota_imposta_lorda");
		credito_indiretto = leggiRisorse("credito_indiretto");
		credito_art_3 = leggiRisorse("credito_art_3");
		differenza = leggiRisorse("differenza");
		if (riepilogativo_reddito_complessivo > 0) {
			this.riepilogativo_reddito_complessivo = riepilogativo_reddito_complessivo;
		} else {
			this.riepilogativo_reddito_complessivo = 0;
		}
		this.riepilogativo_imposta_lorda = riepilogativo_imposta_lorda;
		this.riepilogativo_imposta_netta = riepilogativo_imposta_netta;
		this.aliquote = aliquote;
		if (quadro.equals("GD") || quadro.equals("GC")) {
			is730 = true;
		}
		this.controllo_reddito_imposte= controllo_reddito_imposte;
		this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
	}

	@Override
	protected void liquidaComponente() {
		String modello = "";
		String riga = "";
		String quadro_crediti = "XR";
		if (quadro.equals("GC")) {
			quadro_crediti = "YR";
		}
		if (azzera_quadro_crediti) {
			doc.dich.eliminaQuadro(quadro_crediti);
		}
		String quadro_crediti_seconda_tabella = "XE"; 
		if (quadro.equals("GC")) {
			quadro_crediti_seconda_tabella = "YE";
		}
		// The per-year-and-state table is cleared on every run, whatever azzera_quadro_crediti
		// says.
		doc.dich.eliminaQuadro(quadro_crediti_seconda_tabella);
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				riga = Util.formNum(3, indriga);
				if (!doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
					continue;
				}
				if (!verificaDatiRigo(riga, modello)) {
					continue;
				}
				double l_reddito_complessivo, l_imposta_lorda, l_imposta_netta, l_quota_imposta_lorda;
				double l_imposta_estera, l_minore_estera_italiana;
				long l_differenza;
				double comodo = 0;
				l_reddito_complessivo = D(quadro + riga + reddito_complessivo + modello);
				l_imposta_lorda = D(quadro + riga + imposta_lorda + modello);
				l_imposta_netta = D(quadro + riga + imposta_netta + modello);
				l_imposta_estera = D(quadro + riga + imposta_estera + modello);
				// se KR<riga>003 valorizzato ricalcola l'imposta estera
				if (D("KR" + riga + "003" + modello) > 0) {
					// When the KR row for the same index has a rate, the foreign tax is lowered to
					// at most income times that rate over 100. The lowered value is written back
					// where inserisciCampo writes, and is the one used for the credit below.
					l_imposta_estera = Math.min(l_imposta_estera, Math.round(D(quadro + riga + reddito_estero + modello) * D("KR" + riga + "003" + modello) / 100));
					inserisciCampo(quadro + riga + imposta_estera + modello, l_imposta_estera);
				}
				// per l'anno di riferimento si usano i riepilogativi
				if (((controllo_reddito_imposte || calcoloAccontoRideterminato)
						&& D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento())) {
					l_reddito_complessivo = riepilogativo_reddito_complessivo;
					l_imposta_lorda = riepilogativo_imposta_lorda;
					l_imposta_netta = riepilogativo_imposta_netta;
				}
				String codice = "";
				// Share of gross tax: foreign income over total income, capped at 1, times gross
				// tax. Foreign 2000, total 10000, gross 3000 gives 600. With foreign 12000 the cap
				// gives 3000. Total income of zero or less gives 0 and avoids dividing by zero.
				if (l_reddito_complessivo > 0) {
					l_quota_imposta_lorda = D(quadro + riga + reddito_estero + modello) / l_reddito_complessivo;
					if (l_quota_imposta_lorda > 1) {
						l_quota_imposta_lorda = 1;
					}
					l_quota_imposta_lorda *= l_imposta_lorda;
				} else {
					l_quota_imposta_lorda = 0;
				}
				if (!is730) {
					codice = quadro + riga + quota_imposta_lorda + modello;
					inserisciCampo(codice, l_quota_imposta_lorda);
					controllaMoltiplicazione(codice, l_quota_imposta_lorda, d.getInf().CONFERMA);
				}
				l_minore_estera_italiana = 0;
				// Credit is the share less credit already used, floored at 0, and at most the
				// foreign tax. Share 600 less 100 used gives 500, cut to 450 when the foreign tax
				// is 450.
				comodo = l_quota_imposta_lorda - D(quadro + riga + dicui_credito_utilizzato_prec_dich + modello);
				if (comodo < 0) {
					comodo = 0;
				} 
				l_minore_estera_italiana = Math.min(comodo, l_imposta_estera);
				// Without the indirect-credit field the plain credit applies; with it the
				// difference column is the credit carried forward.
				boolean comma1 = (!doc.esisteCampo(quadro + riga + credito_indiretto + modello));
				// In GD/GC nothing is written to the section's own columns; the unrounded credit
				// is summed by year and state instead.
				if (is730) {
					inserisciDatiPL_Riepilogo(D(quadro + riga + anno + modello)
											 , D(quadro + riga + stato_estero + modello)
											 , l_minore_estera_italiana
											 , D(quadro + riga + dicui_credito_utilizzato_prec_dich + modello)
											 , l_imposta_netta
											 , D(quadro + riga + credito_precedenti_dichiarazioni + modello)
					);
				} else {
					codice = quadro + riga + minore_estera_italiana + modello;
					inserisciCampo(codice, l_minore_estera_italiana);
					controllaMoltiplicazione(codice, l_minore_estera_italiana, d.getInf().CONFERMA);
					if (!comma1) {
						// vale differenza
						codice = quadro + riga + differenza + modello;
						// Difference is the credit field less credito_art_3, floored at 0. Credit
						// 450 and credito_art_3 300 give 150.
						l_differenza = L(quadro + riga + minore_estera_italiana + modello) - L(quadro + riga + credito_art_3+ modello);
						if (l_differenza < 0) {
							l_differenza = 0;
						}
						inserisciCampo(codice, l_differenza);
						controllaUguaglianza(codice, l_differenza, d.getInf().CONFERMA);
					}
				}
				double l_capienza_imposta_netta = 0;
				l_capienza_imposta_netta = l_imposta_netta - D(quadro + riga + credito_precedenti_dichiarazioni + modello);
				if (l_capienza_imposta_netta < 0) {
					l_capienza_imposta_netta = 0;
				}
				// In GD/GC the computed credit is passed on; otherwise the value is read back from
				// the credit field, or from the difference field when indirect credit is present.
				if (is730) {
					inserisciCredito(D(quadro + riga + anno + modello), l_minore_estera_italiana, l_imposta_netta, D(quadro + riga + credito_precedenti_dichiarazioni + modello));
				} else {
					inserisciCredito(D(quadro + riga + anno + modello), comma1 ? D(quadro + riga + minore_estera_italiana + modello) : D(quadro + riga + differenza + modello), l_imposta_netta, D(quadro + riga + credito_precedenti_dichiarazioni + modello));
				}
			}
		}
	}

	protected void setAzzera_quadro_crediti(boolean azzera_quadro_crediti) {
		this.azzera_quadro_crediti = azzera_quadro_crediti;
	}

	/**
	 * Works like inserisciCredito on the XE/YE table, but matches a row only when both year and
	 * state are equal, and only column 003 is summed. A new row stores year, state, credit, credit
	 * used earlier, net tax and earlier credit. Matches stop at the first missing row, and at most
	 * 99 rows are used.
	 */
	private void inserisciDatiPL_Riepilogo(double l_anno, double l_stato_estero, double l_minore_estera_italiana, double l_dicui_credito_utilizzato_prec_dich, double l_imposta_netta, double l_credito_prec) {
		String quadro_crediti = "XE"; 
		if (quadro.equals("GC")) {
			quadro_crediti = "YE";
		}
		String r = "";
		int indriga = 1;
		for (; indriga <= 99; indriga++) {
			r = Util.formNum(3, indriga);
			if (!doc.dich.esisteQuadroRigaModello(quadro_crediti + r + "00000001")) {
				break;
			}
			if (l_anno == D(quadro_crediti + r + "001" + "00000001")
					&& l_stato_estero == D(quadro_crediti + r + "002" + "00000001")) {
				inserisciCampo(quadro_crediti + r + "003" + "00000001", D(quadro_crediti + r + "003" + "00000001") + l_minore_estera_italiana);
				return;
			}
		}
		// nessuna riga libera
		if (indriga > 99) {
			return;
		}
		
		inserisciCampo(quadro_crediti + r + "001" + "00000001", l_anno);
		inserisciCampo(quadro_crediti + r + "002" + "00000001", l_stato_estero);
		inserisciCampo(quadro_crediti + r + "003" + "00000001", l_minore_estera_italiana);
		inserisciCampo(quadro_crediti + r + "004" + "00000001", l_dicui_credito_utilizzato_prec_dich);
		inserisciCampo(quadro_crediti + r + "005" + "00000001", l_imposta_netta);
		inserisciCampo(quadro_crediti + r + "006" + "00000001", l_credito_prec);
		
	}
	@Override
	protected void preliquidaComponente() {
		if (calcoloAccontoRideterminato) {
			return;
		}
		for (int r = primaRiga ; r <= ultimaRiga; r++) {
			doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, r),"010");
			doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, r),"011");
			doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, r),"013");
		}
	}
}
