package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.sco.common.v3.OrderedHashtable;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;

public class ModelloIVA21 extends ModelloLiquidazione implements Assistenza
{
  boolean assistenza = false;
  public static String  mod1= "00000001";



  
/**
 * Controlla l'imposta di una riga calcolandola dall'imponibile e dall'aliquota.
 *
 * @param rc              errori/segnalazioni già rilevate in precedenza
 * @param quadro          (String) il quadro sul quale controllare l'imposta
 * @param rigaImponibile  (int) il numero della riga sulla quale liquidare l'imposta
 * @param modulo          (String) il numero del modulo
 * @param aliquota        (double) aliquota da applicare all'imponibile
 *
 * @return precedenti segnalazioni o segnalazioni di dati incoerenti.
 */
private int controllaImposta (int rc, String quadro, int rigaImponibile, String modulo, double aliquota)
{
  String      nRiga  = Util.formNum(3, rigaImponibile);
  String      codice = quadro + nRiga + "002" + modulo;
  long    imposta = L(codice);

  // Imposta presunta
  long impostaCalcolata    = Math.round(D(quadro + nRiga + "001" + modulo) * aliquota / 100d);
  // Rounding is half up to whole units, e.g. taxable 1234 at rate 22 gives 271.48, stored as 271;
  // the check then allows a difference of up to 1.
  inserisciCampo(codice, impostaCalcolata);
  // The computed tax is written into the field before the comparison, so L(codice) here already
  // returns the stored value; the declared value must be read beforehand into imposta, which is
  // what the message reports.
  if (Math.abs(impostaCalcolata - L(codice)) > 1)  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, imposta, impostaCalcolata);

  return rc;
}

private int liquidaVLSezI(String modulo)
{
  int rc=0;
  String codice = "VL001001"+modulo;		//Totale imposta dovuta
  long calcolato = L("VE026002"+modulo)+L("VJ019002"+modulo);
  inserisciCampo(codice, calcolato);
  if (L(codice) != calcolato)
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato);

  codice = "VL002001"+modulo;		//Totale imposta detraibile
  calcolato = L("VF071002"+modulo);
  inserisciCampo(codice, calcolato);
  if (L(codice) != calcolato)
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1017", codice, S(codice), calcolato);

  long credito = 0;
  long debito = 0;
  // A zero difference yields neither debit nor credit; a negative one goes into the credit as an
  // absolute value.
  calcolato = (L("VL001001"+modulo)-L("VL002001"+modulo));
  if(calcolato > 0)
    debito = calcolato;
  else
    credito = Math.abs(calcolato);
  codice = "VL003001"+modulo;		//Debito
  calcolato = debito;
  inserisciCampo(codice,calcolato);
  if(L(codice) != calcolato)
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato);

  codice = "VL004001"+modulo;		//Credito
  calcolato = credito;
  inserisciCampo(codice,calcolato);
  if(L(codice) != calcolato)
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato);
  
  // Box filling runs only when assistance mode is on, after all totals are stored.
  if(assistenza)
	  compilaCaselleQuadri(modulo);
  return rc;
}

