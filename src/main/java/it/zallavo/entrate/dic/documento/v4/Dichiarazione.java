package it.zallavo.entrate.dic.documento.v4;

import it.zallavo.entrate.dic.common.v4.Util;

import java.io.ByteArrayInputStream;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Elemento dati strutturati di dichiarazione ed unico topContainer. Dichiarazione 
 * &egrave; sottotipo di DicElement poich&egrave; può contenere solamente quadri.
 * 
 */
public class Dichiarazione extends DicElement {
	/**
	 * UID
	 */
	private static final long serialVersionUID = 1923907017534140516L;

	/**
	 * Memorizza i flags di stato di trasmissione
	 */
	protected String fieldFlagsTelem = "";
	
	/**
	 * Costruttore.
	 */
	public Dichiarazione() {
		super();
	}
	
	
	/**
	 * Costruttore.
	 * 
	 * @param subs subelementi
	 */
	public Dichiarazione(Hashtable<String, Object> subs) {
		super();
		subElements = subs;
	}
	
	
	/**
	 * Aggiunge il singolo elemento campo.
	 * 
	 * @param obj Object campo.
	 */
	public void addElementSort(final Object obj) {
		final Campo c = (Campo) obj;
		addField(c);
	}

	
	/**
	 * Numero di elementi valorizzati in un certo quadro.
	 * 
	 * @param codici codici.
	 * @return numero di elementi valorizzati.
	 */
	public int contaValorizzati(final String[] codici) {
		int cont = 0;
		for (int i = 0; i < codici.length; i++) {
			if (esisteCampo(codici[i])) {
				cont++;
			}
		}
		return cont;
	}

	
	/**
	 * Enumeration di elementi.
	 * 
	 * @return enumeration di elementi di tipo abstract dic campo
	 */
	public Enumeration<?> elementi() {
		return new DicEnumerator(this);
	}

	
	/**
	 * Enumeration di elementi.
	 * 
	 * @return enumeration di elementi di tipo abstract dic campo
	 */
	public Enumeration<?> elements() {
		return new DicEnumerator(this);
	}
	
	/**
	 * Elimina campo singolo.
	 * 
	 * @param c	campo da eliminare
	 */
	public void eliminaCampo(final Campo c) {
		removeField(c);
	}

	
	/**
	 * Elimina quadro.
	 * 
	 * @param quadro	da eliminare
	 */
	public void eliminaQuadro(final String quadro) {
		subElements.remove(quadro);
	}


	/**
	 * Elimina un modulo di un quadro.
	 * 
	 * @param codice	codice quadro, modulo
	 */
	public void eliminaQuadroModulo(final String codice) {
		eliminaQuadroModulo(codice.substring(0,2), codice.substring(2,10));
	}


