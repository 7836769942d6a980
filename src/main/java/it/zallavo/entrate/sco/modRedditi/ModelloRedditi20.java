/*
 * Runs the liquidation of a declaration through a fixed sequence. Each main entry point fills the
 * shared diagnostic info with impostaCostanti, wraps recordB and dich in a ContenutoDocumento,
 * gets a Liquidatore from the abstract createModelloUnico factory that a subclass supplies, runs
 * it, and returns the code from d.restituisciRC(). For quadro RX, the assistance path also builds
 * an ISA dialogue area from quadri RE, RF and RG, calls the external ISA software by reflection
 * and runs the Isa section on its result. Smaller helpers total RP values into one field, write
 * the ISA confirmation flag into recordB and compare record Z counters with counted records. Entry
 * points that install a fresh InfRedditi do so before impostaCostanti, because it writes into that
 * object.
 */
package it.zallavo.entrate.sco.modRedditi;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.AreaColloquioRedditi;
import it.zallavo.entrate.sco.modRedditi2020.ColloquioIsa;
import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.Isa;
import it.zallavo.entrate.sco.modRedditi2020.MainRedditi;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public abstract class ModelloRedditi20  extends  ModelloLiquidazione {

	/**
	 * Module suffix appended to every field key built below, e.g. "RG0220010" plus mod1 gives a
	 * full 16-character key such as "RG02200100000001".
	 */
	public static final String mod1 = "00000001";
	/**
	 * Indices into the ctrRecords array that liquidaTRecZ checks, after indices 0 and 1; the array
	 * must therefore hold at least 17 entries.
	 */
	public static final int CTR_P_INDEX = 14;
	public static final int CTR_Q_INDEX = 15;
	public static final int CTR_R_INDEX = 16;

	/**
	 * Positions passed to BI: POS_CONFERMA picks the CONFERMA level, and POS_ISA is both written
	 * by confermaISA and read by impostaColloquioIsa.
	 */
	static final int POS_CONFERMA = 8;
	static final int POS_ISA = 9;

	public void impostaCostanti(boolean assistenza, boolean isa){
		Calendar calendar = GregorianCalendar.getInstance();
		String nomeClasse = getClass().getName();
		// The model year is the current century digits followed by the last two characters of the
		// runtime class name, e.g. year 2020 and a name ending "20" give "2020". A name that does
		// not end in two digits makes parseInt throw.
		String annoModello= String.valueOf(calendar.get(Calendar.YEAR)).substring(0, 2)+nomeClasse.substring(nomeClasse.length()-2);
		((InfRedditi)d.getInf()).ANNO_MODELLO = Integer.parseInt(annoModello);
		d.getInf().ASSISTENZA = assistenza;

		// In assistance mode all three levels become 16. Otherwise CONFERMA is 8 when BI(8) is 1
		// and 14 in all other cases, and BLOCCANTE_NO_BP is 4 only when AI(4) is 7 and BI(221) is
		// 1; WARNING_CONTROLLI is left as it was.
		if(assistenza==true){
			d.getInf().CONFERMA = 16;
			d.getInf().BLOCCANTE_NO_BP = 16;
			d.getInf().WARNING_CONTROLLI = 16;
		}else{
			d.getInf().CONFERMA =  BI(POS_CONFERMA) == 1? 8: 14;
			d.getInf().BLOCCANTE_NO_BP = AI(4) == 7&& BI(221)==1?4: 16;
		}
		d.azzeraRC();

	}


	/**
	 * Every overload below funnels into this method; subclasses decide which Liquidatore runs and
	 * with which supplier data.
	 */
	protected abstract Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipoFornitore, String cfFornitore,
			int progInvio, int numInvio);

	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		return  createModelloUnico(d, doc, "", tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}

	@Override
	public Liquidatore createModelloUnico (Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// Used when no supplier data is at hand: type 1, a placeholder fiscal code and zero send
		// numbers.
		return  createModelloUnico(d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX", 0, 0);
	}

	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc) {
		return createModelloUnico(d, doc, "");
	}

	/**
	 * Upper bound on the declaration's module count, checked in liquida(boolean); subclasses may
	 * override it.
	 */
	protected int getMaxModuli() {
		return  1000;
	}

	public int liquidaAssistenzaFileTelematico(){
		// A fresh InfRedditi is installed before impostaCostanti, so the cast there holds and no
		// earlier settings carry over; currentSystem 6 separates this path from liquidaAssistenza,
		// which uses 0.
		getDiagnostici().setInf(new InfRedditi(getAnnoPresentazione()));
		boolean isa=false;
		if(BL(15) == 1){
			isa = true;
		}
		d.getInf().currentSystem = 6;
		impostaCostanti(false, isa);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

		//  Modello Unico
		Liquidatore newmodello = createModelloUnico(d, doc);
		// Liquida i record singoli
		newmodello.liquida();
		return d.restituisciRC();
	}

	@Override
	public int liquida(){
		boolean isa=false;
		if(BL(15) == 1){
			isa = true;

		}
		impostaCostanti(false, isa);

		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

		//  Modello Unico
		Liquidatore newmodello = createModelloUnico(d, doc);
		// Liquida i record singoli
		newmodello.liquida();
		return d.restituisciRC();
	}

	public int liquida(boolean isa)
	{
		int rc = 0;
		int numMaxModDic = dich.maxModuli();

		// With, for example, 1001 modules against the default 1000, only the blocking diagnostic
		// "1034" is raised and nothing is liquidated.
		if (numMaxModDic > getMaxModuli())
			return  rc = d.DIA(rc, 16, codFiscDichiarante, "1034", "XXC", numMaxModDic, "");

		impostaCostanti(false, isa);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

		//  Modello Unico
		Liquidatore newmodello = createModelloUnico(d, doc, AI(4), AS(5), AI(7), AI(8));
		// Liquida i record singoli
		newmodello.liquida();
		// Merges the module-count code with the Liquidatore's own return code.
		return Util.aggRc(rc, d.restituisciRC());

	}

	@Override
	public void liquidaAssistenza(String quadro, String modulo) {
		liquidaAssistenza(quadro, modulo, null);
	}

	/**
	 * dataIsa is null when called through the two-argument overload, and the quadro must not be
	 * null because of the equals call below.
	 */
	public void liquidaAssistenza(String quadro, String modulo, Vector<String> dataIsa) {
		boolean isa = false;
		if(BL(15) == 1){
			isa = true;
		}
		getDiagnostici().setInf(new InfRedditi(getAnnoPresentazione()));
		d.getInf().currentSystem = 0;
		impostaCostanti(true, isa);

		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Liquidatore newmodello = createModelloUnico(d, doc, quadro);
		// liquida i record singoli
		newmodello.liquida();

		// The ISA check follows the liquidation and runs only when the requested quadro is RX.
		if(quadro.equals("RX")){
			controllaIsa(dataIsa);
		}
	}

	/**
	 * External ISA software is consulted only when RE, RF or RG exists, and only while
	 * MainRedditi.softwareIsa is 0 after the congruence check. Any exception is only logged and
	 * leaves result null. The Isa section always runs at the end, with a null result when no call
	 * was made.
	 */
	private void controllaIsa(Vector<String> dataIsa) {
		ColloquioIsa result = null;
		if ( dich.esisteQuadro( "RE") || dich.esisteQuadro( "RF") || dich.esisteQuadro( "RG") ){
			MainRedditi main= new MainRedditi();
			main.controllaCongruenzaSWIsa();

			try{
				// Parte Acquisita da ControlloIsa 
				if(MainRedditi.softwareIsa == 0){
					AreaColloquioRedditi areaColloquio = new AreaColloquioRedditi();
					areaColloquio.setRecords(dataIsa);
					areaColloquio.setDiagnostico(d);
					impostaColloquioIsa(areaColloquio);
					Class<?> controlloIsa = Class.forName(MainRedditi.ISA_CLASS_NAME);
					Method met = controlloIsa.getMethod("verificaContabileIsa", new Class[]{ColloquioRedditi.class});
					result = (ColloquioIsa)met.invoke(controlloIsa.newInstance(), new Object[]{areaColloquio});
				}else{
					// softwareIsa 2 raises "1098"; any other non-zero value raises "1099".
					String codErrore = MainRedditi.softwareIsa==2?"1098":"1099";
					d.DIA( 0, 16, BS(2), codErrore, "        ","","");
				}
			}catch(Exception e){
				LiquidazioneLogger.error("Errore metodo 'liquidaassistenza()': Software Isa");
			}
		}
		String codice_eventi_eccezionali = "B24";
		Sezione sez = new Isa(d, new ContenutoDocumento(  recordB, dich), "B15", "B179", "B180", result, MainRedditi.softwareIsa, codice_eventi_eccezionali, "B206") ;
		sez.liquida();
	}


	/**
	 * Runs only the Isa section against a result supplied by the caller, after the same info setup
	 * used by the other non-assistance entry points.
	 */
	public int liquidaCoerenzaIsa(ColloquioIsa result, int softwareIsa){
		boolean isa = false;
		if(BL(15) == 1){
			isa = true;
		}
		String codice_eventi_eccezionali = "B24";
		getDiagnostici().setInf(new InfRedditi(getAnnoPresentazione()));
		impostaCostanti(false, isa);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Sezione sez = new Isa(d, doc, "B15", "B179", "B180", result, softwareIsa, codice_eventi_eccezionali, "B206");
		sez.liquida();
		return d.restituisciRC();
	}

	public void impostaColloquioIsa(AreaColloquioRedditi areaColloquio) {
		//DATI ANAGRAFICA
		if(BI(POS_ISA) == 1){
			areaColloquio.setFlag_ConfermaErrori(true);
		}

		//DATI CONTABILI
		int forfetario = 0;
		if(TIPO_MODELLO.equals("RNC")) {
			// For RNC only, any amount in RG002 or RG004 column 2 marks the flat-rate regime (2).
			if(D("RG00200200000001")>0 || D("RG00400200000001") > 0) {
				forfetario = 2;
			}
		}
		areaColloquio.setFlag_Forfetario(forfetario);

		//DATI CONTABILI - QUADRO RG
		int quadroG = 0;
		String quadro_impresa="RG";
		// RG data is skipped for RSC even when the quadro exists, so quadroG stays 0 there.
		if( dich.esisteQuadro( "RG") && !TIPO_MODELLO.equals("RSC")){
			quadroG = 1;
			int nColonna_totale = 37;  // <<< Modello Tradizionale
			if(TIPO_MODELLO.equals("RPF")) {
				areaColloquio.setRicaviAggi_unico(L("RG00200200000001"));
				nColonna_totale = 65; // <<< Modello Superato
			}else {
				if(TIPO_MODELLO.equals("RSP")) {
					areaColloquio.setRicaviAggi_unico(L("RG00200500000001"));
				}else {
					areaColloquio.setRicaviAggi_unico(L("RG00200700000001"));
				}
			}
			int nRiga = 22; //<<<< 2A METã
			long codice26 = 0, codice27 = 0, codice28_29 = 0, codice36_37_38 = 0, codice42_43_44 =0;
			// Row 22 holds code/amount pairs: pass i reads column 2i+1 as the code and 2i+2 as the
			// amount. Because of integer division, 37 gives 18 pairs ending at columns 35/36, and
			// 65 gives 32 pairs ending at 63/64. Codes not listed below are ignored.
			for(int i=0; i < nColonna_totale / 2; i++) {
				String codice =  quadro_impresa + Util.formNum(3, nRiga) + Util.formNum(3, 2 * i + 1) + mod1 ;
				String importo =  quadro_impresa +  Util.formNum(3, nRiga) + Util.formNum(3, 2 * i + 2) + mod1 ;

				if(I(codice) == 26) { // PLUSV IMM E PARTEC
					codice26 +=L(importo);
				} else
					if((I(codice) == 27))  codice27 +=L(importo);
					else
						if( (I(codice) == 28) || (I(codice) == 29) ) {  // PLUSV IMM STRUMENTALI E BENI MERCE
							codice28_29 +=L(importo);
						}
						else
							if(( I(codice) == 36) ||  (I(codice) == 37) || (I(codice) == 38) ) {  // QUOTE AMMORT BENI PLUSVALENZA
								codice36_37_38 +=L(importo);
							}
							else
								if(( I(codice) == 42) || (I(codice) == 43) || (I(codice) == 44)) { // AMMORTAMENTO
									codice42_43_44 +=L(importo);
								}
			}
			// The exempt-income column depends on the model: 4 by default, 6 for RSP, 5 for RNC.
			long reddito_esente = L("RG02300400000001");
			if(TIPO_MODELLO.equals("RSP")) {
				reddito_esente = L("RG02300600000001"); //<< Modello Semplificato
			}else if(TIPO_MODELLO.equals("RNC")) {
				reddito_esente = L("RG02300500000001"); //<< Minimi
			}
			areaColloquio.setAdeguamento_unico(L("RG00500100000001"));
			areaColloquio.setEsistenze_unico(L("RG01300100000001"));
			areaColloquio.setEsistenzeUA_unico(L("RG01300200000001"));
			areaColloquio.setCosti_unico(L("RG01500100000001"));
			areaColloquio.setReddito_unico(L("RG02800200000001"));
			// Example: RG028 column 2 = 10000, exempt = 500, code-26 total = 200 gives 10700.
			areaColloquio.setReddito_unico_g90(L("RG02800200000001")+reddito_esente+codice26);
			areaColloquio.setRimanenze_unico(L("RG03800200000001"));
			areaColloquio.setRimanenzeUA_unico(L("RG03800300000001"));
			// Codes 26 feed only the figure above; 27, 28-29, 36-38 and 42-44 all add into this
			// single total.
			areaColloquio.setSuperAmmor_unico_impr(codice27+codice28_29+codice36_37_38+codice42_43_44); // <<<< totale superammortamento
			areaColloquio.setCompetenzaCassa(true);
		}
		//DATI CONTABILI - QUADRO RF
		int quadroF = 0;
		// The RF block runs after RG and for every model type. When both quadri exist, it
		// overwrites adeguamento, reddito and the superammortamento total, and switches
		// quadro_impresa to RF for the shared section below.
		if(dich.esisteQuadro("RF")){
			quadroF = 2;
			quadro_impresa="RF";
			int nColonna_totale = 55; // <<< Modello Tradizionale
			int nRiga = 55;
			if(TIPO_MODELLO.equals("RPF")) {
				nColonna_totale = 77;
			}
			long codice50=0,codice55_59=0,codice75_76_79=0;

			// Same pairing on row 55: 55 columns give 27 pairs up to 53/54, and 77 give 38 pairs
			// up to 75/76.
			for(int i=0; i < nColonna_totale / 2; i++) {
				String codice =  quadro_impresa + Util.formNum(3, nRiga) + Util.formNum(3, 2 * i + 1) + mod1;
				String importo =  quadro_impresa + Util.formNum(3, nRiga) + Util.formNum(3, 2 * i + 2) + mod1;
				if(I(codice) == 50){ //<<<< plusvalenze
					codice50+= L(importo);
				} else
					if((I(codice) == 55) || (I(codice) == 56) || (I(codice) == 57) || (I(codice) == 58) || (I(codice) == 59)) { // ammortamenti e sopravvenienze
						codice55_59+=L(importo);
					}else
						if((I(codice) == 75) || (I(codice) == 76) || (I(codice) == 79)) {
							codice75_76_79+= L(importo); // Plusvalenze
						}
			}
			// Exempt income is read from column 6 by default, column 4 for RPF and column 7 for
			// RSC.
			long reddito_esente = L("RF05000600000001"); //<< Contabilita Ordinaria
			if(TIPO_MODELLO.equals("RPF")) {
				reddito_esente = L("RF05000400000001"); //<< Modello Semplificato
			}else if(TIPO_MODELLO.equals("RSC")) {
				reddito_esente = L("RF05000700000001"); //<< Modello Socie
			}
			areaColloquio.setCassaCompetenza(true);

			areaColloquio.setRicaviDich_unico(L("RF00200100000001"));
			areaColloquio.setAdeguamento_unico(L("RF01200100000001"));
			areaColloquio.setReddito_unico(L("RF06000200000001"));
			areaColloquio.setSuperAmmor_unico_impr(codice50+ codice55_59+ codice75_76_79);
		}

		//DATI CONTABILI - DATI COMUNI QUADRO F e G
		if(dich.esisteQuadro("RG") || dich.esisteQuadro("RF")){
			// Modello_F is 1 to 4 for RPF, RSP, RSC and RNC; any other model type leaves it unset.
			if(TIPO_MODELLO.equals("RPF")){
				areaColloquio.setModello_F(1);
			}else{
				if(TIPO_MODELLO.equals("RSP"))
					areaColloquio.setModello_F(2);
				else
					if(TIPO_MODELLO.equals("RSC"))
						areaColloquio.setModello_F(3);
					else if(TIPO_MODELLO.equals("RNC"))
						areaColloquio.setModello_F(4);
			}
			// Example: RG only gives 1, RF only gives 2, both give 3; RG under RSC counts as 0.
			areaColloquio.setRegime_F(quadroG+quadroF);
			areaColloquio.setCodAtt_F(S(quadro_impresa + "001001" + mod1));
			areaColloquio.setFlag_Esclusione_F(I(quadro_impresa + "001002" + mod1));
			// Only the RG row 013 check applies here, even when the activity data came from RF.
			if(dich.esisteQuadroRiga("RG", "013"))
				areaColloquio.setCompetenzaCassa_esistenze_unico(true);
		}

		//DATI CONTABILI - QUADRO RE
		if( dich.esisteQuadro( "RE") && !TIPO_MODELLO.equals("RSC")){
			if(TIPO_MODELLO.equals("RPF")){
				areaColloquio.setModello_G(1);
			}else{
				if(TIPO_MODELLO.equals("RSP"))
					areaColloquio.setModello_G(2);
				else if(TIPO_MODELLO.equals("RNC"))
					areaColloquio.setModello_G(4);
			}
			areaColloquio.setRegime_G(3);
			areaColloquio.setCodAtt_G(S("RE00100100000001"));
			areaColloquio.setFlag_Esclusione_G(I("RE00100200000001"));
			// RPF keeps compensi and professional income in later columns than the other models.
			if(TIPO_MODELLO.equals("RPF")) {
				areaColloquio.setCompensi_unico(L("RE00200200000001"));
				areaColloquio.setReddito_unico_prof(L("RE02100300000001"));
			} else {
				areaColloquio.setCompensi_unico(L("RE00200100000001"));
				areaColloquio.setReddito_unico_prof(L("RE02100100000001"));
			}
			areaColloquio.setCompensiAdeg_unico(L("RE00500100000001"));
			areaColloquio.setSpese_unico(L("RE01100100000001"));
			areaColloquio.setCompensiTerzi_unico(L("RE01200100000001"));
			// Sums the deductible expenses and removes the three RE019 breakdown columns, e.g.
			// 100+20+30+40+50-5-5-5 = 225.
			areaColloquio.setAltreSpese_unico(L("RE01400100000001") + L("RE01500300000001")+L("RE01600300000001")+
					L("RE01700400000001")+L("RE01900400000001")
					-L("RE01900100000001")-L("RE01900200000001")-L("RE01900300000001"));
			areaColloquio.setSuperAmmor_unico_auton(L("RE00700100000001")+L("RE00800100000001"));

			areaColloquio.setAltri_prov_lordi(L("RE00300100000001"));
			areaColloquio.setPlusvalenze_patr(L("RE00400100000001"));
			areaColloquio.setTotale_comp(L("RE00600100000001"));
			areaColloquio.setAmmort_spese_beni_non_sup(L("RE00700200000001"));
			areaColloquio.setAmmort_spese_beni_non_sup_commi(L("RE00700100000001"));
			areaColloquio.setCanoni_loc_fin_mobili(L("RE00800200000001"));
			areaColloquio.setCanoni_loc_fin_mobili_commi(L("RE00800100000001"));
			areaColloquio.setCanoni_loc_non_fin(L("RE00900100000001"));
			areaColloquio.setSpese_immobili(L("RE01000100000001"));
			areaColloquio.setInteressi_passivi(L("RE01300100000001"));
			areaColloquio.setConsumi(L("RE01400100000001"));
			areaColloquio.setSpese_alberghi_deduc(L("RE01500300000001"));
			areaColloquio.setSpese_rappr_deduc(L("RE01600300000001"));
			areaColloquio.setSpese_master_form_deduc(L("RE01700400000001"));
			areaColloquio.setMinusval_pratrimoniali(L("RE01800100000001"));
			areaColloquio.setAltre_spese_docum(L("RE01900400000001"));
			areaColloquio.setAltre_spese_docum_irap(L("RE01900100000001"));
			areaColloquio.setAltre_spese_docum_irap_dip(L("RE01900200000001"));
			areaColloquio.setAltre_spese_docum_imu(L("RE01900300000001"));
			areaColloquio.setTotale_spese(L("RE02000100000001"));
		}
	}

	@Override
	public boolean isDatiIncoerentiBanchePoste() {
		// True only for supplier type 7 when BI(212) is 1.
		if(tipoFornitore == 7){
			if(BI(212) == 1){
				return true;
			}else{
				return false;
			}
		}
		return false;
	}

	public void liquidaRiepilogo (String quadro){
		// RX is routed to liquidaRXPrepara, so the ISA check in liquidaAssistenza is not reached
		// from here.
		if(quadro.equals("RX")){
			liquidaRXPrepara(false);
		}else{
			liquidaAssistenza(quadro,"00000001");
		}
	}

	abstract public int liquidaRXPrepara(boolean solo);

	public void utility (String codiceCampo) {
		// Only "RP001002" is handled: quadro "+P", row 1, column 2. It sums every returned field
		// whose column has '2' as its third character, then stores the rounded total back under
		// the full key.
		if(codiceCampo.equals("RP001002")){
			String quadro = "+"+codiceCampo.charAt(1);
			int riga = Integer.parseInt(codiceCampo.substring(2, 5));
			int colonna = Integer.parseInt(codiceCampo.substring(5, 8));
			Vector<Campo> campi = dich.ricavaCampi(quadro, Util.formNum(2, riga)+ Util.formNum(1, colonna), "???", "???");
			double totale= 0;
			for (Campo c : campi){
				if (c.getColonna().charAt(2)=='2')
					totale += Util.valoreDouble(c.getValore());
			}

			dich.scriviValoreCampo(codiceCampo + mod1, Math.round(totale));
		}
	}


	/**
	 * Stores "1" or "0" at POS_ISA, which impostaColloquioIsa later turns into the flag for
	 * confirmed errors.
	 */
	public void confermaISA(boolean b) {
		if(b)
			recordB.impostaValore("1", POS_ISA);
		else
			recordB.impostaValore("0", POS_ISA);
	}

	@Override
	public int liquidaTRecZ(int[] ctrRecords) {
		int rc=0;
		// Record Z fields 3 to 7 are paired in order with counters 0, 1, 14, 15 and 16; e.g. i = 2
		// compares field 5 with ctrRecords[14]. Each mismatch adds a warning "1018" naming the
		// field, and the loop carries on.
		int posizioni[] = new int[]{0,1,CTR_P_INDEX,CTR_Q_INDEX,CTR_R_INDEX};
		for(int i=0;i<posizioni.length;i++)
		{
			int campo_recz = i+3; // i campi del record Z sono sequenziali partendo dal 3
			
			if( ZD(campo_recz) != ctrRecords[posizioni[i]])           
				rc= d.DIA(rc, CODWARNING, "ZZZZZZZZZZZZZZZZ", "1018","XXZ"+Util.formNum(2, campo_recz),ZD(campo_recz),ctrRecords[posizioni[i]]);
		}

		return rc;
	}

}
