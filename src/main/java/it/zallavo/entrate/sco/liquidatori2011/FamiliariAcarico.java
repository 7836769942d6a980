/* liquidatori2012.FamiliariAcarico (067) on the 2011 base: liquidatori2011's Quadro takes no Trace and the confirmation
   level is the 2011 Costanti.CONFERMA. */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

import java.util.Hashtable;
import java.util.TreeSet;

/**
 * Fields are addressed as quadro + 3-digit row + 3-character column + 8-digit module. Column 001
 * holds the relation (A, F or D below), 004 the tax code, 005 the months and A07 the percentage.
 */
public class FamiliariAcarico extends Quadro
{  private int PRIMO_RIGO_FIGLI = 2;     //riga dei figli negli allegati
   private int ULTIMO_RIGO_FIGLI = 2;     //riga dei figli negli allegati


   /**
    * An income of 0 makes the spouse and children methods return zeros. calcolaDetrazioneAltri
    * returns 0 too, because its quotient is then 1, outside the open range (0, 1).
    */
   public FamiliariAcarico(ContenutoDocumento dc, String qu, String qu_dacalcolare, boolean _is730)
   {  this(dc, qu, qu_dacalcolare, _is730, 0);
   }

   private boolean is730 = false;
   private int numeroNucleoFam = 1;
   private long redditoDiRiferimento = 0;  //reddito della dichiarazione con cui si verificano i requisiti
                                           //per le detrazioni per figli a carico o per il coniuge non separato
   private boolean presenteDisabile = false;
   private int redditoConiuge = 0;
   private int redditoAltri = 0;

   public FamiliariAcarico(ContenutoDocumento dc, String qu, String qu_dacalcolare, boolean _is730, long _redditoDiRiferimento)
   {  super(dc, qu, qu_dacalcolare);
      is730 = _is730;
      redditoDiRiferimento = _redditoDiRiferimento;
      if (is730)
         ULTIMO_RIGO_FIGLI = 5;
      else
         ULTIMO_RIGO_FIGLI = 10;
   }

   /**
    * Each A row adds 750 × months/12 × percentage/100, and the sum is scaled by 1 - income/80000
    * truncated to 4 decimals. Example: income 20000 gives 0.75, so one A row for 12 months at 100%
    * gives 562.5, rounded to 563.
    */
   public long calcolaDetrazioneAltri()
   { float totDetrazioneTeorica = 0, totDetrazioneOrdinaria = 0;
     for (int i = 1; i <= doc.dich.maxModuliDaQuadro(quadro); i++)
     {  String modulo = Util.formNum(8, i);
        for (int j = PRIMO_RIGO_FIGLI+1; j <= ULTIMO_RIGO_FIGLI; j++)
        {  String riga = Util.formNum(3, j);
           String relazioneParentela = S(quadro+riga+"001"+modulo);
           if ("A".equals(relazioneParentela))
           {  int mesiCarico    = I(quadro+riga+"005"+modulo);
              float perc      = F(quadro+riga+"A07"+modulo);
              totDetrazioneTeorica += 750F  * (float)mesiCarico/12 * perc/100;
           }
        }
     }
     float quoziente = 1-redditoDiRiferimento/80000F;
     quoziente = (quoziente > 0 && quoziente < 1)? (float)(Math.floor(quoziente*10000)/10000.0): 0;
     totDetrazioneOrdinaria = totDetrazioneTeorica * quoziente;
     return Math.round(totDetrazioneOrdinaria);
   }


   public long calcolaDetrazioneConiuge()
   {
      return calcolaDetrazioneConiuge("001");
   }


