/*
 * Abstract liquidation model that gets a concrete Liquidatore from the abstract createModelloUnico
 * factory, runs it and returns the return code from d.restituisciRC(). Each entry point (both
 * liquida overloads and liquidaAssistenza) first registers a fresh InfUnico diagnostics instance
 * and calls impostaCostanti, then wraps recordB and dich in a ContenutoDocumento for the factory.
 * impostaColloquioStudi copies declaration values into an AreaColloquioUnico, picking field codes
 * by TIPO_MODELLO and by which quadri exist. liquidaTRecZ checks the counters stored in record Z
 * against counters computed elsewhere.
 */
package it.zallavo.entrate.sco.modUNICO;

import it.zallavo.entrate.sco.generale2012.Campo;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.modUNICO2012.AreaColloquioUnico;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

import java.util.Vector;

public abstract class ModelloUnico12 extends ModelloLiquidazione{
	
	/**
	 * Eight-digit module suffix appended to field codes to address module 1, matching the
	 * Util.formNum(8, i) suffix built for module i in the VE loop.
	 */
	public static final String mod1                ="00000001";
	/**
	 * Indexes into the record counter array; the same values appear in the posizioni table of
	 * liquidaTRecZ.
	 */
	public static final int CTR_D_INDEX            =2;
	public static final int CTR_L_INDEX            =10;
	public static final int CTR_S_INDEX            =17;
	public static final int CTR_T_INDEX            =18;
	public static final int CTR_U_INDEX            =19;
	public static final int CTR_X_INDEX            =22;
		

	/**
	 * In assistance mode CONFERMA, BLOCCANTE_NO_BP and WARNING_CONTROLLI are all set to 16;
	 * otherwise only the first two are recomputed and WARNING_CONTROLLI keeps its earlier value.
	 */
	protected void impostaCostanti(boolean assistenza,boolean studi, boolean parametri){
		d.getInf().ASSISTENZA=assistenza;
		if(assistenza) {
			d.getInf().CONFERMA           =16;
			d.getInf().BLOCCANTE_NO_BP    =16;
			d.getInf().WARNING_CONTROLLI  =16;
		}
		else
		{
			// BI(160) equal to 1 gives 8; any other value gives 14.
			d.getInf().CONFERMA           =BI(160)==1?8:14;
			// The result is 4 only when AI(4) is 7 and BI(221) is 1 at once; every other
			// combination gives 16.
			d.getInf().BLOCCANTE_NO_BP    =AI(4)==7&& BI(221)==1?4:16;
		}
		
		// Azzeramento RC
		d.azzeraRC();

	}

