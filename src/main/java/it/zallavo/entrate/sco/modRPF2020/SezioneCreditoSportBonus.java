/*
 * Computes a sport credit from row CR031 across all CR modules, then writes or checks it in the
 * quadro given at construction. liquidaComponente turns column 2 spending into one yearly
 * instalment and adds a third of the column 4 total. It nets off the credit already used in
 * another quadro. In LM the result is only capped and compared with the declared value; elsewhere
 * it is written and checked with rc, and in RN and XN the instalment and used-credit fields of
 * DatiComuniIrpef are filled too.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoSportBonus extends Sezione {

	private String codice_credito;	
	private long credito_altro_quadro;
	private long capienza;
	private int rc;

	/**
	 * Without capienza the cap is 0, so in LM the credit and in RN/XN the used amount both come
	 * out as 0.
	 */
	public SezioneCreditoSportBonus ( Trace d, ContenutoDocumento doc, 
			String quadro, String codice_credito,  long credito_altro_quadro, int rc ) {
		this( d, doc, quadro, codice_credito,  credito_altro_quadro, 0l, rc );
	}

	public SezioneCreditoSportBonus ( Trace d, ContenutoDocumento doc, String quadro, 
			String codice_credito, long credito_altro_quadro, long capienza, int rc ) {
		super( d, doc, quadro  );
		this.codice_credito = codice_credito;
		this.credito_altro_quadro = credito_altro_quadro;
		this.capienza = capienza;
		this.rc = rc;
	}

	protected void liquidaComponente( ) {
		long calcolato = 0;
		long totale_credito = 0;
		DatiComuniIrpef qn = new DatiComuniIrpef( doc, quadro );
		double totale_sport =0d;
		double totale_sport_partecipazione =0d;

		int numMaxMod = doc.dich.maxModuliDaQuadro("CR");
		for( int indmod=1; indmod <= numMaxMod; indmod++ ) {
			String modulo = Util.formNum(8, indmod);
			// Only rows whose column 1 holds 3 count; their columns 2 and 4 are summed over every
			// module.
			if ( L("CR031001"+modulo) == 3 ) {
				totale_sport += L("CR031002"+modulo);
				totale_sport_partecipazione += L("CR031004"+modulo);
			}
		}
		// 65% della spesa, entro il 20% del reddito, diviso in 3 rate
		calcolato = Math.round( Math.min( totale_sport*0.65d, D(qn.imponibile)*0.20d ) / 3.00d );
		// Example: spending 3000 and imponibile 10000 give min(1950, 2000) = 1950, divided by 3
		// and rounded to 650. In RN and XN the total then takes the value read back from the
		// instalment field, not calcolato itself.
		if ( quadro.equals("RN") || quadro.equals("XN") ) {
			String codice = qn.creditoSportRata;
			inserisciCampo( codice, calcolato );
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			totale_credito += L( codice );
		} else {
			totale_credito += calcolato;
		}
		// In piu' un terzo delle somme della colonna 4 del rigo CR031
		String codice = codice_credito;
		// The compound assignment truncates to long: with 650 already in the total and 100 in
		// column 4 the result is 683, not 683.33.
		totale_credito += totale_sport_partecipazione / 3;
		calcolato = totale_credito - credito_altro_quadro;
		// Credit used elsewhere cannot push the amount below zero.
		if ( calcolato < 0 ) calcolato = 0;
		if (quadro.equals("LM")) {
			if (calcolato > capienza) calcolato = capienza;
			// Nothing is written in LM; a declared value above the capped amount is reported as
			// 1027 against the 8-character row and column prefix.
			if (D(codice) > calcolato) DIA(d.getInf().CONFERMA, "1027", codice.substring(0,8), S(codice), calcolato);
		} else {
			inserisciCampo( codice, calcolato );
			controllaMoltiplicazione( codice, calcolato, rc );				
		}
		// Uguaglianze RNXN
		if (quadro.equals("RN") || quadro.equals("XN") ) {
			codice = qn.creditoSportUtilizzato;
			// The used credit is the value now held in codice_credito, limited by capienza.
			calcolato = Math.min(L(codice_credito),capienza);
			inserisciCampo( codice, calcolato );
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		}		
	}

}