   /**
    * There are three income brackets: up to 15000, 800 - 110 × income/15000; up to 40000, 690 plus
    * an increase read from the two tables; up to 80000, 690 × (80000 - income)/40000; above that,
    * 0. Each is prorated by the row's months summed over all modules and capped at 12. Examples:
    * income 7500 gives 745, and income 60000 gives 345.
    */
   private long calcolaDetrazioneConiuge(String riga)
   {
     if (redditoDiRiferimento <= 0)
       return 0;

     long detrazioneConiuge = 0;
     float quoziente = 0;
     if (redditoDiRiferimento <= 15000)
     {
       quoziente = (float)redditoDiRiferimento/15000;
       quoziente = (float)(Math.floor(quoziente*10000)/10000.0);
       if (quoziente == 0)
         return 0;
       detrazioneConiuge = Math.round((800 - 110 * quoziente)*(calcolaMesiAcarico(riga)/12F));
     }
     else if (redditoDiRiferimento <= 40000)
     {
       float[] redRif = {15000, 29000, 29200, 34700, 35000, 35100, 35200, 40000};
       float[] maggio = {0, 0, 10, 20, 30, 20, 10, 0};
       float maggiorazione = Util.restituisciValoreIntervallo(redditoDiRiferimento, redRif, maggio);

       detrazioneConiuge = Math.round(690*(calcolaMesiAcarico(riga)/12F));
       // The increase is added whole, not prorated, and only when there are months. The += on a
       // long truncates the float sum.
       if (calcolaMesiAcarico(riga) > 0)
         detrazioneConiuge += maggiorazione;         
     }
     else if (redditoDiRiferimento <= 80000)
     {
       quoziente = (80000 - redditoDiRiferimento)/40000F;
       quoziente = (float)(Math.floor(quoziente*10000)/10000.0);

       detrazioneConiuge = Math.round((690 * quoziente)*(calcolaMesiAcarico(riga)/12F));
     }
     return detrazioneConiuge;
   }

   /**
    * Uses the same brackets, but months come from this row of this module only, with no cap at 12.
    */
   private float calcolaDetrazioneConiugeDeceduto(String riga, String modulo)
   {
     if (redditoDiRiferimento <= 0)
       return 0;

     long detrazioneConiuge = 0;
     float quoziente = 0;
     if (redditoDiRiferimento <= 15000)
     {
       quoziente = (float)redditoDiRiferimento/15000;
       quoziente = (float)(Math.floor(quoziente*10000)/10000.0);
       if (quoziente == 0)
         return 0;
       detrazioneConiuge = Math.round((800 - 110 * quoziente)*(I(quadro+riga+"005"+modulo)/12F));
     }
     else if (redditoDiRiferimento <= 40000)
     {
       float[] redRif = {15000, 29000, 29200, 34700, 35000, 35100, 35200, 40000};
       float[] maggio = {0, 0, 10, 20, 30, 20, 10, 0};
       float maggiorazione = Util.restituisciValoreIntervallo(redditoDiRiferimento, redRif, maggio);
       detrazioneConiuge = Math.round(690*(I(quadro+riga+"005"+modulo)/12F));
       if (I(quadro+riga+"005"+modulo) > 0)
         detrazioneConiuge += maggiorazione;
     }
     else if (redditoDiRiferimento <= 80000)
     {
       quoziente = (80000 - redditoDiRiferimento)/40000F;
       quoziente = (float)(Math.floor(quoziente*10000)/10000.0);
       detrazioneConiuge = Math.round((690 * quoziente) * (I(quadro+riga+"005"+modulo)/12F));
     }
     return detrazioneConiuge;
   }

   /**
    * The 730 layout keeps the percentage for the additional deduction on row 000 column 002, and
    * the other layout on row 011 column 001. campoFigliStranieriDichiarati returns a field code,
    * not a value.
    */
   private float campoPercUltDetr4figli()
   {
     return is730 ? F(quadro + "000002" + "00000001") : F(quadro + "011001" + "00000001");
   }
   
   public String campoFigliStranieriDichiarati()
   {
     return is730 ? quadro + "000001" + "00000001" : quadro + "012001" + "00000001" ;
   }

