/*
 * Checks two relations among RE section values: preliquidaComponente stores 0.0 into six RE fields
 * through inserisciCampo, and liquidaComponente passes codes 4512 and 4509 to DIA at
 * WARNING_CONTROLLI level when those relations hold.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroRE extends Quadro
{

	public QuadroRE(Trace d,ContenutoDocumento doc,
  							String quadroDaLiquidare) 
  {
    super(d,doc,"RE",quadroDaLiquidare);
  }
  
  protected void liquidaComponente()
  {
  	if (D("RE00000100000001")!=0 && D("RE02100100000001")>0)
  		DIA(d.getInf().WARNING_CONTROLLI,"4512","RE00000100000001","");
  	  		
    // Both conditions must hold: RE026 column 1 must be positive and above RE006 column 1, so 500
    // against 300 reaches 4509 while 0 against -100 does not.
    if (D("RE02600100000001")>D("RE00600100000001") 
    		&& D("RE02600100000001")>0 )
        DIA(d.getInf().WARNING_CONTROLLI,"4509","RE02600100000001","");   
       
  }
  
  @Override
  protected void preliquidaComponente()
  {
  	inserisciCampo("RE00600100000001",0.0);
    inserisciCampo("RE02000100000001",0.0);
    inserisciCampo("RE02100200000001",0.0);
    inserisciCampo("RE02200200000001",0.0);
    inserisciCampo("RE02300100000001",0.0);
    inserisciCampo("RE02500100000001",0.0);
  }
	
}