private int liquidaVLSezII_III(String modulo,long imposta,boolean liquidaDaVX)
{
  int rc=0;
  String codice = "VL008002"+modulo;	//Acconto dicembre anno precedente non versato
  int ultimoMeseControllo = I("VK001002"+modulo);
  int ultimoMeseControlloMod1 = I("VK001002"+mod1);
  
  // ESTENDIAMO LA GESTIONE PASSANDO IL MESE 13 ANCHE ALL'ACCONTO
  if(ultimoMeseControlloMod1 != 12 && ultimoMeseControlloMod1 != 13 && L("VL008002"+mod1) != 0)
	  rc = d.DIA (rc, codGravConferma, codFiscDichiarante, "3375", codice, S(codice),"");
  
  // parseInt fails on a module that is not numeric, so module keys must be digit strings.
  int moduloInt = Integer.parseInt(modulo);
  if(moduloInt > 1 && L(codice) != 0
          && ((!S("VK001001"+modulo).equalsIgnoreCase(S("VK001001"+mod1))) 
           || L("VK001004"+modulo) != 0))
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,"1300", codice, S(codice), "");
  long calcolato = 0;
  calcolato = L("VL008001"+modulo);
  if (L(codice) > calcolato)
    rc = d.DIA (rc, codGravConferma, codFiscDichiarante, "3318", codice, S(codice),calcolato);

  codice = "VL010001"+modulo;		//Acconto da versare
  calcolato = 0;
  if(I("VK001002"+mod1) < 12 && L(codice) > 0)
	  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3376", codice, S(codice), "");

   
	  // For module 1 the advance to pay is line 8 minus line 9, never below zero. Other modules
	  // get the same value only when they share the VK001001 value of module 1 and have no
	  // VK001004 field. Everything is zero when module 1's last control month is below 12.
	  if(I("VK001002"+mod1) < 12){
		   calcolato = 0;
	  }
  
      else if (!modulo.equals("00000001")){
	          if(  !dich.esisteCampo("VK001004" + modulo) && (S("VK001001" + mod1).equals(S("VK001001" + modulo)) )) 
	              calcolato = Math.max(0, L("VL008001" + modulo) - L("VL009001" + modulo));
	          else
	             calcolato = 0;
         }
	        
		  else {
			     calcolato = Math.max(0, L("VL008001" + mod1) - L("VL009001" + mod1));
	         }

   inserisciCampo(codice, calcolato);
  if (L(codice) != calcolato)
    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",codice, S(codice), calcolato);
    
  if(!modulo.equals("00000001"))
  {
	  if(ultimoMeseControllo == 0 && L(codice) > 0)
		  rc = d. DIA(rc,codGravConferma, codFiscDichiarante, "3423", codice, S(codice), "");
	  
	  if(!S("VK001001"+mod1).equals(S("VK001001"+modulo)) && (L (codice) > 0))
		  rc = d.DIA(rc,codGravConferma, codFiscDichiarante, "3424", codice, S(codice), "");
	  
	  if(dich.esisteCampo("VK001001"+modulo) && dich.esisteCampo("VK001004"+modulo) && L(codice) > 0)
		  rc = d.DIA(rc,codGravConferma, codFiscDichiarante, "3425", codice, S(codice), "");
  }

  // These assignments replace rc, so any messages collected above in this method are lost from the
  // return value unless the DIA sink keeps them elsewhere.
  rc = liquidaVL11(modulo);
  // This assignment also replaces rc, discarding the result of liquidaVL11 in the same way.
  rc = liquidaVL12(modulo);
  
  if (dich.esisteCampo("VL021001"+modulo)&&!dich.esisteCampo("VK001001"+modulo))
	  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3209", "VL021001"+modulo, "", "");
  
  codice = "VL025001"+modulo;
  calcolato = 0;
  
  // This line is filled only when line 10 is absent and the module's last month is not 12,
  // otherwise it is forced to zero.
  if(!dich.esisteCampo("VL010001" + modulo) && L("VK001002"+ modulo) != 12)
  	  calcolato = Math.max(0,L("VL008001"+modulo) - L("VL009001"+modulo));
  
  inserisciCampo(codice, calcolato);
  if(L(codice) != calcolato)
	  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato);   

  codice = "VL026001"+modulo;
  
  int modInt = Integer.parseInt(modulo);
  if( ( (modInt == 1 && (ultimoMeseControllo == 12  || ultimoMeseControllo == 13)) ||
		  ( modInt > 1 && (S("VK001001" + modulo).equalsIgnoreCase(S("VK001001" + mod1)) && 
			         L("VK001004" + modulo)==0 ) ) ) 
          && L(codice) != 0)
	      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3373", codice, S(codice), "");
  
  if(L("VL030002" + modulo)>0 && (ultimoMeseControllo > 11))
	  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3426", "VL030002"+modulo, "", "");
  
  if(!modulo.equals("00000001") && (L("VL030002"+modulo)>0) 
		  && (ultimoMeseControllo < 12 && ultimoMeseControllo > 0)
		  && !dich.esisteCampo("VK001004"+modulo))
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3427", "VL030002"+modulo, "", "");
  
  if (dich.esisteCampo("VL031001"+modulo)&&!dich.esisteCampo("VK001001"+modulo))
	  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3210", "VL031001"+modulo, "", "");
  
  codice = "VL030002" + modulo;
  calcolato = 0;
  long tolleranza = 8; // +/- 8 euro di tolleranza
  
  long calcolatoSogliaInf = 0;

  // The total is checked against VH only for modules that have VH but no VK.
  if (!dich.esisteQuadroModulo("VK" + modulo) && dich.esisteQuadroModulo("VH" + modulo))
  {
    for (int i=1;i<=16;i++)
    {
      calcolato += L("VH" + Util.formNum(3, i) + "002" +modulo);
      
      // Nella soglia inferiore entrano solo gli importi superiori a 26
      if (L("VH" + Util.formNum(3, i) + "002" +modulo) > 26)
          calcolatoSogliaInf += L("VH" + Util.formNum(3, i) + "002" +modulo);      
    }
    calcolato += L("VH017001" + modulo);
    
    calcolatoSogliaInf += L("VH017001" + modulo);
    
    
    // The value is filled in only when every VH amount counts toward the lower threshold;
    // otherwise the declared figure is kept and is only checked against the range.
    if (calcolato == calcolatoSogliaInf)
    	inserisciCampo(codice,calcolato);
    
    // The declared amount must lie between the lower threshold minus 8 and the full VH total plus
    // 8, e.g. with a total of 500 and a lower threshold of 480, any value from 472 to 508 passes.
    if(L(codice) < calcolatoSogliaInf - tolleranza)
    {
      // Importo erratamente dichiarato: inferiore alla soglia
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1827", codice, S(codice), String.valueOf(calcolatoSogliaInf));
    }  
    else if(L(codice) > calcolato + tolleranza)
    {
      // Importo erratamente dichiarato: superiore al totale di VH
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1826", codice, S(codice), String.valueOf(calcolato));
    }
  }
  else if (I("VK001002"+modulo) >=12 ||
		  (    (Integer.parseInt(modulo) > 1) && 
			   ( dich.esisteCampo("VK001002"+modulo) && I("VK001002"+modulo) <= 11
			     && I("VK001004"+modulo) == 0)
		   )
		   )   
  {
    // Zero is stored, so a positive declared value is always reported against a required empty
    // field.
    inserisciCampo(codice,0);
    if(L(codice) > 0)
      rc = d.DIA(rc, 
                 codGravDatiIncoerenti, 
                 codFiscDichiarante, 
                 "1020", 
                 codice, "","");  
  }
    
  long VL030001Calc=0;
  // Line 30 column 1 takes the larger of column 2 and the sum of columns 3 to 5, e.g. 100 against
  // 40+30+50 gives 120.
  VL030001Calc=Math.max(L("VL030002"+modulo),(L("VL030003"+modulo) + L("VL030004"+modulo) + L("VL030005"+modulo)));
  codice = "VL030001"+modulo;
  inserisciCampo(codice,VL030001Calc);
  if(L(codice)!= VL030001Calc)
    rc = d.DIA(rc,
               codGravDatiIncoerenti,
               codFiscDichiarante,
               "3420",
               codice, "","");
  
  
  long credito = 0;
  long debito = 0;
  
  calcolato=imposta;
  
  for (int i=20;i<=23;i++)
    calcolato += L("VL"+Util.formNum(3,i)+"001"+modulo);
  
  calcolato -= L("VL012001"+modulo);
  
  for (int i=24;i<=31;i++)
    calcolato -= L("VL"+Util.formNum(3,i)+"001"+modulo);
  
  calcolato -= L("VL011001"+modulo);             
  
  if(calcolato>0)
    debito=calcolato;
  else
    credito=Math.abs(calcolato); 	
  
  // The signed balance is kept before the debit and credit split, because lines 41 columns 1 and 2
  // are derived only when it is negative.
  long saldo = calcolato;
  
  codice = "VL032001"+modulo;		//Debito
  calcolato = debito;
  inserisciCampo(codice,calcolato);
  if(L(codice) != calcolato)
    rc = d.DIA(rc, 
               codGravDatiIncoerenti, 
               codFiscDichiarante, 
               "1018", 
               codice, S(codice), calcolato);
  
  // The credit is recomputed with line 30 reduced by columns 3, 4 and 5 instead of column 1; a
  // positive result here sets the credit to zero, even though the first pass found a credit.
  if(credito > 0)
  {
    calcolato=imposta;
    for (int i=20;i<=23;i++)
      calcolato += L("VL"+Util.formNum(3,i)+"001"+modulo);    
    calcolato -= L("VL012001"+modulo);

    // Per il rigo 30 si sottraggono le colonne 3, 4 e 5
    for (int i=24;i<=31;i++)
    {
      if(i==30)
      {
        calcolato = calcolato - L("VL"+Util.formNum(3,i)+"003"+modulo)
                              - L("VL"+Util.formNum(3,i)+"004"+modulo)
                              - L("VL"+Util.formNum(3,i)+"005"+modulo);      
      }
      else
        calcolato -= L("VL"+Util.formNum(3,i)+"001"+modulo);
    }
    calcolato -= L("VL011001"+modulo);             
    
    if(calcolato>0)
      credito=0;
    else
      credito=Math.abs(calcolato); 	
  }
  
  codice = "VL033001"+modulo;			//Credito
  calcolato = credito;
  inserisciCampo(codice,calcolato);
  if(L(codice) != calcolato)
    rc = d.DIA(rc, 
               codGravDatiIncoerenti, 
               codFiscDichiarante, 
               "1018", 
               codice, S(codice), calcolato);			

  codice = "VL032001"+modulo;			//Debito
  calcolato = L("VL034001"+modulo)+L("VL035001"+modulo);
  if (L(codice) < calcolato)
    rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "3248", codice, S(codice),calcolato);
  if (dich.esisteCampo("VL035001"+modulo)&& (!dich.esisteQuadro("VD")))		
    rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "3230", "VL035001"+modulo, "", "");
  if(L("VL036001"+modulo) != 0 && L("VL033001"+modulo) != 0)   							
    rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "3229", "VL036001"+modulo,"","");
  if(L("VL037001"+modulo) > 0 && L("VL032001"+modulo) != 0)   							
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3225", "VL037001"+modulo, "", "");
  if ( L("VL037001"+modulo) > L("VL033001"+modulo) )   							
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3249", "VL037001"+modulo, "", "");
  
  codice = "VL038001"+modulo;
  calcolato = L("VL032001"+modulo)-L("VL034001"+modulo)-L("VL035001"+modulo)+
	  		L("VL036001"+modulo);						
  inserisciCampo(codice,calcolato);
  if(L(codice) != calcolato)
    rc = d.DIA(rc, 
               codGravDatiIncoerenti, 
               codFiscDichiarante, 
               "1018", 
               codice, S(codice), calcolato);			
 
  codice = "VL039001"+modulo;
  calcolato = L("VL033001"+modulo)-L("VL037001"+modulo);						
  inserisciCampo(codice,calcolato);
  if(L(codice) != calcolato)
    rc = d.DIA(rc, 
               codGravDatiIncoerenti, 
               codFiscDichiarante, 
               "1018", 
               codice, S(codice), calcolato);				

  codice ="VL041001"+modulo;
  long condizColonna1 = L("VL030002" + modulo) 
                        - (L("VL030003" + modulo) 
                        +L("VL030004" + modulo) 
                        +L("VL030005" + modulo));
  
  if(saldo < 0 && condizColonna1 > 0) 
  {
    inserisciCampo(codice, condizColonna1);
    if(L(codice) != condizColonna1)
      rc = d.DIA(rc, 
                 codGravDatiIncoerenti, 
                 codFiscDichiarante, 
                 "1018", 
                 codice, S(codice), condizColonna1);		
  }

  codice ="VL041002"+modulo;
  // This is the part of the negative balance that is not carried as credit in line 33, e.g. a
  // balance of -900 with a credit of 700 gives 200.
  long condizColonna2 = Math.abs(saldo) - L("VL033001"+ modulo);
  
  if(saldo < 0 && condizColonna2 > 0) 
  {
    inserisciCampo(codice, condizColonna2);
    if(L(codice) != condizColonna2)
      rc = d.DIA(rc, 
                 codGravDatiIncoerenti, 
                 codFiscDichiarante, 
                 "1018", 
                 codice, S(codice), condizColonna2);		
  }
 
  if (dich.esisteQuadro("VP"))
	    rc = precompilaVHdaVP(modulo);

  return rc;
}

