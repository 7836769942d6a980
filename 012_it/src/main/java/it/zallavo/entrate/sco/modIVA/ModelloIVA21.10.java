package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;
import java.util.Hashtable;

public class ModelloIVA21 extends ModelloLiquidazione implements Assistenza {
	
public static String mod1="00000001";

/**
 * Runs preparaImposta before any check, so the checks below read the VX fields it has just
 * rewritten, not the values as entered. The result is the rc built up through the d.DIA calls.
 */
public int controllaVX() {
	
	int codConferma=d.getInf().CONFERMA;
	long elen1,elen2,elen3,elen4,elen5,elen9,elend,elene,elene2 ;
	boolean eserc=false,requisiti=false,gruppoIva ;
	boolean esisteCampo1,esisteCampo2 ;
	int cf, carica ;
	int i ;
	String codscad,codscad1,codscad2,codanom,codcq10a,codcq10b,codcq10c,codcq10d ;
	int rc=0 ; 
	
	elen1=0 ;
	cf=BI(48) ;
	if (cf == 1) {
		eserc=true ;
	}
	if (BS(94).trim().length()>0 || BS(96).trim().length()>0 || BI(33) > 0 || BI(36) > 0 || BI(39) > 0 || BI(42)>0)
	{
		requisiti=true ;
	}
	
	if (d.getInf().ASSISTENZA) {
		// Both branches call preparaImposta. Only the non-assistance path also runs
		// preparaImpostaControllo, and its rc seeds the rest of the checks.
		elen1=preparaImposta() ;
	} else {
		elen1=preparaImposta() ;
		rc = preparaImpostaControllo() ;
		}
	if (d.getInf().ASSISTENZA) {
		// In assistance mode every diagnostic below uses BLOCCANTE_NO_BP instead of CONFERMA.
		codConferma=d.getInf().BLOCCANTE_NO_BP;
	}
	String qdr="VX" ;
	int riga =1 ;
	String codscad3="001" ;
	String codscad4="002" ;	
	// Each key joins quadro, row, column and module. For example, "VX" + formNum(3,2) + "001" +
	// mod1 gives row 2, column 1 of module 1.
	codscad1=qdr+Util.formNum(3,riga+1)+codscad3+ModelloIVA21.mod1 ;
	codscad2=qdr+Util.formNum(3,riga+2)+codscad3+ModelloIVA21.mod1 ;
	codscad=qdr+Util.formNum(3,riga+3)+codscad3+ModelloIVA21.mod1 ;
	String codscad1a=qdr+Util.formNum(3,riga+4)+codscad3+ModelloIVA21.mod1 ;
	String codscad1b=qdr+Util.formNum(3,riga+5)+codscad4+ModelloIVA21.mod1 ;
	elen9=L(codscad2) ;
	elend=L(codscad) ;
    elene=L(codscad1a) ;
    elen2=L(codscad1b) ;
    elen4=0 ;
    gruppoIva=(I("VA011001"+ModelloIVA21.mod1)==1) ;
    // credito da trasferire al gruppo IVA
    codscad4 = qdr + Util.formNum(3,riga+1) + "002" + ModelloIVA21.mod1 ;  
    if (L(codscad4) > L(codscad1)) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"4599",codscad4,"","") ;
	}  
	if (! gruppoIva && (L(codscad4)!=0)) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"1300",codscad4,"","") ;
	}
	// rimborso + compensazione + consolidato
	elen3=elend+elene+elen2 ;
	codanom=Util.format(1742.0) ;
	if (L("VA015001"+ModelloIVA21.mod1) == 4) {
		if (! gruppoIva && elen9 != elen3) {
			rc=d.DIA(rc,codConferma,codFiscDichiarante,codanom,codscad2,"","") ;
		}
	} else {
		// In a group, the available amount is row 2 col 1 minus the group share. Outside a group
		// it is row 2 col 1 plus row 3 col 1. For example, 500 + 200 = 700 must equal elen3 when
		// VA015001 is 0.
		elen4=gruppoIva ? L(codscad1)-L(codscad4) : L(codscad1)+elen9 ;
		if (L("VA015001"+ModelloIVA21.mod1) == 0 && elen4 != elen3) {
			rc=d.DIA(rc,codConferma,codFiscDichiarante,codanom,codscad1,elen3+"",elen4) ;
		} else if (L("VA015001"+ModelloIVA21.mod1) != 0) {
			codanom=Util.format(1807.0) ;
			if (elene < L(codscad1)-L(codscad4)) {
				rc=d.DIA(rc,codConferma,codFiscDichiarante,codanom,codscad1a,"","") ;
			}
		}
	}
    // From here codscad is row 4, column 2. The later checks compare it with elend (row 4 col 1)
    // and with the fixed cap elene2.
    codscad=qdr+Util.formNum(3,3+riga)+"002"+ModelloIVA21.mod1 ;
    carica= BI(67);
	// qdr is always "VX" here, so only the carica test decides.
	if (qdr.equals("RX") || qdr.equals("RY") || qdr.equals("VX")) {
	 if (L(codscad) != 0 && (carica == 3 || carica == 4) ) {
	  rc=d.DIA(rc,codConferma,codFiscDichiarante,codanom,codscad,"","") ;
	 }
 	} 	
   
	if (L(codscad) > elend) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"1415",codscad,S(codscad),
				elend) ;
	}
	elene2=L(qdr+Util.formNum(3,riga+3)+"006"+ModelloIVA21.mod1)==0 ? 2000000 : 2000000 ;
	if (L(codscad) > elene2) {
			rc=d.DIA(rc,codConferma,codFiscDichiarante,"1027",codscad,S(codscad),
					elene2) ;
	}

	codscad1=qdr+Util.formNum(3,riga+3)+"003"+ModelloIVA21.mod1 ;
	if (! gruppoIva && I(codscad1) == 13) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"1012",codscad1,"","") ;
	} 
	// elen9 is reused from here on as the code in row 4, column 3.
	elen9=I(codscad1) ;
    elen5=L(codscad) ;
    if (elen5 != 0 && elen9 == 1) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"1808",codscad,S(codscad),"") ;
	}
	if ( eserc && (elen9 >= 5 && elen9 <= 7 || elen9 == 10) ) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"1012",codscad1,S(codscad1),"") ;
	}
	if (elend != 0 && elen9 == 0) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"1016",codscad1,"","") ;
	}
     
   // Columns 3 to 7 of row 4 may hold values only when row 4, column 1 is nonzero.
   for (i=3;i<=7;i++) {			
		codscad4=qdr+Util.formNum(3,riga+3)+Util.formNum(3,i)+ModelloIVA21.mod1 ;
		if (L(codscad4) > 0 && elend == 0) {
				 rc=d.DIA(rc,codConferma,codFiscDichiarante,"3370",codscad4,S(codscad4),"") ;        
			}
	} 
   // Columns 8 and 9 of row 4 must not both be positive.
   if (L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,8)+ModelloIVA21.mod1) > 0 && L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,9)+ModelloIVA21.mod1) > 0)
		 rc=d.DIA(rc,codConferma,codFiscDichiarante,"3406",qdr+Util.formNum(3,riga+3)+Util.formNum(3,8)+ModelloIVA21.mod1,"","") ;
  // Columns 8 and 9 also need row 4, column 1, unless module 1 of quadro VK exists.
  for (i=8;i<=9;i++) {			
	codscad4=qdr+Util.formNum(3,riga+3)+Util.formNum(3,i)+ModelloIVA21.mod1 ;
	if (L(codscad4) > 0 && elend == 0 && ! dich.esisteQuadroModulo("VK","00000001")) {
				 rc=d.DIA(rc,codConferma,codFiscDichiarante,"3370",codscad4,S(codscad4),"") ;        
		}
  } 
  
  // Column 5 of row 4 requires column 4 to equal 6, and column 4 equal to 6 requires column 5.
  // Both directions are checked, here and again at the 3390/3391 checks.
  if (L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,5)+ModelloIVA21.mod1) > 0 && L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,4)+ModelloIVA21.mod1) != 6 && L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,4)+ModelloIVA21.mod1) > 0)
	  rc=d.DIA(rc,codConferma,codFiscDichiarante,"3429",qdr+Util.formNum(3,riga+3)+Util.formNum(3,4)+ModelloIVA21.mod1,"","") ;
   if (L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,5)+ModelloIVA21.mod1) == 0 && L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,4)+ModelloIVA21.mod1) == 6)
	  rc=d.DIA(rc,codConferma,codFiscDichiarante,"3428",qdr+Util.formNum(3,riga+3)+Util.formNum(3,4)+ModelloIVA21.mod1,"","") ;
	
  codscad1=qdr+Util.formNum(3,riga+3)+"007"+ModelloIVA21.mod1 ;
  if (L(codscad1) > 0 && BI(31) > 0) {
	  rc=d.DIA(rc,codConferma,codFiscDichiarante,"1012",codscad1,"","") ;
   }
  if (L(codscad1) == 1 && ! requisiti) {
		 rc=d.DIA(rc,codConferma,codFiscDichiarante,"3378",codscad1,"","") ;
  }
  codscad4=qdr+Util.formNum(3,riga+3)+"10D"+ModelloIVA21.mod1 ;   
  if (L(codscad1) == 1 && ! dich.esisteCampo(codscad4)) {
	 rc=d.DIA(rc,codConferma,codFiscDichiarante,"3379",codscad1,"","") ;
  }
  codscad2=qdr+Util.formNum(3,riga+3)+"004"+ModelloIVA21.mod1 ;
  codscad3=qdr+Util.formNum(3,riga+3)+"005"+ModelloIVA21.mod1 ;
  if (L(codscad2) == 6 && L(codscad3) == 0) {
	  rc=d.DIA(rc,codConferma,codFiscDichiarante,"3390",codscad2,"","") ;
  }    
  if (L(codscad2) != 6 && L(codscad3) > 0) {
	  rc=d.DIA(rc,codConferma,codFiscDichiarante,"3391",codscad2,"","") ;
  }
  
  codcq10a=qdr+Util.formNum(3,riga+3)+"10A"+ModelloIVA21.mod1 ;
  codcq10b=qdr+Util.formNum(3,riga+3)+"10B"+ModelloIVA21.mod1 ;
  codcq10c=qdr+Util.formNum(3,riga+3)+"10C"+ModelloIVA21.mod1 ;
  // codscad4 still holds row 4, column "10D" from the check above.
  codcq10d=codscad4 ;
  if (L(codcq10a)+L(codcq10b)+L(codcq10c) > 0 && L(codcq10d) == 0)
	    rc=d.DIA(rc,codConferma,codFiscDichiarante,"3380",codcq10d,"","") ;
  if (L(codcq10a)+L(codcq10b)+L(codcq10c) == 0 && L(codcq10d) == 1)
	    rc=d.DIA(rc,codConferma,codFiscDichiarante,"3381",codcq10d,"","") ;
   if (dich.esisteCampo(codcq10d) && L(codscad1) != 1 && ! dich.esisteQuadro("VK"))
      rc=d.DIA(rc,codConferma,codFiscDichiarante,"3392",codcq10d,S(codcq10d),"") ; 
	
     // Rows 4 col 7 and 8 are read first. Because qdr is not "RX", they are always replaced by row
     // 6 columns 1 and 2.
     codscad1=qdr+Util.formNum(3,riga+3)+"007"+ModelloIVA21.mod1 ;
     esisteCampo1=dich.esisteCampo(codscad1) ;
     esisteCampo2=dich.esisteCampo(qdr+Util.formNum(3,riga+3)+"008"+ModelloIVA21.mod1) ;
     if (! qdr.equals("RX")) {
 		codscad1=qdr+Util.formNum(3,riga+5)+"001"+ModelloIVA21.mod1 ;
 	    esisteCampo1=dich.esisteCampo(codscad1) ;
 	    esisteCampo2=dich.esisteCampo(qdr+Util.formNum(3,riga+5)+"002"+ModelloIVA21.mod1) ;
 	    // i due campi del consolidato vanno compilati insieme
 		if (! esisteCampo2 && esisteCampo1 || esisteCampo2 && ! esisteCampo1)  
 		    rc=d.DIA(rc,codConferma,codFiscDichiarante,"1810",codscad1,"","") ;     
 	   }

	return rc ;
} 


