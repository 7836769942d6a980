/*
 * For each module up to getNumMaxMod, checks that RS fields come with their companion column. If
 * the first row exists, its column 001 must exist. On the next row, each present column 2, 4 or 6
 * needs column 1, 3 or 5 respectively. Each missing companion raises 1016 at BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneConsorzi extends Sezione {
  protected void liquidaComponente(){
    for(int indmod=1;indmod<=this.getNumMaxMod();indmod++){
      String modello=Util.formNum(8,indmod);
      String riga=Util.formNum(3, this.primaRiga);
      if(doc.dich.esisteQuadroRigaModello(this.quadro+riga+modello))
        if(!doc.dich.esisteCampo(this.quadro+riga+"001"+modello))
          DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", this.quadro+riga+"001"+modello, "");
      riga=Util.formNum(3, this.primaRiga+1);
      // c takes the values 2, 4 and 6, pairing each with c-1: (1,2), (3,4) and (5,6).
      for(int c=2;c<=6;c+=2){
        String codice=this.quadro+riga+Util.formNum(3, c-1)+modello;
        if(doc.dich.esisteCampo(this.quadro+riga+Util.formNum(3, c)+modello))
          if(!doc.dich.esisteCampo(codice))
            DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
      }
    }
  }

  public SezioneConsorzi(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga) {
    // The quadro is fixed to "RS" whatever the caller passes.
    super(d, doc,"RS" ,numMaxMod, primaRiga);
  }
}
