package it.wki.sispac.carrier.office.wordprocessor;

import it.wki.sispac.carrier.command.CommandFailure;

import java.util.Iterator;

import org.odftoolkit.simple.TextDocument;
import org.odftoolkit.simple.text.Section;

/**
 * Classe per la gestione della sezione da aggiungere in coda al Documento da generare 
 * Quando verra' invocato tale task occorrerà specificare un secondo file Template (template2) 
 * e la sezione
 * "wki.append.section" da aggiungere a quella di idetificazione del template originale (template 1).
 * A valle del seguente task, quindi, verrà ottenuto un file Template (template.1) composto con 
 * quello secondo (template.2).
 *  
 *
 */
public final class AppendSectionMerger 
{
	// Singleton
	private static AppendSectionMerger instance = null;
	
	/**
	 * This is static state shared by every caller. It is refilled from the argument of every
	 * getInstance call.
	 */
	private static TextDocument appendDocument = null;
	private static Section appendSection = null;
	
	private AppendSectionMerger() { }
	
	/**
	 * Metodo per la creazione del singleton associato alla gestione del file da accodare 
	 * @param appendSection Documento contenente la sezione identificata da "wki.append.section"
	 * @return  Riferimento al singleton {@link AppendSectionMerger}
	 */
	public static AppendSectionMerger getInstance(TextDocument appendSection) throws CommandFailure
	{
		AppendSectionMerger.appendSection = null;
		instance = new AppendSectionMerger();
		
		try {
			
			// Allocazione di un nuovo documento per la sezione da accodare
			appendDocument = TextDocument.newTextDocument();
			
			Section section = null;
			// Only the section named "wki.append.section" is copied into a new document. If
			// the section is absent, appendSection stays null and appendTo does nothing.
			if((section=appendSection.getSectionByName("wki.append.section")) != null)
			{
				// Populate the section
				appendDocument.appendSection(section,false);
			}
			
			// The first section of the helper document is taken, so that the section appended
			// to the target belongs to that document and not to the slave document.
			Iterator<Section> sectionIterator = appendDocument.getSectionIterator();
			if(sectionIterator.hasNext())
				instance.appendSection = sectionIterator.next(); 
 
		} catch (Exception e) {
			
			throw new CommandFailure(500L,"Impossibile allocare il documento da sommare!");
		}		
	
		return instance;
	}
	
	/**
	 * Metodo che consente di aggiunge in coda al documento, "wki.append.section" se presente  
	 * @param documentTarget Riferimento al documento su cui aggiungere la sezione del secondo documento
	 */
	public static void appendTo(TextDocument documentTarget)
	{
		
		// This throws NullPointerException if documentTarget is null and a section exists.
		if(appendSection != null)
		{
			// Accoda la sezione al documento target
			documentTarget.appendSection(appendSection, false);
		}
		
	}
}
