/*
 * Checks and computes a repeated section of a declaration, then fills a summary row. Field codes
 * are built as quadro plus row, column and module. liquidaComponente visits every module from 1 to
 * getNumMaxMod and every row before getUltimaRiga, checks each row that is present, and adds up
 * its exempt income. The esisteZFU flag and that running total, both set in the loop, decide
 * whether the summary row's exempt-income and loss columns (module 1 of the last row) get computed
 * values or "0". preliquidaComponente sets seven columns of RS row 134, module 1, to zero
 * beforehand.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneZonaFrancaLAquila extends Sezione
{
  public SezioneZonaFrancaLAquila(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga)
  {
    super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
  }

  @Override
  protected void preliquidaComponente()
  {
    // These codes are literal (RS, row 134, module 1) rather than built from quadro and
    // getUltimaRiga, so they only match a section configured with those values.
    inserisciCampo("RS13400100000001",0.0);
    inserisciCampo("RS13400200000001",0.0);
    inserisciCampo("RS13400300000001",0.0);
    inserisciCampo("RS13400400000001",0.0);
    inserisciCampo("RS13400500000001",0.0);
    inserisciCampo("RS13400600000001",0.0);
    inserisciCampo("RS13400700000001",0.0);
  }

  @Override
  protected void liquidaComponente()
  {
    long totRedditoEsente = 0;
    long calcolato = 0;
    boolean esisteZFU = false;

    // The module number is formatted with width 8, the same width as the "00000001" suffix the
    // summary codes use for module 1.
    for(int m=1;m<=getNumMaxMod();m++)
    {
      String modulo = Util.formNum(8, m);

      // The bound is exclusive: the last row is never treated as a detail row, because it holds
      // the summary columns written after the loops.
      for(int r=getPrimaRiga();r<getUltimaRiga();r++)
      {
        String riga = Util.formNum(3, r);

        if(doc.dich.esisteQuadroRigaModello(quadro,riga,modulo))
        {
          esisteZFU = true;

          String periodoImpostaCod = quadro+riga+"001"+modulo;
          String dipAssuntiCod = quadro+riga+"002"+modulo;
          String redditoZFUCod = quadro+riga+"003"+modulo;
          String redditoEsenteCod = quadro+riga+"004"+modulo;
          String perditaOrdinariaCod = quadro+riga+"005"+modulo;
          String perditaSemplificataCod = quadro+riga+"006"+modulo;
          String cfCod = quadro+riga+"007"+modulo;

          // Columns 001–003 are checked in both directions against column 007: they must be absent
          // when it is present, and 001 and 003 must be present when it is absent.
          controllaPresenzaSePresenteCF(periodoImpostaCod,cfCod);
          controllaPresenzaSePresenteCF(dipAssuntiCod,cfCod);
          controllaPresenzaSePresenteCF(redditoZFUCod,cfCod);

          controllaAssenzaSeAssenteCF(periodoImpostaCod,cfCod);
          controllaAssenzaSeAssenteCF(redditoZFUCod,cfCod);

          controllaCampoObbligatorio(redditoEsenteCod);

          int periodoImposta = I(periodoImpostaCod);

          // The tax-period column accepts only 1 or 2; the message passes the value found and the
          // text "1 o 2".
          if(periodoImposta > 2)
            DIA(16,"1012",periodoImpostaCod,periodoImposta+"","1 o 2");

          if(!doc.esisteCampo(cfCod))   //controlli da fare solo se documento dichiarante e non codice fiscale dichiarante
          {
            // The cap is the smaller of column 003 and 100000 plus 5000 per unit in column 002.
            // With 3 in column 002 and 90000 in column 003, the limit is min(90000, 115000) =
            // 90000.
            long redditoMin = Math.min(L(redditoZFUCod), (100000+(5000*I(dipAssuntiCod))));

            if(L(redditoEsenteCod) > redditoMin)
              DIA(16, "1012", redditoEsenteCod, S(redditoEsenteCod));
          }

          // A value in loss column 005 or 006 needs column 007 filled; otherwise code 1016 is
          // raised on column 007.
          if((doc.dich.esisteCampo(perditaOrdinariaCod) || doc.dich.esisteCampo(perditaSemplificataCod)) && !doc.dich.esisteCampo(cfCod))
            DIA(16,"1016",cfCod,"");

          // The total runs across every present row of every module, so several modules add up
          // into one summary figure.
          totRedditoEsente += L(redditoEsenteCod);
        }
      }
    }

    // Position 65 of recB selects the branch below: value "23" nets RH out of the RF/RG totals.
    String campo65 = doc.recB.prendiValore(65);

    String redditoEsenteRFCod = quadro+getUltimaRiga()+"001"+"00000001";
    String redditoEsenteRGCod = quadro+getUltimaRiga()+"002"+"00000001";
    String redditoEsenteRHCod = quadro+getUltimaRiga()+"003"+"00000001";

    if(esisteZFU)
    {
      if(campo65.equals("23"))
      {
        // Example: rows totalling 50000 with 20000 in the RH column give 30000 for RF and RG.
        long totReddito = totRedditoEsente - L(redditoEsenteRHCod);

        if(doc.esisteQuadro("RF"))
        {
          inserisciCampo(redditoEsenteRFCod, totReddito);

          // After the insert, the stored value is read back; if it differs from the computed one,
          // code 1018 is raised with both values.
          if(totReddito != L(redditoEsenteRFCod))
            DIA(16, "1018", redditoEsenteRFCod, S(redditoEsenteRFCod),totReddito+"");
        }
        if(doc.esisteQuadro("RG"))
        {
          inserisciCampo(redditoEsenteRGCod, totReddito);

          if(totReddito != L(redditoEsenteRGCod))
            DIA(16, "1018", redditoEsenteRGCod, S(redditoEsenteRGCod),totReddito+"");
        }
        if(doc.esisteQuadro("RH"))
        {
          // In this branch RH is not filled in, only bounded: it may not exceed the row total.
          if(L(redditoEsenteRHCod) > totRedditoEsente)
            DIA(16, "1012", redditoEsenteRHCod, S(redditoEsenteRHCod));
        }
      }
      else
      {
        if(doc.esisteQuadro("RF"))
        {
          inserisciCampo(redditoEsenteRFCod, totRedditoEsente);

          if(totRedditoEsente != L(redditoEsenteRFCod))
            DIA(16, "1018", redditoEsenteRFCod, S(redditoEsenteRFCod),totRedditoEsente+"");
        }
        if(doc.esisteQuadro("RG"))
        {
          inserisciCampo(redditoEsenteRGCod, totRedditoEsente);

          if(totRedditoEsente != L(redditoEsenteRGCod))
            DIA(16, "1018", redditoEsenteRGCod, S(redditoEsenteRGCod),totRedditoEsente+"");
        }
        if(doc.esisteQuadro("RH"))
        {
          inserisciCampo(redditoEsenteRHCod, totRedditoEsente);

          if(totRedditoEsente != L(redditoEsenteRHCod))
            DIA(16, "1018", redditoEsenteRHCod, S(redditoEsenteRHCod),totRedditoEsente+"");
        }
      }
    }
    else
    {
      // Without any detail row, every summary column is set to "0", and a nonzero read-back raises
      // code 5214 on the RF code.
      inserisciCampo(redditoEsenteRFCod,"0");
      inserisciCampo(redditoEsenteRGCod,"0");
      inserisciCampo(redditoEsenteRHCod,"0");

      if(L(redditoEsenteRFCod) != 0 || L(redditoEsenteRGCod) != 0 || L(redditoEsenteRHCod) != 0)
        DIA(16, "5214", redditoEsenteRFCod, S(redditoEsenteRFCod),"");
    }

    String perditeRFCod = quadro+getUltimaRiga()+"004"+"00000001";
    String perditeRGCod = quadro+getUltimaRiga()+"005"+"00000001";
    String perditeRHOrdCod = quadro+getUltimaRiga()+"006"+"00000001";
    String perditeRHSemplCod = quadro+getUltimaRiga()+"007"+"00000001";

    if(esisteZFU)
    {
      long perditeRF = 0;

      long RF066001 = L("RF06600100000001");
      // This is column 001 of row 020 in the same quadro, module 1, and is used as the deduction
      // for both RF and RG.
      long RS020001 = L(quadro+"020001"+"00000001");

      // The larger of RF066001 and RS020001 is taken off when RF066001 is positive. Example: 80000
      // exempt, 30000 and 10000 gives 50000; with RF066001 at 0 it gives 70000. A negative result
      // becomes 0.
      if(RF066001 > 0)
        calcolato = L(redditoEsenteRFCod)-Math.max(RF066001, RS020001);
      else
        calcolato = L(redditoEsenteRFCod)-RS020001;

      if(calcolato > 0)
        perditeRF = calcolato;
      else
        perditeRF = 0;

      inserisciCampo(perditeRFCod,perditeRF);

      if(perditeRF != L(perditeRFCod))
        DIA(16, "1018", perditeRFCod, S(perditeRFCod),perditeRF+"");

      long perditeRG = 0;

      long RG034001 = L("RG03400100000001");

      if(RG034001 > 0)
        calcolato = L(redditoEsenteRGCod)-Math.max(RG034001, RS020001);
      else
        calcolato = L(redditoEsenteRGCod)-RS020001;

      if(calcolato > 0)
        perditeRG = calcolato;
      else
        perditeRG = 0;

      inserisciCampo(perditeRGCod,perditeRG);

      if(perditeRG != L(perditeRGCod))
        DIA(16, "1018", perditeRGCod, S(perditeRGCod),perditeRG+"");

      long perditeRHOrd = 0;

      long differenza = 0;
      // The RH ordinary amount is the exempt RH minus RH012003, capped by RH008001 minus RH007002
      // plus RS134003. Example: 40000−15000 = 25000 against a cap of 18000 gives 18000.
      differenza = L(redditoEsenteRHCod)-L("RH01200300000001");
      if(differenza > 0)
        calcolato = Math.min(differenza, (L("RH00800100000001")-L("RH00700200000001")+L("RS13400300000001")));
      else
      	calcolato = 0;

            if(calcolato > 0)
       perditeRHOrd = calcolato;
     else
        perditeRHOrd = 0;

      inserisciCampo(perditeRHOrdCod,perditeRHOrd);

      if(perditeRHOrd != L(perditeRHOrdCod))
        DIA(16, "1018", perditeRHOrdCod, S(perditeRHOrdCod),perditeRHOrd+"");

      long perditeRHSempl;

      // RS134006 is always subtracted, and RH012003 is subtracted too only when it is positive.
      // Example: 30000 exempt, 5000 and 2000 gives 23000.
      if(L("RH01200300000001")>0)
        calcolato = L("RH01200300000001")+L("RS13400600000001");
      else
        calcolato = L("RS13400600000001");

      differenza = L(redditoEsenteRHCod) - calcolato;
      if(differenza > 0)
        perditeRHSempl = differenza;
      else
        perditeRHSempl = 0;

      inserisciCampo(perditeRHSemplCod,perditeRHSempl);

      if(perditeRHSempl != L(perditeRHSemplCod))
        DIA(16, "1018", perditeRHSemplCod, S(perditeRHSemplCod),perditeRHSempl+"");

      // Column 008 may not exceed the read-back RF loss plus the RH ordinary loss; otherwise code
      // 1020 is raised.
      String RS134008_cod = quadro+Util.formNum(3, getUltimaRiga())+"008"+"00000001";

      if(L(RS134008_cod) > L(perditeRFCod)+L(perditeRHOrdCod))
        DIA(16,"1020",RS134008_cod,"");
    }
    else
    {
      inserisciCampo(perditeRFCod,"0");
      inserisciCampo(perditeRGCod,"0");
      inserisciCampo(perditeRHOrdCod,"0");
      inserisciCampo(perditeRHSemplCod,"0");

      if(L(perditeRFCod) != 0 || L(perditeRGCod) != 0 || L(perditeRHOrdCod) != 0 || L(perditeRHSemplCod) != 0)
        DIA(16, "5214", redditoEsenteRFCod, S(redditoEsenteRFCod),"");
    }
  }

  /**
   * Called for columns 001–003 of each detail row to enforce that they are left empty when the
   * row's column 007 is filled.
   */
  private void controllaPresenzaSePresenteCF(String codice, String cfCod)
  {
    // il campo non deve essere presente se e' indicato il codice fiscale
    if(doc.esisteCampo(cfCod) && doc.esisteCampo(codice))
      DIA(16,"1012",codice,"");
  }

  private void controllaAssenzaSeAssenteCF(String codice, String cfCod)
  {
    // il campo e' obbligatorio se non e' indicato il codice fiscale
    if(!doc.esisteCampo(cfCod) && !doc.esisteCampo(codice))
      DIA(16,"1016",codice,"");
  }
}
