/*
 * Runs a liquidation for the declaration held in recordB and dich, and supports the steps around
 * it. Each liquida entry point follows the same order. It first calls impostaCostanti, which sets
 * the static Costanti levels and clears the shared return code. It then wraps recordB and dich in
 * a ContenutoDocumento, gets a Liquidatore from the subclass factory, runs it and reads the return
 * code back. Other methods copy declaration values into an AreaColloquioUnico, write rounded
 * fields back into dich, toggle recordB flags and check record Z totals against record counters.
 */
package it.zallavo.entrate.sco.modUNICO;

import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Campo;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.modUNICO2011.AreaColloquioUnico;

import java.util.Vector;

public abstract class ModelloUnico11 extends ModelloLiquidazione{
	public final static String mod1 = "00000001";
	/**
	 * Positions in the counter array given to liquidaTRecZ; the same values appear as literals in
	 * its posizioniIndici table.
	 */
	public final static int CTR_D_INDEX = 2;
	public final static int CTR_L_INDEX = 10;
	public final static int CTR_S_INDEX = 17;
	public final static int CTR_T_INDEX = 18;
	public final static int CTR_U_INDEX = 19;
	public final static int CTR_X_INDEX = 22;
	
	/**
	 * The settings are static, so they last until the next call. In assistance mode all three
	 * levels become 16. Otherwise CONFERMA is 8 when BI(160) is 1 and 14 if not, and
	 * BLOCCANTE_NO_BP is 4 only when AI(4) is 7 and BI(221) is 1. WARNING_CONTROLLI keeps its
	 * earlier value outside assistance mode.
	 */
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri){
		Costanti.ASSISTENZA = assistenza;
		if (assistenza){
			Costanti.CONFERMA = 16;
			Costanti.BLOCCANTE_NO_BP = 16;	    
			Costanti.WARNING_CONTROLLI = 16;
		}
		else{
			Costanti.CONFERMA = (BI(160) == 1)?8:14;
			Costanti.BLOCCANTE_NO_BP = (AI(4)==7 && BI(221) == 1)?4:16;
		}
		// Clears the shared return code, so restituisciRC after the run reports only this run.
		Costanti.azzeraRC();		

	}

	abstract protected Liquidatore createModelloUnico(ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio);
	/**
	 * These overloads pass defaults down to the abstract factory: an empty quadro, supplier type
	 * 1, a placeholder supplier code, and send numbers 0.
	 */
	protected Liquidatore createModelloUnico(ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio){
		return createModelloUnico(doc, "", tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}
	protected Liquidatore createModelloUnico(ContenutoDocumento doc, String quadroDaLiquidare){
		return createModelloUnico(doc, quadroDaLiquidare, 1, "XXXXXXXXXXX", 0, 0);
	}

	protected Liquidatore createModelloUnico(ContenutoDocumento doc){
		return createModelloUnico(doc, "");
	}
	
	/**
	 * Module limit that liquida(boolean, boolean) checks before it liquidates; subclasses may
	 * override it.
	 */
	protected int getMaxModuli(){
		return 1000;
	}
	
	public int liquida(){
		boolean studi = false;
		boolean parametri = false;
		// studi is true only when BL(15) is 1 or 2; parametri is set the same way from BL(16).
		if ( BL(15)==  1L || BL(15)==  2L)
			studi = true;
		if ( BL(16)==  1L || BL(16)==  2L)
			parametri = true;
		impostaCostanti(false,   studi, parametri);

		ContenutoDocumento doc = new ContenutoDocumento(this.recordB, this.dich);
		Liquidatore newmodello = createModelloUnico(doc);
		newmodello.liquida();
		return Costanti.restituisciRC();
	}


	public int liquida(boolean studi, boolean parametri){
		int rc=0;
		int numMaxModDic = dich.maxModuli();
		// For example, 1001 modules is over the limit of 1000. That case adds diagnostic 1034 at
		// level 16 and returns before any constants are set or any liquidation runs.
		if ( numMaxModDic > getMaxModuli()){
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1034", "XXC", numMaxModDic,"");
			return rc;
		} 
		impostaCostanti(false,  studi, parametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		// Supplier type, code and send numbers come from AI(4), AS(5), AI(7) and AI(8). Util.aggRc
		// merges the early rc with the run's code.
		Liquidatore newmodello = createModelloUnico(doc, AI(4),AS(5),  AI(7), AI(8));
		newmodello.liquida();
		return Util.aggRc(rc, Costanti.restituisciRC());
	}

	public void liquidaAssistenza(String quadro, String modulo) {
		boolean studi = false;
		boolean parametri = false;
		if ( BL(15)==  1L || BL(15)==  2L)
			studi = true;
		if ( BL(16)==  1L || BL(16)==  2L)
			parametri = true;
		impostaCostanti(true, studi, parametri);
		ContenutoDocumento  doc = new ContenutoDocumento(this.recordB, this.dich);
		Liquidatore newmodello = createModelloUnico(doc, quadro);
		newmodello.liquida();
	}

	/**
	 * Math.round rounds halves up, so 2.5 becomes 3 and -2.5 becomes -2. When currentSystem is 0,
	 * every code is written. Otherwise only codes starting with X, Y or Z are written and the rest
	 * are dropped silently; an empty code then throws on charAt(0).
	 */
	public void inserisciCampo(String codice, double valore) {
		valore=Math.round(valore);
		if (BaseTelem.currentSystem == 0){
			dich.scriviValoreCampo(codice,valore);
			return;
		}else if (codice.charAt(0) == 'X' || codice.charAt(0) == 'Y' || codice.charAt(0) =='Z'){
			dich.scriviValoreCampo(codice, valore);
		}
	}


	/**
	 * Uses the same code filter as the numeric overload, but the value is written without
	 * rounding.
	 */
	public void inserisciCampo(String codice, String valore) {
		if (BaseTelem.currentSystem == 0){
			dich.scriviValoreCampo(codice, valore);
			return;
		}else if (codice.charAt(0) == 'X' || codice.charAt(0) == 'Y' || codice.charAt(0) =='Z')
			dich.scriviValoreCampo(codice, valore);
	}


	public void impostaColloquioStudi(AreaColloquioUnico areaColloquio) {
		if (AI(4) == 7 || AI(4) == 8)
			areaColloquio.setFlag_BancheEPoste(true);
		if (BI(162) == 1)
			areaColloquio.setFlag_ConfermaErrori(true);
		// Set to 2 only for U61 when either RG field is positive; otherwise it stays 0.
		int forfetario=0;
		if (TIPO_MODELLO.equals("U61"))
			if (D("RG00200200000001")>0||D("RG00400200000001")>0)
				forfetario=2;
		areaColloquio.setFlag_Forfetario(forfetario);
		int quadroG = 0;
		String quadro_impresa = "RG";
		if (dich.esisteQuadro("RG")&&!TIPO_MODELLO.equals("U60")) {
			quadroG = 1;
			if (TIPO_MODELLO.equals("UNI"))
				areaColloquio.setRicaviAggi_unico(L("RG00200200000001"));
			else
				areaColloquio.setRicaviAggi_unico(L("RG00200300000001"));
			// i moves the row numbers along by one for U61. Adeguamento then uses row 5 instead of
			// 4, and the two rimanenze fields use rows 8 and 9.
			int i=0;
			if (TIPO_MODELLO.equals("U61"))
				i=1;
			areaColloquio.setAdeguamento_unico(L(("RG") + Util.formNum(3, 4+i) + "001" + "00000001"));
			areaColloquio.setRimanenze_unico(L(("RG") + Util.formNum(3, 7+i) + "001" + "00000001"));
			areaColloquio.setRimanenzeUA_unico(L(("RG") + Util.formNum(3, 8+i) + "001" + "00000001"));
			// From here U50 also moves one row, so the esistenze and costi rows are 12 to 14 for
			// U50 and U61, and 11 to 13 for the others.
			if(TIPO_MODELLO.equals("U50")) i=1;
			areaColloquio.setEsistenze_unico(L(("RG") + Util.formNum(3, 11+i) + "001" + "00000001"));
			areaColloquio.setEsistenzeUA_unico(L(("RG") + Util.formNum(3, 12+i) + "001" + "00000001"));
			areaColloquio.setCosti_unico(L(("RG") + Util.formNum(3, 13+i) + "001" + "00000001"));
			if (TIPO_MODELLO.equals("UNI"))
				areaColloquio.setReddito_unico(L("RG02600200000001"));
			else
				areaColloquio.setReddito_unico(L("RG02700200000001"));
		}
		int quadroF = 0;
		if (dich.esisteQuadro("RF")) {
			// RG gives 1 and RF gives 2, so Regime_F is 1, 2 or 3 for both; it is 0 for U60, whose
			// RG block is skipped. When RF is present it replaces RG as quadro_impresa, and its
			// adeguamento and reddito values overwrite any set from RG.
			quadroF = 2;
			quadro_impresa = "RF";
			if (TIPO_MODELLO.equals("UNI"))
				areaColloquio.setRicaviDich_unico(L("RF00100500000001"));
			else
				areaColloquio.setRicaviDich_unico(L("RF00200100000001"));
			if (TIPO_MODELLO.equals("UNI")) {
				areaColloquio.setAdeguamento_unico(L("RF00900100000001"));
				areaColloquio.setReddito_unico(L("RF04400200000001"));
			} else if (TIPO_MODELLO.equals("U50")) {
				areaColloquio.setAdeguamento_unico(L("RF01200100000001"));
				areaColloquio.setReddito_unico(L("RF05200200000001"));
			} else if (TIPO_MODELLO.equals("U60")) {
				areaColloquio.setAdeguamento_unico(L("RF01300100000001"));
				areaColloquio.setReddito_unico(L("RF05900200000001"));
			} else if (TIPO_MODELLO.equals("U61")) {
				areaColloquio.setAdeguamento_unico(L("RF00900100000001"));
				areaColloquio.setReddito_unico(L("RF04600200000001"));
			}
		}
		if (dich.esisteQuadro("RG") || dich.esisteQuadro("RF")) {
			if (TIPO_MODELLO.equals("UNI"))
				areaColloquio.setModello_F(1);
			else if (TIPO_MODELLO.equals("U50"))
				areaColloquio.setModello_F(2);
			else if (TIPO_MODELLO.equals("U60"))
				areaColloquio.setModello_F(3);
			else if (TIPO_MODELLO.equals("U61"))
				areaColloquio.setModello_F(4);
			areaColloquio.setRegime_F(quadroG+quadroF);
			areaColloquio.setCodAtt_F(S(quadro_impresa+"001001"+"00000001"));
			// U61 has no parameter-exclusion column, so that flag is 0 and the other two flags are
			// read one column earlier.
			if(!TIPO_MODELLO.equals("U61")){
				areaColloquio.setFlag_Esclusione_Parametri_F(I(quadro_impresa+"001002"+"00000001"));
				areaColloquio.setFlag_Esclusione_Studi_F(I(quadro_impresa+"001003"+"00000001"));
				areaColloquio.setFlag_Inapplicabilita_F(I(quadro_impresa+"001004"+"00000001"));
			}
			else{
				areaColloquio.setFlag_Esclusione_Parametri_F(0);
				areaColloquio.setFlag_Esclusione_Studi_F(I(quadro_impresa+"001002"+"00000001"));
				areaColloquio.setFlag_Inapplicabilita_F(I(quadro_impresa+"001003"+"00000001"));
			}
		}
		// U60 always gets Modello_G 3, whether or not RE exists; the RE block below excludes U60.
		if (TIPO_MODELLO.equals("U60"))
			areaColloquio.setModello_G(3);
		if (dich.esisteQuadro("RE") && !TIPO_MODELLO.equals("U60")) {
			if (TIPO_MODELLO.equals("UNI"))
				areaColloquio.setModello_G(1);
			else if (TIPO_MODELLO.equals("U50"))
				areaColloquio.setModello_G(2);
			else if (TIPO_MODELLO.equals("U61"))
				areaColloquio.setModello_G(4);
			areaColloquio.setRegime_G(3);
			areaColloquio.setCodAtt_G(S("RE00100100000001"));
			areaColloquio.setFlag_Esclusione_Parametri_G(I("RE00100200000001"));
			areaColloquio.setFlag_Esclusione_Studi_G(I("RE00100300000001"));
			areaColloquio.setFlag_Inapplicabilita_G(I("RE00100400000001"));
			if (TIPO_MODELLO.equals("UNI"))
				areaColloquio.setCompensi_unico(L("RE00200200000001"));
			else
				areaColloquio.setCompensi_unico(L("RE00200100000001"));
			areaColloquio.setCompensiAdeg_unico(L("RE00500100000001"));
			areaColloquio.setSpese_unico(L("RE01100100000001"));
			areaColloquio.setCompensiTerzi_unico(L("RE01200100000001"));
			// Adds the RE014 to RE017 amounts and RE019 column 2, then subtracts RE019 column 1.
			areaColloquio.setAltreSpese_unico(
					L("RE01400100000001")+L("RE01500300000001")+L("RE01600300000001")+L("RE01700300000001")+L("RE01900200000001")-L("RE01900100000001")
					);
		}
		if (dich.esisteQuadro("VA")) {
			areaColloquio.setIva(true);
			areaColloquio.setAdeguamento_iva(L("VA04200100000001"));
			long VE40Calc = 0;
			long VE25Calc = 0;
			
			// Only VE modules with no VA001001 field of the same module number are summed. For
			// example, with 3 VE modules and VA001001 present only in module 2, the totals come
			// from modules 1 and 3.
			for(int i = 1; i <= dich.maxModuliDaQuadro("VE"); i++) {
				String nMod = Util.formNum(8,i);
				if(!(dich.esisteCampo("VA001001"+nMod))) {
					VE25Calc += L("VE025002"+nMod);
					VE40Calc += L("VE040001"+nMod);
				}
			}
			
			areaColloquio.setVolumeAffari_iva(VE40Calc);
			areaColloquio.setImponibili_iva(VE25Calc);
		}
	}



	/**
	 * True only for supplier type 7 with BI(212) set to 1.
	 */
	@Override
	public boolean isDatiIncoerentiBanchePoste() {
		if ((tipoFornitore == 7) && (BI(212) == 1))
			return true;
		return false;
	}

	/**
	 * RX goes to liquidaRXPrepara with both options false, and its return code is discarded; any
	 * other quadro is liquidated in assistance mode.
	 */
	public void liquidaRiepilogo(String quadro) {
		if (quadro.equals("RX"))
			liquidaRXPrepara(false, false);
		else
			liquidaAssistenza(quadro, "00000001");
	}

public abstract int liquidaRXPrepara(boolean studi, boolean parametri);

	/**
	 * Only MP001002 is handled; any other code does nothing. For that code, quadro becomes "+P",
	 * row 1 and column 2. The method adds up the fields whose column has '2' as its third
	 * character and writes the rounded total to module 1.
	 */
	public void utility(String codiceCampo) {
		if(codiceCampo.equals("MP001002")){
			//quadro fittizio per utility
			String quadro = "+"+codiceCampo.charAt(1);
			int riga = Integer.parseInt(codiceCampo.substring(2, 5));
			int colonna = Integer.parseInt(codiceCampo.substring(5, 8));
			Vector<Campo> campi = this.dich.ricavaCampi(quadro,Util.formNum(2,riga)+Util.formNum(1, colonna),"???","???");
			double totale = 0;
			for (Campo c: campi) {
				if(c.getColonna().charAt(2)=='2')
					totale+=Util.valoreDouble(c.getValore());
			}
			dich.scriviValoreCampo(codiceCampo+"00000001",Math.round(totale));
			return;
		}
	}

	/**
	 * Setting writes "1" at positions 162 and 8. Clearing always resets 162, but resets 8 only
	 * when positions 160 and 161 are both 0.
	 */
	public void confermaStudiEAnnotazione(boolean b) {
		if(b){
			recordB.impostaValore("1", 162);
			recordB.impostaValore("1", 8);
		}else{
			recordB.impostaValore("0",162);

			if(BI(160)==0 && BI(161)==0){
				recordB.impostaValore("0", 8);
			}
		}
	}

	public int liquidaTRecZ(int[] ctrRecords) {
		int rc = 0, campo_recz;
		// Confronto dei totali del record Z con i contatori dei record
		int[] posizioniIndici = {0, 1, 2, 10, 17, 18, 19, 22};
		// Z fields 3 to 10 are compared in order with the mapped counters. For example, i=2 checks
		// ZD(5) against ctrRecords[2]. Each mismatch adds warning 1018, so ctrRecords needs at
		// least 23 entries.
		for (int i=0; i<posizioniIndici.length; i++) {
			campo_recz = i+3;
			if (ZD(campo_recz)!=ctrRecords[posizioniIndici[i]]) {
				rc = Diagnostici.DIA(rc, CODWARNING, "ZZZZZZZZZZZZZZZZ", "1018", "XXZ"+Util.formNum(2, campo_recz), ZD(campo_recz), ctrRecords[posizioniIndici[i]]);
			}
		}
		return rc;
	}
	
}
