/*
 * Checks and recomputes a multi-module return made of quadri TA, TB, TC, TD and TE, plus the
 * front-page record B. It derives figures, compares them with the declared ones, and passes each
 * discrepancy to d.DIA with a code and a severity while an int rc is threaded through the calls.
 * liquida runs the full pass: record B, then per module TA, TB, TC and TD, then TE and a TD/TE
 * cross-check of VAT numbers. liquidaAssistenza runs a single quadro, and for TT recomputes TC and
 * TD and writes observations. Derived values are written back only when BaseTelem.currentSystem is
 * 0 and are compared through tolleranza with a one-unit slack; the shared field max and the stack
 * moduliRicalcolati make the call order in liquida and liquidaTT matter.
 */
package it.zallavo.entrate.sco.modIVT;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.Residenza;
import it.zallavo.entrate.sco.liquidatori2012.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

/**
 * liquida is the full-check entry point and liquidaAssistenza the per-quadro one. Both set
 * codGravConferma and codGravDatiIncoerenti before any quadro check, so every check method reports
 * with the severities chosen by whichever entry point ran last.
 */
public class ModelloIVT12 extends ModelloLiquidazione implements Assistenza {

	// impostato nella liquidaAssistenza()
	boolean assistenza = false;
	/**
	 * Copied from BS(28) by both entry points. liquidaTD compares it with each module's TD009001,
	 * and liquidaTD and liquidaTRecB test startsWith("999", 7) on it.
	 */
	public String part_Iva = "";   
	/**
	 * Upper bound for module loops, shared across methods. liquida, liquidaAssistenza, totaleTC7,
	 * totaleTD, preparaTT, liquidaTE and ricalcolaTCeTD overwrite it, while congruenzaTDTE only
	 * reads it. In liquida, when TE exists, liquidaTE and totaleTC7 reset it to dich.maxModuli()
	 * before congruenzaTDTE runs.
	 */
	public int max = 0;	  
	/**
	 * Assigned from BS(2) only in liquida, and passed as the identity argument of the quadro-level
	 * d.DIA calls. liquidaAssistenza does not assign it, and liquidaTRecB uses codFiscDichiarante
	 * instead.
	 */
	public String codiceFiscale = "";   
	// aliquote percentuali dei righi 1-11 dei quadri TA e TB
	double[] percenEseg = { 	2,
		4,
		7,
		7.3,
		7.5,
		8.3,
		8.5,
		8.8,
		10,
		12.3,
		21 };

	/**
	 * Stays null until ricalcolaTCeTD installs a fresh stack. scriviText enumerates it, so in
	 * liquidaTT the recalculation must run before the observation text is built. Each module
	 * suffix is pushed at most once per pass.
	 */
	Stack<String> moduliRicalcolati=null;
	
	/**
	 * Restituisce la versione del programma ...
	 */
	public String getVersione() { return "4.0.3"; };


	/**
	 * imposta un valore numerico all'interno del dichiarante, solo in assistenza
	 */
	private void inserisciCampo(String idCampo, double valore) {
		// Writes nothing unless BaseTelem.currentSystem is 0. In that case a zero is stored
		// through the double overload of scriviValoreCampo, and any other value is first rounded
		// to two decimals and formatted. On other systems the D read that follows each call
		// returns the declared figure, and that figure is what the surrounding comparison checks.
		String valoreNum = "";  
		if (BaseTelem.currentSystem == 0) {
			if (valore != 0) {							
				valoreNum = Util.format(Util.arrotondaDecimali(valore, 2));
				dich.scriviValoreCampo(idCampo,valoreNum);
			}
			else dich.scriviValoreCampo(idCampo,0.0);				
		}                                                                                                                                            					
	}



	/**
	 * On system 0 any field is written. Elsewhere only ids whose first character is X, Y or Z are
	 * written, so TD008002 and the TT fields are set on system 0 only. Outside system 0 an empty
	 * idCampo throws StringIndexOutOfBoundsException at charAt(0).
	 */
	private void inserisciCampo(String idCampo,String valore) {
		if (BaseTelem.currentSystem == 0)
			dich.scriviValoreCampo(idCampo,valore);
		else if  (  idCampo.charAt(0) == 'X' || idCampo.charAt(0) == 'Y' || idCampo.charAt(0) == 'Z' ) //inserisco i campi del record B anche in PNN
			dich.scriviValoreCampo(idCampo,valore);
	}

	/**
	 * prendo il valore presente nel dichiarante e lo arrotondo a due decimali
	 */
	public double D(String campo) {
		double num = 0;
		// Every computed-versus-declared check in this class reads the declared side through this
		// method, so declared figures are always compared at two decimals.
		num = Util.valoreDouble(getDichiarazione().prendiValoreCampo(campo));  
		return Util.arrotondaDecimali(num, 2);				
	}

	//------------------------------------------------------------------------------------------------------------------------------------------------
	// somma il campo TC007002 di tutti i moduli
	private double totaleTC7()	{
		// Side effect: overwrites the shared max with dich.maxModuli(). Example: TC007002 of 3000
		// in module 1 and 2600 in module 2 gives 5600, which preparaTE stores and liquidaTE
		// compares with TE043001.
		double TC7Calc = 0;		
		String mod;
		max = dich.maxModuli();		
		for (int mm = 1; mm <= max; mm++)  {
			mod = Util.formNum(8,mm);                 			
			TC7Calc += D("TC007002" + mod);  	
		}	
		return TC7Calc;
	}// end TC07	

	//------------------------------------------------------------------------------------------------------------------------------------------------
	// somma i campi TD006001 e TD007001 di tutti i moduli
	private double[] totaleTD()	{

		String mod;
		max = dich.maxModuli();
		// Index 0 accumulates TD006001 and index 1 accumulates TD007001 over every module;
		// preparaTT copies them into TT001001 and TT001002. Like totaleTC7, this overwrites max.
		double[] totaleTD = new double[2];
		for (int mm = 1; mm <=max; mm++)	  {
			mod = Util.formNum(8,mm);
			totaleTD[0] += D("TD006001" + mod);
			totaleTD[1] += D("TD007001" + mod);
		}
		return totaleTD;
	}
	//------------------------------------------------------------------------------------------------------------------------------------------------
	// verifica la corrispondenza delle partite IVA tra i quadri TD e TE
 	private int congruenzaTDTE() {
		String nModTD, chiave, nModTE, codice;
		int rc = 0;
		Hashtable<String, String> partite_Iva_TD = new Hashtable<String, String>();
		Hashtable<String, String> partite_Iva_TE = new Hashtable<String, String>();

		// The TD side scans modules 1 to the current value of the field max, with no recount. Each
		// TD009001 value becomes a key mapped to its field id.
		for (int i = 1; i <= max; i++) {

			nModTD = Util.formNum(8, i);
			if (dich.esisteCampo("TD009001" + nModTD)) {
				// inserisco partita IVA in hashtable
				chiave = S("TD009001" + nModTD); // Chiave : partita iva
				// On a repeated VAT number, code 4035 is reported and the id of the first module
				// that used it stays in the table.
				if (partite_Iva_TD.containsKey(chiave))
					rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4035", "TD009001" + nModTD, chiave, "");
				else partite_Iva_TD.put(chiave, "TD009001" + nModTD);
			}
		}

		// costruisco tabella contenente le partite iva del quadro TE
		String nRiga;
		// The TE side counts modules with maxModuliDaQuadro("TE") and scans rows 1 to 39. A row is
		// taken only if both column 001 and column 002 exist. The same number in two TE rows keeps
		// the later id without a report here; liquidaTE reports those repeats as 4034.
		int maxTE = dich.maxModuliDaQuadro("TE");
		for (int i = 1; i <= maxTE; i++) {
			nModTE = Util.formNum(8, i);			
			for (int r = 1; r <= 39; r++) {
				nRiga = Util.formNum(3, r);
				if (dich.esisteCampo("TE" + nRiga + "001" + nModTE) && dich.esisteCampo("TE" + nRiga + "002" + nModTE))
					partite_Iva_TE.put(S("TE" + nRiga + "001" + nModTE), "TE" + nRiga + "001" + nModTE);
			}
		}
		//controllo su tabella contenente partite IVA TD
		//cerco se le partite iva TD si trovano all'interno del quadro TE
		//se la trovo la rimuovo dalla tabella TE, altrimenti segnalo la non congruenza
		
		Enumeration<String> elenco_partita_iva_TD = partite_Iva_TD.keys();
		
		// Matching pass. Example: TD numbers {A, B} and TE numbers {B, C} give 4017 for A, remove
		// B, and leave C for the 4015 loop below.
		while (elenco_partita_iva_TD.hasMoreElements()) {

			chiave = elenco_partita_iva_TD.nextElement();						
			codice = partite_Iva_TD.get(chiave);										

			// Removing matched keys lets the leftover TE table hold only numbers that never appear
			// in TD, which is exactly what the next block reports.
			if (partite_Iva_TE.remove(chiave) == null) 
				rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4017", codice, S(codice), "");			
		}
		
		//controllo su partite IVA TE rimaste: queste non erano presenti all'interno del TD
		if (!partite_Iva_TE.isEmpty()) {
			// Reports follow Hashtable enumeration order, not module or row order.
			Enumeration<String> partita_iva = partite_Iva_TE.keys();
			
			while (partita_iva.hasMoreElements()) {

				chiave = partita_iva.nextElement();
				codice = partite_Iva_TE.get(chiave);
				// segnalo che esistono partite IVA del quadro TE che non compaiono all'interno del
				// quadro TD
				rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4015", codice, S(codice), "");				

			}

		}
		return rc;

	}// end congruenzaTDTE	
	//------------------------------------------------------------------------------------------------------------------------------------------------

