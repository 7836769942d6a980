/*
 * Turns a stream of element callbacks into text in a shared buffer. Opening a composite element
 * picks the writer object for it, and each field callback copies its value into that writer
 * through a setter named after the field. The writer's output is appended when a CodiceFiscale
 * field arrives or when certain composites close. A Tipo field loads descriptions that later error
 * writers receive, so it must come before the Errore elements that need them.
 */
package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.archivio.ArchivioStrategy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VisualStrategy extends ArchivioStrategy {

	private Descrizioni _descVisual = null;

	private StringBuffer _sb = new StringBuffer();
	private WRIElement _wriElement;
	/**
	 * Stays null until the first ScartoFornitura or DocumentoErrato, so the description header is
	 * written at most once; whichever of the two comes first decides which header lines appear.
	 */
	private WRIElement _wriDescrizione = null;

	@Override
	public void closeCompositeElement(String id, String descrizione, String valore, boolean hasChildNodes) {

		// per elementi composti
		if (id.equals("ProceduraControllo")
				|| id.equals("Riepilogo")
				|| id.equals("Errore")
		) {
			// Closing these composites writes the current writer, whose fields were set by the
			// field callbacks since it was opened.
			_sb.append(_wriElement.createElementWri());
		} else if (id.equals("ScartoFornitura")) {
			_sb.append(_wriElement.createElementWri());
		}
	}

	@Override
	public void createCampoElement(String id, String descrizione, String valore) {

		// MaxRC values are dropped without touching the writer.
		if (id.equals("MaxRC")) {
			return;
		} else if (id.equals("Tipo")) {
			_descVisual = new Descrizioni();
			// The loaded descriptions go to every ErrorDocumentWri created after this point.
			_descVisual.load(valore);
		}

		// imposta il campo tramite il setter omonimo dell'elemento corrente
		try {
			// For id "Esito" this looks up setEsito(String) on the runtime class of the current
			// writer; any lookup or call failure is printed and rethrown as an unchecked
			// exception.
			Method met = _wriElement.getClass().getMethod("set" + id, new Class[] { String.class });
			met.invoke(_wriElement, valore);
		} catch (NoSuchMethodException ex) {
			System.out.println("FALLITO invokeMethodFrom!" + ex.getMessage());
			throw new RuntimeException("Metodo inesistente. Errore inaspettato");
		} catch (InvocationTargetException ex) {
			System.out.println("FALLITO invokeMethodFrom!" + ex.getMessage());
			throw new RuntimeException("Errore inaspettato");
		} catch (IllegalAccessException ex) {
			System.out.println("FALLITO invokeMethodFrom!" + ex.getMessage());
			throw new RuntimeException("Errore inaspettato");
		}

		if (id.equals("CodiceFiscale")) {
			// Writers that receive a CodiceFiscale are written at this point, so fields arriving
			// later do not reach the output.
			_sb.append(_wriElement.createElementWri());
		}

	}

	@Override
	public StringBuffer getStringBuffer() {
		return _sb;
	}

	@Override
	public void initCompositeElement(String id, String descrizione, String valore, boolean hasChildNodes) {
		// Ids not listed here keep the previous writer, so their fields are set on it.
		if (id.equals("Fornitura")) {// istanzia la classe adatta per la testata
			_wriElement = new TestataWri();
		} else if (id.equals("ScartoFornitura")) {
			_wriElement = new ErrorFornituraWri();
			if (_wriDescrizione == null) {
				_wriDescrizione = new DescrizioneWri();
				_sb.append(_wriDescrizione.createElementWri());
				_wriDescrizione = new DescScartoWri();
				_sb.append(_wriDescrizione.createElementWri());
			}
		} else if (id.equals("DocumentoErrato")) {
			_wriElement = new DocumentWri();
			if (_wriDescrizione == null) {
				_wriDescrizione = new DescrizioneWri();
				_sb.append(_wriDescrizione.createElementWri());
			}
		} else if (id.equals("Errore")) {
			_wriElement = new ErrorDocumentWri(_descVisual);
		} else if (id.equals("Riepilogo")) {
			_wriElement = new RiepilogoWri();
		}
	}

	@Override
	public void initXmlFile() {
	}

}
