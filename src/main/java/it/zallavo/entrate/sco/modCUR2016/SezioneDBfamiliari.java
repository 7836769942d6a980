/*
 * Validates the family-member rows of the "DB" section in each module number up to
 * maxModuliDaQuadro. For every rule broken it calls DIA with a severity, a message code, the field
 * key and the percipient code. liquidaComponente walks rows indPrimaRiga to indUltimaRiga-1 and
 * builds keys as quadro+row+column+module. The first row gets its own checks plus a cross-row
 * search through liquidaFAcodFiscConiuge, and later rows get the rest. A count of D/F rows, kept
 * across all modules, drives one final check on row 610 of module 00000001.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDBfamiliari extends Sezione
{
   /**
    * Percipient code passed as the last argument of every DIA call in this class.
    */
   private String  valueCfPerc=null;
   /**
    * Severity for the checks whose code is shifted by codMessErr: CONFERMA keeps the base code,
    * and any other value adds 100.
    */
   private int    codError=0;
   /**
    * Row range scanned is indPrimaRiga inclusive to indUltimaRiga exclusive; the first row is
    * treated apart from the others.
    */
   private int    indPrimaRiga=0;
   private int    indUltimaRiga=0;
   
   public SezioneDBfamiliari(Trace d,ContenutoDocumento doc,String percipiente,int codGravError,int primaRiga, int ultimaRiga)
   {
     super(d,doc,"DB");
     this.valueCfPerc = percipiente;
	   this.codError = codGravError;
	   this.indPrimaRiga = primaRiga;
	   this.indUltimaRiga = ultimaRiga;
   }

   protected void liquidaComponente()
   {
     int contNumFigli=0;    
     // Example: base code 5095 stays 5095 when codError is CONFERMA and becomes 5195 otherwise;
     // the same offset applies to 5097.
     int codMessErr = (codError==d.getInf().CONFERMA) ? 00 : 100;
     for (int indmod=1;indmod <= doc.dich.maxModuliDaQuadro(this.quadro);indmod++)
     {
       String mioModello = Util.formNum(8,indmod);
       for (int indriga=indPrimaRiga;indriga < indUltimaRiga;indriga++)
       {
         String miaRiga = Util.formNum(3,indriga);
         String quadroRiga = this.quadro + miaRiga;
         // Rows absent from this module are skipped, so the first-row checks below run only when
         // that row exists in the module.
         if (!doc.dich.esisteQuadroRigaModello(this.quadro,miaRiga,mioModello)) continue;
         String relazParent = S(quadroRiga+"001"+mioModello).trim();
         String cf = S(quadroRiga+"004"+mioModello).trim();
         int mesiCarico = I(quadroRiga+"005"+mioModello);	
         int mesiMinore3Anni = I(quadroRiga+"006"+mioModello);
         String percDetrazC = S(quadroRiga+"B07"+mioModello).trim();
         double perc = D(quadroRiga+"A07"+mioModello);

         // Relation "0" is blocking (5077). Relation D or F increments the child count, which is
         // never reset between modules.
         if (relazParent.equals("0")) // Confermo bloccante
           DIA(d.getInf().BLOCCANTE_NO_BP,"5077",quadroRiga+"001"+mioModello,"","","",valueCfPerc);
         else if ((relazParent.equals("D") || relazParent.equals("F")))
           contNumFigli++;
         // A code equal to S("B2") or to S("DA00200100000001") gets warning 5078. A trimmed value
         // of "0" gets blocking 5198 instead.
         if (!cf.equals("0"))
         {
           if ((cf.equals(S("B2")) || cf.equals(S("DA00200100000001"))))
             DIA(d.getInf().WARNING_CONTROLLI,"5078",quadroRiga+"004"+mioModello,"","","",valueCfPerc);
         }
         else
         {
          // Codice destinato ad accogliere il ‘Codice fiscale del figlio’, ammette solo valori numerici e letterali
          DIA(d.getInf().BLOCCANTE_NO_BP,"5198",quadroRiga+"004"+mioModello,"","","",valueCfPerc);
         }
         // Every row except the first needs a non-zero column 005, otherwise blocking 5079.
         if (indriga != indPrimaRiga && mesiCarico==0)
         {
           DIA(d.getInf().BLOCCANTE_NO_BP,"5079",quadroRiga+"005"+mioModello,"","","",valueCfPerc);
         }  
         if (indriga == indPrimaRiga)
         {
           if (cf.equals("0") && mesiCarico==0)
             DIA(d.getInf().WARNING_CONTROLLI,"5081",quadroRiga+"001"+mioModello,"","","",valueCfPerc);
           // Only a non-"0" code that passes Util.controlloCFlegacy is searched for among the
           // later rows; the returned key, if any, is where 5082 is reported.
           if (!cf.equals("0") && Util.controlloCFlegacy(cf)) // solo se il cf è indicato 
   	   				  	{
               String campoCFfamiliare = liquidaFAcodFiscConiuge(cf);
               if (campoCFfamiliare != null) DIA(d.getInf().WARNING_CONTROLLI,"5082",campoCFfamiliare,"","","",valueCfPerc);
   	   				  	}
         }
         if (indriga > indPrimaRiga)
         {
           //SE quadroRiga+"B07" = ‘C’ o quadroRiga+"A07" > 0, questo campo è obbligatorio.
           if ((percDetrazC.equals("C") || perc > 0) && mesiCarico==0) 
             DIA(d.getInf().WARNING_CONTROLLI,"1016",quadroRiga+"005"+mioModello,"","","",valueCfPerc);
           // A non-zero A07 together with B07 "C" is blocking. With currentSystem 0 it is reported
           // on A07 (5093); otherwise it goes on a key whose column is three spaces (5094).
           if (D(quadroRiga+"A07"+mioModello) != 0 && S(quadroRiga+"B07"+mioModello).equals("C"))
           {             
             if (d.getInf().currentSystem==0)
             {
               DIA(d.getInf().BLOCCANTE_NO_BP,"5093",quadroRiga+"A07"+mioModello,"","","",valueCfPerc);
             }
             else          
               DIA(d.getInf().BLOCCANTE_NO_BP,"5094",quadroRiga+"   "+mioModello,"","","",valueCfPerc);
           }
           // Column 006 greater than column 005 uses the caller's severity; for example 006=12 and
           // 005=6 yields 5095 or 5195.
           if (L(quadroRiga+"006"+mioModello) > L(quadroRiga+"005"+mioModello))
             DIA(codError,(5095+codMessErr)+"",quadroRiga+"006"+mioModello,"","","",valueCfPerc);
           // && binds tighter than ||, so 5096 fires when column 008 is 1 and either A07 is not
           // 100 with B07 not "C", or the relation is "A". For example, 008=1, A07=50 and B07
           // empty fires, while 008=1, A07=100 and relation D does not.
           if (I(quadroRiga+"008"+mioModello) == 1
                && (D(quadroRiga+"A07"+mioModello) != 100.0 &&
                      !S(quadroRiga+"B07"+mioModello).equals("C")
                    || (S(quadroRiga+"001"+mioModello).equals("A"))))
             DIA(d.getInf().BLOCCANTE_NO_BP,"5096",quadroRiga+"008"+mioModello,"","","",valueCfPerc);
         }
         // From the third row on, relation "A" forbids B07 "C" (5085) and warns when column 006 is
         // above zero (5086). Any other relation warns 5087 when row 602 of module 00000001 is
         // absent.
         if (indriga > indPrimaRiga+1)
         {
           if (relazParent.equals("A"))
           {
             if (percDetrazC.equals("C"))
                 DIA(d.getInf().BLOCCANTE_NO_BP,"5085",quadroRiga+"001"+mioModello,"","","",valueCfPerc);
             if (mesiMinore3Anni > 0)
                 DIA(d.getInf().WARNING_CONTROLLI,"5086",quadroRiga+"001"+mioModello,"","","",valueCfPerc);
           }
           else if (! doc.dich.esisteQuadroRigaModello(this.quadro,"602","00000001"))
           {
             DIA(d.getInf().WARNING_CONTROLLI,"5087",quadroRiga+"001"+mioModello,"","","",valueCfPerc);
           }
         }
       }
     }
     // Runs once after all modules: fewer than four D/F rows in total while row 610 of module
     // 00000001 exists triggers 5097 or 5197 on its column 001.
     if (contNumFigli < 4 && doc.dich.esisteQuadroRigaModello(this.quadro,"610","00000001"))
     {
       DIA(codError,(5097+codMessErr)+"",this.quadro+"610"+"001"+"00000001","","","",valueCfPerc); 
     }
   }

      /**
       * Cerca tra gli altri familiari a carico, con
       * relazione di parentela diversa da 'A', il
       * codice fiscale del coniuge.
       *
       * @param codFiscConiuge
       *            codice fiscale del coniuge per cui
       *            effettuare la ricerca
       * @return null se non trovato oppure il campo
       *         quadroRiga+"004"+modulo del familiare trovato
       */
      private String liquidaFAcodFiscConiuge (String codFiscConiuge)
      {
        // Scans modules first, then rows from the second row on, so the first match in that order
        // is returned; rows whose code is "0" are skipped.
        for (int indmod=1;indmod <= doc.dich.maxModuliDaQuadro(this.quadro);indmod++)
        {
          String modulo = Util.formNum(8,indmod);
          for (int indriga=indPrimaRiga+1;indriga < indUltimaRiga;indriga++)
          {
            String riga = Util.formNum(3,indriga);
            String quadroRiga = this.quadro + riga;
            if (doc.dich.esisteQuadroRigaModello(this.quadro,riga,modulo))
            {
              String codFiscFamiliare = S(quadroRiga+"004"+modulo).trim();
              if (codFiscFamiliare.equals("0"))
                continue;
              if (codFiscConiuge.equals(codFiscFamiliare))
              {
                // A match whose relation is "A" is not returned, and the search goes on to the
                // next row.
                if (!S(quadroRiga+"001"+modulo).equals("A"))
                  return quadroRiga+"004"+modulo;
              }
            }
          }
        }
        return null;
      }
}
