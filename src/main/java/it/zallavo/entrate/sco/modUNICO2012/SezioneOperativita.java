/*
 * Checks and recalculates the operativity section for the quadro and module chosen at
 * construction, using ten consecutive rows starting at primaRiga. It first builds every field code
 * and seeds the computed totals with zero. It then decides exclusion from the cause and interpello
 * flags and raises blocking diagnostics on fields that must stay empty. Next it recomputes the
 * presumed total from the average values and the presumed income from the year values. Last it
 * derives the minimum taxable income, with an extra ACE column on the last row when enabled. Later
 * checks read values written by earlier steps, so the order of steps matters.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneOperativita extends Sezione
{
	/**
	 * When true, a zero Totale_presunti on a return that is not excluded raises a blocking
	 * diagnostic in the presumed-total check near the end of liquidaComponente.
	 */
	boolean obbligoPresunti;
	/**
	 * Together with assistance mode, picks the diagnostic code used when the presumed total is
	 * missing.
	 */
	boolean liqRN;
	/**
	 * When true, the last row gains an ACE column at 001 and the minimum taxable income moves to
	 * column 002.
	 */
	boolean esiste_ACE;
	/**
	 * Module suffix appended to every field code, set from Util.formNum(8, numMod) in the
	 * constructor.
	 */
	String modulo;

	@Override
	protected void liquidaComponente(){
	
		String Societa_consortile = "", Cause_esclusione = "";
		String Perdita_sistematica = "", Interpello_Redditi = "", Interpello_IRAP = "", Interpello_IVA = "", casi_particolari = "";
		String Titoli_crediti_medio = "", Titoli_crediti_esercizio = "";
		String Immobili_medio = "", Immobili_esercizio = "";
		String A10_medio = "", A10_esercizio = "";
		String Abitativi_medio = "", Abitativi_esercizio = "";
		String Altre_medio = "", Altre_esercizio = "";
		String Piccoli_medio = "", Piccoli_esercizio = "";
		String Totale_presunti = "", Totale_effettivi = "";
		String Reddito_presunto = "", Redditi_esclusi = "";
		String ACE = "", Reddito_imponibile_minimo = "";
		boolean esclusione = false, condizione = false;

		// Each code is quadro, the formatted row, a three-character column and the module suffix;
		// the first row holds flags, rows +1 to +6 hold average (001) and year (004) values, row
		// +7 the totals and row +8 the excluded income.
		Societa_consortile=quadro+Util.formNum(3,primaRiga)+"000"+modulo;
		Cause_esclusione=quadro+Util.formNum(3,primaRiga)+"001"+modulo;
		Perdita_sistematica=quadro+Util.formNum(3,primaRiga)+"002"+modulo;
		Interpello_Redditi=quadro+Util.formNum(3,primaRiga)+"003"+modulo;
		if(!quadro.equals("FC")) // Per le società di FC è definito un solo campo
		{
			Interpello_IRAP=quadro+Util.formNum(3,primaRiga)+"004"+modulo;
			Interpello_IVA=quadro+Util.formNum(3,primaRiga)+"005"+modulo;
			casi_particolari=quadro+Util.formNum(3,primaRiga)+"006"+modulo;
		} else{
			// For FC both remaining interpello codes equal Interpello_Redditi, so the three-way
			// interpello test below depends on that single field, and casi_particolari uses column
			// 004 instead of 006.
			Interpello_IRAP=quadro+Util.formNum(3,primaRiga)+"003"+modulo;
			Interpello_IVA=quadro+Util.formNum(3,primaRiga)+"003"+modulo;
			casi_particolari=quadro+Util.formNum(3,primaRiga)+"004"+modulo;
		}
		Titoli_crediti_medio=quadro+Util.formNum(3,primaRiga+1)+"001"+modulo;
		Titoli_crediti_esercizio=quadro+Util.formNum(3,primaRiga+1)+"004"+modulo;
		Immobili_medio=quadro+Util.formNum(3,primaRiga+2)+"001"+modulo;
		Immobili_esercizio=quadro+Util.formNum(3,primaRiga+2)+"004"+modulo;
		A10_medio=quadro+Util.formNum(3,primaRiga+3)+"001"+modulo;
		A10_esercizio=quadro+Util.formNum(3,primaRiga+3)+"004"+modulo;
		Abitativi_medio=quadro+Util.formNum(3,primaRiga+4)+"001"+modulo;
		Abitativi_esercizio=quadro+Util.formNum(3,primaRiga+4)+"004"+modulo;
		Altre_medio=quadro+Util.formNum(3,primaRiga+5)+"001"+modulo;
		Altre_esercizio=quadro+Util.formNum(3,primaRiga+5)+"004"+modulo;
		Piccoli_medio=quadro+Util.formNum(3,primaRiga+6)+"001"+modulo;
		Piccoli_esercizio=quadro+Util.formNum(3,primaRiga+6)+"004"+modulo;
		Totale_presunti=quadro+Util.formNum(3,primaRiga+7)+"002"+modulo;
		Totale_effettivi=quadro+Util.formNum(3,primaRiga+7)+"003"+modulo;
		Reddito_presunto=quadro+Util.formNum(3,primaRiga+7)+"005"+modulo;
		Redditi_esclusi=quadro+Util.formNum(3,primaRiga+8)+"001"+modulo;
		// Without ACE the minimum income sits in column 001; with ACE, ACE takes 001 and the
		// minimum income takes 002.
		if( !esiste_ACE )
			Reddito_imponibile_minimo=quadro+Util.formNum(3,primaRiga+9)+"001"+modulo;
		else{
    		ACE=quadro+Util.formNum(3,primaRiga+9)+"001"+modulo;
    		Reddito_imponibile_minimo=quadro+Util.formNum(3,primaRiga+9)+"002"+modulo;
    	}

    	// Seeds the three computed fields with zero before any rule reads them; all three are
    	// rewritten later, once their inputs are known.
    	inserisciCampo( Reddito_presunto , 0.0 );
    	inserisciCampo( Totale_presunti , 0.0 );
    	inserisciCampo( Reddito_imponibile_minimo , 0.0 );
    	
		// Exclusion holds for cause codes 1 to 11, 20, 30, 70 or 99, or when all three interpello
		// flags equal 1; causes 0, 40, 50 and 60 are instead handled by the presumed-total check
		// further down.
		if( L( Cause_esclusione ) == 1 || L( Cause_esclusione ) == 2 || L( Cause_esclusione ) == 3 || L( Cause_esclusione ) == 4 ||
			L( Cause_esclusione ) == 5 || L( Cause_esclusione ) == 6 || L( Cause_esclusione ) == 7 || L( Cause_esclusione ) == 8 ||
			L( Cause_esclusione ) == 9 || L( Cause_esclusione ) == 10 || L( Cause_esclusione ) == 11 ||
			L( Cause_esclusione ) == 20 || L( Cause_esclusione ) == 30 ||
			L( Cause_esclusione ) == 70 || L( Cause_esclusione ) == 99 ||
			( L( Interpello_Redditi ) == 1 && L( Interpello_IRAP ) == 1 && L( Interpello_IVA ) == 1 ) )
			esclusione = true;
		
        // A nonzero systematic-loss value together with an exclusion is itself a blocking
        // diagnostic.
        if( I( Perdita_sistematica ) != 0 && esclusione )
			DIA( d.getInf().BLOCCANTE_NO_BP , "4571" , Perdita_sistematica , "" , "" );
        
		// condizione extends exclusion to a special-case flag of 1 and to any nonzero consortium
		// value, and it gates both blocks of empty-field checks.
		if( esclusione || L( casi_particolari ) == 1 || L( Societa_consortile ) != 0 )
			condizione = true;
		
		// When condizione holds or there is a systematic loss, no average column and no
		// Totale_effettivi may be filled; each field that is present gets its own 4561 diagnostic.
		if( condizione || L( Perdita_sistematica ) != 0 )
		{
			if( doc.dich.esisteCampo( Titoli_crediti_medio ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4561" , Titoli_crediti_medio , "" , "" );
			if( doc.dich.esisteCampo( Immobili_medio ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4561" , Immobili_medio , "" , "" );
			if( doc.dich.esisteCampo( A10_medio ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4561" , A10_medio , "" , "" );
			if( doc.dich.esisteCampo( Abitativi_medio ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4561" , Abitativi_medio , "" , "" );
			if( doc.dich.esisteCampo( Altre_medio ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4561" , Altre_medio , "" , "" );
			if( doc.dich.esisteCampo( Piccoli_medio ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4561" , Piccoli_medio , "" , "" );
			if( doc.dich.esisteCampo( Totale_effettivi ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4561" , Totale_effettivi , "" , "" );
		}
  	
		long calcolato;
		// Each term is rounded separately before summing; for example, Immobili_medio 1,000,000
		// gives 60,000 and Altre_medio 10,000 gives 1,500, so Totale_presunti becomes 61,500.
		calcolato = 
			Math.round( L( Titoli_crediti_medio ) * 0.02 ) + 
			Math.round( L( Immobili_medio ) * 0.06 ) +
			Math.round( L( A10_medio ) * 0.05 ) +
			Math.round( L( Abitativi_medio ) * 0.04 ) +
			Math.round( L( Altre_medio ) * 0.15 ) +
			Math.round( L( Piccoli_medio ) * 0.01 );
		String comodo;
		comodo = Totale_presunti;
		// The total is written here, before the blocks below, so that the comparison with
		// Totale_effettivi and the zero check see the recomputed value.
		inserisciCampo( comodo , calcolato );
		controllaMoltiplicazione( comodo , calcolato , d.getInf().BLOCCANTE_NO_BP , 7 );
      
		// The year-value columns and Redditi_esclusi must be empty when condizione holds, or when
		// a positive effective total exceeds the presumed total just written.
		if( condizione ||
			( L( Totale_effettivi ) > 0 && L( Totale_effettivi ) > L( Totale_presunti ) ) )
		{
			if( doc.dich.esisteCampo( Titoli_crediti_esercizio ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4562" , Titoli_crediti_esercizio , "" , "" );
			if( doc.dich.esisteCampo( Immobili_esercizio ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4562" , Immobili_esercizio , "" , "" );
			if( doc.dich.esisteCampo( A10_esercizio ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4562" , A10_esercizio , "" , "" );
			if( doc.dich.esisteCampo( Abitativi_esercizio ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4562" , Abitativi_esercizio , "" , "" );
			if( doc.dich.esisteCampo( Altre_esercizio ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4562" , Altre_esercizio , "" , "" );
			if( doc.dich.esisteCampo( Piccoli_esercizio ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4562" , Piccoli_esercizio , "" , "" );
			if( doc.dich.esisteCampo( Redditi_esclusi ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4562" , Redditi_esclusi , "" , "" );
		}
		// in assistenza, con liquidazione RN, il diagnostico dipende dal quadro
		String msgErrore = "4563"; 
		// The else binds to the inner FC test, so outside assistance with RN liquidation the code
		// stays 4563; with them, FC gets 5557, RF gets 5561 and any other quadro gets 5562.
		if( d.getInf().ASSISTENZA && liqRN )
		  if (quadro.equals("FC"))
		    msgErrore = "5557";
		  else 
		    msgErrore = ( quadro.equals("RF") ) ? "5561" :"5562"; 
		// Flags a zero presumed total only when one is required, the cause is 0, 40, 50 or 60, no
		// interpello flag is set, and neither the special-case flag nor systematic loss equals 1.
		if( obbligoPresunti && 
			( L( Cause_esclusione ) == 0 ||
			  L( Cause_esclusione ) == 40 || 
			  L( Cause_esclusione ) == 50 ||
			  L( Cause_esclusione ) == 60    ) &&
			L( Interpello_Redditi ) == 0 && L( Interpello_IRAP ) == 0 && L( Interpello_IVA ) == 0 &&
		    L( casi_particolari ) != 1 && L( Perdita_sistematica ) != 1 &&
		    L( Totale_presunti ) == 0 )
			DIA( d.getInf().BLOCCANTE_NO_BP , msgErrore , Totale_presunti , "" , "" );
		
		comodo = Reddito_presunto;
		// Uses the same per-term rounding with the lower year coefficients; for example,
		// Immobili_esercizio 1,000,000 gives 47,500.
		calcolato = 
			Math.round( L( Titoli_crediti_esercizio ) * 0.015 ) + 
			Math.round( L( Immobili_esercizio ) * 0.0475 ) +
			Math.round( L( A10_esercizio ) * 0.04 ) +
			Math.round( L( Abitativi_esercizio ) * 0.03 ) +
			Math.round( L( Altre_esercizio ) * 0.12 ) +
			Math.round( L( Piccoli_esercizio ) * 0.009 );
		inserisciCampo( comodo , calcolato );
        
		// The presumed income is verified, and must be present, when an effective total below the
		// presumed one exists with no special case, or when the systematic-loss flag is 1.
		if( ( doc.dich.esisteCampo( Totale_effettivi ) && 
			  L( Totale_effettivi ) < L( Totale_presunti ) && L( casi_particolari ) == 0 ) ||
		    L( Perdita_sistematica ) == 1 )
		{
			controllaMoltiplicazione( comodo , calcolato , d.getInf().BLOCCANTE_NO_BP , 7 );
	    	if( !doc.dich.esisteCampo( Reddito_presunto ) )
				DIA( d.getInf().BLOCCANTE_NO_BP , "4564" , Reddito_presunto , "" , "" );
		}
        
		// ACE may not exceed the minimum taxable income as read at this point, before it is
		// recalculated below.
		if( esiste_ACE && L(ACE) > L(Reddito_imponibile_minimo) )
			DIA( d.getInf().BLOCCANTE_NO_BP , "4147" , ACE , S(ACE) , L(Reddito_imponibile_minimo) );
    	comodo=Reddito_imponibile_minimo;
    	// Reads the presumed income written just above; for example, 47,500 minus excluded income
    	// 7,500 minus ACE 2,500 gives 37,500.
    	calcolato = L( Reddito_presunto ) - L( Redditi_esclusi ) - L(ACE) ;
    	inserisciCampo( comodo , calcolato );
		controllaUguaglianza( comodo , calcolato , d.getInf().BLOCCANTE_NO_BP );
	}
	
	/**
	 * Keeps the caller's module number and leaves out the ACE column.
	 */
	public SezioneOperativita( Trace d , ContenutoDocumento doc , String quadro , long numMod , int prima_riga , boolean obbligo , boolean liqRN )
	{
		this( d ,doc , quadro , numMod , prima_riga , obbligo , liqRN , false);
	}
	
	/**
	 * Uses module 1 and no ACE column.
	 */
	public SezioneOperativita( Trace d , ContenutoDocumento doc , String quadro , int prima_riga , boolean obbligo , boolean liqRN )
	{	
		this( d , doc , quadro , 1 , prima_riga , obbligo , liqRN , false);
	}
	
	/**
	 * Uses module 1 with the ACE column chosen by the caller.
	 */
	public SezioneOperativita( Trace d , ContenutoDocumento doc , String quadro , int prima_riga , boolean obbligo , boolean liqRN , boolean ACE )
	{
		this( d , doc , quadro , 1 , prima_riga , obbligo , liqRN , ACE);
	}
	
	/**
	 * All the other constructors delegate here; quadro and prima_riga are passed to the Sezione
	 * constructor.
	 */
	public SezioneOperativita( Trace d , ContenutoDocumento doc , String quadro , long numMod , int prima_riga , boolean obbligo , boolean liqRN , boolean ACE )
	{
		super( d , doc , quadro , prima_riga );
		obbligoPresunti=obbligo;
		this.liqRN = liqRN;
		esiste_ACE = ACE;
		modulo = Util.formNum(8,numMod);
	}
}
