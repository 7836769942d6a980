package it.wki.sispac.carrier.office.wordprocessor;

import it.wki.sispac.carrier.command.CommandFailure;

import java.util.ArrayList;

import org.odftoolkit.odfdom.dom.element.text.TextParagraphElementBase;
import org.odftoolkit.odfdom.pkg.OdfElement;
import org.odftoolkit.simple.common.navigation.InvalidNavigationException;
import org.odftoolkit.simple.common.navigation.TextNavigation;
import org.odftoolkit.simple.common.navigation.TextSelection;
import org.odftoolkit.simple.TextDocument;
import org.odftoolkit.simple.text.Paragraph;
import org.w3c.dom.Node;

/**
 * Macro funzionale a determinare se ripetere la scrittura di un certo campo, associato al Tag IFNEXTRECORD
 * La scrittura del campo verrà replicata sulle righe successive (le quali vengono analizzate 
 * nel seguito). 
 * Tutte le righe (lo stile) in cui il campo associato al Tag IFNEXTRECORD dovrà essere 
 * memorizzato in fase di inizializzazione e servono al seguente task per determinare se 
 * cancellare la riga corrente nel caso di replicazione.
 *
 */
public final class IfNextRecordMacro 
{

	/**
	 * These are all the IFNEXTRECORD tag occurrences in the template, in document order, gathered
	 * once when the singleton is built.
	 */
	private ArrayList<TextSelection> selections = new ArrayList<TextSelection>();
	
	// Singleton
	private static IfNextRecordMacro instance = null;
	
	// Documento Template su cui sono state raccolte le selezioni
	private TextDocument document = null;
	
	/**
	 * Allocazione del singleton
	 * 
	 * @return Riferimento all'istanza del singleton
	 * @throws CommandFailure
	 */
	public static IfNextRecordMacro getInstance() throws CommandFailure
	{
		if(instance == null || instance.document != DataFactory.getTemplateDocument())
			instance = new IfNextRecordMacro();

		return instance;
	}
	
	/**
	 * This must run after DataFactory.getTemplateDocument(String) has been called. Otherwise the
	 * no-argument getter throws CommandFailure. The null check below can never trigger, because
	 * that getter throws instead of returning null.
	 */
	private IfNextRecordMacro() throws CommandFailure
	{
		// Preleva i dati dal Document Object Model e determina quali sono i campi 
		// per cui è stata attivata la replica (Field Test IfNextRecord) per attivare 
		// il replace parallelo del record
		
		if(DataFactory.getTemplateDocument() == null)
			throw new CommandFailure(500L,"Non e' possibile caricare la macro prima di aver aperto il documento Template!");
		
		document = DataFactory.getTemplateDocument();
		
		// The tag is searched using the start and end tags current at construction time. For the
		// defaults, that is "<%%IFNEXTRECORD%%>".
		TextNavigation navigation = new TextNavigation(DataFactory.getStartTag() + 
				"%IFNEXTRECORD%" + DataFactory.getEndTag(), DataFactory.getTemplateDocument());

		// Navigazione sui tutti gli oggetti uguali alla stringa indicata, utilizzato per il field di replica
		while (navigation.hasNext()) 
		{
			// Memorizza le selection in un array
			selections.add((TextSelection) navigation.nextSelection());
		}
		
	}
	
	/**
	 * Restituisce true se la macro è stata attivata
	 * 
	 * @return true se la macro è attiva (TRUE), false altrimenti.
	 */
	public final boolean hasSelections()
	{
		if(selections.size() > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Determina se la selezione puntata risiede prima dell'elemento Tag di attivazione della macro
	 * 
	 *
	 * @param selection Identifica gli estremi del campo da verificare
	 * @return true se selection è prima (TRUE), false altrimenti.
	 */
	public final boolean isWithinRange(TextSelection selection)
	{
		// This casts to a paragraph, so a selection whose container is not a paragraph element
		// throws ClassCastException. It needs at least one stored selection, or selections.get(0)
		// fails.
		Paragraph par = Paragraph.getInstanceof((TextParagraphElementBase) selection.getContainerElement());
		
		// getOdfElement() dovrebbe corrispondere al Tag <text::p> inquadrando un Paragraph.
		Paragraph parFNextRecord = Paragraph.getInstanceof((TextParagraphElementBase) selections.get(0).getContainerElement());
		
		// La selezione e' nel range se il suo paragrafo precede quello della macro,
		// anche quando i nodi risultano disconnessi (posizione implementation specific)
		if(parFNextRecord.getOdfElement().compareDocumentPosition(par.getOdfElement()) == Node.DOCUMENT_POSITION_PRECEDING ||
		   parFNextRecord.getOdfElement().compareDocumentPosition(par.getOdfElement()) ==  Node.DOCUMENT_POSITION_IMPLEMENTATION_SPECIFIC + 
		   																				   Node.DOCUMENT_POSITION_PRECEDING + Node.DOCUMENT_POSITION_DISCONNECTED )
			return true;
		else
			return false;
	}
	
	/**
	 *  Metodo di utilita' invocato ad ogni analisi del documento nei diversi loop di merge, permette di rimuovere la parte di documento interessata dal TAG abilitato alla replicazione.
	 * 
	 * @throws InvalidNavigationException
	 * @throws CommandFailure
	 */
	public final void consumeSelection() throws InvalidNavigationException, CommandFailure          
	{
		if(selections.size() > 0 )
		{
			// This clears the current IFNEXTRECORD tag. While records remain, it is dropped from
			// the list so that the next record works up to the following tag.
			selections.get(0).replaceWith("");
			
			// Skip first -> not the last record
			if(DataFactory.getInstance().hasNext())
			{
					// On the last record the selection is kept in the list, so the loop below
					// removes its paragraph.
					selections.remove(0);
			}
		}
		
		// All'ultimo record rimuove i paragrafi (e le eventuali righe di tabella)
		// che contengono i tag IFNEXTRECORD rimasti
		if(!DataFactory.getInstance().hasNext())
		{
			// Each remaining tag's paragraph is removed. If the paragraph sat in a table cell, the
			// whole table row is removed too.
			for(TextSelection selection: selections)
			{
				
				// Paragraph instead of textSelection
				Paragraph p =  Paragraph.getInstanceof((TextParagraphElementBase) selection.getContainerElement());

				// Remember the parent node
				OdfElement parentNode = (OdfElement) p.getOdfElement().getParentNode();
				
				// Remove the paragraph
				p.remove();
				
				// Searching for the row in case of paragraph in cell
				if(parentNode != null && parentNode.getLocalName().equals("table-cell"))
				{
					// Get the row
					OdfElement rowNode;
					if((rowNode  = (OdfElement) parentNode.getParentNode()) != null)
						if(rowNode.getLocalName().equals("table-row"))
						{
							OdfElement rowsNodes = null;
						
							rowsNodes = (OdfElement) rowNode.getParentNode();
							
							rowsNodes.removeChild(rowNode);
						}
				}
			}
			// After clearing, hasSelections() turns false, so the merger appends loop sections for
			// any later records.
			selections.clear();
		}
	}
	
	/**
	 *  Eliminazione dell'attributo IfNextRecord dal corpo del documento prima di salvarlo. 
	 *
	 */
	public final void removeAll()          
	{
		// This removes the paragraph of every tag still listed. It does nothing if
		// consumeSelection already cleared the list.
		for(TextSelection selection: selections)
		{
			Paragraph p =  Paragraph.getInstanceof((TextParagraphElementBase) selection.getContainerElement());
			
			p.remove();
		}
	}

}
