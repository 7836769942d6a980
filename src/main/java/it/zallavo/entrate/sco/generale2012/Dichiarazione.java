package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.sco.generale2013.DicElement;
import it.zallavo.entrate.sco.generale2013.DicModulo;
import it.zallavo.entrate.sco.generale2013.DicQuadro;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * la classe Dichiarazione serve per tutti i riferimenti alla dichiarazione e
 * particolarmente all'oggetto principale che contiene tutti i quadri,
 * i moduli ed i singoli campi.
 * I metodi della classe permettono di attingere/aggiornare o verificare
 * in maniera indipendente dalla struttura interna i dati.
 */
public class Dichiarazione extends DicElement {

	private static final long serialVersionUID = 1923907017534140516L;

	protected String fieldFlagsTelem = "";

	/**
	 * costruttore
	 */
	public Dichiarazione() {
		super();
	}

	/**
	 * costruttore
	 * @param Rq : dic quadri binari
	 */
	public Dichiarazione(Hashtable<String, Object> Rq) {
		super();
		// The table passed in is used as the quadro table of this Dichiarazione; it should be
		// keyed by quadro code and hold DicQuadro values, since the methods cast them.
		subElements = Rq;
	}

	/**
	 * aggiunge un campo ad un quadro/modulo
	 * @param obj : campo da aggiungere
	 */
	public void addElementSort(Object obj) {
		Campo c = (Campo) obj;
		addField(c);
	}

	/**
	 * conta i campi valorizzati rispetto ad una lista di campi
	 * @param codici : elenco dei codici da verificare
	 * @return int
	 */
	public int contaValorizzati(String codici[]) {
		int cont = 0;
		for (int i = 0; i < codici.length; i++)
			if (esisteCampo(codici[i]))
				cont++;
		return cont;
	}

	/**
	 * elementi
	 * @return Enumeration
	 */
	public Enumeration<?> elementi() {
		return new DicEnumerator(this);
	}

	/**
	 * elements
	 * @return DicEnumerator
	 */
	public Enumeration<?> elements() {
		return new DicEnumerator(this);
	}

	/**
	 * elimina un campo (se presente)
	 * @param c : campo da eliminare
	 */
	public void eliminaCampo(Campo c) {
		removeField(c);
	}

	/**
	 * elimina il dic di un quadro (se esiste)
	 * @param quadro : quadro da eliminare
	 */
	public void eliminaQuadro(String quadro) {
		subElements.remove(quadro);
	}

	/**
	 * elimina un intero modulo (se esiste)
	 * @param codice : quadro+modulo
	 */
	public void eliminaQuadroModulo(String codice) {
		// The code is positional: two characters of quadro then eight of module, for example
		// "0200000001"; a shorter string throws StringIndexOutOfBoundsException.
		eliminaQuadroModulo(codice.substring(0, 2), codice.substring(2, 10));
	}

