package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;

/**
 * Each liquidaPL* method takes the column code: "001" selects the declared column and the D/X
 * quadri; any other value selects the C/Y quadri. The same mapping is repeated in every method.
 */
public class Modello73011 extends ModelloLiquidazione implements Assistenza
{
  ContenutoDocumento doc;

  // PL35 - PL131 - credito per acquisto unità immobiliari
  private float[] liquidaPL35_PL131_All(String _colonna)
  {
    float[] ret={0,0};
    float A;
    float K;
    float creditoVenditaPrimaCasa,creditoDaRiportare;
    float Credito;
    float rigo_11;
    float tot;
    int i;
    A=0;K=0;creditoVenditaPrimaCasa=0;creditoDaRiportare=0;
    String mod1 = "00000001";
    // "001" reads quadro GD and any other column reads GC, so the credit always comes from the
    // quadro G matching the PL column.
    final String QuadroG=_colonna.equals("001")?"GD":"GC";
    // (GD GC 001 001 + 002 - 003 )
    Credito=F(QuadroG+"001001"+mod1)+F(QuadroG+"001002"+mod1)-F(QuadroG+"001003"+mod1); 
    // A negative credit is floored at zero, so the split below never produces negative amounts.
    if (Credito<0) Credito=0;
    // 016 - (021=1 + ... 034=14) <=0
    rigo_11=F("PL016"+_colonna+mod1); 
    // Somma anni dal 21 al 34
    tot=0;
    for (i=21;i<=34;i++)
    {
      String riga=Util.formNum(3,i);
      tot=tot+F("PL"+riga+_colonna+"00000001"); 
    }
    // A is the tax left in PL016 after the amounts already used on lines 021 to 034. For example,
    // PL016 = 1000 with 021..034 summing to 700 gives A = 300.
    A=rigo_11-tot; 
    // When nothing is left (A <= 0), the whole credit is carried forward to PL131.
    if ( A <=0 )
    {
      // la somma di anni dal 21 al 34 >= rigo PL-016
      //    rigo PL-035
      creditoVenditaPrimaCasa=0; 
      //    rigo PL-131
      creditoDaRiportare=Credito; 
    }
    else
    {
      // rigo PL-016 - Credito >= 0
      K=A-Credito; 
      // If the remaining tax covers the credit, all of it is used on PL035. Otherwise only A is
      // used and the rest goes to PL131. For example, A = 300 and Credito = 500 gives 300 on PL035
      // and 200 on PL131.
      if (K>=0)
      {
        //    rigo PL-035
        creditoVenditaPrimaCasa= Credito;
        //    rigo PL-131
        creditoDaRiportare=0;
      }
      else
      {
        // rigo PL-016 - Credito < 0 
        //    rigo PL-035
        creditoVenditaPrimaCasa=A;
        //    rigo PL-131
        creditoDaRiportare=Credito-A;
      }
    }
    // ret[0] is the part used now and ret[1] is the part carried forward. The two always add up to
    // Credito.
    ret[0]=creditoVenditaPrimaCasa; 
    ret[1]=creditoDaRiportare;
    return ret;
  }

