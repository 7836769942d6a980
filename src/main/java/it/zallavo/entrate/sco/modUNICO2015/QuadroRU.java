/*
 * Runs the RU checks in three stages. For U60 and U61 models it first works out whether the tax
 * period ends in the reference year. It then collects the credit codes from received rows 501 to
 * 505 and from rows 46, 50 and 98 of each module. Finally it hands these tables, with confermaRC,
 * tipoMod and the year flag, to eight SezioneRU subclasses in a fixed order, each given its own
 * row range. CodiciSezioniPresenti is an instance field filled during loading and shared by every
 * section. tipoMod selects the model checks through exact code comparisons.
 */
package it.zallavo.entrate.sco.modUNICO2015;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRUNuoviInvestimentiAreeSvantaggiate;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRULimiteUtilizzo;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRUFinanziamentiAbruzzo;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRUCreditiImpostaTrasferiti;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRUCreditiImpostaRicevuti;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRUCaroPetrolio;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRUAltreImposte;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

import java.util.Hashtable;

public class QuadroRU extends Quadro {
	
	/**
	 * Set by caricaCodiciSezionePresenti from the first quadro found among GC, GN, TN and PN, or
	 * set to RU for U50.
	 */
	String quadroTrasferiti="";
	String tipoMod="";
	
	int primaRigaTrasferiti=0;
	
	/**
	 * First of the five received-credit rows scanned, 501 to 505.
	 */
	int primaRigaRicevuti=501;
	
	/**
	 * Becomes false only for U60/U61 when the end year read from B63 is after the reference year.
	 */
	boolean solare = true;
	
	/**
	 * Cleared at every load; CodiciSezioniPresenti below is never cleared and accumulates across
	 * loads.
	 */
	Hashtable<String,String> CodiciSezioni = new Hashtable<String,String>();
	Hashtable<String,String> CodiciSezioniPresenti = new Hashtable<String,String>();

	//Rigo da cui partono i trasferimenti dichiarati nel Quadro RU
	int primaRigaTrasferitiRU=506;
	
	/**
	 * Default 16, lowered to 4 by the first constructor when isAssistenza() holds; the second
	 * constructor uses the given value unchanged.
	 */
	int confermaRC = 16;
		
	public QuadroRU(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,String tipoMod) {
		super(d,doc,"RU",quadroDaLiquidare);
		this.tipoMod=tipoMod;
		if (this.isAssistenza())
			confermaRC=4;
	}

	public QuadroRU(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,String tipoMod,int confermaRC) {
		super(d,doc,"RU",quadroDaLiquidare);
		this.tipoMod=tipoMod;
		this.confermaRC=confermaRC;
	}
	
	/**
	 * Checks rows primaRiga to ultimaRiga inclusive, padded to three digits, and returns true at
	 * the first row present; an empty range (primaRiga > ultimaRiga) returns false.
	 */
	protected boolean esisteSezioneRU(int primaRiga,int ultimaRiga){
		String riga = "";
		int rigaInt;
		for (rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++) {
			riga = Util.formNum(3, rigaInt);
			if (doc.dich.esisteQuadroRiga("RU"+riga)) {
				//esiste sezione
				return true;
			}
		}
		return false;
	} 
	
	/**
	 * Same scan, but the key also carries the module suffix.
	 */
	protected boolean esisteSezioneRU(int primaRiga,int ultimaRiga,String modello){
		String riga = "";
		int rigaInt;
		for (rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++) {
			riga = Util.formNum(3, rigaInt);
			if (doc.dich.esisteQuadroRigaModello("RU" + riga + modello)) {
				//esiste sezione
				return true;
			}
		}
		return false;
	} 
	
	protected void liquidaComponente() {
		if(this.isModelloUSC() || this.isModelloENC()){
			int anno_fine;
			anno_fine = d.getInf().getAnnoRiferimento();
			// B63 must hold at least 8 characters when it is non-zero, because the year is taken
			// from characters 4 to 7. Example: a year of 2016 with reference year 2015 makes
			// solare false.
			if(L("B63")!=0){
				anno_fine = Integer.parseInt(S("B63").substring(4, 8));
			}
			if(anno_fine > d.getInf().getAnnoRiferimento()){
				solare = false;
			}
			
		}
		// Must run before the sections, because it also fills CodiciSezioniPresenti, which each
		// section receives.
		Hashtable<String,String> CodiciRic = this.caricaCodiciSezionePresenti();
		
		//A. Crediti d?imposta generati
		SezioneRU sezione = new SezioneRUCreditiImpostaImprese(CodiciRic,CodiciSezioniPresenti,confermaRC,d,doc,this.quadro,this.numMaxMod,1,12,tipoMod, solare);
		sezione.handleSezione();
		
		//B. Ulteriori crediti di imposta maturati dagli ?enti del turismo?
		sezione = new SezioneRUCaroPetrolio(CodiciRic,CodiciSezioniPresenti,confermaRC,d,doc,this.quadro,this.numMaxMod,21,28,tipoMod,"23");
		sezione.handleSezione();
		
		//C. Credito d?imposta per l?attivita di finanziamento dell?economia abruzzese
		//CAMPI 34 E 35
		sezione = new SezioneRUFinanziamentiAbruzzo(CodiciRic,CodiciSezioniPresenti,confermaRC,d,doc,this.quadro,this.numMaxMod,31,38,tipoMod,"76");
		sezione.handleSezione();
		
		//D. Nuovi investimenti nelle aree svantaggiate
		sezione = new SezioneRUNuoviInvestimentiAreeSvantaggiate(CodiciRic,CodiciSezioniPresenti,confermaRC,d,doc,this.quadro,this.numMaxMod,41,53,tipoMod,"62",solare);
		sezione.handleSezione();
			
		//E. Altri crediti d?imposta
		sezione = new SezioneRUAltreImposte(CodiciRic,CodiciSezioniPresenti,confermaRC,d,doc,this.quadro,this.numMaxMod,401,407,tipoMod,"99");
		sezione.handleSezione();
			
		//F. Crediti d?imposta ricevuti
		//CAMPI 64 E 65
		sezione = new SezioneRUCreditiImpostaRicevuti(CodiciRic,CodiciSezioniPresenti,confermaRC,d,doc,this.quadro,this.numMaxMod,501,505,tipoMod);
		sezione.handleSezione();
		
		//sezione G. Trasferimenti crediti d?imposta
		sezione = new SezioneRUCreditiImpostaTrasferiti(CodiciRic,CodiciSezioniPresenti,confermaRC,d,doc,this.quadro,this.numMaxMod,506,510,tipoMod);
		sezione.handleSezione();
		
		//sezione H. Limiti di utilizzo
		sezione = new SezioneRULimiteUtilizzo(CodiciRic,CodiciSezioniPresenti,confermaRC,d,doc,this.quadro,this.numMaxMod,511,534,tipoMod,solare);
		sezione.handleSezione();
		
	}
	
