/*
 * Checks the procedure block of the representative section. Three consecutive B fields hold the
 * start date, the not-finished flag and the end date, alongside a separate CF field.
 */
package it.zallavo.entrate.sco.modRPF2020.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RappresentanteProcedura extends Sezione {
  private String dataInizioProcedura;
  private String proceduraNonTerminata;
  private String dataFineProcedura;
  private String campoCF;
  
  public RappresentanteProcedura(Trace d, ContenutoDocumento doc, String quadro, int primoCampoProcedura, int campoCF) {
    super(d, doc, quadro);
    // With a first field of 196, the fields are B196, B197 and B198.
    this.dataInizioProcedura="B"+primoCampoProcedura;
    this.proceduraNonTerminata="B"+(primoCampoProcedura+1);
    this.dataFineProcedura="B"+(primoCampoProcedura+2);
    this.campoCF="B"+campoCF;
  }

  @Override
  protected void liquidaComponente() {
    
    // Uses field presence, not a non-zero value, so any filled procedure field requires the CF
    // field B181.
    if((doc.esisteCampo(this.dataInizioProcedura)||doc.esisteCampo(this.proceduraNonTerminata)||doc.esisteCampo(this.dataFineProcedura))&&!doc.esisteCampo(this.campoCF)) {
        DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+this.campoCF),"");
    }
    
    if(L(this.proceduraNonTerminata)!=0&&L(this.dataFineProcedura)!=0) {
        DIA(d.getInf().BLOCCANTE_NO_BP,"1360",restituisciCodiceCampo("XX"+this.proceduraNonTerminata),"");
    }
    // Runs only when both dates are non-zero, for example when a start after the end is reported
    // on the end field with its value.
    if(L(this.dataInizioProcedura)!=0&&L(this.dataFineProcedura)!=0&&!Util.isData1minoreUgualeData2(S(this.dataInizioProcedura), S(this.dataFineProcedura))) {
        DIA(d.getInf().BLOCCANTE_NO_BP,"1359",restituisciCodiceCampo("XX"+this.dataFineProcedura),S(this.dataFineProcedura));
    }
  }

  

}
