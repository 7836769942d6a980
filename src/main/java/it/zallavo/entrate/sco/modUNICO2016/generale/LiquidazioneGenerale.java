/*
 * Provides shared checks, sums and date helpers for the liquidation classes of a return's sections
 * (quadri). Fields are addressed by 16-character codes: a two-letter section, a three-digit row, a
 * three-digit column and an eight-digit module, such as "RC00800100000001". The check methods
 * compare a field, or a sum supplied by the caller, with a computed value, a list of values or a
 * date bound, and report any mismatch through DIA with the given warning flag, return code and
 * error code. The sum helpers visit every module of a section and every row of a range, adding
 * only rows the declaration reports as present. Mutable fields such as mod and codiceCampo hold
 * per-field scratch state: inizializzaVariabili resets them, while isModulo1 and
 * controllaProgressivoSO read and overwrite them.
 */
package it.zallavo.entrate.sco.modUNICO2016.generale;

import it.zallavo.entrate.sco.modRedditi2020.generale.Range;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Extends Quadro; every constructor except the last passes the section code to the superclass both
 * as the section and as the section to liquidate.
 */
public class LiquidazioneGenerale extends Quadro 
{

	/**
	 * Row bounds supplied by the constructors; constructors that omit a bound store 0.
	 */
	protected int primaRiga;
	protected int ultimaRiga;
	/** Variabili presenti in ogni calcolato**/
	protected String codiceCampo=null;
	protected double calcolato=0;
	protected String calcolatoStr="";
	protected double A=0;
	protected double B=0;
	protected double C=0;
	protected double D=0;
	protected double E=0;
	protected double F=0;
	protected double SOGLIA=0;
	/**
	 * Eight-digit module suffix appended to field codes; "00000001" is the first module, which
	 * isModulo1 tests and which controllaProgressivoSO overwrites for each module.
	 */
	protected String mod="00000001";
	protected int rigaI=0;
	protected String riga=null;
	protected int T=0;
	/**
	 * inizializzaVariabili does not reset this value; it changes only through its setter.
	 */
	protected long interpelloIRES=0;
	
