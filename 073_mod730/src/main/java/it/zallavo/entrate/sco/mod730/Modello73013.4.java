package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.BaseTelem;
import it.zallavo.entrate.sco.generale2013.Campo;
import it.zallavo.entrate.sco.generale2013.Dichiarazione;
import it.zallavo.entrate.sco.generale2013.Globali;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.Inf;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2013.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2013.Sezione;
import it.zallavo.entrate.sco.liquidatori2013.SezioneCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2013.SezioneFabbricatiPF;
import it.zallavo.entrate.sco.liquidatori2013.SezioneTerreni;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {

	private int codGrav12 = 12;

	ContenutoDocumento doc;

	/**
	 * Sums column 003 of rows 1 to 3 in every module where the row type in column 001 is 3. Keys
	 * have the form quadro+row+column+module, for example "CD"+"002"+"003"+"00000001".
	 */
	private long restituisciRedditoLsu(String quadro) {
		int numMaxMod = getDichiarazione().maxModuliDaQuadro(quadro);
		long retValue = 0;
		for (int indmod = 1; indmod <=  numMaxMod; indmod ++) {
			String mioModello =  Util.formNum(8, indmod);
			for (int indriga=1;indriga<=3;indriga++) {
				String miaRiga =  Util.formNum(3, indriga);
				if(I(quadro + miaRiga + "001" + mioModello) == 3 )
					retValue += L(quadro + miaRiga + "003" + mioModello);
			}
		}
		return retValue;
	}
	
	/**
	 * @param quadro Tipo di quadro è solo il quadro C
	 * @return True se è stata compilata almeno una casella con tipo reddito
	 * uguale a 4 "frontaliere"
	 */
	private boolean presenzaFrontalieri(String quadro) {
		int numMaxMod = getDichiarazione().maxModuliDaQuadro(quadro);
		for (int indmod = 1; indmod <=  numMaxMod; indmod ++) {
			String mioModello =  Util.formNum(8, indmod);
			for (int indriga=1;indriga<=3;indriga++) {
				String miaRiga =  Util.formNum(3, indriga);
				if(I(quadro + miaRiga + "001" + mioModello) == 4 )
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Checks rows 1 to 57 of module 1 only, and stops at the first non-zero value.
	 */
	private boolean presenzaPR(String col) {
		// Se vi è presenza in uno dei campi, ritorna true
		for(int indriga=1; indriga<=57; indriga++){
			if (D("PR"+Util.formNum(3, indriga)+col+"00000001")!=0)
				return true;
		}
		return false;
	}
	
	
	/**
	 * @param colonna
	 * @param isSaldo
	 * @return
	 * L'importo al rigo 11 della colonna indicata del quadro PL (saldo) o PR
	 * - Rigo PL 6 col A (cedolare 21)
	 * - Rigo PL 6 col B (cedolare 19)
	 */
	private long restituisciRedditoRiferimento(String colonna, boolean isSaldo) {
		// Column "001" pairs with PL006 A01/B01, and any other value pairs with A02/B02. The PL006
		// amounts always come from PL, even when PR supplies row 11.
		String prospetto = isSaldo ? "PL" : "PR";
		String colCedolare21 = "";
		String colCedolare19 = "";
		if(colonna.equals("001")){
			colCedolare21 = "A01";
			colCedolare19 = "B01";
		}
		else{
			colCedolare21 = "A02";
			colCedolare19 = "B02";
		}
		return L(prospetto+"011"+colonna+"00000001")
				+L("PL006"+colCedolare21+"00000001")
				+L("PL006"+colCedolare19+"00000001");

	}
	
	
	/**
	 * CD writes ZC/XC and reads PL column 001. Any other value writes SC/YC and reads PL column
	 * 002. Rows 1 to 3 are classified by the type in column 001 (0 or 2 employment, 1 pension, 3,
	 * 4 cross-border), while sezI totals every type.
	 */
	private void impostaDatiQuadroC(String quadro) {
		String mioModello,miaRiga,mod1="00000001",quadroC,ZC,XC;
		float sezI=0,sezII=0,lavDip=0,pens=0,totLavDipConDeduz=0, frontalieri =0;
		float altriRedditi =0;
		String colonna = quadro.equals("CD")?("001"):("002"); 

		float lavSoc = 0;
		if (quadro.equals("CD")) {
			quadroC = "CD";
			ZC = "ZC";
			XC = "XC";
		}
		else {
			quadroC = "CC";
			ZC = "SC";
			XC = "YC";
		}
		int numMaxMod = getDichiarazione().maxModuliDaQuadro(quadroC);
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			mioModello = Util.formNum(8, indmod);
			for (int indriga=1;indriga<=3;indriga++) {
				miaRiga = Util.formNum(3, indriga); 
				sezI += F(quadroC + miaRiga + "003" + mioModello);
				if (F(quadroC + miaRiga + "001" + mioModello) == 0 || F(quadroC + miaRiga + "001" + mioModello) == 2)
					lavDip += F(quadroC + miaRiga + "003" + mioModello);
				if (F(quadroC + miaRiga + "001" + mioModello) == 1)
					pens += F(quadroC + miaRiga + "003" + mioModello);
				if (F(quadroC + miaRiga + "001" + mioModello) == 3)
					lavSoc += F(quadroC + miaRiga + "003" + mioModello);
				if (F(quadroC + miaRiga + "001" + mioModello) == 4)
					frontalieri += F(quadroC + miaRiga + "003" + mioModello);
			}
			for (int indriga=6;indriga<=8;indriga++) {
				miaRiga = Util.formNum(3, indriga);
				sezII += F(quadroC + miaRiga + "002" + mioModello);
			}
		}
		altriRedditi = F("PL001"+colonna+mod1)+F("PL002"+colonna+mod1)+F("PL003"+colonna+mod1)
			+F("PL004"+colonna+mod1)+F("PL005"+colonna+mod1)
			-lavSoc;
		// Other income is the sum of PL rows 1 to 5 for this spouse's column, minus the type-3
		// income. The flag is 1 when that result is 9296 or less.
		if (altriRedditi > 9296.00f)
			inserisciCampo(XC + "005001" + mod1,0.00F);
		else
			inserisciCampo(XC + "005001" + mod1,1.00F);
		// al reddito frontaliere si sottrae la franchigia di 6700
		frontalieri -= 6700.00f;
		if(frontalieri < 0F)frontalieri = 0f;
		lavDip+=frontalieri;
		totLavDipConDeduz = lavDip;	
		// This reads back the flag written just above, so the write must stay before this test.
		// The flag is 0 only when other income exceeds 9296, and only then is the type-3 income
		// added to the total.
		if (F(XC + "005001" + mod1) == 0)
			totLavDipConDeduz += lavSoc;
		inserisciCampo(ZC + "005001" + mod1,lavSoc);
		inserisciCampo(ZC + "005002" + mod1,sezI);
		inserisciCampo(ZC + "009001" + mod1,sezII);
		inserisciCampo(XC + "005003" + mod1,lavDip);
		inserisciCampo(XC + "005004" + mod1,pens);
		inserisciCampo(XC + "005005" + mod1,totLavDipConDeduz);
	}
	
	
	/**
	 * Returns false without writing when currentSystem is not 0 and the code does not start with
	 * R, X, S, Y or Z. The value is rounded to a whole number. An empty code throws.
	 */
	private boolean inserisciCampo(String codice, float valore) {
		if (BaseTelem.currentSystem == 0) {
			valore = Math.round(valore);
			dich.scriviValoreCampo(codice, valore);
			return true;
		}
		if ((codice.substring(0, 1).equals("R")) || (codice.substring(0, 1).equals("X")) || (codice.substring(0, 1).equals("S")) || (codice.substring(0, 1).equals("Y")) || (codice.substring(0, 1).equals("Z"))) {
			valore = Math.round(valore);
			dich.scriviValoreCampo(codice, valore);
			return true;
		}
		return false;
	}
	
	private boolean inserisciCampo(String codice, String valore) {
		if (d.getInf().ASSISTENZA) {
			dich.scriviValoreCampo(codice, valore.trim());
			return true;
		}
		if ((codice.substring(0, 1).equals("R")) || (codice.substring(0, 1).equals("X")) || (codice.substring(0, 1).equals("S")) || (codice.substring(0, 1).equals("Y")) || (codice.substring(0, 1).equals("Z"))) {
			dich.scriviValoreCampo(codice, valore.trim());
			return true;
		}
		return false;
	}

	/**
	 * Digits are checked on the first three characters of the untrimmed value, so a value padded
	 * with leading spaces returns false.
	 */
	private boolean isCodiceSedeSostituto(String valore) {
		if (valore.trim().length() != 3) 
			return false;

		for (int i = 0; i < 3; i++) 
			if (!Character.isDigit(valore.charAt(i)))
				return false;

		return true;
	}

	public void liquidaAssistenza(String quadro,String modulo) {
		doc = new ContenutoDocumento(recordB, dich);
		// In assistance mode every one of these severities is raised to 16.
		codGravConferma = 16;
		codGrav12 = 16;
		codGravDatiIncoerenti = 16;
		codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
		d.newIstance(new Inf());
		impostaCostanti(true);
		// Derived D and C fields are written before any quadro is liquidated. liquida repeats the
		// same order.
		if(dich.esisteQuadro("DD"))impostaDatiAttivitaSportive("DD");
		if(dich.esisteQuadro("DC"))impostaDatiAttivitaSportive("DC");
		if(dich.esisteQuadro("CD"))impostaDatiQuadroC("CD");
		if(dich.esisteQuadro("CC"))impostaDatiQuadroC("CC");
		if (quadro.equals("AN"))
			controllaTRecB();
		else if (quadro.equals("PD"))
			{liquidaFamiliari("PD");
			liquidaFamiliariBis();}
		else if (quadro.equals("PC"))
			{liquidaFamiliari("PC");
			liquidaFamiliariBis();}
		else if (quadro.equals("AD"))
			liquidaA("AD");
		else if (quadro.equals("AC"))
			liquidaA("AC");
		else if (quadro.equals("BD"))
			liquidaB("BD");
		else if (quadro.equals("BC"))
			liquidaB("BC");
		else if (quadro.equals("CD"))
			liquidaC("CD");
		else if (quadro.equals("CC"))
			liquidaC("CC");
		else if (quadro.equals("DD"))
			liquidaD("DD");
		else if (quadro.equals("DC"))
			liquidaD("DC");
		else if (quadro.equals("ED"))
			liquidaE("ED");
		else if (quadro.equals("EC"))
			liquidaE("EC");
		else if (quadro.equals("FD"))
			liquidaF("FD");
		else if (quadro.equals("FC"))
			liquidaF("FC");
		else if (quadro.equals("GD"))
			liquidaG("GD");
		else if (quadro.equals("GC"))
			liquidaG("GC");
		else if (quadro.equals("ID"))
			liquidaI("ID");
		else if (quadro.equals("IC"))
			liquidaI("IC");
		// PL and PR are removed before being recomputed, and the message text is written
		// afterwards so the removal cannot erase it.
		if (quadro.equals("PL")) {
			dich.eliminaQuadro("PL");
			dich.eliminaQuadro("PR");
			liquidaPL();
			liquidaPLEsclusione();
			addMessaggi();
		}
		if (quadro.equals("TT"))
			liquidaTT();
	}
	

	private void liquidaTT() {
		// This compares the stored text "0", not a number.
		if ((dich.prendiValoreCampo("TT00100100000001")).equals("0"))
			d.DIA(0, 16, codFiscDichiarante, "2300", "", "", "");
	}
	
	private void addMessaggi() {
		 String messaggioTotale ="";
		 UtilizzaRisorsa mes = new UtilizzaRisorsa("73013_messaggi");
		 Vector<Campo> codiciMesDic = dich.ricavaCampoDaQuadro("ND");
		 if (codiciMesDic !=null && codiciMesDic.size() > 0)
		 	messaggioTotale +="DICHIARANTE: -----";
		 for(Iterator<Campo> iterator = codiciMesDic.iterator();iterator.hasNext();) {
			 Campo campo = (Campo) iterator.next();
			 // A value of "1" adds only the description, while any other value is appended after
			 // it.
			 messaggioTotale += " "+mes.getDescrizione(campo.getRiga())+" "+
			 				(campo.getValore().equals("1")?"":campo.getValore()) +" --------- ";
		 }
		 Vector<Campo> codiciMesCon = dich.ricavaCampoDaQuadro("NC");
		 if (codiciMesCon !=null && codiciMesCon.size() > 0)
		 	messaggioTotale +=" ----- CONIUGE: -----";
		 for(Iterator<Campo> iterator = codiciMesCon.iterator();iterator.hasNext();) {
			 Campo campo = (Campo) iterator.next();
			 messaggioTotale += " "+mes.getDescrizione(campo.getRiga())+" "+
			 				(campo.getValore().equals("1")?"":campo.getValore()) +" --------- ";
		 }
		 dich.scriviValoreCampo("PL17000100000001", messaggioTotale);	     
	}
	
	private void inserisciCampi(Dichiarazione dich, HashMap<String,String> dicTemp) {
		for (Iterator<String> iterator = dicTemp.keySet().iterator();iterator.hasNext();) {
			String key =  iterator.next();
			dich.scriviValoreCampo(key, dicTemp.get(key));
		}
		
	}
	
	/**
	 * Every key gets the module-1 suffix. Repeated entries collapse to one key, and inserisciCampi
	 * writes the pairs back.
	 */
	private HashMap<String,String> salvaCampi(String[] lista, Dichiarazione dich) {
		HashMap<String,String> out = new HashMap<String,String>();
		for (int i =0;i<lista.length;i++) {
			out.put(lista[i]+"00000001", dich.prendiValoreCampo(lista[i]+"00000001"));
		}
		return out;
	}

	public int liquida() {
		doc = new ContenutoDocumento(recordB, dich);
		setVarGlob(new Globali());
		int rc = 0;
		codGravConferma = BI(8) == 1 ? 8 : 14;
		codGravDatiIncoerenti = 16;
		codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
		impostaCostanti(false);
		if(dich.esisteQuadro("DD"))impostaDatiAttivitaSportive("DD");
		if(dich.esisteQuadro("DC"))impostaDatiAttivitaSportive("DC");
		if(dich.esisteQuadro("CD"))impostaDatiQuadroC("CD");
		if(dich.esisteQuadro("CC"))impostaDatiQuadroC("CC");
		rc = Util.aggRc(rc,controllaTRecB());
		if(dich.esisteQuadro("PD"))rc = Util.aggRc(rc,liquidaFamiliari("PD"));
		if(dich.esisteQuadro("PC"))rc = Util.aggRc(rc,liquidaFamiliari("PC"));
		// This runs once when either PD or PC is present, after both of them.
		if(dich.esisteQuadro("PD") || dich.esisteQuadro("PC"))rc = Util.aggRc(rc,liquidaFamiliariBis());
		if(dich.esisteQuadro("AD"))rc = Util.aggRc(rc,liquidaA("AD"));
		if(dich.esisteQuadro("AC"))rc = Util.aggRc(rc,liquidaA("AC"));
		if(dich.esisteQuadro("BD"))rc = Util.aggRc(rc,liquidaB("BD"));
		if(dich.esisteQuadro("BC"))rc = Util.aggRc(rc,liquidaB("BC"));
		if(dich.esisteQuadro("CD"))rc = Util.aggRc(rc,liquidaC("CD"));
		if(dich.esisteQuadro("CC"))rc = Util.aggRc(rc,liquidaC("CC"));
		if(dich.esisteQuadro("DD"))rc = Util.aggRc(rc,liquidaD("DD"));
		if(dich.esisteQuadro("DC"))rc = Util.aggRc(rc,liquidaD("DC"));
		if(dich.esisteQuadro("ED"))rc = Util.aggRc(rc,liquidaE("ED"));
		if(dich.esisteQuadro("EC"))rc = Util.aggRc(rc,liquidaE("EC"));
		if(dich.esisteQuadro("FD"))rc = Util.aggRc(rc,liquidaF("FD"));
		if(dich.esisteQuadro("FC"))rc = Util.aggRc(rc,liquidaF("FC"));
		if(dich.esisteQuadro("GD"))rc = Util.aggRc(rc,liquidaG("GD"));
		if(dich.esisteQuadro("GC"))rc = Util.aggRc(rc,liquidaG("GC"));
		if(dich.esisteQuadro("ID"))rc = Util.aggRc(rc,liquidaI("ID"));
		if(dich.esisteQuadro("IC"))rc = Util.aggRc(rc,liquidaI("IC"));
		// The record M step receives the code accumulated so far, so it must stay after the quadro
		// steps it depends on.
		rc = Util.aggRc(rc,liquidaRecordM(rc));
		if(dich.esisteQuadro("MD"))rc = Util.aggRc(rc,liquidaAnnotazioni("MD"));
		if(dich.esisteQuadro("MC"))rc = Util.aggRc(rc,liquidaAnnotazioni("MC"));
		rc = Util.aggRc(rc,liquidaPL());
		rc = Util.aggRc(rc,liquidaPLEsclusione());
			
		return Math.max(rc,d.restituisciRC());
	}


	private int liquidaA(String quadro) {
		
		int rc = 0;
		if(d.getInf().ASSISTENZA){
			// In assistance mode, any spouse quadro present without the spouse's fiscal code
			// raises 2830.
			if(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) && (doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC")||doc.dich.esisteQuadro("CC")||doc.dich.esisteQuadro("DC")||doc.dich.esisteQuadro("EC")||doc.dich.esisteQuadro("FC")||doc.dich.esisteQuadro("GC")||doc.dich.esisteQuadro("IC") ||doc.dich.esisteQuadro("PC")))
				rc = d.DIA(rc,16,codFiscDichiarante,"2830","XXB88","","");
		}
		int n_righi=8;
		Sezione sez = new SezioneTerreni(d,doc,quadro,dich.maxModuliDaQuadro(quadro),1,n_righi,true);
		sez.liquida();
		return d.restituisciRC();
	}

	private int liquidaAnnotazioni(String quadro) {
		int rc = 0;
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		String modulo ="";
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			modulo = Util.formNum(8, indmod);
			String riga="";
			for(int rig=1; rig<=10; rig++){
				riga = Util.formNum(3, rig);
				// An empty code fails both tests, so it raises 2681 and 2680 together.
				if(S(quadro+riga+"001"+modulo).trim().length()==0 && dich.esisteQuadroRigaModello(quadro+riga+modulo) ) 
					// il dato relativo alla casella deve essere indicato 
					rc = d.DIA(rc,codGrav12,codFiscDichiarante,"2681",quadro+riga+"001"+modulo,"","");
				if(S(quadro+riga+"001"+modulo).trim().length()!=3 &&
						dich.esisteQuadroRigaModello(quadro+riga+modulo))
					// codice indicato con un numero di caratteri diverso da 3
					rc = d.DIA(rc,codGrav12,codFiscDichiarante,"2680",quadro+riga+"001"+modulo,S(quadro+riga+"001"+modulo),"");
			}
		}
		return rc;
	}

	
	private int liquidaB(String quadro) {
		int rc = 0;

		if(d.getInf().ASSISTENZA){
			if(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) && (doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC")||doc.dich.esisteQuadro("CC")||doc.dich.esisteQuadro("DC")||doc.dich.esisteQuadro("EC")||doc.dich.esisteQuadro("FC")||doc.dich.esisteQuadro("GC")||doc.dich.esisteQuadro("IC") ||doc.dich.esisteQuadro("PC")))
				rc = d.DIA(rc,16,codFiscDichiarante,"2830","XXB88","","");
		}

		int n_righi=10;

		int rcAppo = d.getInf().CONFERMA;
		if(d.getInf().ASSISTENZA )rcAppo = 4 ;
		
		Sezione sez = new SezioneFabbricatiPF(d,doc,quadro,dich.maxModuliDaQuadro(quadro),1,n_righi,"");
		sez.liquida();
		sez = new SezioneCanoniConvenzionaliPF(d,doc,quadro,dich.maxModuliDaQuadro(quadro),11,14);
		sez.liquida();
		// The canon search runs after both sections and covers rows 1 to 10 and 11 to 14. The
		// severity passed is 4 in assistance mode, otherwise CONFERMA.
		sez=new RicercaCanoniConvenzionaliPF(d,doc,quadro,dich.maxModuliDaQuadro(quadro),1,n_righi,11,14,rcAppo);
		sez.liquida();
		return d.restituisciRC();
	}

	
}
