/*
 * Checks the corrective and integrative flags of a declaration: at most one may be set, and an
 * integrative filed on or before the deadline computed from data_fine is rejected.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.DataTalvalix;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * La correttiva ha 0 o 1 e le integrative 0 .. n ma non dovrebbe risultare l'errore
 *
 */
public class CorrettivaIntegrativa extends Sezione {

	private String correttiva;

	private String[] integrative;

	private String data_fine;

	public CorrettivaIntegrativa(Trace d, ContenutoDocumento doc, String quadro, String correttiva, String[] integrative, String data_fine) {
		super(d, doc, quadro);
		this.d = d;
		this.correttiva = correttiva;
		this.integrative = integrative;
		this.data_fine = data_fine;
	}

	/**
	 * Adds nine months to the month of data_fine, carrying into the next year, and takes that
	 * month's last day; for example, December 2013 gives month 21, then September 2014, so day 30.
	 * February becomes 29 when DataTalvalix reports the resulting year as a leap year.
	 */
	protected String determinaUltimoGiornoPresentazione () {
		String ultimo_giorno_presentazione;
		int[] gMesi={31,28,31,30,31,30,31,31,30,31,30,31};
		DataTalvalix data = new DataTalvalix(data_fine);
		int mese = data.getMese()+9;
		int anno = data.getAnno();
		if (mese>12) { mese = mese - 12; anno++; }
		int giorno = gMesi[mese-1];
		ultimo_giorno_presentazione = Util.formNum(2,giorno)+Util.formNum(2,mese)+Util.format(anno);
		if (mese==2) {
			data = new DataTalvalix(ultimo_giorno_presentazione);
			if (data.getBisestile()) ultimo_giorno_presentazione = "29"+ultimo_giorno_presentazione.substring(2,ultimo_giorno_presentazione.length());
		}
		return ultimo_giorno_presentazione;
	}

	@Override
	protected void liquidaComponente() {

		String codice = "XXB"/*LA2IN*/;
		String codice_errore = "1440";

		// Adds the values of the corrective field and every integrative field, so two flags set to
		// 1 give 2 and raise 1440.
		int totale = I(correttiva);
		for (int i=0; i<integrative.length; i++) totale = totale + I(integrative[i]);

		if (totale>1) {
			DIA(
                d.getInf().BLOCCANTE_NO_BP, codice_errore,/*LIV=D4*/
                codice/*LA2IN*/,
                ""/*LA2C2*/, ""
            );
		}

		// Computed once and reused for every integrative field in the loop below.
		boolean dataAntecedenteScadenza =
		Util.isData1minoreUgualeData2(Util.getDataCorrente(), determinaUltimoGiornoPresentazione());

		for (int i=0; i<integrative.length; i++) {
			codice = integrative[i]; //in questa sezione non dovrebbe occorrere il campo alfaammesso
			if (L(codice)==1 && dataAntecedenteScadenza ) {
				DIA(
                    d.getInf().BLOCCANTE_NO_BP, "1441", /*LIV=D4*/
                    restituisciCodiceCampo("XX"+codice), /*LA2IN*/
                    S(codice)/*LA2C2*/
                );
			}
		}
	}

}
