/*
 * Empty element type under AbstractContainer, extended by ElementoFileContainer.
 */
package it.mef.talvalix.isa.a2019.beans.container;

public class ElementoContainer extends AbstractContainer {

}