/**
 * For each of VB, VD, VG and VN, module 1 must exist and every present module must have its
 * predecessor. With tot under 2 the loop does nothing.
 */
public int controllaPrimoModulo() {
    
	int rc = 0 ;
	int tot ;
	String mod,modprec ;
	if (dich.esisteQuadro("VB")) {	
		// Gaps are found by checking each module against the one before. For example, modules 1
		// and 3 flag module 3.
		tot=dich.maxModuliDaQuadro("VB") ;
		mod="" ;
		modprec="" ;
		if (! dich.esisteQuadroModulo("VB00000001")) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VB00000001","","") ;
		}	         
		for (int mm = 2 ; mm<= tot ; mm++) {    	         		
			mod=Util.formNum(8,mm) ;
			modprec=Util.formNum(8,mm-1) ;	      
			if (dich.esisteQuadroModulo("VB"+mod) && ! dich.esisteQuadroModulo("VB"+modprec)) 
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VB"+mod,"","") ;  
		}
	}
	
	if (dich.esisteQuadro("VD")) {	
		tot=dich.maxModuliDaQuadro("VD") ;
		mod="" ;
		modprec="" ;
		if (! dich.esisteQuadroModulo("VD00000001")) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VD00000001","","") ;
		}	         
		for (int mm = 2 ; mm<= tot ; mm++) {    	         		
			mod=Util.formNum(8,mm) ;
			modprec=Util.formNum(8,mm-1) ;	      
			if (dich.esisteQuadroModulo("VD"+mod) && ! dich.esisteQuadroModulo("VD"+modprec)) 
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VD"+mod,"","") ; 
		}
	}
	 	
	if (dich.esisteQuadro("VG")) {	
		tot=dich.maxModuliDaQuadro("VG") ;
		mod="" ;
		modprec="" ;
		if (! dich.esisteQuadroModulo("VG00000001")) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VG00000001","","") ;
		}	         
		for (int mm = 2 ; mm<= tot ; mm++) {    	         		
			mod=Util.formNum(8,mm) ;
			modprec=Util.formNum(8,mm-1) ;
			if (dich.esisteQuadroModulo("VG"+mod) && ! dich.esisteQuadroModulo("VG"+modprec)) 
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VG"+mod,"","") ; 
		}
	}
	

	if (dich.esisteQuadro("VN")) {	
		tot=dich.maxModuliDaQuadro("VN") ;
		mod="" ;
		modprec="" ;
		if (! dich.esisteQuadroModulo("VN00000001")) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VN00000001","","") ;
		}	         
		for (int mm = 2 ; mm<= tot ; mm++) {    	         		
			mod=Util.formNum(8,mm) ;
			modprec=Util.formNum(8,mm-1) ;
			if (dich.esisteQuadroModulo("VN"+mod) && ! dich.esisteQuadroModulo("VN"+modprec)) 
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VN"+mod,"","") ; 
		}
	}	
		
	
  return rc ;	
 }
 
 /**
  * Come preparaImposta(), in piu' inserisce debito e credito del gruppo IVA.
  */
 public long preparaImpostaVX1VX7() {
	 boolean requisiti=false  ;
	 int rc=0 ; 
	 
	 if (BS(94).trim().length()>0 || BS(96).trim().length()>0 || BI(33) > 0 )
	 {
		requisiti=true ;
	 }
		
	 String mod1="00000001";
	 String qdr="VX" ;
	 int	riga =1 ; 
	 String codscad1=qdr+Util.formNum(3,riga)+"001"+mod1 ;
	 String codscad2=qdr+Util.formNum(3,"2")+"001"+mod1 ;
	 String codscad4=qdr+Util.formNum(3,riga+2)+"001"+mod1 ;
	 String codscad5=qdr+Util.formNum(3,riga+3)+"001"+mod1 ;
	 String codscad6=qdr+Util.formNum(3,riga+4)+"001"+mod1 ;
	 String codscad7=qdr+Util.formNum(3,riga+5)+"002"+mod1 ;
	 
	 long elen7=0 ;
	 long elena1=0 ;
	 
	 long elena3 ;
	 long elena4 ;	 
	 long elen3  ;
 	 long elen4  ;
	 
	 
	 
	 Hashtable impostaCalcolataMap = getImpostaCalcolataMap();
	 elena1= ((Long)impostaCalcolataMap.get("imposta")).longValue();
	 elen3= ((Long)impostaCalcolataMap.get("impostaGruppo")).longValue();
	 elena3 = 0;
	 elena4 = 0 ;
	 // A positive tax goes to row 1 as debt. Zero or negative tax goes to row 2 as credit, with
	 // its absolute value. For example, -300 leaves row 1 at 0 and row 2 at 300.
	 if (elena1>0) {
		 elena3  = 0 ; 
	 }	
	 
	 else {
		  	  
		  elena3=Math.abs(elena1);
		  elena1 = 0;
		  
		  // The own credit counts toward the returned amount only when VK001002 is not 12.
		  if (L("VK001002"+mod1)!=12) {
		   elen7=elena3 ;
		  }
	  }
			
		
	  
	  inserisciCampo(codscad1, elena1);
	  inserisciCampo(codscad2, elena3);
	  
	  // gruppo IVA
	  if (elen3 >0) 		 {
		  elena4=elen3;
		  elen4 = 0 ;
	  }
	  else {
		  
		  elen4=Math.abs(elen3);
		  elena4 = 0;
		  elen7=elena3 ;	      
	  }
	  String chiave="VX"+Util.formNum(3,7)+"001"+"00000001";
	  String chiave1="VX"+Util.formNum(3,8)+"001"+"00000001";
	  
	  inserisciCampo(chiave, elena4);
	  inserisciCampo(chiave1, elen4); 
	  
	  
		 // This is the credit to split: the returned credit plus row 3 col 1, or only row 3 col 1
		 // when VA015001 is 4.
		 elena1=elen7+L(codscad4) ;
		 if (L("VA015001"+mod1) == 4)
			elena1=L(codscad4) ;
		 // If rows 4 and 5 col 1 plus row 6 col 2 do not match the credit to split, the whole
		 // amount goes to row 5 and the other two are zeroed. For example, a credit of 700 against
		 // a split of 400 + 100 + 0 becomes 0, 700, 0.
		 if (L(codscad5)+L(codscad6)+L(codscad7) != elena1 ) {
			 inserisciCampo(codscad5, 0);
			 inserisciCampo(codscad6, elena1);
			 inserisciCampo(codscad7, 0);
		 }
		 
		 return	elen7 ;
  }
 
 /**
  * Inserisce debito e credito del quadro VX e, se la ripartizione non torna,
  * assegna tutto il credito da ripartire alla compensazione.
  * Restituisce il credito disponibile.
  */
 public long preparaImposta() {
	 boolean requisiti=false  ;
	 int rc=0 ; 
	 
	 if (BS(94).trim().length()>0 || BS(96).trim().length()>0 || BI(33) > 0 )
	 {
		requisiti=true ;
	 }
		
	 String mod1="00000001";
	 String qdr="VX" ;
	 int	riga =1 ; 
	 String codscad1=qdr+Util.formNum(3,riga)+"001"+mod1 ;
	 String codscad2=qdr+Util.formNum(3,"2")+"001"+mod1 ;
	 String codscad4=qdr+Util.formNum(3,riga+2)+"001"+mod1 ;
	 String codscad5=qdr+Util.formNum(3,riga+3)+"001"+mod1 ;
	 String codscad6=qdr+Util.formNum(3,riga+4)+"001"+mod1 ;
	 String codscad7=qdr+Util.formNum(3,riga+5)+"002"+mod1 ;
	 
	 long elen7=0 ;
	 long elena1=0 ;
	 
	 long elena3 ;
	 
	 
	 
	 Hashtable impostaCalcolataMap = getImpostaCalcolataMap();
	 elena1= ((Long)impostaCalcolataMap.get("imposta")).longValue();
	 elena3 = 0;

	 // The same split as in preparaImpostaVX1VX7. Here the credit is always returned, with no VK
	 // condition.
	 if (elena1>0) {
		 elena3  = 0 ; 
	 }	
	 
	 else {
		  	  
		  elena3=Math.abs(elena1);
		  elena1 = 0;
		  elen7=elena3 ;
	  }
			
		
	  
	  inserisciCampo(codscad1, elena1);
	  inserisciCampo(codscad2, elena3);  
		  
		 // When VA015001 is 4, only row 3 col 1 is split, but the returned value is still the
		 // credit from row 2.
		 elena1=elen7+L(codscad4) ;
		 if (L("VA015001"+mod1) == 4)
			elena1=L(codscad4) ;
		 if (L(codscad5)+L(codscad6)+L(codscad7) != elena1 ) {
			 inserisciCampo(codscad5, 0);
			 inserisciCampo(codscad6, elena1);
			 inserisciCampo(codscad7, 0);
		 }
		 
		 return	elen7 ;
 }

}
