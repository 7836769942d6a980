/*
 * Style class names given to UI elements for codes, captions, tab, panel, schedule and column and
 * section titles, and units of measure. Renaming a value changes which style rule the element
 * picks up.
 */
package it.mef.talvalix.isa.a2019.lib.costanti;

public interface CostantiStyle {

	public static final String STYLECLASS_CODICE = "codice";
	public static final String STYLECLASS_DICITURA = "dicitura";
	public static final String STYLECLASS_TITOLO_TAB = "titoloTab";
	public static final String STYLECLASS_TITOLO_PANNELLO = "titoloPannello";
	public static final String STYLECLASS_TITOLO_QUADRO = "titoloQuadro";
	public static final String STYLECLASS_TITOLO_COLONNA = "titoloColonna";
	public static final String STYLECLASS_TITOLO_SEZIONE = "titoloSezione";
	public static final String STYLECLASS_UNITA_MISURA = "unitaDiMisura";
}
