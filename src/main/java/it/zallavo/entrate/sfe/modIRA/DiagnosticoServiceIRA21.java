/*
 * Replaces the first three characters of the supplier code with "IRA" and passes every other
 * argument unchanged to the inherited initialisation.
 */
package it.zallavo.entrate.sfe.modIRA;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.sfe.services.v3.DiagnosticoService;

public class DiagnosticoServiceIRA21 extends DiagnosticoService {
    
    @Override
    protected String initContenuto(String spazioUtente, String codFor, String tipoFor, String referenceMessaggio, 
                                   String versione, String data, Trace trace){
        // For example codFor "XYZ21" becomes "IRA21"; a codFor shorter than three characters makes
        // substring throw.
        return super.initContenuto(spazioUtente, "IRA"+codFor.substring(3), tipoFor, referenceMessaggio, versione, 
                                   data, trace);
    }
    
}
