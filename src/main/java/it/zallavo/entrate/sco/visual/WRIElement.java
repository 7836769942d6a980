/*
 * Contract for report sections; each call returns its rendered text.
 */
package it.zallavo.entrate.sco.visual;

public interface WRIElement {
    public StringBuffer createElementWri();
}
