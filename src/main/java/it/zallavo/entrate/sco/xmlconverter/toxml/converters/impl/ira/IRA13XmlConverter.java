/*
 * Supplies the IRAP-specific default-value pass for IRAP declaration objects. In the IR section, a
 * regional split row whose rate is filled but whose rate code is missing gets the code XX.
 * _fillDefaultValues hands the declaration to a walk that checks the first module and then each
 * further module, applying the same rule row by row. The encrypted-message builder builds no
 * document and returns null.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.converters.impl.ira;

import it.zallavo.entrate.sco.xmlconverter.AbstractConverterModel;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.AbstractDichiarazioniConverterXml;

import itSpecificheTecnicheScoIrapV3.gov.telrelio.DichiarazioneIRAPType;
import itSpecificheTecnicheScoIrapV3.gov.telrelio.QuadroIRType;
import itSpecificheTecnicheScoIrapV3.gov.telrelio.RipartizioneBaseImpType;
import itSpecificheTecnicheScoIrapV3.gov.telrelio.RipartizioneRegionaleType;

import java.util.List;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Document;

public class IRA13XmlConverter extends AbstractDichiarazioniConverterXml {

    public IRA13XmlConverter(final AbstractConverterModel mod) {
        super(mod);
    }

      

    @Override
    public void _fillDefaultValues(XmlObject dich) {

        this.fillDefautlValuesAliquoteRegione(dich);
    }
    
    
    /**
     * Aliquota valorizzata e codice aliquota null diventa XX
     * @param dich
     */
    private void fillDefautlValuesAliquoteRegione(XmlObject dich){
        
        // The cast throws ClassCastException if the object passed in is not an IRAP declaration.
        DichiarazioneIRAPType  dichiarazione  = (DichiarazioneIRAPType)dich;

        QuadroIRType quadroIR = dichiarazione.getDatiContabili().getQuadroIR();
                
        // A declaration without an IR section is returned unchanged, with no rows visited.
        if (quadroIR!=null){
                    
            // The first module is held apart from the repeatable ones, so it is checked on its own
            // before the loop over getModuloArray.
            RipartizioneBaseImpType ripartizioneBase = quadroIR.getPrimoModulo().getRipartizioneBaseImp();
            
            if (ripartizioneBase != null && ripartizioneBase.getRipartizioneRegionaleArray()!=null){
            
                for(RipartizioneRegionaleType rip : ripartizioneBase.getRipartizioneRegionaleArray()){
                
                    // Rows with a blank or whitespace-only rate are skipped. A rate of "  " trims
                    // to length 0, so that row keeps a missing code.
                    if (rip.getAliquota() != null && rip.getAliquota().trim().length()>0){
                        if (rip.getCodiceAliquota() == null || rip.getAliquota().trim().length()==0){
                            rip.setCodiceAliquota("XX");
                        }

                    }
                }
             
            }
               
            // Each further module gets the same rule, and a module whose base split is null is
            // passed over.
            if (quadroIR.getModuloArray() != null){
                
                for(int c=0;c<quadroIR.getModuloArray().length ; c++){

                    ripartizioneBase = quadroIR.getModuloArray(c).getRipartizioneBaseImp();
                    
                    if (ripartizioneBase != null && ripartizioneBase.getRipartizioneRegionaleArray()!=null){
            
                        for(RipartizioneRegionaleType rip : ripartizioneBase.getRipartizioneRegionaleArray()){
                
                            if (rip.getAliquota() != null && rip.getAliquota().trim().length()>0){
                                if (rip.getCodiceAliquota() == null || rip.getAliquota().trim().length()==0){
                                    rip.setCodiceAliquota("XX");
                                }

                            }
                        }
                    }
          
                }
                
            }
                    
        }
    }

     @Override
    public Document geMessaggioDocumentCryptFromMaps(Map<String, String> intestazione, List<Map<String, String>> dichiarazioni) throws Exception {
        return null;
    }


    
}
