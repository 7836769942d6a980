package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.TabellaCreditiEsteriComma6;

public class QuadroCN extends QuadroRiepilogativo
{ //Costruttore
	String dataInizio;
	String dataFine;
	public QuadroCN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, 
			String dataInizio, String dataFine){ //lancio del super passando tutti i campi ereditati
		super(d, doc, "CN", quadroDaLiquidare);
		this.dataInizio = dataInizio;
		this.dataFine = dataFine;
	}
	     	 
    /**
     *Preliquido per tutti campi da calcolare a parte e poi loro li eliminiamo
     *  
     */
	protected void preliquidaComponente()
	{
		// These fields are set to 0 and rows CN005 to CN013 are removed before liquidation
		// (CN004 keeps its declared col. 2, while cols. 1 and 3 are overwritten),
		// because liquidaComponente recomputes them and reads some of them back.
		inserisciCampo("CN00100100000001","0");
		inserisciCampo("CN00100200000001","0");
		inserisciCampo("CN00200100000001","0");
		for(int r=5;r<=13;r++)
			doc.dich.eliminaQuadroRiga(quadro,Util.formNum(3,r));
		inserisciCampo("CN01800100000001","0");
		inserisciCampo("CN01800200000001","0");
		inserisciCampo("CN01900100000001","0");
		inserisciCampo("CN02200100000001","0");
	}

	/**
	 *  Metodo liquida
	 *  ha i record di tutti i moduli liquidati 
	 */
	protected void liquidaComponente()
	{
		double calcolato   =0;
		double credito     =0;
		double debito      =0;
		long reddito     =0;
		long perdita     =0;
		String codice=null;

		// Controllo di presenza del campo '001002':
		if (doc.dich.esisteCampo(quadro+"001002"+"00000001") && doc.dich.esisteCampo(quadro+"002001"+"00000001"))
			DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP,"5711",quadro+"001002"+"00000001","","");
    
		/* In caso di assistenza si liquida prima il quadro MF, da cui si prelevano
		 * i righi MF007 e MF011 necessari alla liquidazione del quadro CN. 
		 */
		if (((InfCNM)d.getInf()).ASSISTENZA && ((InfCNM)d.getInf()).NAZIONALE_MONDIALE)
		{
			// QuadroMF is liquidated first because in the assistance case with NAZIONALE_MONDIALE
			// the MF007 and MF011 values read below come from it.
			Quadro q = new QuadroMF(d, doc,"MF");
			q.liquida();
		}
		
		/**
		 * Rigo CN001
		 * Righi riportati da riquadro BP
		 * Utile
		 */
		
		if (((InfCNM)d.getInf()).NAZIONALE)
		{
			codice = quadro+"001001"+"00000001";
			calcolato = L("NF00700300000001");
		    inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
		   
			// Rigo CN001, col. 2
			if (L("NF01200200000001")>0)
			   reddito = L("NF01200200000001"); //colonna 2 B.P.
		      else
		       perdita  = Math.abs(L("NF01200200000001")); //colonna 2 B.P.
		} else
		{ 
			codice = quadro+"001001"+"00000001";
			calcolato = L("MF00700300000001");
	        inserisciCampo(codice,calcolato);
		    controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
			   
			   // Rigo CN001, col. 2
			   if (L("MF01100200000001")>0)
				   reddito = L("MF01100200000001"); //colonna 2 B.P.
			      else
			       perdita  = Math.abs(L("MF01100200000001")); //colonna 2 B.P.
			}
		
		//Rigo CN001, col. 2
		//Reddito	
		codice = quadro+"001002"+"00000001";
		inserisciCampo(codice,reddito);
		controllaUguaglianza(codice,reddito,((InfCNM)d.getInf()).CONFERMA);
		
		//Perdita
  		codice = quadro+"002001"+"00000001";												// Rigo CN002, col. 1
  		inserisciCampo(codice,perdita);
	    controllaUguaglianza(codice,perdita,((InfCNM)d.getInf()).CONFERMA);	
	    
		//Rigo CN003, col. 1
		codice = quadro+"003001"+"00000001";
		// Controllo di incongruenza
		if (doc.dich.esisteCampo(codice) && D(quadro+"001002"+"00000001")-D(quadro+"001001"+"00000001")<0)
			DIA(((InfCNM)d.getInf()).CONFERMA,"5730",codice,S(codice),"");
		// Controllo di incongruenza
		calcolato = Math.min(D(quadro+"001002"+"00000001")-D(quadro+"001001"+"00000001"), 
				             Math.round(D(quadro+"001002"+"00000001")*0.80));
		if (D(codice)>calcolato)
			DIA(((InfCNM)d.getInf()).CONFERMA,"5731",codice,S(codice),"");
		
		
		//Rigo CN003, col. 2
		codice = quadro+"003002"+"00000001";
		// Controllo di incongruenza
		if (doc.dich.esisteCampo(codice) && !doc.dich.esisteCampo(quadro+"001002"+"00000001"))
			DIA(((InfCNM)d.getInf()).CONFERMA,"5807",codice,S(codice),"");
		// Controllo di incongruenza
		calcolato = D(quadro+"001002"+"00000001") - 
		            D(quadro+"001001"+"00000001") -
		            D(quadro+"003001"+"00000001");
		if (D(codice)>calcolato)
			DIA(((InfCNM)d.getInf()).CONFERMA,"5808",codice,S(codice),"");

		// Rigo CN003, col. 3
		codice = quadro+"003003"+"00000001";
		// CN003 col. 3 is the sum of col. 1 and col. 2 as declared; only the ceilings on the two
		// columns above are checked, and their values are not replaced.
		calcolato= L(quadro+"003001"+"00000001") + 
		           L(quadro+"003002"+"00000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
	
	
		//Rigo CN004, col. 1
		codice = quadro+"004001"+"00000001";
		// CN004 col. 1 is the income minus the losses used, and the CN004 col. 2 ceiling below
		// reads this freshly inserted value.
		calcolato = L(quadro+"001002"+"00000001") - 
		            L(quadro+"003003"+"00000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
 
		//Rigo CN004, col. 2
		codice = quadro+"004002"+"00000001";
		// Controllo di incongruenza
		if (((InfCNM)d.getInf()).MONDIALE)
			calcolato = Math.min(D("MX02400100000001"), 
		                         D("CN00400100000001"));
		else
		    calcolato = Math.min(D("NX08000200000001"), 
			                     D("CN00400100000001"));
		if (D(codice)>calcolato)
			DIA(((InfCNM)d.getInf()).CONFERMA,"5809",codice,S(codice),"");
		
		//Rigo CN004, col. 3
		codice = quadro+"004003"+"00000001";
		calcolato = L(quadro+"004001"+"00000001") - 
		            L(quadro+"004002"+"00000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
		
		//Rigo CN005, col. 1
		codice = quadro+"005001"+"00000001";
		// CN005 is 27.5% of CN004 col. 3, rounded to whole units; for example 10000 gives 2750.
		calcolato = Math.round(D(quadro+"004003"+"00000001") * 0.275);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
		
		//Rigo CN006, col. 1
		codice = quadro+"006001"+"00000001";
		if (((InfCNM)d.getInf()).MONDIALE)
			calcolato = D("MX00100400000001") * 
		               0.19 + 					// Imposta corrispondente al reddito prodotto all’estero di cui
		               D("CS01700800000001");	// Tassazione di vantaggio
		else
		 		  calcolato = D("NX00700100000001") * 
		 		               0.19 + 					// Imposta corrispondente al reddito prodotto all’estero di cui
		 		               D("CS01700800000001");	// Tassazione di vantaggio		
		// The foreign-income tax (19% of the foreign income plus CS017 col. 8) is capped at CN005;
		// with 4000 of foreign income, CS017 col. 8 at 100 and CN005 at 500, the result is
		// min(860, 500) = 500.
		calcolato = Math.min(Math.round(calcolato),	// L’eventuale differenza tra l’imposta…
				             D(quadro+"005001"+"00000001"));
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
		
		//Rigo CN007, col. 1
		codice = quadro+"007001"+"00000001";
		// CN007 is never negative, so a CN006 larger than CN005 yields 0 rather than a negative
		// difference.
		calcolato = Math.max(0,
				 			D(quadro+"005001"+"00000001") - 
		    		        D(quadro+"006001"+"00000001"));;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
		
		//Rigo CN008, col. 1
		codice=quadro+"008001"+"00000001";
		if (((InfCNM)d.getInf()).MONDIALE)
			calcolato=L("MX00200100000001"); // MX002
		else
		    calcolato=L("NX01400100000001"); // NX014
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
		
		//Rigo CN009, col. 1
		codice=quadro+"009001"+"00000001";
		// Chiamo il quadro che calcola i crediti di imposta esteri: CreditiImpostaEsteri 
		TabellaCreditiEsteriComma6 tabellaEccedenze = new TabellaCreditiEsteriComma6();
		Liquidatore creditiEsteri = new CreditiImpostaEsteri(d, doc, "", tabellaEccedenze, true);
		// CreditiImpostaEsteri must be liquidated before the MX003 or NX021 and MC004 or NC004
		// fields are read, because the sum below takes those values.
		creditiEsteri.liquida();
		if (((InfCNM)d.getInf()).MONDIALE)
			calcolato  = L("MX00300100000001") + L("MC00400100000001"); // MX003 + MC004
		else
			calcolato = L("NX02100100000001") + L("NC00400100000001"); // NX021 + NC004
	    inserisciCampo(codice, calcolato);
	    controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
	
	    //Rigo CN010, col. 1
		codice=quadro+"010001"+"00000001";
		// recupero l'importo da utilizzare dal quadro CS
		long somma = 0;
		// The CS018 col. 7 amounts of every CS module are added up, from 1 up to the number
		// returned by maxModuliDaQuadro; the module number is formatted to 8 digits to form the
		// field key.
		int numMaxMod = doc.dich.maxModuliDaQuadro("CS");
		for (int indmod = 1; indmod <= numMaxMod; indmod++)
		{
			String modello = Util.formNum(8,indmod);
			somma = somma + L("CS018007"+modello); // CS018007
		}
	    // CN010 col. 1 is the smaller of the excess CN007 and the substitute tax already paid in
	    // the CS modules, and it then flows into CN010 col. 2.
	    calcolato = Math.min(						// Il minore tra...		
		    		            L("CN00700100000001"),	// l’eccedenza...   
		                         somma);			// l’imposta sostitutiva già versata 
	    inserisciCampo(codice,calcolato);
	    controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
	     
	    //Rigo CN010, col. 2
	    codice = quadro+"010002"+"00000001";
	    if (((InfCNM)d.getInf()).MONDIALE)
	    	calcolato = L("MX00400200000001") + L("CN01000100000001"); // MX004
	    else
	    	calcolato = L("NX02800100000001") + L("CN01000100000001"); // NX028
	    inserisciCampo(codice,calcolato);
	    controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
	  
	    //Rigo CN011, col. 1
	    codice = quadro+"011001"+"00000001";
	    if (((InfCNM)d.getInf()).MONDIALE)
	    	calcolato = L("MX00500100000001"); // MX005
	    else
	    	calcolato = L("NX03500100000001"); // NX035
	    inserisciCampo(codice,calcolato);
	    controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
	    
	    //Rigo CN012, col. 1
	    codice = quadro+"012001"+"00000001";
	    calcolato = D(quadro+"008001"+"00000001") +
	                D(quadro+"009001"+"00000001") +
	                D(quadro+"010002"+"00000001") +
	                D(quadro+"011001"+"00000001");
	    inserisciCampo(codice,calcolato);
	    controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).BLOCCANTE_NO_BP);
	    
	    //Rigo CN013, col. 1
	    codice = quadro+"013001"+"00000001";
	    calcolato = D(quadro+"007001"+"00000001") -
	                D(quadro+"012001"+"00000001"); 
	    inserisciCampo(codice,calcolato);
	    controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).BLOCCANTE_NO_BP);
	    
	    //Rigo CN014, col. 1
	    codice = quadro+"014001"+"00000001";
	    // Controllo di incongruenza
	    calcolato = L(quadro+"013001"+"00000001");
	    if (L(codice)!=0 && calcolato<0)
	    	DIA(((InfCNM)d.getInf()).CONFERMA,"5732",codice,S(codice));
	    // Controllo di congruenza
	    calcolato = 0;
	    numMaxMod = doc.dich.maxModuliDaQuadro("CC");
	    for (int indmod = 1; indmod <= numMaxMod; indmod++)
	    {
	    	String modello = Util.formNum(8,indmod);
	    	// Rows 1 to 5 of column 4 of every CC module are added; the total is then capped at
	    	// CN013 and floored at 0, so a negative CN013 allows no amount in CN014.
	    	for (int indriga = 1; indriga <= 5; indriga++)
	    		calcolato += D("CC"+Util.formNum(3,indriga)+"004"+modello);
	    }
	    calcolato = Math.min(calcolato,																// L’eventuale differenza tra la somma…
	                         L(quadro+"013001"+"00000001"));                                        // e l’eventuale perdita
	    if (calcolato<0)
	    	calcolato = 0;
	    if (L(codice)>calcolato)
	    {
	    	DIA(((InfCNM)d.getInf()).CONFERMA,"5712",codice,S(codice),calcolato);
	    }
	    
	    //Rigo CN015, col. 1
	    codice = quadro+"015001"+"00000001";
	    if (((InfCNM)d.getInf()).MONDIALE)
	    	calcolato = L("MX00600100000001"); // MX006
	    else
	    	calcolato = L("NX04700100000001"); // NX047
	    // Controllo di incongruenza
	    if (L(codice)<calcolato )
	        DIA(((InfCNM)d.getInf()).CONFERMA,"5733",codice,S(codice),calcolato);
	   
	    //Rigo CN017, col. 1
	    codice = quadro+"017001"+"00000001";
	    if (((InfCNM)d.getInf()).MONDIALE)
	    	calcolato = L("MX00700400000001") + L("MX00800100000001");      
	    else
	    	calcolato = L("NX05500300000001") + L("NX06200100000001");      
        // Controllo di incongruenza
	    if (L(codice)>calcolato)
	    	DIA(((InfCNM)d.getInf()).CONFERMA,"5713",codice,S(codice),calcolato);
	   
	    //Rigo CN017, col. 3
	    codice = quadro+"017003"+"00000001";
	    if (((InfCNM)d.getInf()).MONDIALE)
	    {
	        calcolato = L("CN01700100000001") + 
	                    L("CN01700200000001") + 
				  		L("MX00800200000001") + 
				  		L("MX00800300000001") ;      
	    }else
	    {
	        calcolato = L("CN01700100000001") + 
	                    L("CN01700200000001") + 
			  		    L("NX06200200000001") + 
			  		    L("NX06200300000001") - 
			  		    (L("NI00100100000001") - 
                         L("NI00100200000001") + 
                         L("NI00200100000001") - 
                         L("NI00200200000001"));      
	    }
	    if (L(codice)<calcolato)
	    	DIA(((InfCNM)d.getInf()).CONFERMA,"5734",codice,S(codice),calcolato);
	    
	    //Rigo CN018, col. 2
        calcolato = D(quadro+"013001"+"00000001") - 
                    D(quadro+"014001"+"00000001") - 
                    D(quadro+"015001"+"00000001") +
                    D(quadro+"016001"+"00000001") -
                    D(quadro+"017003"+"00000001");
        // The balance from CN013 through CN017 is split into debit and credit: a positive result
        // goes to CN018 col. 2 and a zero or negative one to CN019 as an absolute value, so at
        // most one of the two is non-zero.
        if (calcolato>0)
        {
           debito  = calcolato;
           credito = 0;
        } else
        {
      	   debito  = 0;
           credito = Math.abs(calcolato);
        }
        codice= quadro+"018002"+"00000001";
        inserisciCampo(codice,debito);
        controllaUguaglianza(codice,debito,((InfCNM)d.getInf()).CONFERMA);
        
        //Rigo CN018, col. 1
        codice= quadro+"018001"+"00000001";
        if(((InfCNM)d.getInf()).MONDIALE)
        {
		  calcolato = L("MX00700400000001") - 
		 	         (L("CN01700100000001") - 
		 			 L("MX00800100000001"));  
        } else
        {
          calcolato = L("NX05500300000001") - 
                 	 (L("CN01700100000001") - 
                 	 L("NX06200100000001")); 
        }
        // CN018 col. 1 is floored at 0; under assistance, a value above the debit in CN018 col. 2
        // is signalled before the field is overwritten.
        if (calcolato <0)
        	calcolato=0;
        if(((InfCNM)d.getInf()).ASSISTENZA){
        	if(calcolato>L(quadro+"018002"+"00000001"))
        		DIA(((InfCNM)d.getInf()).CONFERMA,"5768",codice,Util.format(calcolato), L(quadro+"018002"+"00000001"));
        }
        inserisciCampo(codice,calcolato);
        
        // The check reads the field just written, so it reports only when inserisciCampo does not
        // keep the computed value.
        if(L(codice)!=calcolato)
        	DIA(((InfCNM)d.getInf()).CONFERMA,"5736",codice,S(codice),calcolato);

        // Controllo di incongruenza
        calcolato = L(quadro+"018002"+"00000001");
	    if (L(codice)>calcolato )
	    {
	    	DIA(((InfCNM)d.getInf()).CONFERMA,"1401",codice,S(codice),calcolato);
	    }
	   
	    
	    //Rigo CN019, col. 1
	    codice = quadro+"019001"+"00000001";
        inserisciCampo(codice,credito);
        controllaUguaglianza(codice,credito,((InfCNM)d.getInf()).CONFERMA);
   
     
        
        //Rigo CN020, col. 1
        codice = quadro+"020001"+"00000001";
        calcolato = 0;
	    numMaxMod = doc.dich.maxModuliDaQuadro("CK");
	    for (int indmod = 1; indmod <= numMaxMod; indmod++)
	    {
	    	String modello = Util.formNum(8,indmod);
	    	// Rows 1 to 20 of column 2 of every CK module are added; the result must not exceed
	    	// the credit in CN019.
	    	for (int indriga = 1; indriga <= 20; indriga++)
	    		calcolato += D("CK"+Util.formNum(3,indriga)+"002"+modello);
	    }
	    inserisciCampo(codice,calcolato);
	    if (L(codice)!=calcolato)
	    	DIA(((InfCNM)d.getInf()).CONFERMA,"5714",codice,S(codice),calcolato);
	   
	    // Controllo di congruenza
	    calcolato = D(quadro+"019001"+"00000001");
	    if (D(codice)>calcolato)
	    	DIA(((InfCNM)d.getInf()).CONFERMA,"5715",codice,S(codice),calcolato);
	   
	    //Rigo CN022, col. 1
	    codice = quadro+"022001"+"00000001";
	    calcolato = D(quadro+"019001"+"00000001") -
	                D(quadro+"020001"+"00000001") + 
	                D(quadro+"021001"+"00000001");
        // CN022 col. 1 is never negative: the credit minus CN020 plus CN021, floored at 0.
        if(calcolato <0)
         calcolato=0;
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).BLOCCANTE_NO_BP);
        
