/*
 * Settles the RU section for new investments in disadvantaged areas. The section is a block of
 * thirteen rows from primaRiga, with seven columns for the years 2007 to 2013 (2006 plus the
 * column). For each column it first computes the received credit and the residual and writes them
 * into the document. It then runs cross-checks on costs, spent credit and transfers against those
 * stored values. The solare flag decides whether the year-plus-two row may be filled and whether
 * it counts toward the caps. Row roles are fixed only by the offset getters at the end.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.sco.modUNICO2016.SezioneRUConCodiceCredito;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUNuoviInvestimentiAreeSvantaggiate extends SezioneRUConCodiceCredito {

	/**
	 * True for a calendar-year period: row +4 (year plus two) must then be empty and is left out
	 * of the transfer cap and the balance cap.
	 */
	private boolean solare;

	public SezioneRUNuoviInvestimentiAreeSvantaggiate(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod, String codiceCredito, boolean solare) {
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod, codiceCredito);
		this.solare = solare;
	}

	@Override
	protected void liquidaComponente() {
		liquidaSezione();
	}

	private void liquidaSezione() {
		// Order inside the loop matters: the received amount is written before the residual reads
		// it, and the checks that follow read both written fields.
		for (int colonna = 1; colonna <= 7; colonna++) {
			calcolaCreditoRicevuto(colonna);
			calcolaCreditoResiduo(colonna);
			// Only column 7, year 2013, gets the cost and spent-credit presence check.
			if (colonna == 7) {
				controllaPresenzaCreditoSpettante(colonna);
			}
			controllaPresenzaCostiAgevolabili(colonna);
			controllaCreditoSpettanteACavallo(colonna);
			controllaCreditoIres(colonna);
			controllaCreditoTrasferito(colonna);
		}
	}

	private void controllaCreditoTrasferito(int colonna) {
		String codice = getCodiceCreditoTrasferito(colonna);
		// Cap for the transferred row: rows +2, +3, +5, +6 and +10, plus +4 when not
		// calendar-year, minus row +9, floored at 0; e.g. 500+0+200+100+0−300 gives 500.
		long base = L(getCodiceCreditoSpettanteAnnoInCorso(colonna)) + L(getCodiceCreditoSpettanteAnnoPiuUno(colonna)) + L(getCodiceCreditoResiduoPrecedentecDic(colonna)) + L(getCodiceCreditoRicevuto(colonna))
				+ L(getCodiceCreditoRiversato(colonna));
		if (!solare) {base += L(getCodiceCreditoSpettanteAnnoPiuDue(colonna));}
		long massimo = base - L(getCodiceCreditoCompensazione(colonna));
		if (massimo < 0) {massimo = 0;}

		valoreDeveEssereInferioreRispettoAlControllo(L(codice), massimo, codice);

		// Column 1 maps to year 2007 and column 7 to 2013; transfers are looked up by credit code
		// and that year.
		String anno = Util.format(2006+colonna);
		long importo_trasferito = liquidaRUCreditiTrasferiti(CODICE_CREDITO, anno);
		int rc = d.getInf().BLOCCANTE_NO_BP;
		// Under assistance a mismatch is reported with code 4 instead of the blocking code.
		if (isAssistenza()) {rc = 4;}
		valoreUgualeRispettoAlControllo(rc, L(codice), importo_trasferito, codice, codiceErroreTrasferiti);
	}

	private void calcolaCreditoResiduo(int colonna) {
		long importo_trasferito = 0;
		// The transferred row is subtracted only for USC, ENC and USP forms; on others it counts
		// as 0.
		if (isModelloUSC() || isModelloENC() || isModelloUSP()){ importo_trasferito = L(getCodiceCreditoTrasferito(colonna));}

		String codice = getCodiceCreditoResiduoDaRiportareSuccDic(colonna);
		// Residual equals rows +2, +3, +4, +5, +6 and +10 minus rows +7, +8, +9 and the transfers,
		// with +4 included whatever solare is; e.g. 1000 spent plus 200 received minus 300 down
		// payment and 400 offset gives 500, and a negative result becomes 0.
		long calcolato = 	L(getCodiceCreditoSpettanteAnnoInCorso(colonna)) + L(getCodiceCreditoSpettanteAnnoPiuUno(colonna)) + L(getCodiceCreditoSpettanteAnnoPiuDue(colonna)) + L(getCodiceCreditoResiduoPrecedentecDic(colonna))
				+ L(getCodiceCreditoRicevuto(colonna)) + L(getCodiceCreditoRiversato(colonna)) - L(getCodiceCreditoIresAcconto(colonna)) - L(getCodiceCreditoIresSaldo(colonna)) - L(getCodiceCreditoCompensazione(colonna))
				- importo_trasferito;
		calcolato = Math.max(0, calcolato);

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	private void calcolaCreditoRicevuto(int colonna) {
		String codice = getCodiceCreditoSpettanteAnnoInCorso(colonna);
		// The received amount for the column's year is written into row +6 and checked for
		// equality with error 4879, then compared again with focus on row +2.
		long importo_ricevuto = liquidaRUCreditiRicevuti(CODICE_CREDITO, Util.format(2006+colonna));
		String codiceCIRicevuto = getCodiceCreditoRicevuto(colonna);
		inserisciCampo(codiceCIRicevuto, importo_ricevuto);
		controllaUguaglianza(codiceCIRicevuto, importo_ricevuto, d.getInf().BLOCCANTE_NO_BP, "4879");

		long valore_campo = L(codiceCIRicevuto);
		valoreUgualeRispettoAlControllo(valore_campo, importo_ricevuto, codice);
	}

	private void controllaCreditoSpettanteACavallo(int colonna) {
		String codice = getCodiceCreditoSpettanteAnnoPiuDue(colonna);
		// On a calendar-year period row +4 must not exist, and its presence raises 4875.
		if (doc.esisteCampo(codice) && solare) {DIA(d.getInf().BLOCCANTE_NO_BP, "4875", codice, S(codice), "");}
	}

	private void controllaPresenzaCreditoSpettante(int colonna) {
		String codiceCostiComplessivi = getCodice(primaRiga, colonna);
		long totaleCostiComplessivi = 0;
		// The total adds rows +2 to +5 of this column; if that total is nonzero while row +0 is 0,
		// confirmation is asked with 4837.
		for (int j = 2; j <= 5; j++) {
			int progressivoCreditiSpettanti = primaRiga+j;
			totaleCostiComplessivi += L(getCodice(progressivoCreditiSpettanti, colonna));
		}
		if (L(codiceCostiComplessivi) == 0 && totaleCostiComplessivi != 0) {DIA(d.getInf().CONFERMA, "4837", codiceCostiComplessivi, S(codiceCostiComplessivi));}

		String spettanteInCorso = getCodiceCreditoSpettanteAnnoInCorso(colonna);
		String anno = Util.format(2006+colonna);
		long importo_ricevuto = liquidaRUCreditiRicevuti(CODICE_CREDITO, anno);
		// Row +2 enters both on its own and inside the total; a sum below the received transfers
		// for 2013 raises 4839.
		long calcolato = L(spettanteInCorso) + totaleCostiComplessivi;
		if (calcolato < importo_ricevuto) {DIA(d.getInf().BLOCCANTE_NO_BP, "4839", spettanteInCorso, Util.format(calcolato), importo_ricevuto);}
		
		// A nonzero row +2 with no transfers received and a nonzero previous residual raises 4840.
		if (L(spettanteInCorso) != 0 && importo_ricevuto == 0 && L(getCodiceCreditoResiduoPrecedentecDic(colonna)) != 0) {DIA(d.getInf().BLOCCANTE_NO_BP, "4840", spettanteInCorso, S(spettanteInCorso));}
	}

	private void controllaPresenzaCostiAgevolabili(int colonna) {
		String codice = getCodiceCostiAgevolabili(colonna);
		long calcolato = L(getCodiceCostiComplessivi(colonna));
		// Eligible costs (row +1) at 0 while total costs (row +0) are not asks for confirmation
		// with 4838; eligible costs above total costs ask with 4851.
		if (L(codice) == 0 && calcolato != 0) {DIA(d.getInf().CONFERMA, "4838", codice, S(codice));}
		if (L(codice) > calcolato) {DIA(d.getInf().CONFERMA, "4851", codice, S(codice), calcolato);}
	}

	private void controllaCreditoIres(int colonna) {
		String acconto = getCodiceCreditoIresAcconto(colonna);
		// The down-payment cap starts from rows +2, +5 and +6.
		long calcolatoAcconto = L(getCodiceCreditoSpettanteAnnoInCorso(colonna)) + L(getCodiceCreditoResiduoPrecedentecDic(colonna)) + L(getCodiceCreditoRicevuto(colonna));
		// Year-plus-one counts for a non-calendar period and, for USP forms, for a calendar one too.
		if (!solare || isModelloUSP()) {calcolatoAcconto += L(getCodiceCreditoSpettanteAnnoPiuUno(colonna));}
		if (L(acconto) > calcolatoAcconto) {DIA(d.getInf().CONFERMA, "4841", acconto, S(acconto), calcolatoAcconto);}

		String saldo = getCodiceCreditoIresSaldo(colonna);
		long base = L(getCodiceCreditoSpettanteAnnoInCorso(colonna)) + L(getCodiceCreditoSpettanteAnnoPiuUno(colonna)) + L(getCodiceCreditoResiduoPrecedentecDic(colonna)) + L(getCodiceCreditoRicevuto(colonna));
		if (!solare) {base += L(getCodiceCreditoSpettanteAnnoPiuDue(colonna));}
		// The balance cap adds rows +2, +3, +5, +6 and, when not calendar-year, +4, then removes
		// the down payment, floored at 0; e.g. 1000+200−300 gives 900, so a balance of 950 asks
		// for confirmation with 4842.
		long calcolatoSaldo = base - L(getCodiceCreditoIresAcconto(colonna));
		calcolatoSaldo = Math.max(0, calcolatoSaldo);
		if (L(saldo) > calcolatoSaldo) {DIA(d.getInf().CONFERMA, "4842", saldo, S(saldo), calcolatoSaldo);}
	}



	/**
	 * Each getter maps a row role to an offset from primaRiga, 0 to 12, in the given column; every
	 * calculation above names rows only through these offsets.
	 */
	private String getCodiceCostiComplessivi(int colonna)					{return getCodice(primaRiga, colonna);}
	private String getCodiceCostiAgevolabili(int colonna)					{return getCodice(primaRiga+1, colonna);}
	private String getCodiceCreditoSpettanteAnnoInCorso(int colonna) 		{return getCodice(primaRiga+2, colonna);}
	private String getCodiceCreditoSpettanteAnnoPiuUno(int colonna) 		{return getCodice(primaRiga+3, colonna);}
	private String getCodiceCreditoSpettanteAnnoPiuDue(int colonna) 		{return getCodice(primaRiga+4, colonna);}
	private String getCodiceCreditoResiduoPrecedentecDic(int colonna) 		{return getCodice(primaRiga+5, colonna);}
	private String getCodiceCreditoRicevuto(int colonna) 					{return getCodice(primaRiga+6, colonna);}
	private String getCodiceCreditoIresAcconto(int colonna) 				{return getCodice(primaRiga+7, colonna);}
	private String getCodiceCreditoIresSaldo(int colonna) 					{return getCodice(primaRiga+8, colonna);}
	private String getCodiceCreditoCompensazione(int colonna) 				{return getCodice(primaRiga+9, colonna);}
	private String getCodiceCreditoRiversato(int colonna) 					{return getCodice(primaRiga+10, colonna);}
	private String getCodiceCreditoTrasferito(int colonna) 					{return getCodice(primaRiga+11, colonna);}
	private String getCodiceCreditoResiduoDaRiportareSuccDic(int colonna) 	{return getCodice(primaRiga+12, colonna);}



// end class
}
