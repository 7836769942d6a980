/*
 * Validates the RZ panel and raises diagnostics; each check reports a fault and changes no input
 * values. For each RZ module, the loop checks the confirmation field, the rate in RZ001, rows 2 to
 * 10 and row 11, then passes rows 12 to 28 to RigaVersamentiSostituti. After the loop it checks
 * year and amount fields in module 1 using the bounds from troncaRZ. With ASSISTENZA set, the
 * CONFERMA level on the shared InfUnico may be set to 4 at the start, and is always set to 16 at
 * the end.
 */
package it.zallavo.entrate.sco.modUNICOSE2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRZ extends Quadro{
	@Override
	protected void liquidaComponente(){
		String nMod = "";
		String nRiga = "";
		String codice = "";	
		String mod1 = "" + Util.formNum(8, 1);
		long[] limiti = new long[2];

		/** controlla valorizzazione confermatori **/
		if (((InfUnico)d.getInf()).ASSISTENZA) {
			// Only module 1 is read here. If its MZ field equals 1, later diagnostics raised at
			// the CONFERMA level use the value 4.
			codice="MZ000000"+mod1;
			if(L(codice)==1){
				((InfUnico)d.getInf()).CONFERMA=4;
			}
		}
		/** loop per moduli **/
		int indmod;
		int numMaxMod = doc.dich.maxModuliDaQuadro("RZ");
		for(indmod=1;indmod<=numMaxMod;indmod++){
			nMod = Util.formNum(8, indmod);
			
			/** controllo presenza dei confermatori e importi anomali **/
			codice="MZ000000"+nMod;
			// Only module 1 may carry a non-zero MZ field. Any other module with one raises 1052.
			if(indmod!=1 && L(codice)!=0){
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1052",codice,"","");
			}
			
			/** controllo aliquota RZ001 **/
			codice = "RZ001001" + nMod;
			// 5278 is raised only when RZ001001 is purely numeric and equals field B2. The numeric
			// test keeps non-numeric text out of this comparison.
			if(Util.isNumericoAssoluto(S(codice).trim()) && L(codice)==L("B2")){
				DIA(((InfUnico)d.getInf()).CONFERMA,"5278",codice,S(codice),"");	
			}
			
			/** controllo esistenza RZ001001 **/
			codice = quadro + "001002" + nMod;
			// quadro is "RZ", as set by the constructor. A positive column 2 with no column 1 in
			// the same module raises 5305.
			if(!doc.dich.esisteCampo(quadro + "001001" + nMod) && I(codice)>0){
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5305", codice,S(codice));
			}
			
			/** controllo rigo RZ compilato **/
			for(int rr = 2;rr<11;rr++){
				nRiga=Util.formNum(3,rr);
				if(doc.dich.esisteQuadroRigaModello("RZ", nRiga, nMod)){
					/** controllo valorizzazione importi maggiori di zero **/
					if(L("RZ"+nRiga+"001"+nMod)==0){
						DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016","RZ"+nRiga+"001"+nMod,"","");
					}
					if(D("RZ"+nRiga+"002"+nMod)==0){
						DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016","RZ"+nRiga+"002"+nMod,"","");
					}
				}
				/** controllo importi e imposta **/
				long op=(long)(D("RZ"+nRiga+"001"+nMod)*D("RZ"+nRiga+"002"+nMod)/100);
				// The expected tax is column 1 times the column 2 percentage, truncated to a long.
				// For example, 1000 and 20 give 200, and column 3 may differ from that by at most
				// 1. This check also runs for rows that are absent, where every value reads as 0
				// and it passes.
				if(Math.abs(L("RZ"+nRiga+"003"+nMod)-op)>1){
					DIA(((InfUnico)d.getInf()).CONFERMA,"1018","RZ"+nRiga+"003"+nMod,S("RZ"+nRiga+"003"+nMod),op);
				}
			}
			
			/** controllo importi e imposta RZ011 **/
			double op=D("RZ011001"+nMod)*0.20;
			// Row 11 uses a fixed rate of 20%, and is checked only when column 2 is zero.
			if (L("RZ011002"+nMod)==0 && Math.abs(L("RZ011003"+nMod)-op)>1) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"1018","RZ011003"+nMod,"","");
			}
			
			/** chiama sezione versamenti sostituti **/
			int indriga;
			// Each present row from 12 to 28 is settled by its own RigaVersamentiSostituti, built
			// with the module index and the code "U61".
			for(indriga=12;indriga<=28;indriga++){
				String riga = Util.formNum(3, indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, nMod)){
					Riga r = new RigaVersamentiSostituti(d, doc, "RZ", indriga, indmod, 1 ,"U61" );
					r.liquida();
				}
			}
		}
		
		/** controllo incongruenze **/
		codice = "RZ029001" + mod1;
		// Columns 1 and 3 of rows 29 and 30 must be zero, the reference year or the submission
		// year. Any other value raises 1012.
		if(L(codice)!=0 && L(codice) != d.getInf().ANNO_RIFERIMENTO 
				&& L(codice) != d.getInf().ANNO_PRESENTAZIONE){
			
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice,S(codice));
		}
		codice = "RZ029003" + mod1;
		if(L(codice)!=0 && L(codice) != d.getInf().ANNO_RIFERIMENTO 
				&& L(codice) != d.getInf().ANNO_PRESENTAZIONE){
	
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice,S(codice));
		}
		codice = "RZ030001" + mod1;
		if(L(codice)!=0 && L(codice) != d.getInf().ANNO_RIFERIMENTO 
				&& L(codice) != d.getInf().ANNO_PRESENTAZIONE){
	
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice,S(codice));
		}
		codice = "RZ030003" + mod1;
		if(L(codice)!=0 && L(codice) != d.getInf().ANNO_RIFERIMENTO 
				&& L(codice) != d.getInf().ANNO_PRESENTAZIONE){
			
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice,S(codice));
		}
		
		/** controllo campi RZ029002 e RZ029004**/
		codice = "RZ029002" + mod1;
		// Each column's upper bound is RZ032004 minus the other column, with a rounding tolerance
		// added by troncaRZ.
		limiti = troncaRZ(mod1,"RZ032004-RZ029004");
		if(D(codice)>limiti[1]){
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),limiti[1]);
		}
		codice = "RZ029004" + mod1;
		limiti = troncaRZ(mod1,"RZ032004-RZ029002");
		if(D(codice)>limiti[1]){
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),limiti[1]);
		}
		
		/** controllo campi RZ032005 e RZ032006**/
		codice = "RZ032005" + mod1;
		// RZ032005 and RZ032006 must each fall inside the bounds of the balance formed by the
		// other RZ032 columns.
		limiti = troncaRZ(mod1,"RZ032001-RZ032002+RZ032003-RZ032004-RZ032006");
		if(D(codice)<limiti[0] || D(codice)>limiti[1]){
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),limiti[0],limiti[1]);
		}
		codice = "RZ032006" + mod1;
		limiti = troncaRZ(mod1,"RZ032001-RZ032002+RZ032003-RZ032004-RZ032005");
		if(D(codice)<limiti[0] || D(codice)>limiti[1]){
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),limiti[0],limiti[1]);
		}
	
		// MZ000000 in module 1 is written as "0" only when restituisciRC returns 0 after all the
		// checks above.
		if (d.restituisciRC()==0) {
			inserisciCampo("MZ000000"+mod1, "0");
		}
		
		/** controllo valorizzazione confermatori **/
		if (((InfUnico)d.getInf()).ASSISTENZA) {
			((InfUnico)d.getInf()).CONFERMA=16;
		}
		
	}
	
	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RZ", quadroDaLiquidare);
	}
	
	/**
	 * Parses vincolo as an 8-character field code followed by groups of a sign character and an
	 * 8-character code, each read in the given module. It returns [lower, upper] around the
	 * computed total. The lower bound allows one unit less for each positive subtracted term, and
	 * the upper bound allows one unit more for each positive added term beyond the first. Both
	 * bounds are clamped at 0.
	 */
	private long[] troncaRZ(String modello, String vincolo) {
		long numPiu = 0;
		long numMeno = 0;
		long parz = 0;
		long[] ret = new long[2];

		long calcolato = L(vincolo.substring(0, 8) + modello);

		if (calcolato > 0) {
			/**
			 * primo addendo > 0
			 */
			numPiu = numPiu + 1;
		}

		// Each step consumes 9 characters. For "RZ032004-RZ029004", i=8 reads '-' and then the
		// code at positions 9 to 16.
		for (int i = 8; i + 9 <= vincolo.length(); i = i + 9) {
			parz = L(vincolo.substring(i + 1, i + 9) + modello);
			if (vincolo.charAt(i) == '+') {
				calcolato = calcolato + parz;
				if (parz > 0) {
					numPiu = numPiu + 1;
				}
			}
			if (vincolo.charAt(i) == '-') {
				calcolato = calcolato - parz;
				if (parz > 0) {
					numMeno = numMeno + 1;
				}
			}
		}

		// For example, RZ032004=1000 and RZ029004=300 give a total of 700, with numPiu=1 and
		// numMeno=1. The result is lower 699 and upper 700.
		long limInf = calcolato - numMeno;
		if (limInf < 0) {
			limInf = 0;
		}

		long limSup = 0;
		if (numPiu == 0) {
			limSup = calcolato;
		}
		else {
			limSup = calcolato + numPiu - 1;
		}
		if (limSup < 0) {
			limSup = 0;
		}

		ret[0] = limInf;
		ret[1] = limSup;
		return ret;
	}
	/**
	 * Raises the diagnostic when campo1 exceeds campo2. yesCalc decides whether campo2's value is
	 * shown. rc is never changed, so 0 is returned in every case.
	 */
	public int campoNonSuperiore(String campo1, String campo2, String diagnostico, boolean yesCalc) {
		/*
		 * verifica se il campo1 è minore − uguale al campo2
		 */
		int rc = 0;
		if (D(campo1) > D(campo2)) {
			if (yesCalc) {
				DIA(((InfUnico)d.getInf()).CONFERMA, diagnostico, campo1, S(campo1),			
				S(campo2));
			}
			else {
				DIA(((InfUnico)d.getInf()).CONFERMA, diagnostico, campo1, S(campo1),			
				"");
			}
		}
		return rc;
	}
}