	public int liquida() {     	
		// gravita' di conferma: 8 se il flag XXB08 vale 1, altrimenti 14
		codGravConferma = BL(8) == 1 ? 8 : 14;  				 
		String nMod;
		int rc = 0;
		int mm =0;

		// The module bound is the largest module count among TA, TB, TC and TD. TE is not part of
		// it, because liquidaTE and totaleTC7 count with dich.maxModuli().
		max = dich.maxModuliDaQuadro("TA");
		max = Math.max(max, dich.maxModuliDaQuadro("TB"));
		max = Math.max(max, dich.maxModuliDaQuadro("TC"));
		max = Math.max(max, dich.maxModuliDaQuadro("TD"));

		// Over 10000 modules, the method returns at once with severity 16 and code 1034, and no
		// record B or quadro check runs.
		if (max > 10000)
			return (rc = d.DIA(rc, 16, codiceFiscale, "1034", "XXD", max, ""));

		codiceFiscale = BS(2);  
		codFiscDichiarante = BS(2); 		
		codGravDatiIncoerenti = 16;				
		part_Iva = BS(28);

		// An empty declaration raises 1028, but the pass still continues. The same code is reused
		// just below for AN without any of the listed quadri.
		if (dich.size() == 0)
			rc = d.DIA(rc, 16, codiceFiscale, "1028", "", "", ""); 
		//controllo: errore se esiste il quadro AN senza alcuno dei quadri TA, TB, TC, TE
		if (dich.esisteQuadro("AN"))
			if (!dich.esisteQuadro("TA") && !dich.esisteQuadro("TB") && !dich.esisteQuadro("TB") && !dich.esisteQuadro("TC")&& !dich.esisteQuadro("TE"))
				rc = d.DIA(rc, 16, codiceFiscale, "1028", "", "", "");  
		//----------------------------------------------
		// controllo RECORD B
		rc = Util.aggRc(rc, liquidaTRecB(false, false));
		//----------------------------------------------
		for (mm = 1; mm <= max; mm++) {// n.modulo
			// TA and TB run only when present in the module, and TC runs for every module number
			// up to max. A missing TD is reported as 4018 when the same module has TA, TB or TC.
			nMod = Util.formNum(8, mm);
			// --------------------------------------------------------------------------------------------------------------------------
			if (dich.esisteQuadroModulo("TA" + nMod))
				rc = Util.aggRc(rc, liquidaTA(nMod));
			// --------------------------------------------------------------------------------------------------------------------------
			if (dich.esisteQuadroModulo("TB" + nMod))
				rc = Util.aggRc(rc, liquidaTB(nMod));
			// --------------------------------------------------------------------------------------------------------------------------	
			rc = Util.aggRc(rc, liquidaTC(nMod));
			// --------------------------------------------------------------------------------------------------------------------------			
			if (dich.esisteQuadroModulo("TD" + nMod))
				rc = Util.aggRc(rc, liquidaTD(nMod));
			else {
				if ((dich.esisteQuadroModulo("TA"+ nMod) || dich.esisteQuadroModulo("TB"+ nMod) || dich.esisteQuadroModulo("TC"+ nMod))  && !dich.esisteQuadroModulo("TD"+ nMod))
					rc = d.DIA(rc, 16, codiceFiscale, "4018", "TD", "", "");				                                                                   							
			}
			// --------------------------------------------------------------------------------------------------------------------------			
		}

		// quadro TE
		if (dich.esisteQuadro("TE"))
			rc = Util.aggRc(rc,liquidaTE());  // liquido il quadro TE
		else if (max > 1)
			rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4016", "TE", "", "");
		
		// congruenza dei quadri TD, TE
		rc = Util.aggRc(rc,congruenzaTDTE());	
		// rc holds the merged outcome of record B, every module, TE and the TD/TE cross-check,
		// each combined through Util.aggRc.
		return rc;
	}	

	// ////////////////////////////////////////////////////////////////////////////////////////////////////


