/*
 * Holds the 2025 F77 specifications; the constructor only forwards the model type, year and record
 * types to Specifiche.
 */
package it.zallavo.entrate.dic.modF772025.compilazione;

import it.zallavo.entrate.dic.compilazione.v4.Specifiche;

/**
 * 
 * specifiche modello F77
 * 
 */
public class SpecificheF7725 extends Specifiche {

	public SpecificheF7725(String TIPO_MODELLO, String ANNO, char[] TIPI_RECORD)  {
		super(TIPO_MODELLO, ANNO, TIPI_RECORD);
	}

}
