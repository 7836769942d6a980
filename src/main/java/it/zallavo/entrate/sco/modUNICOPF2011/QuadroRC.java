package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

/**
 * Implementa la logica di liquidazione del quadro RC di modUNICOPF 
 *
 */
public class QuadroRC extends Quadro {
        /**
         * Somma i redditi delle righe 1-3 (distinguendo pensioni e lavori socialmente utili)
         * e delle righe 7-8, riporta i totali ed esegue i controlli di coerenza.
         */
	protected void liquidaComponente() {
		
		// variabili locali 
		String modulo;
		String riga;
		long redditiSezI = 0;
		long redditiSezII = 0;
		long lavoriSocUtili= 0;
		long pens = 0;
		long lavDip = 0;
		
		String codice_redditiLavSoc = "RC00500100000001";
   	    String codice_redditiSezI = "RC00500200000001";
		String codice_redditiSezII = "RC00900100000001";
		
		// Reset before any row is read; the row 9 total keeps 0.0 whenever I("B10") is not 0,
		// because its later inserisciCampo call is skipped.
		inserisciCampo(codice_redditiLavSoc,0.0);
		inserisciCampo(codice_redditiSezI,0.0);
		inserisciCampo(codice_redditiSezII,0.0);
		
		for(int indmod = 1;indmod<=this.getNumMaxMod();indmod++){
			modulo = Util.formNum(8,indmod);
			// ciclo per le prime tre righe
			for(int indriga = 1;indriga<=3;indriga ++){
				riga = Util.formNum(3,indriga);
				// Absent rows add nothing and raise no message.
				if(!doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) continue;
				// Keys are built as quadro + riga + column + modulo; a zero amount warns on column
				// 003, otherwise a missing column 001 asks confirmation.
				if(D((quadro+riga+"003"+modulo))==0){
					DIA(Costanti.WARNING_CONTROLLI,"1016",quadro+riga+"003"+modulo,"","");
				} else if (!doc.dich.esisteCampo(quadro, riga, "001", modulo)) {
						DIA(Costanti.CONFERMA,"1016",quadro+riga+"001"+modulo,"","");
				}

				// Column 002 is required only for codes 2 and 3.
				if(!doc.dich.esisteCampo(quadro,riga,"002",modulo)) {
					if(
							(I(quadro+riga+"001"+modulo) == 2) ||
							(I(quadro+riga+"001"+modulo) == 3)
					){
						DIA(Costanti.CONFERMA,"1016",quadro+riga+"002"+modulo,"","");
					}
				}
				
				if(I(quadro+riga+"001"+modulo)==1){
					pens += L(quadro+riga+"003"+modulo);
				}
				if(I(quadro+riga+"001"+modulo)==3){
					lavoriSocUtili += L(quadro+riga+"003"+modulo);
				}
				// Every row counts here whatever its code: rows of 100 (code 1), 200 (code 2) and
				// 50 (code 3) give redditiSezI 350, pens 100, lavoriSocUtili 50.
				redditiSezI+=L(quadro+riga+"003"+modulo);
				
			}	
			// ultime righe
			for(int indriga = 7;indriga<=8;indriga++){
				riga=Util.formNum(3,indriga);
				if(!doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) continue;
				if(D((quadro+riga+"002"+modulo))==0)
					DIA(Costanti.WARNING_CONTROLLI,"1016",quadro+riga+"002"+modulo,"","");
				redditiSezII+=L(quadro+riga+"002"+modulo);
			}
		}

		//
		//Controllo sui redditi lavoratori dipendenti
        //
		riga = "004";
		
		
		//la liquidazione del lavoro straordinario tiene conto dell'eventuale dichiarazione integrativa

		boolean dichiarazione_integrativa=false;
		
		if(I("B21")==1 || I("B22")==1 || I("B23")==1) dichiarazione_integrativa=true;
		
		LavoroStraordinario ls=new LavoroStraordinario(doc,quadro,4,dichiarazione_integrativa);
			
		ls.liquida();
		
		// In the example lavDip is 350 - 100 = 250; it is taken before the row 4 adjustments
		// below, so they never change it.
		lavDip= redditiSezI - pens;
		
		if(lavDip>0 && D("RC00600100000001") == 0) DIA(4,"4094","RC00600100000001", "", "");
		// Missing pension days are flagged only while employment days are below 365.
		if (pens>0 && D("RC00600100000001")<365 && D("RC00600200000001")==0) DIA(4,"4095","RC00600200000001", "", "");
		
		if (lavDip==0 && D("RC00600100000001")>0) DIA(Costanti.CONFERMA,"4096","RC00600100000001", "", "");
		if (pens==0 && D("RC00600200000001")>0) DIA(Costanti.CONFERMA,"4097","RC00600200000001", "", "");
		
		// The two day counts together may not exceed 365: 200 + 200 = 400 raises blocking 4093.
		if(D("RC00600100000001")+D("RC00600200000001")>365) DIA(Costanti.BLOCCANTE_NO_BP,"4093","RC00600100000001", "", "");
		
		inserisciCampo(codice_redditiLavSoc,lavoriSocUtili);
		if (D(codice_redditiLavSoc)!=lavoriSocUtili) DIA(Costanti.CONFERMA,"1018",codice_redditiLavSoc,S(codice_redditiLavSoc),lavoriSocUtili);		
		
    	//  somme algebriche sui redditi della sezione I
		redditiSezI+=L(quadro+"004006"+"00000001")-L(quadro+"004007"+"00000001");
		if (redditiSezI<0) redditiSezI=0;
	    inserisciCampo(codice_redditiSezI,redditiSezI);
	    if (D(codice_redditiSezI)!=redditiSezI) DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice_redditiSezI,S(codice_redditiSezI),redditiSezI);
	    if (D("RC00500100000001")>D("RC00500200000001")) DIA(Costanti.WARNING_CONTROLLI,"4385","RC00500100000001",S("RC00500100000001"),redditiSezI);
	    
