package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.mod770.Modello77011;

public class Modello77S11 extends Modello77011
{

  private String    cfDip           = "";

boolean mancaRigo1INAIL;
boolean mancaRigo1INPDAP;
boolean mancaRigo1INPS;
  
 
//DC  INAIL
private int liquidaDCInailBlok(String quadro, String riga, String campo)
{
  // rc accumulates diagnostics through Diagnostici.DIA and Util.aggRc, and the caller receives the
  // combined result.
  int rc = 0;
  String quadroRiga = quadro + riga;
  String codCat="";
  String codDataInizio="";
  String codDataFine="";
  String  codiceComune="";
  String ValComune="";
  boolean datiINAIL;
  boolean isCodCom;
  boolean isPers;


  // Any of the period or place fields 085-088 makes 084 mandatory, and the INAIL matricola is then
  // checked even when 084 is missing.
  datiINAIL= dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"085","086","087","088"}, campo);

  // The missing-first-row diagnostic is emitted once and the flag is cleared, so later DC blocks
  // for the same collector do not repeat it. Severity 16 is used here rather than
  // codGravDatiIncoerenti.
  if (mancaRigo1INAIL)
  {
    rc = Diagnostici.DIA(rc,16, codFiscDichiarante, "6057", ("DC      "+campo), "","","",cfDip);
    mancaRigo1INAIL = false;
  }  
  
  if (datiINAIL)
  {
   if (!dich.esisteCampo(quadro, riga, "084", campo))     
      rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6288", (quadroRiga + "084" + campo),"","","",cfDip);      
   rc = Util.aggRc( rc, controllaMatricolaINAIL(quadroRiga + "084" + campo, cfDip));         
  }     
    
  // 08 INAIL  
   if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"083","084","085","086","087","088"}, campo))
   {
     codDataInizio=quadroRiga + "085" +  campo;     
     codDataFine=quadroRiga + "086" + campo;     

     // Day and month coherence between start and end is checked only when both dates are present.
     if ((dich.esisteCampo(quadro, riga, "085", campo)) && (dich.esisteCampo(quadro, riga, "086", campo)))
     	rc = Util.aggRc(rc, congruenzaGiorniMesi(codDataInizio, codDataFine, cfDip, codGravDatiIncoerenti));
     
     //controllo comune
     codiceComune=quadroRiga + "087" +  campo;
     ValComune = S(codiceComune);
     isCodCom=dich.esisteCampo(quadro, riga, "087", campo);     
     isPers=dich.esisteCampo(quadro, riga, "088", campo);     
     
     //il comune (campo 087) deve essere un codice catastale esistente,
     //salvo i codici che iniziano con Z
     
     if (isCodCom)
     {
       // Only the first character is tested here; codes starting with Z skip the lookup in
       // ComuniProvincia, all others must be existing codici catastali. Throws if field 087 exists
       // but its value is empty.
       codCat = ValComune.substring(0,1);       
       if (!(codCat.equals("Z")))
         if (!(ComuniProvincia.esisteCodCat(ValComune)))         
           rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1012", codiceComune,ValComune,"","",cfDip);

     }           
     //se campi 087 e 088 entrambi presenti
     if ( (isCodCom) && (isPers))
       rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6336", quadroRiga + "087" + campo,S(quadroRiga + "087" + campo),"","",cfDip);                 
     //se né campo 087 né campo 088 presenti
     if ( (!isCodCom) && (!isPers))
       rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6337", quadroRiga + "088" + campo,"","","",cfDip);                 
       
      
   }
   // FINE 08 INAIL   
  
  return rc;
}




