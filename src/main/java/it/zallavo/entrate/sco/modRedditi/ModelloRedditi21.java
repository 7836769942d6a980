/*
 * Abstract base for the 2021 Redditi models that turns the declaration data in recordB and dich
 * into diagnostics. Each liquidation entry point first calls impostaCostanti, which sets the
 * diagnostic levels and resets the return code. It then wraps recordB and dich in a
 * ContenutoDocumento, obtains a Liquidatore from the subclass factory createModelloUnico, runs
 * liquida and returns d.restituisciRC(). In the assistance path, quadro RX also fills an
 * AreaColloquioRedditi from quadri RS, RG, RF and RE, calls the ISA software by reflection and
 * then runs the Isa section. liquidaTRecZ separately checks the record counts in the Z trailer
 * record.
 */
package it.zallavo.entrate.sco.modRedditi;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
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

/**
 * The 2021 base of the Redditi models. MRSC21, MRNC21, MRSP21 and MRPF21 run on the 2020
 * MainRedditi, which handles its model as a ModelloRedditi20, hence the superclass.
 */
public abstract class ModelloRedditi21 extends ModelloRedditi20 {

    /**
     * Module suffix appended to eight-character field codes so that they address the first module,
     * e.g. "RG022001" + mod1 gives "RG02200100000001".
     */
    public static final String mod1 = "00000001";
    /**
     * Indices into the ctrRecords count array that liquidaTRecZ compares with fields 5, 6 and 7 of
     * the Z record.
     */
    public static final int CTR_P_INDEX = 14;
    public static final int CTR_Q_INDEX = 15;
    public static final int CTR_R_INDEX = 16;
    
    /**
     * Positions in record B read with BI; position 9 is also written by confermaISA, so the
     * confirmation choice made there is read back in impostaColloquioIsa.
     */
    static final int POS_CONFERMA = 8;
    static final int POS_ISA = 9;
    
	/**
	 * Imposta l'anno del modello e i livelli dei diagnostici in base alla
	 * modalità di liquidazione
	 * 
	 * @param assistenza
	 * @param isa
	 */
	public void impostaCostanti(boolean assistenza, boolean isa)
	{
		// The model year is the first two digits of the current year followed by the last two
		// characters of the class name, e.g. year 2021 and a class name ending in "21" give 2021;
		// a class name not ending in two digits makes parseInt throw NumberFormatException.
		Calendar calendar = GregorianCalendar.getInstance();
		String nomeClasse = this.getClass().getName();
		String annoModello = String.valueOf(calendar.get(Calendar.YEAR)).substring(0, 2)+ nomeClasse.substring(nomeClasse.length() - 2);
		((InfRedditi) d.getInf()).ANNO_MODELLO = Integer.parseInt(annoModello);
		
		d.getInf().ASSISTENZA = assistenza;
		// In assistance mode all three levels are 16; otherwise only CONFERMA and BLOCCANTE_NO_BP
		// are set and WARNING_CONTROLLI keeps whatever value the current Inf holds.
		if (assistenza)
		{
			d.getInf().CONFERMA = 16;
			d.getInf().BLOCCANTE_NO_BP = 16;
			d.getInf().WARNING_CONTROLLI = 16;
		}
		else
		{
			// Controlli sulla conferma
			d.getInf().CONFERMA = BI(POS_CONFERMA) == 1 ? 8 : 14;

			// Level 4 only when record A position 4 is 7 and record B position 221 is 1; any other
			// combination gives 16.
			d.getInf().BLOCCANTE_NO_BP = AI(4) == 7 && BI(221) == 1 ? 4 : 16;
		}

		// Must run last, so that return codes left by an earlier run do not leak into the
		// liquidation that follows.
		d.azzeraRC();
	}