	// liquido singolo quadro
	public void liquidaAssistenza(String quadro, String modulo)   {				

		// Starts a fresh Inf before anything else. assistenza becomes true only on systems 0 and
		// 3, so on other systems the non-assistance branches of liquidaTE and liquidaTRecB still
		// run, even though ASSISTENZA is set.
		d.newIstance(new Inf());

		assistenza = BaseTelem.currentSystem == 0  || BaseTelem.currentSystem == 3;
		d.getInf().ASSISTENZA = true;

		// Unlike liquida, the fiscal code is trimmed here. Every severity is forced to 16, so
		// checks that would report 8 or 14 in liquida report 16 here.
		codFiscDichiarante = BS(2).trim();
		CODWARNING = 16;	
		codGravConferma = 16;
		codGravDatiIncoerenti = 16;		
		part_Iva = BS(28);		
		// "AN" runs only the record B checks. No other quadro name reaches liquidaTRecB.
		if (quadro.equals("AN")) 
			liquidaTRecB(false, false);						

		// mappo il quadro alla routine di liquidazione
		max = dich.maxModuli();
		// The quadro name is matched exactly, and an unknown name runs no check. TE and TT ignore
		// modulo and work across all modules.
		if (quadro.equals("TA")) liquidaTA(modulo);
		if (quadro.equals("TB")) liquidaTB(modulo);
		if (quadro.equals("TC")) liquidaTC(modulo);
		if (quadro.equals("TD")) liquidaTD(modulo);
		if (quadro.equals("TE")) liquidaTE();
		if (quadro.equals("TT")) 	liquidaTT();		                                                                              

	}       

// ////////////////////////////////////////////////////////////////////////////////////////////////////

private int liquidaTT( ) { 
	// The local max shadows the field, so congruenzaTDTE below reads the field value left by the
	// caller.
	int rc = 0;	
	int max = dich.maxModuli();
	String mod1 = "00000001";		
			
	// Record B position 31 is set to "1" or "0" from the presence of TE before any check runs.
	if ( dich.esisteQuadro("TE") )
		recordB.impostaValore("1",31);			
	else 	recordB.impostaValore("0",31);
				
	// Both operands are 0 or 1, so the bitwise & is non-zero only when there is more than one
	// module and no TE. Example: max 3 without TE gives 1 & 1 = 1, which raises 4016.
	if ( ( ( max>1 ? 1 : 0) & ( dich.esisteQuadro("TE")?0:1) )!= 0 )				
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4016", "TE", "", "");	
												
	congruenzaTDTE();
	
	// Must precede scriviText: it replaces moduliRicalcolati and fills it with the modules whose
	// TC disagreed with TA or TB.
	ricalcolaTCeTD();
	
	// se esiste TE, scrivo il numero dei moduli
	if ( dich.esisteQuadro("TE") ) {			
		// The module count goes into position 197 and is then copied into TT001003 through
		// BS(197), using the string overload.
		recordB.impostaValore(Util.formNum(8,max),197);
		inserisciCampo("TT001003" + mod1, BS(197));				
	}
	
	// scrivo nel campo TT001004 le osservazioni sui moduli ricalcolati
	inserisciCampo("TT001004" + mod1,scriviText());	
	// Position 120 marks TT as compiled, and position 203 becomes "1" when BS(198) is non-empty
	// and "0" otherwise.
	recordB.impostaValore("1",120);	// scrivo che e' compilato il quadro TT
	
	if ( BS(198).length() != 0 )
		recordB.impostaValore("1", 203); //dich. intermediario trovato
	else recordB.impostaValore("0", 203); //dich. intermediario non trovato  								
	
	return rc;
	
} // end liquidaTT

// ////////////////////////////////////////////////////////////////////////////////////////////////////
// ----------------------------------------------------------------------------
private int liquidaTA( String mod ) { 

	// Checks one TA module. Tax columns are recomputed per row from percenEseg. Totals go in row
	// 13, and rows 15 and 18 are derived from those totals.
	int rc = 0;	 //1018 se calcolata non congruente con dichiarata
	double TA013001Calc = 0 ;	double TA013002Calc = 0;	        
	String nRiga =  "";	
	double appoggioArr = 0;

	double dichImpon = 0,dichImpos = 0;
	
	// Rows 1 to 11 map to percenEseg[0] to percenEseg[10]. Row 12 has no rate and only joins the
	// taxable total after the loop.
	for (int rr = 1; rr < 12; rr++) {
		nRiga = Util.formNum(3, rr);                		
		
		if ( dich.esisteQuadroRiga("TA" + nRiga + mod) ) {
			dichImpon = D("TA" + nRiga + "001" + mod);
			// Example: row 5 uses rate 7.5, so a taxable 1500 gives 112.50; row 11 uses 21, so 200
			// gives 42.
			appoggioArr = Util.arrotondaDecimali(dichImpon * percenEseg[rr - 1] / 100, 2);
			inserisciCampo("TA" + nRiga + "002" + mod, appoggioArr);
			// On system 0 this returns the value just written. Elsewhere it returns the declared
			// tax, which is then checked against appoggioArr.
			dichImpos = D("TA" + nRiga + "002" + mod);
			// The totals add the declared tax, not the recomputed one. A wrong row is therefore
			// reported once, on that row, instead of also shifting the row 13 check.
			TA013001Calc += dichImpon;
			TA013002Calc += dichImpos;
			// Row-level mismatches use codGravConferma, while the total mismatches below use
			// codGravDatiIncoerenti.
			if ( appoggioArr != dichImpos ) {
		      if ( tolleranza(appoggioArr,dichImpos) )
			    rc = d.DIA(rc, codGravConferma, codiceFiscale, "1018", "TA" + nRiga + "002" + mod,dichImpos,appoggioArr);		    
			}
		}

    }    //fine for su righi
	
	// Example: taxables of 1000 on row 1 and 500 on row 11 plus 300 on row 12 give TA013001Calc =
	// 1800. If the declared taxes are 20 and 105, TA013002Calc is 125.
	TA013001Calc += D("TA012001" + mod); 											
	inserisciCampo("TA013001" + mod,TA013001Calc); 
	inserisciCampo("TA013002" + mod,TA013002Calc); 
	
	//controllo TA01300x
	if ( TA013001Calc != D("TA013001" + mod) )
	    if ( tolleranza(TA013001Calc, D("TA013001" + mod)) )			
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "1018", "TA013001" + mod,D("TA013001" + mod),TA013001Calc);
		
	if ( TA013002Calc != D("TA013002" + mod) )
	    if ( tolleranza(TA013002Calc, D("TA013002" + mod)) )
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "1018", "TA013002" + mod,D("TA013002" + mod),TA013002Calc);
	//
	double TA015002Calc =  D("TA013002" + mod) + D("TA014001" + mod);	
	inserisciCampo("TA015002" + mod,TA015002Calc); 	
	if ( TA015002Calc != D("TA015002" + mod) )
	    if ( tolleranza(TA015002Calc, D("TA015002" + mod)) )
	       rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "1018", "TA015002" + mod,D("TA015002" + mod),TA015002Calc);
	//	                                          
	double TA018001Calc = D("TA013001" + mod) + D("TA016001" + mod) + D("TA017001" + mod);                
	inserisciCampo("TA018001" + mod,TA018001Calc); 	
	
	if  ( TA018001Calc != D("TA018001" + mod) )	
	    if ( tolleranza(TA018001Calc, D("TA018001" + mod)) )
	           rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "1018", "TA018001" + mod,D("TA018001" + mod),TA018001Calc);	

	 // 4012 needs no tolerance: any amount by which TA019001 exceeds TA013001 triggers it.
	 if (D("TA019001" + mod) > D("TA013001" + mod) ) 		
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4012", "TA019001" + mod,D("TA019001" + mod),"");       
		
 	return rc;
		
}   // fine liquidaTA

//////////////////////////////////////////////////////////////////////////////////////////////////////
//----------------------------------------------------------------------------
private int liquidaTB( String mod ) { 

	// Same scheme as liquidaTA with the same percenEseg rates. Rows 1 to 11 are summed into row
	// 12, with no untaxed row added.
	int rc = 0;    //1018 se calcolata non congruente con dichiarata
	double TB012001Calc = 0;double TB012002Calc = 0;        
	String nRiga =  "";
	double appoggioArr = 0;
	double dichImpon = 0,dichImpos = 0;

	//	sommo imponibili e imposte di tutte le righe del modulo
	for (int rr = 1; rr < 12; rr++) {    			
		nRiga = Util.formNum(3, rr);       
		if ( dich.esisteQuadroRiga("TB" + nRiga + mod) ) {
			dichImpon = D("TB" + nRiga + "001" + mod);
			appoggioArr = Util.arrotondaDecimali(dichImpon * percenEseg[rr - 1] / 100, 2);
			inserisciCampo("TB" + nRiga + "002" + mod, appoggioArr);
			dichImpos = D("TB" + nRiga + "002" + mod);
			

			TB012001Calc += dichImpon; 
			TB012002Calc += dichImpos; 
			
			if ( appoggioArr != dichImpos )
				if ( tolleranza(appoggioArr, dichImpos) )
			        rc = d.DIA(rc, codGravConferma, codiceFiscale, "1018", "TB" + nRiga + "002" + mod,dichImpos,appoggioArr);			        			
		}
		
	}

	// On system 0 these writes make the following D reads equal to the computed sums. On other
	// systems the declared totals are compared with them.
	inserisciCampo("TB012001" + mod, TB012001Calc); 
	inserisciCampo("TB012002" + mod, TB012002Calc); 
	
	
	if ( TB012001Calc != D("TB012001" + mod) )
        if ( tolleranza(TB012001Calc, D("TB012001" + mod)) )
            rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "1018", "TB012001" + mod,D("TB012001" + mod),TB012001Calc);
	
	if ( TB012002Calc != D("TB012002" + mod) )
	    if ( tolleranza(TB012002Calc, D("TB012002" + mod)) )
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "1018", "TB012002" + mod,D("TB012002" + mod),TB012002Calc);       
		
	//
	double TB014002Calc = ( D("TB012002" + mod) + D("TB013001" + mod) );   
	inserisciCampo("TB014002" + mod,TB014002Calc);	
	
	if ( TB014002Calc != D("TB014002" + mod) )
		if ( tolleranza(TB014002Calc, D("TB014002" + mod)) )
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "1018", "TB014002" + mod,D("TB014002" + mod),TB014002Calc);       
		
	
	 // 4013 fires whenever TB018001 is larger than the declared TB012001, with no tolerance.
	 if (D("TB018001" + mod) > D("TB012001" + mod)) 
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4013", "TB018001" + mod,D("TB018001" + mod),"");
	 
 	return rc;		
    }


