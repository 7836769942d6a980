package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.calcolo2014.DatiLavoroStraordinario;
import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2014.LavoroStraordinario;

/**
 * Fills in and checks the PL rows for one column of results. Each field code is "PL", a
 * three-digit row, a three-digit column and the suffix "00000001".
 */
public class Modello73014 extends ModelloLiquidazione implements Assistenza {

	DatiLavoroStraordinario datiLavoroStraordinario;

	/**
	 * Returns the accumulated result code from d.DIA and Util.aggRc. Column 1 uses rows 91 onward
	 * with quadri CD and FD; any other indcol uses rows 111 onward with CC and FC.
	 */
	private int liquidaPL_Imposte( int indcol) {
		int rc=0;
		String colonna=Util.formNum(3, indcol);
		float comodo=0;

		// definisco gli indici di quadro e riga per ogni colonna
		int primaRiga=0;              // prima riga del quadro PL per i redditi della colonna
		String quadroC="";            // quadro XC relativo alla colonna
		String quadroF="";            // quadro ric. per gli acconti
				               
		if(indcol==1 ) {
			primaRiga= 91; quadroC="CD";quadroF="FD";
		} 
		else {
			primaRiga=111; quadroC="CC";quadroF="FC";
		}
		
		// controllo: al massimo una colonna della riga valorizzata
		int contatore= 0;
		
		// The count is taken before this row's columns are recalculated below, so it sees the
		// values present at this point. More than one non-zero among columns 2, 3, 6 and 7 raises
		// 2219 for the whole row.
		if(F("PL"+Util.formNum(3, primaRiga)+"002" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga)+"003" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga)+"006" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga)+"007" + "00000001") !=0) contatore++;
		
		if (contatore > 1){
			rc=d.DIA(rc,16,codFiscDichiarante,"2219","PL"+Util.formNum(3, primaRiga),"","");  
		}       
		
		// ------------------------
		// colonna 2
		// ------------------------
		String codice="PL"+Util.formNum(3, primaRiga)+Util.formNum(3, 2)+"00000001"; //--> colonna 2 riga primaRiga
		comodo=liquidaIRPEF(2,indcol);
		inserisciCampo(codice,comodo);    
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		// Columns 2 and 6 must hold either zero or more than 12. A value from 1 to 12 passes here
		// but fails the opposite check on columns 3 and 7.
		if (F(codice)>12) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		} 
	
		// ------------------------
		// colonna 3
		// ------------------------
		
		codice="PL"+Util.formNum(3, primaRiga)+Util.formNum(3, 3)+"00000001"; //--> colonna 3 riga primaRiga
		comodo=liquidaIRPEF(3,indcol);
		inserisciCampo(codice,comodo); 
		
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		// Columns 3 and 7 must not hold a value from 1 to 12. Zero and anything above 12 pass.
		if (F(codice)>0 && F(codice)<13) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		} 

//		---------------------------
//		          controlli  
//		---------------------------
		
		comodo = F("PL"+Util.formNum(3, primaRiga)+"004" + "00000001")  + 
                 F("PL"+Util.formNum(3, primaRiga)+"005" + "00000001"); 

		// This comparison relies on codice still naming column 3. It must stay between the column
		// 3 and column 6 blocks, or it will compare columns 4 plus 5 with the wrong field. With
		// ASSISTENZA set it is skipped.
		if( (!d.getInf().ASSISTENZA) && (F(codice) != comodo)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice,F(codice),comodo); 
		}

		// ------------------------
		// colonna 6
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga)+Util.formNum(3, 6)+"00000001"; 
		comodo=liquidaIRPEF(6,indcol);
		
		inserisciCampo(codice,comodo);  
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>12) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		} 
	
		// ------------------------
		// colonna 7
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga)+Util.formNum(3, 7)+"00000001"; 
		comodo=liquidaIRPEF(7,indcol);
		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>0 && F(codice)<13) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		} 

//		*************************************************************
// 		*           ADDIZIONALE REGIONALE
//		*************************************************************	

		contatore=0;
		
		if(F("PL"+Util.formNum(3, primaRiga+1)+"002" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+1)+"003" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+1)+"006" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+1)+"007" + "00000001") !=0) contatore++;
		
		if (contatore > 1){
			rc=d.DIA(rc,16,codFiscDichiarante,"2219","PL"+Util.formNum(3, primaRiga+1),"","");  
		}    
		
		// ------------------------
		// colonna 2
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+1)+Util.formNum(3, 2)+"00000001";

		comodo=liquidaAddizionaleRegionaleIRPEF(2,indcol);
		inserisciCampo(codice,comodo);    
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>12) {     
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		}   
		// ------------------------
		// colonna 3
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+1)+Util.formNum(3, 3)+"00000001";

		comodo=liquidaAddizionaleRegionaleIRPEF(3,indcol);  
		inserisciCampo(codice,comodo);	
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>0 && F(codice)<13) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		} 

