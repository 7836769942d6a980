package it.wki.sispac.carrier.telemimport.handler;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Valore letto da un documento XML, con l'id del dizionario (percorso degli elementi separati da
 * '.') da cui si trova il campo del job di stampa. Un campo "deferred" segna il punto in cui si
 * leggono, uno alla volta, gli elementi documento di un file diviso.
 */
public class XmlField {

	private static final String CARRIER_TIMESTAMP_FORMAT = "yyyyMMddHHmmss";

	private final String idXml;
	private final Object object;
	private final boolean deferredField;

	public XmlField(String idXml, Object object) {
		this(idXml, object, false);
	}

	public XmlField(String idXml, Object object, boolean deferredField) {
		this.idXml = idXml;
		// A JAXB wrapper is unwrapped once here, so getObject and getValue both see the element's
		// own value.
		this.object = object instanceof JAXBElement ? ((JAXBElement<?>) object).getValue() : object;
		this.deferredField = deferredField;
	}

	public String getIdXml() {
		return idXml;
	}

	public Object getObject() {
		return object;
	}

	public boolean isDeferredField() {
		return deferredField;
	}

	/**
	 * Il valore nella forma del job di stampa: le date come yyyyMMddHHmmss, i decimali senza
	 * notazione esponenziale e gli altri valori semplici con toString; nessun
	 * valore per gli elementi senza contenuto.
	 */
	public String getValue() {
		if (object == null) {
			return null;
		}
		if (object instanceof XMLGregorianCalendar) {
			// The result is 14 digits: year, month, day, hour, minute, second, written in the
			// JVM's default time zone.
			return new SimpleDateFormat(CARRIER_TIMESTAMP_FORMAT)
					.format(((XMLGregorianCalendar) object).toGregorianCalendar().getTime());
		}
		if (object instanceof BigDecimal) {
			// For example, 1E+3 gives "1000" instead of "1E+3".
			return ((BigDecimal) object).toPlainString();
		}
		if (object instanceof Enum) {
			// This gives the Java constant name, not any XML value mapped to it.
			return ((Enum<?>) object).name();
		}
		if (object instanceof String || object instanceof Number || object instanceof Boolean || object instanceof Character) {
			return object.toString();
		}
		// Any other type, such as a nested JAXB object, gives no value.
		return null;
	}
}