   /**
    * Returns {ordinary, additional}. Both are 0 when income is not positive or when the declared
    * count of foreign children is out of range.
    */
   public long[] calcolaDetrazioneFigli()
   { if (redditoDiRiferimento <= 0)
      return new long[2];

      int numeroFigli = restituisciNumeroFigli();
      int maggPiu3Figli = (numeroFigli > 3)? 200: 0;
      float totDetrazioneTeorica = 0, totDetrazioneTeoricaConiuge = 0, totDetrazioneTeoricaPrimoFiglio = 0;
      float detrazioneSpettantePrimoFiglio = 0, detrazioneFavorevolePrimoFiglio = 0, detrazioneFigli = 0, totDetrazioneOrdinaria = 0;

      for (int i = 1; i <= doc.dich.maxModuliDaQuadro(quadro); i++)
      {  String modulo = Util.formNum(8, i);
         for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++)
         {  String riga = Util.formNum(3, j);
            String relazioneParentela = S(quadro+riga+"001"+modulo);
            if ("FD".indexOf(relazioneParentela) >= 0)
            {  int mesiMeno3    = I(quadro+riga+"006"+modulo);
               int mesiCarico    = I(quadro+riga+"005"+modulo);
               int mesiPiu3    = (mesiCarico-mesiMeno3 < 0)? 0: mesiCarico-mesiMeno3;
               float perc      = (S(quadro+riga+"B07"+modulo).equals("C"))? 100: F(quadro+riga+"A07"+modulo);
               int maggDisabile =relazioneParentela.equals("D")? 220: 0;
               // Example: an F row for 12 months, 6 of them under three years, at 50%, with at
               // most three children: (900 × 6/12 + 800 × 6/12) × 0.5 = 425. The extra 220 for D
               // and 200 for more than three children are prorated over all months.
               float detrazioneTeorica = (900 * (float)mesiMeno3/12 + 800 * (float)mesiPiu3/12 + (float)(maggDisabile + maggPiu3Figli) * mesiCarico/12)*perc/100;
               // A row marked C in B07 counts at 100%. Its spouse-style amount and its child
               // amount are summed separately, and the larger is kept after scaling.
               if (!S(quadro+riga+"B07"+modulo).equals("C"))
                  totDetrazioneTeorica += detrazioneTeorica;
               else
               {
                 //primo figlio in mancanza dell'altro genitore: si confronta con la detrazione per coniuge
                 totDetrazioneTeoricaConiuge += calcolaDetrazioneConiugeDeceduto(riga, modulo);
                 totDetrazioneTeoricaPrimoFiglio += detrazioneTeorica;
               }
            }
         }
      }
      // The income limit is 95000 plus 15000 for each child after the first, foreign children
      // included. Example: two children and income 55000 give a quotient of 0.5.
      long incremento = (numeroFigli-1) * 15000;
      float quoziente = 1F-redditoDiRiferimento/(95000F + incremento);
      quoziente = (quoziente > 0 && quoziente < 1)? (float)(Math.floor(quoziente*10000)/10000.0): 0;

      detrazioneSpettantePrimoFiglio = totDetrazioneTeoricaPrimoFiglio*quoziente;
      detrazioneFavorevolePrimoFiglio =  Math.max(totDetrazioneTeoricaConiuge, detrazioneSpettantePrimoFiglio);
      detrazioneFigli = totDetrazioneTeorica*quoziente;
      
      //controllo su numero figli stranieri
      int[] figliStranieri = restituisciNumeroFigliStranieri();
      
      // The declared count must lie between the minimum and maximum counted from rows without a
      // tax code. Otherwise 1240 or 1241 is raised and both results are 0.
      if (I(campoFigliStranieriDichiarati()) < figliStranieri[0])
      {
        //errore 
        DIA(Costanti.CONFERMA, "1240", campoFigliStranieriDichiarati(), S(campoFigliStranieriDichiarati()), "");
        return new long[2];
      }
      if (I(campoFigliStranieriDichiarati()) > figliStranieri[1])
      {
        //errore
        DIA(Costanti.CONFERMA, "1241", campoFigliStranieriDichiarati(), S(campoFigliStranieriDichiarati()), "");
        return new long[2];
      }
      
      totDetrazioneOrdinaria = detrazioneFigli + detrazioneFavorevolePrimoFiglio;
      
      		 float ulterioreDetrazione = 0F;
			 // The additional deduction needs a positive percentage, at least four children and
			 // income below 140000 plus 15000 for each child after the fourth. It equals 1200 ×
			 // percentage/100, so 50% gives 600.
			 if(campoPercUltDetr4figli() > 0) {
				
			   	if (numeroFigli >= 4 && redditoDiRiferimento < 140000F+(numeroFigli-4)*15000F)
			   	{
			      	if(campoPercUltDetr4figli() == 0) {
		                DIA(4, "1708","","","");
			      	}
		      		ulterioreDetrazione = 1200F * (campoPercUltDetr4figli()/100F);
			   	}
			 }
      
