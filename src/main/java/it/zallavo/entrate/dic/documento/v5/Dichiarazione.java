package it.zallavo.entrate.dic.documento.v5;

import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.ByteArrayInputStream;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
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
 *
 * Facade per gli elementi contenuti in una dichiarazione
 * 
 */
public class Dichiarazione extends DicElement {

	/** Numero di versione della classe. */
	private static final long serialVersionUID = 1923907017534140516L;
    /** Flags per la trasmissione telematica parziale. */
    protected String fieldFlagsTelem = "";

    /**
	 * Costruttore vuoto.
	 */
    public Dichiarazione() {
		// Empty constructor
	}
	
	/**
	 * @param subElements Elementi da trattare.
	 */
	public Dichiarazione(Hashtable<String, Object> subElements) {
		this.subElements = subElements;
	}
	
	/**
	 * Aggiunge un campo.
	 * @param obj Campo da aggiungere
	 */
	public void addElementSort(Object obj) {
		Campo c = (Campo) obj;
		addField(c);
	}
	
	/**
	 * Conta i parametri valorizzati.
	 * */
	public int contaValorizzati(String[] codici) {
		
		int cont = 0;
		
		for (int i = 0; i < codici.length; i++)
			if (esisteCampo(codici[i]))
				cont++;
		
		return cont;
		
	}
	
	/**
	 * Ritorna gli elementi.
	 * @return Oggetto da iterare
	 */
	public Enumeration<?> elementi() {
		return new DicEnumerator(this);
	}
	
	/**
	 * Ritorna gli elementi.
	 * @return Oggetto da iterare
	 */
	public Enumeration<?> elements() {
        return new DicEnumerator(this);
    }
	
	/**
	 * Metodo per eliminare un campo.<br>
	 * @param c Campo
	 */
    public void eliminaCampo(Campo c){
    	removeField(c);
    }
    
	/**
	 * Metodo per eliminare un quadro
	 * @param quadro codice quadro nel formato qq
	 */
	public void eliminaQuadro(String quadro) {
		subElements.remove(quadro);
	}
	
	/**
	 * Metodo per eliminare i campi di un certo modulo di una certo quadro<br>
	 * <b>precondizione</b>: lunghezza stringa uguale a 10<br>.
	 * @param codice codice nel formato qqmmmmmmmm
	 */
	public void eliminaQuadroModulo(String codice) {
		eliminaQuadroModulo(codice.substring(0, 2), codice.substring(2, 10));
	}
	