//////////////////////////////////////////////////////////////////////////////////////////////////////
//-----------------------------------------------------------------
// controlli congruenza del quadro TC 
//-----------------------------------------------------------------	
private int liquidaTC( String mod ) {

	// Cross-checks TC against TA and TB of the same module and rebuilds the credit chain: rows 1
	// and 2 feed row 3, rows 4 and 5 feed row 6, and row 7 is row 6 minus row 3, floored at zero.
	// Absent TA or TB fields are read through D like any other field.
	int rc = 0;
	 
	double TC003001Calc = 0,TC006002Calc = 0,TC007002Calc = 0;  	
	
	// Threshold for the credit in TC007002. liquidaTC and ricalcolaTCeTD both test against it with
	// code 4007.
	double impMinimo = 2582.28;		//2582,28
	
	// TC001001 must carry the TA015002 of the same module, within the one-unit tolerance.
	if ( D("TC001001" + mod) != D("TA015002" + mod) )
	    if ( tolleranza(D("TC001001" + mod),D("TA015002" + mod)) )    		
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4002", "TC001001" + mod,D("TC001001" + mod),D("TA015002" + mod));       	
	
	          	
	// Each step reads its inputs back through D, so later rows build on declared or just-written
	// values, never on the local Calc variables.
	TC003001Calc = (D("TC001001" + mod) + D("TC002001" + mod));
	inserisciCampo("TC003001" + mod, TC003001Calc);
	
	if ( TC003001Calc != D("TC003001" + mod) )
	    if ( tolleranza(TC003001Calc,D("TC003001" + mod)) )
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4003", "TC003001" + mod, D("TC003001" + mod),TC003001Calc);
	
	
	// TC004002 must carry TB017001 of the same module, within the same tolerance.
	if ( D("TC004002" + mod) != D("TB017001" + mod) )
	    if ( tolleranza(D("TC004002" + mod),D("TB017001" + mod)) ) 		                                          
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4004", "TC004001" + mod,D("TC004001" + mod),D("TB017001" + mod));
	
	
	TC006002Calc =  D("TC004002" + mod) + D("TC005002" + mod);		
	inserisciCampo("TC006002" + mod, TC006002Calc);	
	if ( TC006002Calc != D("TC006002" + mod) )
	    if (tolleranza(TC006002Calc, D("TC006002" + mod) )  )
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4005", "TC006002" + mod, D("TC006002" + mod),TC006002Calc);		
	
		
	// credito: differenza non negativa tra TC006002 e TC003001
	TC007002Calc =   Math.max( 0, D("TC006002"+mod) - D("TC003001"+mod) );
	// Example: TC006002 = 4000 and TC003001 = 1000 give 3000. If TC003001 is 5000 instead, the
	// floor gives 0.
	inserisciCampo("TC007002" + mod, TC007002Calc);
		
	if ( TC007002Calc != D("TC007002" + mod) )
        if (  tolleranza(TC007002Calc,D("TC007002" + mod))  )
	       rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4006", "TC007002" + mod, D("TC001001"+mod),D("TA015002"+mod)); 

	// A declared credit under 2582.28 raises 4007, including a zero credit. Example: 2000 triggers
	// it and 3000 does not.
	if (D("TC007002" + mod) < impMinimo) 		                
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4007", "TC007002" + mod, D("TC007002" + mod),impMinimo);
	
	return rc;
	
}  // fine liquidaTC
//////////////////////////////////////////////////////////////////////////////////////////////////////

public void preparaTC(String mod) {

	// Rewrites the TC chain of one module from TA and TB instead of checking it. The computed
	// fields are cleared first, then filled in dependency order, because each step reads the
	// previous one back through D. Every write goes through inserisciCampo, so outside system 0
	// nothing changes.
	double TC003001Calc = 0,TC006002Calc = 0,TC007002Calc = 0;

	// azzero i campi calcolati
	inserisciCampo("TC001001" + mod, 0);		
	inserisciCampo("TC003001" + mod, 0);
	inserisciCampo("TC004002" + mod, 0);
	inserisciCampo("TC006002" + mod, 0);
	inserisciCampo("TC007002" + mod, 0);


	// TC001001 takes TA015002 and TC004002 takes TB017001, so after this call the two 4002/4004
	// cross-checks of liquidaTC agree on system 0.
	inserisciCampo("TC001001" + mod, D("TA015002" + mod));		
	TC003001Calc = (D("TC001001" + mod) + D("TC002001" + mod));
	inserisciCampo("TC003001" + mod, TC003001Calc);

	inserisciCampo("TC004002" + mod,D("TB017001" + mod));
	
	TC006002Calc =  D("TC004002" + mod) + D("TC005002" + mod);	
	inserisciCampo("TC006002" + mod, TC006002Calc);
	
	// Same zero floor as in liquidaTC. Example: TC006002 = 2500 and TC003001 = 4000 give 0.
	TC007002Calc =   Math.max( 0, D("TC006002"+mod) - D("TC003001"+mod) );	
	inserisciCampo("TC007002" + mod, TC007002Calc);	                                                             
            
}	// end preparaTC

//////////////////////////////////////////////////////////////////////////////////////////////////////
// azzera e ricalcola i totali del quadro TT
public int preparaTT( ) {
	// Clears the four TT fields, then refills TT001001 and TT001002 from totaleTD. rc is returned
	// as 0 in every case.
	int rc = 0 ;   		
	max = dich.maxModuli();
	String mod1 = "00000001";
	double totaleTD[];

	inserisciCampo("TT001001" + mod1, 0 );	
	inserisciCampo("TT001002" + mod1, 0 );	
	inserisciCampo("TT001003" + mod1, 0 );
	// Uses the string overload, so TT001004 is cleared on system 0 only, like the numeric TT
	// fields.
	inserisciCampo("TT001004" + mod1, "" );
	
	totaleTD = totaleTD() ;
	
	inserisciCampo("TT001001" + mod1, totaleTD[0] );	
	inserisciCampo("TT001002" + mod1, totaleTD[1] );	
	
	// preparaTE runs only when TE exists and TE043001 is more than one unit away from the sum of
	// TC007002. totaleTC7 is evaluated twice here.
	if (  dich.esisteQuadro("TE") &&  ( D("TE043001" + mod1) != totaleTC7() )    ) 
	   if ( tolleranza (D("TE043001" + mod1) , ( totaleTC7() ) ) ) 		   
		   preparaTE();   
	
	return rc;
	
} // end preparaTT

