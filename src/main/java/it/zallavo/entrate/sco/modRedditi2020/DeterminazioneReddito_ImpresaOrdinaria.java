/*
 * Checks and fills in the RF quadro of the document one module at a time, running a fixed sequence
 * of row liquidators (SommaColonne, MaggioreSommaColonne, RigaAltreVariazioni and section objects)
 * and field checks that report problems through DIA. For each module it then adds up the row
 * totals into RF032001 and RF056001 with calcolaVariazioniAumento and
 * calcolaVariazioniInDiminuzione, writes them with inserisciCampo, and reports code 1018 when a
 * declared value differs. Only module 1 runs PlusvalenzeSopravvenienze, controlloRegimeForfetario
 * and RedditoPerditaImpreseMarittime. Subclasses set the protected field codes and columns before
 * liquidation, and they implement the three abstract hooks that are called inside the loop.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori.v4.SommaColonne;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class DeterminazioneReddito_ImpresaOrdinaria extends Sezione {

	protected String plusvalenze_complessive_col1;
	protected String plusvalenze_complessive_col2;
	protected String quota_plusvalenze_col1;
	protected String quota_plusvalenze_col2;
	protected String sopravvenienze_complessive;
	protected String quota_sopravvenienze;
	protected String reddito_imprese_marittime;
	/**
	 * Severity picked at the start of liquidaComponente: BLOCCANTE_NO_BP, or 4 when ASSISTENZA and
	 * usaWarning are both set; it stays available to subclasses after that.
	 */
	protected int rcAppoBloccante;
	/**
	 * Serves both as the column code of the row 50 total in the diminution sum and, through
	 * Integer.parseInt, as the column count for the row 50 liquidator, so it must be numeric text;
	 * "006" gives 6.
	 */
	protected String codice_colonna_reddito_esente = "006";
	protected boolean partecipazione_societa_capitali = false;
	/**
	 * Column of the row 31 total, formatted to three digits when summed, so 55 becomes "055".
	 */
	protected int colonna_totale_variazioni_aumento = 55;
	protected int colonna_totale_variazioni_diminuzione = 55;
	protected boolean usaWarning = true;
	protected boolean isImpresaSociale = false;
	/**
	 * Row 47 column used in calcolaVariazioniInDiminuzione; it can be set through the
	 * four-argument constructor.
	 */
	protected String codice_colonna_quota_esclusa_degli_utili_distribuiti = "002";
	protected String codice_colonna_applicazione_IAS_FRS = "002";

	public DeterminazioneReddito_ImpresaOrdinaria(Trace d, final ContenutoDocumento doc) {
		super(d, doc, "RF");
	}

	public DeterminazioneReddito_ImpresaOrdinaria(Trace d, final ContenutoDocumento doc, boolean impresaSociale,
			String codice_colonna_reddito_esente) {
		super(d, doc, "RF");
		this.isImpresaSociale = impresaSociale;
		this.codice_colonna_reddito_esente = codice_colonna_reddito_esente;

	}

	public DeterminazioneReddito_ImpresaOrdinaria(Trace d, final ContenutoDocumento doc, boolean impresaSociale,
			String codice_colonna_reddito_esente,
			String codice_colonna_quota_esclusa_degli_utili_distribuiti, String codice_colonna_applicazione_IAS_FRS) {
		super(d, doc, "RF");
		this.isImpresaSociale = impresaSociale;
		this.codice_colonna_reddito_esente = codice_colonna_reddito_esente;
		this.codice_colonna_quota_esclusa_degli_utili_distribuiti = codice_colonna_quota_esclusa_degli_utili_distribuiti;
		this.codice_colonna_applicazione_IAS_FRS = codice_colonna_applicazione_IAS_FRS;

	}

	@Override
	protected void liquidaComponente() {
		long calcolato;
		String codice, modulo;
		Riga r;
		Sezione sez;
		String codCampo = "";
		// rcAppoConferma goes only to the module-1 sections, while most checks below use CONFERMA
		// or BLOCCANTE_NO_BP directly.
		int rcAppoConferma = ((InfRedditi) d.getInf()).CONFERMA;
		rcAppoBloccante = ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP;
		if (((InfRedditi) d.getInf()).ASSISTENZA && usaWarning) {
			rcAppoConferma = 4;
			rcAppoBloccante = 4;
		}

		// Modules are numbered from 1, and each field code ends with the 8-digit module suffix, as
		// in "RF00900100000001" for module 1.
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			modulo = Util.formNum(8, m);

			sez = new SezioneIAS(d, doc, 3, modulo);
			sez.liquida();

			// Reports 3401 when RF004001 and RF005001 are both present in the same module.
			if (doc.dich.esisteCampo("RF004001" + modulo) && doc.dich.esisteCampo("RF005001" + modulo)) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "3401", "RF004001" + modulo, "");
			}

			r = new SommaColonne(d, doc, quadro, 6, m, 4, d.getInf().BLOCCANTE_NO_BP);
			r.liquida();

			// in questo modulo avremo le istanze di calcolo delle plusvalenze
			if (m == 1) {
				// These field codes have no module suffix because this block runs only for module
				// 1; the maritime section likewise uses the literal suffix "00000001".
				sez = new PlusvalenzeSopravvenienze(d, doc, quadro,
						"RF007001", "RF007002",
						"RF008001", "RF034001",
						"RF034002", "RF035001",
						plusvalenze_complessive_col1, plusvalenze_complessive_col2,
						quota_plusvalenze_col1, quota_plusvalenze_col2,
						sopravvenienze_complessive,
						quota_sopravvenienze, rcAppoConferma);
				sez.liquida();
				controlloRegimeForfetario();
				sez = new RedditoPerditaImpreseMarittime(d, doc, quadro, reddito_imprese_marittime + "00000001",
						"RF00900100000001",
						"RF03700100000001",
						rcAppoConferma);
				sez.liquida();
			}

			codice = "RF011001" + modulo;
			// Reports 3402 when RF011001 is positive while RF010001 is zero; RF039001 gets the
			// same check further down.
			if (L(codice) > 0 && L("RF010001" + modulo) == 0) {
				DIA(((InfRedditi) d.getInf()).CONFERMA, "3402", codice, S(codice));
			}

			sez = new CorrispettiviNonAnnotati(d, doc, quadro, modulo, 12);
			sez.liquida();

			controlloInteressiIndeducibili(modulo);

			r = new MaggioreSommaColonne(d, doc, quadro, 15, m, 2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			r = new MaggioreSommaColonne(d, doc, quadro, 17, m, 2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			r = new MaggioreSommaColonne(d, doc, quadro, 19, m, 2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			r = new MaggioreSommaColonne(d, doc, quadro, 21, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			r = new MaggioreSommaColonne(d, doc, quadro, 22, m, 4, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			r = new MaggioreSommaColonne(d, doc, quadro, 23, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			r = new MaggioreSommaColonne(d, doc, quadro, 25, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			r = new MaggioreSommaColonne(d, doc, quadro, 26, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			r = new MaggioreSommaColonne(d, doc, quadro, 30, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			// Row 31 must be liquidated before calcolaVariazioniAumento, which reads its total
			// column.
			r = new RigaAltreVariazioni(d, doc, quadro, 31, m, colonna_totale_variazioni_aumento, true,
					"RF105001" + modulo, usaWarning);
			r.liquida();

			// calcolo TOTALI
			calcolato = calcolaVariazioniAumento(modulo);

			codice = "RF032001" + modulo;
			// The computed value is inserted first, and 1018 is reported only when the field still
			// differs from it afterwards.
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			}

			codice = "RF039001" + modulo;
			if (L(codice) > 0 && L("RF010001" + modulo) == 0) {
				DIA(((InfRedditi) d.getInf()).CONFERMA, "3402", codice, S(codice));
			}

			codice = "RF042004" + modulo;
			calcolato = L("RF042001" + modulo) + L("RF042002" + modulo) + L("RF042003" + modulo);
			// RF042004 must be at least RF042001+RF042002+RF042003.
			controllaMaggioreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			codice = "RF043001" + modulo;
			// Allows one unit of rounding tolerance: with RF023001 = 1000 the limit is 750, so 751
			// passes and 752 reports 1027.
			calcolato = Math.round(D("RF023001" + modulo) * 0.75);
			if (L(codice) > calcolato + 1) {
				DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
			}

			codice = "RF043003" + modulo;
			calcolato = L("RF043002" + modulo);
			if (L(codice) < calcolato) {
				DIA(((InfRedditi) d.getInf()).CONFERMA, "1406", codice, S(codice), calcolato);
			}

			r = new MaggioreSommaColonne(d, doc, quadro, 46, m, 2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			// Rows 47 and 53 use 3 columns for models whose name starts with "RSC" and 2 for all
			// others.
			if (d.getInf().getNomeModello().startsWith("RSC")) {
				r = new MaggioreSommaColonne(d, doc, quadro, 47, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
				r.liquida();
			} else {
				r = new MaggioreSommaColonne(d, doc, quadro, 47, m, 2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
				r.liquida();
			}

			// Controlli bloccanti sull'esistenza o assenza di alcune colonne
			if (d.getInf().getNomeModello().startsWith("RSP")) {
				codCampo = quadro + "050004" + modulo;
				controllaAssenza(codCampo, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			} else if (!d.getInf().getNomeModello().startsWith("RPF")) {
				codCampo = quadro + "050004" + modulo;
				controllaAssenza(codCampo, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
				codCampo = quadro + "050005" + modulo;
				controllaAssenza(codCampo, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			}

			// Outside RSC models row 50 uses SommaColonne, and RSC models use
			// MaggioreSommaColonne; Long.parseLong turns the suffix back into the module number.
			if (!d.getInf().getNomeModello().startsWith("RSC")) {
				r = new SommaColonne(d, doc, quadro, 50, Long.parseLong(modulo),
						Integer.parseInt(codice_colonna_reddito_esente), ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			} else {
				r = new MaggioreSommaColonne(d, doc, quadro, 50, Long.parseLong(modulo),
						Integer.parseInt(codice_colonna_reddito_esente), ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			}
			r.liquida();

			// Nel modulo iniziale [m=1], dovranno essere presenti i campi della sezione
			if (m == 1) {
				r = new SpeseCFC(d, doc, quadro, 52, m, 2, quadro + "029001");
				r.liquida();
			}

			if (d.getInf().getNomeModello().startsWith("RSC")) {
				r = new MaggioreSommaColonne(d, doc, quadro, 53, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
				r.liquida();
			} else {
				r = new MaggioreSommaColonne(d, doc, quadro, 53, m, 2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
				r.liquida();
			}

			// The auxiliary field XF055037 holds RF118002 minus RF121003, which may be negative,
			// and is handed to the row 55 liquidator.
			calcolato = L("RF118002" + modulo)
					- L("RF121003" + modulo);
			inserisciCampo("XF055037" + modulo, calcolato);

			r = new RigaAltreVariazioni(d, doc, quadro, 55, m, colonna_totale_variazioni_diminuzione, false,
					"XF055037" + modulo);
			r.liquida();

			// Computed after row 55 so that the sum includes its total column.
			calcolato = calcolaVariazioniInDiminuzione(modulo);
			codice = "RF056001" + modulo;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			}

			// The subclass hook runs last for each module, after both totals have been written.
			liquidaDeterminazioneRedditoImpresa(modulo);
		}
	}

	/**
	 * Adds one column per row from 7 to 31: column 002 for rows 7, 12, 15, 17 and 19; 003 for rows
	 * 21, 23, 25, 26 and 30; 004 for row 22; the configured total for row 31; and 001 otherwise.
	 */
	private long calcolaVariazioniAumento(String modulo) {
		long calcolato = 0;
		int indriga;
		String riga, colonna;
		for (indriga = 7; indriga <= 31; indriga++) {
			riga = Util.formNum(3, indriga);
			// la riga 22 ha il totale al campo 004
			if (indriga == 7 || indriga == 12|| indriga== 15 || indriga== 17 || indriga== 19) {
				colonna = "002";
			} else if (indriga == 21 || indriga== 23 || indriga== 25 || indriga== 26 || indriga== 30) {
				colonna = "003";
			} else if (indriga == 22) {
				colonna = "004";
			} else if (indriga == 31) {
				colonna = Util.formNum(3, colonna_totale_variazioni_aumento);
			} else
				colonna = "001";
			calcolato = calcolato + L(quadro + riga + colonna + modulo);
		}
		return calcolato;
	}

	/**
	 * Adds one column per row from 34 to 55: 002 for rows 34 and 46, 004 for row 42, 003 for row
	 * 43, the configurable codes for rows 47, 50, 53 and 55, and 001 otherwise.
	 */
	protected long calcolaVariazioniInDiminuzione(String modulo) {
		long calcolato = 0;
		int indriga;
		String riga, colonna;
		for (indriga = 34; indriga <= 55; indriga++) {
			riga = Util.formNum(3, indriga);
			if (indriga == 34 || indriga== 46)
				colonna = "002";
			else if (indriga == 47) {
				colonna = codice_colonna_quota_esclusa_degli_utili_distribuiti; // codice colonna variabile in funzione del modello
			} else if (indriga == 53) {
				colonna = codice_colonna_applicazione_IAS_FRS; // codice colonna variabile in funzione del modello
			} else if (indriga == 43) {
				colonna = "003";
			} else if (indriga == 42) {
				colonna = "004";
			} else if (indriga == 50) {
				colonna = codice_colonna_reddito_esente;
			} else if (indriga == 55) {
				colonna = Util.formNum(3, colonna_totale_variazioni_diminuzione);
			} else
				colonna = "001";
			calcolato = calcolato + L(quadro + riga + colonna + modulo);
		}
		return calcolato;
	}

	protected abstract void liquidaDeterminazioneRedditoImpresa(String modulo);

	protected abstract void controlloInteressiIndeducibili(String modulo);

	protected abstract void controlloRegimeForfetario();

}
