/*
 * Fills and cross-checks the RN fields of a return in one ordered pass, liquidaComponente, which
 * runs after preliquidaComponente has set up the section's output fields and dropped the TN, GN
 * and GC sections. Each RN value is derived from earlier RN rows or from the RJ, RF, RS, RU, RQ,
 * TR, CE and RK sections, passed to inserisciCampo, then checked by a controlla* method or by a
 * direct test that passes a code to DIA. Later rows read rows set earlier, so the steps must stay
 * in order: income or loss, minimum income, losses, deductions, the split of taxable income, the
 * derived amounts, credits, and finally the debt or credit. A field code is an eight-character
 * row-and-column id plus an eight-digit module number, so the RU and RS sums loop over every
 * module. Branches depend on flags of the InfUnico object, chiefly TRUST, ASSISTENZA, CONSOLIDATO,
 * TRASPARENZA and ADDIZIONALE_IRES.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * <p> Title: QuadroRN </p>
 * <p> Description: Quadro Redditi complessivi, Riepilogo Imposta, Determinazione debiti e crediti </p>
 */

public class QuadroRN extends QuadroLiquidazione {
	
	/**
	 * Sums eighteen RU fields across every RU module, subtracts RQ043017 and RQ062012, floors the
	 * result at zero, and passes it to inserisciCampo as RN018001. It then checks RN018001 against
	 * RN017001, so it must run after RN017001 is set. Example: RN017001 = 1000 and a credit of
	 * 1500 give an available amount of 1000, and a different RN018001 value gets code 5064;
	 * RN017001 = -200 with a credit of 300 gives 0 available plus code 5065.
	 */
	private void liquidaCreditiImprese()
	{
		String campoDiff="01700100000001";
		String codice,mioModello;
		double credito=0;
		String diagnostico5058="5058";
		String diagnostico5059="5059";
		// Outside ASSISTENZA the two bound checks below use codes 5062 and 5063 instead of 5058
		// and 5059.
		if (!((InfUnico)d.getInf()).ASSISTENZA) 
		{
			diagnostico5058="5062";
			diagnostico5059="5063";
		}

		//Calcola dei totali del quadro RU
		String campi[];
		// Modules are numbered from 1, and each one's fields end in its number as eight digits.
		int numMaxMod=doc.dich.maxModuliDaQuadro("RU");
		for (int indmod=1;indmod<=numMaxMod;indmod++)
		{
			 mioModello=Util.formNum(8,indmod);
		     campi=new String[]{"RU007004","RU007005","RU048001","RU048002","RU048003","RU048004","RU048005",
		    		            "RU048006","RU048007","RU049001","RU049002","RU049003","RU049004","RU049005",
		    		            "RU049006","RU049007","RU404004","RU404005"};
		     for (int i=0;i<campi.length;i++) credito+=D(campi[i]+mioModello);
		}
		
		// A negative total after the RQ deductions is clamped to zero, so RN018001 is never given
		// a negative value.
		credito=credito-D("RQ04301700000001")-D("RQ06201200000001");
		if (credito<0) credito=0;
		
		// Si inserisce nel RN01800100000001 (Crediti d'imposta per le imprese) il totale calcolato 
		// in precedenza derivante dagli altri quadri
		codice="RN"+"01800100000001";
		double creditoDisponibile=0;
		inserisciCampo(codice,credito);
		
		// Only for RN017001 of zero or more: RN018001 may not exceed RN017001 minus RS184002,
		// floored at zero. For example, 1000 and 300 give a limit of 700.
		if (D("RN"+campoDiff)>=0  && D(codice)>getValoreSePositivo(D("RN"+campoDiff)-D("RS18400200000001")))
		   DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,diagnostico5058,codice.substring(0,8),S(codice),getValoreSePositivo(D("RN"+campoDiff)-D("RS18400200000001")));
		
