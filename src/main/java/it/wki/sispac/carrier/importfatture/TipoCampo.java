/*
 * Each static predicate answers whether a field code string belongs to one fixed set. All but
 * CampoDatiTestata compare the whole string with equals against literals, so "11" or "0011 "
 * matches nothing where "0011" would. CampoDatiTestata instead looks for dotted path fragments
 * with contains. The sets overlap, so one code can make several predicates true.
 */
package it.wki.sispac.carrier.importfatture;

public class TipoCampo {
	
	/**
	 * Returns true when any listed fragment appears anywhere in the code. So
	 * "Body.DatiGeneraliDocumento.Numero" passes, and so does a name that only extends a fragment,
	 * such as "DatiGeneraliDocumento.DataX".
	 */
	public static boolean CampoDatiTestata( String codice_campo ) {
		
		try {
		
			if (( codice_campo.contains("DatiAnagrafici") ) ||
				( codice_campo.contains("CessionarioCommittente.Sede") ) ||
				( codice_campo.contains("DatiGeneraliDocumento.TipoDocumento") ) ||
				( codice_campo.contains("DatiGeneraliDocumento.Numero") ) ||
				( codice_campo.contains("DatiGeneraliDocumento.Data") ) ||
				( codice_campo.contains("DatiGeneraliDocumento.Causale") ) ||
				( codice_campo.contains("DatiGeneraliDocumento.Sezionale") ) ||
				( codice_campo.contains("DatiFattureCollegate") ))
				return true;		
	        else
				return false;	
			
		} catch (Exception e) {
			
			// Reached for a null code, since contains then throws NullPointerException. The stack
			// trace is printed and the code is treated as not matching.
			e.printStackTrace();
			
			return false;
		}
	}
	
