/*
 * Shared checks and derived values for the income-tax settlement quadri, kept in an abstract base
 * that concrete quadri extend. Each check reads declared field values through codes built from a
 * two-letter quadro, a row, a column and a module, derives a limit or an expected amount, and
 * either raises a DIA diagnostic when the declared value breaks the limit or writes the amount
 * with inserisciCampo and compares it. Protected fields carry state between steps:
 * impostaREDDITO_PERDITA fills REDDITO or PERDITA, impostaTOT_REDDITO_DA_TRASPARENZA fills its
 * total, and impostaREDDITO_IMP_PERD first runs the subclass's determinaREDDITO_IMP and then reads
 * REDDITO_IMP, REDDITO_MINIMO, PERDITE_NON_COMPENSATE and PROVENTI_ESENTI. Several methods also
 * build and run other Quadro or Sezione objects through liquida.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneIQuadroNI;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICOSC2015.QuadroRF;
import it.zallavo.entrate.sco.modUNICOSC2015.QuadroRK;
import it.zallavo.entrate.sco.modUNICOSC2015.QuadroRM;
import it.zallavo.entrate.sco.modUNICOSC2015.QuadroRQ;
import it.zallavo.entrate.sco.modUNICOSC2015.QuadroRS;
import it.zallavo.entrate.sco.modUNICOSC2015.QuadroRV;
import it.zallavo.entrate.sco.modUNICOSC2016.SezionePerditeNonCompensate;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneRKUtilizzoEccedenze;

/**
 * Classe che contiene i metodi necessari alla liquidazione in comune fra tutti i quadri.
 *
 */
public abstract class QuadroLiquidazioneG extends LiquidazioneGenerale {

	/**
	 * Implemented by each concrete quadro. impostaREDDITO_IMP_PERD calls it before reading
	 * REDDITO_IMP and the related fields, so whatever it assigns there is what the income/loss
	 * split uses.
	 */
	protected abstract void determinaREDDITO_IMP();
	
	/**
	 * controllaProspettoEccedenze verifica il prospetto delle eccedenze 
	 * @param primaRigaEccedenze tiene conto delle righe che non riguardano eccedenze
	 */
	protected void controllaProspettoEccedenze(int primaRigaEccedenze) {
		// The five codes cover consecutive rows starting at primaRigaEccedenze, all in column 001
		// of module 00000001. For example, with quadro "RN" and a start row of 10, the rows run
		// from 10 to 14.
		String eccedenzePrecedenti=quadro+Util.formNum(3, primaRigaEccedenze)+"001"+"00000001";
		String eccedenzeCompensate=quadro+Util.formNum(3, primaRigaEccedenze+1)+"001"+"00000001";
		String eccedenzeAttribuiteSoci=quadro+Util.formNum(3, primaRigaEccedenze+2)+"001"+"00000001";
		String eccedenzeAttribuiteConsolidato=quadro+Util.formNum(3, primaRigaEccedenze+3)+"001"+"00000001";
		String eccedenzeResidue=quadro+Util.formNum(3, primaRigaEccedenze+4)+"001"+"00000001";
		
		
		//controllo 101 EQ.101
		long calcolato=L(eccedenzePrecedenti)-L(eccedenzeCompensate);
		// The amount available to partners is previous surplus minus compensated surplus, floored
		// at zero. With previous 1000 and compensated 1200 it becomes 0, so any positive amount
		// given to partners raises 1027.
		if(calcolato<0)
			calcolato=0;
		if(L(eccedenzeAttribuiteSoci)>calcolato)
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",eccedenzeAttribuiteSoci,S(eccedenzeAttribuiteSoci),calcolato);

			//controllo 102 LE.102 
			calcolato=L(eccedenzePrecedenti)-L(eccedenzeCompensate)-L(eccedenzeAttribuiteSoci);
			if(calcolato<0)
				calcolato=0;
			if(L(eccedenzeAttribuiteConsolidato)>calcolato)
				DIA(((InfUnico)d.getInf()).CONFERMA,"1027",eccedenzeAttribuiteConsolidato,S(eccedenzeAttribuiteConsolidato),calcolato);
			
			//controllo 103 EXKDF.103
			String diagn="1017";
			// The same check reports 5407 instead of 1017 when the ASSISTENZA flag is set.
			if(((InfUnico)d.getInf()).ASSISTENZA)
				diagn="5407";
			// Skipped for quadro "GC". Otherwise the amount given to the consolidated group must
			// equal RK row 1 column 1 exactly, in either direction.
			if (!quadro.equals("GC")) {
				calcolato = L("RK00100100000001");
				if (L(eccedenzeAttribuiteConsolidato) != calcolato)
					DIA(((InfUnico)d.getInf()).CONFERMA, diagn, eccedenzeAttribuiteConsolidato, S(eccedenzeAttribuiteConsolidato),calcolato);
			}
	
		
		//controllo 104
		calcolato=L(eccedenzePrecedenti)-L(eccedenzeCompensate)-L(eccedenzeAttribuiteSoci)-L(eccedenzeAttribuiteConsolidato);
		// The residue is what remains after all three uses, floored at zero, for example 1000 -
		// 300 - 200 - 100 = 400. It is written into the residue field and then compared with the
		// declared value.
		if(calcolato<0)
			calcolato=0;
		inserisciCampo(eccedenzeResidue,calcolato);
		controllaUguaglianza(eccedenzeResidue,calcolato,((InfUnico)d.getInf()).CONFERMA);
		
	}
	

	
	
