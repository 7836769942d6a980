/*
 * Checks one module of the DD section of a declaration and reports each rule that fails. controlla
 * reads field values and presence through doc.dich, applies cross-field rules, and passes each
 * violation to DIA with a severity, an error code, the full field code and cfPerc. Every field is
 * addressed as quadro + "001" + a three-character field number + modulo; codiceDIA builds this
 * code and isPresente probes it. Small helpers combine presence tests with AND/OR logic, check
 * lengths, check codes with ComuniProvincia.esisteCodCat and compare values.
 * restituisciLimitiTroncamento supplies the tolerance window for the amount checks, which rely on
 * modulo and cfPerc as controlla leaves them.
 */
package it.zallavo.entrate.sco.mod77S2012;

import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class LiquidaQuadroDD extends Sezione {
	/**
	 * Module suffix appended to every field code. It is set by the constructor and then
	 * overwritten in controlla with Util.formNum(8, modulo), so its value differs before and after
	 * that call.
	 */
	private String modulo;
	/**
	 * Selectors compared with equals inside the presence helpers. Only AND and OR are acted on;
	 * any other value, XOR included, makes those helpers report no error.
	 */
	static String AND = "and";
	static String OR = "or";
	static String XOR = "xor";
	/**
	 * Static, so one value is shared by all instances. Each controlla run overwrites it, and every
	 * DIA report passes it on, so a report carries whatever the latest controlla run read,
	 * whichever instance made that run.
	 */
	static String cfPerc = "";

	/**
	 * Trace, document and quadro go to Sezione. modulo is kept here and changes form once
	 * controlla runs.
	 */
	public LiquidaQuadroDD(Trace d, ContenutoDocumento doc, String quadro, String modulo){
		super(d, doc, quadro);
		this.modulo = modulo;
	}

	/**
	 * True when doc.dich holds this field for the current quadro, row "001" and modulo. codiceDIA
	 * builds the matching full code for value lookups.
	 */
	private boolean isPresente(String campo){
		return doc.dich.esisteCampo(quadro,"001",campo,modulo);
	}

	// Restituisce i limiti ammessi per il valore dichiarato, oppure null se il valore vi rientra
	public long[] restituisciLimitiTroncamento(long dichiarato, long calcolato, long numPiu, long numMeno){
		// The window is [calcolato - numMeno, calcolato + numPiu - 1], and each end is clamped to
		// 0; numPiu 0 makes the upper end calcolato itself. Example: calcolato 150, numPiu 2,
		// numMeno 0 gives [150, 151], so a declared 151 returns null and a declared 152 returns
		// {150, 151}.
		long limInf = calcolato - numMeno;
		if(limInf < 0)
			limInf = 0;
		long limSup = 0;
		if(numPiu == 0){
				limSup = calcolato;
		}else{
				limSup = calcolato+numPiu-1;            
		}
		// A negative calcolato can push both ends to 0, giving a one-value window; callers detect
		// it with limiti[0] == limiti[1].
		if(limSup<0)
			limSup = 0;
		if(limInf<=dichiarato && dichiarato <= limSup)
			return null;
		return new long[]{limInf, limSup};
	}

	/**
	 * Flags an error only when the field is present and holds a non-empty value that
	 * ComuniProvincia.esisteCodCat rejects. An absent field or a null or empty value passes.
	 */
	private boolean erroreCodiceCatastale(String campo){
		if(isPresente(campo)){
			String codCat = doc.dich.prendiValoreCampo(codiceDIA(campo));
			boolean res = false;
			if(codCat == null || codCat.equals("")){
				res = false;
			} else {
				res = !ComuniProvincia.esisteCodCat(codCat);
			}	
			return res;
		}
		return false;		
	}

	private boolean campoASuperioreCampoB(String campoA, String campoB){
		if(I(codiceDIA(campoA)) > I(codiceDIA(campoB)))
			return true;
		return false;
	}

	/**
	 * Full code used for value lookups: quadro, the fixed row "001", the three-character field,
	 * then modulo. It must match what isPresente probes.
	 */
	private String codiceDIA(String campo){
		return quadro+"001"+campo+modulo;
	}

	/**
	 * An empty set yields true. Once one field is missing, && skips the remaining isPresente
	 * calls, though the loop still runs to the end.
	 */
	private boolean andCampiCompilati(String[] set){
		int l = set.length;
		boolean res = true;
		for(int i = 0; i < l; i++){
			res = res && isPresente(set[i]);
		}
		return res;
	}

	/**
	 * An empty set yields false. After the first present field, || skips the remaining isPresente
	 * calls.
	 */
	private boolean orCampiCompilati(String[] set){
		int l = set.length;
		boolean res = false;
		for(int i = 0; i < l; i++){
			res = res || isPresente(set[i]);
		}
		return res;		
	}

	/**
	 * Error when the trigger fields in codiciSe are filled (any of them for OR, all of them for
	 * AND) and codice is missing. With AND and an empty codiciSe the trigger always holds.
	 */
	private boolean erroreCampoObbligatorioSePresentiCampi(String codice, String[] codiciSe, String andOr){
		boolean res = false;
		if(andOr.equals(OR)){
			if(orCampiCompilati(codiciSe) && !isPresente(codice))
				res = true;
		}else if(andOr.equals(AND)){
			if(andCampiCompilati(codiciSe) && !isPresente(codice))
				res = true;
		}
		return res;
	}

	/**
	 * Error when codice is present together with at least one field of codici. An absent codice or
	 * an empty codici never produces an error.
	 */
	private boolean erroreSePresenteNonDevonoEsserePresenti(String codice, String[] codici){
			if(!isPresente(codice))
				return false;
			if(orCampiCompilati(codici))
				return true;
		return false;
	}

	/**
	 * Error when codice is present but its companions are not: none of codici is present for OR,
	 * or not all of them are present for AND. With an empty codici, OR errors whenever codice is
	 * present and AND never errors.
	 */
	private boolean erroreSePresenteDevonoEsserePresenti(String codice, String[] codici, String andOr){
		boolean res = false;
		if(andOr.equals(OR)){
			if(isPresente(codice) && !orCampiCompilati(codici))
				res = true;	
		}else if(andOr.equals(AND)){
			if(isPresente(codice) && !andCampiCompilati(codici))
				res = true;	
		}
		return res;
	}

	/**
	 * A null, empty or "0" value counts as not filled and passes. Any other value errors when its
	 * length falls outside lMin..lMax inclusive, so with 4, 4 it must be exactly four characters.
	 */
	private boolean erroreLunghezzaCampo(String campo, int lMax, int lMin){
		String val = doc.dich.prendiValoreCampo(codiceDIA(campo));
		if(val != null && !val.equals("") && !val.equals("0")){
			if(val.length() <= lMax && val.length() >= lMin){
				return false;
			}else{
				return true;
			}
		}
		return false;
	}

	/**
	 * Accepts the declared trattenuto when it equals the sum of the two imposta fields or exceeds
	 * that sum by 1 (numPiu 2, numMeno 0). Example: 100 + 50 = 150 accepts 150 and 151, while 149
	 * reports 1018 with bounds 150 and 151. Codes here start from the literal "DD001", not from
	 * quadro.
	 */
	public void controllaImportoTrattenuto(String trattenuto, String imposta_dichiarante, String imposta_coniuge){
		String codice_campo = "DD001" + trattenuto;
		long operazione = 0;
		operazione = L("DD001"+imposta_dichiarante+modulo) + L("DD001"+imposta_coniuge+modulo);
		long[] limiti = restituisciLimitiTroncamento(L("DD001"+trattenuto+modulo),operazione, 2, 0);
		if(limiti != null){
			// Equal bounds occur only when the sum is negative and both ends are clamped to 0. The
			// report then carries 0 and 0.0 instead of two bounds.
			if(limiti[0] == limiti[1])
				DIA(d.getInf().CONFERMA,"1018",codiceDIA(trattenuto),S(codice_campo+modulo),limiti[0],0.0,cfPerc);
			else
				DIA(d.getInf().CONFERMA,"1018",codiceDIA(trattenuto),S(codice_campo+modulo),limiti[0],limiti[1],cfPerc);
		}
	}

	/**
	 * Reports 6500 only when the declared trattenuto fits neither window. The first window is the
	 * plain sum of the imposta fields, as in controllaImportoTrattenuto. The second is that sum
	 * net of both rimborso fields, floored at 0, with a lower tolerance of negativi. Example:
	 * imposte 100 + 50 and rimborsi 30 + 0 give windows [150, 151] and [118, 121], so 120 passes
	 * and 130 is reported.
	 */
	public void controllaImportoTrattenutoAlternativo(String trattenuto, String imposta_dichiarante, String imposta_coniuge, String rimborso_dichiarante, String rimborso_coniuge){
		String codice_campo = "DD001" + trattenuto;
		long negativi = 0;
		long operazione = 0;
		// negativi counts the rimborso codes passed as non-empty strings, not the filled fields.
		// Every call in controlla passes two codes, so it is 2 there.
		if(!rimborso_dichiarante.equals(""))
			negativi++;
		if(!rimborso_coniuge.equals(""))
			negativi++;
		operazione = L("DD001"+imposta_dichiarante+modulo) + L("DD001"+imposta_coniuge+modulo);
		long[] limiti = restituisciLimitiTroncamento(L("DD001"+trattenuto+modulo),operazione, 2, 0);
		// Math.max keeps the net figure at 0 when the rimborso fields exceed the imposta fields.
		long operazione1 = Math.max((L("DD001"+imposta_dichiarante+modulo) + L("DD001"+imposta_coniuge+modulo))-(L("DD001"+rimborso_dichiarante+modulo) + L("DD001"+rimborso_coniuge+modulo)),0);
		long[] limiti1 = restituisciLimitiTroncamento(L("DD001"+trattenuto+modulo),operazione1, 2, negativi);
		if(limiti != null && limiti1 != null){
			DIA(d.getInf().CONFERMA,"6500",codiceDIA(trattenuto),S(codice_campo+modulo),"","",cfPerc);
		}
	}

	/**
	 * Delegates to controlla, which has no other caller in this class.
	 */
	protected void liquidaComponente() {
		controlla();
	}

	/**
	 * Reports codiceErrore on campoA when both fields of a pair are present while neither 081 nor
	 * 082 is. controlla calls it twice per pair with the fields swapped, so each field gets its
	 * own code.
	 */
	private void controllo_81_82(String campoA, String campoB, String codiceErrore){
		if(!isPresente("081") && !isPresente("082") && isPresente(campoA) && isPresente(campoB))
			DIA(d.getInf().CONFERMA,codiceErrore, codiceDIA(campoA),"","","",cfPerc);
	}

	private void controlla(){
		// Read before modulo is reformatted below, so this lookup uses modulo as the constructor
		// received it. Every later code uses the reformatted value, because the next line
		// overwrites the field itself.
		cfPerc = doc.dich.prendiValoreCampo("DA001001"+modulo);
		modulo = Util.formNum(8, modulo);
		String quadroRiga = "DD001";
		String valore80 = doc.dich.prendiValoreCampo(quadro+"001080"+modulo);
		// Holds formNum(3, n) for n from 2 to 79, which is 78 entries.
		String[] codiciCampo2a79 = new String[78];
		for(int i = 0; i < codiciCampo2a79.length; i++){
			codiciCampo2a79[i] = Util.formNum(3, i+2);
		}
		// Holds 68 entries, so n runs from 2 to 69.
		String[] codiciCampo2a78 = new String[68];
		for(int i = 0; i < codiciCampo2a78.length; i++){
			codiciCampo2a78[i] = Util.formNum(3, i+2);
		}
		// Reports 6437 on 001 when any field from 002 to 079 is present without 001.
		if(erroreCampoObbligatorioSePresentiCampi("001", codiciCampo2a79, OR)){
			DIA(d.getInf().CONFERMA,"6437",codiceDIA("001"),"","","",cfPerc);
		}
		// valore80 is never null: prendiValoreCampo returns "0" for an empty field 080.
		if(isPresente("080") && valore80.equals("D") && !isPresente("001"))
			DIA(d.getInf().CONFERMA,"6437",codiceDIA("001"),"","","",cfPerc);
		// 6438 fires when 001 is present, 080 is not "D", these sixteen fields are not all
		// present, and no field from 002 to 069 is present.
		String[] codiciCampo = new String[]{"006","010","015","019","024","029","035","040","046","051","057","061","066","070","075","079"};
		if(isPresente("001") && !valore80.equals("D") && !andCampiCompilati(codiciCampo) && !orCampiCompilati(codiciCampo2a78))
			DIA(d.getInf().CONFERMA,"6438",codiceDIA("001"),"","","",cfPerc);

		// Pair checks: 002/003 and 007/008 use 6410 and 6411, and 020/021 through 037/038 use 6408
		// and 6409. Each one reports only when both 081 and 082 are absent.
		controllo_81_82("002","003", "6410");
		controllo_81_82("003","002", "6411");
		controllo_81_82("007","008", "6410");
		controllo_81_82("008","007", "6411");
		controllo_81_82("020","021", "6408");
		controllo_81_82("021","020", "6409");
		controllo_81_82("026","027", "6408");
		controllo_81_82("027","026", "6409");
		controllo_81_82("031","032", "6408");
		controllo_81_82("032","031", "6409");
		controllo_81_82("037","038", "6408");
		controllo_81_82("038","037", "6409");
		// Repeated per block of fields: a dependent field needs its companion (6412, 6413), some
		// fields must not coexist with their pair (6405, 6414, 6415, 6495), and some fields need
		// 081 or 082 (6493, 6416). Severity, CONFERMA or BLOCCANTE_NO_BP, is fixed per rule.
		if(erroreSePresenteDevonoEsserePresenti("004",new String[]{"003"}, AND)){
			DIA(d.getInf().CONFERMA,"6413",codiceDIA("004"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("006",new String[]{"002","003"})){
			DIA(d.getInf().CONFERMA,"6414",codiceDIA("006"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("009",new String[]{"008"}, AND)){
			DIA(d.getInf().CONFERMA,"6413",codiceDIA("009"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("010",new String[]{"007","008"})){
			DIA(d.getInf().CONFERMA,"6414",codiceDIA("010"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("012",new String[]{"011"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA("012"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("013",new String[]{"081","082"}, OR)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6493",codiceDIA("013"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("015",new String[]{"011","013"})){
			DIA(d.getInf().CONFERMA,"6415",codiceDIA("015"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("017",new String[]{"016"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA("017"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("018",new String[]{"081","082"}, OR)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6493",codiceDIA("018"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("019",new String[]{"016","018"})){
			DIA(d.getInf().CONFERMA,"6415",codiceDIA("019"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("022",new String[]{"021"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA("022"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("024",new String[]{"020","021"})){
			DIA(d.getInf().CONFERMA,"6405",codiceDIA("024"),"","","",cfPerc);
		}
		// 025 is required by 020/021 and, in a separate check, by 024. When both triggers hold and
		// 025 is absent, 6404 is reported twice; 030, 036, 041, 047 and 052 follow the same
		// pattern.
		if(erroreCampoObbligatorioSePresentiCampi("025", new String[]{"020","021"}, OR)){
			DIA(d.getInf().CONFERMA,"6404",codiceDIA("025"),"","","",cfPerc);
		}
		if(erroreCampoObbligatorioSePresentiCampi("025", new String[]{"024"}, OR)){
			DIA(d.getInf().CONFERMA,"6404",codiceDIA("025"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("028",new String[]{"027"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA("028"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("029",new String[]{"026","027"})){
			DIA(d.getInf().CONFERMA,"6495",codiceDIA("029"),"","","",cfPerc);
		}
		if(erroreCampoObbligatorioSePresentiCampi("030", new String[]{"026","027"}, OR)){
			DIA(d.getInf().CONFERMA,"6404",codiceDIA("030"),"","","",cfPerc);
		}
		if(erroreCampoObbligatorioSePresentiCampi("030", new String[]{"029"}, OR)){
			DIA(d.getInf().CONFERMA,"6404",codiceDIA("030"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("033",new String[]{"032"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA("033"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("035",new String[]{"031","032"})){
			DIA(d.getInf().CONFERMA,"6405",codiceDIA("035"),"","","",cfPerc);
		}
		if(erroreCampoObbligatorioSePresentiCampi("036", new String[]{"031","032"}, OR)){
			DIA(d.getInf().CONFERMA,"6404",codiceDIA("036"),"","","",cfPerc);
		}
		if(erroreCampoObbligatorioSePresentiCampi("036", new String[]{"035"}, OR)){
			DIA(d.getInf().CONFERMA,"6404",codiceDIA("036"),"","","",cfPerc);
		}
		// 036, 041, 047 and 052 must also be four characters long (6407) and pass esisteCodCat
		// (6406). The two checks are independent, so one value can trigger both.
		if(erroreLunghezzaCampo("036", 4, 4)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6407",codiceDIA("036"),"","","",cfPerc);
		}		
		if(erroreCodiceCatastale("036")){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6406",codiceDIA("036"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("039",new String[]{"038"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA("039"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("040",new String[]{"037","038"})){
			DIA(d.getInf().CONFERMA,"6495",codiceDIA("040"),"","","",cfPerc);
		}
		if(erroreCampoObbligatorioSePresentiCampi("041", new String[]{"037","038"}, OR)){
			DIA(d.getInf().CONFERMA,"6404",codiceDIA("041"),"","","",cfPerc);
		}
		if(erroreCampoObbligatorioSePresentiCampi("041", new String[]{"040"}, OR)){
			DIA(d.getInf().CONFERMA,"6404",codiceDIA("041"),"","","",cfPerc);
		}
		if(erroreLunghezzaCampo("041", 4, 4)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6407",codiceDIA("041"),"","","",cfPerc);
		}		
		if(erroreCodiceCatastale("041")){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6406",codiceDIA("041"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("044",new String[]{"043"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA("044"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("046",new String[]{"042","043"})){
			DIA(d.getInf().CONFERMA,"6405",codiceDIA("046"),"","","",cfPerc);
		}
		if(erroreCampoObbligatorioSePresentiCampi("047", new String[]{"042","043"}, OR)){
			DIA(d.getInf().CONFERMA,"6404",codiceDIA("047"),"","","",cfPerc);
		}
		if(erroreCampoObbligatorioSePresentiCampi("047", new String[]{"046"}, OR)){
			DIA(d.getInf().CONFERMA,"6404",codiceDIA("047"),"","","",cfPerc);
		}
		if(erroreLunghezzaCampo("047", 4, 4)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6407",codiceDIA("047"),"","","",cfPerc);
		}		
		if(erroreCodiceCatastale("047")){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6406",codiceDIA("047"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("050",new String[]{"049"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA("050"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("051",new String[]{"048","049"})){
			DIA(d.getInf().CONFERMA,"6495",codiceDIA("051"),"","","",cfPerc);
		}
		if(erroreCampoObbligatorioSePresentiCampi("052", new String[]{"048","049"}, OR)){
			DIA(d.getInf().CONFERMA,"6404",codiceDIA("052"),"","","",cfPerc);
		}
		if(erroreCampoObbligatorioSePresentiCampi("052", new String[]{"051"}, OR)){
			DIA(d.getInf().CONFERMA,"6404",codiceDIA("052"),"","","",cfPerc);
		}
		if(erroreLunghezzaCampo("052", 4, 4)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6407",codiceDIA("052"),"","","",cfPerc);
		}		
		if(erroreCodiceCatastale("052")){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6406",codiceDIA("052"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("054",new String[]{"053"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA("054"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("055",new String[]{"081","082"}, OR)){
			DIA(d.getInf().CONFERMA,"6416",codiceDIA("055"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("057",new String[]{"053","055"})){
			DIA(d.getInf().CONFERMA,"6415",codiceDIA("057"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("059",new String[]{"058"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA("059"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("060",new String[]{"081","082"}, OR)){
			DIA(d.getInf().CONFERMA,"6416",codiceDIA("060"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("061",new String[]{"058","060"})){
			DIA(d.getInf().CONFERMA,"6415",codiceDIA("061"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("064",new String[]{"063"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA("064"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("066",new String[]{"062","063"})){
			DIA(d.getInf().CONFERMA,"6495",codiceDIA("066"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("069",new String[]{"068"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6412",codiceDIA("069"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("072",new String[]{"071"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA("072"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("073",new String[]{"081","082"}, OR)){
			DIA(d.getInf().CONFERMA,"6416",codiceDIA("073"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("075",new String[]{"071","073"})){
			DIA(d.getInf().CONFERMA,"6415",codiceDIA("075"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("077",new String[]{"076"}, AND)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"6413",codiceDIA("077"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("078",new String[]{"081","082"}, OR)){
			DIA(d.getInf().CONFERMA,"6416",codiceDIA("078"),"","","",cfPerc);
		}
		if(erroreSePresenteNonDevonoEsserePresenti("079",new String[]{"076","078"})){
			DIA(d.getInf().CONFERMA,"6415",codiceDIA("079"),"","","",cfPerc);
		}
		// 084 is required by any of 085..088 or 090..092; 089 and 093 are not triggers.
		if(erroreCampoObbligatorioSePresentiCampi("084", new String[]{"085","086","087","088","090","091","092"}, OR)){
			DIA(d.getInf().CONFERMA,"6419",codiceDIA("084"),"","","",cfPerc);
		}
		// 6420 fires when 084 is present but none of the fields from 085 to 093 is.
		if(isPresente("084") && !isPresente("089") && !isPresente("093") && !orCampiCompilati(new String[]{"085","086","087","088","090","091","092"})){
				DIA(d.getInf().CONFERMA,"6420",codiceDIA("084"),"","","",cfPerc);	
		}
		if(erroreSePresenteDevonoEsserePresenti("086", new String[]{"085"}, AND)){
			DIA(d.getInf().CONFERMA,"6413",codiceDIA("086"),"","","",cfPerc);
		}
		// 087 and 092 need 081 specifically; 082 alone does not satisfy them.
		if(erroreSePresenteDevonoEsserePresenti("087", new String[]{"081"}, AND)){
			DIA(d.getInf().CONFERMA,"6417",codiceDIA("087"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("091", new String[]{"090"}, AND)){
			DIA(d.getInf().CONFERMA,"6413",codiceDIA("091"),"","","",cfPerc);
		}
		if(erroreSePresenteDevonoEsserePresenti("092", new String[]{"081"}, AND)){
			DIA(d.getInf().CONFERMA,"6417",codiceDIA("092"),"","","",cfPerc);
		}
		// 094 is required by any field from 095 to 108; 109 and 110 are not triggers.
		if(erroreCampoObbligatorioSePresentiCampi("094", new String[]{"095","096","097","098","099","100","101","102","103","104","105","106","107","108"}, OR)){
			DIA(d.getInf().CONFERMA,"6422",codiceDIA("094"),"","","",cfPerc);
		}
		// Each field from 095 to 110 must not exceed its paired field, and each pair has its own
		// code. An equal value passes.
		if(campoASuperioreCampoB("095","003")){
			DIA(d.getInf().CONFERMA,"6423",codiceDIA("095"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("096","008")){
			DIA(d.getInf().CONFERMA,"6463",codiceDIA("096"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("097","011")){
			DIA(d.getInf().CONFERMA,"6425",codiceDIA("097"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("098","016")){
			DIA(d.getInf().CONFERMA,"6426",codiceDIA("098"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("099","021")){
			DIA(d.getInf().CONFERMA,"6428",codiceDIA("099"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("100","027")){
			DIA(d.getInf().CONFERMA,"6429",codiceDIA("100"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("101","032")){
			DIA(d.getInf().CONFERMA,"6430",codiceDIA("101"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("102","038")){
			DIA(d.getInf().CONFERMA,"6431",codiceDIA("102"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("103","043")){
			DIA(d.getInf().CONFERMA,"6432",codiceDIA("103"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("104","049")){
			DIA(d.getInf().CONFERMA,"6464",codiceDIA("104"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("105","053")){
			DIA(d.getInf().CONFERMA,"6465",codiceDIA("105"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("106","058")){
			DIA(d.getInf().CONFERMA,"6466",codiceDIA("106"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("107","063")){
			DIA(d.getInf().CONFERMA,"6534",codiceDIA("107"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("108","068")){
			DIA(d.getInf().CONFERMA,"6535",codiceDIA("108"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("109","071")){
			DIA(d.getInf().CONFERMA,"6539",codiceDIA("109"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("110","076")){
			DIA(d.getInf().CONFERMA,"6540",codiceDIA("110"),"","","",cfPerc);
		}
		// 111 is required by 112 or 113, which are then compared with 085 and 090.
		if(erroreCampoObbligatorioSePresentiCampi("111", new String[]{"112","113"}, OR)){
			DIA(d.getInf().CONFERMA,"6433",codiceDIA("111"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("112","085")){
			DIA(d.getInf().CONFERMA,"6434",codiceDIA("112"),"","","",cfPerc);
		}
		if(campoASuperioreCampoB("113","090")){
			DIA(d.getInf().CONFERMA,"6467",codiceDIA("113"),"","","",cfPerc);
		}
		// The amount checks and the 6468 balance check run only when neither 081 nor 082 is
		// present.
		if(!isPresente("081") && !isPresente("082")){
			// Arguments are the trattenuto field, the two imposta fields, then the two rimborso
			// fields.
			controllaImportoTrattenutoAlternativo("005","003","008","002","007");
			controllaImportoTrattenuto("014","011","016");
			controllaImportoTrattenutoAlternativo("023","021","027","020","026");
			controllaImportoTrattenutoAlternativo("034","032","038","031","037");
			controllaImportoTrattenutoAlternativo("045","043","049","042","048");
			controllaImportoTrattenuto("056","053","058");
			controllaImportoTrattenutoAlternativo("065","063","068","062","067");
			controllaImportoTrattenuto("074","071","076");
			controllaImportoTrattenuto("088","085","090");
			// Sixteen interest-type fields, sixteen withheld fields and ten refunded fields are
			// totalled. Example: trattenuto 500, rimborsato 500 and interessi 10 report 6468 on
			// 002, while trattenuto 501 passes.
			long interessi = L(quadroRiga+"004"+modulo)+L(quadroRiga+"009"+modulo)+L(quadroRiga+"012"+modulo)+L(quadroRiga+"017"+modulo)+L(quadroRiga+"022"+modulo)+L(quadroRiga+"028"+modulo)+L(quadroRiga+"033"+modulo)+L(quadroRiga+"039"+modulo)+L(quadroRiga+"044"+modulo)+L(quadroRiga+"050"+modulo)+L(quadroRiga+"054"+modulo)+L(quadroRiga+"059"+modulo)+L(quadroRiga+"064"+modulo)+L(quadroRiga+"069"+modulo)+L(quadroRiga+"072"+modulo)+L(quadroRiga+"077"+modulo);
			long trattenuto = L(quadroRiga+"003"+modulo)+L(quadroRiga+"008"+modulo)+L(quadroRiga+"011"+modulo)+L(quadroRiga+"016"+modulo)+L(quadroRiga+"021"+modulo)+L(quadroRiga+"027"+modulo)+L(quadroRiga+"032"+modulo)+L(quadroRiga+"038"+modulo)+L(quadroRiga+"043"+modulo)+L(quadroRiga+"049"+modulo)+L(quadroRiga+"053"+modulo)+L(quadroRiga+"058"+modulo)+L(quadroRiga+"063"+modulo)+L(quadroRiga+"068"+modulo)+L(quadroRiga+"071"+modulo)+L(quadroRiga+"076"+modulo);
			long rimborsato = L(quadroRiga+"002"+modulo)+L(quadroRiga+"007"+modulo)+L(quadroRiga+"020"+modulo)+L(quadroRiga+"026"+modulo)+L(quadroRiga+"031"+modulo)+L(quadroRiga+"037"+modulo)+L(quadroRiga+"042"+modulo)+L(quadroRiga+"048"+modulo)+L(quadroRiga+"062"+modulo)+L(quadroRiga+"067"+modulo);
			if(trattenuto <= rimborsato && interessi > 0){
				DIA(d.getInf().CONFERMA,"6468",codiceDIA("002"),"","","",cfPerc);
			}
		}
		// 6418 fires when 154 or 155 is present without 152, or when 152 and 151 are both absent.
		if(erroreCampoObbligatorioSePresentiCampi("152", new String[]{"154","155"}, OR) || (!isPresente("152") && !isPresente("151"))){
			DIA(d.getInf().CONFERMA,"6418",codiceDIA("152"),"","","",cfPerc);
		}
		// valore81 is never null: prendiValoreCampo returns "0" for an empty field 081.
		String valore81 = doc.dich.prendiValoreCampo(quadro+"001081"+modulo);
		// 154 is required when 080 is B or C, and again when 081 is D or E; if both hold and 154
		// is absent, 6435 is reported twice. 155 is required when 081 is C, D or E.
		if ((valore80.equals("B") || valore80.equals("C")) && !isPresente("154"))
			DIA(d.getInf().CONFERMA,"6435", codiceDIA("154"),"","","",cfPerc);
		if ((valore81.equals("D") || valore81.equals("E")) && !isPresente("154"))
			DIA(d.getInf().CONFERMA,"6435", codiceDIA("154"),"","","",cfPerc);
		if ((valore81.equals("C") || valore81.equals("D") || valore81.equals("E")) && !isPresente("155"))
			DIA(d.getInf().CONFERMA,"6436", codiceDIA("155"),"","","",cfPerc);
	}
}