//////////////////////////////////////////////////////////////////////////////////////////////////////
private int ricalcolaTCeTD( ) {	
	int rc = 0;
	// Same 2582.28 threshold as liquidaTC, declared locally.
	double impMinimo = 2582.28; // 5.000.000	
	
	String mod = "";
	// A new stack is created on every call, so the observations written by liquidaTT cover only
	// the latest recalculation.
	moduliRicalcolati = new Stack<String>();
	// AIGGIORNO L'ITERAZIONE SUI VARI QUADRI
	max = dich.maxModuliDaQuadro("TA");  
	max = Math.max(max, dich.maxModuliDaQuadro("TB"));
	max = Math.max(max, dich.maxModuliDaQuadro("TC"));
	max = Math.max(max, dich.maxModuliDaQuadro("TDB"));
	
	for (int mm = 1; mm <= max; mm++) {
		mod = Util.formNum(8, mm);		
		// flagErrore keeps a module from being pushed twice when both the TA and the TB
		// cross-checks disagree. Example: module 3 failing both checks is pushed once as its
		// eight-character suffix.
		int flagErrore = 0;
		// controllo congruenza tra TC001001 e TA015002
		if ( D("TC001001" + mod) != D("TA015002" + mod) )
		    if ( tolleranza(D("TC001001" + mod),D("TA015002" + mod)) )    	 {	   
			moduliRicalcolati.push(mod);
			flagErrore = 1;             				             
		    }

		// controllo congruenza tra TC004002 e TB017001		
		if ( D("TC004002" + mod) != D("TB017001" + mod) )		 
		    if ( tolleranza(D("TC004002" + mod),D("TB017001" + mod)) ) {    									      
		      if (flagErrore==0) {
		    	moduliRicalcolati.push(mod);
		    	flagErrore = 1;
		      }                                                    		 
		    }

		// preparaTC runs for every module, flagged or not. The 4007 test and liquidaTD then see
		// the recomputed TC007002.
		preparaTC(mod);			
		if ( D("TC007002" + mod) < impMinimo) 		                
			rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4007", "TC007002" + mod, D("TC007002" + mod),impMinimo);
		liquidaTD(mod);                
	}												   	

	return rc;
} // end ricalcolaTCeTD()	


//////////////////////////////////////////////////////////////////////////////////////////////////////
private int liquidaTD(String mod)
{
	// Checks one TD module. The sum of TD006001 and TD007001 may exceed TC007002 by up to one unit
	// before 4008 fires; for example, with TC007002 = 3000 a sum of 3000.80 passes and 3001.50
	// fails. Several checks are skipped when BI(31) is 1.
	int rc = 0 ;         
	
	// 4023  Presenza campo TD001002/3 senza TD001001
	if ( !dich.esisteCampo("TD001001" + mod) ) {
		if ( dich.esisteCampo("TD001002" + mod) )			
			rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4023","TD001002" + mod, S("TD001002" + mod), "");			
		if ( dich.esisteCampo("TD001003" + mod) )
			rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4023","TD001003" + mod, S("TD001003" + mod), "");
	}
        
	// errore se TD001002 > TD001003
	if ( ( dich.esisteCampo("TD001002" + mod) && dich.esisteCampo("TD001003" + mod) ) ) 
	    if ( D("TD001002" + mod) > D("TD001003" + mod) )
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4024", "TD001002" + mod, S("TD001002" + mod), "");
	
	// se esiste TD001002 e non TD001001
	if ( !dich.esisteCampo("TD001001" + mod) && dich.esisteCampo("TD001002" + mod) )  
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4025", "TD002002" + mod, S("TD002002" + mod), "");

                                     
	// TD006001 e TD007001 non possono essere entrambi nulli se XXB31 non vale 1
	if ( D("TD006001" + mod) == 0 && D("TD007001" + mod) == 0 && BI(31) != 1 )
		     rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "1016", "TD006001" + mod, "", "");				     			
                                     	
	// controllo che la somma di TD006001 e TD007001 sia =/< 
	// di TC007002   
	if ( ( D("TD006001" + mod) + D("TD007001" + mod) ) > ( D("TC007002" + mod) + 1 )  ) 			
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4008", "TD006001" + mod, D("TD006001" + mod)+ D("TD007001" + mod) , D("TC007002" + mod));		
  
	// TD008002 records with "1" or "0" whether TD008001 exists. It is written through the string
	// overload, so only on system 0.
	if ( dich.esisteCampo("TD008001" + mod) )
		inserisciCampo("TD008002" + mod, "1");
	else inserisciCampo("TD008002" + mod, "0");

	// errore se campo TD008001 > TD006001 (if id 3)
	if ( ( D("TD008001" + mod) > D("TD006001" + mod)) && !(BI(31) == 1) )
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4026", "TD008001" + mod, D("TD008001" + mod) , D("TD006001" + mod));


	// errore se nessuno dei campi TD001001-TD005001 e' presente
	if ( !dich.esisteCampo("TD001001" + mod) && !dich.esisteCampo("TD002001" + mod) && !dich.esisteCampo("TD003001" + mod) 
			&& !dich.esisteCampo("TD004001" + mod) && !dich.esisteCampo("TD005001" + mod) )
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4019", "TD001001" + mod, "", "");

	// errore if id 7
	if (( S("TD009001" + mod).equals(part_Iva) ) && ( !part_Iva.startsWith("999", 7) ) && ( BI(101) != 6 ) && ( dich.esisteCampo("TD004001" + mod) ) ) 
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4021", "TD009001" + mod, "","");

	// if id 8 se numero modulo > 1 TD009001 richiesta
	if ( (Integer.parseInt(mod)>1) && ( !dich.esisteCampo("TD009001" + mod) ) )   	                        	 	 
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4028", "TD009001" + mod, S("TD009001" + mod), "");
		
	// Module 1 may omit TD009001, while any later module raises 4028 without it; the check parses
	// the suffix as a number. The 4021 test is skipped when part_Iva has "999" at index 7 or
	// BI(101) is 6.
	return rc;	
}                                 
//////////////////////////////////////////////////////////////////////////////////////////////////////

