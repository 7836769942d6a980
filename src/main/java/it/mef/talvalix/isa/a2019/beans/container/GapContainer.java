/*
 * Cell element that declares no fields of its own.
 */
package it.mef.talvalix.isa.a2019.beans.container;

public class GapContainer extends CellElementContainer {

}
