/*
 * Checks the net-equity and share-capital block of one module when the section is flagged present
 * or the module is the first. It covers three dates on row primaRiga, capital increase and new
 * capital on rows +2 and +3, and a participation share on row +4. The dates are compared pairwise
 * in order, with calcolaGiorni requiring that the second follows the first by exactly one. The
 * usage field is always row 010 column 001 of the quadro, regardless of primaRiga.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.DataTalvalix;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class OpStraordinariePatrimonioNetto_CapitaleSociale extends Sezione {

	long modulo_corrente;
	String codice_fiscale;
	String data1;
	String data2;
	String data3;
	String aumentoCapitale;
	String nuovoCapitale;
	String quotaPartecipazione;
	String utilizzo;
	boolean esisteSezione;

	public OpStraordinariePatrimonioNetto_CapitaleSociale(Trace d,
			ContenutoDocumento doc, String quadro, long numMod, int primaRiga, boolean esisteSezione) {
		super(d, doc, quadro, numMod, primaRiga);
		modulo_corrente = numMod;

		data1 = quadro + Util.formNum(3, primaRiga) + "001";
		data2 = quadro + Util.formNum(3, primaRiga) + "002";
		data3 = quadro + Util.formNum(3, primaRiga) + "003";
		aumentoCapitale = quadro + Util.formNum(3, primaRiga + 2) + "001";
		nuovoCapitale = quadro + Util.formNum(3, primaRiga + 3) + "001";
		quotaPartecipazione = quadro + Util.formNum(3, primaRiga + 4) + "001";
		utilizzo = quadro + "010001";
		this.esisteSezione = esisteSezione;

	}

	protected void liquidaComponente() {
		String modulo = Util.formNum(8, modulo_corrente);
		String codice;
		if (esisteSezione || modulo_corrente == 1) {
			codice = data1 + modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().CONFERMA, "1016", codice, "");

			// Date 2 is compared with date 1 only when both exist; 4156 is raised when
			// Util.isData1minoreUgualeData2 rejects the pair or calcolaGiorni does not return 1.
			codice = data2 + modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().CONFERMA, "1016", codice, "");
			else {
				if (doc.dich.esisteCampo(data1 + modulo)) {
					if (!Util.isData1minoreUgualeData2((S(data1 + modulo)),
							(S(data2 + modulo)))
							|| calcolaGiorni((S(data1 + modulo)),
									(S(data2 + modulo))) != 1)

						DIA(d.getInf().CONFERMA, "4156", codice, S(codice));
				}
			}
			// Date 3 needs only to pass Util.isData1minoreUgualeData2 against date 2, with no day
			// count, else 4157.
			codice = data3 + modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().CONFERMA, "1016", codice, "");
			else {
				if (doc.dich.esisteCampo(data2 + modulo)) {
					if (!Util.isData1minoreUgualeData2((S(data2 + modulo)),
							(S(data3 + modulo))))

						DIA(d.getInf().CONFERMA, "4157", codice, S(codice));
				}
			}
			// New capital below the increase gets 4158, and the increase value is passed along
			// with it.
			codice = nuovoCapitale + modulo;
			if (L(codice) < L(aumentoCapitale + modulo))
				DIA(d.getInf().CONFERMA, "4158", codice, S(codice), L(aumentoCapitale
						+ modulo));
			codice = quotaPartecipazione + modulo;
			// The participation share may be filled only when L of the usage field is 2; otherwise
			// a filled one gets 4200.
			if (L(utilizzo + modulo)!=2) 
				if (doc.dich.esisteCampo(codice))
					DIA(d.getInf().CONFERMA, "4200", codice, S(codice));

		}
	}

	/**
	 * Both strings carry the year at characters 4 to 7, matching the day-month-year shape of the
	 * boundary dates built below; shorter or non-numeric input throws from substring or parseInt.
	 * Each year adds the getGiuliano difference between its segment start and end, and every year
	 * boundary adds 1. For 31122010 to 01012011 that is 0+1 for 2010 and 0 for 2011, total 1. A
	 * start year after the end year skips the loop and returns 0.
	 */
	private static int calcolaGiorni(String data1, String data2) {
		int anno_inizio = 0;
		int anno_fine = 0;

		anno_inizio = Integer.parseInt(data1.substring(4, 8));
		anno_fine = Integer.parseInt(data2.substring(4, 8));
		int giorni = 0;
		String dataComodoInizio = "";
		String dataComodoFine = "";
		for (int i = anno_inizio; i <= anno_fine; i++) {

			if (i == anno_inizio) {
				dataComodoInizio = data1;
			} else {
				dataComodoInizio = "0101" + Util.formNum(4, i);
			}
			if (i == anno_fine) {
				dataComodoFine = data2;
			} else {
				dataComodoFine = "3112" + Util.formNum(4, i);
			}

			DataTalvalix dataInizio = new DataTalvalix(dataComodoInizio);
			DataTalvalix dataFine = new DataTalvalix(dataComodoFine);
			int differenza = dataFine.getGiuliano() - dataInizio.getGiuliano();

			giorni = giorni + differenza;
			if (i != anno_fine) {
				giorni = giorni + 1;
			}

		}
		return giorni;
	}

}
