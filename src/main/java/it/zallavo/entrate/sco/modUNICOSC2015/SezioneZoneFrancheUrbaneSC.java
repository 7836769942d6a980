/*
 * Extends the inherited section settlement with two derived fields on row primaRiga+4. Column 002
 * is 27.5% of column 001, rounded, and column 003 is column 001 less several amounts from other
 * quadri. Each value is inserted and then checked with a BLOCCANTE_NO_BP equality control, after
 * the superclass settlement has run.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2014.SezioneZoneFrancheUrbane;

public class SezioneZoneFrancheUrbaneSC extends SezioneZoneFrancheUrbane
{
  public SezioneZoneFrancheUrbaneSC(Trace d, ContenutoDocumento doc,String quadro,long numMaxMod,int primaRiga,int n_max_periodi, String colonna_totale_reddito_esente)
  {
    // The trailing 0 is an extra superclass argument that this constructor does not expose to
    // callers.
    super(d,doc,quadro,numMaxMod,primaRiga,n_max_periodi,colonna_totale_reddito_esente,0);
  }

  protected void liquidaComponente()
  {
    // The base settlement runs before the two extra fields are computed.
    super.liquidaComponente();
    double calcolato=0;
    String[] arrayCodColonne=null;
    String codiceCampo=null,nRiga108=null,nRiga109=null,nRiga110=null;
    String nRiga111=null, nRiga112=null;
    String nRiga113=null,codiceQR=null;
    long somma = 0;
    nRiga108=Util.formNum(3,primaRiga);
    nRiga109=Util.formNum(3,primaRiga+1);
    nRiga110=Util.formNum(3,primaRiga+2);
    nRiga111=Util.formNum(3,primaRiga+3);
    nRiga112=Util.formNum(3,primaRiga+4);
    nRiga113=Util.formNum(3,primaRiga+5);


    codiceCampo=quadro+nRiga112+"002"+"00000001";
    // Example: column 001 = 1000 gives round(275.0) = 275. When B12 is 2, or B18 or B19 is 1, the
    // field is forced to 0 instead.
    if (L("B12")!=2 && L("B18")!=1 && L("B19")!=1) calcolato=Math.round(L(quadro+nRiga112+"001"+"00000001") *0.275);
    else calcolato=0;
    inserisciCampo(codiceCampo,calcolato);
    controllaUguaglianza(codiceCampo,calcolato,d.getInf().BLOCCANTE_NO_BP);



    codiceCampo=quadro+nRiga112+"003"+"00000001";
    // The PN pair enters as one net term, so PN003 column 003 is added back. Example: 1000 - 200 -
    // (300 - 100) - 0 - 0 = 600, and that difference goes through getValoreSePositivo.
    calcolato=getValoreSePositivo(L(quadro+nRiga112 +"001"+"00000001") -L("RN00600200000001") -
      (L("PN00100200000001")-L("PN00300300000001") )-L("TN00400200000001")-L("GN00600200000001")  )
      ;
    inserisciCampo(codiceCampo,calcolato);
    controllaUguaglianza(codiceCampo,calcolato,d.getInf().BLOCCANTE_NO_BP);

  }
}