//------------------------------------------------------------------------------------------------
public void preparaTE( ) {

	// Writes the sum of TC007002 over all modules into TE043001 of module one. This is the figure
	// liquidaTE later compares TE043001 with.
	String mod1 = Util.formNum(8,1);	
	inserisciCampo("TE043001" + mod1, totaleTC7());
	
}
//---------------------------------------------------------------------------------------------------
private int liquidaTE( ) {	

	// Checks the TE group across all modules: per-row identity and column rules, then group credit
	// and debit totals, the resulting excess, the carried credit, and rows 50 and 51 against both.
	int rc = 0;
	int mm = 0;
	// A 16-character trimmed codFiscDichiarante raises 4027 whenever TE exists, with severity 16.
	if ( dich.esisteQuadro("TE") )
		if ( codFiscDichiarante.trim().length()== 16 )
			rc = d.DIA(rc, 16, codiceFiscale, "4027", "TE","","");
	max = dich.maxModuli();
	String mod = "", nRiga;
	String rigoCompilato = "";
	String idCampo = "";
	// contarighi counts every compiled row, while nTotRighe counts only rows whose column 002
	// exists. The two feed different 4022 tests below.
	long nTotRighe = 0;
	double totCredito = 0,totDebito = 0;
	double eccGruppo = 0;
	double minimoTE44eTE45 = 0,sommaTE50eTE51 = 0;

	int contarighi = 0;

	String mod1 = Util.formNum(8, 1);	
    boolean esisteSez1 = false; 

	// Keyed by VAT number, and used only to detect repeats across all modules and rows.
	Hashtable<String, String> partite_Iva =  new Hashtable<String, String>(); // costruisco Hashtable con PI presenti in TE   	

    //  *** LOOP SUI MODULI ***					
	for (mm = 1; mm <= max; mm++) 
	{
        mod = Util.formNum(8, mm);
        //**** LOOP SULLE RIGHE DI OGNI MODULO ***				
        for (int rr = 1; rr <= 39; rr++) 
        {
            nRiga = Util.formNum(3, rr);

			// Rows 1 to 39 of every module up to dich.maxModuli() are scanned, and each compiled
			// row marks esisteSez1.
			if  ( dich.esisteQuadroRigaModello("TE" + nRiga + mod) ) 
            {
            	esisteSez1 = true; 
				//conto il numero delle righe compilate in tutto il quadro TE
            	contarighi++;
            	idCampo = "TE" + nRiga + "001" + mod;                        		                            		 	
            	// A row without column 001 raises 1016 at codGravConferma and skips the repeat
            	// test. Otherwise a VAT number already seen raises 4034, and the first one seen
            	// stays in the table.
            	if ( !dich.esisteCampo(idCampo) ) 		                                    
            		rc = d.DIA(rc, codGravConferma, codiceFiscale, "1016", idCampo, "", "");                 		
            	else {
					// controllo non ripetizione PI in TE 
					if ( partite_Iva.containsKey( S(idCampo) ) ) 					
						rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4034", idCampo, S(idCampo), "");
					
					else partite_Iva.put(S(idCampo), S(idCampo));
            	}

            	// se presenti i campi 004/005 per una linea compilata
            	// se il credito e il debito sono valorizzati (if id 4) 
                if  ( dich.esisteCampo("TE",nRiga,"004",mod) && dich.esisteCampo("TE",nRiga,"005",mod) )                     					
                	rc = d.DIA(rc, codGravConferma, codiceFiscale, "4009", "TE" + nRiga + "004" + mod, S("TE" + nRiga + "004" + mod), "");
                				
                // se presenti i campi 002/005 per una linea compilata
                // (if id 9) 
                if  ( dich.esisteCampo("TE",nRiga,"002",mod) && dich.esisteCampo("TE",nRiga,"005",mod) )               
                	rc = d.DIA(rc, codGravConferma, codiceFiscale, "4010", "TE" + nRiga + "005" + mod, S("TE" + nRiga + "004" + mod), "");

                // Credits come from column 004 and debits from column 005. A row that fills both
                // still adds to both totals after its 4009.
                totCredito += D("TE" + nRiga + "004" + mod);
                totDebito += D("TE" + nRiga + "005" + mod);
                // conto le righe con campo 002 presente
                if ( dich.esisteCampo("TE",nRiga,"002",mod) )
                	nTotRighe++;                    	

            }		
        }
	} 

	// ******* FINE LOOP SUI MODULI E SULLE RIGHE *******  
	if ( contarighi < 2 )	{		
		// The 4022 id points at the first missing row. Example: one compiled row gives "TE002001"
		// with module one, and none gives "TE001001".
		rigoCompilato = Util.formNum(3, contarighi + 1);
		rc = d.DIA(rc, codGravConferma, codiceFiscale, "4022", "TE" + rigoCompilato + "001" + mod1, "", "");                          		
	}
	
	// In assistance, 4022 fires only if rows 50 or 51 exist or any row was compiled, yet no row
	// has column 002. Otherwise any return with no column 002 row raises it.
	if ( assistenza==true ) {
	  if ( (dich.esisteCampo("TE", "050", "001", mod1) || dich.esisteCampo("TE", "051", "001", mod1) || esisteSez1) &&  ( nTotRighe == 0 ) )
	    rc = d.DIA(rc, codGravConferma, codiceFiscale, "4022", "TE001001" + mod, "", "");	
	} else if ( nTotRighe < 1  ) 
			     rc = d.DIA(rc, codGravConferma, codiceFiscale, "4022", "TE001001" + mod, "", "");	
	
	//  *** CALCOLO LA LIQUIDAZIONE DEL GRUPPO ***		                                
	inserisciCampo("TE040001" + mod1, totCredito); 
	// Totals are written on module one only. The checks below compare them with the declared rows
	// 40 and 41.
	inserisciCampo("TE041001" + mod1, totDebito); 
		
							
	if ( totCredito != D("TE040001" + mod1) )                   
        if ( tolleranza(totCredito, D("TE040001" + mod1)) ) 
	      rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "1018", "TE040001" + mod1,D("TE040001" + mod1),totCredito);
		
	if ( totDebito != D("TE041001" + mod1) )
		if ( tolleranza(totDebito,D("TE041001" + mod1)) )  
	        rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "1018", "TE041001" + mod1,D("TE041001" + mod1),totDebito);

	// se totCredito > totDebito, calcolo ecc gruppo
	eccGruppo = Math.max(0, D("TE040001" + mod1) - D("TE041001" + mod1) );		                            

	// Computed from the declared rows 40 and 41. Example: 7000 and 2500 give 4500; reversed, they
	// give 0.
	inserisciCampo("TE042001" + mod1, eccGruppo); 		
		
	if ( eccGruppo != D("TE042001" + mod1) )
		if ( tolleranza(eccGruppo,D("TE042001" + mod1)) )  
			rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "1018", "TE042001" + mod1,D("TE042001" + mod1),eccGruppo);	
	
	//ricalcolo  cred traspor
	if ( totaleTC7() != D("TE043001" + mod1 ) ) 
	   if ( tolleranza(totaleTC7(), D("TE043001" + mod1)) )  
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "1018", "TE043001" + mod1,D("TE043001" + mod1),totaleTC7());	
		                                            
	// se TE050001 e TE051001 = 0 (if id 7) 
	if ( D("TE050001" + mod1)==0 && D("TE051001" + mod1)==0)			
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "1016", "TE050001" + mod1, "", "");
	
	// controlli finali
	sommaTE50eTE51 = D("TE050001" + mod1) + D("TE051001" + mod1);

	// Example: TE042001 = 5000 and TE043001 = 4000 give a limit of 4000. Rows 50 and 51 adding up
	// to 4200 raise 4011 with no tolerance.
	minimoTE44eTE45 = Math.min(D("TE042001" + mod1), D("TE043001" + mod1));                                        	

	// verifico che la somma di TE050001 e TE051001 sia <= del minimo tra TE042001 e TE043001  
	if (  sommaTE50eTE51 > minimoTE44eTE45 )		
		rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4011", "TE050001" + mod1, sommaTE50eTE51 , minimoTE44eTE45);

	// rc merges every TE report. Only codes raised with codGravConferma depend on BL(8) in
	// liquida.
	return rc;

}
 	
	
/////////////////////////////////////////////////////////////////////////////////////////////////////
// controlli del record B (frontespizio)