	/**
	 * elimina un intero modulo (se esiste)
	 * @param qq : quadro da eliminare
	 * @param mmmmmmmm : modulo da eliminare
	 */
	public void eliminaQuadroModulo(String qq, String mmmmmmmm) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			// The quadro itself is removed only when removeSubElement on it reports true.
			if (elemQ.removeSubElement(mmmmmmmm))
				removeSubElement(qq);
		}
	}

	/**
	 * elimina tutti i campi della riga indicata nel modulo indicato di qq
	 * @param codice : nella struttura qqmmmmmmmmrrr
	 */
	public void eliminaQuadroModuloRiga(String codice) {
		eliminaQuadroModuloRiga(codice.substring(0, 2), codice
				.substring(2, 10), codice.substring(10, 13));
	}

	/**
	 * elimina tutti i campi della riga indicata nel modulo indicato di qq
	 * @param qq : quadro da eliminare
	 * @param mmmmmmmm : modulo data progressivo (es. 00000001)
	 * @param rrr : riga da eliminare
	 */
	public void eliminaQuadroModuloRiga(String qq, String mmmmmmmm, String rrr) {
		DicQuadro elemQ;
		DicModulo elemM;
		String chiave;

		elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			if (elemM != null) {
				Enumeration<?> keysRc = elemM.subKeys();
				while (keysRc.hasMoreElements()) {
					chiave = (String) keysRc.nextElement();
					// Each module key is rrr followed by ccc, so the first three characters give
					// the row; the same convention holds in every row scan below.
					if (chiave.substring(0, 3).equals(rrr))
						removeField(new Campo(qq, rrr, chiave.substring(3),
								mmmmmmmm, null));
				}
			}
		}
	}

	/**
	 * elimina tutti i campi di una riga del dic di un quadro (se presenti)
	 * @param codice : del tipo qqrrr
	 */
	public void eliminaQuadroRiga(String codice) {
		eliminaQuadroRiga(codice.substring(0, 2), codice.substring(2, 5));
	}

	/**
	 * elimina tutti i campi di una riga del dic di un quadro (se presenti)
	 * @param qq : quadro da eliminare
	 * @param rrr : riga da eliminare
	 */
	public void eliminaQuadroRiga(String qq, String rrr) {
		DicQuadro elemQ;
		DicModulo elemM;
		String keyM, chiave;

		elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			Enumeration<?> ms = elemQ.subKeys();
			while (ms.hasMoreElements()) {
				keyM = (String) ms.nextElement();
				elemM = (DicModulo) elemQ.getSubElement(keyM);
				Enumeration<?> keysRc = elemM.subKeys();
				while (keysRc.hasMoreElements()) {
					chiave = (String) keysRc.nextElement();
					if (chiave.substring(0, 3).equals(rrr))
						removeField(new Campo(qq, rrr, chiave.substring(3),
								keyM, null));
				}
			}
		}
	}

	/**
	 * elimina la colonna di una riga del dic di un quadro (se presenti)
	 * @param codice : del tipo qqrrrccc
	 */
	public void eliminaQuadroRigaColonna(String codice) {
		eliminaQuadroRigaColonna(codice.substring(0, 2), codice.substring(2, 5),
			codice.substring(5, 8));
	}

	/**
	 * elimina la colonna di una riga del dic di un quadro (se presenti)
	 * @param qq : quadro da eliminare
	 * @param rrr : riga da eliminare
	 * @param ccc : col da eliminare
	 */
	public void eliminaQuadroRigaColonna(String qq, String rrr, String ccc) {
		DicQuadro elemQ;
		String keyM;

		elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			Enumeration<?> ms = elemQ.subKeys();
			while (ms.hasMoreElements()) {
				keyM = (String) ms.nextElement();
				// Removing the same row and column is attempted in every module of the quadro;
				// modules without that field are left as they are.
				removeField(new Campo(qq, rrr, ccc, keyM));
			}
		}
	}

	/**
	 * controlla se e' presente almeno uno fra i campi indicati
	 * @param quadro : quadro di riferimento del campo da controllare
	 * @param riga : riga di riferimento del campo da controllare
	 * @param col : elenco di colonne di riferimento del campo da controllare
	 * @param modulo : modulo di riferimento del campo da controllare
	 * @return boolean
	 */
	public boolean esisteAlmenoUnCampo(String quadro, String riga, String col[],
			String modulo) {

		for (int i = 0; i < col.length; i++)
			if (esisteCampo(quadro, riga, col[i], modulo))
				return true;
		return false;
	}

	/**
	 * controlla se un campo previsto e' presente
	 * @param c : campo da controllare
	 * @return boolean
	 */
	public boolean esisteCampo(Campo c) {
		if (getField(c) != null)
			return true;
		else
			return false;
	}

	/**
	 * controlla se un campo previsto e' presente
	 * @param codice : campo da controllare
	 * @return boolean
	 */
	public boolean esisteCampo(String codice) {
		// Layout qq rrr ccc mmmmmmmm, 16 characters, for example "0200100200000001" gives quadro
		// 02, row 001, column 002, module 00000001.
		return esisteCampo(new Campo(
						codice.substring(0, 2), // qq
						codice.substring(2, 5), // rrr
						codice.substring(5, 8), // ccc
						codice.substring(8, 16) // mod
				));
	}

	/**
	 * controlla se un campo previsto e' presente
	 * @param qq : quadro di riferimento del campo da controllare
	 * @param rrr : riga di riferimento del campo da controllare
	 * @param ccc : colonna di riferimento del campo da controllare
	 * @param mmmmmmmm : modulo di riferimento del campo da controllare
	 * @return boolean
	 */
	public boolean esisteCampo(String qq, String rrr, String ccc, String mmmmmmmm) {
		return esisteCampo(new Campo(qq, rrr, ccc, mmmmmmmm));
	}

	/**
	 * controlla se il modulo e' previsto nella dichiarazione
	 * @param modulo : del tipo mmmmmmmm
	 * @return boolean
	 */
	public boolean esisteModulo(String modulo) {
		DicQuadro elemQ;
		Enumeration<?> qs = subElements.elements();
		while (qs.hasMoreElements()) {
			elemQ = (DicQuadro) qs.nextElement();
			if (elemQ.esisteModulo(modulo))
				return true;
		}
		return false;
	}

	/**
	 * controlla se tutti i campi esistono (tutti presenti) oppure sono
	 * tutti assenti
	 * @param quadro : quadro di riferimento del campo da controllare
	 * @param riga : riga di riferimento del campo da controllare
	 * @param col : elenco di colonne di riferimento del campo da controllare
	 * @param modulo : modulo di riferimento del campo da controllare
	 * @param esistenza : indica il valore atteso
	 * @return boolean
	 */
	public boolean esistenzaTuttiCampi(String quadro, String riga, String col[],
			String modulo, boolean esistenza) {

		for (int i = 0; i < col.length; i++) {
			if (esistenza && !esisteCampo(quadro, riga, col[i], modulo))
				return false;
			if (!esistenza && esisteCampo(quadro, riga, col[i], modulo))
				return false;
		}
		return true;
	}

	/**
	 * controlla se il quadro e' previsto nella dichiarazione
	 * @param quadro : del tipo qq
	 * @return boolean
	 */
	public boolean esisteQuadro(String quadro) {
		return containsSubKey(quadro);
	}

	/**
	 * controlla se il modulo del quadro e' previsto nella dichiarazione
	 * @param codice : codice del tipo : qqmmmmmmmm
	 * @return boolean
	 */
	public boolean esisteQuadroModulo(String codice) {
		return esisteQuadroModulo(codice.substring(0, 2), codice.substring(2, 10));
	}

	/**
	 * controlla se il modulo del quadro e' previsto nella dichiarazione
	 * @param qq : quadro da controllare
	 * @param mmmmmmmm : modulo da controllare
	 * @return boolean
	 */
	public boolean esisteQuadroModulo(String qq, String mmmmmmmm) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		return (elemQ != null ? elemQ.esisteModulo(mmmmmmmm) : false);
	}

	/**
	 * controlla se la riga del quadro e' prevista nella dichiarazione
	 * @param codice : codice del quadro/riga da controllare
	 * nella struttura : qqrrr
	 * @return boolean
	 */
	public boolean esisteQuadroRiga(String codice) {
		return esisteQuadroRiga(codice.substring(0, 2), codice.substring(2, 5));
	}

	/**
	 * controlla se la riga del quadro e' prevista nella dichiarazione
	 * @param qq : quadro da controllare
	 * @param rrr : riga da controllare
	 * @return boolean
	 */
	public boolean esisteQuadroRiga(String qq, String rrr) {
		DicQuadro elemQ;
		DicModulo elemM;

		elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			Enumeration<?> ms = elemQ.subElements();
			while (ms.hasMoreElements()) {
				elemM = (DicModulo) ms.nextElement();
				Enumeration<?> keysRc = elemM.subKeys();
				while (keysRc.hasMoreElements()) {
					String chiave = (String) keysRc.nextElement();
					if (chiave.substring(0, 3).equals(rrr))
						// la riga esiste in almeno un modulo
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * controlla se la riga del quadro/modello e' prevista nella dichiarazione
	 * @param codice : del tipo qqrrrmmmmmmmm
	 * @return boolean
	 */
	public boolean esisteQuadroRigaModello(String codice) {

		return esisteQuadroRigaModello(codice.substring(0, 2), codice.substring(
				2, 5), codice.substring(5, 13));
	}

	/**
	 * controlla se la riga del quadro e' prevista nella dichiarazione
	 * @param qq : quadro da controllare
	 * @param rrr : riga da controllare
	 * @param mmmmmmmm : modulo data progressivo
	 * @return boolean
	 */
	public boolean esisteQuadroRigaModello(String qq, String rrr, String mmmmmmmm) {
		DicQuadro elemQ;
		DicModulo elemM;

		elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			if (elemM != null) {
				Enumeration<?> keysRc = elemM.subKeys();
				while (keysRc.hasMoreElements()) {
					String chiave = (String) keysRc.nextElement();
					if (chiave.substring(0, 3).equals(rrr))
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * firstModulo
	 * @return int
	 */
	public int firstModulo() {
		DicQuadro elemQ;
		int modulo, moduloMin;
		Enumeration<?> keysM;
		Enumeration<?> qs;

		// 99999999 is the largest eight-digit module number, so any existing module replaces it;
		// if every quadro is empty, it is what gets returned.
		moduloMin = 99999999;
		if (subElements.isEmpty())
			return 0;

		qs = subElements.elements();
		while (qs.hasMoreElements()) {
			elemQ = (DicQuadro) qs.nextElement();
			keysM = elemQ.subKeys();
			while (keysM.hasMoreElements()) {
				// Module keys must be purely numeric strings, otherwise parseInt throws
				// NumberFormatException.
				modulo = Integer.parseInt((String) keysM.nextElement());
				if (modulo < moduloMin)
					moduloMin = modulo;
			}
		}
		return moduloMin;
	}

	/**
	 * getFlagsTelem
	 * @return String
	 */
	public String getFlagsTelem() {
		return (fieldFlagsTelem);
	}

	/**
	 * ricava il dic di un determinato quadro
	 * @param qq : quadro di riferimento
	 * @return DicQuadro
	 */
	public DicQuadro getQuadro(String qq) {
		return (DicQuadro) getSubElement(qq);
	}

	/**
	 * getSubKeyFrom
	 * @param c : campo di riferimento
	 * @return String
	 */
	protected String getSubKeyFrom(Campo c) {
		// At this level each field is filed under its quadro code, which serves as the key into
		// subElements.
		return c.getQuadro();
	}

	/**
	 * hasFieldValues
	 * @return boolean
	 */
	protected boolean hasFieldValues() {
		// The Dichiarazione holds only quadri, never field values directly.
		return false;
	}

	/**
	 * maxModuli
	 * @return int
	 */
	public int maxModuli() {
		DicQuadro elemQ;
		int modulo;
		int moduloMax;
		Enumeration<?> keysM;
		Enumeration<?> qs;

		moduloMax = 0;
		if (subElements.isEmpty())
			return 0;

		qs = subElements();
		while (qs.hasMoreElements()) {
			elemQ = (DicQuadro) qs.nextElement();
			keysM = elemQ.subKeys();
			while (keysM.hasMoreElements()) {
				modulo = Integer.parseInt((String) keysM.nextElement());
				if (modulo > moduloMax)
					moduloMax = modulo;
			}
		}
		return moduloMax;
	}

	/**
	 * maxModuliDaQuadro
	 * @return int
	 * @param qq : quadro di riferimento
	 */
	public int maxModuliDaQuadro(String qq) {
		DicQuadro elemQ;
		int modulo;
		int moduloMax;
		Enumeration<?> keysM;

		moduloMax = 0;
		// On an empty dic, or with a quadro that is absent, 0 is returned, meaning no module.
		if (subElements.isEmpty())
			return 0;

		elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			keysM = elemQ.subKeys();
			while (keysM.hasMoreElements()) {
				modulo = Integer.parseInt((String) keysM.nextElement());
				if (modulo > moduloMax)
					moduloMax = modulo;
			}
		} else
			return moduloMax;
		return moduloMax;
	}

	/**
	 * maxRigaDaQuadroModulo
	 * @return int
	 * @param qq : quadro di riferimento
	 * @param mmmmmmmm : modulo di riferimento
	 */
	public int maxRigaDaQuadroModulo(String qq, String mmmmmmmm) {
		DicQuadro elemQ;
		DicModulo elemM;
		int riga;
		int rigaMax;
		Enumeration<?> keysRC;

		if (subElements.isEmpty())
			return 0;
		rigaMax = 0;
		elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			if (elemM != null) {
				keysRC = elemM.subKeys();
				while (keysRC.hasMoreElements()) {
					// Only the three row digits of the rrrccc key are parsed, so the column part
					// does not affect the maximum.
					riga = Integer.parseInt(((String) keysRC.nextElement())
							.substring(0, 3));
					if (riga > rigaMax)
						rigaMax = riga;
				}
			} else
				return rigaMax;
		} else
			return rigaMax;
		return rigaMax;
	}

	/**
	 * newSubElement
	 * @return Object
	 */
	protected Object newSubElement() {
		return new DicQuadro();
	}

	/**
	 * ottimizzaRigheInLista
	 * <li>elimina tutte le righe non valorizzate nella lista
	 * @param quadro : quadro della lista (qq)
	 * @param daRiga : riga iniziale lista
	 * @param aRiga : riga finale lista
	 * @param indCols : elenco delle colonne facenti parte della lista
	 * al termine della funzione la lista e' svuotata e ripopolata delle sole
	 * righe valorizzate. Quindi con un massimo di righe per modulo pari a :
	 * aRiga-daRiga+1
	 */
	public void ottimizzaRigheInLista(String quadro, int daRiga, int aRiga,
			String indCols[]) {
		int c, currRiga, ic, icol, imod, lastRiga;
		int molteplicita;
		int r;
		int rr;
		String currCol, nuovoCod;
		Campo campo, recRiga[];
		Vector<Campo[]> tabRighe;
		Vector<Campo> vCampi = null;

		tabRighe = new Vector<Campo[]>();
		recRiga = new Campo[indCols.length];
		molteplicita = (aRiga - daRiga + 1);
		imod = 0; // il primo modulo esaminato e' il numero 1
		while (true) {
			imod++;
			// seleziona tutti i campi relativi al quadro qq del modulo indicato
			vCampi = (ricavaCampi(quadro, null, null, Util.formNum(8, imod),
					true));
			// The scan stops at the first module number with no field of this quadro at all, so
			// modules after a gap are not examined or compacted.
			if (vCampi.isEmpty()) // se non trova nessun campo termina la scansione
				break;
			// lastRiga restarts at -1 for every module, so the first accepted field of a module
			// always starts a new row buffer, even if it has the same row number as the last row
			// of the previous module.
			lastRiga = -1;
			for (c = 0; c < vCampi.size(); c++) {
				// ricava il riferimento al campo
				campo = vCampi.elementAt(c);
				currRiga = Integer.parseInt(campo.getRiga());
				if (currRiga < daRiga || currRiga > aRiga)
					continue;
				currCol = campo.getColonna();
				icol = -1;
				// With duplicate column codes the last match wins; a column not listed in indCols
				// is skipped and stays in the dic untouched.
				for (ic = 0; ic < indCols.length; ic++)
					if (indCols[ic].equals(currCol)) {
						icol = ic;
					}
				if (icol == -1) // la colonna non e' nell'indice
					continue;
				// Grouping into rows relies on ricavaCampi having sorted each module's fields by
				// row, so that every field of one row arrives before the next row.
				if (currRiga > lastRiga) { // e' una nuova riga?! (smistamento
											// campi di riga)
					for (rr = 0; rr < recRiga.length; rr++) {
						if (recRiga[rr] != null) {
							tabRighe.addElement(recRiga);
							break;
						}
					}
					recRiga = new Campo[indCols.length];
					lastRiga = currRiga;
				}
				recRiga[icol] = campo;
				// campo smistato ==> lo rimuove dal dic
				eliminaCampo(campo);
			}
		}

		// accoda l'ultima riga letta se contiene almeno un campo
		for (rr = 0; rr < recRiga.length; rr++) {
			if (recRiga[rr] != null) {
				tabRighe.addElement(recRiga);
				break;
			}
		}

		// al termine dell'elaborazione la tabella tabRighe contiene
		// tutte le righe trovate qualificate dal riferimento ai campi
		for (r = 0; r < tabRighe.size(); r++) { // x ogni riga del quadro
			recRiga = tabRighe.elementAt(r);
			// se c'e' almeno un campo nella riga
			for (rr = 0; rr < recRiga.length; rr++) {
				if (recRiga[rr] == null) // riga senza campi ?
					continue;
				// predispone il codice per la scrittura da sostituirsi a quello
				// del campo individuato
				nuovoCod = quadro + Util.formNum(3, (daRiga + r % molteplicita))
						+
						// vedi sopra in base a molteplicita
						Util.formNum(3, indCols[rr]) // la colonna
						// in base alla riga (per determinare il modulo)
						+ Util.formNum(8, (r / molteplicita) + 1);
				scriviValoreCampo(nuovoCod, recRiga[rr].getValore());
			}
		}
	}

	/**
	 * prendiValoreCampo
	 * @param c : campo da prelevare
	 * @return (String)
	 */
	public String prendiValoreCampo(Campo c) {
		String out = getField(c);
		// An absent field reads as "0", so callers cannot tell a missing field from a stored "0".
		return (out == null ? "0" : out);
	}

	/**
	 * prendiValoreCampo
	 * @param qqrrrcccmmmmmmmm : riferimento al campo (senza id)
	 * @return String
	 */
	public String prendiValoreCampo(String qqrrrcccmmmmmmmm) {
		return prendiValoreCampo(new Campo(qqrrrcccmmmmmmmm, null));
	}

	/**
	 * quickSort
	 * @param a : chiavi di ordinamento
	 * @param lo0 : limite iniziale
	 * @param hi0 : limite finale
	 * @param v : vettore di campi
	 */

	private static void quickSort(CollationKey[] a, int lo0, int hi0,
			Vector<Campo> v) {
		int lo = lo0;
		int hi = hi0;
		CollationKey CollationKey;

		// A range of fewer than two elements is already sorted; the pivot is the middle key, which
		// avoids the worst case on input that is already ordered.
		if (hi0 > lo0) {
			CollationKey = a[(lo0 + hi0) / 2];
			while (lo <= hi) {
				while ((lo < hi0) && (a[lo].compareTo(CollationKey) < 0))
					++lo;
				while ((hi > lo0) && (a[hi].compareTo(CollationKey) > 0))
					--hi;
				if (lo <= hi) {
					swap(a, lo, hi, v);
					++lo;
					--hi;
				}
			}
			if (lo0 < hi)
				quickSort(a, lo0, hi, v);
			if (lo < hi0)
				quickSort(a, lo, hi0, v);
		}
	}

	/**
	 * ricavaCampi
	 * @param q : quadro di riferimento (null=qualsiasi)
	 * @param r : riga di riferimento (null=qualsiasi)
	 * @param c : colonna di riferimento (null=qualsiasi)
	 * @param m : modulo di riferimento (null=qualsiasi)
	 * @return Vector<Campo>
	 */
	public Vector<Campo> ricavaCampi(String q, String r, String c, String m) {
		return (ricavaCampi(q, r, c, m, false));
	}

	/**
	 * ricavaCampi
	 * @param q : quadro di riferimento (null=qualsiasi)
	 * @param r : riga di riferimento (null=qualsiasi)
	 * @param c : colonna di riferimento (null=qualsiasi)
	 * @param m : modulo di riferimento (null=qualsiasi)
	 * @param flagSort : effettua uno sort dei valori
	 * @return Vector<Campo>
	 */
	public Vector<Campo> ricavaCampi(String q, String r, String c, String m,
			boolean flagSort) {
		Vector<Campo> v = new Vector<Campo>();
		// A missing criterion is replaced by a run of '?' as long as the corresponding key part,
		// for use as a wildcard by searchForFields.
		if (q == null)
			q = "??";
		if (r == null)
			r = "???";
		if (c == null)
			c = "???";
		if (m == null)
			m = "????????";
		searchForFields(new Campo(q, r, c, m, ""), v, "");
		if (flagSort)
			sort(v);
		return v;
	}

	/**
	 *
	 * <li>legge, con relativa chiave, tutti i dic di base per moduli contenenti
	 * quadro di riferimento (es.: 02)
	 * @param qq : quadro di riferimento
	 * @return Vector<Campo>
	 */
	public Vector<Campo> ricavaCampoDaQuadro(String qq) {
		String mmmmmmmm, rrrccc, valore;
		Vector<Campo> elementi;
		DicModulo elemM;
		DicQuadro elemQ;
		Enumeration<String> keysM;
		Enumeration<String> keysRc;

		elementi = new Vector<Campo>();
		elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ == null)
			return elementi;

		keysM = elemQ.subKeys();
		while (keysM.hasMoreElements()) {
			mmmmmmmm = keysM.nextElement();
			elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			keysRc = elemM.subKeys();
			while (keysRc.hasMoreElements()) {
				rrrccc = keysRc.nextElement();
				valore = (String) elemM.getSubElement(rrrccc);
				elementi.addElement(new Campo(qq, rrrccc.substring(0, 3), rrrccc
						.substring(3, 6), mmmmmmmm, valore));
			}
		}
		return elementi;
	}

	/**
	 * ricavaModuliDaQuadro
	 * <li>legge, con relativa chiave, tutti i dic di moduli contenenti
	 * quadro di riferimento (es.: 02)
	 * @param qq : quadro di riferimento
	 * @return Vector<String>
	 */
	public Vector<String> ricavaModuliDaQuadro(String qq) {
		DicQuadro elemQ;
		Enumeration<String> keysM;
		Vector<String> elementi;
		boolean flagUscita;

		elementi = new Vector<String>();
		elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ == null)
			return elementi;

		keysM = elemQ.subKeys();
		while (keysM.hasMoreElements())
			elementi.addElement(keysM.nextElement());

		flagUscita = true;
		// A bubble sort on the numeric value of the keys; it stops after a pass with no swap, and
		// lists of zero or one element are returned as they are.
		while (flagUscita && elementi.size() > 1) {
			flagUscita = false;
			for (int i = 0; i < elementi.size() - 1; i++)
				if (Integer.parseInt(elementi.elementAt(i)) > Integer
						.parseInt(elementi.elementAt(i + 1))) {
					String appo = elementi.elementAt(i);
					elementi.setElementAt(elementi.elementAt(i + 1), i);
					elementi.setElementAt(appo, i + 1);
					flagUscita = true;
				}
		}
		return elementi;
	}

	/**
	 * ricavaQuadri
	 * <li>ritorna il vettore con l'elenco di tutti i quadri presenti
	 * @return Vector<String>
	 */
	public Vector<String> ricavaQuadri() {
		Enumeration<String> l;
		Vector<String> elementi;

		elementi = new Vector<String>();
		l = subKeys();
		while (l.hasMoreElements())
			elementi.addElement(l.nextElement());
		return elementi;
	}

	/**
	 * ricavaValoreDaQuadroRiga
	 * @param qqrrr : identificativo riga formato qqrrr
	 * @return Vector<String>
	 */
	public Vector<String> ricavaValoreDaQuadroRiga(String qqrrr) {
		return (ricavaValoreDaQuadroRiga(qqrrr.substring(0, 2), qqrrr.substring(
				2, 5)));
	}

	/**
	 * ricavaValoreDaQuadroRiga
	 * @param qq : quadro
	 * @param rrr : riga
	 * @return Vector<String>
	 */
	public Vector<String> ricavaValoreDaQuadroRiga(String qq, String rrr) {
		DicModulo elemM;
		DicQuadro elemQ;
		Enumeration<String> keysM;
		Enumeration<String> keysRc;
		Vector<String> elementi;
		String mmmmmmmm, rrrccc, valore;

		elementi = new Vector<String>();
		elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ == null)
			return elementi;

		keysM = elemQ.subKeys();
		while (keysM.hasMoreElements()) {
			mmmmmmmm = keysM.nextElement();
			elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			keysRc = elemM.subKeys();
			while (keysRc.hasMoreElements()) {
				rrrccc = keysRc.nextElement();
				if (rrrccc.substring(0, 3).equals(rrr)) {
					valore = (String) elemM.getSubElement(rrrccc);
					// Each entry is the module key with the value appended directly, with no
					// separator, so the caller splits at the first eight characters.
					elementi.addElement(mmmmmmmm + valore);
				}
			}
		}
		return elementi;
	}

	/**
	 * ricavaValoreDaQuadroRigaCol
	 * @param qqrrrccc : identificativo colonna formato qqrrrccc
	 * @return Vector<String>
	 */
	public Vector<String> ricavaValoreDaQuadroRigaCol(String qqrrrccc) {
		return (ricavaValoreDaQuadroRigaCol(qqrrrccc.substring(0, 2),
				qqrrrccc.substring(2, 5), qqrrrccc.substring(5, 8)));
	}

	/**
	 * ricavaValoreDaQuadroRigaCol
	 * @param qq : quadro
	 * @param rrr : riga
	 * @param ccc : colonna
	 * @return Vector<String>
	 */
	public Vector<String> ricavaValoreDaQuadroRigaCol(String qq, String rrr,
			String ccc) {
		DicQuadro elemQ;
		Enumeration<String> keysM;
		Vector<String> elementi;
		String elemrc;
		String mmmmmmmm;

		elementi = new Vector<String>();
		elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ == null)
			return elementi;

		keysM = elemQ.subKeys();
		while (keysM.hasMoreElements()) {
			mmmmmmmm = keysM.nextElement();
			// This assumes every quadro subelement is a DicModulo; a null module entry would throw
			// NullPointerException here.
			elemrc = (String) ((DicModulo) elemQ.getSubElement(mmmmmmmm))
					.getSubElement(rrr + ccc);
			if (elemrc != null)
				elementi.addElement(mmmmmmmm + elemrc);
		}
		return elementi;
	}

	/**
	 * ricavaValoriCampi
	 * @param q : quadro di riferimento (null=qualsiasi)
	 * @param r : riga di riferimento (null=qualsiasi)
	 * @param c : colonna di riferimento (null=qualsiasi)
	 * @param m : modulo di riferimento (null=qualsiasi)
	 * @return Vector<Object>
	 */
	public Vector<Object> ricavaValoriCampi(String q, String r, String c, String m) {
		Vector<Object> v = new Vector<Object>();
		if (q == null)
			q = "??";
		if (r == null)
			r = "???";
		if (c == null)
			c = "???";
		if (m == null)
			m = "????????";
		searchForFieldValues(new Campo(q, r, c, m, ""), v);
		return v;
	}

	/**
	 * ricavaValoriDiversiDaQuadroRigaCol
	 * @param qqrrrccc : identificativo colonna formato qqrrrccc
	 * @return Vector<String>
	 */
	public Vector<String> ricavaValoriDiversiDaQuadroRigaCol(String qqrrrccc) {

		return ricavaValoriDiversiDaQuadroRigaCol(qqrrrccc.substring(0, 2),
				qqrrrccc.substring(2, 5), qqrrrccc.substring(5, 8));
	}

	/**
	 * ricavaValoriDiversiDaQuadroRigaCol
	 * @param qq : quadro
	 * @param rrr : riga
	 * @param ccc : colonna
	 * @return Vector<String>
	 */
	public Vector<String> ricavaValoriDiversiDaQuadroRigaCol(String qq,
			String rrr, String ccc) {
		DicQuadro elemQ;
		Enumeration<String> keysM;
		Vector<String> elementi;
		String mmmmmmmm, valore;

		elementi = new Vector<String>();
		elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ == null)
			return elementi;

		keysM = elemQ.subKeys();
		while (keysM.hasMoreElements()) {
			mmmmmmmm = keysM.nextElement();
			valore = (String) ((DicModulo) elemQ.getSubElement(mmmmmmmm))
					.getSubElement(rrr + ccc);
			if (valore != null)
				if (elementi.contains(valore))
					;
				else
					elementi.addElement(valore);
		}
		return elementi;
	}

	/**
	 * scriviValoreCampo
	 * @param codice : codice del tipo : qqrrrcccmmmmmmmm
	 * @param valore : valore da inserire
	 * @return int
	 * <li> 0=valorizzato (campo gia' presente)
	 * <li> 1=valorizzato (campo prima assente)
	 * <li> 2=non valorizzato x valore zero
	 * <li> 3=azzerato (settato a zero e eliminato)
	 */
	public int scriviValoreCampo(String codice, double valore) {
		String val;
		int out;

		out = 0;
		if (valore == 0) {
			out = 2;
		}

		// The double is truncated toward zero by the cast to long, so 12.9 is stored as "12" and
		// -0.5 as "0", while the zero test above still uses the untruncated value.
		Campo c = new Campo(codice, String.valueOf((long) valore));

		val = prendiValoreCampo(c);
		if (out == 2) {
			// Deletion happens only when a value is already stored, so writing zero to an absent
			// field adds nothing and returns 2; writing zero over an existing field removes it and
			// returns 3.
			if (!val.equals("0")) {
				eliminaCampo(c);
				out = 3;
			}
		} else {
			// The stored value is compared with "0" because prendiValoreCampo returns "0" for an
			// absent field, so a field that holds the literal "0" is reported as 1 (previously
			// absent) rather than 0.
			out = !val.equals("0") ? 0 : 1;
			addField(c);
		}
		return out;
	}

	/**
	 * scriviValoreCampo
	 * @param codice : codice del tipo : qqrrrcccmmmmmmmm
	 * @param valore : valore da inserire
	 * @return come sopra
	 */
	public int scriviValoreCampo(String codice, String valore) {
		return (scriviValoreCampo(codice, valore, false));
	}

	public int scriviValoreCampo(String codice, String valore,
			boolean accettaZero) {
		String val;
		int out;

		out = 0;
		// Because && binds tighter than ||, a blank or all-space value always counts as zero,
		// whatever the system or accettaZero; the numeric zero test applies only when
		// currentSystem is 0 or 3 and accettaZero is false.
		if (valore.trim().length() == 0
				|| (BaseTelem.currentSystem == 0 || (BaseTelem.currentSystem == 3))
				&& (accettaZero == false)
				&& Util.isNumericoAssoluto(valore)
				&& Long.parseLong(valore) == 0
				) {
			out = 2;
		}

		Campo c = new Campo(codice, valore);

		val = prendiValoreCampo(c);
		if (out == 2) {
			if (!val.equals("0")) {
				eliminaCampo(c);
				out = 3;
			}
		} else {
			out = !val.equals("0") ? 0 : 1;
			addField(c);
		}
		return out;
	}

	/**
	 * setFlagsTelem
	 * @param flagsTelem : indicatore
	 */
	public void setFlagsTelem(String flagsTelem) {
		fieldFlagsTelem = flagsTelem;
	}

	/**
	 * somma i valori di tutti i campi di una riga del modulo indicato
	 * @param quadro : quadro della riga
	 * @param riga : riga da sommare
	 * @param mod : modulo di riferimento
	 * @return long
	 */
	public long sommaQuadroRigaModulo(String quadro, String riga, String mod) {
		DicQuadro elemQ;
		DicModulo elemM;
		Enumeration<?> keysRc;
		String chiave;
		long somma;
		somma = 0;
		elemQ = (DicQuadro) getSubElement(quadro);
		if (elemQ != null) {
			elemM = (DicModulo) elemQ.getSubElement(mod);
			if (elemM != null) {
				keysRc = elemM.subKeys();
				while (keysRc.hasMoreElements()) {
					chiave = (String) keysRc.nextElement();
					if (chiave.substring(0, 3).equals(riga))
						somma += Long.parseLong((String) elemM.getSubElement(
								chiave));
				}
			}
		}
		return somma;
	}

	/**
	 * ordina i campi per quadro, modulo, riga e colonna
	 * @param dirList : vettore di campi da ordinare
	 */
	public static void sort(Vector<Campo> dirList) {
		if (dirList == null || dirList.size() <= 0)
			return;
		Collator collator = Collator.getInstance();
		CollationKey[] keys = new CollationKey[dirList.size()];

		for (int i = 0; i < dirList.size(); i++) {
			Campo c = dirList.elementAt(i);
			// The sort key is the plain concatenation quadro, module, row, column; it relies on
			// each part having fixed width, otherwise the parts would not line up.
			keys[i] = collator.getCollationKey(new StringBuffer(c.fieldQuadro)
					.append(c.fieldNumModello).append(c.fieldRiga).append(
							c.fieldColonna).toString());
		}
		// The vector is sorted in place, mirroring every key swap, so the keys and the fields stay
		// aligned by index.
		quickSort(keys, 0, dirList.size() - 1, dirList);
	}

	/**
	 * Keys and fields are swapped together; swapping only one of the two arrays would
	 * desynchronize the order.
	 */
	private static void swap(CollationKey[] a, int i, int j, Vector<Campo> v) {

		CollationKey T;
		Campo c;

		T = a[i];
		a[i] = a[j];
		a[j] = T;
		// scambia anche i campi corrispondenti
		c = v.elementAt(i);
		v.setElementAt(v.elementAt(j), i);
		v.setElementAt(c, j);
	}
}
