package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Checks the exclusion, inapplicability and INE boxes of one row of a quadro against the studi,
 * parametri and indicatori boxes it is given. The 2014 liquidators also pass the studi confirmation
 * box of the quadro (B179/B180) and, for UNI, the exceptional-events box (B18): no 2014 check that
 * reads them stands in any file, so they are only kept, as the 2016 class keeps its confirmation
 * box. The checks are the 2012 class's (modUNICO2012), on the dic.*.v4 framework.
 */
public class ParametriStudiCause extends Sezione {

	String casellaStudi;
	String casellaParametri;
	String casellaIndicatori;
	String casellaConferma;
	String casellaEventiEccezionali;
	int rcAppo;
	boolean U60;

	public ParametriStudiCause(final Trace d, final ContenutoDocumento doc, final String quadro, final int riga,
			final String casellaStudi, final String casellaParametri, final String casellaIndicatori,
			final String casellaConferma, final int rcAppo) {
		this(d, doc, quadro, riga, casellaStudi, casellaParametri, casellaIndicatori, casellaConferma, "", rcAppo);
	}

	/**
	 * On system 6 the rcAppo passed in is ignored and 16 is used for every diagnostic raised with
	 * it.
	 */
	public ParametriStudiCause(final Trace d, final ContenutoDocumento doc, final String quadro, final int riga,
			final String casellaStudi, final String casellaParametri, final String casellaIndicatori,
			final String casellaConferma, final String casellaEventiEccezionali, int rcAppo) {
		super(d, doc, quadro, riga);
		this.casellaStudi = casellaStudi;
		this.casellaParametri = casellaParametri;
		this.casellaIndicatori = casellaIndicatori;
		this.casellaConferma = casellaConferma;
		this.casellaEventiEccezionali = casellaEventiEccezionali;
		// per il sistema 6 il codice di ritorno e' sempre forzato
		if (d.getInf().currentSystem == 6) {
			rcAppo = 16;
		}
		this.rcAppo = rcAppo;
	}

	@Override
	protected void liquidaComponente() {

		// codici delle caselle di esclusione, inapplicabilita' e INE
		String esclusione_parametri = quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
		String esclusione_studi = quadro + Util.formNum(3, primaRiga) + "003" + "00000001";
		// With U60 the columns of the two exclusion boxes are swapped, 002 for studi and 003 for
		// parametri.
		if (U60) {
			esclusione_studi = quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
			esclusione_parametri = quadro + Util.formNum(3, primaRiga) + "003" + "00000001";
		}
		String inapplicabilita = quadro + Util.formNum(3, primaRiga) + "004" + "00000001";
		String esclusione_INE = quadro + Util.formNum(3, primaRiga) + "005" + "00000001";
		// RE has no inapplicability box, so INE moves to column 004.
		if (quadro.equals("RE")) {
			inapplicabilita = "";
			esclusione_INE = quadro + Util.formNum(3, primaRiga) + "004" + "00000001";
		}
		// Without indicatori there is no INE box; outside RE the remaining boxes shift left,
		// leaving no parametri exclusion box.
		if (casellaIndicatori.equals("")) {
			esclusione_INE = "";
			if (!quadro.equals("RE")) {
				// senza indicatori le caselle sono meno
				esclusione_parametri = "";
				esclusione_studi = quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
				inapplicabilita = quadro + Util.formNum(3, primaRiga) + "003" + "00000001";
			}
		}

		// The two exclusion boxes count as one each when set, but inapplicabilita adds its own
		// value, so a value above 1 there also counts as several selections.
		int tot_caselle = ((I(esclusione_parametri) > 0) ? 1 : 0) + ((I(esclusione_studi) > 0) ? 1 : 0)
				+ (I(inapplicabilita));

		// esclusioni nulle
		if (tot_caselle == 0) {
			String cod_err = "4273";
			if (casellaIndicatori.equals("")) {
				if (quadro.equals("RE")) {
					cod_err = "4274";
				} else {
					cod_err = "4275";
				}
			}
			// diagnostica se studi e parametri non sono compilati
			if (I(casellaStudi) == 0 && I(casellaParametri) == 0
					&& !doc.esisteQuadro("NS")) {
				// The diagnostic points at esclusione_parametri even when that code is empty.
				DIA(rcAppo, cod_err, esclusione_parametri, S(esclusione_parametri));
			}
		} // piu' esclusioni selezionate
		else if (tot_caselle > 1) {
			if (I(esclusione_parametri) > 0 && I(esclusione_studi) > 0) {
				DIA(4, "4272", esclusione_parametri,
						S(esclusione_parametri));
			}
		} else {
			// contemporaneita' fra INE e parametri
			if (!casellaIndicatori.equals("") && (I(casellaParametri) != 0) && (I(esclusione_INE) == 0)) {
				if (!doc.esisteQuadro("NS")) {
					DIA(rcAppo, "4260", inapplicabilita, S(inapplicabilita));
				}
			}
			// contemporaneita' indicatori-motivi insussistenza cause,
			// non segnalata se c'e' il quadro NS
			if (!casellaIndicatori.equals("") && ((L(esclusione_parametri) == 1) || (L(esclusione_parametri) == 2)
					|| (L(esclusione_parametri) == 3) || (L(esclusione_parametri) == 4)
					|| (L(esclusione_parametri) == 5) || (L(esclusione_parametri) == 8)
					|| (L(esclusione_parametri) == 9)) && (I(esclusione_INE) == 0)) {
				if (!doc.esisteQuadro("NS")) {
					DIA(rcAppo, "4263", esclusione_parametri, S(esclusione_parametri));
				}
			}

			// contemporaneita' studi-parametri (per tutti i quadri)
			if ((L(esclusione_parametri) != 0) && (I(casellaParametri) != 0)) {
				DIA(rcAppo, "4270", esclusione_parametri, S(esclusione_parametri));
			}

			if (!casellaIndicatori.equals("") && (L(esclusione_studi) == 1 || L(esclusione_studi) == 4
					|| L(esclusione_studi) == 10) && (I(esclusione_INE) == 0)) {
				if (!doc.esisteQuadro("NS")) {
					DIA(rcAppo, "4264", esclusione_studi, S(esclusione_studi));
				}
			}

			if ((L(esclusione_studi) == 2 || L(esclusione_studi) == 3 || L(esclusione_studi) == 5
					|| L(esclusione_studi) == 6 || L(esclusione_studi) == 7 || L(esclusione_studi) == 8
					|| L(esclusione_studi) == 11) && I(casellaStudi) == 0) {
				DIA(rcAppo, "4265", esclusione_studi, S(esclusione_studi));
			}

			if (!casellaIndicatori.equals("") && L(inapplicabilita) != 0 && (I(esclusione_INE) == 0)) {
				if (!doc.esisteQuadro("NS")) {
					DIA(rcAppo, "4266", inapplicabilita, S(inapplicabilita));
				}
			}
		}
		// contemporaneita' indicatori.NS per tutti i quadri
		// considero anche il quadro NS
		if ((!casellaIndicatori.equals("")) && (I(esclusione_INE) > 0)
				&& doc.esisteQuadro("NS")) {
			DIA(rcAppo, "4276", esclusione_INE, S(esclusione_INE));
		}

	}

}
