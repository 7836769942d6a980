/*
 * Person kind that ModelloDichiarazione.getTipoPersona returns for each model number.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

public enum TipologiaPersona {
	PERSONA_FISICA, 
	PERSONA_GIURIDICA;
}
