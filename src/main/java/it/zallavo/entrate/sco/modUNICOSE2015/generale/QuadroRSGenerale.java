/*
 * Checks and computes the RS form for the liquidation framework inherited from
 * LiquidazioneGenerale. liquidaComponente works through the form in row order. It hands each block
 * to a section object, built with d, doc and its starting row and then run with liquida(). Between
 * these it runs its own checks on RS016, RS044-RS047 and RS060. The operativity flag from
 * isSoggettoOperativo is computed first and passed to the RS6-RS13 loss section.
 * preliquidaComponente prepares the output fields. postliquida, in assistance mode only, may add
 * an informational diagnostic when carry-forward fields hold values.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2016.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCFC;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2016.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modUNICO2016.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2016.SezionePerditeSncSas;
import it.zallavo.entrate.sco.modUNICO2016.SezioneSpeseEdificiZoneSismiche;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneConsorzi;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneControlloPerditeRS6RS13;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneDatiDiBilancio;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneErroriContabiliENC;

/****************************************************************
 *	FUNZIONI SPECIFICHE DEL QUADRO RS <br>			*
 *<br>								*
 * Classe RS Liquidatore dei fogli RS
 ****************************************************************/
public class QuadroRSGenerale extends LiquidazioneGenerale {

	/******************************************************************
	 * Variabile di comodo                                            *
	 ******************************************************************/
	int rcAppo;
	
