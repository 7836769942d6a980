/*
 * Abstract base that drives the checking of an income declaration held in recordB and dich,
 * reporting through the shared Trace d. Every entry point first calls impostaCostanti to set the
 * flags on d's info object, then wraps recordB and dich in a ContenutoDocumento. Most entry points
 * then hand it to the subclass's createModelloUnico, run the returned Liquidatore and return d's
 * code. ISA checks take a separate path: impostaColloquioIsa copies declaration amounts into an
 * AreaColloquioRedditi, a class loaded by name checks it, and an Isa section is run on the result.
 * liquidaTRecZ separately compares the record Z totals with record counters.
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
import it.zallavo.entrate.sco.modRedditi2019.Isa;
import it.zallavo.entrate.sco.modRedditi2019.MainRedditi;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public abstract class ModelloRedditi19 extends ModelloLiquidazione {
	/*******************************************/
	public static final String mod1 = "00000001";


	/*******************************************/
	/** Indice del contatore P in ctrRecords */
	public static final int CTR_P_INDEX = 14;
	/** Indice del contatore Q in ctrRecords */
	public static final int CTR_Q_INDEX = 15;
	/** Indice del contatore R in ctrRecords */
	public static final int CTR_R_INDEX = 16;
	/*******************************************/



	static final int POS_CONFERMA	=8; //B8
	static final int POS_ISA		=9; //B9


	/**
	 * The isa argument is not read here; only assistenza picks the branch below.
	 */
	public void impostaCostanti(boolean assistenza, boolean isa) {

		Calendar calendar = GregorianCalendar.getInstance();
		// The class name's last two characters must be digits or parseInt throws; for example, in
		// year 2019 a class ending in 19 gives "20" + "19", so ANNO_MODELLO is 2019.
		String nomeClasse = this.getClass().getName();
		// prime due cifre dell'anno corrente + ultime due cifre del nome della classe
		String annoModello = String.valueOf(calendar.get(Calendar.YEAR)).substring(0, 2) + nomeClasse.substring(nomeClasse.length() - 2);
		((InfRedditi) d.getInf()).ANNO_MODELLO = Integer.parseInt(annoModello);
		d.getInf().ASSISTENZA = assistenza; 	// indica che il programma di controllo è in modalità assistenza
		// In assistance mode all three levels are fixed at 16, with no reading of record B.
		if(assistenza) {
			d.getInf().CONFERMA=16;
			d.getInf().BLOCCANTE_NO_BP = 16;

			d.getInf().WARNING_CONTROLLI = 16;
		}else {
			// Otherwise CONFERMA is 8 when record B position 8 holds 1, else 14; WARNING_CONTROLLI
			// is left as it was.
			d.getInf().CONFERMA=(this.BI(POS_CONFERMA)==1)?8:14;
			// BLOCCANTE_NO_BP drops to 4 only when record A position 4 is 7 and record B position
			// 221 is 1.
			d.getInf().BLOCCANTE_NO_BP= ((AI(4)==7)&&(BI(221)==1))?4:16;
		}

		d.azzeraRC();


	}

	/************************************************************************/
	// Metodi per la creazione del modello unico e la gestione di quadri
	// aggiuntivi da liquidare.
	/************************************************************************/

	protected abstract Liquidatore createModelloUnico(
			Trace d,
			ContenutoDocumento doc,
			String quadroDaLiquidare,
			int tipo_fornitore,
			String cf_fornitore,
			int prog_invio,
			int num_invio);

	protected Liquidatore createModelloUnico(
			Trace d,
			ContenutoDocumento doc,
			int tipo_fornitore,
			String cf_fornitore,
			int prog_invio,
			int num_invio) {
		// An empty section name is passed on to the subclass's abstract factory.
		return createModelloUnico(d, doc, "", tipo_fornitore, cf_fornitore,
				prog_invio, num_invio);
	}

	/*---------------------------------*/
	/* Crea il modello unico           */
	/*---------------------------------*/
	@Override
	public Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {

		// Uses fixed supplier values: type 1, a fixed tax-code string, and progressive and send
		// numbers of 0.
		return createModelloUnico(d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX", 0, 0);
	}
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc) {

		return createModelloUnico(d, doc, "");
	}

	/**
	 * Upper bound on the declaration's module count, checked by liquida(boolean); subclasses may
	 * override it.
	 */
	protected int getMaxModuli() {
		return 1000;
	}

	/*-------------------------------------------------*/
	/*    Liquida File Telematico Preposto Assistenza  */
	/*-------------------------------------------------*/
			public int liquidaAssistenzaFileTelematico(){
				// A fresh InfRedditi is installed before impostaCostanti writes its flags into the
				// info object.
				getDiagnostici().setInf(new InfRedditi(getAnnoPresentazione()));

				boolean isa=false;
				if (this.BL(15) == 1) //B15
						isa = true;

				// System code 6 here, where liquidaAssistenza uses 0; the constants are still set
				// in non-assistance mode.
				d.getInf().currentSystem = 6;

				impostaCostanti(false, isa);
				ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
				Liquidatore newmodello=createModelloUnico(d, doc);
				newmodello.liquida();


				return d.restituisciRC();

		}

	/*------------------------------------------*/
	/*    Liquida File Telematico               */
	/*------------------------------------------*/

	@Override
	public int liquida(){

		boolean isa=false;
		if (this.BL(15) == 1) //B15
				isa = true;

		impostaCostanti(false, isa);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Liquidatore newmodello=createModelloUnico(d, doc);
		newmodello.liquida();


		return d.restituisciRC();

 }

	/**
	 * Unlike liquida(), this variant takes supplier type, tax code, progressive and count from
	 * record A positions 4, 5, 7 and 8.
	 */
	public int liquida(boolean isa){
		Liquidatore newmodello;
		int rc = 0;
		int numMaxModDic = dich.maxModuli();
		// Too many modules: diagnostic 1034 at level 16 is raised and the declaration is not
		// processed.
		if (numMaxModDic > getMaxModuli()) {
			rc = d.DIA(rc,16,codFiscDichiarante,"1034","XXC",numMaxModDic,"");
			return rc;
		}
		impostaCostanti(false, isa); //non è in assistenza
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

		newmodello = createModelloUnico(d, doc, AI(4),
				AS(5), AI(7),
				AI(8));

		newmodello.liquida();

		// Merges the module-limit code with the code the liquidation left in d.
		return Util.aggRc(rc, d.restituisciRC());



	}

	/************************************************************************/
	// Modalità Assistenza Riepilogo
	/************************************************************************/
	@Override
	public void liquidaAssistenza(String quadro,String modulo) {

		// Passes null ISA data, so an RX run through this overload gives controllaIsa no records.
		liquidaAssistenza(quadro, modulo, null);
	}

	public void liquidaAssistenza(String quadro,String modulo,Vector<String> dataIsa) {

		boolean isa=false;
		if (this.BL(15) == 1) //B15
				isa = true;

		// Info is replaced and system code set to 0 before the constants, so assistance flags land
		// on the new object.
		getDiagnostici().setInf(new InfRedditi(getAnnoPresentazione()));

		// Indica che il file di controllo deve essere eseguito in modalità assistenza.
		d.getInf().currentSystem = 0;

		impostaCostanti(true, isa);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Liquidatore newmodello=createModelloUnico(d, doc, quadro);
		newmodello.liquida();


		// Only the RX section triggers the ISA check; quadro must not be null or equals throws.
		if(quadro.equals("RX")) {
			controllaIsa(dataIsa);
		}


	}

	/**
	 * Esegue il controllo ISA sui quadri RE, RF e RG e liquida la sezione Isa
	 *
	 * @param dataIsa dati da verificare
	 */

	private void controllaIsa(Vector<String> dataIsa){

		// Stays null when no RE, RF or RG section exists, when the software check fails or when
		// the call throws; the Isa section below still runs with it.
		ColloquioIsa result = null;

			if(dich.esisteQuadro("RE") || dich.esisteQuadro("RF") || dich.esisteQuadro("RG") ) {
				MainRedditi main= new MainRedditi();
				// The consistency check sets MainRedditi.softwareIsa; only 0 lets the reflective
				// call proceed.
				main.controllaCongruenzaSWIsa();

				try {
					if (MainRedditi.softwareIsa == 0){
						AreaColloquioRedditi areaColloquio = new AreaColloquioRedditi();
						areaColloquio.setRecords(dataIsa);
						areaColloquio.setDiagnostico(d);

						impostaColloquioIsa(areaColloquio);

						//INVOCAZIONE CON CLASS LOADER
						Class<?> controlloIsa = Class.forName(MainRedditi.ISA_CLASS_NAME);
						// The loaded class needs a public verificaContabileIsa taking
						// ColloquioRedditi and returning a ColloquioIsa, plus a no-argument
						// constructor.
						Method met = controlloIsa.getMethod("verificaContabileIsa", new Class[] { ColloquioRedditi.class });
				        result = (ColloquioIsa) met.invoke(controlloIsa.newInstance(), areaColloquio);
						//FINE INVOCAZIONE CON CLASS LOADER

					} else {
						// softwareIsa 2 gives error 1098; any other non-zero value gives 1099.
						String codErrore = (MainRedditi.softwareIsa == 2)?  "1098" : "1099" ;
						d.DIA(0,16, BS(2),codErrore, "        ",	"", "");

					}
				} catch (Exception e) {
					// Any failure, including class loading or the cast, is only logged, so
					// processing continues.
					LiquidazioneLogger.error("Errore metodo 'liquidaassistenza()': Software Isa");
				}


			}

			String codice_eventi_eccezionali="B24";

			// The ISA section always runs, after any verification, with the B15, B179, B180, B24
			// and B206 field references.
			Sezione sez = new Isa(d, new ContenutoDocumento(recordB,dich), "B15", "B179", "B180", result, MainRedditi.softwareIsa,codice_eventi_eccezionali,"B206");
			sez.liquida();


	}

	/**
	 * Runs only the ISA section against a result supplied by the caller; no Liquidatore is
	 * created.
	 */
	public int liquidaCoerenzaIsa(ColloquioIsa result, int softwareIsa){

		boolean isa=false;
		if (this.BL(15) == 1) //B15
				isa = true;

		String codice_eventi_eccezionali="B24";

		getDiagnostici().setInf(new InfRedditi(getAnnoPresentazione()));

		impostaCostanti(false, isa);

		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Sezione sez = new Isa(d, doc, "B15", "B179", "B180", result, softwareIsa,codice_eventi_eccezionali, "B206");
		sez.liquida();
		return d.restituisciRC();
	}

	public void impostaColloquioIsa(AreaColloquioRedditi areaColloquio) {

        // Record B position 9, written by confermaISA, turns on error confirmation.
        if (BI(POS_ISA) == 1) areaColloquio.setFlag_ConfermaErrori(true);

		/*
		 * Forfetario (2) per RNC se RG00200200000001 o RG00400200000001 sono positivi
		 */
        int forfetario = 0; //non forfetario
        // Forfetario is 2 only for RNC with a positive value in either RG field; every other case
        // keeps 0.
        if (this.TIPO_MODELLO.equals("RNC")){
		 		if (D("RG00200200000001")>0 || D("RG00400200000001")>0){
					forfetario = 2;
				}
        }
        areaColloquio.setFlag_Forfetario(forfetario);

        //Campi relativi al QUADRO RG //
        int quadroG = 0; //quadroG non presente
        String quadro_impresa = "RG";
        // RSC skips the RG block, so quadroG stays 0 and quadro_impresa stays "RG" unless RF
        // replaces it.
        if (dich.esisteQuadro("RG") && !TIPO_MODELLO.equals("RSC")) {
        	//controllo impresa semplificata
        		quadroG = 1;
        		// Column count for the code/amount pairs of row 22: 37 for most models, 65 for
        		// RPF.
        		int nColonna_totale = 37;

				if (TIPO_MODELLO.equals("RPF")){
        			areaColloquio.setRicaviAggi_unico(L("RG00200200000001"));
        			nColonna_totale = 65;
        		} else if (TIPO_MODELLO.equals("RSP")){
        				areaColloquio.setRicaviAggi_unico(L("RG00200400000001"));
        		} else {
        				areaColloquio.setRicaviAggi_unico(L("RG00200600000001"));
        		}
        		int nRiga = 22;
				long codice26 = 0;
				long codice27 = 0;
				long codice28_29 = 0;
				long codice36_37_38 = 0;
				long codice42_43 = 0;

        		// Integer division gives 18 pairs (columns 1 to 36) for 37 and 32 pairs (columns 1
        		// to 64) for 65.
        		for (int i = 0; i < nColonna_totale / 2; i++) {
					// Odd column holds a code and the next even one its amount; for i = 0 this is
					// "RG022001" and "RG022002" plus the module suffix.
					String codice = quadro_impresa + Util.formNum(3, nRiga) + Util.formNum(3,(2 * i) + 1) + mod1;
					String importo = quadro_impresa + Util.formNum(3, nRiga) + Util.formNum(3,(2 * i) + 2) + mod1;
					if (I(codice)==26) codice26+=L(importo);

					else if (I(codice)==27) codice27+=L(importo);

					else if (I(codice)==28 ||I(codice)==29) codice28_29+=L(importo);

					else if (I(codice)==36 ||I(codice)==37||I(codice)==38) codice36_37_38+=L(importo);

					else if (I(codice)==42|| I(codice)==43) codice42_43+=L(importo);
        		}
        		// Codes 42 and 43 count only for RNC.
        		codice42_43 = TIPO_MODELLO.equals("RNC") ? codice42_43 : 0;

        		long reddito_esente=0;
        		reddito_esente = L("RG02300400000001");

        		// Row 23 exempt income is read from column 4 by default, column 6 for RSP and
        		// column 5 for RNC.
        		if (TIPO_MODELLO.equals("RSP")){
        			reddito_esente = L("RG02300600000001");
        		} else 		if (TIPO_MODELLO.equals("RNC")){
        			reddito_esente = L("RG02300500000001");
        		}

        		areaColloquio.setAdeguamento_unico(L("RG00500100000001"));
        		areaColloquio.setEsistenze_unico(L("RG01300100000001"));
				areaColloquio.setEsistenzeUA_unico(L("RG01300200000001"));
        		areaColloquio.setCosti_unico(L("RG01500100000001"));
        		areaColloquio.setReddito_unico(L("RG02800200000001"));

        		// Row 28 income plus exempt income plus the code 26 amounts.
        		areaColloquio.setReddito_unico_g90(L("RG02800200000001") + reddito_esente + codice26); // (+ reddito esente + codice 26)

        		areaColloquio.setRimanenze_unico(L("RG03800200000001"));
				areaColloquio.setRimanenzeUA_unico(L("RG03800300000001"));

				// Sum of the code 27, 28-29, 36-38 and 42-43 buckets.
				areaColloquio.setSuperAmmor_unico_impr(codice27+codice28_29+codice36_37_38+codice42_43);// RG(27+(28+29)+(36+37+38)+(42+43))
				areaColloquio.setCompetenzaCassa(true);
        }

       	int quadroF = 0; //quadroF non presente
        if (dich.esisteQuadro("RF")) {

			quadroF = 2; //quadroF
			// Overwrites "RG", so when both sections exist the activity code and exclusion flag
			// below come from RF.
			quadro_impresa = "RF"; //impresa ordinaria
			// Row 55 pairs: 55 columns give 27 pairs (1 to 54); RPF's 77 give 38 pairs (1 to 76).
			int nColonna_totale = 55;
			int nRiga=55;

			if (TIPO_MODELLO.equals("RPF")){
        		nColonna_totale = 77;
			}

			long codice50 = 0;
			long codice55_59 = 0;
			long codice75_76 = 0;

			for (int i = 0; i < nColonna_totale / 2; i++) {
				String codice = quadro_impresa + Util.formNum(3, nRiga) + Util.formNum(3,(2 * i) + 1) + mod1;
				String importo = quadro_impresa + Util.formNum(3, nRiga) + Util.formNum(3,(2 * i) + 2) + mod1;
				if (I(codice)==50) codice50+=L(importo);

				else if (I(codice)==55||I(codice)==56||I(codice)==57||I(codice)==58||I(codice)==59) codice55_59+=L(importo);

				else if (I(codice)==75||I(codice)==76) codice75_76+=L(importo);

			}
			// Codes 75 and 76 count only for RSC and RNC.
			codice75_76 = (TIPO_MODELLO.equals("RSC") ||  TIPO_MODELLO.equals("RNC")) ? codice75_76 : 0;

			long reddito_esente=0;
			reddito_esente = L("RF05000600000001");

			if (TIPO_MODELLO.equals("RPF")){
        			reddito_esente = L("RF05000400000001");
			} else 		if (TIPO_MODELLO.equals("RSC")){
        			reddito_esente = L("RF05000700000001");
			}

			areaColloquio.setCassaCompetenza(true);

			areaColloquio.setRicaviDich_unico(L("RF00200100000001"));

			areaColloquio.setAdeguamento_unico(L("RF01200100000001"));


			areaColloquio.setReddito_unico(L("RF06000200000001"));

			areaColloquio.setSuperAmmor_unico_impr(codice50 + codice55_59 + codice75_76);// RF(50+55+56+57+58+59+75+76)

        }

        //controllo RF/RG

        if (dich.esisteQuadro("RG") || dich.esisteQuadro("RF")) {

        	if (TIPO_MODELLO.equals("RPF")){
        			areaColloquio.setModello_F(1);
			} else if (TIPO_MODELLO.equals("RSP")){
        			areaColloquio.setModello_F(2);
			} else if (TIPO_MODELLO.equals("RSC")){
        			areaColloquio.setModello_F(3);
			} else if (TIPO_MODELLO.equals("RNC")){
        			areaColloquio.setModello_F(4);
			}

			// Regime is 1 for RG only, 2 for RF only, 3 for both; RSC with both gives 0 + 2 = 2
			// because its RG is skipped.
			areaColloquio.setRegime_F(quadroG + quadroF);
			// Activity code and exclusion flag are read from row 1 of whichever section
			// quadro_impresa names.
			areaColloquio.setCodAtt_F(S(quadro_impresa + "001001" + mod1));
			areaColloquio.setFlag_Esclusione_F(I(quadro_impresa + "001002" + mod1));

			// Any row 13 in RG sets the cash/accrual flag for opening stocks.
			if(dich.esisteQuadroRiga("RG","013"))
				areaColloquio.setCompetenzaCassa_esistenze_unico(true);

        }

        // Models other than RPF, RSP and RNC leave Modello_G unset.
        if (dich.esisteQuadro("RE") && !TIPO_MODELLO.equals("RSC")) {


    		if (TIPO_MODELLO.equals("RPF")){
     			areaColloquio.setModello_G(1);
			} else if (TIPO_MODELLO.equals("RSP")){
        			areaColloquio.setModello_G(2);
			} else if (TIPO_MODELLO.equals("RNC")){
        			areaColloquio.setModello_G(4);
			}

        	areaColloquio.setRegime_G(3); //sempre professionista

			//Professionale
			areaColloquio.setCodAtt_G(S("RE00100100000001"));
			areaColloquio.setFlag_Esclusione_G(I("RE00100200000001"));


			// RPF reads compensation and income from different columns than the other models.
			if (TIPO_MODELLO.equals("RPF")){
				areaColloquio.setCompensi_unico(L("RE00200200000001"));
				areaColloquio.setReddito_unico_prof(L("RE02100300000001"));
			} else {
				areaColloquio.setCompensi_unico(L("RE00200100000001"));
				areaColloquio.setReddito_unico_prof(L("RE02100100000001"));
			}
			areaColloquio.setCompensiAdeg_unico(L("RE00500100000001"));

			areaColloquio.setSpese_unico(L("RE01100100000001"));
			areaColloquio.setCompensiTerzi_unico(L("RE01200100000001"));
			// Adds rows 14 to 17 and the row 19 total, then subtracts row 19 columns 1 to 3.
			areaColloquio.setAltreSpese_unico(L("RE01400100000001")
					+ L("RE01500300000001")+ L("RE01600300000001")
					+ L("RE01700400000001")+ L("RE01900400000001")
					- L("RE01900100000001")- L("RE01900200000001")-L("RE01900300000001") );

			areaColloquio.setSuperAmmor_unico_auton(L("RE00700100000001")+L("RE00800100000001"));

		}
	}

	@Override
	public boolean isDatiIncoerentiBanchePoste() {
		// True only for supplier type 7 with record B position 212 set to 1.
		if((this.tipoFornitore==7)&&(BI(212)==1)){
			return true;
		}else{
			return false;
		}
	}


	/************************************************************************/
	// Controlli di Assistenza Generale
	/************************************************************************/

	public void liquidaRiepilogo(String quadro){
		// RX goes straight to liquidaRXPrepara, so the ISA check inside liquidaAssistenza is not
		// reached from here.
		if (quadro.equals("RX")) {
			liquidaRXPrepara(false);
		} else {
			this.liquidaAssistenza(quadro, mod1);
		}
	}

	public abstract int liquidaRXPrepara(boolean assistenza);


	/************************************************************************/
	// Utility
	/************************************************************************/
	public void utility(String codiceCampo) {
		// Only this one field code is computed; any other code does nothing.
		if (codiceCampo.equals("RP001002")) {
			// Builds "+P" from the second character; riga is 1 from "001" and colonna is 2 from
			// "002".
			String quadro = "+"+codiceCampo.charAt(1);
			int riga = Integer.parseInt(codiceCampo.substring(2, 5));
			int colonna = Integer.parseInt(codiceCampo.substring(5, 8));
			// Row and column are formatted to two and one digits to select the matching fields
			// across modules.
			Vector<Campo> campi = dich.ricavaCampi(quadro,Util.formNum(2, riga) + Util.formNum(1, colonna), "???","???");
			double totale = 0;
			// Only fields whose column has '2' as its third character are added.
			for (Campo c : campi)
				if (c.getColonna().charAt(2) == '2')
					totale += Util.valoreDouble(c.getValore());
			// The sum is rounded and written to the field in module 1.
			dich.scriviValoreCampo(codiceCampo + mod1,	Math.round(totale));
			return;
		}
	}

	/**
	 * Sets the same record B position 9 that impostaColloquioIsa reads for error confirmation.
	 */
	public void confermaISA(boolean b) {
		if (b)
			recordB.impostaValore("1", POS_ISA);
		else
			recordB.impostaValore("0", POS_ISA);
	}


	@Override
	public int liquidaTRecZ(int[] ctrRecords) {
		int rc = 0;
		int campo_recz;
		// i campi del record Z a partire dal 3 corrispondono ai contatori in posizioni
		int[] posizioni = new int[] { 0, 1, CTR_P_INDEX, CTR_Q_INDEX, CTR_R_INDEX };
		// Record Z fields 3 to 7 are matched to counters 0, 1, 14, 15 and 16; for i = 2, field 5
		// is compared with ctrRecords[14], so ctrRecords needs at least 17 entries.
		for (int i = 0; i < posizioni.length; i++) {
			campo_recz = i + 3;
			// Each mismatch adds warning 1018 naming the field, for example "XXZ05", with both
			// values.
			if (ZD(campo_recz) != ctrRecords[posizioni[i]])
				rc = d.DIA(rc,CODWARNING,"ZZZZZZZZZZZZZZZZ","1018","XXZ" + Util.formNum(2, campo_recz),ZD(campo_recz),ctrRecords[posizioni[i]]);
		}
		return rc;
	}


}