private int liquidaTRecB(boolean primo, boolean secondo) 
{		   
    //inizializzazione del documento, in modo da poterlo utilizzare
    ContenutoDocumento doc = new ContenutoDocumento( recordB, dich );

  //quadro contenitore
  Frontespizio frontespizio = new Frontespizio(d,  doc, "AN");
  
  // Stays 0 for the anagraphic and representative sections built below. Only ImpegnoTrasmettere
  // receives the values later read from AI(4) and AS(5).
  int tipo_fornitore = 0;                 				
  String cf_fornitore = "";
  
  // Runs before any record B check, so the constants in d.getInf() and the d.azzeraRC() call come
  // first.
  valorizzaCostanti( );
  
  int rc = 0;                                      
  // Sets the label reported when the office code is missing: XXB10 outside assistance and XXB12 in
  // it.
  String codUfficio = "XXB10"; 
  if ( assistenza==true )     	
 	codUfficio = "XXB12";    

  // controllo che sia stato inserito il codice dell'ufficio
  // 1016-> Non compilato
  if ( BS(10).trim().length() == 0 )        		
	  rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1016", codUfficio, "", ""));                	   
  else {            	
	  // A non-blank code passes when the run is in assistance, when Util.esisteCodUff accepts it,
	  // or when it is exactly "250".
	  codUfficio = BS(10).trim();			
		  // 1012-> codice ufficio errato 
	      if( ! (  assistenza==true || Util.esisteCodUff(codUfficio) || codUfficio.equals("250") ) )					
	   	   	  rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1012", "XXB10", BS(10), ""));                
  }        		                                                    		
	         	   		         	                	 
  // se la partita IVA e' nulla  
  if (BL(28) == 0)
	  rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB28", "", ""));                
  else if ( !Util.controlloPI( BS(28) ) ) 
	  // 1096 -> Partita IVA errata o inesistente
	  rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1096", "XXB28", BS(28), ""));

  // controllo codice di attività

  // 1016-> Non compilato
  if (BS(32).trim().length()==0)	  
	  rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB32", BS(32), ""));
	  
  // 1024-> Codice attività non valido per il tipo di modello 
  	UtilizzaRisorsa ur;
	// Activity codes are looked up in the "cod_att_10" resource. An unknown code raises 1024 even
	// after a blank code already raised 1016.
	ur = new UtilizzaRisorsa("cod_att_10");

  if (    ur.esisteCodice( BS(32) ) == false )
	  rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1024", "XXB32", BS(32), ""));

 // 4029 -> XXB11 incoerente con il codice di attività
 if ( (BI(11) == 2) && ( BS(32).trim().equals("383210") == false )  &&  ( BS(32).trim().equals("383110") == false ) )
   	 rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "4029", "XXB11", BS(11), ""));                  
	
  // Position 8 is reset to "0" and set to "1" only for BI(11) = 2 together with activity "383110".
  recordB.impostaValore("0",8);          
  if ( ( BI(11) == 2) && BS(32).trim().equals("383110") ) 
	     recordB.impostaValore("1",8);       	   	
	
  // For BI(11) = 2, other activity codes raise 4029 at severity 16 just above. Outside assistance,
  // "383110" also raises 4029, at codGravConferma.
  if ( assistenza==false && ( BI(11) == 2) && ( BS(32).trim().equals("383110") ) )	        
	 rc = Util.aggRc(rc, d.DIA(rc, codGravConferma, codFiscDichiarante, "4029", "XXB11", BS(11), ""));                      				 		 	
	                          	
  // BI(11) = 3 requires activity "244300" and BI(11) = 4 requires "244200", with codes 4031 and
  // 4032.
  if ( ( BI(11) == 3) && ( BS(32).trim().equals("244300") == false ) )		        
	 rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante,"4031", "XXB11", BS(11), ""));                       				     	
	
  if ( ( BI(11) == 4) && ( BS(32).trim().equals("244200") == false ) )		        
    rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "4032", "XXB11", BS(11), ""));
  
  // variabili di controllo P_FISICHE e P_GIUR sull'esistenza o meno di determinati 
  // campi 
  // Controllo esistenza righi sezioni Residenza in P_FISICA  
  boolean presenteDatiPF = false;                                
  // Record ranges 38–60 and 69–88 and positions 25 to 27 decide which kind of anagraphic data is
  // present. The result is then checked against the subject type chosen by the fiscal code length.
  boolean presenteDatiPNF = false;
  if(( Util.esisteAlmenoUnCampo(recordB,38,60) )  ||   ( BS(25).trim().length() != 0 ) || ( BS(26).trim().length() != 0 ) )
    // esisteAlmenoUnCampo() controlla se in un range ci sono campi presenti nel record 
	presenteDatiPF = true;    
    //  controllo esistenza sede legale campi P_GIURIDICHE   
  if( Util.esisteAlmenoUnCampo(recordB,69,88) || ( BS(27).trim().length() != 0 ) )
    presenteDatiPNF = true;					                

  // controllo codici catastali dei comuni
  if( ( !( ComuniProvincia.esisteCodCat( BS(49) ) ) ) && !(BI(49) == 0) )
      rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1012", "XXB49", BS(49), ""));
               
  // Each cadastral code is validated only when its BI value is non-zero, so an empty or zero field
  // passes.
  if ( ( !( ComuniProvincia.esisteCodCat( BS(73) ) ) ) && !(BI(73) == 0) )
  rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1012", "XXB73", BS(73), ""));
  
  if ( ( !( ComuniProvincia.esisteCodCat( BS(78) ) ) ) && !(BI(78) == 0) )
	  rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1012", "XXB78", BS(78), ""));
  
  // controllo Telefono fax e email
  Sezione  sezTel = new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "IVT12_TelefonoFaxEmail");
  frontespizio.aggiungi(sezTel);
  // The contact section is both added to the front page and checked at once.
  sezTel.liquida(); 
  
  // se C.F. ha 16 caratteri controllo la P_FISICA  
  boolean isPF=true;
  // A trimmed fiscal code of exactly 16 characters selects the natural-person branch, and any
  // other length selects the non-natural-person branch.
  if ( codFiscDichiarante.trim().length() != 16 )  //PNF
	  isPF = false;  
  
  // persona fisica o persona non fisica
  if( isPF ) 
  {
	  // Natural persons get the anagraphic and residence sections. Any non-natural-person data
	  // found above raises 1392.
	  frontespizio.aggiungi(new AnagraficaPFContribuente( 	d, doc, frontespizio.getQuadro(), 
			  tipo_fornitore, "IVT12_AnagraficaPF"));
	  // The residence section is given the record B labels it should check, along with the
	  // incoherence severity.
	  Sezione sezRes = new Residenza(d, doc, frontespizio.getQuadro(),"B45",
			  "B46","B48","B47","B49",codGravDatiIncoerenti, true);
	  frontespizio.aggiungi(sezRes);
	  if( presenteDatiPNF )  // è presente un dato di PNF
		  rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1392", "XXB02", BS(2), ""));                               			 
  }
  else 
  {                                        		                 		    		  
	  // Non-natural persons get their own anagraphic section. The registered-office handling
	  // depends on part_Iva and BI(101), as noted in the existing comment.
	  frontespizio.aggiungi( new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(),
			  	tipo_fornitore,"B2","B27"));	                                                                 	
      // A part_Iva shorter than ten characters never matches; VAT numbers with "999" in positions 8 to
      // 10 or XXB101 = 6 skip the registered-office section and require XXB69 instead.
      if( !(  part_Iva.startsWith("999", 7) || BI(101) == 6 ) ) {	                  
 		   frontespizio.aggiungi(new ResidenzaPNFContribuente(d, doc,frontespizio.getQuadro(),
 				  "IVT12_ResidenzaPNFContribuente", false));
      }
      else {			
    	  // 1016 -> Non compilato
    	  if( BS(69).length() == 0 ) 
    		  rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB69", "", ""));                                
      }
  // Natural-person data in a non-natural-person front page raises 1393, and BI(83) = 0 raises
  // 1016.
  if( presenteDatiPF )  // è presente un dato di P_FISICA
	  rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1393", "XXB02", BS(2), ""));
  	
  // 1016-> Non compilato                           		 
  if( BI(83)==0 )
	  rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB83", BS(83), ""));                              			 

  }	// fine else 
          			 	
  // 1016-> Non compilato  - XXB36 anno
  if( BL(36)==0 )
	  rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB36", BS(36), ""));                     
  else {
	  // 4000-> anno precedente a quello corrente
	  if( BL(36) < Integer.parseInt(Util.getDataCorrente().substring(4, 8)) ) 
		  rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "4000", "XXB36", BS(36), ""));          			 		   
  }
  // 1016-> Non compilato                                      			     	
  if( BL(37)==0 )              	
    rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB37", BS(37), ""));     			      

  // The representative section is mandatory for non-natural persons only.
  boolean obb = false;
  if ( !isPF )
	  obb = true;
  // sezione rappresentante, obbligatoria per le persone non fisiche
  frontespizio.aggiungi(new Rappresentante(d,doc, frontespizio.getQuadro(), tipo_fornitore,
				  "IVT12_Rappresentante", obb, true));
		  
      
  // errore se il codice fiscale del contribuente coincide con XXB98
  if (BS(2).equals(BS(98)) ) 
    	rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"1649", "XXB98", BS(98), "" ));

  // A non-zero XXB99 is accepted only with BI(101) equal to 1, 6 or 9; any other value raises
  // 4036.
  if ( BL(99) != 0 ) 
      if ( (BI(101) != 1) && (BI(101) != 6) && (BI(101) != 9) )
           rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"4036", "XXB99", BS(99), "" ));                                           	
    	
  //Dati relativi al rappresentante firmatario         	                                
  if  (Util.esisteAlmenoUnCampo(recordB,98,110))   
  {
		  // The signatory block is checked only when some field in positions 98 to 110 exists.
		  // XXX13 is reported with severity 4, while XXX11 and XXX14 use codGravDatiIncoerenti.
		  String codice = "XXX11";          	              	
		  if (BS(111).length() == 0)                        		
		      rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", codice, "", ""));                        		
           	                                                    	
          codice = "XXX13";                                            
          if (BL(113) == 0)                                  
		      rc = Util.aggRc(rc, d.DIA(rc, 4, codFiscDichiarante, "1016", codice, "", "")); 
                                                                                                			
          codice = "XXX14";
         if( BS(114).length() == 0 )   	  	   	  
             rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", codice, "", "" )); 
      }
      
      // The supplier type and code are read only outside system 6 and outside assistance;
      // otherwise they stay 0 and empty.
      tipo_fornitore = 0;                 				
      cf_fornitore = "";  
      if( !( BaseTelem.currentSystem == 6 ) &&
    		  (assistenza == false) ) {
    	  tipo_fornitore = AI(4); 
          cf_fornitore = AS(5);
  	  
      }
  
      // Outside assistance, BI(31) set without a TE quadro raises 4033, and the signature and
      // transmission sections are added.
      if ( assistenza==false ) 
      {      
    	  //Sezione contenente i dati relativi alla firma della dichiarazione e all'impegno a trasmettere
    	  if( BI(31) != 0 ) 
    		  if( dich.esisteQuadro("TE") == false) 
    			  // 4033 -> Indicazione casella incoerente con la compilazione del quadro
    			  rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "4033", "XXB31", BS(31), ""));  
    	  
          frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B120"));
          
          // Sezione contenente i dati relativi all’impegno a trasmettere
          frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), 
        		  "IVT12_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "01012008"));
          
      } else
      {
    	  // In assistance, the date in position 202 is checked only when some field in positions
    	  // 198 to 202 exists.
    	  boolean sezPresDich = Util.esisteAlmenoUnCampo(recordB,198,202);
      	  String dataImpegno, dataCorrente, dataInizio;
    	  
    	  // An empty date raises 1016. A date that fails Util.controlloData, or falls outside
    	  // 01012012 to today, raises 1015. Example: 15122011 is before the start date and raises
    	  // 1015.
    	  dataImpegno = BS(202).trim();  
          if ( sezPresDich == true )
          {
              dataCorrente = Util.getDataCorrente();
              dataInizio = "01012012";
              //controllo validità data
            if( dataImpegno.length() == 0 )	  // data impegno obbligatoria                                     	  
          	    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXY02", "", "");                      	
            else if( Util.controlloData(dataImpegno) == false )                     	  			
           	    rc = d.DIA(rc, 16 , codFiscDichiarante, "1015", "XXY02", "", "");                                         
            else
            if( Util.isData1compresatraData2eData3(dataImpegno,dataInizio,dataCorrente) == false )
          	    rc = d.DIA(rc, 16, codFiscDichiarante, "1015", "XXY02", "", "");
            
            // A zero BI(200) in the same block raises 1016 on XXY00.
            if ( BI(200) == 0)
            	rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXY00", "", "");			                	
              		  
          }
          
      }
      
      // Runs only after every section has been added, so the sections are processed together. The
      // codes from d.restituisciRC() are then merged into rc.
      frontespizio.liquida();
      return Util.aggRc(rc, d.restituisciRC());

  }	  