  // PL37 - PL134 ... altri crediti 
  private float[] liquidaPL37_PL134_All(String _colonna)
  {
    float[] ret={0,0};
    float A;
    float K;
    float Credito_Capiente,Credito_non_Capiente;
    final String QuadroG;
    float Credito;
    float rigo_lorda;
    float tot;
    int i,indmod,numMaxMod;
    A=0;K=0;Credito_Capiente=0;Credito_non_Capiente=0;
    Credito=0;
    String mod1 = "00000001";

    QuadroG=_colonna.equals("001")?"GD":"GC";
    // 003 - 004 - 005
    // Sommo i crediti di ogni modello
    numMaxMod=dich.maxModuliDaQuadro(QuadroG);
    // Unlike the other credits, this one adds up columns 004 minus 005 of line 003 over every
    // module of the quadro G. The total is floored at zero only after summing, so a negative
    // module offsets a positive one.
    for (indmod=1;indmod<=numMaxMod;indmod++)
    {
      String modulo=mod(indmod);
      Credito=Credito+(F(QuadroG+"003004"+modulo)-F(QuadroG+"003005"+modulo));
    }
    if (Credito<0) Credito=0;
    // 016 - (021=1 + ... 036=16) <=0
    rigo_lorda=F("PL016"+_colonna+mod1); 
    // Somma anni dal 21 al 36
    tot=0;
    // The range stops at 036 because line 037 is this credit's own line. Each later credit also
    // subtracts the lines of the credits computed before it.
    for (i=21;i<=36;i++)
    {
      String riga=Util.formNum(3,i);
      tot=tot+F("PL"+riga+_colonna+"00000001"); 
    }
    A=rigo_lorda-tot; 
    if ( A<=0 )
    {
      // la somma di anni dal 21 al 36 >= rigo PL-016
      //    rigo PL-037
      Credito_Capiente=0; 
      //    rigo PL-134
      Credito_non_Capiente=Credito; 
    }
    else
    {
      // rigo PL-016 - Credito >= 0
      K=A-Credito; 
      if (K>=0)
      {
        //    rigo PL-037
        Credito_Capiente=Credito;
        //    rigo PL-134
        Credito_non_Capiente=0;
      }
      else
      {
        // rigo PL-016 - Credito < 0 
        //    rigo PL-037
        Credito_Capiente=A;
        //    rigo PL-134
        Credito_non_Capiente=Credito-A;
      }
    }
    ret[0]=Credito_Capiente; 
    ret[1]=Credito_non_Capiente;
    return ret;
  }

  // PL38 - PL135 ... altri crediti
  private float[] liquidaPL38_PL135_All(String _colonna)
  {
    float[] ret={0,0};
    float A;
    float K;
    float Credito_Capiente,Credito_non_Capiente;
    final String QuadroG;
    float Credito;
    float rigo_lorda;
    float tot;
    int i;
    A=0;K=0;Credito_Capiente=0;Credito_non_Capiente=0;
    Credito=0;
    String mod1 = "00000001";

    QuadroG=_colonna.equals("001")?"GD":"GC";
    Credito=F(QuadroG+"008001"+mod1)-F(QuadroG+"008002"+mod1); 
    if (Credito<0) Credito=0;
    // 016 - (021=1 + ... 037=17) <=0
    rigo_lorda=F("PL016"+_colonna+mod1);  
    // Somma anni dal 21 al 37
    tot=0;
    // The range goes up to 037, so PL038 is reduced by every earlier line, including PL037.
    for (i=21;i<=37;i++)
    {
      String riga=Util.formNum(3,i);
      tot=tot+F("PL"+riga+_colonna+"00000001"); 
    }
    A=rigo_lorda-tot;
    if ( A<=0 )
    {
      // la somma di anni dal 21 al 37 >= rigo PL-016
      //    rigo PL-038
      Credito_Capiente=0; 
      //    rigo PL-135
      Credito_non_Capiente=Credito; 
    }
    else
    {
      // rigo PL-016 - Credito >= 0 
      K=A-Credito; 
      if (K>=0)
      {
        //    rigo PL-038
        Credito_Capiente=Credito;
        //    rigo PL-135
        Credito_non_Capiente=0;
      }
      else
      {
        // rigo PL-016 - Credito < 0 
        //    rigo PL-038
        Credito_Capiente=A;
        //    rigo PL-135
        Credito_non_Capiente=Credito-A;
      }
    }
    ret[0]=Credito_Capiente; 
    ret[1]=Credito_non_Capiente;
    return ret;
  }