	/**
	 * Holds the same three codes as IsCampoNumericoConDecimaliEconto; the two names differ only in
	 * the case of C. Here and in every predicate below, a null code throws NullPointerException,
	 * as nothing catches it.
	 */
	public static boolean IsCampoNumericoConDecimaliEConto( String codice_campo ) {

		if ( ( codice_campo.equals("0011")) ||
			 ( codice_campo.equals("0012")) ||
			 ( codice_campo.equals("0013")) ) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	/**
	 * 0008 is also true for IsCampoNumericoConDecimali and IsCampoDataEconto.
	 */
	public static boolean IsImportoSaldoFinaleBilancio( String codice_campo ) {

		if ( ( codice_campo.equals("0008")) ) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	/**
	 * 0006 is also true for IsCampoNumericoConDecimali.
	 */
	public static boolean IsCodiceContoEsterno( String codice_campo ) {

		if ( ( codice_campo.equals("0006")) ) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoNumericoConDecimaliRaggIva( String codice_campo ) {

		if ( ( codice_campo.equals("XXXX")) ||
			 ( codice_campo.equals("XXXX")) ||
			 ( codice_campo.equals("XXXX")) ) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	/**
	 * The largest set, with 27 codes. It shares 0726, 0727 and 0743 with the cyclic predicates,
	 * and 0006, 0007 and 0008 with IsCodiceContoEsterno, IsImportoSaldoFinaleBilancio and
	 * IsCampoDataEconto. Those codes are true here as well as there.
	 */
	public static boolean IsCampoNumericoConDecimali( String codice_campo ) {

		if ( ( codice_campo.equals("0086")) ||
			 ( codice_campo.equals("0093")) ||
			 ( codice_campo.equals("0095")) ||
			 ( codice_campo.equals("0096")) ||
			 ( codice_campo.equals("0097")) ||
			 ( codice_campo.equals("0098")) ||
			 ( codice_campo.equals("0103")) ||
			 ( codice_campo.equals("0104")) ||
			 ( codice_campo.equals("0105")) ||
			 ( codice_campo.equals("0106")) ||
			 ( codice_campo.equals("0121")) ||
			 ( codice_campo.equals("0123")) ||
			 ( codice_campo.equals("0124")) ||
			 ( codice_campo.equals("0125")) ||
			 ( codice_campo.equals("0126")) ||
			 ( codice_campo.equals("0256")) ||
			 ( codice_campo.equals("0267")) ||
			 ( codice_campo.equals("0269")) ||
			 ( codice_campo.equals("0718")) ||
			 ( codice_campo.equals("0722")) ||
			 ( codice_campo.equals("0725")) ||
			 ( codice_campo.equals("0726")) ||
			 ( codice_campo.equals("0727")) ||
			 ( codice_campo.equals("0006")) ||
			 ( codice_campo.equals("0007")) ||
			 ( codice_campo.equals("0008")) ||
			 ( codice_campo.equals("0743")) ) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	/**
	 * None of these nine codes appears in any numeric set, so a code true here is false for
	 * IsCampoNumerico and the decimal predicates.
	 */
	public static boolean IsCampoDataFattura( String codice_campo ) {

		if ( ( codice_campo.equals("0082")) ||
			 ( codice_campo.equals("0111")) ||
			 ( codice_campo.equals("0317")) ||
			 ( codice_campo.equals("0318")) ||
			 ( codice_campo.equals("0326")) ||
			 ( codice_campo.equals("0329")) ||
			 ( codice_campo.equals("0720")) ||
			 ( codice_campo.equals("0721")) ||
			 ( codice_campo.equals("0734")) ) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoNumericoConDecimaliEconto( String codice_campo ) {

		if ( ( codice_campo.equals("0011")) ||
			 ( codice_campo.equals("0012")) ||
			 ( codice_campo.equals("0013")) ) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	/**
	 * 0007 and 0008 are also true for IsCampoNumericoConDecimali.
	 */
	public static boolean IsCampoDataEconto( String codice_campo ) {

		if ( ( codice_campo.equals("0007")) ||
			 ( codice_campo.equals("0008")) ||
			 ( codice_campo.equals("0009")) ) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoDataRaggIva( String codice_campo ) {

		if ( ( codice_campo.equals("YYYY")) ||
			 ( codice_campo.equals("YYYY")) ||
			 ( codice_campo.equals("YYYY")) ) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	/**
	 * 0726 here, and 0727 and 0743 in the aliquota and imposta checks, are also in
	 * IsCampoNumericoConDecimali. 0729 and 0741 are not.
	 */
	public static boolean IsCampoCiclicoImponibile( String codice_campo ) {
		
		if ( codice_campo.equals("0726")) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	/**
	 * 0740 is true both here and in IsCampoCodiceConto.
	 */
	public static boolean IsCampoNumerico( String codice_campo ) {
		
		if ( ( codice_campo.equals("0025")) ||
			 ( codice_campo.equals("0062")) ||
			 ( codice_campo.equals("0740")) ) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	/**
	 * 0011 is also true for both NumericoConDecimaliEConto variants, as is 0012, which
	 * IsCampoCodiceFiscale accepts.
	 */
	public static boolean IsCampoPartitaIva( String codice_campo ) {

		if ( ( codice_campo.equals("0011")) ||
			 ( codice_campo.equals("0053")) ) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoCausale( String codice_campo ) {

		if ( codice_campo.equals("0078")) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoSezionale( String codice_campo ) {

		if ( codice_campo.equals("0079")) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoCodiceConto( String codice_campo ) {

		if ( codice_campo.equals("0740")) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoCentroCosto( String codice_campo ) {

		if ( codice_campo.equals("0742")) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoCodiceFiscale( String codice_campo ) {

		if ( ( codice_campo.equals("0012")) ||
			 ( codice_campo.equals("0054")) ) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoCodiceFiscaleEconto( String codice_campo ) {

		if ( codice_campo.equals("0022")) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoCodiceFiscaleRaggIva( String codice_campo ) {

		if ( codice_campo.equals("WWWW")) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoPartitaIvaEconto( String codice_campo ) {

		if ( codice_campo.equals("0023")) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoPartitaIvaRaggIva( String codice_campo ) {

		if ( codice_campo.equals("ZZZZ")) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoCiclicoAliquota( String codice_campo ) {

		if ( codice_campo.equals("0727")) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoCiclicoNatura( String codice_campo ) {

		if ( codice_campo.equals("0729")) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoCiclicoCodiceIva( String codice_campo ) {

		if ( codice_campo.equals("0741")) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	
	public static boolean IsCampoCiclicoImposta( String codice_campo ) {

		if ( codice_campo.equals("0743")) {
			
			return true;
		}
		else {
			
			return false;
		}
	}
	

}