//		---------------------------
//		          controlli  
// 		---------------------------
		
		comodo = F("PL"+Util.formNum(3, primaRiga+1)+"004" + "00000001")  + 
                 F("PL"+Util.formNum(3, primaRiga+1)+"005" + "00000001"); 
		
		if( (!d.getInf().ASSISTENZA) && (F(codice) != comodo)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice,F(codice),comodo); 
		}
		// ------------------------ 
		// colonna 6
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+1)+Util.formNum(3, 6)+"00000001";
		comodo=liquidaAddizionaleRegionaleIRPEF(6,indcol);    		  
		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>12) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");
		}  
		// ------------------------
		// colonna 7
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+1)+Util.formNum(3, 7)+"00000001";
		comodo=liquidaAddizionaleRegionaleIRPEF(7,indcol);
		inserisciCampo(codice,comodo); 
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>0 && F(codice)<13) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");
		}

		
//		*************************************************************
//    				ADDIZIONALE COMUNALE
//		*************************************************************  
 
		contatore=0;
		
		if(F("PL"+Util.formNum(3, primaRiga+2)+"002" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+2)+"003" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+2)+"006" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+2)+"007" + "00000001") !=0) contatore++;
		
		if (contatore > 1){
			rc=d.DIA(rc,16,codFiscDichiarante,"2219","PL"+Util.formNum(3, primaRiga+2),"","");  
		}  
		
		// ------------------------
		// colonna 2
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+2)+Util.formNum(3, 2)+"00000001";
		comodo=liquidaAddizionaleComunaleIRPEF(2,indcol);  
		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>12) {    
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		}   

		// ------------------------
		// colonna 3
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+2)+Util.formNum(3, 3)+"00000001";
		comodo=liquidaAddizionaleComunaleIRPEF(3,indcol);  		  
		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}  
		if (F(codice)>0 && F(codice)<13) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		}  
//		---------------------------
//		          controlli  
// 		---------------------------  
		
		comodo = F("PL"+Util.formNum(3, primaRiga+2)+"004" + "00000001")  + 
                 F("PL"+Util.formNum(3, primaRiga+2)+"005" + "00000001"); 
		if( (!d.getInf().ASSISTENZA) && (F(codice) != comodo)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice,F(codice),comodo); 
		}
		// ------------------------
		// colonna 6
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+2)+Util.formNum(3, 6)+"00000001";
		comodo=liquidaAddizionaleComunaleIRPEF(6,indcol);  		  
		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>12) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		}   

		// ------------------------
		// colonna 7
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+2)+Util.formNum(3, 7)+"00000001";
		comodo=liquidaAddizionaleComunaleIRPEF(7,indcol);  		  
		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}    
		if (F(codice)>0 && F(codice)<13) {   
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");   
		}
		
		
//		***********************************************
//                    Acconti
//		***********************************************
	
		if ( indcol==1 && BI(13)==0) {
			
			// Only column 1 runs the advance-payment step, and only when BI(13) is zero.
			rc=Util.aggRc(rc,liquidaPL_Acconti()); 
		}

		
//		*************************************************************
// 		*     Tassazione separata
//		*************************************************************  

		// ------------------------
		// colonna 6
		// ------------------------			
		codice="PL"+Util.formNum(3, primaRiga+5)+"006"+"00000001";

		// Separate taxation uses row primaRiga+5 and fills only columns 6 and 7. It has no 2219
		// count.
		comodo=liquidaPLTassSeparata(6,indcol);	
		inserisciCampo(codice,comodo);	
		
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}  
		if (F(codice)>12) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		} 

		// --------------------------
		// colonna 7
		// --------------------------
		
		codice="PL"+Util.formNum(3, primaRiga+5)+"007"+"00000001";
		comodo=liquidaPLTassSeparata(7,indcol); 	  	
		inserisciCampo(codice,comodo); 
				
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}     
		if (F(codice)>0 && F(codice)<13) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		}

