/*
 * Drives liquidation of a 2016 UNICO declaration. Each entry point reads flags from the B record,
 * configures the shared diagnostic object d through impostaCostanti, and wraps recordB and dich in
 * a ContenutoDocumento. It hands that to the liquidator a subclass builds in createModelloUnico,
 * then returns d's result code. In assistance mode the RX quadro adds a sector-studies check: it
 * fills an AreaColloquioUnico from declaration fields, calls a class loaded by name through
 * reflection, and passes the ColloquioStudi result to a StudiSettore section. Field codes are
 * built from the quadro, a three-digit row, a three-digit column and an eight-digit module number,
 * as mod1 shows.
 */
package it.zallavo.entrate.sco.modUNICO;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.AreaColloquioUnico;
import it.zallavo.entrate.sco.modUNICO2016.ColloquioStudi;
import it.zallavo.entrate.sco.modUNICO2016.ColloquioUnico;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.MainUnico;
import it.zallavo.entrate.sco.modUNICO2016.StudiSettore;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Subclasses supply the liquidator and the RX preparation step, and may change the module cap in
 * getMaxModuli; the CTR_*_INDEX constants are slots in the counter array that liquidaTRecZ reads.
 */
public abstract class ModelloUnico16 extends ModelloLiquidazione {

	
	// Costanti
	public static final String mod1 = "00000001";
	
