/*
 * Base class for error diagnostics. Every DIA overload turns double values into strings with
 * Util.format and fills a missing vCal2 with "0" and a missing CfPerc with "". It then hands
 * everything to the abstract superDia, which subclasses implement to build and route the record,
 * usually through creaDiagnostici. Besides that, the class keeps the highest return code seen in
 * RC, the diagnostics list, an optional output stream, and a lazily opened file named by
 * fieldNomeDgn.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.controllo.Diagnostica;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/********************************************************************
 * 
 *    Class  : Trace
 *    Description :  Classe di utilita' per la scrittura 
 *                   dei diagnostici degli errori
 * **/
public abstract class Trace implements Diagnostica {

	/**
	 * Read only when getFileDiagnostici first opens the file; changing it after that has no effect
	 * on a stream already opened.
	 */
	String fieldNomeDgn = ""; // campo contenente il nome del file dei dgn
	/**
	 * Stays null until a getFileDiagnostici call succeeds or setFileDiagnostici assigns a stream.
	 */
	FileOutputStream fieldFileDiagnostici = null; // campo contenente lo stream del file dei dgn
	
	public DataImporter dataImporter = null;
	/**
	 * Appended as a 5-wide number at the end of every record built by creaDiagnostici.
	 */
	public int startRec = 1;
	/* numero degli errori conteggiati nella scrittura dei diagnostici */
	public int numeroErroriRicevute = 0;
	
	/* Lo stream, in alternativa al file, cui scrivere i
	 diagnostici
	 */
	protected OutputStream stream = null;
	
	/**
	 * Lista dei diagnostici
	 * */
	protected ArrayList<IDiagnostico> dgnList = new ArrayList<>();

	/* superDia e' il metodo chiamato da
	   DIA  di questa classe astratta	*/
	public abstract void superDia (int rcNew, String CF, 
	   String codiceErrore, String codiceCampo, String vDic,
	   String vCal, String vCal2, String CfPerc);


	/**
	 * The highest return code passed to aggiornaRC. It is reset to 0 by azzeraRC and read by
	 * restituisciRC.
	 */
	private int RC;
	/** informazioni sul sistema utilizzate per sapere
	   in quale sistema bisogna scrivere il dia...
	*/
	protected Information inf = null;

	/**
	 * Keeps RC at the maximum: with RC at 4, aggiornaRC(8) sets it to 8, and a later aggiornaRC(4)
	 * leaves it at 8.
	 */
	public void aggiornaRC(int rcNew) {
	  if (RC < rcNew)
	     RC = rcNew;	
	}
	
	/** costruisce il record di diagnostici errori
	*/
	public String creaDiagnostici(String CF, int tipoErrore, String codiceErrore,
	    String codiceCampo, String vDic, String vCal, String vCal2, String CfPerc){
	  // Fields are appended in a fixed order with these widths: flag "1", CF 16, error type 2,
	  // error code 4, field code 16, declared value 16, computed value 16, second computed value
	  // 13, CfPerc 16, start record 5. That makes 105 characters when Util pads each field to the
	  // width requested.
	  String tot ="";
	  tot+="1";
	  tot = tot+Util.formStr(16, CF, 'R');
	  tot=tot+Util.formNum(2, tipoErrore);
	  // codiceErrore must hold an integer; any other text makes Integer.parseInt throw
	  // NumberFormatException.
	  tot=tot+Util.formNum(4, Integer.parseInt(codiceErrore));
	  tot=tot+Util.formStr(16, codiceCampo, 'R');
	  tot=tot+Util.formStr(16, vDic, 'L');
	  tot=tot+Util.formStr(16, vCal, 'L');
	  // The DIA overloads pass "0" when there is no second computed value, so "0" becomes 13
	  // blanks instead of a printed zero. A null value throws here.
	  if (vCal2.equals("0"))
	     tot=tot+Util.formStr(13, "", 'L');
	  else
	     tot=tot+Util.formStr(13, vCal2, 'L');
	  // CfPerc is trimmed before the test, so " 0 " also gives a blank field. The empty string
	  // passed by most DIA overloads goes to formStr unchanged.
	  if (CfPerc.trim().equals("0"))
	     tot=tot+Util.formStr(16, "", 'R');
	  else
	     tot=tot+Util.formStr(16, CfPerc, 'R');
	  tot=tot+Util.formNum(5,startRec);
	  return tot;	
	}
	