	/**
	 * These flags record whether forzaFlagConfermaRedditi found each confirmation flag already at
	 * 1 while forcing was on, so a later unforced call writes 1 back instead of 0. Nothing in this
	 * class resets them.
	 */
	protected boolean esisteFlagConfermaPrec=false;
	protected boolean esisteFlagConfermaRedditiPrec=false;
	/**
	 * These maps have the same types as the maps that controllaValoreUnicoParam and
	 * controllaValoreUnico fill with the values they have seen; they stay null until something
	 * assigns them.
	 */
	protected Hashtable<String,Vector<String>> codiciUniciParam=null;
	protected Hashtable<String,String> codiciUnici=null;
	
	
	/**
	 * Resets the scratch state for a new field computation. T, interpelloIRES, the confirmation
	 * flags and the uniqueness maps keep their values, so only those carry state from one field to
	 * the next.
	 */
	protected void inizializzaVariabili()
	{
		codiceCampo=null;
		calcolato=0;
		calcolatoStr="";
		A=0;
		B=0;
		C=0;
		D=0;
		E=0;
		F=0;
		SOGLIA=0;
		mod="00000001";
		rigaI=0;
		riga=null;
		
	}
	/**
	 * Row-range constructor: it fixes the module limit at 1 and stores both row bounds.
	 */
	public LiquidazioneGenerale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) 
	{
		super(d, doc, quadro, quadro);
		this.numMaxMod=1;
		this.primaRiga=primaRiga;
		this.ultimaRiga=ultimaRiga;
	}
	/**
	 * Same as the previous constructor, with the last row left at 0.
	 */
	public LiquidazioneGenerale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga) 
	{
		super(d, doc, quadro, quadro);
		this.numMaxMod=1;
		this.primaRiga=primaRiga;
		this.ultimaRiga=0;
	}


	/**
	 * Leaves numMaxMod as the superclass sets it, and leaves both row bounds at the int default 0.
	 */
	public LiquidazioneGenerale(Trace d, ContenutoDocumento doc,String quadro) 
	{
		super(d, doc, quadro, quadro);
	}
	
	/**
	 * Stores the caller's module limit and sets both row bounds to 0.
	 */
	public LiquidazioneGenerale(Trace d, ContenutoDocumento doc,String quadro,long numMaxMod) 
	{
		super(d, doc, quadro, quadro);
		this.numMaxMod = numMaxMod;
		primaRiga=0;
		ultimaRiga=0;
	}
	
	public LiquidazioneGenerale(Trace d, ContenutoDocumento doc,String quadro,long numMaxMod, int primaRiga) 
	{
		super(d, doc, quadro, quadro);
		this.numMaxMod = numMaxMod;
		this.primaRiga=primaRiga;
		ultimaRiga=0;
	}
	
	public LiquidazioneGenerale(Trace d, ContenutoDocumento doc,String quadro,long numMaxMod, int primaRiga, int ultimaRiga) 
	{
		super(d, doc, quadro, quadro);
		this.numMaxMod = numMaxMod;
		this.primaRiga=primaRiga;
		this.ultimaRiga=ultimaRiga;
	}
	
	/**
	 * The only constructor that liquidates a section other than the one it is registered under,
	 * because quadroDaLiquidare is passed separately.
	 */
	public LiquidazioneGenerale(Trace d, ContenutoDocumento doc,String quadro,String quadroDaLiquidare) 
	{
		super(d, doc, quadro, quadroDaLiquidare);
	}
	
	/**
	 * Empty hook; it does nothing here.
	 */
	public void postliquida()
	{
	}

	/**
	 * Returns true only when L of column 002 of the given row in module 1 equals 1; any other
	 * value means forcing is off.
	 */
	public boolean isforzaturaOperativita(String quadro,int riga)
	{
		if(L(quadro+getRiga(riga)+"002"+"00000001")==1)
			return true;
		else
			return false;
	}
	/**
	 * Keeps two confirmation flags in step with the forcing field of the row. With forcing on, a
	 * flag at 0 is set to 1, and a flag already at 1 is left as is and recorded in the matching
	 * esiste field. With forcing off, each flag is written as 1 if it was recorded, otherwise as
	 * 0. Example: a forced call finds the flag at 0 and writes 1; if the next call is unforced, it
	 * writes 0 again.
	 */
	public void forzaFlagConfermaRedditi(String quadro, int riga, String codiceFlagConferna, String codiceFlagConfernaRedditi)
	{
		if(isforzaturaOperativita(quadro,riga))
		{
			if(L(codiceFlagConferna)==0)
			{
				inserisciCampo(codiceFlagConferna, "1");
			}
			else if(!esisteFlagConfermaPrec)
				esisteFlagConfermaPrec=true; // il flag era gia' a 1
			
			if(L(codiceFlagConfernaRedditi)==0)
			{
				inserisciCampo(codiceFlagConfernaRedditi, "1");
			}
			else if(!esisteFlagConfermaRedditiPrec)
				esisteFlagConfermaRedditiPrec=true; // il flag era gia' a 1
		}
		else
		{
			//se il flag gia c'era non deve essere spento, altrimenti si mette a 0.
			if(esisteFlagConfermaRedditiPrec)
				inserisciCampo(codiceFlagConfernaRedditi, "1"); //l'esiste mi indica semplicemente che aveva il campo in precedenza
			else
				inserisciCampo(codiceFlagConfernaRedditi, "0");
			
			if(esisteFlagConfermaPrec)
				inserisciCampo(codiceFlagConferna, "1");
			else
				inserisciCampo(codiceFlagConferna, "0");
			
		}
	}
	
	
	/*******************************
	 * CONTROLLI
	 ******************************/
	
	protected void controllaMaggioreUguale(boolean usaWarning, String codice_campo, String formatoCampo,String calcolato,String codErrore, int rcErrore) 
	{
		// Date form: reports when the field's date falls before the bound, as decided by
		// isData1MinoreData2 for formatoCampo. The expected value is printed as the raw bound.
		String dataCampo = S(codice_campo);
		if(isData1MinoreData2(dataCampo, calcolato,formatoCampo))
			DIA(usaWarning,rcErrore,codErrore, codice_campo,S(codice_campo),"> =  "+calcolato);
	}
	/**
	 * Reports when D of the field is below calcolato. getStringFromDouble prints whole bounds
	 * without decimals, so a bound of 100.0 appears as "> =  100".
	 */
	protected void controllaMaggioreUguale(boolean usaWarning, String codice_campo, String formatoCampo,double calcolato,String codErrore, int rcErrore) 
	{
		if(D(codice_campo)<calcolato)
			DIA(usaWarning,rcErrore,codErrore, codice_campo,S(codice_campo),"> =  "+getStringFromDouble(calcolato));
		
	}
	/**
	 * Same check, with the fixed error code 1827.
	 */
	protected void controllaMaggioreUguale(boolean usaWarning, String codice_campo,String formatoCampo, double calcolato,int rcErrore) 
	{
		if(D(codice_campo)<calcolato)
			DIA(usaWarning,rcErrore,"1827", codice_campo,S(codice_campo),"> =  "+getStringFromDouble(calcolato));
		
	}
	
	/**
	 * Checks a sum the caller has already computed; the report shows that sum instead of the
	 * field's own value.
	 */
	protected void controllaMaggioreUguale(boolean usaWarning, String codice_campo,double valoreSommaCampi, String formatoCampo,double calcolato, String codErrore, int rcErrore) 
	{
		if(valoreSommaCampi<calcolato)
			DIA(usaWarning,rcErrore,codErrore, codice_campo,getStringFromDouble(valoreSommaCampi),"> =  "+getStringFromDouble(calcolato));
	}
	/**
	 * Inserts slashes into an eight-character date, so "01022015" becomes "01/02/2015"; any other
	 * length is returned unchanged.
	 */
	protected String getDataConSeparatore(String data)
	{
		String dataOut = data;
		if(data.length()==8)
			dataOut = data.substring(0, 2)+"/"+data.substring(2, 4)+"/"+data.substring(4, 8);
		
		return dataOut;
	}
	/**
	 * Reports when the field's date is after the bound. This is the only date check that prints
	 * the field value with separators, through getDataConSeparatore.
	 */
	protected void controllaMinoreUguale(boolean usaWarning, String codice_campo, String formatoCampo,String calcolato,String codErrore, int rcErrore) 
	{
		String dataCampo = S(codice_campo);
		if(isData1MaggioreData2(dataCampo, calcolato,formatoCampo))
			DIA(usaWarning,rcErrore,codErrore, codice_campo,getDataConSeparatore(S(codice_campo)),"< =  "+String.valueOf(calcolato));
		
	}
	/**
	 * When the bound is 0 and the format contains NP, the expected value is printed without the "<
	 * =  " prefix and reads just "0".
	 */
	protected void controllaMinoreUguale(boolean usaWarning, String codice_campo,String formatoCampo, double calcolato,String codErrore, int rcErrore) 
	{
		String prefValoreCorr = "< =  ";
		if(calcolato==0 && formatoCampo.contains("NP"))
			prefValoreCorr = "";
		
		if(D(codice_campo)>calcolato)
			DIA(usaWarning,rcErrore,codErrore, codice_campo,S(codice_campo),prefValoreCorr+getStringFromDouble(calcolato));
	}
	/**
	 * Same as the previous overload, with the fixed error code 1826.
	 */
	protected void controllaMinoreUguale(boolean usaWarning, String codice_campo,String formatoCampo, double calcolato,int rcErrore) 
	{
		String prefValoreCorr = "< =  ";
		if(calcolato==0 && formatoCampo.contains("NP"))
			prefValoreCorr = "";
		
		if(D(codice_campo)>calcolato)
			DIA(usaWarning,rcErrore,"1826", codice_campo,S(codice_campo),prefValoreCorr+getStringFromDouble(calcolato));
	}
	
	//controllo di minore o uguale con tolleranza: sono ammessi valori fino a calcolato + tolleranza
	protected void controllaMinoreUgualeConToll(boolean usaWarning, String codice_campo,String formatoCampo, double calcolato,int T, String codErrore, int rcErrore)
	{
		String prefValoreCorr = "< =  ";
		if(calcolato==0 && formatoCampo.contains("NP"))
			prefValoreCorr = "";
		
		// The tolerance widens only what is accepted. With calcolato 100 and T 2, a value of 102
		// passes and 103 fails, but the message still shows the bound 100.
		if(D(codice_campo)>(calcolato + T))
			DIA(usaWarning,rcErrore, codErrore, codice_campo, S(codice_campo), prefValoreCorr + getStringFromDouble(calcolato));
	}
	
	/**
	 * Same upper-bound check applied to the caller's sum, which is printed instead of the field
	 * value.
	 */
	protected void controllaMinoreUguale(boolean usaWarning, String codice_campo, double valoreSommaCampi, String formatoCampo,double calcolato,String codErrore, int rcErrore) 
	{
		String prefValoreCorr = "< =  ";
		if(calcolato==0 && formatoCampo.contains("NP"))
			prefValoreCorr = "";
		
		if(valoreSommaCampi>calcolato)
			DIA(usaWarning,rcErrore,codErrore, codice_campo,getStringFromDouble(valoreSommaCampi),prefValoreCorr+getStringFromDouble(calcolato));
	}
	
	/**
	 * Strict date check: reports when the field's date is on or after the bound. Dates may be
	 * given with or without separators, because getDataSenzaSeparatori strips them.
	 */
	protected void controllaMinore(boolean usaWarning, String codice_campo,String formatoCampo,String calcolato,String codErrore, int rcErrore) 
	{
		if(data1MaggioreOUgualeDiData2(S(codice_campo),calcolato))
			DIA(usaWarning,rcErrore,codErrore, codice_campo,S(codice_campo),"<   "+calcolato);
	}
	/**
	 * Strict numeric check: a value equal to calcolato also fails.
	 */
	protected void controllaMinore(boolean usaWarning, String codice_campo,String formatoCampo, double calcolato,String codErrore, int rcErrore) 
	{
		if(D(codice_campo)>=calcolato)
			DIA(usaWarning,rcErrore,codErrore, codice_campo,S(codice_campo),"<   "+getStringFromDouble(calcolato));
	}
	
	/**
	 * With calcolato 100 and tolleranza 1, values up to 100.99 pass and 101 fails.
	 */
	protected void controllaMinoreConToll(boolean usaWarning, String codice_campo,String formatoCampo, double calcolato, int tolleranza, String codErrore, int rcErrore)
	{
		if(D(codice_campo)>=calcolato + tolleranza)
			DIA(usaWarning,rcErrore,codErrore, codice_campo,S(codice_campo),"<   "+getStringFromDouble(calcolato));
	}
	
	protected void controllaMinore(boolean usaWarning, String codice_campo, double valoreSommaCampi, String formatoCampo,double calcolato,String codErrore, int rcErrore) 
	{
		if(valoreSommaCampi>=calcolato)
			DIA(usaWarning,rcErrore,codErrore, codice_campo,getStringFromDouble(valoreSommaCampi),"<   "+getStringFromDouble(calcolato));
	}
	
	/**
	 * Reports when the field's date is on or before the bound.
	 */
	protected void controllaMaggiore(boolean usaWarning, String codice_campo,String formatoCampo,String calcolato,String codErrore, int rcErrore) 
	{
		if(data1MinoreOUgualeDiData2(S(codice_campo),calcolato))
			DIA(usaWarning,rcErrore,codErrore, codice_campo,S(codice_campo),">  "+calcolato);
	}
	/**
	 * Strict check: a value equal to calcolato fails.
	 */
	protected void controllaMaggiore(boolean usaWarning, String codice_campo,String formatoCampo, double calcolato,String codErrore, int rcErrore) 
	{
		if(D(codice_campo)<=calcolato)
			DIA(usaWarning,rcErrore,codErrore, codice_campo,S(codice_campo),">  "+getStringFromDouble(calcolato));
	}
	
	
	protected void controllaMaggiore(boolean usaWarning, String codice_campo,double valoreSommaCampi, String formatoCampo,double calcolato,String codErrore, int rcErrore) 
	{
		if(valoreSommaCampi<=calcolato)
			DIA(usaWarning,rcErrore,codErrore, codice_campo,getStringFromDouble(valoreSommaCampi),">  "+getStringFromDouble(calcolato));
	}
	
	/**
	 * Compares the length of the field's text with calcolato; with calcolato 16, any value that is
	 * not exactly 16 characters long is reported.
	 */
	protected void controllaLunghezzaCampo(boolean usaWarning,String codiceCampo, String formatoCampo, double calcolato, String codErrore, int rcErrore) 
	{
		if(S(codiceCampo).length() != calcolato)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),"");
	}
	
	/**
	 * Reports error 1812 whenever L of the field is not 0.
	 */
	protected void controllaAssenza(boolean usaWarning, String codiceCampo, int tipoErrore) 
	{
			if(L(codiceCampo)!=0)
				DIA(usaWarning, tipoErrore, "1812", codiceCampo, S(codiceCampo),"");
	}
	
	/**
	 * Reports when the field equals the forbidden value. Numeric formats compare D of the field.
	 * Other formats compare text: "0" matches a forbidden 0, and otherwise the text must equal
	 * String.valueOf(calcolato), so a forbidden 5 is compared as "5.0".
	 */
	protected void controllaCampoDiversoDa(boolean usaWarning,String codiceCampo, String formatoCampo, double calcolato, String codErrore, int rcErrore) 
	{
		if(isFormatoGestibileComeNumerico(formatoCampo))
		{
			if(D(codiceCampo)==calcolato)
				DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),"");
		}
		else 
		{
			if(S(codiceCampo).equalsIgnoreCase("0") && calcolato==0)
				DIA(usaWarning, rcErrore, codErrore,codiceCampo, S(codiceCampo), "");
			
			else if(S(codiceCampo).equalsIgnoreCase(String.valueOf(calcolato)))
				DIA(usaWarning, rcErrore, codErrore,codiceCampo, S(codiceCampo), "");
		
		}
	}
	
	/**
	 * Only numeric formats are checked here; any other format produces no report.
	 */
	protected void controllaCampoDiversoDa(boolean usaWarning,String codiceCampo, double valoreSommaCampi, String formatoCampo, double calcolato, String codErrore, int rcErrore) 
	{
		if(isFormatoGestibileComeNumerico(formatoCampo))
		{
			if(valoreSommaCampi==calcolato)
				DIA(usaWarning,rcErrore,codErrore, codiceCampo,String.valueOf(valoreSommaCampi),"");
			
		}
	
	}
	
	/**
	 * Text form; the comparison ignores case.
	 */
	protected void controllaCampoDiversoDa(boolean usaWarning,String codiceCampo, String formatoCampo, String calcolatoStr, String codErrore, int rcErrore) 
	{
		if(S(codiceCampo).equalsIgnoreCase(calcolatoStr))
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),calcolatoStr);
	}
	
	protected void controllaUguaglianzaEIns(boolean usaWarning,String codiceCampo,String formatoCampo,double calcolato,int rcErrore)
	{
		controllaUguaglianzaEIns(usaWarning, codiceCampo, formatoCampo, calcolato, null, rcErrore);
	}
	
	/**
	 * Compares without inserting, using format NP and, through the full overload, error 1020.
	 */
	protected void controllaUguaglianza(boolean usaWarning,String codiceCampo,double calcolato,int rcErrore)
	{
		controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato,null, rcErrore);
	}
	
	protected void controllaUguaglianzaEIns(boolean usaWarning,String codiceCampo,double calcolato,int rcErrore)
	{
		controllaUguaglianzaEIns(usaWarning, codiceCampo, null, calcolato, null, rcErrore);
	}
	
	/**
	 * Writes calcolato into the field first, with a decimal comma for the PC and VP formats. It
	 * then reads the field back with D and reports when the result differs from calcolato. The
	 * insertion must come first, because the comparison reads the value just written. A null
	 * format defaults to NP and a null code to 1020.
	 */
	protected void controllaUguaglianzaEIns(boolean usaWarning,String codiceCampo,String formatoCampo,double calcolato,String codErrore,int rcErrore)
	{
		if(formatoCampo==null) formatoCampo = "NP";
		if(codErrore==null) codErrore = "1020";
		
		if(formatoCampo.equals("PC") || formatoCampo.equals("VP"))
			inserisciCampoConVirgola(codiceCampo, calcolato);
		else
			inserisciCampo(codiceCampo, calcolato);
		
		if(D(codiceCampo)!=calcolato)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),calcolato);
	}
	
	/**
	 * Same insertion, but with toll1Euro the stored value may differ by up to 1 either way:
	 * calcolato 100 accepts anything from 99 to 101.
	 */
	protected void controllaUguaglianzaEIns(boolean usaWarning,String codiceCampo,String formatoCampo,double calcolato,String codErrore,int rcErrore, boolean toll1Euro)
	{
		if(formatoCampo==null) formatoCampo = "NP";
		if(codErrore==null) codErrore = "1020";
		
		if(formatoCampo.equals("PC") || formatoCampo.equals("VP"))
			inserisciCampoConVirgola(codiceCampo, calcolato);
		else
			inserisciCampo(codiceCampo, calcolato);
		
		if(!toll1Euro && D(codiceCampo)!=calcolato)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),calcolato);
		else if(toll1Euro && (D(codiceCampo)<(calcolato-1) || D(codiceCampo)>(calcolato+1)))
				DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),calcolato);
	}

	protected void controllaUguaglianzaEIns (String codice, double calcolato,int rcErrore) 
	{
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,rcErrore);
	}
	
	/**
	 * Accepts values within tolleranza on either side, bounds included: calcolato 50 with
	 * tolleranza 2 accepts 48 to 52.
	 */
	protected void controllaUguaglianzaConToll(boolean usaWarning, String codiceCampo,String formatoCampo, double calcolato, double tolleranza,String codErrore, int rcErrore) 
	{
		if(D(codiceCampo)>calcolato+tolleranza || D(codiceCampo)<calcolato-tolleranza)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),calcolato);
	}
	
	/**
	 * Tests the caller's sum against the band, but the report prints the field's own value.
	 */
	protected void controllaUguaglianzaConToll(boolean usaWarning, String codiceCampo,double valoreSommaCampi, String formatoCampo,double calcolato, double tolleranza,String codErrore, int rcErrore) 
	{
		if(valoreSommaCampi>calcolato+tolleranza || valoreSommaCampi<calcolato-tolleranza)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),calcolato);
	}
	
	/**
	 * Exact comparison of a sum computed by the caller. The sum is printed with String.valueOf, so
	 * 7 appears as "7.0".
	 */
	protected void controllaUguaglianza(boolean usaWarning, String codiceCampo,double valoreSommaCampi, String formatoCampo,double calcolato,String codErrore, int rcErrore) 
	{
		if(valoreSommaCampi!=calcolato)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,String.valueOf(valoreSommaCampi),calcolato);
	}
	
	protected void controllaUguaglianza(boolean usaWarning, String codiceCampo,String formatoCampo, double calcolato,int rcErrore) 
	{
		controllaUguaglianza(usaWarning, codiceCampo, formatoCampo, calcolato, null, rcErrore);
	}
	
	/**
	 * A null codErrore falls back to 1020.
	 */
	protected void controllaUguaglianza(boolean usaWarning, String codiceCampo,String formatoCampo, double calcolato,String codErrore,int rcErrore) 
	{
		if(codErrore == null)
			codErrore = "1020";
		
		if(D(codiceCampo)!=calcolato)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),calcolato);
	}
	
	/**
	 * With toll1Euro, a difference of at most 1 either way is accepted; without it, any difference
	 * is reported.
	 */
	protected void controllaUguaglianza(boolean usaWarning, String codiceCampo,String formatoCampo, double calcolato,String codErrore,int rcErrore, boolean toll1Euro) 
	{
		if(codErrore == null)
			codErrore = "1020";
		
		if(toll1Euro && (D(codiceCampo)<(calcolato-1) || D(codiceCampo)>(calcolato+1)))
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),calcolato);
		else if(!toll1Euro && D(codiceCampo)!=calcolato)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),calcolato);
	}

	/**
	 * Reports when both the field and calcolato are non-zero, so at most one of the two
	 * alternatives may be filled. The expected value shown is "0".
	 */
	protected void controllaCampoAlternativo(boolean usaWarning, String codiceCampo,String formatoCampo, double calcolato,String codErrore, int rcErrore) 
	{
		if(calcolato !=0 && D(codiceCampo)!=0)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),"0");
	}

	//controllo campo compreso negli interi
	protected void controllaCampoInclusoNelRange(boolean usaWarning, String codiceCampo,String formatoCampo,String codErrore,int rcErrore,int... valoriRange)
	{
		// Reports when D of the field matches none of the given integers; the message does not
		// list the allowed values.
		if(!isInclusoNelRange(codiceCampo, valoriRange))
				DIA(usaWarning,rcErrore,codErrore, codiceCampo, S(codiceCampo),"");
	}
	
	
	/**
	 * Scans the list and stops at the first equal value; an empty list yields false.
	 */
	protected boolean isInclusoNelRange(String codiceCampo, int... valoriRange)
	{
		boolean campoIncluso= false;
		for(int i=0; i<valoriRange.length;i++)
		{
			if(valoriRange[i]==D(codiceCampo)  )
			{
				campoIncluso= true;
				break;
			}
		}

		return campoIncluso;
	}
	
	/**
	 * Ritorna vero se il numero e' senza virgola
	 * @param value
	 * @return
	 */
	protected boolean isIntero(double value)
	{
		// Floor equals the value only for whole numbers: 3.0 and -4.0 count as whole, 3.5 does
		// not.
		if (Math.floor(value) == value) {
		    return true;
		} else {
		    return false;
		}
	}
	
	/**
	 * Whole values are printed without decimals through an int cast, so 12.0 gives "12". Other
	 * values use String.valueOf, so 12.5 stays "12.5".
	 */
	private String getStringFromDouble(double value)
	{
		String valueStr = "";
		if (isIntero(value))
			valueStr = ((int) this.round(value)) +"";
		else
			valueStr = String.valueOf(value);
		
		return valueStr;
	}
	
	
	//controllo campo compreso tra i valori indicati
	protected void controllaCampoInclusoNelRange(boolean usaWarning, String codiceCampo,String formatoCampo,String codErrore,int rcErrore,double... valoriRange)
	{
		// Each allowed value is rounded to two decimals and compared with D of the field, while
		// the list for the message is built along the way. For example, the values 1, 1 and 2.5
		// give "1 o 2.5", because a value equal to the one before it is skipped.
		boolean campoIncluso= false;
		String valoriRangeSrt="";
		boolean isIntero = false;
		double valoreRange = 0;
		
		// Formats starting with N go to the tolerant POS check and return early, so the exact
		// comparison below never runs for them.
		if (formatoCampo.startsWith("N")) 
		{
			controllaCampoInclusoNelRangePOS(usaWarning, codiceCampo, codErrore, rcErrore, valoriRange);
			return;
		}
		
		for(int i=0; i<valoriRange.length;i++)
		{
			//i valori ripetuti consecutivi vengono saltati
			if( i>0 && valoriRange[i] == valoriRange[i-1] )
				continue;

			// Rounding the allowed value to cents lets a computed 0.30000000000000004 match a
			// field value of 0.3.
			valoreRange = round2(valoriRange[i]);
			if(valoreRange == D(codiceCampo)  )
			{
				campoIncluso= true;
				break;
			}
			if(i==0)
			{
				// Whole values are printed from the unrounded input without decimals; other values
				// are printed as the two-decimal rounded value.
				if (isIntero(valoriRange[i]))
					valoriRangeSrt+=  (int) this.round(valoriRange[i]);
				else
					valoriRangeSrt+=  valoreRange;
			}

			else	
			{
				if (isIntero(valoriRange[i]))
				
					valoriRangeSrt+= " o "+  (int) this.round(valoriRange[i]);
				else
					valoriRangeSrt+= " o "+  valoreRange;
			}
		}
		if(!campoIncluso)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,String.valueOf(D(codiceCampo)),valoriRangeSrt);
	}
	
	//controllo campo compreso tra i valori indicati, con tolleranza di 1
	protected void controllaCampoInclusoNelRangePOS(boolean usaWarning, String codiceCampo, String codErrore, int rcErrore, double... valoriRange)
	{
		// Accepts the field when it lies within 1 of any allowed value rounded to the nearest
		// integer. An allowed 100 accepts 99 to 101, and an allowed 99.6 is first rounded to 100.
		// Consecutive repeats are skipped, as in the exact check.
		boolean campoIncluso= false;
		String valoriRangeSrt = "";
		int valoreR = 0;
		double valoreCampo = 0.0;
		for(int i=0; i<valoriRange.length; i++)
		{
			//i valori ripetuti consecutivi vengono saltati
			if( i>0 && valoriRange[i] == valoriRange[i-1] )
				continue;
			valoreR = (int) round( valoriRange[i] );
			valoreCampo = D(codiceCampo);
			if ( valoreCampo >= valoreR-1 && valoreCampo <= valoreR+1 )
			{
				campoIncluso= true;
				break;
			}
			if(i==0)
				valoriRangeSrt += (int) round( valoriRange[i] );
			else
				valoriRangeSrt += " o " + (int) round( valoriRange[i] );
		}
		if( !campoIncluso )
			DIA(usaWarning,rcErrore,codErrore, codiceCampo, S(codiceCampo), valoriRangeSrt);
	}
	
	/**
	 * Joins the integers with ", " after passing each one through round.
	 */
	private String getStringValoriRange( int... valoriRange )
	{
		String valoriRangeSrt = "";
		for(int i=0; i<valoriRange.length;i++)
		{
				if(i==0)
					valoriRangeSrt+=(int) this.round(valoriRange[i]);
				else	
					valoriRangeSrt+= ", "+(int) this.round(valoriRange[i]);
		}
		
		return valoriRangeSrt;
	}
	//controllo campo compreso tra i valori indicati
	protected void controllaCampoInclusoNelRange(boolean usaWarning, String codiceCampo,double valoreSommaCampi,String formatoCampo,String codErrore,int rcErrore,double... valoriRange)
	{
		// Compares the caller's sum exactly with each value. The message lists the values with
		// String.valueOf, separated by ", ", so 3 appears as "3.0".
		boolean campoIncluso= false;
		String valoriRangeSrt="";
		for(int i=0; i<valoriRange.length;i++)
		{
			if(valoriRange[i]==valoreSommaCampi)
			{
				campoIncluso= true;
				break;
			}
			if(i==0)
				valoriRangeSrt+=valoriRange[i];
			else	
				valoriRangeSrt+=", "+valoriRange[i];
		}
		if(!campoIncluso)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,String.valueOf(valoreSommaCampi),valoriRangeSrt);
	}
	
	//controllo campo compreso tra i valori testuali indicati
	protected void controllaCampoInclusoNelRange(boolean usaWarning, String codiceCampo,String formatoCampo,String codErrore,int rcErrore,String... valoriRange)
	{
		// Case-insensitive text match; the allowed values are joined with " o " for the message.
		boolean campoIncluso= false;
		String valoriRangeSrt="";
		for(int i=0; i<valoriRange.length;i++)
		{
			if(valoriRange[i].equalsIgnoreCase(S(codiceCampo)))
			{
				campoIncluso= true;
				break;
			}
			if(i==0)
				valoriRangeSrt+=valoriRange[i];
			else	
				valoriRangeSrt+=" o "+valoriRange[i];
		}
		if(!campoIncluso)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo, S(codiceCampo), valoriRangeSrt);
	}
	
	//controllo campo escluso negli interi
	protected void controllaCampoEsclusoDalRange(boolean usaWarning, String codiceCampo,double valoreSommaCampi,String formatoCampo,String codErrore,int rcErrore,int... valoriRange)
	{
		// Exclusion check: reports when the sum equals any listed integer. The message list stops
		// before the match, so with values 1, 2 and 3 and a sum of 2 it shows only "1".
		boolean campoIncluso= false;
		String valoriRangeSrt="";
		for(int i=0; i<valoriRange.length;i++)
		{
			if(valoriRange[i]==valoreSommaCampi)
			{
				campoIncluso= true;
				break;
			}
			if(i==0)
				valoriRangeSrt+=valoriRange[i];
			else	
				valoriRangeSrt+=", "+valoriRange[i];
		}
		if(campoIncluso)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,String.valueOf(valoreSommaCampi),valoriRangeSrt);
	}
	
	//controllo campo escluso negli interi
	protected void controllaCampoEsclusoDalRange(boolean usaWarning, String codiceCampo,String formatoCampo,String codErrore,int rcErrore,int... valoriRange)
	{
		// Same exclusion, using D of the field; here too the message lists only the values before
		// the matching one.
		boolean campoIncluso= false;
		String valoriRangeSrt="";
		for(int i=0; i<valoriRange.length;i++)
		{
			if(valoriRange[i]==D(codiceCampo) )
			{
				campoIncluso= true;
				break;
			}
			if(i==0)
				valoriRangeSrt+=valoriRange[i];
			else	
				valoriRangeSrt+=", "+valoriRange[i];
		}
		if(campoIncluso)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),valoriRangeSrt);
	}
	

		
	//controllo campo escluso dal range -> uso un controllo testuale per mantenere gli spazi anche nella stampa 
	protected void controllaCampoEsclusoDalRange(boolean usaWarning, String codiceCampo,String formatoCampo,String codErrore,int rcErrore,String... valoriRange)
	{
		// Text exclusion that ignores case; with values "A", "B" and "C" and a field holding "b",
		// the message is "A".
		boolean campoIncluso= false;
		String valoriRangeSrt="";
		for(int i=0; i<valoriRange.length;i++)
		{
			if(valoriRange[i].equalsIgnoreCase(S(codiceCampo)))
			{
				campoIncluso= true;
				break;
			}
			if(i==0)
				valoriRangeSrt+=valoriRange[i];
			else	
				valoriRangeSrt+=", "+valoriRange[i];
		}
		if(campoIncluso)
			DIA(usaWarning,rcErrore,codErrore, codiceCampo,S(codiceCampo),valoriRangeSrt);
	}
	
	protected boolean isCampoNonCompresoTra(double valoreCampo, double calcolato1, double calcolato2)
	{
		return !isCampoCompresoTra(valoreCampo, calcolato1, calcolato2);
	}
	
	/**
	 * The argument is parsed as a number itself rather than used as a field code. "12.5" is
	 * compared as 12.5, and non-numeric text throws NumberFormatException.
	 */
	protected boolean isCampoNonCompresoTra(String codiceCampo, double calcolato1, double calcolato2)
	{
		double valoreCampo = Double.parseDouble(codiceCampo);
		return !isCampoCompresoTra(valoreCampo, calcolato1, calcolato2);
	}

	/**
	 * The bounds may come in either order; they are swapped so the test includes both ends, and a
	 * range given as 10 to 5 accepts 5 through 10.
	 */
	protected boolean isCampoCompresoTra(double valoreCampo, double calcolato1, double calcolato2)
	{
		boolean isCompreso = false;
		double tenpVal = 0;
		if(calcolato1>calcolato2)
		{
			tenpVal= calcolato1;
			calcolato1 = calcolato2;
			calcolato2 = tenpVal;
		}
		if(valoreCampo>=calcolato1 && valoreCampo<=calcolato2)
			isCompreso = true;
		
		return isCompreso;
	}
	
	protected boolean isCampoCompresoTra(String codiceCampo, double calcolato1, double calcolato2)
	{
		boolean isCompreso = false;
		double tenpVal = 0;
		if(calcolato1>calcolato2)
		{
			tenpVal= calcolato1;
			calcolato1 = calcolato2;
			calcolato2 = tenpVal;
		}
		if(D(codiceCampo)>=calcolato1 && D(codiceCampo)<=calcolato2)
			isCompreso = true;
		
		return isCompreso;
	}
	
	/**
	 * The date bounds are swapped when the first is on or after the second; the field's date must
	 * then fall on or between them.
	 */
	protected boolean isCampoCompresoTra(String codiceCampo, String calcolato1, String calcolato2)
	{
		boolean isCompreso = false;
		String tenpVal = null;
		if(this.data1MaggioreOUgualeDiData2(calcolato1, calcolato2))
		{
			tenpVal= calcolato1;
			calcolato1 = calcolato2;
			calcolato2 = tenpVal;
		}
		if(this.data1MaggioreOUgualeDiData2(S(codiceCampo),calcolato1) && this.data1MinoreOUgualeDiData2(S(codiceCampo),calcolato2))
			isCompreso = true;
		
		return isCompreso;
	}
	
	/**
	 * Keeps, in the caller's map, the list of condition values already seen with each field value.
	 * A known field value with a new condition is added to its list. A known field value with a
	 * condition already listed reports error 5564 with return code 16. Example: "X" with 1 and
	 * then "X" with 2 both pass, but a second "X" with 1 is reported. Empty values are ignored.
	 * The map must persist across calls for the check to span fields.
	 */
	protected void controllaValoreUnicoParam(boolean usaWarning, String codiceCampo,String formatoCampo,String codErrore,int rcErrore,  Hashtable<String,Vector<String>> codici, long campoCondizioneUnicita)
	{
		String valoreCondizioneUnicita = String.valueOf(campoCondizioneUnicita);
		String valoreCampo = S(codiceCampo);
		if( valoreCampo.equalsIgnoreCase("") ) return;
		Vector<String> arrayValoriCampoCond = codici.get(valoreCampo);
		if(arrayValoriCampoCond==null) 
		{
			arrayValoriCampoCond= new Vector<String>();
			arrayValoriCampoCond.addElement(valoreCondizioneUnicita);
			codici.put(valoreCampo, arrayValoriCampoCond);
		}
		else if(codici.get(S(codiceCampo)).contains(valoreCondizioneUnicita))
		{
			DIA(16,"5564", codiceCampo,S(codiceCampo) );
		}
		else
		{
			arrayValoriCampoCond.addElement(valoreCondizioneUnicita);
			codici.put(valoreCampo, arrayValoriCampoCond);
		}
	}
	
	/**
	 * String-condition twin of the previous overload, with the same map bookkeeping.
	 */
	protected void controllaValoreUnicoParam(boolean usaWarning, String codiceCampo,String formatoCampo,String codErrore,int rcErrore,  Hashtable<String,Vector<String>> codici, String campoCondizioneUnicita)
	{
		String valoreCondizioneUnicita = campoCondizioneUnicita;
		String valoreCampo = S(codiceCampo);
		if( valoreCampo.equalsIgnoreCase("") ) return;
		Vector<String> arrayValoriCampoCond = codici.get(valoreCampo);
		if(arrayValoriCampoCond==null)
		{
			arrayValoriCampoCond= new Vector<String>();
			arrayValoriCampoCond.addElement(valoreCondizioneUnicita);
			codici.put(valoreCampo, arrayValoriCampoCond);
		}
		else if(codici.get(S(codiceCampo)).contains(valoreCondizioneUnicita))
		{
			DIA(16,"5564", codiceCampo,S(codiceCampo));
		}
		else
		{
			arrayValoriCampoCond.addElement(valoreCondizioneUnicita);
			codici.put(valoreCampo, arrayValoriCampoCond);
		}
	}
	
	/**
	 * Plain uniqueness: the first occurrence of a value is stored with its field code. Any later
	 * field with the same text reports 5564, and empty values are skipped.
	 */
	protected void controllaValoreUnico(boolean usaWarning, String codiceCampo,String formatoCampo,String codErrore,int rcErrore, Hashtable<String,String> codici)
	{
		String valoreCampo = S(codiceCampo);
		if( valoreCampo.equalsIgnoreCase("") ) return;
		if(codici.containsKey(valoreCampo))
		{
			DIA(16,"5564", codiceCampo,S(codiceCampo));
		}
		else
		{
			codici.put(valoreCampo, codiceCampo);
		}
	}
	
	//controllo campo compreso tra due date
	protected void controllaCampoCompresoTra(boolean usaWarning,String codiceCampo,String formatoCampo,String codErrore,int rcErrore,String data1, String data2)
	{
		// When the date is outside the bounds, both directional checks run, and the one whose
		// bound is crossed emits the error with its own "> =" or "< =" message.
		if(!isCampoCompresoTra(codiceCampo, data1, data2))
		{
			this.controllaMaggioreUguale(usaWarning, codiceCampo, formatoCampo, data1, codErrore, rcErrore);
			this.controllaMinoreUguale(usaWarning, codiceCampo, formatoCampo, data2, codErrore, rcErrore);
		}
	}
	protected void controllaCampoCompresoTra(boolean usaWarning,String codiceCampo,String formatoCampo,String codErrore,int rcErrore,double calcolato1, double calcolato2)
	{
		if(!this.isCampoCompresoTra(codiceCampo, calcolato1, calcolato2))
		{
			this.controllaMaggioreUguale(usaWarning, codiceCampo, formatoCampo, calcolato1, codErrore, rcErrore);
			this.controllaMinoreUguale(usaWarning, codiceCampo, formatoCampo, calcolato2, codErrore, rcErrore);
		}
	}
	
	protected void controllaCampoCompresoTra(boolean usaWarning,String codiceCampo, double valoreSommaCampi,String formatoCampo,String codErrore,int rcErrore,double calcolato1, double calcolato2)
	{
		if(!isCampoCompresoTra(codiceCampo, calcolato1, calcolato2))
		{
			this.controllaMaggioreUguale(usaWarning, codiceCampo, formatoCampo, calcolato1, codErrore, rcErrore);
			this.controllaMinoreUguale(usaWarning, codiceCampo, formatoCampo, calcolato2, codErrore, rcErrore);
		}
	}
	/**
	 * Widens the long bounds to double and checks them like the numeric form.
	 */
	protected void controllaCampoCompresoTra(boolean usaWarning,String codiceCampo,String formatoCampo,String codErrore,int rcErrore,long param1, long param2)
	{
		this.controllaCampoCompresoTra(usaWarning, codiceCampo, formatoCampo, codErrore, rcErrore, (double)param1, (double)param2);
	}
	
	/**
	 * Verifica che il codice composto dalle colonne 1, 3 e 4 della riga sia presente nella tabella dei controlli del modello
	 * @param usaWarning
	 * @param codiceCampo
	 * @param codErrore
	 * @param rcErrore
	 * @param dataFinePeriodoI
	 * @param nomeModello
	 */
	protected void controllaEsisteCodiceCampoEC(boolean usaWarning,String codiceCampo,String codErrore,int rcErrore, String dataFinePeriodoI, String nomeModello )
    {

		// Builds a lookup key from columns 001, 003 and 004 of the field's row in the same module,
		// with the last two zero-padded to three digits through numFormat. The key is looked up in
		// a resource named from the first three characters of nomeModello, a year and
		// "_controlli". The row comes from characters 2 to 5 of codiceCampo, and the module suffix
		// from character 8 onward.
		int anno = 0;
		String annoStr = "";
		String riga = codiceCampo.substring(2, 5);
		String moduloParam = codiceCampo.substring(8, codiceCampo.length());
		String codModelloSenzaAnno = nomeModello.substring(0, 3);

		// Costruisco il codice di riga nel quadro
		String codiceRiga = (quadro) + (riga);
		String codCampoErroreC = "";

		codCampoErroreC += S(quadro + riga + "001" + moduloParam);
		codCampoErroreC += numFormat(quadro + riga + "003" + moduloParam, 3);
		codCampoErroreC += numFormat(quadro + riga + "004" + moduloParam, 3);
		
		// The year is taken from characters 6 to 8 of the end date and increased by one, then
		// lowered back unless the date starts with "3112": "31122015" gives 16, while "30062015"
		// gives 15. A null or "0" date leaves the year out of the resource name.
		if( dataFinePeriodoI!=null && !(dataFinePeriodoI.equalsIgnoreCase("0"))){
			anno = Integer.parseInt(dataFinePeriodoI.substring(6, 8)) + 1;
			//l'anno viene incrementato solo se la data fine periodo e' il 31/12
			if( !dataFinePeriodoI.startsWith("3112"))
				anno--;
			annoStr = String.valueOf(anno);
		}

		String codice_campo = codiceRiga + "001";

		// Definisco la tabella dei controlli
		UtilizzaRisorsa ur = new UtilizzaRisorsa(codModelloSenzaAnno + annoStr + "_controlli");

		// Controllo esistenza codCampoErroreC
		if (!ur.esisteCodice(codCampoErroreC))
		{
			// The error is placed on column 001 of the same row and module, with empty values.
			DIA(d.getInf().BLOCCANTE_NO_BP, "5877",codice_campo+moduloParam,"","");
		}
    }
	
	/**
	 * Data una stringa contenente un codice ed una lunghezza esegue la formattazzione del codice
	 * @param codCampo
	 * @param lunghezza
	 * @return
	 */
	protected String numFormat(String codCampo, int lunghezza)
	{
		// Formats L of the field to the given width through Util.formNum.
		long valore = L(codCampo);
		return Util.formNum(lunghezza, valore);
	}
	
	//verifica che il campo contenga un codice catastale esistente
	protected void controllaEsisteCodiceCatastale(boolean usaWarning,String codiceCampo,String codErrore,int rcErrore)
	{
		// Only fields that exist are checked. A value of 4 or 5 characters is looked up in
		// ComuniProvincia, and any other length is reported at once; both failures use error 1097
		// with return code 16.
		String codComune = codiceCampo;
		if(doc.esisteCampo(codComune) )
		{
			if(S(codComune).length()>=4 && S(codComune).length()<=5)
			{
				if( !ComuniProvincia.esisteCodCat(S(codComune)) )
					DIA(16,"1097",codComune,S(codComune));
			}
			else
				DIA(16,"1097",codComune,S(codComune));
		}
	}

	private boolean isFormatoGestibileComeNumerico( String formatoCampo )
	{
		// Treats as numeric any format starting with N, plus CB and DA in any case.
		if(formatoCampo.startsWith("N") || formatoCampo.equalsIgnoreCase("CB") || formatoCampo.equalsIgnoreCase("DA"))
			return true;
		else
			return false;
	}
	
	protected double max(double calcolato, double calcolato2)
	{
		return Math.max(calcolato, calcolato2);
	}
	
	protected double max(double calcolato, double calcolato2, double calcolato3)
	{
		double maggiore = Math.max(calcolato, calcolato2); 
		return Math.max(maggiore, calcolato3);
	}

	protected double max(int calcolato, double calcolato2)
	{
		return Math.max(calcolato, calcolato2);
	}
	
	protected double min(double calcolato, double calcolato2)
	{
		return Math.min(calcolato, calcolato2);
	}
	
	protected double min(double calcolato, double calcolato2, double calcolato3)
	{
		double minore = Math.min(calcolato, calcolato2); 
		return Math.min(minore, calcolato3);
	}
	
	protected double min(int calcolato, double calcolato2)
	{
		return Math.min(calcolato, calcolato2);
	}

	protected double abs(double calcolato)
	{
		return Math.abs(calcolato);
	}
	
	
	/**
	 * Math.round returns a long, which is returned here as a double; halves round up, so 2.5 gives
	 * 3 and -2.5 gives -2.
	 */
	protected double round(double calcolato)
	{
		return Math.round(calcolato);
	}
	
	/**
	 * Rounds to two decimals: 3.14159 times 100 is 314.159, which rounds to 314 and divides back
	 * to 3.14.
	 */
	protected double round2(double calcolato)
	{
		return Math.round(calcolato * 100) / 100.0;
	}
	
	/**
	 * Takes the section from the first two characters and adds the field across every module of
	 * that section. codCampo must therefore be the eight-character code without a module suffix,
	 * such as "RF060001".
	 */
	protected double sum(String codCampo)
	{
		String quadro = codCampo.substring(0, 2);
		long numMaxModuli = doc.dich.maxModuliDaQuadro(quadro);
		return sommaCampoPerTuttiIModuli(numMaxModuli, codCampo);
	}
	
	protected double sommaCampoPerTuttiIModuli(long numMaxMod, String codCampo)
	{
		double sommaCampi = 0;
		// Modules are numbered from 1 and formatted to eight digits; a module limit of 0 gives a
		// total of 0.
		for(int indmod=1;indmod<=numMaxMod;indmod++)
		{
			String modulo= Util.formNum(8, indmod);
			sommaCampi += D(codCampo+modulo);
		}
		return sommaCampi;
	}
	
	protected int getNumeroDiGiorniTraDate( String data1, String data2 )
	{
		return Util.countDays(data1, data2);
	}
	
	/**
	 * True when any value equals valoreCodCampo exactly. No tolerance is applied, so a computed
	 * 0.1+0.2 does not match 0.3.
	 */
	protected boolean range( double valoreCodCampo, double... valoriRange )
	{
		boolean rangeOk = false;
		for(int i=0; i<valoriRange.length;i++)
		{
			if(valoriRange[i]==valoreCodCampo)
			{
				rangeOk= true;
				break;
			}
		}
		
		return rangeOk;
	}
	
	/**
	 * Any non-empty text counts as present.
	 */
	protected boolean esisteCampo( String valoreCampo )
	{
		boolean esiste = false;

		if( !valoreCampo.equalsIgnoreCase("") )
			esiste = true;

		return esiste;
	}
	
	/**
	 * Returns true at the first row in the inclusive range whose section row exists. If riga1 is
	 * greater than riga2 the loop does not run and the result is false.
	 */
	protected boolean esisteUnCampoTraRighe(int riga1, int riga2, String quadro)
	{
		String codRiga = "";
		
		for(int i=riga1; i<=riga2; i++)
		{
			codRiga = getRiga(i);
			if(doc.dich.esisteQuadroRiga(quadro+codRiga))
			{
				return true;
			}
		}
		
		return false;
	}
	
	protected boolean checkAssente( String valoreCampo )
	{
		return !checkPresente(valoreCampo);
	}
	
	protected boolean checkAssente( long valoreCampo )
	{
		return !checkPresente(valoreCampo);
	}
	
	protected boolean checkAssente( double valoreCampo )
	{
		return !checkPresente(valoreCampo);
	}

	/**
	 * Numeric presence means non-zero, so negative values also count as present.
	 */
	protected boolean checkPresente( long valoreCampo )
	{
		boolean esiste = false;

		if( valoreCampo!=0 )
			esiste = true;

		return esiste;
	}
	
	protected boolean checkPresente( double valoreCampo )
	{
		boolean esiste = false;

		if( valoreCampo!=0 )
			esiste = true;

		return esiste;
	}
	
	/**
	 * Text presence means anything other than exactly "0".
	 */
	protected boolean checkPresente( String valoreCampo )
	{
		boolean esiste = false;

		if( !valoreCampo.equalsIgnoreCase("0") )
			esiste = true;

		return esiste;
	}

	protected boolean esclusoDalRange( double valoreCampo, double... valoriRange)
	{
		return !range(valoreCampo, valoriRange);
	}
	
	/**
	 * Exact membership test for long values; it stops at the first match.
	 */
	protected boolean inclusoNelRange(long valoreCampo, long... valoriRange)
	{
		boolean rangeOk = false;
		for ( int i=0; i<valoriRange.length; i++ )
		{
			if ( valoriRange[i]==valoreCampo )
			{
				rangeOk = true;
				break;
			}
		}
		return rangeOk;
	}
	
	/**
	 * These date comparisons strip separators first, so "01/02/2015" and "01022015" compare as the
	 * same date.
	 */
	protected boolean data1MaggioreDiData2(String data1, String data2)
	{
		return Util.isData1MaggioreData2( this.getDataSenzaSeparatori(data1), this.getDataSenzaSeparatori(data2) );
	}
	
	protected boolean data1MaggioreOUgualeDiData2(String data1, String data2)
	{
		return Util.isData1MaggioreUgualeData2( this.getDataSenzaSeparatori(data1), this.getDataSenzaSeparatori(data2) );
	}

	protected boolean data1MinioreDiData2(String data1, String data2)
	{
		return Util.isData1MinoreData2( this.getDataSenzaSeparatori(data1), this.getDataSenzaSeparatori(data2) );
	}
	protected boolean data1MinoreOUgualeDiData2(String data1, String data2)
	{
		return Util.isData1minoreUgualeData2( this.getDataSenzaSeparatori(data1), this.getDataSenzaSeparatori(data2) );
	}
	
	/**
	 * Strips separators only from ten-character dates, then compares the two texts ignoring case;
	 * shorter inputs are compared as given.
	 */
	protected boolean data1UgualeAData2(String data1, String data2)
	{
		String data1Str = data1;
		String data2Str = data2;
		if(data1.length()==10)
			data1Str = this.getDataSenzaSeparatori(data1);
		if(data2Str.length()==10)
			data2Str = this.getDataSenzaSeparatori(data2);
		
		return data1Str.equalsIgnoreCase(data2Str);
	}
	
	/**
	 * Removes the two separators of a dd/mm/yyyy date, so "07/10/2015" becomes "07102015"; any
	 * other length is returned unchanged.
	 */
	private String getDataSenzaSeparatori( String data )
	{
		if( data.length()==10 )
			return data.substring(0, 2) + data.substring(3, 5) + data.substring(6, 10);
	
		return data;
	}
	/**
	 * rigaStart and rigaEnd hold a two-letter section followed by a row number, such as "RF010"
	 * and "RF020". Every module of the section and every existing row in between is visited. A row
	 * is added when its first condition column differs from the first value and its second
	 * condition column equals the second value. Totals are accumulated in a long from L.
	 */
	protected double sommaCondizionataP1DiversoP2Uguale(int colonnaValore, String rigaStart, String rigaEnd, int colonnaCondDiversoDa, double valoreCampoCondDiversoDa, int colonnaCond2, double valoreCampoCond2)
	{
		String quadro = rigaStart.trim().substring(0, 2);
		int primaRiga = Integer.parseInt(rigaStart.trim().substring(2));
		int ultimaRiga = Integer.parseInt(rigaEnd.trim().substring(2));

		long somma = 0;
		String riga="";
		for(int m=1; m<=doc.getMaxModulo(quadro); m++)
		{
			String modello= Util.formNum(8, m);
			for(int r=primaRiga; r<=ultimaRiga; r++)
			{
				 riga=Util.formNum(3, r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello) &&
						D(quadro + riga + getColonna(colonnaCondDiversoDa) + modello) != valoreCampoCondDiversoDa &&
						D(quadro + riga + getColonna(colonnaCond2) + modello) == valoreCampoCond2)
					somma += L(quadro + riga + getColonna(colonnaValore) + modello);
			}
		}
		return somma;
	}
	
	/**
	 * Formats a column number as the three-digit part of a field code.
	 */
	protected String getColonna( int riga )
	{
		return Util.formNum(3, riga);
	}
	
	//somma la colonna indicata per tutte le righe del range, in tutti i moduli
	protected double sommaColonne(int colonnaValore, String rigaStart, String rigaEnd)
	{
		// Adds one column over an inclusive row range in every module of the section; rows that
		// are absent from a module are skipped.
		String quadro = rigaStart.trim().substring(0, 2);
		int primaRiga = Integer.parseInt(rigaStart.trim().substring(2));
		int ultimaRiga = Integer.parseInt(rigaEnd.trim().substring(2));

		long somma = 0;
		String riga="";
		for(int m=1; m<=doc.getMaxModulo(quadro); m++)
		{
			String modulo= Util.formNum(8, m);
			for(int r=primaRiga; r<=ultimaRiga; r++)
			{
				 riga=Util.formNum(3, r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modulo) )
					somma += L(quadro + riga + getColonna(colonnaValore) + modulo);
			}
		}
		return somma;
	}

	/**
	 * Adds the value column of each existing row whose condition column equals valoreCampoCond1
	 * exactly. With condition 1 and rows holding 1, 2 and 1, the first and third rows are added.
	 */
	protected double sommaCondizionata(int colonnaValore, String rigaStart, String rigaEnd, int colonnaCond1, double valoreCampoCond1)
	{
		String quadro = rigaStart.substring(0, 2);
		int primaRiga = Integer.parseInt(rigaStart.trim().substring(2));
		int ultimaRiga = Integer.parseInt(rigaEnd.trim().substring(2));

		long somma = 0;
		String riga="";
		for(int m=1; m<=doc.getMaxModulo(quadro); m++)
		{
			String modulo= Util.formNum(8, m);
			for(int r=primaRiga; r<=ultimaRiga; r++)
			{
				riga=Util.formNum(3, r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modulo) &&
					D(quadro + riga + getColonna(colonnaCond1) + modulo) == valoreCampoCond1)
					
					somma += L(quadro + riga + getColonna(colonnaValore) + modulo);	
			}
		}
		return somma;
	}
	/**
	 * Both conditions must hold in the same row and module.
	 */
	protected double sommaCondizionata(int colonnaValore, String rigaStart, String rigaEnd, int colonnaCond1, double valoreCampoCond1, int colonnaCond2, double valoreCampoCond2)
	{
		String quadro = rigaStart.substring(0, 2);
		int primaRiga = Integer.parseInt(rigaStart.trim().substring(2));
		int ultimaRiga = Integer.parseInt(rigaEnd.trim().substring(2));
		
		long somma = 0;
		String riga="";
		for(int m=1; m<=doc.getMaxModulo(quadro); m++)
		{
			String modello= Util.formNum(8, m);
			for(int r=primaRiga; r<=ultimaRiga; r++)
			{
				riga=Util.formNum(3, r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello) &&
					D(quadro + riga + getColonna(colonnaCond1) + modello) == valoreCampoCond1 &&
					D(quadro + riga + getColonna(colonnaCond2) + modello) == valoreCampoCond2)
					somma += L(quadro + riga + getColonna(colonnaValore) + modello);	
			}
		}
		return somma;
	}
	
	/**
	 * Somma, sul primo modulo della riga indicata, gli importi delle colonne pari la cui colonna dispari precedente
	 * contiene il codice indicato.
	 * @param codQuadroRiga: codice del quadro-riga su cui si calcola la somma
	 * @param valoreCodice: codice di cui si vogliono sommare gli importi
	 * @param numeroColonne: numero delle colonne del quadro-riga da scorrere
	 * @return somma degli importi associati al codice
	 */
	protected double sommaImportiByCodice(String codQuadroRiga, int valoreCodice, int numeroColonne)
	{
		double imposto = 0;
		double importoTot = 0;
		boolean colonnaDispari = false;
		String codCampoImporto = "";
		
		// The loop stops before numeroColonne: with 7, columns 1, 3 and 5 are tested as codes and
		// columns 2, 4 and 6 can be added, while column 7 is never read.
		for(int i=1; i<numeroColonne;i++)
		{ 
			if(i==1 || i%2 != 0)
				colonnaDispari = true;
			else
				colonnaDispari = false;
				
			if(colonnaDispari && I(codQuadroRiga+getColonna(i)+"00000001") == valoreCodice)
			{
				codCampoImporto = codQuadroRiga + getColonna(i+1) + "00000001";
				importoTot += D(codCampoImporto);
			}
		}
			
		return importoTot;
	}
	
	
	/**
	 * The text condition is compared ignoring case.
	 */
	protected double sommaCondizionata(int colonnaValore, String rigaStart, String rigaEnd, int colonnaCond1, String valoreCampoCond1)
	{
		String quadro = rigaStart.substring(0, 2);
		int primaRiga = Integer.parseInt(rigaStart.trim().substring(2));
		int ultimaRiga = Integer.parseInt(rigaEnd.trim().substring(2));
		long somma = 0;
		String riga="";
		for(int m=1; m<=doc.getMaxModulo(quadro); m++)
		{
			String modello= Util.formNum(8, m);
			for(int r=primaRiga; r<=ultimaRiga; r++)
			{
				 riga=Util.formNum(3, r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello) &&
					S(quadro + riga + getColonna(colonnaCond1) + modello).equalsIgnoreCase(valoreCampoCond1))
					somma += L(quadro + riga + getColonna(colonnaValore) + modello);	
			}
		}
		return somma;
	}
	
	
	/**
	 * Combines a text condition on one column with an exact numeric condition on another.
	 */
	protected double sommaCondizionata(int colonnaValore, String rigaStart, String rigaEnd, int colonnaCond1, String valoreCampoCond1, int colonnaCond2, double valoreCampoCond2)
	{
		String quadro = rigaStart.trim().substring(0, 2);
		int primaRiga = Integer.parseInt(rigaStart.trim().substring(2));
		int ultimaRiga = Integer.parseInt(rigaEnd.trim().substring(2));
		long somma = 0;
		String riga="";
		for(int m=1; m<=doc.getMaxModulo(quadro); m++)
		{
			String modello= Util.formNum(8, m);
			for(int r=primaRiga; r<=ultimaRiga; r++)
			{
				 riga=Util.formNum(3, r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello) &&
					S(quadro + riga + getColonna(colonnaCond1) + modello).equalsIgnoreCase(valoreCampoCond1) &&
					D(quadro + riga + getColonna(colonnaCond2) + modello) == valoreCampoCond2)
					somma += L(quadro + riga + getColonna(colonnaValore) + modello);	
			}
		}
		return somma;
	}

	/**
	 * Ritorna true se la riga non coincide con la riga del controllo ripetuto e non e' contenuta in nessuno dei range indicati
	 * @param riga
	 * @param rigaCampoConControlloRipetuto
	 * @param arrayRange
	 * @return
	 */

	protected boolean isRigaEsclusaDalRange(int riga, int rigaCampoConControlloRipetuto, Range... arrayRange)
	{
		// Starts from true and switches to false at the first Range whose contains accepts the
		// row. The repeated-control row is rejected before any range is checked, and with no
		// ranges every other row is accepted.
		boolean rigaCompresaNelRange=true;

		if(riga==rigaCampoConControlloRipetuto)
			return false;


		for (Range range : arrayRange) 
		{
			if(range.contains(riga))
			{
				rigaCompresaNelRange=false;
				break;
			}
		}

		return rigaCompresaNelRange;
	}

	 /** Questo metodo prende la data passata come parametro e la mette nel formato corretto per un campo di tipo D6 o DT/DN
	    * senza separatori.
	    * @param data data da formattare
	    * @param formatoCampo formato codice campo da gestire
	    * @return data nel corretto formato
	    */
	   	public static String getFormattedDate(String data, String formatoCampo)
	   	{
	   		// A seven-character D6 date loses its separator, so "03/2015" becomes "032015".
	   		// Ten-character DT and DN dates lose both separators. Anything else, including dates
	   		// that are already compact, is returned unchanged.
	   		if( formatoCampo.equalsIgnoreCase("D6") && data.length()==7 )
	   			return (data.substring(0, 2) + data.substring(3, 7));
	   		else if( ( formatoCampo.equalsIgnoreCase("DT") || formatoCampo.equalsIgnoreCase("DN") ) && data.length()==10 )
	   			return (data.substring(0, 2) + data.substring(3, 5) + data.substring(6, 10));
	   		else
	   			return data;
	   	}
	   	
	   	/** Questo metodo prende le date passate come parametri e le mette nel formato corretto di uno specifico campo,
	     * dopodichè controlla se la prima data è minore della seconda.
	    * @param data1 data da confromtare alla seconda
	    * @param data2 data da confrontare alla prima
	    * @param formatoCampo formato codice campo da gestire
	    * @return true se data1 è minore di data2
	    */
	   	public static boolean isData1MinoreData2(String data1, String data2, String formatoCampo)
	   	{
			
			int dataInizio = 0;
			int dataFine = 0;
			
			data1 = getFormattedDate(data1, formatoCampo);
			data2 = getFormattedDate(data2, formatoCampo);
			
			// D6 dates are compared as yyyymm integers: "032015" becomes 201503, which keeps month
			// order correct across years. DT and DN dates are passed to Util. Any other format, or
			// a D6 second date that is not six characters long, leaves both integers at 0 and
			// returns false.
			if( formatoCampo.equalsIgnoreCase("D6") && data2.length()==6 ) {
				dataInizio = Integer.parseInt(data1.substring(2, 6) + data1.substring(0, 2));
				dataFine = Integer.parseInt(data2.substring(2, 6) + data2.substring(0, 2));
			} else if( formatoCampo.equalsIgnoreCase("DT") || formatoCampo.equalsIgnoreCase("DN") ) {
				return Util.isData1MinoreData2(data1, data2);
			}
			if(dataInizio < dataFine)
			{
				return true;
			}
			return false;
	   	}
	   	
	   	/** Questo metodo prende le date passate come parametri e le mette nel formato corretto di uno specifico campo,
	     * dopodichè controlla se la prima data è maggiore della seconda.
	    * @param data1 data da confromtare alla seconda
	    * @param data2 data da confrontare alla prima
	    * @param formatoCampo formato codice campo da gestire
	    * @return true se data1 è maggiore di data2
	    */
	   	public static boolean isData1MaggioreData2(String data1, String data2, String formatoCampo)
	   	{
	  		int dataInizio = 0;
			int dataFine = 0;
			
			data1 = getFormattedDate(data1, formatoCampo);
			data2 = getFormattedDate(data2, formatoCampo);
			
			// Same yyyymm conversion as isData1MinoreData2; unsupported formats yield false.
			if( formatoCampo.equalsIgnoreCase("D6") && data2.length()==6 ) {
				dataInizio = Integer.parseInt(data1.substring(2, 6) + data1.substring(0, 2));
				dataFine = Integer.parseInt(data2.substring(2, 6) + data2.substring(0, 2)); 
			} else if( formatoCampo.equalsIgnoreCase("DT") || formatoCampo.equalsIgnoreCase("DN") ) {
				return Util.isData1MaggioreData2(data1, data2);
			}
			
			if(dataInizio > dataFine)
			{
				return true;
			}
			return false;
	   	}
	   
	  /** Questo metodo restituisce il numero di righe compilate su un determinato quadro da riga inizio a riga fine.
	    * @param riga1 riga iniziale
	    * @param riga2 riga finale
	    * @param quadro quadro da controllare
	    * @return int =numero di righe compilate
	    */
	   public int getNumeroRighiCompilatiDa(int riga1, int riga2, String quadro)
	   {
		   // Counts rows per module, so a row filled in two modules adds 2.
		   int numRighe = 0;
		   String mod="";
		   
		   for(int m=1;m<=doc.getMaxModulo(quadro);m++)
		   {
			   mod = Util.formNum(8, m);
			   for(int i=riga1; i<=riga2; i++)
			   {
				   if(isPresenteDatoNelRigo(quadro+getRiga(i), mod))
				   numRighe++;
			   }
		   }
		   
		   return numRighe;
	   }
	   
	   /**
	    * Ritorna il numero di riga data la stringa rappresentente il codice campo
	    * @param codiceCampo
	    * @return
	    */
	   public int getRiga(String codiceCampo)
	   {
		   // Characters 2 to 5 of a field code hold the row: "RF06000100000001" gives 60.
		   String riga = codiceCampo.substring(2,5);
		   return Integer.parseInt(riga);
	   }
	   
	   /**
	    * Chooses the starting RS row by matching the model name against U60 or U61 followed by the
	    * last two digits of ANNO_MODELLO. Any other model prints a message and returns false.
	    */
	   public boolean isSoggettoOperativo()
	   {
		   int DATA_INIZIO_6c20135 = 116; //-- RS116
		   int DATA_INIZIO_6c20145 = 48;
		   String anno= String.valueOf(( (InfUnico) d.getInf() ).ANNO_MODELLO).substring(2);
		   
		   if(d.getInf().getNomeModello().equalsIgnoreCase("U60" + anno )){
			   return isSggettoOperativo(DATA_INIZIO_6c20135);
		   }
		   else if (d.getInf().getNomeModello().equalsIgnoreCase("U61" + anno ))
			   return isSggettoOperativo(DATA_INIZIO_6c20145);
		   else
		   {
			   System.out.println("************ Errore!!! modello inaspettato");
			   return false;
		   }
		   
	   }
	   
	   public boolean isSggettoOperativo(int rigaIniziale)
	   {
		   // The check row lies seven rows below rigaIniziale. The method returns false only when
		   // the long condition on the operativity row holds, B65 is one of the listed values, and
		   // section RF or RG exists; every other path returns true.
		   String rigaCheckOperatività = "RS"+getRiga(rigaIniziale+7);
		   String rigaOperativita = "RS"+getRiga(rigaIniziale);
			if(   L(  rigaOperativita + "001" + "00000001"  ) == 0 && L(  rigaOperativita + "A00" + "00000001"  ) == 0 &&
			        ( L( rigaOperativita + "004" + "00000001"  ) == 0 || L(  rigaOperativita + "005" + "00000001"  ) == 0 ) && 
				    ( 
				    		L( rigaOperativita + "005" + "00000001"  ) == 0 || !inclusoNelRange( L(  rigaOperativita + "002" + "00000001"  ), 2,3,7,8,9,99 )
				    )   &&
			        ( 
			        		( 
			        				L( rigaOperativita + "000" + "00000001"  ) == 0 && !inclusoNelRange( L(  rigaOperativita + "002" + "00000001"  ), 2,3,7,8,9,99 ) && L(  rigaOperativita + "004" + "00000001"  ) == 0 &&
			        				L( rigaOperativita + "008" + "00000001"  ) != 1 && ( L(  rigaCheckOperatività + "003" + "00000001"  ) <= L(  rigaCheckOperatività + "002" + "00000001"  ) || 
			        						L(  rigaOperativita + "004" + "00000001" ) != 0 
			        						)
			        		) || L(  rigaOperativita + "003" + "00000001" ) == 1
			        )
			   )
			{
				if( inclusoNelRange( L("B65"), 1,2,3,30,31,32,33,34,35,36,37,38,39,40,41,42,43 ) && (doc.esisteQuadro("RF") || doc.esisteQuadro("RG")))
					return false;
				return true;
			}
			return true;
	   }
	   
	   /* Questo metodo conta, per ogni modulo, quanti dei campi passati sono diversi da 0:
	    * la tolleranza e' di 1 euro per ogni campo presente
	    */
	   public int getTolleranza1EuroPerOgniCampoPresente(String... campiCompilatiCalcolato)
	   {
		   // Each field code is given without a module suffix. The module count of its section is
		   // looked up, and one unit is added for every module where D of the field is non-zero:
		   // two fields present in 3 modules and 1 module give 4.
		   int numQuadri=0;
		   int tolleranza = 0;
		   for(String codCampo:campiCompilatiCalcolato)
		   {
			   numQuadri = doc.dich.maxModuliDaQuadro( codCampo.substring(0, 2) );
			   for(int i=1; i<=numQuadri; i++)
			 	  if( D(codCampo+Util.formNum(8, i)) != 0)
			 		  tolleranza++;
		   }
		   return tolleranza;
	   }
	   
	   public boolean checkQuadroPresente(String codQuadro)
	   {
		   if( doc.esisteQuadro(codQuadro) )
			   return true;
		   
		   return false;
	   }
	   
	   public boolean checkQuadroAssente(String codQuadro)
	   {
		   if( !doc.esisteQuadro(codQuadro) )
			   return true;
		   
		   return false;
	   }
	   
	   /**
	    * Clamps from below at zero: -5 gives 0, and 7 stays 7.
	    */
	   public double sePositivo( double valore )
	   {
		   return Math.max(0, valore);
	   }
	   
	   public long sePositivo( long valore )
	   {
		   return Math.max(0, valore);
	   }
	   
	   /**
	    * Keeps only the negative part: 7 gives 0, and -5 stays -5.
	    */
	   public double seNegativo( double valore )
	   {
		   return Math.min(0, valore);
	   }
	   
	   /**
	    * Scans the 18 odd columns from 001 to 035 of row RF031 in module 1 and returns true at the
	    * first one whose L equals valore.
	    */
	   public boolean esisteCodiceInRF31ConValore(double valore)
	   {
		   String colonna = "";
		   
		    for(int i=1; i<37; i+=2)
		    {
		    	colonna = getColonna(i);
		    	if(L("RF031"+colonna+"00000001") == valore)
		    		return true;
		    }
		    
		    return false;
	   }
	public long getInterpelloIRES() {
		return interpelloIRES;
	}
	public void setInterpelloIRES(long interpelloIRES) {
		this.interpelloIRES = interpelloIRES;
	}
	
	/**
	 * True when B65 is between 30 and 45 inclusive and the date in B62 is after 07/10/2015.
	 */
	public boolean isEnteNonResPost()
	{
		if(I(  "B65" ) > 29 && I(  "B65" ) < 46 && this.data1MaggioreDiData2(S("B62"), "07/10/2015") ) 
			return true;
		return false;
	}
	
	/**
	 * Tests the shared mod field, so the answer depends on the module the caller set last, as
	 * controllaProgressivoSO does before each call.
	 */
	public boolean isModulo1()
	{
		if(mod.equalsIgnoreCase("00000001"))
			return true;
		else return false;
	}
	
	/**
	 * Reports 5986 when the section is present. For section RT in model U6016 the focus goes to
	 * row 021, column 001; otherwise it goes to row 001, column 001 of module 1.
	 */
	public void controllaAssenzaQuadro( String nomeQuadro )
	{
		String campoFocus = nomeQuadro + "001" +"001" + "00000001";
		if( doc.esisteQuadro(nomeQuadro) )
		{
			if (nomeQuadro.equalsIgnoreCase("RT")&& d.getInf().getNomeModello().equalsIgnoreCase("U6016"))
				DIA( d.getInf().BLOCCANTE_NO_BP, "5986", nomeQuadro + "021001" +"00000001","" );
			else
				DIA( d.getInf().BLOCCANTE_NO_BP, "5986", campoFocus,"" );
		}
	}
	
	/**
	 * controllo univocita'
	 * @param codCampo
	 * @param valoreProgressivo
	 * @param campoProgCorrelato
	 * @param moduloCorrente
	 * @param tipoErrore
	 */
	public void controllaProgessivoUnivoco( String codCampo, long valoreProgressivo, String campoProgCorrelato, int moduloCorrente, int tipoErrore )
	{
	  	// Checks that the progressive is present, then looks for the same value in the other
	  	// modules of its own section, skipping moduloCorrente, and reports 5987 if found. It then
	  	// searches every module of the correlated field's section and reports 5988 when its own
	  	// section is FC, otherwise 5989. The first eight characters of codCampo are reused with
	  	// each module suffix.
	  	boolean exist = false;
	  	String nMod = "";
	  	controllaPresenza( codCampo, tipoErrore);
	  	String quadroCorrelato = campoProgCorrelato.substring(0,2);
	  	String codiceCampoNoMod = codCampo.substring(0,8);
	  	long numModiliQuadroCorrelato = doc.dich.maxModuliDaQuadro(quadroCorrelato);
	  	String quadro = codCampo.substring(0,2);
	  	long numMaxModuli = doc.dich.maxModuliDaQuadro(quadro);
	  	//controllo sullo stesso quadro
	  	for(int k=1; k<=numMaxModuli; k++) 
	  	{
	  		nMod = Util.formNum(8, k);
	  		if(k!=moduloCorrente && valoreProgressivo == L(codiceCampoNoMod+nMod))
	  		{
				exist = true;
				break;
	  		}	
	  	}
	  	// exist is reset after this error, so the correlated-quadro check below only reports
	  	// values found in the correlated quadro.
	  	if(exist)
	  	  DIA( tipoErrore,"5987", codCampo, String.valueOf(valoreProgressivo));
	  	exist = false;
	  		
	  	//controllo su quadro correlato
	  	for(int i=1; i<=numModiliQuadroCorrelato; i++) //controllo tutti i moduli
	  	{
	  		nMod = Util.formNum(8, i);
	  		if( valoreProgressivo == L(campoProgCorrelato + nMod))
	  		{
				exist = true;
				break;
	  		}	
	  	}
	  	if(exist)
	  		if(quadro.equalsIgnoreCase("FC"))
		  	  DIA( tipoErrore,"5988", codCampo, String.valueOf(valoreProgressivo));
	  		else
	  		  DIA( tipoErrore,"5989", codCampo, String.valueOf(valoreProgressivo));
	  		  
	}

	/**
	 * Adds up losses from module 1. A collects the absolute value of a negative L of RC row 008,
	 * the absolute value of a negative RH row 007/008 difference, and RS row 184 columns 006 and
	 * 008. B subtracts several differences of column 004 minus columns 001 to 003, plus RH row 010
	 * and PN row 004. The local A and B hide the fields of the same name.
	 */
	public long getPerditeINC( )
	{
		long somma1 = 0;
		long somma2 = 0;
		long perditaDaRM =0;
		long valoreCalcolato = 0;
		long A = 0;
		
		if( L("RC00800100000001")<0 )
			A += Math.abs( L("RC00800100000001") );

		if( L("RH00700200000001") - L("RH00700100000001") - L("RH00800100000001")<0 )
			A += Math.abs( L("RH00700200000001") - L("RH00700100000001") - L("RH00800100000001") ); 
		
		A = A + L("RS18400600000001") + L("RS18400800000001");
		long B = 0;
		B = -( L("RG03200400000001") - L("RG03200100000001") - L("RG03200200000001") - L("RG03200300000001") ) -
							( L("RC00900400000001") - L("RC00900100000001") - L("RC00900200000001") - L("RC00900300000001") ) -
							( L("RD01500400000001") - L("RD01500100000001") - L("RD01500200000001") - L("RD01500300000001") ) -
							L("RH01000100000001") - L("PN00400100000001");
		// Operating subject: a negative RF063 adds its absolute value to A, and the result is
		// RF060 plus A, minus the RF064 difference, plus B.
		if( isSoggettoOperativo() ) //soggetto operativo
		{
			if( L("RF06300100000001") < 0 )
				A += Math.abs( L("RF06300100000001") );
			
			somma1 =    L("RF06000100000001") + A - ( L("RF06400400000001") - L("RF06400100000001") - L("RF06400200000001") - L("RF06400300000001") ) + B;
			
			valoreCalcolato = somma1;
		}
		else //soggetto non operativo
		{
			if( L("RS05700100000001")>0 )
				perditaDaRM  = 0;
			
			// Non-operating subject: the loss from RF063 counts only when both it and RS057 are
			// negative, limited to the smaller magnitude, so -500 and -300 give 300.
			if( L("RF06300100000001")<0 && L("RS05700100000001")<0 )
				perditaDaRM = Math.min(Math.abs(L("RF06300100000001")), Math.abs(L("RS05700100000001")));
			
			somma2 = perditaDaRM + A + B;
			
			valoreCalcolato = somma2;
		}
		
		return valoreCalcolato;
		
	}
	
	
	/**
	 * Per i moduli successivi al primo, se la data B62 non e' anteriore al 08/10/2015, controlla presenza e univocita'
	 * del progressivo; altrimenti ne controlla l'assenza.
	 * @param quadro
	 * @param codRiga
	 * @param codCampoProgCorrelato
	 * @param tipoErrore
	 */
	public void controllaProgressivoSO(String quadro,String codRiga, String codCampoProgCorrelato, int tipoErrore)
	{
		// Visits every module of the section, writing mod and codiceCampo first because isModulo1
		// reads mod. With three modules and B62 set to 01/01/2016, module 1 must have column 001
		// empty, while modules 2 and 3 must have it present and unique. When B62 is earlier than
		// 08/10/2015, every module must leave it empty.
		int m = 1;
		for(; m <= doc.dich.maxModuliDaQuadro(quadro); m++)
		{
			this.mod = Util.formNum(8, m);
			this.codiceCampo = codRiga + "001" + mod;
			if( !isModulo1() && !data1MinioreDiData2(S("B62"), "08/10/2015") )
			{
				controllaPresenza(this.codiceCampo, tipoErrore);
				controllaProgessivoUnivoco(this.codiceCampo, L(this.codiceCampo), codCampoProgCorrelato, m, tipoErrore);
			}
			else
				controllaAssenza(this.codiceCampo, tipoErrore);
		}
	}
}