	    if(I("B10")==0) {
	    	inserisciCampo(codice_redditiSezII, redditiSezII);
	    	if (D(codice_redditiSezII)!=redditiSezII) DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice_redditiSezII,S(codice_redditiSezII),redditiSezII);
	    }
	    

		//controlli e copia sul quadro MC  
		double reddito = D(codice_redditiSezI)+D(codice_redditiSezII);
		if(I("B10")==1) {
			reddito += redditiSezII;
		}
	    // Must run before the next line, which sums MC010 columns 000 and 001 into RC row 10.
	    inserisciCampo("MC01000000000001",L("RC00400900000001"));

		
		inserisciCampo(quadro+"010001"+"00000001",L("MC01000000000001")+L("MC01000100000001"));
		
		// Under Costanti.ASSISTENZA, empty rows 10, 11, 16 and 17 are flagged when the related
		// income is positive.
		if (Costanti.ASSISTENZA) {
			if (reddito>0 && D(quadro+"010001"+"00000001")==0)
				DIA(4,"1016", "MC01000100000001", "","");
			if (reddito>0 && D(quadro+"011001"+"00000001")==0)
				DIA(4,"1016", quadro+"011001"+"00000001","","");
			if (D(codice_redditiLavSoc)>0 && D(quadro+"016001"+"00000001")==0)
				DIA(4,"1016", quadro+"016001"+"00000001","","");
			if (D(codice_redditiLavSoc)>0 && D(quadro+"017001"+"00000001")==0)
				DIA(4,"1016", quadro+"017001"+"00000001","","");
		}

		
		// Rows 10–14 each ask confirmation when filled with no income and warn 4373 above a
		// positive income; row 10 also warns when below row 4 column 009.
		if(D(quadro+"010001"+"00000001")>0 && reddito==0) DIA(Costanti.CONFERMA,"4353",quadro+"010001"+"00000001" ,"","");
		if(D(quadro+"010001"+"00000001")>reddito&& reddito>0) 
			DIA(Costanti.WARNING_CONTROLLI,"4373",quadro+"010001"+"00000001" ,"","");
		if(D(quadro+"010001"+"00000001")<L("RC00400900000001")) 
			DIA(Costanti.WARNING_CONTROLLI,"4216",quadro+"010001"+"00000001",S(quadro+"010001"+"00000001"),L("RC00400900000001"));
		
		if(D(quadro+"011001"+"00000001")>0 && reddito==0) DIA(Costanti.CONFERMA,"4354",quadro+"011001"+"00000001" ,"","");
		if(D(quadro+"011001"+"00000001")>reddito&& reddito>0) 
			DIA(Costanti.WARNING_CONTROLLI,"4373",quadro+"011001"+"00000001" ,"","");
		if(D(quadro+"012001"+"00000001")>0 && reddito==0) DIA(Costanti.CONFERMA,"4352",quadro+"012001"+"00000001" ,"","");
		if(D(quadro+"012001"+"00000001")>reddito&& reddito>0) 
			DIA(Costanti.WARNING_CONTROLLI,"4373",quadro+"012001"+"00000001" ,"","");
		if(D(quadro+"013001"+"00000001")>0 && reddito==0) DIA(Costanti.CONFERMA,"4355",quadro+"013001"+"00000001" ,"","");
		if(D(quadro+"013001"+"00000001")>reddito&& reddito>0) 
			DIA(Costanti.WARNING_CONTROLLI,"4373",quadro+"013001"+"00000001" ,"","");
		if(D(quadro+"014001"+"00000001")>0 && reddito==0) DIA(Costanti.CONFERMA,"4352",quadro+"014001"+"00000001" ,"","");
		if(D(quadro+"014001"+"00000001")>reddito&& reddito>0) 
			DIA(Costanti.WARNING_CONTROLLI,"4373",quadro+"014001"+"00000001" ,"","");
		// Rows 15 and 16 are checked against the socially useful total instead.
		if(D(quadro+"015001"+"00000001")>0 && D(codice_redditiLavSoc)==0) DIA(Costanti.CONFERMA,"4419",quadro+"015001"+"00000001" ,"","");
		if(D(quadro+"015001"+"00000001")>D(codice_redditiLavSoc)&& D(codice_redditiLavSoc)>0) 
			DIA(Costanti.WARNING_CONTROLLI,"4405",quadro+"015001"+"00000001" ,"","");
		if(D(quadro+"016001"+"00000001")>0 && D(codice_redditiLavSoc)==0) DIA(Costanti.CONFERMA,"4384",quadro+"016001"+"00000001" ,"","");
		if(D(quadro+"016001"+"00000001")>D(codice_redditiLavSoc)&& D(codice_redditiLavSoc)>0) 
			DIA(Costanti.WARNING_CONTROLLI,"4373",quadro+"016001"+"00000001" ,"","");
		// Row 17 needs employment income and may not exceed 150.
		if(D(quadro+"017001"+"00000001")>0 && lavDip==0) DIA(Costanti.CONFERMA,"4261",quadro+"017001"+"00000001" ,"","");
		if(D(quadro+"017001"+"00000001")>150) DIA(Costanti.BLOCCANTE_NO_BP,"4262",quadro+"017001"+"00000001" ,"","");
	
	}
        
	public QuadroRC(ContenutoDocumento doc, String quadroDaLiquidare) {
		super (doc, "RC", quadroDaLiquidare);
	}
	// fine del quadroRC.
}
