/*
 * Computes land income figures for one section of a declaration document. liquidaSezioneTerreni
 * walks every module and each row from primaRiga to ultimaRiga, and groups rows into lands: a row
 * without field 008 opens a new land. Each row whose title is above zero goes to calcolaRiga,
 * which revalues and prorates its dominicale and agrario values and adds them to per-land
 * accumulators picked by title, IMU exemption and IAP values. When a land closes, liquidaTerreno
 * calls calcolaTerreno to turn those accumulators into rounded figures and adds them to section
 * totals. The accumulators are shared instance state, so each land must be flushed before
 * azzeraVariabiliTerreno clears it.
 */
package it.zallavo.entrate.dic.calcolo2025;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiTerreni 
{
  /**
   * Column codes used by calcolaNumeroTerreni; the same codes appear as literals in calcolaRiga
   * and liquidaSezioneTerreni.
   */
  String TITOLO="002";
  String CONTINUAZIONE="008";

  protected ContenutoDocumento documento;
   
  String mod1="00000001";
  /**
   * Prefix of every document key; keys are built as quadro, then row, then column code, then
   * module.
   */
  protected String quadro="";
  /**
   * Column codes placed between row and module when reading the IAP, vegetali and IMU exemption
   * values; exemption is read from the land's first row, the other two from each row.
   */
  String s_IAP="";
  String s_Vegetali="";
  String s_EsenzioneIMU="";
  
  /**
   * Inclusive row range scanned in every module.
   */
  int primaRiga;
  int ultimaRiga;
  
  /**
   * Section totals, summed over all lands by liquidaTerreno and left untouched by
   * azzeraVariabiliTerreno.
   */
  long  redditoDominicaleImponibileTotale     = 0;
  long  redditoDominicaleNonImponibileTotale  = 0;
  long  redditoAgrarioImponibileTotale        = 0;
  long  redditoAgrarioNonImponibileTotale     = 0;
  
  long redditoDominicaleImponibileIapTotale   = 0;
  long redditoDominicaleEsenteIapTotale       = 0;
  long redditoAgrarioImponibileIapTotale      = 0;
  long redditoAgrarioEsenteIapTotale          = 0;
  
  /**
   * Grows by 2 for each land of a single row and by 4 for each land spanning more rows.
   */
  int  tolleranza_totale                      = 0;
  
  /**
   * Per-land results overwritten by calcolaTerreno for each land and read back by liquidaTerreno.
   */
  long redditoDominicaleImponibile;
  long  redditoDominicaleNonImponibile;
  long  agrarioImponibile;
  long  agrarioNonImponibile;
  
  long redditoDominicaleImponibileIap;
  long redditoDominicaleEsenteIap;
  
  long agrarioImponibileIap;
  long agrarioEsenteIap;   

 
  /**
   * titolo2 is set when any row of the current land has title 2; casiParticolari when any title 2
   * or 3 row has case 2 or 6. Together they choose the comparison used in calcolaTerreno.
   */
  boolean titolo2=false;   
  boolean casiParticolari=false; 
  /**
   * Row and module of the last row passed to calcolaRiga; liquidaTerreno compares them with the
   * land's first row to detect single-row lands.
   */
  int ultimaRigaTerreno;
  int ultimoModelloTerreno;
 
  
  /**
   * Per-land agrario sums: titles 10 and 11 add the raw value, other titles the revalued and
   * prorated one.
   */
  double AgrarioTassazioneOrdinaria         = 0; 
  double AgrarioTassazioneIap               = 0; 
  double AgrarioNonAssoggettatoATassazione  = 0;

  
  /**
   * Per-land dominicale sums for titles 1 and 5 to 11; titles 5, 10 and 11 add the raw value
   * without revaluation.
   */
  double DominicaleTassazioneOrdinaria                    = 0;
  double DominicaleNonAssoggettatoATassazione             = 0;   
  double DominicaleTassazioneOrdinariaIAP                 = 0; 
  
  /**
   * Title 2 and 3 sums: dominicale after case zeroing, dominicale before it, and canone; rows with
   * a non-zero IAP value go to the Iap set instead.
   */
  double totaleDominicale                                 = 0;
  double totaleDominicaleNonAgevolato                     = 0;  
  double totaleCanone                                     = 0; 
  
  double totaleDominicaleNonAssoggettatoATassazione                 = 0;  
  double totaleDominicaleNonAgevolatoNonAssoggettatoATassazione     = 0; 
  double totaleCanoneNonAssoggettatoATassazione                     = 0;   
  
  double totaleDominicaleIap                              = 0;
  double totaleDominicaleNonAgevolatoIap                  = 0;
  double totaleCanoneIap                                  = 0;

  public DatiTerreni(ContenutoDocumento documento,String quadro,String s_IAP,String s_EsenzioneIMU,String s_Vegetali,int primaRiga,int ultimaRiga)
  {
    this.documento=documento;
    this.quadro=quadro;
    this.s_IAP=s_IAP;
    this.s_EsenzioneIMU=s_EsenzioneIMU;
    this.s_Vegetali=s_Vegetali;
    this.primaRiga=primaRiga;
    this.ultimaRiga=ultimaRiga;
  
  }//public DatiTerreni
  
  /**
   * Prorates by days over 365 and by percent, then applies overrides in order, so later checks
   * win: title 2 or 3, or case 2 or 6, gives 0; case 3 gives the full revalued amount; title 5 or
   * 6 gives the raw d_agrario. For example title 2 with case 3 returns agrario_r.
   */
  private double liquidaAgrario(double agrario_r,double d_titolo,double d_agrario,double d_giorni,double d_perc,double d_casipart)
  {
    
    double agrario=((agrario_r*d_giorni)/365)*d_perc/100.0;
    if(d_titolo==2.0 || d_titolo==3.0)    
      agrario=0.0;    
    if(d_casipart==2.0 || d_casipart==6.0)    
      agrario=0.0;    
    if(d_casipart==3.0)    
      agrario=agrario_r;    
    if(d_titolo==5.0 || d_titolo==6.0)    
      agrario=d_agrario; 
      
    return(agrario);
  }  

  /**
   * Index 1 is the prorated amount, never zeroed; index 0 is the same amount but set to 0 for case
   * 2 or 6, or for case 4 with title 7 or above. Example: 234 revalued, 365 days, 50 percent gives
   * 117 in both slots.
   */
  private double[] liquidaDominicale(double dominicale_r,double d_titolo,double d_giorni,double d_perc,double d_casipart)
  {
    double dominicale[]={0.0,0.0};
    dominicale[1]=((dominicale_r*d_giorni)/365)*d_perc/100.0;
    dominicale[0]=dominicale[1];
    if(d_casipart==2.0 || d_casipart==6.0)    
      dominicale[0]=0.0;
    if(d_titolo>=7.0 && d_casipart==4.0)
      dominicale[0]=0.0;    
    return(dominicale);
  }

  /**
   * Reads one row's seven columns and adds its share to the per-land accumulators; it does not
   * reset them, so rows of one land are summed until azzeraVariabiliTerreno.
   */
  public void calcolaRiga(int indriga,int indmod,long esenzioneIMU,long IAP,long vegetali)
  {
    double dominicale[]={0.0,0.0};
    double canone=0.0;
    
    // Recorded for every row so liquidaTerreno later sees the land's last row.
    ultimaRigaTerreno=indriga;
    ultimoModelloTerreno=indmod;
    String riga=Util.formNum(3,indriga); 
    String modello=Util.formNum(8,indmod);

    // Missing fields are read through documento.D; title and case are compared as exact doubles
    // such as 2.0, so a title outside the listed values adds no dominicale.
    double d_dominicale=documento.D(quadro+riga+"001"+modello);
    double d_titolo=documento.D(quadro+riga+"002"+modello);
    double d_agrario=documento.D(quadro+riga+"003"+modello);
    double d_giorni=documento.D(quadro+riga+"004"+modello);
    double d_perc=documento.D(quadro+riga+"005"+modello);
    double d_canone=documento.D(quadro+riga+"006"+modello);
    double d_casipart=documento.D(quadro+riga+"007"+modello);  

      // Dominicale factor is 1.8, or 1 for case 6 or for case 4 when vegetali is 0; the further
      // factor is 1.3, or 1.0 when IAP is 1 and vegetali is 0. Example: 100 with case 0 and IAP 0
      // gives 100 × 1.8 × 1.3 = 234.
      double rivalutazione=1.8;
      if( d_casipart==6.0 || (d_casipart==4.0 && vegetali==0))
        rivalutazione=1;
      double rivalutazioneuteriore[]={1.3,1.0};  
      int indiceIAP=0;
      if(IAP==1 && vegetali==0)
        indiceIAP=1;
      double aliquota_ulteriore_rivalutazione=rivalutazioneuteriore[indiceIAP];
      double dominicale_r=d_dominicale*rivalutazione*aliquota_ulteriore_rivalutazione;

    //calcola DOMINICALE  
      if(d_titolo==1.0 || d_titolo==6.0 || d_titolo==7.0 || d_titolo==8.0 || d_titolo==9.0)
    {
      dominicale=liquidaDominicale(dominicale_r,d_titolo,d_giorni,d_perc,d_casipart);
      
      // An exemption value of 0 sends the amount to the non-taxed bucket; otherwise the IAP value
      // picks ordinary or IAP taxation.
      if(esenzioneIMU==0)
        DominicaleNonAssoggettatoATassazione+=dominicale[0];  
      else if(IAP==0)
        DominicaleTassazioneOrdinaria+=dominicale[0];
      else
        DominicaleTassazioneOrdinariaIAP+=dominicale[0];
    }
    else if(d_titolo==2.0 || d_titolo==3.0)    
    {
      dominicale=liquidaDominicale(dominicale_r,d_titolo,d_giorni,d_perc,d_casipart);
      
      // Title 2 uses the declared canone prorated by percent; title 3 uses the case-zeroed
      // dominicale as its canone.
      if(d_titolo==2.0)
        canone=d_canone * d_perc / 100;
      else
        canone=dominicale[0];
      
      if(d_titolo==2.0)  
        titolo2=true;   
      if (d_casipart==2.0 || d_casipart==6.0)
        casiParticolari=true;

      //                        CON IAP                    
      if (IAP!= 0)
      {
        totaleDominicaleIap                = totaleDominicaleIap+dominicale[0];
        totaleDominicaleNonAgevolatoIap    = totaleDominicaleNonAgevolatoIap+dominicale[1];  
        totaleCanoneIap                    = totaleCanoneIap+canone;
      } 
    //                       SENZA IAP                  
      else 
      {     
        totaleDominicale                   = totaleDominicale+dominicale[0];
        totaleDominicaleNonAgevolato       = totaleDominicaleNonAgevolato+dominicale[1];
        totaleCanone                       = totaleCanone+canone;
      }
    } 
    
    else if (d_titolo==4.0)
    { 
      dominicale[0]=0.0;  
      dominicale[1]=0.0;
    }
 
    else if(d_titolo==5.0 || d_titolo==11.0)    
    {
      // Titles 5 and 11 add the declared dominicale as is, with no revaluation, days or percent.
      DominicaleTassazioneOrdinaria+=d_dominicale;     
    }
    
    else if(d_titolo==10.0)    
    {
      DominicaleNonAssoggettatoATassazione+=d_dominicale;  
    }
  
 
////calcola REDDITO AGRARIO      
    
      rivalutazione=1.7;
      // Same choice as the dominicale factor but with base 1.7; the further factor from above is
      // reused.
      if( d_casipart==6.0 || (d_casipart==4.0 && vegetali==0))
        rivalutazione=1 ;
      double agrario_r=d_agrario*rivalutazione*aliquota_ulteriore_rivalutazione;
     
     
     
     // Computed for every title, including 4. Example: 100 with factors 1.7 and 1.3, 365 days and
     // 100 percent gives 221.
     double agrario=liquidaAgrario(agrario_r,d_titolo,d_agrario,d_giorni,d_perc,d_casipart);    
     
     // Titles 10 and 11 bypass liquidaAgrario and add the raw declared agrario.
     if(d_titolo==10.0)
       AgrarioNonAssoggettatoATassazione+=d_agrario;     
     else if(d_titolo==11.0)
       AgrarioTassazioneOrdinaria+=d_agrario;     
     else
     {
      if( IAP != 0)
        AgrarioTassazioneIap+=agrario;
      else  
        AgrarioTassazioneOrdinaria+=agrario;
     }
    
}//calcolaRiga
 
  
    /**
     * Clears only the per-land accumulators, flags and last-row markers; the section totals and
     * tolleranza_totale keep accumulating.
     */
    public void azzeraVariabiliTerreno()
    {
      //Azzera le variabili riferite globali del terreno
      AgrarioTassazioneOrdinaria        = 0; 
      AgrarioNonAssoggettatoATassazione = 0; 
      AgrarioTassazioneIap              = 0; 
      
      
      DominicaleTassazioneOrdinaria     = 0;
      DominicaleNonAssoggettatoATassazione    = 0;  
      DominicaleTassazioneOrdinariaIAP  = 0; 
     
      totaleDominicale                  = 0; 
      totaleDominicaleNonAgevolato      = 0;  
      totaleCanone                      = 0;
      
      totaleDominicaleIap               = 0;
      totaleDominicaleNonAgevolatoIap   = 0; 
      totaleCanoneIap                   = 0;
      
      totaleDominicaleNonAssoggettatoATassazione                  = 0;  
      totaleDominicaleNonAgevolatoNonAssoggettatoATassazione      = 0; 
      totaleCanoneNonAssoggettatoATassazione                      = 0; 
      
      
      ultimaRigaTerreno=0;
      ultimoModelloTerreno=0;
      titolo2=false;   
      casiParticolari=false;          
      
    } 
  
  
  /**
   * Reduced variant of calcolaTerreno: no IAP or non-taxed split. It adds the title 2/3 result to
   * DominicaleNonAssoggettatoATassazione, forces redditoDominicaleNonImponibile to 0, and sets
   * agrarioNonImponibile to nothing.
   */
  public void calcolaTerrenoEnc()                                                   
  {                                                                    
    double imponibile           = 0;
    if ( titolo2 )
    {
      if ( !casiParticolari)
      {
        // Canone below 80% of dominicale wins: dominicale 1000 with canone 700 gives 700, with
        // canone 900 gives 1000.
        if( totaleCanone<0.80*totaleDominicale )
          imponibile=totaleCanone;
        else
          imponibile=totaleDominicale;
      } 
      else
      {
        // With case rows, a canone at least equal to the zeroed dominicale takes that dominicale
        // directly; otherwise the 80% test uses the unzeroed sum, capped by the zeroed sum.
        if( totaleCanone >= totaleDominicale)
        {
          imponibile=totaleDominicale;
        }
        else
        {
          if( totaleCanone<0.80*totaleDominicaleNonAgevolato )
            imponibile=totaleCanone;
          else
            imponibile=totaleDominicaleNonAgevolato;
          imponibile = (double)Math.round(Math.min(totaleDominicale,imponibile));
        }                                       
      }                                                     
      redditoDominicaleImponibile=Math.round(DominicaleNonAssoggettatoATassazione+imponibile);
    
    } 
    else 
    {
      imponibile = totaleCanone;
      redditoDominicaleImponibile=Math.round( DominicaleNonAssoggettatoATassazione+imponibile);
    }
    redditoDominicaleNonImponibile=0; 
    agrarioImponibile=Math.round(AgrarioTassazioneOrdinaria);                                                                                        
  }
  
  
   /**
    * Turns the current land's accumulators into rounded results, first for title 2 and 3 canone
    * against dominicale, then for the IAP band split. It must run after every row of the land is
    * added and before azzeraVariabiliTerreno.
    */
   public void calcolaTerreno()
    {
      double imponibile           = 0;
      double imponibileIap        = 0;
      double imponibileNonAssoggettatoATassazione             = 0;
      if ( titolo2 )
      {
        if ( !casiParticolari)
        {
          // Same 80% rule in each bucket: dominicale 1000, canone 700 gives 700; canone 800 or
          // more gives 1000.
          if( totaleCanone<0.80*totaleDominicale )
          {
            imponibile=totaleCanone;
          }
          else
          {
            imponibile=totaleDominicale;
          } 
          
          if( totaleCanoneNonAssoggettatoATassazione<0.80*totaleDominicaleNonAssoggettatoATassazione)
          {
            imponibileNonAssoggettatoATassazione=totaleCanoneNonAssoggettatoATassazione;
           
          }
          else
          {
            imponibileNonAssoggettatoATassazione=totaleDominicaleNonAssoggettatoATassazione;
          }
          if( totaleCanoneIap<0.80*totaleDominicaleIap)
           {
             imponibileIap=totaleCanoneIap;
           }
          else
           {
             imponibileIap=totaleDominicaleIap;
           }
         
        } 
        else
        {
          // With case rows the test uses the unzeroed dominicale, then caps by the zeroed one:
          // zeroed 0, unzeroed 1000, canone 700 gives min(0, 700) = 0.
          if( totaleCanone<0.80*totaleDominicaleNonAgevolato )
          {
            imponibile=totaleCanone;
          }
          else
          {
            imponibile=totaleDominicaleNonAgevolato;
          }
          imponibile = Math.round(Math.min(totaleDominicale,imponibile));
          
          if( totaleCanoneNonAssoggettatoATassazione<0.80*totaleDominicaleNonAgevolatoNonAssoggettatoATassazione )
          {
            imponibileNonAssoggettatoATassazione=totaleCanoneNonAssoggettatoATassazione;
          }
          else
          {
            imponibileNonAssoggettatoATassazione=totaleDominicaleNonAgevolatoNonAssoggettatoATassazione;
          }
          imponibileNonAssoggettatoATassazione = Math.round(Math.min(totaleDominicaleNonAssoggettatoATassazione,imponibileNonAssoggettatoATassazione));
         
          if( totaleCanoneIap<0.80*totaleDominicaleNonAgevolatoIap)
          {
            imponibileIap=totaleCanoneIap;
          }
          else
          {
            imponibileIap=totaleDominicaleNonAgevolatoIap; 
          }
          imponibileIap = Math.round(Math.min(totaleDominicaleIap,imponibileIap));
          
        }
      } 
      else 
      {
        // Without title 2 rows only title 3 rows fed the canone sums, where canone equals the
        // zeroed dominicale.
        imponibile                  =   totaleCanone;
        imponibileNonAssoggettatoATassazione          =   totaleCanoneNonAssoggettatoATassazione;
        imponibileIap               =   totaleCanoneIap;
      }
      redditoDominicaleImponibile=Math.round(DominicaleTassazioneOrdinaria+imponibile);
      redditoDominicaleNonImponibile=Math.round(DominicaleNonAssoggettatoATassazione+imponibileNonAssoggettatoATassazione); 
      agrarioImponibile=Math.round(AgrarioTassazioneOrdinaria);
      agrarioNonImponibile=Math.round(AgrarioNonAssoggettatoATassazione); 
   
      // Dominicale and agrario under IAP are banded together, then split back by share.
      long redditoDominicaleAgrarioIap=Math.round(DominicaleTassazioneOrdinariaIAP+imponibileIap+AgrarioTassazioneIap); 
      double redditoDominicaleAgrarioIapImponibile=0.0;
      // Up to 10000 all is exempt; 10000 to 15000 taxes half the excess; above 15000 adds the full
      // excess to 2500. Example: 20000 gives 2500 + 5000 = 7500 taxable and 12500 exempt.
      if( (redditoDominicaleAgrarioIap>10000) && (redditoDominicaleAgrarioIap<=15000) )
        redditoDominicaleAgrarioIapImponibile=( (redditoDominicaleAgrarioIap-10000)*.50);
      else if(redditoDominicaleAgrarioIap>15000)
        redditoDominicaleAgrarioIapImponibile=2500+(redditoDominicaleAgrarioIap-15000);    
      double redditoDominicaleAgrarioIapEsente=redditoDominicaleAgrarioIap-redditoDominicaleAgrarioIapImponibile;    
    
      // Dominicale share of the combined amount; when the combined amount is 0 both taxable and
      // exempt amounts are 0, so each product below rounds to 0. Example: 8000 of 20000 gives 0.4,
      // so 3000 taxable and 5000 exempt.
      double percDominicale=(DominicaleTassazioneOrdinariaIAP+imponibileIap)/redditoDominicaleAgrarioIap;
      
      redditoDominicaleImponibileIap=Math.round(redditoDominicaleAgrarioIapImponibile*percDominicale);
      redditoDominicaleEsenteIap=Math.round(redditoDominicaleAgrarioIapEsente*percDominicale);
      // Agrario is the remainder, so the two parts sum to the rounded band totals: 7500 − 3000 =
      // 4500 and 12500 − 5000 = 7500.
      agrarioImponibileIap  = Math.round(redditoDominicaleAgrarioIapImponibile)-redditoDominicaleImponibileIap;
      agrarioEsenteIap      = Math.round(redditoDominicaleAgrarioIapEsente)-redditoDominicaleEsenteIap;
    }         

  public int getUltimaRigaTerreno()
  {
    return(ultimaRigaTerreno);
  }
  
  public int getUltimoModelloTerreno()
  {
    return(ultimoModelloTerreno);
  }
  
  public long getRedditoDominicaleImponibile()
  {
    return(redditoDominicaleImponibile);
  }  

  public long getRedditoDominicaleNonImponibile()
  {
    return(redditoDominicaleNonImponibile);
  }  

  public long getAgrarioImponibile()
  {
    return(agrarioImponibile);
  }  

  public long getAgrarioNonImponibile()
  {
    return(agrarioNonImponibile);
  }
  
  /**
   * Single pass over the section that fills the Totale fields; call it once per instance, since
   * totals and tolleranza_totale only grow.
   */
  public void liquidaSezioneTerreni()
  {
    int primaRigaTerreno=0;
    int primoModelloTerreno=0;
    String mioModello;
    String miaRiga;       
    for(int indmod=1;indmod<=documento.dich.maxModuliDaQuadro(quadro);indmod++)
    {
      mioModello=Util.formNum(8,indmod);
      for(int indriga=primaRiga;indriga<=ultimaRiga;indriga++)
      {
        miaRiga=Util.formNum(3,indriga);
        if(documento.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello))              // Se esiste la riga
        {
          // A row lacking field 008 starts a new land: the previous one is flushed before the
          // reset, otherwise its accumulators would be lost.
          if(!documento.dich.esisteCampo(quadro+miaRiga+"008"+mioModello))
          {
            // primaRigaTerreno stays 0 until the first land opens, so nothing is flushed before
            // it.
            if(primaRigaTerreno!=0)
              liquidaTerreno(primaRigaTerreno,primoModelloTerreno);
 
            primaRigaTerreno      = indriga;
            primoModelloTerreno   = indmod;
            azzeraVariabiliTerreno();
          }
          // The exemption value comes from the land's first row, so continuation rows inherit it;
          // rows whose title is not above 0 only mark land boundaries.
          if (documento.L(quadro+miaRiga+"002"+mioModello) > 0)
            calcolaRiga(indriga,indmod,documento.L(quadro+Util.formNum(3,primaRigaTerreno)+s_EsenzioneIMU+Util.formNum(8,primoModelloTerreno)),documento.L(quadro+miaRiga+s_IAP+mioModello),documento.L(quadro+miaRiga+s_Vegetali+mioModello));
        }
      }

    }
    // Flushes the last land; with no rows it still runs on the zero accumulators and adds 2 to
    // tolleranza_totale, as all markers are 0.
    liquidaTerreno(primaRigaTerreno,primoModelloTerreno);
  }                                               

  /**
   * Computes the land's figures with calcolaTerreno, adds them to the section totals and adds its
   * tolerance.
   */
  protected void liquidaTerreno(int primaRigaTerreno,int primoModelloTerreno)
  {
    calcolaTerreno();
    redditoDominicaleImponibileTotale+=getRedditoDominicaleImponibile(); 
    redditoDominicaleNonImponibileTotale+=getRedditoDominicaleNonImponibile();
    redditoAgrarioImponibileTotale+=getAgrarioImponibile();
    redditoAgrarioNonImponibileTotale+=getAgrarioNonImponibile();
    
    redditoDominicaleImponibileIapTotale  +=getRedditoDominicaleImponibileIap();
    redditoDominicaleEsenteIapTotale      +=getRedditoDominicaleEsenteIap(); 
    redditoAgrarioImponibileIapTotale     +=getAgrarioImponibileIap();
    redditoAgrarioEsenteIapTotale         +=getAgrarioEsenteIap(); 
    int tolleranza=4;
    // The land is a single row when its first and last row and module coincide.
    if(primoModelloTerreno==ultimoModelloTerreno && primaRigaTerreno==ultimaRigaTerreno)
      tolleranza=2;
    tolleranza_totale+=tolleranza;
  }
  
  /**
   * Counts, across all modules, rows with a title above 0 and a continuation value of 0; it tests
   * the value, whereas liquidaSezioneTerreni tests whether field 008 exists.
   */
  public int calcolaNumeroTerreni()
  {
    String miaRiga;
    String mioModello;
    int totale=0;
    for(int indmod=1;indmod<=documento.dich.maxModuliDaQuadro(quadro);indmod++)
    {
      mioModello=Util.formNum(8,indmod);
      for(int indriga=primaRiga;indriga<=ultimaRiga;indriga++)
      {
        miaRiga=Util.formNum(3,indriga);
        if(documento.L(quadro+miaRiga+TITOLO+mioModello)>0)
        {
          if(documento.L(quadro+miaRiga+CONTINUAZIONE+mioModello)==0)
            totale++;
        }
      }   
    }
    return(totale);
  }

  /**
   * Section totals are meaningful only after liquidaSezioneTerreni.
   */
  public long getTotaleRedditoDominicaleImponibile()
  {
    return(redditoDominicaleImponibileTotale);
  }  

  public long getTotaleRedditoDominicaleNonImponibile()
  {
    return(redditoDominicaleNonImponibileTotale);
  }

  public long getTotaleRedditoAgrarioImponibile()
  {
      return(redditoAgrarioImponibileTotale);
  }
  
  public long getTotaleRedditoAgrarioNonImponibile()
  {
    return(redditoAgrarioNonImponibileTotale);
  }
  
  public long getTotaleRedditoDominicaleImponibileIap()
  {
    return(redditoDominicaleImponibileIapTotale);
  }
  
  public long getTotaleRedditoDominicaleEsenteIap()
  {
    return(redditoDominicaleEsenteIapTotale);
  }  

  public long getTotaleRedditoAgrarioImponibileIap()
  {
    return(redditoAgrarioImponibileIapTotale);
  }

  public long getTotaleRedditoAgrarioEsenteIap()
  {
    return(redditoAgrarioEsenteIapTotale);
  }  

  public long getRedditoDominicaleImponibileIap()
  {
    return(redditoDominicaleImponibileIap);
  }
  
  public long getRedditoDominicaleEsenteIap()
  {
    return(redditoDominicaleEsenteIap);
  }  

  public long getAgrarioImponibileIap()
  {
    return(agrarioImponibileIap);
  }

  public long getAgrarioEsenteIap()
  {
    return(agrarioEsenteIap);
  }  

  /**
   * Rounded per-land IAP accumulators, valid until the next azzeraVariabiliTerreno.
   */
  public long getDominicaleTassazioneOrdinariaIAP()
  {
    return(Math.round(DominicaleTassazioneOrdinariaIAP));
  }

  public long getAgrarioTassazioneIap()
  {
    return(Math.round(AgrarioTassazioneIap));
  }
}
