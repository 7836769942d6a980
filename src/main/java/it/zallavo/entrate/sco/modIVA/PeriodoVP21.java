/*
 * Checks the periods declared in the VP rows of a VAT return and collects error codes. The
 * constructor first scans the VP modules whose group flag matches ivaGruppo, sets one has-flag per
 * month and quarter, and classes the return as monthly, quarterly or mixed. valida then reads
 * those flags to find repeated or overlapping periods and adds codes to codErrors.
 * liquidaComponente emits what was collected, so its output rests on work already done in the
 * constructor.
 */
package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;

import java.util.ArrayList;

public class PeriodoVP21 extends Liquidatore {
	
	/**
	 * inizializzaVars sets at most one of these three kinds, and none when no kept module declares
	 * a month or quarter.
	 */
	public boolean isMensile= false;
	public boolean isTrimestrale= false;
	public boolean isMisto= false;
	public boolean hasGennaio= false;
	public boolean hasFebbraio= false;
	public boolean hasMarzo= false;
	public boolean hasAprile= false;
	public boolean hasMaggio= false;
	public boolean hasGiugno= false;
	public boolean hasLuglio= false;
	public boolean hasAgosto= false;
	public boolean hasSettembre= false;
	public boolean hasOttobre= false;
	public boolean hasNovembre= false;
	public boolean hasDicembre= false;
	public boolean hasTrimestre1= false;
	public boolean hasTrimestre2= false;
	public boolean hasTrimestre3= false;
	public boolean hasTrimestre4= false;
	public boolean hasTrimestre5= false;
	/**
	 * Set when a module's month is the last month of the quarter given in the same module, e.g.
	 * month 6 with quarter 2.
	 */
	public boolean hasAnticipazione= false;

	private boolean ivaGruppo= false;
	
	//dati applicativo
	int trimestre= 0;
	/**
	 * trimestre holds the first quarter found by a validator. trimestre5 becomes 5 when quarter 5
	 * is declared without any of quarters 1 to 3.
	 */
	int trimestre5= 0;
	String data= null;
	String anno_imposta= null;
	boolean checkData= false;

	//path campi modello
	String quadro = "VP";
	String riga   = "001";
	String colMese = "001";
	String colTrim = "002";	
	String colIvaGruppo = "004";
		
	/**
	 * Field keys are these quadro, row and column codes followed by the 8-wide module number from
	 * Util.formNum.
	 */
	String posMese = quadro + riga + colMese;
	String posTrim = quadro + riga + colTrim;
	String posIvaGruppo = quadro + riga + colIvaGruppo;
	
	//errori da segnalare
	ArrayList<String> codErrors = new ArrayList<String>();

	//possibili moduli da gestire
	String [] modMesi = new String[13];
	/**
	 * Module numbers are stored by declared month in modMesi and by quarter in modTrimestri. Slot
	 * 0 gathers modules without a value and is cleared after the scan.
	 */
	String [] modTrimestri = new String[6];
	
	//dichiarazione
	Dichiarazione dich= null;
	
	//validità applicativo
	boolean init= false;
	
	public PeriodoVP21 (Trace trace, ContenutoDocumento doc, boolean ivaGruppo) {
		super(trace, doc);
		this.ivaGruppo= ivaGruppo;
		this.inizializzaVars();
		// valida reads the flags that inizializzaVars sets, so the two calls keep this order.
		this.valida();
	}

