/*
 * Turns archive parsing callbacks into the plain-text report held in _sb. Opening a known
 * composite element picks the current WRIElement. Each field is then passed to it through its
 * set-plus-id setter, and closing certain elements, or setting CodiceFiscale, appends that
 * element's rendering. The Tipo field must come before any Errore element, because it loads the
 * Descrizioni that error sections look up.
 */
package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.archivio.ArchivioStrategy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VisualStrategy extends ArchivioStrategy {
	private Descrizioni _descVisual = null;
	private StringBuffer _sb = new StringBuffer();
	private WRIElement _wriElement;
	private WRIElement _wriDescrizione = null;
	
	public VisualStrategy(){
	}
	public void initXmlFile(){}
	public void closeCompositeElement(String id, String descrizione, String valore, boolean hasChildNodes) {
		// Other ids leave the current element unrendered.
		if ( (id.equals("ProceduraControllo")) || (id.equals("Riepilogo")) || (id.equals("Errore")) || (id.equals("ScartoFornitura")) )
			_sb.append(_wriElement.createElementWri());
	}
	public void createCampoElement(String id, String descrizione, String valore) {
		// Skipped before the reflective call, so no element needs a setter for it.
		if (id.equals("MaxRC")) 
			return;
		if (id.equals("Tipo")){
			// Each Tipo loads a fresh Descrizioni; the value is still passed on to the current
			// element's setTipo.
			_descVisual = new Descrizioni();
			_descVisual.load(valore);
		}
		
		// each field is passed to the current element through its "set" + id setter
		try
		{
			// Field ids must match a public one-String setter on the current element, for example
			// id Linea calls setLinea; a missing setter ends processing with a RuntimeException.
			Method met = (_wriElement.getClass()).getMethod("set"+id,new Class[]{String.class});
			met.invoke(_wriElement,new Object[]{valore});
		}
		catch (NoSuchMethodException ex)
		{
			System.out.println("FALLITO invokeMethodFrom!"+ex.getMessage());
			throw new RuntimeException("Metodo inesistente. Errore inaspettato");
		}
		catch (InvocationTargetException ex)
		{
			System.out.println("FALLITO invokeMethodFrom!"+ex.getMessage());
			throw new RuntimeException("Errore inaspettato");
		}
		catch (IllegalAccessException ex)
		{
			System.out.println("FALLITO invokeMethodFrom!"+ex.getMessage());
			throw new RuntimeException("Errore inaspettato");
		}
		if (id.equals("CodiceFiscale"))
			_sb.append(_wriElement.createElementWri());
	}
	public StringBuffer getStringBuffer() {
		return _sb;
	}
	public void initCompositeElement(String id, String descrizione, String valore, boolean hasChildNodes) {
		if (id.equals("Fornitura"))
			_wriElement = new TestataWri();
		else if (id.equals("ScartoFornitura")){
			_wriElement = new ErrorFornituraWri();
			// _wriDescrizione stays non-null after the first error section, so the legend is
			// printed only once per report.
			if (_wriDescrizione == null){
				_wriDescrizione = new DescrizioneWri();
				_sb.append(_wriDescrizione.createElementWri());
				_wriDescrizione = new DescScartoWri();
				_sb.append(_wriDescrizione.createElementWri());
			}
		}
		else if (id.equals("DocumentoErrato")){
			_wriElement = new DocumentWri();
			if (_wriDescrizione == null){
				_wriDescrizione = new DescrizioneWri();
				_sb.append(_wriDescrizione.createElementWri());
			}
		}	
		else if (id.equals("Errore"))
			_wriElement = new ErrorDocumentWri(_descVisual);
		else if (id.equals("Riepilogo"))
			_wriElement = new RiepilogoWri();
	}

}
