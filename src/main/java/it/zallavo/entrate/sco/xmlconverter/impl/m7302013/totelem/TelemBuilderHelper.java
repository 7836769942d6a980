/*
 * Declares a public class with no members.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

public class TelemBuilderHelper {
}