//DC  INPDAP
private int   liquidaDCInpdapBlok(String quadro, String riga, String campo)
{
  int rc = 0;
  String quadroRiga = quadro + riga;
  String codINPDAP="";
  String codCampo;

 
  // Same one-shot pattern as INAIL: the flag is cleared after the first report.
  if (mancaRigo1INPDAP)
  {
    rc = Diagnostici.DIA(rc,16, codFiscDichiarante, "6054", ("DC      "+campo), "","","",cfDip);
    mancaRigo1INPDAP = false;
  }

 // 018 obbligatorio
 if (!dich.esisteCampo(quadro, riga, "018", campo))     
      rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", (quadroRiga + "018" + campo),"","","",cfDip);
 
 
 // 019
 if (!dich.esisteCampo(quadro, riga, "019", campo))     
      rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", (quadroRiga + "019" + campo),"","","",cfDip);
 else
 {
    // Every rule from here to the end of the method runs only when 019 exists; without 019 only
    // the missing-field diagnostic is produced.
    codCampo = quadro + riga + "019" + campo;  
    codINPDAP=S(codCampo);
    // The INPDAP code must be exactly five digits after trimming, and must also pass
    // Util.isNumericoAssoluto.
    if ((codINPDAP.trim().length()!=5) || (!Util.isNumericoAssoluto(codINPDAP)))    
       rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6201", (quadroRiga + "019" + campo),codINPDAP,"","",cfDip);
        
    // se 019 indicato
    // per A22 deve essere B22   
    if ( (dich.esisteCampo(quadro, riga, "A22", campo)) && (!dich.esisteCampo(quadro, riga, "B22", campo)))
    {
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6189", (quadroRiga + "B22" + campo),"","","",cfDip);            
    }
    // per B22 deve essere A22
    else if ((!dich.esisteCampo(quadro, riga, "A22", campo)) && (dich.esisteCampo(quadro, riga, "B22", campo)))
    {  
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6190", (quadroRiga + "B22" + campo),S(quadroRiga + "B22" + campo),"","",cfDip);    
    }     
    
     //** se 019 indicato: 025 obbligatorio e non oltre il 2010
     if (!dich.esisteCampo(quadro, riga, "025", campo))     
      rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", (quadroRiga + "025" + campo),"","","",cfDip);
     else if (I(quadro + riga + "025" + campo) > 2010)
     { 
        rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6351", (quadroRiga + "025" + campo),S(quadroRiga + "025" + campo),"","",cfDip);        
     }
     //** se 019 indicato: se presenti 026 o 027 deve essere presente anche 021
     if (!dich.esisteCampo(quadro, riga, "021", campo))
     {         
      if (     (dich.esisteCampo(quadro, riga, "026", campo))   ||
               (dich.esisteCampo(quadro, riga, "027", campo)))    
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6370", (quadroRiga + "021" + campo),"","","",cfDip);
     }          
     //con 021 e anno 2010 deve essere indicato 026
     if ((!dich.esisteCampo(quadro, riga, "026", campo))     && 
          (dich.esisteCampo(quadro, riga, "021", campo)) &&
          (I(quadro + riga + "025" + campo) == 2010))
         rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6335", (quadroRiga + "026" + campo),"","","",cfDip); 
     // se 026 deve esserci 027
     if (dich.esisteCampo(quadro, riga, "026", campo))
     { 
       if (!dich.esisteCampo(quadro, riga, "027", campo))    
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334", (quadroRiga + "027" + campo),"","","",cfDip);
     }
    
    //se 019 indicato
    //se presenti 028, 029, 030 o 031 deve essere presente A22
    if (!dich.esisteCampo(quadro, riga, "A22", campo))
    {         
      if (     (dich.esisteCampo(quadro, riga, "028", campo))   ||
               (dich.esisteCampo(quadro, riga, "030", campo))   ||
               (dich.esisteCampo(quadro, riga, "029", campo))   ||
               (dich.esisteCampo(quadro, riga, "031", campo)))    
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6371", (quadroRiga + "A22" + campo),"","","",cfDip);
    }
    //se A22 
    //obbligatorio 028 oppure 030:
    if ((dich.esisteCampo(quadro, riga, "A22", campo))  &&   
       (!dich.esisteCampo(quadro, riga, "028", campo)) &&
       (!dich.esisteCampo(quadro, riga, "030", campo)))
      rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6331", (quadroRiga + "028" + campo),"","","",cfDip);     
    //se 028 allora 029 obbligatorio, salvo B22 uguale a 2:
    if ((dich.esisteCampo(quadro, riga, "028", campo))    &&      
        (!dich.esisteCampo(quadro, riga, "029", campo)))      
      if (I(quadro + riga + "B22" + campo) != 2)
        rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6376", (quadroRiga + "029" + campo),"","","",cfDip); 
    //se 030 deve esserci 031  
     if (dich.esisteCampo(quadro, riga, "030", campo))
     {
       if (!dich.esisteCampo(quadro, riga, "031", campo))  
         rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334", (quadroRiga + "031" + campo),"","","",cfDip);
     }      
      
      
    //se 019 indicato
    //se presenti 032 o 033 deve essere presente 023
    if (!dich.esisteCampo(quadro, riga, "023", campo))
    {         
      if (     (dich.esisteCampo(quadro, riga, "032", campo))   ||
               (dich.esisteCampo(quadro, riga, "033", campo)))
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6372", (quadroRiga + "023" + campo),"","","",cfDip);
    }
    //se 023 e anno 2010 allora 032 obbligatorio
     if (dich.esisteCampo(quadro, riga, "023", campo))
       if (!dich.esisteCampo(quadro, riga, "032", campo))
         if (I(quadro + riga + "025" + campo) == 2010)
           rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6332", (quadroRiga + "032" + campo),"","","",cfDip);
    //se 032 allora deve esserci 033
     if (dich.esisteCampo(quadro, riga, "032", campo))
       if (!dich.esisteCampo(quadro, riga, "033", campo)) 
         rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334", (quadroRiga + "033" + campo),"","","",cfDip);

    //se 019 indicato
    //se presenti 034 o 035 deve essere presente 024
    if (!dich.esisteCampo(quadro, riga, "024", campo))
    {         
      if (     (dich.esisteCampo(quadro, riga, "034", campo))   ||
               (dich.esisteCampo(quadro, riga, "035", campo)))
          rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6373", (quadroRiga + "024" + campo),"","","",cfDip);
    }
    //se 024 e anno 2010 allora 034 obbligatorio
     if (dich.esisteCampo(quadro, riga, "024", campo))
       if (!dich.esisteCampo(quadro, riga, "034", campo))
         if (I(quadro + riga + "025" + campo) == 2010)
           rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6333", (quadroRiga + "034" + campo),"","","",cfDip);

    //se 034 allora deve esserci 035
     if (dich.esisteCampo(quadro, riga, "034", campo))
       if (!dich.esisteCampo(quadro, riga, "035", campo)) 
         rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334", (quadroRiga + "035" + campo),"","","",cfDip);

  }  
  return rc;
}