  // PL36 - PL132 ... altri crediti
  private float[] liquidaPL36_PL132_All(String _colonna)
  {
    float[] ret={0,0};
    float A;
    float Z;
    float creditoIncrementoOccupazione,creditoDaRiportare;
    final String QuadroG;
    float Credito;
    float rigo_11;
    float tot;
    int i;
    A=0;Z=0;creditoIncrementoOccupazione=0;creditoDaRiportare=0;
    String mod1 = "00000001";

    QuadroG=_colonna.equals("001")?"GD":"GC";
    // This credit is lines 007 col.001 plus 002 minus 003 of module 1, floored at zero.
    Credito=F(QuadroG+"007001"+mod1)+F(QuadroG+"007002"+"00000001")-F(QuadroG+"007003"+"00000001");
    if (Credito<0) Credito=0;
    // 016 - (021=1 + ... 035=15) <=0
    rigo_11=F("PL016"+_colonna+mod1); 
    // Somma anni dal 21 al 35
    tot=0;
    // The range goes up to 035 so that PL036 is applied after PL035. The resulting sequence is
    // PL035, PL036, PL037, PL038, and each one sees only the tax left by the previous ones.
    for (i=21;i<=35;i++)
    {
      String riga=Util.formNum(3,i);
      tot=tot+F("PL"+riga+_colonna+"00000001"); 
    }
    A=rigo_11-tot; 
    if ( A<=0 )
    {
      // la somma di anni dal 21 al 35 >= rigo PL-016
      //    rigo PL-036
      creditoIncrementoOccupazione=0; 
      //    rigo PL-132
      creditoDaRiportare=Credito; 
    }
    else
    {
      // rigo PL-016 - Credito >= 0
      Z=A-Credito; 
      if (Z>=0)
      {
        //    rigo PL-036
        creditoIncrementoOccupazione=Credito;
        //    rigo PL-132
        creditoDaRiportare=0;
      }
      else
      {
        // rigo PL-016 - Credito < 0 
        //    rigo PL-036
        creditoIncrementoOccupazione=A;
        //    rigo PL-132
        creditoDaRiportare=Credito-A;
      }
    }
    ret[0]=creditoIncrementoOccupazione; 
    ret[1]=creditoDaRiportare;
    return ret;
  }

