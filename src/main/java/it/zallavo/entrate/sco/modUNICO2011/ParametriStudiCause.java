/*
 * Checks one row of exclusion and inapplicability boxes for sector studies and parameters. Each
 * box code is the quadro, the row formatted to three characters by Util.formNum, a three-character
 * column and the module "00000001". liquidaComponente first picks the column layout from
 * casellaIndicatori and quadro. It then counts how many boxes are set and reports an error when
 * none or more than one is set. With exactly one set, it checks that box's value against
 * casellaStudi, casellaIndicatori and whether quadro NS exists.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class ParametriStudiCause extends Sezione {

	String casellaStudi;
	String casellaParametri;
	String casellaIndicatori;
	int rcAppo;

	public ParametriStudiCause (ContenutoDocumento doc,String quadro,
								int riga,
								String casellaStudi, String casellaParametri, int rcAppo) {
		// Passing "" for casellaIndicatori selects the shorter column layout unless quadro is RE.
		// It also changes which error code is used when no box is set.
		this (doc, quadro, riga, casellaStudi, casellaParametri, "",rcAppo);
	}
	public ParametriStudiCause (ContenutoDocumento doc, String quadro,
								int riga,
								String casellaStudi, String casellaParametri,
								String casellaIndicatori, int rcAppo) {
		super (doc, quadro, riga);
		this.casellaStudi = casellaStudi;
		this.casellaParametri = casellaParametri;
		this.casellaIndicatori = casellaIndicatori;
		this.rcAppo = rcAppo;
	}

	protected void liquidaComponente() {

		// Codice componenti;
		String esclusione_parametri = quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
		String esclusione_studi =  quadro + Util.formNum(3, primaRiga) + "003" + "00000001";
		String inapplicabilita =  quadro + Util.formNum(3, primaRiga) + "004" + "00000001";

		// Elaboro la situazione dello studio
		if (casellaIndicatori.equals("") && !quadro.equals("RE")) {
			// With no indicators box outside RE, the columns shift down by one and there is no
			// parameter-exclusion box. Its empty code then takes no part in the count below.
			esclusione_studi =  quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
			inapplicabilita =  quadro + Util.formNum(3, primaRiga) + "003" + "00000001";
			esclusione_parametri = "";
		}
		// The two exclusions count as 0 or 1 each, but the inapplicability value is added as read.
		// For example, study exclusion set and inapplicability 0 gives 1, which leads to the
		// per-value checks.
		int tot_caselle = ((I(esclusione_parametri) > 0) ? 1 : 0) +
				((I(esclusione_studi) > 0) ? 1 : 0) + I(inapplicabilita);

		// Nothing set: the code is 4273 with indicators, 4274 for RE without them, and 4275
		// otherwise. It is reported only when casellaStudi and casellaParametri are both zero and
		// quadro NS is absent.
		if (tot_caselle == 0) {
			String cod_err = "4273";
			if (casellaIndicatori.equals("")) {
				if (quadro.equals("RE"))
					cod_err = "4274";
				else
					cod_err = "4275";
			}
			if (I(casellaStudi) == 0 && I(casellaParametri) == 0 && !doc.esisteQuadro("NS"))
			DIA(4, cod_err, esclusione_parametri,
				S(esclusione_parametri));
		}
		else if (tot_caselle > 1) {
			DIA(4, "4272", esclusione_parametri,
				S(esclusione_parametri));
		}
		else {
			// Controllo che, se non casella Studi, possa essere valorizzato i parametri
			if (!casellaIndicatori.equals("") &&
				(L(esclusione_parametri) == 1 || L(esclusione_parametri) == 2 ||
				 L(esclusione_parametri) == 4 || L(esclusione_parametri) == 5 ||
				 L(esclusione_parametri) == 6 || L(esclusione_parametri) == 7 ||
				 L(esclusione_parametri) == 8 || L(esclusione_parametri) == 11 ||
				 L(esclusione_parametri) == 12 ) && !doc.esisteQuadro("NS"))
					DIA(rcAppo, "4263" , esclusione_parametri,
					S(esclusione_parametri));

			// Controllo che, se non casella Studi, possa essere valorizzato lo studio
			if (!casellaIndicatori.equals("") &&
				(L(esclusione_studi) == 1 || L(esclusione_studi) == 4 ||
				 L(esclusione_studi) == 11) && !doc.esisteQuadro("NS"))
					DIA(rcAppo, "4264" , esclusione_studi,
					S(esclusione_studi));

			// Controllo che se valorizzato un motivo di esclusione, debba essere
			// presente il modello Studi
			if ((L(esclusione_studi) == 2 || L(esclusione_studi) == 3 ||
				 L(esclusione_studi) == 5 || L(esclusione_studi) == 6 ||
				 L(esclusione_studi) == 7 || L(esclusione_studi) == 12) &&
				 I(casellaStudi) == 0 )
					DIA(rcAppo, "4265" , esclusione_studi,
					S(esclusione_studi));

			// Controllo che se esiste l'inapplicabilità, debba essere presente il quadro NS
			if (!casellaIndicatori.equals("") && L(inapplicabilita) != 0 &&!doc.esisteQuadro("NS"))
				DIA(rcAppo, "4266" , inapplicabilita,
				S(inapplicabilita));
		}
	}
}
