package it.zallavo.entrate.sco.diagnostica;

import it.zallavo.entrate.sco.data.CampoAN;
import it.zallavo.entrate.sco.data.CampoDT;
import it.zallavo.entrate.sco.data.CampoNU;
import it.zallavo.entrate.sco.data.DataElement;
import it.zallavo.entrate.sco.data.ListDataElement;
import it.zallavo.entrate.sco.data.MapDataElement;

/**   La classe Diagnostica rappresenta la struttura del record primario .DGN
 *    attraverso un oggetto MapDataElement e le strutture ad essa collegate.
 *    <p>
 *    La Diagnostica contiene, oltre ai dati (la lista di eventuali errori e
 *    scarti della fornitura e la lista di eventuali documenti errati con i
 *    relativi errori sui documenti) anche le informazioni riepilogative
 *    riguardanti la fornitura (la procedura utilizzata per il controllo e
 *    un riepilogo dell'esito della procedura di controllo).
 *    <p>
 *    In caso di fornitura affetta da errori o scarti, attraverso
 *    {@link #add(ErrorDocument)} e {@link #add(ErrorParser)} vengono
 *    aggiunti i vari errori a quelli già presenti.
 */
public class Diagnostica extends MapDataElement
{
	/**   La classe Contatori &egrave; una struttura di dati capace di memorizzare
	 *    e fornire i riepiloghi dei singoli documenti, in base ai propri errori.
	 */
	private class Contatori extends MapDataElement
	{
		/**
		 * Starts with every document counted as correct; refreshContatori moves one document at a
		 * time out of DocumentiCorretti into the bucket for its RC. With 10 documents and one RC
		 * 8, the result is 9 correct and 1 confirmed.
		 */
		private Contatori(int totDocumenti)
		{
			super("Riepilogo");
			super.add(new CampoNU("DocumentiControllati", "", totDocumenti+""));
			super.add(new CampoNU("DocumentiScartati", ""));
			super.add(new CampoNU("DocumentiConfermati", ""));
			super.add(new CampoNU("DocumentiSegnalati", ""));
			super.add(new CampoNU("DocumentiCorretti", "", totDocumenti+""));
		}

		/**   Se l'RC &egrave; almeno 4, le variabili di memorizzazione dei
		 *    riepiloghi dei vari documenti vengono manipolate in base all'RC
		 *    (4 segnalato, 8 confermato, 12 o 16 scartato).
		 *    @param rc L'RC che indica lo stato del documento.
		 */
		private void refreshContatori(int rc)
		{
			// RC below 4 leaves every counter unchanged, so the document stays counted as correct.
			if(rc < 4)
				return;
			int corretti = get("DocumentiCorretti").I();
			int confermati = get("DocumentiConfermati").I();
			int segnalati = get("DocumentiSegnalati").I();
			int scartati = get("DocumentiScartati").I();
			// Any RC of 4 or more lowers DocumentiCorretti by one, even an RC that matches none of
			// the branches below. Such an RC leaves the five counters no longer summing to
			// DocumentiControllati.
			if(rc == 4)
				get("DocumentiSegnalati").setValore((segnalati+1)+"");
			else if(rc == 8)
				get("DocumentiConfermati").setValore((confermati+1)+"");
			else if((rc == 12) || (rc == 16))
				get("DocumentiScartati").setValore((scartati+1)+"");
			get("DocumentiCorretti").setValore((corretti-1)+"");
		}
	}

	//Lista dei documenti con errori
	private ListDataElement _listaDocumenti = null;
	//Lista degli scarti della fornitura
	private ListDataElement _listaErrori = null;

	/**
	 * Builds an empty Diagnostica with no Riepilogo. The add methods cast get("Riepilogo") to
	 * Contatori, so they can only run on an instance built by the other constructors.
	 */
	public Diagnostica()
	{
		super("Diagnostica");
	}

	/**   Costruttore della Diagnostica. Crea un oggetto MapDataElement
	 *    in base ai parametri passati come argomento, che rappresenta il
	 *    record Diagnostica, quindi genera i due oggetti che lo compongono.
	 *    @param nameFile Nome del file principale della fornitura.
	 *    @param nameSupply Nome della fornitura.
	 *    @param nameVersion Nome della versione.
	 *    @param nameDate Data dell'elaborazione.
	 */
	public Diagnostica(String nameFile, String nameSupply,String nameVersion, String nameDate)
	{
		// Passes zero documents, so a later add(ErrorDocument) with RC of 4 or more drives
		// DocumentiCorretti below zero.
		this(nameFile, nameSupply, nameVersion, nameDate, 0);
	}

	/**
	 * Child order is Fornitura, ProceduraControllo, Riepilogo. The add methods keep Riepilogo last
	 * when they insert the lists.
	 */
	public Diagnostica(String nameFile, String nameSupply,String nameVersion, String nameDate, int totDocument)
	{
		super("Diagnostica");
		MapDataElement mde = new MapDataElement("Fornitura");
		mde.add(new CampoAN("Nome", "", nameFile));
		mde.add(new CampoAN("Tipo", "", nameSupply));
		super.add(mde);
		mde = null;
		mde = new MapDataElement("ProceduraControllo");
		mde.add(new CampoAN("Versione", "", nameVersion));
		mde.add(new CampoDT("Data", "", nameDate));
		super.add(mde);
		super.add(new Contatori(totDocument));
	}

	/**   Aggiunge un elemento di tipo {@link ErrorDocument} alla lista
	 *    {@link #_listaDocumenti}. Se necessario crea la lista.
	 *    @param element L'elemento da aggiungere alla lista.
	 *    @return L'elemento aggiunto alla lista.
	 */
	public DataElement add(ErrorDocument element)
	{
		//se non e' presente creo la lista dei documenti errati
		if(_listaDocumenti == null)
		{
			// Riepilogo is taken out and added back so that the new list is placed before it and
			// the counters stay the final child.
			_listaDocumenti = new ListDataElement("ListaDocumentiErrati");
			// Runs only on the first document error. After that, every add only updates the
			// counters and appends to the list.
			Contatori c = (Contatori)get("Riepilogo");
			remove("Riepilogo");
			super.add(_listaDocumenti);
			super.add(c);
		}
		//aggiorno i contatori
		((Contatori)get("Riepilogo")).refreshContatori(element.get("MaxRC").I());
		//aggiungo l'elemento nella lista
		return _listaDocumenti.add(element);
	}

	/**   Aggiunge un elemento di tipo {@link ErrorParser} alla lista
	 *    {@link #_listaErrori}. Se necessario crea la lista.
	 *    @param element L'elemento da aggiungere alla lista.
	 *    @return L'elemento aggiunto alla lista.
	 */
	public DataElement add(ErrorParser element)
	{
		//se non e' presente creo la lista degli scarti di fornitura
		if(_listaErrori == null)
		{
			_listaErrori = new ListDataElement("ListaScartiFornitura");
			// Same reordering as for the document list: the supply-discard list goes before
			// Riepilogo. The relative order of the two lists follows which add ran first.
			Contatori c = (Contatori)get("Riepilogo");
			remove("Riepilogo");
			super.add(_listaErrori);
			super.add(c);
		}
		// Supply discards carry no RC and leave the counters untouched.
		return _listaErrori.add(element);
	}
}
