/*
 * Adds up one transparency-schedule amount across every module: positive values count as income,
 * zero or negative values count as loss (absolute value). The schedule's quadro is the first two
 * characters of reddito_perdita. When liquidating that quadro, or when rc is 4, the totals are
 * written into rigoReddito and rigoPerdita. In every case the declared row is compared with the
 * total, and a mismatch raises a diagnostic whose code depends on ASSISTENZA and on whether quadro
 * is RF.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoPerditaTrasparenza extends Sezione{

	String reddito_perdita, rigoReddito, rigoPerdita;

	private int rc;

	public RedditoPerditaTrasparenza(Trace d, ContenutoDocumento doc, String quadro, String reddito_perdita,
			String rigoReddito, String rigoPerdita, int rc) {
		super(d, doc, quadro);

		this.reddito_perdita = reddito_perdita;
		this.rigoReddito = rigoReddito;
		this.rigoPerdita = rigoPerdita;
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {

		// Default diagnostic code, replaced below under ASSISTENZA for the income row.
		String diagn = "5544";

		// il quadro del prospetto è dato dai primi due caratteri del campo reddito/perdita
		String quadro_prospetto_trasparenza = reddito_perdita.substring(0, 2);

		long reddito = 0L, perdita = 0L;;
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro_prospetto_trasparenza);;
		String numMod;

		for (int m = 1; m <= numMaxMod; m++) {
			numMod = Util.formNum(8, m);

			// il modulo viene considerato solo se si liquida il quadro del prospetto
			// oppure se il modulo fa riferimento al quadro in liquidazione
			if(quadro.equals(quadro_prospetto_trasparenza) || S(quadro_prospetto_trasparenza + "001001" + numMod).equals(quadro)) {
				// A zero amount takes the else branch and adds nothing to the loss. For example,
				// modules holding 300, -120 and 0 give reddito 300 and perdita 120.
				if(L(reddito_perdita + numMod) > 0) {
					reddito += L(reddito_perdita + numMod);
				} else {
					perdita += Math.abs(L(reddito_perdita + numMod));
				}
			}
		}

		String codice;

		codice = rigoReddito;
		// Applies only when rc is not 4 and a quadro other than the schedule's is being
		// liquidated.
		if(d.getInf().ASSISTENZA && rc != 4 && !quadro.equals(quadro_prospetto_trasparenza)) {
			if(quadro.equals("RF")) {
				diagn = "5545";
			} else {
				diagn = "5547";
			}
		}

		// Otherwise the declared value stays untouched and is only compared below.
		if(rc == 4 || quadro.equals(quadro_prospetto_trasparenza)) {
			inserisciCampo(codice, reddito);
		}

		if(L(codice) != reddito) {
			DIA(rc, diagn, codice, S(codice), reddito);
		}

		codice = rigoPerdita;
		// Unlike the income row, this has no check on the quadro being liquidated.
		if(d.getInf().ASSISTENZA && rc != 4) {
			if(quadro.equals("RF")) {
				diagn = "5546";
			} else {
				diagn = "5548";
			}
		}

		if(rc == 4 || quadro.equals(quadro_prospetto_trasparenza)) {
			inserisciCampo(codice, perdita);
		}

		if(L(codice) != perdita) {
			DIA(rc, diagn, codice, S(codice), perdita);
		}


	}


}