//      Rigo CN022, col.2
//      si controlla che esso superi o meno 13,00 euro

        if(D(quadro+"022002"+"00000001")<13 && 
        D(quadro+"022002"+"00000001")!=0)
        	DIA(((InfCNM)d.getInf()).CONFERMA,"4633",quadro+"022002"+"00000001","","");
        
//      Rigo CN022, col.3
//      si controlla che esso superi o meno 13,00 euro

        if(D(quadro+"022003"+"00000001")<13 && 
        D(quadro+"022003"+"00000001")!=0)
        	DIA(((InfCNM)d.getInf()).CONFERMA,"4633",quadro+"022003"+"00000001","","");
        
   	    if (((InfCNM)d.getInf()).ASSISTENZA)
        {
            
	    	
            // Controllo di incongruenza
   	    	if(L(quadro+"022002"+"00000001")>L(codice))
   	    	{
   	    		 DIA(((InfCNM)d.getInf()).WARNING_CONTROLLI,"5707",
      	    		  quadro+"022002"+"00000001",
      	    		  S(quadro+"022002"+"00000001"),
      	    		  S(codice));
   	    	}
   	    		
            // Under assistance, col. 3 is recomputed as the part of CN022 col. 1 not used in col.
            // 2 and is kept only when it reaches 13; for example 100 - 90 = 10 gives 0.
            calcolato = L(codice) - 
                       L(quadro+"022002"+"00000001");
//          Rigo CN022, col.3
      	    if (calcolato >= 13)
      	       inserisciCampo(quadro+"022003"+"00000001",calcolato);
      	    else
      	       inserisciCampo(quadro+"022003"+"00000001",0);
        }
        calcolato = D(quadro+"022002"+"00000001") +
                    D(quadro+"022003"+"00000001");
        // The sum of col. 2 and col. 3 must equal col. 1 only when either side reaches 13, so
        // small amounts below that threshold are not compared.
        if ((calcolato >= 13 || 
            (L(codice)>=13)) && 
            L(codice)!=calcolato)
          DIA(((InfCNM)d.getInf()).CONFERMA,"5716",quadro+"022003"+"00000001",
        		                     Util.format(calcolato),S(codice));
   
        // Controllo di coerenza