	/**
	 * Metodo per eliminare i campi di un certo modulo di una certo quadro.
	 * @param qq quadro
	 * @param mmmmmmmm modulo
	 */
	public void eliminaQuadroModulo(String qq, String mmmmmmmm) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null && elemQ.removeSubElement(mmmmmmmm))
			removeSubElement(qq);
	}
	
	/**
	 * Metodo per eliminare i campi di una certa riga di un certo modulo di una certo quadro<br>
	 * <b>precondizione</b>: lunghezza stringa uguale a 13.<br>
	 * @param codice codice nel formato qqmmmmmmmmrrr
	 */
	public void eliminaQuadroModuloRiga(String codice) {
		eliminaQuadroModuloRiga(codice.substring(0, 2), codice.substring(2,
				10), codice.substring(10, 13));
	}
	
	/**
	 * Metodo per eliminare i campi di una certa riga di un certo modulo di
	 * un certo quadro.
	 * @param qq quadro
	 * @param mmmmmmmm modulo
	 * @param rrr riga
	 */
	public void eliminaQuadroModuloRiga(String qq, String mmmmmmmm, String rrr) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			if (elemM != null) {
				Enumeration<?> keysRc = elemM.subKeys();
				String chiave;
				while (keysRc.hasMoreElements()) {
					chiave = (String) keysRc.nextElement();
					if (chiave.substring(0, 3).equals(rrr)) {
						removeField(new Campo(qq, rrr, chiave.substring(3),
								mmmmmmmm, null));
					}
				}
			}
		}

	}
	
	/**
	 * Metodo per eliminare i campi di una certa riga di un certo quadro<br>
	 * <b>precondizione</b>: lunghezza stringa uguale a 5.<br>.
	 * @param codice codice nel formato qqrrr
	 */
	public void eliminaQuadroRiga(String codice) {
		eliminaQuadroRiga(codice.substring(0, 2), codice.substring(2, 5));
	}
	
	/**
	 * Metodo per eliminare i campi di una certa riga di un certo quadro.<br>
	 * @param qq quadro
	 * @param rrr riga
	 */
	public void eliminaQuadroRiga(String qq, String rrr) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			String keyM;
			String chiave;
			DicModulo elemM;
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
	 * Metodo per eliminare il campo di una certa riga e colonna di un certo quadro in tutti i moduli<br>
	 * <b>precondizione</b>: lunghezza stringa uguale a 8.<br>.
	 * @param codice codice nel formato qqrrrccc
	 */
	public void eliminaQuadroRigaColonna(String codice) {
		eliminaQuadroRigaColonna(codice.substring(0, 2), codice.substring(2, 5),
				codice.substring(5, 8));
	}
	
	/**
	 * Metodo per eliminare il campo di una certa riga e colonna di un certo quadro in tutti i moduli.
	 * @param qq quadro
	 * @param rrr riga
	 * @param ccc colonna
	 */
	public void eliminaQuadroRigaColonna(String qq, String rrr, String ccc) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			String keyM;
			Enumeration<?> ms = elemQ.subKeys();
			while (ms.hasMoreElements()) {
				keyM = (String) ms.nextElement();
				removeField(new Campo(qq, rrr, ccc, keyM));
			}
		}
	}
	
	/**
	 * Verifica l'esistenza di almeno un campo.
	 * @param quadro quadro
	 * @param riga riga
	 * @param col colonna
	 * @param modulo modulo
	 * @return True se esistente, false altrimenti
	 */
	public boolean esisteAlmenoUnCampo(String quadro, String riga,
			String[] col, String modulo) {
		
		for (int i = 0; i < col.length; i++) {

			if (esisteCampo(quadro, riga, col[i], modulo))
				return true;
			
		}		
		
		return false;
		
	}
	
	/**
	 * Verifica l'esistenza di un campo
	 * @param c Campo da verificare
	 * @return True se esiste, false altrimenti
	 */
	public boolean esisteCampo(Campo c){
		return getField(c) != null;
	}

	/**
	 * Verifica l'esistenza di un campo in un modulo di un quadro<br>
	 * <b>precondizione</b>: lunghezza stringa uguale a 16.
	 * @param codice codice del campo nel formato qq|rrr|ccc|mmmmmmmm
	 * @return True se il campo esiste, false altrimenti
	 */
	public boolean esisteCampo(String codice) {
		return esisteCampo(new Campo(codice.substring(0, 2),
				codice.substring(2, 5), codice.substring(5, 8), codice
						.substring(8, 16)));
	}

	/**
	 * Verifica l'esistenza di un campo in un modulo di un quadro<br>
	 * <b>precondizione</b>: rrr di lunghezza 3, ccc di lunghezza 
	 * 3 e mmmmmmmm di lunghezza 8.
	 * @param qq quadro
	 * @param rrr riga
	 * @param ccc colonna
	 * @param mmmmmmmm modulo
	 * @return True se il campo esiste, false altrimenti
	 */
	public boolean esisteCampo(String qq, String rrr, String ccc,
			String mmmmmmmm) {
		return esisteCampo(new Campo(qq, rrr, ccc, mmmmmmmm));
	}
	
	/**
	 * Verifica se c'e' almeno un campo del modulo
	 * @param modulo codice del modulo
	 * @return true se, almeno, un campo e' valorizzato per il modulo
	 */
	public boolean esisteModulo(String modulo)
	{
		DicQuadro elemQ;
		Enumeration<?> qs = subElements.elements();
		while (qs.hasMoreElements())
		{
			elemQ = (DicQuadro) qs.nextElement();
			if (elemQ.esisteModulo(modulo))
				return true;
		}
		return false;
	}

	/**
	 * Verifica l'esistenza di tutti i campi ricercati
	 * @param quadro quadro;
	 * @param riga riga;
	 * @param col colonne;
	 * @param modulo modulo;
	 * @param esistenza True se si vuole verificare la presenza, false altrimenti.
	 * @return True se presenti/assenti tutti, false se presente almeno un campo tra quelli
	 *         per cui era richiesta l'assenza o se non presente almeno un campo tra quelli per cui 
	 *         era richiesta la presenza
	 */
	public boolean esistenzaTuttiCampi(String quadro, String riga,
			String[] col, String modulo, boolean esistenza) {
       for (int i = 0; i < col.length; i++) {

			if (esistenza && !esisteCampo(quadro, riga, col[i], modulo))
				return false;
			
			if (!esistenza && esisteCampo(quadro, riga, col[i], modulo))
				return false;
			
       }
		
        return true;
	}
	
	/**
	 * Verifica l'esistenza di un quadro.
	 * @param quadro codice quadro
	 * @return True se esistente, false altrimenti
	 */
	public boolean esisteQuadro(String quadro) {
        return containsSubKey(quadro);
	}

	/**
	 * Metodo per verificare se un modulo di un quadro esiste<br>
	 * <b>precondizione</b>: parametro di lunghezza pari a 10
	 * @param codice codice nel formato qqmmmmmmmm
	 * @return true se almeno un campo dei quadro-modulo esiste
	 */
	public boolean esisteQuadroModulo(String codice) {
		return esisteQuadroModulo(codice.substring(0, 2), codice.substring(2,
				10));
	}
	
	/**
	 * Metodo per verificare se un modulo di un quadro esiste.
	 * @param qq quadro
	 * @param mmmmmmmm modulo
	 * @return true se almeno un campo del modulo esiste
	 */
	public boolean esisteQuadroModulo(String qq, String mmmmmmmm) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		return (elemQ != null) ? elemQ.esisteModulo(mmmmmmmm) : false;
	}
	
	/**
	 * Metodo per verificare se un quadro-riga esiste<br>
	 * <b>precondizione</b>: parametro di lunghezza pari a 5
	 * @param codice codice nel formato qqrrr
	 * @return true se almeno un campo del quadro-riga esiste
	 */
	public boolean esisteQuadroRiga(String codice) {
		return esisteQuadroRiga(codice.substring(0, 2), codice.substring(2, 5));
	}

	/**
	 * Metodo per verificare se un quadro-riga esiste
	 * @param qq quadro
	 * @param rrr riga
	 * @return true se almeno un campo del quadro-riga esiste
	 */
	public boolean esisteQuadroRiga(String qq, String rrr) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		DicModulo elemM;
		String chiave;
		if (elemQ != null) {
			Enumeration<?> ms = elemQ.subElements();
			while (ms.hasMoreElements()) {
				elemM = (DicModulo) ms.nextElement();
				Enumeration<?> keysRc = elemM.subKeys();
				while (keysRc.hasMoreElements()) {
					chiave = (String) keysRc.nextElement();
					if (chiave.substring(0, 3).equals(rrr))
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Metodo per verificare se un quadro-riga di un certo modello esiste.
	 * <b>precondizione</b>: lunghezza stringa uguale 13
	 * @param codice codice nel formato qqrrrmmmmmmmm
	 * @return true se almeno un campo del quadro-riga esiste
	 */
	public boolean esisteQuadroRigaModello(String codice) {
		return esisteQuadroRigaModello(codice.substring(0, 2),
				codice.substring(2, 5), codice.substring(5, 13));
	}
	
	/**
	 * Metodo per verificare se un quadro-riga di un certo modello esiste
	 * @param qq quadro
	 * @param rrr riga
	 * @param mmmmmmmm modulo
	 * @return true se almeno un campo del quadro-riga esiste
	 */
	public boolean esisteQuadroRigaModello(String qq, String rrr,
										   String mmmmmmmm) {
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);

		if (elemQ != null) {
			DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			if (elemM != null) {
				Enumeration<?> keysRc = elemM.subKeys();
				String chiave;
				while (keysRc.hasMoreElements()) {
					chiave = (String) keysRc.nextElement();
					if (chiave.substring(0, 3).equals(rrr))
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * Recupera il primo modulo presente nella dichiarazione
	 *  - restituisce 99999999, se nessun quadro ha moduli
	 *  - restitusce 0, se non ci sono elementi nella dichiarazione
	 * @return il numero del primo modulo presente nella dichiarazione
	 */
	public int firstModulo() {
		int moduloMin = 99999999;

		if (subElements.isEmpty())
			return 0;

		DicQuadro elemQ = null;
		Enumeration<?> qs = subElements.elements();
		while (qs.hasMoreElements()) {
			elemQ = (DicQuadro) qs.nextElement();
			// Tutti i quadri della dichiarazione
		
			Enumeration<?> keysM = elemQ.subKeys();
			while (keysM.hasMoreElements()) {
				// Tutti i moduli del quadro
				int modulo = Integer.parseInt((String) keysM.nextElement());
				if (modulo < moduloMin)
					moduloMin = modulo;
			}
		}
		
		return moduloMin;
	}
	
	/**
	 * Ricava i flags per la trasmissione telematica parziale.
	 * @return Stringa di flags
	 */
	public String getFlagsTelem() {
        return fieldFlagsTelem;
    }
    
	/**
	 * @param qq Codice quadro
	 * @return Ritorna un quadro.
	 */
	public DicQuadro getQuadro(String qq) 
	{
		return (DicQuadro) getSubElement(qq);
	}
    
	/**
	 * Assegna un quadro.
	 * @param qq Codice quadro
	 * @param quadro Elemento
	 */
	public void setQuadro(String qq, DicQuadro quadro) 
    {
      setSubElement(qq, quadro);
    }
	
	/**
	 * @param c Campo
	 * @return Codice del quadro del campo
	 */
	@Override
	protected String getSubKeyFrom(Campo c) {
		return c.getQuadro();
	}
	
	/**
	 * @return Indica presenza di valori campo
	 */
	@Override
	protected boolean hasFieldValues() {
		return false;
	}
	
	/**
	 * Metodo per ottenere il numero di moduli massimo di tutta la dichiarazione.
	 * 
	 * @return massimo numero di moduli
	 */
	public int maxModuli() {
		int moduloMax = 0;
		
		if (subElements.isEmpty())
			return 0;
		
		Enumeration<?> qs = subElements();
		while (qs.hasMoreElements()) {
			DicQuadro elemQ = (DicQuadro) qs.nextElement(); // Tutti i quadri
															// della
															// dichiarazione
			int modulo;
			Enumeration<?> keysM = elemQ.subKeys();
			while (keysM.hasMoreElements()) {
				// Tutti i moduli del quadro
				modulo = Integer.parseInt((String) keysM.nextElement());
				
				if (modulo > moduloMax)
					moduloMax = modulo;
			}
		}
		
		return moduloMax;	
	}
	
	/**
	 * Metodo per ottenere il numero di moduli massimo di un quadro.
	 * 
	 * @param qq quadro
	 * @return massimo numero di moduli
	 */
	public int maxModuliDaQuadro(String qq) {
		int moduloMax = 0;

		if (subElements.isEmpty()) // nessun quadro
			return 0;

		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			int modulo;
			Enumeration<?> keysM = elemQ.subKeys();
			while (keysM.hasMoreElements()) {
				// Tutti i moduli del quadro
				modulo = Integer.parseInt((String) keysM.nextElement());
				if (modulo > moduloMax)
					moduloMax = modulo;
			}
		}
		return moduloMax;
	}
	
	/**
	 * Numero massimo di moduli di un quadro.
	 * 
	 * @param qq codice quadro
	 * @param rrr riga del quadro
	 * @param ccc colonna del quadro
	 * @return ritorna il numero di moduli massimo
	 */
	public int maxModuliDaQuadroRigaColonna(String qq, String rrr, String ccc) {
		int moduloMax = 0;

		if (subElements.isEmpty()) // nessun quadro
			return 0;

		// Creo un vector con tutti i campi del quadro
		Vector<Campo> elementi = ricavaCampoDaQuadro(qq);
		for (Campo campo : elementi) {
			if (campo.getRiga().equals(rrr) && campo.getColonna().equals(ccc)) {
				int modulo = Integer.parseInt(campo.getNumModello());

				if (modulo > moduloMax)
					moduloMax = modulo;
			}
		}

		return moduloMax;
	}

    /**
     * Metodo per ottenere il numero di moduli massimo di un quadro<br>
     * @param qq quadro
     * @param rrr riga del quadro
     * @return ritorna il numero di moduli massimo
     */
    public int maxModuliDaQuadroRiga(String qq, String rrr) {
        int moduloMax = 0;

        if (subElements.isEmpty()) // nessun quadro
            return 0;

        // Creo un vector con tutti i campi del quadro
        Vector<Campo> elementi = ricavaCampoDaQuadro(qq);
        for (Campo campo : elementi) {
            if (campo.getRiga().equals(rrr)) {
                int modulo = Integer.parseInt(campo.getNumModello());

                if (modulo > moduloMax)
                    moduloMax = modulo;
            }
        }

        return moduloMax;
    }

	/**
	 * Metodo per ottenere la riga massima di un certo modulo di un certo quadro.
	 * @param qq quadro
	 * @param mmmmmmmm modulo
	 * @return la riga massima del modulo del quadro
	 */
    public int maxRigaDaQuadroModulo(String qq, String mmmmmmmm) {

		if (subElements.isEmpty()) // nessun quadro
			return 0;

		int rigaMax = 0, riga;
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		
		if (elemQ != null) {
			DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);

			if (elemM != null) {
				Enumeration<?> keysRC = elemM.subKeys();
				
				while (keysRC.hasMoreElements()) {
					String chiave = (String) keysRC.nextElement();
					riga = Integer.parseInt(chiave.substring(0, 3));
					if (riga > rigaMax)
						rigaMax = riga;
				}
			}
		}
		return rigaMax;
	}

    /**
     * Metodo per ottenere la riga massima di un certo modulo di un certo quadro,
     * ignorando eventuali caratteri alfabetici iniziali nel codice riga<br>
     * @param qq quadro
     * @param mmmmmmmm modulo
     * @return la parte numerica massima delle righe di un certo modulo di un quadro
     */
    public int maxRigaDaQuadroModuloAlfa(String qq, String mmmmmmmm) {
        if (subElements.isEmpty()) // nessun quadro
            return 0;

        int rigaMax = 0;
        DicQuadro elemQ = (DicQuadro) getSubElement(qq);

        if (elemQ != null) {
            DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);

            if (elemM != null) {
                int posizione;
                String progressivoRiga;
                Enumeration<?> keysRC = elemM.subKeys();
                while (keysRC.hasMoreElements()) {
                    String value = (String) keysRC.nextElement();
                    posizione = 0;
                    progressivoRiga = null;
                    while (posizione < 3) {
                        progressivoRiga = value.substring(posizione, 3);
                        if (Util.isNumericoAssoluto(progressivoRiga)) {
                            break;
                        }
                        posizione++;
                    }
                    int riga = Integer.parseInt(progressivoRiga);
                    if (riga > rigaMax)
                        rigaMax = riga;
                }
            }
        }
        return rigaMax;
    }
	
	/**
	 * @return Nuovo quadro vuoto
	 */
	@Override
	protected Object newSubElement() {
		return new DicQuadro();
	}
	
    /**
     * Metodo per ottimizzare le righe in lista<br>
	 * <b>precondizione</b>: daRiga e aRiga di lunghezza 3
     * @param quadro quadro
     * @param daRiga riga di inizio della lista
     * @param aRiga riga di fine della lista
     * @param indCols indici delle colonne
     */
    public void ottimizzaRigheInLista(String quadro, int daRiga, int aRiga, String[] indCols) {

        Vector<Campo> vCampi = null;
        Vector<Campo[]> tabRighe = new Vector<Campo[]>();
        Campo[] recRiga = new Campo[indCols.length];

        int imod = 0,
            molteplicita = (aRiga - daRiga) + 1;
        // ciclo sui moduli
        while (true) {
            imod++;
            vCampi = ricavaCampi(quadro, null, null, Util.formNum(8, imod), true);
            if (vCampi.isEmpty())
                break;
            int lastRiga = -1;
            for (int c = 0; c < vCampi.size(); c++) {
                // campi del modulo corrente del quadro
                Campo campo = vCampi.elementAt(c);
                int currRiga = Integer.parseInt(campo.getRiga());
                if (currRiga < daRiga || currRiga > aRiga)
                    continue;
                // siamo nella lista
                String currCol = campo.getColonna();
                int icol = -1;
                for (int ic = 0; ic < indCols.length; ic++) {
                    if (indCols[ic].equals(currCol))
                        icol = ic;
                }
                if (icol == -1) // colonna non interessata
                    continue;
                // siamo su una colonna interessata
                if (currRiga > lastRiga) {
                    // salva e azzera recRiga
                    for (int rr = 0; rr < recRiga.length; rr++) {
                        if (recRiga[rr] != null) {
                            tabRighe.addElement(recRiga);
                            break;
                        }
                    }
                    recRiga = new Campo[indCols.length];
                    lastRiga = currRiga;
                }
                recRiga[icol] = campo;
                eliminaCampo(campo);
            }
        }
        for (int rr = 0; rr < recRiga.length; rr++) {
            if (recRiga[rr] != null) {
                tabRighe.addElement(recRiga);
                break;
            }
        }
        for (int r = 0; r < tabRighe.size(); r++) {
            recRiga = tabRighe.elementAt(r);
            for (int rr = 0; rr < recRiga.length; rr++) {
                if (recRiga[rr] != null) {
                    String nuovoCod = quadro + Util.formNum(3, daRiga + (r % molteplicita)) +
                                      Util.formNum(3, indCols[rr]) + Util.formNum(8, (r / molteplicita) + 1);
                    scriviValoreCampo(nuovoCod, recRiga[rr].getValore());
                }
            }
        }
    }

    /**
     * Ottimizzazione di righe in lista.
     * 
     * @param quadro
     *            quadro
     * @param daRiga
     *            riga di inizio della lista
     * @param aRiga
     *            riga di fine della lista
     * @param indCols
     *            indici delle colonne da cui leggere i dati
     * @param outCols
     *            indici delle colonne di destinazione
     */
    public void ottimizzaRigheInLista(String quadro, int daRiga, int aRiga, String[] indCols, String[] outCols) {

		if (indCols == null || outCols == null) {
			throw new IllegalArgumentException("indCols e outCols non possono essere null");
		} else if (indCols.length != outCols.length) {
			throw new IllegalArgumentException("indCols e outCols devono avere la stessa lunghezza");
		}

		Vector<Campo> vCampi = null;
		Vector<Campo[]> tabRighe = new Vector<Campo[]>();
		Campo[] recRiga = new Campo[indCols.length];

		int imod = 0, molteplicita = (aRiga - daRiga) + 1;
		// ciclo sui moduli
		while (true) {
			imod++;
			vCampi = ricavaCampi(quadro, null, null, Util.formNum(8, imod), true);
			if (vCampi.isEmpty())
				break;
			int lastRiga = -1;
			for (int c = 0; c < vCampi.size(); c++) {

				// campi del modulo corrente del quadro
				Campo campo = vCampi.elementAt(c);
				int currRiga = Integer.parseInt(campo.getRiga());

				if (currRiga >= daRiga && currRiga <= aRiga) {
					// siamo nella lista

					String currCol = campo.getColonna();
					int icol=-1;
					for (int ic = 0; ic < indCols.length; ic++) {
						if (indCols[ic].equals(currCol)) {
							icol = ic;
							break;
						}
					}
					if (icol == -1) // colonna non interessata
						continue;

					// siamo su una colonna interessata
					if (currRiga > lastRiga) {
						// salva e azzera recRiga
						for (int rr = 0; rr < recRiga.length; rr++) {
							if (recRiga[rr] != null) {
								tabRighe.addElement(recRiga);
								break;
							}
						}
						recRiga = new Campo[indCols.length];
						lastRiga = currRiga;

					}
					recRiga[icol] = campo;
					eliminaCampo(campo);
				}
			}
		}
		for (int rr = 0; rr < recRiga.length; rr++) {
			if (recRiga[rr] != null) {
				tabRighe.addElement(recRiga);
				break;
			}
		}
		for (int r = 0; r < tabRighe.size(); r++) {
			recRiga = tabRighe.elementAt(r);
			for (int rr = 0; rr < recRiga.length; rr++) {
				if (recRiga[rr] != null) {
					String nuovoCod = quadro + Util.formNum(3, daRiga + (r % molteplicita)) + Util.formNum(3, outCols[rr])
							+ Util.formNum(8, (r / molteplicita) + 1);
					scriviValoreCampo(nuovoCod, recRiga[rr].getValore());
				}
			}
		}

	}
    
    /**
	 * Metodo per cambiare la numericità di un rigo a moduli che va da numero_righa_iniziale fino a numero_riga_iniziale+numero_righe
	 * rimane compreso tra numero_riga_iniziale e numero_riga_iniziale+numero_righe dopo l'ottimizzazione.
	 * @param quadro quadro
	 * @param rigaIniziale Riga dove si inizia a calcolare la nuova numericità.
	 * @param numRigheIniziali Numero di righe per modulo iniziali.
	 * @param numRigheFinali	Numero di righe per modulo finali.
	 */
    public void cambiaNumericitaRigoModulo(String quadro, int rigaIniziale, int numRigheIniziali, int numRigheFinali){

        Vector<Campo> elem = ricavaCampoDaQuadro(quadro);
        ArrayList<Campo> nuoviCampi = new ArrayList<>();

        for (Campo campo : elem) {
            int riga = Integer.parseInt(campo.getRiga());
            int modulo = Integer.parseInt(campo.getNumModello());
            // Controllo che il campo stia nella zona da riattribuire
            if(rigaIniziale<=riga && riga<(rigaIniziale+numRigheIniziali)){
                // Controllo quale valore riportare nel nuovo quadro
                int rigoAssoluto = (numRigheIniziali * (modulo-1) + riga);

                // posso applicare la formula sotto solo dopo aver trovato quale sia la riga assoluta,
                // perche' per calcolare la nuova riga necessito del modulo (numRigheFinali * modulo)
                int nuovaRiga = ((rigoAssoluto -1) % numRigheFinali) + 1;
            	int nuovoModulo = ((rigoAssoluto -1) / numRigheFinali) + 1;

                // Creo nuovo campo
                Campo nuovoCampo = new Campo(quadro, Util.formNum(3, nuovaRiga), campo.getColonna(), Util.formNum(8, nuovoModulo), campo.getValore());
                nuoviCampi.add(nuovoCampo);

                eliminaCampo(campo);
            }
        }
        // Nuovi campi gestiti
        for (Campo campo : nuoviCampi) {
        	addField(campo);
		}
    }
    
    /**
	 * Metodo per cambiare un quadro rigo a modulo, rientrando in una determinata zona.
	 * @param quadro quadro
	 * @param rigaIniziale riga dove si inizia a calcolare la nuova numericità.
	 * @param numRigheIniziali Numero di righe per modulo iniziali.
	 * @param quadroFinale Quadro dove andare a scrivere le informazioni.
	 * @param rigaFinale Riga dove inizia la zona libera.
	 * @param numRigheFinali Numero di righe per modulo finali.
	 */
    public void cambiaQuadroRigoModulo(String quadro, int rigaIniziale, int numRigheIniziali, String quadroFinale, int rigaFinale, int numRigheFinali){
		
		Vector<Campo> elem = ricavaCampoDaQuadro(quadro);
		ArrayList<Campo> nuoviCampi = new ArrayList<>();
		
		for (Campo campo : elem) {
			int riga = Integer.parseInt(campo.getRiga());
			int modulo = Integer.parseInt(campo.getNumModello());
			// Controllo che il campo stia nella zona da riattribuire
			if(rigaIniziale<=riga && riga<(rigaIniziale+numRigheIniziali)){
				// Controllo quale valore riportare nel nuovo quadro
            	int rigoAssoluto = (numRigheIniziali * (modulo-1) + riga - rigaIniziale + 1);
            	int nuovaRiga = ((rigoAssoluto -1) % numRigheFinali) + rigaFinale;
            	int nuovoModulo = ((rigoAssoluto -1) / numRigheFinali) + 1;
                // Creo nuovo campo
            	Campo nuovoCampo = new Campo(quadroFinale, Util.formNum(3, nuovaRiga), campo.getColonna(), Util.formNum(8, nuovoModulo), campo.getValore());

				nuoviCampi.add(nuovoCampo);

				eliminaCampo(campo);
			}
		}
		// Nuovi campi gestiti
		for (Campo campo : nuoviCampi) {
			addField(campo);
		}
	}

	/**
	 * Ritorna il valore di un campo.
	 * @param c Elemento di cui ricavare il valore
	 * @return Valore, "0" altrimenti
	 */
	public String prendiValoreCampo(Campo c){
		
		String out = getField(c);
		
		return (out == null) ? "0" : out;

	}

	/**
	 * Ritorna il valore di un campo
	 * <b>precondizione</b>: lunghezza stringa pari a 16
	 * @param qqrrrcccmmmmmmmm codice del campo nel formato qq|rrr|ccc|mmmmmmmm
	 * @return valore campo
	 */
	public String prendiValoreCampo(String qqrrrcccmmmmmmmm) {
		return prendiValoreCampo(new Campo(qqrrrcccmmmmmmmm, null));
	}
	
	/**
	 * Ordina i campi
	 * @param a Chiavi di ordinamento
	 * @param lo0 indice dall'intervallo di elementi da ordinare
	 * @param hi0 indice alla fine dell'intervallo di elementi da ordinare
	 * @param v Lista campi
	 */
	private static void quickSort( CollationKey a[], int lo0, int hi0, Vector<Campo> v)
      {
        int lo = lo0;
        int hi = hi0;
        CollationKey mid;

        if ( hi0 > lo0)
        {
            /* Arbitrarily establishing partition element as the midpoint of
             * the array.
             */
            mid = a[(lo0 + hi0) / 2];

            // loop through the array until indices cross
            while( lo <= hi )
            {
              /* find the first element that is greater than or equal to 
               * the partition element starting from the left Index.
               */
              while (( lo < hi0) && ( a[lo].compareTo( mid) < 0))
                ++lo;

              /* find an element that is smaller than or equal to
               * the partition element starting from the right Index.
               */
              while(( hi > lo0) && ( a[hi].compareTo(mid) > 0))
                  --hi;
              
              // if the indexes have not crossed, swap
 
              if( lo <= hi)
              {
                swap(a, lo, hi, v);
                ++lo;
                --hi;
              }
 
            }

            // If the right index has not reached the left side of array
            // must now sort the left partition.
            if( lo0 < hi )
              quickSort( a, lo0, hi, v);
 
            // If the left index has not reached the right side of array
            // must now sort the right partition.
            if( lo < hi0 )
              quickSort( a, lo, hi0, v);
 
        }
 
      }

    /**
     * Ricava la lista dei campi contenuti nella dichiarazione
     * @param q quadro
     * @param r riga
     * @param c colonna;
     * @param m numero modulo
     * @return vector contenente i campi
     */
	public Vector<Campo> ricavaCampi(String q, String r, String c, String m) {
		return ricavaCampi(q, r, c, m, false);
	}

	/**
	 * Ricava la lista dei campi contenuti nella dichiarazione
	 * @param q quadro
	 * @param r riga
	 * @param c colonna
	 * @param m numero modulo
	 * @param flagSort flag per l'ordinamento dei campi
	 * @return vector contenente i campi
	 */
	public Vector<Campo> ricavaCampi(String q, String r, String c, String m, boolean flagSort) {

		Vector<Campo> v = new Vector<Campo>();
		
		if (q == null)
			q = "??";
		
		if (r == null)
			r = "???";
		
		if (c == null)
			c = "???";
		
		if (m == null)
			m = "????????";
		
		searchForFields(new Campo(q, r, c, m, ""), v, "");
		if(flagSort) {
			sort(v);
		}
		return v;
	}

    /**
     * Metodo per ricavare la lista di campi contenuti in un quadro
     * @param qq quadro
     * @return vector con i campi del quadro
     */
	public Vector<Campo> ricavaCampoDaQuadro(String qq) {
		Vector<Campo> elementi = new Vector<Campo>();
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ == null)
			return elementi;

		String mmmmmmmm;
		String rrrccc;
		String valore;
		DicModulo elemM;
		Enumeration<String> keysM = elemQ.subKeys();
		Enumeration<String> keysRc;
		while (keysM.hasMoreElements()) {
			mmmmmmmm = keysM.nextElement();
			elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			keysRc = elemM.subKeys();
			while (keysRc.hasMoreElements()) {
				rrrccc = keysRc.nextElement();
				valore = (String) elemM.getSubElement(rrrccc);
				elementi.addElement(new Campo(qq, rrrccc.substring(0, 3),
						rrrccc.substring(3, 6), mmmmmmmm, valore));
			}
		}
		return elementi;
	}
	
	/**
	 * Ricava la lista di campi contenuti in tutti i quadri.
	 * 
	 * @return campi
	 */
    public Vector<Campo> ricavaCampi() {
        Vector<Campo> elementi = new Vector<>();

        Vector<String> qqs = ricavaQuadri();

        for (String qq : qqs) {
            DicQuadro elemQ = (DicQuadro) getSubElement(qq);
            if (elemQ == null)
                return elementi;

            String mmmmmmmm, rrrccc, valore;
            DicModulo elemM;
            Enumeration<String> keysM = elemQ.subKeys();
            Enumeration<String> keysRc;

            while (keysM.hasMoreElements()) {
                mmmmmmmm = keysM.nextElement();
                elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
                keysRc = elemM.subKeys();
                while (keysRc.hasMoreElements()) {
                    rrrccc = keysRc.nextElement();
                    valore = (String) elemM.getSubElement(rrrccc);
                    elementi.addElement(new Campo(qq, rrrccc.substring(0, 3), rrrccc.substring(3, 6), mmmmmmmm, valore));
                }
            }
        }
        return elementi;
    }
    
    /**
	 * Ricava la lista di campi contenuti in tutti i quadri.
	 * 
	 * @return campi
	 */
	public List<Campo> getCampi() {
		List<Campo> elementi = new ArrayList<>();

		List<String> qqs = ricavaQuadri();

		for (String qq : qqs) {
			DicQuadro elemQ = (DicQuadro) getSubElement(qq);
			if (elemQ == null)
				continue;

			String mmmmmmmm, rrrccc, valore;
			DicModulo elemM;
			
			for (Map.Entry<String, Object> entryM : elemQ.subEntries().entrySet()) {

				mmmmmmmm = entryM.getKey();
				elemM = (DicModulo) entryM.getValue();
				
				for (Map.Entry<String, Object> entryRc : elemM.subEntries().entrySet()) {
					
					rrrccc = entryRc.getKey();
					valore = (String) entryRc.getValue();
					elementi.add(new Campo(qq, rrrccc.substring(0, 3), rrrccc
							.substring(3, 6), mmmmmmmm, valore));
				}
			}
		}

		return elementi;
	}

	/**
	 * Metodo per ricavare la lista di moduli ordinata che costituiscono un quadro.
	 * @param qq quadro
	 * @return vector di stringhe contenenti i moduli
	 */
	public Vector<String> ricavaModuliDaQuadro(String qq) {
		Vector<String> elementi = new Vector<String>();
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ == null)
			return elementi;

		Enumeration<String> keysM = elemQ.subKeys();
		while (keysM.hasMoreElements()) {
			elementi.addElement(keysM.nextElement());
		}

		// Sort
		boolean flagUscita = true;
		while (flagUscita && elementi.size() > 1) {
			flagUscita = false;
			for (int i = 0; i < (elementi.size() - 1); i++) {
				if (Integer.parseInt(elementi.elementAt(i)) > Integer
						.parseInt(elementi.elementAt(i + 1))) {
					String appo = elementi.elementAt(i);
					elementi.setElementAt(elementi.elementAt(i + 1), i);
					elementi.setElementAt(appo, i + 1);
					flagUscita = true;
				}
			}
		}
		return elementi;
	}

	/**
	 * Metodo per ricavare la lista dei quadri della dichiarazione.
	 * @return vector di stringhe contenenti codice quadro nel formato qq
	 */
	public Vector<String> ricavaQuadri() {
		
		Vector<String> elementi = new Vector<String>();
		Enumeration<String> l = subKeys();
		while (l.hasMoreElements())
			elementi.addElement(l.nextElement());
		
		return elementi;
		
	}
	
	/**
	 * Ricava i valori di un quadro-rigo
	 * <b>precondizione</b>: lunghezza stringa uguale a 5
	 * @param qqrrr codice nel formato qqrrr
	 * @return vector di stringhe contenente valori campi
	 */
	public Vector<String> ricavaValoreDaQuadroRiga(String qqrrr) {
		return ricavaValoreDaQuadroRiga(qqrrr.substring(0, 2), qqrrr.substring(2, 5));
	}

	/**
	 * Ricava valori dei campi di una certa riga di un quadro.
	 * @param qq quadro
	 * @param rrr riga del quadro
	 * @return vector di stringhe, una per campo della riga, nel formato mmmmmmmm|valore
	 */
	public Vector<String> ricavaValoreDaQuadroRiga(String qq, String rrr) {
		Vector<String> elementi = new Vector<String>();
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ == null)
			return elementi;

		String mmmmmmmm;
		String rrrccc;
		String valore;
		DicModulo elemM;
		Enumeration<String> keysM = elemQ.subKeys();
		Enumeration<String> keysRc;
		while (keysM.hasMoreElements()) {
			mmmmmmmm = keysM.nextElement();
			elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			keysRc = elemM.subKeys();
			while (keysRc.hasMoreElements()) {
				rrrccc = keysRc.nextElement();
				if (rrrccc.substring(0, 3).equals(rrr)) {
					valore = (String) elemM.getSubElement(rrrccc);
					elementi.addElement(mmmmmmmm + valore);
				}
			}
		}
		return elementi;
	}

	/**
	 * Ritorna i campi contenuti in una colonna di un quadro-riga.
	 * @param qqrrrccc codice da verificare
	 * @return vector contenente il campo della colonna specificata di tutti i moduli
	 */
	public Vector<String> ricavaValoreDaQuadroRigaCol(String qqrrrccc) {
		return ricavaValoreDaQuadroRigaCol(qqrrrccc.substring(0, 2), qqrrrccc
				.substring(2, 5), qqrrrccc.substring(5, 8));
	}

	/**
	 * Metodo per ricavare i campi di una certa colonna di un quadro-riga<br>
	 * @param qq quadro
	 * @param rrr riga
	 * @param ccc colonna
	 * @return vector di stringhe, una per modulo in cui il campo e' presente,
	 *         nel formato mmmmmmmm|valore
	 */
	public Vector<String> ricavaValoreDaQuadroRigaCol(String qq, String rrr,
			String ccc) {
		Vector<String> elementi = new Vector<String>();
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ == null)
			return elementi;

		String mmmmmmmm;
		DicModulo elemM;
		String elemrc;
		Enumeration<String> keysM = elemQ.subKeys();
		while (keysM.hasMoreElements()) {
			mmmmmmmm = keysM.nextElement();
			elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			elemrc = (String) elemM.getSubElement(rrr + ccc);
			if (elemrc != null) {
				elementi.addElement(mmmmmmmm + elemrc);
			}
		}
		return elementi;
	}
	
	/**
     * Ricava una lista di tutti i valori, anche ripetuti, contenuti nella dichiarazione
     * in base ai parametri passati
	 * @param q quadro
	 * @param r riga
	 * @param c colonna
	 * @param m modulo
	 * @return Vector di valori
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
	 * Metodo per ricavare i valori diversi di una certa colonna di un quadro-riga<br>
	 * <b>precondizione</b>: lunghezza stringa uguale a 8
	 * @param qqrrrccc codice nel formato qqrrrccc
	 * @return vector di stringhe contenente i valori diversi di una certa colonna di un quadro-riga, eventualmete,
	 *         contenuti nei vari moduli
	 */
	public Vector<String> ricavaValoriDiversiDaQuadroRigaCol(String qqrrrccc) {
		return ricavaValoriDiversiDaQuadroRigaCol(qqrrrccc.substring(0, 2),
				qqrrrccc.substring(2, 5), qqrrrccc.substring(5, 8));
	}

	/**
	 * Metodo per ricavare i valori diversi di una certa colonna di un quadro-riga<br>
	 * @param qq quadro
	 * @param rrr riga
	 * @param ccc colonna
	 * @return vector di stringhe contenente i valori diversi di una certa colonna di un quadro-riga, eventualmete,
	 *         contenuti nei vari moduli
	 */
	public Vector<String> ricavaValoriDiversiDaQuadroRigaCol(String qq, String rrr,
			String ccc) {
		Vector<String> elementi = new Vector<String>();
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ == null)
			return elementi;

		String mmmmmmmm;
		DicModulo elemM;
		String valore;
		Enumeration<String> keysM = elemQ.subKeys();
		while (keysM.hasMoreElements()) {
			mmmmmmmm = keysM.nextElement();
			elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			valore = (String) elemM.getSubElement(rrr + ccc);
			if (valore != null && !elementi.contains(valore))
				elementi.addElement(valore);
		}
		return elementi;
	}
	
	/**
	 * Valorizza un campo di valore numerico per questa dichiarazione
	 * @param codice codice nel formato qqrrrcccmmmmmmmm
	 * @param valore valore
     * @return codice di ritorno (0 se sovrascrive un valore presente, 1 se scrive un campo assente,
     *         2 se il campo resta assente, 3 se elimina il campo presente)
	 */
	public int scriviValoreCampo(String codice, double valore) {
		int out = 0;
		if (valore == 0)
			out = 2;
		Campo c = new Campo(codice, String.valueOf((long) valore));
		String val = prendiValoreCampo(c);
		if(out == 2) {
			if (!val.equals("0")) {
				eliminaCampo(c);
				out = 3;
			}
		} else {
			out = (!val.equals("0")) ? 0 : 1;
			addField(c);
		}
		return out;
	}

	/**
	 * Valorizza un campo di valore alfanumerico per questa dichiarazione<br>
	 * <b>precondizione</b>: lunghezza stringa uguale a 16
	 * @param codice codice nel formato qqrrrcccmmmmmmmm
	 * @param valore valore al campo
     * @return codice di ritorno (0 se sovrascrive un valore presente, 1 se scrive un campo assente,
     *         2 se il campo resta assente, 3 se elimina il campo presente)
	 */
	public int scriviValoreCampo(String codice, String valore) {
		return scriviValoreCampo(codice, valore, false);
	}

	/**
	 * Valorizza un campo di valore alfanumerico per questa dichiarazione<br>
	 * <b>precondizione</b>: lunghezza stringa uguale a 16
	 * @param codice codice nel formato qqrrrcccmmmmmmmm
	 * @param valore valore al campo
	 * @param accettaZero Se il flag è in TRUE, scrive lo zero sul campo.
	 * @return codice di ritorno (0 se sovrascrive un valore presente, 1 se scrive un campo assente,
	 *         2 se il campo resta assente, 3 se elimina il campo presente)
	 */
	public int scriviValoreCampo(String codice, String valore,
								 boolean accettaZero ) {
		 
		int out = 0;
		
		if (valore == null || valore.trim().length() == 0 || ! accettaZero && isValoreNumericoZero(valore))
			out = 2;
		
		Campo c = new Campo(codice, valore);
		String val = prendiValoreCampo(c);
		
		// elimino il campo presente nel caso in cui il valore in input sia
		// vuoto, nullo o zero
		if(out == 2){
			if(!val.equals("0")){
				eliminaCampo(c);
				out = 3;
			}
		} else{
			out = (!val.equals("0")) ? 0 : 1;
			addField(c);
		}
		
		return out;
		
	}

	/**
	 * Verifica se il valore è un numero pari a zero
	 * @param valore misura da verificare
	 * @return True se il valore e' numerico e composto solo da zeri, false altrimenti
	 */
	private boolean isValoreNumericoZero(String valore){
		
		if(valore == null){
			return false;
		}
		
		valore = valore.trim();
		valore = valore.replace(",", "");
		
		if(valore.length() == 0){
			return false;
		}
		
		if(!Util.isNumericoAssoluto(valore)){
			return false;
		}
		
		int len = valore.length();
		
		for(int i = 0; i < len; i++){
			if(valore.charAt(i) != '0'){
				return false;
			}
		}
		
		return true;
		
	}
    
    /**
     * Assegna i flags per la trasmissione telematica parziale.
     * @param flagsTelem Flag telematici
     */
    public void setFlagsTelem(String flagsTelem) {
		fieldFlagsTelem = flagsTelem;
    }
		
	/**
	 * Metodo per sommare i ccc di un quadro-rigo di un certo modulo. Il metodo
	 * consente di sommare solo valori numerici in colonna (l'esito in
	 * situazioni di campi alfanumerici presenti in quel quadro-rigo di quel
	 * modulo non e' prevedibile - causa NumberFormatException).<br>
	 * <b>precondizione</b>: il singolo valore in colonna puo' essere di valore
	 * al piu' Long.MAX_VALUE
	 * 
	 * @param quadro quadro
	 * @param riga riga
	 * @param mod modulo
	 * @return somma valori di un quadro-rigo di un certo modulo
	 */
	public long sommaQuadroRigaModulo(String quadro, String riga, String mod) {
		long somma = 0;

		DicQuadro elemQ = (DicQuadro) getSubElement(quadro);
		if (elemQ != null) {
			DicModulo elemM = (DicModulo) elemQ.getSubElement(mod);
			if (elemM != null) {
				String chiave;
				Enumeration<?> keysRc = elemM.subKeys();
				while (keysRc.hasMoreElements()) {
					chiave = (String) keysRc.nextElement();
					if (chiave.substring(0, 3).equals(riga)) {
						somma += Long.parseLong((String) elemM
								.getSubElement(chiave));
					}
				}
			}

		}
		return somma;
	}

	/**
	 * Ordina i campi per quadro, modulo, riga e colonna
	 * @param dirList Lista campi
	 */
	public static void sort(Vector<Campo> dirList) {

		if (dirList == null || dirList.size() <= 0)
			return;
			
		Collator collator = Collator.getInstance();
		CollationKey[] keys = new CollationKey[dirList.size()];
			
		for (int i = 0; i < dirList.size(); i++) {
			Campo c = dirList.elementAt(i);
			keys[i] = collator.getCollationKey(new StringBuffer(c.fieldQuadro)
					.append(c.fieldNumModello).append(c.fieldRiga).append(
							c.fieldColonna).toString());
		}
		quickSort(keys, 0, dirList.size() - 1, dirList);
	}

	/** 
	 * Effettua lo swap tra i campi in base agli indici passati
	 * @param a Lista chiavi
	 * @param i Primo indice
	 * @param j Secondo indice
	 * @param v Lista campi
	 */
	private static void swap(CollationKey[] a, int i, int j, Vector<Campo> v) {

		CollationKey T;
		T = a[i];
		a[i] = a[j];
		a[j] = T;
		
		Campo c = v.elementAt(i);
		v.setElementAt(v.elementAt(j), i);
		v.setElementAt(c, j);
	}
	
	/**
	 * Carica i campi della dichiarazione da una stringa XML
	 * strutturata per quadro, modulo e riga-colonna.
	 * @param xml Stringa XML
	 */
	public void fromString(String xml) {

		// i nomi dei tag vengono prefissati con X per renderli nomi XML validi
		xml = xml.replaceAll("<(/?)(\\w+)>", "<$1X$2>");
		xml = "<root>"+xml+"</root>";
		
		try {
			
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			ByteArrayInputStream input = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			Document document = builder.parse(input);
			Element root = document.getDocumentElement();
			NodeList nodes = root.getChildNodes();
			
			for (int i = 0; i < nodes.getLength(); i++) {
				
				Node node = nodes.item(i);
				
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element element = (Element) node;
					String q = element.getTagName();
					
					NodeList nodes2 = node.getChildNodes();
					for (int j = 0; j < nodes2.getLength(); j++) {
						
						Node node2 = nodes2.item(j);
						
						if (node2.getNodeType() == Node.ELEMENT_NODE) {
							
							element = (Element) node2;
							String m = element.getTagName();
							
							NodeList nodes3 = node2.getChildNodes();
							for (int k = 0; k < nodes3.getLength(); k++) {
								
								Node node3 = nodes3.item(k);
								
								if (node3.getNodeType() == Node.ELEMENT_NODE) {
									element = (Element) node3;
									String rc = element.getTagName();
									String value = element.getTextContent();
									String codice = q.substring(1) + rc.substring(1) + m.substring(1);
									scriviValoreCampo(codice, value);
								}
							}
						}
					}
				}
			}
		
		} catch (Exception e) {
			LiquidazioneLogger.error("Errore nel caricamento della dichiarazione da stringa XML", e);
		}
	}
}
