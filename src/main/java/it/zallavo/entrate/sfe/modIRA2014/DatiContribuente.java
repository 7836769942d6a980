/*
 * Checks the contributor data in quadro AN after the inherited checks. The type in B19 decides
 * which of B15, B16 and B17 must or must not be filled. B17 then selects either the
 * non-natural-person path, with its own registry, residence, date and legal-nature checks, or the
 * natural-person path, with registry, residence and region checks. Both paths end with the phone,
 * fax and email checks.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2017.DatePeriodoImposta;
import it.zallavo.entrate.dic.liquidatori2025.Residenza;
import it.zallavo.entrate.dic.liquidatori2025.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2014.TelefonoFaxEmail;

public class DatiContribuente extends Sezione {

	/**
	 * Passed on to the registry checks of either path.
	 */
	int tipoFornitore;

	public DatiContribuente(Trace d, ContenutoDocumento doc, int tipoFornitore) {
		super(d, doc, "AN");
		this.tipoFornitore = tipoFornitore;
		this.d = d;
	}

	protected void liquidaComponente() {

		super.liquidaComponente();

		int tipoDic = I("B19");
		String codice = "";

		// Types 0 and below skip these presence checks; a value counts as blank when it is empty
		// after trim.
		if (tipoDic==1) {
			codice="B15";
			if (S(codice).trim().length()==0) DIA(
                d.getInf().BLOCCANTE_NO_BP,"4634",/*LIV=D4*/
                restituisciCodiceCampo("XX"+codice)/*LA2IN*/,
                S(codice)
            );

			codice="B16";
			if (S(codice).trim().length()==0) DIA(
                d.getInf().BLOCCANTE_NO_BP,"4634",/*LIV=D4*/
                restituisciCodiceCampo("XX"+codice)/*LA2IN*/,
                S(codice)
            );

			codice="B17";
			if (S(codice).trim().length()!=0) DIA(
                d.getInf().BLOCCANTE_NO_BP,"4635",/*LIV=D4*/
                restituisciCodiceCampo("XX"+codice)/*LA2IN*/,
                S(codice)
            );

		} else if (tipoDic>1) {
			codice="B17";
			if (S(codice).trim().length()==0) DIA(
                d.getInf().BLOCCANTE_NO_BP,"4722",/*LIV=D4*/
                restituisciCodiceCampo("XX"+codice)/*LA2IN*/,
                S(codice)
            );

			codice="B15";
			if (S(codice).trim().length()!=0) DIA(
                d.getInf().BLOCCANTE_NO_BP,"4723",/*LIV=D4*/
                restituisciCodiceCampo("XX"+codice)/*LA2IN*/,
                S(codice)
            );

			codice="B16";
			if (S(codice).trim().length()!=0) DIA(
                d.getInf().BLOCCANTE_NO_BP,"4723",/*LIV=D4*/
                restituisciCodiceCampo("XX"+codice)/*LA2IN*/,
                S(codice)
            );

		}

		// The type in B19 does not decide the path: a non-blank B17 alone selects the
		// non-natural-person checks.
		boolean isPNF = S("B17").trim().length()!=0;
		// Natural-person data is any of fields 15 to 16 or 24 to 33, non-natural-person data is
		// B17 or any of fields 34 to 52; finding both raises 1316.
		boolean presenzaPF = Util.esisteAlmenoUnCampo(doc.recB, 15,16) || Util.esisteAlmenoUnCampo(doc.recB, 24,33);
		boolean presenzaPNF = isPNF || Util.esisteAlmenoUnCampo(doc.recB, 34,52);

		if ( presenzaPF && presenzaPNF) {
			DIA(
                d.getInf().BLOCCANTE_NO_BP, "1316",/*LIV=D4*/
                "XXB",
                ""/*LA2C2*/
            );
		}

		if (isPNF ) {
			AnagraficaPNFContribuente an = new AnagraficaPNFContribuente(d, doc, getQuadro(), tipoFornitore, "B2", "B17");
			an.liquida();

			ResidenzaPNFContribuente re = new ResidenzaPNFContribuente(d, doc, getQuadro(), "IRA14_ResidenzaPNFContribuente", false);
			re.liquida();

			codice = "B35";
			// B35 needs at least eight characters after trimming; characters 4 to 7 are read as a
			// year, so 01012012 gives 2012.
			if (L(codice) != 0 && Integer.parseInt(S(codice).trim().substring(4, 8)) < 2013) {
				DIA(
                    d.getInf().BLOCCANTE_NO_BP, "1467", /* LIV=D4 */
                    restituisciCodiceCampo("XX" + codice), S(codice));
			}

			codice = "B41";
			// B41 gets the same year test and error code as B35.
			if (L(codice) != 0 && Integer.parseInt(S(codice).trim().substring(4, 8)) < 2013) {
				DIA(
                    d.getInf().BLOCCANTE_NO_BP, "1467", /* LIV=D4 */
                    restituisciCodiceCampo("XX" + codice), S(codice));
			}

			// The tipoDic == 2 flag is passed to the tax-period check together with the year of
			// presentation.
			DatePeriodoImposta dt = new DatePeriodoImposta(d, doc, getQuadro(), "B49", "B50", d.getInf().getAnnoPresentazione(), (tipoDic == 2));
			dt.liquida();

			codice = "B34";
			int naturaGiuridica = I(codice);

			if (naturaGiuridica == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");

			if (naturaGiuridica > 0) {

				// B54 - COD STATO ESTERO
				int soggettiCodiceStatoEstero = I("B54");

				// Without a foreign state code in B54 the accepted legal natures are 1 to 29, 50,
				// 51 and 53 to 58; with one, only 30 to 45. For example, 40 fails without B54 and
				// passes with it, and either failure raises 1012 on B34.
				if (soggettiCodiceStatoEstero == 0 && naturaGiuridica != 50/* AMM.NE DELLO STATO */
						&& naturaGiuridica != 51/* ENTE PUBBLICO TERRITORIALE */
						&& ( (naturaGiuridica < 1 || naturaGiuridica > 29))
						&& (naturaGiuridica < 53 || naturaGiuridica > 58))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XX" + codice), "");

				if (soggettiCodiceStatoEstero != 0 && (naturaGiuridica < 30 || naturaGiuridica > 45))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XX" + codice), "");
			}

			// B51 and B52 must be non-zero, each raising 1016 on its own field.
			codice = "B51";
			if ( I(codice) == 0 )
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");

			codice = "B52";
			if ( I(codice) == 0 )
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");

		} else { //Persona fisica

			AnagraficaPFContribuente ac = new AnagraficaPFContribuente(d, doc, getQuadro(), tipoFornitore, "IRA14_AnagraficaPF");
			ac.liquida();

			Residenza re = new Residenza(d, doc, getQuadro(), "B28", "B29", "B30", "B32", "B31", d.getInf().BLOCCANTE_NO_BP, true);
			re.liquida();

			codice="B29";
			// The region code of the province in B29 is parsed as a number and compared with B9,
			// raising 4608 on a mismatch.
			int codiceRegioneResidenza = Integer.parseInt(ComuniProvincia.getRegDaProv(S(codice)));
			if (codiceRegioneResidenza!=I("B9")) DIA(
                d.getInf().BLOCCANTE_NO_BP, "4608",/*LIV=D4*/
                restituisciCodiceCampo("XX"+codice)/*LA2IN*/,
                ""
            );

			codice = "B33";
			// A B33 date on or before 31122010 raises 1467; a zero value is skipped.
			if (L(codice) != 0 && Util.isData1minoreUgualeData2(S(codice).trim(), "31122010")) {
				DIA(
                    d.getInf().BLOCCANTE_NO_BP, "1467", /* LIV=D4 */
                    restituisciCodiceCampo("XX" + codice), S(codice));
			}

		}

		// Runs for both paths, after the branch-specific checks.
		TelefonoFaxEmail tfe = new TelefonoFaxEmail(d, doc, getQuadro(), "IRA14_TelefonoFaxEmail");
		tfe.liquida();
	}

}