	/*********************************************************************
	 * Costruttore pubblico.                                             *
	 *********************************************************************/
	public QuadroRSGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)  {
		// The base class receives "RS" as the form code, so every field read and written through
		// L, I, S and inserisciCampo belongs to this form.
		super(d, doc, "RS", quadroDaLiquidare);
		// Stored in the inherited field that warningEccStartupDaRiportare tests; with false the
		// startup-surplus message is never raised.
		this.usaWarning=usaWarning;
	}


	
	
	
	/**********************************************************************
	 * Segnala la presenza di dati relativi alle eccedenze startup        *
	 * da riportare.                                                      *
	 * <br><b>Pre-condizioni</b> : --									  *
	 * <br><b>Post-condizioni</b>: --									  *
	 **********************************************************************/
	private void warningEccStartupDaRiportare() {

		// Both this flag and the ASSISTENZA check in postliquida must hold before any field is
		// read.
		if (usaWarning) {
			
			// righi RS164-RS167
		
			long RS16400100 = L("RS16400100000001");
			// Each code is row, column and the eight-digit module number; all of these fields are
			// read from module 1 only.
			long RS16500200 = L("RS16500200000001");
			long RS16500300 = L("RS16500300000001");
			long RS16500400 = L("RS16500400000001");
			long RS16700100 = L("RS16700100000001");
			long RS16700200 = L("RS16700200000001");
			long RS16700300 = L("RS16700300000001");
			
			// rigo RS171

			long RS17100200 = L("RS17100200000001");

			// rigo RS172
			
			long RS17200200 = L("RS17200200000001");
			long RS17200300 = L("RS17200300000001");
			long RS17200400 = L("RS17200400000001");
			
			
			
	
			// A single nonzero value among the eleven fields is enough. All zeros produce no
			// message.
			if (RS16400100!=0 || RS16500200!=0 || RS16500300!=0 || RS16500400!=0 || RS16700100!=0 || RS16700200!=0 || RS16700300!=0
					|| RS17100200!=0 || RS17200200!=0 || RS17200300!=0 || RS17200400!=0) {
			
				DIA(false, d.getInf().INFO, "5346", "", "", "");
				// Resets the return code kept by d right after the INFO diagnostic 5346.
				d.azzeraRC();				
			}
		
		}			
				
	}	
			
			
	
	
	/*************************************************
	 * Post-liquidazione del quadro                  *
	 *************************************************/
	public void postliquida() {
		// solo per l'assistenza
		if (((InfUnico) d.getInf()).ASSISTENZA) {
			// Called only in assistance mode, so the usaWarning test is never reached in other
			// modes.
			warningEccStartupDaRiportare();
		}
	}
	
	
	
	/*************************************************
	 * Inizializza i campi di output del quadro      *
	 *************************************************/
	protected void preliquidaComponente()
	{
		// Output fields for all getNumMaxMod modules are prepared before liquidaComponente writes
		// computed values such as RS047.
		inizializzaCampiOutput(this.getQuadro(), this.getNumMaxMod());
	}
	
	
	/*************************************************
	 * Stabilisce se il soggetto e' operativo        *
	 *************************************************/
	public boolean isSoggettoOperativo() {
		/******************************************
		* 	Indica se il soggetto modd e'         *
		*	operativo alla stregua della sua      *
		*	autocertificazione (verosimile!)      *
		*                                         *
		******************************************/
		int esclusione =   I("RS04800100000001");
		// The three RS048 codes read here drive every branch below; a zero code means the box was
		// left empty.
		int disapplicazione = I("RS04800200000001");
		int interpelloReddito = I("RS04800400000001");
		// Disapplication codes 2, 3, 7, 8, 9 and 99 count as disapplication; any other value,
		// including 0, does not.
		boolean condizioneDisappl = disapplicazione == 2 || disapplicazione == 3 || (disapplicazione>=7 && disapplicazione<=9)
				                    || disapplicazione==99;
		
		// Operative if any exclusion code is set, or interpello is 3, or interpello is 2 with a
		// disapplication code. Otherwise the last group applies only while RS048003 is not 1.
		// Example: with every RS048 code at 0, RS055003=100 and RS055002=80, the result is true
		// because 100>=80 and interpello is 0.
		boolean isOperativo=esclusione != 0
				 || interpelloReddito == 3
				 || (interpelloReddito==2 && condizioneDisappl)
				 || (I("RS04800300000001") != 1
							        	&& (I("RS04800000000001") != 0
							        	|| condizioneDisappl
							        	|| interpelloReddito==1
							        	|| I("RS04800700000001") == 1
							        	|| (L("RS05500300000001")>=L("RS05500200000001") && (interpelloReddito==0 || interpelloReddito==2))));
		// The result depends only on the declared fields, so repeated calls give the same answer
		// within one run.
		return isOperativo;
	}

	
	
	
	/**
	 * The sections run in row order, 6 to 201. isOperativo is fixed once before any section runs.
	 * The locals nMod and codice are reused across blocks, and each block sets them before use.
	 */
	@Override
	protected void liquidaComponente() {
		/*******************************************************/
		/*        I N I Z I A L I Z Z A Z I O N I              */
		/*******************************************************/
		final String mod1="00000001";
		String nMod  ="";
		String codice="";
		long   comodo=0;
		boolean isOperativo=isSoggettoOperativo();
		Sezione sez;
		
		/***********************************************
		 * controllo perdite RS6-RS13                  *
		 ***********************************************/
		SezioneControlloPerditeRS6RS13 sezRS6RS13 = new SezioneControlloPerditeRS6RS13(d, doc, "RS", isOperativo, true);
	    // The operativity flag controls how the RS6-RS13 loss rows are checked, so it must be
	    // computed before this call.
	    sezRS6RS13.liquida();
		
	    /***********************************************
		 * sezione consorzi                            *
		 ***********************************************/
		SezioneConsorzi sc = new SezioneConsorzi(d, doc, getNumMaxMod(), 13);
	    // The consorzi section starts at row 13 and covers every module up to getNumMaxMod.
	    sc.liquida();
		
	    //*****************
		// sezione ammortamenti terreni
		//*****************
		SezioneAmmortamentoTerreni sat = new SezioneAmmortamentoTerreni(d, doc, 14);
		// The land amortisation section starts at row 14.
		sat.liquida();
				
		/*******************************************************/
		/*        GESTIONE DEL RIGO  RS016                     */
		/*******************************************************/
		// Macro-ID RS016
		
		codice="RS016002"+mod1;
		// Column 1 is a ceiling for column 2 only when it is positive. Example: RS016001=100 and
		// RS016002=150 raise 1415 with 100 shown. If column 1 is zero, column 2 is not checked.
		long RS016001 =L("RS016001"+mod1);
		if (RS016001>0 && L(codice)>RS016001) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1415", codice, S(codice),RS016001);
		}
		
		/*******************************************************************
		 * PROSPETTO PLUSVALENZE E SOPRAVVENIENZE                          *
		 *******************************************************************/
		ProspettoPlusvalenzeSopravvenienze pps = new it.zallavo.entrate.sco.modUNICO2016.ProspettoPlusvalenzeSopravvenienze(d, doc, this.getQuadro(), getNumMaxMod(), 17);
		// The capital gains and contingent income schedule starts at row 17.
		pps.liquida();
		
		/*******************************************************/
		// GESTIONE DEI  RIGHI  RS044-RS047                   *
		/*******************************************************/
		for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++) {
			// Builds the eight-character module suffix, of the same form as mod1 for module 1.
			nMod = Util.formNum(8,indmod);
			// azzeramento preliminare di RS047
			this.inserisciCampo("RS047001"+nMod, 0.0);
			
			// Macro-ID RS045
			codice="RS045001"+nMod;
			// RS045 above RS044 in the same module raises confirmation diagnostic 1027; RS046 is
			// checked the same way below.
			if (L(codice)>L("RS044001"+nMod)) {
				DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), L(codice) );
			}
			// Macro-ID RS046
			codice="RS046001"+nMod;
			if (L(codice)>L("RS044001"+nMod)) {
				DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), L(codice) );
			}
			
			// Macro-ID RS047
			codice="RS047001"+nMod;
			// RS047 = RS044 - RS045 - RS046, floored at zero. Example: 1000-300-200 gives 500, and
			// 1000-800-400 gives 0 rather than -200.
			comodo = Math.max(0, L("RS044001"+nMod)-L("RS045001"+nMod)-L("RS046001"+nMod));
			
			// The computed value is written first, then read back and compared; a mismatch raises
			// 1018 with the expected amount.
			this.inserisciCampo(codice,comodo);
			if (L(codice)!=comodo) {
				DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo );
			}
			
				
		}
		
		/***********************************************
		 * RIQUADRO  RS048 / GESTIONE OPERATIVITA'     *
		 ***********************************************/
		boolean obbligo_operativita=false;
		// Operativity is mandatory only when form RF or RG exists and B65 is between 30 and 43
		// inclusive. Example: B65=35 with RF gives true, and B65=44 gives false.
		if ((doc.esisteQuadro("RF")||doc.esisteQuadro("RG"))
				&& (I("B65")>29 && I("B65")<44)) {
			
			obbligo_operativita=true;
		}
		
		// The operativity section starts at row 48, with the mandatory flag worked out just above.
		sez =new SezioneOperativita(d, doc, this.quadro ,48, obbligo_operativita, false);
		sez.liquida();

		/***********************************************
		 * GESTIONE RIQUADRO RS058/CFC		  			*
		 ***********************************************/
		sez =new SezioneCFC(d, doc, getNumMaxMod(),  58, 59);
		// The CFC section uses rows 58 and 59 over all modules.
		sez.liquida();		
	
	
		/***********************************************
		 * GESTIONE RIGO RS060				  			*
		 ***********************************************/
		for (int indmod=1; indmod<=this.getNumMaxMod(); indmod++) {
			nMod = Util.formNum(8,indmod);
			codice="RS060001";
			// For each module, any RS060 column that holds data is checked as a mandatory field.
			// Empty columns are skipped, and each of the four columns is handled the same way.
			if (isPresenteDatoNelRigo(codice, nMod)) {
				controllaCampoObbligatorio(codice);
			}
			codice="RS060002";
			if (isPresenteDatoNelRigo(codice, nMod)) {
				controllaCampoObbligatorio(codice);
			}
			codice="RS060003";
			if (isPresenteDatoNelRigo(codice, nMod)) {
				controllaCampoObbligatorio(codice);
			}
			codice="RS060004";
			if (isPresenteDatoNelRigo(codice, nMod)) {
				controllaCampoObbligatorio(codice);
			}
		}
		
		/*******************************************************/
		/*        GESTIONE DEL  RIQUADRO  RS067                */
		/*******************************************************/
		SezioneCreditoAbruzzo sca = new SezioneCreditoAbruzzo(d, doc, this.getQuadro(), getNumMaxMod(), 67);
		// The Abruzzo credit section starts at row 67.
		sca.liquida();
		
		/***********************************************
		 * RIQUADRO  RS070                             *
		 ***********************************************/
	
		SezionePerditeSncSas spss = new SezionePerditeSncSas(d, doc, this.getQuadro(), getNumMaxMod(), 70);
		// The SNC/SAS loss section starts at row 70.
		spss.liquida();
	
		/***********************************************
		 * RIQUADRO  RS081 CANONE RAI                  *
		 ***********************************************/
	
		sez = new SezioneCanoneRAI(d, doc, getNumMaxMod(), 81, 82, "B69");
		// The licence-fee section uses rows 81 and 82 and also takes field B69.
		sez.liquida();
	
	
		
		/***********************************************
		 * SEZIONE DATI DI BILANCIO                    *
		 ***********************************************/
	
		sez= new SezioneDatiDiBilancio(d,doc,this.quadro);
		// The balance-sheet section is given only the form code, with no starting row.
		sez.liquida();
	
		
		/*******************************************************
		 * Sezione minusvalenze e differenze negative          *
		 ***********************************************/
			
		sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, this.quadro, 142);
		// The capital losses and negative differences section starts at row 142.
		sez.liquida();
	
		/***************************************************
		 * RIQUADRO  RS150 SPESE EDIFICI ZONE SISMICHE     *
		 ***************************************************/
		
		new SezioneSpeseEdificiZoneSismiche(d, doc, this.quadro, this.getNumMaxMod(), 150).liquida();		
		  
		/*******************************************************************
		 * Sezione Errori Contabili                                        *
		 * ENC = errori Contabili                                          *
		 *******************************************************************/
				 
		sez = new SezioneErroriContabiliENC(d, doc, this.quadro, getNumMaxMod(), 201, "U6115");
		// The accounting-errors section starts at row 201 and also receives the code "U6115".
		sez.liquida();
		
		
	}

}