//      Se B24 vale 1 deve esistere il campo CN022, col.1
        if ((S("B24")).equals("1") && !doc.dich.esisteCampo(codice))
          DIA(((InfCNM)d.getInf()).CONFERMA,"5810",codice,S(codice),calcolato);
   
//       Se societa' appartenente a gruppo assistita
        if (((InfCNM)d.getInf()).ASSISTENZA)
        {
//          Controllo coerenza dei quadri del gruppo con il quadro CN
            controllaCoerenzaQuadri();
        }
       
	}
	
	private void controllaCoerenzaQuadri()
    {	 
		String quadroX = "NX";
		int rigaX = 55;
		if (((InfCNM)d.getInf()).MONDIALE)
		{
			quadroX = "MX";
			rigaX = 7;
		}
			
		// ------------------------- Controlli sul Quadro NI -----------------------------------
		
//		Liquido la Sezione I del quadro NI
		Sezione sez = new SezioneIQuadroNI(d, doc, doc.dich.maxModuliDaQuadro("NI"), dataInizio, dataFine);
		sez.liquida();
		
		// Trasferimento dell'eccedenza
    	Riga riga = new TrasferimentoEccedenza(d, doc, quadroX, rigaX,((InfCNM)d.getInf()).BLOCCANTE_NO_BP);
        riga.liquida();
	    
        // Quadro CC
        Quadro q = new QuadroCC(d, doc, "CC", ((InfCNM)d.getInf()).BLOCCANTE_NO_BP);
        q.liquida();
    }

}
