/*
 * Runs the checks for one signature field: the field code goes to inserisciCampo with "1", then
 * DIA is called at CONFERMA level with code 1310 when L of the field is 0.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class FirmaDichiarante extends Sezione {
    private String firma;

    public FirmaDichiarante( Trace d, ContenutoDocumento doc, String quadro, String firma ) {
        super( d, doc, quadro );
        this.firma = firma;
    }
    
    @Override
    protected void liquidaComponente () {
        inserisciCampo( firma, "1" );
        if ( L( firma ) == 0 )
            DIA( d.getInf().CONFERMA, "1310", restituisciCodiceCampo( "XX" + firma ), "" );
    }
}