	/**
	 * Subclasses build the concrete liquidator here; the overloads below fill in defaults and end
	 * up calling this method.
	 */
	protected abstract Liquidatore createModelloUnico(Trace d,ContenutoDocumento doc,String quadroDaLiquidare, int tipo_fornitore,String cf_fornitore,int prog_invio,int num_invio);
	protected Liquidatore createModelloUnico(Trace d,ContenutoDocumento doc, int tipo_fornitore,String cf_fornitore,int prog_invio,int num_invio){
		return createModelloUnico(d, doc, "", tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}

	/**
	 * Uses fixed supplier values: type 1, an eleven-character code of X characters, and 0 for both
	 * sending numbers.
	 */
	protected Liquidatore createModelloUnico(Trace d,ContenutoDocumento doc,String quadroDaLiquidare){
		return createModelloUnico(d,doc, quadroDaLiquidare, 1,"XXXXXXXXXXX", 0, 0);
	}
		

	/**
	 * Chains through the three-argument overload, so both the quadro (empty) and the supplier
	 * values take their defaults.
	 */
	protected Liquidatore createModelloUnico(Trace d,ContenutoDocumento doc){
		return createModelloUnico(d, doc, "");
	}
	
	/**
	 * Upper bound on dich.maxModuli() checked by liquida(boolean, boolean); subclasses can
	 * override it.
	 */
	protected int getMaxModuli(){
		return 1000;
	}	
	
	/**
	 * studi becomes true when BL(15) is 1 or 2, and parametri when BL(16) is 1 or 2; any other
	 * value leaves them false.
	 */
	@Override
	public int liquida(){
	
			getDiagnostici().newIstance(new InfUnico());
		
		boolean studi=false;
		boolean parametri=false;
		if (BL(15)==1|| BL(15) == 2) {
			studi=true;
		}
		if(BL(16)==1|| BL(16) == 2) {
			parametri = true;
		}
		
		impostaCostanti(false,studi,parametri);
		ContenutoDocumento doc=new ContenutoDocumento(recordB,dich);
		Liquidatore newmodello=createModelloUnico(d,doc);
		newmodello.liquida();
		return d.restituisciRC();
	}
	
	/**
	 * The module check runs before any constants are set: for example 1001 modules against the
	 * default limit of 1000 returns the d.DIA result with code 1034 at once, and no liquidation
	 * happens.
	 */
	public int liquida(boolean studi, boolean parametri){
	
			getDiagnostici().newIstance(new InfUnico());
		
		int rc = 0;
		
		int numMaxModDic = dich.maxModuli();
		if (numMaxModDic > getMaxModuli()){
			return rc = d.DIA(rc,16,codFiscDichiarante,"1034","XXC",numMaxModDic,"");
		}
		
		impostaCostanti(false,studi,parametri);
		ContenutoDocumento doc=new ContenutoDocumento(recordB,dich);
		// Unlike the no-argument liquida, supplier type, code and sending numbers come from AI(4),
		// AS(5), AI(7) and AI(8), not from the defaults.
		Liquidatore newmodello=createModelloUnico(d,doc,AI(4),AS(5),AI(7),AI(8));
		newmodello.liquida();
		// Util.aggRc merges the local rc with the one returned by d.restituisciRC().
		return Util.aggRc(rc, d.restituisciRC());
	}

	
	/**
	 * Derives studi and parametri the same way as liquida() but passes true for assistance, and
	 * builds the liquidator for the requested quadro only; no return code is handed back.
	 */
	@Override
	public void liquidaAssistenza(String quadro,String modulo) {
		getDiagnostici().newIstance(new InfUnico());
		
		boolean studi=false;
		boolean parametri=false;
		if (BL(15)==1|| BL(15) == 2) {
			studi=true;
		}
		if(BL(16)==1|| BL(16) == 2) {
			parametri = true;
		}
		
		
		
		impostaCostanti(true,studi,parametri);
		ContenutoDocumento doc=new ContenutoDocumento(recordB,dich);
		Liquidatore newmodello=createModelloUnico(d,doc,quadro);
		newmodello.liquida();
		
	}
	
	public void impostaColloquioStudi(AreaColloquioUnico areaColloquio) {
		if(AI(4)==7 || AI(4)==8){
			areaColloquio.setFlag_BancheEPoste(true);
		}
		if(BI(162)==1){
			areaColloquio.setFlag_ConfermaErrori(true);
		}
		
		int forfetario=0;
		// forfetario is 2 only for U61 when either RG field is positive; otherwise it stays 0.
		if (TIPO_MODELLO.equals("U61")&&(D("RG00200200000001")>0||D("RG00400200000001")>0) ) {
			forfetario=2;
		}
		areaColloquio.setFlag_Forfetario(forfetario);		
		
		//RG
		int quadroG=0;
		// Starts as RG and becomes RF when quadro RF exists, so activity code and flags are read
		// from RF whenever both quadri are present.
		String quadro_impresa = "RG";
		if(dich.esisteQuadro("RG")&& !TIPO_MODELLO.equals("U60")) {		
			quadroG=1;
			if(TIPO_MODELLO.equals("UNI")) {
				areaColloquio.setRicaviAggi_unico(L("RG00200200000001"));
			}
			else
			{
				areaColloquio.setRicaviAggi_unico(L("RG00200300000001"));
			}
			int i=0;
			// Row offset: for U61, i is 1, so adeguamento reads row 5 and rimanenze row 8 instead
			// of 4 and 7.
			if(TIPO_MODELLO.equals("U61")) i=1;
			areaColloquio.setAdeguamento_unico(L("RG"+Util.formNum(3, 4+i)+"001"+mod1));
			areaColloquio.setRimanenze_unico(L("RG"+Util.formNum(3, 7+i)+"001"+mod1));
			areaColloquio.setRimanenzeUA_unico(L("RG"+Util.formNum(3, 8+i)+"001"+mod1));
			// i is only set here, never reset, so esistenze, esistenzeUA and costi shift by one
			// row for both U50 and U61 (esistenze row 12) and stay unshifted for the other models
			// (row 11).
			if(TIPO_MODELLO.equals("U50")) i=1;
			areaColloquio.setEsistenze_unico(L("RG"+Util.formNum(3, 11+i)+"001"+mod1));
			areaColloquio.setEsistenzeUA_unico(L("RG"+Util.formNum(3, 12+i)+"001"+mod1));
			areaColloquio.setCosti_unico(L("RG"+Util.formNum(3, 13+i)+"001"+mod1));
			if(TIPO_MODELLO.equals("UNI")) {
				areaColloquio.setReddito_unico(L("RG02600200000001"));
			}
			else {areaColloquio.setReddito_unico(L("RG02700200000001"));}
		}
		
		//RF
		int quadroF=0;
		if (dich.esisteQuadro("RF")) {
			quadroF=2;
			quadro_impresa="RF";
			if(TIPO_MODELLO.equals("UNI"))
				areaColloquio.setRicaviDich_unico(L("RF00100500000001"));
			else
				areaColloquio.setRicaviDich_unico(L("RF00200100000001"));
			
			if(TIPO_MODELLO.equals("UNI")){
				areaColloquio.setAdeguamento_unico(L("RF00900100000001"));
				areaColloquio.setReddito_unico(L("RF04400200000001"));
			}
			else if(TIPO_MODELLO.equals("U50")){
				areaColloquio.setAdeguamento_unico(L("RF01200100000001"));
				areaColloquio.setReddito_unico(L("RF05200200000001"));
			}
			else if(TIPO_MODELLO.equals("U60")){		
				areaColloquio.setAdeguamento_unico(L("RF01300100000001"));
				areaColloquio.setReddito_unico(L("RF05900200000001"));
			}
			else if(TIPO_MODELLO.equals("U61")){		
				areaColloquio.setAdeguamento_unico(L("RF00900100000001"));
				areaColloquio.setReddito_unico(L("RF04600200000001"));
			}
		}
		
		//RF o RG
		if(dich.esisteQuadro("RG") || dich.esisteQuadro("RF")) {		
			if(TIPO_MODELLO.equals("UNI")){
				areaColloquio.setModello_F(1);
			}
			else if(TIPO_MODELLO.equals("U50")){
				areaColloquio.setModello_F(2);
			}
			else if(TIPO_MODELLO.equals("U60")){
				areaColloquio.setModello_F(3);
			}
			else if(TIPO_MODELLO.equals("U61")){
				areaColloquio.setModello_F(4);
			}
			
			
			// Regime 1 means only RG was read, 2 only RF, and 3 both; for U60 quadroG stays 0, so
			// RG never counts.
			areaColloquio.setRegime_F(quadroG+quadroF);
			areaColloquio.setCodAtt_F(S(quadro_impresa+"001001"+mod1));
			
			// For U61 the flag columns shift left: parametri exclusion is forced to 0, and studi
			// and inapplicabilita come from columns 002 and 003 instead of 003 and 004.
			if(!TIPO_MODELLO.equals("U61")) {
			areaColloquio.setFlag_Esclusione_Parametri_F(I(quadro_impresa+"001002"+mod1));
				
			areaColloquio.setFlag_Esclusione_Studi_F(I(quadro_impresa+"001003"+mod1));
			areaColloquio.setFlag_Inapplicabilita_F(I(quadro_impresa+"001004"+mod1));
			}else {
				areaColloquio.setFlag_Esclusione_Parametri_F(0);
				areaColloquio.setFlag_Esclusione_Studi_F(I(quadro_impresa+"001002"+mod1));
				areaColloquio.setFlag_Inapplicabilita_F(I(quadro_impresa+"001003"+mod1));	
			}

		}
		
		//RE
		if (TIPO_MODELLO.equals("U60")) areaColloquio.setModello_G(3);
		// U60 gets Modello_G 3 even without quadro RE, and its RE values are never copied.
		if(dich.esisteQuadro("RE") && !TIPO_MODELLO.equals("U60")) {
			
			if(TIPO_MODELLO.equals("UNI")) areaColloquio.setModello_G(1);
			else if(TIPO_MODELLO.equals("U50")) areaColloquio.setModello_G(2);
			else if(TIPO_MODELLO.equals("U61")) areaColloquio.setModello_G(4);
			
			areaColloquio.setRegime_G(3);
			areaColloquio.setCodAtt_G(S("RE00100100000001"));
			
			areaColloquio.setFlag_Esclusione_Parametri_G(I("RE00100200000001"));
			areaColloquio.setFlag_Esclusione_Studi_G(I("RE00100300000001"));
			areaColloquio.setFlag_Inapplicabilita_G(I("RE00100400000001"));
			
			if(TIPO_MODELLO.equals("UNI"))
				areaColloquio.setCompensi_unico(L("RE00200200000001"));
			else
				areaColloquio.setCompensi_unico(L("RE00200100000001"));
			
			areaColloquio.setCompensiAdeg_unico(L("RE00500100000001"));
			areaColloquio.setSpese_unico(L("RE01100100000001"));
			areaColloquio.setCompensiTerzi_unico(L("RE01200100000001"));
			
			// Four fields are added, then RE019 column 2 is added and RE019 column 1 subtracted.
			areaColloquio.setAltreSpese_unico(L("RE01400100000001")+
											L("RE01500300000001")+
											L("RE01600300000001")+
											L("RE01700300000001")+
											L("RE01900200000001")-
											L("RE01900100000001"));
		}
		
		//IVA
		if(dich.esisteQuadro("VA")) {
			areaColloquio.setIva(true);
			areaColloquio.setAdeguamento_iva(L("VA04200100000001"));
			long VE40Calc=0;
			long VE25Calc=0;
			// Adds up VE rows 25 and 40 for each VE module whose matching VA001001 field is
			// absent; with no VE modules both totals stay 0.
			for(int i=1;i<=dich.maxModuliDaQuadro("VE");i++) {
				String nMod=Util.formNum(8, i);
				if (!dich.esisteCampo("VA001001"+nMod)) {
					VE25Calc+=L("VE025002"+nMod);
					VE40Calc+=L("VE040001"+nMod);
				}
			}
			areaColloquio.setVolumeAffari_iva(VE40Calc);
			areaColloquio.setImponibili_iva(VE25Calc);
			
		}		
		
	
	}

	@Override
	public boolean isDatiIncoerentiBanchePoste(){
		// True only when the supplier type is 7 and BI(212) is 1.
		if (tipoFornitore==7 && BI(212)==1){
			return true;
		}
		return false;
	}

	
	/**
	 * RX goes to liquidaRXPrepara with both flags false; any other quadro runs an assistance
	 * liquidation on module mod1.
	 */
	public void liquidaRiepilogo(String quadro){
		if(quadro.equals("RX")){
			liquidaRXPrepara(false,false);
		}
		else			
			liquidaAssistenza(quadro, mod1);
		
	}
	
	public abstract int liquidaRXPrepara(boolean studi, boolean parametri);
	
	public void utility(String codiceCampo){
			// Only MP001002 is handled: quadro becomes "+P", riga parses "001" to 1 and colonna
			// parses "002" to 2.
			if (codiceCampo.equals("MP001002")){
				String quadro="+"+codiceCampo.charAt(1);
				int riga=Integer.parseInt(codiceCampo.substring(2, 5));
				int colonna=Integer.parseInt(codiceCampo.substring(5, 8));
				Vector<Campo>campi=dich.ricavaCampi(quadro, Util.formNum(2, riga)+Util.formNum(1, colonna), "???", "???");
				double totale=0;
				for(Campo c:campi){
					// Only fields whose column code has '2' as its third character are added; the
					// rounded total is written back into MP001002 of module 1.
					if (c.getColonna().charAt(2)=='2'){
						totale+=Util.valoreDouble(c.getValore());
					}
				}
				dich.scriviValoreCampo(codiceCampo+mod1, Math.round(totale));
				
			}
	}
	
	/**
	 * true writes 1 at positions 162 and 8 of recordB; false writes 0 at 162 and clears 8 only
	 * when BI(160) and BI(161) are both 0.
	 */
	public void confermaStudiEAnnotazione(boolean b){
		if(b){
			recordB.impostaValore(String.valueOf(1),162);
			recordB.impostaValore(String.valueOf(1),8);
		}
		else
		{
			recordB.impostaValore(String.valueOf(0),162);
			if (BI(160)==0 && BI(161)==0)
				recordB.impostaValore(String.valueOf(0),8);
		}

	}
	
	// Confronta i contatori del record Z con quelli calcolati sui record della fornitura
	 @Override
	public int liquidaTRecZ(int[] ctrRecords) {
		
		int rc=0;
		// Record Z fields 3 to 10 map to these counter slots in order: field 3 to slot 0 and field
		// 6 to slot 10 (CTR_L_INDEX). ctrRecords needs at least 23 entries.
		int[] posizioni = {0,1,2,10,17,18,19,22};
		for (int i = 0; i < posizioni.length; i++) {
		       int campo_recz=3+i;
		       if(ZD(campo_recz)!=ctrRecords[posizioni[i]]) {
					// Each mismatch adds warning 1018 for the field label, with the stored and
					// computed counters; the loop goes on, so every mismatch is reported.
					rc = d.DIA(rc,CODWARNING,"ZZZZZZZZZZZZZZZZ","1018","XXZ"+Util.formNum(2,campo_recz),ZD(campo_recz),ctrRecords[posizioni[i]]);
				}
		}
		return rc;
	}
	
		
}