	/**
	 * Builds a CE settlement from total income (RN006 col. 5 plus RN001 col. 1), gross tax and net
	 * tax, and runs it. The returned sum of CE026 col. 1 and RF068 col. 3 is read only after
	 * liquida, so it reflects that settlement.
	 */
	protected long calcolaCreditiImpostaEstere(){
		long reddito_complessivo = L("RN00600500000001")+L("RN00100100000001");
		long imposta_lorda = L("RN00900100000001");
		long imposta_netta = L("RN01100200000001");

		boolean effettuaControlloRedditoImposte = false;
		// The income/tax control handed to the CE settlement is enabled only when TRUST is not 3
		// and ADDIZIONALE_IRES is false.
		if((((InfUnico)d.getInf()).TRUST!=3)&&(!((InfUnico)d.getInf()).ADDIZIONALE_IRES)){ // trust 
			effettuaControlloRedditoImposte = true;
		}				
		
		// Takes the model year's decimal digits from the third one on, so 2015 gives "15" and the
		// section name "U15_SezioneRedditiEsteri_CE".
		String suffAnno=String.valueOf(((InfUnico)d.getInf()).ANNO_MODELLO).substring(2);
		
		Quadro q=new QuadroCEGenerale(d,doc,"CE",
				"U"+suffAnno+"_SezioneRedditiEsteri_CE",
				reddito_complessivo,imposta_lorda,imposta_netta,
				((InfUnico)d.getInf()).aliquote,
				"U"+suffAnno+"_SezioneRedditiEsteri_CE_comma6",true,
				effettuaControlloRedditoImposte);
		
		q.liquida();		
		return L("CE02600100000001")+L("RF06800300000001");
		
	}
	
	/**
	 * Both start at zero. Each call of impostaREDDITO_PERDITA assigns only one of them and never
	 * clears the other.
	 */
	protected long REDDITO=0,PERDITA=0;
	protected void impostaREDDITO_PERDITA() {				
		// senza quadro RF il reddito/perdita si ricava da RJ15, altrimenti da RF63 col. 1 + RF73 col. 2;
		// un valore positivo e' REDDITO, altrimenti il suo valore assoluto e' PERDITA


		long comodo=0;
		if(!doc.dich.esisteQuadro("RF")) {
			comodo=L("RJ01500100000001");
			// A result of exactly zero is not REDDITO; it falls to the else branch and sets
			// PERDITA to 0.
			if(comodo>0)
			{
				REDDITO=comodo;			
			}
			else
				PERDITA=Math.abs(comodo);
		}
		else {
			comodo=L("RF06300100000001")+L("RF07300200000001");
			if(comodo>0)
			{
				REDDITO=comodo;			
			}
			else
				PERDITA=Math.abs(comodo);			
		}

	}
	
	/**
	 * These are read by impostaREDDITO_IMP_PERD. REDDITO_IMP is meant to be set in
	 * determinaREDDITO_IMP, and TOT_REDDITO_DA_TRASPARENZA is filled by
	 * impostaTOT_REDDITO_DA_TRASPARENZA.
	 */
	protected long REDDITO_IMP=0;
	protected long PERDITE_NON_COMPENSATE=0;
	protected long PROVENTI_ESENTI=0;
	protected long TOT_REDDITO_DA_TRASPARENZA=0;
	
	protected long REDDITO_MINIMO=0;
	protected String PERDITE_ESERCIZIO="RS04400300000001";
	protected String PERDITE_ILLIMITATE="RS05000300000001";
	/**
	 * These field codes are protected and not final, so a subclass can point the shared
	 * computations at different rows.
	 */
	protected String REDDITO_IMPONIBILE_MINIMO="RS12500100000001";
	protected String REDDITO_MINIMO_PARTECIPAZIONE="RF05800300000001";
	/**
	 * This code has only quadro, row and column; impostaTOT_REDDITO_DA_TRASPARENZA appends each
	 * module number to it.
	 */
	protected String REDDITO_DA_TRASPARENZA="RF090002";	
	
