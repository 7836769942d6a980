/*
 * Runs liquidation of the RU section by handing it to a fixed sequence of SezioneRU subclasses,
 * each given its own row range. Before dispatch, for U60 and U61 models, a later period end read
 * from B63 clears solare. A scan over every module then collects the codes in received-credit rows
 * 501–505, plus the section codes of rows 46, 50 and 98 where those rows exist. Every section gets
 * the same code tables, confermaRC and model type. confermaRC is 16 by default, 4 when
 * isAssistenza() holds, or whatever the second constructor is given.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class QuadroRU extends Quadro
{
	String quadroTrasferiti="";
	String tipoMod="";

	/**
	 * Set by caricaCodiciSezionePresenti from whichever of GC, GN, TN or PN exists first, together
	 * with quadroTrasferiti.
	 */
	int primaRigaTrasferiti=0;
	/**
	 * Start of the five received-credit rows scanned per module, matching the 501–505 range given
	 * to SezioneRUCreditiImpostaRicevuti.
	 */
	int primaRigaRicevuti=501;

	boolean solare=true;

	Hashtable<String,String> CodiciSezioni= new Hashtable<String,String>();
	Hashtable<String,String> CodiciSezioniPresenti= new Hashtable<String,String>();

    /**
     * Used as the first transferred row for U50 models, matching the 506–510 section.
     */
    int primaRigaTrasferitiRU=506;
    int confermaRC=16;

	public QuadroRU(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String tipoMod)
	{
		super(d, doc,"RU",quadroDaLiquidare);
		this.tipoMod=tipoMod;
		if (isAssistenza()) confermaRC=4;
	}

	public QuadroRU(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String tipoMod, int confermaRC)
	{
		super(d, doc,"RU",quadroDaLiquidare);
		this.tipoMod=tipoMod;
		this.confermaRC=confermaRC;
	}

	/**
	 * Returns true at the first row from primaRiga to ultimaRiga, both included, whose code
	 * "RU"+three-character row exists. An empty range returns false.
	 */
	protected boolean esisteSezioneRU(int primaRiga, int ultimaRiga)
	{
		String riga="";
		for (int rigaInt=primaRiga; rigaInt<=ultimaRiga; rigaInt++) {
		   riga=Util.formNum(3,rigaInt);
		   if (doc.dich.esisteQuadroRiga("RU"+riga)) return true;
		}
		return false;
	}

	/**
	 * Same scan, with the module suffix appended to each row code.
	 */
	protected boolean esisteSezioneRU(int primaRiga, int ultimaRiga, String modello)
	{
		String riga="";
		for (int rigaInt=primaRiga; rigaInt<=ultimaRiga; rigaInt++) {
		   riga=Util.formNum(3,rigaInt);
		   if (doc.dich.esisteQuadroRigaModello("RU"+riga+modello)) return true;
		}
		return false;
	}

	protected void liquidaComponente() {
	   if (isModelloUSC() || isModelloENC()) {
		   int anno_fine=d.getInf().getAnnoRiferimento();
		   // Characters 4 to 7 of B63 are parsed as the end year. A shorter or non-numeric value
		   // makes substring or parseInt throw.
		   if (L("B63")!=0) anno_fine = Integer.parseInt(S("B63").substring(4,8));
		   if (anno_fine > d.getInf().getAnnoRiferimento()) solare=false;
	   }
	   // Must run before the sections: it fills CodiciSezioniPresenti, which every section below
	   // receives.
	   Hashtable<String,String> CodiciRic=caricaCodiciSezionePresenti();

	   // Sections run in ascending row order, each on an inclusive row range. The extra string on
	   // some of them is passed as given.
	   SezioneRU sezione=new SezioneRUCreditiImpostaImprese(CodiciRic, CodiciSezioniPresenti,confermaRC,d,doc,quadro,numMaxMod,1,12,tipoMod, solare);
	   sezione.handleSezione();
	   sezione=new SezioneRUCaroPetrolio(CodiciRic, CodiciSezioniPresenti,confermaRC,d,doc,quadro,numMaxMod,21,28,tipoMod, "23");
	   sezione.handleSezione();
	   sezione=new SezioneRUFinanziamentiAbruzzo(CodiciRic, CodiciSezioniPresenti,confermaRC,d,doc,quadro,numMaxMod,31,38,tipoMod, "76");
	   sezione.handleSezione();
	   sezione=new SezioneRUNuoviInvestimentiAreeSvantaggiate(CodiciRic, CodiciSezioniPresenti,confermaRC,d,doc,quadro,numMaxMod,46,53,tipoMod, "62", solare);
	   sezione.handleSezione();
	   sezione=new SezioneRUAltreImposte(CodiciRic, CodiciSezioniPresenti,confermaRC,d,doc,quadro,numMaxMod,401,407,tipoMod, "99");
	   sezione.handleSezione();
	   sezione=new SezioneRUCreditiImpostaRicevuti(CodiciRic, CodiciSezioniPresenti,confermaRC,d,doc,quadro,numMaxMod,501,505,tipoMod);
	   sezione.handleSezione();
	   sezione=new SezioneRUCreditiImpostaTrasferiti(CodiciRic, CodiciSezioniPresenti,confermaRC,d,doc,quadro,numMaxMod,506,510,tipoMod);
	   sezione.handleSezione();
	   sezione=new SezioneRULimiteUtilizzo(CodiciRic, CodiciSezioniPresenti,confermaRC,d,doc,quadro,numMaxMod,511,534,tipoMod, solare);
	   sezione.handleSezione();
	}


	private Hashtable<String,String> caricaCodiciSezionePresenti()
	{
	   if (doc.esisteQuadro("GC")) { primaRigaTrasferiti=23;quadroTrasferiti="GC";}
	   else if (doc.esisteQuadro("GN")) { primaRigaTrasferiti=23;quadroTrasferiti="GN";}
	   else if (doc.esisteQuadro("TN")) { primaRigaTrasferiti=18;quadroTrasferiti="TN";}
	   else if (doc.esisteQuadro("PN")) { primaRigaTrasferiti=16;quadroTrasferiti="PN";}
	   // Checked after the else-if chain, so U50 always ends with RU from row 506, whatever other
	   // section exists.
	   if (isModelloUSP()) { primaRigaTrasferiti=primaRigaTrasferitiRU;quadroTrasferiti="RU";}
	   String modello1="";
	   Hashtable<String,String> CodiciRic = new Hashtable<String,String>();

	   String campoCodiceCredito;
	   // Cleared so that CodiciSezioni holds only the codes found in this call.
	   CodiciSezioni.clear();
      for (int Mod1=1;Mod1<=numMaxMod;Mod1++)
	   {
		modello1=Util.formNum(8,Mod1);
		for (int indriga=primaRigaRicevuti;indriga<=primaRigaRicevuti+4;indriga++)
		{
         campoCodiceCredito=SezioneRU.MappingRigaCreditiImposta.CODICE_CREDITO.getCodiceCampo("RU",indriga,modello1);
	      // Keys are trimmed codes and values untrimmed. A code repeated across rows or modules
	      // keeps one entry.
	      CodiciRic.put(S(campoCodiceCredito).trim(),S(campoCodiceCredito));
		}


		// The presence test uses the overload without a module, so it gives the same answer for
		// every Mod1. Only the code read depends on the module.
		if (esisteSezioneRU(46, 49)) {
  	  	   CodiciSezioni.put(S("RU046001"+modello1).trim(),S("RU046001"+modello1.trim()));
   	      CodiciSezioniPresenti.put(S("RU046001"+modello1).trim(),S("RU046001"+modello1.trim()));
	   	}
	   	if (esisteSezioneRU(50, 55)) {
            CodiciSezioni.put(S("RU050001"+modello1).trim(),S("RU050001"+modello1.trim()));
   	        CodiciSezioniPresenti.put(S("RU050001"+modello1).trim(),S("RU050001"+modello1.trim()));
	   	}
  	   	if (esisteSezioneRU(98, 103)) {
            CodiciSezioni.put(S("RU098001"+modello1).trim(),S("RU098001"+modello1.trim()));
  	        CodiciSezioniPresenti.put(S("RU098001"+modello1).trim(),S("RU098001"+modello1.trim()));
	   	}
	   }
	   return CodiciRic;
	}



	//nessuna preliquidazione per il quadro RU
	protected void preliquidaComponente() {
	}

    protected boolean isModelloUSC() {
    	return tipoMod.equals("U60");
    }

    protected boolean isModelloENC() {
    	return tipoMod.equals("U61");
    }

    protected boolean isModelloUSP() {
    	return tipoMod.equals("U50");
    }

    protected boolean isModelloUnico() {
    	return tipoMod.equals("UNI");
    }

}