	/**
	 * Elimina un modulo di un quadro.
	 * 
	 * @param qq	quadro
	 * @param mmmmmmmm	modulo
	 */
	public void eliminaQuadroModulo(final String qq, final String mmmmmmmm) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
        // The quadro is dropped only when removeSubElement reports true for the modulo it removed.
        if (elemQ != null && elemQ.removeSubElement(mmmmmmmm)) {
            removeSubElement(qq);
        }
	}


	/**
	 * Elimina una riga di un determinato modulo di un quadro.
	 * 
	 * @param codice codice.
	 */
	public void eliminaQuadroModuloRiga(final String codice) {
		eliminaQuadroModuloRiga(
				codice.substring(0,2), 
				codice.substring(2,10), 
				codice.substring(10,13));
	}
	
	/**
	 * Elimina una riga di un determinato modulo di un quadro.
	 * 
	 * @param qq codice quadro.
	 * @param mmmmmmmm modulo.
	 * @param rrr riga.
	 */
	public void eliminaQuadroModuloRiga(final String qq, final String mmmmmmmm, final String rrr) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			if (elemM != null) {
				Enumeration<?> keysRc = elemM.subKeys();
				String chiave = null;
				while (keysRc.hasMoreElements()) {
					chiave  = (String) keysRc.nextElement();
					// Row/column keys are six characters, riga then colonna. The first three
					// identify the row.
					if (chiave.substring(0,3).equals(rrr)) {
						// Fields are removed while their keys are being enumerated. This only
						// works if subKeys iterates over a snapshot, or if a Hashtable enumeration
						// tolerates the change.
						removeField(new Campo(qq, rrr, chiave.substring(3), mmmmmmmm, null));
					}
				}
			}
		}
	}


	/**
	 * Elimina una riga in tutti i moduli di un determinato quadro
	 * 
	 * @param codice codice quadro e riga
	 */
	public void eliminaQuadroRiga(final String codice){
		eliminaQuadroRiga(codice.substring(0,2), codice.substring(2,5));
	}

	
	/**
	 * Elimina una riga in tutti i moduli di un determinato quadro
	 * 
	 * @param qq quadro
	 * @param rrr riga
	 */
	public void eliminaQuadroRiga(final String qq, final String rrr){
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			Enumeration<?> ms = elemQ.subKeys();
			while(ms.hasMoreElements()) {
				String keyM = (String) ms.nextElement();
				DicModulo elemM = (DicModulo) elemQ.getSubElement(keyM);
				Enumeration<?> keysRc = elemM.subKeys();
				while(keysRc.hasMoreElements()) {
					String chiave  = (String) keysRc.nextElement();
					if (chiave.substring(0,3).equals(rrr)) { 
						removeField(new Campo(qq, rrr, chiave.substring(3), keyM, null));
					}
				}
			}
		}
	}


	/**
	 * Elimina riga e colonna di tutti i moduli di un determinato quadro.
	 * 
	 * @param codice codice quadro riga e colonna
	 */
	public void eliminaQuadroRigaColonna(final String codice) {
		eliminaQuadroRigaColonna(
				codice.substring(0,2), 
				codice.substring(2,5), 
				codice.substring(5,8));
	}


	/**
	 * Elimina riga e colonna di tutti i moduli di un determinato quadro.
	 * 
	 * @param qq quadro
	 * @param rrr riga
	 * @param ccc colonna
	 */
	public void eliminaQuadroRigaColonna(final String qq, final String rrr, final String ccc) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			Enumeration<?> ms = elemQ.subKeys();
			while(ms.hasMoreElements()) {
				String keyM = (String) ms.nextElement();
				// Removing a field that is not present in some modulo has to be harmless, because
				// this loop tries every modulo.
				removeField(new Campo(qq, rrr, ccc, keyM));
			}
		}
	}
	
	
	/**
	 * Verifica se almeno un campo tra quelli richiesti è valorizzato.
	 * 
	 * @param quadro quadro del modulo
	 * @param riga riga del modulo
	 * @param col colonna del modulo
	 * @param modulo modulo del campo da verificare
	 * @return vero se almeno uno dei campi è valorizzato, falso altrimenti.
	 */
	public boolean esisteAlmenoUnCampo(final String quadro, final String riga, final String[] col, final String modulo) {
		for (int i = 0; i < col.length; i++) {
			if (esisteCampo(quadro, riga, col[i], modulo)) {
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Verifica la presenza del dato specificato.
	 * 
	 * @param c dato da cercare
	 * @return vero se il dato è presente, falso altrimenti.
	 */
	public boolean esisteCampo(final Campo c) {
		return (getField(c) != null);
	}


	/**
	 * Verifica la presenza del dato specificato.
	 * 
	 * @param codice codice da cercare
	 * @return vero se il dato è presente, falso altrimenti.
	 */
	public boolean esisteCampo(final String codice) {
		// The code layout is qq(2) rrr(3) ccc(3) mmmmmmmm(8), 16 characters in all. A shorter
		// string throws StringIndexOutOfBoundsException.
		return esisteCampo(new Campo(codice.substring(0,2), codice.substring(2,5), codice.substring(5,8), codice.substring(8,16)));
	}



	/**
	 * Verifica la presenza del dato specificato.
	 * 
	 * @param qq quadro del dato da cercare
	 * @param rrr riga del dato da cercare
	 * @param ccc colonna del dato da cercare
	 * @param mmmmmmmm modulo del dato da cercare
	 * @return vero se il dato è presente, falso altrimenti.
	 */
	public boolean esisteCampo(final String qq, final String rrr, final String ccc, final String mmmmmmmm) {
		return esisteCampo(new Campo(qq, rrr, ccc, mmmmmmmm));
	}
	
	
	/**
	 * Verifica se esiste uno specifico modulo indicativo.
	 * 
	 * @param modulo modulo da verificare la presenza
	 * @return vero se il modulo esiste, falso altrimenti
	 */
	public boolean esisteModulo(final String modulo) {
		Enumeration<?> qs = subElements.elements();
		while(qs.hasMoreElements()) {
			DicQuadro elemQ = (DicQuadro) qs.nextElement();
       		if (elemQ.esisteModulo(modulo)) {
       			return true;
		   	}
       	}
		return false;
	}
	
	/**
	 * Verifica la presenza di tutti i campi richiesti.
	 * 
	 * @param quadro quadro del modulo
	 * @param riga riga del modulo
	 * @param col colonna del modulo
	 * @param modulo modulo del campo da verificare
	 * @param esistenza tipo di confronto (True o False).
	 * @return boolean s tutti campi sono presenti, falso altrimenti.
	 */
	public boolean esistenzaTuttiCampi(final String quadro, final String riga, final String[] col, final String modulo, final boolean esistenza) {
		for (int i = 0; i < col.length; i++) {
			// If esistenza is true, every field must be present. If it is false, none may be
			// present. An empty col returns true.
			if (esistenza && !esisteCampo(quadro, riga, col[i], modulo)) {
				return false;
			}
			if (!esistenza && esisteCampo(quadro, riga, col[i], modulo)) {
				return false;
			}
		}
		return true;
	}

	
	/**
	 * Verifica la presenza di un determinato dato.
	 * 
	 * @param quadro quadro del modulo
	 * @return boolean con esito della verifica.
	 */
	public boolean esisteQuadro(final String quadro) {
		return containsSubKey (quadro);
	}


	/**
	 * Verifica la presenza di un modulo in un quadro.
	 * 
	 * @param codice	codice quadro, modulo
	 * @return esito
	 */
	public boolean esisteQuadroModulo(final String codice) {
		return esisteQuadroModulo(codice.substring(0,2), codice.substring(2,10));
	}
	
	
	/**
	 * Verifica la presenza di un modulo in un quadro.
	 * 
	 * @param qq	quadro
	 * @param mmmmmmmm	modulo
	 * @return esito
	 */
	public boolean esisteQuadroModulo(final String qq, final String mmmmmmmm) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		return (elemQ != null) ? elemQ.esisteModulo(mmmmmmmm) : false;
	}


	/**
	 * Verifica se una determinato quadro riga puo' esistere.
	 * 
	 * @param codice	quadro riga.
	 * @return esito positivo/negativo.
	 */
	public boolean esisteQuadroRiga(final String codice){
		return esisteQuadroRiga(codice.substring(0,2), codice.substring(2,5));
	}


	/**
	 * Verifica se una determinato quadro riga puo' esistere.
	 * 
	 * @param qq quadro.
	 * @param rrr riga.
	 * @return esito positivo/negativo.
	 */
	public boolean esisteQuadroRiga(final String qq, final String rrr){
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			Enumeration<?> ms = elemQ.subElements();
			String chiave;
			while(ms.hasMoreElements()) {
				DicModulo elemM = (DicModulo) ms.nextElement();
				Enumeration<?> keysRc = elemM.subKeys();
				while(keysRc.hasMoreElements()) {
					chiave  = (String) keysRc.nextElement();
					if (chiave.substring(0,3).equals(rrr)) { return true; }
				}
			}
		}
		return false;
	}


	/**
	 * Verifica se una determinato quadro riga modulo puo' esistere.
	 * 
	 * @param codice	quadro riga modulo
	 * @return esito positivo/negativo.
	 */
	public boolean esisteQuadroRigaModello(final String codice) {
		return esisteQuadroRigaModello(
				codice.substring(0,2), 
				codice.substring(2,5), 
				codice.substring(5,13));
	}


	/**
	 * Verifica se una determinato quadro riga modulo puo' esistere.
	 * 
	 * @param qq quadro.
	 * @param rrr riga.
	 * @param mmmmmmmm modulo.
	 * @return esito positivo/negativo.
	 */
	public boolean esisteQuadroRigaModello(final String qq, final String rrr, final String mmmmmmmm) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			if (elemM != null) {
				Enumeration<?> keysRc = elemM.subKeys();
				String chiave = null;
				while (keysRc.hasMoreElements()) {
					chiave  = (String) keysRc.nextElement();
					if (chiave.substring(0,3).equals(rrr)) { return true; }
				}
			}
		}
		return false;
	}


	/**
	 * Ricava il primo modulo della dichiarazione tra tutti i quadri.
	 * @return primo modulo.
	 */
	public int firstModulo() {
		Enumeration<?> keysM;
		// If every quadro has no moduli, the starting value 99999999 is returned as it is, not 0.
		int moduloMin = 99999999;
		if (subElements.isEmpty()) {
			return 0;
		} else {
			Enumeration<?> qs = subElements.elements();
			while(qs.hasMoreElements()) {
				DicQuadro elemQ = (DicQuadro) qs.nextElement();
				keysM = elemQ.subKeys();
				while(keysM.hasMoreElements()) {
					// Modulo keys must be numeric, because a key that is not a number throws here.
					int modulo = Integer.parseInt((String) keysM.nextElement());
					if (modulo < moduloMin) { moduloMin = modulo; }
				}
			}
			return moduloMin;
		}
	}

	
	/**
	 * Ritorna il campo dati.
	 * 
	 * @return valore dei flags di telem.
	 */
	public String getFlagsTelem() {
		return fieldFlagsTelem;
	}

	
	/**
	 * Restituisce il quadro.
	 * 
	 * @param qq quadro richiesto.
	 * @return il quadro.
	 */
	public DicQuadro getQuadro(final String qq) {
		return (DicQuadro) getSubElement(qq);
	}


	/**
	 * Setta il quadro.
	 * 
	 * @param qq	quadro
	 * @param quadro	quadro
	 */
	public void setQuadro(final String qq, final DicQuadro quadro) {
		setSubElement(qq, quadro);
	}


	/**
	 * Definisce la chiave dato il campo.
	 * 
	 * @param c	dato di cui ricavare la chiave
	 * @return la chiave ricavata
	 */
	@Override
	protected String getSubKeyFrom(final Campo c) {
		return c.getQuadro();
	}

	
	/**
	 * Ricava vero se esiste un valore del campo.
	 * 
	 * @return	vero se esiste un valore del campo.
	 */
	@Override
	protected boolean hasFieldValues() {
		// The declaration holds only quadri and never values directly, so searches on values go
		// through its children.
		return false;
	}


	/**
	 * Ricava il totale numero di moduli presenti nella dichiarazione, inteso come 
	 * il modulo con il progressivo più alto tra tutti i moduli dei vari quadri.
	 * 
	 * @return totale dei moduli presenti nella dichiarazione
	 */
	public int maxModuli() {
		Enumeration<?> keysM;
		// 0 is returned when there are no quadri or no moduli.
		int modulo, moduloMax = 0;
		if (subElements.isEmpty()) {
			return 0;
		} else {
			Enumeration<?> qs = subElements();
			while(qs.hasMoreElements()) {
				DicQuadro elemQ = (DicQuadro) qs.nextElement();
				keysM = elemQ.subKeys();
				while(keysM.hasMoreElements()) {
					modulo = Integer.parseInt((String) keysM.nextElement());
					if (modulo > moduloMax) {
						moduloMax = modulo;
					}
				}
			}
			return moduloMax;
		}
	}

	
	/**
	 * Ritorna il totale numero di moduli di un quadro, inteso come
	 * il modulo con il progressivo più alto tra tutti i moduli di quadro.
	 * 
	 * @param qq quadro da verificare
	 * @return numero di moduli presenti nel quadro.
	 */
	public int maxModuliDaQuadro(final String qq) {
		Enumeration<?> keysM;
		int modulo, moduloMax = 0;
		if (subElements.isEmpty()) {
			return 0;
		} else {
			DicQuadro elemQ = (DicQuadro) getSubElement(qq);
			if (elemQ != null) {
				keysM = elemQ.subKeys();
				while(keysM.hasMoreElements()) {
					modulo = Integer.parseInt((String) keysM.nextElement());
					if (modulo > moduloMax) { moduloMax = modulo; }
				}
			}
			return moduloMax;
		}
	}

	
	/**
	 * Ricava il totale numero di moduli presenti in un quadro di un determinato rigo e colonna
	 * inteso come il modulo con il progressivo più alto tra tutti i moduli di riga e colonna.
	 * 
	 * @param qq quadro da verificare
	 * @param rrr riga da verificare
	 * @param ccc colonna da verificare
	 * @return numero di moduli presenti nel quadro per quella data riga.
	 */
	public int maxModuliDaQuadroRigaColonna(final String qq, final String rrr, final String ccc) {
		int modulo, moduloMax = 0;
		if (subElements.isEmpty()) {
			return 0;
		} else {
			Vector<?> elementi = ricavaCampoDaQuadro(qq);
			Campo campo;
			for(Iterator<?> iter = elementi.iterator(); iter.hasNext();) {
				campo = (Campo) iter.next();
				if (campo.getRiga().equals(rrr) && campo.getColonna().equals(ccc)) {
					modulo = Integer.parseInt(campo.getNumModello());
					if (modulo > moduloMax) { moduloMax = modulo; }
				}
			}
		}
		return moduloMax;
	}


	/**
	 * Ricava il totale numero di moduli presenti in un quadro di un determinato rigo
	 * inteso come il modulo con il progressivo più alto tra tutti i moduli di riga.
	 * 
	 * @param qq quadro da verificare
	 * @param rrr riga da verificare
	 * @return numero di moduli presenti nel quadro per quella data riga.
	 */
	public int maxModuliDaQuadroRiga(final String qq, final String rrr) {
		int modulo, moduloMax = 0;
		if (subElements.isEmpty()) {
			return 0;
		} else {
			Vector<?> elementi = ricavaCampoDaQuadro(qq);
			Campo campo;
			for(Iterator<?> iter = elementi.iterator(); iter.hasNext();) {
				campo = (Campo) iter.next();
				if (campo.getRiga().equals(rrr)) {
					modulo = Integer.parseInt(campo.getNumModello());
					if (modulo > moduloMax) { moduloMax = modulo; }
				}
			}
		}
		return moduloMax;
	}


	/**
	 * Ricava il numero di riga di un modulo di un quadro.
	 * 
	 * @param qq	quadro
	 * @param mmmmmmmm	modulo
	 * @return	numero di riga di un modulo di un quadro
	 */
	public int maxRigaDaQuadroModulo(final String qq, final String mmmmmmmm) {
		int riga, rigaMax = 0;
		if (subElements.isEmpty()) {
			return 0;
		} else {
			DicQuadro elemQ = (DicQuadro) getSubElement(qq);
			if (elemQ != null) {
				DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
				if (elemM != null) {
					Enumeration<?> keysRC = elemM.subKeys();
					while(keysRC.hasMoreElements()) {
						// Row keys are expected to start with three digits. Any other prefix makes
						// parseInt throw.
						riga = Integer.parseInt(((String) keysRC.nextElement()).substring(0,3));
						if (riga > rigaMax) { rigaMax = riga; }
					}
				}
			}
		}
		return rigaMax;
	}

	/**
	 * Ricava il numero di riga di un modulo di un quadro.
	 * 
	 * @param qq	quadro
	 * @param mmmmmmmm	modulo
	 * @return	numero di riga di un modulo di un quadro
	 */
	public int maxRigaDaQuadroModuloAlfa(final String qq, final String mmmmmmmm) {
		int riga, rigaMax = 0;
		if (subElements.isEmpty()) {
			return 0;
		} else {
			DicQuadro elemQ = (DicQuadro) getSubElement(qq);
			if (elemQ != null) {
				DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
				if (elemM != null) {
					Enumeration<?> keysRC = elemM.subKeys();
					String value = null;
					String progressivoRiga = null;
					while (keysRC.hasMoreElements()) {
						value = (String) keysRC.nextElement();
						// A leading non-digit is skipped by trying the suffixes from positions 0,
						// 1 and 2. If none of them is numeric, the last suffix reaches parseInt
						// and a NumberFormatException is thrown.
						for (int posizione = 0; posizione < 3; posizione++) {
							progressivoRiga  = value.substring(posizione, 3);		
							if (Util.isNumericoAssoluto(progressivoRiga)) break;
						}
						riga = Integer.parseInt(progressivoRiga);
						if (riga > rigaMax) { rigaMax = riga; }
					}
				}
			}
		}
		return rigaMax;
	}


	/**
	 * Crea un nuovo sottoelemnto.
	 * 
	 * @return nuovo sotto elemento
	 */
	@Override
	protected Object newSubElement() {
		return new DicQuadro();
	}

	/**
	 * Ottimizza gli indici di riga di una lista, con campi in colonne predefinite,
	 * compattando i dati con il numero di righe specificato.
	 * 
	 * @param quadro quadro.
	 * @param daRiga da riga
	 * @param aRiga a riga
	 * @param indCols indici colonne
	 */
	public void ottimizzaRigheInLista(
			final String quadro, 
			final int daRiga, 
			final int aRiga, 
			final String[] indCols) {
		Vector<?> vCampi = null;
		Vector<Campo[]> tabRighe = new Vector<Campo[]>();
		Campo[] recRiga = new Campo [indCols.length];
		int lastRiga = -1;
		int imod = 0;
		// molteplicita is the number of rows per modulo in the output. With daRiga 1 and aRiga 4
		// it is 4.
		int molteplicita = aRiga - daRiga + 1;
		// riempimento
		do {
			// Moduli are read with keys 00000001, 00000002 and so on, and the first one that is
			// missing ends the loop. Moduli after a gap are never compacted.
			vCampi = ricavaCampi (quadro, null, null, Util.formNum(8, ++imod), true);
			if (vCampi.isEmpty()) { break; }
			lastRiga = -1;
			for (int c = 0; c < vCampi.size(); c++) {
				Campo campo = (Campo)vCampi.elementAt(c);
				int currRiga = Integer.parseInt(campo.getRiga());
				// Rows outside daRiga..aRiga, and columns not listed in indCols, are left where
				// they are.
				if (currRiga < daRiga || currRiga > aRiga) { continue; }
				String currCol = campo.getColonna();
				int icol = -1;
				for (int ic=0; ic<indCols.length; ic++) {
					if (indCols[ic].equals(currCol)) { icol = ic; }
				}
				if (icol == -1) { continue; }
				// A row with a higher number starts a new record. The previous record is kept only
				// if at least one of its cells is set. This depends on the sorted order of
				// ricavaCampi, which puts row before column inside a modulo.
				if (currRiga > lastRiga) {
					for (int rr=0; rr<recRiga.length; rr++) {
						if (recRiga[rr] != null) {
							tabRighe.addElement(recRiga);
							break;
						}
					}
					recRiga = new Campo[indCols.length];
					lastRiga = currRiga;
				}
				recRiga[icol] = campo;
				// Every field taken in is removed first and rewritten during the unload step, so
				// the block comes back packed with no empty rows.
				eliminaCampo(campo);
			} // for (c)
		} while (true);
		// This flushes the last record, which the loop above never stored.
		for (int rr=0; rr<recRiga.length; rr++) {
			if (recRiga[rr] != null) {
				tabRighe.addElement(recRiga);
				break;
			}
		}
		// scarico
		for (int r=0; r<tabRighe.size(); r++) {
			recRiga = tabRighe.elementAt(r);
			for (int rr=0; rr<recRiga.length; rr++) {
				if (recRiga[rr] != null) {
					// Record r goes to row daRiga + r%molteplicita of modulo r/molteplicita+1.
					// With daRiga 1 and molteplicita 4, record 5 lands in row 002 of modulo
					// 00000002.
					String nuovoCod = quadro +
							Util.formNum(3, daRiga + r % molteplicita) +
							Util.formNum(3, indCols[rr]) +
							Util.formNum(8, r / molteplicita + 1);
					scriviValoreCampo(nuovoCod, recRiga[rr].getValore());
				}
			}
		}
	}
	
	
	/**
	 * Cambia la numericità del rigo per i moduli.
	 * Esempio, da un rigo con 20 moduli a un rigo con 10 (quindi 40 righi in tutto) 
	 * o viceversa.
	 * 
	 * @param quadro quadro da manipolare
	 * @param rigaIniziale rigo iniziale
	 * @param numRigheIniziali numero di righe iniziali
	 * @param numRigheFinali numero di righe finali.
	 */
	public void cambiaNumericitaRigoModulo(
			final String quadro, 
			final int rigaIniziale, 
			final int numRigheIniziali, 
			final int numRigheFinali) {

		//Recupero tutti i campi
		Vector<Campo> elem = this.ricavaCampoDaQuadro(quadro);

		//Creo un arraylist temporaneo per inserire i campi rinumerati
		ArrayList<Campo> nuoviCampi = new ArrayList<Campo>();

		for (Iterator<Campo> iter = elem.iterator(); iter.hasNext();) {
			Campo campo = iter.next();

			int riga = Integer.parseInt(campo.getRiga());
			int modulo = Integer.parseInt(campo.getNumModello());

			//Se la riga è compresa tra riga iniziale e ultima riga del blocco
			if (rigaIniziale <= riga && riga < rigaIniziale + numRigheIniziali) {
				// Rows are numbered as if one modulo followed another. This formula holds only
				// when rigaIniziale is 1, because riga is not made relative to rigaIniziale.
				// Example: numRigheIniziali 20, modulo 2, riga 3 gives 20*1+3 = 23.
				int rigoAssoluto = numRigheIniziali * (modulo -1) + riga; 
											
				// Example continued with numRigheFinali 10: nuovaRiga = 22%10+1 = 3 and
				// nuovoModulo = 22/10+1 = 3.
				int nuovaRiga = ((rigoAssoluto -1) % numRigheFinali) + 1;
				int nuovoModulo = ((rigoAssoluto - 1) / numRigheFinali) + 1;
				
				Campo nuovoCampo = new Campo(
								quadro, 
								Util.formNum(3, nuovaRiga),
								campo.getColonna(), 
								Util.formNum(8, nuovoModulo),
								campo.getValore());
				nuoviCampi.add(nuovoCampo);
				
				this.eliminaCampo(campo);
			}
		}

		//Solo a questo punto riaggiungo tutti i campi nella struttura dati
		for (Iterator<Campo> iter = nuoviCampi.iterator(); iter.hasNext();) {
			Campo c = iter.next();
			this.addField(c);
		}
	}
	
	
	/**
	 * Prende il valore di un campo.
	 * 
	 * @param c	campo
	 * @return	valore campo
	 */
	public String prendiValoreCampo(final Campo c) {
		// A missing field is returned as "0", never as null. This is why callers compare the
		// result with "0".
		String out = getField(c);
		return (out==null) ? "0" : out;
	}


	/**
	 * Prende il valore di un campo.
	 * 
	 * @param qqrrrcccmmmmmmmm	quadro-rigo-collona-modulo
	 * @return	valore campo
	 */
	public String prendiValoreCampo(final String qqrrrcccmmmmmmmm) {
		return prendiValoreCampo(new Campo(qqrrrcccmmmmmmmm, null));
	}
	


	/**
	 * Algoritmo implementativo del metodo di ordinamento rapido.
	 * 
	 * @param a array a quale applicare 
	 * @param lo0 indice limite inferiore
	 * @param hi0 indice limite superiore
	 * @param v vettore originale da ordinare in accordo
	 */
	private static void quickSort(
			final CollationKey[] a, 
			final int lo0, 
			final int hi0, 
			final Vector<Campo> v) {
		int lo = lo0;
		int hi = hi0;

		// This is a Hoare-style partition around the middle key. After the loop, lo0..hi holds
		// keys no greater than the pivot and lo..hi0 keys no smaller. The bounds checks on lo and
		// hi keep the scans inside the range.
		if (hi0 > lo0) {

			/**
			 * Algoritmo della partizione.
			 */
			CollationKey mid = a[(lo0 + hi0) / 2];

			while (lo <= hi) {
				while (lo < hi0 && a[lo].compareTo(mid) < 0) { ++lo; }

				while (hi > lo0 && a[hi].compareTo(mid) > 0) { --hi; }

				if (lo <= hi) {
					// The same swap is applied to the Vector so that each Campo stays at the index
					// of its key.
					swap(a, lo, hi, v);
					++lo;
					--hi;
				}
			}

			if (lo0 < hi) { quickSort(a, lo0, hi, v); }

			if (lo < hi0) { quickSort(a, lo, hi0, v); }
		}
	}


	/**
	 * Ricerca i dati con la maschera: quadro+numeromodello+riga+colonna
	 * i dati sono cercati in tutti i sottoelementi.
	 * 
	 * @param q quadro (nullo o "??" per tutti)
	 * @param r riga (nulla o "???" per tutte)
	 * @param c colonna (nulla o "???" per tutte)
	 * @param m numero modello (nullo o "????????" per tutti)
	 * @return Vector&lt;Campo&gt; dei dati cercati.
	 */
	public Vector<Campo> ricavaCampi(final String q, final String r, final String c, final String m) {
		return ricavaCampi(q, r, c, m, false);
	}

	
	/**
	 * Ricerca i dati con la maschera: quadro+numeromodello+riga+colonna
	 * i dati sono cercati in tutti i sottoelementi.
	 * 
	 * @param q quadro (nullo o "??" per tutti)
	 * @param r riga (nulla o "???" per tutte)
	 * @param c colonna (nulla o "???" per tutte)
	 * @param m numero modello (nullo o "????????" per tutti)
	 * @param flagSort true per ricavare il risultato ordinato
	 * @return Vector&lt;Campo&gt; dei dati cercati.
	 */
	public Vector<Campo> ricavaCampi(
			final String q, 
			final String r, 
			final String c, 
			final String m, 
			final boolean flagSort) {
		Vector<Campo> v = new Vector<Campo>();
		String q2 = (q==null) ? "??" : q;
		String r2 = (r==null) ? "???" : r;
		String c2 = (c==null) ? "???" : c;
		String m2 = (m==null) ? "????????" : m;
		// Null parts become masks of "?" of the matching length, which match everything.
		searchForFields(new Campo(q2, r2, c2, m2, ""), v, "");
		if (flagSort) { sort(v); }
		return v;
	}
	
	/**
	 * Restituisce tutti i campi di un quadro.
	 * 
	 * @param qq quadro di cui estrarre i campi.
	 * @return vettore di campia.
	 */	
	public Vector<Campo> ricavaCampoDaQuadro(final String qq) {
		Vector<Campo> elementi = new Vector<Campo>();
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
	    if (elemQ == null) {
	    	return elementi;
	    }
		Enumeration <String> keysM = elemQ.subKeys();
	    while (keysM.hasMoreElements()) {
	    	String mmmmmmmm = keysM.nextElement();
	    	DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
	    	Enumeration <String> keysRc = elemM.subKeys();
	    	while (keysRc.hasMoreElements()) {
	    		String rrrccc = keysRc.nextElement();
	    		String valore = (String) elemM.getSubElement(rrrccc);
	    		elementi.addElement(new Campo(qq, rrrccc.substring(0,3), rrrccc.substring(3,6), mmmmmmmm, valore));
	    	}
	    }
		return elementi;
	}
	

	/**
	 * Restituisce tutti i campi della dichiarazione; si interrompe al primo
	 * quadro non presente.
	 * 
	 * @return vettore di campi della dichiarazione.
	 */
	public Vector<Campo> ricavaCampi() {
		Vector<Campo> elementi = new Vector<Campo>();
		Vector<String> qqs = ricavaQuadri();
		for (String qq : qqs) {
			DicQuadro elemQ = (DicQuadro) this.getSubElement(qq);
			// Because the keys come from subKeys, a null here can only happen through concurrent
			// changes. In that case the fields gathered so far are returned, as the Javadoc says.
			if (elemQ == null) {
				return elementi;
			}
			Enumeration <String> keysM = elemQ.subKeys();
			while (keysM.hasMoreElements()) {
				String mmmmmmmm = keysM.nextElement();
				DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
				Enumeration <String> keysRc = elemM.subKeys();
				while (keysRc.hasMoreElements()) {
					String rrrccc = keysRc.nextElement();
					String valore = (String) elemM.getSubElement(rrrccc);
					elementi.addElement(new Campo(qq, rrrccc.substring(0,3), rrrccc.substring(3,6), mmmmmmmm, valore));
				}
			}
		}
		return elementi;
	}


	/**
	 * Restituisce tutti i campi della dichiarazione.
	 * 
	 * @return lista di campi della dichiarazione.
	 */
	public List<Campo> getCampi() {
		List<Campo> elementi = new ArrayList<>();
		List<String> qqs = ricavaQuadri();
		for (String qq : qqs) {
			DicQuadro elemQ = (DicQuadro) this.getSubElement(qq);
			// Unlike ricavaCampi(), a missing quadro is skipped and the rest are still collected.
			if (elemQ == null) {
				continue;
			}
			Map<String, Object> subEntriesM = elemQ.subEntries();
			for (Map.Entry<String, Object> entryM : subEntriesM.entrySet()) {
				String mmmmmmmm = entryM.getKey();
				DicModulo elemM = (DicModulo) entryM.getValue();
				Map<String, Object> subEntriesRc = elemM.subEntries();
				for (Map.Entry<String, Object> entryRc : subEntriesRc.entrySet()) {
					String rrrccc = entryRc.getKey();
					String valore = (String) entryRc.getValue();
					elementi.add(new Campo(qq, rrrccc.substring(0,3), rrrccc.substring(3,6), mmmmmmmm, valore));
				}
			}
		}
		return elementi;
	}


	/**
	 * Restituisce l'elenco dei moduli di un quadro in argomento ordinati per progressivo crescente.
	 * 
	 * @param qq quadro
	 * @return lista di moduli.
	 */
	public Vector<String> ricavaModuliDaQuadro(final String qq) {
		Vector<String> elementi = new Vector<String>();
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
	    if (elemQ == null) {
	    	return elementi;
	    }
		Enumeration <String> keysM = elemQ.subKeys();
	    while (keysM.hasMoreElements()) {
	    	elementi.addElement(keysM.nextElement());
	    }
	    // A bubble sort on the numeric value of each key, so "00000010" comes after "00000002"
	    // whatever string form the keys have. It stops after a pass with no swaps.
	    boolean flagUscita = true;
	    while(flagUscita && elementi.size() > 1) {
	    	flagUscita = false;
	    	for(int i=0; i < elementi.size()-1; i++) {
	    		if (Integer.parseInt(elementi.elementAt(i)) > 
	    		    Integer.parseInt(elementi.elementAt(i+1))) {
	    			String appo = elementi.elementAt(i);
	    			elementi.setElementAt(elementi.elementAt(i+1), i);
	    			elementi.setElementAt(appo, i+1);
	    			flagUscita = true;
	    		}
	    	}
	    }
	    return elementi;

	}
	
	
	/**
	 * Restituisce tutti i quadri di una determinata dichiarazione.
	 * 
	 * @return vettore di quadri.
	 */
	public Vector<String> ricavaQuadri() {
		Vector<String> elementi = new Vector<String>();
		String qq;
		Enumeration<String> l = subKeys();
		while (l.hasMoreElements()) {
			qq = l.nextElement();
			elementi.addElement(qq);
		}
		return elementi;
	}
	
	/**
	 * Restituisce un elenco di tutti gli oggetti con una determinata riga
	 * fissata in un quadro fissato, con i loro modelli.
	 * 
	 * @param qqrrr quadro e riga.
	 * @return vettore di valori.
	 */
	public Vector<String> ricavaValoreDaQuadroRiga(final String qqrrr) {
		return ricavaValoreDaQuadroRiga(qqrrr.substring(0,2), qqrrr.substring(2,5));
	}


	/**
	 * Restituisce un elenco di tutti gli oggetti con una determinata riga
	 * fissata in un quadro fissato, con i loro modelli.
	 * 
	 * @param qq quadro.
	 * @param rrr riga.
	 * @return vettore valori.
	 */
	public Vector<String> ricavaValoreDaQuadroRiga(final String qq, final String rrr) {
		Vector<String> elementi = new Vector<String>();
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
	    if (elemQ == null) {
	    	return elementi;
	    }
		Enumeration<String> keysM = elemQ.subKeys();
		String mmmmmmmm, rrrccc, valore;
	    while (keysM.hasMoreElements()) {
	    	mmmmmmmm = keysM.nextElement();
	    	DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
	    	Enumeration <String> keysRc = elemM.subKeys();
	    	while (keysRc.hasMoreElements()) {
	    		rrrccc = keysRc.nextElement();
	    		if (rrrccc.substring(0,3).equals(rrr)) {
		    		valore = (String) elemM.getSubElement(rrrccc);
		    		// The 8-character modulo code is put in front of the value, so callers can
		    		// split the two apart at position 8.
		    		elementi.addElement(mmmmmmmm + valore);
	    		}
	    	}
	    }
		return elementi;
	}


	/**
	 * Restituisce un elenco di tutti gli oggetti con una determinata riga
	 * e colonna fissata in un quadro fissato, con i loro modelli.
	 * 
	 * @param qqrrrccc quadro, riga, colonna.
	 * @return vettore dei valori.
	 */
	public Vector<String> ricavaValoreDaQuadroRigaCol(final String qqrrrccc) {
		return ricavaValoreDaQuadroRigaCol(
				qqrrrccc.substring(0,2), 
				qqrrrccc.substring(2,5), 
				qqrrrccc.substring(5,8));
	}


	/**
	 * Restituisce un elenco di tutti gli oggetti con una determinata riga
	 * e colonna fissata in un quadro fissato, con i loro modelli.
	 * 
	 * @param qq quadro.
	 * @param rrr riga.
	 * @param ccc colonna.
	 * @return vettore valori.
	 */
	public Vector<String> ricavaValoreDaQuadroRigaCol(final String qq, final String rrr, final String ccc) {
		Vector<String> elementi = new Vector<String>();
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
	    if (elemQ == null) {
	    	return elementi;
	    }
		Enumeration<String> keysM = elemQ.subKeys();
		String mmmmmmmm, elemrc;
	    while (keysM.hasMoreElements()) {
	    	mmmmmmmm = keysM.nextElement();
	    	DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
	    	elemrc = (String) elemM.getSubElement(rrr + ccc);
	    	if (elemrc != null) {
	    		elementi.addElement(mmmmmmmm + elemrc);
	    	}
	    }
		return elementi;
	}

	/**
	 * Ricerca i dati con la maschera: quadro+numeromodello+riga+colonna
	 * i dati sono cercati in tutti i sottoelementi.
	 * @param q quadro (nullo o "??" per tutti)
	 * @param r riga (nulla o "???" per tutte)
	 * @param c colonna (nulla o "???" per tutte)
	 * @param m numero modello (nullo o "????????" per tutti)
	 * @return Vector&lt;Object&gt; dei dati cercati
	 */
	public Vector<Object> ricavaValoriCampi(
			final String q, 
			final String r, 
			final String c, 
			final String m) {
		Vector<Object> v = new Vector<Object>();
		String q2 = (q==null) ? "??" : q;
		String r2 = (r==null) ? "???" : r;
		String c2 = (c==null) ? "???" : c;
		String m2 = (m==null) ? "????????" : m;
		searchForFieldValues(new Campo(q2, r2, c2, m2, ""), v);
		return v;
	}

	/**
	 * Restituisce un elenco di tutti i valori diversi degli oggetti
	 * con una determinata colonna e riga fissata in un quadro
	 * fissato, con i loro modelli. 
	 * 
	 * @param qqrrrccc quadro, riga, colonna.
	 * @return vettore valori.
	 */
	public Vector<String> ricavaValoriDiversiDaQuadroRigaCol(final String qqrrrccc) {
		return ricavaValoriDiversiDaQuadroRigaCol(
				qqrrrccc.substring(0,2), 
				qqrrrccc.substring(2,5), 
				qqrrrccc.substring(5,8));
	}


	/**
	 * Restituisce un elenco di tutti i valori diversi degli oggetti
	 * con una determinata colonna e riga fissata in un quadro
	 * fissato, con i loro modelli. 
	 * 
	 * @param qq quadro.
	 * @param rrr riga.
	 * @param ccc colonna.
	 * @return vettore valori diversi compatibili.
	 */
	public Vector<String> ricavaValoriDiversiDaQuadroRigaCol(final String qq, final String rrr, final String ccc) {
		Vector<String> elementi = new Vector<String>();
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
	    if (elemQ == null) {
	    	return elementi;
	    }
		Enumeration<String> keysM = elemQ.subKeys();
		String mmmmmmmm, valore;
	    while (keysM.hasMoreElements()) {
	    	mmmmmmmm = keysM.nextElement();
	    	DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
	    	valore = (String) elemM.getSubElement(rrr + ccc);
	    	// Duplicates are removed with equals on strings, so values that differ only in format,
	    	// such as "05" and "5", both stay.
	    	if (valore!=null && !elementi.contains(valore)) {
	    		elementi.addElement(valore);
	    	}
	    }
		return elementi;
	}
	
	/**
	 * Scrittura valore campo.
	 * 
	 * @param codice	da scrivere
	 * @param valore	valore campo
	 * @return	0=no opp.ne, 1=no modified, 2=no exist, 3=modified 
	 */
	public int scriviValoreCampo(final String codice, final double valore) {
		int out = 0;
		// A value of zero means the field should be deleted. Codes 2 and 3 only say whether a
		// field was actually removed, which shows as 3.
		if (valore == 0) { out = 2;	}
		// The double value is cut to a long, so fractional parts are lost. For example, 12.9 is
		// stored as "12".
		Campo c = new Campo(codice, String.valueOf((long)valore));
		String val = prendiValoreCampo(c);
		if (out == 2) {
			if (!val.equals("0")) {
				eliminaCampo(c);
				out = 3;
			}
		} else {
			// 1 means the field was missing before the write, 0 means it overwrote a value.
			// prendiValoreCampo reports a missing field as "0", so a stored "0" also counts as
			// missing.
			out = val.equals("0") ? 1 : 0;
			addField(c);
		}
		return out;
	}

	/**
	 * Scrittura valore campo.
	 * 
	 * @param codice	da scrivere
	 * @param valore	valore campo
	 * @return	0=no opp.ne, 1=no modified, 2=no exist, 3=modified 
	 */
	public int scriviValoreCampo(final String codice, final String valore) {
		return scriviValoreCampo(codice, valore, false);
	}
	
	/**
	 * Scrittura valore campo.
	 * 
	 * @param codice	da scrivere
	 * @param valore	valore campo
	 * @param accettaZero se naccettare campi con 0
	 * @return	0=no opp.ne, 1=no modified, 2=no exist, 3=modified 
	 */
	public int scriviValoreCampo(final String codice, final String valore, final boolean accettaZero) {
		int out = 0;
		// A blank value, or a numeric zero also written with commas such as "0,00", is treated as
		// a deletion unless accettaZero is set. Long.parseLong can overflow on long digit strings.
		if (valore.trim().length() == 0 || 
			(!accettaZero && Util.isNumericoAssoluto(valore) && Long.parseLong(valore)==0) ||
		    (!accettaZero && Util.isNumericoAssoluto(valore.replace(",", "")) && Long.parseLong(valore.replace(",", ""))==0)) { 
			out = 2; 
		}
		
		Campo c = new Campo(codice,valore);
		String val = prendiValoreCampo(c);
		if (out == 2) {
			if (!val.equals("0")) {
				eliminaCampo(c);
				out = 3;
			}
		} else {
			out = val.equals("0") ? 1 : 0;
			addField(c);
		}
		return out;
	}

	/**
	 * Setta il flag.
	 * @param flagsTelem
	 */
	public void setFlagsTelem(final String flagsTelem) {
		fieldFlagsTelem = flagsTelem;
	}
	

	/**
	 * Somma del contenuto degli indicatori dei moduli di una riga di un
	 * quadro assegnato. Il contenuto è sommato come valore numerico a 
	 * prescindere dall'effettiva dimensione contenuta negli indicatori.
	 * Usare questo metodo nel caso in cui non conosce esattamente, la
	 * dimensione del campo.
	 * 
	 * @param quadro	nome quadro
	 * @param riga	numero di riga
	 * @param mod   modulo
	 * @return long con il risultato della somma.
	 */
	public long sommaQuadroRigaModulo(
			final String quadro, 
			final String riga, 
			final String mod) {
		
		long somma = 0L;
		DicQuadro elemQ = (DicQuadro) getSubElement(quadro);
		if (elemQ != null) {
			DicModulo elemM = (DicModulo)elemQ.getSubElement(mod);
			if (elemM != null) {
				Enumeration<?> keysRc = elemM.subKeys();
				String chiave = null;
				while (keysRc.hasMoreElements()) {
					chiave  = (String)keysRc.nextElement();
					if (chiave.substring(0,3).equals(riga)) {
						// Every value in the row must parse as a long, otherwise a
						// NumberFormatException is thrown. Overflow is not detected.
						somma += Long.parseLong((String) elemM.getSubElement(chiave));
					}
				}
			}
		
		}
		return somma;
	}
	
	
	/**
	 * Ordinamento della struttura dati in base ai quadri, modulo, riga e colonna.
	 * 
	 * @param dirList vettore campi
	 */
	public static void sort(final Vector<Campo> dirList) {
		// A null or empty list is left as it is.
		if (dirList == null || dirList.size() <= 0) {
			return;
		}

        Collator collator = Collator.getInstance();
	
		// Usa il CollationKey una sola volta
        Campo c;
		// Each key is built once from quadro+modulo+riga+colonna, so the comparisons during
		// sorting use precomputed CollationKeys. The order follows the default locale's Collator,
		// not plain character codes.
		CollationKey[] keys = new CollationKey[dirList.size()];
		for (int i = 0; i < dirList.size(); i++) {
			c = dirList.elementAt(i);
			keys[i] = collator.getCollationKey(new StringBuffer(c.fieldQuadro).
					append(c.fieldNumModello).append(c.fieldRiga).append(c.fieldColonna).toString());
		}
		// The keys and the Vector are swapped in step, so dirList is sorted in place.
		quickSort(keys, 0, dirList.size() - 1, dirList);
	}

	
	/**
	 * Implementazione dello scambio elementi nell'array.
	 * @param a array
	 * @param i indice solg. 1
	 * @param j indice solg. 2
	 * @param v vettore originale da ordinare in accordo
	 */
	private static void swap(
			final CollationKey[] a, 
			final int i, 
			final int j, 
			final Vector<Campo> v) {
		CollationKey T;
		T = a[i];
		a[i] = a[j];
		a[j] = T;
		Campo c = v.elementAt(i);
		v.setElementAt(v.elementAt(j), i);
		v.setElementAt(c, j);
	}
	
	/**
	 * Metodo per la conversione inversa del tostring
	 * dichiarazione.
	 * 
	 * @param xml dichiarazione in formato xml
	 */
	public void fromString(final String xml) {
		
		// Each tag name is prefixed with "X" so names that begin with a digit become valid XML;
		// the prefix is dropped again below with substring(1). The root wrapper lets the three
		// levels quadro, modulo and riga+colonna sit under one document element.
		String ret = "<root>" + xml.replaceAll("<(/?)(\\w+)>", "<$1X$2>") + "</root>";
		
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Nessuna DTD: evita la risoluzione di entità esterne
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			ByteArrayInputStream input = new ByteArrayInputStream(ret.getBytes("UTF-8"));
			Document document = builder.parse(input);
			
			Element root = document.getDocumentElement();
			NodeList nodes = root.getChildNodes();
			
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);
				
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element element = (Element) node;
					String q = element.getTagName();
					
					NodeList nodes2 = node.getChildNodes();
					
					// Modulo
					for (int j = 0; j < nodes2.getLength(); j++) {
						Node node2 = nodes2.item(j);
						
						if (node2.getNodeType() == Node.ELEMENT_NODE) {
							element = (Element) node2;
							String m = element.getTagName();
							
							NodeList nodes3 = node2.getChildNodes();
							
							// Rc
							for (int k = 0; k < nodes3.getLength(); k++) {
								Node node3 = nodes3.item(k);
								
								if (node3.getNodeType() == Node.ELEMENT_NODE) {
									element = (Element) node3;
									String rc = element.getTagName();
									String value = element.getTextContent();
									// The code is rebuilt in the order quadro + riga/colonna +
									// modulo, the layout that Campo(String, String) reads, even
									// though the XML nests modulo above riga/colonna.
									String codice = q.substring(1) + rc.substring(1) + m.substring(1);
									// Values go through the zero-dropping write, so an empty or
									// zero value removes the field instead of storing it.
									this.scriviValoreCampo(codice, value);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// A parse failure is only printed. Fields written before the failure stay in place, so
			// the object can be left partly loaded.
			e.printStackTrace();
		}
	}

	
	/**
	 * Cambia la numericità del rigo per i moduli:
	 * esempio, da un rigo con 20 moduli a un rigo con 10 (quindi 40 righi in tutto) 
	 * o viceversa. Differenza da quello sopra: le righe iniziale e finale sono diverse.
	 * 
	 * @param quadro quadro da manipolare
	 * @param rigaIniziale rigo iniziale
	 * @param numRigheIniziali numero di righe iniziali
	 * @param quadroFinale quadro finale del nuovo elemento.
	 * @param rigaFinale riga nel quadro finale.
	 * @param numRigheFinali numero di righe finali.
	 */
	public void cambiaQuadroRigoModulo(
			final String quadro, 
			final int rigaIniziale, 
			final int numRigheIniziali, 
			final String quadroFinale,
			final int rigaFinale,
			final int numRigheFinali) {

		//Recupero tutti i campi
		Vector<Campo> elem = this.ricavaCampoDaQuadro(quadro);

		//Creo un arraylist temporaneo per inserire i campi rinumerati
		ArrayList<Campo> nuoviCampi = new ArrayList<Campo>();

		for (Iterator<Campo> iter = elem.iterator(); iter.hasNext();) {
			Campo campo = iter.next();

			int riga = Integer.parseInt(campo.getRiga());
			int modulo = Integer.parseInt(campo.getNumModello());

			//Se la riga è compresa tra riga iniziale e ultima riga del blocco
			if (rigaIniziale <= riga && riga < rigaIniziale + numRigheIniziali) {
				// Unlike cambiaNumericitaRigoModulo, the row is taken relative to rigaIniziale.
				// Example: rigaIniziale 5, numRigheIniziali 20, modulo 2, riga 7 gives 20*1+7-5+1
				// = 23.
				int rigoAssoluto = numRigheIniziali * (modulo -1) + riga - rigaIniziale + 1;
											
				// Continuing the example with numRigheFinali 10 and rigaFinale 1: nuovaRiga =
				// 22%10+1 = 3 and nuovoModulo = 22/10+1 = 3.
				int nuovaRiga = ((rigoAssoluto -1) % numRigheFinali) + rigaFinale;
				int nuovoModulo = ((rigoAssoluto - 1) / numRigheFinali) + 1;
				
				Campo nuovoCampo = new Campo(
								quadroFinale, 
								Util.formNum(3, nuovaRiga),
								campo.getColonna(), 
								Util.formNum(8, nuovoModulo),
								campo.getValore());
				nuoviCampi.add(nuovoCampo);
				
				this.eliminaCampo(campo);
			}
		}

		//Solo a questo punto riaggiungo tutti i campi nella struttura dati
		for (Iterator<Campo> iter = nuoviCampi.iterator(); iter.hasNext();) {
			Campo c = iter.next();
			this.addField(c);
		}
	}
}
