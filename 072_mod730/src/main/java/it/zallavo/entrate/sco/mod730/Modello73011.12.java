package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.mod7302011.SezioneAddizionaliRegionaleComunale;

public class Modello73011 extends ModelloLiquidazione implements
 Assistenza
{
    ContenutoDocumento doc;
    
    /**
     * Calcola gli acconti a carico del dichiarante/coniuge
     *
     * @param rata indice della rata (0 o 1)
     * @param tipo tipo di acconto da calcolare 1=dic,2=coniuge
     * @return importo della rata richiesta e flag di tolleranza
     */
    private long[] liquidaAcconto(int rata, int tipo)
    {
     float accontoTotDic = 0;
     float accontoTotCon = 0;
     float accontoTot = 0;
     long out[][] = { new long[2], new long[2] };
     int tolleranzaDic = 1;
     int tolleranzaCon = 1;
     long rataPiuTolleranza[] = new long[2];
     float diffDichiarante = F("PL05700100000001");
     float diffConiuge = F("PL05700200000001");
     // When this field is nonzero, the difference is read from the PL57A rows instead of PL057.
     if (F("PL00600100000001") != 0)
     diffDichiarante = F("PL57A00100000001");
     if (F("PL00600200000001") != 0)
     diffConiuge = F("PL57A00200000001");

     //calcolo degli acconti se
     //esiste pagamento di acconto per il dichiarante e il coniuge
     if ((diffDichiarante > 0) && (diffConiuge > 0))
     {
      // Below 52 no advance is due; otherwise 99% of the difference, for example 300 gives 297.
      accontoTotDic = diffDichiarante >= 52 ? (diffDichiarante * 0.99f) : 0;
      accontoTotCon = diffConiuge >= 52 ? (diffConiuge * 0.99f) : 0;

      //acconto azzerato se il flag vale 1
      if (F("FD00600100000001") == 1)
      accontoTotDic = 0;
      if (F("FC00600100000001") == 1)
      accontoTotCon = 0;

      //se l'importo indicato e' almeno 51,
      //l'acconto non puo' superarlo
      if (F("FD00600200000001") >= 51)
      accontoTotDic = Math.min(accontoTotDic, F("FD00600200000001"));
      if (F("FC00600200000001") >= 51)
      accontoTotCon = Math.min(accontoTotCon, F("FC00600200000001"));

      //se l'acconto e' inferiore a 257,52
      //viene assegnato integralmente alla seconda rata,
      //altrimenti e' ripartito 40% e 60%
      if (accontoTotDic < 257.52f)
      {
       out[0][0] = 0;
       out[1][0] = Math.round(accontoTotDic);
      } else
      {
       out[0][0] = Math.round(accontoTotDic * 0.4);
       out[1][0] = Math.round(accontoTotDic * 0.6);
      }

      if (accontoTotCon < 257.52f)
      {
       out[0][1] = 0;
       out[1][1] = Math.round(accontoTotCon);
      } else
      {
       out[0][1] = Math.round(accontoTotCon * 0.4);
       out[1][1] = Math.round(accontoTotCon * 0.6);
      }
     }
     if (((diffDichiarante > 0) && (diffConiuge <= 0))
      || ((diffDichiarante <= 0) && (diffConiuge > 0)))
     {
      // Only one of the two differences is positive here, so the sum counts a non-positive value
      // too: declarant 300 and spouse -40 give 260, then 257.4 after the 0.99 factor.
      float totRigoDifferenza = (diffDichiarante + diffConiuge);
      accontoTot = totRigoDifferenza >= 52 ? (totRigoDifferenza * 0.99f) : 0;

      if (diffDichiarante > 0)
      {
       //acconto azzerato se il flag vale 1
       if (F("FD00600100000001") == 1)
       accontoTot = 0;

       //se l'importo indicato per il dichiarante e' almeno 51,
       //l'acconto non puo' superarlo
       if (F("FD00600200000001") >= 51)
       accontoTot = Math.min(accontoTot, F("FD00600200000001"));

       //sotto 257,52 unica rata (la seconda)
       if (accontoTot < 257.52f)
       {
        out[0][0] = 0;
        out[1][0] = Math.round(accontoTot);
       } else
       {
        out[0][0] = Math.round(accontoTot * 0.4);
        out[1][0] = Math.round(accontoTot * 0.6);
       }
      }

      if (diffConiuge > 0)
      {
       //acconto azzerato se il flag vale 1
       if (F("FC00600100000001") == 1)
       accontoTot = 0;

       //se l'importo indicato per il coniuge e' almeno 51,
       //l'acconto non puo' superarlo
       if (F("FC00600200000001") >= 51)
       accontoTot = Math.min(accontoTot, F("FC00600200000001"));

       //sotto 257,52 unica rata (la seconda)
       if (accontoTot < 257.52f)
       {
        out[0][1] = 0;
        out[1][1] = Math.round(accontoTot);
       } else
       {
        out[0][1] = Math.round(accontoTot * 0.4);
        out[1][1] = Math.round(accontoTot * 0.6);
       }
      }
     }

     //nel caso in cui non esista pagamento di acconto
     //il campo della tolleranzaDic viene reso = 0

     if (accontoTotDic == 0 && accontoTot == 0)
     tolleranzaDic = 0;

     //nel caso in cui non esista pagamento di acconto
     //il campo della tolleranzaCon viene reso = 0;
     if (accontoTotCon == 0 && accontoTot == 0)
     tolleranzaCon = 0;

     // Pick one cell of out: rata selects the instalment (0 or 1) and tipo - 1 the person (0
     // declarant, 1 spouse); a tipo outside 1..2 throws ArrayIndexOutOfBoundsException.
     rataPiuTolleranza[0] = out[rata][tipo - 1];
     rataPiuTolleranza[1] = (tipo == 1) ? tolleranzaDic : tolleranzaCon;

     return (rataPiuTolleranza);
    }

    /** Calcola gli addizionali regionali e comunali */
    private void liquidaPL_CalcoloAddizionali(int indice)
    {
     // The additional regional and municipal levies are computed on the same document with prefix
     // "PL", the value 71 and the given index.
     SezioneAddizionaliRegionaleComunale sarc = new SezioneAddizionaliRegionaleComunale(doc, "PL", 71, indice);
     sarc.liquida();
    }
}
