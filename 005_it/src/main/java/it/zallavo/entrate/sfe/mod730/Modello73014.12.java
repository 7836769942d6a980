package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.ComuniProvincia;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;

public class Modello73014 extends ModelloLiquidazione implements Assistenza
{
   /**
    * Copies each PL09x/PL11x amount into its PL19x/PL21x field, writes both totals and sets region
    * and municipality codes. The rc value is passed through every d.DIA call and the last result
    * is returned.
    */
   private int liquidaPL_ICI()
   {
	  int rc = 0;
	  
	  String codice       = "PL19100400000001";
	  float  comodo       = F("PL09100400000001");
	  int rcAppo = 16;
	  
	  inserisciCampo(codice,comodo);
	  // Reads the field back after writing and compares it exactly as a float. Any difference is
	  // reported with code "1017" and level 16.
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL19200400000001";
	  comodo       = F("PL09200400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL19300400000001";
	  comodo       = F("PL09300400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL19400400000001";
	  comodo       = F("PL09900400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL21100400000001";
	  comodo       = F("PL11100400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL21200400000001";
	  comodo       = F("PL11200400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL21300400000001";
	  comodo       = F("PL11300400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  codice       = "PL21400400000001";
	  comodo       = F("PL11900400000001");
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1017",codice,F(codice),comodo);
	 
	  // Must run after the four copies above, because it sums the values just written. For
	  // example, 10 + 20 + 0 + 5 gives 35 in PL198.
	  comodo  = F("PL19100400000001") + F("PL19200400000001") + F("PL19300400000001") + F("PL19400400000001");
	  codice  = "PL19800400000001";
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1018",codice,F(codice),comodo);
	 
	  comodo  = F("PL21100400000001") + F("PL21200400000001") + F("PL21300400000001") + F("PL21400400000001");
	  codice  = "PL21800400000001";
	  inserisciCampo(codice,comodo);
	  if(F(codice) != comodo)
		 rc = d.DIA(rc,rcAppo,codFiscDichiarante,"1018",codice,F(codice),comodo);
	 
	  // Unlike the lookup below, this code is not trimmed, so padding is written and compared as
	  // it stands.
	  String cod_cat_comunale = BS(30);
	  String regione = getCodiceRegioneAddizionale('D');
	  // Runs when the code field already exists or either amount on the row is non-zero. Otherwise
	  // the region is not written.
	  if (dich.esisteCampo("PL19200300000001") ||
		  F("PL19200400000001") != 0.0F ||
		  F("PL19200500000001") != 0.0F)
	  {
	       inserisciCampo("PL19200300000001",regione);
	       
         // A failed parse leaves 0. Two unparseable codes therefore compare equal and raise
         // nothing, while a number set against a non-number raises "2221".
         int appoRegione  = 0;
         int appoPL192003 = 0;
         try 
         {
            appoRegione = Integer.parseInt(regione);
         } 
         catch(Exception e)
         {               	
         }         	
         try 
         {
         appoPL192003 = Integer.parseInt(S("PL19200300000001"));
         } 
         catch(Exception e)
         {               	
         }         	
         if (appoRegione != appoPL192003)
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"2221","PL19200300000001",S("PL19200300000001"),regione);
	  }                                              
	  if (dich.esisteCampo("PL19300300000001") ||
		  F("PL19300400000001") != 0.0F ||
		  F("PL19300500000001") != 0.0F)
	  {
	       inserisciCampo("PL19300300000001",cod_cat_comunale);
	       if (!cod_cat_comunale.equals(S("PL19300300000001")))
	          rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"2222","PL19300300000001",S("PL19300300000001"),cod_cat_comunale);
	  }
	  									
	  // The second subject's checks run only when BI(11) is 1. They use BS(101) and the 'C' region
	  // instead.
	  if (BI(11) == 1) // controlli sui dati del secondo soggetto (tipo 'C')
	  {
		   cod_cat_comunale = BS(101);
		   regione = getCodiceRegioneAddizionale('C');
		   if (dich.esisteCampo("PL21200300000001") ||
			   F("PL21200400000001") != 0.0F ||
			   F("PL21200500000001") != 0.0F)
		   {
			   inserisciCampo("PL21200300000001",regione);
					    
			   int appoRegione  = 0;
			   int appoPL212003 = 0;
			   try 
			   {
				  appoRegione = Integer.parseInt(regione);
			   } 
			   catch(Exception e)
			   {               	
			   }         	
			   try 
			   {
			      appoPL212003 = Integer.parseInt(S("PL21200300000001"));
			   } 
			   catch(Exception e)
			   {               	
			   }         	
			   if (appoRegione != appoPL212003)
			       rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"2221","PL21200300000001",S("PL21200300000001"),regione);
		   }                                              
		   if (dich.esisteCampo("PL21300300000001") ||
			   F("PL21300400000001") != 0.0F ||
			   F("PL21300500000001") != 0.0F)
		   {
			   inserisciCampo("PL21300300000001",cod_cat_comunale);
			   if (!cod_cat_comunale.equals(S("PL21300300000001")))
					rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"2222","PL21300300000001",S("PL21300300000001"),cod_cat_comunale);
		   }
	  }
	  return rc;
   } //liquidaPL_ICI()
	
  
   /*
	* motore di ricerca della regione ai fini dell'addizionale
	*/
   private String getCodiceRegioneAddizionale (char tipoDic)
   {
  	  String regione = "";
  	  String cod_cat_regionale = BS(34).trim();
  	  String cod_cat_comunale = BS(30).trim();
  	  if (tipoDic == 'C') 
  	  {
  		 cod_cat_regionale = BS(105).trim();
  		 cod_cat_comunale = BS(101).trim();
  	  }
  	  
  	  // The regional code takes precedence over the municipal one. If both are blank, an empty
  	  // string is returned.
  	  if (cod_cat_regionale.length() != 0)
  		  regione = ComuniProvincia.getRegDaCodCatTutti(cod_cat_regionale);
  	  else if(cod_cat_comunale.length() != 0)
		 regione = ComuniProvincia.getRegDaCodCatTutti(cod_cat_comunale);
  	  return regione;
   } //end getCodiceRegioneAddizionale
   
   
   private String getCodiceComuneAcconto(char tipo_dichiarazione) 
   {
	  String codice_comune = BS(37).trim();
	  if (codice_comune.length() == 0) 
	  {
		 codice_comune = BS(30).trim();
	  }
	  // For 'C' the first lookup is discarded. Only BS(108), then BS(101), are used.
	  if (tipo_dichiarazione == 'C') 
	  {
		 codice_comune = BS(108).trim();
		 if (codice_comune.length() == 0) 
		 {
			codice_comune = BS(101).trim();
		 }
	  }
	  return codice_comune;
   } //end getCodiceComuneAcconto
   
}