	/**
	 * GC takes priority over GN, TN and PN; for U50 the RU transfer rows starting at 506 override
	 * any of them.
	 */
	private Hashtable<String,String> caricaCodiciSezionePresenti(){
		if (doc.esisteQuadro("GC")) {
			this.primaRigaTrasferiti=23;
			this.quadroTrasferiti="GC";
		} else if (doc.esisteQuadro("GN")) {
			this.primaRigaTrasferiti=23;
			this.quadroTrasferiti="GN";
		} else if (doc.esisteQuadro("TN")) {
			this.primaRigaTrasferiti=18;
			this.quadroTrasferiti="TN";
		} else if (doc.esisteQuadro("PN")) {
			this.primaRigaTrasferiti=15;
			this.quadroTrasferiti="PN";
		}
		
		
		if (this.isModelloUSP()){
			this.primaRigaTrasferiti=this.primaRigaTrasferitiRU;
			this.quadroTrasferiti="RU";
		}
		
		String modello1 = "";
		int Mod1;
		int indriga;
		
	
		Hashtable<String,String> CodiciRic = new Hashtable<String,String>();
		
		//Carico i codici che sono presenti in ricevuti trasferiti e in 46,50,98
		CodiciSezioni.clear();
		for (Mod1 = 1; Mod1 <= numMaxMod; Mod1++) {
			//RU RICEVUTI CAMPO 64 E 65
			modello1 = Util.formNum(8, Mod1);
			// Keys are trimmed credit codes, so a code repeated across rows or modules is stored
			// once, and the later entry overwrites the earlier one.
			for (indriga = primaRigaRicevuti; indriga <=primaRigaRicevuti+4 ; indriga++) {
				String campoCodiceCredito = SezioneRU.MappingRigaCreditiImposta.CODICE_CREDITO.getCodiceCampo("RU", indriga, modello1);
				CodiciRic.put(S(campoCodiceCredito).trim(),S(campoCodiceCredito));
			}
			
			// The existence check takes no module suffix, so it gives the same result on every
			// pass; when it is true, every module's row 46 code is recorded.
			if (esisteSezioneRU(46, 49)) {
				CodiciSezioni.put(S(new StringBuilder("RU046001").append(modello1).toString()).trim(),S(new StringBuilder("RU046001").append(modello1.trim()).toString()));
				CodiciSezioniPresenti.put(S(new StringBuilder("RU046001").append(modello1).toString()).trim(),S(new StringBuilder("RU046001").append(modello1.trim()).toString()));
			}
			
			if (esisteSezioneRU(50, 55)) {
				CodiciSezioni.put(S(new StringBuilder("RU050001").append(modello1).toString()).trim(),S(new StringBuilder("RU050001").append(modello1.trim()).toString()));
				CodiciSezioniPresenti.put(S(new StringBuilder("RU050001").append(modello1).toString()).trim(),S(new StringBuilder("RU050001").append(modello1.trim()).toString()));
			}
			
			if (esisteSezioneRU(98, 103)) {
				CodiciSezioni.put(S(new StringBuilder("RU098001").append(modello1).toString()).trim(),S(new StringBuilder("RU098001").append(modello1.trim()).toString()));	
				CodiciSezioniPresenti.put(S(new StringBuilder("RU098001").append(modello1).toString()).trim(),S(new StringBuilder("RU098001").append(modello1.trim()).toString()));
			}
		}
		
		return CodiciRic;
	}

	protected void preliquidaComponente() {
	}

	/**
	 * U60, U61, U50 and UNI are matched exactly; any other tipoMod makes all four checks false.
	 */
	protected boolean isModelloUSC() {
		if (tipoMod.equals("U60"))
			return true;
		return false;
	}
	
	protected boolean isModelloENC() {
		if (tipoMod.equals("U61"))
			return true;
		return false;
	}
	
	protected boolean isModelloUSP() {
		if (tipoMod.equals("U50"))
			return true;
		return false;
	}
	
	
	protected boolean isModelloUnico() {
		if (tipoMod.equals("UNI"))
			return true;
		return false;
	}
	
	
}
