/*
 * Fills default values in an IRAP declaration before XML output through the base converter's hook,
 * giving the code XX to each regional distribution that has a rate but lacks a rate code. The walk
 * goes from the declaration to its accounting data and IR section, covers the first module, then
 * each entry of the repeated module array.
 */
package it.zallavo.entrate.sfe.xml.converter.toxml.impl.ira;

import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xmlconverter.toxml.converters.impl.BasicXmlConverter;

import itSpecificheTecnicheScoIra.gov.telrelio.DatiContabiliIRAPType;
import itSpecificheTecnicheScoIra.gov.telrelio.DichiarazioneIRAPType;
import itSpecificheTecnicheScoIra.gov.telrelio.QuadroIRType;
import itSpecificheTecnicheScoIra.gov.telrelio.RipartizioneBaseImpType;
import itSpecificheTecnicheScoIra.gov.telrelio.RipartizioneRegionaleType;

import org.apache.xmlbeans.XmlObject;

public class IRA16XmlConverter extends BasicXmlConverter {
    public IRA16XmlConverter(AbstractConverterModel model) {
        super(model);
    }

    @Override
    public void _fillDefaultValues(XmlObject dich) {
        fillDefautlValuesAliquoteRegione(dich);
    }
    
    /**
     * Sets the default rate code "XX" on regional distributions that have a rate but no rate code.
     */
    private void fillDefautlValuesAliquoteRegione(XmlObject dich) {
        // Any XmlObject that is not an IRAP declaration makes the cast throw ClassCastException;
        // without a declaration or accounting data the method does nothing.
        DichiarazioneIRAPType dichiarazione = (DichiarazioneIRAPType) dich;
        if (dichiarazione == null) return;
        DatiContabiliIRAPType contabili = dichiarazione.getDatiContabili();
        if (contabili == null) return;
        QuadroIRType quadroIR = contabili.getQuadroIR();
        if (quadroIR != null) {
            RipartizioneBaseImpType ripartizioneBase = quadroIR.getPrimoModulo().getRipartizioneBaseImp();
            if (ripartizioneBase != null && ripartizioneBase.getRipartizioneRegionaleArray() != null) {
                for (RipartizioneRegionaleType rip : ripartizioneBase.getRipartizioneRegionaleArray()) {
                    // Values are trimmed before the length check: rate 3.90 with an empty code
                    // gets XX, a rate made only of spaces is left alone, and a code already
                    // present is kept.
                    if (rip.getAliquota() != null && rip.getAliquota().trim().length() > 0 && (rip.getCodiceAliquota() == null || rip.getCodiceAliquota().trim().length() == 0)) {
                        rip.setCodiceAliquota("XX");
                    }
                }
            }
            // The first module has already been handled above, so returning here only skips the
            // extra modules.
            if (quadroIR.getModuloArray() == null || quadroIR.getModuloArray().length <= 0) return;
            for (int i=0;i<quadroIR.getModuloArray().length;i++) {
                ripartizioneBase = quadroIR.getModuloArray(i).getRipartizioneBaseImp();
                if (ripartizioneBase != null && ripartizioneBase.getRipartizioneRegionaleArray() != null) {
                    for (RipartizioneRegionaleType rip : ripartizioneBase.getRipartizioneRegionaleArray()) {
                        if (rip.getAliquota() != null && rip.getAliquota().trim().length() > 0 && (rip.getCodiceAliquota() == null || rip.getCodiceAliquota().trim().length() == 0)) {
                            rip.setCodiceAliquota("XX");
                        }
                    }
                }
            }
        }
    }
}
