/*
 * Checks and fills in the RG quadro module by module. For each module it checks revenues, runs the
 * row liquidators and writes three derived fields. RG012001 receives the positive components,
 * RG024001 the negative ones and RG025001 their difference, each checked for equality at
 * BLOCCANTE_NO_BP. Codes found in row 10 and row 22 are cross-checked with each other. Subclasses
 * implement controlloRicavi and controlloReddito and may override controlloRegimeForfetario, which
 * is called between the two component totals.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori.v4.SommaColonne;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class DeterminazioneReddito_ImpresaSemplificata extends Sezione {

	protected String quota_plusvalenze_col1;
	protected String quota_plusvalenze_col2;
	protected String quota_sopravvenienze;
	/**
	 * Column of row 2 taken as the revenue total; when it is "003", column 002 is also checked
	 * against it.
	 */
	protected String colonna_ricavi = "003";
	protected boolean partecipazione_societa_capitali = false;
	/**
	 * Total columns of rows 10 and 22, formatted to three digits when summed (33 becomes "033").
	 */
	protected int colonna_totale_componenti_positivi = 33;
	protected int colonna_totale_componenti_negativi = 37;
	protected boolean usaWarning = true;
	protected boolean isImpresaSociale = false;

	public DeterminazioneReddito_ImpresaSemplificata(Trace d, final ContenutoDocumento doc) {
		super(d, doc, "RG");
	}

	public DeterminazioneReddito_ImpresaSemplificata(Trace d, final ContenutoDocumento doc, boolean usaWarning,
			boolean impresaSociale,
			String colonnaRicavi) {
		super(d, doc, "RG");
		this.usaWarning = usaWarning;
		this.isImpresaSociale = impresaSociale;
		this.colonna_ricavi = colonnaRicavi;
	}

	@Override
	protected void liquidaComponente() {
		long calcolato;
		String codice;
		// Unlike the ordinary-regime section, ASSISTENZA alone switches this to 4, and usaWarning
		// is not consulted; rcAppo is only passed to PlusvalenzeSopravvenienze.
		int rcAppo = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA)
			rcAppo = 4;
		Sezione sez;
		Riga r;

		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			String modulo = Util.formNum(8, m);

			controlloRicaviComuni(modulo);

			// Reports 1016 when RG004002 is present but RG004001 is zero.
			if (doc.dich.esisteCampo("RG004002" + modulo)
					&& L("RG004001" + modulo) == 0) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", "RG004001" + modulo, "", "");
			}

			sez = new CorrispettiviNonAnnotati(d, doc, quadro, modulo, 5);
			sez.liquida();

			if (m == 1) {
				sez = new PlusvalenzeSopravvenienze(d, doc, quadro,
						"RG006001", "RG006002",
						"RG007001",
						quota_plusvalenze_col1, quota_plusvalenze_col2,
						quota_sopravvenienze, rcAppo);
				sez.liquida();
			}

			// Reports 1416 when RG006001 is greater than RG006002.
			if (L("RG006001" + modulo) > L("RG006002" + modulo)) {
				DIA(d.getInf().CONFERMA, "1416", "RG006001" + modulo,
						S("RG006001" + modulo));
			}

			r = new RigaAltriComponenti(d, doc, quadro, 10, m, colonna_totale_componenti_positivi, true, usaWarning);
			r.liquida();

			// Codes collected while row 10 was liquidated; the presence of "19" and "20" is
			// checked later against codes "33" and "35" in row 22.
			Liquidatore.Calcolati calcolati_aumento = r.getCalcolati();

			// verifica i codici presenti nei campi usati sotto
			boolean esiste19 = calcolati_aumento.containsValue("19");
			boolean esiste20 = calcolati_aumento.containsValue("20");

			codice = "RG012001" + modulo;
			// For example, revenue 10000, row 3 value 500 and no other items give RG012001 =
			// 10500.
			calcolato = L("RG002" + colonna_ricavi + modulo) +
					L("RG003001" + modulo) +
					L("RG004002" + modulo) +
					L("RG005002" + modulo) +
					L("RG006002" + modulo) +
					L("RG007001" + modulo) +
					L("RG010" + Util.formNum(3, colonna_totale_componenti_positivi) + modulo)
					+ L("RG011001" + modulo);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			codice = "RG013004" + modulo;
			calcolato = L("RG013001" + modulo) + L("RG013002" + modulo) + L("RG013003" + modulo);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			r = new SommaColonne(d, doc, quadro, 14, m, 4, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			// controllo regime forfettario
			controlloRegimeForfetario(modulo);

			r = new RigaAltriComponenti(d, doc, quadro, 22, m, colonna_totale_componenti_negativi, false);
			r.liquida();
			Liquidatore.Calcolati codici_diminuzione = r.getCalcolati();

			boolean esiste33 = codici_diminuzione.containsValue("33");
			boolean esiste35 = codici_diminuzione.containsValue("35");

			// Code 33 in row 22 without code 19 in row 10 reports 3413, and code 35 without code
			// 20 reports 3414; the field code is padded with spaces in place of a column.
			if (esiste33 && (!esiste19)) {
				DIA(d.getInf().CONFERMA, "3413", "RG022   " + modulo, "");
			}
			if (esiste35 && (!esiste20)) {
				DIA(d.getInf().CONFERMA, "3414", "RG022   " + modulo, "");
			}

			// Column count of row 23, which is also the total column used in RG024001: 7 by
			// default, 8 for RSP and 6 for RNC models.
			int colonna_RG23 = 7;
			if (d.getInf().getNomeModello().startsWith("RSP")) {
				colonna_RG23 = 8;
			} else if (d.getInf().getNomeModello().startsWith("RNC")) {
				colonna_RG23 = 6;
			}

			// Controlli bloccanti sull'esistenza o assenza di alcune colonne
			if (d.getInf().getNomeModello().startsWith("RNC") || d.getInf().getNomeModello().startsWith("RSP")) {
				String codCampo = "RG023004" + modulo;
				controllaAssenza(codCampo, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			}
			if (d.getInf().getNomeModello().startsWith("RNC")) {
				String codCampo = "RG023005" + modulo;
				controllaAssenza(codCampo, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			}

			r = new SommaColonne(d, doc, quadro, 23, m, colonna_RG23, d.getInf().BLOCCANTE_NO_BP);
			r.liquida();

			codice = "RG024001" + modulo;
			calcolato = L("RG013004" + modulo) + L("RG015001" + modulo) + L("RG016001" + modulo) +
					L("RG017001" + modulo) + L("RG018001" + modulo) + L("RG019001" + modulo) +
					L("RG020001" + modulo) + L("RG021003" + modulo) +
					L("RG022" + Util.formNum(3, colonna_totale_componenti_negativi) + modulo)
					+ L("RG023" + Util.formNum(3, colonna_RG23) + modulo);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			codice = "RG025001" + modulo;
			// Positive minus negative components; for example 10500 - 7000 gives 3000, and the
			// result can be negative.
			calcolato = L("RG012001" + modulo) - L("RG024001" + modulo);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			controlloReddito(modulo);
		}
	}

	/**
	 * Reports 3412 when column 001 of row 2, or column 002 when the revenue column is "003",
	 * exceeds the revenue column; the subclass check runs afterwards.
	 */
	private void controlloRicaviComuni(String modulo) {

		if (L("RG002001" + modulo) > L("RG002" + colonna_ricavi + modulo)) {
			DIA(d.getInf().CONFERMA, "3412", "RG002001" + modulo, S("RG002001" + modulo));
		}

		if (colonna_ricavi.equals("003")) {
			if (L("RG002002" + modulo) > L("RG002" + colonna_ricavi + modulo)) {
				DIA(d.getInf().CONFERMA, "3412", "RG002002" + modulo, S("RG002002" + modulo));
			}
		}

		controlloRicavi(modulo);
	}

	protected abstract void controlloReddito(String modulo);

	protected abstract void controlloRicavi(String modulo);

	// Vuoto di default, da sovrascrivere nelle classi che richiedono il controllo
	protected void controlloRegimeForfetario(String modulo) {

	}

}