	/**
	 * inizializza le variabili di istanza
	 */
	public void inizializzaVars() {
		
		this.dich= doc.dich;
		
		long mesi= 0;
		long trimestri= 0;
		init= false;
		
		this.data= Util.getDataCorrente();
		this.anno_imposta= S("B12");
		
		for (int i= 1; i <= dich.maxModuliDaQuadro(quadro); i++) {
			String mod= Util.formNum(8, i);
			// In group mode only modules with column 4 equal to 1 count. Otherwise, modules with 1
			// there are skipped.
			if (ivaGruppo && I(posIvaGruppo + mod) == 0)
				continue;
			if (!ivaGruppo && I(posIvaGruppo + mod) == 1)
				continue;
			mesi+= L(posMese + mod);
			trimestri+= L(posTrim + mod);
			if (L(posMese + mod) == 3 && L(posTrim + mod) == 1)
				hasAnticipazione= true;
			else if (L(posMese + mod) == 6 && L(posTrim + mod) == 2)
				hasAnticipazione= true;
			else if (L(posMese + mod) == 9 && L(posTrim + mod) == 3)
				hasAnticipazione= true;
			else if (L(posMese + mod) == 12 && L(posTrim + mod) == 4)
				hasAnticipazione= true;

			// Month values must lie in 0 to 12 and quarter values in 0 to 5, or this indexing
			// throws ArrayIndexOutOfBoundsException.
			modMesi[I(posMese + mod)]= mod;
			modTrimestri[I(posTrim + mod)]= mod;
			
			hasGennaio= (L(posMese + mod) == 1) ? true : hasGennaio;
			hasFebbraio= (L(posMese + mod) == 2) ? true : hasFebbraio;
			hasMarzo= (L(posMese + mod) == 3) ? true : hasMarzo;
			hasAprile= (L(posMese + mod) == 4) ? true : hasAprile;
			hasMaggio= (L(posMese + mod) == 5) ? true : hasMaggio;
			hasGiugno= (L(posMese + mod) == 6) ? true : hasGiugno;
			hasLuglio= (L(posMese + mod) == 7) ? true : hasLuglio;
			hasAgosto= (L(posMese + mod) == 8) ? true : hasAgosto;
			hasSettembre= (L(posMese + mod) == 9) ? true : hasSettembre;
			hasOttobre= (L(posMese + mod) == 10) ? true : hasOttobre;
			hasNovembre= (L(posMese + mod) == 11) ? true : hasNovembre;
			hasDicembre= (L(posMese + mod) == 12) ? true : hasDicembre;
			
			hasTrimestre1= (L(posTrim + mod) == 1) ? true : hasTrimestre1;
			hasTrimestre2= (L(posTrim + mod) == 2) ? true : hasTrimestre2;
			hasTrimestre3= (L(posTrim + mod) == 3) ? true : hasTrimestre3;
			hasTrimestre4= (L(posTrim + mod) == 4) ? true : hasTrimestre4;
			hasTrimestre5= (L(posTrim + mod) == 5) ? true : hasTrimestre5;
		}
		
		modMesi[0]= null;
		modTrimestri[0]= null;
		
		// Any month together with any quarter makes the return mixed. init stays false when
		// neither sum is positive, e.g. when every kept module is blank.
		if (mesi > 0 && trimestri > 0) {
			isMisto= true;
			init= true;
		}
		else if (mesi > 0) {
			isMensile= true;
			init= true;
		}
		else if (trimestri > 0) {
			isTrimestrale= true;
			init= true;
		}
	}

	/**
	 * indica se l'applicativo è stato correttamente inizializzato (verificando che vi siano date da testare)
	 */
	public boolean getInit() {
		return init;
	}

	public void valida() {
		
		ArrayList<String> mesi= new ArrayList<String>();
		ArrayList<String> trim= new ArrayList<String>();
		ArrayList<String> testMultipli= new ArrayList<String>();

		dich= doc.dich;
		
		for (int i= 1; i <= dich.maxModuliDaQuadro(quadro); i++) {
			String mod= Util.formNum(8, i);
			if (ivaGruppo && I(posIvaGruppo + mod) == 0)
				continue;
			if (!ivaGruppo && I(posIvaGruppo + mod) == 1)
				continue;
			if (L(posMese + mod) == 0 && L(posTrim + mod) == 0)
				continue;
			// Modules are keyed by month text and quarter text together. Each repeat of a key
			// already seen adds one 5558, so three modules with the same pair give two.
			String test= S(posMese + mod) + S(posTrim + mod);
			if (testMultipli.contains(test))
				codErrors.add("5558");
			else
				testMultipli.add(test);
		}
		
		
		for (int i= 1; i <= dich.maxModuliDaQuadro(quadro); i++) {
			String mod= Util.formNum(8, i);

			if (L(posMese + mod) > 0)
				mesi.add(S(posMese + mod));
		}		
		
		// Because at most one kind is set, at most one of these validators runs.
		if (isMensile)
			validaMensile();
		if (isTrimestrale)
			validaTrimestrale();
		if (isMisto)
			validaMisto();
		if (checkData)
			validaAnnualita();
		
	}
	
