/*
 * Fills default values into an IRAP declaration before it is written as XML. _fillDefaultValues
 * passes the declaration to a helper that walks from the accounting data to the IR section. The
 * helper then goes through every regional split in the first module and in each further module.
 * Any split with a non-blank rate but a blank or absent rate code gets the code "XX"; splits that
 * already have a code are left unchanged.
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

public class IRA14XmlConverter extends BasicXmlConverter {

	public IRA14XmlConverter(AbstractConverterModel model) {
		super(model);
	}

	/**
	 * The argument is cast to DichiarazioneIRAPType, so it must be of that type or null; any other
	 * XmlObject throws ClassCastException.
	 */
	public void _fillDefaultValues(final XmlObject dich) {

		this.fillDefautlValuesAliquoteRegione(dich);

	}

	/**
	 * Sets the default rate code "XX" on every regional split that has a rate
	 * but no rate code, both in the first module and in the further modules.
	 */
	private void fillDefautlValuesAliquoteRegione(final XmlObject dich) {
		DichiarazioneIRAPType dichiarazione = (DichiarazioneIRAPType) dich;
		// Each level may be absent: a missing declaration, accounting data or IR section ends the
		// method without changing anything.
		if (dichiarazione != null) {
			DatiContabiliIRAPType contabili = dichiarazione.getDatiContabili();
			if (contabili != null) {
				QuadroIRType quadroIR = contabili.getQuadroIR();
				if (quadroIR != null) {
					RipartizioneBaseImpType ripartizioneBase = quadroIR.getPrimoModulo().getRipartizioneBaseImp();
					if ((ripartizioneBase != null) && (ripartizioneBase.getRipartizioneRegionaleArray() != null)) {
						for (RipartizioneRegionaleType rip : ripartizioneBase.getRipartizioneRegionaleArray()) {
							// Both checks trim first. For example, a rate of "3.9" with a code of
							// "  " gets "XX", while a blank rate of "   " leaves the split alone
							// whatever its code.
							if ((rip.getAliquota() != null) && (rip.getAliquota().trim().length() > 0)) {
								if ((rip.getCodiceAliquota() == null) || (rip.getCodiceAliquota().trim().length() == 0)) {
									rip.setCodiceAliquota("XX");
								}
							}
						}
					}
					// The further modules are read by index and reuse ripartizioneBase, applying
					// the same rate and code rule to each module.
					if ((quadroIR.getModuloArray() != null) && (quadroIR.getModuloArray().length > 0)) {
						for (int i = 0; i < quadroIR.getModuloArray().length; i++) {
							ripartizioneBase = quadroIR.getModuloArray(i).getRipartizioneBaseImp();
							if ((ripartizioneBase != null) && (ripartizioneBase.getRipartizioneRegionaleArray() != null)) {
								for (RipartizioneRegionaleType rip : ripartizioneBase.getRipartizioneRegionaleArray()) {
									if ((rip.getAliquota() != null) && (rip.getAliquota().trim().length() > 0)) {
										if ((rip.getCodiceAliquota() == null) || (rip.getCodiceAliquota().trim().length() == 0)) {
											rip.setCodiceAliquota("XX");
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
