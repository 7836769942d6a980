/*
 * Checks a declaration's fields against values recomputed from other fields, for use by concrete
 * liquidation frames that extend this abstract class. Most methods build field codes by joining a
 * frame prefix, Util.formNum row and column parts and a module suffix such as "00000001", pass
 * them to L, and call DIA with a numeric code and the expected value when a bound or equality
 * fails. Many also pass the computed value to inserisciCampo and then to controllaUguaglianza or
 * controllaCampoCalcolato. Results flow through the protected long fields: impostaREDDITO_PERDITA
 * sets REDDITO or PERDITA, and impostaREDDITO_IMP_PERD first calls the subclass's
 * determinaREDDITO_IMP and then reads REDDITO_IMP, REDDITO_MINIMO, PERDITE_NON_COMPENSATE and
 * PROVENTI_ESENTI. coerenzaQuadri runs a fixed sequence of other frames and sections when the
 * ASSISTENZA flag is set.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneRKUtilizzoEccedenze;
import it.zallavo.entrate.sco.modUNICOSC2016.SezionePerditeNonCompensate;
import it.zallavo.entrate.sco.modUNICOSC2016.QuadroRK;
import it.zallavo.entrate.sco.modUNICOSC2016.QuadroCE;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2014.SezioneIQuadroNI;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.RedditoPerditaImpreseMarittime;

abstract public class QuadroLiquidazione extends Quadro{
	/**
	 * impostaREDDITO_IMP_PERD calls this first and reads REDDITO_IMP right after it returns.
	 */
	abstract protected void determinaREDDITO_IMP(); 
	
	/**
	 * Uses five consecutive rows from primaRigaEccedenze, all in column 001 of module 00000001.
	 * For a start of 10, the rows are formNum(3,10) through formNum(3,14): previous, compensated,
	 * attributed to partners, attributed to the consolidated, and residual.
	 */
	protected void controllaProspettoEccedenze(int primaRigaEccedenze) {
		String eccedenzePrecedenti = this.quadro + Util.formNum(3,primaRigaEccedenze  ) + "001" + "00000001";
		String eccedenzeCompensate = this.quadro + Util.formNum(3,primaRigaEccedenze+1) + "001" + "00000001";
		String eccedenzeAttribuiteSoci = this.quadro + Util.formNum(3,primaRigaEccedenze+2) + "001" + "00000001";
		String eccedenzeAttribuiteConsolidato = this.quadro + Util.formNum(3,primaRigaEccedenze+3) + "001" + "00000001";
		String eccedenzeResidue = this.quadro + Util.formNum(3,primaRigaEccedenze+4) + "001" + "00000001";
		
		long calcolato;
		
		// Controllo 1027 ROW (EC-ED)>=0
		calcolato = L(eccedenzePrecedenti) - L(eccedenzeCompensate);
		// The clamp stops a compensated amount larger than the previous one from giving a negative
		// bound. With 500 previous and 700 compensated, the bound is 0, so any positive amount
		// attributed to partners goes to DIA with code 1027.
		if (calcolato < 0) calcolato = 0;
		if (L(eccedenzeAttribuiteSoci) > calcolato) 
		DIA(((InfUnico)d.getInf()).CONFERMA, "1027", eccedenzeAttribuiteSoci, S(eccedenzeAttribuiteSoci), calcolato);

		//Controllo 1027 ROW (EC-ED-EA)>= 0
		calcolato = L(eccedenzePrecedenti) - L(eccedenzeCompensate) - L(eccedenzeAttribuiteSoci);
		if (calcolato < 0) calcolato = 0;
		if (L(eccedenzeAttribuiteConsolidato) > calcolato) 
		DIA(((InfUnico)d.getInf()).CONFERMA, "1027", eccedenzeAttribuiteConsolidato, S(eccedenzeAttribuiteConsolidato), calcolato);
		
		//Controllo 1017-5407: eccedenze attribuite al consolidato = RK00100100000001
		String diagn = "1017";
		// The same mismatch is reported as 5407 when ASSISTENZA is set, and as 1017 otherwise.
		if (((InfUnico)d.getInf()).ASSISTENZA) diagn="5407";
		
		// For frame GC, the amount attributed to the consolidated is not compared with RK001
		// column 1.
		if (!quadro.equals("GC"))
		{
			calcolato = L("RK00100100000001");
			if (L(eccedenzeAttribuiteConsolidato) != calcolato) 
			DIA(((InfUnico)d.getInf()).CONFERMA, diagn, eccedenzeAttribuiteConsolidato, S(eccedenzeAttribuiteConsolidato), calcolato);
		}
		
		
		// eccedenze residue
		calcolato = L(eccedenzePrecedenti) - L(eccedenzeCompensate) - L(eccedenzeAttribuiteSoci) - L(eccedenzeAttribuiteConsolidato); 
		// With 1000, 300, 200 and 100, the residual is 1000-300-200-100=400. A negative result is
		// recorded as 0 before the equality check.
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(eccedenzeResidue,calcolato);
		controllaUguaglianza(eccedenzeResidue,calcolato,((InfUnico)d.getInf()).CONFERMA);
	}
	/**
	 * Builds a CE frame from total income (RN006 column 5 plus RN001 column 1), gross tax and net
	 * tax, and runs it. The sum it returns is read only after q.liquida(), so any value that run
	 * records is included.
	 */
	protected long calcolaCreditiImpostaEstere()
	{

		long reddito_complessivo = L("RN00600500000001") + L("RN00100100000001");
		long imposta_lorda= L("RN00900100000001");
		long imposta_netta= L("RN01100200000001");
		boolean effettuaControlloRedditoImposte = false;
		// The income and tax check is enabled only when TRUST is not 3 and ADDIZIONALE_IRES is
		// false.
		if(	((InfUnico)d.getInf()).TRUST!=3 && ((InfUnico)d.getInf()).ADDIZIONALE_IRES==false)
			effettuaControlloRedditoImposte=true;
		Quadro q = new QuadroCE(d,doc,"CE","U14_SezioneRedditiEsteri_CE",reddito_complessivo,imposta_lorda,imposta_netta,((InfUnico)d.getInf()).aliquote,"U14_SezioneRedditiEsteri_CE_comma6",true,effettuaControlloRedditoImposte);
		q.liquida();
		return  L("CE02600100000001") + L("RF06800300000001");
	
	}
	
	//variabile che deve essere inizializzata a zero:
	protected long REDDITO = 0;
	protected long PERDITA = 0;
	protected long REDDITO_IMP = 0;
	
	protected long PERDITE_NON_COMPENSATE = 0;
	protected long PROVENTI_ESENTI = 0;
	

	/**
	 * Filled by impostaTOT_REDDITO_DA_TRASPARENZA, which overwrites it on every call.
	 */
	protected long TOT_REDDITO_DA_TRASPARENZA = 0;
	
	protected long REDDITO_MINIMO = 0;
	
	//costanti usate da quadri comuni
	protected String PERDITE_ESERCIZIO 			= "RS04400300000001";
	protected String PERDITE_ILLIMITATE			= "RS05000300000001";
	protected String REDDITO_IMPONIBILE_MINIMO	= "RS12500100000001";
	protected String REDDITO_MINIMO_PARTECIPAZIONE = "RF05800300000001";
	/**
	 * Holds only an eight-character prefix; impostaTOT_REDDITO_DA_TRASPARENZA appends each module
	 * number to it.
	 */
	protected String REDDITO_DA_TRASPARENZA		= "RF090002";
	/**
	 * The check for code 5622 runs for every declaration; everything after the ASSISTENZA test
	 * runs only in assistance mode.
	 */
	protected void coerenzaQuadri() {
		// Controllo 5622: quadro RS assente e RS110 colonne 1 e 2 entrambe nulle
		if(!doc.esisteQuadro("RS"))
		{
			String codice="RS11000100000001";
			
			// Fires only when frame RS is absent and RS110 columns 1 and 2 are both zero; the
			// diagnostic is raised on column 1 with an empty value.
			if(L("RS11000200000001")==0 && L("RS11000100000001")==0 )
					DIA(((InfUnico)d.getInf()).CONFERMA, "5622", codice, "");
		}
		if (!((InfUnico)d.getInf()).ASSISTENZA) return;
			
		String dataInizio = "B62";
		String dataFine = "B63";
		
		int rcAppoBloccante = 16;
		// This value is passed to the maritime income section as its error type.
		int rcAppoConferma = 16;
		
		
		// The RF frame and the maritime income section run only when RF is present. The RQ frame,
		// the RK usage section, RK and RM then run unconditionally, in that order.
		if (doc.esisteQuadro("RF")){
			Quadro q = new QuadroRF(d,doc,"RF",((InfUnico)d.getInf()).CONFERMA,false);
			q.liquida();
			Sezione sez = new RedditoPerditaImpreseMarittime(d,doc,quadro,"RJ01400100000001","RF01000100000001","RF03700100000001",rcAppoConferma);
			sez.liquida();
		}
		
	
			Quadro q = new QuadroRQ(d, doc, "RQ", ((InfUnico)d.getInf()).CONFERMA);
		q.liquida();
			
		Sezione sez = new SezioneRKUtilizzoEccedenze(d,doc,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		sez.liquida();
		
		q = new QuadroRK(d, doc, "RK", false);
		q.liquida();

		q = new QuadroRM(d, doc, "RM", false);
		q.liquida();
		
		
		
		// The NI section receives the number of NI modules and the codes held in dataInizio and
		// dataFine.
		if (doc.esisteQuadro("NI")){
						
			sez = new SezioneIQuadroNI(d,doc,doc.dich.maxModuliDaQuadro("NI"),dataInizio,dataFine);
			sez.liquida();	
		}
		 
		
		q = new QuadroRS(d, doc, "RS", false);
		q.liquida();
		
		
		if (doc.esisteQuadro("RJ"))
		{
			
			String modulo="", riga="", codice="";
			
			// For every RJ module and rows 2 through 7, the column 009 value must not exceed the
			// day count Util.countDays gives for DATA_INIZIO to DATA_FINE. For module 1 and row 3,
			// the code is "RJ"+formNum(3,3)+"009"+formNum(8,1).
			for (int m=1; m<=doc.dich.maxModuliDaQuadro("RJ"); m++)
			{
				modulo = Util.formNum(8,m);
				for (int r1=2; r1<=7; r1++)
				{
				riga= Util.formNum(3,r1);
				codice = "RJ" + riga + "009" + modulo;
				
				int numGG = Util.countDays(((InfUnico)d.getInf()).DATA_INIZIO, ((InfUnico)d.getInf()).DATA_FINE);
				
				if (I(codice)>numGG) 
				DIA(((InfUnico)d.getInf()).CONFERMA, "5477", codice, S(codice), numGG);
				
				}
			
			}
		
		}
				
		
	}

	
	

	//controlla liberalità
	protected void controllaLiberalita(String codice,long reddito) {
		
		// The bound is a tenth of the income minus RS184 column 1, rounded, passed through
		// getValoreSePositivo, and capped at 70000. With 1000000 and 200000, the tenth is 80000,
		// so the bound becomes min(70000, 80000)=70000 if getValoreSePositivo returns 80000
		// unchanged.
		long param2 = getValoreSePositivo(Math.round((reddito - L("RS18400100000001"))*0.10));
		long limite = Math.min(70000, param2);
		if (L(codice) > limite)
		DIA(((InfUnico)d.getInf()).CONFERMA, "1027", codice, S(codice), limite);
	}

	/**
	 * Here the value is a lower bound: a field below RF068 column 2 is reported as 5444.
	 */
	protected void controllaCreditoFondi(String codice) {
		long limite = L("RF06800200000001");
		if (L(codice) < limite)
		DIA(((InfUnico)d.getInf()).CONFERMA, "5444", codice, S(codice), limite);
	}

	/**
	 * The lower bound is RF068 column 4. TN062 column 1 is added only when the checked code starts
	 * with "TN"; for example, 100 and 50 give a bound of 150.
	 */
	protected void controllaAltriCrediti(String codice) {
		long limite = L("RF06800400000001");
		if (codice.substring(0,2).equals("TN")) {
			limite += L("TN01400100000001");
		}
		if (L(codice) < limite)
		DIA(((InfUnico)d.getInf()).CONFERMA, "5446", codice, S(codice), limite);
	}

	/**
	 * The lower bound adds RS108 column 2 from each RS module, from 1 to the RS module count, to
	 * RF068 column 5.
	 */
	protected void controllaRitenute(String codice) {
		long limite = L("RF06800500000001");
		for (int m=1; m<=doc.dich.maxModuliDaQuadro("RS"); m++) {
			limite += L("RS108002" + Util.formNum(8,m));
		}
		if (L(codice) < limite)
		DIA(((InfUnico)d.getInf()).CONFERMA, "5447", codice, S(codice), limite);
	}

	/**
	 * The loop runs from module 0 to maxModuli inclusive over the whole declaration, adding RV066
	 * column 1 each time. RF068 column 6 is added as well unless the code starts with "GN".
	 */
	protected void controllaEccedenza(String codice) {

		boolean isGN = isGN(codice);
		long limite = 0;
		int numMod = doc.dich.maxModuli();
		for (int i=0; i<=numMod; i++) {
			String mod = Util.formNum(8,i);
			limite += L("RV066001"+mod);
			if (!isGN)
				limite += L("RF068006"+mod);
		}

		if (L(codice) < limite)
		DIA(((InfUnico)d.getInf()).CONFERMA, "5448", codice, S(codice), limite);
	}

	protected boolean isGN(String codice) {
			return codice.startsWith("GN");
		}

		protected boolean isTN(String codice) {
			return codice.startsWith("TN");
		}

		protected boolean isPN(String codice) {
			return codice.startsWith("PN");
		}
	
	

	/**
	 * The expected value is RS174 column 1. It is recorded in the given field and then compared
	 * with code 1017 under the caller's error type; the next two methods do the same with RS174
	 * column 2 and RS156 column 1.
	 */
	protected void controllaStartupVocazioneSociale(String codiceCampo, int tipoErrore)
	{
		long calcolato=L("RS17400100000001");
		inserisciCampo(codiceCampo,calcolato);
		controllaCampoCalcolato(codiceCampo, calcolato, tipoErrore, "1017");
	}
	
	
	protected void controllaStartupInnovative(String codiceCampo, int tipoErrore)
	{
		long calcolato=L("RS17400200000001");
		inserisciCampo(codiceCampo,calcolato);
		controllaCampoCalcolato(codiceCampo, calcolato, tipoErrore, "1017");
	}
	
	
	protected void controllaErogazionePartitiPolitici(String codiceCampo, int tipoErrore)
	{
		long calcolato=L("RS15600100000001");
		inserisciCampo(codiceCampo,calcolato);
		controllaCampoCalcolato(codiceCampo, calcolato, tipoErrore, "1017");
	}
	
	
	/**
	 * Any difference, whether above or below, goes to DIA with the error type and code the caller
	 * supplied.
	 */
	protected void controllaCampoCalcolato(String codiceCampo, long calcolato, int tipoErrore, String codErrore)
	{
		if (L(codiceCampo)!=calcolato)
		DIA(tipoErrore, codErrore, codiceCampo, S(codiceCampo), calcolato);
		
	
	}
	
	/**
	 * This method and controllaAltriDati both delegate unchanged to controllaRiga.
	 */
	protected void controllaOneriDetraibili(int riga, int numColonne, String quadroCampo, String quadroCheck)
	{
		controllaRiga(riga, numColonne, quadroCampo, quadroCheck);
	}
	
	protected void controllaAltriDati(int riga, int numColonne, String quadroCampo, String quadroCheck)
	{
		controllaRiga(riga, numColonne, quadroCampo, quadroCheck);
	}
	
	
	/**
	 * For columns 1 through numColonne of one row in module 00000001, each field in quadroCampo
	 * must be at least the same row and column in quadroCheck, or it is reported as 5465. When
	 * numColonne is 0 or less, nothing is checked.
	 */
	protected void controllaRiga(int riga, int numColonne, String quadroCampo, String quadroCheck)
	{
		String codice = null;
		long calcolato = 0;
		for (int i=1; i<=numColonne; i++){
			
			codice =quadroCampo+ Util.formNum(3,riga) + Util.formNum(3, i) +  "00000001";
			calcolato = L(quadroCheck + Util.formNum(3, riga) + Util.formNum(3,i) + "00000001");
			if (L(codice)< calcolato)
				DIA(((InfUnico)d.getInf()).CONFERMA, "5465", codice, S(codice), calcolato);
			
			
		}
		
	}

	/**
	 * The field is capped by the smaller of the two parameters. For example, 800 and 500 give a
	 * cap of 500. controllaSTARTUP and controllaACE only delegate here.
	 */
	protected void controllaMinoreDelMinimo(String codiceCampo, long minoreParam1, long minoreParam2, String codErrore, int tipoErrore)
	{
		long calcolato = Math.min(minoreParam1, minoreParam2);
		if (L(codiceCampo)> calcolato)
			DIA(tipoErrore, codErrore, codiceCampo, S(codiceCampo), calcolato);
	}
	
	
	protected void controllaSTARTUP(String startUp, long minoreParam1, long minoreParam2, String codErrore, int tipoErrore)
	{
		controllaMinoreDelMinimo(startUp, minoreParam1, minoreParam2, codErrore, tipoErrore);
	}
	
	protected void controllaACE(String ace, long minoreParam1, long minoreParam2, String codErrore, int tipoErrore)
	{
		controllaMinoreDelMinimo(ace, minoreParam1, minoreParam2, codErrore, tipoErrore);
	
	}
	
	/**
	 * The expected value is the larger parameter. For example, max(-500, 1200)=1200 is recorded
	 * and then checked for equality.
	 */
	protected void controllaRedditoImponibile(String codiceCampo, long maggioreParam1, long maggioreParam2, int tipoErrore)
	{
		long calcolato = Math.max(maggioreParam1, maggioreParam2);
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo,calcolato,tipoErrore);
	}
	
	/**
	 * The lower bound is RF068 column 7 plus RK018 and RK019 column 4 from each RK module. RK017
	 * column 4 is added only when RK017 column 2 equals 1; a shortfall is reported as 5449.
	 */
	protected void controllaAccontiVersati(String codice) {
		long limite = L("RF06800700000001");

		for (int m=1; m<=doc.dich.maxModuliDaQuadro("RK"); m++) {
			limite += L("RK018004" + Util.formNum(8,m));
			limite += L("RK019004" + Util.formNum(8,m));
		}
		if (L("RK01700200000001") == 1) {
			limite += L("RK01700400000001");
		}

		if (L(codice) < limite)
		DIA(((InfUnico)d.getInf()).CONFERMA, "5449", codice, S(codice), limite);
	}
	
	/**
	 * Rows 10 and 11 of each RK module count toward the total only when their column 2 equals 1.
	 * For example, row 10 with 1 and 300 plus row 11 with 0 and 200 gives 300. The total is
	 * recorded, and a mismatch is reported as 5420.
	 */
	protected void controllaAccontiCeduti(String codice) {
		
		long calcolato = 0;
		for (int m=1; m<=doc.dich.maxModuliDaQuadro("RK"); m++) {
			for (int r=10; r<=11; r++) {

				if (L("RK" + Util.formNum(3,r) + "002" + Util.formNum(8,m)) == 1) {
					calcolato += L("RK" + Util.formNum(3,r) + "004" + Util.formNum(8,m));
				}
			}	
		}
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato)
		DIA(((InfUnico)d.getInf()).CONFERMA, "5420", codice, S(codice), calcolato);
	}

	/**
	 * Without RF, the source is RJ015 column 1; with RF, it is RF063 column 1 plus RF073 column 2.
	 * A positive source sets REDDITO. Zero or a negative source sets PERDITA to its absolute
	 * value, and the other field keeps its earlier value.
	 */
	protected void impostaREDDITO_PERDITA(){
		long comodo=0;
		if( ! doc.dich.esisteQuadro("RF"))
		{
			comodo = L("RJ01500100000001");
			if (comodo > 0) REDDITO = comodo;
			else PERDITA = Math.abs(comodo);
			}
		else {
	 		comodo = L("RF06300100000001") + L("RF07300200000001");
			if (comodo > 0) REDDITO = comodo;
			else PERDITA = Math.abs(comodo);
			}
	}
	
	protected long[] impostaREDDITO_IMP_PERD(){
		determinaREDDITO_IMP();
		// Index 0 holds the income and index 1 the loss; without a branch that sets it, each stays
		// 0.
		long [] valori= new long[2];//[0]=reddito,[1]=perdita
		
		long reddito = 0, perdita = 0;
					   
		// For an operative subject the income is never below REDDITO_MINIMO; the loss, from the
		// taxable income or, with a minimum income, from the uncompensated losses, is reduced by
		// exempt proceeds but not below zero.
		if (isSoggettoOperativo()) {
			// The MN marker is written as "X" for an operative subject and as an empty string
			// otherwise.
			inserisciCampo("MN00000000000001","X");
			
			reddito = Math.max(REDDITO_MINIMO, REDDITO_IMP);
		
			// Example: a minimum of 0, REDDITO_IMP of -1000 and exempt proceeds of 300 give an
			// income of 0 and a loss of 700. With a minimum of 500, the income is 500 and the loss
			// comes from PERDITE_NON_COMPENSATE instead.
			if (REDDITO_MINIMO == 0){
				
				if (REDDITO_IMP <0 )
				 perdita = Math.max(0, Math.abs(REDDITO_IMP)-PROVENTI_ESENTI);
			}
			else
				perdita = Math.max(0, PERDITE_NON_COMPENSATE - PROVENTI_ESENTI);	
		}//fine soggetto operativo
		else{
			inserisciCampo("MN00000000000001","");
			// Example: REDDITO_IMP -1000, exempt proceeds 100 and RS125 -600 give a loss of
			// min(900, 600)=600. When this condition fails, only the income is set, to the larger
			// of REDDITO_IMP and REDDITO_MINIMO.
			if (L(REDDITO_MINIMO_PARTECIPAZIONE)==0 && L(REDDITO_IMPONIBILE_MINIMO)<0)//senza reddito minimo da partecipazione e con RS125 negativo
			{
				if (REDDITO_IMP>=0)
				reddito = REDDITO_IMP;
				else
					perdita = Math.min(Math.max(0,Math.abs(REDDITO_IMP)-PROVENTI_ESENTI),Math.abs(L(REDDITO_IMPONIBILE_MINIMO)));
				
			}
			else
				reddito = Math.max(REDDITO_IMP, REDDITO_MINIMO);
			
			
		}
		valori[0] = reddito;
		valori[1] = perdita;
		return valori;
	}
	
	
	/**
	 * controllo impostato per capire se soggetto e' operativo
	 */
	public boolean isSoggettoOperativo()
	{
		int[] valoriOperativita ={2, 3, 7, 8, 9, 99};
		String rigaOperativita ="RS116";
		// The order matters. An existing RS116 column 001 or A00, column 4 equal to 3, or column 4
		// equal to 2 with column 2 in the list returns true before column 3 is looked at.
		if (doc.dich.esisteCampo(rigaOperativita+"001"+"00000001") ||
		    doc.dich.esisteCampo(rigaOperativita+"A00"+"00000001") ||
		    L(rigaOperativita+"004"+"00000001")==3 )
			return true;
		else if (L(rigaOperativita+"004"+"00000001")==2 )
		{
			// The code is the same on every pass, so this loop tests whether RS116 column 2 is one
			// of the six listed values.
			for (int i=0; i<valoriOperativita.length; i++)
			{
				String codiceCampo =rigaOperativita+"002"+"00000001";
				if (L(codiceCampo) ==valoriOperativita[i])
					return true;
			}
		}//fine if
		// Column 3 equal to 1 returns false and overrides every later test, but not the tests
		// above it.
		if (L(rigaOperativita+"003"+"00000001")==1)
			return false;
		else if (doc.dich.esisteCampo(rigaOperativita+"000"+"00000001") ||
				  L(rigaOperativita+"004"+"00000001")==1 ||
		          L(rigaOperativita+"007"+"00000001")==1 ||
				  (L("RS12300300000001")>=L("RS12300200000001") && (L(rigaOperativita+"004"+"00000001")==0 ||
				                                                   L(rigaOperativita+"004"+"00000001") ==2)) )
			return true;
		// This is reached only when nothing above has returned; the same membership test on column
		// 2 decides the result.
		for (int i=0; i<valoriOperativita.length; i++)
		{
			String codiceCampo =rigaOperativita+"002"+"00000001";
			if (L(codiceCampo) ==valoriOperativita[i])
				return true;
		}
		return false;
		
	}
	
	
	/**
	 * metodo per calcolare il reddito minimo
	 */
	protected long calcolaRedditoMinimo()
	{
		// Example: RF058 column 3 at 400 and RS125 column 1 at 900 give 400 for an operative
		// subject and 900 otherwise.
		long calcolato = 0;
		if (isSoggettoOperativo())
		 calcolato= L("RF05800300000001"); 
		else 
			calcolato = Math.max(L("RF05800300000001"),L("RS12500100000001"));
		return calcolato;
	}
	
	
	
	protected void controllaPerditeScomputabili(String perdite_scomputabili,
			String perdite_scomputabili_prec_limitate,
			String perdite_scomputabili_prec_piene,
			String perdite_non_compensate_analitica,
			String perdite_non_compensate_forfetaria,
			String reddito,
			String perdita,
			String credito_fondi,
			String reddito_minimo) {
			
				// The parameters are eight-character prefixes, and each gets "00000001" appended.
				// The bound is the smallest of the usable losses, LIMITE_1 and LIMITE_2. With
				// losses of 5000, income 3000, loss 0, fund credit 200 and minimum 1000, LIMITE_1
				// is 3200, LIMITE_2 is 2200, and the bound is 2200.
				long PERDITE_SCOMPUTABILI = Math.max(0,
				L(perdite_scomputabili_prec_limitate+"00000001") + L(perdite_scomputabili_prec_piene+"00000001") +
				L(perdite_non_compensate_analitica+"00000001") - L(perdite_non_compensate_forfetaria+"00000001"));
				
				long LIMITE_1 = Math.max(0,L(reddito+"00000001") - L(perdita+"00000001") + L(credito_fondi+"00000001"));
				long LIMITE_2 = Math.max(0,L(reddito+"00000001") + L(credito_fondi+"00000001") - L(reddito_minimo+"00000001"));
	
				long limite = Math.min(LIMITE_1, LIMITE_2);
				limite = Math.min(PERDITE_SCOMPUTABILI, limite);
				
				String codice = perdite_scomputabili + "00000001";
				if (L(codice) > limite)
				DIA(((InfUnico)d.getInf()).CONFERMA, "1027", codice, S(codice), limite);
			}
			
			protected void controllaPerditeNonCompensate(String perdite_non_compensate,
			                                             String perdite_non_compensate_analitica,
			                                             String perdite_non_compensate_forfetaria,
			                                             String reddito,
			                                             String credito_fondi,
			                                             String reddito_minimo) {
			
				// Example: 5000 analytic minus 1000 flat-rate gives 4000. With A at 2200, the
				// value recorded and checked is 1800.
				long PERDITE_RF = Math.max(0,
				L(perdite_non_compensate_analitica+"00000001") - L(perdite_non_compensate_forfetaria+"00000001"));
				
				long A = Math.max(0,L(reddito+"00000001") + L(credito_fondi+"00000001") - L(reddito_minimo+"00000001"));
				if (A<0)A=0;//se a<0 allora metto lo 0
				
				long calcolato = Math.max(0,PERDITE_RF - A);//>0
				
				String codice = perdite_non_compensate;
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);
			}
			
			protected void controllaACEImputabile(String codiceCampo, String reddito_imponibile, 
			                                      String StartUp){
			
				// Example: income 700, StartUp 100 and RS113 column 12 at 1000 give a deductible
				// amount of 600. Without column 11, the expected value is 1000-600=400, passed
				// through getValoreSePositivo.
				long ace_deducibile = Math.min(
				L(reddito_imponibile+"00000001")- L(StartUp+"00000001"),
				L("RS11301200000001"));
				
				String codice=codiceCampo+"00000001";
				
				long calcolato = 0;
				if (doc.dich.esisteCampo("RS11301100000001") &&L("RS11301100000001") > ace_deducibile)
				{
					if (L("RS11301100000001") > ace_deducibile)
					 calcolato = L("RS11301200000001") - L("RS11301100000001");
				}
				else
					calcolato = L("RS11301200000001") - ace_deducibile;
				calcolato = getValoreSePositivo(calcolato);
				inserisciCampo(codice,calcolato);
				controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
				
			}
			
			protected void controllaAltriDatiStartUP(String codiceCampo, String startUp, int tipoErrore)
			{
				// Unlike the prefix-based methods, this takes startUp as a full code. For example,
				// 500 in RS173 column 4 with startUp 300 gives 200, and with startUp 800 it gives
				// 0.
				long agev_deducibile = Math.min(L("RS17300400000001"), L(startUp));
				long calcolato = getValoreSePositivo(L("RS17300400000001")- agev_deducibile);
				inserisciCampo(codiceCampo, calcolato);
				controllaUguaglianza(codiceCampo, calcolato, tipoErrore);
			}
			
			protected void controllaAltriDatiPlusvalenza(String codiceCampo, String redditoImponibile, String totalePlusvalenza, int tipoErrore)
			{
				// Both arguments are full codes, and the expected value is the smaller of the two.
				long calcolato = Math.min(L(totalePlusvalenza), L(redditoImponibile));
				inserisciCampo(codiceCampo, calcolato);
				controllaUguaglianza(codiceCampo, calcolato, tipoErrore);
			}
			
			protected void controllaPerditePrecedenti(
					String perdite_limitate,
					String perdite_piene,
				    String reddito) {
				
				// Passes empty prefixes for perdita, credito_fondi and reddito_minimo, so those
				// three codes are just the module suffix.
				controllaPerditePrecedenti( perdite_limitate,
						perdite_piene,
						reddito,
						"",
						"",
						"");
			}	
			protected void controllaPerditePrecedenti(
				String perdite_limitate,
				String perdite_piene,
			    String reddito,
			    String perdita,
			    String credito_fondi,
			    String reddito_minimo) {
			
				long limite;
				double percentuale = 0.8;
				
				
				// The share of B allowed for limited losses is 80 percent unless B66 equals 3, in
				// which case it is 100 percent.
				if (I("B66") == 3) percentuale = 1.0;
			
				long A = Math.max(0,L(reddito+"00000001") + L(credito_fondi+"00000001")
				- L(reddito_minimo+"00000001"));
				
				long B = Math.max(0,L(reddito+"00000001") - L(perdita+"00000001") + L(credito_fondi+"00000001"));
						
				// Example: A at 3000 and B at 2000 with 0.8 give min(3000, 1600)=1600 as the cap
				// for limited losses; exceeding it is reported as 4190.
				limite = Math.min(A,Math.round(B*percentuale));
				if (limite < 0) limite = 0;
				String codice = perdite_limitate+"00000001";
				if (L(codice) > limite)
				DIA(((InfUnico)d.getInf()).CONFERMA, "4190",codice, S(codice), limite);
			
				codice = perdite_piene+"00000001";
				// Full losses may use only what remains after the declared limited losses. For
				// example, min(A,B)=2000 minus 1600 leaves 400. When nothing remains, any positive
				// amount is reported as 4476 instead of 4190.
				limite = Math.min(A, B);
				limite -= L(perdite_limitate+"00000001");
				limite = getValoreSePositivo(limite);
				
				if (L(codice) > 0 && limite == 0)
				DIA(((InfUnico)d.getInf()).CONFERMA, "4476", codice, S(codice), limite);
				
				else if (L(codice) > limite)
				DIA(((InfUnico)d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
			
				// The total code keeps the first five characters of perdite_limitate, followed by
				// "003" and module 00000001. It is recorded and checked only for frames TN and PN.
				codice = perdite_limitate.substring(0,5)+"003"+"00000001";
				limite=L(perdite_limitate+"00000001")+L(perdite_piene+"00000001");
			
				if (quadro.equals("TN") | quadro.equals("PN")){
					inserisciCampo(codice,limite);
					controllaUguaglianza(codice,limite,((InfUnico)d.getInf()).CONFERMA);
				}
			}
			
			protected void controllaPerditaRiportabile(long perdita)
			{	
				// A positive RF105 column 1 contributes no loss; otherwise its absolute value is
				// used.
				long perditaSIIQ = Math.abs(L("RF10500100000001"));
				if (L("RF10500100000001")>0)
					perditaSIIQ = 0;
				// The three runs use column pairs 1 and 5, 2 and 6, and 3 and 7 of rows RS044 and
				// RS045.
				Sezione sez = new SezionePerditeNonCompensate(d,doc,perditaSIIQ,
				                                              "RS044001","RS044005","RS045001","RS045005");
				sez.liquida();
				
				long perditaAddizionaleIres = 0;

				// The RQ043 column 5 value is used only when B10 is nonzero and RS045 column 2 is
				// absent; otherwise 0 is passed.
				if(L("B10")!=0 && !doc.dich.esisteCampo("RS04500200000001"))
					perditaAddizionaleIres = L("RQ04300500000001");//solo se non esiste RS04500200000001
				sez = new SezionePerditeNonCompensate(d,doc,perditaAddizionaleIres,
				                                      "RS044002","RS044006","RS045002","RS045006");
				sez.liquida();// perditaAddizionaleIres deve essere valore assoluto					
				
				sez = new SezionePerditeNonCompensate(d,doc,perdita,
				                                      "RS044003","RS044007","RS045003","RS045007");
				sez.liquida();// perdita deve essere valore assoluto
				
				
				String perdite_limitate = "RS04400400000001";
				String perdite_limitate_tot= "RS04400800000001";
				
				String perdite_piene= "RS04500400000001";
				String perdite_piene_tot = "RS04500800000001";
				
				// Column 4 of RS044 and RS045 must not exceed column 8 of the same row; an excess
				// is reported as 5432.
				if (L(perdite_limitate) > L(perdite_limitate_tot))
				DIA(((InfUnico)d.getInf()).CONFERMA, "5432", perdite_limitate, S(perdite_limitate), L(perdite_limitate_tot));
				
				if (L(perdite_piene) > L(perdite_piene_tot))
				DIA(((InfUnico)d.getInf()).CONFERMA, "5432", perdite_piene, S(perdite_piene), L(perdite_piene_tot));
			
			}
		protected void impostaTOT_REDDITO_DA_TRASPARENZA(){
				long calcolato=0;
				int numMaxMod=doc.dich.maxModuliDaQuadro("RF");
				
			
				// Sums the prefix over RF modules 1 through the RF module count. With no RF
				// modules, the total is 0.
				for (int indmod=1; indmod<=numMaxMod; indmod++) {
					String modello = Util.formNum(8,indmod);
					calcolato += L(REDDITO_DA_TRASPARENZA + modello );
				}
				TOT_REDDITO_DA_TRASPARENZA=calcolato;
				
			}
		
		protected void controllaCreditiAbruzzo(String codice)
		{
			long calcolato = 0;
			int tolleranza = 0;
			// This local shadows the quadro field: it is the first two characters of codice.
			String quadro = codice.substring(0,2);
			
			int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
			
			// Only positive RS102 column 6 values are summed, and each module that contributes
			// adds 1 to the tolerance.
			for (int indmod=1; indmod<=numMaxMod; indmod++) {
				String modello = Util.formNum(8,indmod);
				if (L("RS102006" + modello) > 0) {
					calcolato += L("RS102006" + modello);
					tolleranza++;
				}
			}
			
			// The cap is 16000 for RN and 80000 for GN; for any other prefix, the sum caps itself.
			long tetto = calcolato;
			if (quadro.equals("RN")) {
				tetto = 16000;
			}
			else if (quadro.equals("GN")) {
				tetto = 80000;
			}
			
			calcolato = Math.min(calcolato,tetto);			
			
			if (quadro.equals("RN")) {
				// For RN, the value is further limited to RN011 column 2 minus RS184 column 2,
				// through getValoreSePositivo.
				calcolato = getValoreSePositivo(Math.min(calcolato,(L("RN01100200000001") - L("RS18400200000001"))));
				
			}

			inserisciCampo(codice,calcolato);
			// Example for RN: modules with 10000 and 9000 sum to 19000 with a tolerance of 2, and
			// the cap gives at most 16000. A field above 16000 is reported as 1027; one off by
			// more than 2 from the expected value is reported as 1018, both on the first eight
			// characters of the code.
			if (L(codice) > tetto)
			DIA(((InfUnico)d.getInf()).CONFERMA, "1027", codice.substring(0,8), S(codice), tetto);
			
			else if (Math.abs(L(codice)-calcolato)>tolleranza)
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", codice.substring(0,8), S(codice), calcolato);
			
			controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		}

		/**
		 * Sums column colonna over rows inizio through fine inclusive, with modulo appended
		 * unchanged. When inizio is greater than fine, the sum is 0.
		 */
		protected long sommaRigheColonna(String quadro, int inizio, int fine, int colonna, String modulo) {
			
			long somma = 0;
			for (int i=inizio;i<=fine;i++) {
				somma += L(quadro + Util.formNum(3,i) + Util.formNum(3,colonna) + modulo);
			}
			
			return somma;
		}
 


	
		public QuadroLiquidazione(Trace d, ContenutoDocumento doc, String quadro,String quadroDaLiquidare) {
			super(d, doc, quadro,quadroDaLiquidare);
		}
		
		
}
