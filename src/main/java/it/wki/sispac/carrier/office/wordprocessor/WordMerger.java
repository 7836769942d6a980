package it.wki.sispac.carrier.office.wordprocessor;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.office.BOffice;
import it.wki.sispac.carrier.office.OfficeJob;

import java.util.logging.Logger;

import org.odftoolkit.simple.TextDocument;
import org.odftoolkit.simple.common.navigation.TextNavigation;
import org.odftoolkit.simple.common.navigation.TextSelection;

/**
 * Classe per la gestione dei task del WordProcessor:
 * <li> merge dei campi di un template con i valori di un file dati (tipi M, MP).
 * <li> accodamento della sezione di un file slave ad un file master (tipo S).
 *  
 */
public class WordMerger 
{
	private static WordMerger		instance = null;
	
	private final static Logger logger = Logger.getLogger(WordMerger.class.getName());

	/**
	 * Metodo che consente di aggornare il documento sostituendo i fild con i valori ottenuti dal merge
	 */
	public static void merge() throws CommandFailure
	{
		// Verifica che i dati di inizializzazione siano presenti
		if(OfficeJob.getOfficeType() == null)
			throw new CommandFailure(10000L, "Dati di configurazione dell'operazione non presenti.");
	
		if(instance == null)
			instance = new WordMerger();
		
		// The configured type is upper-cased and resolved with valueOf. An unknown name throws
		// IllegalArgumentException, not the default branch below.
		switch( BOffice.TIPO_FORMATTAZIONE_WORD.valueOf(OfficeJob.getOfficeType().getTipoFileDaGenerare().toUpperCase() ) )
		{
			case MP:
			case M:	
			{
				// Inizializza il riferimento al documento
				TextDocument officeDocument = null;

				DataSource2 dataFactory = null;
				
				try {
					
					if(OfficeJob.getOfficeType().getWordProcessor() == null)
						throw new CommandFailure(10050L,"Office - Mancano i dati di definizione per il WordProcessor!");
					
					// Definizione del valore globale
					if(OfficeJob.getOfficeType().getWordProcessor().getDefaultStartTag() != null)
						DataFactory.setStartTag(OfficeJob.getOfficeType().getWordProcessor().getDefaultStartTag());
					 
					if(OfficeJob.getOfficeType().getWordProcessor().getDefaultEndTag() != null)
						DataFactory.setEndTag(OfficeJob.getOfficeType().getWordProcessor().getDefaultEndTag());
					 
					// Carica il file contenente le informazioni di interesse per il merge
					dataFactory = DataFactory.getInstance();
					
					// Without a data file the source stays empty: next() returns false at once and
					// the template is saved with no substitution.
					if(OfficeJob.getOfficeType().getWordProcessor().getDataFile() != null)
						dataFactory.load(OfficeJob.getOfficeType().getWordProcessor().getDataFile()); 
					
					Integer counter = 0;
	
					// Acquisisce il riferimento al file template
					if(OfficeJob.getOfficeType().getWordProcessor().getTemplateFile() == null)
						throw new CommandFailure(10050L,"Office - Non e' stato indicato il file template!");
	
					// The order matters from here on. The template must be loaded before
					// IfNextRecordMacro and LoopSectionMerger are built, because both read it when
					// they are first created.
					officeDocument = DataFactory.getTemplateDocument(
							OfficeJob.getOfficeType().getWordProcessor().getTemplateFile());
	
					// preparazione della macro IfNextRecord
					IfNextRecordMacro currentRecordMacro = IfNextRecordMacro.getInstance();

					// preparazione della macro HotSpaceMacro
					HotSpaceMacro hotSpacesMacro = HotSpaceMacro.getInstance();
					
					// preparazione della macro LoopSectionMacro
					LoopSectionMerger sectionMerger = LoopSectionMerger.getInstance(officeDocument);
					
					// Cicla (fino al loop) sul numero di record
					while(dataFactory.next())
					{
						for(int i=0; i< dataFactory.getFields().size(); i++) 
						{
							logger.fine("Analisi del campo : " + dataFactory.getFields().get(i));
							
							// Inizializza la navigazione sui tutti gli oggetti uguali alla stringa indicata
							TextNavigation navigation = new TextNavigation(DataFactory.getStartTag() + dataFactory.getFields().get(i) + DataFactory.getEndTag(), officeDocument);
		
							/* Processa i field fino all'end of text oppure fino a che ci sono field da interpolare
							 * Navigazione sui tutti gli oggetti con valorizzati <STARTTAG><CAMPO-INTEROGATO> <ENDTAG>
							 * isWithinRange(selection) se valorizzata, lavora su tutti i tags individuati prima del tag
							 * IFNEXTRECORD
							 */
							// determina il selettore sul campo attivo
							TextSelection selection;
							// Each field tag is searched afresh in the whole document for every
							// record. Tags already replaced no longer match, so only the unfilled
							// ones, such as those in a newly appended loop section, are found.
							while (navigation.hasNext() && (selection = (TextSelection) navigation.nextSelection()) != null) 
							{
								// A tag is filled if there is no IFNEXTRECORD macro, or this is
								// the last record, or the tag lies before the current IFNEXTRECORD
								// tag.
								if (!currentRecordMacro.hasSelections() || !dataFactory.hasNext() || currentRecordMacro.isWithinRange(selection))
								{
									// Consente di interrogare il datasource con il nome del campo
									String value = dataFactory.getFieldValue(dataFactory.getFields().get(i));

									// In caso di valore non presente, imposta a EMPYT
									if(value == null)
										value = new String("");

									// Sostituisce il valore ottenuto nella selection
									selection.replaceWith(value);
									
									// Indica al peso hotspaces il tag da valorizzare
									hotSpacesMacro.addSelection(selection);

								}
							}
						}
						
						// Rimuove tutte le righe ancora valorizzate e le rimuove
						currentRecordMacro.consumeSelection();
	
						// counter is incremented but never read.
						counter++;
						
						// If there is another line to merge e create a new section
						if (!currentRecordMacro.hasSelections() && dataFactory.hasNext())
						{
							// Aggiunge la sezione di loop
							sectionMerger.appendLoopSection();
						}
					}
					
					// Processa tutti gli hot spaces memorizzati
					hotSpacesMacro.process();
					
					// Remove from the document all the macro equal to IfNextRecord
					currentRecordMacro.removeAll();
					
					// Salva il nuovo documento
					officeDocument.save(OfficeJob.getOfficeType().getResultFile());

					officeDocument.close();
					// This is set to null after closing so that the finally block does not close
					// the document a second time.
					officeDocument = null;
					
				} catch(CommandFailure cmdfailure) {
					// The original code is replaced with 500, and only the detail text is kept.
					throw new CommandFailure(500L,cmdfailure.getDetail());
				} catch (Exception e) {
					throw new CommandFailure(500L,e.getMessage());
				} finally {
					if(dataFactory != null)
						dataFactory.close();

					if(officeDocument != null)
						officeDocument.close();
				}

			}
			break;
		case S:
		{
			// Inizializza il riferimento al documento
			TextDocument officeSlaveDocument = null; 
			TextDocument officeMasterDocument = null;
			
			try {
				
				if(OfficeJob.getOfficeType().getWordProcessor() == null)
					throw new CommandFailure(10050L,"Office - Mancano i dati di definizione per il WordProcessor!");
	
				if(OfficeJob.getOfficeType().getWordProcessor().getMasterFile() != null)
				{
					
					if(OfficeJob.getOfficeType().getWordProcessor().getSlaveFile() != null)
					{
						officeMasterDocument = DataFactory.getTemplateDocument(
								OfficeJob.getOfficeType().getWordProcessor().getMasterFile());
	
						// The slave document is loaded from the slave name with its extension
						// changed to ".odt".
						officeSlaveDocument = DataFactory.getSlaveDocument(
								OfficeJob.getOfficeType().getWordProcessor().getSlaveFile());
					
						// Prepara il singleton sul file Slave
						AppendSectionMerger sectionMerger =
							AppendSectionMerger.getInstance(officeSlaveDocument);
	
						// Aggiunge se disponibile, la sezione wki.append.section al file Master 
						AppendSectionMerger.appendTo(officeMasterDocument);
						
						// Salva il nuovo documento
						officeMasterDocument.save(OfficeJob.getOfficeType().getResultFile());
	
						officeMasterDocument.close();
						officeMasterDocument = null;
					} else {
						throw new CommandFailure(10050L,"Office - Non e' stato indicato il file slave!");
					}
				} else {
					throw new CommandFailure(10050L,"Office - Non e' stato indicato il file master!");
				}
				
			} catch(CommandFailure cmdfailure) {
				throw new CommandFailure(500L,cmdfailure.getDetail());
			} catch (Exception e) {
				throw new CommandFailure(500L,e.getMessage());
			} finally {
				if(officeSlaveDocument != null)
					officeSlaveDocument.close();

				if(officeMasterDocument != null)
					officeMasterDocument.close();
			}
		}
		break;
	    default:
	    	throw new CommandFailure(10000L,"Office - Parametro 'Tipo Formattazione' errato!");
		}
	}
}
