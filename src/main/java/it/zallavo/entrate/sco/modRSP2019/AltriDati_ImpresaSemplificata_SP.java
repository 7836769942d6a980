/*
 * Checks the RG "Altri dati" section using four values from row 038 of the first module (column 1
 * and the three article columns 2–4). If column 1 is set, each article column also set gets
 * diagnostic 5277. If column 1 is not set, diagnostic 5278 is raised on column 1 when the three
 * article columns add up to zero.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class AltriDati_ImpresaSemplificata_SP extends Sezione {
  public AltriDati_ImpresaSemplificata_SP(Trace d, ContenutoDocumento doc) {
	super(d, doc, "RG");
  }

  @Override
  protected void liquidaComponente() {
    //calcola quadro RG sezione Altri dati
    long insussistenza=L(quadro+"038001"+"00000001");
    long art92=L(quadro+"038002"+"00000001");
    long art93=L(quadro+"038003"+"00000001");
    long art94=L(quadro+"038004"+"00000001");

    //controlla presenza art92,93,94
    if (insussistenza>0) {
      if (art92>0)
        DIA(d.getInf().BLOCCANTE_NO_BP,"5277",quadro+"038002"+"00000001","","");
      if (art93>0)
        DIA(d.getInf().BLOCCANTE_NO_BP,"5277",quadro+"038003"+"00000001","","");
      if (art94>0)
        DIA(d.getInf().BLOCCANTE_NO_BP,"5277",quadro+"038004"+"00000001","","");
    } else {
      // Only a zero sum raises 5278, so with art92=0, art93=0 and art94=1 the sum is 1 and nothing
      // is reported.
      if (art92+art93+art94==0)
        DIA(d.getInf().BLOCCANTE_NO_BP,"5278",quadro+"038001"+"00000001","","");
    }
  }
}
