/*
 * Checks, in each existing module of the "DB" section, row 001, that the six column pairs 341/342
 * through 351/352 are either both present or both absent. Otherwise it calls DIA with blocking
 * code 5028.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDBoneriDetraibili extends Sezione
{
   private String        valueCfPerc = null;

   public SezioneDBoneriDetraibili(Trace d,ContenutoDocumento doc,String percipiente)
   {
      super(d,doc,"DB");
      this.valueCfPerc = percipiente;      
   }

   protected void liquidaComponente()
   {
     String riga = "001";
     for (int indmod=1;indmod <= doc.dich.maxModuliDaQuadro(this.quadro);indmod++)
     {
         String modulo = Util.formNum(8,indmod);
         if (!doc.dich.esisteModulo(modulo)) continue;
         // indcol takes 342, 344 and so on up to 352, and its partner is indcol-1. For example,
         // 344 present with 343 absent reports 5028 on column 343, the odd column of the pair.
         for (int indcol=342;indcol<=352 ;indcol+=2)
         {
             String colonna = Util.formNum(3,indcol);
             if ((doc.dich.esisteCampo(this.quadro,riga,colonna,modulo) && ! doc.dich.esisteCampo(this.quadro,riga,Util.formNum(3,indcol-1),modulo))
                 || (! doc.dich.esisteCampo(this.quadro,riga,colonna,modulo) && doc.dich.esisteCampo(this.quadro,riga,Util.formNum(3,indcol-1),modulo)))
                 DIA(d.getInf().BLOCCANTE_NO_BP,"5028",this.quadro+riga+Util.formNum(3,indcol-1)+modulo,"","","",valueCfPerc);
         }                    
     }
   }

}
