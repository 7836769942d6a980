package it.wki.sispac.carrier.office.wordprocessor;

import it.wki.sispac.carrier.command.CommandFailure;

import java.util.Iterator;

import org.odftoolkit.simple.TextDocument;
import org.odftoolkit.simple.text.Section;

/**
 * Classe per la gestione della sezione che è gestita in "loop" in caso di merge
 *  
 */
public final class LoopSectionMerger 
{
	// Singleton
	private static LoopSectionMerger instance = null;
	
	/**
	 * This is the document that receives each repetition. It is replaced whenever getInstance
	 * is called with a different document.
	 */
	private static TextDocument mainDocument = null;
	
	// Documento di appoggio in cui memorizzare la sezione identificata con "wki.loop.section"
	private static TextDocument loopDocument = null;
	private static Section loopSection = null;
	
	private LoopSectionMerger() { }
	
	/**
	 * Metodo per la creazione del singleton associato alla gestione delle sezioni presenti nel caso 
	 * di utilizzo di mailMerge; l'oggeto conterrà una sezione, ove definita, associata alla dicitura
	 * "wki.loop.section".
	 * 
	 * TODO:: Dichiarare che nell'header relativo a tale sezione occorre avere il tipo "Vuoto" per 
	 * evitare di replicare "n" intestazioni per i differenti Cicli.
	 * 
	 * @param loopDocument Documento contenete la sezione identificata da "wki.loop.section"
	 * @return  Riferimento al singleton {@link LoopSectionMerger}
	 */
	public static LoopSectionMerger getInstance(TextDocument loopDocument) throws CommandFailure
	{
		if(instance == null || mainDocument != loopDocument)
		{
			instance = new LoopSectionMerger();
			instance.mainDocument = loopDocument;
			LoopSectionMerger.loopSection = null;
			
			try {
				
				// Allocazione di un nuovo per la versione a loop
				LoopSectionMerger.loopDocument = TextDocument.newTextDocument();
				
				Section section = null;
				// The named section is copied into a separate document before any fields are
				// replaced. Each appended repetition therefore still contains the unfilled tags
				// for the next record.
				if((section=loopDocument.getSectionByName("wki.loop.section")) != null)
				{
					// Populate the section
					LoopSectionMerger.loopDocument.appendSection(section,false);
				}
				
				Iterator<Section> sectionIterator = LoopSectionMerger.loopDocument.getSectionIterator();
				if(sectionIterator.hasNext())
					instance.loopSection = sectionIterator.next(); 
 
			} catch (Exception e) {
				
				throw new CommandFailure(500L,"Impossibile allocare il documento multiplo!");
			}		
		}
	
		return instance;
	}
	
	/**
	 * L'invocazione di tale metodo consente di aggiungere in coda la sola parte di documento 
	 * relativa alla ripetizione
	 */
	public static void appendLoopSection()
	{
		// This does nothing when the template has no "wki.loop.section".
		if(loopSection != null)
		{
			// Accoda la sezione di loop al documento principale
			mainDocument.appendSection(loopSection, false);
		}
	}
}