//	******************************* Acconto Addizionale Comunale**************************************************

		codice="PL"+Util.formNum(3, primaRiga+6)+"007"+"00000001";
		// Row primaRiga+6, column 7 only. A mismatch is reported with CODWARNING rather than
		// codGravConferma, and only when BI(13) is zero.
		comodo=liquidaAccontoAddComunaleIRPEF(indcol); 	  	
		inserisciCampo(codice,comodo); 

		if (F(codice)!=comodo && BI(13)==0){
			rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"1018",codice,F(codice),comodo);
		} 
		 
//	******************************* Lavoro Straordinario **************************************************
		
		LavoroStraordinario ls= 
    	            new LavoroStraordinario(d, quadroC, 
    	            		datiLavoroStraordinario, BI("Casella mod. 730 integrativo")>0);
		
		// imposta sostitutiva  
		String nonVersare = "PL"+Util.formNum(3, primaRiga+7)+"006"+"00000001";
		String trattenere = "PL"+Util.formNum(3, primaRiga+7)+"007"+"00000001";

		// LavoroStraordinario writes row primaRiga+7 itself. No 1018, 2217 or 2218 checks follow
		// here.
		ls.liquidaImpostaSostitutiva(trattenere, nonVersare );
       	
//		*************************************************************
// 		*     Cedolare secca
//		*************************************************************  
		
		contatore=0;
		
		if(F("PL"+Util.formNum(3, primaRiga+8)+"002" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+8)+"003" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+8)+"006" + "00000001") !=0) contatore++;
		if(F("PL"+Util.formNum(3, primaRiga+8)+"007" + "00000001") !=0) contatore++;
		
		if (contatore > 1){
			rc=d.DIA(rc,16,codFiscDichiarante,"2219","PL"+Util.formNum(3, primaRiga+8),"","");  
		}  
		
		// ------------------------
		// colonna 2
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+8)+Util.formNum(3, 2)+"00000001";
		comodo=liquidaCedolareSecca(2,indcol);	
		inserisciCampo(codice,comodo);	
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}  
		if (F(codice)>12) {    
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		}   

		// ------------------------
		// colonna 3
		// ------------------------					
		codice="PL"+Util.formNum(3, primaRiga+8)+Util.formNum(3, 3)+"00000001";
		comodo=liquidaCedolareSecca(3,indcol);	
		inserisciCampo(codice,comodo);	
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}   
		if (F(codice)>0 && F(codice)<13) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		} 

//		---------------------------
//		          controlli  
// 		---------------------------  
		
		comodo = F("PL"+Util.formNum(3, primaRiga+8)+"004" + "00000001")  + 
                 F("PL"+Util.formNum(3, primaRiga+8)+"005" + "00000001"); 
		if( ( !d.getInf().ASSISTENZA) && F(codice) != comodo) { 
			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice,F(codice),comodo); 
		} 

		// ------------------------
		// colonna 6
		// ------------------------                    
		codice="PL"+Util.formNum(3, primaRiga+8)+Util.formNum(3, 6)+"00000001";
		comodo=liquidaCedolareSecca(6,indcol); 
		inserisciCampo(codice,comodo); 		
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>12) {   
			rc=d.DIA(rc,16,codFiscDichiarante,"2217",codice,F(codice),"");  
		}  
		
		// ------------------------
		// colonna 7
		// ------------------------
		codice="PL"+Util.formNum(3, primaRiga+8)+Util.formNum(3, 7)+"00000001";
		comodo=liquidaCedolareSecca(7,indcol);	
		inserisciCampo(codice,comodo);	
		if (F(codice)!=comodo){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		}
		if (F(codice)>0 && F(codice)<13) {  
			rc=d.DIA(rc,16,codFiscDichiarante,"2218",codice,F(codice),"");  
		}
		
