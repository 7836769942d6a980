package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2011.AliquoteBean;
import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2011.Dichiarazione;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;
import java.util.HashMap;
import java.util.Iterator;

public class Modello73011 extends ModelloLiquidazione implements Assistenza {

	private UtilizzaRisorsa tabCatastali = null;
	
	private int codGrav12 = 12;

	ContenutoDocumento doc;

	protected RecordParser recordM;

	/**
	 * Verifica se nei quadri C o D del dichiarante (i == 1) o del coniuge
	 * sono presenti importi che danno diritto alla detrazione per altri redditi
	 */
	private boolean verificaCondizionePerDetrazioneAltriRedditi(int i) {
		boolean detrAltriRedditi = false;
		// i == 1 selects the dichiarante's quadri (CD, DD). Any other value selects the coniuge's
		// (CC, DC).
		String quadroC = i == 1 ? "CD" : "CC";
		String quadroD = i == 1 ? "DD" : "DC";
		int numMaxMod = dich.maxModuliDaQuadro(quadroC);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = mod(indmod);
			for (int j = 6; j <= 8; j++) {
				String riga = Util.formNum(3, j);
				// In rows 006 to 008, an amount in column 002 with no value in column 001
				// qualifies.
				if (L(quadroC + riga + "002" + modulo) > 0 && L(quadroC + riga + "001" + modulo) == 0)
					detrAltriRedditi = true;
			}
		}
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			// Columns 002 of rows 003 and 005 of the D quadro qualify when positive.
			if (L(quadroD + "003002" + modulo) > 0 || L(quadroD + "005002" + modulo) > 0)
				detrAltriRedditi = true;
		}
		return detrAltriRedditi;
	}

	/**
	 * Verifica se e' valorizzato almeno uno dei campi integrativi del quadro FM
	 */
	private boolean esistonoCampiIntegrativi() {
		// Columns 129 and 131 appear in both lists, so each is tested as a number and as a string.
		int[] campiNumerici = {121, 122, 123, 124, 125, 127, 129, 130, 131, 132, 133, 134, 135, 136, 137, 138, 139, 140,
				141, 142};
		int[] campiAlfaNumerici = {129, 131};
		String col = "";
		for (int i = 0; i < campiNumerici.length; i++) {
			col = Util.formNum(3, campiNumerici[i]);
			// An exception while reading a field counts as a field being present, so the method
			// returns true.
			try {
				if (L("FM001" + col + "00000001") != 0)
					return true;
			} catch (Exception e) {
				return true;
			}
		}
		for (int i = 0; i < campiAlfaNumerici.length; i++) {
			col = Util.formNum(3, campiAlfaNumerici[i]);
			// For these alphanumeric columns, "0" counts as empty and any other string counts as
			// set.
			if (!S("FM001" + col + "00000001").equals("0"))
				return true;
		}
		return false;
	}

	/**
	 * Verifica se e' valorizzato almeno uno dei campi ordinari del quadro FM
	 */
	private boolean esistonoCampiOrdinari() {
		int[] campiNumerici = {72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 89, 91, 92, 94, 96, 97,
				98, 99, 100, 101, 102, 103, 104, 105, 106, 108, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120};
		int[] campiAlfaNumerici = {88, 90, 93, 95, 107, 109};
		String col = "";
		for (int i = 0; i < campiNumerici.length; i++) {
			col = Util.formNum(3, campiNumerici[i]);
			try {
				if (L("FM001" + col + "00000001") != 0)
					return true;
			} catch (Exception e) {
				return true;
			}
		}
		for (int i = 0; i < campiAlfaNumerici.length; i++) {
			col = Util.formNum(3, campiAlfaNumerici[i]);
			if (!S("FM001" + col + "00000001").equals("0"))
				return true;
		}
		return false;
	}
	
	public RecordParser getRecordM() {
		return recordM;
	}

	public String getVersione() {
		return "1.1.2";
	}

	/**
	 * Imposta le costanti del modello in base al flag di conferma della dichiarazione
	 */
	private void impostaCostanti() {
		Costanti.ANNO_PRESENTAZIONE = 2011;
		Costanti.ANNO_RIFERIMENTO = Costanti.ANNO_PRESENTAZIONE-1;
		Costanti.azzeraRC();
		// A confirmation flag of 1 sets CONFERMA to 8, any other value sets it to 14. The
		// reference year is always the submission year minus one.
		if ((BI("Flag conferma") == 1))
			Costanti.CONFERMA = 8;
		else
			Costanti.CONFERMA = 14;
	}

	/**
	 * Ritorna i dati relativi al codice catastale passato sotto forma di bean
	 * @param codcat	il codice catastale da leggere nella tabella
	 * @return			il bean che contiene le informazioni sull'aliquota addizionale
	 */
	private AliquoteBean getAliquota(String codcat) {
		// The table is loaded lazily on first use and then reused.
		if (tabCatastali == null)
			tabCatastali = new UtilizzaRisorsa("codici_catastali_11");
		// A table line holds fields separated by "*". An empty first field means the code is
		// unknown, and both rates are returned as -1.0.
		String line[] = tabCatastali.getDescrizione(codcat).split("\\*");
		AliquoteBean bean = new AliquoteBean();
		if (line[0].length() == 0) {
			bean.aliquote = -1.0;
			bean.aliquotaAcconto = -1.0;
			return bean;
		}
		// A trailing "?" on either rate marks the rate as uncertain and is stripped before
		// parsing.
		if (line[0].endsWith("?")) {
			bean.aliquotaIncerta = true;
			line[0] = line[0].substring(0,line[0].length()-1);
		}
		if (line[1].endsWith("?")) {
			bean.aliquotaIncerta = true;
			line[1] = line[1].substring(0, line[1].length() -1);
		}
		bean.codCatastali = codcat;
		bean.aliquote = new Double(line[0]);
		bean.aliquotaAcconto = new Double(line[1]);
		bean.esenzione = new Integer(line[2]);
		bean.esenzioneAcconto = new Integer(line[3]);
		return bean;
	}

	/**
	 * Imposta i dati relativi al credito d'imposta per attivita sportive
	 * @param quadro di riferimento
	 */
	private void impostaDatiAttivitaSportive(String quadro) {
		int numMaxMod = 0;
		String mod1 = "00000001";
		String provincia_residenza="";
		float C1 = 0;
		float C3 = 0;
		float C4 = 0;
		float R1 = 0;
		float R2 = 0;
		float R3 = 0;
		float A1 = 0;
		float A2 = 0;
		float A3 = 0;
		int casiPart = 0;
		String quadroFam = "PD";
		String quadroC = "CD";
		String colonna, QuadroD, QuadroF, XD;
		if (quadro.equals("DD")) {
			colonna = "001";
			QuadroD = "DD";
			QuadroF = "FD";
			XD = "XD";
			// The residence at 31/12/2010 takes precedence. The general residence field is used
			// only when it is blank.
			provincia_residenza = BS("Sigla della provincia di residenza al 31122010 Dic").trim();
			if (provincia_residenza.equals(""))
				provincia_residenza = BS("Sigla della provincia di residenza Dic");
		} else {
			colonna = "002";
			QuadroD = "DC";
			QuadroF = "FC";
			XD = "YD";
			provincia_residenza = BS("Sigla della provincia di residenza al 31122010 Con").trim();
			if (provincia_residenza.equals(""))
				provincia_residenza = BS("Sigla della provincia di residenza Con");
			quadroFam = "PC";
			quadroC = "CC";
		}
		long imponibilePerAgevolazioni = L("PL071" + colonna + mod1);
		String regione = ComuniProvincia.getRegDaProv(provincia_residenza);
		boolean prospettoDicConUguali = false;
		// When the region code is "21" and the two prospects match, the base becomes the sum of
		// columns 001 and 002 of PL071 instead of the single column.
		if (regione.equals("21"))
			prospettoDicConUguali = prospettoDicConUguali();
		if (prospettoDicConUguali)
			imponibilePerAgevolazioni = (L("PL071001" + mod1)+L("PL071002" + mod1));
		numMaxMod = dich.maxModuliDaQuadro(QuadroD);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			// Only D-quadro modules whose row 004 column 001 code equals 7 add to C1 and R1.
			if (F(QuadroD+"004001"+mioModello)==7) {
				C1+=F(QuadroD+"004002"+mioModello);
				R1+=F(QuadroD+"004004"+mioModello);
			}
		}
		A1=F(QuadroF+"002004"+mod1);
		// C3 is the part of C1 above 7500, capped at 20658 (28158 - 7500). C4 is the part above
		// 28158. For C1 = 10000: C3 = 2500, C4 = 0, R2 = round(2500 * 0.23) = 575.
		if (C1<=7500)
			C3=0;
		if (C1>7500 && C1<=28158)
			C3=C1-7500;
		if (C1>28158)
			C3=20658;
		C4=C1-28158;
		if (C4<0)
			C4=0;
		// R3 and A3 are floored at zero, so a deduction larger than the amount paid never gives a
		// negative value.
		R2= Math.round(C3*0.23);
		R3= R1 - R2;
		if (R3<0)
			R3=0;
		FamiliariAcarico fac = new FamiliariAcarico(doc, quadroFam, "", true);
		int numeroFigli = fac.restituisciNumeroRighiFigli();
		// The regional surcharge is computed on C3 rounded to a whole number, using column 1 or 2
		// as chosen above.
		AddizionaleRegionale ac = new AddizionaleRegionale(doc, "PL", 72, Integer.parseInt(colonna), Math.round(C3),
				provincia_residenza, numeroFigli, imponibilePerAgevolazioni);
		A2 = ac.calcolaAddizionaleRegionale();
		A3=A1 - A2;
		if (A3<0)
			A3=0;
		this.inserisciCampo(XD+"001001"+ mod1, (float)C1);
		this.inserisciCampo(XD+"001003"+ mod1, (float)C3);
		this.inserisciCampo(XD+"001004"+ mod1, (float)C4);
		this.inserisciCampo(XD+"002001"+ mod1, (float)R1);
		this.inserisciCampo(XD+"002002"+ mod1, (float)R2);
		this.inserisciCampo(XD+"002003"+ mod1, (float)R3);
		this.inserisciCampo(XD+"003001"+ mod1, (float)A1);
		this.inserisciCampo(XD+"003002"+ mod1, (float)A2);
		this.inserisciCampo(XD+"003003"+ mod1, (float)A3);
	}


	/**
	 * Imposta i totali dei redditi di lavoro dipendente e pensione del quadro C
	 * @param quadro
	 */
	private void impostaDatiQuadroC(String quadro) {
		String mod1 = "00000001";
		float sezI=0,sezII=0, lavDip=0, pens=0, totLavDipConDeduz=0, altriRedditi = 0;
		String colonna, quadroC, ZC, XC;
		if (quadro.equals("CD")) {
			colonna = "001";
			quadroC = "CD";
			ZC="ZC";
			XC="XC";
		} else {
			colonna = "002";
			quadroC = "CC"; 
			ZC="SC";
			XC="YC";
		}
		float lavSoc = 0;
		int numMaxMod = getDichiarazione().maxModuliDaQuadro(quadroC);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				sezI+=F(quadroC+miaRiga+"003"+mioModello);
				if (F(quadroC + miaRiga + "001"+ mioModello)==0 || F(quadroC + miaRiga + "001"+ mioModello)==2)
					lavDip+=F(quadroC + miaRiga + "003"+ mioModello);
				if (F(quadroC + miaRiga + "001"+ mioModello)==1)
					pens+=F(quadroC + miaRiga + "003"+ mioModello);
				if (F(quadroC + miaRiga + "001"+ mioModello)==3)
					lavSoc+=F(quadroC + miaRiga + "003"+ mioModello);
			}
			for (int indriga = 6; indriga <= 8; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				sezII+=F(quadroC+miaRiga+"002"+mioModello);
			}
		}
		// altriRedditi is PL001 to PL005 minus PL012 and lavSoc. A value of 9296 or less sets the
		// flag in XC/YC 005001 to 1.
		altriRedditi = F("PL001" + colonna + mod1) + F("PL002" + colonna + mod1) +
						F("PL003" + colonna + mod1) + F("PL004" + colonna + mod1) +
						F("PL005" + colonna + mod1) - F("PL012" + colonna + mod1) - lavSoc;
		if (altriRedditi<=9296)
			this.inserisciCampo(XC+"005001"+mod1, 1f);
		else
			this.inserisciCampo(XC+"005001"+mod1, 0f);
		totLavDipConDeduz = lavDip;
		// This reads back the flag just written, so it must stay after inserisciCampo above.
		// lavSoc joins the deductible total only when the flag is 0.
		if (F(XC+"005001"+mod1) == 0)
			totLavDipConDeduz += lavSoc;
		this.inserisciCampo(ZC+"005001"+mod1, lavSoc);
		this.inserisciCampo(ZC+"005002"+mod1, sezI);
		this.inserisciCampo(ZC+"009001"+mod1, sezII);
		this.inserisciCampo(XC+"005003"+mod1, lavDip);
		this.inserisciCampo(XC+"005004"+mod1, pens);
		this.inserisciCampo(XC+"005005"+mod1, totLavDipConDeduz);
	}
	
	/**
	 * inserisce un campo float nel segmento giusto
	 */
	private boolean inserisciCampo(String codice, float valore) {
		// With currentSystem 0 every field is written. Otherwise only codes starting with R, X, S,
		// Y or Z are written, and false means nothing was stored. Values are always rounded to
		// whole units first.
		if (BaseTelem.currentSystem == 0) {
			valore = Math.round(valore);
			dich.scriviValoreCampo(codice, valore);
			return true;
		}
		if (codice.substring(0, 1).equals("R") || codice.substring(0, 1).equals("X")
			|| codice.substring(0,1).equals("S") || codice.substring(0,1).equals("Y")
			|| codice.substring(0,1).equals("Z")) {
			valore = Math.round(valore);
			dich.scriviValoreCampo(codice, valore);
			return true;
		}
		return false;
			
	}
	
	/**
	 * inserisce un campo string nel segmento giusto
	 */
	private boolean inserisciCampo(String codice, String valore) {
		if (Costanti.ASSISTENZA) {
			dich.scriviValoreCampo(codice, valore.trim());
			return true;
		}
		// Outside assistance mode the same prefix filter as the float overload applies. Values are
		// trimmed before writing.
		if (codice.substring(0, 1).equals("R") || codice.substring(0, 1).equals("X")
				|| codice.substring(0,1).equals("S") || codice.substring(0,1).equals("Y")
				|| codice.substring(0,1).equals("Z")) {
			dich.scriviValoreCampo(codice, valore.trim());
			return true;
		}
		return false;
	}

	/**
	 * controlla che il valore sia un codice sede composto da tre cifre
	 * @param valore il valore da controllare
	 */
	private boolean isCodiceSedeSostituto(String valore) {
		// The trimmed length must be 3, but the digit test checks the first three characters of
		// the untrimmed value.
		if (valore.trim().length()!=3)
			return false;
		for (int i=0; i<3;i++) {
			if (!Character.isDigit(valore.charAt(i)))
				return false;
		}
		return true;
	}

	public void liquidaAssistenza(String quadro, String modulo) {
		doc = new ContenutoDocumento(recordB, dich);
		// In assistance mode every gravity code is raised to 16, overriding the default of 12 set
		// on codGrav12.
		codGravConferma = 16;
		codGrav12 = 16;
		codGravDatiIncoerenti = 16;
		codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
		impostaCostanti();
		// This is set after impostaCostanti and before any inserisciCampo call. From here on,
		// string fields are written regardless of their prefix.
		Costanti.ASSISTENZA = true;
		// The XD/YD and XC/YC/ZC/SC totals are recomputed on every call, whatever quadro is
		// requested, so the per-quadro liquidations below always see current values.
		if (dich.esisteQuadro("DD"))
			impostaDatiAttivitaSportive("DD");
		if (dich.esisteQuadro("DC"))
			impostaDatiAttivitaSportive("DC");
		if (dich.esisteQuadro("CD"))
			impostaDatiQuadroC("CD");
		if (dich.esisteQuadro("CC"))
			impostaDatiQuadroC("CC");
		if (quadro.equals("AN"))
			controllaTRecB();
		else if (quadro.equals("PD")) {
			liquidaFamiliari("PD");
			liquidaFamiliariBis();
		}
		else if (quadro.equals("PC")) {
			liquidaFamiliari("PC");
			liquidaFamiliariBis();
		}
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
		// PL is rebuilt from scratch, so the twelve PL081 to PL084 fields of the first module are
		// copied out first and written back after eliminaQuadro. Without this they would be lost
		// before liquidaPL runs.
		if (quadro.equals("PL")) {
			String [] lista = {"PL081001","PL081002","PL081003","PL082001","PL082002","PL082003",
	        "PL083001","PL083002","PL083003","PL084001","PL084002","PL084003"};
			HashMap<String, String> dicTemp = salvaCampi(lista, dich);
			dich.eliminaQuadro("PL");
			inserisciCampi(dich, dicTemp);
			liquidaPL();
			liquidaPLEsclusione();
		}
		
	}

	private void inserisciCampi(Dichiarazione dich, HashMap<String, String> dicTemp) {
		Iterator iterator = dicTemp.keySet().iterator();
		while (iterator.hasNext()) {
			String key = (String)iterator.next();
			dich.scriviValoreCampo(key, dicTemp.get(key));
		}
	}

	private HashMap<String, String> salvaCampi(String [] lista, Dichiarazione dich) {
		HashMap<String, String> out = new HashMap<String, String>();
		for (int i=0; i<lista.length; i++) {
			out.put(lista[i]+"00000001", dich.prendiValoreCampo(lista[i]+"00000001"));
		}
		return out;
	}

}
