/*
 * Checks the contributor data in quadro AN after running the base liquidation. The declaration
 * type in B27 decides which of B13, B14 and B19 must be filled or left blank. A record carrying
 * both natural-person and non-natural-person data is rejected. For PNF the code runs the PNF
 * anagraphic section, the period dates and the coded-value checks; for PF it runs the PF
 * anagraphic section. The phone, fax and email section runs in either case.
 */
package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.liquidatori2026.AnagraficaPFContribuente;
import it.zallavo.entrate.dic.liquidatori2026.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2019.DatePeriodoImposta;
import it.zallavo.entrate.dic.liquidatori2026.FirmaDichiarazione;
import it.zallavo.entrate.dic.liquidatori2026.TelefonoFaxEmail;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class DatiContribuente extends Sezione {

	int tipoFornitore;


	public DatiContribuente(final Trace d, final ContenutoDocumento doc, final int tipoFornitore) {
		super(d, doc, "AN");
		this.tipoFornitore = tipoFornitore;
		this.d = d;
	}

	@Override
	protected void liquidaComponente() {

		super.liquidaComponente();

		// Type 1 needs B13 and B14 and forbids B19. Any type above 1 needs B19 and forbids B13 and
		// B14. A type of 0 or below skips these checks.
		int tipoDic = I("B27");
		String codice = "";

		if (tipoDic == 1) {
			codice = "B13";
			if (S(codice).trim().length() == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4634", restituisciCodiceCampo("XX" + codice), S(codice));
			}
			codice = "B14";
			if (S(codice).trim().length() == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4634", restituisciCodiceCampo("XX" + codice), S(codice));
			}
			codice = "B19";
			if (S(codice).trim().length() != 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4635", restituisciCodiceCampo("XX" + codice), S(codice));
			}
		} else if (tipoDic > 1) {
			codice = "B19";
			if (S(codice).trim().length() == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4722", restituisciCodiceCampo("XX" + codice), S(codice));
			}
			codice = "B13";
			if (S(codice).trim().length() != 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4723", restituisciCodiceCampo("XX" + codice), S(codice));
			}
			codice = "B14";
			if (S(codice).trim().length() != 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4723", restituisciCodiceCampo("XX" + codice), S(codice));
			}
		}

		// Un B2 di lunghezza diversa da 16 caratteri indica un soggetto
		// diverso da persona fisica
		boolean isPNF = S("B2").trim().length() != 16;

		// I seguenti controlli verificano che non siano simultaneamente presenti i dati relativi ai PNF e quelli relativi alle PF

		// per PF
		boolean presenzaPF = (Util.esisteAlmenoUnCampo(doc.recB, 13, 14) || Util.esisteAlmenoUnCampo(doc.recB, 17, 16));
		// per PNF
		boolean presenzaPNF = (isPNF || Util.esisteAlmenoUnCampo(doc.recB, 25, 26));

		// Having both groups raises 1316. A B2 that is not 16 characters long counts as PNF data
		// by itself, so such a record with any of recB fields 13, 14, 16 or 17 set always triggers
		// this error.
		if (presenzaPF && presenzaPNF) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1316", "XXB", "");
		}


		if (isPNF) {
			AnagraficaPNFContribuente an = new AnagraficaPNFContribuente(d, doc, getQuadro(), tipoFornitore, "B2", "B19");
			an.liquida();


			// The last argument is true only when tipoDic is 2.
			DatePeriodoImposta dt = new DatePeriodoImposta(d, doc, getQuadro(), "B22", "B23", d.getInf().getAnnoPresentazione(), (tipoDic == 2));
			dt.liquida();

			codice = "B24";
			int stato = I(codice);
			// A zero B24 raises 1016 and also 1012, because 0 lies outside the accepted range of 1
			// to 4.
			if (stato == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
			}
			if ((stato < 1) || (stato > 4)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XX" + codice), S(codice));
			}

			// Controllo sul Tipo_Soggetto
			codice = "B25";
			int naturaGiuridica = I(codice);
			if (naturaGiuridica == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
			}
			// Accepted values are 1 to 61 except 21, 46, 47, 48, 49, 52 and 60. Zero again raises
			// both 1016 and 1012.
			if ((naturaGiuridica < 1) || (naturaGiuridica == 21) || (naturaGiuridica == 46) || (naturaGiuridica == 47) || (naturaGiuridica == 48) || (naturaGiuridica == 49) || (naturaGiuridica == 52) || (naturaGiuridica == 60) || (naturaGiuridica > 61)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XX" + codice), S(codice));
			}

			codice = "B26";
			int situazione = I(codice);
			if (situazione == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
			}
			// Accepted values are 1 to 8.
			if ((situazione < 1) || (situazione > 8)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XX" + codice), S(codice));
			}
			// Situation 8 is allowed only with nature 23. Otherwise 4821 is raised, at level 4 in
			// assistance mode and at CONFERMA outside it.
			if (situazione == 8 && naturaGiuridica != 23) {
				DIA(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA, "4821", restituisciCodiceCampo("XX" + codice), S(codice));
			}


		} else { // Il contribuente è una PF

			// This PF branch is taken when B2 is exactly 16 characters long after trimming.
			AnagraficaPFContribuente ac = new AnagraficaPFContribuente(d, doc, getQuadro(), tipoFornitore, "IRA20_AnagraficaPF");
			ac.liquida();

		}

		// Runs for both the PNF and the PF branch.
		TelefonoFaxEmail tfe = new TelefonoFaxEmail(d, doc, getQuadro(), "IRA20_TelefonoFaxEmail");
		tfe.liquida();

		// Per-activity signature fields, passed to FirmaDichiarazione together with field 54.
		int[] listaCampiFirmaPerAtt = new int[]{56, 60, 64, 68, 72};

		new FirmaDichiarazione(d, doc, getQuadro(), 54, listaCampiFirmaPerAtt);


	}

}