      return new long[] {Math.round(totDetrazioneOrdinaria), Math.round(ulterioreDetrazione)};
   }

   private int calcolaMesiAcarico(String riga)
   {  int numeroMesi = 0;
      for (int i = 1; i <= doc.dich.maxModuliDaQuadro(quadro); i++)
      {  String modulo = Util.formNum(8, i);
            numeroMesi += I(quadro+riga+"005"+modulo);
      }
      return (numeroMesi > 12)? 12: numeroMesi;
   }

   public int getNumeroNucleoFam()
   { return numeroNucleoFam;
   }

   public int getRedditoAltri()
   { return redditoAltri;
   }

   public int getRedditoConiuge()
   { return redditoConiuge;
   }

   public boolean isPresenteDisabile()
   {  return presenteDisabile;
   }

   /**
    * Counts distinct Italian tax codes and adds the value of the declared foreign-children field.
    */
   public int restituisciNumeroFigli()
   {  return restituisciNumeroFigliItaliani()+I(campoFigliStranieriDichiarati());
   }


   /**
    * A tax code on one row adds its whole percentage. A code on several rows adds each row's share
    * of that code's total months. Example: one code on two 6-month rows at 50% adds 25 twice. Each
    * declared foreign child adds 100.
    */
   public double restituisciPercentualeFigli()
   { Hashtable<String, int[]> ht = restituisciCFFigliItaliani();
     int[] dati_familiare = new int[2];
     double totalePercentualeCarico =  0, percentualeCarico =  0;

     for (int i = 1; i <= doc.dich.maxModuliDaQuadro(quadro); i++)
     {  String modulo = Util.formNum(8, i);
        for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++)
        {  String riga = Util.formNum(3, j);
           if ("FD".indexOf(S(quadro+riga+"001"+modulo)) >= 0)
           {  String cf = S(quadro+riga+"004"+modulo);
              if (!cf.equals("0"))
              { dati_familiare = ht.get(cf);
                percentualeCarico = S(quadro+riga+"B07"+modulo).equals("C") ? 100 : D(quadro+riga+"A07"+modulo);
                if (dati_familiare[0] == 1)
                   totalePercentualeCarico += percentualeCarico;
                else
                   totalePercentualeCarico += D(quadro+riga+"005"+modulo)/dati_familiare[1]*percentualeCarico;
              }
           }
        }
     }
     totalePercentualeCarico += D(campoFigliStranieriDichiarati())*100;
     return totalePercentualeCarico;
   }
   
   /**
    * Maps each tax code to {rows, total months}, updating the stored array in place for repeated
    * codes. Codes equal to '0' are skipped.
    */
   private Hashtable<String, int[]> restituisciCFFigliItaliani()
   {
     Hashtable<String, int[]> ht = new Hashtable<String, int[]>();
     int[] dati_familiare = new int[2];
     for (int i = 1; i <= doc.dich.maxModuliDaQuadro(quadro); i++)
     {  String modulo = Util.formNum(8, i);
        for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++)
        {  String riga = Util.formNum(3, j);
           if ("FD".indexOf(S(quadro+riga+"001"+modulo)) >= 0)
           {  String cf = S(quadro+riga+"004"+modulo);
              if (!cf.equals("0"))
              { dati_familiare = ht.get(cf);
                if (dati_familiare == null)
                   ht.put(cf, new int[] {1, I(quadro+riga+"005"+modulo)});
                else
                {  dati_familiare[0]++;
                   dati_familiare[1] += I(quadro+riga+"005"+modulo);
                }
              }
           }
        }
     }
     return ht;
   }
   

   public int restituisciNumeroFigliItaliani()
   {  Hashtable<String, Object> ht = new Hashtable<String, Object>();     //codici fiscali distinti: un familiare su più righi si conta una volta
      for (int i = 1; i <= doc.dich.maxModuliDaQuadro(quadro); i++)
      {  String modulo = Util.formNum(8, i);
         for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++)
         {  String riga = Util.formNum(3, j);
            if ("FD".indexOf(S(quadro+riga+"001"+modulo)) >= 0)
            {  String cf = S(quadro+riga+"004"+modulo);
               if (!cf.equals("0"))
                  ht.put(cf, "");
            }
         }
      }
      return ht.size();
   }

   /**
    * Counts child rows without a tax-code field. A full-year row is one child. When several rows
    * cover part of the year, two may be the same child, so the minimum takes half of them rounded
    * up. Example: 1 full and 3 partial rows give a minimum of 3 and a maximum of 4.
    */
   public int[] restituisciNumeroFigliStranieri()
   { int[] figli = new int[2];
     int numFigli12MesiSenzaCF = 0, numFigliNo12MesiSenzaCF = 0;
     
      for (int i = 1; i <= doc.dich.maxModuliDaQuadro(quadro); i++)
      {  String modulo = Util.formNum(8, i);
         for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++)
         {  String riga = Util.formNum(3, j);
            if ("FD".indexOf(S(quadro+riga+"001"+modulo)) >= 0 && !doc.esisteCampo(quadro+riga+"004"+modulo))
              if (I(quadro+riga+"005"+modulo) == 12)
                numFigli12MesiSenzaCF++;
              else
                numFigliNo12MesiSenzaCF++;
         }
      }
      if (numFigliNo12MesiSenzaCF > 1)
      {
        figli[0] = numFigli12MesiSenzaCF + (numFigliNo12MesiSenzaCF+1)/2;
        figli[1] = numFigli12MesiSenzaCF + numFigliNo12MesiSenzaCF;
      }
      else
        figli[0] = figli[1] = numFigli12MesiSenzaCF + numFigliNo12MesiSenzaCF;
      return figli;
   }
   
   public int restituisciNumeroRighiFigli()
   { int contaRighi = 0;
      for (int i = 1; i <= doc.dich.maxModuliDaQuadro(quadro); i++)
      {  String modulo = Util.formNum(8, i);
         for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++)
         {  String riga = Util.formNum(3, j);
            if ("FD".indexOf(S(quadro+riga+"001"+modulo)) >= 0)
               contaRighi++;
         }
      }
      return contaRighi;
   }

  /*
  *  Viene verificato se i figli indicati dal contribuente e dal coniuge sono tutti gli stessi
  *  e se almeno uno di essi è indicato come disabile.
  */
  public boolean stessiFigliDichiaranteConiuge()
  {
     // Quadri PD and PC are read whatever this instance's quadro is, over the rows set in the
     // constructor. The sorted sets drop duplicate codes, which lets the two sets be compared
     // position by position.
     TreeSet<String> figliDic=new TreeSet<String>();
     TreeSet<String> figliCon=new TreeSet<String>();
     int numMaxModPD = doc.dich.maxModuliDaQuadro("PD");
     int numMaxModPC = doc.dich.maxModuliDaQuadro("PC");
     String riga,modello;
     boolean disabile=false;

     for (int indmod = 1; indmod <= numMaxModPD; indmod ++ )
     {
       modello = Util.formNum(8,indmod);
       for (int indriga = PRIMO_RIGO_FIGLI; indriga <= ULTIMO_RIGO_FIGLI; indriga ++ )
       {
         riga = Util.formNum(3,indriga);
         if (S("PD"+riga+"001"+modello).equals("F") || S("PD"+riga+"001"+modello).equals("D"))
           figliDic.add(S("PD"+riga+"004"+modello));
         if (S("PD"+riga+"001"+modello).equals("D"))
           disabile=true;
       }
     }
     for (int indmod = 1; indmod <= numMaxModPC; indmod ++ )
     {
       modello = Util.formNum(8,indmod);
       for (int indriga = PRIMO_RIGO_FIGLI; indriga <= ULTIMO_RIGO_FIGLI; indriga ++ )
       {
         riga = Util.formNum(3,indriga);
         if (S("PC"+riga+"001"+modello).equals("F") || S("PC"+riga+"001"+modello).equals("D"))
           figliCon.add(S("PC"+riga+"004"+modello));
         if (S("PC"+riga+"001"+modello).equals("D"))
           disabile=true;
       }
     }
     // The result is true only when both sets hold the same codes and some row in either quadro is
     // D.
     if (figliDic.size() != figliCon.size())
       return false;
     Object[] arrayDic=figliDic.toArray();
     Object[] arrayCon=figliCon.toArray();
     for (int i=0;i<arrayDic.length;i++)
       if (!((String)arrayDic[i]).equals((String)arrayCon[i]))
         return false;

     if (disabile==false)
       return false;
     else
       return true;


  }

}