	// Posizioni nell'array dei contatori dei record
	public static final int CTR_D_INDEX = 2,
	                        CTR_L_INDEX = 10,
	                        CTR_S_INDEX = 17,
	                        CTR_T_INDEX = 18,
	                        CTR_U_INDEX = 19,
	                        CTR_X_INDEX = 22;
	
	
	/**
	 * Imposta alcuni valori iniziali sull'InfUnico
	 */
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {

		((InfUnico)d.getInf()).ANNO_MODELLO = 2016;
		
		// The cast above requires d.getInf() to already be an InfUnico; the file and assistance
		// entry points install a new one before calling here.
		d.getInf().ASSISTENZA = assistenza;
		if (assistenza) {
			d.getInf().CONFERMA = 16;
			d.getInf().BLOCCANTE_NO_BP = 16;
			d.getInf().WARNING_CONTROLLI = 16;
		} else {
			// Outside assistance CONFERMA is 8 when B field 160 is 1 and 14 otherwise;
			// BLOCCANTE_NO_BP drops to 4 only when A field 4 is 7 and B field 221 is 1, and
			// WARNING_CONTROLLI keeps its previous value.
			d.getInf().CONFERMA = BI(160) == 1 ? 8 : 14;
			d.getInf().BLOCCANTE_NO_BP = ((AI(4) == 7) && (BI(221) == 1)) ? 4 : 16;
		}

		// Runs after every constant is set, so each entry point's liquidation starts after this
		// call on d.
		d.azzeraRC();
		
	}
	 
	
	/**
	 * Questo metodo deve restituire il liquidatore corretto in base ai dati
	 * inseriti 
	 */
	protected abstract Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio); 
	/**
	 * Every shorter overload ends in the seven-argument abstract method; this one passes an empty
	 * quadro.
	 */
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		return createModelloUnico(d, doc, "", tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}
	public Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// Defaults when no supplier data is given: supplier type 1, a placeholder fiscal code, and
		// 0 for both send numbers.
		return createModelloUnico(d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX", 0, 0);
	}
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc) {
		return createModelloUnico(d, doc, "");
	}
	
	// #################### DA SOVRASCRIVERE ####################
	/**
	 * Numero massimo di moduli
	 */
	protected int getMaxModuli() {
		// Compared with dich.maxModuli() in liquida(boolean, boolean); with this default a
		// declaration of 1001 modules is not liquidated.
		return 1000;
	}

	
	/**
	 * Liquida il file telematico
	 */
	public int liquidaAssistenzaFileTelematico() {
		// Installs a fresh InfUnico before impostaCostanti casts it; studi and parametri become
		// true when BL(15) or BL(16) hold 1 or 2.
		getDiagnostici().setInf(new InfUnico());
		boolean studi = false, parametri = false;
		if (BL(15) == 1 || BL(15) == 2) studi = true;
		if (BL(16) == 1 || BL(16) == 2) parametri = true;
		// currentSystem is 6 here and 0 in liquidaAssistenza, while the constants are set in
		// non-assistance mode.
		d.getInf().currentSystem = 6;
		impostaCostanti(false, studi, parametri);
		
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Liquidatore newmodello = createModelloUnico(d, doc);
		newmodello.liquida();
		
		return d.restituisciRC();
	}
	
	public int liquida() {
		// No new InfUnico is installed here, so d must already carry one for the cast in
		// impostaCostanti.
		boolean studi = false, parametri = false;
		if (BL(15) == 1 || BL(15) == 2) studi = true;
		if (BL(16) == 1 || BL(16) == 2) parametri = true;
		
		impostaCostanti(false, studi, parametri);
		
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Liquidatore newmodello = createModelloUnico(d, doc);
		newmodello.liquida();
		
		return d.restituisciRC();
	}
	
	public int liquida(boolean studi, boolean parametri) {
		int rc = 0;

		// Size is checked before any setup: when the largest module count exceeds getMaxModuli, no
		// liquidator is built and only diagnostic 1034 with severity 16 and that count is
		// recorded, e.g. 1200 against the default 1000.
		int numMaxModDic = dich.maxModuli();
		if (numMaxModDic <= getMaxModuli()) {

			impostaCostanti(false, studi, parametri);
			ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
			// Supplier data comes from A fields 4, 5, 7 and 8, so this path reaches the abstract
			// factory with real values instead of the defaults.
			Liquidatore newmodello = createModelloUnico(d, doc, AI(4), AS(5), AI(7), AI(8));
			newmodello.liquida();
			
			// rc is still 0 here, so the result is d's code merged through Util.aggRc.
			return Util.aggRc(rc, d.restituisciRC());
		}
		
		// Altrimenti il numero di moduli e' troppo grande
		return rc = d.DIA(rc, 16, codFiscDichiarante, "1034", "XXC", numMaxModDic, "");
		
	}

	
	/**
	 * Liquidazione e controlli bloccanti in assistenza
	 */
	public void liquidaAssistenza(String quadro, String modulo) { 	
		// Passes no studies data; with quadro RX, null reaches areaColloquio.setRecords when the
		// studies software check yields 0.
		liquidaAssistenza(quadro, modulo, null);
	}
	
	
	/**
	 * Liquidazione e controlli bloccanti in assistenza
	 */
	public void liquidaAssistenza(String quadro, String modulo, Vector<String> dataStudiSettore) {
		boolean studi = false, parametri = false;
		if (BL(15) == 1 || BL(15) == 2) studi = true;
		if (BL(16) == 1 || BL(16) == 2) parametri = true;
		getDiagnostici().setInf(new InfUnico());
		d.getInf().currentSystem = 0; // Assistenza
		impostaCostanti(true, studi, parametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Liquidatore newmodello = createModelloUnico(d, doc, quadro);
		newmodello.liquida();
		// The studies checks run only for RX, and only after the liquidator has finished.
		if (quadro.equals("RX")) {
			controllaStudi(dataStudiSettore);
		}
	}
	
	/**
	 * Controlli alla coerenza (congruenza e vericidicita') degli Studi
	 */
	private void controllaStudi(Vector<String> dataStudiSettore) {
		// result stays null unless the reflective call succeeds, and StudiSettore below receives
		// it either way.
		ColloquioStudi result = null;
		
		// Se esiste almeno uno tra RE, RF ed RG
		if (dich.esisteQuadro("RE") || dich.esisteQuadro("RF") || dich.esisteQuadro("RG")) {
			MainUnico main = new MainUnico();
			main.controllaCongruenzaSWStudi();

			try {
				// softwareSettore is a static field read after controllaCongruenzaSWStudi on a new
				// MainUnico; 0 runs the external check, 2 records diagnostic 1098 and any other
				// value 1099.
				if (MainUnico.softwareSettore == 0) {
					
					// Creazione di AreaColloquio
					AreaColloquioUnico areaColloquio = new AreaColloquioUnico();

					areaColloquio.setRecords(dataStudiSettore);

				    areaColloquio.setDiagnostico(d);

				    impostaColloquioStudi(areaColloquio);
					
					// Chiamata al metodo 'verificaContabileStudi' della classe relativa
					Class<?> controlloStudi = Class.forName(MainUnico.SETTORE_CLASS_NAME);
					Method met = controlloStudi.getMethod("verificaContabileStudi", new Class[]{ColloquioUnico.class});
					result = (ColloquioStudi)met.invoke(controlloStudi.newInstance(), new Object[]{areaColloquio});
					
				} else {
					String codErrore = MainUnico.softwareSettore == 2 ? "1098" : "1099";

					d.DIA(0, 16, S("B2"), codErrore, "        ", "", "");
				}
			} catch (Exception e) {
				// Any exception from loading, invoking or casting only prints this message,
				// leaving result null.
				System.out.println("Errore metodo 'liquidaassistenza()': Software Studi Settore");
			}

		}
		// The exceptional-events field code is B18 for model UNI and B47 for every other
		// TIPO_MODELLO.
		String codice_eventi_eccezionali = "B47";
		if(TIPO_MODELLO.equals("UNI")){
			codice_eventi_eccezionali = "B18";
		}
	
		// Chiamata al metodo che esegue i controlli degli studi di settore
		Sezione sez = new StudiSettore(d, new ContenutoDocumento(recordB, dich), "B15", "B179", "B180", result, MainUnico.softwareSettore, codice_eventi_eccezionali,TIPO_MODELLO);
		sez.liquida();
		
	}
	

	/**
	 * Controlli alla coerenza (congruenza e vericidicita') degli Studi
	 */
	public int liquidaCoerenzaStudi(ColloquioStudi result, int softwareSettore) {
		// Runs the same StudiSettore section as controllaStudi, but with a result and software
		// code from the caller and constants set for non-assistance mode.
		boolean studi = false, parametri = false;
		if (BL(15) == 1 || BL(15) == 2) studi = true;
		if (BL(16) == 1 || BL(16) == 2) parametri = true;
		
		String codice_eventi_eccezionali = "B47";
		if(TIPO_MODELLO.equals("UNI")){
			codice_eventi_eccezionali = "B18";
		}
		getDiagnostici().setInf(new InfUnico());
		impostaCostanti(false, studi, parametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Sezione sez = new StudiSettore(d, doc, "B15", "B179", "B180", result, softwareSettore, codice_eventi_eccezionali, TIPO_MODELLO);
		sez.liquida();
		
		return d.restituisciRC();

	}
	
	
	/**
	 * Imposta sull'area di colloquio i dati della dichiarazione per gli studi di settore
	 */
	public void impostaColloquioStudi(AreaColloquioUnico areaColloquio) {

		// B field 162 is the same position confermaStudiEAnnotazione writes, so the confirmation
		// flag follows that method.
		if (AI(4) == 7) 
			areaColloquio.setFlag_BancheEPoste(true);
		if (BI(162) == 1)
			areaColloquio.setFlag_ConfermaErrori(true);

		/////////////////////// Verifica forfetario  	 ///////////////////////	
		int forfetario = 0;
		// forfetario becomes 2 only for U61 when RG row 2 column 2 or row 4 column 2 is positive;
		// every other case passes 0.
		if (TIPO_MODELLO.equals("U61")) {
			if ((D("RG00200200000001")>0)||(D("RG00400200000001")>0)) forfetario = 2;
		}
		areaColloquio.setFlag_Forfetario(forfetario);
		/////////////////////// Fine Verifica forfetario  ///////////////////////
		
		int quadro=0;
		String quadro_impresa = "RG";
		if (dich.esisteQuadro("RG")) {
			// RG data is skipped for U60, which leaves quadro at 0. The row-2 revenue column
			// depends on the model: 2 for UNI, 4 for U50, 3 otherwise.
			if (!TIPO_MODELLO.equals("U60") ) {
				quadro=1;
				int n_RG55_colonna_totale =0;
				if (TIPO_MODELLO.equals("UNI")) {
					areaColloquio.setRicaviAggi_unico(L("RG00200200000001"));
					n_RG55_colonna_totale = 55;
				} else if (TIPO_MODELLO.equals("U50")) {
					areaColloquio.setRicaviAggi_unico(L("RG00200400000001"));
					n_RG55_colonna_totale = 37;
				} else {
					areaColloquio.setRicaviAggi_unico(L("RG00200300000001"));
					n_RG55_colonna_totale = 37;					
				}
				long ricavi=0;
				long recuperi=0;
				int nRiga = 22;
				// Row 22 holds code/amount pairs, with column 2i+1 as the code and 2i+2 as its
				// amount. 55 columns give 27 passes up to column 54, and 37 give 18 up to column
				// 36. Code 26 adds to ricavi and 27 to recuperi, e.g. column 1 = 26 and column 2 =
				// 500 add 500 to ricavi.
				for (int i=0;i<n_RG55_colonna_totale/2;i++) {		  					
					String codice = quadro_impresa+Util.formNum(3,nRiga)+Util.formNum(3,i*2+1) + mod1;
					String importo = quadro_impresa+Util.formNum(3,nRiga)+Util.formNum(3,i*2+2) + mod1;
					if (I(codice)==26) {
						ricavi+= L(importo); 
					} 
					else  if (I(codice)==27) {
						recuperi+= L(importo); 
					}						
				}
				areaColloquio.setAdeguamento_unico(L("RG00500100000001"));
				areaColloquio.setRimanenze_unico(L("RG00800100000001"));
				areaColloquio.setRimanenzeUA_unico(L("RG00900100000001"));
				areaColloquio.setEsistenze_unico(L("RG01300100000001"));
				areaColloquio.setEsistenzeUA_unico(L("RG01400100000001"));
				areaColloquio.setCosti_unico(L("RG01500100000001"));
				// Income is row 28 column 2 plus row 23 column 1 plus the code-26 amounts.
				long reddito_unico = L("RG02800200000001")+L("RG02300100000001")+ ricavi;
				areaColloquio.setReddito_unico(reddito_unico);
				areaColloquio.setSuperAmmor_unico_impr(recuperi);
			}
		}
		int quadroF=0;
		if (dich.esisteQuadro("RF")) {
			// RF is read for every model, including U60, and switches quadro_impresa to RF. When
			// both quadri exist, RF overwrites the adeguamento, income and super-amortisation
			// values set from RG, and the activity fields below come from RF.
			quadroF=2;
			quadro_impresa = "RF";
			
			int n_RF55_colonna_totale =0;
				
			n_RF55_colonna_totale = 37;
			int nRiga = 55;
			if (TIPO_MODELLO.equals("UNI")) n_RF55_colonna_totale = 53;				
				long ricavi=0;
				long recuperi=0;
				
				// Same pairing as RG, on row 55: 37 columns give 18 pairs and 53 for UNI give 26;
				// code 40 adds to ricavi and 50 to recuperi.
				for (int i=0;i<n_RF55_colonna_totale/2;i++) {		  					
					String codice = quadro_impresa+Util.formNum(3,nRiga)+Util.formNum(3,i*2+1) + mod1;
					String importo = quadro_impresa+Util.formNum(3,nRiga)+Util.formNum(3,i*2+2) + mod1;
					if (I(codice)==40) {
						ricavi+= L(importo); 
					} 
					else  if (I(codice)==50) {
						recuperi+= L(importo); 
					}						
				}
				areaColloquio.setRicaviDich_unico(L("RF00200100000001"));
				areaColloquio.setAdeguamento_unico(L("RF01200100000001"));
				long reddito_unico = L("RF06000200000001")+L("RF05000100000001")+ ricavi;
				areaColloquio.setReddito_unico(reddito_unico);
				areaColloquio.setSuperAmmor_unico_impr(recuperi);

		}
		if (dich.esisteQuadro("RG") || dich.esisteQuadro("RF")) {
			// Models other than these four leave Modello_F unset.
			if (TIPO_MODELLO.equals("UNI")) {
				areaColloquio.setModello_F(1);
			} else if (TIPO_MODELLO.equals("U50")) {
				areaColloquio.setModello_F(2);
			} else if (TIPO_MODELLO.equals("U60")) {
				areaColloquio.setModello_F(3);
			} else if (TIPO_MODELLO.equals("U61")) {
				areaColloquio.setModello_F(4);
			} 
			// Regime is the sum of the markers: 1 for RG only, 2 for RF only, 3 for both; RG under
			// U60 contributes 0.
			areaColloquio.setRegime_F(quadro + quadroF);
			areaColloquio.setCodAtt_F(S(quadro_impresa+"001001" + mod1));
			areaColloquio.setFlag_Esclusione_Studi_F(I(quadro_impresa+"001002" + mod1));
			areaColloquio.setFlag_Inapplicabilita_F(I(quadro_impresa+"001003" + mod1));
			areaColloquio.setFlag_Esclusione_Parametri_F(I(quadro_impresa+"001004" + mod1));
		}

		if (dich.esisteQuadro("RE")) {
			// RE is skipped for U60; regime G is fixed at 3 and inapplicability at 0, and UNI
			// reads compensi and income from column 2, other models from column 1.
			if (!TIPO_MODELLO.equals("U60")) {
				if (TIPO_MODELLO.equals("UNI")) {
					areaColloquio.setModello_G(1);
				} else if (TIPO_MODELLO.equals("U50")) {
					areaColloquio.setModello_G(2);
				} else if (TIPO_MODELLO.equals("U61")) {
					areaColloquio.setModello_G(4);
				} 
				areaColloquio.setRegime_G(3);
				areaColloquio.setCodAtt_G(S("RE00100100000001"));
				areaColloquio.setFlag_Esclusione_Studi_G(I("RE00100200000001"));
				areaColloquio.setFlag_Inapplicabilita_G(0);
				areaColloquio.setFlag_Esclusione_Parametri_G(I("RE00100400000001"));
				if (TIPO_MODELLO.equals("UNI")) {
					areaColloquio.setCompensi_unico(L("RE00200200000001"));
					areaColloquio.setReddito_unico_prof(L("RE02100200000001"));
				} else {					
					areaColloquio.setCompensi_unico(L("RE00200100000001"));
					areaColloquio.setReddito_unico_prof(L("RE02100100000001"));
				}
				
				areaColloquio.setCompensiAdeg_unico(L("RE00500100000001"));
				areaColloquio.setSpese_unico(L("RE01100100000001"));
				areaColloquio.setCompensiTerzi_unico(L("RE01200100000001"));
				
				// Rows 14, 15, 16 column 3, 17 column 3 and 19 column 4 are added, then row 19
				// columns 1 to 3 are subtracted.
				long altreSpese_unico = L("RE01400100000001") +
										L("RE01500100000001") +
										L("RE01600300000001") +
										L("RE01700300000001") +
										L("RE01900400000001") -
										L("RE01900100000001") -
										L("RE01900200000001") -
										L("RE01900300000001") ;
				
				areaColloquio.setAltreSpese_unico(altreSpese_unico);
				areaColloquio.setSuperAmmor_unico_auton(L("RE00700100000001") + L("RE00800100000001"));
			}
		}
		if (dich.esisteQuadro("VA")) {
			areaColloquio.setIva(true);
			areaColloquio.setAdeguamento_iva(L("VA04200100000001"));

			long volume_affari=0;
			long imponibile=0;
			long noContrImponibile_IVA = 0;
			// Sums VE fields over modules 1 to the VE module count, skipping any module for which
			// a VA001001 field with the same module number exists; the flag is true only when the
			// non-contributing taxable sum is above zero.
			for (int i=1;i<=dich.maxModuliDaQuadro("VE") ;i++) {
				String nMod = Util.formNum(8,i);
				if (!dich.esisteCampo("VA001001"+ nMod)) {
					imponibile+=L("VE025002"+nMod);
					noContrImponibile_IVA+=L("VE038001"+nMod);
					volume_affari+=L("VE050001"+nMod);
				}
			}
			areaColloquio.setVolumeAffari_iva(volume_affari);
			areaColloquio.setImponibili_iva(imponibile);
			areaColloquio.setFlag_NoContrImponibile_IVA(noContrImponibile_IVA>0);
		}

	}	
	

	/**
	 * Controlla se sono presenti Dati incoerenti banche e poste
	 * 
	 * @return	true, se sono presenti dati incoerenti
	 *			false, altrimenti
	 */
	public boolean isDatiIncoerentiBanchePoste() {

		// True only when the supplier type is 7 and B field 212 is 1.
		if (tipoFornitore == 7 &&	// se il fornitore è poste 
			BI(212) == 1)
			return true;
		return false;
	}
	
	
	/**
	 * LIQUIDA SPECIALIZATA PER RIEPILOGO
	 */
	public void liquidaRiepilogo(String quadro) { 
		// RX goes to the subclass preparation step with both flags false; any other quadro runs
		// the assistance liquidation for module 1.
		if (quadro.equals("RX")) liquidaRXPrepara(false,false);
		else liquidaAssistenza(quadro, mod1);
	}
	public abstract int liquidaRXPrepara(boolean studi, boolean parametri);
	
	

	
	/**
	 * Metodo di utility
	 */
	public void utility(String codiceCampo) {

		// Only RP001002 is handled; any other code leaves the document untouched.
		if ( codiceCampo.equals("RP001002") ) {
			
			// For RP001002, quadro is "+P", riga is 1 and colonna is 2, formatted by Util.formNum
			// to widths 2 and 1 for the lookup.
			String quadro = "+" + codiceCampo.charAt(1);
			int riga = Integer.parseInt(codiceCampo.substring(2, 5)),
				colonna = Integer.parseInt(codiceCampo.substring(5, 8));

			Vector<Campo> campi = dich.ricavaCampi(quadro, Util.formNum(2, riga)+Util.formNum(1, colonna), "???", "???");
			
			double totale = 0;
			// Only fields whose column has '2' as third character are summed, and the rounded
			// total is written to the module-1 field.
			for (Campo c : campi) {
				if (c.getColonna().charAt(2) == '2') 
					totale += Util.valoreDouble(c.getValore());
			}
			
			dich.scriviValoreCampo(codiceCampo + mod1, Math.round( totale ));
			
			return;
		}

	}
	
	
	/**
	 * Imposta o annulla nel record B la conferma degli studi di settore
	 */
	
	public void confermaStudiEAnnotazione(boolean conferma) {

		// Viene controllato se il campo di conferma e' stato compilato
		if (conferma) {
			// Confirming sets B positions 162 and 8 to 1; position 160 also drives CONFERMA in
			// impostaCostanti.
			recordB.impostaValore("1", 162);
			recordB.impostaValore("1", 8);

		} else {
			recordB.impostaValore("0", 162);
			// Clearing always resets 162 but clears position 8 only when 160 and 161 are both 0.
			if ((BI(160) == 0) && (BI(161) == 0)) {
				recordB.impostaValore("0", 8);	
			}
		}
	}
	
	
	/**
	 * Confronta i contatori riportati nel record Z con quelli dei record letti
	 */
		
	public int liquidaTRecZ(final int[] ctrRecords) {
		int rc = 0;
		// Eight counters are checked: slots 0, 1 and the six CTR indexes against Z fields 3 to 10
		// in that order, e.g. i = 2 compares Z field 5 with ctrRecords[2]. ctrRecords needs at
		// least 23 entries. Each mismatch adds a warning with the field number, the Z value and
		// the counted value, and rc is threaded through every DIA call.
		final int[] posizioni = { 0, 1, CTR_D_INDEX, CTR_L_INDEX, CTR_S_INDEX, CTR_T_INDEX, CTR_U_INDEX, CTR_X_INDEX };
		for (int i=0; i<posizioni.length; i++) {
			final int campo_recz = i + 3;
			if (ZD(campo_recz) != ctrRecords[posizioni[i]]) {
				rc = d.DIA(rc, CODWARNING, "ZZZZZZZZZZZZZZZZ", "1018", "XXZ" + Util.formNum(2, campo_recz), ZD(campo_recz), ctrRecords[posizioni[i]]);
			} 
		}
		return rc;
	}
	
	
}
