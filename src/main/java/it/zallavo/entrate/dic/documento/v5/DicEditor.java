package it.zallavo.entrate.dic.documento.v5;

import java.util.Hashtable;

/**
 * Classe che gestisce un'area di lavoro con i campi del documento. Il lavoro e'
 * svolto sull'oggetto <code>target</code>, il quale deve essere modificato con
 * le apposite chiamate. <br />
 * Si usa <code>preparePathForMod</code> per creare il path relativo ad un
 * particolare modulo all'interno dell'area <code>target</code>.
 * 
 */
public class DicEditor
{

	private DicElement target;

	/**
	 * Costruttore di default.
	 */
	public DicEditor()
	{
	}

	/**
	 * Costruttore.
	 * 
	 * @param target oggetto con i dati
	 */
	public DicEditor(DicElement target)
	{
		this.target = target;
	}

	/**
	 * Estrae un modulo di un quadro dalla dichiarazione.
	 * 
	 * @param dic dichiarazione
	 * @param quadro quadro fiscale
	 * @param modulo modulo appiccicati
	 * @return il modulo, null se il quadro non esiste
	 */
	public static DicModulo extractDicModuloFrom(Dichiarazione dic,
			String quadro, String modulo)
	{
		// Also returns null when the quadro exists but lacks that modulo.
		DicQuadro dicq = dic.getQuadro(quadro);
		if (dicq == null)
			return null;
		return (DicModulo) dicq.subElements.get(modulo);
	}

	/**
	 * Restituisce l'oggetto target.
	 * 
	 * @return DicElement oggetto con i dati
	 */
	public DicElement getTarget()
	{
		return target;
	}

	/**
	 * Restituisce l'HashTable dell'oggetto target.
	 * 
	 * @return Hashtable dei sottoelementi del target
	 */
	public Hashtable<String, Object> getTargetSubElements()
	{
		return target.subElements;
	}

	/**
	 * Prepara l'area di lavoro per un particolare modulo fiscale.
	 * 
	 * @param quadro quadro fiscale
	 * @param modulo modulo appiccicati
	 * @param serMod oggetto modulo
	 */
	public void preparePathForMod(String quadro, String modulo,
			DicModulo serMod)
	{
		// Replaces any quadro already at this key, dropping its other moduli.
		Object newQuadro = target.newSubElement();
		target.subElements.put(quadro, newQuadro);
		((DicQuadro) newQuadro).subElements.put(modulo, serMod);
	}

	/**
	 * Inizializza l'oggetto target.
	 * 
	 * @param newValue oggetto che contiene i dati
	 */
	public void setTarget(DicElement newValue)
	{
		target = newValue;
	}
}
