/*
 * Contract for elements exposing a style string and a style class string.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello.elementi;

public interface IStilizzabile {

	public String getStyle();

	public String getStyleClass();

}
