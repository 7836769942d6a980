/*
 * Checks the corrective and integrative indicators. The corrective code and all integrative codes
 * may add up to at most 1. Each integrative equal to 1 is also reported when today falls on or
 * before a deadline derived from data_fine.
 */
package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.DataTalvalix;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class CorrettivaIntegrativa extends Sezione {

	private String correttiva;

	private String[] integrative;

	private String data_fine;

	public CorrettivaIntegrativa(final Trace d, final ContenutoDocumento doc, final String quadro, final String correttiva, final String[] integrative, final String data_fine) {
		super(d, doc, quadro);
		this.d = d;
		this.correttiva = correttiva;
		this.integrative = integrative;
		this.data_fine = data_fine;
	}

	/**
	 * The deadline is the last day of the month nine months after the month of data_fine, written
	 * as two-digit day, two-digit month, then the year through Util.format. For example, a
	 * data_fine in May 2019 gives month 14. That wraps to February 2020, which has 28 days in
	 * gMesi, and the day becomes 29 if DataTalvalix reports a leap year.
	 */
	protected String determinaUltimoGiornoPresentazione() {
		int mese = 0;
		int anno = 0;
		int giorno = 0;
		int[] gMesi = new int[12];
		String ultimo_giorno_presentazione = null;
		DataTalvalix data = new DataTalvalix(data_fine);

		mese = data.getMese() + 9;
		anno = data.getAnno();

		// One wrap is enough, because getMese() plus 9 is at most 21 for months 1 to 12.
		if (mese > 12) {
			mese -= 12;
			anno += 1;
		}

		gMesi[0] = 31;
		gMesi[1] = 28;
		gMesi[2] = 31;
		gMesi[3] = 30;
		gMesi[4] = 31;
		gMesi[5] = 30;
		gMesi[6] = 31;
		gMesi[7] = 31;
		gMesi[8] = 30;
		gMesi[9] = 31;
		gMesi[10] = 30;
		gMesi[11] = 31;
		giorno = gMesi[mese - 1];

		ultimo_giorno_presentazione = Util.formNum(2, giorno) + Util.formNum(2, mese) + Util.format(anno);

		// gMesi holds 28 for February, so a leap year is handled afterwards by replacing the first
		// two day digits with 29.
		if (mese == 2) {
			data = new DataTalvalix(ultimo_giorno_presentazione);
			if (data.getBisestile()) {
				ultimo_giorno_presentazione = "29" + ultimo_giorno_presentazione.substring(2, ultimo_giorno_presentazione.length());
			}
		}

		return ultimo_giorno_presentazione;
	}

	@Override
	protected void liquidaComponente() {

		final String codice_errore = "1440";
		int totale = 0;
		String codice = "";
		boolean dataAntecedenteScadenza;

		// Sums I() of the corrective code and of each integrative code. A total above 1 raises
		// 1440.
		totale = I(this.correttiva);
		for (int i = 0; i < integrative.length; i++) {
			totale += I(integrative[i]);
		}
		// La dichiarazione deve avere una singola dichiarazione a cui fare
		// riferimento con l'integrazione
		if (totale > 1) {
			DIA(d.getInf().BLOCCANTE_NO_BP, codice_errore, "XXB", "", "");
		}


		// Computed once, before the loop. A current date equal to the deadline still counts as
		// within the deadline.
		dataAntecedenteScadenza = Util.isData1minoreUgualeData2(Util.getDataCorrente(), determinaUltimoGiornoPresentazione());
		
		// Segnala le integrative valorizzate entro l'ultimo giorno utile
		// di presentazione
		for (int i = 0; i < integrative.length; i++) {
			codice = integrative[i];
			if (L(codice) == 1L && dataAntecedenteScadenza) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1441", restituisciCodiceCampo("XX" + codice), S(codice));
			}

		}

	}

}