/**
* imposto le costanti della liquidazione	 
* 
*/
////////////////////////////////////////////////////////////////////////////
private void valorizzaCostanti( ) {
              
	  // The reference year is derived as the presentation year minus one, so 2012 gives 2011.
	  d.getInf().ANNO_PRESENTAZIONE = 2012;
	  d.getInf().ANNO_RIFERIMENTO = d.getInf().ANNO_PRESENTAZIONE-1;
	  // Called once at the start of liquidaTRecB, before any record B check.
	  d.azzeraRC();               

	  // Same 8 or 14 choice as codGravConferma in liquida, but based on BI(8) and stored in
	  // d.getInf().CONFERMA.
	  if (BI(8) == 1)
		  d.getInf().CONFERMA = 8;
	  else d.getInf().CONFERMA = 14;
	  
	  // WARNING_CONTROLLI is set to 16 only in assistance and is left untouched otherwise.
	  if (assistenza==true)
		  d.getInf().WARNING_CONTROLLI = 16;		      	        	                

    
}  // end valorizzaCostanti



// compone il testo delle osservazioni sui moduli ricalcolati 
private String scriviText( ) {
  // Builds the TT001004 text from moduliRicalcolati, which must not be null here; liquidaTT
  // guarantees this by calling ricalcolaTCeTD first.
  String text = "";
  String modulo = "";
  int mod = 0;
  
  // Stack enumeration runs from the bottom, so modules are listed in the order they were pushed.
  Enumeration<String> elementi = moduliRicalcolati.elements();

  
  // se almeno un modulo e' stato ricalcolato
  if (moduliRicalcolati.size() != 0 ) {
	  
	  text = "*** Osservazioni ***\n";
	  text +="A seguito di variazione dei dati nei quadri TA e/o TB, effettuate dall'utente, e' stato RICALCOLATO il credito (quadro TC) dei moduli: ";
	  
	  
	  while(elementi.hasMoreElements()) {
		  modulo = elementi.nextElement();
		  mod = Util.valoreInt(modulo);
		  // Each suffix is turned into an int with Util.valoreInt and followed by ", " and a
		  // newline. Example: "00000002" then "00000005" append "2, \n5, \n".
		  text += mod + ", \n";				  
	  }	
	  
	  
  } else {
	  // A single space, not an empty string, is written when no module was recalculated.
	  text = " ";
  }

  return text;
}



/**
 * imposta i dati dell'intermediario nel record B
 */

public void resetSezioneIntermediario(RecordParser recB, String datiIntermediario[]) {     	
	
	// datiIntermediario needs at least three elements: index 0 selects the branch, and indexes 1
	// and 2 go to positions 198 and 199 of recB.
	recB.impostaValore(datiIntermediario[1], 198);
	recB.impostaValore(datiIntermediario[2], 199);

	// "13" sets position 200 to "1" and stamps the current date in position 202. Any other value
	// clears both.
	if ( (datiIntermediario[0]).equals("13")) {
		recB.impostaValore("1", 200);
		recB.impostaValore(Util.getDataCorrente(), 202);
	} else {
		recB.impostaValore("0", 200);
        recB.impostaValore("", 202);
        // This write goes to the field recordB, not to the recB parameter, and fills position 214
        // with Util.formNum(17, 0).
        recordB.impostaValore(Util.formNum(17,0), 214);
	}
 
}

///////////////////////////////////////////////////////////////////////////////////////////////////////
  // Valore ( calcolato) è uguale a quello dichiarato con una tolleranza di 1 euro:
	// (Valore calcolato-1,00) <= Valore dichiarato <= (Valore calcolato + 1,00)
  // se la differenza tra valDichiarato e valCalcolato è maggiore di un euro ritorno true
  // es. valCalcolato = 2 valDichiarato = 4 sarà true
  // es. valCalcolato = 2 valDichiarato = 3 sarà false
  ///////////////////////////////////////////////////////////////////////////////////////////
  private boolean tolleranza(double importo1, double importo2) {
	  // Returns true only when the two amounts differ by more than one. Example: 10.00 and 11.50
	  // differ by 1.50, giving true; 10.00 and 10.80 differ by 0.80, giving false.
	  if ( Math.abs(importo1 - importo2) > 1 )
		  return true;		    		    
	  else return false;		    
  }
///////////////////////////////////////////////////////////////////////////////////////////////////////





}