		// A negative RN017001 leaves nothing to offset, so any positive RN018001 gets code 5059
		// with 0 as the expected value.
		if (D("RN"+campoDiff)<0  && D(codice)>0) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,diagnostico5059,codice.substring(0,8),S(codice),0L);
		if (D("RN"+campoDiff)<0  && credito>0)   DIA(((InfUnico)d.getInf()).CONFERMA,"5065",codice.substring(0,8),Util.format(credito),0L);
		
		// The available amount is the smaller of RN017001 and the computed credit, never below
		// zero.
		creditoDisponibile=Math.min(D("RN"+campoDiff),credito);
		if (creditoDisponibile<0) creditoDisponibile=0;
		if (D(codice)!=creditoDisponibile) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5064",codice.substring(0,8),S(codice),creditoDisponibile);

	}

    
    @Override
    protected void determinaREDDITO_IMP()
    {
       // Example: RN001002 = 5000, RN002001 = 0, RN003001 = 200 and RN004003 = 1200 give
       // REDDITO_IMP = 4000.
       REDDITO_IMP       =L("RN00100200000001")-L("RN00200100000001")+L("RN00300100000001")-L("RN00400300000001");
       PERDITE_NON_COMPENSATE       =L("RN00500100000001");
       PROVENTI_ESENTI   =L("RN00500200000001");
       REDDITO_MINIMO    =L("RN00600100000001");
    }

	 protected void preliquidaComponente()
	 {
		 // Runs before liquidaComponente, which relies on the output fields being initialised for
		 // every module of this section.
		 inizializzaCampiOutput(this.getQuadro(),this.getNumMaxMod()); 
		 doc.dich.eliminaQuadro("TN"); 
		 doc.dich.eliminaQuadro("GN"); 
		 doc.dich.eliminaQuadro("GC"); 
	 }
    protected void liquidaComponente()
    {
     double calcolato=0;
	 long[] risultato;   
	 String codice,codiceRiferimento,diagnostico5000, diagnostico1018; 
	 /*************************************************************************************
	 *
         *                               Controlli redditi in perdita o imponibile da trasparenza
         *
	 *************************************************************************************/
	 /**
	  * In presenza di consolidato o trasparenza la dichiarazione e' bloccante
	  */
	 if(((InfUnico)d.getInf()).CONSOLIDATO ||
	    ((InfUnico)d.getInf()).TRASPARENZA)
	 {
	    // CONSOLIDATO or TRASPARENZA gets code 5071 at BLOCCANTE_NO_BP level, but the computation
	    // below still runs.
	    DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5071","RN","","");
	 }
	
	/**************************************************************************
	* Determinazione reddito/perdita
	**************************************************************************/

	 codice="RN00100200000001";
	 codiceRiferimento="RJ01500100000001";
	 diagnostico5000="5000";
	 // Income and loss rows are exclusive: a positive RN001002 together with a present RN002001
	 // gets code 5000.
	 if (L(codice)>0 && doc.dich.esisteCampo("RN00200100000001"))
	    DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,diagnostico5000,codice,S(codice),"");
	    
	 // These two calls must come first, because REDDITO and PERDITA are read by the income and
	 // loss rows below.
	 impostaREDDITO_PERDITA();
     impostaTOT_REDDITO_DA_TRASPARENZA();
	 
	 controllaLiberalita("RN00100100000001",REDDITO);
      //Trust IAP
     if (((InfUnico)d.getInf()).TRUST!=3)
       {
    	 codice="RN00100200000001";
    	 // Income net of RN001001, floored at zero. Example: REDDITO 10000 and RN001001 2500 give
    	 // 7500, and RN001001 above 10000 gives 0.
    	 calcolato=REDDITO-L("RN00100100000001");
    	 if (calcolato<0) calcolato=0;
    	 inserisciCampo(codice,calcolato);
	     controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
	     codice="RN00200100000001";
	     inserisciCampo(codice,PERDITA);
	     controllaUguaglianza(codice,PERDITA,((InfUnico)d.getInf()).CONFERMA);
	 
       }
     else
     {
    	 // For TRUST 3 the reference is RJ015001 when there is no RF section and RF066002 when
    	 // there is one.
    	 if (!doc.dich.esisteQuadro("RF"))
         {
         	if(L(codiceRiferimento)>0)
         	{
         		// Here RN001002 is only bounded, not computed: it may not exceed RJ015001 minus
         		// RN001001, and the loss row is set to zero.
         		codice="RN00100200000001";
         		
    			// Income may not exceed RJ015 minus RN001 col. 1.
    			if(L(codice) >L(codiceRiferimento)-L("RN00100100000001")) DIA(((InfUnico)d.getInf()).CONFERMA,"5491" ,codice, S(codice),L(codiceRiferimento));
    			 
    			codice="RN00200100000001";
    			
    			 inserisciCampo(codice,0.0);
    			 controllaUguaglianza(codice,0.0,((InfUnico)d.getInf()).CONFERMA);
    			  	   
         	}
         	else
         	{
         		codice="RN00100200000001";
         	  
         		// With no positive RJ015001, income is zero and any declared loss may not exceed
         		// the absolute value of RJ014001.
         		inserisciCampo(codice,0.0);
        	    controllaUguaglianza(codice,0.0,((InfUnico)d.getInf()).CONFERMA);
        	   
        	     codice="RN00200100000001";
        	     
        	    if(L(codice)>Math.abs(L("RJ01400100000001")))
        	    	DIA(((InfUnico)d.getInf()).CONFERMA, "5491", codice,S(codice),Math.abs(L(codiceRiferimento)));
         	     
        	   }
         
         }else
         {
        	 
         	
         	codiceRiferimento="RF06600200000001";
         	if(L(codiceRiferimento)>0)
        	   {
        	     codice="RN00100200000001";
        	     
        	     diagnostico1018="1018";
        	     
        	     
        	     // Example: RF066002 = 8000 and RN001001 = 3000 give 5000; with RN001001 above
        	     // 8000 the result is 0.
        	     calcolato=Math.max(0,L(codiceRiferimento)-L("RN00100100000001"));
        	     inserisciCampo(codice, calcolato);
	             // RN001002 is read back after inserisciCampo, so both checks act on whatever
	             // value the field then holds; the 1018 check applies only under ASSISTENZA.
	             if(((InfUnico)d.getInf()).ASSISTENZA && L(codice)!= calcolato) 
	            	 DIA(((InfUnico)d.getInf()).WARNING_CONTROLLI,diagnostico1018,codice,S(codice),calcolato);
	             if(L(codice) > L(codiceRiferimento) -L("RN00100100000001")) DIA(((InfUnico)d.getInf()).CONFERMA,"5492" ,codice, S(codice),calcolato);
	             
	             codice="RN00200100000001";
		         inserisciCampo(codice,0.0);
		          
		         controllaUguaglianza(codice,0.0,((InfUnico)d.getInf()).CONFERMA);
		               
        	   }
	          else
	          {
		           codice="RN00100200000001";
		           inserisciCampo(codice,0.0);
		           controllaUguaglianza(codice,0.0,((InfUnico)d.getInf()).CONFERMA);
			
				   codice="RN00200100000001";
				   // A zero or negative RF066002 is taken as a loss, so RN002001 gets its absolute
				   // value, for example 1500 from -1500.
				   inserisciCampo(codice,Math.abs(L(codiceRiferimento)));
				   if (L(codice)!= Math.abs(L(codiceRiferimento)))
				     DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),Math.abs(L(codiceRiferimento)));
				 
		            
	          }
        	  
         }
         
     }
	 /**
	  Crediti di imposta dai fondi comuni di investimento (RN00300100000001)
	  Nel caso di Trust iap il controllo non si applica
	  */
  
	 if (((InfUnico)d.getInf()).TRUST!=3)  
  	       controllaCreditoFondi("RN00300100000001");
   
	 /**************************************************************************
	  * Calcolo del reddito minimo 
	  ***************************************************************************/
	 codice="RN00600100000001";	
	 // The minimum income row is checked at BLOCCANTE_NO_BP level, not CONFERMA like most rows
	 // here.
	 calcolato=calcolaRedditoMinimo();
	 inserisciCampo(codice,calcolato);
	 controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
	 /************************************************************************************* 
	 *
	 *   Perdite
	 *
	 *************************************************************************************/	
	 /** Perdite esercizi precedenti
	  */
	 codice="RN004001";	
	 // Row and column ids are given without a module suffix, since these checks take the related
	 // RN and RF columns as separate arguments.
	 controllaPerditePrecedenti(codice,"RN004002","RN001002","RN002001","RN003001","RN006001");	

	 /**
	  * Perdite scomputabili per l'anno 
	  */
	 codice="RN004003";	
	 controllaPerditeScomputabili(codice,"RN004001","RN004002","RF060001","RF072001","RN001002","RN002001","RN003001","RN006001");
	 /**
	  * Perdite fiscali non compensate delle quali si chiede il riporto
	 */	  
	 controllaPerditeNonCompensate("RN00500100000001","RF060001","RF073001","RN001002","RN003001","RN006001");	

	 /**
	 * Proventi esenti
	 */
	 codice="RN00500200000001";
	 
	 // Exempt proceeds with neither RN002001 nor RN005001 present get code 5008, and any amount
	 // above their sum gets code 4063.
	 if (doc.dich.esisteCampo(codice) && !doc.dich.esisteCampo("RN00200100000001") && !doc.dich.esisteCampo("RN00500100000001"))
	 {
	    DIA(((InfUnico)d.getInf()).CONFERMA,"5008",codice,S(codice),"");
	 }
	 
	 if (D(codice)>D("RN00200100000001")+ D("RN00500100000001"))
	      DIA(((InfUnico)d.getInf()).CONFERMA,"4063",codice,S(codice),L("RN00200100000001")+L("RN00500100000001"));
 
	 // The returned array holds the income at index 0, which goes to RN006002, and the loss at
	 // index 1, which goes to RN005003.
	 risultato=impostaREDDITO_IMP_PERD();
	 codice="RN00500300000001";
	 long perdita=risultato[1];
	 calcolato=perdita;

	 inserisciCampo(codice,calcolato);
	 controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
	 
	 // The carry-forward check is given RN005003 plus RS184003.
	 controllaPerditaRiportabile(L(codice)+L("RS18400300000001"));
	 
	 codice="RN00600200000001";
	 long reddito = risultato[0];
	 calcolato=reddito;

	 inserisciCampo(codice,calcolato);
	 controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
	 
	 /**
	 * Startup
	 */
	 
	 codice="RN00600300000001";
	 
	 // The startup deduction is bounded by RS173004 and by RN006002 minus RS184001, floored at
	 // zero.
	 long maggioreParam1=L("RS17300400000001");		 
	 long maggioreParam2=getValoreSePositivo(L("RN00600200000001")-L("RS18400100000001"));
	 
	 controllaSTARTUP(codice,maggioreParam1, maggioreParam2,"5625",((InfUnico)d.getInf()).CONFERMA);
	 
	 
	 /**
	 * Aiuto crescita economia
	 */
	 
	 codice="RN00600400000001";
	 
	 maggioreParam1=L("RS11301200000001");		 
	 // Each later deduction subtracts the ones before it, so RN006003 must be settled before
	 // RN006004, and both before RN006005.
	 maggioreParam2=getValoreSePositivo(L("RN00600200000001")-L("RN00600300000001")-L("RS18400100000001"));
	 
	 controllaACE(codice,maggioreParam1, maggioreParam2,"5609",((InfUnico)d.getInf()).CONFERMA);
	 
	 
	 /**
	  * Reddito imponibile
	  */
	 
	 codice="RN00600500000001";
	 
	 // Example: RN006002 = 10000, RN006003 = 1000 and RN006004 = 500 give a bound of 8500 for
	 // taxable income.
	 maggioreParam1 = L("RS18400100000001");		 
	 maggioreParam2 = getValoreSePositivo(L("RN00600200000001")-L("RN00600300000001")-L("RN00600400000001"));
	 
	 controllaRedditoImponibile(codice,maggioreParam1, maggioreParam2,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
	 
	 // Only zero taxable income clears the four rows, and then the presence of RN007001 or
	 // RN008001 gets code 5009; r = 7 and 8 build those two codes.
	 if (L(codice)==0)
	 {
	    // Reddito imponibile nullo: si azzerano i campi di addizionale e ACE
	    inserisciCampo("RN00700100000001", 0.0);
	    inserisciCampo("RN00700300000001",0.0);
	    inserisciCampo("RN00800100000001",0.0);
	    inserisciCampo("RN00800200000001",0.0);
	    /**
	  	 * RN00700100000001 e RN00800100000001 non devono essere presenti
	  	 */
	    for (int r=7;r<=8;r++)
	  	{
	  	    String riga=Util.formNum(3,r);
	    	if (doc.dich.esisteCampo("RN"+riga+"001"+"00000001"))
	    	DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5009","RN"+riga+"001"+"00000001",S("RN"+riga+"001"+"00000001"),"");
	  	}	
	    	        
	 }
	 else   
	 {
	   codice="RN00800100000001";
	   // RN008001 takes what the declared RN007001 leaves of RN006005, then RN007001 is recomputed
	   // from it, so the two always add up to RN006005. Example: taxable 1000 with RN007001
	   // declared as 1200 gives RN008001 = 0 and RN007001 = 1000; declared as 300 it gives 700 and
	   // 300.
	   calcolato=getValoreSePositivo(L("RN00600500000001")-L("RN00700100000001"));
	   inserisciCampo(codice,calcolato);
	   controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
	   
	   codice="RN00700100000001";
	   calcolato=getValoreSePositivo(L("RN00600500000001")-L("RN00800100000001"));
	   inserisciCampo(codice,calcolato);
	   controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
	  
	 }
/************************************************************************************* 
*
*   Addizionale e ACE
*
*************************************************************************************/	
	 
	 /**
	 Percentuale di addizionale
	 */
	 codice="RN00700200000001";
	 
	 // RN007001 and the percentage in RN007002 must be present together; one without the other
	 // gets code 1016 or 1019.
	 if (doc.dich.esisteCampo("RN00700100000001") && !doc.dich.esisteCampo(codice)) 
	 {
	    DIA(((InfUnico)d.getInf()).CONFERMA,"1016",codice,"","");
	 }
	 if (!doc.dich.esisteCampo("RN00700100000001") && doc.dich.esisteCampo(codice)) 
	 {
	    DIA(((InfUnico)d.getInf()).CONFERMA,"1019","RN00700200000001","","");
	 }
	 /**
	  Addizionale all'IRES  Campo 3 =(campo 1 * campo 2)/100
	 */
	 codice="RN00700300000001";
	 // Rounded to the nearest unit. Example: 1000 at 3.5 gives 35.
	 calcolato=Math.round(D("RN00700100000001")*D("RN00700200000001")/100);
	 inserisciCampo(codice,calcolato);
	 controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
	 /**
	  Aiuto alla Crescita Economica 
	  Campo 2 = campo 1*27,50%
	 */ 
	 codice="RN00800200000001";
	 // Example: 1000 gives 275; 3 gives 0.825, rounded to 1.
	 calcolato=Math.round(D("RN00800100000001")*0.275);
	 inserisciCampo(codice,calcolato);
	 controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
	 
	 /************************************************************************************* 
	 *
	 *   Riepilogo Imposte 
	 *
	 *************************************************************************************/		
	 /**
	 Imposta netta: somma di addizionale e imposta ACE
	 */	    
	 codice="RN00900100000001";
	 calcolato=D("RN00700300000001")+D("RN00800200000001");
	 inserisciCampo(codice,calcolato);
	 controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
			 
	  codice="RN01000100000001";
	 // RN010001 is only bounded, at RN009001 minus RS184002 floored at zero, and is not given a
	 // value here.
	 calcolato=getValoreSePositivo(D("RN00900100000001")-D("RS18400200000001"));
	 
	 controllaMinoreUguale(codice,calcolato,d.getInf().CONFERMA);

	 codice="RN01100200000001";
	 
	 calcolato = Math.max(0,D("RN00900100000001")-D("RN01000100000001"));
	 
	 inserisciCampo(codice,calcolato);
	 controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP); 

	 /**
	 * Se TR00400100000001 == 1, RN01100100000001 e' il minore tra TR00400300000001 e RN01100200000001,
	 * altrimenti vale 0
	 */
		
		codice="RN01100100000001";
		
	    // When TR004001 is not 1, RN011001 is forced to 0 whatever was declared.
	    if (L("TR00400100000001")==1)
	  	  calcolato=Math.min(L("TR00400300000001"),L("RN01100200000001"));
	    else
	  	  calcolato=0;
	  		  
	  	inserisciCampo(codice,calcolato);
	  	controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);	
	
     /************************************************************************************* 
	 *
	 *   Credito di imposta
	 *
	 *************************************************************************************/
		
		codice="RN01200100000001";
		
		// RN012001 may not exceed RN003001; going over gets code 5472.
		calcolato=D("RN00300100000001");
		
		if (D(codice)>calcolato)
		{
		  
		  
		  DIA(((InfUnico)d.getInf()).CONFERMA,"5472" ,codice, S(codice),calcolato);
	   }
	 /**
	 Crediti Abruzzo
	 */
	controllaCreditiAbruzzo("RN01400100000001");
	/**
	 Imposte Estere
	 */
	calcolaCreditiImpostaEstere();
	/**
	 Altri crediti
	 */
	calcolato=0;
	
	if (((InfUnico)d.getInf()).TRUST!=3)
	 {

	   codice="RN01300100000001";
	  
	   int numMaxMod=doc.dich.maxModuliDaQuadro("RS");
	   for (int indmod=1;indmod<=numMaxMod;indmod++)
	   {
		   String modello  =Util.formNum(8,indmod);
		   // Columns 8 and 9 of RS075 and RS076 are added from every RS module.
		   calcolato+=D("RS075008"+modello)+D("RS075009"+modello)+
		              D("RS076008"+modello)+D("RS076009"+modello);
	   }	
	   
	   calcolato+=D("CE02600100000001")+D("RF06800300000001");
	   
	   // With ADDIZIONALE_IRES the sum is only an upper bound for RN013001; otherwise it becomes
	   // the field's value.
	   if(((InfUnico)d.getInf()).ADDIZIONALE_IRES)
		   {
			   if (L(codice)>calcolato)
					   {
				   DIA(((InfUnico)d.getInf()).CONFERMA,"5620" ,codice, S(codice),calcolato); 
					   }
		   }
	   else 
	       {
		   inserisciCampo(codice,calcolato);
		   controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
	   }
	
	 
		 controllaAltriCrediti("RN01400200000001");
	 }
			   
	// The condition both sets calcolato to RN014001 and requires RN014002 to be at least that,
	// else code 1401.
	codice="RN01400200000001";
	
	 //se RN01400200000001 e' minore di RN01400100000001 lanciare 1401
	if(L(codice)<(calcolato=L("RN01400100000001"))) 
		DIA(((InfUnico)d.getInf()).CONFERMA,"1401" ,codice, S(codice),calcolato);
	
	 /**
	 *  Totale crediti d'imposta
	 */
	 
	codice="RN01600100000001"; 
	calcolato=D("RN01200100000001")+D("RN01300100000001")+D("RN01400200000001")+D("RN01500100000001");

	inserisciCampo(codice,calcolato);
	controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP); 	
			 
	//RN01700100000001 imposta netta meno totale crediti
	codice="RN01700100000001"; 
	// This can be negative, and liquidaCreditiImprese branches on its sign, so it must be set
	// before that call.
	calcolato=D("RN01100200000001")-D("RN01100100000001")-D("RN01600100000001");

	inserisciCampo(codice,calcolato);
	controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

	 // Crediti d'imposta per le imprese
	 liquidaCreditiImprese();
	
	 //eccedenza totale crediti di imposta anni precedenti	
	 controllaEccedenza("RN01900100000001");
		
	 codice="RN02100100000001";
	 
    // A positive RN021001 is accepted only for TRUST 3; any other case gets code 5486 at
    // BLOCCANTE_NO_BP level, yet the bound below still applies.
    if (L(codice)>0 && ((InfUnico)d.getInf()).TRUST!=3) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5486", codice, S(codice));
		  
	 // RN021001 may not exceed RN019001 minus RN020001, floored at zero. Example: 900 and 1200
	 // give 0, so any positive value gets code 5494.
	 calcolato=L("RN01900100000001")-L("RN02000100000001");
	 if (calcolato<0) calcolato=0;

	 if (L(codice)>calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5494", codice, S(codice));
	 if (((InfUnico)d.getInf()).TRUST!=3) controllaAccontiVersati("RN02200200000001");

	 controllaAccontiCeduti("RN02200300000001");
	 if (((InfUnico)d.getInf()).TRUST!=3) 
	   {
		   codice="RN02200600000001";
		   // Only RN022003 is subtracted, and the total is floored at zero.
		   calcolato=Math.max(0, L("RN02200100000001")+L("RN02200200000001")-
    	 		     L("RN02200300000001")+L("RN02200400000001")+L("RN02200500000001"));

	       inserisciCampo(codice,calcolato);
	       if (L(codice)!=calcolato)
	          DIA(((InfUnico)d.getInf()).CONFERMA,"5412", codice, S(codice),calcolato);
	   }
	
	       /****************************************************************
    	    * Calcolo dell'imposta a debito o a credito
    	    *****************************************************************/
	    
    	    double credito=0;
    	    double debito =0;
		
    	    codice ="RN02300100000001";
    	    
    	    // Net balance before the split: positive means an amount due and negative an amount in
    	    // credit.
    	    double imposta=D("RN01700100000001")-D("RN01800100000001")-D("RN01900100000001")+
                	       D("RN02000100000001")+D("RN02100100000001")-
                	       D("RN02200600000001");
	    
    	    // TR005003 caps RN023001 only when TR005001 is 1 and the balance is positive; the
    	    // later floor keeps it non-negative.
    	    if (D("TR00500100000001")==1 && imposta>0) calcolato=Math.min(D("TR00500300000001"),imposta);
    	       else calcolato=0;
	 
	        calcolato = getValoreSePositivo(calcolato);
	        inserisciCampo(codice,calcolato);
	        controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
	
	        codice="RN02300300000001";
	 
	        // Example: a balance of 800 with 300 in RN023001 gives 500 in RN023003; a balance of
	        // -400 gives RN023001 = 0 and 400 in RN024001. At most one of the two is non-zero.
	        calcolato=imposta-D("RN02300100000001");
	       
	        credito=0;debito=0;
	        
	        if (calcolato>0) debito=calcolato;
	        else if (calcolato<0) credito=Math.abs(calcolato);
	       	        
	        inserisciCampo(codice,debito);
	        controllaUguaglianza(codice,debito,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
	 
	        codice="RN02300200000001";
	        // RN023002 may not exceed RN023003; the same rule holds below for RN025001 against
	        // RN024001, both with code 1027.
	        if (L(codice)>L("RN02300300000001")) DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),L("RN02300300000001"));

			codice ="RN02400100000001";
	        inserisciCampo(codice,credito);
	        controllaUguaglianza(codice,credito,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		       
	 //RN 02500100000001  deve essere uguale a RK 00100100000001
	
	String diagn = "1017";
	
	codice="RN02500100000001";
	
	// Code 5407 replaces 1017 under ASSISTENZA for the RK001001 equality check.
	if (((InfUnico)d.getInf()).ASSISTENZA) diagn = "5407";
	
	calcolato=L("RK00100100000001");
	
	if (D(codice)!=calcolato)
	   DIA(((InfUnico)d.getInf()).CONFERMA,diagn,codice, S(codice),calcolato);
	
	if (L(codice)>L("RN02400100000001"))
		   DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),L("RN02400100000001"));

	 // Runs last, after every RN row has been set.
	 coerenzaQuadri();              
	 
    }
   
/**
 * Fixes the section code to RN and passes the section to process on to the parent constructor.
 */
public QuadroRN(Trace t,ContenutoDocumento m,String quadroDaLiquidare)    
{                                              
        super(t,m,"RN",quadroDaLiquidare);
}

/**
 * Only ever sets isAggiungibile to true: when RN already exists, or when the return is neither
 * CONSOLIDATO nor TRASPARENZA and TRUST is not 2. Otherwise the field keeps its current value.
 */
protected void setIsAggiungibile()
{
	if (doc.esisteQuadro("RN") || (!((InfUnico)d.getInf()).CONSOLIDATO && 
		                       !((InfUnico)d.getInf()).TRASPARENZA && 
		                       ((InfUnico)d.getInf()).TRUST!=2))
	    this.isAggiungibile=true;
}


 }