	protected void coerenzaQuadri() {
		// When the document has no RS quadro and both RS107 columns read as zero, 5622 is raised
		// on column 1 with an empty value.
		if(!doc.esisteQuadro("RS")) {
			String codice="RS10700100000001";
			if(L("RS10700200000001")==0&&L("RS10700100000001")==0) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"5622",codice,"");
			}
		}
		

		// Everything below runs only in ASSISTENZA mode.
		if(!((InfUnico)d.getInf()).ASSISTENZA)
			return;

		String dataInizio="B62";
		String dataFine="B63";
		
		// rcAppoConferma is passed as the error type to the maritime-income section.
		int rcAppoBloccante=16;
		int rcAppoConferma=16;
				
		Quadro q;
		Sezione sez;

		// Each quadro present in the document is settled in a fixed order: RF, RV, RS, RQ, RK, RM,
		// NI, and finally the RJ day-count check.
		if(doc.esisteQuadro("RF")) {
			q=new QuadroRF(d,doc,"RF",((InfUnico)d.getInf()).CONFERMA,false);
			q.liquida();
			
			// The maritime section works on the current quadro and receives the RJ014, RF010 and
			// RF037 column 1 codes.
			sez=new RedditoPerditaImpreseMarittime(d,doc,quadro,
					"RJ01400100000001",
					"RF01000100000001",
					"RF03700100000001",
					rcAppoConferma
					);
			sez.liquida();
		}
			
		if(doc.esisteQuadro("RV")) {
			q=new QuadroRV(d,doc,"RV","U60");
			q.liquida();
		}
		
		if(doc.esisteQuadro("RS")) {
			q=new QuadroRS(d,doc,"RS",false);
			q.liquida();
		}
		
		if(doc.esisteQuadro("RQ")) {
			q=new QuadroRQ(d,doc,"RQ",false);
			q.liquida();
		}
		
		if(doc.esisteQuadro("RK")) {
			q=new QuadroRK(d,doc,"RK",false);
			q.liquida();

			// RK also runs the surplus-usage section, using BLOCCANTE_NO_BP as its severity.
			sez=new SezioneRKUtilizzoEccedenze(d,doc,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
			sez.liquida();
		}
		
		if(doc.esisteQuadro("RM")) {
			q=new QuadroRM(d,doc,"RM",false);
			q.liquida();
		}		
		
		if(doc.esisteQuadro("NI")) {
			// The NI section gets the number of NI modules and the B62/B63 codes as its start and
			// end fields.
			sez=new SezioneIQuadroNI(d,doc,doc.dich.maxModuliDaQuadro("NI"),dataInizio,dataFine);		
			sez.liquida();			
		}
		if(doc.esisteQuadro("RJ")) {
			
			//controllo 8
			
			String modulo="";
			String riga="";
			String codice="";
			
			// Control 8 checks column 9 of rows 2 to 7 in every RJ module. Each value must not
			// exceed the number of days from DATA_INIZIO to DATA_FINE as counted by
			// Util.countDays; a larger value raises 5477.
			for(int m = 1; m <= doc.dich.maxModuliDaQuadro("RJ"); m++) {
				modulo=Util.formNum(8,m);
				for(int r=2;r<=7;r++) {
					riga=Util.formNum(3,r);
					codice="RJ"+riga+"009"+modulo;
					
					// This gives the same count on every iteration, since it depends only on the
					// two dates.
					int numGG=Util.countDays(((InfUnico)d.getInf()).DATA_INIZIO,((InfUnico)d.getInf()).DATA_FINE);
					if(I(codice)>numGG) {
						DIA(((InfUnico)d.getInf()).CONFERMA,"5477",codice,S(codice),numGG);
					}
				}
			}			
			return;
		}
		
	}
	
	/**
	 * controllaLiberalita verifica il controllo 1
	 * 
	 */
	protected void controllaLiberalita(String codice,long reddito) {
		// The limit is 10% of income minus RS184 col. 1, rounded, then capped at 70000. For
		// example, 500000 - 100000 gives 40000, while 1000000 - 0 gives 100000, which is cut to
		// 70000.
		long param2=getValoreSePositivo(Math.round((reddito-L("RS18400100000001"))*0.1));
		long limite=Math.min(70000, param2);
		//controllo 1
		if(L(codice)>limite)
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),limite);
	}
	
	/**
	 * controllaCreditoFondi verifica: controllo 5 
	 * 
	 */
	protected void controllaCreditoFondi(String codice) {
		//controllo 5
		long limite=L("RF06800200000001");

		// This is a lower bound. The field must be at least RF068 col. 2, otherwise 5444 is
		// raised.
		if(L(codice)<limite){
			DIA(((InfUnico)d.getInf()).CONFERMA,"5444",codice,S(codice),limite);
		}		
	}
	
	/**
	 * controllaAltriCrediti verifica: controllo 6 
	 * 
	 * @param codice
	 */
	protected void controllaAltriCrediti(String codice) {
		//controllo 6
		long limite=L("RF06800400000001");

		// For TN codes the lower bound also includes TN014 col. 1.
		if(codice.substring(0, 2).equals("TN"))
			limite+=L("TN01400100000001");
		
		if(L(codice)<limite){
			DIA(((InfUnico)d.getInf()).CONFERMA,"5446",codice,S(codice),limite);
		}		
		
	}
		
	/**
	 * controllaRitenute verifica: controllo 7 di RF RN e PN, controllo 7 di GN TN
	 * @param codice
	 */
	protected void controllaRitenute(String codice) {
		//controllo 7
		long limite=L("RF06800500000001");

		// The lower bound is RF068 col. 5 plus RS108 col. 2 from every RS module, numbered from 1
		// up to the RS module count.
		for(int m=1;m<=doc.dich.maxModuliDaQuadro("RS");m++) {
			limite=limite+L("RS108002"+Util.formNum(8, m));
		}

		if(L(codice)<limite){
			DIA(((InfUnico)d.getInf()).CONFERMA,"5447",codice,S(codice),limite);
		}				
	}
	
	/**
	 * controllaEccedenza verifica:
	 * 
	 * -controllo 8 di RF RN e PN
	 * -controllo 8 per GN TN
	 * @param codice
	 */
	protected void controllaEccedenza(String codice) {
		boolean isGN=isGN(codice);
		long limite=0L;
		int numMod=doc.dich.maxModuli();
		// The loop starts at module 0 and runs through maxModuli of the whole declaration, so the
		// code ending in 00000000 is summed too. RF068 col. 6 is added only when the checked code
		// does not start with "GN".
		for(int i=0;i<=numMod;i++) {
			String mod=Util.formNum(8,i);
			limite=limite+L("RV066001"+mod);
			if(!isGN)
				limite=limite+L("RF068006"+mod);
		}
		if(L(codice)<limite)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA,"5448",codice,S(codice),limite);
		}			
		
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
	 * This and the next two methods share one pattern: they take an RS value as the expected
	 * amount, write it into the target field, and compare it with code 1017 at the caller's
	 * severity.
	 */
	protected void controllaStartupVocazioneSociale(String codiceCampo,int tipoErrore) {
		long calcolato=L("RS17400100000001");
		inserisciCampo(codiceCampo,calcolato);
		controllaCampoCalcolato(codiceCampo, calcolato, tipoErrore, "1017");
	}

	protected void controllaStartupInnovative(String codiceCampo,int tipoErrore) {
		long calcolato=L("RS17400200000001");
		inserisciCampo(codiceCampo,calcolato);
		controllaCampoCalcolato(codiceCampo, calcolato, tipoErrore, "1017");
	}
	
	protected void controllaErogazionePartitiPolitici(String codiceCampo,int tipoErrore) {
		long calcolato=L("RS15600100000001");
		inserisciCampo(codiceCampo,calcolato);
		controllaCampoCalcolato(codiceCampo, calcolato, tipoErrore, "1017");
	}	


	
	/**
	 * Reports the field's own value alongside the expected one whenever they differ, in either
	 * direction.
	 */
	protected void controllaCampoCalcolato(String codiceCampo, long calcolato, int tipoErrore , String codErrore) {
		if(L(codiceCampo)!=calcolato) {
			DIA(tipoErrore,codErrore,codiceCampo,S(codiceCampo),calcolato);
		}
	}
	
	protected void controllaOneriDetraibili(int riga,int numColonne,String quadroCampo,String quadroCheck) {
		controllaRiga(riga, numColonne,quadroCampo,quadroCheck);
	}
	
	protected void controllaAltriDati(int riga,int numColonne,String quadroCampo,String quadroCheck) {
		controllaRiga(riga, numColonne,quadroCampo,quadroCheck);
	}
	
	/**
	 * For each column from 1 to numColonne, the quadroCampo field must be at least the field with
	 * the same row and column in quadroCheck, both in module 00000001. With numColonne 0 nothing
	 * is checked. A shortfall raises 5465.
	 */
	protected void controllaRiga(int riga, int numColonne,String quadroCampo,String quadroCheck) {
			String codice = null;
			long calcolato=0;
			for(int i = 1; i <= numColonne; i++) {
				codice = quadroCampo + Util.formNum(3, riga) + Util.formNum(3, i) + "00000001";
				calcolato = L(quadroCheck + Util.formNum(3, riga) + Util.formNum(3, i) + "00000001");
				if (L(codice) < calcolato) {
					DIA(((InfUnico)d.getInf()).CONFERMA, "5465", codice, S(codice), calcolato);
				}
			}
	}


	/**
	 * Only checks an upper bound against the smaller parameter; it never writes the field.
	 */
	protected void controllaMinoreDelMinimo(String codiceCampo,long minoreParam1,long minoreParam2,String codErrore,int tipoErrore) {
		long calcolato= Math.min(minoreParam1, minoreParam2);
		if(L(codiceCampo) > calcolato) {
			DIA(tipoErrore,codErrore,codiceCampo,S(codiceCampo),calcolato);
		}
	}

	
	
	protected void controllaSTARTUP(String STARTUP,long minoreParam1,long minoreParam2,String codErrore ,int tipoErrore ) {
		// Uses the inherited min, then writes and compares with the caller's error code through
		// the four-argument controllaUguaglianza.
		double calcolato=min(minoreParam1,minoreParam2);
		inserisciCampo(STARTUP,calcolato);
		controllaUguaglianza(STARTUP, calcolato, tipoErrore,codErrore);		
	}	
		
	protected void controllaACE( String ACE ,long minoreParam1,long minoreParam2, String codErrore,int tipoErrore) {
		double calcolato=min(minoreParam1,minoreParam2);
		inserisciCampo(ACE,calcolato);
		controllaUguaglianza(ACE, calcolato, tipoErrore,codErrore);
	}

	/*CONTROLLO 17 REDDITO IMPONIBILE*/
	protected void controllaRedditoImponibile(String codiceCampo,double maggioreParam1,double maggioreParam2,int tipoErrore) {
		// The larger of the two is written, then compared through the three-argument
		// controllaUguaglianza, which takes no error code.
		double calcolato=Math.max(maggioreParam1,maggioreParam2);
		inserisciCampo(codiceCampo,calcolato);
		controllaUguaglianza(codiceCampo,calcolato,tipoErrore);
	}
	

	/*controllo 18  - ACCONTI VERSATI */
	protected void controllaAccontiVersati(String codice) {
		long limite=L("RF06800700000001");
		
		// The lower bound adds RK018 and RK019 col. 4 from every RK module to RF068 col. 7. RK017
		// col. 4 is added only when RK017 col. 2 equals 1.
		for(int m=1;m<=doc.dich.maxModuliDaQuadro("RK");m++) {
			limite=limite+L("RK018004"+Util.formNum(8, m))+L("RK019004"+Util.formNum(8, m));
		}

		if(L("RK01700200000001")==1) {		
			limite=limite+L("RK01700400000001");
		}	
		
		if(L(codice)<limite){
			DIA(((InfUnico)d.getInf()).CONFERMA,"5449",codice,S(codice),limite);
		}
		
	}
	

	/*CONTROLLO 20 - ACCONTI CEDUTI */
	protected void controllaAccontiCeduti(String codice) {

		//controllo 20
				
		long calcolato=0;

		// Only rows whose column 2 flag equals 1 count. For example, row 10 with flag 1 and amount
		// 500, and row 11 with flag 0 and amount 300, give 500 for that module.
		for(int m=1;m<=doc.dich.maxModuliDaQuadro("RK");m++) {
			for(int r=10;r<=11;r++) {
				if(L("RK"+Util.formNum(3, r)+"002"+Util.formNum(8, m))==1)
					calcolato=calcolato+L("RK"+Util.formNum(3, r)+"004"+Util.formNum(8, m));
			
			}
		}
		inserisciCampo(codice,calcolato);
		
		if(L(codice)!=calcolato) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"5420",codice,S(codice),calcolato);
		}
	}

	/**
	 * Returns {reddito, perdita}. In the operative branch both can be non-zero when REDDITO_MINIMO
	 * is set, because the loss then comes from PERDITE_NON_COMPENSATE.
	 */
	protected long[] impostaREDDITO_IMP_PERD() {
		long[] valori = new long[2];
		
		determinaREDDITO_IMP();
	
		long reddito=0;
		long perdita=0;
		
		if(isSoggettoOperativo()) {	
			inserisciCampo("MN00000000000001", "X");
			// Example with no minimum: REDDITO_IMP -1000 and PROVENTI_ESENTI 200 give reddito 0
			// and perdita 800.
			reddito=Math.max(REDDITO_MINIMO,REDDITO_IMP);
			// With no minimum income, a loss is the absolute REDDITO_IMP reduced by
			// PROVENTI_ESENTI and floored at 0. Otherwise the loss is the non-compensated losses
			// minus PROVENTI_ESENTI, also floored at 0.
			if(REDDITO_MINIMO==0)
			{
				if(REDDITO_IMP<0)
					perdita=Math.max(0,Math.abs(REDDITO_IMP)-PROVENTI_ESENTI);
			}
			else {
				perdita=Math.max(0,PERDITE_NON_COMPENSATE-PROVENTI_ESENTI);
			}
		}
		else { 
			inserisciCampo("MN00000000000001", "");
			// When the minimum-participation field is zero and RS125 col. 1 is negative, the loss
			// is capped by the absolute value of RS125. For example, REDDITO_IMP -1000,
			// PROVENTI_ESENTI 200 and RS125 -500 give min(800, 500) = 500. Otherwise reddito is
			// the larger of REDDITO_IMP and REDDITO_MINIMO, and perdita stays 0.
			if((L(REDDITO_MINIMO_PARTECIPAZIONE)==0)&&(L(REDDITO_IMPONIBILE_MINIMO)<0)) {
				if(REDDITO_IMP>=0) // REDDITO_IMP >= 0
					reddito=REDDITO_IMP;
				else // REDDITO_IMP < 0 e PROVENTI_ESENTI
					perdita=Math.min(Math.max(0, Math.abs(REDDITO_IMP)-PROVENTI_ESENTI),Math.abs(L(REDDITO_IMPONIBILE_MINIMO)));
			}
			else {
				reddito=Math.max(REDDITO_IMP,REDDITO_MINIMO);	
			}
		}
		valori[0] = reddito;
		valori[1] = perdita;
		return valori;
	}
	
	@Override
	public boolean isSoggettoOperativo() {
		int[] valoriOperativita = {2,3,7,8,9,99};
		String rigaOperativita = "RS116";
		// These tests run in order. Operative is true at once if RS116 col. 1 or column A00
		// exists, or if col. 4 equals 3.
		if(doc.dich.esisteCampo(rigaOperativita + "001" + "00000001") || 
				doc.dich.esisteCampo(rigaOperativita + "A00" + "00000001") ||
				L(rigaOperativita + "004" + "00000001") == 3) {
			return true;
		}
		// With col. 4 equal to 2, col. 2 holding any of the listed values also makes the subject
		// operative.
		if(L(rigaOperativita+"004"+"00000001")==2) {
			for(int i=0;i<valoriOperativita.length;i++) {
				String codiceCampo = rigaOperativita + "002" + "00000001";
				if (L(codiceCampo) == valoriOperativita[i]) {
					return true;
				}					
			}
		}
		// Col. 3 equal to 1 makes it non-operative, unless one of the earlier tests already
		// returned true.
		if(L(rigaOperativita+"003"+"00000001")==1)				
		{
			return false;
		}
		
		// When column 000 is absent, col. 4 and col. 7 are not 1, and either RS123 col. 3 < col. 2
		// or col. 4 is neither 0 nor 2, the result depends on col. 2 being in the list. For
		// example, col. 2 = 5 gives false and 7 gives true. If any of those conditions fails, the
		// result is true.
		if((!doc.dich.esisteCampo(rigaOperativita + "000" + "00000001")) &&
				L(rigaOperativita+"004"+"00000001") != 1 && 
				L(rigaOperativita+"007"+"00000001") != 1 && 
				(L("RS12300300000001") < L("RS12300200000001") || (L(rigaOperativita+"004"+"00000001")!=0 && L(rigaOperativita+"004"+"00000001") != 2))) {
						
			for(int i=0;i<valoriOperativita.length;i++) {
				String codiceCampo = rigaOperativita + "002" + "00000001";
				if (L(codiceCampo) == valoriOperativita[i]) {
					return true;
				}					
			}
		}
		else {					
			return true;	
		}
		
		return false;
	}

	protected long calcolaRedditoMinimo() {
		long calcolato=0;
		// For an operative subject only RF058 col. 3 counts. Otherwise the larger of RF058 col. 3
		// and RS125 col. 1 is used, so 300 and 500 give 500.
		if(isSoggettoOperativo())
			calcolato=L("RF05800300000001");
		else
			calcolato=Math.max(L("RF05800300000001"),L("RS12500100000001"));
		return calcolato;
	}

	protected void controllaPerditeScomputabili(String perdite_scomputabili,String perdite_scomputabili_prec_limitate,String perdite_scomputabili_prec_piene,String perdite_non_compensate_analitica, String perdite_non_compensate_forfetaria, String reddito,String perdita,String credito_fondi,String reddito_minimo) {
			// Every parameter is a code without module, and 00000001 is appended. Example: limited
			// 300, full 200, analytic 100 and flat 0 give losses of 600. Income 1000, loss 0,
			// credit 50 and minimum 700 give LIMITE_1 = 1050 and LIMITE_2 = 350, so the cap is
			// 350.
			long PERDITE_SCOMPUTABILI =Math.max(0,
					L(perdite_scomputabili_prec_limitate+"00000001")+
					L(perdite_scomputabili_prec_piene+"00000001")+
					L(perdite_non_compensate_analitica+"00000001")-
					L(perdite_non_compensate_forfetaria+"00000001"));

			long LIMITE_1=Math.max(0, 
					L(reddito+"00000001")-
					L(perdita+"00000001")+
					L(credito_fondi+"00000001"));
			long LIMITE_2=Math.max(0, 
					L(reddito+"00000001")+
					L(credito_fondi+"00000001")-
					L(reddito_minimo+"00000001"));

			long limite=Math.min(LIMITE_1,LIMITE_2);
			limite=Math.min(PERDITE_SCOMPUTABILI, limite);		
			String codice=perdite_scomputabili+"00000001";
			if(L(codice)>limite){
				DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),limite);
			}		
		}
	
	protected void controllaPerditeNonCompensate(String perdite_non_compensate,String perdite_non_compensate_analitica,String perdite_non_compensate_forfetaria, String reddito,String credito_fondi,String reddito_minimo) {
		long PERDITE_RF = Math.max(0, 
				L(perdite_non_compensate_analitica+"00000001")-
				L(perdite_non_compensate_forfetaria+"00000001"));
		long A = Math.max(0, 
				L(reddito+"00000001")+
				L(credito_fondi+"00000001")-
				L(reddito_minimo+"00000001"));
		if(A<0) A = 0;
		// Non-compensated losses are the analytic minus flat losses, less what income plus credit
		// exceeds the minimum by. For example, 800 - 100 = 700, and A = 500 + 0 - 200 = 300, so
		// 400 is written and compared.
		long calcolato= Math.max(0, PERDITE_RF-A);

		String codice=perdite_non_compensate;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);		
	}
	
	protected void controllaACEImputabile(String codiceCampo, String reddito_imponibile,String StartUp) {

		//controllo 19
		long ace_deducibile=getValoreSePositivo(Math.min(L(reddito_imponibile+"00000001")-L(StartUp+"00000001")-L("RS18400100000001"), L("RS11301200000001")));
				
		String codice=codiceCampo+"00000001";
	
		long calcolato=0;
		// Col. 11 is used in place of the deductible amount only if it exists and exceeds it.
		// Continuing the example, with col. 11 absent the result is 600 - 300 = 300, which the
		// field may not exceed.
		if(doc.dich.esisteCampo("RS11301100000001") && L("RS11301100000001")>ace_deducibile) {
			if(L("RS11301100000001")>ace_deducibile)
				calcolato=L("RS11301200000001")-L("RS11301100000001");
		}	
		else
			calcolato=L("RS11301200000001")-ace_deducibile;
		
		calcolato=getValoreSePositivo(calcolato);

		controllaMinoreUguale(codice,calcolato,d.getInf().CONFERMA);
	}	
	
	protected void controllaAltriDatiStartUP(String codiceCampo,String startUp,int tipoErrore) {
		
		// Unlike controllaACEImputabile, startUp is a complete field code with no module appended.
		// RS173 col. 4 of 500 and startUp 200 give 300.
		long agev_deducibile=Math.min(L("RS17300400000001"),L(startUp));
		
		long calcolato=getValoreSePositivo(L("RS17300400000001")-agev_deducibile);
		inserisciCampo(codiceCampo,calcolato);
		controllaUguaglianza(codiceCampo,calcolato,tipoErrore);
	}	
	
	/*
	* L'importo calcolato e' il minore tra il totale della plusvalenza e il reddito imponibile.
	*/
	protected void controllaAltriDatiPlusvalenza(String codiceCampo,String redditoImponibile,String totalePlusvalenza,int tipoErrore) {
		long calcolato=Math.min(L(totalePlusvalenza),L(redditoImponibile));
		inserisciCampo(codiceCampo,calcolato);
		controllaUguaglianza(codiceCampo,calcolato,tipoErrore);
	}
	
	/*CONTROLLO 15 21 22 23 24 PERDITE PRECEDENTI */
	protected void controllaPerditePrecedenti(String perdite_limitate,String perdite_piene,String reddito) {
		controllaPerditePrecedenti(perdite_limitate, perdite_piene, reddito,"","","");		
	}

	
	protected void controllaPerditePrecedenti(String perdite_limitate,String perdite_piene,String reddito ,String perdita ,String credito_fondi ,String reddito_minimo) {
		// Previous limited losses may offset 80% of income, or the full amount when B66 equals 3.
		double percentuale=0.8;
		if(I("B66")==3) {
			percentuale=1;
		}
		
		long A=Math.max(0, L(reddito+"00000001")+L(credito_fondi+"00000001")-L(reddito_minimo+"00000001"));
		long B=Math.max(0, L(reddito+"00000001")-L(perdita+"00000001")+L(credito_fondi+"00000001"));

		// Example: income 1000, loss 0, credit 0 and minimum 300 give A = 700 and B = 1000. The
		// percentage cap is 800, so the limit is 700. Exceeding it raises 4190.
		long limite=Math.min(A,Math.round(B*percentuale));
	
		if(limite<0) limite=0;
		String codice=perdite_limitate+"00000001";

		if(L(codice)>limite){
			DIA(((InfUnico)d.getInf()).CONFERMA,"4190",codice,S(codice),limite);
		}		
		
		codice=perdite_piene+"00000001";
		// Full losses get what remains of min(A, B) after the declared limited losses. With
		// limited 500 that is 700 - 500 = 200. A zero remainder with any full amount declared
		// raises 4476 instead of 4190.
		limite=Math.min(A,B);
		limite=limite-L(perdite_limitate+"00000001");
		limite=getValoreSePositivo(limite);
		if(L(codice)>0&&limite==0){
			DIA(((InfUnico)d.getInf()).CONFERMA,"4476",codice,S(codice),limite);
		} else if(L(codice)>limite){
			DIA(((InfUnico)d.getInf()).CONFERMA,"4190",codice,S(codice),limite);
		}		
		
		
		//controllo 24
		codice=perdite_limitate.substring(0, 5)+"003"+"00000001";
		// Control 24 uses column 003 of the limited-loss row, taken from the first five characters
		// of its code. The total of limited plus full losses is written and compared only for TN
		// and PN.
		limite=L(perdite_limitate+"00000001")+L(perdite_piene+"00000001");
		
		if (quadro.equals("TN")||quadro.equals("PN")) {
			inserisciCampo(codice,limite);
			controllaUguaglianza(codice,limite,((InfUnico)d.getInf()).CONFERMA);
		}				
		
	}
	
	protected void controllaPerditaRiportabile(long perdita ) {	
	
		//controllo 15
		
		long perditaSIIQ=Math.abs(L("RF10500100000001"));
		// The SIIQ loss is the absolute value of RF105 col. 1 only when that value is zero or
		// negative. For example, -400 gives 400 and 250 gives 0.
		if(L("RF10500100000001")>0)
			perditaSIIQ=0;
		
		Sezione sez=new SezionePerditeNonCompensate(d,doc,perditaSIIQ,
				"RS044001","RS044005",
				"RS045001","RS045005"
				);

		sez.liquida();
		
		
		// Control 29 applies only when B10 is non-zero and just one of the two loss fields is
		// filled. That field is compared with RQ043 col. 5, but the diagnostic reports the perdita
		// argument as its limit.
		long perditaAddizionaleIres=L("RQ04300500000001");
		String diagn="5454";
		// The diagnostic code changes from 5454 to 5452 in ASSISTENZA mode.
		if(((InfUnico)d.getInf()).ASSISTENZA) {
			diagn="5452";
		}
		
		String perdite_limitate="RS04400200000001";
		String perdite_piene="RS04500200000001";
		
		//controllo 29
				
		if(L("B10")!=0 && L(perdite_piene)==0 && L(perdite_limitate) > perditaAddizionaleIres) 
			DIA(((InfUnico)d.getInf()).CONFERMA,diagn,perdite_limitate,S(perdite_limitate),perdita);

		if(L("B10")!=0 && L(perdite_limitate)==0 && L(perdite_piene) > perditaAddizionaleIres) 
			DIA(((InfUnico)d.getInf()).CONFERMA,diagn,perdite_piene,S(perdite_piene),perdita);

		
		//controllo 16
		if (L(perdite_piene) != 0 && L(perdite_limitate) != 0) {
			// Control 16: limited and full losses must not both be non-zero. The diagnostic
			// carries an empty value.
			DIA(((InfUnico)d.getInf()).CONFERMA, "5431", perdite_limitate, "");					
		}

		String perdite_limitate_tot="RS04400600000001";
		String perdite_piene_tot="RS04500600000001";
		
		// Each column-2 amount must not exceed the matching column-6 total.
		if(L(perdite_limitate) > L(perdite_limitate_tot)) { //controllo 17
			DIA(((InfUnico)d.getInf()).CONFERMA,"5432",perdite_limitate,S(perdite_limitate),L(perdite_limitate_tot));
		}

		if(L(perdite_piene) > L(perdite_piene_tot)) { //controllo 17
			DIA(((InfUnico)d.getInf()).CONFERMA,"5432",perdite_piene,S(perdite_piene),L(perdite_piene_tot));
		}

		// A second loss section runs on columns 3 and 7 with the perdita argument. Then column 4
		// is checked against the column-8 total in the same way.
		sez=new SezionePerditeNonCompensate(d,doc,perdita,//controllo 33
				"RS044003","RS044007",
				"RS045003","RS045007"
				);

		sez.liquida();
		
	
		perdite_limitate="RS04400400000001";
		perdite_limitate_tot="RS04400800000001";
		perdite_piene="RS04500400000001";
		perdite_piene_tot="RS04500800000001";
		
		if(L(perdite_limitate) > L(perdite_limitate_tot)) { //controllo 34
			DIA(((InfUnico)d.getInf()).CONFERMA,"5432",perdite_limitate,S(perdite_limitate),L(perdite_limitate_tot));
		}

		if(L(perdite_piene) > L(perdite_piene_tot)) { //controllo 34
			DIA(((InfUnico)d.getInf()).CONFERMA,"5432",perdite_piene,S(perdite_piene),L(perdite_piene_tot));
		}
		
	
	}
	

	
	
	protected void impostaTOT_REDDITO_DA_TRASPARENZA() {
		int indmod=0;
		long calcolato=0;

	
		// Sums the transparency-income field over RF modules, numbered from 1. With no RF modules
		// the total is 0.
		int numMaxMod=doc.dich.maxModuliDaQuadro("RF");
		for(indmod=1;indmod<=numMaxMod;indmod++) {
			String modello=Util.formNum(8, indmod);			
			calcolato=calcolato+L(REDDITO_DA_TRASPARENZA+modello);
		}	

		TOT_REDDITO_DA_TRASPARENZA=calcolato;
	}
	

	protected void controllaCreditiAbruzzo(String codice) {
		long calcolato=0;
		int tolleranza=0;
		// This local quadro hides the field and comes from the first two characters of the code.
		String quadro=codice.substring(0, 2);
		/*
		 * Importo spettante
		 * 16.000,00 RN
		 * 80.000,00 GN
		 * col. 6 (concorrente alla agevolazione)
		 */
		
		
		int numMaxMod=doc.dich.maxModuliDaQuadro("RS");
		// Only positive RS102 col. 6 values are summed. Each module that contributes adds one unit
		// to the tolerance used for the 1018 comparison.
		for(int indmod=1;indmod<=numMaxMod;indmod++) {
			String modello=Util.formNum(8, indmod);
			if(L("RS102006"+modello)>0) {
				calcolato=calcolato+L("RS102006"+modello);
				tolleranza++;
			}
		}
		long tetto=calcolato;

		// The cap is 16000 for RN and 80000 for GN; for other quadri it is the sum itself.
		if(quadro.equals("RN")) tetto=16000;
		else if(quadro.equals("GN")) tetto=80000;
		
		calcolato=Math.min(calcolato,tetto);
		// For RN the amount is also limited to RN011 col. 2 minus RS184 col. 2. Example: modules
		// of 10000 and 9000 give 19000 with tolerance 2, capped to 16000, then limited by 20000 -
		// 5000 to 15000. A declared 15001 is within tolerance.
		if(quadro.equals("RN"))	  calcolato=getValoreSePositivo(Math.min(calcolato, L("RN01100200000001")-L("RS18400200000001")));

		inserisciCampo(codice,calcolato);

		if(L(codice)>tetto) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice.substring(0, 8),S(codice),tetto);
		}else if(Math.abs(L(codice)-calcolato)>tolleranza) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice.substring(0, 8),S(codice),calcolato);
		}		
		
		controllaUguaglianza(codice, calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
	}

	public QuadroLiquidazioneG(Trace d, ContenutoDocumento doc, String quadro,
			String quadroDaLiquidare) {
		// Passes the document, the quadro code and the target quadro unchanged to
		// LiquidazioneGenerale.
		super(d, doc, quadro, quadroDaLiquidare);

	}

	/**
	 * Somma i valori della colonna indicata del quadro, dalla riga inizio alla riga fine, per il modulo dato.
	 */
	protected long sommaRigheColonna(String quadro,int inizio,int fine,int colonna,String modulo) {
		// Both row bounds are included, and modulo is appended as given. For example, rows 3 to 5
		// of column 2 sum three fields, and inizio > fine returns 0.
		long somma=0;
		for(int i=inizio;i<=fine;i++)
			somma+=L(quadro+Util.formNum(3, i)+Util.formNum(3, colonna)+modulo);
		return somma;
	}


}