	/**
	 * Consente di ottenere un istanza di un'implementazione della classe
	 * ModelloUnico, tramite la quale liquidare il contenuto documento per il
	 * modello di riferimento desiderato
	 */
	protected abstract Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio);

	/**
	 * Overload with an empty quadroDaLiquidare, for callers that pass supplier data but no quadro.
	 */
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio)
	{
		return createModelloUnico(d, doc, "", tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}

    @Override
	public Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		// Fixed supplier values: type 1, an eleven-character placeholder fiscal code, and zero for
		// both send numbers.
		return createModelloUnico(d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX", 0, 0);
	}

	/**
	 * Goes through the public three-argument overload, so a subclass overriding that overload also
	 * changes this path.
	 */
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc)
	{
		return createModelloUnico(d, doc, "");
	}

	/**
	 * Upper bound on modules checked by liquida(boolean); subclasses may override it.
	 */
	protected int getMaxModuli() {
		return 1000;
	}
	
	/**
	 * Telematic-file assistance: installs a fresh InfRedditi before impostaCostanti, so the levels
	 * are set on the new object, and marks currentSystem 6 instead of the 0 used by
	 * liquidaAssistenza.
	 */
	public int liquidaAssistenzaFileTelematico() {
		getDiagnostici().setInf(new InfRedditi(getAnnoPresentazione()));
		
		boolean isa=false;
		// Position 15 of the L record equal to 1 sets the ISA flag; any other value leaves it
		// false.
		if (BL(15) ==1) {
			isa=true;
		}
		
		d.getInf().currentSystem=6;
		impostaCostanti(false, isa);
 		
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Liquidatore newmodello = createModelloUnico(d, doc);
		newmodello.liquida();
		
		return d.restituisciRC();
	}
	
    /**
     * Unlike the assistance entry points, this one keeps the existing Inf object and uses the
     * default supplier values.
     */
    @Override
	public int liquida()
	{
		//il parametro isa č presente solo nel file telematico
		boolean isa=false;
		if (BL(15) ==1) {
			isa=true;
		}
		impostaCostanti(false, isa);
		
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Liquidatore newmodello = createModelloUnico(d, doc);
		newmodello.liquida();
		return d.restituisciRC();

	}

	/**
	 * If dich has more modules than getMaxModuli(), e.g. 1001 against 1000, a level-16 diagnostic
	 * 1034 is recorded and the method returns without liquidating.
	 */
	public int liquida(boolean isa)
	{
		int rc=0;

		int numMaxModDic = dich.maxModuli(); 
		if (numMaxModDic > getMaxModuli())
			return rc=d.DIA(rc, 16, codFiscDichiarante, "1034", "XXC", numMaxModDic, "");

        impostaCostanti(false, isa);
		
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		// Supplier type, fiscal code and the two send numbers come from record A positions 4, 5, 7
		// and 8.
		Liquidatore newmodello = createModelloUnico(d, doc, AI(4), AS(5), AI(7), AI(8));
		newmodello.liquida();

		// Merges the module-count rc with the liquidation rc through Util.aggRc.
		return Util.aggRc(rc, d.restituisciRC());
 	}
	
    @Override
	public void liquidaAssistenza(String quadro, String modulo)
	{
		// Passes null ISA records; for quadro RX these reach AreaColloquioRedditi.setRecords
		// unchanged.
		liquidaAssistenza(quadro, modulo, null);
	}

	/**
	 * Assistance on a single quadro: a fresh InfRedditi, currentSystem 0 and all levels at 16,
	 * then only the requested quadro is liquidated. quadro must be non-null, because equals is
	 * called on it afterwards.
	 */
	public void liquidaAssistenza(String quadro, String modulo, Vector<String> dataIsa)
	{
		
		//il parametro isa č presente solo nel file telematico
		boolean isa=false;
		if (BL(15) ==1) {
			isa=true;
		}
		
		getDiagnostici().setInf(new InfRedditi(getAnnoPresentazione()));

		d.getInf().currentSystem = 0;
		impostaCostanti(true, isa);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Liquidatore newmodello = createModelloUnico(d, doc, quadro);
		newmodello.liquida();
	 	// The ISA check runs only after RX, once the quadri have been liquidated.
	 	if (quadro.equals("RX")){
			controllaIsa(dataIsa);
		}
	 		 
	}

	/*
	 * Controllo esistenza quadri per richiamare il software Isa
	 */
	private void controllaIsa( Vector<String> dataIsa )
	{
		// Stays null when none of RE, RF or RG exists, when softwareIsa is not 0, or when the
		// reflective call fails; the Isa section below still runs with null.
		ColloquioIsa result = null;
		
		if (dich.esisteQuadro("RE") || dich.esisteQuadro("RF") || dich.esisteQuadro("RG") ) {
			MainRedditi main = new MainRedditi();
			main.controllaCongruenzaSWIsa();
	
			try {
				
				// A softwareIsa value of 0 calls the ISA class; 2 records error 1098 and any other
				// value records 1099, both at level 16.
				if (MainRedditi.softwareIsa == 0 )
				{			
					AreaColloquioRedditi  areaColloquio=new AreaColloquioRedditi();
					areaColloquio.setRecords(dataIsa);
					areaColloquio.setDiagnostico(d);
	
					impostaColloquioIsa(areaColloquio);
	
					// Loads the class named by MainRedditi.ISA_CLASS_NAME, creates an instance and
					// calls verificaContabileIsa(ColloquioRedditi), casting the result to
					// ColloquioIsa.
					Class<?> controlloIsa = Class.forName(MainRedditi.ISA_CLASS_NAME);
		
					Method met = controlloIsa.getMethod("verificaContabileIsa", ColloquioRedditi.class);
				    result = (ColloquioIsa) met.invoke(controlloIsa.newInstance(), areaColloquio);
				}
				else
				{					
					String codErrore = (MainRedditi.softwareIsa == 2 ) ? "1098" : "1099" ;
					d.DIA(0, 16, BS(2), codErrore,"        ","", "");
				}
	 		}
			catch(Exception e) {
				// Every exception, including a missing class or a failed cast, is only logged, so
				// liquidation carries on with result null.
				LiquidazioneLogger.error("Errore metodo 'liquidaassistenza()': Software Isa");
			}
		}
		Sezione sez = new Isa(d, new ContenutoDocumento(recordB, dich), "B15", "B179", "B180", result, MainRedditi.softwareIsa,"B206");
		sez.liquida();
	}

	/**
	 * For callers that already hold an ISA result: only the Isa section runs, not the full model
	 * liquidation.
	 */
	public int liquidaCoerenzaIsa(ColloquioIsa result,int softwareIsa)
	{
		//il parametro isa č presente solo nel file telematico
		boolean isa=false;
		if (BL(15) ==1) {
			isa=true;
		}
		
		getDiagnostici().setInf(new InfRedditi(getAnnoPresentazione()));

		impostaCostanti(false, isa);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Sezione sez = new Isa(d, doc, "B15", "B179", "B180", result,softwareIsa,"B206");
		sez.liquida();
		return d.restituisciRC();
	}

	/**
	 * Valorizza l'area di colloquio per il software Isa con i dati dei quadri
	 * @param areaColloquio
	 */
	public void impostaColloquioIsa(AreaColloquioRedditi areaColloquio )
	{
		//confermaErroriIsa
		if (BI(POS_ISA) == 1 )
		{
			areaColloquio.setFlag_ConfermaErrori(true);
		}

		//Forfetario
		int forfetario = 0;

		// Forfetario is 2 only for RNC when RG002 column 2 or column 4 is positive; otherwise 0 is
		// set.
		if( TIPO_MODELLO.equals("RNC") && ( D("RG00200200000001") > 0 ||  D("RG00400200000001") > 0 )) /*Contabilitą semplificata*/
		{
			forfetario = 2;
		}
		areaColloquio.setFlag_Forfetario(forfetario);

        //Accantonamenti
		if ( dich.esisteQuadro("RS") )
		{
			// The provision-loss field is RS065 for RSC, RS087 for RNC and RS049 for all other
			// models.
			if (TIPO_MODELLO.equals("RSC"))
			{
				areaColloquio.setAccantonamenti_perdite( L("RS06500200000001"));
			}
			else if (TIPO_MODELLO.equals("RNC"))
			{
				areaColloquio.setAccantonamenti_perdite( L("RS08700200000001"));
			}
			else
			{
				areaColloquio.setAccantonamenti_perdite( L("RS04900200000001"));
			}
		}

		////////////////////////////////////////////  QUADRO RG ////////////////////////////////////////////

		int quadroG = 0;
		// quadroG is 1 and quadroF is 2, and their sum becomes Regime_F: 1 for RG only, 2 for RF
		// only, 3 for both.
		int quadroF = 0;
		// Starts as RG and switches to RF when RF exists, so the shared activity code and
		// exclusion flag come from RF when both quadri are present.
		String quadro_impresa = "RG";
		if ( dich.esisteQuadro("RG") && ! TIPO_MODELLO.equals("RSC") )
		{
			quadroG = 1;
			long reddito_esente;
			// Pairs read = nColonna_totale / 2 with integer division: 37 gives 18 pairs (columns
			// 1-36), while 65 for RPF gives 32 pairs (columns 1-64).
			int nColonna_totale = 37;

			/* Sezioni doppie/singole */
			if ( (TIPO_MODELLO.equals("RPF")) )
			{
				areaColloquio.setRicaviAggi_unico( L("RG00200200000001") );
				nColonna_totale = 65;
			}

			else if ( TIPO_MODELLO.equals("RSP") )
			{
				areaColloquio.setRicaviAggi_unico( L("RG00200500000001") );
			}

			else
				areaColloquio.setRicaviAggi_unico( L("RG00200700000001") );

			// Row 22 holds alternating code and amount columns.
			int nRiga = 22;

			long codice7 = 0;
			long codice3 = 0;
			long codice26 = 0;
			long codice27 = 0;
			long codice28_29 = 0;
			long codice36_37_38 = 0;
			long codice42_43_44 = 0;

			for ( int i = 0; i < (nColonna_totale / 2) ; i++ )
			{
				// Pair i reads code column 2i+1 and amount column 2i+2, e.g. i=0 gives RG022001
				// and RG022002; codes outside the listed ones are ignored.
				String codice = quadro_impresa + Util.formNum(3, nRiga) + Util.formNum(3, (2*i +1)) + mod1;
				String importo = quadro_impresa + Util.formNum(3, nRiga) + Util.formNum(3, (2*i +2)) + mod1;

				if ( I(codice) == 26 )
					codice26 += L(importo);
				else if ( I(codice) == 27 )
					codice27 += L(importo);
				else if ( I(codice) == 28 || I(codice) == 29 )
					codice28_29 += L(importo);
				else if ( I(codice) == 36 || I(codice) == 37 || I(codice) == 38 )
					codice36_37_38 += L(importo);
				else if ( I(codice) == 42 || I(codice) == 43 || I(codice) == 44 )
					codice42_43_44 += L(importo);
				else if ( I(codice) == 7 )
					codice7 += L(importo);
				else if ( I(codice) == 3 )
					codice3 += L(importo);
			}

			// Exempt income comes from RG023 column 4 by default, column 6 for RSP and column 5
			// for RNC.
			reddito_esente = L("RG02300400000001");
			if( TIPO_MODELLO.equals("RSP") )
				reddito_esente = L("RG02300600000001");
			else if( TIPO_MODELLO.equals("RNC") )
				reddito_esente = L("RG02300500000001");

			// Set valori quadri
			areaColloquio.setAdeguamento_unico( L("RG00500100000001") );
			areaColloquio.setEsistenze_unico( L("RG01300100000001") );
			areaColloquio.setEsistenzeUA_unico( L("RG01300200000001") );
			areaColloquio.setCosti_unico( L("RG01500100000001") );
			areaColloquio.setReddito_unico( L("RG02800200000001") );
			// Adds exempt income and code-26 amounts to RG028 column 2.
			areaColloquio.setReddito_unico_g90( L("RG02800200000001") + reddito_esente + codice26 );
			areaColloquio.setRimanenze_unico(L("RG03800200000001"));
			areaColloquio.setRimanenzeUA_unico(L("RG03800300000001"));
			// Depreciation is RG018 plus RG019 plus the code-7 amounts.
			areaColloquio.setAmmortamenti(L("RG01800100000001") + L("RG01900100000001") + codice7);
			areaColloquio.setAmmortamenti_BeniStrumentali(L("RG01900100000001"));
			//Accantonamenti utili spettanti
			areaColloquio.setAccantonamenti_UtiliSpettanti(L("RG01700100000001"));
			
			areaColloquio.setCosto_godimento_beni_terzi(L("RG02000100000001") + codice3);

			// Sum of the amounts for codes 27, 28-29, 36-38 and 42-44.
			areaColloquio.setSuperAmmor_unico_impr( codice27+ codice28_29 + codice36_37_38 + codice42_43_44 );

			//da valorizzare se c'č il quadro RG
			areaColloquio.setCompetenzaCassa( true );
		}

		/////////////////////////////////////////////  QUADRO RF ////////////////////////////////////////////
		if ( dich.esisteQuadro("RF") )
		{
			quadroF = 2;
			quadro_impresa = "RF";

			long codice50 = 0;
			long codice55_59 = 0;
			long codice75_76_79 = 0;
			long reddito_esente;
			// Row 55 pairs: 55 columns give 27 pairs and 77 columns for RPF give 38 pairs.
			int nColonna_totale = 55;
			int nRiga = 55;
			/* Se č presente la doppia colonna */
			if ( (TIPO_MODELLO.equals("RPF")) )
			{
				nColonna_totale = 77;
			}

			for ( int i = 0; i < (nColonna_totale / 2) ; i++ )
			{
				String codice = quadro_impresa + Util.formNum(3, nRiga) + Util.formNum(3, (2*i +1)) + mod1;
				String importo = quadro_impresa + Util.formNum(3, nRiga) + Util.formNum(3, (2*i +2)) + mod1;

				if ( I(codice) == 50 )
					codice50 += L(importo);
				else if ( I(codice) == 55 || I(codice) == 56 || I(codice) == 57 || I(codice) == 58 || I(codice) == 59)
					codice55_59 += L(importo);
				else if (I(codice) == 75 || I(codice) == 76 || I(codice) == 79)
					codice75_76_79 += L(importo);
			}

			// Exempt income comes from RF050 column 6 by default, column 4 for RPF and column 7
			// for RSC.
			reddito_esente = L("RF05000600000001");
        	if( TIPO_MODELLO.equals("RPF") )
				reddito_esente = L("RF05000400000001");
			else if( TIPO_MODELLO.equals("RSC") )
				reddito_esente = L("RF05000700000001");

			//da valorizzare se c'č il quadro RF
			areaColloquio.setCassaCompetenza(true);

			// Set valori quadri
			areaColloquio.setRicaviDich_unico( L("RF00200100000001") );
			areaColloquio.setAdeguamento_unico( L("RF01200100000001") );
			areaColloquio.setReddito_unico( L("RF06000200000001") );
			// Runs after the RG block, so when both quadri exist the RF values replace
			// adeguamento, reddito and superammortamento set from RG.
			areaColloquio.setSuperAmmor_unico_impr( codice50+ codice55_59 + codice75_76_79 );
		}


		///////// campi in comune con il modello F ///////////

		if ( dich.esisteQuadro("RG") || dich.esisteQuadro("RF"))
		{
			//Modello F
			if ( TIPO_MODELLO.equals("RPF") )
				areaColloquio.setModello_F(1);
			else if ( TIPO_MODELLO.equals("RSP") )
				areaColloquio.setModello_F(2);
			else if ( TIPO_MODELLO.equals("RSC") )
				areaColloquio.setModello_F(3);
			else if ( TIPO_MODELLO.equals("RNC") )
				areaColloquio.setModello_F(4);

			//Regime applicato quadro F
			areaColloquio.setRegime_F( quadroG + quadroF );

			//Codice Attivitą quadro F
			areaColloquio.setCodAtt_F( S(quadro_impresa + "001001" + mod1) );

			//Flag esclusione quadro F
			areaColloquio.setFlag_Esclusione_F( I(quadro_impresa + "001002" + mod1) );

			// Checks RG row 013 specifically, even when only RF caused this block to run.
			if ( dich.esisteQuadroRiga("RG", "013") ) {
				areaColloquio.setCompetenzaCassa_esistenze_unico(true);
			}
		}

		///////////////////////////////////////  QUADRO RE  //////////////////////////////////////
		// per i modelli RSC non va valorizzato nemmeno se c'č il quadro RE
		if ( dich.esisteQuadro("RE") && ! TIPO_MODELLO.equals("RSC") )
		{
			// Modello_G code 3 is not used here because RSC never enters this block; the regime is
			// fixed at 3.
			String quadro = "RE";

			//Modello G
			if ( TIPO_MODELLO.equals("RPF") )
				areaColloquio.setModello_G(1);
			else if ( TIPO_MODELLO.equals("RSP") )
				areaColloquio.setModello_G(2);
			else if ( TIPO_MODELLO.equals("RNC") )
				areaColloquio.setModello_G(4);

			areaColloquio.setRegime_G(3);

			//Codice Attivitą quadro G
			areaColloquio.setCodAtt_G( S(quadro + "00100100000001") );

			//Flag esclusione quadro G
			areaColloquio.setFlag_Esclusione_G( I(quadro + "00100200000001") );

			// Set valori quadri
			if ( TIPO_MODELLO.equals("RPF") )
				areaColloquio.setCompensi_unico(L(quadro + "00200200000001"));
			else
				areaColloquio.setCompensi_unico(L(quadro + "00200100000001"));

			areaColloquio.setCompensiAdeg_unico(L(quadro + "00500100000001"));

			areaColloquio.setSpese_unico(L(quadro + "01100100000001"));

			//Compensi a professionisti terzi
			areaColloquio.setCompensiTerzi_unico(L(quadro + "01200100000001"));

			/* ISA */
			areaColloquio.setAltri_prov_lordi(L(quadro + "00300200000001"));
			areaColloquio.setPlusvalenze_patr(L(quadro + "00400100000001"));
			areaColloquio.setTotale_comp(L(quadro + "00600100000001"));
			areaColloquio.setAmmort_spese_beni_non_sup(L(quadro + "00700200000001"));


			// The commi variants read column 1 of rows 007 and 008, while the base fields read
			// column 2.
			areaColloquio.setAmmort_spese_beni_non_sup_commi(L(quadro + "00700100000001"));
			areaColloquio.setCanoni_loc_fin_mobili(L(quadro + "00800200000001"));
			areaColloquio.setCanoni_loc_fin_mobili_commi(L(quadro + "00800100000001"));
			areaColloquio.setCanoni_loc_non_fin(L(quadro + "00900100000001"));
			areaColloquio.setSpese_immobili(L(quadro + "01000100000001"));
			areaColloquio.setInteressi_passivi(L(quadro + "01300100000001"));
			areaColloquio.setConsumi(L(quadro + "01400100000001"));
			areaColloquio.setSpese_alberghi_deduc(L(quadro + "01500300000001"));
			areaColloquio.setSpese_rappr_deduc(L(quadro + "01600300000001"));
			areaColloquio.setSpese_master_form_deduc(L(quadro + "01700400000001"));
			areaColloquio.setMinusval_pratrimoniali(L(quadro + "01800100000001"));
			areaColloquio.setAltre_spese_docum(L(quadro + "01900400000001"));
			areaColloquio.setAltre_spese_docum_irap(L(quadro + "01900100000001"));
			areaColloquio.setAltre_spese_docum_irap_dip(L(quadro + "01900200000001"));
			areaColloquio.setAltre_spese_docum_imu(L(quadro + "01900300000001"));
			areaColloquio.setTotale_spese(L(quadro + "02000100000001"));
		}

	}
	
	/**
	 * True only for supplier type 7 with record B position 212 set to 1.
	 */
	@Override
	public boolean isDatiIncoerentiBanchePoste() {
		if (tipoFornitore == 7 && BI(212) == 1)
			return true;
		else
			return false;
	}
	
	/**
	 * RX is prepared through liquidaRXPrepara(false); every other quadro goes through assistance
	 * on module 00000001 with no ISA data.
	 */
	public void liquidaRiepilogo(String quadro) {
		if (quadro.equals("RX"))
			liquidaRXPrepara(false);
		else
			liquidaAssistenza(quadro, "00000001");
	}

    public abstract int liquidaRXPrepara(boolean flag);
    
	/**
	 * Acts only for "RP001002": it gathers the P fields matching row 1 and column 2, sums those
	 * whose column has '2' as its third character, and writes the rounded total to the first
	 * module of RP001002. Any other code does nothing.
	 */
	public void utility( String codiceCampo ) {
			
		/* RP001002 */
		if(codiceCampo.equals("RP001002")) {
			
			// The quadro key is '+' followed by the second character of the code, here "+P".
			String quadro = "+" + codiceCampo.charAt(1) ;
			int riga =  Integer.parseInt(codiceCampo.substring(2, 5));
			int colonna =  Integer.parseInt(codiceCampo.substring(5, 8));
			
			Vector<Campo> campi = dich.ricavaCampi(quadro,Util.formNum(2, riga) + Util.formNum(1,colonna),"???","???");	
			double totale = 0;
			
			for(Campo c : campi) {
				
				if(c.getColonna().charAt(2) == '2') 
					totale += Util.valoreDouble(c.getValore());
			}
			
			dich.scriviValoreCampo(codiceCampo + "00000001" , Math.round(totale) );
		}
	}
	
	
	/**
	 * Writes "1" or "0" at record B position 9, the POS_ISA position that impostaColloquioIsa
	 * reads to set Flag_ConfermaErrori.
	 */
	public void confermaISA(boolean b) {

		if (b) {
			recordB.impostaValore("1", 9);
		} else {
			recordB.impostaValore("0", 9);
		}
	}

    /**
     * Compares Z record fields 3 to 7 with ctrRecords at indices 0, 1, 14, 15 and 16. Each
     * mismatch adds warning 1018, e.g. i=2 compares field 5 with ctrRecords[14] and reports it as
     * XXZ05.
     */
    @Override
	public int liquidaTRecZ(int[] ctrRecords)
	{
		int rc = 0;
		int[] posizioni = new int[] { 0, 1, CTR_P_INDEX, CTR_Q_INDEX, CTR_R_INDEX };

		for (int i = 0; i < posizioni.length; i++)
		{
			int campo_recz = i + 3;

			if (ZD(campo_recz) != ctrRecords[posizioni[i]])
			{
				rc = d.DIA(rc, CODWARNING, "ZZZZZZZZZZZZZZZZ", "1018", "XXZ" + Util.formNum(2, campo_recz),
						ZD(campo_recz), ctrRecords[posizioni[i]]);
			}
		}

		return rc;
	}
}
