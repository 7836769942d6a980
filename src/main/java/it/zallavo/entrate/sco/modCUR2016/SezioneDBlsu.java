/*
 * Cross-checks columns 496 to 501 of row 001, module 00000001, in the "DB" section, calling DIA
 * with blocking or warning severity.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDBlsu extends Sezione
{
   private String valueCfPerc=null;

   public SezioneDBlsu(Trace d,ContenutoDocumento doc, String percipiente)
   {
      super(d,doc,"DB");      
      this.valueCfPerc = percipiente;      
   }

   protected void liquidaComponente()
   {
     String riga = "001";
     // When neither 496 nor 497 is present, each of 498 and 499 becomes blocking when present
     // (7052, 7053).
     if (!doc.dich.esisteCampo(this.quadro,riga,"496","00000001") && !doc.dich.esisteCampo(this.quadro,riga,"497","00000001"))
     {
         if (doc.dich.esisteCampo(this.quadro,riga,"498","00000001"))
         {
             DIA(d.getInf().BLOCCANTE_NO_BP,"7052",this.quadro+riga+"498"+"00000001","","","",valueCfPerc);
         }
         if (doc.dich.esisteCampo(this.quadro,riga,"499","00000001"))
         {
             DIA(d.getInf().BLOCCANTE_NO_BP,"7053",this.quadro+riga+"499"+"00000001","","","",valueCfPerc);
         }
     }

     // There is a tolerance of 1: with 498 at 100, a 500 of 101 passes and 101.5 warns 5051.
     // Column 501 against 499 works the same way for 5052.
     if (D(this.quadro+riga+"500"+"00000001") > D(this.quadro+riga+"498"+"00000001")+1)
     {
         DIA(d.getInf().WARNING_CONTROLLI,"5051",this.quadro+riga+"500"+"00000001","","","",valueCfPerc);
     }
     
     if (D(this.quadro+riga+"501"+"00000001") > D(this.quadro+riga+"499"+"00000001")+1)
     {
         DIA(d.getInf().WARNING_CONTROLLI,"5052",this.quadro+riga+"501"+"00000001","","","",valueCfPerc);
     }
     
   }

}
