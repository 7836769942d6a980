package it.zallavo.entrate.dic.modF772026.compilazione;

import it.zallavo.entrate.dic.compilazione.v5.Specifiche;

/**
 * Specifiche del modello F77
 */
public class SpecificheF7726 extends Specifiche
{
	/**
	 * costruttore di new specifiche
	 * 
	 * @param TIPO_MODELLO Tipo modello
	 * @param ANNO         Anno
	 * @param TIPI_RECORD  Tipi record
	 */
	public SpecificheF7726(String TIPO_MODELLO,String ANNO,char[] TIPI_RECORD)
	{
		// No F77-specific settings are added; everything comes from Specifiche.
		super(TIPO_MODELLO,ANNO,TIPI_RECORD);
	}
}