	public void validaMensile() {
		
		boolean checkTrimestre= false;
		ArrayList<String> trim= new ArrayList<String>();
		
		// Months are grouped by quarter. Each group found after an earlier one adds one code per
		// earlier group, e.g. January, May and November give 5507, 5509 and 5511, and trimestre
		// keeps 1.
		if (hasGennaio || hasFebbraio || hasMarzo) {
			checkTrimestre= true;
			trimestre= 1;
			trim.add("1");
		}
		if (hasAprile || hasMaggio || hasGiugno) {
			if (checkTrimestre) {
				if (trim.contains("1"))
					codErrors.add("5507");
			}
			else {
				checkTrimestre= true;
				trimestre= 2;
			}
			trim.add("2");
		}
		if (hasLuglio || hasAgosto || hasSettembre) {
			if (checkTrimestre) {
				if (trim.contains("1"))
					codErrors.add("5508");
				if (trim.contains("2"))
					codErrors.add("5510");
			}
			else {
				checkTrimestre= true;
				trimestre= 3;
			}
			trim.add("3");
		}
		if (hasOttobre || hasNovembre|| hasDicembre) {
			if (checkTrimestre) {
				if (trim.contains("1"))
					codErrors.add("5509");
				if (trim.contains("2"))
					codErrors.add("5511");
				if (trim.contains("3"))
					codErrors.add("5512");
			}
			else {
				checkTrimestre= true;
				trimestre= 4;
			}
			trim.add("4");
		}
	}
	
	public void validaTrimestrale() {
		boolean checkTrimestre= false;
		boolean checkTrimestre4 = false;
		ArrayList<String> trim= new ArrayList<String>();
		
		if (hasTrimestre1) {
			checkTrimestre= true;
			trimestre= 1;
			trim.add("1");
		}
		if (hasTrimestre2) {
			if (checkTrimestre) {
				if (trim.contains("1"))
					codErrors.add("5513");
			}
			else {
				checkTrimestre= true;
				trimestre= 2;
			}
			trim.add("2");
		}
		if (hasTrimestre3) {
			if (checkTrimestre) {
				if (trim.contains("1"))
					codErrors.add("5514");
				if (trim.contains("2"))
					codErrors.add("5517");
			}
			else {
				checkTrimestre= true;
				trimestre= 3;
			}
			trim.add("3");
		}
		if (hasTrimestre4) {
			if (checkTrimestre) {
				if (trim.contains("1"))
					codErrors.add("5515");
				if (trim.contains("2"))
					codErrors.add("5518");
				if (trim.contains("3"))
					codErrors.add("5520");
			}
			else {
				// Quarter 4 found first sets checkTrimestre4 instead of checkTrimestre. A
				// following quarter 5 then adds no code, keeps trimestre at 4 and sets trimestre5
				// to 5. Quarter 5 alone gives trimestre 5.
				checkTrimestre4 = true;
				trimestre= 4;
			}
			trim.add("4");
		}
		if (hasTrimestre5) {
			if (checkTrimestre) {
				if (trim.contains("1"))
					codErrors.add("5516");
				if (trim.contains("2"))
					codErrors.add("5519");
				if (trim.contains("3"))
					codErrors.add("5521");
			}
			else {
				trimestre= checkTrimestre4 ? 4 : 5;
				trimestre5= 5;
			}
			trim.add("5");
		}
	}
	
