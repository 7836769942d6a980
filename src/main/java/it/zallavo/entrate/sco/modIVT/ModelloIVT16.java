/*
 * Computes and cross-checks the amounts of a declaration split into sections TA, TB, TC, TD, TE
 * and TT. Each field code is two letters, a three-digit row, a three-character column and an
 * eight-digit module number such as 00000001. liquida runs the full pass: the AN front page
 * through liquidaTRecB, then TA, TB, TC and TD for each module, then TE and the TD/TE cross-check.
 * liquidaAssistenza runs the routine for one named section, and derived totals are written back
 * through inserisciCampo and then compared with the stored value, raising a message only when the
 * two differ by more than 1. The fields max, codiceFiscale, part_Iva and moduliRicalcolati are
 * shared between methods, so max must be set before congruenzaTDTE and ricalcolaTCeTD must run
 * before scriviText.
 */
package it.zallavo.entrate.sco.modIVT;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class ModelloIVT16 extends ModelloLiquidazione implements Assistenza {
	/**
	 * VAT number taken from BS(28) in liquida and liquidaAssistenza; liquidaTD compares TD009001
	 * with it and tests its characters 8 to 10.
	 */
	public String part_Iva = "";
	/**
	 * Module count shared across methods. liquida and ricalcolaTCeTD set it to the largest count
	 * among several sections, while totaleTC7, totaleTD, preparaTT, liquidaTE and
	 * liquidaAssistenza overwrite it with dich.maxModuli(); congruenzaTDTE reads whatever value
	 * was stored last.
	 */
	public int max = 0;

	/**
	 * Set from BS(2) in liquida and passed with every d.DIA call of the section checks.
	 */
	public String codiceFiscale = "";
	/**
	 * Thirteen percentages applied by liquidaTA and liquidaTB, one per row: row r uses
	 * percenEseg[r - 1], so row 1 uses 2 and row 13 uses 22. A 1000.00 base on row 13 gives 1000 *
	 * 22 / 100 = 220.00.
	 */
	double percenEseg[] = { 2, 4, 5, 7.30, 7.5, 7.65, 7.95, 8.30, 8.5, 8.8, 10.0, 12.3, 22 };
	/**
	 * Module codes whose TC inputs disagreed with TA or TB. It is null until ricalcolaTCeTD builds
	 * a new stack, and scriviText reads it in push order.
	 */
	Stack<String> moduliRicalcolati = null;

	/**
	 * Restituisce la versione della classe gestore
	 */
	public String getVersione() {
		return "1.1.0";
	}

	// scrive il valore solo in liquidazione
	private void inserisciCampo(String codice, double valore) {
		String valoreNum = "";
		if (d.getInf().currentSystem == 0) {
			if (valore != 0) {
				valoreNum = Util.format(Util.arrotondaDecimali(valore, 2));
				dich.scriviValoreCampo(codice, valoreNum);
			} else {
				dich.scriviValoreCampo(codice, 0.0);
			}
		}
	}

	/**
	 * Text writer: in currentSystem 0 every code is written. In any other system only codes whose
	 * first character is X, Y or Z are written, and the rest are dropped. Outside system 0 an
	 * empty codice throws StringIndexOutOfBoundsException from charAt(0).
	 */
	private void inserisciCampo(String codice, String valore) {
		if (d.getInf().currentSystem == 0) {

			dich.scriviValoreCampo(codice, valore);
		} else {
			if (codice.charAt(0) == 'X' || codice.charAt(0) == 'Y' || codice.charAt(0) == 'Z') {
				dich.scriviValoreCampo(codice, valore);
			}

		}
	}

	/**
	 * Reads field s from the declaration, converts it with Util.valoreDouble and passes it through
	 * Util.arrotondaDecimali with 2 decimals. Every amount comparison in this class reads its
	 * values through this method.
	 */
	public double D(String s) {
		double num = 0d;
		num = Util.valoreDouble(getDichiarazione().prendiValoreCampo(s));
		return Util.arrotondaDecimali(num, 2);
	}

	/**
	 * Sums TC007002 over modules 1 to dich.maxModuli() and stores that count in max as a side
	 * effect. With TC007002 of 3000.00 in module 1 and 4000.00 in module 2, the result is 7000.00.
	 */
	private double totaleTC7() {
		double TC7Calc = 0;
		max = dich.maxModuli();
		for (int mm =1; mm <= max; mm++) {
			String mod = Util.formNum(8, mm);
			TC7Calc = TC7Calc + D("TC007002" + mod);
		}
		return TC7Calc;
	}

	// Calcolo totale TD006 e TD007

	private double[] totaleTD() {
		// Element 0 collects TD006001 and element 1 collects TD007001 over all modules. The array
		// starts at zeros, so with no modules both totals are 0; this method also overwrites max.
		max = dich.maxModuli();
		double[] totaleTD = new double[2];
		for (int mm = 1; mm <= max; mm++) {
			String mod = Util.formNum(8, mm);
			totaleTD[0] += D("TD006001" + mod);
			totaleTD[1] += D("TD007001" + mod);
		}
		return totaleTD;
	}

	/**
	 * Cross-checks VAT numbers between TD and TE in three passes and returns the merged rc. It
	 * loops over modules 1 to the field max as it stands, so the caller must set max first.
	 */
	private int congruenzaTDTE() {
		int rc=0;
		//verifico se ci sono uguaglianze in TD anche con il max
		Hashtable<String,String> partite_Iva_TD = new Hashtable<String,String>();
		Hashtable<String, String> partite_Iva_TE = new Hashtable<String, String>();
			
			// First pass keys each module's TD009001 value to its field code. A repeated value
			// raises 4035 and keeps the code of the first module that held it.
			for (int i = 1;  i <= max; i++) {
				
				String nModTD = Util.formNum(8, i);
				if(dich.esisteCampo("TD009001"+nModTD)){
					String chiave = S("TD009001"+nModTD);
					if(partite_Iva_TD.containsKey(chiave)){
						rc=d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4035","TD009001" + nModTD,chiave, "");
					}else{
						partite_Iva_TD.put(chiave,"TD009001" + nModTD);
					}
				}
				
		 }
			 //verifico che tutti i TE ci abbiamo una TD corrispondente
		int maxTE = dich.maxModuliDaQuadro("TE");
			for (int i = 1; i <= maxTE; i++) {
				String nModTE = Util.formNum(8, i);
					// Rows 1 to 39 of every TE module are scanned. A row counts only when both its
					// column 001 and its column 002 exist, and a repeated VAT number replaces the
					// stored field code.
					for (int r = 1; r <= 39; r++) {
						String Riga = Util.formNum(3, r);
						if (dich.esisteCampo("TE" + Riga + "001" + nModTE)   && dich.esisteCampo("TE" + Riga + "002" + nModTE)) {
							partite_Iva_TE.put(S("TE" + Riga + "001" + nModTE), "TE" + Riga + "001" + nModTE);
						}
					}
				}		
			//verifica che ogni TD ci sia un TE corrispondente
			Enumeration<String> elenco_partita_iva_TD = partite_Iva_TD.keys();
			// Each TD VAT number is removed from the TE table as it is matched, so anything left
			// afterwards has no TD partner. Example: TD holding A and B with TE holding B and C
			// gives 4017 for A and 4015 for C. Hashtable key order is unspecified, so the order of
			// these messages can vary.
			while (elenco_partita_iva_TD.hasMoreElements()) {
				String chiave = elenco_partita_iva_TD.nextElement();
				String codice = partite_Iva_TD.get(chiave);
				String partita= partite_Iva_TE.remove(chiave);
				if(partita == null){
					rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4017",codice,S(codice), "");
				}	
			}//while TD
			//partite Iva rimaste in TE senza TD corrispondente
			if(!partite_Iva_TE.isEmpty()){
				Enumeration<String>partita_iva = partite_Iva_TE.keys();
				while(partita_iva.hasMoreElements()){
					String chiave = partita_iva.nextElement();
					String codice = partite_Iva_TE.get(chiave);
					rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4015",codice,S(codice), "");
							
				}//hasMoreElements
				return rc;
				
			}
				
		return rc;
	}
	
	/**
	 * Full pass over the declaration; the returned rc merges the codes of every check.
	 */
	public int liquida() {

		// Confirmation severity is 8 when BL(8) is 1 and 14 otherwise. It is read here, before
		// liquidaTRecB stores 0 in recordB position 8.
		this.codGravConferma = (BL(8) == 1 ? 8 : 14);

		int rc = 0;

		int mm = 0;
		// max becomes the largest module count among TA, TB, TC and TD, so a module present in any
		// of these sections gets its own loop iteration.
		this.max = dich.maxModuliDaQuadro("TA");
		this.max = Math.max(this.max, dich.maxModuliDaQuadro("TB"));
		this.max = Math.max(this.max, dich.maxModuliDaQuadro("TC"));
		this.max = Math.max(this.max, dich.maxModuliDaQuadro("TD"));

		// More than 10000 modules stops the pass at once with 1034, before any section is checked.
		if (this.max > 10000) {
			return rc = d.DIA(rc, 16, codiceFiscale, "1034", "XXD", max, "");
		}

		// These assignments come before liquidaTRecB and the section routines, which pass
		// codiceFiscale, codFiscDichiarante, codGravDatiIncoerenti and part_Iva on to d.DIA and to
		// the TD checks.
		this.codiceFiscale = BS(2);
		this.codFiscDichiarante = this.BS(2);
		this.codGravDatiIncoerenti = 16;
		this.part_Iva = BS(28);
		// Se non esistono Moduli
		if (dich.size() == 0) {
			rc = d.DIA(rc, 16, codiceFiscale, "1028", "", "", "");
		}

		//controllo che non sia solo AN
		if ((dich.esisteQuadro("AN") && !dich.esisteQuadro("TA")) && (!dich.esisteQuadro("TB"))&&(!dich.esisteQuadro("TB"))
				&& (!dich.esisteQuadro("TC"))&& (!dich.esisteQuadro("TE"))){
			// An AN section without TA, TB, TC and TE raises the same 1028 as an empty
			// declaration.
			rc = d.DIA(rc, 16, codiceFiscale, "1028", "", "", "");
		}
		//Eseguo la liquidazione di tutti gli altri Quadri
		rc = Util.aggRc(rc, liquidaTRecB(false,false));
		// The front page is checked first, then modules 1 to max in order. liquidaTC runs for
		// every module whether or not a TC section exists for it, so its comparisons with TA and
		// TB are always made.
		for (mm = 1; mm <= max; mm++) {
			String nMod = Util.formNum(8, mm);

			if (dich.esisteQuadroModulo("TA"+ nMod)) {
				rc = Util.aggRc(rc, liquidaTA(nMod));
			}

			if (dich.esisteQuadroModulo("TB"+ nMod)) {
				rc = Util.aggRc(rc, liquidaTB(nMod));
			}

			
			rc = Util.aggRc(rc, liquidaTC(nMod));
			
			

			if (dich.esisteQuadroModulo("TD"+ nMod)) {
				rc = Util.aggRc(rc, liquidaTD(nMod));
			}

			
			// A module that holds TA, TB or TC but no TD raises 4018.
			if ((dich.esisteQuadroModulo("TA"+ nMod) 
					|| dich.esisteQuadroModulo("TB"+ nMod) 
					|| dich.esisteQuadroModulo("TC"+ nMod)) 
					&& !dich.esisteQuadroModulo("TD"+ nMod)) {
				rc = d.DIA(rc, 16, codiceFiscale, "4018", "TD", "", "");
			}
		}//for	
			// TE is checked once for the whole declaration. Without TE, 4016 is raised only when
			// max exceeds 1, so a declaration with a single module may omit TE.
			if (dich.esisteQuadro("TE"))
			{
				rc = Util.aggRc(rc, liquidaTE());
			} else {
				if(max>1) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale, "4016", "TE","", "");
				}
			}				
			
			// verificare se ci sono uguaglianze in partita Iva nel quadro TD
				rc = Util.aggRc(rc, congruenzaTDTE());

		return rc;
	}

	/**
	 * Runs the routine for the one section named by quadro, using module modulo where the routine
	 * takes one. currentSystem is forced to 0 so inserisciCampo writes every computed value, every
	 * severity is set to 16, and the return codes of the called routines are discarded.
	 */
	public void liquidaAssistenza(String quadro, String modulo) {

		d.getInf().ASSISTENZA = true;
		d.getInf().currentSystem = 0;

		this.codFiscDichiarante = this.BS(2).trim();

		this.CODWARNING = 16;
		this.codGravConferma= 16;
		this.codGravDatiIncoerenti= 16;

		this.part_Iva = BS(28);
		if (quadro.equals("AN")) {
			liquidaTRecB(false,false);
		}
		// max is refreshed from dich.maxModuli() before the TA to TT routines, some of which loop
		// over it.
		max = dich.maxModuli();
		if (quadro.equals("TA")) {
			liquidaTA(modulo);
		}
		if (quadro.equals("TB")) {
			liquidaTB(modulo);
		}
		if (quadro.equals("TC")) {
			liquidaTC(modulo);			

		}
		if (quadro.equals("TD")) {
			liquidaTD(modulo);
		}
		if (quadro.equals("TE")) {
			liquidaTE();
		}

		// For TT, TC and TD are recomputed for every module and the summary note is written; see
		// liquidaTT.
		if (quadro.equals("TT")) {
			liquidaTT();
		}


	}

	/**
	 * Builds the TT summary. It sets recordB flags, reruns the TD/TE cross-check, recomputes TC
	 * and TD for every module, and writes the note that lists the recalculated modules. The local
	 * max shadows the field, which ricalcolaTCeTD overwrites.
	 */
	private int liquidaTT() {
		int rc=0;
		int max = dich.maxModuli();
		String mod1 = "00000001";
		// Position 31 of recordB becomes 1 when TE exists and 0 otherwise. It is set before
		// ricalcolaTCeTD runs liquidaTD, which tests BI(31).
		if (dich.esisteQuadro("TE")) {
			recordB.impostaValore("1",31);
		} else {
			recordB.impostaValore("0",31);
		}
		if (max>1 & !dich.esisteQuadro("TE")) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4016","TE","","");
		}
		congruenzaTDTE();
		// ricalcolaTCeTD must come before scriviText, which reads the moduliRicalcolati stack that
		// ricalcolaTCeTD creates; calling scriviText first would dereference null.
		ricalcolaTCeTD();
		if (dich.esisteQuadro("TE")) {
			// The module count goes to recordB position 197 as 8 digits, and TT001003 is then
			// filled from BS(197).
			recordB.impostaValore(Util.formNum(8,max),197);
			inserisciCampo("TT001003" + mod1, BS(197));
		}
		
		inserisciCampo("TT001004" + mod1, scriviText());
		// Position 203 records whether BS(198) holds any text: 1 if it does, 0 if it is empty.
		recordB.impostaValore("1",120);
		if(BS(198).length()!=0){
			recordB.impostaValore("1",203);
		}else{
			recordB.impostaValore("0",203);
		}
		return rc ;
	}

	/**
	 * Per-module TA check. For rows 1 to 13 it computes the tax from the base and the row's
	 * percentage and writes it to column 002. It then adds the bases and the stored taxes into the
	 * row 22 totals.
	 */
	private int liquidaTA(String mod) {
		int rc = 0;
		double TA022001Calc = 0;
		double TA022002Calc = 0;
		String nRiga = "";

		double appoggioArr = 0;

		double dichImpon = 0;
		double dichImpos = 0;

		for ( int rr = 1; rr < 14; rr++) {
			nRiga = Util.formNum(3, rr);
			if (dich.esisteQuadroRiga("TA"+nRiga+mod)) {

				dichImpon = D("TA" + nRiga + "001" + mod);
				// Example: row 11 uses percenEseg[10] = 10.0, so a base of 5000.00 gives 500.00.
				appoggioArr = Util.arrotondaDecimali(dichImpon *percenEseg[rr - 1]/100 , 2);

				inserisciCampo("TA" + nRiga + "002" + mod,appoggioArr);
				// Column 002 is read back so the total uses the stored tax. Outside currentSystem
				// 0 that is the declared value, and a gap of more than 1 from the computed tax
				// raises 1018 at confirmation severity.
				dichImpos = D("TA" + nRiga + "002" + mod);
				
				TA022001Calc = TA022001Calc + dichImpon;
				TA022002Calc = TA022002Calc + dichImpos;

				// Tolleranza di 1 euro
				if ((appoggioArr != dichImpos) && (tolleranza(appoggioArr,dichImpos))) {
					rc = d.DIA(rc, codGravConferma,
							codiceFiscale, "1018", "TA" + nRiga + "002" + mod,dichImpos, appoggioArr);
				}
			}
		}

		// The TA022001 base total adds TA020001 and TA021001 to the summed row bases, while
		// TA022002 holds only the row taxes.
		TA022001Calc += D("TA020001" + mod) + D("TA021001" + mod);
		inserisciCampo("TA022001" + mod, TA022001Calc);
		inserisciCampo("TA022002" + mod, TA022002Calc);

		// Tolleranza di 1 euro
		if ((TA022001Calc != D("TA022001" + mod)) &&  (tolleranza(TA022001Calc,D("TA022001" + mod)))) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "1018", "TA022001" + mod,D("TA022001" + mod), TA022001Calc);
		}

		// Tolleranza di 1 euro
		if ((TA022002Calc != D("TA022002" + mod))&&(tolleranza(TA022002Calc,D("TA022002" + mod)))) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "1018", "TA022002" + mod,D("TA022002" + mod), TA022002Calc);
		}

		// TA024002 is built from the stored TA022002, not from the local total, so it follows what
		// was actually written or declared.
		double TA024002Calc = D("TA022002" + mod)+ D("TA023001" + mod);
		inserisciCampo("TA024002" + mod, TA024002Calc);

		// Tolleranza di 1 euro
		if ((TA024002Calc != D("TA024002" + mod))&&(tolleranza(TA024002Calc,D("TA024002" + mod)))) {				
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "1018", "TA024002" + mod,D("TA024002" + mod), TA024002Calc);
		}

		// TA032001 = TA022001 + TA030001 + TA031001, again computed from stored values.
		double TA032001Calc = D("TA022001" + mod)+ D("TA030001" + mod) + D("TA031001" + mod);
		inserisciCampo("TA032001" + mod, TA032001Calc);
	if ((TA032001Calc != D("TA032001" + mod))&&(tolleranza(TA032001Calc,D("TA032001" + mod)))) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "1018", "TA032001" + mod,D("TA032001" + mod), TA032001Calc);
		}

		// 4012 is raised when TA033001 exceeds the stored TA022001 total.
		if (D("TA033001" + mod) > D("TA022001" + mod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4012", "TA033001" + mod,D("TA033001" + mod), "");
		}

		return rc;
	}

	/**
	 * Uses the same row loop and percentages as liquidaTA, applied to TB. Unlike TA, no extra rows
	 * are added to the TB020001 base total.
	 */
	private int liquidaTB(String mod) {
		int rc = 0;
		double TB020001Calc = 0;
		double TB020002Calc = 0;
		String nRiga = "";
		double appoggioArr = 0;
		double dichImpon =0;
		double dichImpos = 0;
		
		for ( int rr = 1; rr < 14; rr++) {
			nRiga = Util.formNum(3, rr);

					if (dich.esisteQuadroRiga("TB"+nRiga+mod)) {
						

			dichImpon = D("TB" + nRiga + "001" + mod);
				appoggioArr = Util.arrotondaDecimali(dichImpon * percenEseg[rr - 1] / 100, 2);
				inserisciCampo("TB" + nRiga + "002" + mod,appoggioArr);

				dichImpos = D("TB" + nRiga + "002" + mod);
				
				TB020001Calc = TB020001Calc + dichImpon;
				
				TB020002Calc = TB020002Calc + dichImpos;

				// Tolleranza di 1 euro
				if ((appoggioArr != dichImpos) && (tolleranza(appoggioArr,dichImpos))) {
					rc = d.DIA(rc, codGravConferma,codiceFiscale, "1018", "TB" + nRiga + "002" + mod,dichImpos, appoggioArr);
				}
			}
		}

		inserisciCampo("TB020001" + mod, TB020001Calc);
		inserisciCampo("TB020002" + mod, TB020002Calc);

		// Tolleranza di 1 euro
		if ((TB020001Calc != D("TB020001" + mod)) &&(tolleranza(TB020001Calc,D("TB020001" + mod)))) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "1018", "TB020001" + mod,D("TB020001" + mod), TB020001Calc);
		}
		// Tolleranza di 1 euro
		if ((TB020002Calc != D("TB020002" + mod)) && (tolleranza(TB020002Calc,D("TB020002" + mod))) ) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "1018", "TB020002" + mod,D("TB020002" + mod), TB020002Calc);
		}

		// TB022002 = stored TB020002 + TB021001.
		double TB022002Calc = D("TB020002" + mod) + D("TB021001" + mod);
		inserisciCampo("TB022002" + mod, TB022002Calc);
		// Tolleranza di 1 euro
		if ((TB022002Calc != D("TB022002" + mod))&&(tolleranza( TB022002Calc, D("TB022002" + mod)))) {				
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "1018", "TB022002" + mod,D("TB022002" + mod), TB022002Calc);
		
		}

		// 4013 is raised when TB033001 exceeds the stored TB020001 total.
		if (D("TB033001" + mod) > D("TB020001" + mod)) {				
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4013", "TB033001" + mod,D("TB033001" + mod), "");
		}

		return rc;

	}


	/**
	 * Checks one module's TC chain against TA and TB. TC001001 should match TA024002 and TC004002
	 * should match TB032001, each within 1; then TC003001, TC006002 and TC007002 are derived and
	 * compared.
	 */
	private int liquidaTC(String mod) {
		int rc = 0;
		double TC003001Calc = 0;
		double TC006002Calc =0;
		double TC007002Calc =0;
		double impMinimo=2582.28;
		
		// Tolleranza di 1 euro
		if (D("TC001001" + mod) != D("TA024002" + mod)&& (tolleranza(D("TC001001" + mod) , D("TA024002" + mod)))) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4002", "TC001001" + mod,D("TC001001" + mod),D("TA024002" + mod));
		}

		// TC003001 = TC001001 + TC002001.
		TC003001Calc = D("TC001001" + mod) + D("TC002001" + mod);
		inserisciCampo("TC003001" + mod, TC003001Calc);

		// Tolleranza di 1 euro
		if ((TC003001Calc != D("TC003001" + mod))&&(tolleranza(TC003001Calc,D("TC003001" + mod)))) {				
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4003", "TC003001" + mod, D("TC003001" + mod),TC003001Calc);
		}

		// Tolleranza di 1 euro
		if (D("TC004002" + mod) != D("TB032001" + mod)&& (tolleranza(D("TC004002" + mod) , D("TB032001" + mod)))) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4004", "TC004001" + mod, D("TC004001" + mod),D("TB032001" + mod));
		}
		// TC006002 = TC004002 + TC005002.
		TC006002Calc = D("TC004002" + mod) + D("TC005002" + mod);
		inserisciCampo("TC006002" + mod, TC006002Calc);

		// Tolleranza di 1 euro
		if ((TC006002Calc != D("TC006002" + mod)) && (tolleranza(TC006002Calc,D("TC006002" + mod)))) {				
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4005", "TC006002" + mod, D("TC006002" + mod),TC006002Calc);
		}
		
		// TC007002 is the excess of TC006002 over TC003001, floored at 0. For example, 10000.00
		// against 6000.00 gives 4000.00, while 5000.00 against 6000.00 gives 0.
		TC007002Calc =Math.max(0d, (D("TC006002" + mod)) - (D("TC003001" + mod)));		
		inserisciCampo("TC007002" + mod, TC007002Calc);
		// Tolleranza di 1 euro
		if ((TC007002Calc != D("TC007002" + mod))&&(tolleranza(TC007002Calc,D("TC007002" + mod)))) {				
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4006","TC007002" + mod, D("TC001001" + mod),D("TA015002" + mod));
		}

		// Credito sotto l'importo minimo
			if (D("TC007002" + mod) < impMinimo) {				
				// Any stored TC007002 below 2582.28, including 0, raises 4007.
				rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4007", "TC007002" + mod,D("TC007002" + mod),impMinimo);
			}
		
		return rc;

	}
	/**
	 * Recomputes one module's TC fields without any checks. It zeroes the five derived fields,
	 * copies TA024002 into TC001001 and TB032001 into TC004002, then derives TC003001, TC006002
	 * and TC007002 as liquidaTC does. Writes happen only in currentSystem 0.
	 */
	public void preparaTC(String mod){

		double TC003001Calc = 0;
		double TC006002Calc =0;
		double TC007002Calc =0;

		
		// The int 0 widens to double, so the numeric overload of inserisciCampo is used and stores
		// 0.0.
		inserisciCampo("TC001001" + mod, 0);
		inserisciCampo("TC003001" + mod, 0);
	
		inserisciCampo("TC004002" + mod, 0);
		inserisciCampo("TC006002" + mod, 0);
	
		inserisciCampo("TC007002" + mod, 0);
				
		
		
		// Each sum reads the fields just written through D, so later steps use stored values
		// rather than locals.
		inserisciCampo("TC001001" + mod, D("TA024002" + mod));
		TC003001Calc = D("TC001001" + mod) + D("TC002001" + mod);
		inserisciCampo("TC003001" + mod, TC003001Calc);
	
		
		inserisciCampo("TC004002" + mod, D("TB032001" + mod));
		TC006002Calc = D("TC004002" + mod) + D("TC005002" + mod);
		inserisciCampo("TC006002" + mod, TC006002Calc);
		
		TC007002Calc = Math.max(0d, (D("TC006002" + mod)) - (D("TC003001" + mod)));		
		inserisciCampo("TC007002" + mod, TC007002Calc);
		
		}
	
	/**
	 * Fills the TT totals in module 00000001. It zeroes TT001001 to TT001004 and then stores the
	 * TD006001 and TD007001 totals. When TE exists and TE043001 differs from the summed TC007002
	 * by more than 1, preparaTE rewrites it. The method always returns 0.
	 */
	public int preparaTT() {

		int rc = 0;
		this.max = dich.maxModuli();

		String mod1 = "00000001";

		inserisciCampo("TT001001" + mod1, 0);
		inserisciCampo("TT001002" + mod1, 0);
		inserisciCampo("TT001003" + mod1, 0);
		inserisciCampo("TT001004" + mod1, "");

		double[] totaleTD = totaleTD();
		inserisciCampo("TT001001" + mod1, totaleTD[0]);
		inserisciCampo("TT001002" + mod1, totaleTD[1]);

		// Tolleranza di 1 euro
		if ((dich.esisteQuadro("TE") && D("TE043001" + mod1) != totaleTC7())&& (tolleranza(D("TE04300100000001") , totaleTC7()))) {
			// TE04300100000001 is the same field as TE043001 + mod1.
			preparaTE();
		}
		
		return rc;

	}

	/**
	 * Recomputes TC and TD for every module. Each module whose TC inputs disagreed with TA or TB
	 * by more than 1 is recorded in moduliRicalcolati.
	 */
	private int ricalcolaTCeTD() {
		int rc=0;
		double impMinimo=2582.28;
		
	 String mod= "";
	 // A fresh stack is created on each call, so scriviText lists only the modules found in this
	 // run.
	 moduliRicalcolati = new Stack<String>();
	
		this.max = dich.maxModuliDaQuadro("TA");
		this.max = Math.max(this.max, dich.maxModuliDaQuadro("TB"));
		this.max = Math.max(this.max, dich.maxModuliDaQuadro("TC"));
		this.max = Math.max(this.max, dich.maxModuliDaQuadro("TDB"));
		// Both comparisons must run before preparaTC. In currentSystem 0, preparaTC overwrites
		// TC001001 and TC004002 with the TA and TB values, and after that the difference would no
		// longer show.
		for (int mm =1; mm <= max; mm++) {
			
			mod = Util.formNum(8, mm);
			// flagErrore stops a module from being pushed twice when both TC001001 and TC004002
			// disagree. Example: TA024002 at 5000.00 with TC001001 at 4000.00 pushes the module
			// once.
			int flagErrore = 0;
			if (D("TC001001" + mod) != D("TA024002" + mod)&& (tolleranza(D("TC001001" + mod) , D("TA024002" + mod)))) {
				moduliRicalcolati.push(mod);
				flagErrore=1;
			}
			if (D("TC004002" + mod) != D("TB032001" + mod)&& (tolleranza(D("TC004002" + mod) , D("TB032001" + mod)))&&flagErrore==0) {
				moduliRicalcolati.push(mod);
				flagErrore=1;
			}

			
			preparaTC(mod);
			// The same 2582.28 floor as in liquidaTC, here applied to the recomputed TC007002.
			if (D("TC007002" + mod) < impMinimo) {				
				rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4007", "TC007002" + mod,D("TC007002" + mod),impMinimo);
			}
				
			
			// liquidaTD's checks then see the recomputed TC007002.
			liquidaTD(mod);
			}

			return rc;

	}

	/**
	 * Validates one TD module. It checks the choice flags in rows 1 to 5, the TD006 and TD007
	 * amounts against TC007002 and against the flag at BI(31), the VAT number rules, the TD008
	 * endorsement and signature rows, and the TD009 fields.
	 */
	private int liquidaTD(String mod) {
		int rc = 0;
		// 4052 is raised when the five TD00x001 values add up to more than 1.
		if ((I("TD001001" + mod) + I("TD002001" + mod) + I("TD003001" + mod)
				+ I("TD004001" + mod) + I("TD005001" + mod)) > 1) {
			rc = d.DIA(rc, codGravConferma,codiceFiscale, "4052", "","", "");
		}

		// 4019 is raised when none of the five fields exists.
		if (!dich.esisteCampo("TD001001" + mod) 
				&& !dich.esisteCampo("TD002001" + mod)
				&& !dich.esisteCampo("TD003001" + mod)
				&& !dich.esisteCampo("TD004001" + mod)
				&& !dich.esisteCampo("TD005001" + mod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4019", "TD001001" + mod,"", "");
		}

		if (!dich.esisteCampo("TD001001" + mod)) {
			if (dich.esisteCampo("TD001002" + mod)) {
				rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4023", "TD001002" + mod, S("TD001002" + mod), "");
			}
			if (dich.esisteCampo("TD001003" + mod)) {
				rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4023", "TD001003" + mod, S("TD001003" + mod), "");
			}
		}
		if (dich.esisteCampo("TD001002" + mod)	&& dich.esisteCampo("TD001003" + mod)) {
			if (D("TD001002" + mod) > D("TD001003" + mod)) {
				rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4024", "TD001002" + mod,S("TD001002" + mod), "");
			}
		}

		if (!dich.esisteCampo("TD002001" + mod) 
				&& dich.esisteCampo("TD002002" + mod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale,"4025","TD002002" + mod,S("TD002002" + mod),  "");
		}

		// TD006 and TD007 must carry an amount when BI(31) is not 1 (4053), and must both be 0
		// when it is 1 (4057).
		if (D("TD006001" + mod) == 0
				&& D("TD007001" + mod) == 0
				&& BI(31) != 1) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale,"4053","TD006001" + mod, "", "");
		}
		
		if ((D("TD006001" + mod) != 0
				|| D("TD007001" + mod) != 0) && BI(31) == 1) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale,"4057","TD006001" + mod, "", "");
		}

		
				
		// TD006 + TD007 non superiore a TC007, con tolleranza di 1 euro
		if ((D("TD006001" + mod) + D("TD007001" + mod))> D("TC007002"+ mod)+1) {
				
			// The limit allows 1 of slack: with TC007002 at 4000.00, TD006 + TD007 of 4000.50
			// passes, while 4001.01 raises 4008.
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4008","TD006001" + mod,D("TD006001" + mod) + D("TD007001" + mod), D("TC007002"+ mod));
		

		}
		
		// TD004001 -- TD009001
		if (dich.esisteCampo("TD004001" + mod)) {
		
			// With TD004001 set, 4021 is raised unless the VAT number in play has 999 at
			// characters 8 to 10. When TD009001 is absent or equal to part_Iva, that number is the
			// declaration's own part_Iva, and B101 equal to 6 also exempts; otherwise it is
			// TD009001 itself.
			if (dich.esisteCampo("TD009001"+ mod)) {
				if (S("TD009001"+ mod).equals(part_Iva)) {
					// Characters 8-10 of the partita IVA are compared with "999". A "999" there,
					// or B101 equal to 6, exempts the TD004 flag from 4021. A partita IVA
					// shorter than 10 characters never matches.
					if ((!part_Iva.startsWith("999", 7))&& (BI(101)!=6)){						
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4021", "TD004001" + mod,"", "");
					}
				} else {
					// substring(7, 10) needs TD009001 to hold at least 10 characters; a shorter
					// value throws StringIndexOutOfBoundsException.
					if (!S("TD009001"+ mod).substring(7, 10).equals("999") ) {
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4021", "TD004001" + mod,"", "");
					}
				}
			} else {
				if ((!part_Iva.startsWith("999", 7))&& (BI(101)!=6)) {
					rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4021", "TD004001" + mod,"", "");
				}
				
			}
		}		//Sezione TD008
		// Inside this block the endorsement fields (TD008005 to TD008008) and the signature rows
		// 09 to 13, columns A to D, are checked for completeness.
		if (dich.esisteQuadroRiga("TD008")) {
			if (!dich.esisteCampo("TD006001" + mod)&&BI(31) != 1) {
				rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4036","TD008001" + mod, "", "");
			}
			// 4037 is raised when TD008001 is 7, BI(36) is 2015 and BI(37) is 1. 4038 is raised
			// when TD008001 is 6 and TD008002 has no amount.
			if ( I("TD008001" + mod) == 7 &&  BI(36) == 2015&&BI(37) == 1) {
				rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4037","TD008001" + mod, "", "");
			}
			if ( I("TD008001" + mod) == 6 &&  D("TD008002" + mod) == 0) {
				rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4038","TD008002" + mod, "", "");
			}
			
			boolean esisteVisto= false;
			boolean esisteSottoscrizioneRigo1= false;
			boolean esisteSottoscrizioneRigo2= false;
			boolean esisteSottoscrizioneRigo3= false;
			boolean esisteSottoscrizioneRigo4= false;
			boolean esisteSottoscrizioneRigo5= false;
			boolean esisteSottoscrizione=false;
			
			// esisteVisto is true when any endorsement field exists. Each
			// esisteSottoscrizioneRigoN is true when any of columns A to D of that row exists.
			if(dich.esisteCampo("TD008005" + mod)||dich.esisteCampo("TD008006" + mod)
					||dich.esisteCampo("TD008007" + mod)||dich.esisteCampo("TD008008" + mod)){
				esisteVisto= true;
			}
		
			if(dich.esisteCampo("TD00809A" + mod)||dich.esisteCampo("TD00809B" + mod)
					||dich.esisteCampo("TD00809C" + mod)||dich.esisteCampo("TD00809D" + mod)){
				esisteSottoscrizioneRigo1= true;
			}
			if(dich.esisteCampo("TD00810A" + mod)||dich.esisteCampo("TD00810B" + mod)
					||dich.esisteCampo("TD00810C" + mod)||dich.esisteCampo("TD00810D" + mod)){
				esisteSottoscrizioneRigo2= true;
			}
			if(dich.esisteCampo("TD00811A" + mod)||dich.esisteCampo("TD00811B" + mod)
					||dich.esisteCampo("TD00811C" + mod)||dich.esisteCampo("TD00811D" + mod)){
				esisteSottoscrizioneRigo3= true;
			}
			if(dich.esisteCampo("TD00812A" + mod)||dich.esisteCampo("TD00812B" + mod)
					||dich.esisteCampo("TD00812C" + mod)||dich.esisteCampo("TD00812D" + mod)){
				esisteSottoscrizioneRigo4= true;
			}
			if(dich.esisteCampo("TD00813A" + mod)||dich.esisteCampo("TD00813B" + mod)
					||dich.esisteCampo("TD00813C" + mod)||dich.esisteCampo("TD00813D" + mod)){
				esisteSottoscrizioneRigo5= true;
			}
			if ( esisteSottoscrizioneRigo1 || esisteSottoscrizioneRigo2|| esisteSottoscrizioneRigo3|| esisteSottoscrizioneRigo4|| esisteSottoscrizioneRigo5) {
				esisteSottoscrizione=true;
			}
			boolean presRequisiti= false;
			if(esisteSottoscrizione || esisteVisto){
				presRequisiti =true;
			}
			// 4039 is raised when TD008003 is 1, unless there is an endorsement or a signature and
			// TD008004 also exists.
			if ( I("TD008003" + mod) == 1 		&& (!	(	presRequisiti	&& dich.esisteCampo("TD008004" + mod)))) {
				rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4039","TD008003" + mod,"","");
			}
			
			// TD008004 must be set exactly when one of TD00804A, B or C is nonzero. 4040 is raised
			// if one is nonzero but TD008004 is 0; 4041 if none is but TD008004 is 1.
			if (	(	I("TD00804A" + mod)	+I("TD00804B" + mod)+I("TD00804C" + mod)) >0 		&& I("TD008004" + mod)==0 ) {
				rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4040","TD008004" + mod,"","");
			}
			if (	(	I("TD00804A" + mod)	+I("TD00804B" + mod)+I("TD00804C" + mod)) ==0 		&& I("TD008004" + mod)==1 ) {
				rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4041","TD008004" + mod,"","");
			}
			// Endorsement rules: exactly one of TD008005 and TD008007 must exist (4042, 4043);
			// TD008006 goes only together with TD008005 (4044, 4054); and TD008008 is always
			// required (4045).
			if (	esisteVisto	) {
				if( (dich.esisteCampo("TD008005" + mod) && dich.esisteCampo("TD008007" + mod))){
					rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4042","TD008005" + mod,"","");
				}
				if( (!dich.esisteCampo("TD008005" + mod) && !dich.esisteCampo("TD008007" + mod))){
					rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4043","TD008005" + mod,"","");
				}
				if( (!dich.esisteCampo("TD008005" + mod) && dich.esisteCampo("TD008006" + mod))){
					rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4044","TD008005" + mod,"","");
				}
				if( (dich.esisteCampo("TD008005" + mod) && !dich.esisteCampo("TD008006" + mod))){
					rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4054","TD008006" + mod,"","");
				}
				if( (!dich.esisteCampo("TD008008" + mod))){
					rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4045","TD008008" + mod,"","");
				}
			}// fine esisteVisto
			if (	esisteSottoscrizione	) {
				//1  
				if( esisteSottoscrizioneRigo1){
					if	(!	 dich.esisteCampo("TD00809A" + mod)){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4046","TD00809A" + mod,"","");
					}
					if	(!	 dich.esisteCampo("TD00809B" + mod)){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4047","TD00809B" + mod,"","");
					}
					if((I("TD00809A" + mod )==3) 
							&& (S("TD00809B" + mod).length()!=11)){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4048","TD00809B" + mod,"","");
					}
					if( ((I("TD00809A" + mod )!=3) 	&&	!	 dich.esisteCampo("TD00809C" + mod))){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4049","TD00809C" + mod,"","");
					}
				} // fine Sottoscrizione rigo1
				//2  
				if( esisteSottoscrizioneRigo2){
					if	(!	 dich.esisteCampo("TD00810A" + mod)){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4046","TD00810A" + mod,"","");
					}
					if	(!	 dich.esisteCampo("TD00810B" + mod)){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4047","TD00810B" + mod,"","");
					}
					if((I("TD00810A" + mod )==3) 
							&& (S("TD00810B" + mod).length()!=11) ) {
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4048","TD00810B" + mod,"","");
					}
					if( ((I("TD00810A" + mod )!=3) 	&&	!	 dich.esisteCampo("TD00810C" + mod))){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4049","TD00810C" + mod,"","");
					}
				} // fine Sottoscrizione rigo2
				//3   
				if( esisteSottoscrizioneRigo3){
					if	(!	 dich.esisteCampo("TD00811A" + mod)){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4046","TD00811A" + mod,"","");
					}
					if	(!	 dich.esisteCampo("TD00811B" + mod)){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4047","TD00811B" + mod,"","");
					}
					if((I("TD00811A" + mod )==3) 
							&& (S("TD00811B" + mod).length()!=11)) {
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4048","TD00811B" + mod,"","");
					}
					if( ((I("TD00811A" + mod )!=3) 	&&	!	 dich.esisteCampo("TD00811C" + mod))){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4049","TD00811C" + mod,"","");
					}
				} // fine Sottoscrizione rigo3		
				//4 
				if( esisteSottoscrizioneRigo4){
					if	(!	 dich.esisteCampo("TD00812A" + mod)){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4046","TD00812A" + mod,"","");
					}
					if	(!	 dich.esisteCampo("TD00812B" + mod)){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4047","TD00812B" + mod,"","");
					}
					if((I("TD00812A" + mod )==3) 
							&& (S("TD00812B" + mod).length()!=11)) {
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4048","TD00812B" + mod,"","");
					}
					if( ((I("TD00812A" + mod )!=3) 	&&	!	 dich.esisteCampo("TD00812C" + mod))){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4049","TD00812C" + mod,"","");
					}
				} // fine Sottoscrizione rigo4		
				//5
				if( esisteSottoscrizioneRigo5){
					if	(!	 dich.esisteCampo("TD00813A" + mod)){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4046","TD00813A" + mod,"","");
					}
					if	(!	 dich.esisteCampo("TD00813B" + mod)){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4047","TD00813B" + mod,"","");
					}
					if((I("TD00813A" + mod )==3) 
							&& (S("TD00813B" + mod).length()!=11) ) {
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4048","TD00813B" + mod,"","");
					}
					if( ((I("TD00813A" + mod )!=3) 	&&	!	 dich.esisteCampo("TD00813C" + mod))){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4049","TD00813C" + mod,"","");
					}
				} // fine Sottoscrizione rigo5				
				// 4050 is raised when a later signature row has 4 in column A but row 09 does not.
				if( ((I("TD00810A" + mod )==4) 	|| (I("TD00811A" + mod )==4) || (I("TD00812A" + mod )==4)|| (I("TD00813A" + mod )==4)) && I("TD00809A" + mod )!=4){
						rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4050","TD00809A" + mod,"","");
				}
				// 4051 is raised when TD00809A is 2 and the column A values of the later rows all
				// differ from the codes tested here.
				if( (I("TD00809A" + mod )==2) 	&& (I("TD00810A" + mod )!=3)	&& (I("TD00811A" + mod )!=3)&& (I("TD00812A" + mod )!=4)&& (I("TD00813A" + mod )!=3)){
					rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale,"4051","TD00809A" + mod,"","");
				}
			} // fine esisteSottoscrizione
		}
	
		// Every module after the first needs TD009001 (4028). Integer.parseInt turns 00000002 into
		// 2, so only module 00000001 is exempt.
		if (Integer.parseInt(mod)>1
				&& !dich.esisteCampo("TD009001"+ mod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4028","TD009001" + mod,S("TD009001"+ mod),"");
		}
		// 4056 is raised when TD009002 exists without TD009001, and 4058 when TD009002 exceeds
		// TC007002.
		if (dich.esisteCampo("TD009002"+ mod)
				&& !dich.esisteCampo("TD009001"+ mod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4056","TD009002" + mod,S("TD009002"+ mod),"");
		}
		if(D("TD009002"+ mod)>D("TC007002" + mod)){
			rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale,"4058","TD009002" + mod,S("TD009002"+ mod), "");
		}
		return rc;
	}

	/**
	 * Checks the TE section, whose rows 1 to 39 may be spread over every module, and writes its
	 * totals into module 00000001.
	 */
	private int liquidaTE() {
		int rc = 0;
		int mm = 0;

		// 4027 is raised when codFiscDichiarante is 16 characters long after trimming.
		if (dich.esisteQuadro("TE")) {
			if (codFiscDichiarante.trim().length() == 16)
				rc = d.DIA(rc, 16, codiceFiscale, "4027", "TE", "", "");
		}

		this.max = dich.maxModuli();
		String nRiga = "";
		String rigoCompilato = "";
		String mod = "";
		long nTotRighe = 0;
		double totCredito = 0;
		double totDebito = 0;

		double eccGruppo = 0;
		double minimoTE44eTE45 = 0;
		String mod1 = Util.formNum(8,1);

		boolean esisteSez1 = false;
		int contarighi = 0;

		// Verifica che non siano inserite 2 partite Iva uguali

		Hashtable<String, String> partite_Iva = new Hashtable<String, String>();

		// Sezione 1 Rigo
		for (mm = 1; mm <= max; mm++) {
			mod = Util.formNum(8, mm);
			for (int rr = 1; rr <= 39; rr++) {
				nRiga = Util.formNum(3, rr);
				// Every present row is counted in contarighi. Column 001 must exist (1016), and
				// its value must not repeat across any module (4034); partite_Iva, keyed by that
				// value, tracks this.
				if (dich.esisteQuadroRigaModello("TE" + nRiga + mod)) {
					esisteSez1 = true;
					contarighi++;
					String codice = "TE" + nRiga + "001" + mod;

					if (!dich.esisteCampo(codice)) {
						rc = d.DIA(rc, codGravConferma,codiceFiscale, "1016",codice, "", "");
					} else {

						if (partite_Iva.containsKey(S(codice))) {
							rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4034","TE" + nRiga + "001" + mod,S(codice),"");
              

						} else {
							partite_Iva.put(S(codice), S(codice));
						}
					}

					// 4037 is raised under the same conditions as in liquidaTD, here tested on
					// column 003.
					if (I("TE" + nRiga + "003" + mod) == 7
							&& BI(36) == 2015 
							&& BI(37) == 1 
							) {
						rc = d.DIA(rc, codGravConferma,codiceFiscale, "4037","TE" + nRiga + "003" + mod, "", "");
					}

					// Column 005 and column 006 exclude each other (4009), and so do column 002
					// and column 006 (4010).
					if (dich.esisteCampo("TE", nRiga, "005", mod)
							&& dich.esisteCampo("TE", nRiga, "006", mod)) {
						rc = d.DIA(rc, codGravConferma,codiceFiscale, "4009","TE" + nRiga + "005" + mod,S("TE" + nRiga+ "005" + mod), "");
					}
					if (dich.esisteCampo("TE", nRiga, "002", mod)
							&& dich.esisteCampo("TE", nRiga, "006", mod)) {
						rc = d.DIA(rc, codGravConferma,codiceFiscale, "4010","TE" + nRiga + "006" + mod,S("TE"+ nRiga + "006" + mod), "");

					}

					// Credit sums column 005 and debit sums column 006 over every present row.
					// nTotRighe counts the rows whose column 002 exists.
					totCredito = totCredito+ D("TE" + nRiga + "005" + mod);
					totDebito =totDebito+ D("TE" + nRiga + "006" + mod);

					if (dich.esisteCampo("TE", nRiga, "002", mod)) {
						nTotRighe++;
					}
				}
			}
		}//for

		// Fewer than two rows raises 4022 on the first missing row of module 1. With one row, the
		// code points at TE002001 plus the first module.
		if (contarighi < 2) {
			rigoCompilato = Util.formNum(3, contarighi + 1);
			rc = d.DIA(rc, codGravConferma, codiceFiscale,	"4022", "TE" + rigoCompilato + "001" + mod1, "","");
		}

		// In assistenza, 4022 needs some TE data (rows, TE050 or TE051) together with no row that
		// has column 002; otherwise any declaration without such a row raises it. mod here still
		// holds the last module scanned, or is empty when no module was scanned.
		if (d.getInf().ASSISTENZA) {
			if ((dich.esisteCampo("TE", "050", "001", mod1)|| dich.esisteCampo("TE", "051", "001", mod1)| esisteSez1)
					&& nTotRighe == 0) {
				rc = d.DIA(rc, codGravConferma, codiceFiscale,"4022", "TE001001" + mod, "","");
			}
		} else {
			if (nTotRighe < 1) {
				rc = d.DIA(rc, codGravConferma, codiceFiscale,"4022", "TE001001" + mod, "","");
			}
		}

		// The totals go to module 1 only; the later checks read them back through D.
		inserisciCampo("TE040001" + mod1, totCredito);
		inserisciCampo("TE041001" + mod1, totDebito);

		// Tolleranza di 1 euro
		if ((totCredito != D("TE040001" + mod1))&& (tolleranza(totCredito,D("TE040001" + mod1)))) {
			rc = d.DIA(rc, codGravDatiIncoerenti,	codiceFiscale, "1018", "TE040001" + mod1,D("TE040001" + mod1), totCredito);
		}
		// Tolleranza di 1 euro
		if((totDebito != D("TE041001" + mod1))&& (tolleranza(totDebito,D("TE041001" + mod1)))){
			rc = d.DIA(rc, codGravDatiIncoerenti,	codiceFiscale, "1018", "TE041001" + mod1,D("TE041001" + mod1), totDebito);
		}

		// The group excess is credit minus debit, taken from the stored totals and floored at 0.
		eccGruppo = Math.max(0d, D("TE040001" + mod1)
				- D("TE041001" + mod1));

		inserisciCampo("TE042001" + mod1, eccGruppo);

		// Tolleranza di 1 euro
		if (( eccGruppo != D("TE042001" + mod1))&&(tolleranza(eccGruppo,D("TE042001" + mod1)))) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "1018","TE042001" + mod1, D("TE042001" + mod1), eccGruppo);
		}
		// Tolleranza di 1 euro
		if ((totaleTC7() != D("TE043001" + mod1)) && (tolleranza(totaleTC7(), D("TE043001" + mod1)))) {
			// TE043001 must match the sum of TC007002 over all modules within 1. totaleTC7 is
			// evaluated again on each call.
			rc = d.DIA(rc, codGravDatiIncoerenti, codiceFiscale,"1018","TE043001" + mod1, D("TE043001" + mod1), totaleTC7());
		}

		// 1016 is raised when TE050001 and TE051001 are both 0.
		if (D("TE050001" + mod1) == 0
				&& D("TE051001" + mod1) == 0) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "1016","TE050001" + mod1, "", "");
		}

		double sommaTE50eTE51 = D("TE050001" + mod1)
				+ D("TE051001" + mod1);

		minimoTE44eTE45 = Math.min(D("TE042001" + mod1),
				D("TE043001" + mod1));

		// 4011 is raised when TE050 + TE051 exceeds the smaller of TE042001 and TE043001. With
		// 8000.00 and 6000.00, a sum of 6500.00 is flagged.
		if (sommaTE50eTE51 > minimoTE44eTE45) {
			rc = d.DIA(rc, codGravDatiIncoerenti,codiceFiscale, "4011","TE050001" + mod1,sommaTE50eTE51, minimoTE44eTE45);
		}

		return rc;
	}

	/**
	 * Validates the front page held in recordB. It builds a Frontespizio for AN over recordB and
	 * dich, runs direct field checks, and attaches the telephone, registry, representative,
	 * signature and commitment sections. The attached sections are run by frontespizio.liquida at
	 * the end.
	 */
	private int liquidaTRecB(boolean primo, boolean secondo) {
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Frontespizio frontespizio = new Frontespizio(d, doc, "AN");

		// dati intermediario

		int tipo_fornitore = 0;
		String cf_fornitore = "";

		// Runs before any check, so the year, CONFERMA and WARNING_CONTROLLI settings and the
		// d.azzeraRC call all come first.
		valorizzaCostanti();

		int rc = 0;

		// Controllo con campi Obbligatorio
		if ((BL(28) == 0)) {
			// Position 28 must be filled (1016) and must pass Util.controlloPI (1096).
			rc = Util.aggRc(rc, d.DIA(rc, 16,codFiscDichiarante, "1016", "XXB28","", ""));
		} else if (!Util.controlloPI(BS(28))) {
			rc = Util.aggRc(rc, d.DIA(rc, 16,codFiscDichiarante, "1096", "XXB28", BS(28), ""));
		}

		if (BS(32).trim().length() == 0) {
			rc = Util.aggRc(rc, d.DIA(rc, 16,codFiscDichiarante, "1016", "XXB32", BS(32), ""));
		}

		// Position 32 is looked up in the cod_att resource. A blank value raises 1016 and also
		// raises 1024 if it is not listed.
		UtilizzaRisorsa ur = new UtilizzaRisorsa("cod_att");

		if (!ur.esisteCodice(BS(32))) {
			rc = Util.aggRc(rc, d.DIA(rc, 16,	codFiscDichiarante, "1024", "XXB32", BS(32), ""));
		}
		// Position 8 of recordB is set to 0 only after valorizzaCostanti and liquida have tested
		// BI(8) and BL(8).
		recordB.impostaValore("0",8);

		if (BL(36) == 0) {
			rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB36", BS(36), ""));
		}

		if (BL(37) == 0) {
			rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB37", BS(37), ""));
		}

		

		boolean presenteDatiPF = false;
		boolean presenteDatiPNF = false;

		// Person data means anything in positions 38 to 41 or text in 25 or 26. Entity data means
		// a nonzero BI(83) or text in 27.
		if (Util.esisteAlmenoUnCampo(this.recordB, 38, 41) 
				|| BS(25).trim().length() != 0
				|| BS(26).trim().length() != 0
				) {
			presenteDatiPF = true;
		}

		if (BI(83) != 0
				|| BS(27).trim().length() != 0
				) {
			presenteDatiPNF = true;
		}


		// Telefono, FAX


		Sezione sezTel = new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "IVT16_TelefonoFaxEmail");
		frontespizio.aggiungi(sezTel);
		// The telephone section is run immediately, whereas the sections added below are run by
		// frontespizio.liquida.
		sezTel.liquida();
		boolean isPF = true;
		// A codFiscDichiarante of 16 characters after trimming is treated as a natural person. Any
		// other length requires entity data and a representative.
		if (this.codFiscDichiarante.trim().length() != 16) {
			isPF = false;
		}

		boolean obbRappresentante = false;

		if (isPF) {
			// tipo_fornitore is still 0 when it is passed to these sections; it is read from AI(4)
			// only further down.
			frontespizio.aggiungi(new AnagraficaPFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore,"IVT16_AnagraficaPF"));
			if (presenteDatiPNF) {
				rc = Util.aggRc(rc, d.DIA(rc, 16,codFiscDichiarante, "1392", "XXB02", BS(2), ""));
			}
		} else {

			obbRappresentante = true;

			if (BI(83) == 0) {
				rc = Util.aggRc(rc, d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB83", BS(83), ""));
			}

			if (presenteDatiPF) {
				rc = Util.aggRc(rc, d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante, "1393", "XXB02",BS(2), ""));
			}

		}
		frontespizio.aggiungi(new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore,"IVT16_Rappresentante", obbRappresentante,true));


		// 1649 is raised when position 98 repeats position 2.
		if (BS(2).equals(BS(98))) {
			rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante, "1649", "XXB98", BS(98), ""));
		}

		// 4036 is raised when position 99 is filled and BI(101) is none of 1, 6 and 9.
		if (BL(99) != 0 
				&& BI(101) != 1 
				&& BI(101) != 6
				&& BI(101) != 9) {
			rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante, "4036", "XXB99", BS(99), ""));
		}

		tipo_fornitore = 0;
		cf_fornitore = "";

		// The supplier type and code are taken from AI(4) and AS(5) only outside assistenza and
		// outside currentSystem 6. Otherwise they stay 0 and empty.
		if (d.getInf().currentSystem != 6 && !d.getInf().ASSISTENZA) {
			tipo_fornitore = this.AI(4);
			cf_fornitore = this.AS(5);
		}

		if (!d.getInf().ASSISTENZA) {

			// 4033 is raised when BI(31) is nonzero but no TE section exists.
			if (BI(31) != 0 && !dich.esisteQuadro("TE")) {
				rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante, "4033", "XXB31", BS(31), ""));
			}


			frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B120"));

			frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "IVT16_ImpegnoTrasmettere",tipo_fornitore, cf_fornitore,"01012008"));
		} else {

			// In assistenza, the intermediary block (positions 198 to 202) is checked only when
			// one of its fields is present. The date at 202 is required (1016), must pass
			// Util.controlloData, and must lie between 01012012 and the current date (1015);
			// BI(200) must be nonzero (1016).
			boolean sezPresDich = Util.esisteAlmenoUnCampo(recordB,	198,		202);
			String dataImpegno = BS(202).trim();

			if (sezPresDich) {
				String dataCorrente = Util.getDataCorrente();
				String dataInizio = "01012012";
				if (dataImpegno.length() == 0) {
					rc = d.DIA(rc, 16,codFiscDichiarante, "1016", "XXY02", "", "");
				} else if (!Util.controlloData(dataImpegno)) {
					rc = d.DIA(rc, 16,codFiscDichiarante, "1015", "XXY02", "", "");
				} else if (!Util.isData1compresatraData2eData3(dataImpegno,	dataInizio, dataCorrente)) {
					rc = d.DIA(rc, 16,codFiscDichiarante, "1015", "XXY02", "", "");
				}

				if (BI(200) == 0) {
					rc = d.DIA(rc, 16,codFiscDichiarante, "1016", "XXY00", "", "");
				}
			}

		}

		frontespizio.liquida();

		return Util.aggRc(rc, d.restituisciRC());
	}


	//Uguagliamo il valore di Anno d'imposta sia a Presentazione che a Riferimento    

	private void valorizzaCostanti() {
		d.getInf().setAnnoPresentazione(2016);
		d.getInf().setAnnoRiferimento(d.getInf().getAnnoPresentazione());
		d.azzeraRC();

		// CONFERMA is 8 when BI(8) is 1 and 14 otherwise, and in assistenza WARNING_CONTROLLI is
		// forced to 16.
		if (BI(8) == 1) {
			d.getInf().CONFERMA = 8;
		} else {
			d.getInf().CONFERMA = 14;
		}
		if (d.getInf().ASSISTENZA) {
			d.getInf().WARNING_CONTROLLI = 16;
		}
	}

	/**
	 * Builds the TT001004 note: a heading, then one entry per module in moduliRicalcolati, in push
	 * order. Each entry goes through Util.valoreInt and is followed by a comma and a newline; an
	 * empty stack yields a single space. moduliRicalcolati must be non-null, so ricalcolaTCeTD
	 * must have run.
	 */
	private String scriviText() {

		String text = "";
		String modulo = "";
		int mod = 0;

		Enumeration<String> moduli = moduliRicalcolati.elements();
		if (moduliRicalcolati.size() != 0) {
			text = "*** Osservazioni ***\n";
			
			text =	text+"A seguito di variazione dei dati nei quadri TA e/o TB, effettuate dall'utente, e' stato RICALCOLATO il credito (quadro TC) dei moduli: ";

			while (moduli.hasMoreElements()) {
				modulo = moduli.nextElement();

				mod = Util.valoreInt(modulo);
				text = text + mod + ", \n";
				
			}

		} else {
			text = " ";
		}
		
		return text;

	}

	/**
	 * Copies datiIntermediario[1] and [2] into recB positions 198 and 199; the array needs at
	 * least three entries.
	 */
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {

		//Impostiamo i codici fiscali nel recordB
		recB.impostaValore(datiIntermediario[1], 198);
		recB.impostaValore(datiIntermediario[2], 199);
		// Type 13 sets position 200 to 1 and stamps position 202 with Util.getDataCorrente(). Any
		// other type sets 200 to 0, empties 202 and stores Util.formNum(17, 0) at position 214 of
		// recordB.
		if (datiIntermediario[0].equals("13")) {
			recB.impostaValore("1", 200);
			recB.impostaValore(Util.getDataCorrente(),202);
		} else {
			recB.impostaValore("0",200);
			recB.impostaValore("",202);
			recordB.impostaValore(Util.formNum(17,0), 214);
		}
	}

	/**
	 * Prepara TE043001 (totale TC007)
	 */

	public void preparaTE() {
		// Written only in currentSystem 0, like every numeric inserisciCampo.
		String mod1 = Util.formNum(8, 1);
		inserisciCampo("TE043001" + mod1, totaleTC7());
	}
	
	// se differenza tra i due campi e' >1 , genera comunque un warning
	private boolean tolleranza(double importo1,double importo2){
		// The difference must be strictly greater than 1: 100.00 against 101.00 is tolerated,
		// while 100.00 against 101.01 is not. The paired declared-versus-computed checks rely on
		// this.
		if (Math.abs(importo1-importo2)>1) {
			return true;
		}
		return false;
		
	}
	