//		***********************************************
//                    Acconti cedolare secca: prima e seconda rata
//		***********************************************

		if (BI(13)==0)
		{
			
			// The tax is read from row 81 at column indcol. It is not read from the cedolare row
			// primaRiga+8 filled above.
			float ImpostaCedolare = F("PL081"+colonna+"00000001");
			float PrimaRata = 0;
			float SecondaRata = 0;
			// Below 52 both instalments stay 0.
			if(ImpostaCedolare >= 52) {
				float AccontoOrdinario = ImpostaCedolare * 0.95F;
				// A 1 in field 006005 of the F quadro cancels the advance. Field 006006 caps it,
				// but only when that field is at least 51. Example: tax 1000 gives 950, and a cap
				// of 300 brings it down to 300.
				if ( F(quadroF+"006005"+"00000001") == 1)
					   AccontoOrdinario=0;
				
				if (F(quadroF+"006006"+"00000001") >= 51)	
				   AccontoOrdinario = Math.min(AccontoOrdinario,F(quadroF+"006006"+"00000001"));
				
				// Under 257.52 the whole advance goes into the second instalment. Example: tax 200
				// gives 190, split as first 0 and second 190. Otherwise it splits 40/60. Example:
				// 950 gives 380 and 570. Each share is rounded separately, so the two may not add
				// up exactly to the advance. Example: tax 1001 gives 950.95, then 380 and 571.
				if(AccontoOrdinario < 257.52) {
					SecondaRata = AccontoOrdinario;
				}
				else {
					PrimaRata = (float)(Math.round(AccontoOrdinario * 0.4F));
					SecondaRata = (float)(Math.round(AccontoOrdinario * 0.6F));
				}		
			}

			// This rounds the undivided second instalment, for example 190.95 to 191.
			PrimaRata = (float) Math.round(PrimaRata);
			SecondaRata = (float) Math.round(SecondaRata);
			codice="PL"+Util.formNum(3, primaRiga+9)+Util.formNum(3, 7)+"00000001";
			inserisciCampo(codice,PrimaRata); 		

			// A difference of 1 is tolerated because of the separate rounding. Row primaRiga+9
			// holds the first instalment and primaRiga+10 the second, both in column 7.
			if (Math.abs(F(codice)-PrimaRata) > 1) {
				rc= d.DIA(rc, codGravConferma, codFiscDichiarante,
						"1018", codice, F(codice), PrimaRata); 
			}
			codice="PL"+Util.formNum(3, primaRiga+10)+Util.formNum(3, 7)+"00000001";
			inserisciCampo(codice,SecondaRata); 	
			
			if (Math.abs(F(codice)-SecondaRata) > 1) {
				rc= d.DIA(rc, codGravConferma, codFiscDichiarante,
						"1018", codice, F(codice), SecondaRata); 
			}
			
		}

		return rc;
	}

	/**
	 * Addizionale Comunale Acconto
	 */	
	
	private long liquidaAccontoAddComunaleIRPEF( int indcol) {
		String colonna=Util.formNum(3, indcol);
		long comodo=0;
		comodo=L("PL078"+colonna+"00000001")-L("PL079"+colonna+"00000001"); 
		
		return  comodo <=12 ? 0:comodo;
	}
	
	/**
	 * Addizionale Comunale
	 */	
	
	private long liquidaAddizionaleComunaleIRPEF( int col,int indcol) {
		String colonna=Util.formNum(3, indcol);
		long comodo=0;
		long importo=L("PL075"+colonna+"00000001")-
				 L("PL076"+colonna+"00000001") -
				 L("PL077"+colonna+"00000001");
		
		return tipoImporto(col,importo);
	}

	/**
	 * Addizionale Regionale
	 */	

	private long liquidaAddizionaleRegionaleIRPEF( int col,int indcol) {
		String colonna=Util.formNum(3, indcol);
		long comodo=0;
		long importo=L("PL072"+colonna+"00000001")-
				 L("PL073"+colonna+"00000001") -
				 L("PL074"+colonna+"00000001");
		
		return tipoImporto(col,importo);
	}	

	/**
	 * IRPEF
	 */
	
	private long liquidaIRPEF( int col, int indcol) {
		String colonna=Util.formNum(3, indcol);
		long comodo=0;
		long importo=0;
		
		// Column 1 takes FD and any other column takes FC, matching the quadroF choice made in
		// liquidaPL_Imposte.
		if(indcol==1) {
			importo=L("PL057"+colonna+"00000001")-
					 L("PL058"+colonna+"00000001")-
					 L("PL059"+colonna+"00000001")+
					 L("FD01100100000001")+
					 L("FD01100200000001")+
					 L("PL060"+colonna+"00000001");
			
		}
		else {
			importo=L("PL057"+colonna+"00000001")-
					 L("PL058"+colonna+"00000001")-
					 L("PL059"+colonna+"00000001")+
					 L("FC01100100000001")+
					 L("FC01100200000001")+
					 L("PL060"+colonna+"00000001");
		}

		return tipoImporto(col,importo);
	}

	//Cedolare Secca
	private long liquidaCedolareSecca( int col,int indcol) {
		String colonna=Util.formNum(3, indcol);
		long importo=0;
		
		importo=L("PL081"+colonna+"00000001")-    
				 L("PL082"+colonna+"00000001") -  
				 L("PL083"+colonna+"00000001");     
		
		return tipoImporto(col,importo);
	}
	
}
