/*
 * Converts JAXB control tags into Controllo objects, appending one per tag to the caller's list in
 * input order. Each one carries the error code, message, formula, a scope mapped from AmbitoType
 * to TipologiaAmbitoControllo, and any forms and fields it names.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.common.util;

import it.mef.talvalix.isa.a2019.lib.isa.modello.Controllo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaAmbitoControllo;
import it.mef.talvalix.isa.lib.xml.modello.v1.AmbitoType;
import it.mef.talvalix.isa.lib.xml.modello.v1.CampiType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ControlloType;
import it.mef.talvalix.isa.lib.xml.modello.v1.QuadriType;

import java.util.List;

public class ControlliJaxbUtil {
	
	public void caricaControlli(List<ControlloType> listaControlloTag, List<Controllo> listaControllo) {
		for (ControlloType controlloTag : listaControlloTag) {
			String codiceErrore = controlloTag.getCodice();
			AmbitoType ambitoTag = controlloTag.getAmbito();
			String messaggio = controlloTag.getMessaggio();
			QuadriType quadriTag = controlloTag.getQuadri();
			List<String> listaQuadri = null;
			if (quadriTag != null) {
				listaQuadri = quadriTag.getQuadro();
			}
			CampiType campiTag = controlloTag.getCampi();
			List<String> listaCampi = null;
			if (campiTag != null) {
				listaCampi = campiTag.getCampo();
			}
			String formula = controlloTag.getFormula();
			Controllo controllo = new Controllo();
			controllo.setCodiceErrore(codiceErrore);
			// Switching on a null scope throws NullPointerException, and any other unmapped value
			// throws IllegalArgumentException; in both cases controls appended earlier stay in the
			// list.
			switch (ambitoTag) {
				case GENERALE:
					controllo.setAmbito(TipologiaAmbitoControllo.GENERALE);
					break;
				case SPECIFICO:
					controllo.setAmbito(TipologiaAmbitoControllo.SPECIFICO);
					break;
				default:
					throw new IllegalArgumentException("Ambito controllo non gestito: " + ambitoTag.name());
			}
			controllo.setMessaggio(messaggio);
			// Missing forms or fields leave the Controllo's own lists as they are, and present
			// ones are appended rather than replacing existing entries.
			if (listaQuadri != null) {
				controllo.getListaQuadri().addAll(listaQuadri);
			}
			if (listaCampi != null) {
				controllo.getListaCampi().addAll(listaCampi);
			}
			controllo.setFormula(formula);
			listaControllo.add(controllo);
		}
		
	}

}
