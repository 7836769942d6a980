package it.wki.sispac.carrier.util.convert;

import it.wki.sispac.carrier.xml.CarrierException;

import java.util.ArrayList;

/**
 * Conversione speciale di un campo tra il valore del job di stampa e quello dell'XML.
 */
public abstract class SpecialFieldConvertAbstract {

	/**
	 * Converters receive the arguments parsed from the parentheses in the mapping, in the order
	 * written.
	 */
	public abstract Object toPJValue(Object obj, Class<?> clazz, ArrayList<String> args) throws CarrierException;

	public abstract Object toXmlValue(Object obj, Class<?> clazz, ArrayList<String> args) throws CarrierException;
}