/**
 * True when coduff is a key of the IVT16_cod_uff resource.
 */
public static boolean esisteCodUff(String coduff) {
		UtilizzaRisorsa cu = new UtilizzaRisorsa("IVT16_cod_uff");
		return cu.esisteCodice(coduff);
	}
	
	/**
	 * Reverse lookup in IVT16_cod_uff: returns the first key, in the map's iteration order, whose
	 * description equals descrizione. Returns an empty string when none does. Keys and values are
	 * cast to String.
	 */
	public static String restituisciCodUff(String descrizione) {
		UtilizzaRisorsa cu = new UtilizzaRisorsa("IVT16_cod_uff");
		Map<?, ?> descCodUff = cu.getMap();
		Set<?> keysSet = descCodUff.keySet();
		Iterator<?> keys = keysSet.iterator();
		String key;
		while (keys.hasNext()) {
			key = (String) keys.next();
			String desc = (String) descCodUff.get(key);
			if (desc.equals(descrizione)) {
				return key;
			}
		}
		return "";
	}
	/**
	 * Restituisce la descrizione di una voce di tabella a partire dalla chiave
	 * @param codice  la chiave
	 */
	public static String restituisciDescrizioneCodUff(String codice) {
		// Reads from the cod_uff resource, not from IVT16_cod_uff as the two methods above do.
		UtilizzaRisorsa cu = new UtilizzaRisorsa("cod_uff");
		return cu.getDescrizione(codice);
	}
	
}
