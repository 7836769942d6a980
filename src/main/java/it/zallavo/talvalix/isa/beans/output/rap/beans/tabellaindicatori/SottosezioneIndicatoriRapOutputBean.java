/*
 * Subsection type that adds nothing to AbstractElencoIndicatoriRapOutputBean. It is the element
 * type of a section's subsection list.
 */
package it.zallavo.talvalix.isa.beans.output.rap.beans.tabellaindicatori;

public class SottosezioneIndicatoriRapOutputBean extends AbstractElencoIndicatoriRapOutputBean{

	
	
}
