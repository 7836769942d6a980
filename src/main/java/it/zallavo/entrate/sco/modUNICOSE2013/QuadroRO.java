/*
 * Checks the RO section of a declaration for required fields. For every module and each existing
 * row 1–9, it raises diagnostic 1016 with CONFERMA severity for each missing mandatory field.
 * Nothing is computed or written.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRO extends Quadro {
    
    @Override
    protected void liquidaComponente(){
        
        // The module count comes from the declaration's own RO section.
        int numMaxMod=doc.dich.maxModuliDaQuadro("RO");
       
        for (int mm=1;mm<=numMaxMod;mm++){
            String nMod = Util.formNum(8, mm);
            
            for (int rr=1;rr<=9;rr++){
                String nRiga =Util.formNum(3, rr);
                // Rows absent from a module are skipped entirely, so their fields are not
                // required.
                if (doc.dich.esisteQuadroRigaModello("RO"+nRiga+nMod)){
                        
                    if (!doc.dich.esisteCampo("RO"+nRiga+"02A"+nMod))
                        DIA(((InfUnico)d.getInf()).CONFERMA,"1016","RO"+nRiga+"02A"+nMod,"","");
                    if (!doc.dich.esisteCampo("RO"+nRiga+"02B"+nMod))
                        DIA(((InfUnico)d.getInf()).CONFERMA,"1016","RO"+nRiga+"02B"+nMod,"","");
                    // Columns 007 and 008 are alternatives: one present is enough. The diagnostic
                    // always names column 007.
                    if (!doc.dich.esisteCampo("RO"+nRiga+"007"+nMod) && !doc.dich.esisteCampo("RO"+nRiga+"008"+nMod))
                        DIA(((InfUnico)d.getInf()).CONFERMA,"1016","RO"+nRiga+"007"+nMod,"","");
                }
            }
        }    
    }
    
    public QuadroRO(Trace d,ContenutoDocumento doc, String quadroDaLiquidare) {
        // Passes "RO" as this section's code to Quadro.
        super(d,doc,"RO",quadroDaLiquidare);
    }
    
}
