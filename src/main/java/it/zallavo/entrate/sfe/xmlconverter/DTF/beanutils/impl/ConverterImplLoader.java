/*
 * Declares no members, so it adds nothing but a type.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.impl;

public class ConverterImplLoader {
}