/**
 * Procedura di gestione della liquidazione IVA
 *
 * @return rc:
 *            caratterizza il risultato dell'operazione
 */
private int liquidaVX()
{
  // The return value is discarded.
  BI(67);
  boolean requisiti = false;
  int rc=0;
  // The result stored in requisiti is not used further in this method.
  if (BS(94).trim().length() > 0 || BS(96).trim().length() > 0 || 
      BI(33) > 0 || BI(36) > 0 || BI(39) > 0 || BI(42) > 0 )
    requisiti = true;      
  
  // The VL liquidation must run before the modules for sections II and III are determined, since
  // they are read from the fields it fills.
  rc = Util.aggRc(rc, liquidaVL(true));
  OrderedHashtable<String, Long> moduliVLsez3 = determinaModuliVLSezII_III();
  
  liquidaVQ(false, moduliVLsez3);
  rc = Util.aggRc(rc, liquidaCongruenzaVT(16));
  rc = Util.aggRc(rc, controllaVX());
  rc = Util.aggRc(rc, d.restituisciRC());
  if (assistenza)
  {
      rc = Util.aggRc(rc, liquidaVP(false));
      int nMax = numModuliIVA();
      // The record stores the module count as three digits, e.g. 4 becomes "004", before any V1
      // frames are removed.
      recordB.impostaValore(Util.formNum(3, nMax), 29);
      recordB.impostaValore("1", 30);
      
      dich.eliminaQuadro("V1");	//elimina quadri V1
      
      // Controllo congruenza prospetti
      rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(16, "VS"));
      rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(16, "VV"));
      rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(16, "VW"));
      rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(16, "VY"));
      rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(16, "VZ"));
      rc = Util.aggRc(rc, liquidaCongruenzaVD(16));
      rc = Util.aggRc(rc, liquidaCongruenzaVN(16));
    
      rc = Util.aggRc(rc, liquidaVV());
      rc = Util.aggRc(rc, liquidaVW(true));
      rc = Util.aggRc(rc, liquidaVY());
        
	 // Controlla le caselle di tutti i moduli della dichiarazione
      for (int mm=1; mm<=nMax; mm++)
      {
        // Compila le caselle dei prospetti
        compilaCaselleQuadri(Util.formNum(8,mm));
        rc = Util.aggRc(rc,liquidaCaselle(Util.formNum(8,mm)));         
      }
      return rc;
  }
  return rc;
}

}