//DC  INPS
private int    liquidaDCInps(String quadro, String riga, String campo)
{
  int rc = 0;
  String quadroRiga = quadro + riga;
  String codCampoCorrente;
  String matricolaINPS="";
  double comodo=0;
  boolean matricolaErrata=false;
  
  String M1="";
  String M2="";
  String M3="";
  String M4="";
  String M5="";
  String M6="";
  String M7="";
  String M8="";
  String M9="";
  String M10="";
  String M1_2="";
  String M3_8="";


 // Same one-shot pattern as INAIL and INPDAP.
 if (mancaRigo1INPS)
 {
   rc = Diagnostici.DIA(rc,16, codFiscDichiarante, "6053", ("DC      "+campo), "","","",cfDip);
   mancaRigo1INPS = false;
 }

 
 //Numero Matricola INPS
 codCampoCorrente = quadroRiga + "001" + campo;
 
 
  matricolaINPS = S(codCampoCorrente);       
  if (matricolaINPS.equals("0")) 
      rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6018", codCampoCorrente,"","","",cfDip);
  else       
   {
 // matricolaINPS lunga 10
   // controllo valore INPS:
   matricolaErrata=false;
   // This is always true inside the else branch; the literal "0" is handled above with 6018, so an
   // absent or zero field is not reported as a malformed matricola.
   if (!matricolaINPS.equals("0"))       
   {  
     if (Util.isNumericoAssoluto(matricolaINPS))
     {
       // A numeric matricola shorter than ten digits is left-padded by Util.formNum to ten, so the
       // fixed substring positions below always have a character to read; a value longer than ten
       // keeps its extra digits, and they are ignored by the checks.
       if (matricolaINPS.length()<10)
          matricolaINPS = Util.formNum(10, matricolaINPS);
         
       M1_2 = matricolaINPS.substring(0, 2);
       M3_8 = matricolaINPS.substring(2, 8);
       M1 = matricolaINPS.substring(0, 1);
       M2 = matricolaINPS.substring(1, 2);
       M3 = matricolaINPS.substring(2, 3);
       M4 = matricolaINPS.substring(3, 4);
       M5 = matricolaINPS.substring(4, 5);
       M6 = matricolaINPS.substring(5, 6);
       M7 = matricolaINPS.substring(6, 7);
       M8 = matricolaINPS.substring(7, 8);
       M9 = matricolaINPS.substring(8, 9);
       M10 = matricolaINPS.substring(9, 10);

       //controllo intervallo provincia
       if ((Util.valoreDouble(M1_2) > 95) || (Util.valoreDouble(M1_2) == 0))        
           matricolaErrata=true;     

       //controllo M3-M8 diverso da zeri    
       if (Util.valoreDouble(M3_8) == 0)        
           matricolaErrata=true;


       // controllo primo carattere di controllo:

       comodo = Util.valoreDouble(M1) + Util.valoreDouble(M3) + Util.valoreDouble(M5) + Util.valoreDouble(M7);
       // Each check digit is the sum of four digits reduced to its last digit. Example: digits
       // 7,5,8,6 in positions 1,3,5,7 sum to 26, so M9 must be 6. The guard changes nothing, since
       // x % 10 equals x for 0..9.
       if (comodo > 9)
         comodo = comodo % 10;
       if (comodo != Util.valoreDouble(M9))         
           matricolaErrata=true;     

       // controllo secondo carattere di controllo:
       comodo = Util.valoreDouble(M2) + Util.valoreDouble(M4) + Util.valoreDouble(M6) + Util.valoreDouble(M8);
       // Same rule on the even positions 2,4,6,8 against M10.
       if (comodo > 9)
         comodo = comodo % 10;
       if (comodo != Util.valoreDouble(M10))                   
           matricolaErrata=true;     


       // All checks above only set matricolaErrata, so a matricola failing several rules still
       // gives a single 6019 diagnostic, carrying the padded value.
       if (matricolaErrata)
           rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6019", codCampoCorrente,matricolaINPS,"","",cfDip);                         
     }
     else
       rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1011", codCampoCorrente,matricolaINPS,"","",cfDip);     
   }
   
 }
 
  return rc;
}





}