	public void validaMisto() {
		boolean checkTrimestre= false;
		boolean checkTrimestre4 = false;
		ArrayList<String> trim= new ArrayList<String>();
		
		
		// Besides the overlap codes used for quarterly returns, each of the first three groups
		// checks that quarter and months agree. A quarter without its months adds 5522, and months
		// without their quarter add 5523. With only January and quarter 2, the first group adds
		// 5523 and the second adds 5513 and 5522.
		if (hasTrimestre1 || hasGennaio || hasFebbraio || hasMarzo) {
			checkTrimestre= true;
			trimestre= 1;
			trim.add("1");
			if (hasTrimestre1 && ! (hasGennaio || hasFebbraio || hasMarzo))
				codErrors.add("5522");
			if (!hasTrimestre1 && (hasGennaio || hasFebbraio || hasMarzo))
				codErrors.add("5523");
		}
		if (hasTrimestre2 || hasAprile || hasMaggio || hasGiugno) {
			if (checkTrimestre) {
				if (trim.contains("1"))
					codErrors.add("5513");
			}
			else {
				checkTrimestre= true;
				trimestre= 2;
			}
			trim.add("2");
			if (hasTrimestre2 && ! (hasAprile || hasMaggio || hasGiugno))
				codErrors.add("5522");
			if (!hasTrimestre2 && (hasAprile || hasMaggio || hasGiugno))
				codErrors.add("5523");
		}
		if (hasTrimestre3 || hasLuglio|| hasAgosto|| hasSettembre) {
			if (checkTrimestre) {
				if (trim.contains("1"))
					codErrors.add("5514");
				if (trim.contains("2"))
					codErrors.add("5517");
			}
			else {
				checkTrimestre= true;
				trimestre= 3;
			}
			trim.add("3");
			if (hasTrimestre3 && ! (hasLuglio || hasAgosto || hasSettembre))
				codErrors.add("5522");
			if (!hasTrimestre3 && (hasLuglio || hasAgosto || hasSettembre))
				codErrors.add("5523");
		}
		if (hasTrimestre4) {
			if (checkTrimestre) {
				if (trim.contains("1"))
					codErrors.add("5515");
				if (trim.contains("2"))
					codErrors.add("5518");
				if (trim.contains("3"))
					codErrors.add("5520");
			}
			else {
				checkTrimestre4 = true;
				trimestre= 4;
			}
			trim.add("4");
		}
		if (hasTrimestre5) {
			if (checkTrimestre) {
				if (trim.contains("1"))
					codErrors.add("5516");
				if (trim.contains("2"))
					codErrors.add("5519");
				if (trim.contains("3"))
					codErrors.add("5521");
			}
			else {
				trimestre= checkTrimestre4 ? 4 : 5;
				trimestre5= 5;
			}
			trim.add("5");
		}
		// The last group counts quarter 4 and quarter 5 alike against October to December, with
		// the same 5522 and 5523 rule.
		if (hasOttobre || hasNovembre || hasDicembre || hasTrimestre4 || hasTrimestre5) {
			if ((hasTrimestre4 || hasTrimestre5) && !(hasOttobre || hasNovembre || hasDicembre))
				codErrors.add("5522");
			if (!hasTrimestre4 && !hasTrimestre5 && (hasOttobre || hasNovembre || hasDicembre))
				codErrors.add("5523");
		}
	}
	
	public void validaAnnualita() {
		
		// se settato col Flag checkData con il true si attiva il controllo errore 5538
		
		String dataTrim1= "0102" + anno_imposta;
		String dataTrim2= "0105" + anno_imposta;
		String dataTrim3= "0108" + anno_imposta;
		String dataTrim4= "0111" + anno_imposta;
		
		// Each prefix is joined to the tax year from field B12. One 5538 is added for each period
		// group present whose date comes after the current date from Util.getDataCorrente.
		if ((hasTrimestre1 || hasGennaio || hasFebbraio || hasMarzo) && Util.isData1MinoreData2(data, dataTrim1))
				codErrors.add("5538");
		if ((hasTrimestre2 || hasAprile || hasMaggio || hasGiugno) && Util.isData1MinoreData2(data, dataTrim2))
			codErrors.add("5538");
		if ((hasTrimestre3 || hasLuglio || hasAgosto || hasSettembre) && Util.isData1MinoreData2(data, dataTrim3))
			codErrors.add("5538");
		if ((hasOttobre || hasNovembre || hasDicembre || hasTrimestre4 || hasTrimestre5) && Util.isData1MinoreData2(data, dataTrim4))
			codErrors.add("5538");
	}
	
	
	@Override
	public void liquidaComponente () {
		// Each collected code goes to DIA(16, code, "", "") in the order it was collected, repeats
		// included. With no codes, nothing is reported.
		if (codErrors.size() > 0) 
			for (String cod: codErrors) 
				DIA(16,cod,"","");
		else return;
				
	}
}