	/**
	 * Every DIA overload has this shape: format the doubles, supply the defaults for missing vCal2
	 * and CfPerc, call superDia, and return Util.aggRc of the old and new codes.
	 */
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, double vDic, double vCal) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo,
	           Util.format(vDic), Util.format(vCal), "0", "");
	  return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, double vDic, double vCal, double vCal2) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo,
	           Util.format(vDic), Util.format(vCal), Util.format(vCal2), "");
	  return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, double vDic, double vCal, double vCal2, String CfPerc) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo,
	           Util.format(vDic), Util.format(vCal), Util.format(vCal2), CfPerc);
	  return Util.aggRc(rcOld, rcNew);
	}
	
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, double vDic, double vCal, String vCal2, String CfPerc) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo,
	           Util.format(vDic), Util.format(vCal), "0", CfPerc);
	  return Util.aggRc(rcOld, rcNew);
	}
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, double vDic, String vCal) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo,
	           Util.format(vDic), vCal, "0", "");
	  return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, double vDic, String vCal, double vCal2) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo,
	           Util.format(vDic), vCal, Util.format(vCal2), "");
	  return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, double vDic, String vCal, double vCal2, String CfPerc) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo,
	           Util.format(vDic), vCal, Util.format(vCal2), CfPerc);
	  return Util.aggRc(rcOld, rcNew);
	}
	
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, double vDic, String vCal, String vCal2, String CfPerc) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo,
	           Util.format(vDic), vCal, "0", CfPerc);
	  return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, String vDic, double vCal) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo,
	           vDic, Util.format(vCal), "0", "");
	  return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, String vDic, double vCal, double vCal2) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo,
	           vDic, Util.format(vCal), Util.format(vCal2), "");
	  return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, String vDic, double vCal, double vCal2, String CfPerc) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo,
	           vDic, Util.format(vCal), Util.format(vCal2), CfPerc);
	  return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	       String codiceCampo, String vDic, double vCal, String vCal2, String CfPerc) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo,
	           vDic, Util.format(vCal), "0", CfPerc);
	  return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, String vDic, String vCal) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, "0", "");
	  return Util.aggRc(rcOld, rcNew);
	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, String vDic, String vCal, double vCal2) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal,
	          Util.format(vCal2), "");
	  return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, String vDic, String vCal, double vCal2, String CfPerc) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal,
	          Util.format(vCal2), CfPerc);
	  return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore,
	   String codiceCampo, String vDic, String vCal, String vCal2, String CfPerc) {
	  superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, "0", CfPerc);
	  return Util.aggRc(rcOld, rcNew);
	}
	public DataImporter getDataImporter() {
		return dataImporter;
	}
	/**
	 * Looks the description up through the BaseTelem singleton. A load failure is logged and
	 * turned into "", so the IOException never reaches callers.
	 */
	public String getDescrizione(String modello, String codice) {
		try {
			return BaseTelem.getInstance().getDescrizione(modello, codice);
		} catch (IOException e) {
			LiquidazioneLogger.error("Errore nel caricamento della descrizione " +modello+" "+codice, e);
			return "";
		}
	}

	/**
	 * Restituisce la lista di diagnositici di rigetto/avvertenza
	 * del tracciato
	 * @return dgnList
	 **/
	@Override
	public ArrayList<IDiagnostico> getDgnList() {
		// Returns the live list, so entries added by callers stay in this instance.
		return dgnList;
	}

	/**
	 * Setta la lista di diagnositici di rigetto/avvertenza
	 * del tracciato
	 **/
	public void setDgnList(ArrayList<IDiagnostico> dgnList) {
		this.dgnList = dgnList;
	}

	/**
	 * Opens the file on the first call and caches the stream. If opening throws, the error goes to
	 * stderr and null is returned, and the next call tries again.
	 */
	public FileOutputStream getFileDiagnostici() {
		if (fieldFileDiagnostici == null) {
		   try {
		      fieldFileDiagnostici = new FileOutputStream(getNomeDgn());
		   } catch (java.lang.Throwable exception) {
		      System.err.println("Exception creating fileDiagnostici property.");
		   }
		}
		return fieldFileDiagnostici;
	}
	
	public Information getInf() {
		return inf;
	}

	public String getNomeDgn() {
		return fieldNomeDgn;
	}
	
	public int getNumeroErroriRicevute() {
		return numeroErroriRicevute;
	}
	
	public int getStartRec() {
		return startRec;
	}

	public OutputStream getStream() {		
		return stream;
	}

	public int restituisciRC() {
		return RC;
	}
	

	/**
	 * Writes the record as given, with no line terminator; an IOException is ignored.
	 */
	public void scriviDiagnostici2(String record) {
	   try {
	      getFileDiagnostici().write(record.getBytes());
	   } catch (IOException e) {
	   
	   }
	}
	
	public void setDataImporter(DataImporter trace) {
		dataImporter = trace;
	}
	/**
	 * Replaces the cached stream, so later getFileDiagnostici calls return it instead of opening
	 * fieldNomeDgn.
	 */
	public void setFileDiagnostici(FileOutputStream fileDiagnostici) {
		fieldFileDiagnostici = fileDiagnostici;
	}
	
	public void setNomeDgn(String nomeDgn) {
		fieldNomeDgn = nomeDgn;
	}
	
	public void setNumeroErroriRicevute(int n) {
		numeroErroriRicevute = n;
	}
	
	public void setStartRec(int r) {
		startRec = r;
	}
	
	/* setta lo stream dove scrivere i diagnostici */
	public void setStream (OutputStream stream) {
		this.stream = stream;
	}

	/**
	 * Clears RC, so the next aggiornaRC starts the maximum from 0.
	 */
	public void azzeraRC (){
		RC = 0;
	}
	
	public void setInf(Information inf) {
		this.inf = inf;
	}
	
}