  /**
  * Liquidazione crediti esteri del totale
  * 
  * @param _colonna colonna dichiarato/conguaglio
  * @return esito codice di ritorno
  */
  private int liquidaPL54(String _colonna)
  {
    float comodo,tolleranza,totImpostaEstera;
    float totaleCredito;
    String riga;
    String mioModello;
    final String quadroG,quadroCrediti;
    int indmod,indriga,rc;
    comodo=0; totaleCredito=0;
    rc=0;
    tolleranza=0;totImpostaEstera=0;
    if ( _colonna.equals("001") )
    {
      quadroG="GD"; quadroCrediti="XR";
    }
    else
    {
      quadroG="GC"; quadroCrediti="YR";
    }
    //calcola il numero massimo di moduli che
    // si possono ricavare dal quadro
    int numMaxMod=dich.maxModuliDaQuadro(quadroG);
    for (indmod=1;indmod<=numMaxMod;indmod++)
    {
      mioModello=Util.formNum(8,indmod);
      // Each module that has line 004 in the quadro G adds 1 to the tolerance. For example, three
      // modules allow a difference of up to 4 in the check below.
      if (dich.esisteQuadroRigaModello(quadroG,"004",mioModello)){ tolleranza=tolleranza+1;}
      totImpostaEstera=totImpostaEstera+F(quadroG+"004004"+mioModello);
    }
    for (indriga=1;indriga<=99;indriga++)
    {
      riga=Util.formNum(3,indriga);
      // For each of the 99 lines, the credit is column 003 minus 004, floored at zero and then
      // capped at column 002. Column 006 stores the credit plus column 004.
      comodo=F(quadroCrediti+riga+"003"+"00000001")-
             F(quadroCrediti+riga+"004"+"00000001");
      if (comodo<0) comodo=0; 
      comodo=Math.min(F(quadroCrediti+riga+"002"+"00000001"),comodo);
      totaleCredito=totaleCredito+comodo;
      inserisciCampo(quadroCrediti+riga+"006"+"00000001",
                     comodo+F(quadroCrediti+riga+"004"+"00000001"));
    }
    // PL054 receives the sum of the capped line credits. The check below then compares it against
    // that same total.
    inserisciCampo("PL054"+_colonna+"00000001",totaleCredito);
    // PL054 diverso dal totale dei crediti oltre la tolleranza
    if (Math.abs(F("PL054"+_colonna+"00000001")-totaleCredito)>tolleranza+1)
    {
      rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", 
                           "PL054"+_colonna+"00000001", F("PL054"+_colonna+"00000001"), totaleCredito);

    }
    // PL054 eccede il totale delle imposte estere del quadro G
    if (F("PL054"+_colonna+"00000001")>totImpostaEstera+1)
    {
      // Diagnostic 1027 is raised with gravity 16, not codGravConferma.
      rc = Diagnostici.DIA(rc, 16,codFiscDichiarante, "1027", 
                           "PL054"+_colonna+"00000001", F("PL054"+_colonna+"00000001"), totImpostaEstera);
    }
    return rc;
  }//liquidaPL54

  /**
  * Calcola il totale delle ritenute
  * 
  * @param _colonna colonna dichiarato/conguaglio
  * @return totale delle ritenute
  */
  private float liquidaPL56(String _colonna)
  {
    float anticipo;
    int indmod,indriga;
    final String quadroC,quadroD,quadroF,XC,XD;
    // Selezionamento quadri
    anticipo=0;
    if ( _colonna.equals("001") )
    {
      quadroC="CD"; quadroD="DD"; quadroF="FD"; 
      XC="XC"; XD="XD";
    }
    else
    {
      quadroC="CC"; quadroD="DC"; quadroF="FC"; 
      XC="YC"; XD="YD";
    }
    //calcola il numero massimo di moduli che
    // si possono ricavare dai quadri
    int numMaxMod=dich.maxModuliDaQuadro(quadroD);
    // The loop covers as many modules as reported by Util.aggRc applied to the D count and the F
    // count.
    numMaxMod=Util.aggRc(numMaxMod,dich.maxModuliDaQuadro(quadroF));
    // The running total starts from the XD/YD advance at line 002 col.003.
    anticipo=F(XD+"002003"+"00000001");
    for (indmod=1;indmod<=numMaxMod;indmod++)
    {
      String modello=Util.formNum(8,indmod);
      for (indriga=1;indriga<=3;indriga++)
      {
        String riga=Util.formNum(3,indriga);
        anticipo=anticipo+F(quadroD+riga+"004"+modello);
      }
      // Se la casella D 004001 non vale 7
      if (!(F(quadroD+"004001"+modello)==7)) 
        anticipo=anticipo+F(quadroD+"004004"+modello);
      anticipo=anticipo+F(quadroD+"005004"+modello);
      // Se la casella D 006002 è barrata
      if (F(quadroD+"006002"+modello)==1)
        anticipo=anticipo+F(quadroD+"006007"+modello);
      // Se la casella D 007002 è barrata
      if (F(quadroD+"007002"+modello)==1)
        anticipo=anticipo+F(quadroD+"007007"+modello);
    }
    // 730-1/XC 005001 == 0
    if (F(XC+"005001"+"00000001")==0) 
      anticipo=anticipo+F(quadroF+"002005"+"00000001");
    // 730-1/C 009001 + 730-1/F 002001
    anticipo=anticipo+(F(quadroC+"009001"+"00000001")+F(quadroF+"002001"+"00000001"));
    // Ritenute sul lavoro straordinario
    LavoroStraordinario ls;
    // The overtime withholdings are computed from quadro C with the value 5, and the flag is true
    // when the supplementary 730 box is above zero.
    ls = new LavoroStraordinario(doc, quadroC, 5, BI("Casella mod. 730 integrativo")>0);
    anticipo=anticipo+ls.calcolaRitenute();
    return anticipo;
  }//liquidaPL56

  /** Liquida i crediti relativi alle imposte estere.
   * @param colonna - String. Colonna dichiarata.
   * @return rc - int. Codice di ritorno.*/
  private int liquidaPL_Crediti_Esteri(String colonna)
  {
    // The three checks always run in order and are not stopped by a non-zero rc. Their codes are
    // merged through Util.aggRc.
    int rc=0;

    //Crediti relativi al quadro XR - YR
    rc=Util.aggRc(rc, liquidaPL_Crediti_Esteri_Anno(colonna)); 

    //Crediti relativi al quadro XE - YE
    rc=Util.aggRc(rc, liquidaPL_Crediti_Esteri_Stato(colonna));

    //Crediti relativi al totale (quadri XR - XE - YR - YE )
    rc=Util.aggRc(rc, liquidaPL_Crediti_Esteri_Totale(colonna));

    return rc;
  }

  /** RIGHI PL137 e PL138-01/02 REDDITI COMPLESSIVI
   * TOTALE IMPOSTE PAGATE ALL'ESTERO DAL DICHIARANTE.
   * TOTALE CREDITO X IMPOSTE PAGATE ALL'ESTERO DAL DICHIARANTE
   * @param colonna - Colonna dichiarata.
   * @return rc - int. Codice di ritorno.*/
  private int liquidaPL_Crediti_Esteri_Anno(String colonna)
  {
    String riga,modello,mod1,RIGO_PL; 
    boolean trovato;
    int indmod,indriga,numMaxMod,rc;
    final String quadroCrediti;

    rc=0;
    if ( colonna.equals("001") )
    {
      RIGO_PL="137"; quadroCrediti="XR";
    }
    else
    {
      RIGO_PL="138"; quadroCrediti="YR";
    }
    mod1=mod(1);

    numMaxMod=dich.maxModuliDaQuadro("PL");

    // Solo se esiste almeno un rigo nei quadri relativi ai crediti 
    // va fatto il controllo di cui segue:

    if (F(quadroCrediti+"001001"+mod1)!=0)
    {
      // Per ogni riga del quadro relativo alla categoria di reddito 
      // e per ogni modulo controllo se esiste un codice rendita uguale.
      for (indriga=1;indriga<=99;indriga++) 
      {
        riga=Util.formNum(3,indriga);
        trovato=false;
        if (F(quadroCrediti+riga+"001"+mod1)!=0) 
        {
          for (indmod=1;indmod<=numMaxMod;indmod++)      
          {
            modello=Util.formNum(8,indmod);
            if (F(quadroCrediti+riga+"001"+mod1)!=0)    
            {
              // A zero code never matches, because lines with code 0 are skipped before the
              // comparison.
              if (F(quadroCrediti+riga+"001"+mod1)==F("PL"+RIGO_PL+"001"+modello))   
              {
                trovato=true;
                // Se esiste va verificato che lo scarto tra rigo XR/YR colonna 006
                // e rigo PL137(PL138) colonna 002 non superi la colonna 005
                if (Math.abs(F(quadroCrediti+riga+"006"+mod1)-
                             F("PL"+RIGO_PL+"002"+modello)) >
                    F(quadroCrediti+riga+"005"+mod1))
                {
                  rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             "PL"+RIGO_PL+"002"+modello, F("PL"+RIGO_PL+"002"+modello),      
                             F(quadroCrediti+riga+"005"+mod1));      
                }
              }
            }
          }
        }
      }
    }
    // Se un codice rendita esiste nel rigo PL137(PL138) colonna 001 dei modelli
    // va verificato che esso sia presente 
    // nella colonna 001 di uno dei righi dei quadri XR/YR.
    for (indmod=1;indmod<=numMaxMod;indmod++)      
    {
      trovato=false;
      modello=Util.formNum(8,indmod);
      if (F("PL"+RIGO_PL+"001"+modello)!=0)   
      {
        // The search stops at the first XR/YR line with the same code. A code in PL137/PL138 with
        // no matching line raises 2024.
        for (indriga=1;indriga<=99 && !trovato ;indriga++) 
        {
          riga=Util.formNum(3,indriga);
          if (F("PL"+RIGO_PL+"001"+modello)==F(quadroCrediti+riga+"001"+mod1)) 
          {
            trovato=true;
          }
        }
        if (!trovato)    
        {
          //Se non esiste emette scarto
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2024", 
                       "PL"+RIGO_PL+"001"+modello, F("PL"+RIGO_PL+"001"+modello), "");      
        }
      }
    }
    return rc;
  }//liquidaPL_Crediti_Esteri_Anno

  /**
  * RIGHI PL137 E PL138-01..02..03..04..05
  * IMPOSTE PAGATE ALL'ESTERO DAL DICHIARANTE
  * CREDITO PER  LE IMPOSTE PAGATE ALL'ESTERO DAL DICHIARANTE
  *
  * @param _colonna colonna dichiarato/conguaglio
  * @return esito codice di ritorno
  */
  private int liquidaPL_Crediti_Esteri_Stato(String _colonna)
  {
    String riga,modello,RIGO_PL,colonnaStato,colonnaCredito,mod1;  
    final String quadroCrediti;
    mod1=mod(1);
    boolean trovato;
    int indriga,indmod,indcolonna,rc,numMaxMod; 
    rc=0;
    if ( _colonna.equals("001") )
    {
      RIGO_PL="137"; quadroCrediti="XE";
    }
    else
    {
      RIGO_PL="138"; quadroCrediti="YE";
    }
    numMaxMod=dich.maxModuliDaQuadro("PL");
    if (F(quadroCrediti+"001001"+mod1)!=0)
    {
      // Per ogni riga del quadro relativo alla categoria di reddito 
      // e per ogni modulo controllo se esiste un codice rendita uguale.
      for (indriga=1;indriga<=99;indriga++) 
      {
        riga=Util.formNum(3,indriga);
        trovato=false;
        if (F(quadroCrediti+riga+"001"+mod1)!=0) 
        {
          for (indmod=1;indmod<=numMaxMod;indmod++)      
          {
            modello=Util.formNum(8,indmod);
            // The loop runs over columns 003 and 005 only and skips 004. Each state column is
            // paired with the next column as its credit. For example, 003 pairs with 004 and 005
            // pairs with 006.
            for (indcolonna=3;indcolonna<=5;indcolonna++)
            {
              if (!(indcolonna==4))      
              {
                // Le colonne stato di PL137(PL138) sono 003 e 005
                colonnaStato=Util.formNum(3,indcolonna);
                // le corrispondenti colonne credito sono 004 e 006
                colonnaCredito=Util.formNum(3,indcolonna+1);
                // A match needs both the income code in col.001 and the state in col.002 of XE/YE
                // to match the PL line.
                if (F(quadroCrediti+riga+"001"+mod1)!=0 && F(quadroCrediti+riga+"001"+mod1)==F("PL"+RIGO_PL+"001"+modello))   
                {
                  if (F(quadroCrediti+riga+"002"+mod1)==F("PL"+RIGO_PL+colonnaStato+modello)) 
                  {
                    // Within one XE/YE line, a second matching module or column raises 2025 before
                    // trovato is set again.
                    if (trovato) 
                    {
                      //Se esiste già un codice rendita emette scarto 2025
                      rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2025", 
                                           "PL"+RIGO_PL+colonnaStato+modello, F("PL"+RIGO_PL+colonnaStato+modello), "");       
                    }
                    trovato=true;
                    // The credit may not exceed XE/YE col.003 plus col.004 by more than 1.
                    final float limite=F(quadroCrediti+riga+"003"+mod1)+F(quadroCrediti+riga+"004"+mod1); 
                    // Se esiste va verificato che rigo PL137(PL138) colonna credito <= rigo XE/YE 003 + 004
                    if (F("PL"+RIGO_PL+colonnaCredito+modello)>limite+1) 
                    {
                      rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", 
                                 "PL"+RIGO_PL+colonnaCredito+modello, F("PL"+RIGO_PL+colonnaCredito+modello),limite);              
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    //      Se un codice esiste nel rigo PL137(PL138) colonne stato 003/005
    //      va verificato che esso sia presente nelle colonne 001 e 002
    //      di uno dei righi del quadro XE/YE.
    for (indmod=1;indmod<=numMaxMod;indmod++)      
    {
      modello=Util.formNum(8,indmod);
      trovato=false;
      for (indcolonna=3;indcolonna<=5;indcolonna++) 
      {
        if (!(indcolonna==4))      
        {
          colonnaStato=Util.formNum(3,indcolonna);
          // Only non-zero state columns are checked. A state without an XE/YE line that has the
          // same code and state raises 2026.
          if (F("PL"+RIGO_PL+colonnaStato+modello)!=0)    
          {
            for (indriga=1;indriga<=99 && !trovato;indriga++)
            {
              riga=Util.formNum(3,indriga);
              if (F("PL"+RIGO_PL+"001"+modello)==F(quadroCrediti+riga+"001"+mod1) && 
                  F("PL"+RIGO_PL+colonnaStato+modello)==F(quadroCrediti+riga+"002"+mod1)) 
              {
                trovato=true;
              }
            }
            if (!trovato)      
            {
              //se non esiste emette scarto 2026
              rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2026", 
                                   "PL"+RIGO_PL+colonnaStato+modello,F("PL"+RIGO_PL+colonnaStato+modello),""); 
            }
          }
        }
      }
    }
    return rc;
  }//liquidaPL_Crediti_Esteri_Stato
}
