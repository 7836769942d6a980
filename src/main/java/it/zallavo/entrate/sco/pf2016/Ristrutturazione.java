/*
 * Checks one row of an expense section, identified by quadro, row and module, for consistency
 * among its year, period code, special-case box, recalculation fields, split fields and total. The
 * constructor only builds field names. liquidaComponente, the Riga hook, then reads those fields
 * and runs its checks in a fixed order, each calling DIA with a numbered code. Several checks take
 * their severity from rcAppoBloK, which differs for quadro RP. The eta field, which the codice
 * check may raise to 80, decides which split is acceptable.
 */
package it.zallavo.entrate.sco.pf2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class Ristrutturazione extends Riga {

	/**
	 * Holds 0 when built through the five-argument constructor, so age alone never makes the row
	 * an over-75 case.
	 */
	private int eta; // ETA' DEL DICHIARANTE
	private String anno;
	private String periodo2006;
	private String casella;
	private String codice;
	private String annoRideterminazione;
	private String rideterminazione;
	private String rate5;
	private String rate10;
	private String totaleImporto;
	private String nOrdine;

	public Ristrutturazione(Trace d, ContenutoDocumento doc, String quadro, int indriga, int indmod, int eta) {
		super( d, doc , quadro , indriga , indmod);
		// Each field name is quadro, then the row number formatted by Util.formNum to width 3, a
		// three-character column code, and the module number formatted to width 8.
		String riga = Util.formNum( 3 , nRiga );
		String mod = Util.formNum( 8 , nMod );
		this.eta = eta;
		anno = quadro + riga + "001" + mod;
		periodo2006 = quadro + riga + "002" + mod;
		casella = quadro + riga + "004" + mod;
		codice = quadro + riga + "005" + mod;
		annoRideterminazione = quadro + riga + "006" + mod;
		rideterminazione = quadro + riga + "007" + mod;
		// Quadro RP numbers its split and order-number columns differently: A08, B08 and 011
		// instead of B08, C08 and 010.
		rate5 = quadro.equals("RP") ? quadro + riga + "A08" + mod : quadro + riga + "B08" + mod;
		rate10 = quadro.equals("RP") ? quadro + riga + "B08" + mod : quadro + riga + "C08" + mod;
		totaleImporto = quadro + riga + "009" + mod;
		if( quadro.equals("RP") )
			nOrdine = quadro + riga + "011" + mod;	
		else
			nOrdine = quadro + riga + "010" + mod;
	}
		
	public Ristrutturazione(Trace d, ContenutoDocumento doc, String quadro, int indriga, int indmod) {
		this( d , doc , quadro, indriga , indmod , 0 );
	}

	@Override
	protected void liquidaComponente() {
		// diagnostico
		int rcAppoBloK = 16;
		// Checks using rcAppoBloK run at severity 16, except for quadro RP, which uses
		// BLOCCANTE_NO_BP.
		if( quadro.equals("RP") )
			rcAppoBloK = d.getInf().BLOCCANTE_NO_BP;
		// definisco variabili di comodo
		int annoSpesa = I(anno);
		int interventiParticolari = I(casella);
		int codicePeriodo = I(periodo2006);
		int codiceRideterminazione = I(codice);
		int ridetermRate = I(rideterminazione);
		// controlli addizionali
		// check sull'anno
		if( annoSpesa == 0 )
			DIA( rcAppoBloK , "1016", anno, "", "");
		// periodo obbligatorio per gli anni 2006 e 2012
		if( ( annoSpesa == 2006 && interventiParticolari != 3 ) || 
			annoSpesa == 2012 )
			if( codicePeriodo == 0 )
				DIA( d.getInf().CONFERMA , "1016", periodo2006, "", "");
		// check periodo anno 2006
		if( annoSpesa == 2006 ) {
			// Codes 1587, 1588 and 1594 limit the period code by year: 2006 allows 0 to 2, 2012
			// allows 0, 2 or 3, and 2013 to 2015 allow 0 or 4. A zero period is already flagged
			// with 1016 for 2012, and for 2006 unless the special box is 3.
			if( codicePeriodo > 2 )
				DIA( d.getInf().CONFERMA , "1587", periodo2006, "", "");
		}
		// periodo anno 2012
		if( annoSpesa == 2012 ) {
			if( codicePeriodo != 0 && codicePeriodo != 2 && codicePeriodo != 3 )
				DIA( d.getInf().CONFERMA , "1588", periodo2006, "", "");
		}
		// periodo anno 2013, 2014 e 2015
		if( annoSpesa == 2013 || annoSpesa == 2014 || annoSpesa == 2015 ) {
			if( codicePeriodo != 0 && codicePeriodo != 4 )
				DIA( d.getInf().CONFERMA , "1594", periodo2006, "", "");
		}		
		// interventi particolari
		if( annoSpesa == 2006 ) {
			// In 2006 with the special box at 3, the period must be 0, the reverse of the rule
			// that otherwise requires it.
			if( interventiParticolari == 3 ) {
				if( codicePeriodo != 0 )
					DIA( d.getInf().CONFERMA , "1596", anno, "", "");
			}
		}	
		// anno periodo
		if( annoSpesa != 2006 && annoSpesa != 2012 && annoSpesa != 2013 && annoSpesa != 2014 && annoSpesa != 2015 ) {
			// Years outside 2006 and 2012 to 2015, zero included, accept no period code.
			if( codicePeriodo != 0 )
				DIA( d.getInf().CONFERMA , "1598", anno, "", "");
		}
		// anno rideterminazione
		if( ! Util.isData1minoreUgualeData2( S(anno), S(annoRideterminazione )) )
			DIA( d.getInf().CONFERMA , "1597", annoRideterminazione, S(annoRideterminazione), "");
		// anno > 2006 ma interventi particolari
		if( annoSpesa >= 2007 && interventiParticolari == 3 )
			DIA( d.getInf().CONFERMA , "1012", casella, S(casella), "");
		// anno e codice riddeterminazione
		if( codiceRideterminazione == 1 && annoSpesa == 2015 )
			DIA( d.getInf().CONFERMA , "1629", codice, S(codice), "");
		// Codes 1 and 4 are both refused for spending in 2015.
		if( codiceRideterminazione == 4 && annoSpesa == 2015 )
			DIA( d.getInf().CONFERMA , "1653", codice, S(codice), "");
		// rateizzazione e codice rideterminazione
		int annoRidetermValue = I(annoRideterminazione);
		// A nonzero recalculation year needs the rideterminazione field set, and for 2011 rate5
		// must also be 5.
		if( annoRidetermValue > 0 && ridetermRate == 0 )
			DIA( d.getInf().CONFERMA , "1600", annoRideterminazione, S(annoRideterminazione), "");
		// rideterminazione 2011 - rate5 deve valere 5
		if( annoRidetermValue == 2011 && L(rate5) != 5 )
			DIA( d.getInf().CONFERMA , "1599", annoRideterminazione, S(annoRideterminazione), "");
		// check rateizzazione
		boolean casoAmmesso = false;
		// The recalculated split is admitted only for spending before 2011 with age 75 or more or
		// with code 1; any other row with rideterminazione set gets 1607.
		if( (annoSpesa < 2011) && ( eta >=75 || codiceRideterminazione == 1 ) )
			casoAmmesso = true;
		if( ridetermRate != 0 && ! casoAmmesso )
			DIA( d.getInf().CONFERMA , "1607", rideterminazione, S(rideterminazione), "");
		// check rateizzazione
		String codiceCampo = quadro + Util.formNum( 3 , nRiga ) + "   " + Util.formNum( 8 , nMod );
		// codiceCampo has three spaces where the column code sits, so these codes point at the
		// row. rate5 may be only 0 or 5, and exactly one of rate5 and rate10 must be nonzero.
		if( L(rate5) != 0 && L(rate5) != 5 )
			DIA( rcAppoBloK , "1593", codiceCampo, S(rate5), "");
		// al massimo c'è una rateizzazione
		if( L(rate5) > 0 && L(rate10) > 0 )
			DIA( rcAppoBloK , "1608", codiceCampo, "", "");
		// una rateizzazione esiste
		if( L(rate5) == 0 && L(rate10) == 0 )
			DIA( rcAppoBloK , "1609", codiceCampo, "" , "");
		// check rateizzazione
		long rataCorrente = 0;
		// rate10 wins when both are set, and with neither set rataCorrente stays 0.
		if( L(rate10) > 0 )
			rataCorrente = L(rate10);
		else
			if( L(rate5) > 0 )
				rataCorrente = L(rate5);
		// check rateizzazione
		boolean rideterminazione_rate = (ridetermRate != 0);
		// check rateizzazione
		if( rideterminazione_rate ) {
			// With rideterminazione set, the split must be 5 and is refused after 2011. The
			// spending year may be at most the reference year minus the split: with reference 2015
			// and split 5, years after 2010 raise 1601.
			if( rataCorrente == 5 && annoSpesa > 2011 )
				DIA( d.getInf().CONFERMA , "1603", codiceCampo, Util.format(rataCorrente), "");
			if( rataCorrente != 5 )
				DIA( d.getInf().CONFERMA , "1610", codiceCampo, Util.format(rataCorrente), "");
			if( annoSpesa > d.getInf().getAnnoRiferimento() - rataCorrente )
				DIA( d.getInf().CONFERMA , "1601", anno, S(anno), "");
		}
		else {
			// per comodo salvo in una variabile
			double comodo = d.getInf().getAnnoPresentazione() - annoSpesa;
			// Without it, the split must equal the filing year minus the spending year, so filing
			// in 2016 for 2006 spending expects 10.
			if( rataCorrente != comodo )
				DIA( d.getInf().CONFERMA , "1611", anno, "", "");
		}
		// Code 1 is refused in the reference year. Otherwise eta becomes 80 in the field itself,
		// so the row counts as over 75 below and in any later call on this instance.
		if( codiceRideterminazione == 1 ) {
			if( annoSpesa == d.getInf().getAnnoRiferimento() )
				DIA( d.getInf().CONFERMA , "1604", codice, S(codice), "");
			else
				eta = 80;
		}
		// informazioni di supporto
		boolean rateizzazione5 = false;
		boolean rateizzazione10 = false;
		// Under 75 only the 10 split is admitted. From 75 on, rideterminazione admits only 5,
		// while otherwise 10 is admitted, plus 5 for 2011 spending.
		if( eta < 75 ) 
			// rateizzazione 10
			rateizzazione10 = true;
		else {
			// rateizzazione 5
			if( rideterminazione_rate )
				rateizzazione5 = true;
			else {
				rateizzazione10 = true;
				// caso normale
				if( annoSpesa == 2011 )
					rateizzazione5 = true;
			}
		}
		// informazioni di supporto
		if( L(rate5) > 0 && ! rateizzazione5 )
			DIA( d.getInf().CONFERMA , "1603", codiceCampo, "" , "");
		if( L(rate10) > 0 && ! rateizzazione10 )
			DIA( d.getInf().CONFERMA , "1603", codiceCampo, "" , "");
		// importi
		double comodo = 48000;
		long totImportoValue = L(totaleImporto);
		// A zero total is checked at BLOCCANTE_NO_BP whatever the quadro.
		if( totImportoValue == 0 )
			DIA( d.getInf().BLOCCANTE_NO_BP , "1016", totaleImporto, "", "" );
		// Above 100000 the year ceiling is skipped and 100000 is reported as the limit. The order
		// number is required only when the spending year equals the reference year.
		if( totImportoValue > 100000 )
			DIA( rcAppoBloK , "1027", totaleImporto, S(totaleImporto) , 100000L);
		else  {
			// determino il massimale in base all'anno
			if( annoSpesa > 2012 )
				comodo = 96000;
			else 
				if( annoSpesa == 2012 ) {
					if( codicePeriodo == 3 )
						comodo = 96000;
				}
				else 	// anno < 2012
					if( annoSpesa == 2006 ) {
						// The ceiling is 48000 by default, 96000 after 2012 or in 2012 with period
						// 3, and 100000 in 2006 with box 3. So 60000 spent in 2010 raises 1027
						// with limit 48000, while the same amount in 2014 passes.
						if( interventiParticolari == 3 )
							comodo = 100000;
					}
					
			// controllo importi
			if( totImportoValue > comodo )
				DIA( rcAppoBloK , "1027", totaleImporto, S(totaleImporto) , comodo);				
		}
		// check n_ordine
		if( annoSpesa == d.getInf().getAnnoRiferimento() )
			if( L(nOrdine) == 0 )
				DIA( d.getInf().CONFERMA , "1016", nOrdine, "");

	}
	
}
