/*
 * Empty class with no members and no declared superclass.
 */
package it.mef.talvalix.isa.a2019.beans.container;

public class PosizioneContainer {

}
