/*
 * Totals columns 433, 435 and 437 of row 001 over every existing module of the "DB" section. It
 * checks that each of the pairs 432/433, 434/435 and 436/437 is filled on both sides or on
 * neither. Depending on currentSystem, it then either writes the total into column 431 of module
 * 00000001 or compares it with the value stored there. Two further checks tie column 440 to
 * 438+439 and column 443 to 441/442.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDBoneriDeducibili extends Sezione
{
   private String        valueCfPerc = null;
   /**
    * Severity for the 5211, 5212 and 5213 checks: CONFERMA keeps the base code, and any other
    * value adds 100.
    */
   private int           codError = 0;

   public SezioneDBoneriDeducibili(Trace d,ContenutoDocumento doc,String percipiente,int codGravError)
   {
      super(d,doc,"DB");
      this.valueCfPerc = percipiente;
      this.codError = codGravError;
   }

   protected void liquidaComponente()
   {
     String riga = "001";
     // The literal key spells row 001, column 431, module 00000001 under "DB", the code given to
     // the superclass. It is set to "0" before the modules are read.
     inserisciCampo("DB00143100000001","0");
     double totaleOneri=0;
     int codMessErr = (codError==d.getInf().CONFERMA) ? 00 : 100;
     for (int indmod=1;indmod <= doc.dich.maxModuliDaQuadro(this.quadro);indmod++)
     {
         String modulo = Util.formNum(8,indmod);
         if (!doc.dich.esisteModulo(modulo)) continue;
         totaleOneri += D(this.quadro+riga+"433"+modulo) + D(this.quadro+riga+"435"+modulo) + D(this.quadro+riga+"437"+modulo);
         // && binds before ||, so this is an exclusive-or: exactly one of the pair present yields
         // blocking 5210 on the first column of the pair.
         if (doc.dich.esisteCampo(this.quadro,riga,"432",modulo) && ! doc.dich.esisteCampo(this.quadro,riga,"433",modulo)
                 || ! doc.dich.esisteCampo(this.quadro,riga,"432",modulo) && doc.dich.esisteCampo(this.quadro,riga,"433",modulo))
             DIA(d.getInf().BLOCCANTE_NO_BP,"5210",this.quadro+riga+"432"+modulo,"","","",valueCfPerc);
         if (doc.dich.esisteCampo(this.quadro,riga,"434",modulo) && ! doc.dich.esisteCampo(this.quadro,riga,"435",modulo)
                 || ! doc.dich.esisteCampo(this.quadro,riga,"434",modulo) && doc.dich.esisteCampo(this.quadro,riga,"435",modulo))
             DIA(d.getInf().BLOCCANTE_NO_BP,"5210",this.quadro+riga+"434"+modulo,"","","",valueCfPerc);
         if (doc.dich.esisteCampo(this.quadro,riga,"436",modulo) && ! doc.dich.esisteCampo(this.quadro,riga,"437",modulo)
                 || ! doc.dich.esisteCampo(this.quadro,riga,"436",modulo) && doc.dich.esisteCampo(this.quadro,riga,"437",modulo))
             DIA(d.getInf().BLOCCANTE_NO_BP,"5210",this.quadro+riga+"436"+modulo,"","","",valueCfPerc);                 
     }
     // currentSystem 0 overwrites 431 with the total and 1 only compares; any other value does
     // neither.
     if (d.getInf().currentSystem==0)
         // Forza calcolo
         inserisciCampoConVirgola(this.quadro+riga+"431"+"00000001",totaleOneri);
      if (d.getInf().currentSystem==1)
      {
          UtilityCUR uc = new UtilityCUR(d,doc);
          if (uc.isDiffMaggioreDi3(D(this.quadro+riga+"431"+"00000001"),totaleOneri))
              DIA(codError,(5211+codMessErr)+"",this.quadro+riga+"431"+"00000001","","","",valueCfPerc);
      }
      double somma = D(this.quadro+riga+"438"+"00000001") + D(this.quadro+riga+"439"+"00000001");
      // There is a tolerance of 1 over 438+439; for example, 400 plus 100 allows 440 up to 501
      // before 5212 or 5312.
      if (D(this.quadro+riga+"440"+"00000001") > somma+1)
          DIA(codError,(5212+codMessErr)+"",this.quadro+riga+"440"+"00000001","","","",valueCfPerc);
      // Column 443 needs column 441 or column 442; otherwise the code is 5213 or 5313.
      if (doc.dich.esisteCampo(this.quadro,riga,"443","00000001") && ! doc.dich.esisteCampo(this.quadro,riga,"441","00000001")
              && ! doc.dich.esisteCampo(this.quadro,riga,"442","00000001"))
          DIA(codError,(5213+codMessErr)+"",this.quadro+riga+"443"+"00000001","","","",valueCfPerc);
   }

}
