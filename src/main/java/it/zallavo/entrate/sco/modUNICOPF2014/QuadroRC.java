package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.liquidatori2014.LavoroStraordinario;

public class QuadroRC extends Quadro
{

  public QuadroRC(Trace d,ContenutoDocumento doc,
  							String quadroDaLiquidare) 
  {
    super(d,doc,"RC",quadroDaLiquidare);
  }
  
  protected void liquidaComponente() 
  {
    //I campi inseriti sono:
    //RC005001 RC005002 RC005003 RC009001 MC010000 RC010001
    
    String codice_frontalieri="RC00500100000001";
    String codice_redditiLavSoc="RC00500200000001";
    String codice_redditiSezI="RC00500300000001";
    String codice_redditiSezII="RC00900100000001";
    
    // Sums are long; each field value is read with L, so the totals accumulate whole amounts.
    long redditiSezI=0;
    long redditiSezII=0;
    long lavoriSocUtili=0;
    long frontalieri=0;
    long pens=0;
    long lavDip=0;      
    
    //inizializzo gli importi RC005002,RC005003,RC009001 a 0		
    inserisciCampo(codice_redditiLavSoc,0.0);
    inserisciCampo(codice_redditiSezI,0.0);
    inserisciCampo(codice_redditiSezII,0.0);
    
    // Modules are numbered from 1; formNum pads the index to 8 digits, so module 1 becomes
    // "00000001" and field codes read quadro + row + column + module.
    for (int indmod=1; indmod <= getNumMaxMod(); indmod++)
    {
      String modulo = Util.formNum(8,indmod);
      
      // Rows 1 to 3 are section I; column 1 is the income type, column 3 the amount.
      for (int indriga=1; indriga <= 3; indriga++)
      {
        String riga = Util.formNum(3,indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo))
        {
          // SE NON ESISTE L'IMPORTO
          if (D(quadro+riga+"003"+modulo)==0)
          {
            // WARNING DI IMPORTO NON PRESENTE
            DIA(d.getInf().WARNING_CONTROLLI,"1016",
                quadro+riga+"003"+modulo, "","");
          }
          else if(!(doc.dich.esisteCampo(quadro,riga,"001",modulo)))
          {
            // CONFERMA: DATO OBBLIGATORIO MANCANTE
            DIA(d.getInf().CONFERMA,"1016",
                quadro+riga+"001"+modulo, "","");
          }
          
          // Column 2 is required only when the type in column 1 is 2, 3 or 4.
          if(!(doc.dich.esisteCampo(quadro,riga,"002",modulo))&&
         	   (I(quadro+riga+"001"+modulo)==2 ||
         	    I(quadro+riga+"001"+modulo)==3 ||
         	    I(quadro+riga+"001"+modulo)==4))
          {
            // CONFERMA: DATO OBBLIGATORIO MANCANTE
            DIA(d.getInf().CONFERMA,"1016",
            					quadro+riga+"002"+modulo, "","");   
          }
          
          if (I(quadro+riga+"001"+modulo)==1)
          {
            pens+=L(quadro+riga+"003"+modulo);
          }
          else if (I(quadro+riga+"001"+modulo)==3)
          {
            lavoriSocUtili+=L(quadro+riga+"003"+modulo);
          }
          else if (I(quadro+riga+"001"+modulo)==4)
          {            
            frontalieri+=L(quadro+riga+"003"+modulo);     
          }
          
          // Rows with a zero amount still go through here, after the warning above, and add
          // nothing.
          redditiSezI+=L(quadro+riga+"003"+modulo);
        }
      }
      
      // Rows 7 and 8 are section II; only their column 2 amount is summed.
      for (int indriga=7; indriga<=8; indriga++)
      {
        String riga = Util.formNum(3,indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo))
        {
          if (D(quadro+riga+"002"+modulo)==0)
          {
            // NOTA: DATO NON PRESENTE
            DIA(d.getInf().WARNING_CONTROLLI,"1016",
                quadro+riga+"002"+modulo, "","");
          }
          
          redditiSezII+=L(quadro+riga+"002"+modulo);
        }
      }
    }
    // Row "004" is the single-module row whose columns 1, 2 and 5 feed the allowance computation
    // below.
    String riga="004";
    
    boolean dichiarazione_integrativa = false;
    // Any of flags B21 to B24 set to 1 marks the return as supplementary, which is passed to the
    // overtime computation.
    if(I("B21")==1 ||
    	 I("B22")==1 ||
    	 I("B23")==1 ||
    	 I("B24")==1 )
    	dichiarazione_integrativa = true;
    
    LavoroStraordinario ls = new LavoroStraordinario(d,doc,quadro,4,dichiarazione_integrativa);
    ls.liquida();

    lavDip=redditiSezI-pens;
    
    if (lavDip==0 && D("RC00100000000001")>0)
      // CONFERMA - Il contribuente dichiara X A totale 
      // lavoro dipendente e non presenta El (indennita` e compensi 
      // percepiti da europarlamentari, ecc...) o El (redditi agrari e 
      // redditi dominicali) relativi a terreni nello Stato, ovvero 
      // nel RC (sez.1 importo in colonna 2) risulta come lavoro dipendente
      DIA(d.getInf().CONFERMA,"4088","RC00100000000001","","");
     
    if (lavDip>0 && D("RC00600100000001")==0)
      // SEGNALAZIONE
      DIA(4,"4094","RC00600100000001","","");
      
    if (pens>0 && D("RC00600100000001")<365 && D("RC00600200000001")==0)
      // SEGNALAZIONE
      DIA(4,"4095","RC00600200000001","","");
     
    if (lavDip==0 && D("RC00600100000001")>0)
      // CONFERMA - Nel RC attività prevalente non è stato indicato 
      // né l'importo del lavoro dipendente né quello della pensione
      DIA(d.getInf().CONFERMA,"4096","RC00600100000001","","");
    
    if (pens==0 && D("RC00600200000001")>0)
      // CONFERMA - Nel RC attività prevalente non è stato indicato 
      // né l'importo della pensione né quello del lavoro dipendente.
      DIA(d.getInf().CONFERMA,"4097","RC00600200000001","",""); 
    
    // The two day counts together may not exceed 365; exceeding it blocks the return.
    if (D("RC00600100000001")+D("RC00600200000001")>365)
      // ERRORE BLOCCANTE - Si è dichiarato che il lavoro dipendente ed eventuali periodi 
      // di produzione del redditi diversi sono superiori a 365 giorni
      DIA(d.getInf().BLOCCANTE_NO_BP,"4093","RC00600100000001","","");
      
    // Cross-border income is capped at 6700; for example, 8000 declared gives 6700 written to
    // RC005001.
    if (frontalieri>6700)
    	frontalieri=6700;
    
    inserisciCampo(codice_frontalieri,frontalieri); 
    
    // The field is read back after writing; a difference from the computed value raises 1018.
    if (D(codice_frontalieri)!=frontalieri)
      DIA(d.getInf().CONFERMA,"1018",codice_frontalieri,S(codice_frontalieri),frontalieri);
      
    if (D(codice_frontalieri)==0 && frontalieri != 0)
      DIA(d.getInf().CONFERMA,"4199",codice_frontalieri,S(codice_frontalieri));       
    
    inserisciCampo(codice_redditiLavSoc,lavoriSocUtili); 
    
    if (D(codice_redditiLavSoc)!=lavoriSocUtili)
      DIA(d.getInf().CONFERMA,"1018",codice_redditiLavSoc,S(codice_redditiLavSoc),lavoriSocUtili);
      
    long capienza=0;
    
    // When RC004006 is 1, RC004002 is added to section I; otherwise up to 2500 of capacity is
    // deducted. For example, with 1000 in column 2 and 500 in column 5, capienza is 1000, so at
    // most 1000 of column 1 is subtracted.
    if (I("RC00400600000001")==1)
    	redditiSezI+=L(quadro+"004002"+"00000001");
    else
    {
      if ((L("RC00400200000001") + L("RC00400500000001"))<=2500)
      {
      	capienza = 2500 - L(quadro+riga+"002"+"00000001") - L(quadro+riga+"005"+"00000001");
      	// Not reachable through the 2500 test alone, but it keeps the deduction from turning into
      	// an addition.
      	if (capienza<0)
      		capienza=0;
      	redditiSezI-= Math.min(capienza,
                               L(quadro+riga+"001"+"00000001"));
      }
      else
      {
      	redditiSezI+=L(quadro+"004008"+"00000001");
      }        
    }
    
    redditiSezI-=L(codice_frontalieri);
    
    inserisciCampo(codice_redditiSezI,redditiSezI); 
    
    if (D(codice_redditiSezI)!=redditiSezI)
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice_redditiSezI,S(codice_redditiSezI),redditiSezI); 
    
    if (D(codice_redditiLavSoc)>D(codice_redditiSezI))
      // WARNING CONTROLLI  -  Nel RC nelle somme assoggettate a tassazione ordinaria è indicato un 
      // importo superiore di X euro rispetto al totale dei redditi di lavoro dipendente 
      // presente nella sez. I del medesimo quadro
      DIA(d.getInf().WARNING_CONTROLLI,"4385",codice_redditiLavSoc,S(codice_redditiLavSoc),redditiSezI);
  
    // Section II is written only when B10 is 0; when B10 is 1, RC009001 keeps the zero set at the
    // start and the raw section II total is added to reddito directly.
    if (I("B10")==0)
    {
      inserisciCampo(codice_redditiSezII,redditiSezII); 
    
      if (D(codice_redditiSezII)!=redditiSezII)
        DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice_redditiSezII,S(codice_redditiSezII),redditiSezII);	
    }
    
    double reddito = D(codice_redditiSezI)+D(codice_redditiSezII);
    if (I("B10")==1)
      reddito+=redditiSezII;
    
    // MC010000 is copied from RC004011 before RC010001 is built from it, so this order must be
    // kept.
    inserisciCampo("MC01000000000001",L("RC00401100000001"));
    inserisciCampo(quadro+"010001"+"00000001",L("MC01000000000001")+L("MC01000100000001")); 
        
    // These checks run only in assistance mode, and they use 4 as the severity code.
    if (d.getInf().ASSISTENZA)
    {
      if (reddito>0 && D(quadro+"010001"+"00000001")==0)
        DIA(4,"1016","MC01000100000001","","");
      
      if (reddito>0 && D(quadro+"010002"+"00000001")==0)
        DIA(4,"1016",quadro+"010002"+"00000001","","");   
      
      if (D(codice_redditiLavSoc)>0 && D(quadro+"012001"+"00000001")==0)
        DIA(4,"1016",quadro+"012001"+"00000001","","");   
      
      if (D(codice_redditiLavSoc)>0 && D(quadro+"013001"+"00000001")==0)
        DIA(4,"1016",quadro+"013001"+"00000001","","");    
    }
      
    if (D(quadro+"010001"+"00000001")>0 && reddito==0)
      // CONFERMA - Nel RC indennità esenti e relative spese (indicare anche le spese 
      // inerenti ad attività artistiche, ecc.) sez.I importo in colonna 2 è indicato X. 
      // Non è presente alcun importo  nel RC lavoro dipendente e assimilati  
      // (sez.I - importo rigo 1 quadro RC - RC005002) ovvero non è presente alcun 
      // importo tra i redditi di sez.I e di sez.II del quadro RC
      DIA(d.getInf().CONFERMA,"4353",quadro+"010001"+"00000001","","");
      
    // The warnings of excess over income fire only when RC000000 is 0 and income is positive.
    if (I(quadro+"000000"+"00000001")==0 &&
  	    D(quadro+"010001"+"00000001")>reddito && reddito>0 )
  		// CONTROLLI A WARNING - Nel RC spese inerenti ad attività artistiche e spese per
  		// attività musicali, sportive per la prestazione dei servizi  e per lo svolgimento
  		// dell’attività di artista decoratore  sostenute sez.I importo in colonna 2 sono 
  		// superiori a quelli risultanti nella medesima sez.I del quadro
			DIA(d.getInf().WARNING_CONTROLLI,"4373",
  					quadro+"010001"+"00000001","","");  
      
    if (D(quadro+"010001"+"00000001")<L("RC00401100000001"))
      // CONFERMA - importo inferiore a quello indicato in RC004011
      DIA(d.getInf().CONFERMA,"4216",quadro+"010001"+"00000001",
          S(quadro+"010001"+"00000001"),L("RC00401100000001"));
    
    // The same pair of checks, confirmation when there is no income and warning when the amount
    // exceeds income, is repeated for columns 2 to 5 of row 010.
    String codice;
    codice=quadro+"010002"+"00000001";
    if (D(codice)>0 && reddito==0)
      // CONFERMA - Nel RC indennità esenti e relative spese sez.I import in col.2 
      // risulta indicato X. Non è presente nel RC alcun importo tra i redditi di 
      // lavoro dipendente e assimilati di sez. I del medesimo quadro (importo in 
      // colonna 2 rigo RC001) e tra i redditi di  sez. II del medesimo quadro 
      // (importo in colonna 2 rigo RC009)
      DIA(d.getInf().CONFERMA,"4354",codice,"","");
      
    if (I(quadro+"000000"+"00000001")==0 && 
        D(codice)>reddito && reddito>0)
    // CONTROLLI A WARNING - Nel RC spese inerenti attività sportive full-time sez.I importo in colonna 2 
    // sono superiori a quelli risultanti nella medesima sez.I di RC
  	DIA(d.getInf().WARNING_CONTROLLI,"4373",
  					codice,"","");  
        
    codice=quadro+"010003"+"00000001";
    if (D(codice)>0 && reddito==0)
      // CONFERMA -  Nel RC indennità esenti e relative spese una delle indennità indicate in sez.I importo 
      // indennità in col. 2 è diversa da zero, ma nel medesimo quadro non è presente alcun importo tra i 
      // redditi di lavoro dipendente e assimilati (sez.I - importo rigo 1 - RC005002) ovvero non è presente 
      // alcun importo tra i redditi di sez.I e di sez.II
      DIA(d.getInf().CONFERMA,"4352",codice,"","");
    
    if (I(quadro+"000000"+"00000001")==0 &&
    					D(codice)>reddito && reddito>0 )
    // CONTROLLI A WARNING - Nel RC spese inerenti attività sportive full-time sez.I importo in colonna 2 
    // sono superiori a quelli risultanti nella medesima sez.I di RC
  		DIA(d.getInf().WARNING_CONTROLLI,"4373",
  						codice,"","");    
          
    codice=quadro+"010004"+"00000001";
    if (D(codice)>0 && reddito==0)
      // CONFERMA - Nel RC indennità esenti e relative spese sez.I importo in col.2 
      // è indicato X. Non è presente alcun importo nel RC lavoro dipendente e assimilati 
      // (sez. I importo rigo 1 - RC005002) ovvero nel RC tra i redditi di sez.I e di sez.II
      DIA(d.getInf().CONFERMA,"4355",codice,"","");

    if (I(quadro+"000000"+"00000001")==0 &&
    					D(codice)>reddito && reddito>0)
    // CONTROLLI A WARNING - Nel RC spese inerenti attività sportive full-time sez.I importo in colonna 2 
    // sono superiori a quelli risultanti nella medesima sez.I di RC
  		DIA(d.getInf().WARNING_CONTROLLI,"4373",
  						codice,"","");    
              
    codice=quadro+"010005"+"00000001";
    if (D(codice)>0 && reddito==0)
      // CONFERMA -  Nel RC indennità esenti e relative spese una delle indennità indicate in 
      // sez. I importo indennità in col. 2 è diversa da zero, ma non è presente alcun importo
      // tra i redditi di lavoro dipendente e assimilati (sez.I importo rigo 1 - RC005002) 
      // ovvero non è presente alcun importo tra i redditi di sezione I e II
      DIA(d.getInf().CONFERMA,"4352",codice,"","");
      
    if (I(quadro+"000000"+"00000001")==0 && 
    					D(codice)>reddito && reddito>0)
    // CONTROLLI A WARNING - Nel RC spese inerenti attività sportive full-time sez.I importo in colonna 2 
    // sono superiori a quelli risultanti nella medesima sez.I di RC
  		DIA(d.getInf().WARNING_CONTROLLI,"4373",
  						codice,"","");        
               
    // Rows 011 and 012 are compared against the socially useful work amount rather than against
    // reddito.
    codice=quadro+"011001"+"00000001";
    if (D(codice)>0 && D(codice_redditiLavSoc)==0)
    // CONFERMA - Nel RC si è indicato X riferito a quote associative e oneri indicati in sez. I importo in col.2,
  	// ma non risulta indicato alcun reddito di lavoro dipendente (lavori socialmente utili) e assimilati 
  	// sezione I rigo 1, colonna 2
  		DIA(d.getInf().CONFERMA,"4419",codice,"","");
    
    if (I(quadro+"000000"+"00000001")==0 &&
        	D(codice)>D(codice_redditiLavSoc) && D(codice_redditiLavSoc)>0)	
    // CONTROLLI A WARNING - Nel RC si è indicato un importo superiore dichiarato nella sezione 1 
    // rigo 1, colonna 2 del RC relativo
   		DIA(d.getInf().WARNING_CONTROLLI,"4405",
   						codice,"","");  
                
    codice=quadro+"012001"+"00000001";
    if (D(codice)>0 && D(codice_redditiLavSoc)==0)
    // CONFERMA - Nel RC si sono indicati oneri sopportati per il personale domestico, ma non 
    // risulta indicato alcun reddito di lavoro dipendente di soggetti in co. fiscale (casalinga,
    // casalingo) e assimilati sez. I in rigo 1, col.2
    	DIA(d.getInf().CONFERMA,"4384",codice,"","");

    if (I(quadro+"000000"+"00000001")==0 &&
    	    D(codice)>D(codice_redditiLavSoc) && D(codice_redditiLavSoc)>0)	  
    // CONTROLLI A WARNING - Nel RC si è indicato un importo superiore dichiarato nella sezione 1 
    // rigo 1, colonna 2 del RC relativo
    	DIA(d.getInf().WARNING_CONTROLLI,"4373",
    					codice,"","");  
  }
   
}
